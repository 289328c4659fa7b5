package com.caldazo.pay.android.controller.trip.entity;

import java.io.Serializable;

/**
 * One comment of a trip product's comment list.
 */
public class TripCommentList implements Serializable {
}
