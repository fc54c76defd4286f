/*
 * Request manager whose load and as methods hand back GlideTypedRequestBuilder instead of Glide's
 * plain builder, and whose default options are always stored as GlideRequestOptions. Builders are
 * created in as(), and the other methods cast what the superclass returns, which relies on the
 * superclass building its requests through as().
 */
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

public class GlideRequestManager extends com.bumptech.glide.RequestManager {
  public GlideRequestManager(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle, @NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @CheckResult
  public GlideTypedRequestBuilder<Drawable> loadFile(@Nullable File model) {
    // Named wrapper so callers need not pick the File overload of load by argument type; null is
    // accepted.
    return (GlideTypedRequestBuilder) super.load(model);
  }

  @Override
  @CheckResult
  @NonNull
  public <ResourceType> GlideTypedRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    // Builders start here, sharing this manager's Glide instance and context.
    return new GlideTypedRequestBuilder<>(glide, this, resourceClass, context);
  }

  @NonNull
  @CheckResult
  public GlideTypedRequestBuilder<Drawable> loadResourceId(@DrawableRes @Nullable @RawRes Integer model) {
    // Takes a drawable or raw resource id; BindingAdapters uses it for the default avatars.
    return (GlideTypedRequestBuilder) super.load(model);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideTypedRequestBuilder<Drawable> load(@Nullable String model) {
    return (GlideTypedRequestBuilder) super.load(model);
  }

  @NonNull
  @CheckResult
  public GlideTypedRequestBuilder<Drawable> loadBytes(@Nullable byte[] model) {
    return (GlideTypedRequestBuilder) super.load(model);
  }

  // Plain request options are copied into this app's options type before they are applied
  @Override
  protected void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
    // apply copies the given settings onto a fresh GlideRequestOptions; an argument already of
    // that type is stored as is, not copied.
    super.setRequestOptions(!(requestOptions instanceof GlideRequestOptions) ? new GlideRequestOptions().apply(requestOptions) : requestOptions);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideTypedRequestBuilder<Bitmap> asBitmap() {
    // Requests from here decode to a Bitmap rather than a Drawable.
    return (GlideTypedRequestBuilder) super.asBitmap();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideTypedRequestBuilder<Drawable> asDrawable() {
    return (GlideTypedRequestBuilder) super.asDrawable();
  }
}
