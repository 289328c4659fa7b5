/*
 * Draws a vertical strip of letters by dividing its height into equal cells, and maps a touch's y
 * position to the cell under it. Once letters exist, dispatchTouchEvent handles every event
 * itself. It reports a letter only when the touched cell changes, and onDraw bolds the chosen
 * cell. Lifting or cancelling clears the choice and hides the dialog. The letter, colour and size
 * setters redraw the view, while the dialog and listener are plain references read at touch time.
 */
package com.caldazo.pay.android.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A column of index letters. Touching or sliding over a letter reports it to the listener and
 * shows it in the text dialog, if one is set, while the finger is down.
 */
public class LetterBarView extends View {
    /**
     * Never null: setLetters turns null into an empty array, which turns off both drawing and
     * touch handling.
     */
    private String[] mLetters = new String[0];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the cell under the finger, or -1 when no finger is down; it stops repeat reports
     * for the same cell.
     */
    private int mChoose = -1;
    private TextView mTextDialog;
    private OnTouchingLetterChangedListener mListener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public LetterBarView(Context context) {
        this(context, null);
    }

    public LetterBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The 12 sp default goes through the sp setter, so it is converted to pixels for this
        // display.
        setTextSize(12);
    }

    public void setLetters(String[] letters) {
        mLetters = letters == null ? new String[0] : letters;
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /**
     * Size in sp.
     */
    public void setTextSize(int sp) {
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setTextDialog(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.length == 0) {
            return;
        }
        // Each letter gets an equal share of the height; for example, 26 letters on a 520 px view
        // give 20 px cells.
        float cell = (float) getHeight() / mLetters.length;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mLetters.length; i++) {
            mPaint.setFakeBoldText(i == mChoose);
            // Centre of cell i, shifted by half the font's top plus bottom so the glyphs sit
            // centred rather than on the baseline; with 20 px cells, cell 2 centres at 50 px.
            float y = cell * i + cell / 2 - (fm.bottom + fm.top) / 2;
            canvas.drawText(mLetters[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mLetters.length == 0) {
            return super.dispatchTouchEvent(event);
        }
        // Example: a touch at y 130 on a 520 px view with 26 letters gives index 6; a y beyond the
        // view's ends can give an index outside 0 to length-1, which the range check below
        // ignores.
        int index = (int) (event.getY() / getHeight() * mLetters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // Every other action, including the down, picks the cell; the listener fires once
                // for each change of cell, not once per move.
                if (index != mChoose && index >= 0 && index < mLetters.length) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(mLetters[index]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(mLetters[index]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Consuming every event keeps the whole gesture here, so the moves and the final up
        // arrive.
        return true;
    }
}
