// Stand-in for QBadgeView (q.rorbin.badgeview): a red badge drawn over the corner of a target view.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View target;
    private int number;
    private float offsetX;
    private float offsetY;
    private int gravity = Gravity.END | Gravity.TOP;
    private final Drawable badge = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            if (number == 0 || target == null) return;
            float size = getLayoutParams() != null ? getLayoutParams().width : 10 * getResources().getDisplayMetrics().density;
            float radius = number < 0 ? size / 2 : size;
            float x = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.START
                    ? offsetX + radius : target.getWidth() - offsetX - radius;
            float y = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                    ? target.getHeight() - offsetY - radius : offsetY + radius;
            // Always pure red here; the library's default fill is a softer red that can be
            // changed.
            paint.setColor(Color.RED);
            canvas.drawCircle(x, y, radius, paint);
            if (number > 0) {
                paint.setColor(Color.WHITE);
                paint.setTextSize(radius);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(number > 99 ? "99+" : String.valueOf(number), x, y + radius / 3, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public QBadgeView(Context context) {
        super(context);
        badge.setBounds(0, 0, Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
    }

    public void bindTarget(View target) {
        this.target = target;
        // Draws through the target's overlay and returns nothing; the library wraps the target in
        // a container view and returns the Badge.
        target.getOverlay().add(badge);
    }

    public void setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        float scale = isDpValue ? getResources().getDisplayMetrics().density : 1;
        this.offsetX = offsetX * scale;
        this.offsetY = offsetY * scale;
    }

    public void setBadgeGravity(int gravity) {
        this.gravity = gravity;
    }

    /** 0 hides the badge, -1 shows a dot, any other number is shown in it. */
    public void setBadgeNumber(int number) {
        this.number = number;
        if (target != null) target.invalidate();
    }
}
