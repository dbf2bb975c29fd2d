package com.evnonex.instaphotogrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a placed image so that it covers its cell, centred. One finger moves it and two fingers
 * zoom it, so the picture can be set in its cell.
 */
public class SandboxView extends View
{
    final Bitmap bitmap;
    final Matrix matrix = new Matrix();
    private float lastX, lastY, lastSpan;

    public SandboxView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float scale = Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The centre and spread of the fingers that stay down. A finger going down or up only
        // sets them afresh, so the picture does not jump.
        int lifted = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int fingers = event.getPointerCount() - (lifted < 0 ? 0 : 1);
        float x = 0, y = 0, span = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != lifted) {
                x += event.getX(i) / fingers;
                y += event.getY(i) / fingers;
            }
        }
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != lifted) {
                span += Math.hypot(event.getX(i) - x, event.getY(i) - y) / fingers;
            }
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(x - lastX, y - lastY);
            if (fingers > 1 && lastSpan > 0) {
                matrix.postScale(span / lastSpan, span / lastSpan, x, y);
            }
            invalidate();
        }
        lastX = x;
        lastY = y;
        lastSpan = span;
        return true;
    }
}
