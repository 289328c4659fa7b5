/*
 * Models one withdrawal order as a serializable bean of bank, amount, fee, deadline, complaint and
 * grabber fields, mostly kept as strings. Besides the accessors, it turns the numeric strings into
 * two-decimal text and formats the deadline and complaint timestamps. It also masks the name and
 * bank account through DateUtils unless the order has a grabber or belongs to the logged-in
 * customer. Two display strings, the remark line and the currency-plus-amount line, are built
 * lazily and cached in StringBuilder fields, so they reflect the field values at their first
 * successful build.
 */
package com.caldazo.pay.android.entity.order;

import android.text.TextUtils;

import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.utils.DateUtils;

import java.io.Serializable;
import java.text.DecimalFormat;

public class GrapOrder implements Serializable {
    /**
     * Fixed so serialized instances stay readable across builds of this class; change it only when
     * the serialized form is meant to become incompatible.
     */
    private static final long serialVersionUID = -7495800365381319823L;
    private String id;//订单号
    private String customerId;
    private String name;//提现人姓名
    private String bankAccount;//账号
    private String bank;//银行名称
    private String bankNation;//银行国家
    private String city;//城市
    private String withDrawAmt;//提现金额
    private String feePecent;//手续费百分比
    private String feeAmt;//提现手续费
    private long deadLine;//截至时间
    private String message;//留言
    private String currency;//货币类型
    private String withdrawOrder;//火单id
    private int withDrawStatus;//火单状态
    private String remark;//备注
    private String grapName;//抢单人
    /**
     * Starts at -1, so an order whose status was never set reads as -1 rather than 0.
     */
    private int status = -1;
    private String complaintReason;//投诉原因
    private long complaintDate;//投诉日期
    private String imageEvidence;//图片证据
    private String process;//投诉处理结果
    private String account;
    private String countryId;//国家
    private String swiftCode;
    private String grabCustomerId;

    private String nickname;
    private String avatar;

    private long createDate;
    private long updateDate;

    /**
     * Lazily built display caches for getCstRemark and getCstMoney; they stay null until first
     * use.
     */
    private StringBuilder cstRemark;
    private StringBuilder cstMoney;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankNation() {
        return bankNation;
    }

