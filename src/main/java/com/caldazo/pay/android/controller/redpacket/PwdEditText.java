/*
 * A numeric text field that paints its own six-box grid in place of its text, with one dot for
 * each character typed. The constructor caps the input at six characters and hides the cursor. A
 * text watcher redraws on each change and hands the text to the listener once it is six long.
 * onMeasure keeps the height at no less than 44dp where the parent allows it, and onDraw splits
 * the width into six equal boxes.
 */
package com.caldazo.pay.android.controller.redpacket;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The six-digit pay password field: six boxes, a dot in each filled one, the digits never shown.
 * When the sixth digit is typed the listener gets the whole password.
 */
public class PwdEditText extends EditText {

    public interface OnInputFinishListener {
        void onInputFinish(String password);
    }

    /**
     * The same value feeds the length filter and the box count in onDraw, so the number of boxes
     * always matches the number of characters allowed.
     */
    private static final int PWD_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnInputFinishListener onInputFinishListener;

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Input past six characters is dropped here, so afterTextChanged never sees a length above
        // six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.BLACK);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // onDraw reads the text length for its dots, so each change redraws the field.
                invalidate();
                // This fires each time the text reaches six, including after the last digit is
                // deleted and typed again. A listener set after that point is not told about text
                // that is already complete.
                if (s.length() == PWD_LENGTH && onInputFinishListener != null) {
                    onInputFinishListener.onInputFinish(s.toString());
                }
            }
        });
    }

    public void setOnInputFinishListener(OnInputFinishListener listener) {
        this.onInputFinishListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float density = getResources().getDisplayMetrics().density;
        // At a density of 2.0 this is 88 px. resolveSize then keeps it within an exact or at-most
        // size that the parent gives.
        int minHeight = (int) (44 * density);
        if (getMeasuredHeight() < minHeight) {
            setMeasuredDimension(getMeasuredWidth(), resolveSize(minHeight, heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn in place of the text, so the digits never show.
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(Color.WHITE);
        // The box width is a float, so the boxes fill the whole width. A 300 px view gives 50 px
        // boxes, with dividers at 50, 100 and so on up to 250.
        float box = width / (float) PWD_LENGTH;
        // The rectangle is inset by one pixel so the 2 px stroke is not clipped at the view's
        // edges.
        canvas.drawRect(1, 1, width - 1, height - 1, borderPaint);
        for (int i = 1; i < PWD_LENGTH; i++) {
            canvas.drawLine(box * i, 0, box * i, height, borderPaint);
        }
        int filled = getText() == null ? 0 : getText().length();
        // The radius is an eighth of the box's shorter side. 50 px boxes in an 88 px tall view
        // give dots of 6.25 px.
        float radius = Math.min(box, height) / 8f;
        for (int i = 0; i < filled; i++) {
            // Each dot is centred in its own box. With 50 px boxes, the third dot (i = 2) sits at
            // x = 125.
            canvas.drawCircle(box * i + box / 2f, height / 2f, radius, dotPaint);
        }
    }
}
