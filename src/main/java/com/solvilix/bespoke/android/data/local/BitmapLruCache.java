package com.solvilix.bespoke.android.data.local;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * The memory cache behind every ImageLoader of the app, one per process (SingletonModule). Sizes
 * are counted in kilobytes; the least recently used images are dropped first.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public BitmapLruCache(int sizeInKb) {
        super(sizeInKb);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        // At least 1, so even a tiny bitmap counts against the limit.
        return Math.max(1, bitmap.getByteCount() / 1024);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
