/*
 * Base RecyclerView holder that records the position it was last bound to and, on every bind, has
 * the subclass reset its views through clear().
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    private int mCurrentPosition;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Subclasses overriding this should call super first, so the position is stored and clear()
     * runs before new data is shown.
     */
    public void onBind(int position) {
        mCurrentPosition = position;
        clear();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    protected abstract void clear();
}
