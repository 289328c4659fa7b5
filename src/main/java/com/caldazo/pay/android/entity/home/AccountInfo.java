/*
 * Monthly account listing with an id, a name and a month, whose itemInfos hold each entry's icon,
 * amount, currency, status and time as strings.
 */
package com.caldazo.pay.android.entity.home;

import java.io.Serializable;
import java.util.List;

public class AccountInfo implements Serializable {
    public String id;
    public String name;
    public String month;
    public List<AccountItemInfo> itemInfos;

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing AccountInfo.
     */
    public class AccountItemInfo implements Serializable {
        public String icon;
        public String name;
        public String price;
        public String currencyType;
        public String today;
        public String id;
        public String status;
        public String time;

    }

}
