/*
 * Aggregates what a product detail view reads in one object: the product, its company, comment
 * data, the description, extra images and facilities, each stored by reference as set. Because it
 * is Serializable, an instance can be written out only if every non-null field's runtime type is
 * serializable too; otherwise writeObject throws NotSerializableException.
 */
package com.caldazo.pay.android.controller.trip.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class TripProductDetail implements Serializable {
    /**
     * A fixed version number keeps old serialized forms loadable after compatible changes;
     * altering it makes them fail to load.
     */
    private static final long serialVersionUID = -3974489738930041147L;
    private Product product;
    private CompanyInfo companyInfo;
    private Comment comment;
    private ProductDescription productDescription;
    private ArrayList<TripMoreImage> moreImg;
    private ArrayList<Facility> facilities;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public CompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfo companyInfo) {
        this.companyInfo = companyInfo;
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public ProductDescription getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(ProductDescription productDescription) {
        this.productDescription = productDescription;
    }


    public ArrayList<TripMoreImage> getMoreImg() {
        return moreImg;
    }

    public void setMoreImg(ArrayList<TripMoreImage> moreImg) {
        this.moreImg = moreImg;
    }

    public ArrayList<Facility> getFacilities() {
        return facilities;
    }

    public void setFacilities(ArrayList<Facility> facilities) {
        this.facilities = facilities;
    }
}
