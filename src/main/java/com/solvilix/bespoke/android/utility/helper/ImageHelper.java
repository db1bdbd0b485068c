/*
 * Loads images into one ImageView through a Volley ImageLoader, can clip them to a circle, and can
 * also fetch a bitmap synchronously. A caller first sets the target view, either in the
 * two-argument constructor or with setLoadingImage, and then calls loadImage or loadCircularImage.
 * The loader calls back onResponse or onErrorResponse on this same object; onResponse paints the
 * bitmap, notifies the optional listener and clears isBusy. Because the helper is its own listener
 * and keeps a single view and container, each instance tracks one request at a time, and
 * cancelRequest acts on the latest container. synchronousImageDownload is separate: it blocks on a
 * RequestFuture and never touches the view.
 */
package com.solvilix.bespoke.android.utility.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.RequestFuture;

import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

public class ImageHelper implements ImageLoader.ImageListener {

    // Helper interfaces

    public interface ImageLoadHelperListener {
        /**
         * Called from onResponse after the view has been updated, with the bitmap that was shown,
         * which is already circular for circular requests.
         */
        void onImageLoaded(ImageView imageView, Bitmap bitmap);
    }

    // Static fields

    public static final int IMAGE_FADE_IN_DURATION = 50;

    // Instance fields

    private ImageLoadHelperListener listener;

    /**
     * True from a load call until a non-null bitmap arrives, an error arrives, or cancelRequest
     * runs.
     */
    private boolean isBusy;

    /**
     * Set by each load call; onResponse reads it to decide whether to clip the bitmap before
     * showing it.
     */
    private boolean isCircularRequest;

    private ImageLoader imageLoader;

    private ImageView view;

    private ImageLoader.ImageContainer imageContainer;

    /**
     * Stored by loadImage; animateFadeIn uses it as the starting layer of the cross-fade.
     */
    private Drawable initialContent;

    private String url;

    // Constructors

    @Inject
    public ImageHelper(final ImageLoader imageLoader) {
        // This constructor leaves view null, so setLoadingImage must run before loadImage,
        // loadCircularImage or any response that paints the view.
        this.imageLoader = imageLoader;
        isBusy = false;
    }

    public ImageHelper(ImageView view, ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        this.view = view;
        isBusy = false;
    }

    // Public methods

    public void setLoadingImage(final ImageView view) {
        this.view = view;
    }

    /**
     * Shows the placeholder at once and then asks the loader for the url. A null or empty url only
     * shows the placeholder and starts no request.
     */
    public void loadImage(final String url, final Drawable initialContent) {
        isBusy = true;
        isCircularRequest = false;
        this.url = url;
        this.initialContent = initialContent;

        if (initialContent != null) {
            view.setImageDrawable(initialContent);
        }
        
        if (!TextUtils.isEmpty(url)) {
            imageContainer = imageLoader.get(url, this);
        }
    }

    public void loadCircularImage(final String url, final Drawable initialContent) {
        isBusy = true;
        isCircularRequest = true;
        
        if (initialContent != null) {
            view.setImageDrawable(initialContent);
        }
        imageContainer = imageLoader.get(url, this);
    }

    /**
     * Does nothing once a response or error has cleared isBusy, so calling it after completion is
     * harmless.
     */
    public void cancelRequest() {
        if (isBusy && imageContainer != null) {
            imageContainer.cancelRequest();
            isBusy = false;
        }
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        Bitmap bitmap = response.getBitmap();
        // Volley's ImageLoader first calls back immediately with a null bitmap when the image is
        // not cached. This check ignores that call, so the placeholder stays and isBusy stays true
        // until the real bitmap arrives.
        if (bitmap != null) {
            if (isCircularRequest) {
                bitmap = getCircularClip(bitmap);
            }
            synchronized (view) {
                // Immediate responses come from the memory cache and are set directly. Network
                // responses fade in over the placeholder.
                if (isImmediate) {
                    updateImageView(bitmap);
                } else {
                    animateFadeIn(bitmap);
                }
                
                // Notify listener
                if (listener != null) {
                    listener.onImageLoaded(view, bitmap);
                }
            }
            isBusy = false;
        }
    }

    private void updateImageView(Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    /**
     * Builds a two-layer TransitionDrawable from the old content to the new bitmap. The first
     * layer falls back from initialContent to the view's current drawable and then to plain black,
     * so it is never null.
     */
    private void animateFadeIn(final Bitmap bitmap) {
        final Drawable[] drawableLayers = new Drawable[2];

        Drawable initialDrawable = initialContent;
        if (initialDrawable == null) {
            initialDrawable = view.getDrawable();
        }
        if (initialDrawable == null) {
            initialDrawable = view.getResources().getDrawable(android.R.color.black);
        }
        drawableLayers[0] = initialDrawable;

        Drawable newDrawable = new BitmapDrawable(view.getResources(), bitmap);
        drawableLayers[1] = newDrawable;

        final TransitionDrawable fadeDrawable = new TransitionDrawable(drawableLayers);

        // With cross-fade on, the first layer fades out while the bitmap fades in. Otherwise the
        // old layer would stay drawn beneath a transparent bitmap.
        fadeDrawable.setCrossFadeEnabled(true);

        view.setImageDrawable(fadeDrawable);

        fadeDrawable.startTransition(IMAGE_FADE_IN_DURATION);
    }

    /**
     * Draws a circle whose radius is half the shorter side and keeps only the bitmap pixels inside
     * it. For example, a 200x100 bitmap gets a radius-50 circle centred at (100,50), and
     * everything outside that circle is transparent.
     */
    public Bitmap getCircularClip(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();

        int x = Math.min(width, height) / 2;

        final Rect rect = new Rect(0, 0, width, height);

        paint.setAntiAlias(true);

        // Clears the new bitmap to fully transparent, so the area outside the circle has zero
        // alpha.
        canvas.drawARGB(0, 0, 0, 0);

        canvas.drawCircle(width / 2, height / 2, x, paint);

        // SRC_IN keeps source pixels only where the circle has already been drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    // Overridden methods

    @Override
    public void onErrorResponse(VolleyError error) {
        // On failure the view keeps its placeholder and the listener is not called.
        isBusy = false;
    }

    // Getters and setters

    public void setListener(ImageLoadHelperListener listener) {
        this.listener = listener;
    }

    public boolean isBusy() {
        return isBusy;
    }

    RequestFuture<Bitmap> requestFuture;

    /**
     * Blocks the calling thread until the request finishes. requestFuture acts as both the success
     * and the error listener. Passing 0 for the maximum width and height means no downscaling, and
     * RGB_565 drops alpha to store two bytes per pixel.
     */
    public Bitmap synchronousImageDownload(String imageURl, RequestQueue queue) {

        // This is used when we need to download the image synchronously
        requestFuture = RequestFuture.newFuture();

        ImageRequest imageRequest = new ImageRequest(
                imageURl,
                requestFuture,
                0,
                0,
                Bitmap.Config.RGB_565,
                requestFuture);

        queue.add(imageRequest);

        return processResponse();
    }

    /**
     * Returns null if the request fails or the wait is interrupted. On interruption it restores
     * the thread's interrupt flag.
     */
    private Bitmap processResponse() {

        Bitmap bitmap = null;

        try {

            try {
                bitmap = requestFuture.get();

            } catch (InterruptedException e) {

                Thread.currentThread().interrupt();
                e.printStackTrace();

            } catch (ExecutionException e) {

                e.printStackTrace();
            }

        } catch (Throwable e) {
            // Any other failure leaves the result empty
        }

        return bitmap;
    }
}
