/*
 * Holds the string constants that a client uses to name its server calls and to address them over
 * HTTP. The REQUEST_ fields are short keys, and many of them equal the last path segment of a
 * matching URL_ field, such as "cancelOrder" and URL_CANCEL_ORDER. Every URL_ field is built by
 * appending a path to HOST_NAME. HOST_NAME reads a JVM system property once, when the interface is
 * first initialized, so that property has to be set before any URL_ field is touched. Several
 * keys, and several paths, share a single value, so code that uses them cannot tell those apart by
 * value alone.
 */
package com.caldazo.pay.android.service;

/**
 * Every field here is implicitly public, static and final. The REQUEST_ fields are compile-time
 * constants, so the compiler copies their values into each class that reads them, and a changed
 * value takes effect only in classes recompiled against it. The URL_ fields depend on a method
 * call through HOST_NAME, so they are not compile-time constants and are read from this interface
 * at run time.
 */
public interface IServiceRequestType {

	/**
	 * 请求的项名
	 */
	String REQUEST_BALANCE = "balance";// 查询余额

	String REQUEST_SELECT_BALANCE = "selectBalance";

	String REQUEST_DO_TRANSFER = "doTransfer";// 向对方付款

	String REQUEST_PRODUCT_PAY = "productPayment";// 商品支付状态

	String REQUEST_ADD_MERCHANT = "addMerchant";

	String REQUEST_SEARCH_PRODUCT = "searchProduct";

	String REQUEST_SEARCH_PRODUCT_DISTANCE = "searchProductDistance";

	String REQUEST_SAVE_MERCHANT_COMMENT = "saveMerchantComment";

	String REQUEST_SAVE_ORDER_COMPLAINT = "saveOrderComplaint";// 订单投诉

	String REQUEST_ORDER_COMPLAINT_STATUS_UPDATE = "orderComplaintStatusUpdate";

	String REQUEST_SELECT_MY_SELLER_ORDER = "selectSellerOrder";// 我卖出的订单列表

	String REQUEST_SELECT_MY_ORDER = "selectOrder";// 我买入的订单列表

	String REQUEST_UPLOAD_FILE = "uploadImage";// 上传图片

	String REQUEST_SAVE_PRODUCT_COMMENT_GRATUITY = "saveMerchantCommentGratuity";// 商品打赏

	String REQUEST_INSERT_PRAISE = "insertPraise";// 添加点赞

	String REQUEST_CANCEL_PRAISE = "updateCancelStatus";// 取消点赞

	String REQUEST_COMMENT_REPLY = "saveMerchantCommentReply";// 评论回复

	String REQUEST_SAVE_PRODUCT_COMMENT_REPLY = "saveProductCommentReply";// 添加商品评论回复

	String REQUEST_SELECT_PRODUCT_COMMENT = "selectProductComment";// 商品评评论

	String REQUEST_COMMENTLIST = "selectMerchantCommentListByMchId";// 商品评论列表

	/**
	 * This value matches the last segment of two addresses: URL_COMMENT_REPLY_LIST under
	 * "/merchantCommentReply" and URL_SELECT_REPLY_LIST under "/productCommentReply".
	 * REQUEST_SELECT_REPLY_LIST holds the shorter "selectReplyList", which matches neither.
	 */
	String REQUEST_COMMENT_REPLY_LIST = "selectReplyListByCommentId";// 点击评论->选择回复列表

	String REQUEST_SELECT_REPLY_LIST = "selectReplyList";// 点击评论->选择回复列表

	String REQUEST_SELECT_PRAISE_COUNT = "selectPraiseCount";// 根据评论id查询获得的点赞数量

	String REQUEST_SELECT_PRAISE_LIST = "selectPraiseList";// 根据条件查询点赞列表

	String REQUEST_SELECT_PRODUCT_COMMENTLIST = "selectProductCommentListByProductId";// 商品评论列表

