/*
 * Serializable product summary whose name, price, image and unit are all strings.
 */
package com.caldazo.pay.android.controller.region.model;

import java.io.Serializable;

public class ProductModel implements Serializable{

    public String name;
    public String price;
    public String image;
    public String unit;
}
