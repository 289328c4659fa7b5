/*
 * Search result: a total-count string plus the matched members, in a list that starts empty.
 */
package com.caldazo.pay.android.entity.friend;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * SearchMember
 */

public class SearchMember implements Serializable {
    public String toalNo;
    public ArrayList<Member> memberList = new ArrayList<Member>();
}
