package com.solvilix.bespoke.android.utility.helper;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.util.Base64;

/**
 * Bitmap drawing and decoding: the count badge on the basket icon, the numbers on the map pins and
 * the barcode images that arrive as base64 text.
 */
public final class BitmapHelper {

    /**
     * Where the circle goes on the base bitmap, as fractions of its width and height.
     */
    public enum Placement {
        /** Over the body of the basket, below its handle. */
        BASKET_CENTRED(0.5f, 0.62f),
        /** In the round head of a map pin, above its point. */
        MAP_PIN_CENTRED(0.5f, 0.38f);

        private final float xFraction;
        private final float yFraction;

        Placement(float xFraction, float yFraction) {
            this.xFraction = xFraction;
            this.yFraction = yFraction;
        }
    }

    /**
     * Room around the text inside the circle, as a fraction of the text size.
     */
    private static final float CIRCLE_PADDING = 0.3f;

    private BitmapHelper() {
    }

    /**
     * Returns a copy of base with a filled circle holding text drawn at the placement. The circle
     * fits the text and never grows beyond the bitmap. base itself is left unchanged.
     */
    public static Bitmap drawCircleTextOnBitmap(Resources resources, Bitmap base, String text,
            @ColorRes int circleColor, @ColorRes int textColor, @DimenRes int textSize, Placement placement) {
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(resources.getColor(textColor));
        textPaint.setTextSize(resources.getDimension(textSize));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);

        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        float centreX = result.getWidth() * placement.xFraction;
        float centreY = result.getHeight() * placement.yFraction;
        float radius = Math.max(textBounds.width(), textBounds.height()) / 2f
                + textPaint.getTextSize() * CIRCLE_PADDING;
        radius = Math.min(radius, Math.min(result.getWidth(), result.getHeight()) / 2f);

        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(resources.getColor(circleColor));
        circlePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centreX, centreY, radius, circlePaint);

        // Text is drawn from its baseline, so it is moved down by half its height to sit centred.
        canvas.drawText(text, centreX, centreY - textBounds.exactCenterY(), textPaint);

        return result;
    }

    /**
     * Decodes a base64 encoded image, with or without a "data:image/...;base64," prefix. Returns
     * null when the text is not base64 or not an image.
     */
    public static Bitmap getBitmapFromString(String base64Image) {
        String data = base64Image;
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma >= 0) {
            data = data.substring(comma + 1);
        }

        byte[] bytes;
        try {
            bytes = Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
