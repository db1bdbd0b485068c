package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.PopupMenu;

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
import java.io.IOException;

import javax.imageio.ImageIO;

public class PhotoEditTest extends AccountAppTest {

    /**
     * A picture as a gallery or camera app hands it over.
     */
    protected static byte[] picture(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private static UserImageHelper images() {
        return new UserImageHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void galleryPhotoIsCroppedAndSavedWithTheProfile() throws IOException {
        logIn("test@shop.example", "password1");
        ActivityController<UserProfileActivity> controller = Robolectric.buildActivity(UserProfileActivity.class).setup();
        UserProfileActivity details = controller.get();
        click(details, R.id.edit_photo);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_choose_photo));
        Intent photoIntent = shadowOf(details).getNextStartedActivity();
        controller.pause().stop();

        PhotoEditActivity photo = Robolectric.buildActivity(PhotoEditActivity.class, photoIntent).setup().get();
        Intent pick = shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(picture(1600, 1200)));
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(photo).clickMenuItem(R.id.action_use_photo);
        assertTrue(photo.isFinishing());
        assertTrue(images().tempImageExists());

        controller.restart().start();
        shadowOf(details).receiveResult(photoIntent, shadowOf(photo).getResultCode(), null);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(details).clickMenuItem(R.id.action_update);
        waitFor(details::isFinishing);
        assertTrue(images().userImageExists());
        assertFalse(images().tempImageExists());
    }
}
