/*
 * Glide request options whose chainable setters return GlideRequestOptions instead of the base
 * type, so a chain keeps this class to its end. The overrides call the superclass and either cast
 * its result or return this. GlideRequestManager wraps any plain options in this class through
 * apply before storing them.
 */
package com.ixlevex.util;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
  @NonNull
  @Override
  public GlideRequestOptions lock() {
    // Locks these options and returns the same object, not a copy, so the caller keeps the
    // reference it already had.
    super.lock();
    return this;
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions optionalCenterCrop() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions optionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }

  @NonNull
  @Override
  public GlideRequestOptions autoClone() {
    return (GlideRequestOptions) super.autoClone();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    // Scales the target size: 0.5 on a 200 by 200 target loads at 100 by 100.
    return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions placeholder(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.placeholder(resourceId);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions override(int width, int height) {
    // Width and height are in pixels and replace the size taken from the target view.
    return (GlideRequestOptions) super.override(width, height);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions priority(@NonNull com.bumptech.glide.Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions signature(@NonNull com.bumptech.glide.load.Key key) {
    // The key becomes part of the cache key, so a new key makes earlier cached results miss.
    return (GlideRequestOptions) super.signature(key);
  }

  @CheckResult
  @NonNull @Override public <Y> GlideRequestOptions set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @CheckResult
  @NonNull @Override public GlideRequestOptions downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
    return (GlideRequestOptions) super.downsample(downsampleStrategy);
  }

  @CheckResult
  @NonNull @Override public GlideRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> other) {
    // Merges the other options' settings into these; GlideRequestManager.setRequestOptions calls
    // this on a new instance to convert plain RequestOptions.
    return (GlideRequestOptions) super.apply(other);
  }

  @CheckResult
  @NonNull @Override public GlideRequestOptions decode(@NonNull Class<?> decodeClass) {
    return (GlideRequestOptions) super.decode(decodeClass);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions onlyRetrieveFromCache(boolean isCacheable) {
    // With true, a load that is not already cached fails instead of going to the source.
    return (GlideRequestOptions) super.onlyRetrieveFromCache(isCacheable);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions skipMemoryCache(boolean skip) {
    return (GlideRequestOptions) super.skipMemoryCache(skip);
  }

  @Override
  @CheckResult
  public GlideRequestOptions clone() {
    // The cast holds because cloning keeps the runtime class, so the copy is a GlideRequestOptions
    // too.
    return (GlideRequestOptions) super.clone();
  }
}
