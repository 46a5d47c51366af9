/*
 * Turns raw touches on a RecyclerView into item-level tap and long-press callbacks. Every touch
 * event is fed to a GestureDetectorCompat. Its inner listener finds the child view under the
 * gesture's coordinates, looks up that child's ViewHolder and calls the abstract onItemClick or
 * onItemLongClick. Subclasses implement both callbacks, and the instance is registered on the same
 * RecyclerView it was built with.
 */
package com.cytelor.life.home.mvp.ui.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeOnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;

    public HomeOnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new HomeOnRecyclerItemClickListener.GestureListener());
    }

    /**
     * Returning false lets the RecyclerView keep scrolling and dispatching as usual; the detector
     * only watches the event stream.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        this.gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        this.gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowInterceptTouchEvent) {
    }

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);

    public abstract void onItemLongClick(RecyclerView.ViewHolder viewHolder);

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        GestureListener() {
        }

        /**
         * A press that lands between rows or past the last child finds no view, so no callback
         * fires.
         */
        @Override
        public void onLongPress(MotionEvent e) {
            View child = HomeOnRecyclerItemClickListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = HomeOnRecyclerItemClickListener.this.recyclerView.getChildViewHolder(child);
                HomeOnRecyclerItemClickListener.this.onItemLongClick(vh);
            }

        }

        /**
         * Returns true whether or not a row was hit, marking the tap as handled by the detector.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = HomeOnRecyclerItemClickListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = HomeOnRecyclerItemClickListener.this.recyclerView.getChildViewHolder(child);
                HomeOnRecyclerItemClickListener.this.onItemClick(vh);
            }

            return true;
        }
    }
}
