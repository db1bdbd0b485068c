/*
 * A text view drawn on a rounded speech bubble with an upward-pointing arrow. onMeasure sizes the
 * view from the text's pixel bounds plus margins, the radius and padding, and stores height and
 * width for onDraw. onDraw rebuilds one shared path each time and fills it with a translucent
 * black paint before the text is drawn on top. Offset, margin and radius come from styled
 * attributes, with pixel defaults of 50, 20 and 10; offset can also be changed at runtime.
 */
package com.solvilix.bespoke.android.ui.widget.tooltip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solvilix.bespoke.android.R;

public class ToolTipView extends TextView {

    Context context;

    int x;
    int y;

    int height;
    int width;

    int radius;
    int margin;
    int offset;

    int textHeight;
    int textWidth;

    Paint tooltipPaint;
    Path path;

    RectF topRight;
    RectF bottomRight;
    RectF bottomLeft;
    RectF topLeft;

    public ToolTipView(Context context) {
        this(context, null);
    }

    public ToolTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolTipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        path = new Path();

        topRight = new RectF();
        bottomRight = new RectF();
        bottomLeft = new RectF();
        topLeft = new RectF();

        // init reads the bubble colour through the context field assigned above.
        init();
        getCustomAttributes(context, attrs);
    }

    private void getCustomAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ToolTipView,
                0, 0);

        try {
            // Indexes 0 to 2 of the ToolTipView styleable are read directly. recycle in finally
            // returns the array even if a read throws.
            offset = a.getDimensionPixelSize(0, 50);
            margin = a.getDimensionPixelSize(2, 20);
            radius = a.getDimensionPixelSize(1, 10);
        } finally {
            a.recycle();
        }
    }

    private void init() {
        tooltipPaint = new Paint();
        tooltipPaint.setColor(context.getResources().getColor(R.color.black_translucent_darkest));
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    private void setTextBounds() {
        final Rect bounds = new Rect();
        final Paint textPaint = this.getPaint();

        textPaint.getTextBounds(this.getText().toString(), 0, this.getText().length(), bounds);

        textHeight = bounds.height();
        textWidth = bounds.width();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // The top corners start radius pixels down, leaving a strip above for the arrow; with
        // radius 10 and width 200, topRight spans x 190 to 200 and y 10 to 20.
        topRight.set(width - radius, radius, width, radius + radius);
        bottomRight.set(width - radius, height - radius, width, height);
        bottomLeft.set(0, height - radius, radius, height);
        topLeft.set(0, radius, radius, radius + radius);

        path.rewind();
        path.moveTo(radius, radius);
        // The arrow's tip is at (offset, 0) and its base runs from offset - radius to offset +
        // radius, so offset 50 with radius 10 spans x 40 to 60.
        path.lineTo(offset - radius, radius);
        path.lineTo(offset, 0);
        path.lineTo(offset + radius, radius);
        path.lineTo(width - radius, radius);
        path.arcTo(topRight, 270, 90);

        path.lineTo(width, height - radius);
        path.arcTo(bottomRight, 0, 90);
        path.lineTo(radius, height);
        path.arcTo(bottomLeft, 90, 90);
        path.lineTo(0, radius + radius);
        path.arcTo(topLeft, 180, 90);

        path.close();

        canvas.drawPath(path, tooltipPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        setTextBounds();

        // radius is added once for the arrow strip; text 100 by 20 with margin 20 and radius 10
        // gives a height of 70 and a width of 140 before padding.
        height = textHeight + margin + margin + radius;
        width = textWidth + margin + margin;

        x = width + this.getPaddingLeft() + this.getPaddingRight();
        y = height + this.getPaddingTop() + this.getPaddingBottom();

        this.setMeasuredDimension(x, y);
    }

}
