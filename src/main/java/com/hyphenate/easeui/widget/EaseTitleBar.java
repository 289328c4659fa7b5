/*
 * Inflates the title bar layout and exposes its left and right areas and title. Neither area does
 * anything when tapped until the caller sets a listener.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;

/**
 * The chat screens' title bar: a back area on the left, the title, and an area on the right.
 */
public class EaseTitleBar extends RelativeLayout {
    private final View leftLayout;
    private final View rightLayout;
    private final TextView titleView;

    public EaseTitleBar(Context context) {
        this(context, null);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_title_bar, this);
        leftLayout = findViewById(R.id.ease_left_layout);
        rightLayout = findViewById(R.id.ease_right_layout);
        titleView = (TextView) findViewById(R.id.ease_title);
    }

    public void setTitle(String title) {
        // Replaces any title set earlier.
        titleView.setText(title);
    }

    /**
     * Returned so the caller can change the area itself, for example its visibility or children.
     */
    public View getRightLayout() {
        return rightLayout;
    }

    public View getLeftLayout() {
        return leftLayout;
    }

    /**
     * Covers the whole left area, not just its icon.
     */
    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }
}