	String REQUEST_SELECT_PRODUCE_TYPE = "selectProduceType";// 商品类型

	String REQUEST_UPDATE_MERCHANT = "updateMerchant";// 商品更新

	String REQUEST_DELETE_MERCHANT = "deleteMerchant";// 商品删除

	String REQUEST_COLLECT = "collect";// 商品收藏

	String REQUEST_GET_MY_COLLECTIONS = "getMyCollections";// 我的收藏

	String REQUEST_ALIMOBILEPAY = "aliMobilePay";// 支付宝下单

	/**
	 * This is the only value here that begins with an upper-case letter. String equality and
	 * switch labels are case-sensitive, so "getWXData" would not match it.
	 */
	String REQUEST_WXTEST_PAY = "GetWXData";

	String REQUEST_SELECT_ORDER_COMPLAINT_TO_ME = "selectOrderComplaintToMe";// 投诉我的订单列表（我是被投诉者）

	String REQUEST_SELECT_MY_ORDER_COMPLAINT = "selectOrderComplaint";// 我发起的投诉（我是投诉者）

	String REQUEST_SELECT_GUARANTEE_DAYS = "selectGuaranteeDays";// 保障天数

	String REQUEST_DELETE_FILE = "deleteImage";// 删除图片

	/**
	 * The last segment "confirmOrder" ends two addresses: URL_CONFIRM_ORDER under "/grabOrder" and
	 * URL_PAYMENT_CONFIRM_ORDER under "/payment". The payment flow has its own key,
	 * REQUEST_PAYMENT_CONFIRM_ORDER, whose value is "paymentConfirmOrder".
	 */
	String REQUEST_CONFIRM_ORDER = "confirmOrder";// 确认订单

	String REQUEST_EXCHANGE_CURRENCY = "exchangeCurrency";// 兑换货币

	String REQUEST_CONFIRM_EXCHANGE_CURRENCY = "confirmExchangeCurrency";// 兑换货币确定

	String REQUEST_WITHDRAW_CHECK = "withdrawCheck";

	String REQUEST_WITHDRAW_CHECK_CANCEL = "withdrawCheckCancel";

	String REQUEST_SAVE_GRAB_CHECK = "saveGrabCheck";

	String REQUEST_SAVE_GRAP_ORDER = "saveGrabOrder";// 生成抢单

	String REQUEST_SELECT_GRABORDERBY_CUSTOMERID = "selectGrabOrderByCustomerId";// 我已抢的单

	String REQUEST_UPDATE_GRAB_CHECK = "updateGrabCheck";// 更新我抢的单（撤销抢单或者付款）

	String REQUEST_SEARCH_GRAB_CHECK = "searchGrabCheck";// 查询交易明细

	String REQUEST_CONFIRM_RECEIVABLES = "confirmReceivables";// 确认收款

	String REQUEST_COMPLAINT_WITHDRAW = "complaintWithdraw";// 投诉抢单

	String REQUEST_GETCOMPLAINT_WITHDRAW = "getcomplaintWithdraw";// 查询投诉发起

	String REQUEST_CANCEL_COMPLAINT_WITHDRAW = "cancelComplaintWithdraw";// 撤销投诉抢单

	String REQUEST_GET_WITHDRAW = "getWithdraw";// 查询订单投诉

	String REQUEST_SAVE_ORDER = "saveOrder";// 发起订单

	String REQUEST_CANCEL_ORDER = "cancelOrder";// 取消订单

	String REQUEST_USER_BALANCE = "userBalance";// 查询会员余额

	String REQUEST_CURRENCY_TYPE = "currencyType";// 查询货币种类

	String REQUEST_GET_LANGUAGE_LIST = "getLanguageList";// 语言库查询

	String REQUEST_GET_CURRENCY_RATE = "getCurrencyRate";// 法币汇率查询

	String REQUEST_GET_PAYMENT_QRCODE = "getPaymentQRCode";// 账户付款接口

