/*
 * Pairs a list of AppStoreEntity with a list of ADEntity behind plain getters and setters; each
 * list stays null until its setter is called.
 */
package com.caldazo.pay.android.entity.adv;

import java.util.List;

public class StoreList {

    private List<AppStoreEntity> appList;
    private List<ADEntity> adList;

    public List<AppStoreEntity> getAppList() {
        return appList;
    }

    public void setAppList(List<AppStoreEntity> appList) {
        this.appList = appList;
    }

    public List<ADEntity> getAdList() {
        return adList;
    }

    public void setAdList(List<ADEntity> adList) {
        this.adList = adList;
    }
}
