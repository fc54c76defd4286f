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
 * Builder whose chained calls keep this type, so app code can reach dontAnimate, dontTransition
 * and dontRetain anywhere in a chain.
 */
public class GlideTypedRequestBuilder<TranscodeType> extends com.bumptech.glide.k_2<TranscodeType> implements Cloneable {
    /**
     * Package-private; instances come from GlideRequestManager.a(Class).
     */
    GlideTypedRequestBuilder(@NonNull com.bumptech.glide.c glide, @NonNull com.bumptech.glide.l_2 requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> J() {
        return (GlideTypedRequestBuilder)super.J();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> K() {
        return (GlideTypedRequestBuilder)super.K();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> L() {
        return (GlideTypedRequestBuilder)super.L();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> a(@FloatRange(from = 0.0D,to = 1.0D) float sizeMultiplier) {
        // sizeMultiplier must lie between 0 and 1.
        return (GlideTypedRequestBuilder)super.a(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> a(@DrawableRes int resourceId) {
        return (GlideTypedRequestBuilder)super.a(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> a(int width, int height) {
        return (GlideTypedRequestBuilder)super.a(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.h_2 priority) {
        return (GlideTypedRequestBuilder)super.a(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.load.g_2 key) {
        return (GlideTypedRequestBuilder)super.a(key);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideTypedRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.load.h_2<Y> option, @NonNull Y value) {
        return (GlideTypedRequestBuilder)super.a(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideTypedRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.load.m_2<Bitmap> transformation) {
        return (GlideTypedRequestBuilder)super.a(transformation);
    }

    @Override @NonNull @CheckResult public GlideTypedRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.load.o.j_2 diskCacheStrategy) {
        return (GlideTypedRequestBuilder)super.a(diskCacheStrategy);
    }

    @Override @NonNull @CheckResult public GlideTypedRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.load.q.d.m_2 downsampleStrategy) {
        return (GlideTypedRequestBuilder)super.a(downsampleStrategy);
    }

    @Override @NonNull @CheckResult public GlideTypedRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.s.a<?> options) {
        return (GlideTypedRequestBuilder)super.a(options);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideTypedRequestBuilder<TranscodeType> a(@Nullable com.bumptech.glide.s.e_2<TranscodeType> requestListener) {
        // Returns this instead of casting the superclass result, so the same builder continues the
        // chain.
        super.a(requestListener);
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public GlideTypedRequestBuilder<TranscodeType> a(@Nullable File file) {
        // Returns this, so the same builder continues the chain; a null file is accepted.
        super.a(file);
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public GlideTypedRequestBuilder<TranscodeType> a(@NonNull Class<?> resourceClass) {
        return (GlideTypedRequestBuilder)super.a(resourceClass);
    }

    /**
     * The resource id may be null.
     */
    @Override @NonNull @CheckResult public GlideTypedRequestBuilder<TranscodeType> a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideTypedRequestBuilder)super.a(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> a(@Nullable Object model) {
        // Returns this, so the same builder continues the chain; a null model is accepted.
        super.a(model);
        return this;
    }

    @Override @NonNull @CheckResult public GlideTypedRequestBuilder<TranscodeType> a(@Nullable String string) {
        // Returns this, so the same builder continues the chain; a null string is accepted.
        super.a(string);
        return this;
    }

    @Override @NonNull @CheckResult public GlideTypedRequestBuilder<TranscodeType> a(boolean isCacheable) {
        return (GlideTypedRequestBuilder)super.a(isCacheable);
    }

    /**
     * Named alias for the superclass b() with no arguments.
     */
    @CheckResult @NonNull public GlideTypedRequestBuilder<TranscodeType> dontAnimate() {
        return (GlideTypedRequestBuilder)super.b();
    }

    @Override @NonNull @CheckResult public GlideTypedRequestBuilder<TranscodeType> b(boolean skip) {
        return (GlideTypedRequestBuilder)super.b(skip);
    }

    /**
     * A null byte array is accepted.
     */
    @Override @NonNull @CheckResult public GlideTypedRequestBuilder<TranscodeType> b(@Nullable byte[] model) {
        return (GlideTypedRequestBuilder)super.b(model);
    }

    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> dontTransition() {
        // Named alias for the superclass c().
        return (GlideTypedRequestBuilder)super.c();
    }

    @Override
    @CheckResult
    public GlideTypedRequestBuilder<TranscodeType> clone() {
        // The clone keeps the subclass type, so chaining on the copy still returns this builder
        // type.
        return (GlideTypedRequestBuilder)super.clone();
    }

    @NonNull @CheckResult public GlideTypedRequestBuilder<TranscodeType> dontRetain() {
        // Named alias for the superclass d().
        return (GlideTypedRequestBuilder)super.d();
    }
}
