package com.jrummyapps.android.listeners;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * OnTouchListener to replace OnClickListener. When the user moves the finger outside the view
 * bounds before lifting it, the release is reported as not touched inside.
 */
public abstract class TouchReleaseListener implements View.OnTouchListener {

  /**
   * Bounds of the view in its parent's coordinates, captured at each ACTION_DOWN; the release test
   * compares against where the view sat then.
   */
  private Rect rect;

  public abstract void onTouched(View v);

  public abstract void onReleased(View v, boolean touchedInside);

  @Override public boolean onTouch(View v, MotionEvent event) {
    if (v == null) {
      return false;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        onTouched(v);
        return true;

      case MotionEvent.ACTION_UP:
        // Event coordinates are relative to the view, so adding left/top moves them into the
        // parent's coordinates used by rect. With no earlier down, the release counts as inside.
        if (rect != null && !rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
          onReleased(v, false);
        } else {
          onReleased(v, true);
        }
        return true;

      case MotionEvent.ACTION_CANCEL:
        onReleased(v, false);
        return true;
    }
    return true;
  }
}
