/*
 * An empty class with no fields or methods.
 */
package com.caldazo.pay.android.controller.trip.widget;

public class TripFilterItem {
}
