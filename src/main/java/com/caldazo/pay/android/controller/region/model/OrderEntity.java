/*
 * Holds one order as the app receives and shows it: identifiers, amounts, parties, status codes,
 * the confirm, complaint and seller handling trail, product lines and logistics data. Most fields
 * are plain values with a getter and setter that store and return them unchanged. A few derived
 * getters turn stored amounts into display text through FloatFormatUtils. The discount text also
 * depends on the current language id from CommonPreference and a localized string from
 * I18nPreference. Those getters read discount, amountBeforeDiscount, orderAmt and totalPostage at
 * call time, so these must be filled in before display.
 */
package com.caldazo.pay.android.controller.region.model;

import com.caldazo.pay.android.api.resp.customer.MerchantAddress;
import com.caldazo.pay.android.common.format.FloatFormatUtils;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;

import java.io.Serializable;
import java.util.List;

/**
 * Under Java serialization, the non-null value of each non-transient field must itself be
 * serializable, including the list elements and the MerchantAddress, or writing the order throws
 * NotSerializableException.
 */
public class OrderEntity implements Serializable {

	/**
	 * Most fields are public and also have accessors; the setters do no checks, so writing a field
	 * directly or through its setter gives the same state.
	 */
	public String id;
	public String orderNo;
	public String customerId;
	public String customerName;
	public String merchantId;
	/**
	 * Kept as a string, unlike payAmt; getFormatedDiscountAmount parses it to a float, while
	 * getFormatedOrderAmount hands the string itself to the formatter.
	 */
	public String orderAmt;
	public float payAmt;
	public long orderDate;
	/**
	 * orderStatus, payChannel and chargeType are bare int codes with no checks or named values
	 * here.
	 */
	public int orderStatus;
	public int payChannel;
	public long payTime;
	public String toAccount;
	public String fromAccount;
	public String currency;
	public String payCurrency;
	public String toTustomerId;
	public String toCustomerName;
	/**
	 * Stored per order and separate from CommonPreference.getLanguageId(), which is the value
	 * getFormatedDiscount reads.
	 */
	public String languageId;
	/**
	 * A string here, while OrderProductEntity keeps its quantity as an int.
	 */
	public String productQty;
	public String requestParam;
	public String responseParam;
	public String guiji;
	/**
	 * Private and reachable only through getPayType and setPayType, unlike the public fields
	 * around it.
	 */
	private String payType;
	public String payerConformId;
	public String payerConformName;
	public String payerConformDate;
	public String payerComplaintId;
	public String payerComplaintName;
	public String payerComplaintDate;
	public String sellerDoId;
	public String sellerDoName;
	public String sellerDoDate;
	public String sellerDisposeComplaintId;
	public String sellerDisposeComplaintName;
	public String sellerDisposeComplaintDate;
	public String payerConformComplaintId;
	public String payerConformComplaintName;
	public String payerConformComplaintDate;
	public String merchantOrderNo;
	public String merchantName;
	public int securedDays;
	public int chargeType;
	private String amount;
	private String buyerAccount;

    /**
     * Public with no accessors, so callers read it directly; it stays null until assigned.
     */
    public List<ProductOrderEntity> productOrderList;
    /**
     * Read only by getFormatedDiscount. It defaults to 0, so an unset discount shows as "0.0" plus
     * the localized text, or as 100 - 0*10, giving "-100.0%", in the other branch.
     */
    private float discount;
    private String receivedAddressId;
    /**
     * Pre-discount total as a float; shown by getFormatedTotalPrice and used as the base from
     * which getFormatedDiscountAmount subtracts orderAmt.
     */
    private float amountBeforeDiscount;
    private MerchantAddress merchantAddressEntity;
    private String ppoNo;
    /**
     * A string passed as is to the formatter by getFormatedTotalPostage.
     */
    private String totalPostage;
    /**
     * The logistics list, query URL, name and type are plain stored values with no derived
     * getters.
     */
    private List<LogisticsStatus> logisiticsList;
    private String logisticsQueryUrl;
    private String logisticsName;
    private int logisticsType;

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getAmountBeforeDiscount() {
        return amountBeforeDiscount;
    }

    public void setAmountBeforeDiscount(float amountBeforeDiscount) {
        this.amountBeforeDiscount = amountBeforeDiscount;
    }

    public String getGuiji() {
		return guiji;
	}

