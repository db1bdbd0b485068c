// Stand-in for Volley's com.android.volley.toolbox.ImageRequest: a GET whose result is the decoded
// bitmap, scaled down to fit a maximum size when one is given.
package com.android.volley.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Parses the answer's bytes into a bitmap, scaled down to fit maxWidth x maxHeight by sampling and
 * then exact scaling, and hands it to the listener.
 */
public class ImageRequest extends Request<Bitmap> {

    private static final int IMAGE_TIMEOUT_MS = 10000;
    private static final int IMAGE_MAX_RETRIES = 2;
    private static final float IMAGE_BACKOFF_MULT = 1f;

    private final Response.Listener<Bitmap> listener;
    private final int maxWidth;
    private final int maxHeight;
    private final Bitmap.Config decodeConfig;

    /**
     * A maxWidth or maxHeight of 0 leaves that side unconstrained; both 0 decode at full size.
     * The aspect ratio is kept.
     */
    public ImageRequest(String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight,
            Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        setRetryPolicy(new DefaultRetryPolicy(IMAGE_TIMEOUT_MS, IMAGE_MAX_RETRIES, IMAGE_BACKOFF_MULT));
        this.listener = listener;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.decodeConfig = decodeConfig;
    }

    @Override
    protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        byte[] data = response.data;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = decodeConfig;
        Bitmap bitmap;
        try {
            if (maxWidth == 0 && maxHeight == 0) {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            } else {
                bitmap = decodeScaled(data, options);
            }
        } catch (OutOfMemoryError e) {
            // Both failures below are plain VolleyErrors, whereas Volley's ImageRequest reports
            // them as ParseError, so a caller's instanceof ParseError check never matches here.
            return Response.error(new VolleyError("Image too large: " + getUrl(), e));
        }
        if (bitmap == null) {
            return Response.error(new VolleyError(response));
        }
        return Response.success(bitmap);
    }

    private Bitmap decodeScaled(byte[] data, BitmapFactory.Options options) {
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }
        // The target keeps the image's aspect ratio inside the box maxWidth x maxHeight.
        double scale = 1.0;
        if (maxWidth > 0) {
            scale = Math.min(scale, (double) maxWidth / width);
        }
        if (maxHeight > 0) {
            scale = Math.min(scale, (double) maxHeight / height);
        }
        int targetWidth = Math.max(1, (int) (width * scale));
        int targetHeight = Math.max(1, (int) (height * scale));
        int sampleSize = 1;
        while (width / (sampleSize * 2) >= targetWidth && height / (sampleSize * 2) >= targetHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap sampled = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (sampled == null || (sampled.getWidth() <= targetWidth && sampled.getHeight() <= targetHeight)) {
            return sampled;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(sampled, targetWidth, targetHeight, true);
        if (scaled != sampled) {
            sampled.recycle();
        }
        return scaled;
    }

    @Override
    protected void deliverResponse(Bitmap response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
