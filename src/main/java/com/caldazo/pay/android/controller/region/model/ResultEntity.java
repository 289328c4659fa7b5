/*
 * Serializable outcome of an operation: a success flag, a status string and display text.
 */
package com.caldazo.pay.android.controller.region.model;

import java.io.Serializable;

public class ResultEntity implements Serializable {

    public boolean operationResult;

    public String operationStatus;

    public String displayInfo;

}
