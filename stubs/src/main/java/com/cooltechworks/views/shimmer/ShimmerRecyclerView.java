// Stand-in for ShimmerRecyclerView (com.cooltechworks.views.shimmer), which no registry here serves:
// a plain RecyclerView; the shimmer placeholder rows are not drawn.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showShimmerAdapter() {
    }
}
