package com.ixlevex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;

/**
 * Request manager whose load calls return GlideTypedRequestBuilder instead of the plain Glide
 * builder.
 */
public class GlideRequestManager extends com.bumptech.glide.l_2 {
  public GlideRequestManager(@NonNull com.bumptech.glide.c glide, @NonNull com.bumptech.glide.p.h_2 lifecycle, @NonNull com.bumptech.glide.p.m_2 treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @CheckResult
  public GlideTypedRequestBuilder<Drawable> loadFile(@Nullable File model) {
    // Named wrapper so callers need not pick the File overload of a by argument type; null is
    // accepted.
    return (GlideTypedRequestBuilder) super.a(model);
  }

  @Override
  @CheckResult
  @NonNull
  public <ResourceType> GlideTypedRequestBuilder<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
    // Builds this app's builder type, so requests made through this method chain as
    // GlideTypedRequestBuilder.
    return new GlideTypedRequestBuilder<>(a, this, resourceClass, b);
  }

  @NonNull
  @CheckResult
  public GlideTypedRequestBuilder<Drawable> loadResourceId(@DrawableRes @Nullable @RawRes Integer model) {
    // Named wrapper for the Integer overload; a null resource id is accepted.
    return (GlideTypedRequestBuilder) super.a(model);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideTypedRequestBuilder<Drawable> a(@Nullable String model) {
    return (GlideTypedRequestBuilder) super.a(model);
  }

  @NonNull
  @CheckResult
  public GlideTypedRequestBuilder<Drawable> loadBytes(@Nullable byte[] model) {
    // Named wrapper for the byte array overload; null is accepted.
    return (GlideTypedRequestBuilder) super.a(model);
  }

  // Plain request options are copied into this app's options type before they are applied
  @Override
  protected void a(@NonNull com.bumptech.glide.s.f_2 requestOptions) {
    // Options that already are GlideRequestOptions are passed on as they are, without a copy.
    super.a(!(requestOptions instanceof GlideRequestOptions) ? new GlideRequestOptions().a(requestOptions) : requestOptions);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideTypedRequestBuilder<Bitmap> d() {
    // Builder typed for Bitmap results.
    return (GlideTypedRequestBuilder) super.d();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideTypedRequestBuilder<Drawable> e() {
    // Builder typed for Drawable results.
    return (GlideTypedRequestBuilder) super.e();
  }
}
