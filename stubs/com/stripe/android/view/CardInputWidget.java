// Stand-in for the Stripe Android SDK's CardInputWidget (com.stripe.android.view): three fields for
// the card number, expiry (MM/YY) and CVC; getCard gives the card when all three are valid.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;

import java.util.Calendar;

public class CardInputWidget extends LinearLayout {
    private final EditText mNumber;
    private final EditText mExpiry;
    private final EditText mCvc;

    public CardInputWidget(Context context) {
        this(context, null);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Plain EditText fields in this stub, without the card brand icon or the number spacing
        // that Stripe's widget shows.
        mNumber = field(context, "1234 1234 1234 1234", 3f);
        mExpiry = field(context, "MM/YY", 1f);
        mCvc = field(context, "CVC", 1f);
    }

    private EditText field(Context context, String hint, float weight) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return editText;
    }

    /** The card typed in, or null when the number, expiry or CVC is not valid. */
    public Card getCard() {
        String number = mNumber.getText().toString().replaceAll("[\\s-]", "");
        String cvc = mCvc.getText().toString().trim();
        String[] expiry = mExpiry.getText().toString().trim().split("/");
        // Any 3 or 4 digit CVC passes here whatever the card brand, unlike Stripe's widget, which
        // checks the CVC length against the brand.
        if (!number.matches("\\d{12,19}") || !luhn(number) || !cvc.matches("\\d{3,4}")
                || expiry.length != 2 || !expiry[0].matches("\\d{1,2}") || !expiry[1].matches("\\d{2}|\\d{4}")) {
            return null;
        }
        int month = Integer.parseInt(expiry[0]);
        int year = Integer.parseInt(expiry[1]);
        if (year < 100) {
            year += 2000;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        if (month < 1 || month > 12 || year < thisYear || (year == thisYear && month < thisMonth)) {
            return null;
        }
        return new Card(number, month, year, cvc);
    }

    private static boolean luhn(String number) {
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