	String REQUEST_SCAN_PAYMENT_QRCODE = "scanPaymentQRCode";// 账户扫码时查询该收款码信息

	String REQUEST_PAYMENT_CONFIRM_ORDER = "paymentConfirmOrder";// 账户付款确认订单

	String REQUEST_GET_ORDER_DETAILS = "getOrderDetails";// 账户付款详情

	/**
	 * Despite the URL in its name, this field is a key like its neighbours. Its value is
	 * "doPayment", and the address itself is URL_DO_PAYMENT.
	 */
	String REQUEST_URL_DO_PAYMENT = "doPayment";// 账户付款完成

	String REQUEST_DESIGNATED_PAYER = "designatedPayer";// 指定您支付的对象

	String REQUEST_SCAN_QRCODE = "scanQRCode";// 扫码查询被收款的账户信息接口

	String REQUEST_OUT_ACCOUNT = "outAccount";// 发起出账

	String REQUEST_GET_ORDERLIST_BYMEMBERID = "getOrderListByMemberId";// 查询出账明细

	/**
	 * The value differs from the last segment of URL_COMMISSION_COUNT, which is
	 * "getCommissionConfigCount". Code that matches keys to paths by text will not pair these two.
	 */
	String REQUEST_COMMISSION_COUNT = "getCommssionCount";// 佣金出账判断

	String REQUEST_PRE_CHECK = "preCheck";// 转账预校验

	String REQUEST_TRANSFER_PAYMENT = "transferPayment";// 向您收款提交

	String REQUEST_PAYMENT_LIST = "paymentList";// 向您收款记录查询

	String REQUEST_SELECT_PRODUCT_NAME = "selectProductByName";// 商品列别中搜索

	String REQUEST_GET_BANKINFO_LIST = "getBankInfoList";// 查询银行信息

	String REQUEST_SAVE_BANK_INFO = "saveBankInfo";// 添加银行信息

	String REQUEST_UPDATE_BANK_INFO = "updateBankInfo";// 修改银行信息

	String REQUEST_DELETE_BANK_INFO = "deleteBankInfo";// 删除银行信息

	String REQUEST_GET_QR_CODE = "getQRCode";// 获取转账二维码

	String REQUEST_GET_PURCHASES = "getPurchases";// 交易记录列表

	String REQUEST_SELECT_BILL_RECORDS = "selectBillRecords";

	String REQUEST_GET_MONTH_ORDERS = "getMonthOrders";

	String REQUEST_SEARCH_MEMBER = "searchMember";

	String REQUEST_SEARCH_FRIENDS = "searchFriends";

	String REQUEST_COUNT_MESSAGE = "countMessage";

	String REQUEST_LOGINOUT = "loginOut";

	String REQUEST_UPDATE_LOGIN_PASS = "updateLoginPassword";

	String REQUEST_UPDATE_PAY_PASS = "updatePayPassword";

	String REQUEST_UPDATE_PHONE = "updatePhoneById";

	String REQUEST_ADD_FRIEND = "addFriend";

	String REQUEST_UPDATE_ALIAS = "updateFriendAlias";

	String REQUEST_GET_ADLIST = "getAdList";

	String REQUEST_SEND_EMAIL_CODE = "sendEmailcode";

	String REQUEST_ADD_FRIEND_CONFIRM = "addFriendConfirm";

	String REQUEST_UPDATE_EMAIL = "updateEmailById";

	/**
	 * Holds "searchFriends", the same value as REQUEST_SEARCH_FRIENDS, so a value comparison
	 * matches either field. A switch that lists both fields as case labels fails to compile
	 * because the labels duplicate. URL_SEARCH_FRIEND and URL_SEARCH_FRIENDS likewise resolve to
	 * one path.
	 */
	String REQUEST_SEARCH_FRIEND = "searchFriends";

	/**
	 * The value does not follow the field name. It equals the last segment of URL_GRAP_ORDER,
	 * "getWithdrawEntityList".
	 */
	String REQUEST_GRAP_ORDER = "getWithdrawEntityList";

