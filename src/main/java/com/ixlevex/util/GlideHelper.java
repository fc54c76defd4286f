/*
 * Returns Glide's request manager for a context or activity, cast to this app's
 * GlideRequestManager; the cast throws ClassCastException unless Glide was set up to create that
 * class.
 */
package com.ixlevex.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

public final class GlideHelper {
  @NonNull
  public static GlideRequestManager getRequestManager(
      @NonNull Context context) {
    return (GlideRequestManager) com.bumptech.glide.Glide.with(context);
  }

  @NonNull
  public static GlideRequestManager getRequestManager(
      @NonNull FragmentActivity activity) {
    return (GlideRequestManager) com.bumptech.glide.Glide.with(activity);
  }
}
