package com.Mivinex.neetaiimspreparation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.utility.SwipeDirection;

/**
 * A pager whose swiping can be limited. With {@code all} every swipe works, with {@code none} no
 * swipe does; {@code right} stops the finger moving right (back to the previous page) and
 * {@code left} stops it moving left (on to the next page). Pages set in code always change.
 */
public class CustomSwipeViewPager extends ViewPager {

    private float initialX;
    private SwipeDirection direction = SwipeDirection.all;

    public CustomSwipeViewPager(Context context) {
        super(context);
    }

    public CustomSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onInterceptTouchEvent(event);
    }

    private boolean isSwipeAllowed(MotionEvent event) {
        if (direction == SwipeDirection.all) {
            return true;
        }
        if (direction == SwipeDirection.none) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float diffX = event.getX() - initialX;
            if (diffX > 0 && direction == SwipeDirection.right) {
                return false;
            } else if (diffX < 0 && direction == SwipeDirection.left) {
                return false;
            }
        }
        return true;
    }
}
