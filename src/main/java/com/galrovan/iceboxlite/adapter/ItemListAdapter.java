/*
 * Base adapter keeping items in a LinkedList; subclasses supply only getView and read each row
 * through getItem.
 */
package com.galrovan.iceboxlite.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.galrovan.iceboxlite.util.Validator;

import java.util.LinkedList;
import java.util.List;

public abstract class ItemListAdapter extends BaseAdapter {

    private Context context;
    private LinkedList items = new LinkedList();

    public ItemListAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        if (!Validator.isNull(this.items))
            this.items.clear();
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * Null for an empty list; on a non-empty list an index outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public Object getItem(int position) {
        return Validator.isNotEmpty(this.items) ? this.items.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Inserts at the front, so the newest single item shows first, while addItems appends at the
     * end.
     */
    public void addItem(Object object) {
        addItemAt(object, 0);
    }

    /**
     * A null object is skipped but the view still refreshes; a position above the size throws.
     */
    public void addItemAt(Object object, int position) {
        if (Validator.isNotNull(object)) {
            this.items.add(position, object);
        }
        notifyDataSetChanged();
    }

    public void addItems(List list) {
        if (Validator.isNotEmpty(list)) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public LinkedList getItems() {
        return this.items;
    }
}
