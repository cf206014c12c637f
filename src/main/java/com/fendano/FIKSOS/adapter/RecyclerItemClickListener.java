package com.fendano.FIKSOS.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps and long presses on the items of a RecyclerView with the item's view and adapter position.
 * Taps and long presses are recognised from the touches the RecyclerView receives; clicks that come without a
 * touch (keyboard, accessibility) reach the same listener through click listeners set on the attached items.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;
    private boolean mLongPressHandled = false;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    mLongPressHandled = notifyLongClick(recyclerView, child);
                }
            }
        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyClick(recyclerView, v);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnClickListener(null);
            }
        });
    }

    private boolean notifyClick(RecyclerView recyclerView, View child) {
        int position = recyclerView.getChildAdapterPosition(child);
        if (mListener == null || position == RecyclerView.NO_POSITION) {
            return false;
        }
        mListener.onItemClick(child, position);
        return true;
    }

    private boolean notifyLongClick(RecyclerView recyclerView, View child) {
        int position = recyclerView.getChildAdapterPosition(child);
        if (mListener == null || position == RecyclerView.NO_POSITION) {
            return false;
        }
        mListener.onLongItemClick(child, position);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
        boolean tapped = mGestureDetector.onTouchEvent(e);
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // a tap is taken here (the item then gets a cancel), so the item's own click listener does not report it again
        if (tapped && child != null) {
            return notifyClick(recyclerView, child);
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // the end of a reported long press is taken too, for the same reason
            boolean consumed = mLongPressHandled;
            mLongPressHandled = false;
            return consumed;
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
