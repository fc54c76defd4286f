/*
 * Typed request builder returned by GlideRequestManager: every chained setter and load overload
 * returns GlideTypedRequestBuilder, so a chain such as load(url).placeholder(id).into(view) in
 * BindingAdapters type-checks without casts at the call site. Most overrides cast the superclass
 * result, while addListener and the File, Object and String loads call the superclass and return
 * this. A builder holds one request's model and options, and into starts the load; clone is how
 * one configured builder can seed several requests.
 */
package com.ixlevex.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;

/**
 * Builder whose chained calls keep this type, so app code can reach centerCrop, centerInside
 * and circleCrop anywhere in a chain.
 */
public class GlideTypedRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private; instances come from GlideRequestManager.as(Class).
     */
    GlideTypedRequestBuilder(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        // Keeps the manager and context so the request follows the same lifecycle as its
        // GlideRequestManager.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideTypedRequestBuilder)super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideTypedRequestBuilder)super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideTypedRequestBuilder)super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0D,to = 1.0D) float sizeMultiplier) {
        // Multiplies the target size; for example, 0.5 on a 300 by 300 view loads the image at 150
        // by 150.
        return (GlideTypedRequestBuilder)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // Shown while the load runs; BindingAdapters passes an avatar drawable here.
        return (GlideTypedRequestBuilder)super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> override(int width, int height) {
        // Fixed width and height in pixels, used in place of the target's measured size.
        return (GlideTypedRequestBuilder)super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> priority(@NonNull com.bumptech.glide.Priority priority) {
        return (GlideTypedRequestBuilder)super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key key) {
        // Changing the key makes cached results stored under the old key miss.
        return (GlideTypedRequestBuilder)super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideTypedRequestBuilder<TranscodeType> set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        return (GlideTypedRequestBuilder)super.set(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideTypedRequestBuilder<TranscodeType> transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideTypedRequestBuilder)super.transform(transformation);
    }

    @Override @NonNull @CheckResult public GlideTypedRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        // Chooses which data, if any, is written to the disk cache for this request.
        return (GlideTypedRequestBuilder)super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override @NonNull @CheckResult public GlideTypedRequestBuilder<TranscodeType> downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (GlideTypedRequestBuilder)super.downsample(downsampleStrategy);
    }

    @Override @NonNull @CheckResult public GlideTypedRequestBuilder<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // Merges the options' settings into this builder; settings not set in them are kept.
        return (GlideTypedRequestBuilder)super.apply(options);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideTypedRequestBuilder<TranscodeType> addListener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        // Appends to the listeners already added instead of replacing them.
        super.addListener(requestListener);
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public GlideTypedRequestBuilder<TranscodeType> load(@Nullable File file) {
        // The file becomes the model, replacing any model set earlier on this builder.
        super.load(file);
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public GlideTypedRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (GlideTypedRequestBuilder)super.decode(resourceClass);
    }

    @Override @NonNull @CheckResult public GlideTypedRequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // Resource ids are loaded from the app's own resources, not from a URL or file.
        return (GlideTypedRequestBuilder)super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Accepts any model type Glide has a loader for; the overload is picked at compile time,
        // so a String held in an Object variable comes here.
        super.load(model);
        return this;
    }

    @Override @NonNull @CheckResult public GlideTypedRequestBuilder<TranscodeType> load(@Nullable String string) {
        super.load(string);
        return this;
    }

    @Override @NonNull @CheckResult public GlideTypedRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean isCacheable) {
        // With true, a request whose result is not cached fails instead of fetching.
        return (GlideTypedRequestBuilder)super.onlyRetrieveFromCache(isCacheable);
    }

    /**
     * The superclass centerCrop() with no arguments.
     */
    @Override @CheckResult @NonNull public GlideTypedRequestBuilder<TranscodeType> centerCrop() {
        return (GlideTypedRequestBuilder)super.centerCrop();
    }

    @Override @NonNull @CheckResult public GlideTypedRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        // With true, the memory cache is neither read nor written for this request.
        return (GlideTypedRequestBuilder)super.skipMemoryCache(skip);
    }

    @Override @NonNull @CheckResult public GlideTypedRequestBuilder<TranscodeType> load(@Nullable byte[] model) {
        return (GlideTypedRequestBuilder)super.load(model);
    }

    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> centerInside() {
        // The superclass centerInside().
        return (GlideTypedRequestBuilder)super.centerInside();
    }

    @Override
    @CheckResult
    public GlideTypedRequestBuilder<TranscodeType> clone() {
        // Returns a separate builder with copied options, so branches off a shared base do not
        // change each other.
        return (GlideTypedRequestBuilder)super.clone();
    }

    @Override @NonNull @CheckResult public GlideTypedRequestBuilder<TranscodeType> circleCrop() {
        // The superclass circleCrop().
        return (GlideTypedRequestBuilder)super.circleCrop();
    }
}
