/*
 * A GridView that owns its adapter and an ordered list of items. registerMenuItem appends an item
 * and tells the adapter to redraw. A tap maps the tapped position back to its item and calls that
 * item's own listener with its id. onMeasure sizes the grid so that every row is laid out without
 * scrolling.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of extra actions under the chat input (picture, location, red packet ...): each item
 * an icon and a name, a tap reports the item's id.
 */
public class EaseChatExtendMenu extends GridView {
    /**
     * Grid order is registration order. Duplicate ids are kept, and each one gets its own cell.
     */
    private final List<Item> items = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Item getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The registered id rather than the position, so the id that AdapterView passes
            // matches the item's id.
            return items.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled cell is reused, and both image and name are overwritten below, so no
                // stale content remains.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.ease_chat_menu_item, parent, false);
            }
            Item item = items.get(position);
            ((ImageView) convertView.findViewById(R.id.ease_menu_image)).setImageResource(item.image);
            ((TextView) convertView.findViewById(R.id.ease_menu_name)).setText(item.name);
            return convertView;
        }
    };

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    /**
     * One cell: its label, drawable resource, id and its own tap listener.
     */
    private static class Item {
        final String name;
        final int image;
        final int id;
        final EaseChatExtendMenuItemClickListener listener;

        Item(String name, int image, int id, EaseChatExtendMenuItemClickListener listener) {
            this.name = name;
            this.image = image;
            this.id = id;
            this.listener = listener;
        }
    }

    public EaseChatExtendMenu(Context context) {
        this(context, null);
    }

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always four columns. For example, six items make two rows, with two empty cells in the
        // second.
        setNumColumns(4);
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter maps positions straight to list indexes, so the position finds the
                // tapped item.
                Item item = items.get(position);
                // An item registered without a listener does nothing when tapped.
                if (item.listener != null) {
                    item.listener.onClick(item.id, view);
                }
            }
        });
    }

    public void registerMenuItem(String name, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        items.add(new Item(name, drawableRes, itemId, listener));
        adapter.notifyDataSetChanged();
    }

    /** Every row shows: the grid takes the height of all its items. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold. With AT_MOST, the
        // grid measures the height of all its rows instead of the height it was given.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