	String REQUEST_RETURN_ORDER = "returnOrder";

	String REQUEST_GET_MONTH_ORDERS_MAP = "getMonthOrdersMap";

	String REQUEST_SEND_VERIFY_CODE_PHONE_ONLY = "sendVerifyCodeOnly";

	String REQUEST_GET_NATIONS = "getNations";

	String REQUEST_SEND_VERIFY_CODE_PHONE = "sendVerifyCodePhone";

	String REQUEST_GET_TRIPMAIN_ADLIST = "getBannerList";

	String REQUEST_GET_TRIPMAIN_HOTLIST = "getHomeHotList";

	String REQUEST_GET_TRIP_STATELIST = "getStateList";

	/**
	 * The value "getCountryListByPid" is not the last segment of URL_GET_TRIP_COUNTRYLIST, which
	 * ends "/state/getStateListByPid". REQUEST_GET_TRIP_STATELIST and its URL do share
	 * "getStateList". A lookup that pairs key and path by value therefore finds no match for this
	 * key.
	 */
	String REQUEST_GET_TRIP_COUNTRYLIST = "getCountryListByPid";

	String REQUEST_GET_TRIP_CITYLIST = "getCityListByPid";

	String REQUEST_GET_TRIP_RESEVE_LIST = "getPreorderList";

	String REQUEST_GET_TRIP_RESEVE_CHILD_LIST = "getPreorderListByPid";

	String REQUEST_GET_TRIP_THEMELIST = "getSubjectList";

	/**
	 * The value "getTripProductList" is not reflected in URL_GET_TRIP_PRODUCT_LIST, which ends
	 * "/product/list". The pairing between them exists only in the field names.
	 */
	String REQUEST_GET_TRIP_PRODUCT_LIST = "getTripProductList";

	String REQUEST_CREATE_GROUP = "createGroup";

	String REQUEST_GET_CUSTOMER_GROUP = "getCustomerGroup";

	String REQUEST_GET_TRIP_COUPON_LIST = "getTripCouponList";

	String REQUEST_GET_TRIP_PRODUCT_DETAIL = "getTripProductDetail";

	String REQUEST_GET_TRIP_STORE_DETAIL = "getTripStoreDetail";

	String REQUEST_GET_TRIP_FIND_BUSINESS = "getFindBusiness";

	String REQUEST_GET_TRIP_COMMENT_LIST = "getCommentList";

	String REQUEST_GROUP_ADD_FRIENDS = "inviteInGroup";

	String REQUEST_GROUP_DELETE_FRIENDS = "deteleGroupMemberList";

	// 去掉末尾的斜杠
	String HOST_NAME = System.getProperty("gopay.server", "https://www.wallet.example") + "/service/data/ws/rest";

	/**
	 * HOST_NAME takes the system property named in its initializer, or a built-in default when
	 * that property is unset, and appends "/service/data/ws/rest". Each URL_ field then appends a
	 * path that starts with "/". For a property value S, this field becomes S +
	 * "/service/data/ws/rest/customer/sendVerifyCode". If S ends in "/", the result has "//"
	 * before "service", so S must have no trailing slash. The property is read only once, during
	 * initialization, and a later System.setProperty changes no URL here.
	 */
	String URL_VERIFY_CODE = HOST_NAME + "/customer/sendVerifyCode";

	String URL_SEND_VERIFY_CODE_ONLY = HOST_NAME + "/customer/sendVerifyCodeOnly";// 仅发送验证码

	String URL_GET_NATIONS = HOST_NAME + "/customer/nations";

	String URL_REGISTER = HOST_NAME + "/customer/register";// 注册

	String URL_PRODUCT_PAY = HOST_NAME + "/productpay/productPayment";

	String URL_ADD_PRODUCT = HOST_NAME + "/product/addMerchant";

