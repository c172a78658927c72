package com.Mivinex.neetaiimspreparation.ShowcaseView_Package.target;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public class ViewTarget implements Target {

    private final View mView;


    /**
     * Constructor
     *
     * @param view the View to target
     */
    public ViewTarget(View view) {
        mView = view;
    }

    /**
     * Constructor
     *
     * @param viewId   the ID of the View to target
     * @param activity the Activity the View belongs to
     */
    public ViewTarget(int viewId, Activity activity) {
        // The view must already be in the activity's content.
        mView = activity.findViewById(viewId);
    }

    @Override
    public Point getPoint() {
        int[] location = new int[2];
        mView.getLocationInWindow(location);

        // Centre in window coordinates: location (100, 200) with a 50×40 view gives (125, 220).
        int x = location[0] + mView.getWidth() / 2;
        int y = location[1] + mView.getHeight() / 2;

        return new Point(x, y);
    }

    @Override
    public Rect getBounds() {
        int[] location = new int[2];
        mView.getLocationInWindow(location);
        // Uses the measured size, while getPoint uses the laid-out size.
        return new Rect(location[0], location[1], location[0] + mView.getMeasuredWidth(), location[1] + mView.getMeasuredHeight());
    }
}
