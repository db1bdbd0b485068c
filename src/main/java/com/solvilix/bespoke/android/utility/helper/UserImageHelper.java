/*
 * Keeps a profile picture in two files in the app's private storage, a temporary one and a saved
 * user one, and shows it in an ImageView. A picture is first written with saveTempImage. savePhoto
 * then copies it to the user file and removes the temporary file, while deleteTempImage discards
 * it instead. Loading tries the temporary file, then the user file, then the consumer's Facebook
 * picture, then a bundled placeholder.
 */
package com.solvilix.bespoke.android.utility.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

public class UserImageHelper {

    /**
     * Both names are resolved in the app's private files directory through Context.openFileInput
     * and openFileOutput.
     */
    private static final String USER_IMAGE_FILENAME = "bespoke_user_image";
    private static final String TEMP_IMAGE_FILENAME = "temporary_image";

    private Context context;

    @Inject
    public UserImageHelper(Context context) {
        this.context = context;
    }

    /**
     * A pending temporary picture is shown in preference to the saved one; only when it is missing
     * or unreadable does the normal user-image chain run.
     */
    public void loadTemporaryOrUserImage(ImageView imageView, ImageLoader imageLoader, Consumer consumer) {

        Bitmap tempImage = loadImageFromFile(TEMP_IMAGE_FILENAME);
        if (tempImage != null) {
            imageView.setImageBitmap(tempImage);
        } else {
            loadUserImage(imageView, imageLoader, consumer);
        }
    }

    public void loadUserImage(ImageView imageView, ImageLoader imageLoader, Consumer consumer) {

        Bitmap userImage = loadImageFromFile(USER_IMAGE_FILENAME);
        if (userImage != null) {
            imageView.setImageBitmap(userImage);
        } else if (consumer.getFacebookID() != null) {
            loadFacebookImage(consumer.getFacebookID(), imageView, imageLoader);
        } else {
            loadPlaceholderImage(imageView);
        }
    }

    private void loadPlaceholderImage(ImageView imageView) {
        Drawable placeholderImage = context.getResources().getDrawable(R.drawable.profile_placeholder);
        imageView.setImageDrawable(placeholderImage);
    }

    /**
     * Returns null both when the file does not exist and when reading it fails, which callers
     * treat as no image and fall through to the next source.
     */
    private Bitmap loadImageFromFile(String filename) {
        Bitmap result;

        try {
            FileInputStream fis = context.openFileInput(filename);
            result = BitmapFactoryInstrumentation.decodeStream(fis);
            fis.close();

        } catch (IOException e) {
            result = null;
        }

        return result;
    }

    private void loadFacebookImage(String facebookID, ImageView imageView, ImageLoader imageLoader) {

        // Asks the Graph picture endpoint for the given ID, with query parameters for a 100 by 100
        // image appended after formatting.
        String facebookImageURL = String.format(Locale.UK, "https://graph.facebook.com/%s/picture", facebookID);
        facebookImageURL = facebookImageURL + "?width=100&height=100";
        ImageHelper imageHelper = new ImageHelper(imageView, imageLoader);
        imageHelper.loadCircularImage(facebookImageURL, null);

    }

    public boolean userImageExists() {
        return fileExists(USER_IMAGE_FILENAME);
    }

    public boolean tempImageExists() {
        return fileExists(TEMP_IMAGE_FILENAME);
    }

    /**
     * Existence is tested by opening and closing the file, so any IOException, not only a missing
     * file, counts as absent.
     */
    private boolean fileExists(String filename) {
        boolean result;

        try {
            FileInputStream fis = context.openFileInput(filename);
            fis.close();
            result = true;
        } catch (FileNotFoundException e) {
            result = false;
        } catch (IOException e) {
            result = false;
        }

        return result;
    }

    private boolean saveImageToFile(Bitmap image, String filename) {
        try {
            FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
            // PNG is lossless, so the quality value 90 has no effect; MODE_PRIVATE replaces any
            // earlier file of the same name. Returns what compress reports, or false when opening
            // or closing fails.
            boolean written = image.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
            return written;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void savePhoto(AnalyticsHelper analyticsHelper) {
        Bitmap tempBitmap = loadImageFromFile(TEMP_IMAGE_FILENAME);
        if (tempBitmap != null) {
            // The temporary file is removed only after the copy was written, so a failed save
            // leaves it in place for another try.
            if (saveImageToFile(tempBitmap, USER_IMAGE_FILENAME)) {
                context.deleteFile(TEMP_IMAGE_FILENAME);
            }
        }
    }

    public void deleteTempImage() {
        context.deleteFile(TEMP_IMAGE_FILENAME);
    }

    public void saveTempImage(Bitmap image) {
        saveImageToFile(image, TEMP_IMAGE_FILENAME);
    }

    public Bitmap resizeBitmap(Bitmap userImage) {
        // Always scales to exactly 200 by 200 without filtering, so a non-square image is
        // stretched.
        return Bitmap.createScaledBitmap(userImage, 200, 200, false);

    }

    public Bitmap resizeBitmap(Bitmap userImage, float scale) {
        // Only shrinks: a scale outside the open range 0 to 1 returns the same Bitmap unchanged.
        // Sizes are truncated, e.g. 1000 by 750 at 0.333 gives 333 by 249.
        if (scale > 0 && scale < 1.0f) {
            return Bitmap.createScaledBitmap(userImage, (int) ((float) userImage.getWidth() * scale), (int) ((float) userImage.getHeight() * scale), false);
        }

        return userImage;
    }

    public void deleteUserImage() {
        // Removes the saved picture and any pending temporary one, so later loading falls back to
        // Facebook or the placeholder.
        context.deleteFile(USER_IMAGE_FILENAME);
        if (tempImageExists()) {
            context.deleteFile(TEMP_IMAGE_FILENAME);
        }
    }
}
