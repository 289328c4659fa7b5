package com.caldazo.pay.android.controller.trip.entity;

/**
 * The entry that the trip home lists share: banners, hot items, and the states, countries,
 * cities, preorders and subjects of the filters. hotType "1" points homehotId at a company,
 * "2" at a preorder.
 */
public class TripMainAdInfo extends Entry {

    private String id;
    private String title;
    private String image;
    private String hotType;
    private String homehotId;
    private String companyCount;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getHotType() {
        return hotType;
    }

    public String getHomehotId() {
        return homehotId;
    }

    public String getCompanyCount() {
        return companyCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
