/*
 * Carries one expense record's amount, creation time, currency, id, remark and type, and flattens
 * them into a Parcel and back. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them in that same order.
 */
package com.caldazo.pay.android.api.resp.customer;

import android.os.Parcel;
import android.os.Parcelable;

/** One ledger record; handed to the entry screen as a Parcelable ("expenseBook") to be edited. */
public class ExpenseBookRecord implements Parcelable {
    /**
     * Held as a float, so values are binary approximations rather than exact decimals.
     */
    private float amount;
    private long createDate;
    private String currency;
    private String id;
    private String remark;
    private int type;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ExpenseBookRecord() {
    }

    /**
     * Reads must mirror writeToParcel field by field and type by type; reordering either side
     * shifts every later value.
     */
    protected ExpenseBookRecord(Parcel in) {
        amount = in.readFloat();
        createDate = in.readLong();
        currency = in.readString();
        id = in.readString();
        remark = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(amount);
        dest.writeLong(createDate);
        dest.writeString(currency);
        dest.writeString(id);
        dest.writeString(remark);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable needs this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<ExpenseBookRecord> CREATOR = new Creator<ExpenseBookRecord>() {
        @Override
        public ExpenseBookRecord createFromParcel(Parcel in) {
            return new ExpenseBookRecord(in);
        }

        @Override
        public ExpenseBookRecord[] newArray(int size) {
            return new ExpenseBookRecord[size];
        }
    };
}
