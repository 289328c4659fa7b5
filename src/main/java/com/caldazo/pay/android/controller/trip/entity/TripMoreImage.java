package com.caldazo.pay.android.controller.trip.entity;

/**
 * One picture of a product's or store's gallery, with its caption.
 */
public class TripMoreImage extends Entry {

    private String image;
    private String title;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
