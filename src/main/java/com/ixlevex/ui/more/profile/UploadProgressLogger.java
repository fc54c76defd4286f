/*
 * Logs each upload progress percentage under the tag "Upload >>>", e.g. 42 becomes "42%".
 */
package com.ixlevex.ui.more.profile;

import android.util.Log;

import com.ixlevex.network.api.ProgressRequestBody;

public final class UploadProgressLogger implements ProgressRequestBody.UploadProgressListener {
  public UploadProgressLogger() {
  }

  @Override
  public void onProgress(int percent) {
    Log.i("Upload >>>", String.valueOf(percent) + "%");
  }

}
