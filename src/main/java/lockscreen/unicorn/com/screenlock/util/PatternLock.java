/*
 * Keeps the joined dots, in order, in one list that touch events append to and onDraw reads back.
 * Dots are indexed 0 to 8, with column dot % 3 and row dot / 3, and each centre sits in the middle
 * of its third of the view's width and height. Hit tests and drawing both go through centerX,
 * centerY and radius, so they always agree. The reported pattern adds one to each index.
 */
package lockscreen.unicorn.com.screenlock.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots. A finger that goes down and moves joins each dot it passes over, each dot
 * once. Lifting it hands the joined dots' numbers (1 to 9, row by row) in the order drawn to the
 * callback, when at least one dot was joined, and clears the grid.
 */
public class PatternLock extends View {

    public interface PatternCallback {
        void onPatternDrawn(String pattern);
    }

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint joinedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Indices 0 to 8 in the order joined; no index appears twice.
     */
    private final List<Integer> joined = new ArrayList<>();
    /**
     * May be null, in which case a finished pattern is dropped.
     */
    private PatternCallback callBack;

    public PatternLock(Context context) {
        this(context, null);
    }

    public PatternLock(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.LTGRAY);
        joinedPaint.setColor(Color.CYAN);
        // The stroke width only matters for the lines: 6 dp converted to pixels by the display
        // density.
        joinedPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setCallBack(PatternCallback callBack) {
        this.callBack = callBack;
    }

    private float centerX(int dot) {
        // Example: dot 5 in a 300-wide view is column 2, so x = 2.5 * 300 / 3 = 250.
        return (dot % 3 + 0.5f) * getWidth() / 3;
    }

    private float centerY(int dot) {
        return (dot / 3 + 0.5f) * getHeight() / 3;
    }

    private float radius() {
        // One twelfth of the shorter side: 25 px in a 300 by 300 view, so each dot is 50 px wide
        // in a 100 px cell.
        return Math.min(getWidth(), getHeight()) / 12f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                for (int dot = 0; dot < 9; dot++) {
                    // Only the event's own point is tested, not the path since the last event. The
                    // hit radius is 1.5 radii, or min/8, while centres are at least min/3 apart,
                    // so one event joins at most one dot.
                    if (!joined.contains(dot) && Math.hypot(event.getX() - centerX(dot),
                            event.getY() - centerY(dot)) < 1.5f * radius()) {
                        joined.add(dot);
                        invalidate();
                    }
                }
                // Returning true on ACTION_DOWN keeps the following move and up events coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                StringBuilder pattern = new StringBuilder();
                for (int dot : joined) {
                    pattern.append(dot + 1);
                }
                // Cleared before the callback runs, so the grid is already empty when the callback
                // gets the pattern.
                joined.clear();
                invalidate();
                // Only ACTION_UP reports. A cancelled gesture, or a touch that joined no dot, just
                // clears the grid.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && pattern.length() > 0
                        && callBack != null) {
                    callBack.onPatternDrawn(pattern.toString());
                }
                return true;
        }
        // Other actions, such as a second pointer going down, go to View's default handling.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Lines join consecutive entries of the list, so they follow the drawing order; with fewer
        // than two dots, no line is drawn.
        for (int i = 1; i < joined.size(); i++) {
            canvas.drawLine(centerX(joined.get(i - 1)), centerY(joined.get(i - 1)),
                    centerX(joined.get(i)), centerY(joined.get(i)), joinedPaint);
        }
        for (int dot = 0; dot < 9; dot++) {
            // Joined dots take joinedPaint's colour, the rest take dotPaint's.
            canvas.drawCircle(centerX(dot), centerY(dot), radius(),
                    joined.contains(dot) ? joinedPaint : dotPaint);
        }
    }
}
