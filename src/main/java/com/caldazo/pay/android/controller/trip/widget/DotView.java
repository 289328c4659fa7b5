/*
 * Draws a horizontal page indicator, as circles or as thin bars, with one highlighted dot that
 * slides between slots as a pager reports scroll progress. Setters and onPageScrolled change
 * count, spacing, size or current index and then call flushPosition, which caches centred
 * coordinates once the view has a size. onDraw paints only from that cache. Before the first
 * layout flushPosition returns early and leaves _x at -1, so onDraw lays out on its first pass.
 */
package com.caldazo.pay.android.controller.trip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.trip.inerface.DotViewPageChangeListener;
import com.hyphenate.util.DensityUtil;

/**
 * 指示器
 */
public class DotView extends View implements DotViewPageChangeListener {
    /**
     * These hold colour resource IDs, not colour values. drawcircle resolves them through
     * getResources().getColor on every draw, so setDotColor must be given resource IDs.
     */
    private int dot_select_color = R.color.mt_dot_select_color;
    private int dot_normal_color = R.color.mt_dot_normal_color;
    private boolean isCircle = false;
    private final int DEAULE_OFFSET = 20; //默认的间隔
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG); //画笔
    /**
     * _x and _y are the row's starting x and top y, and _sel_x is where the highlight rests. While
     * _x is -1, flushPosition has not yet laid out with a real size.
     */
    private float _x = -1, _y = 0, _sel_x = 0;
    private int orientation = 0; //滑动方向
    private float _bottom;
    private float _right;
    private final float _min_e = 0.3f, _max_e = 0.7f; //判定滑动方向的阈值

    private int _count = 0; //count
    private int _current = 0; // current
    private int _offset = 0; //间隔
    /**
     * The latest pager offset, from 0 to 1. Multiplied by the slot pitch and by orientation (1, -1
     * or 0), it gives how far the highlight slides.
     */
    private float positionOffset;

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    public DotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotView(Context context) {
        this(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.dot_view);
        try {
            // Attribute index 0 gives the dot count and index 2 the spacing, which defaults to 20
            // px. size and mHeight start at 25 dp and 3 dp.
            _count = typedArray.getInt(0, 0);
            _offset = (int) typedArray.getDimension(2, DEAULE_OFFSET);
            size = DensityUtil.dip2px(context, 25);
            mHeight = DensityUtil.dip2px(context, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }

        typedArray.recycle();

        _current = 0;
        flushPosition();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (_count <= 0)
            return;

        if (_x < 0) {
            flushPosition();
        }
        if (isCircle){
            drawcircle(canvas);
        }else {
            drawrect(canvas);
        }

    }

    private void drawcircle(Canvas canvas) {
        float x = _x;
        // The pitch is dot width plus spacing. Each circle is centred at x, and the loop leaves x
        // on the last dot, which bounds the highlight.
        int offset = (size + _offset);
        paint.setColor(getResources().getColor(dot_normal_color));
        for (int i = _count - 1; i >= 0; i--) {
            canvas.drawCircle(x, _y, size / 2, paint);
            if (i > 0) {  //最右的一个不执行
                x += offset;
            }
        }

        paint.setColor(getResources().getColor(dot_select_color));
        // Example: with size 20 and spacing 20 the pitch is 40. At _sel_x 140, offset 0.5 and
        // orientation 1, select_x is 160, then clamped between the first and last dot.
        float sel_move = positionOffset * offset * orientation;

        float select_x;
        if ((select_x = _sel_x + sel_move) < _x) {
            select_x = _x;
        }
        if (select_x > x) {
            select_x = x;
        }
        canvas.drawCircle(select_x, _y, size / 2, paint);

    }

    private void drawrect(Canvas canvas) {
        float x = _x;
        int offset = (size + _offset);
        // Clips to the row bounds computed by flushPosition, so no bar draws outside the row.
        canvas.clipRect(_x, _y, _right, _bottom);
        paint.setColor(getResources().getColor(R.color.white_alpha_70));

        for (int i = _count - 1; i >= 0; i--) {
            canvas.drawRect(x, _y, x + size, _bottom, paint);
            if (i > 0) {  //最右的一个不执行
                x += offset;
            }
        }


        paint.setColor(getResources().getColor(R.color.mt_dot_select_color));
        float sel_move = positionOffset * offset * orientation;
        float select_x;
        if ((select_x = _sel_x + sel_move) < _x) {
            select_x = _x;
        }
        if (select_x > x) {
            select_x = x;
        }
        canvas.drawRect(select_x, _y, select_x + size, _bottom, paint);

    }

    private int size = 0;
    private int mHeight = 0;

    private void flushPosition() {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0)
            return;

        // When the row plus 100 px of margin does not fit, each dot shrinks to share the rest.
        // Example: width 600, 5 dots, spacing 20 and size 100 give 700 >= 600, so size becomes
        // 500/5 - 20 = 80. The shrunk size is kept for later calls.
        if (_count > 0 && (size + _offset) * _count + 100 >= width){
            size=(width - 100)/_count-_offset;
        }

        // The row has one gap fewer than it has dots. With size 80 that is 5*100 - 20 = 480,
        // centred at _x = (600 - 480)/2 = 60.
        width = (size + _offset) * _count - _offset;
        _x = (getWidth() - width) / 2;
        _y = (getHeight() - mHeight) / 2;
        _sel_x = _x + _current * (size + _offset);

        _right = _x + width;
        _bottom = _y + mHeight;
    }

    public void setCount(int count) {
        this._count = count;
        flushPosition();
    }

    public int getCount() {
        return _count;
    }


    public void setDotOffset(int offset) {
        _offset = offset;
        flushPosition();
    }

    public void setSize(int size){
        this.size = size;
        flushPosition();
    }

    public void setCurrentItem(final int item) {
        this._current = item;
        if (_current < 0) {
            _current = 0;
        } else if (_current > _count - 1) {
            _current = _count - 1;
        }
        flushPosition();
    }

    /**
     * Circle style uses a fixed 20 px diameter. Bar style restores the 25 dp width and 3 dp
     * height.
     */
    public void setIsCircle(boolean isCircle) {
        this.isCircle = isCircle;
        if (isCircle){
            size = 20;
        }else{
            size = DensityUtil.dip2px(getContext(), 25);
            mHeight = DensityUtil.dip2px(getContext(), 3);
        }
        flushPosition();
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // orientation is assigned only here and cleared when the pager comes to rest (offset 0),
        // so each swipe decides its own direction.
        if (orientation == 0) {
            // The first sample outside the middle band fixes the direction: below 0.3 gives 1,
            // above 0.7 gives -1. A sample in between leaves the direction undecided for the next
            // call.
            if (offset < _min_e) {    //向右滑动
                orientation = 1;
            } else if (offset > _max_e) {   //向左
                orientation = -1;
            }
        }
        positionOffset = offset;
        if (offset == 0) {
            orientation = 0;
        }
        // Keeps the highlight from sliding past the first dot when moving -1, or past the last dot
        // when moving 1.
        if (_current == 0 && orientation == -1) {
            positionOffset = 0;
        } else if (_current == _count - 1 && orientation == 1) {
            positionOffset = 0;
        }

        // A new page index from the pager becomes the current one, and flushPosition moves _sel_x
        // to it.
        if (_current != position) {
            _current = position;
            flushPosition();
        }
        // postInvalidate is used instead of invalidate, so the redraw request is also valid off
        // the UI thread.
        postInvalidate();
    }


    /**
     * The indicator follows only onPageScrolled and ignores the selection and state callbacks.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 设置指示器的颜色
     * @param note_select_color 选中的样式
     * @param note_normal_color 未选中的样式
     */
    public void setDotColor(int note_select_color, int note_normal_color) {
        // Only drawcircle reads these fields, and only on the redraw requested here. The bar style
        // uses fixed colours.
        this.dot_normal_color = note_normal_color;
        this.dot_select_color = note_select_color;
        invalidate();

    }

}
