/*
 * Lets the user pick an image from the camera or the gallery, crops it with the cropper library
 * and passes the cropped file's path to the listener. showPicker asks which source to use, the
 * permission check methods request runtime permissions through EasyPermissions, and the capture or
 * pick activity is then started from the fragment if one was given, or else from the activity. The
 * host must forward its onActivityResult and onRequestPermissionsResult calls to the same
 * instance. That instance keeps the camera file path between launching the camera and receiving
 * its result.
 */
package com.ixlevex.util;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.ixlevex.web.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public final class ImagePicker {
    /**
     * Request codes used both to start the gallery and camera activities and to route their
     * results in onActivityResult. They must differ from each other and from the crop library's
     * request code, because the gallery code is tested first.
     */
    private static int galleryRequestCode = 100;
    private static int cameraRequestCode = 101;
    /**
     * Single-permission arrays passed to both hasPermissions and requestPermissions for each
     * source.
     */
    private static final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    private static final String[] galleryPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    private AppCompatActivity activity;
    /**
     * When null, activities start from and report back to the activity. When set, they start from
     * the fragment, so results arrive in the fragment's onActivityResult.
     */
    private Fragment fragment;
    private OnImagePickerListener listener;
    /**
     * Set by createImageFile just before the camera launches and read back when the camera result
     * arrives; it exists only in this instance.
     */
    private String cameraImagePath;
    /**
     * Path of the last cropped image, or "" when the crop result URI has no path.
     */
    private String cropImagePath;
    /**
     * -1 means no rationale message; any value not above zero makes the permission request use an
     * empty rationale string.
     */
    private int cameraPermissionMessageRes = -1;
    private int galleryPermissionMessageRes = -1;
    /**
     * True, the default, locks cropping to a 1:1 aspect ratio; false lets the crop box take any
     * shape.
     */
    private boolean isSquare = true;

    public interface OnImagePickerListener {
        void onImagePicked(String imageFile);
    }

    public ImagePicker(AppCompatActivity activity, OnImagePickerListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The fragment variant routes activity and permission results through the fragment rather than
     * the activity.
     */
    public ImagePicker(AppCompatActivity activity, Fragment fragment, OnImagePickerListener listener) {
        this.activity = activity;
        this.fragment = fragment;
        this.listener = listener;
    }

    /**
     * Builds a timestamped path such as <app external files dir>/camera_<millis>.jpg and records
     * it in cameraImagePath. Constructing the File does not create anything on disk; the camera
     * app writes to this path.
     */
    private File createImageFile() {
        this.cameraImagePath = this.activity.getExternalFilesDir(null).getPath() +
                "/camera_" + String.valueOf(System.currentTimeMillis()) + ".jpg";
        File file;
        try {
            file = new File(this.cameraImagePath);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * The crop library unpacks its result from the intent. RESULT_OK reports the output path to
     * the listener, the library's error code shows the error message in a toast, and any other
     * code, such as a cancel, is ignored.
     */
    private void handleCrop(int resultCode, Intent data) {
        CropImageView.CropResult result = CropImage.getActivityResult(data);
        if (resultCode == Activity.RESULT_OK) {
            Uri cropedImageUri = result.getUri();
            String path = cropedImageUri.getPath();
            this.cropImagePath = path == null ? "" : path;
            if (null != this.listener) {
                this.listener.onImagePicked(this.cropImagePath);
            }
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            Exception error = result.getError();
            Toast.makeText(this.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The output goes to a new croped_<millis>.jpg in the app's external files dir. The two
     * branches differ only in the 1:1 aspect ratio. Starting with the fragment makes the crop
     * result return to the fragment.
     */
    private void beginCrop(Uri source) {
        String destination = this.activity.getExternalFilesDir(null).getPath() + "/croped_" +
                String.valueOf(System.currentTimeMillis()) + ".jpg";
        Uri outputUri = Uri.fromFile(new File(destination));
        boolean square = this.isSquare;
        CropImage.ActivityBuilder cropImage = CropImage.activity(source);
        cropImage.setOutputUri(outputUri);
        if (square) {
            cropImage.setAspectRatio(1, 1).setGuidelines(CropImageView.Guidelines.ON);
            if (this.fragment == null) {
                cropImage.start(this.activity);
            } else {
                cropImage.start(this.activity, this.fragment);
            }
        } else {
            cropImage.setGuidelines(CropImageView.Guidelines.ON);
            if (this.fragment == null) {
                cropImage.start(this.activity);
            } else {
                cropImage.start(this.activity, this.fragment);
            }
        }
    }

    private void getPhotoFromGallery() {
        // ACTION_PICK with an image directory type; the chosen image's URI comes back as the
        // result intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("vnd.android.cursor.dir/image");
        if (this.fragment != null) {
            this.fragment.startActivityForResult(intent, galleryRequestCode);
        } else {
            this.activity.startActivityForResult(intent, galleryRequestCode);
        }
    }

    /**
     * Because EXTRA_OUTPUT tells the camera where to write the image, onActivityResult ignores the
     * result intent and rebuilds the URI from cameraImagePath.
     */
    private void takePictureFromCamera() {
        File tempFile = createImageFile();
        if (tempFile == null) {
            Toast.makeText(this.activity, R.string.image_picker_image_file_create_failed,
                    Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri targetUri = Uri.fromFile(tempFile);
            // From Android N on, file:// URIs cannot be shared, so a content URI is handed out
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority must match a FileProvider declared by the app that covers the
                // external files dir, or getUriForFile throws.
                targetUri = FileProvider.getUriForFile(this.activity,
                        "com.ixlevex.web.provider", tempFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, targetUri);
            if (this.fragment != null) {
                this.fragment.startActivityForResult(intent, cameraRequestCode);
            } else {
                this.activity.startActivityForResult(intent, cameraRequestCode);
            }
        }
    }

    public void setSquare(boolean isSquare) {
        this.isSquare = isSquare;
    }

    /**
     * Item index 0 means the camera and any other index means the gallery. Each message resource
     * is stored only when its source is chosen, so it is in place before the permission request
     * reads it.
     */
    public void showPicker(final int cameraPermissionMessageRes, final int galleryPermissionMessageRes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(R.string.image_picker_title);
        builder.setItems(R.array.image_picker_items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    ImagePicker.this.cameraPermissionMessageRes = cameraPermissionMessageRes;
                    checkCameraPermissions();
                } else {
                    ImagePicker.this.galleryPermissionMessageRes = galleryPermissionMessageRes;
                    checkGalleryPermissions();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Results that are not RESULT_OK are dropped, except crop results. Camera and gallery images
     * both go on to cropping; a crop result ends in handleCrop.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Crop results pass this check even on failure so handleCrop can show the error. A
        // cancelled camera or gallery pick simply returns and starts nothing.
        if (resultCode != Activity.RESULT_OK
                && requestCode != CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            return;
        }
        Uri uri;
        if (requestCode == galleryRequestCode) {
            uri = data.getData();
        } else if (requestCode == cameraRequestCode) {
            // The URI is rebuilt from the path recorded by createImageFile when the camera was
            // launched.
            uri = Uri.fromFile(new File(this.cameraImagePath));
        } else {
            // Any other request code is not handled here and is dropped.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                handleCrop(resultCode, data);
            }
            return;
        }
        beginCrop(uri);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Passing this object lets EasyPermissions find and call the @AfterPermissionGranted
        // methods below once the permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
                grantResults, this);
    }

    /**
     * 103 matches the request code passed below. After the user grants the permission,
     * EasyPermissions calls this method again, and the hasPermissions branch then opens the
     * camera.
     */
    @AfterPermissionGranted(103)
    public void checkCameraPermissions() {
        if (EasyPermissions.hasPermissions(this.activity, cameraPermissions)) {
            takePictureFromCamera();
        } else {
            if (this.fragment != null) {
                EasyPermissions.requestPermissions(this.fragment,
                        this.cameraPermissionMessageRes > 0
                                ? this.activity.getString(this.cameraPermissionMessageRes) : "",
                        103, cameraPermissions);
            } else {
                EasyPermissions.requestPermissions(this.activity,
                        this.cameraPermissionMessageRes > 0
                                ? this.activity.getString(this.cameraPermissionMessageRes) : "", 103,
                        cameraPermissions);
            }
        }
    }

    /**
     * 102 ties this method to the gallery request code below, so once the permission is granted it
     * runs again and opens the gallery.
     */
    @AfterPermissionGranted(102)
    public void checkGalleryPermissions() {
        if (EasyPermissions.hasPermissions(this.activity, galleryPermissions)) {
            getPhotoFromGallery();
        } else {
            if (this.fragment != null) {
                EasyPermissions.requestPermissions(this.fragment,
                        this.galleryPermissionMessageRes > 0
                                ? this.activity.getString(this.galleryPermissionMessageRes) : "",
                        102, galleryPermissions);
            } else {
                EasyPermissions.requestPermissions(this.activity,
                        this.galleryPermissionMessageRes > 0
                                ? this.activity.getString(this.galleryPermissionMessageRes) : "",
                        102, galleryPermissions);
            }
        }
    }
}
