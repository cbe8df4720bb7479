/*
 * A 3×3 gesture lock: onSizeChanged places the nine node centres, onTouchEvent feeds finger
 * positions to selectNodeAt, which grows the ordered selected list, and onDraw paints the path and
 * nodes from that list and the drawing and error flags. When the finger lifts, finishGesture turns
 * the selection into a digit string and hands it to the create or check listener according to the
 * current mode. A failed check keeps the gesture red and posts clearRunnable to reset it after 800
 * ms; a new touch down or detaching from the window cancels that pending reset.
 */
package cn.velvirio.pickupmoneynet.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码控件: a 3×3 grid of nodes numbered 1 to 9 (row by row). A gesture is the numbers of the
 * nodes touched, in order, as a string (e.g. "1235"). Mode 22 creates a gesture, mode 33 checks one.
 */
public class UnlockView extends View {

    public static final int CREATE_MODE = 22;
    public static final int CHECK_MODE = 33;

    private static final int COLOR_NORMAL = Color.parseColor("#BBBBBB");
    private static final int COLOR_SELECTED = Color.parseColor("#2684C4");
    private static final int COLOR_ERROR = Color.parseColor("#EE4E4E");
    // How long a wrong gesture stays red before it is cleared.
    private static final long ERROR_SHOW_TIME = 800L;

    /**
     * Starts in create mode; setMode stores any int, and a value other than 22 or 33 makes
     * finishGesture simply discard the gesture.
     */
    private int mode = CREATE_MODE;
    private CreateGestureListener gestureListener;
    private OnUnlockListener onUnlockListener;

