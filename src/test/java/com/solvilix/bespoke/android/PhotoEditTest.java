/*
 * Robolectric tests of the photo editing screen for its two sources. The gallery path starts from
 * the profile's edit-photo popup and hands the edit screen the intent the profile started. It
 * answers the screen's pick request with a registered content stream, and checks that using the
 * photo leaves a temp image. Saving the profile then leaves a user image and no temp image. The
 * camera path registers a camera activity and the nested provider, writes a picture to the file
 * the capture intent names, and also covers a cancelled capture.
 */
package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.PopupMenu;

import com.edmodo.cropper.CropImageView;
import com.solvilix.bespoke.android.ui.activity.PhotoEditActivity;
import com.solvilix.bespoke.android.ui.activity.UserProfileActivity;
import com.solvilix.bespoke.android.utility.helper.UserImageHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

public class PhotoEditTest extends AccountAppTest {

    /**
     * A picture as a gallery or camera app hands it over.
     */
    protected static byte[] picture(int width, int height) throws IOException {
        // Pixels keep their default value, so callers choose only the width and height of the
        // encoded PNG.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * A new helper on the application context for each check; it is only asked whether the temp
     * and user images exist, or to delete the temp image.
     */
    private static UserImageHelper images() {
        return new UserImageHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void galleryPhotoIsCroppedAndSavedWithTheProfile() throws IOException {
        logIn("test@shop.example", "password1");
        ActivityController<UserProfileActivity> controller = Robolectric.buildActivity(UserProfileActivity.class).setup();
        UserProfileActivity details = controller.get();
        click(details, R.id.edit_photo);
        // The popup the click opened is taken from its shadow, and its listener is called with the
        // choose-photo item, as a tap on that entry would.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_choose_photo));
        // This intent builds the edit screen, and the same intent later matches the result back to
        // the profile.
        Intent photoIntent = shadowOf(details).getNextStartedActivity();
        // The profile is paused and stopped as when the edit screen covers it; it is restarted
        // further down before the result arrives.
        controller.pause().stop();

        PhotoEditActivity photo = Robolectric.buildActivity(PhotoEditActivity.class, photoIntent).setup().get();
        // Opened for the gallery, the edit screen starts a pick request at once, with no user
        // action.
        Intent pick = shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Opening the picked Uri through the content resolver now yields a 1600 by 1200 PNG, and
        // the result below points the screen at that Uri.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(picture(1600, 1200)));
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Using the photo must finish the edit screen and leave the crop stored as the temp image.
        shadowOf(photo).clickMenuItem(R.id.action_use_photo);
        assertTrue(photo.isFinishing());
        assertTrue(images().tempImageExists());

        // Restart and start, then the result, then resume, matching Android's delivery of
        // onActivityResult before onResume; the result code is the one the edit screen set.
        controller.restart().start();
        shadowOf(details).receiveResult(photoIntent, shadowOf(photo).getResultCode(), null);
        controller.resume();
        // Runs work posted to the main looper before the update is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(details).clickMenuItem(R.id.action_update);
        // After the profile finishes saving, the user image exists and the temp image is gone.
        waitFor(details::isFinishing);
        assertTrue(images().userImageExists());
        assertFalse(images().tempImageExists());
    }

    /**
     * The device's media provider, as far as handing a camera a file to write goes: the framework
     * asks it to scan the file named by EXTRA_OUTPUT and keeps that file as the output.
     */
    public static class MediaProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        /**
         * onCreate reports a successful start so the provider can be created; the data methods
         * answer null or zero.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static Intent photoIntent(int type) {
        // Type 0 is the value the camera test uses, and the screen answers it with an
        // image-capture request.
        return new Intent(RuntimeEnvironment.getApplication(), PhotoEditActivity.class).putExtra(PhotoEditActivity.TYPE_KEY, type);
    }

    /**
     * The camera writes its picture where the app asked; it is scaled to the screen's width, turned
     * and used. A cancelled camera ends the screen without a photo.
     */
    @Test
    public void cameraPhotoAndCancel() throws IOException {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // A resolve entry for ACTION_IMAGE_CAPTURE makes the package manager report a camera
        // activity before the screen starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(capture, camera);
        // The nested provider is created under the MediaStore authority, so calls to the media
        // provider reach it.
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);

        PhotoEditActivity photo = Robolectric.buildActivity(PhotoEditActivity.class, photoIntent(0)).setup().get();
        Intent taken = shadowOf(photo).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, taken.getAction());
        // The capture intent carries the output Uri; the test writes a 1200 by 1600 PNG to its
        // path, as a camera would, so the result comes back with no data.
        Uri output = taken.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), picture(1200, 1600));
        shadowOf(photo).receiveResult(taken, Activity.RESULT_OK, null);
        CropImageView crop = (CropImageView) photo.findViewById(R.id.crop_image_view);
        // From that portrait picture the crop view yields a 640 by 640 square.
        assertEquals(640, crop.getCroppedImage().getWidth());
        assertEquals(640, crop.getCroppedImage().getHeight());
        // The picture is turned once before use; afterwards the temp image is deleted so the
        // cancel case starts without one.
        click(photo, R.id.rotate);
        shadowOf(photo).clickMenuItem(R.id.action_use_photo);
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        assertTrue(images().tempImageExists());
        images().deleteTempImage();

        // A fresh screen whose capture is cancelled finishes at once and reports RESULT_CANCELED.
        photo = Robolectric.buildActivity(PhotoEditActivity.class, photoIntent(0)).setup().get();
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(photo.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(photo).getResultCode());

        // Since the temp image was deleted above, this shows the cancelled capture wrote none.
        assertFalse(images().tempImageExists());
    }
}
