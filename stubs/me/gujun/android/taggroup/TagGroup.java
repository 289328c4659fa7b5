// Stand-in for taggroup me.gujun.android.taggroup.TagGroup: a wrapping row of clickable text tags. Reads no attributes.
package me.gujun.android.taggroup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Lays out plain TextView tags in wrapping rows and reports clicks; unlike the library, it has no
 * append mode, so there is no input tag to type into and clicking never checks a tag.
 */
public class TagGroup extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    private OnTagClickListener mOnTagClickListener;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        horizontalSpacing = dp(8);
        verticalSpacing = dp(4);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnTagClickListener(OnTagClickListener l) {
        mOnTagClickListener = l;
    }

    public void setTags(List<String> tagList) {
        setTags(tagList.toArray(new String[0]));
    }

    public void setTags(String... tags) {
        removeAllViews();
        for (final String tag : tags) {
            TextView view = new TextView(getContext());
            view.setText(tag);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            view.setTextColor(Color.parseColor("#49C120"));
            view.setPadding(dp(12), dp(3), dp(12), dp(3));
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(dp(14));
            border.setStroke(dp(1), Color.parseColor("#49C120"));
            border.setColor(Color.WHITE);
            view.setBackground(border);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tag);
                    }
                }
            });
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public String[] getTags() {
        String[] tags = new String[getChildCount()];
        for (int i = 0; i < tags.length; i++) {
            tags[i] = ((TextView) getChildAt(i)).getText().toString();
        }
        return tags;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int width = 0, height = 0, rowWidth = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (rowWidth > 0 && rowWidth + w > available) {
                height += rowHeight + verticalSpacing;
                width = Math.max(width, rowWidth - horizontalSpacing);
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += w + horizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
        height += rowHeight;
        width = Math.max(width, rowWidth - horizontalSpacing);
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