	String URL_SEARCH_PRODUCT_DISTANCE = HOST_NAME + "/product/selectMchListByDistance";

	String URL_SEARCH_PRODUCT = HOST_NAME + "/product/selectMchListByMemberId";

	String URL_SAVE_MERCHANT_COMMENT = HOST_NAME + "/merchantComment/saveMerchantComment";

	String URL_SELECT_PRODUCT_COMMENT = HOST_NAME + "/productComment/selectProductCommentById";

	String URL_SAVE_PRODUCT_COMMENT_REPLY = HOST_NAME + "/productCommentReply/saveProductCommentReply";

	String URL_SELECT_REPLY_LIST = HOST_NAME + "/productCommentReply/selectReplyListByCommentId";

	String URL_SELECT_PRODUCT_COMMENTLIST = HOST_NAME + "/productComment/selectProductCommentListByProductId";

	String URL_CANCEL_PRAISE = HOST_NAME + "/merchantCommentPraise/updateCancelStatus";

	String URL_SELECT_PRAISE_COUNT = HOST_NAME + "/productCommentPraise/selectPraiseCountByCommentId";

	String URL_SELECT_PRAISE_LIST = HOST_NAME + "/productCommentPraise/selectPraiseListByCommentId";

	String URL_SELECT_PRODUCE_TYPE = HOST_NAME + "/constants/selectSubConstantsListByCode";

	String URL_UPDATE_PRODUCT = HOST_NAME + "/product/updateMerchant";

	String URL_DELETE_PRODUCT = HOST_NAME + "/product/deleteMerchant";

	String URL_COLLECT = HOST_NAME + "/product/collect";

	/**
	 * URL_SELECT_BALANCE, URL_USER_BALANCE and URL_BALANCE all resolve to the same
	 * "/transaction/balance" path. Whichever of these fields a caller picks, the request reaches
	 * one endpoint.
	 */
	String URL_SELECT_BALANCE = HOST_NAME + "/transaction/balance";

	String URL_INSERT_PRAISE = HOST_NAME + "/merchantCommentPraise/insertPraise";

	String URL_COMMENT_REPLY = HOST_NAME + "/merchantCommentReply/saveMerchantCommentReply";

	String URL_COMMENT_REPLY_LIST = HOST_NAME + "/merchantCommentReply/selectReplyListByCommentId";

	String URL_GET_COMMENT_LIST = HOST_NAME + "/merchantComment/selectMerchantCommentListByMchId";

	String URL_GET_MY_COLLECTIONS = HOST_NAME + "/product/myCollections";

	String URL_SAVE_PRODUCT_COMMENT_GRATUITY = HOST_NAME + "/merchantCommentGratuity/saveMerchantCommentGratuity";

	String URL_ALIMOBILEPAY = HOST_NAME + "/pay/aliMobilePay";

	String URL_SELECT_MY_ORDER_COMPLAINT = HOST_NAME + "/orderComplaint/myOrderComplaintList";

	String URL_SELECT_ORDER_COMPLAINT_TO_ME = HOST_NAME + "/orderComplaint/orderComplaintListMe";

	String URL_SELECT_MY_ORDER = HOST_NAME + "/orderComplaint/myOrder";

	String URL_SELECT_MY_SELLER_ORDER = HOST_NAME + "/orderComplaint/mySellerOrder";

	/**
	 * This is the same path as URL_SELECT_PRODUCE_TYPE, so both lookups reach one endpoint. Any
	 * difference between the guarantee-days query and the product-type query has to travel in the
	 * request, not in the address.
	 */
	String URL_SELECT_GUARANTEE_DAYS = HOST_NAME + "/constants/selectSubConstantsListByCode";

	String URL_UPLOAD_FILE = HOST_NAME + "/imageUpload/upload";

	String URL_DELETE_FILE = HOST_NAME + "/imageUpload/deleteImage";

	String URL_SAVE_ORDER_COMPLAINT = HOST_NAME + "/orderComplaint/saveOrderComplaint";

