/*
 * Distinct integer request codes that let onActivityResult tell launched screens' results apart.
 */
package com.caldazo.pay.android.controller.dynamic;

public interface IRequestCode {

    int REQUEST_CODE_RELASE = 1;
    int REQUEST_CODE_RELASE_VIDEO = 2;
    int REQUEST_CODE_DETAIL = 3;
    int REQUEST_CODE_COMMENT = 4;
    int REQUEST_CODE_LOCATION = 5;

}
