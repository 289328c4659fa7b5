/*
 * Sends store requests to the server over HTTP the way the app does: post() puts a JSON map of
 * parameters, encrypted with AES256Encryption, in an envelope with a token and language id, and
 * sends it with HttpUtils. One server serves the whole class; before each test users() makes a
 * fresh seller with no balance and a buyer with 100 USD and a pay password, and signs both in for
 * tokens. placeOrder() creates a store, a 12.50 USD product and an order as those users, so tests
 * that pay or complain start from it. The tests then check answers' status fields, list contents,
 * and balances read straight from the server's user objects.
 */
package com.caldazo.pay.android.controller.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caldazo.pay.android.service.HttpUtils;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.secret.AES256Encryption;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import server.StandInServer;
import server.State;

/**
 * The store jobs as their requests reach the server (nearby search, tips, buying, complaints), sent through the program's own transport
 * (HttpUtils and the AES256Encryption envelope, as ServiceMediator sends them): a seller opens a
 * store with a product, a buyer orders it and pays from the balance. The store screens themselves
 * wait for ApiService to build (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class RegionServerRulesTest {

    /**
     * Started once for the class and shared by every test; state persists between tests, so users
     * are made new each time.
     */
    private static StandInServer server;
    private State.User seller;
    private State.User buyer;
    private String sellerToken;
    private String buyerToken;

    /**
     * Only starts the server; users and tokens are per test.
     */
    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    /**
     * Runs before each test so balances and orders from one test never reach another.
     */
    @Before
    public void users() {
        State st = server.state;
        // A nanoTime suffix keeps account names distinct on the shared server.
        long n = System.nanoTime();
        seller = st.addUser("seller" + n, "pw");
        buyer = st.addUser("buyer" + n, "pw");
        // The pay password the payment tests send; any other value must be refused.
        buyer.payPassword = "246810";
        // The buyer starts at 100 USD, the base for every balance check below; the seller gets
        // none.
        buyer.balances.put("USD", new BigDecimal("100"));
        // Tokens come from the server's own sign-in, so the requests pass its token check.
        sellerToken = st.signIn(seller);
        buyerToken = st.signIn(buyer);
    }

    /**
     * Three teas at 12.50 cost 37.50, so a paid order leaves the buyer 100 − 37.50 = 62.50 and the
     * seller 0 + 37.50 = 37.50.
     */
    @Test
    public void orderPaidFromBalanceMovesTheMoneyAndShowsPaidToBothSides() throws Exception {
        String orderNo = placeOrder(3);

        // payType 0 is payment from the balance, the only channel these tests expect to succeed.
        JsonObject paid = post("productpay/productPayment", buyerToken,
                "payType", 0, "orderNo", orderNo, "payCurrency", "USD", "paypassword", "246810");
        // Status 1 is success in the server's answers; 0 is refusal.
        assertEquals(1, paid.get("status").getAsInt());
        // compareTo is used, not equals, so 62.5 and 62.50 match despite differing scale.
        assertEquals(0, new BigDecimal("62.50").compareTo(buyer.balance("USD")));
        assertEquals(0, new BigDecimal("37.50").compareTo(seller.balance("USD")));

        // Both sides list the order: the buyer's orders and the seller's sales.
        JsonArray mine = post("orderComplaint/myOrder", buyerToken).getAsJsonArray("data");
        JsonArray sold = post("orderComplaint/mySellerOrder", sellerToken).getAsJsonArray("data");
        // Order status 1 means paid; it must show the same on both sides.
        assertEquals(1, mine.get(0).getAsJsonObject().get("orderStatus").getAsInt());
        assertEquals(orderNo, sold.get(0).getAsJsonObject().get("orderNo").getAsString());
        assertEquals(1, sold.get(0).getAsJsonObject().get("orderStatus").getAsInt());
    }

    /**
     * A wrong pay password must change nothing: status 0, balance still 100, order status still 0.
     */
    @Test
    public void wrongPayPasswordIsRefusedAndTheOrderStaysUnpaid() throws Exception {
        String orderNo = placeOrder(1);

        JsonObject answer = post("productpay/productPayment", buyerToken,
                "payType", 0, "orderNo", orderNo, "payCurrency", "USD", "paypassword", "000000");
        assertEquals(0, answer.get("status").getAsInt());
        assertEquals(0, new BigDecimal("100").compareTo(buyer.balance("USD")));
        assertEquals(0, post("orderComplaint/myOrder", buyerToken).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("orderStatus").getAsInt());
    }

    /**
     * payType 1 is refused and no money moves; the seller's balance stays at zero.
     */
    @Test
    public void payChannelOtherThanBalanceLeavesTheOrderUnpaid() throws Exception {
        String orderNo = placeOrder(1);

        JsonObject answer = post("productpay/productPayment", buyerToken,
                "payType", 1, "orderNo", orderNo, "payCurrency", "USD", "paypassword", "");
        assertEquals(0, answer.get("status").getAsInt());
        assertEquals(0, seller.balance("USD").signum());
    }

    /**
     * Both stores match the search word, so only distance can exclude one: Harbour noodles is
     * 0.01° of latitude from the search point, about 1.1 km, and Far noodles 0.99°, about 110 km.
     */
    @Test
    public void nearbySearchKeepsStoresInsideTheRadiusThatMatchTheWords() throws Exception {
        post("product/addMerchant", sellerToken, "merchantName", "Harbour noodles", "mchCurrencyCode", "USD",
                "latitude", "22.50", "longitude", "114.00");
        post("product/addMerchant", sellerToken, "merchantName", "Far noodles", "mchCurrencyCode", "USD",
                "latitude", "23.50", "longitude", "114.00");

        // The search runs from 22.51 with a radius of 5000 and the word "noodles" in params.
        JsonArray near = post("product/selectMchListByDistance", buyerToken, "latitude", "22.51", "longitude", "114.00",
                "distance", "5000", "params", "noodles").getAsJsonArray("data");
        // Scans all results rather than checking the first, since the order of results is not
        // fixed.
        boolean far = false, harbour = false;
        for (int i = 0; i < near.size(); i++) {
            String name = near.get(i).getAsJsonObject().get("merchantName").getAsString();
            far |= name.equals("Far noodles");
            harbour |= name.equals("Harbour noodles");
        }
        assertTrue(harbour);
        assertTrue(!far);
    }

    /**
     * The seller comments on their own store and the buyer tips the comment; the seller starts at
     * 1, so after a 5 tip the buyer has 95 and the seller 6.
     */
    @Test
    public void tipOnACommentMovesTheAmountToItsWriterAndIsListed() throws Exception {
        // addMerchant answers with the new store's id in data.
        String merchantId = post("product/addMerchant", sellerToken, "merchantName", "Tea house",
                "mchCurrencyCode", "USD").get("data").getAsString();
        seller.balances.put("USD", new BigDecimal("1"));
        // Seeds the comment through the same endpoint the app uses, so the list call below returns
        // it with a server-made id.
        post("merchantComment/saveMerchantComment", sellerToken, "merchantId", merchantId, "comment", "Welcome",
                "taste", 5, "environment", 5, "service", 5, "images", "");
        String commentId = post("merchantComment/selectMerchantCommentListByMchId", buyerToken, "merchantId", merchantId)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();

        JsonObject tip = post("merchantCommentGratuity/saveMerchantCommentGratuity", buyerToken,
                "merchantCommentId", commentId, "gratuity", "5", "gratuityToMember", seller.id, "currency", "USD");
        assertEquals(1, tip.get("status").getAsInt());
        assertEquals(0, new BigDecimal("95").compareTo(buyer.balance("USD")));
        assertEquals(0, new BigDecimal("6").compareTo(seller.balance("USD")));
        // The tip list for the comment holds the one accepted tip.
        assertEquals(1, post("merchantComment/merchantGratuityList", buyerToken, "merchantCommentId", commentId)
                .getAsJsonArray("data").size());
        // A tip above the balance is refused.
        assertEquals(0, post("merchantCommentGratuity/saveMerchantCommentGratuity", buyerToken,
                "merchantCommentId", commentId, "gratuity", "500", "gratuityToMember", seller.id, "currency", "USD")
                .get("status").getAsInt());
    }

    /**
     * A complaint before payment is refused (status 0) and accepted once the order is paid; the
     * seller then sees it, and arbitration moves it to status 3.
     */
    @Test
    public void complaintOnAPaidOrderReachesTheSellerAndGoesToArbitration() throws Exception {
        String orderNo = placeOrder(1);
        // The order here is still unpaid, so the server refuses the complaint.
        assertEquals(0, post("orderComplaint/saveOrderComplaint", buyerToken, "orderNo", orderNo,
                "chatEvidence", "", "imageEvidence", "").get("status").getAsInt());
        // Pays one tea from the balance with the right password; its answer is not checked because
        // the next complaint's success depends on it.
        post("productpay/productPayment", buyerToken,
                "payType", 0, "orderNo", orderNo, "payCurrency", "USD", "paypassword", "246810");

        assertEquals(1, post("orderComplaint/saveOrderComplaint", buyerToken, "orderNo", orderNo,
                "chatEvidence", "", "imageEvidence", "").get("status").getAsInt());
        // An empty status asks for complaints in any status.
        JsonArray against = post("orderComplaint/orderComplaintListMe", sellerToken, "status", "").getAsJsonArray("data");
        assertEquals(orderNo, against.get(0).getAsJsonObject().get("orderNo").getAsString());

        // The order is named by orderNo; orderId is sent empty.
        assertEquals(1, post("transaction/arbitration", buyerToken, "orderId", "", "orderNo", orderNo,
                "arbitrationReason", "never arrived").get("status").getAsInt());
        // After arbitration the buyer's complaints in status 3 hold exactly this one.
        assertEquals(1, post("orderComplaint/myOrderComplaintList", buyerToken, "status", "3").getAsJsonArray("data").size());
    }

    /** The seller's store (addMerchant, as ServiceMediator sends a ProduceInfo) with one product; the buyer orders qty. */
    private String placeOrder(int qty) throws Exception {
        // A new store per call, so each test's order is in its own store.
        JsonObject store = post("product/addMerchant", sellerToken,
                "merchantName", "Corner shop", "mchCurrencyCode", "USD", "latitude", "22.5", "longitude", "114.0");
        String merchantId = store.get("data").getAsString();

        Map<String, Object> product = new HashMap<>();
        product.put("productName", "Tea");
        product.put("productPrice", "12.50");
        product.put("productCurrencyCode", "USD");
        // productList is sent as an array of one product map; the answer's data is the array of
        // created products.
        JsonObject added = post("product/addProduct", sellerToken,
                "merchantId", merchantId, "productList", new Object[]{product});
        String productId = added.getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();

        Map<String, Object> line = new HashMap<>();
        line.put("productId", productId);
        // Quantity goes as a string, as the app sends it.
        line.put("productQty", "" + qty);
        line.put("postage", "0.0");
        // One order line with no postage, so the total is qty × 12.50: 3 gives 37.50.
        JsonObject order = post("transaction/saveOrder", buyerToken,
                "merchantId", merchantId, "currency", "USD", "tradePrdLst", new Object[]{line});
        // The whole answer is the failure message, so a refused order shows the server's reason.
        assertEquals(order.toString(), 1, order.get("status").getAsInt());
        // Order numbers start with "PO".
        assertTrue(order.getAsJsonObject("data").get("orderNo").getAsString().startsWith("PO"));
        return order.getAsJsonObject("data").get("orderNo").getAsString();
    }

    /**
     * pairs is a flat list of key, value, key, value; an odd count throws and a repeated key keeps
     * its last value.
     */
    private static JsonObject post(String path, String token, Object... pairs) throws Exception {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            params.put((String) pairs[i], pairs[i + 1]);
        }
        JSONObject envelope = new JSONObject();
        // Only the parameters are encrypted; the token and language id travel in clear beside
        // them.
        envelope.put("data", AES256Encryption.encrypt(new Gson().toJson(params)));
        envelope.put("token", token);
        envelope.put("languageId", "1");
        // The path is joined under the server's REST prefix.
        Response resp = HttpUtils.requestPost(server.url() + "/service/data/ws/rest/" + path, envelope.toString());
        // Every answer is expected to be a JSON object; anything else throws here.
        return JsonParser.parseString(resp.response).getAsJsonObject();
    }
}
