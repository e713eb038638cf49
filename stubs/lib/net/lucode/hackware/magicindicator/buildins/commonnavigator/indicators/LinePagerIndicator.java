// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator): a rounded
// line at the bottom of the selected title that slides with the pager, its left end eased by the
// start interpolator and its right end by the end one. MODE_EXACTLY draws it lineWidth wide under
// the title's centre; any other mode spans the whole title. Several colours blend page by page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Collections;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private int mode;
    /**
     * Starts at 0 here, as does lineWidth, so nothing draws until both are set; the library starts
     * them at 3dp and 10dp.
     */
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private int[] colors = {0xFF000000};
    private List<Rect> titleBounds = Collections.emptyList();
    private int position;
    private float offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final ArgbEvaluator argb = new ArgbEvaluator();

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator interpolator) {
        startInterpolator = interpolator;
    }

    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleBounds.isEmpty()) {
            return;
        }
        int last = titleBounds.size() - 1;
        Rect current = titleBounds.get(Math.min(position, last));
        Rect next = titleBounds.get(Math.min(position + 1, last));
        float half = lineWidth / 2;
        // Any mode but MODE_EXACTLY spans the whole title here; the library's MODE_WRAP_CONTENT
        // spans only the text.
        float currentLeft = mode == MODE_EXACTLY ? current.exactCenterX() - half : current.left;
        float currentRight = mode == MODE_EXACTLY ? current.exactCenterX() + half : current.right;
        float nextLeft = mode == MODE_EXACTLY ? next.exactCenterX() - half : next.left;
        float nextRight = mode == MODE_EXACTLY ? next.exactCenterX() + half : next.right;
        line.set(currentLeft + (nextLeft - currentLeft) * startInterpolator.getInterpolation(offset), getHeight() - lineHeight,
                currentRight + (nextRight - currentRight) * endInterpolator.getInterpolation(offset), getHeight());
        // With no colours set, the modulo divides by zero here; the library keeps the paint's own
        // colour for an empty list.
        paint.setColor((Integer) argb.evaluate(offset, colors[position % colors.length], colors[(position + 1) % colors.length]));
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
