/*
 * Runs ImagePicker's two result steps against a real crop screen: a gallery result starts
 * CropImageActivity for a result, and the crop result handed back gives the listener an image file
 * path. Native graphics let the bitmap be encoded, cropped and decoded for real, and the 40 by 20
 * source shows that the crop came out square.
 */
package com.ixlevex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlevex.web.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** A picked gallery image goes through the crop screen and comes back to the listener as a file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerTest {
    @Test
    public void galleryImageComesBackCroppedSquare() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because an AppCompatActivity refuses to be created without
        // an AppCompat theme.
        host.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = host.setup().get();
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 40 by 20 PNG, so a square crop must come out 20 by 20.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String[] result = new String[1];
        // The listener keeps the path in an array element so the test can read it afterwards.
        ImagePicker picker = new ImagePicker(activity, imageFile -> result[0] = imageFile);

        // Request code 100 with the file's Uri is passed as a gallery pick, and the picker answers
        // by starting the crop screen.
        picker.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        // Creating the crop screen is enough for it to set its result, as the next line checks.
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        // The crop result goes back under the crop request code, which makes the picker call the
        // listener.
        picker.onActivityResult(crop.requestCode, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());

        assertNotNull(result[0]);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the size is read, not the pixels.
        bounds.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(result[0])) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        // 20 by 20 means the crop took the whole shorter side.
        assertEquals(20, bounds.outWidth);
        assertEquals(20, bounds.outHeight);
    }
}