    /**
     * Node centres indexed 0 to 8 row by row; index i is reported to listeners as the digit i + 1.
     */
    private final float[] nodeX = new float[9];
    private final float[] nodeY = new float[9];
    /**
     * Drawn radius of a selected node; unselected nodes are drawn at half of it, and touches count
     * within 1.5 times it.
     */
    private float nodeRadius;
    // Indexes (0-8) of the touched nodes, in order.
    private final List<Integer> selected = new ArrayList<>();
    /**
     * Last touch position; while drawing is true onDraw extends the path from the last node to
     * this point.
     */
    private float fingerX;
    private float fingerY;
    /**
     * True only between a touch down and its up or cancel, so moves after a lift add no nodes.
     */
    private boolean drawing;
    /**
     * True while a failed check is shown, which switches the path and selected nodes to the error
     * colour.
     */
    private boolean error;

    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    /**
     * A single instance, so removeCallbacks can cancel exactly the clear posted by a failed check.
     */
    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            reset();
        }
    };

    public UnlockView(Context context) {
        this(context, null);
    }

    public UnlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * @param mode 22 创建手势, 33 验证手势
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setGestureListener(CreateGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    public void setOnUnlockListener(OnUnlockListener onUnlockListener) {
        this.onUnlockListener = onUnlockListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = w - getPaddingLeft() - getPaddingRight();
        float height = h - getPaddingTop() - getPaddingBottom();
        float side = Math.min(width, height);
        // Example: w 300, h 400, no padding gives side 300, cell 100, startX 0, startY 50; node
        // index 5 (column 2, row 1) sits at (250, 200), nodeRadius is 20 and the stroke width
        // about 6.67.
        float cell = side / 3;
        // The grid is a centred square.
        float startX = left + (width - side) / 2;
        float startY = top + (height - side) / 2;
        for (int i = 0; i < 9; i++) {
            nodeX[i] = startX + cell * (i % 3) + cell / 2;
            nodeY[i] = startY + cell * (i / 3) + cell / 2;
        }
        nodeRadius = cell / 5;
        linePaint.setStrokeWidth(nodeRadius / 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One colour serves both the path and the selected nodes, so an error turns the whole
        // gesture red at once.
        int activeColor = error ? COLOR_ERROR : COLOR_SELECTED;
        if (!selected.isEmpty()) {
            path.reset();
            int first = selected.get(0);
            path.moveTo(nodeX[first], nodeY[first]);
            for (int i = 1; i < selected.size(); i++) {
                int node = selected.get(i);
                path.lineTo(nodeX[node], nodeY[node]);
            }
            // After the lift drawing is false, so the path ends at the last touched node instead
            // of trailing to the finger.
            if (drawing) {
                path.lineTo(fingerX, fingerY);
            }
            linePaint.setColor(activeColor);
            canvas.drawPath(path, linePaint);
        }
        for (int i = 0; i < 9; i++) {
            boolean isSelected = selected.contains(i);
            nodePaint.setColor(isSelected ? activeColor : COLOR_NORMAL);
            nodePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(nodeX[i], nodeY[i], isSelected ? nodeRadius : nodeRadius / 2, nodePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without this, a clear posted by an earlier failed check could fire mid-gesture
                // and wipe the new selection.
                removeCallbacks(clearRunnable);
                reset();
                drawing = true;
                selectNodeAt(fingerX, fingerY);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    selectNodeAt(fingerX, fingerY);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    drawing = false;
                    finishGesture();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                reset();
                return true;
        }
        // Other actions, such as extra pointers, fall through to the default handling.
        return super.onTouchEvent(event);
    }

    /**
     * Adds the node under the finger, once per gesture.
     */
    private void selectNodeAt(float x, float y) {
        // With cell 100 and nodeRadius 20 the hit radius is 30, so a touch must land within 30 px
        // of a centre; squared distances are compared below to avoid a square root.
        float hitRadius = nodeRadius * 1.5f;
        for (int i = 0; i < 9; i++) {
            float dx = x - nodeX[i];
            float dy = y - nodeY[i];
            // Only the first matching unselected node is added per event, and nodes a fast swipe
            // passes between events are not filled in.
            if (dx * dx + dy * dy <= hitRadius * hitRadius && !selected.contains(i)) {
                selected.add(i);
                return;
            }
        }
    }

    private void finishGesture() {
        // A lift that touched no node just redraws, calling no listener.
        if (selected.isEmpty()) {
            invalidate();
            return;
        }
        StringBuilder result = new StringBuilder();
        for (int node : selected) {
            // Indexes [0, 1, 2, 4] become "1235".
            result.append(node + 1);
        }
        // The mode in force when the gesture ends decides; a listener may change it.
        if (mode == CREATE_MODE) {
            // Cleared before the listener runs, so the grid is already empty whatever the listener
            // then does.
            reset();
            if (gestureListener != null) {
                gestureListener.onGestureCreated(result.toString());
            }
        } else if (mode == CHECK_MODE) {
            // Without an unlock listener the check counts as a failure and takes the red path.
            if (onUnlockListener != null && onUnlockListener.isUnlockSuccess(result.toString())) {
                reset();
                onUnlockListener.onSuccess();
            } else {
                // 验证失败: the gesture stays red for a moment.
                error = true;
                invalidate();
                // Cleared either when this runs reset or when the next touch down removes it.
                postDelayed(clearRunnable, ERROR_SHOW_TIME);
                if (onUnlockListener != null) {
                    onUnlockListener.onFailure();
                }
            }
        } else {
            reset();
        }
    }

    /**
     * Does not cancel clearRunnable; callers that must stop a pending clear remove it themselves.
     */
    private void reset() {
        selected.clear();
        drawing = false;
        error = false;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending clear so it does not run after the view has left the window.
        removeCallbacks(clearRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * 创建手势的回调
     */
    public interface CreateGestureListener {
        void onGestureCreated(String result);
    }

    /**
     * 验证手势的回调: isUnlockSuccess decides, then onSuccess or onFailure follows.
     */
    public interface OnUnlockListener {
        boolean isUnlockSuccess(String result);

        void onSuccess();

        void onFailure();
    }
}