	String URL_ORDER_COMPLAINT_STATUS_UPDATE = HOST_NAME + "/orderComplaint/orderComplaintStatusUpdate";//添加投诉备注

	/**
	 * The exchange flow uses two calls on one "/transaction/exchange" base: "query" here, then
	 * "confirm" in URL_CONFIRM_EXCHANGE_CURRENCY. Their keys, REQUEST_EXCHANGE_CURRENCY and
	 * REQUEST_CONFIRM_EXCHANGE_CURRENCY, do not repeat those segments.
	 */
	String URL_EXCHANGE_CURRENCY = HOST_NAME + "/transaction/exchange/query";// 兑换货币预校验

	String URL_CONFIRM_EXCHANGE_CURRENCY = HOST_NAME + "/transaction/exchange/confirm";// 兑换货币确定

	/**
	 * The address ends "/transaction/withdraw", while REQUEST_WITHDRAW_CHECK holds
	 * "withdrawCheck". The cancel pair follows the same pattern: "/transaction/withdrawCancel"
	 * against "withdrawCheckCancel".
	 */
	String URL_WITHDRAW_CHECK = HOST_NAME + "/transaction/withdraw";// 直供抢单

	String URL_WITHDRAW_CHECK_CANCEL = HOST_NAME + "/transaction/withdrawCancel";// 抢单撤销

	String URL_SAVE_GRAB_CHECK = HOST_NAME + "/grabOrder/saveGrabOrder";// 生成抢单

	String URL_UPDATE_GRAB_CHECK = HOST_NAME + "/grabOrder/updateGrabOrderStatus";// 更新我抢的单（撤销抢单）

	String URL_SEARCH_GRAB_CHECK = HOST_NAME + "/grabOrder/selectGrabOrderByMemberId";// 查询交易明细

	String URL_CONFIRM_RECEIVABLES = HOST_NAME + "/transaction/confirmReceivables";// 确认收款

	String URL_COMPLAINT_WITHDRAW = HOST_NAME + "/transaction/complaintWithdraw";// 投诉抢单

	String URL_GETCOMPLAINT_WITHDRAW = HOST_NAME + "/transaction/getcomplaintWithdraw";// 查询投诉发起

	String URL_CANCEL_COMPLAINT_WITHDRAW = HOST_NAME + "/transaction/cancelComplaintWithdraw";// 撤销投诉抢单

	String URL_GET_WITHDRAW = HOST_NAME + "/transaction/getWithdraw";// 查询订单投诉

	String URL_SAVE_ORDER = HOST_NAME + "/transaction/saveOrder";// 发起订单

	String URL_CANCEL_ORDER = HOST_NAME + "/transaction/cancelOrder";// 取消订单

	String URL_USER_BALANCE = HOST_NAME + "/transaction/balance";// 查询会员余额

	String URL_CURRENCY_TYPE = HOST_NAME + "/transaction/currency";// 查询货币种类

	String URL_GET_LANGUAGE_LIST = HOST_NAME + "/language/getLanguageList";// 语言库查询

	String URL_GET_CURRENCY_RATE = HOST_NAME + "/customer/getCurrencyRate";// 法币汇率查询

	String URL_GET_PAYMENT_QRCODE = HOST_NAME + "/payment/getPaymentQRCode";// 账户付款接口

	String URL_SCAN_PAYMENT_QRCODE = HOST_NAME + "/payment/scanPaymentQRCode";// 账户扫码时查询该收款码信息

	String URL_PAYMENT_CONFIRM_ORDER = HOST_NAME + "/payment/confirmOrder";// 账户付款确认订单

	String URL_GET_ORDER_DETAILS = HOST_NAME + "/payment/getOrderDetails";// 账户付款详情

	String URL_DO_PAYMENT = HOST_NAME + "/payment/doPayment";// 账户付款完成

	String URL_DESIGNATED_PAYER = HOST_NAME + "/transfer/designatedPayer";// 指定您支付的对象

