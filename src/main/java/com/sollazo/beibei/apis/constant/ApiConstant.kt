/*
 * Enum of API constants, each carrying its value as a string.
 */
package com.sollazo.beibei.apis.constant

import android.support.annotation.Keep

@Keep
enum class ApiConstant(val constantValue: String) {

    PAGE_SIZE("10");
}
