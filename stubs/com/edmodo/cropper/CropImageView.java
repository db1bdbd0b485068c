// Stand-in for the forked cropper library's com.edmodo.cropper.CropImageView (no served version has
// getCroppedCircleImage): a view that shows a bitmap with a movable, resizable crop window, and
// crops the bitmap to it for real.
package com.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a bitmap fit-centred under a crop window held in bitmap pixels; touches are mapped into
 * that window through imageBounds, and the crop getters cut the bitmap by it. Unlike the library's
 * CropImageView, a FrameLayout holding an image view and a separate overlay view, this is one View
 * that draws both.
 */
public class CropImageView extends View {

    /** Guideline modes for setGuidelines. */
    public static final int GUIDELINES_OFF = 0;
    public static final int GUIDELINES_ON_TOUCH = 1;
    public static final int GUIDELINES_ON = 2;

    private static final float INITIAL_WINDOW_FRACTION = 0.8f;
    private static final float MIN_WINDOW_PX = 40f;
    private static final float HANDLE_TOUCH_RADIUS_DP = 24f;

    private Bitmap bitmap;
    private int guidelines = GUIDELINES_ON_TOUCH;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;

    /** The crop window in bitmap pixels. */
    private final RectF cropRect = new RectF();
    /** Where the bitmap is drawn in the view (fit-centre). */
    private final RectF imageBounds = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint overlayPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private static final int DRAG_NONE = 0;
    private static final int DRAG_MOVE = 1;
    private static final int DRAG_TOP_LEFT = 2;
    private static final int DRAG_TOP_RIGHT = 3;
    private static final int DRAG_BOTTOM_LEFT = 4;
    private static final int DRAG_BOTTOM_RIGHT = 5;
    private int drag = DRAG_NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library's view, this constructor reads no custom attributes for guidelines, fixed
     * ratio, aspect ratio or image, so those are set only through the setters.
     */
    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        overlayPaint.setColor(Color.argb(0xB0, 0, 0, 0));
        borderPaint.setColor(Color.argb(0xAA, 0xFF, 0xFF, 0xFF));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        guidelinePaint.setColor(Color.argb(0xAA, 0xFF, 0xFF, 0xFF));
        guidelinePaint.setStyle(Paint.Style.STROKE);
        guidelinePaint.setStrokeWidth(1f);
    }

    /** GUIDELINES_OFF (0), GUIDELINES_ON_TOUCH (1) or GUIDELINES_ON (2). */
    public void setGuidelines(int guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    /** Fixes the crop window's width:height to aspectRatioX:aspectRatioY. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        // Setting a ratio here also fixes it, and with no setFixedAspectRatio it can't be freed
        // again, whereas the library keeps the ratio values and the fixed flag apart.
        this.fixedAspectRatio = true;
        resetCropRect();
        invalidate();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetCropRect();
        requestLayout();
        invalidate();
    }

    /** Turns the image clockwise by the given degrees and starts a new crop window. */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        resetCropRect();
        requestLayout();
        invalidate();
    }

    /** The part of the image inside the crop window, or null without an image. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect area = cropArea();
        return Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height());
    }

    /**
     * The crop window's image clipped to the circle (ellipse for a non-square window) that fills
     * it; outside it the ARGB_8888 result is transparent. Null without an image.
     */
    public Bitmap getCroppedCircleImage() {
        if (bitmap == null) {
            return null;
        }
        Rect area = cropArea();
        Bitmap output = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        RectF destination = new RectF(0, 0, area.width(), area.height());
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawOval(destination, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, area, destination, paint);
        return output;
    }

    /** The crop window in whole bitmap pixels, at least 1x1 and inside the bitmap. */
    private Rect cropArea() {
        int left = clamp(Math.round(cropRect.left), 0, bitmap.getWidth() - 1);
        int top = clamp(Math.round(cropRect.top), 0, bitmap.getHeight() - 1);
        int right = clamp(Math.round(cropRect.right), left + 1, bitmap.getWidth());
        int bottom = clamp(Math.round(cropRect.bottom), top + 1, bitmap.getHeight());
        return new Rect(left, top, right, bottom);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** The largest window of the aspect ratio covering INITIAL_WINDOW_FRACTION, centred. */
    private void resetCropRect() {
        if (bitmap == null) {
            cropRect.setEmpty();
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float windowWidth = width * INITIAL_WINDOW_FRACTION;
        float windowHeight = height * INITIAL_WINDOW_FRACTION;
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (windowWidth / windowHeight > ratio) {
                windowWidth = windowHeight * ratio;
            } else {
                windowHeight = windowWidth / ratio;
            }
        }
        float left = (width - windowWidth) / 2f;
        float top = (height - windowHeight) / 2f;
        cropRect.set(left, top, left + windowWidth, top + windowHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (bitmap != null && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && width > 0) {
            // Wrap-content height follows the image's shape at the given width.
            int wanted = width * bitmap.getHeight() / bitmap.getWidth();
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    private void updateImageBounds() {
        imageBounds.setEmpty();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float drawnWidth = bitmap.getWidth() * scale;
        float drawnHeight = bitmap.getHeight() * scale;
        float left = (getWidth() - drawnWidth) / 2f;
        float top = (getHeight() - drawnHeight) / 2f;
        imageBounds.set(left, top, left + drawnWidth, top + drawnHeight);
    }

    private float scale() {
        return imageBounds.width() / bitmap.getWidth();
    }

    /** The crop window in view coordinates. */
    private RectF windowOnScreen() {
        float scale = scale();
        return new RectF(imageBounds.left + cropRect.left * scale, imageBounds.top + cropRect.top * scale,
                imageBounds.left + cropRect.right * scale, imageBounds.top + cropRect.bottom * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateImageBounds();
        if (bitmap == null || imageBounds.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageBounds, bitmapPaint);
        RectF window = windowOnScreen();
        canvas.drawRect(imageBounds.left, imageBounds.top, imageBounds.right, window.top, overlayPaint);
        canvas.drawRect(imageBounds.left, window.bottom, imageBounds.right, imageBounds.bottom, overlayPaint);
        canvas.drawRect(imageBounds.left, window.top, window.left, window.bottom, overlayPaint);
        canvas.drawRect(window.right, window.top, imageBounds.right, window.bottom, overlayPaint);
        canvas.drawRect(window, borderPaint);
        if (guidelines == GUIDELINES_ON || (guidelines == GUIDELINES_ON_TOUCH && drag != DRAG_NONE)) {
            float thirdWidth = window.width() / 3f;
            float thirdHeight = window.height() / 3f;
            for (int i = 1; i <= 2; i++) {
                canvas.drawLine(window.left + thirdWidth * i, window.top, window.left + thirdWidth * i, window.bottom,
                        guidelinePaint);
                canvas.drawLine(window.left, window.top + thirdHeight * i, window.right, window.top + thirdHeight * i,
                        guidelinePaint);
            }
        }
    }

    /** Dragging inside the window moves it; dragging a corner resizes it, keeping a fixed ratio. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || bitmap == null) {
            return false;
        }
        updateImageBounds();
        if (imageBounds.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drag = pickDrag(x, y);
                lastX = x;
                lastY = y;
                if (drag != DRAG_NONE) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    invalidate();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (drag != DRAG_NONE) {
                    float scale = scale();
                    applyDrag((x - lastX) / scale, (y - lastY) / scale);
                    lastX = x;
                    lastY = y;
                    invalidate();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drag != DRAG_NONE) {
                    drag = DRAG_NONE;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    invalidate();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private int pickDrag(float x, float y) {
        RectF window = windowOnScreen();
        float radius = HANDLE_TOUCH_RADIUS_DP * getResources().getDisplayMetrics().density;
        if (near(x, y, window.left, window.top, radius)) {
            return DRAG_TOP_LEFT;
        }
        if (near(x, y, window.right, window.top, radius)) {
            return DRAG_TOP_RIGHT;
        }
        if (near(x, y, window.left, window.bottom, radius)) {
            return DRAG_BOTTOM_LEFT;
        }
        if (near(x, y, window.right, window.bottom, radius)) {
            return DRAG_BOTTOM_RIGHT;
        }
        return window.contains(x, y) ? DRAG_MOVE : DRAG_NONE;
    }

    private static boolean near(float x, float y, float pointX, float pointY, float radius) {
        return Math.abs(x - pointX) <= radius && Math.abs(y - pointY) <= radius;
    }

    /** dx, dy in bitmap pixels. */
    private void applyDrag(float dx, float dy) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (drag == DRAG_MOVE) {
            float moveX = Math.max(-cropRect.left, Math.min(width - cropRect.right, dx));
            float moveY = Math.max(-cropRect.top, Math.min(height - cropRect.bottom, dy));
            cropRect.offset(moveX, moveY);
            return;
        }
        // The corner opposite the dragged one stays put.
        boolean left = drag == DRAG_TOP_LEFT || drag == DRAG_BOTTOM_LEFT;
        boolean top = drag == DRAG_TOP_LEFT || drag == DRAG_TOP_RIGHT;
        float anchorX = left ? cropRect.right : cropRect.left;
        float anchorY = top ? cropRect.bottom : cropRect.top;
        float newWidth = Math.abs((left ? cropRect.left + dx : cropRect.right + dx) - anchorX);
        float newHeight = Math.abs((top ? cropRect.top + dy : cropRect.bottom + dy) - anchorY);
        float maxWidth = left ? anchorX : width - anchorX;
        float maxHeight = top ? anchorY : height - anchorY;
        float minSize = MIN_WINDOW_PX;
        newWidth = Math.max(Math.min(minSize, maxWidth), Math.min(newWidth, maxWidth));
        newHeight = Math.max(Math.min(minSize, maxHeight), Math.min(newHeight, maxHeight));
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            // Follow the larger change, then shrink to fit the room left on both axes.
            if (newWidth / ratio > newHeight) {
                newHeight = newWidth / ratio;
            } else {
                newWidth = newHeight * ratio;
            }
            if (newWidth > maxWidth) {
                newWidth = maxWidth;
                newHeight = newWidth / ratio;
            }
            if (newHeight > maxHeight) {
                newHeight = maxHeight;
                newWidth = newHeight * ratio;
            }
        }
        float newLeft = left ? anchorX - newWidth : anchorX;
        float newTop = top ? anchorY - newHeight : anchorY;
        cropRect.set(newLeft, newTop, newLeft + newWidth, newTop + newHeight);
    }
}