    public void setBankNation(String bankNation) {
        this.bankNation = bankNation;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWithDrawAmt() {
        return withDrawAmt;
    }

    public void setWithDrawAmt(String withDrawAmt) {
        this.withDrawAmt = withDrawAmt;
    }

    public String getFeePecent() {
        return feePecent;
    }

    public void setFeePecent(String feePecent) {
        this.feePecent = feePecent;
    }

    public String getFeeAmt() {
        return feeAmt;
    }

    public void setFeeAmt(String feeAmt) {
        this.feeAmt = feeAmt;
    }

    public long getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(long deadLine) {
        this.deadLine = deadLine;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getWithdrawOrder() {
        return withdrawOrder;
    }

    public void setWithdrawOrder(String withdrawOrder) {
        this.withdrawOrder = withdrawOrder;
    }

    public int getWithDrawStatus() {
        return withDrawStatus;
    }

    public void setWithDrawStatus(int withDrawStatus) {
        this.withDrawStatus = withDrawStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGrapName() {
        return grapName;
    }

    public void setGrapName(String grapName) {
        this.grapName = grapName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getComplaintReason() {
        return complaintReason;
    }

    public void setComplaintReason(String complaintReason) {
        this.complaintReason = complaintReason;
    }

    public long getComplaintDate() {
        return complaintDate;
    }

    public void setComplaintDate(long complaintDate) {
        this.complaintDate = complaintDate;
    }

    public String getImageEvidence() {
        return imageEvidence;
    }

    public void setImageEvidence(String imageEvidence) {
        this.imageEvidence = imageEvidence;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }


    public String getGrabCustomerId() {
        return grabCustomerId;
    }

    public void setGrabCustomerId(String grabCustomerId) {
        this.grabCustomerId = grabCustomerId;
    }

    /**
     * Parses withDrawAmt as a float and prints it with two decimals; null or unparsable text is
     * swallowed and yields "0.00", while "12.5" gives "12.50".
     */
    public String getAmountFormat() {
        float amount = 0;
        try {
            amount = Float.valueOf(withDrawAmt);
        } catch (Exception e) {
            // ignore exception
        }
        return String.format("%.2f", amount);
    }

    /**
     * Same parse-and-format rule as getAmountFormat, applied to feeAmt.
     */
    public String getFeeFormat() {
        float fee = 0;
        try {
            fee = Float.valueOf(feeAmt);
        } catch (Exception e) {
            // ignore exception
        }
        return String.format("%.2f", fee);
    }

    /**
     * Same rule for feePecent; the value is printed as stored, without scaling, so "1.5" gives
     * "1.50".
     */
    public String getFeePercentFormat() {
        float feePecentage = 0;
        try {
            feePecentage = Float.valueOf(feePecent);
        } catch (Exception e) {
            // ignore exception
        }
        return String.format("%.2f", feePecentage);
    }


    /**
     * 魔改名字
     */
    public String finalName(){
        // With no grabber id, the raw name is shown only when the logged-in customer id equals
        // this order's customerId; anyone else gets the DateUtils.replaceName result. Once a
        // grabber id is present, the raw name is always returned.
        if(TextUtils.isEmpty(grabCustomerId)){
            if(LoginPreference.getCustomerId().equals(customerId)){
                return name;
            }else {
                return DateUtils.replaceName(name);
            }
        }else {
            return name;
        }
    }

    /**
     * 魔改账户
     */
    public String finalBankAccount(){
        // Same three-way choice as finalName, using DateUtils.replaceAccount for other customers.
        if(TextUtils.isEmpty(grabCustomerId)){
            if(LoginPreference.getCustomerId().equals(customerId)){
                return bankAccount;
            }else {
                return DateUtils.replaceAccount(bankAccount);
            }
        }else {
            return bankAccount;
        }
    }

    /**
     * Formats deadLine, not createDate, with the full date-and-time pattern.
     */
    public  String getCstTime() {
        return DateUtils.formatDate(deadLine, "yyyy-MM-dd HH:mm:ss");
    }

    public CharSequence getCstRemark() {

        // A null or empty builder means it is not yet built, so the text is built now; otherwise
        // the cached builder is returned unchanged even if message has since been set again.
        if(!TextUtils.isEmpty(cstRemark)){
            return cstRemark;
        }

        cstRemark=new StringBuilder();
        // The label comes from I18nPreference key "1191" followed by a colon and space; a null or
        // empty message leaves just the label.
        cstRemark.append(I18nPreference.getText("1191")+": ");
        cstRemark.append(TextUtils.isEmpty(message)?"":message);

        return cstRemark;
    }

    public CharSequence getCstMoney() {

        // If both currency and withDrawAmt are empty the builder stays empty, and the next call
        // builds it again.
        if(!TextUtils.isEmpty(cstMoney)){
            return cstMoney;
        }

        cstMoney=new StringBuilder();

        if (!TextUtils.isEmpty(currency)) {
            cstMoney.append(currency);
        }
        if (!TextUtils.isEmpty(withDrawAmt)) {
            // Pattern "0.00" keeps two decimals; e.g. currency "USD" and amount "12.5" give "USD
            // 12.50", and without a currency the text starts with the space.
            DecimalFormat dfs = new DecimalFormat("0.00");
            cstMoney.append(" " + dfs.format(Float.parseFloat(withDrawAmt)));
        }
        return cstMoney;
    }

    /**
     * Any exception from DateUtils.formatDate becomes an empty string instead of reaching the
     * caller.
     */
    public String complainDateFormat() {
        try {
            return DateUtils.formatDate(complaintDate, "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            return "";
        }
    }
}
