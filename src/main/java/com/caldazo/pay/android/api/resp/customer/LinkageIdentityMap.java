/*
 * Pairs one LinkageIdentity object with an integer status in a plain bean.
 */
package com.caldazo.pay.android.api.resp.customer;

public class LinkageIdentityMap {

    private LinkageIdentity linkageIdentity;
    /**
     * Reads as 0 until set, since it is a primitive int.
     */
    private int status;

    public LinkageIdentity getLinkageIdentity() {
        return linkageIdentity;
    }

    public void setLinkageIdentity(LinkageIdentity linkageIdentity) {
        this.linkageIdentity = linkageIdentity;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