	public void setGuiji(String guiji) {
		this.guiji = guiji;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getOrderAmt() {
		return orderAmt;
	}

	public void setOrderAmt(String orderAmt) {
		this.orderAmt = orderAmt;
	}

	public long getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(long orderDate) {
		this.orderDate = orderDate;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public long getPayTime() {
		return payTime;
	}

	public void setPayTime(long payTime) {
		this.payTime = payTime;
	}

	public String getToAccount() {
		return toAccount;
	}

	public void setToAccount(String toAccount) {
		this.toAccount = toAccount;
	}

	public String getFromAccount() {
		return fromAccount;
	}

	public void setFromAccount(String fromAccount) {
		this.fromAccount = fromAccount;
	}

	public int getPayChannel() {
		return payChannel;
	}

	public void setPayChannel(int payChannel) {
		this.payChannel = payChannel;
	}

	public String getProductQty() {
		return productQty;
	}

	public void setProductQty(String productQty) {
		this.productQty = productQty;
	}

	public String getRequestParam() {
		return requestParam;
	}

	public void setRequestParam(String requestParam) {
		this.requestParam = requestParam;
	}

	public String getResponseParam() {
		return responseParam;
	}

	public void setResponseParam(String responseParam) {
		this.responseParam = responseParam;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getPayCurrency() {
		return payCurrency;
	}

	public void setPayCurrency(String payCurrency) {
		this.payCurrency = payCurrency;
	}

	public float getPayAmt() {
		return payAmt;
	}

	public void setPayAmt(float payAmt) {
		this.payAmt = payAmt;
	}

	public String getToTustomerId() {
		return toTustomerId;
	}

	public void setToTustomerId(String toTustomerId) {
		this.toTustomerId = toTustomerId;
	}

	public String getToCustomerName() {
		return toCustomerName;
	}

	public void setToCustomerName(String toCustomerName) {
		this.toCustomerName = toCustomerName;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getLanguageId() {
		return languageId;
	}

	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

	public String getSellerDoId() {
		return sellerDoId;
	}

	public void setSellerDoId(String sellerDoId) {
		this.sellerDoId = sellerDoId;
	}

	public String getPayerConformId() {
		return payerConformId;
	}

	public void setPayerConformId(String payerConformId) {
		this.payerConformId = payerConformId;
	}

	public String getPayerComplaintId() {
		return payerComplaintId;
	}

	public void setPayerComplaintId(String payerComplaintId) {
		this.payerComplaintId = payerComplaintId;
	}

	public String getSellerDisposeComplaintId() {
		return sellerDisposeComplaintId;
	}

	public void setSellerDisposeComplaintId(String sellerDisposeComplaintId) {
		this.sellerDisposeComplaintId = sellerDisposeComplaintId;
	}

	public String getPayerConformComplaintId() {
		return payerConformComplaintId;
	}

	public void setPayerConformComplaintId(String payerConformComplaintId) {
		this.payerConformComplaintId = payerConformComplaintId;
	}

	public String getSellerDoName() {
		return sellerDoName;
	}

	public void setSellerDoName(String sellerDoName) {
		this.sellerDoName = sellerDoName;
	}

	public String getPayerConformName() {
		return payerConformName;
	}

	public void setPayerConformName(String payerConformName) {
		this.payerConformName = payerConformName;
	}

	public String getPayerComplaintName() {
		return payerComplaintName;
	}

	public void setPayerComplaintName(String payerComplaintName) {
		this.payerComplaintName = payerComplaintName;
	}

	public String getSellerDisposeComplaintName() {
		return sellerDisposeComplaintName;
	}

	public void setSellerDisposeComplaintName(String sellerDisposeComplaintName) {
		this.sellerDisposeComplaintName = sellerDisposeComplaintName;
	}

	public String getPayerConformComplaintName() {
		return payerConformComplaintName;
	}

	public void setPayerConformComplaintName(String payerConformComplaintName) {
		this.payerConformComplaintName = payerConformComplaintName;
	}

	public String getSellerDoDate() {
		return sellerDoDate;
	}

	public void setSellerDoDate(String sellerDoDate) {
		this.sellerDoDate = sellerDoDate;
	}

	public String getPayerConformDate() {
		return payerConformDate;
	}

	public void setPayerConformDate(String payerConformDate) {
		this.payerConformDate = payerConformDate;
	}

	public String getPayerComplaintDate() {
		return payerComplaintDate;
	}

	public void setPayerComplaintDate(String payerComplaintDate) {
		this.payerComplaintDate = payerComplaintDate;
	}

	public String getSellerDisposeComplaintDate() {
		return sellerDisposeComplaintDate;
	}

	public void setSellerDisposeComplaintDate(String sellerDisposeComplaintDate) {
		this.sellerDisposeComplaintDate = sellerDisposeComplaintDate;
	}

	public String getPayerConformComplaintDate() {
		return payerConformComplaintDate;
	}

	public void setPayerConformComplaintDate(String payerConformComplaintDate) {
		this.payerConformComplaintDate = payerConformComplaintDate;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getMerchantOrderNo() {
		return merchantOrderNo;
	}

	public void setMerchantOrderNo(String merchantOrderNo) {
		this.merchantOrderNo = merchantOrderNo;
	}

	public int getChargeType() {
		return chargeType;
	}

	public void setChargeType(int chargeType) {
		this.chargeType = chargeType;
	}

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getBuyerAccount() {
        return buyerAccount;
    }

    public void setBuyerAccount(String buyerAccount) {
        this.buyerAccount = buyerAccount;
    }


    public String getTotalPostage() {
        return totalPostage;
    }

    public void setTotalPostage(String totalPostage) {
        this.totalPostage = totalPostage;
    }

    /**
     * Formats amountBeforeDiscount rather than orderAmt, so the total price shown is the
     * pre-discount figure; it uses the float overload of formatTwoDecimal.
     */
    public String getFormatedTotalPrice(){
        return FloatFormatUtils.formatTwoDecimal(amountBeforeDiscount);
    }

    /**
     * Uses the String overload with totalPostage exactly as stored, with no parse step here.
     */
    public String getFormatedTotalPostage(){
        return FloatFormatUtils.formatTwoDecimal(totalPostage);
    }

    /**
     * Picks one of two text forms by reading CommonPreference.getLanguageId() on each call, so the
     * result follows that setting rather than this order's languageId.
     */
    public String getFormatedDiscount() {
        if (CommonPreference.getLanguageId() == 1) {
            // With language id 1, it prints the raw float followed by the localized text for key
            // 2487; for example, 8.5 gives "8.5" plus that text, and 8 gives "8.0" through Java's
            // default float conversion.
            return discount + I18nPreference.getText("2487");
        } else {
            // With any other id, it shows the amount off as 100 - discount*10; for example, 8.5
            // gives 100 - 85 = 15.0, shown as "-15.0%". Concatenation prints the float with no
            // rounding step.
            return "-" + (100.000f-discount*10.000f) + "%";
        }

    }

    /**
     * Computes amountBeforeDiscount minus orderAmt parsed by FloatFormatUtils.parseFloat, then
     * formats the result. For example, 100.0 and "85.00" pass 15.0 to the formatter. It is derived
     * from these two amounts only, not from the discount field.
     */
    public String getFormatedDiscountAmount() {

        return FloatFormatUtils.formatTwoDecimal(amountBeforeDiscount - FloatFormatUtils.parseFloat(orderAmt));

    }

    /**
     * Formats the stored orderAmt string directly, with no parse step here.
     */
    public String getFormatedOrderAmount() {
        return FloatFormatUtils.formatTwoDecimal(orderAmt);
    }

    public String getReceivedAddressId() {
        return receivedAddressId;
    }

    public void setReceivedAddressId(String receivedAddressId) {
        this.receivedAddressId = receivedAddressId;
    }

    public MerchantAddress getMerchantAddressEntity() {
        return merchantAddressEntity;
    }

    public void setMerchantAddressEntity(MerchantAddress merchantAddressEntity) {
        this.merchantAddressEntity = merchantAddressEntity;
    }

    public String getPpoNo() {
        return ppoNo;
    }

    public void setPpoNo(String ppoNo) {
        this.ppoNo = ppoNo;
    }

    public int getLogisticsType() {
        return logisticsType;
    }

    public void setLogisticsType(int logisticsType) {
        this.logisticsType = logisticsType;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getLogisticsQueryUrl() {
        return logisticsQueryUrl;
    }

    public void setLogisticsQueryUrl(String logisticsQueryUrl) {
        this.logisticsQueryUrl = logisticsQueryUrl;
    }

    public List<LogisticsStatus> getLogisiticsList() {
        return logisiticsList;
    }

    public void setLogisiticsList(List<LogisticsStatus> logisiticsList) {
        this.logisiticsList = logisiticsList;
    }
}