	String URL_SCAN_QRCODE = HOST_NAME + "/transfer/scanQRCode";// 扫码查询被收款的账户信息接口

	String URL_DO_TRANSFER = HOST_NAME + "/transfer/doTransfer";// 向对方付款

	/**
	 * The address ends "saveOutAccount", while the key REQUEST_OUT_ACCOUNT holds only
	 * "outAccount". The other two "/outAccount" paths, for details and commission, carry keys with
	 * their own spellings.
	 */
	String URL_OUT_ACCOUNT = HOST_NAME + "/outAccount/saveOutAccount";// 发起出账

	String URL_GET_ORDERLIST_BYMEMBERID = HOST_NAME + "/outAccount/getOrderListByMemberId";// 查询出账明细

	String URL_COMMISSION_COUNT = HOST_NAME + "/outAccount/getCommissionConfigCount";// 佣金出账判断

	String URL_PRE_CHECK = HOST_NAME + "/transfer/preCheck";// 转账预校验

	String URL_TRANSFER_PAYMENT = HOST_NAME + "/transfer/transferPayment";// 向您收款提交

	String URL_GET_QR_CODE = HOST_NAME + "/transfer/getQRCode";// 收款二维码查询接口

	String URL_SELECT_PRODUCT_NAME = HOST_NAME + "/product/selectProductByName";// 商品列表搜索

	String URL_GET_BANKINFO_LIST = HOST_NAME + "/customerBank/getBankInfoList";// 查询银行信息

	String URL_SAVE_BANK_INFO = HOST_NAME + "/customerBank/saveBankInfo";// 添加银行信息

	String URL_UPDATE_BANK_INFO = HOST_NAME + "/customerBank/updateBankInfo";// 修改银行信息

	String URL_DELETE_BANK_INFO = HOST_NAME + "/customerBank/deleteBankInfo";// 删除银行信息

	String URL_GET_PURCHASES = HOST_NAME + "/orderManage/getPurchases";// 交易记录列表

	String URL_SELECT_BILL_RECORDS = HOST_NAME + "/customer/billRecords";// 交易记录列表

	String URL_GET_MONTH_ORDERS = HOST_NAME + "/orderManage/getMonthOrders";// 订单列表查询接口

	String URL_SEARCH_FRIENDS = HOST_NAME + "/customer/searchFriends";// 账户搜索/附近齐友

	String URL_COUNT_MESSAGE = HOST_NAME + "/message/countMessage";// 消息数量统计

	/**
	 * The address ends "paymentRequestList", while REQUEST_PAYMENT_LIST holds "paymentList". The
	 * value cannot be recovered from the path.
	 */
	String URL_PAYMENT_LIST = HOST_NAME + "/transfer/paymentRequestList";// 向您收款记录查询接口

	String URL_LOGINOUT = HOST_NAME + "/customer/loginOut";// 安全退出

	String URL_UPDATE_LOGIN_PASS = HOST_NAME + "/customer/updateLoginPassword";// 修改登陆密码

	String URL_UPDATE_PAY_PASS = HOST_NAME + "/customer/updatePayPassword";// 修改支付密码

	String URL_UPDATE_PHONE = HOST_NAME + "/customer/updatePhoneById";// 修改手机

	String URL_ADD_FRIEND = HOST_NAME + "/customer/addFriend";// 添加朋友

	String URL_UPDATE_ALIAS = HOST_NAME + "/customer/updateFriendAlias";// 修改朋友别名

	String URL_BALANCE = HOST_NAME + "/transaction/balance";

	String URL_GET_ADLIST = HOST_NAME + "/adv/getAdList";// 获取首页广告

	String URL_SEND_EMAIL_CODE = HOST_NAME + "/customer/sendEmailcode";// 获取邮箱验证码

	String URL_UPDATE_EMAIL = HOST_NAME + "/customer/updateEmailById";// 修改邮箱

