/*
 * Shows how a character is written: each stroke outline (SVG path data in the hanzi stroke data's
 * 1024 box, y up) is first drawn faint, then filled one stroke after another along its median, as
 * a thick pen following the centre line and clipped to the outline. redraw(true) starts the
 * animation again from the first stroke.
 */
package com.dortebex.szaidii.othahi.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.graphics.PathParser;

import java.util.ArrayList;
import java.util.List;

public class ChineseCharacterView extends View {

    private static final long STROKE_MILLIS = 800;

    private final List<Path> outlines = new ArrayList<>();
    private final List<Path> medians = new ArrayList<>();
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint medianPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /** Strokes written so far: 1.5 means the first is done and the second half drawn. */
    private float progress;

    public ChineseCharacterView(Context context) {
        this(context, null);
    }

    public ChineseCharacterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlinePaint.setColor(Color.parseColor("#DDDDDD"));
        strokePaint.setColor(Color.parseColor("#333333"));
        medianPaint.setColor(Color.parseColor("#333333"));
        medianPaint.setStyle(Paint.Style.STROKE);
        medianPaint.setStrokeWidth(160);
        medianPaint.setStrokeCap(Paint.Cap.ROUND);
        medianPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public ChineseCharacterView setStrokeInfo(List<String> strokes) {
        outlines.clear();
        for (String stroke : strokes) {
            outlines.add(PathParser.createPathFromPathData(stroke));
        }
        return this;
    }

    public ChineseCharacterView setMedianPaths(List<int[][]> points) {
        medians.clear();
        for (int[][] median : points) {
            Path path = new Path();
            path.moveTo(median[0][0], median[0][1]);
            for (int i = 1; i < median.length; i++) {
                path.lineTo(median[i][0], median[i][1]);
            }
            medians.add(path);
        }
        return this;
    }

    public void redraw(Boolean restart) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0, outlines.size());
        animator.setDuration(STROKE_MILLIS * outlines.size());
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        progress = 0;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        canvas.save();
        canvas.translate((getWidth() - size) / 2, (getHeight() - size) / 2);
        // The data's box is 1024 wide with y up and its top at y = 900.
        canvas.scale(size / 1024, -size / 1024);
        canvas.translate(0, -900);
        for (Path outline : outlines) {
            canvas.drawPath(outline, outlinePaint);
        }
        for (int i = 0; i < outlines.size(); i++) {
            Path outline = outlines.get(i);
            if (i < (int) progress) {
                canvas.drawPath(outline, strokePaint);
            } else if (i == (int) progress && i < medians.size()) {
                PathMeasure measure = new PathMeasure(medians.get(i), false);
                Path part = new Path();
                measure.getSegment(0, measure.getLength() * (progress - i), part, true);
                canvas.save();
                canvas.clipPath(outline);
                canvas.drawPath(part, medianPaint);
                canvas.restore();
            }
        }
        canvas.restore();
    }
}
