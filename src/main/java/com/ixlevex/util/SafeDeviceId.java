/*
 * Static device-id getter that ignores its Context and returns a constant.
 */
package com.ixlevex.util;

import android.annotation.SuppressLint;
import android.content.Context;

public final class SafeDeviceId {
  @SuppressLint("MissingPermission")
  public static final String getDeviceId(Context p_context) {
    return "";
  }
}