	String URL_SEARCH_MEMBER = HOST_NAME + "/customer/searchMember";

	String URL_SEARCH_FRIEND = HOST_NAME + "/customer/searchFriends";

	String URL_ADD_FRIEND_CONFIRM = HOST_NAME + "/customer/addFriendConfirm";

	String URL_GRAP_ORDER = HOST_NAME + "/grabOrder/getWithdrawEntityList";

	String URL_SELECT_GRABORDERBY_CUSTOMERID = HOST_NAME + "/grabOrder/selectGrabOrderByCustomerId";

	/**
	 * URL_SAVE_GRAB_CHECK and this field resolve to the same "/grabOrder/saveGrabOrder" path.
	 * Their keys differ: REQUEST_SAVE_GRAB_CHECK holds "saveGrabCheck" and REQUEST_SAVE_GRAP_ORDER
	 * holds "saveGrabOrder". Both requests therefore land on one endpoint.
	 */
	String URL_SAVE_GRAP_ORDER = HOST_NAME + "/grabOrder/saveGrabOrder";

	String URL_RETURN_ORDER = HOST_NAME + "/grabOrder/returnOrder";

	String URL_CONFIRM_ORDER = HOST_NAME + "/grabOrder/confirmOrder";

	String URL_GET_TRIPMAIN_ADLIST = HOST_NAME + "/banner/getBannerList";

	String URL_GET_TRIPMAIN_HOTLIST = HOST_NAME + "/homeHot/getHomeHotList";

	String URL_GET_TRIP_STATELIST = HOST_NAME + "/state/getStateList";

	/**
	 * This path sits under "/state" next to URL_GET_TRIP_STATELIST and ends "getStateListByPid",
	 * so states and their children come from the same resource family. REQUEST_GET_TRIP_CITYLIST,
	 * by contrast, has no URL_ field in this interface.
	 */
	String URL_GET_TRIP_COUNTRYLIST = HOST_NAME + "/state/getStateListByPid";

	String URL_GET_TRIP_RESEVE_LIST = HOST_NAME + "/preorder/getPreorderList";

	String URL_GET_TRIP_RESEVE_CHILD_LIST = HOST_NAME + "/preorder/getPreorderListByPid";

	String URL_GET_TRIP_THEMELIST = HOST_NAME + "/state/getSubjectList";

	String URL_GET_TRIP_PRODUCT_LIST = HOST_NAME + "/product/list";

	String URL_CREATE_GROUP = HOST_NAME + "/groups/createGroup";

	String URL_GET_CUSTOMER_GROUP = HOST_NAME + "/groups/getCustomerGroup";

	/**
	 * The path ends "/coupon/center" instead of a list-named segment. Like the other trip
	 * addresses below it, it shares nothing textual with its key.
	 */
	String URL_GET_TRIP_COUPON_LIST = HOST_NAME + "/coupon/center";

	String URL_GET_TRIP_PRODUCT_DETAIL = HOST_NAME + "/product/detail";

	String URL_GET_TRIP_STORE_DETAIL = HOST_NAME + "/company/detail";

	String URL_GET_TRIP_FIND_BUSINESS = HOST_NAME + "/company/list";

	String URL_GET_TRIP_COMMENT_LIST = HOST_NAME + "/accomment/list";

	String URL_GROUP_ADD_FRIENDS = HOST_NAME + "/groups/inviteInGroup";

	/**
	 * The last segment equals the value of REQUEST_GROUP_DELETE_FRIENDS letter for letter. The
	 * other three "/groups/" paths match their keys the same way: REQUEST_CREATE_GROUP,
	 * REQUEST_GET_CUSTOMER_GROUP and REQUEST_GROUP_ADD_FRIENDS. Editing a spelling on only one
	 * side of such a pair breaks that match.
	 */
	String URL_GROUP_DELETE_FRIENDS = HOST_NAME + "/groups/deteleGroupMemberList";
}
