package com.caldazo.pay.android.common.dialog;

import com.caldazo.pay.android.common.PickerView;

/**
 * Receives the picker and the text chosen in it when the user confirms.
 */
public interface IPickerResultHandler {

    /**
     * @param targetObject targetObject
     * @param text text
     */
    void onPickerResult(PickerView targetObject, String text);
}
