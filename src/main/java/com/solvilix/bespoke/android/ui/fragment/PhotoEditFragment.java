/*
 * Lets the user take a camera photo or pick one from the gallery, crop it with a square selection,
 * rotate it, and save the cropped circle image. newInstance stores the chosen Type as an ordinal
 * argument. onCreateView reads that argument back and configures the crop view. On a fresh start,
 * onActivityCreated launches the camera or gallery. On recreation it reloads the photo from the
 * saved camera URI instead. onActivityResult decodes the returned image, scales it to 800 pixels
 * wide and shows it. Choosing the use-photo menu item saves the result through UserImageHelper and
 * finishes the activity with RESULT_OK, and any load failure shows an alert whose dismissal
 * finishes the activity.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.dialog.BespokeAlertDialog;
import com.solvilix.bespoke.android.utility.helper.UserImageHelper;
import com.edmodo.cropper.CropImageView;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class PhotoEditFragment extends BaseFragment implements BespokeAlertDialog.BespokeAlertDialogListener {
    /**
     * Extra key for the user photo bitmap.
     */
    public static final String EXTRA_USER_IMAGE_BITMAP = "user_image_bitmap";

    private static final int NINETY_DEGREES = 90;
    /**
     * Equal X and Y values keep the crop window square. Only the ratio matters, so 10:10 behaves
     * like 1:1.
     */
    private static final int ASPECT_RATIO_X = 10;
    private static final int ASPECT_RATIO_Y = 10;
    private static final String TYPE_KEY = "type_key";
    /**
     * Request codes let onActivityResult tell the camera result from the gallery result. Any other
     * code is ignored there.
     */
    private static final int REQUEST_FOR_CAMERA = 1;
    private static final int REQUEST_FOR_GALLERY = 2;
    private static final short NO_GUIDELINES = 0;
    /**
     * Target width in pixels. rescalePhoto divides it by the photo's width: a 3200-pixel-wide
     * photo gets a factor of 800 / 3200 = 0.25.
     */
    private static final float PICTURE_WIDTH = 800.00f;

    /**
     * A key for saving the photo uri.
     */
    private static final String PHOTO_URI_KEY = "bitmap_key";

    @Bind(R.id.crop_image_view)
    protected CropImageView cropImageView;

    @Inject
    protected UserImageHelper userImageHelper;
    @Inject
    protected AnalyticsHelper analyticsHelper;
    @Inject
    protected DialogController dialogController;

    private View rootView;
    /**
     * Set from the arguments in onCreateView and read by obtainImage to choose between the camera
     * and the gallery.
     */
    private Type type;

    /**
     * The file the camera app writes the full-size picture into. loadCameraImage decodes it from
     * here rather than from the result intent.
     */
    private File photoFile;
    /**
     * Only assigned on the camera path or when restored from saved state. It is the one value this
     * fragment writes in onSaveInstanceState.
     */
    private Uri photoUri;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * Create a new PhotoEditFragment.
     *
     * @return PhotoEditFragment
     */
    public static PhotoEditFragment newInstance(Type type) {
        PhotoEditFragment fragment = new PhotoEditFragment();

        Bundle args = new Bundle();
        // The Type is stored by its position in the enum, so reordering the constants changes
        // which Type a stored argument decodes to.
        args.putInt(TYPE_KEY, type.ordinal());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_photo_edit, container, false);
        ButterKnife.bind(this, rootView);

        // Must run here, because onActivityCreated, which the lifecycle calls after onCreateView,
        // reads type through obtainImage.
        unpackArguments();
        // Without this call onCreateOptionsMenu is not invoked, and the use-photo action never
        // appears.
        setHasOptionsMenu(true);

        cropImageView.setGuidelines(NO_GUIDELINES);
        cropImageView.setAspectRatio(ASPECT_RATIO_X, ASPECT_RATIO_Y);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // On the gallery path photoUri stays null, so nothing is saved under this key.
        if (photoUri != null) {
            outState.putParcelable(PHOTO_URI_KEY, photoUri);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // After recreation no camera or gallery is launched again. A saved camera URI is read back
        // into the crop view, and if none was saved nothing is loaded here.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable(PHOTO_URI_KEY);

            if (photoUri != null) {
                Bitmap photo = getBitmapFromUri(photoUri);
                cropImageView.setImageBitmap(photo);
            }
        } else {
            obtainImage();
        }
    }

    private void obtainImage() {
        // Any Type other than CAMERA, which today means only GALLERY, opens the gallery picker.
        if (type == Type.CAMERA) {
            startCameraActivity();
        } else {
            startGalleryActivity();
        }
    }

    private void startGalleryActivity() {
        try {
            // ACTION_PICK on the external images collection asks a picker app to return the chosen
            // image's URI, which loadGalleryImage reads from the result's data.
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(galleryIntent, REQUEST_FOR_GALLERY);
        } catch (ActivityNotFoundException e) {
            // When no app handles the pick, only the stack trace is printed. No dialog is shown
            // and the activity stays open.
            e.printStackTrace();
        }
    }

    private void startCameraActivity() {

        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // A null resolveActivity means no camera app is installed. In that case no file is
            // created and nothing is launched.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                photoFile = createPhotoFile();
                photoUri = Uri.fromFile(photoFile);

                // EXTRA_OUTPUT makes the camera write into photoFile, which is why the camera
                // result's intent data is not used when loading.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, REQUEST_FOR_CAMERA);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            showPhotoErrorMessage();
        }
    }

    private File createPhotoFile() throws IOException {
        // The fixed UK locale keeps the timestamp in ASCII digits. createTempFile then adds a
        // unique number and the .jpg suffix, so two photos taken in the same second still get
        // distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.UK).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStorageDirectory();
        File photoFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        return photoFile;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.photo_edit, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false for every other item lets the system offer them to other handlers.
        boolean handled = false;

        if (item.getItemId() == R.id.action_use_photo) {
            // The current circular crop is resized and then stored with saveTempImage. The image
            // is not placed in the result intent.
            Bitmap userImage = userImageHelper.resizeBitmap(cropImageView.getCroppedCircleImage());
            userImageHelper.saveTempImage(userImage);

            // The host activity reports RESULT_OK to whatever started it and closes, which also
            // removes this fragment.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
            handled = true;
        }

        return handled;
    }

    private void unpackArguments() {
        Bundle args = getArguments();
        // Relies on the arguments set by newInstance. A fragment created any other way has no
        // TYPE_KEY, and this lookup fails.
        type = Type.values()[args.getInt(TYPE_KEY)];
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_FOR_CAMERA:
                // Any result other than RESULT_OK, such as a cancelled capture, finishes the host
                // activity, since there is no photo to edit.
                if (resultCode == Activity.RESULT_OK) {
                    loadCameraImage(data);
                } else {
                    getActivity().finish();
                }

                break;
            case REQUEST_FOR_GALLERY:
                if (resultCode == Activity.RESULT_OK) {
                    // The picked image's URI arrives in data, so the gallery path needs the result
                    // intent, unlike the camera path.
                    loadGalleryImage(data);
                } else {
                    getActivity().finish();
                }

                break;
            default:
                break;
        }
    }

    /*
     * Load the full size picture taken from the camera.
     */

    private void loadCameraImage(Intent data) {

        // Declared outside the try so the finally block can close the stream whether decoding
        // succeeds or throws.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(photoFile);
            // The decode returns null when the file's contents are not a decodable image, and that
            // is handled the same way as a read error.
            Bitmap photo = BitmapFactoryInstrumentation.decodeStream(fis);

            if (photo != null) {
                photo = rescalePhoto(photo);
                cropImageView.setImageBitmap(photo);
            } else {
                showPhotoErrorMessage();
            }
        } catch (IOException e) {
            e.printStackTrace();
            showPhotoErrorMessage();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private Bitmap rescalePhoto(Bitmap photo) {

        // A photo narrower than 800 pixels gets a factor above 1 and is enlarged. For example, a
        // 400-pixel width gives 800 / 400 = 2.0.
        float scalingFactor = PICTURE_WIDTH / photo.getWidth();
        return userImageHelper.resizeBitmap(photo, scalingFactor);
    }

    private void loadGalleryImage(Intent data) {
        // The URI comes from the picker's result intent.
        Bitmap photo = getBitmapFromUri(data.getData());

        if (photo != null) {
            photo = rescalePhoto(photo);
            cropImageView.setImageBitmap(photo);
        } else {
            showPhotoErrorMessage();
        }
    }

    private Bitmap getBitmapFromUri(Uri uri) {
        Bitmap photo = null;
        try {
            // On IOException, photo stays null and is returned from finally, so callers treat a
            // null bitmap as a failed load.
            try {
                ContentResolver contentResolver = getActivity().getContentResolver();
                photo = MediaStore.Images.Media.getBitmap(contentResolver, uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } finally {
            return photo;
        }
    }

    private void showPhotoErrorMessage() {
        // Passes this fragment as the listener, so dismissing the alert reaches onDialogDismissed
        // and finishes the activity.
        dialogController.showAlertDialog(getString(R.string.sorry), getString(R.string.photo_load_error), this);
    }

    @Override
    public void onDialogDismissed() {
        // Finish the activity because the user could not take or choose a photo.
        getActivity().finish();
    }

    @OnClick(R.id.rotate)
    protected void onRotateClicked() {
        // Each tap turns the image by 90 degrees, so four taps bring it back to where it started.
        cropImageView.rotateImage(NINETY_DEGREES);
    }


    /**
     * The constant order matters, because newInstance stores a Type by its ordinal and
     * unpackArguments looks it up by index.
     */
    public enum Type {
        CAMERA,
        GALLERY
    }
}
