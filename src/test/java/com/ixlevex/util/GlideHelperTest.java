package com.ixlevex.util;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Glide hands out the app's request manager, so the app's image loads chain on its own types. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlideHelperTest {
    @Test
    public void requestManagerIsTheAppsOwn() {
        GlideRequestManager manager = GlideHelper.getRequestManager(RuntimeEnvironment.getApplication());
        assertTrue(manager.load("http://127.0.0.1/a.jpg").centerCrop() instanceof GlideTypedRequestBuilder);
    }
}
