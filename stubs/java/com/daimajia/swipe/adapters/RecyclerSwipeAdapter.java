/*
 * Stand-in for the swipe-row library's RecyclerView adapter base, which no package registry here
 * serves. Subclasses call mItemManger.bindView at the end of onBindViewHolder.
 */
package com.daimajia.swipe.adapters;

import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.SwipeItemManager;
import com.daimajia.swipe.util.Attributes;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public SwipeItemManager mItemManger = new SwipeItemManager(this);

    /**
     * The id of the SwipeLayout inside the row at this position.
     */
    public abstract int getSwipeLayoutResourceId(int position);

    public void setMode(Attributes.Mode mode) {
        mItemManger.setMode(mode);
    }

    public void closeAllItems() {
        mItemManger.closeAllItems();
    }
}
