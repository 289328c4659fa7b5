/*
 * A ViewFlipper that changes page on a horizontal swipe and reports taps on the current page.
 * dispatchTouchEvent follows each gesture. On down it claims the touch from its parent and pauses
 * auto flipping; on move it hands vertical drags back to the parent. On up it picks the previous
 * page, the next page or a tap from the raw horizontal distance, then resumes flipping. showNext
 * and showPrevious set slide animations in matching directions.
 */
package com.caldazo.pay.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ViewFlipper;

import com.caldazo.pay.android.R;

/**
 * 可触摸的TouchViewFlipper
 * 支持左右滑动切换，以及点击当前图片的回调
 */
public class TouchViewFlipper extends ViewFlipper {
    //父控件和子控件不要同时滑动
    private int startX;//记录按下的XY 坐标
    private int startY;
    /**
     * Raw screen X at down, used for the swipe distance on up; startX and startY are view-local
     * and only decide the move direction.
     */
    private float mDownX;
    private int mTouchSlop;

    @Override
    public void showPrevious() {
        if (getChildCount() > 1) {
            // Both directions set their own animation pair on every call, since the other method
            // installs the opposite pair.
            setInAnimation(getContext(), R.anim.inside_translate_back);// 覆盖掉原生的切换效果
            setOutAnimation(getContext(), R.anim.outside_translate_back);// 覆盖掉原生的切换效果
        }
        super.showPrevious();

    }

    @Override
    public void showNext() {
        if (getChildCount() > 1) {

            setInAnimation(getContext(), R.anim.inside_translate);// 覆盖掉原生的切换效果
            setOutAnimation(getContext(), R.anim.outside_translate);// 覆盖掉原生的切换效果
        }
        super.showNext();

    }

    public TouchViewFlipper(Context context) {
        super(context);
        init();
    }

    public TouchViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        //保证控件本身可点击,不然onTouchEvent不会触发
        setClickable(true);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {

            //手指按下
            case MotionEvent.ACTION_DOWN:
                // 通知父控件不要干扰
                getParent().requestDisallowInterceptTouchEvent(true);

                // 记录起始坐标
                startX = (int) event.getX();
                startY = (int) event.getY();
                mDownX = event.getRawX();
                // Auto flipping pauses while a finger is down and restarts on up or cancel.
                if (isAutoStart()){
                    stopFlipping();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //手指移动
                int movedX = (int) event.getX();
                int movedY = (int) event.getY();
                // The offsets from the down point decide who owns the drag. For example, dx 30 and
                // dy 10 keep it here, while dx 5 and dy 20 let the parent intercept and scroll.
                int xOffset = movedX - startX;
                int yOffset = movedY - startY;
                //判断移动方向
                if (Math.abs(xOffset) > Math.abs(yOffset)) {
                    // 水平滑动
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // 垂直滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            // A cancel only resumes flipping; it changes no page and reports no tap.
            case MotionEvent.ACTION_CANCEL:
                if (isAutoStart()){
                    startFlipping();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A positive value means the finger moved right. With a slop of 8, +20 shows the
                // previous page, -20 shows the next one, and +5 counts as a tap.
                float val = event.getRawX() - mDownX;
                if (val > mTouchSlop) {
                    //右滑,启动动画
                    if (getChildCount() <= 1) {
                        //只有一张图，不切换
                        break;
                    }
                    showPrevious();
                    if (isAutoStart()){
                        startFlipping();
                    }
                    break;
                }
                if (val < -mTouchSlop) {
                    //左滑
                    if (getChildCount() <= 1) {
                        //只有一张图，不切换
                        break;
                    }
                    showNext();
                    if (isAutoStart()){
                        startFlipping();
                    }
                    break;
                }
                // The displayed child is found by comparing references, and its index is what the
                // listener receives.
                if (getChildCount() > 0) {
                    //执行内容区域点击
                    for (int i = 0; i < getChildCount(); i++) {
                        if (getChildAt(i) == getCurrentView()){
                            if (mOnItemClickListener != null){
                                mOnItemClickListener.onItemClick(i);
                            }
                            break;
                        }
                    }
                }
                if (isAutoStart()){
                    startFlipping();
                }
                break;
        }
        // The base dispatch still runs for every event, so children and the flipper's own click
        // handling also see the gesture.
        return super.dispatchTouchEvent(event);
    }

    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener{
         void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
