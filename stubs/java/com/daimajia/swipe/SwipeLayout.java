/*
 * Stand-in for the swipe-row library's SwipeLayout, which no package registry here serves.
 * The last child is the row's surface and the first child the bottom view under it; swiping the
 * surface to the left, or open(), slides it aside to reveal the bottom view.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final int touchSlop;
    private float downX;
    private boolean open;
    private SwipeListener swipeListener;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * The surface jumps aside at once; the library's open() slides it with an animation by
     * default.
     */
    public void open() {
        View bottom = getChildAt(0);
        getSurfaceView().setTranslationX(-bottom.getWidth());
        if (!open) {
            open = true;
            if (swipeListener != null) swipeListener.onOpen(this);
        }
    }

    public void close() {
        getSurfaceView().setTranslationX(0);
        if (open) {
            open = false;
            if (swipeListener != null) swipeListener.onClose(this);
        }
    }

    private View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (dx < -touchSlop) {
                    open();
                } else if (dx > touchSlop) {
                    close();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
