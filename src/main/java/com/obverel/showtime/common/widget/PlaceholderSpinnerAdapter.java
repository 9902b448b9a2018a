/*
 * Adds one position ahead of the wrapped adapter, so row 0 is an inflated placeholder layout and
 * the wrapped rows start at 1. Calls for a view, item or id at position p above 0 go to the
 * wrapped adapter at p - 1. Count adds one, while emptiness, stable ids and observers pass
 * straight through.
 */
package com.obverel.showtime.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

/**
 * Wraps a spinner adapter so that position 0 is a "nothing selected" row; the wrapped rows follow.
 */
public class PlaceholderSpinnerAdapter implements SpinnerAdapter, ListAdapter {

    private final SpinnerAdapter mAdapter;
    private final int mNothingSelectedLayout;
    private final LayoutInflater mInflater;

    public PlaceholderSpinnerAdapter(SpinnerAdapter adapter, int nothingSelectedLayout, Context context) {
        mAdapter = adapter;
        mNothingSelectedLayout = nothingSelectedLayout;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Inflates a new placeholder on each call without attaching it to the parent; a subclass may
     * override this to supply a different view.
     */
    protected View getNothingSelectedView(ViewGroup parent) {
        return mInflater.inflate(mNothingSelectedLayout, parent, false);
    }

    /**
     * Example: with three wrapped rows, position 2 shows wrapped row 1.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Placeholder views are never recycled into choice rows, nor the other way round.
        return position == 0 ? getNothingSelectedView(parent) : mAdapter.getView(position - 1, null, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Also passes null as convertView, so each drop-down row is built fresh.
        return position == 0 ? getNothingSelectedView(parent) : mAdapter.getDropDownView(position - 1, null, parent);
    }

    @Override
    public int getCount() {
        // An empty wrapped adapter still gives a count of 1, the placeholder alone.
        return mAdapter.getCount() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : mAdapter.getItem(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // The placeholder's id is -1; wrapped ids are returned as they are.
        return position == 0 ? -1 : mAdapter.getItemId(position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Reports a single view type, which both view methods can do because they never reuse
        // convertView.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return mAdapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        // Only the wrapped adapter is checked, so the placeholder row alone does not make this
        // adapter non-empty.
        return mAdapter.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mAdapter.unregisterDataSetObserver(observer);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // False because position 0 is disabled, as isEnabled shows.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // The placeholder cannot be picked from the drop-down.
        return position != 0;
    }
}
