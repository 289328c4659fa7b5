/*
 * Declares the app's backend calls as a Retrofit interface. Each abstract method pairs a relative
 * path with either a GET that has no body or a form-encoded POST, whose @Field parameters become
 * URL-encoded name=value pairs. Every method returns an RxJava 1 Observable wrapping Resp, typed
 * with the expected payload or left raw when only the status matters, so the Retrofit instance
 * needs an RxJava 1 call adapter and a converter that can build these generic types. No path
 * starts with a slash, so each one resolves against the base URL, which Retrofit requires to end
 * in "/". Calling a method only builds a cold Observable, and each subscription sends its own
 * request. Several paths are bound by more than one method with different fields or payload types.
 */
package com.caldazo.pay.android.api.req;

import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.api.resp.constants.SubConstant;
import com.caldazo.pay.android.api.resp.customer.ExpenseBookRecord;
import com.caldazo.pay.android.api.resp.customer.LinkageIdentityMap;
import com.caldazo.pay.android.api.resp.customer.MerchantAddress;
import com.caldazo.pay.android.api.resp.customer.NearByPeople;
import com.caldazo.pay.android.api.resp.customer.CheckIn;
import com.caldazo.pay.android.api.resp.customer.SignIn;
import com.caldazo.pay.android.api.resp.language.LanguageInfo;
import com.caldazo.pay.android.api.resp.live.IsBan;
import com.caldazo.pay.android.api.resp.live.LiveApply;
import com.caldazo.pay.android.api.resp.live.LiveEntity;
import com.caldazo.pay.android.api.resp.live.LiveGift;
import com.caldazo.pay.android.api.resp.live.LiveMsg;
import com.caldazo.pay.android.api.resp.live.LiveNew;
import com.caldazo.pay.android.api.resp.live.LiveQualifications;
import com.caldazo.pay.android.api.resp.live.LiveRoomResp;
import com.caldazo.pay.android.api.resp.live.LiveRules;
import com.caldazo.pay.android.api.resp.live.LiveUserInfo;
import com.caldazo.pay.android.api.resp.live.PayLive;
import com.caldazo.pay.android.api.resp.live.PlaybackLive;
import com.caldazo.pay.android.api.resp.live.PrivateMessage;
import com.caldazo.pay.android.api.resp.live.PrivateMessageConversation;
import com.caldazo.pay.android.api.resp.live.Recommend;
import com.caldazo.pay.android.api.resp.live.SendGift;
import com.caldazo.pay.android.api.resp.live.WishmeLive;
import com.caldazo.pay.android.api.resp.message.NoticeMessage;
import com.caldazo.pay.android.api.resp.message.UnreadMessage;
import com.caldazo.pay.android.api.resp.ordermanage.OrdersByPage;
import com.caldazo.pay.android.api.resp.scan.ScanQrCodeResult;
import com.caldazo.pay.android.api.resp.search.SearchResult;
import com.caldazo.pay.android.api.resp.stripe.StripePay;
import com.caldazo.pay.android.api.resp.v.VApply;
import com.caldazo.pay.android.api.resp.version.UpdateVersion;
import com.caldazo.pay.android.controller.dynamic.bean.DyNotice;
import com.caldazo.pay.android.controller.dynamic.bean.DyNoticeBean;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.bean.FuckPrivateDy;
import com.caldazo.pay.android.controller.dynamic.bean.GratuityUser;
import com.caldazo.pay.android.controller.dynamic.bean.PraiseBean;
import com.caldazo.pay.android.controller.dynamic.bean.PraiseUser;
import com.caldazo.pay.android.controller.dynamic.bean.PrivacyBean;
import com.caldazo.pay.android.controller.dynamic.bean.RedNotice;
import com.caldazo.pay.android.controller.region.model.ComplaintEntity;
import com.caldazo.pay.android.controller.region.model.OrderEntity;
import com.caldazo.pay.android.controller.region.model.ProductEntity;
import com.caldazo.pay.android.controller.region.model.ReplyEntity;
import com.caldazo.pay.android.controller.trip.entity.CartDetailObj;
import com.caldazo.pay.android.controller.trip.entity.CategoryCredential;
import com.caldazo.pay.android.entity.adv.AdList;
import com.caldazo.pay.android.entity.adv.StoreList;
import com.caldazo.pay.android.entity.chat.GroupInfo;
import com.caldazo.pay.android.entity.chat.GroupInfoDetail;
import com.caldazo.pay.android.entity.currency.Balance;
import com.caldazo.pay.android.entity.currency.BalanceAcc;
import com.caldazo.pay.android.entity.currency.PayInfo;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.entity.home.AccRankingDto;
import com.caldazo.pay.android.entity.home.CommentInfo;
import com.caldazo.pay.android.entity.home.CurrencyInfo;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.entity.home.GratuityInfo;
import com.caldazo.pay.android.entity.home.GratuityMsg;
import com.caldazo.pay.android.entity.home.OutAccount;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.login.NationInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.entity.message.MessageInfo;
import com.caldazo.pay.android.entity.mine.MemberEntity;
import com.caldazo.pay.android.entity.mine.OrderDetail;
import com.caldazo.pay.android.entity.mine.OrderManageDto;
import com.caldazo.pay.android.entity.mine.Purchases;
import com.caldazo.pay.android.entity.mine.Recharge;
import com.caldazo.pay.android.entity.mine.ShareManage;
import com.caldazo.pay.android.entity.mine.ShareManageData;
import com.caldazo.pay.android.entity.order.GrapOrder;
import com.caldazo.pay.android.entity.order.GrapOrderData;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfoDetail;
import com.caldazo.pay.android.entity.redpacket.SaveRedPacket;
import com.caldazo.pay.android.entity.transfer.TransferUserInfo;
import com.talrirel.data.im.group.GetGroupCustomerData;
import com.talrirel.model.share.CodeShare;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {
    //登录
    @FormUrlEncoded
    @POST("customer/signOn")
    Observable<Resp<UserInfo>> login(@Field("userName") String userName,
                                     @Field("pwd") String pwd,
                                     @Field("deviceNumber") String deviceNumber,
                                     @Field("verifyCode") String verifyCode);

    //验证码登录和注册
    @FormUrlEncoded
    @POST("customer/sendVerifyCode")
    Observable<Resp> sendVerifyCode(@Field("mobile") String mobile,
                                    @Field("nationId") String nationId);

    //获取国籍列表
    @GET("customer/nations")
    Observable<Resp<List<NationInfo>>> getNations();

    //注册
    @FormUrlEncoded
    @POST("customer/register")
    Observable<Resp<UserInfo>> register(@Field("deviceNumber") String deviceNumber,
                                        @Field("mobile") String mobile,
                                        @Field("mobileCode") String mobileCode,
                                        @Field("email") String email,
                                        @Field("nationId") String nationId,
                                        @Field("registType") String registType,
                                        @Field("pwd") String pwd,
                                        @Field("repwd") String repwd,
                                        @Field("longitude") String longitude,
                                        @Field("latitude") String latitude,
                                        @Field("code") String code);


    //发送验证码
    @FormUrlEncoded
    @POST("customer/sendVerifyCodeOnly")
    Observable<Resp> sendVerifyCodeOnly(@Field("mobile") String mobile,
                                        @Field("nationId") String nationId);

    //忘记密码
    @FormUrlEncoded
    @POST("customer/forgetPwd")
    Observable<Resp> forgetPwd(@Field("mobile") String mobile,
                               @Field("mobileCode") String mobileCode,
                               @Field("pwd") String pwd);

    //发送邮箱验证码
    @FormUrlEncoded
    @POST("customer/sendEmailcodeOnly")
    Observable<Resp> sendEmailcodeOnly(@Field("email") String email);

    //忘记支付密码
    @FormUrlEncoded
    @POST("customer/forgetPayPwd")
    Observable<Resp> forgetPayPwd(@Field("number") String number,
                                  @Field("code") String code,
                                  @Field("pwd") String pwd);

    //退出登录
    @FormUrlEncoded
    @POST("customer/loginOut")
    Observable<Resp> loginOut(@Field("deviceNumber") String deviceNumber);

    //修改登录密码
    @FormUrlEncoded
    @POST("customer/updateLoginPassword")
    Observable<Resp> updateLoginPassword(@Field("oldPassword") String oldPassword,
                                         @Field("newPassword") String newPassword);

    //获取好友列表
    @GET("customer/searchFriends")
    Observable<Resp<List<Member>>> getFriends();

    //通过参数搜索好友
    @FormUrlEncoded
    @POST("customer/searchFriends")
    Observable<Resp<List<Member>>> searchFriends(@Field("friendNicknName") String friendNicknName,
                                                 @Field("friendPhone") String friendPhone,
                                                 @Field("friendEmail") String friendEmail);

    //综合搜索
    @FormUrlEncoded
    @POST("customer/searchByParam")
    Observable<Resp<SearchResult>> searchByParam(@Field("params") String params,
                                                 @Field("type") int type,
                                                 @Field("startNo") int startNo,
                                                 @Field("merchantType") String merchantType);

    //设置支付密码
    @FormUrlEncoded
    @POST("customer/setPayPassword")
    Observable<Resp> setPayPassword(@Field("payPassword") String payPassword);

    //------------------account_rate------------------

    //查询币种列表
    @GET("transaction/currency")
    Observable<Resp<List<CurrencyTypeInfo>>> currency();

    //换币交易查询
    @FormUrlEncoded
    @POST("transaction/exchange/query")
    Observable<Resp<String>> query(@Field("payType") int payType,
                                   @Field("fromCurrency") String fromCurrency,
                                   @Field("toCurrency") String toCurrency,
                                   @Field("fromAmt") String fromAmt);

    //换币交易详情
    @FormUrlEncoded
    @POST("transaction/getExchangeDetails")
    Observable<Resp<CurrencyInfo>> getExchangeDetails(@Field("id") String id);

    //换币计算
    @FormUrlEncoded
    @POST("transaction/exchange/querySub")
    Observable<Resp<String>> querySub(
            @Field("fromCurrency") String fromCurrency,
            @Field("toCurrency") String toCurrency,
            @Field("fromAmt") String fromAmt);

    //-------------------transaction-------------------

    //查询提现列表
    @FormUrlEncoded
    @POST("transaction/getWithdraw")
    Observable<Resp<GrapOrderData>> getWithdraw(@Field("incomeRanking") int incomeRanking,
                                                @Field("bankNation") String bankNation,
                                                @Field("currency") String currency,
                                                @Field("startWithdrawAmt") String startWithdrawAmt,
                                                @Field("endWithdrawAmt") String endWithdrawAmt,
                                                @Field("startNo") int startNo);

    //取消提现
    @FormUrlEncoded
    @POST("transaction/withdrawCancel")
    Observable<Resp> withdrawCancel(@Field("withdrawOrder") String withdrawOrder);

    //确认收款
    @FormUrlEncoded
    @POST("transaction/confirmReceivables")
    Observable<Resp> confirmReceivables(@Field("withdrawOrder") String withdrawOrder);

    //查询账户信息
    @GET("transaction/balance")
    Observable<Resp<List<Balance>>> balance();


    //用户投诉
    @FormUrlEncoded
    @POST("transaction/complaintWithdraw")
    Observable<Resp> complaintWithdraw(@Field("withdrawOrder") String withdrawOrder,
                                       @Field("complaintReason") String complaintReason,
                                       @Field("imageEvidence") String imageEvidence);

    //用户撤销投诉
    @FormUrlEncoded
    @POST("transaction/cancelComplaintWithdraw")
    Observable<Resp> cancelComplaintWithdraw(@Field("withdrawOrder") String withdrawOrder);

    //仲裁
    @FormUrlEncoded
    @POST("transaction/arbitration")
    Observable<Resp> arbitration(@Field("orderId") String orderId,
                                 @Field("orderNo") String orderNo,
                                 @Field("arbitrationReason") String arbitrationReason);


    //查询转账人的详细信息
    @FormUrlEncoded
    @POST("transfer/preCheck")
    Observable<Resp<TransferUserInfo>> preCheck(@Field("params") String params);


    //转账详情
    @FormUrlEncoded
    @POST("transfer/getTransferPaymentById")
    Observable<Resp<MessageInfo>> getTransferPaymentById(@Field("id") String id);


    //执行转账
    @FormUrlEncoded
    @POST("transfer/transferPayment")
    Observable<Resp<String>> transferPayment(@Field("toCustomerId") String toCustomerId,
                                             @Field("payType") int payType,
                                             @Field("transferNo") String transferNo,
                                             @Field("remark") String remark,
                                             @Field("currencyId") String currencyId,
                                             @Field("transferAmt") String transferAmt,
                                             @Field("currencyIdNew") String currencyIdNew,
                                             @Field("transferAmtNew") String transferAmtNew,
                                             @Field("paypassword") String paypassword,
                                             @Field("ip") String ip,
                                             @Field("stripeToken") String stripeToken);


    //获取个人二维码
    @GET("customer/getCustomerQRCode")
    Observable<Resp<String>> getCustomerQRCode();


    //解析扫描的二维码
    @FormUrlEncoded
    @POST("scan/scanQRCode")
    Observable<Resp<ScanQrCodeResult>> scanQRCode(@Field("qrCodeData") String qrCodeData);

    //查询付款信息
    @FormUrlEncoded
    @POST("transfer/getPayInfoById")
    Observable<Resp<PayInfo>> getPayInfoById(@Field("id") String id);

    //查询付款单详情
    @FormUrlEncoded
    @POST("payment/getOrderDetails")
    Observable<Resp<OrderDetail>> getOrderDetails(@Field("paymentId") String paymentId);

    //查询付款单详情
    @FormUrlEncoded
    @POST("payment/getOrderDetailsfrom")
    Observable<Resp<OrderDetail>> getOrderDetailsfrom(@Field("paymentId") String paymentId);

    //检查订单
    @FormUrlEncoded
    @POST("payment/checkOrder")
    Observable<Resp> checkOrder(@Field("type") int type,
                                @Field("paymentId") String paymentId,
                                @Field("orderNo") String orderNo);

    //执行付款
    @FormUrlEncoded
    @POST("payment/doPayment")
    Observable<Resp<String>> doPayment(@Field("paymentId") String paymentId,
                                       @Field("payType") int payType,
                                       @Field("payCurrency") String payCurrency,
                                       @Field("merchantName") String merchantName,
                                       @Field("remark") String remark,
                                       @Field("paypassword") String paypassword,
                                       @Field("ip") String ip,
                                       @Field("stripeToken") String stripeToken);

    //执行转账付款
    @FormUrlEncoded
    @POST("transfer/doTransfer")
    Observable<Resp<String>> doTransfer(@Field("orderNo") String orderNo,
                                        @Field("payType") int payType,
                                        @Field("payCurrency") String payCurrency,
                                        @Field("merchantName") String merchantName,
                                        @Field("remark") String remark,
                                        @Field("paypassword") String paypassword,
                                        @Field("ip") String ip,
                                        @Field("stripeToken") String stripeToken);

    //查询扫码付款详情
    @FormUrlEncoded
    @POST("scan/getPagePayDetails")
    Observable<Resp<OrderEntity>> getPagePayDetails(@Field("id") String id);

    //查询收款详情
    @FormUrlEncoded
    @POST("transfer/selectReceivableById")
    Observable<Resp<MessageInfo>> selectReceivableById(@Field("id") String id);

    //查询AC可兑换现金
    @GET("accPurchase/accAbleCash")
    Observable<Resp<String>> accAbleCash();

    /**
     * acCount is an int, so it is always sent, even as 0. needCurrency is dropped when null. The
     * payload is typed as Object, so the caller has to inspect or cast whatever the converter
     * builds. doAccPurchase below takes exactly the same two fields but posts them to a different
     * path.
     */
    @FormUrlEncoded
    @POST("accPurchase/accPurchaseCalculate")
    //计算兑换AC所需的金额
    Observable<Resp<Object>> accPurchaseCalculate(@Field("acCount") int acCount,
                                          @Field("needCurrency") String needCurrency);

    /**
     * Sends the same acCount and needCurrency pair as accPurchaseCalculate. Nothing in this
     * interface links the two requests, so each one carries only the values passed to it. Like the
     * calculation call, it returns an untyped Object payload.
     */
    @FormUrlEncoded
    @POST("accPurchase/doAccPurchase")
    //发起兑换请求
    Observable<Resp<Object>> doAccPurchase(@Field("acCount") int acCount,
                                   @Field("needCurrency") String needCurrency);

    /**
     * endId is a String, so passing null leaves the field out of the body, which a primitive id
     * could not do. The result is a list of CurrencyInfo, the same type getExchangeDetails returns
     * for a single record.
     */
    @FormUrlEncoded
    @POST("accPurchase/accCashList")
    //AC兑换现金列表
    Observable<Resp<List<CurrencyInfo>>> accCashList(@Field("endId") String endId);

    //  ---------------------transaction 结束---------------------------

    //发红包
    @FormUrlEncoded
    @POST("redPacket/saveRedPacket")
    Observable<Resp<SaveRedPacket>> saveRedPacket(@Field("number") String number,
                                                  @Field("type") String type,
                                                  @Field("currency") String currency,
                                                  @Field("payType") String payType,
                                                  @Field("money") String money,
                                                  @Field("remark") String remark,
                                                  @Field("paypassword") String paypassword,
                                                  @Field("currencyOld") String currencyOld,
                                                  @Field("moneyOld") String moneyOld,
                                                  @Field("receiverId") String receiverId,
                                                  @Field("ip") String ip,
                                                  @Field("stripeToken") String stripeToken
    );

    /**
     * Posts to the same path with the same twelve fields as the overload above, plus groupId.
     * Retrofit treats the two overloads as separate methods, so the shorter one never sends
     * groupId. Calling this one with a null groupId produces exactly the same body as the shorter
     * one. Here payType is a String, whereas transferPayment and doPayment declare it as an int.
     */
    @FormUrlEncoded
    @POST("redPacket/saveRedPacket")
    Observable<Resp<SaveRedPacket>> saveRedPacket(@Field("number") String number,
                                                  @Field("type") String type,
                                                  @Field("currency") String currency,
                                                  @Field("payType") String payType,
                                                  @Field("money") String money,
                                                  @Field("remark") String remark,
                                                  @Field("paypassword") String paypassword,
                                                  @Field("currencyOld") String currencyOld,
                                                  @Field("moneyOld") String moneyOld,
                                                  @Field("receiverId") String receiverId,
                                                  @Field("ip") String ip,
                                                  @Field("stripeToken") String stripeToken,
                                                  @Field("groupId") String groupId
    );

    //查询个人红包列表
    @GET("redPacket/selectRedPacketListByCustomerId")
    Observable<Resp<RedPacketInfoDetail>> selectRedPacketListByCustomerId();

    //查询个人抢到的红包列表
    @GET("grabRedPacket/selectGrabRedPacketListByCustomerId")
    Observable<Resp<RedPacketInfoDetail>> selectGrabRedPacketListByCustomerId();

    //查询红包详情
    @FormUrlEncoded
    @POST("redPacket/selectRedPacketById")
    Observable<Resp<RedPacketInfo>> selectRedPacketById(@Field("redPacketId") String redPacketId);


    //抢群红包
    @FormUrlEncoded
    @POST("grabRedPacket/saveGrabRedPacket")
    Observable<Resp<RedPacketInfo>> saveGrabRedPacket(@Field("redPacketId") String redPacketId);

    //抢群红包-第一次抢
    @FormUrlEncoded
    @POST("grabRedPacket/grabRedPacketFirst")
    Observable<Resp<RedPacketInfo>> grabRedPacketFirst(@Field("redPacketId") String redPacketId);

    //查询抢到的红包金额
    @FormUrlEncoded
    @POST("grabRedPacket/selectRedPacketMoneyByCustomerIdAndRedPacketId")
    Observable<Resp<RedPacketInfo>> selectRedPacketMoneyByCustomerIdAndRedPacketId(@Field("redPacketId") String redPacketId);

    //查询红包的领取记录
    @FormUrlEncoded
    @POST("grabRedPacket/selectRedPacketListByRedPacketId")
    Observable<Resp<RedPacketInfoDetail>> selectRedPacketListByRedPacketId(@Field("redPacketId") String redPacketId);

    //查询AC账户信息
    @GET("transaction/balanceAcc")
    Observable<Resp<BalanceAcc>> balanceAcc();

    //查询自己的商家列表
    @GET("product/selectMchListByMemberId")
    Observable<Resp<List<ProduceInfo>>> selectMchListByMemberId();

    //删除商家
    @FormUrlEncoded
    @POST("product/deleteMerchant")
    Observable<Resp> deleteMerchant(@Field("merchantId") String merchantId);

    //删除商品
    @FormUrlEncoded
    @POST("product/updateProduct")
    Observable<Resp<ProductEntity>> deleteProduct(@Field("productId") String productId,
                                                  @Field("enableFlag") int enableFlag);

    //商品上架或下架
    @FormUrlEncoded
    @POST("product/onOrOffProduct")
    Observable<Resp> onOrOffProduct(@Field("productId") String productId,
                                    @Field("onOrOffShelves") String onOrOffShelves);

    //查询商家商品
    @FormUrlEncoded
    @POST("product/selectProductListByMerchantId")
    Observable<Resp<List<ProductEntity>>> selectProductListByMerchantId(@Field("merchantId") String merchantId);


    //查询佣金配置
    @FormUrlEncoded
    @POST("outAccount/getCommissionConfigCount")
    Observable<Resp<String>> getCommissionConfigCount(@Field("currency") String currency);

    //获取广告列表
    @GET("adv/getAdList")
    Observable<Resp<List<AdList>>> getAdList();


    //根据主播id查询直播详情
    @FormUrlEncoded
    @POST("live/selectLiveDetailByLiverId")
    Observable<Resp<LiveRoomResp>> selectLiveDetailByLiverId(@Field("liverId") String liverId);

    //关闭直播
    @FormUrlEncoded
    @POST("live/liveShutDown")
    Observable<Resp<Object>> liveShutDownSuper(@Field("liveId") String liveId,
                                       @Field("livePlayer") String livePlayer);

    //查询礼物列表
    @GET("giftInfo/selectGiftInfoListByPage")
    Observable<Resp<List<LiveGift>>> selectGiftInfoListByPage();

    /**
     * Plain GET with no parameters. The payload type is a boxed Integer, so a missing value
     * reaches the caller as null. Auto-unboxing that null into an int throws a
     * NullPointerException.
     */
    @GET("live/getBaseGroupCost")
    Observable<Resp<Integer>> getBaseGroupCost();

    //场控设置
    @FormUrlEncoded
    @POST("live/fieldControl")
    Observable<Resp<Integer>> fieldControl(@Field("fieldControlId") String fieldControlId,
                                           @Field("flag") int flag);

    /**
     * The int flag cannot be null, so it is always sent alongside the two String ids. gagOrKickId
     * is dropped if null, while flag still goes out. The payload is an Integer, the same type
     * fieldControl above returns.
     */
    @FormUrlEncoded
    @POST("live/gagOrKick")
    Observable<Resp<Integer>> gagOrKick(@Field("gagOrKickId") String gagOrKickId,
                                        @Field("liverId") String liverId,
                                        @Field("flag") int flag);

    /**
     * A GET with no parameters, so no argument here names the user being checked. The response is
     * decoded into IsBan.
     */
    @GET("live/isBan")
    Observable<Resp<IsBan>> isBan();

    /**
     * First of two overloads bound to giftInfo/onceSaveSendGiftInfo. This one sends liveId, while
     * the five-argument overload further down sends type and groupId instead. Both send giftCount
     * as an int, so it is always present. The payload is a String-to-String map, so every value
     * reaches the caller as text.
     */
    @FormUrlEncoded
    @POST("giftInfo/onceSaveSendGiftInfo")
    Observable<Resp<Map<String, String>>> onceSaveSendGiftInfo(@Field("giftId") String giftId,
                                                               @Field("giftCount") int giftCount,
                                                               @Field("toCustomerId") String toCustomerId,
                                                               @Field("liveId") String liveId);

    /**
     * Shares live/liveShutDown with liveShutDownSuper, which sends livePlayer and expects an
     * Object payload. This overload instead sends watchNum and liveLength, both primitives and so
     * always present, and declares no typed payload. liveLength is a long, so a value such as
     * 3000000000, which would overflow an int, goes out intact. liveActived posts this same trio
     * of fields to its own path.
     */
    @FormUrlEncoded
    @POST("live/liveShutDown")
    Observable<Resp> liveShutDown(@Field("liveId") String liveId,
                                  @Field("watchNum") int watchNum,
                                  @Field("liveLength") long liveLength);


    /**
     * second is a long and is always sent. liveId and liverId are Strings and are omitted when
     * null. No typed payload is expected, so callers check only the status in Resp.
     */
    @FormUrlEncoded
    @POST("live/customerLeave")
    Observable<Resp> customerLeave(@Field("liveId") String liveId,
                                   @Field("second") long second,
                                   @Field("liverId") String liverId);

    //查询直播列表
    @FormUrlEncoded
    @POST("live/selectLiveList")
    Observable<Resp<List<LiveMsg>>> selectLiveList(@Field("liveId") String liveId,
                                                   @Field("title") String title,
                                                   @Field("serachValue") String searchValue,
                                                   @Field("startNo") int startNo);

    //购买AC
    @FormUrlEncoded
    @POST("purchaseAcc/savePurchaseAcc")
    Observable<Resp<String>> savePurchaseAcc(@Field("ip") String ip,
                                             @Field("needMoney") String needMoney,
                                             @Field("needCurrency") String needCurrency,
                                             @Field("payType") int payType,
                                             @Field("payCurrency") String payCurrency,
                                             @Field("payMoney") String payMoney,
                                             @Field("paypassword") String paypassword,
                                             @Field("status") int status,
                                             @Field("stripeToken") String stripeToken);

    /**
     * amt is a String, so decimal text goes out exactly as given: "10.50" stays "10.50" with no
     * float rounding. The raw Resp carries status only.
     */
    @FormUrlEncoded
    @POST("purchaseAcc/ybChargeAcc")
    Observable<Resp> ybChargeAcc(@Field("amt") String amt);

    /**
     * The response is decoded into SaveRedPacket, the same class saveRedPacket uses, so both
     * responses are read through one type. currency and amt are Strings and are omitted when null.
     */
    @FormUrlEncoded
    @POST("purchaseAcc/paypalRecharge")
    Observable<Resp<SaveRedPacket>> paypalRecharge(@Field("currency") String currency,
                                                   @Field("amt") String amt);

    /**
     * type is an int and is always sent. The response is a list of AccRankingDto, the element type
     * that accDayRankingList and liveFocusList also return.
     */
    @FormUrlEncoded
    @POST("accPurchase/accRankingList")
    Observable<Resp<List<AccRankingDto>>> accRankingList(@Field("type") int type);

    /**
     * Takes the same int type field and returns the same element type as accRankingList, but posts
     * to a separate path.
     */
    @FormUrlEncoded
    @POST("accPurchase/accDayRankingList")
    Observable<Resp<List<AccRankingDto>>> accDayRankingList(@Field("type") int type);

    /**
     * Sends the same six filter fields, with the same types, as getWithdraw and
     * getWithdrawEntityList. incomeRanking and startNo are ints and always sent. The String
     * filters drop out when null. For example, a null startWithdrawAmt with an endWithdrawAmt of
     * "100" sends only the upper bound.
     */
    @FormUrlEncoded
    @POST("grabOrder/selectGrabOrderByCustomerId")
    Observable<Resp<GrapOrderData>> selectGrabOrderByCustomerId(@Field("incomeRanking") int incomeRanking,
                                                                @Field("bankNation") String bankNation,
                                                                @Field("currency") String currency,
                                                                @Field("startWithdrawAmt") String startWithdrawAmt,
                                                                @Field("endWithdrawAmt") String endWithdrawAmt,
                                                                @Field("startNo") int startNo);

    /**
     * Same field set and GrapOrderData payload as selectGrabOrderByCustomerId, posted to a
     * different path. The two methods can be swapped only where the caller wants the other
     * endpoint's rows.
     */
    @FormUrlEncoded
    @POST("grabOrder/getWithdrawEntityList")
    Observable<Resp<GrapOrderData>> getWithdrawEntityList(@Field("incomeRanking") int incomeRanking,
                                                          @Field("bankNation") String bankNation,
                                                          @Field("currency") String currency,
                                                          @Field("startWithdrawAmt") String startWithdrawAmt,
                                                          @Field("endWithdrawAmt") String endWithdrawAmt,
                                                          @Field("startNo") int startNo);

    /**
     * Returns one GrapOrder, whereas the three list calls above wrap their rows in GrapOrderData.
     */
    @FormUrlEncoded
    @POST("grabOrder/selectWithdrawByWithdrawId")
    Observable<Resp<GrapOrder>> selectWithdrawByWithdrawId(@Field("withdrawId") String withdrawId);

    /**
     * The form key here is withdrawOrderId, while returnOrder and updateGrabOrderStatus send
     * withdrawOrder. The key is fixed by the annotation, so each method must be called with the id
     * that matches its own key.
     */
    @FormUrlEncoded
    @POST("grabOrder/saveGrabOrder")
    Observable<Resp> saveGrabOrder(@Field("withdrawOrderId") String withdrawOrderId);

    /**
     * Sends a single withdrawOrder field and no typed payload. A null argument leaves the body
     * empty.
     */
    @FormUrlEncoded
    @POST("grabOrder/returnOrder")
    Observable<Resp> returnOrder(@Field("withdrawOrder") String withdrawOrder);

    /**
     * Same single withdrawOrder field as returnOrder, posted to its own path. Only the status in
     * Resp is read.
     */
    @FormUrlEncoded
    @POST("grabOrder/updateGrabOrderStatus")
    Observable<Resp> updateGrabOrderStatus(@Field("withdrawOrder") String withdrawOrder);

    //群投诉
    @FormUrlEncoded
    @POST("complaint/saveGroupComplaint")
    Observable<Resp> saveGroupComplaint(@Field("complaintTypeId") String complaintTypeId,
                                        @Field("type") String type,
                                        @Field("groupId") String groupId,
                                        @Field("complaintPeopleId") String complaintPeopleId,
                                        @Field("chatEvidence") String chatEvidence,
                                        @Field("imageEvidence") String imageEvidence);


    /**
     * Although the path ends in List, the payload is one StoreList object rather than a Java List.
     */
    @GET("appStore/getappStoreList")
    Observable<Resp<StoreList>> getAppStoreList();

    /**
     * startNo is an int, so it is always sent; the first page goes out as startNo=0.
     * selectGiftInfoListByReserveCustomerId below takes the same field and returns the same
     * SendGift list.
     */
    @FormUrlEncoded
    @POST("giftInfo/selectGiftInfoListBySendCustomerId")
    Observable<Resp<List<SendGift>>> selectGiftInfoListBySendCustomerId(@Field("startNo") int startNo);

    /**
     * A GET with no parameters returning ShareManage. The next method hits a sibling path and
     * decodes into ShareManageData instead.
     */
    @GET("share/selectShareByCustomerIdSecret")
    Observable<Resp<ShareManage>> selectShareByCustomerIdSecret();

    /**
     * A parameterless GET. Its payload class differs from selectShareByCustomerIdSecret's, so the
     * two responses cannot be read through one type.
     */
    @GET("share/selectShareSecret")
    Observable<Resp<ShareManageData>> selectShareSecret();

    //充值记录
    @FormUrlEncoded
    @POST("purchaseAcc/selectPurchaseAccByCustomerId")
    Observable<Resp<List<Recharge>>> selectPurchaseAccByCustomerId(@Field("startNo") int startNo);

    /**
     * Counterpart of selectGiftInfoListBySendCustomerId, with the same int startNo paging and
     * SendGift element type.
     */
    @FormUrlEncoded
    @POST("giftInfo/selectGiftInfoListByReserveCustomerId")
    Observable<Resp<List<SendGift>>> selectGiftInfoListByReserveCustomerId(@Field("startNo") int startNo);

    /**
     * Returns every address as a list of MerchantAddress. defaultAddress below returns a single
     * MerchantAddress of the same type.
     */
    @GET("merchantAddress/listAddress")
    Observable<Resp<List<MerchantAddress>>> listAddress();

    /**
     * A GET with no parameters that yields one MerchantAddress rather than a list. If the payload
     * is absent, the caller sees null.
     */
    @GET("merchantAddress/defaultAddress")
    Observable<Resp<MerchantAddress>> defaultAddress();

    /**
     * All seven fields are Strings, so any null argument is simply dropped from the body.
     * updateAddress reuses these same keys and adds id.
     */
    @FormUrlEncoded
    @POST("merchantAddress/saveAddress")
    Observable<Resp> saveAddress(@Field("address") String address,
                                 @Field("zipCode") String zipCode,
                                 @Field("phone") String phone,
                                 @Field("receivedPeople") String receivedPeople,
                                 @Field("defaultAddress") String defaultAddress,
                                 @Field("identityNo") String identityNo,
                                 @Field("identityType") String identityType);

    /**
     * Widest of three updateAddress overloads sharing one path. It sends the same seven fields as
     * saveAddress plus id, and id comes last. Any null among them is omitted, so the body carries
     * only the non-null keys.
     */
    @FormUrlEncoded
    @POST("merchantAddress/updateAddress")
    Observable<Resp> updateAddress(@Field("address") String address,
                                   @Field("zipCode") String zipCode,
                                   @Field("phone") String phone,
                                   @Field("receivedPeople") String receivedPeople,
                                   @Field("defaultAddress") String defaultAddress,
                                   @Field("identityNo") String identityNo,
                                   @Field("identityType") String identityType,
                                   @Field("id") String id);

    /**
     * Sends only id and reads no typed payload. A null id produces an empty form body.
     */
    @FormUrlEncoded
    @POST("merchantAddress/deleteAddress")
    Observable<Resp> deleteAddress(@Field("id") String id);

    /**
     * Two-String overload on the same path, and here id comes first rather than last. For example,
     * updateAddress("7", "1") sends id=7&defaultAddress=1 and nothing else.
     */
    @FormUrlEncoded
    @POST("merchantAddress/updateAddress")
    Observable<Resp> updateAddress(@Field("id") String id,
                                   @Field("defaultAddress") String defaultAddress);

    /**
     * Four-String overload. Its order is id, receivedPeople, identityType, identityNo, so
     * identityType comes before identityNo, the reverse of the eight-argument overload. Because
     * all four are Strings, swapped arguments still compile and silently go out under the wrong
     * keys.
     */
    @FormUrlEncoded
    @POST("merchantAddress/updateAddress")
    Observable<Resp> updateAddress(@Field("id") String id,
                                   @Field("receivedPeople") String receivedPeople,
                                   @Field("identityType") String identityType,
                                   @Field("identityNo") String identityNo);

    //确认添加好友
    @FormUrlEncoded
    @POST("customer/addFriendConfirm")
    Observable<Resp> addFriendConfirm(@Field("friendId") String friendId,
                                      @Field("relationshipStatus") int relationshipStatus);

    //保存商家评论
    @FormUrlEncoded
    @POST("merchantComment/saveMerchantComment")
    Observable<Resp> saveMerchantComment(@Field("merchantId") String merchantId,
                                         @Field("taste") int taste,
                                         @Field("environment") int environment,
                                         @Field("service") int service,
                                         @Field("comment") String comment,
                                         @Field("images") String images);

    //打赏商家评论
    @FormUrlEncoded
    @POST("merchantCommentGratuity/saveMerchantCommentGratuity")
    Observable<Resp> saveMerchantCommentGratuity(@Field("merchantCommentId") String merchantCommentId,
                                                 @Field("gratuity") String gratuity,
                                                 @Field("gratuityToMember") String gratuityToMember,
                                                 @Field("currency") String currency);

    //回复商家评论
    @FormUrlEncoded
    @POST("merchantCommentReply/saveMerchantCommentReply")
    Observable<Resp> saveMerchantCommentReply(@Field("merchantCommentId") String merchantCommentId,
                                              @Field("replyContent") String replyContent);

    //点赞
    @FormUrlEncoded
    @POST("merchantCommentPraise/updatePraiseStatus")
    Observable<Resp<Integer>> updatePraiseStatus(@Field("merchantCommentId") String merchantCommentId);

    /**
     * Takes one merchantCommentId and returns the replies as ReplyEntity objects.
     * saveMerchantCommentReply above posts new replies using the same id key.
     */
    @FormUrlEncoded
    @POST("merchantCommentReply/selectReplyListByCommentId")
    Observable<Resp<List<ReplyEntity>>> selectReplyListByCommentId(@Field("merchantCommentId") String merchantCommentId);

    //查询商家评论列表
    @FormUrlEncoded
    @POST("merchantComment/selectMerchantCommentListByMchId")
    Observable<Resp<List<CommentInfo>>> selectMerchantCommentListByMchId(@Field("merchantId") String merchantId);

    //按距离查询商家
    @FormUrlEncoded
    @POST("product/selectMchListByDistance")
    Observable<Resp<List<ProduceInfo>>> selectMchListByDistance(@Field("longitude") String longitude,
                                                                @Field("latitude") String latitude,
                                                                @Field("distance") String distance,
                                                                @Field("params") String params,
                                                                @Field("currency") String currency,
                                                                @Field("amountDown") String amountDown,
                                                                @Field("amountUp") String amountUp,
                                                                @Field("merchantType") String merchantType,
                                                                @Field("type") String type,
                                                                @Field("startNo") int startNo);

    /**
     * Keyed by merchantCommentId like the reply and gratuity lists. It returns PraiseBean items,
     * while updatePraiseStatus changes the state and returns only an Integer.
     */
    @FormUrlEncoded
    @POST("merchantComment/merchantPraiseList")
    Observable<Resp<List<PraiseBean>>> merchantPraiseList(@Field("merchantCommentId") String merchantCommentId);

    /**
     * Returns GratuityMsg items for one comment. getDynamicsGratuityDetails also decodes into
     * GratuityMsg, but as a single object.
     */
    @FormUrlEncoded
    @POST("merchantComment/merchantGratuityList")
    Observable<Resp<List<GratuityMsg>>> merchantGratuityList(@Field("merchantCommentId") String merchantCommentId);

    //查询商家详情
    @FormUrlEncoded
    @POST("product/selectMchByMchId")
    Observable<Resp<ProduceInfo>> selectMchByMchId(@Field("id") String id);

    /**
     * Follows the same payment shape as doPayment and doTransfer: an int payType that is always
     * sent, plus String payCurrency, paypassword, ip and stripeToken, which drop out when null. It
     * adds orderNo and returns a String payload.
     */
    @FormUrlEncoded
    @POST("productpay/productPayment")
    Observable<Resp<String>> productPayment(@Field("payType") int payType,
                                            @Field("orderNo") String orderNo,
                                            @Field("payCurrency") String payCurrency,
                                            @Field("paypassword") String paypassword,
                                            @Field("ip") String ip,
                                            @Field("stripeToken") String stripeToken);

    //关注列表
    @GET("live/liveFocusList")
    Observable<Resp<List<AccRankingDto>>> liveFocusList();

    //附近的人
    @FormUrlEncoded
    @POST("nearBy/nearByPeople")
    Observable<Resp<List<NearByPeople>>> nearByPeople(@Field("longitude") String longitude,
                                                      @Field("latitude") String latitude,
                                                      @Field("sex") String sex);

    //更新商品
    @FormUrlEncoded
    @POST("product/updateProduct")
    Observable<Resp<ProductEntity>> updateProduct(@Field("productId") String productId,  
                                                  @Field("productName") String productName,  
                                                  @Field("productImg") String productImg,
                                                  @Field("productCurrency") String productCurrency,
                                                  @Field("productPrice") String productPrice,
                                                  @Field("productDesc") String productDesc,
                                                  @Field("unit") String unit,
                                                  @Field("postage") float postage,
                                                  @Field("needStock") int needStock,
                                                  @Field("stock") int stock);
    /**
     * A GET with no parameters returning a LinkageIdentityMap. addLinkageIdentity below posts
     * name, phone, cardN and cardType to the same linkage path prefix.
     */
    @GET("linkage/selectLinkageIdentityByCustomerId")
    Observable<Resp<LinkageIdentityMap>> selectLinkageIdentityByCustomerId();

    //充值卡充值
    @FormUrlEncoded
    @POST("rechargeCard/recharge")
    Observable<Resp> recharge(@Field("cardNo") String cardNo,
                              @Field("pwd") String pwd,
                              @Field("param") String param);

    //--------我的---------

    //充值记录
    @GET("orderManage/getPurchases")
    Observable<Resp<List<Purchases>>> getPurchases();

    //提现记录列表
    @FormUrlEncoded
    @POST("outAccount/getOrderListByMemberId")
    Observable<Resp<List<OutAccount>>> getOrderListByMemberId(@Field("name") String name);

    //提现记录列表详情
    @FormUrlEncoded
    @POST("outAccount/getOutAccountDetails")
    Observable<Resp<OutAccount>> getOutAccountDetails(@Field("id") String id);

    /**
     * Shares orderManage/getMonthOrders with getMonthOrderMap. This one decodes the payload as a
     * plain list, and the converter builds whichever type the called method declares. If the
     * response shape does not fit that type, the conversion error arrives through onError.
     */
    @FormUrlEncoded
    @POST("orderManage/getMonthOrders")
    Observable<Resp<List<OrderManageDto>>> getMonthOrders(@Field("paramDate") String paramDate);

    /**
     * Same path and single paramDate field as getMonthOrders, but the payload is read as a map
     * from String keys to lists of OrderManageDto.
     */
    @FormUrlEncoded
    @POST("orderManage/getMonthOrders")
    Observable<Resp<Map<String, List<OrderManageDto>>>> getMonthOrderMap(@Field("paramDate") String paramDate);

    /**
     * startNo is an int and is always sent. paramDate and currencyCode are Strings and are omitted
     * when null, so calling it with both null requests a page with neither filter.
     */
    @FormUrlEncoded
    @POST("orderManage/getOrdersByPage")
    Observable<Resp<List<OrdersByPage>>> getOrdersByPage(@Field("startNo") int startNo,
                                                         @Field("paramDate") String paramDate,
                                                         @Field("currencyCode") String currencyCode);

    //银行卡账号列表
    @GET("customerBank/getBankInfoList")
    Observable<Resp<List<MemberEntity>>> getBankInfoList();

    //添加联动身份
    @FormUrlEncoded
    @POST("linkage/addLinkageIdentity")
    Observable<Resp> addLinkageIdentity(@Field("name") String name,
                                        @Field("phone") String phone,
                                        @Field("cardN") String cardN,
                                        @Field("cardType") String cardType);

    /**
     * Sends bankInfoId only and reads no typed payload. getBankInfoList above returns the rows,
     * each as a MemberEntity.
     */
    @FormUrlEncoded
    @POST("customerBank/deleteBankInfo")
    Observable<Resp> deleteBankInfo(@Field("bankInfoId") String bankInfoId);

    //--------------------------M-我的-----------------------------

    //我的消息
    @GET("message/getMessageList")
    Observable<Resp<List<UnreadMessage>>> getMessageList();

    //获取公告
    @GET("announcement/getAllAnnouncementEntityList")
    Observable<Resp<List<NoticeMessage>>> getAllAnnouncementEntityList();

    //确认读消息
    @FormUrlEncoded
    @POST("message/confirmMessage")
    Observable<Resp> confirmMessage(@Field("messageId") String messageId);

    //删除一条消息
    @FormUrlEncoded
    @POST("message/deleteOneMessage")
    Observable<Resp> deleteOneMessage(@Field("messageId") String messageId);

    //清空所有信息
    @GET("message/deleteAllMessage")
    Observable<Resp> deleteAllMessage();

    //我的收藏列表
    @FormUrlEncoded
    @POST("product/myCollections")
    Observable<Resp<List<ProduceInfo>>> myCollections(@Field("collectionType") String collectionType,
                                                      @Field("startNo") String startNo);

    //添加收藏
    @FormUrlEncoded
    @POST("product/collect")
    Observable<Resp> collect(@Field("merchantId") String merchantId,
                             @Field("productId") String productId,
                             @Field("imageUrl") String imageUrl,
                             @Field("type") int type,
                             @Field("flag") String flag);

    /**
     * amount is a String, so text such as "12.30" passes through unchanged. type is an int and is
     * always sent, even when 0.
     */
    @FormUrlEncoded
    @POST("customer/addAccountBooks")
    Observable<Resp> addAccountBooks(@Field("amount") String amount,
                                     @Field("currency") String currency,
                                     @Field("remark") String remark,
                                     @Field("type") int type);

    /**
     * Same four fields as addAccountBooks plus id, posted to a separate path. selectAccountBooks
     * returns the stored rows as ExpenseBookRecord.
     */
    @FormUrlEncoded
    @POST("customer/updateAccountBooks")
    Observable<Resp> updateAccountBooks(@Field("amount") String amount,
                                        @Field("currency") String currency,
                                        @Field("remark") String remark,
                                        @Field("type") int type,
                                        @Field("id") String id);

    @FormUrlEncoded
    @POST("customer/deteleAccountBooks")
    Observable<Resp> deteleAccountBooks(@Field("id") String id);

    /**
     * A parameterless GET that returns the entries as ExpenseBookRecord objects.
     */
    @GET("customer/selectAccountBooks")
    Observable<Resp<List<ExpenseBookRecord>>> selectAccountBooks();

    //更新个人资料
    @FormUrlEncoded
    @POST("customer/updateMemberAvator")
    Observable<Resp<MemberInfo>> updateMemberAvator(@Field("avatar64") String avatar64,
                                                    @Field("nickname") String nickname,
                                                    @Field("sex") String sex,
                                                    @Field("signature") String signature,
                                                    @Field("fromLocationId") String fromLocationId,
                                                    @Field("address") String address);
    //获取会员个人信息
    @FormUrlEncoded
    @POST("customer/selectMemberById")
    Observable<Resp<Member>> selectMemberById(@Field("memberId") String memberId);

    //更新朋友圈封面
    @FormUrlEncoded
    @POST("customer/updateMemberAvator")
    Observable<Resp<MemberInfo>> updateMemberAvator(@Field("circleCover") String circleCover);

    /**
     * Sends friendId alone. addFriendConfirm above uses the same friendId key plus an int
     * relationshipStatus, which is always sent.
     */
    @FormUrlEncoded
    @POST("customer/addFriend")
    Observable<Resp> addFriend(@Field("friendId") String friendId);

    /**
     * A GET returning one SignIn object. queryCheckIn and saveCheckIn below hit sibling paths and
     * return CheckIn and String.
     */
    @GET("checkIn/selectCheckInListByCustomerId")
    Observable<Resp<SignIn>> selectCheckInListByCustomerId();

    //查询今日签到
    @GET("checkIn/queryCheckIn")
    Observable<Resp<CheckIn>> queryCheckIn();

    //签到
    @GET("checkIn/saveCheckIn")
    Observable<Resp<String>> saveCheckIn();

    //首页直播
    @GET("live/liveListHomePage")
    Observable<Resp<List<LiveEntity>>> liveListHomePage();

    /**
     * The method name is getPapertype, but the path is category/papertype. The payload is a list
     * of CategoryCredential.
     */
    @GET("category/papertype")
    Observable<Resp<List<CategoryCredential>>> getPapertype();

    //添加实名认证
    @FormUrlEncoded
    @POST("customer/customerGrade")
    Observable<Resp<String>> customerGrade(@Field("identityNo") String identityNo,
                                           @Field("reason") String reason,
                                           @Field("tag[]") String[] arrBlue,
                                           @Field("identityType") String identityType,
                                           @Field("identityImage") String identityImage,
                                           @Field("grade") String grade,
                                           @Field("name") String name);

    //查询实名认证申请数据
    @GET("customer/customerGradeQuery")
    Observable<Resp<List<VApply>>> customerGradeQuery();

    /**
     * Overloaded with the three-argument POST below on the same path. This GET sends no body and
     * expects a CodeShare payload, while the POST sends image, content and memberId and reads only
     * the status. Java picks between them by argument count.
     */
    @GET("share/saveShareContent")
    Observable<Resp<CodeShare>> saveShareContent();

    //保存分享内容
    @FormUrlEncoded
    @POST("share/saveShareContent")
    Observable<Resp> saveShareContent(@Field("image") String image,
                                      @Field("content") String content,
                                      @Field("memberId") String memberId);

    //启动初始化，检查版本更新
    @FormUrlEncoded
    @POST("startup/initApp")
    Observable<Resp<UpdateVersion>> initApp(@Field("device") String device,
                                            @Field("versionNum") String versionNum,
                                            @Field("type") String type,
                                            @Field("channel") String channel,
                                            @Field("isChina") String isChina);

    //查询字典常量
    @FormUrlEncoded
    @POST("constants/selectSubConstantsListByCode")
    Observable<Resp<List<SubConstant>>> selectSubConstantsListByCode(@Field("languageId") String languageId,
                                                                     @Field("dictCode") String dictCode);

    //----------------------------------纯文本多语言---------------------------------------------
    @FormUrlEncoded
    @POST("i18n/initPageI18nStatus")
    Observable<Resp<Map<String, Map<String, String>>>> initPageI18nStatus(@Field("version") String version);

    /**
     * Takes the same version field as initPageI18nStatus. Here the payload is a flat
     * String-to-String map, whereas the status call returns a map of such maps.
     */
    @FormUrlEncoded
    @POST("i18n/initPageI18n")
    Observable<Resp<Map<String, String>>> initPageI18n(@Field("version") String version);

    /**
     * A GET with no parameters returning LanguageInfo items. selectSubConstantsListByCode and
     * getCustomerPayQRCode each take a languageId field.
     */
    @GET("language/getLanguageList")
    Observable<Resp<List<LanguageInfo>>> getLanguageList();

    //----------------------------------意见反馈---------------------------------------------

    //意见反馈
    @FormUrlEncoded
    @POST("opinion/saveOpinion")
    Observable<Resp> saveOpinion(@Field("content") String content,
                                 @Field("images") String images);

    //上传图片
    @FormUrlEncoded
    @POST("imageUpload/upload")
    Observable<Resp<String>> upload(@Field("imageBase64") String imageBase64);

    //扫码支付
    @FormUrlEncoded
    @POST("scan/scanPayGloble")
    Observable<Resp<String>> scanPayGloble(@Field("fromCurrency") String fromCurrency,
                                           @Field("toCurrency") String toCurrency,
                                           @Field("fromAmt") String fromAmt,
                                           @Field("merchantId") String merchantId,
                                           @Field("toCustomerId") String toCustomerId,
                                           @Field("payType") String payType,
                                           @Field("paypassword") String paypassword,
                                           @Field("stripeToken") String stripeToken);

    //获取好友消息未读数量
    @GET("message/getUnreadFriendMessageCount")
    Observable<Resp<Integer>> getUnreadFriendMessageCount();

    //获取消息红点数量
    @GET("message/getUnreadMessageCount")
    Observable<Resp<Integer>> getUnreadMessageCount();

    //好友消息列表
    @GET("message/getFrendMessageList")
    Observable<Resp<List<UnreadMessage>>> getFrendMessageList();

    //stripe支付
    @FormUrlEncoded
    @POST("stripePay/query")
    Observable<Resp<StripePay>> query(@Field("currency") String currency,
                                      @Field("amount") String amount);

    //更新stripe支付的订单信息到后台
    @FormUrlEncoded
    @POST("stripePay/payOrder")
    Observable<Resp<Object>> stripePay(@Field("stripeToken") String stripeToken,
                                       @Field("orderNo") String orderNo,
                                       @Field("type") String type);

    //....................create game...............
    @GET("customer/gameTicketCreate")
    Observable<Resp<String>> gameTicketCreate();

    /**
     * param is a single String, and the response is a String-to-String map, so every value reaches
     * the caller as text. gameTicketCreate above is a separate GET that returns a String.
     */
    @FormUrlEncoded
    @POST("game/prepareGame")
    Observable<Resp<Map<String, String>>> prepareGame(@Field("param") String param);

    //----------------------------------群组开始---------------------------------------------
    //管理员加入群组
    @FormUrlEncoded
    @POST("groups/adminJoinGroup")
    Observable<Resp> adminJoinGroup(@Field("groupsId") String groupsId);

    //删除群组
    @FormUrlEncoded
    @POST("groups/deleteGroupById")
    Observable<Resp> deleteGroupById(@Field("groupsId") String groupsId);


    //获取群成员
    @FormUrlEncoded
    @POST("groups/getGroupCustomer")
    Observable<Resp<GetGroupCustomerData>> getGroupCustomer(@Field("groupsId") String groupsId,
                                                            @Field("endId") String endId,
                                                            @Field("updateId") String updateId);

    /**
     * Returns a list of GroupInfo, the same element type queryGroup returns. getGroupLive returns
     * a single GroupInfo.
     */
    @GET("groups/getCustomerGroup")
    Observable<Resp<List<GroupInfo>>> getCustomerGroup();

    //根据群id获取群信息
    @FormUrlEncoded
    @POST("groups/getGroupLive")
    Observable<Resp<GroupInfo>> getGroupLive(@Field("groupId") String groupId);

    //更新群信息
    @FormUrlEncoded
    @POST("groups/updateGroupInfo")
    Observable<Resp> updateGroupInfo(@Field("groupName") String groupName,
                                     @Field("groupDesc") String groupDesc,
                                     @Field("groupImg") String groupImg,
                                     @Field("groupsId") String groupsId);

    //退出群组
    @FormUrlEncoded
    @POST("groups/exitGroup")
    Observable<Resp> exitGroup(@Field("groupsId") String groupsId);

    //根据参数获取群
    @FormUrlEncoded
    @POST("groups/queryGroup")
    Observable<Resp<List<GroupInfo>>> queryGroup(@Field("params") String params);

    //获取群详情
    @FormUrlEncoded
    @POST("groups/getGroupDetailed")
    Observable<Resp<GroupInfoDetail>> getGroupDetailed(@Field("groupsId") String groupId);

    //根据直播id查询直播详情
    @FormUrlEncoded
    @POST("live/selectLiveDetailByLiveId")
    Observable<Resp<LiveRoomResp>> selectLiveDetailByLiveId(@Field("id") String id);

    //查询直播列表
    @FormUrlEncoded
    @POST("live/selectLiveListUnified")
    Observable<Resp<LiveNew>> selectLiveListUnified(@Field("category") String category,
                                                    @Field("startNo") int startNo,
                                                    @Field("date") String date);

    /**
     * Same path and the same three fields as selectLiveListUnified, but the payload is decoded as
     * a list of LiveMsg instead of a LiveNew object. Which method a caller uses decides the type
     * the converter builds, and a mismatched shape fails through onError.
     */
    @FormUrlEncoded
    @POST("live/selectLiveListUnified")
    Observable<Resp<List<LiveMsg>>> selectLiveListUnifiedHot(@Field("category") String category,
                                                             @Field("startNo") int startNo,
                                                             @Field("date") String date);

    /**
     * A parameterless GET returning Recommend items. getLiveRecommendByRecommendId further down
     * returns a single Recommend for one memberId.
     */
    @GET("live/commendLiveList")
    Observable<Resp<List<Recommend>>> commendLiveList();

    /**
     * Looks up by liverId and returns WishmeLive items. liveGroupList returns the same type looked
     * up by groupId.
     */
    @FormUrlEncoded
    @POST("live/liveList")
    Observable<Resp<List<WishmeLive>>> liveList(@Field("liverId") String liverId);

    /**
     * Posts memberId together with liverId, and either is omitted when null. The result is decoded
     * into LiveUserInfo.
     */
    @FormUrlEncoded
    @POST("customer/selectLiveMemberById")
    Observable<Resp<LiveUserInfo>> selectLiveMemberById(@Field("memberId") String memberId,
                                                        @Field("liverId") String liverId);

    //直播时间控制
    @FormUrlEncoded
    @POST("live/liveActived")
    Observable<Resp> liveActived(@Field("liveId") String liveId,
                                 @Field("watchNum") int watchNum,
                                 @Field("liveLength") long liveLength);

    /**
     * Same WishmeLive list as liveList, keyed by groupId instead of liverId.
     */
    @FormUrlEncoded
    @POST("live/liveGroupList")
    Observable<Resp<List<WishmeLive>>> liveGroupList(@Field("groupId") String groupId);

    /**
     * All five fields are Strings, so null ones are dropped. For example, passing null for
     * nomalLive and merchantLive sends only groupLive, reason and enclosureUrl. The form keys are
     * exactly as written, nomalLive included.
     */
    @FormUrlEncoded
    @POST("live/liveApply")
    Observable<Resp<String>> liveApply(@Field("nomalLive") String nomalLive,
                                       @Field("merchantLive") String merchantLive,
                                       @Field("groupLive") String groupLive,
                                       @Field("reason") String reason,
                                       @Field("enclosureUrl") String enclosureUrl);

    /**
     * latitude and longitude are doubles, and liveType and paymentType are ints, so all four are
     * always sent. An unset 0.0 goes out as "0.0" rather than being dropped. The String fields,
     * such as merchantId or groupId, vanish when null. The payload is LiveRoomResp, the type the
     * live detail lookups also return.
     */
    @FormUrlEncoded
    @POST("live/saveLive")
    Observable<Resp<LiveRoomResp>> saveLive(@Field("title") String title,
                                            @Field("latitude") double latitude,
                                            @Field("longitude") double longitude,
                                            @Field("city") String city,
                                            @Field("aoiName") String aoiName,
                                            @Field("liveType") int liveType,
                                            @Field("merchantId") String merchantId,
                                            @Field("groupId") String groupId,
                                            @Field("paymentType") int paymentType,
                                            @Field("money") String money,
                                            @Field("liveTypeTag") String liveTypeTag);

    /**
     * The Java name is sendRobotMessage, but the path is live/rebortMessage. Search for the path
     * string when tracing this request on the server side.
     */
    @FormUrlEncoded
    @POST("live/rebortMessage")
    Observable<Resp> sendRobotMessage(@Field("chatRoomId") String chatRoomId,
                                      @Field("account") String account);

    /**
     * Three String fields, each omitted when null. No typed payload is read.
     */
    @FormUrlEncoded
    @POST("liveComplaint/submitComplaint")
    Observable<Resp> submitComplaint(@Field("beComplaintId") String beComplaintId,
                                     @Field("type") String type,
                                     @Field("imageUrl") String imageUrl);


    //查询直播推荐
    @FormUrlEncoded
    @POST("live/getLiveRecommendByRecommendId")
    Observable<Resp<Recommend>> getLiveRecommendByRecommendId(@Field("memberId") String memberId);

    //查询直播付费规则
    @FormUrlEncoded
    @POST("live/getLivePaymentRules")
    Observable<Resp<LiveRules>> getLivePaymentRules(@Field("memberId") String memberId);

    //直播主设置付款细则
    @FormUrlEncoded
    @POST("live/setLivePaymentRules")
    Observable<Resp> setLivePaymentRules(@Field("type") int type,
                                         @Field("money") String money,
                                         @Field("freeTime") String freeTime);

    /**
     * Same type, money and freeTime fields as setLivePaymentRules, plus an int status that is
     * always sent. Both methods declare type as an int.
     */
    @FormUrlEncoded
    @POST("live/updateLivePaymentRules")
    Observable<Resp> updateLivePaymentRules(@Field("type") int type,
                                            @Field("money") String money,
                                            @Field("freeTime") String freeTime,
                                            @Field("status") int status);

    /**
     * Returns the code as a String payload, like getCustomerQRCode and getCustomerPayQRCode. This
     * one uses the groupsId key found throughout the group calls.
     */
    @FormUrlEncoded
    @POST("groups/getGroupQRCode")
    Observable<Resp<String>> getGroupQRCode(@Field("groupsId") String groupsId);

    //获取收款二维码
    @FormUrlEncoded
    @POST("customer/getCustomerPayQRCode")
    Observable<Resp<String>> getCustomerPayQRCode(@Field("currency") String currency,
                                                  @Field("merchantId") String merchantId,
                                                  @Field("languageId") String languageId);

    //----------------------------------群组结束---------------------------------------------

    //-----------邻居开始
    @FormUrlEncoded
    @POST("dynamic/getDynamicsDetails")
    Observable<Resp<DynamicBean>> getDynamicsDetails(@Field("dynamicId") String dynamicId);

    /**
     * The form key here is id, not dynamicId. The response is a single GratuityMsg, the type
     * merchantGratuityList returns in a list.
     */
    @FormUrlEncoded
    @POST("dynamic/getDynamicsGratuityDetails")
    Observable<Resp<GratuityMsg>> getDynamicsGratuityDetails(@Field("id") String id);

    /**
     * Keyed by dynamicId and returns PraiseUser items, unlike merchantPraiseList, which returns
     * PraiseBean.
     */
    @FormUrlEncoded
    @POST("dynamic/dynamicsPraiseList")
    Observable<Resp<List<PraiseUser>>> dynamicsPraiseList(@Field("dynamicId") String dynamicId);

    /**
     * Same dynamicId key as the praise list, but it returns GratuityUser items.
     */
    @FormUrlEncoded
    @POST("dynamic/dynamicsGratuityList")
    Observable<Resp<List<GratuityUser>>> dynamicsGratuityList(@Field("dynamicId") String dynamicId);

    /**
     * Sends only dynamicId, with no field saying which action to take. It returns a DynamicBean,
     * the same type getDynamicsDetails returns.
     */
    @FormUrlEncoded
    @POST("dynamic/praiseAndCancelDynamics")
    Observable<Resp<DynamicBean>> praiseAndCancelDynamics(@Field("dynamicId") String dynamicId);

    //获取好友动态
    @FormUrlEncoded
    @POST("dynamic/getDynamicsFriendsPage")
    Observable<Resp<List<DynamicBean>>> getDynamicsFriendsPage(@Field("startId") String startId,
                                                               @Field("endId") String endId);

    /**
     * Pages by a pair of String cursors, startId and endId, like the other feed calls. Either
     * cursor is left out when null.
     */
    @FormUrlEncoded
    @POST("dynamic/getDynamicsNewPage")
    Observable<Resp<List<DynamicBean>>> getDynamicsNewPage(@Field("startId") String startId,
                                                           @Field("endId") String endId);

    /**
     * Same startId and endId cursor pair and DynamicBean list as the other feed pages, posted to
     * its own path.
     */
    @FormUrlEncoded
    @POST("dynamic/getDynamicsRecommendPage")
    Observable<Resp<List<DynamicBean>>> getDynamicsRecommendPage(@Field("startId") String startId,
                                                                 @Field("endId") String endId);

    /**
     * Adds a params String to the shared startId and endId cursor fields. A null params is dropped
     * like the cursors.
     */
    @FormUrlEncoded
    @POST("dynamic/searchDynamicsByTitle")
    Observable<Resp<List<DynamicBean>>> searchDynamicsByTitle(@Field("startId") String startId,
                                                              @Field("endId") String endId,
                                                              @Field("params") String params);

    @FormUrlEncoded
    @POST("dynamic/notFocusDynamics")
    Observable<Resp<String>> notFocusDynamics(@Field("toCustomerId") String toCustomer,
                                              @Field("notFocusType") String notFocusType,
                                              @Field("status") String status);

    /**
     * Shares the startId and endId cursor fields and the DynamicBean list payload with the other
     * feed pages.
     */
    @FormUrlEncoded
    @POST("dynamic/getSelfDynamicsPage")
    Observable<Resp<List<DynamicBean>>> getSelfDynamicsPage(@Field("startId") String startId,
                                                            @Field("endId") String endId);

    /**
     * Same cursor pair and payload as the other feed pages, posted to its own path.
     */
    @FormUrlEncoded
    @POST("dynamic/getDynamicsFocusPage")
    Observable<Resp<List<DynamicBean>>> getDynamicsFocusPage(@Field("startId") String startId,
                                                             @Field("endId") String endId);


    /**
     * Same cursor pair and payload as the other feed pages, posted to its own path.
     */
    @FormUrlEncoded
    @POST("dynamic/getDynamicsDiscoveryPage")
    Observable<Resp<List<DynamicBean>>> getDynamicsDiscoveryPage(@Field("startId") String startId,
                                                                 @Field("endId") String endId);


    /**
     * Same startId and endId fields and payload as the other feed pages, on its own path.
     */
    @FormUrlEncoded
    @POST("dynamic/getDynamicsHot")
    Observable<Resp<List<DynamicBean>>> getDynamicsHot(@Field("startId") String startId,
                                                       @Field("endId") String endId);


    /**
     * The only feed call sent as a GET with no cursors. It returns a DynamicBean list with no
     * paging fields.
     */
    @GET("dynamic/getDynamicsPicture")
    Observable<Resp<List<DynamicBean>>> getDynamicsPicture();

    /**
     * Adds a type String to the shared cursor pair. Null fields are dropped.
     */
    @FormUrlEncoded
    @POST("dynamic/getDynamicsTypePage")
    Observable<Resp<List<DynamicBean>>> getDynamicsTypePage(@Field("startId") String startId,
                                                            @Field("endId") String endId,
                                                            @Field("type") String type);

    /**
     * The Java name has a get prefix, but the path is dynamic/DynamicsPrivate, with a capital D as
     * written. The payload class is the one declared here, distinct from PrivacyBean, which
     * focusStatus returns.
     */
    @FormUrlEncoded
    @POST("dynamic/DynamicsPrivate")
    Observable<Resp<FuckPrivateDy>> getDynamicsPrivate(@Field("focusCustomerId") String focusCustomerId,
                                                       @Field("viewType") String viewType);


    /**
     * Takes focusCustomerId and decodes into PrivacyBean. focusAndCancel uses the same key but
     * returns a String.
     */
    @FormUrlEncoded
    @POST("dynamic/focusStatus")
    Observable<Resp<PrivacyBean>> focusStatus(@Field("focusCustomerId") String focusCustomerId);

    /**
     * Sends only focusCustomerId, with no field saying which action to take. It returns a String.
     */
    @FormUrlEncoded
    @POST("dynamic/focusAndCancel")
    Observable<Resp<String>> focusAndCancel(@Field("focusCustomerId") String focusCustomerId);

    //标记已读
    @FormUrlEncoded
    @POST("dynamic/markHasRead")
    Observable<Resp<String>> markHasRead(@Field("type") String type);

    //评论动态
    @FormUrlEncoded
    @POST("dynamic/reviewDynamics")
    Observable<Resp<DynamicBean>> reviewDynamics(@Field("dynamicId") String dynamicId,
                                                 @Field("replyCustomerId") String replyCustomerId,
                                                 @Field("content") String content);

    //删除动态
    @FormUrlEncoded
    @POST("dynamic/deleteDynamics")
    Observable<Resp> deleteDynamics(@Field("dynamicId") String dynamicId);

    //删除评论
    @FormUrlEncoded
    @POST("dynamic/deleteComment")
    Observable<Resp> deleteComment(@Field("commentId") String commentId);


    //打赏动态
    @FormUrlEncoded
    @POST("dynamic/rewardDynamics")
    Observable<Resp> rewardDynamics(@Field("dynamicId") String dynamicId,
                                    @Field("gratuity") String gratuity,
                                    @Field("currency") String currency);

    //发布动态
    @FormUrlEncoded
    @POST("dynamic/publishDynamic")
    Observable<Resp<String>> publishDynamic(@Field("title") String title,
                                            @Field("source") String source,
                                            @Field("viewType") String viewType,
                                            @Field("type") String type,
                                            @Field("coverImg") String coverImg,
                                            @Field("businessId") String businessId,
                                            @Field("content") String content,
                                            @Field("address") String address);

    /**
     * Sends dynamicId only and reads no typed payload.
     */
    @FormUrlEncoded
    @POST("dynamic/forwardDynamicRecord")
    Observable<Resp> forwardDynamicRecord(@Field("dynamicId") String dynamicId);

    /**
     * Sends type and id, either dropped when null, and returns a String payload.
     */
    @FormUrlEncoded
    @POST("dynamic/clearDynamicMessage")
    Observable<Resp<String>> clearDynamicMessage(@Field("type") String type,
                                                 @Field("id") String id);

    /**
     * Pages by a single startId cursor rather than the startId and endId pair that the feeds use.
     * It returns DyNotice items.
     */
    @FormUrlEncoded
    @POST("dynamic/queryDynamicMessage")
    Observable<Resp<List<DyNotice>>> queryDynamicMessage(@Field("type") String type,
                                                         @Field("startId") String startId);

    /**
     * Takes only type and returns one DyNoticeBean.
     */
    @FormUrlEncoded
    @POST("dynamic/queryDynamicMessageUnread")
    Observable<Resp<DyNoticeBean>> queryDynamicMessageUnread(@Field("type") String type);

    /**
     * Same type and startId fields as queryDynamicMessage, but the result is a single RedNotice.
     */
    @FormUrlEncoded
    @POST("dynamic/queryDynamicQuantity")
    Observable<Resp<RedNotice>> queryDynamicQuantity(@Field("type") String type,
                                                     @Field("startId") String startId);

    //--------------------------------好友-------------------------------------
    @FormUrlEncoded
    @POST("customer/deleteFriend")
    Observable<Resp> deleteFriend(@Field("friendId") String friendId);

    //加入黑名单
    @FormUrlEncoded
    @POST("customer/addBlack")
    Observable<Resp> addBlack(@Field("blackId") String blackId);

    /**
     * A parameterless GET returning Member items, the same element type getFriends returns.
     */
    @GET("customer/selectBlackList")
    Observable<Resp<List<Member>>> selectBlackList();

    /**
     * Takes liverId and returns conversation summaries as PrivateMessageConversation. The other
     * private-message calls are keyed by receivedId.
     */
    @FormUrlEncoded
    @POST("livePrivateMessage/messagePeopleList")
    Observable<Resp<List<PrivateMessageConversation>>> messagePeopleList(@Field("liverId") String liverId);

    /**
     * Sends receivedId only, and the result carries status alone.
     */
    @FormUrlEncoded
    @POST("livePrivateMessage/messageDelete")
    Observable<Resp> messageDelete(@Field("receivedId") String receivedId);

    /**
     * Pages one conversation with a single startId cursor, which is omitted when null. It returns
     * PrivateMessage items.
     */
    @FormUrlEncoded
    @POST("livePrivateMessage/messageList")
    Observable<Resp<List<PrivateMessage>>> messageList(@Field("receivedId") String receivedId,
                                                       @Field("startId") String startId);

    /**
     * Returns the stored message as a PrivateMessage, the same type messageList returns in a list.
     */
    @FormUrlEncoded
    @POST("livePrivateMessage/sendMessage")
    Observable<Resp<PrivateMessage>> sendMessage(@Field("receivedId") String receivedId,
                                                 @Field("content") String content);

    /**
     * Sends receivedId and messageId and declares an untyped Object payload.
     */
    @FormUrlEncoded
    @POST("livePrivateMessage/readMessage")
    Observable<Resp<Object>> readMessage(@Field("receivedId") String receivedId,
                                 @Field("messageId") String messageId);

    /**
     * Second overload on giftInfo/onceSaveSendGiftInfo. Java picks it when five arguments are
     * passed and the four-argument form when four are. This one sends type and groupId where the
     * other sends liveId, and giftCount is always present in both.
     */
    @FormUrlEncoded
    @POST("giftInfo/onceSaveSendGiftInfo")
    Observable<Resp<Map<String, String>>> onceSaveSendGiftInfo(@Field("giftId") String giftId,
                                                               @Field("giftCount") int giftCount,
                                                               @Field("toCustomerId") String toCustomerId,
                                                               @Field("type") String type,
                                                               @Field("groupId") String groupId);

    /**
     * A parameterless GET returning PlaybackLive items.
     */
    @GET("live/selectPlaybackLive")
    Observable<Resp<List<PlaybackLive>>> selectPlaybackLive();

    //查询购物车详情
    @FormUrlEncoded
    @POST("product/cartDetailQuery")
    Observable<Resp<CartDetailObj>> getCartDetail(@Field("productId") String productId,
                                                  @Field("currency") String currency);

    /**
     * Uses the key id and returns one OrderEntity, the type getPagePayDetails also returns.
     */
    @FormUrlEncoded
    @POST("orderComplaint/queryOrderInfo")
    Observable<Resp<OrderEntity>> queryOrderInfo(@Field("id") String id);

    /**
     * Filters by status as a String, which is dropped when null. It returns ComplaintEntity items.
     */
    @FormUrlEncoded
    @POST("orderComplaint/orderComplaintListMe")
    Observable<Resp<List<ComplaintEntity>>> orderComplaintListMe(@Field("status") String status);

    /**
     * The key here is orderId, and the result is one ComplaintEntity.
     */
    @FormUrlEncoded
    @POST("orderComplaint/orderComplaintDetail")
    Observable<Resp<ComplaintEntity>> orderComplaintDetail(@Field("orderId") String orderId);

    /**
     * status is an int and always sent. orderNo and ppoNo are Strings and are omitted when null.
     */
    @FormUrlEncoded
    @POST("orderComplaint/orderStatusUpdate")
    Observable<Resp> orderStatusUpdate(@Field("orderNo") String orderNo,
                                       @Field("status") int status,
                                       @Field("ppoNo") String ppoNo);

    /**
     * status is an int and always sent. The three String fields drop out when null.
     */
    @FormUrlEncoded
    @POST("orderComplaint/orderComplaintStatusUpdate")
    Observable<Resp> orderComplaintStatusUpdate(@Field("id") String id,
                                                @Field("status") int status,
                                                @Field("orderNo") String orderNo,
                                                @Field("remark") String remark);

    //保存订单投诉
    @FormUrlEncoded
    @POST("orderComplaint/saveOrderComplaint")
    Observable<Resp> saveOrderComplaint(@Field("orderNo") String orderNo,
                                        @Field("complaintCustomerId") String complaintCustomerId,
                                        @Field("complaintPeopleId") String complaintPeopleId,
                                        @Field("chatEvidence") String chatEvidence,
                                        @Field("imageEvidence") String imageEvidence);

    /**
     * Same String status field and ComplaintEntity list as orderComplaintListMe, but posted to a
     * different path.
     */
    @FormUrlEncoded
    @POST("orderComplaint/myOrderComplaintList")
    Observable<Resp<List<ComplaintEntity>>> myOrderComplaintList(@Field("status") String status);

    /**
     * A parameterless GET returning OrderEntity items. myOrder below hits the sibling path with
     * the same payload type.
     */
    @GET("orderComplaint/mySellerOrder")
    Observable<Resp<List<OrderEntity>>> mySellerOrder();

    /**
     * Same OrderEntity list as mySellerOrder, on its own path.
     */
    @GET("orderComplaint/myOrder")
    Observable<Resp<List<OrderEntity>>> myOrder();

    /**
     * The Java name is liveApplyList, but the path is live/myLiveApplyList. The payload is a list
     * of LiveApply.
     */
    @GET("live/myLiveApplyList")
    Observable<Resp<List<LiveApply>>> liveApplyList();

    /**
     * Takes id and returns a PayLive. payLive below sends liveId and paypassword to a separate
     * path.
     */
    @FormUrlEncoded
    @POST("live/payLiveInfo")
    Observable<Resp<PayLive>> payLiveInfo(@Field("id") String id);

    /**
     * Sends liveId and paypassword, each omitted when null, and returns a String payload.
     */
    @FormUrlEncoded
    @POST("live/payLive")
    Observable<Resp<String>> payLive(@Field("liveId") String liveId,
                                     @Field("paypassword") String paypassword);

    /**
     * The path ends in saveLiveAttentionEntity, unlike the method name. The payload is a boxed
     * Integer, so a missing value arrives as null.
     */
    @FormUrlEncoded
    @POST("live/saveLiveAttentionEntity")
    Observable<Resp<Integer>> saveLiveAttention(@Field("memberId") String memberId);

    /**
     * Although the path is close to myLiveApplyList, this GET returns one LiveQualifications
     * object rather than a list.
     */
    @GET("live/myLiveApply")
    Observable<Resp<LiveQualifications>> myLiveApply();

    /**
     * Sends liveId only. deleteLiveHistoryBySuperRole sends the same field to a separate path.
     */
    @FormUrlEncoded
    @POST("live/deleteLiveHistory")
    Observable<Resp<Object>> deleteLiveHistory(@Field("liveId") String liveId);

    /**
     * Same single liveId field and Object payload as deleteLiveHistory, posted to a different
     * path.
     */
    @FormUrlEncoded
    @POST("live/deleteLiveHistoryBySuperRole")
    Observable<Resp<Object>> deleteLiveHistoryBySuperRole(@Field("liveId") String liveId);

    /**
     * Uses the key id and decodes into GratuityInfo. The comment-keyed calls above instead take
     * merchantCommentId.
     */
    @FormUrlEncoded
    @POST("merchantCommentGratuity/selectMerchantCommentGratuityById")
    Observable<Resp<GratuityInfo>> selectMerchantCommentGratuityById(@Field("id") String id);

}
