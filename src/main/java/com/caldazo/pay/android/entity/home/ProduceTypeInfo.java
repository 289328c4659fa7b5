/*
 * Serializable dictionary entry for product types, with id, parent id, name, value, remark and
 * delete flag as strings. dictCode starts as "product" in each new instance, while every other
 * field starts null. toString prints all eight fields.
 */
package com.caldazo.pay.android.entity.home;

import java.io.Serializable;

public class ProduceTypeInfo implements Serializable {

    public String customerId;
    public String dictCode = "product";
    public String id;
    public String dictName;
    public String dictValue;
    public String parentId;
    public String remark;
    public String deleteFlag;

    @Override
    public String toString() {
        return "ProduceTypeInfo{" +
                "customerId='" + customerId + '\'' +
                ", dictCode='" + dictCode + '\'' +
                ", id='" + id + '\'' +
                ", dictName='" + dictName + '\'' +
                ", dictValue='" + dictValue + '\'' +
                ", parentId='" + parentId + '\'' +
                ", remark='" + remark + '\'' +
                ", deleteFlag='" + deleteFlag + '\'' +
                '}';
    }
}
