/*
 * Stand-in for the swipe-row library's item manager, which no package registry here serves.
 * It keeps which adapter positions are open, so recycled rows show their own state.
 */
package com.daimajia.swipe;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.util.Attributes;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class SwipeItemManager {

    private final RecyclerSwipeAdapter adapter;
    private final Set<Integer> openPositions = new HashSet<>();
    private final Set<SwipeLayout> shownLayouts = new HashSet<>();
    private Attributes.Mode mode = Attributes.Mode.Multiple;

    public SwipeItemManager(RecyclerSwipeAdapter adapter) {
        this.adapter = adapter;
    }

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        closeAllItems();
    }

    /**
     * Applies this position's open or closed state to the row view bound to it.
     */
    public void bindView(View itemView, final int position) {
        SwipeLayout swipeLayout = itemView.findViewById(adapter.getSwipeLayoutResourceId(position));
        shownLayouts.add(swipeLayout);
        swipeLayout.setSwipeListener(null);
        if (openPositions.contains(position)) {
            swipeLayout.open();
        } else {
            swipeLayout.close();
        }
        swipeLayout.setSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                if (mode == Attributes.Mode.Single) {
                    openPositions.clear();
                    for (SwipeLayout other : shownLayouts) {
                        if (other != layout) closeQuietly(other);
                    }
                }
                openPositions.add(position);
            }

            @Override
            public void onClose(SwipeLayout layout) {
                openPositions.remove(position);
            }
        });
    }

    public void closeAllItems() {
        openPositions.clear();
        for (SwipeLayout layout : shownLayouts) {
            closeQuietly(layout);
        }
    }

    private void closeQuietly(SwipeLayout layout) {
        if (layout.isOpen()) {
            layout.close();
        }
    }
}
