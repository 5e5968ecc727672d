/*
 * A drawing pad for tracing characters by touch. Each touch from down to up is one step, drawn with
 * the pen (type 0) or the eraser (type 1), which clears what lies under it. Steps can be undone and
 * redone; a new step drops the redo list. After every change the StepCallback is told, so the
 * undo and redo buttons can follow canUndo() and canRedo().
 */
package com.dortebex.szaidii.othahi.view.sign;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PaintView extends View {

    public interface StepCallback {
        void onOperateStatusChanged();
    }

    private static final class Step {
        final Path path = new Path();
        final Paint paint;

        Step(Paint paint) {
            this.paint = paint;
        }
    }

    private final List<Step> steps = new ArrayList<>();
    private final List<Step> undone = new ArrayList<>();
    private final Paint penPaint = newPaint(12);
    private final Paint eraserPaint = newPaint(48);
    private int penType;
    private Step current;
    private StepCallback stepCallback;

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        penPaint.setStrokeWidth(penPaint.getStrokeWidth() * density);
        penPaint.setColor(Color.parseColor("#E53935"));
        eraserPaint.setStrokeWidth(eraserPaint.getStrokeWidth() * density);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    private static Paint newPaint(float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    public void setStepCallback(StepCallback stepCallback) {
        this.stepCallback = stepCallback;
    }

    /** 0 draws with the pen, 1 with the eraser. */
    public void setPenType(int penType) {
        this.penType = penType;
    }

    public boolean canUndo() {
        return !steps.isEmpty();
    }

    public boolean canRedo() {
        return !undone.isEmpty();
    }

    public void undo() {
        if (steps.isEmpty()) return;
        undone.add(steps.remove(steps.size() - 1));
        changed();
    }

    public void redo() {
        if (undone.isEmpty()) return;
        steps.add(undone.remove(undone.size() - 1));
        changed();
    }

    private void changed() {
        invalidate();
        if (stepCallback != null) stepCallback.onOperateStatusChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Step(penType == 1 ? eraserPaint : penPaint);
                current.path.moveTo(event.getX(), event.getY());
                steps.add(current);
                undone.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current == null) break;
                current.path.lineTo(event.getX(), event.getY());
                current = null;
                changed();
                return true;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The eraser clears this layer only, not the character drawn beneath the pad.
        int layer = canvas.saveLayer(null, null);
        for (Step step : steps) {
            canvas.drawPath(step.path, step.paint);
        }
        canvas.restoreToCount(layer);
    }
}
