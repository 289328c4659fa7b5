/*
 * Bundles three independent lists of live entries, members and products. Each setter stores the
 * given list reference as is, and each getter returns null until its setter has run.
 */
package com.caldazo.pay.android.api.resp.search;

import com.caldazo.pay.android.api.resp.live.LiveMsg;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.entity.home.ProduceInfo;

import java.util.List;

public class SearchResult {
    /**
     * The fields are package-private, so code in the same package can read or replace them without
     * the accessors.
     */
    List<LiveMsg> searchLiveList;
    List<Member> memberList;
    List<ProduceInfo> searchMerchantList;

    public List<LiveMsg> getSearchLiveList() {
        return searchLiveList;
    }

    public void setSearchLiveList(List<LiveMsg> searchLiveList) {
        this.searchLiveList = searchLiveList;
    }

    public List<Member> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<Member> memberList) {
        this.memberList = memberList;
    }

    public List<ProduceInfo> getSearchMerchantList() {
        return searchMerchantList;
    }

    public void setSearchMerchantList(List<ProduceInfo> searchMerchantList) {
        this.searchMerchantList = searchMerchantList;
    }
}
