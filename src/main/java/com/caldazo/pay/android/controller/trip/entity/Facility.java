package com.caldazo.pay.android.controller.trip.entity;

import java.io.Serializable;

/**
 * One facility of a hotel product.
 */
public class Facility implements Serializable {
}
