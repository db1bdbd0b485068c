// Stand-in for Volley's com.android.volley.toolbox.ImageLoader: loads images by url through a
// RequestQueue, answering from the memory cache when it can and sharing one request between all
// callers that wait for the same url. Call it on the main thread; listeners are called there.
package com.android.volley.toolbox;

import android.graphics.Bitmap;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageLoader {

    /** The memory cache the loader reads and fills, keyed by url. */
    public interface ImageCache {
        Bitmap getBitmap(String url);

        void putBitmap(String url, Bitmap bitmap);
    }

    /**
     * onResponse is called at once from get() (isImmediate true; the bitmap is null unless it was
     * cached) and again with the bitmap when it arrives (isImmediate false).
     */
    public interface ImageListener extends Response.ErrorListener {
        void onResponse(ImageContainer response, boolean isImmediate);
    }

    /** One caller's claim on an image. */
    public class ImageContainer {

        private Bitmap bitmap;
        private final ImageListener listener;
        private final String requestUrl;

        ImageContainer(Bitmap bitmap, String requestUrl, ImageListener listener) {
            this.bitmap = bitmap;
            this.requestUrl = requestUrl;
            this.listener = listener;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        /** Stops this caller's callbacks; the request is cancelled once nobody waits for it. */
        public void cancelRequest() {
            BatchedRequest batch = inFlight.get(requestUrl);
            if (batch != null && batch.containers.remove(this) && batch.containers.isEmpty()) {
                batch.request.cancel();
                inFlight.remove(requestUrl);
            }
        }
    }

    private class BatchedRequest {
        final Request<?> request;
        final List<ImageContainer> containers = new ArrayList<>();

        BatchedRequest(Request<?> request) {
            this.request = request;
        }
    }

    private final RequestQueue requestQueue;
    private final ImageCache cache;
    private final HashMap<String, BatchedRequest> inFlight = new HashMap<>();

    public ImageLoader(RequestQueue queue, ImageCache imageCache) {
        this.requestQueue = queue;
        this.cache = imageCache;
    }

    public ImageContainer get(final String requestUrl, ImageListener listener) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("ImageLoader must be called from the main thread");
        }
        Bitmap cached = cache != null ? cache.getBitmap(requestUrl) : null;
        if (cached != null) {
            ImageContainer container = new ImageContainer(cached, requestUrl, listener);
            listener.onResponse(container, true);
            return container;
        }
        ImageContainer container = new ImageContainer(null, requestUrl, listener);
        listener.onResponse(container, true);

        BatchedRequest batch = inFlight.get(requestUrl);
        if (batch == null) {
            Request<Bitmap> request = new ImageRequest(requestUrl, new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap response) {
                    onImageLoaded(requestUrl, response);
                }
            }, 0, 0, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    onImageFailed(requestUrl, error);
                }
            });
            batch = new BatchedRequest(request);
            inFlight.put(requestUrl, batch);
            requestQueue.add(request);
        }
        batch.containers.add(container);
        return container;
    }

    private void onImageLoaded(String requestUrl, Bitmap bitmap) {
        if (cache != null) {
            cache.putBitmap(requestUrl, bitmap);
        }
        BatchedRequest batch = inFlight.remove(requestUrl);
        if (batch != null) {
            for (ImageContainer container : batch.containers) {
                container.bitmap = bitmap;
                container.listener.onResponse(container, false);
            }
        }
    }

    private void onImageFailed(String requestUrl, VolleyError error) {
        BatchedRequest batch = inFlight.remove(requestUrl);
        if (batch != null) {
            for (ImageContainer container : batch.containers) {
                container.listener.onErrorResponse(error);
            }
        }
    }
}
