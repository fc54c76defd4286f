package com.ixlevex.util;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

/**
 * Every override narrows the return type to GlideRequestOptions so chained calls keep this type;
 * each only delegates to the superclass.
 */
public final class GlideRequestOptions extends com.bumptech.glide.s.f_2 implements Cloneable {
  @NonNull
  @Override
  public GlideRequestOptions I() {
    // Unlike the other overrides, this ignores the superclass result and returns this instance.
    super.I();
    return this;
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions J() {
    return (GlideRequestOptions) super.J();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions K() {
    return (GlideRequestOptions) super.K();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions L() {
    return (GlideRequestOptions) super.L();
  }

  @NonNull
  @Override
  public GlideRequestOptions a() {
    return (GlideRequestOptions) super.a();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions a(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    // sizeMultiplier must lie between 0 and 1.
    return (GlideRequestOptions) super.a(sizeMultiplier);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions a(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.a(resourceId);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions a(int width, int height) {
    return (GlideRequestOptions) super.a(width, height);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions a(@NonNull com.bumptech.glide.h_2 priority) {
    return (GlideRequestOptions) super.a(priority);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions a(@NonNull com.bumptech.glide.load.g_2 key) {
    return (GlideRequestOptions) super.a(key);
  }

  @CheckResult
  @NonNull @Override public <Y> GlideRequestOptions a(@NonNull com.bumptech.glide.load.h_2<Y> option, @NonNull Y value) {
    return (GlideRequestOptions) super.a(option, value);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions a(@NonNull com.bumptech.glide.load.m_2<Bitmap> transformation) {
    return (GlideRequestOptions) super.a(transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions a(@NonNull com.bumptech.glide.load.o.j_2 diskCacheStrategy) {
    return (GlideRequestOptions) super.a(diskCacheStrategy);
  }

  @CheckResult
  @NonNull @Override public GlideRequestOptions a(@NonNull com.bumptech.glide.load.q.d.m_2 downsampleStrategy) {
    return (GlideRequestOptions) super.a(downsampleStrategy);
  }

  @CheckResult
  @NonNull @Override public GlideRequestOptions a(@NonNull com.bumptech.glide.s.a<?> other) {
    return (GlideRequestOptions) super.a(other);
  }

  @CheckResult
  @NonNull @Override public GlideRequestOptions a(@NonNull Class<?> decodeClass) {
    return (GlideRequestOptions) super.a(decodeClass);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions a(boolean isCacheable) {
    return (GlideRequestOptions) super.a(isCacheable);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions b(boolean skip) {
    return (GlideRequestOptions) super.b(skip);
  }

  @Override
  @CheckResult
  public GlideRequestOptions clone() {
    // The clone keeps the subclass type, so chaining on the copy still returns
    // GlideRequestOptions.
    return (GlideRequestOptions) super.clone();
  }
}
