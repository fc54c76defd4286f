// Stand-in for the app's backend: charge endpoints (PG orders, bank transfers, cash and points
// conversions) and the gifticon shop. PG orders and bank transfers stay unpaid; only a test's
// markPaid call pays an order. markPaid and reward (an offerwall's report) credit the points and
// push them to the user's device.
package com.ixlevex.stubs;

import static com.ixlevex.stubs.Backend.map;
import static com.ixlevex.stubs.Backend.page;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChargeRoutes {
    /** Cash taken and points given per cash-to-point index. */
    static final int[] CASH_TO_POINT = {100, 1000, 5000};
    /** Points taken and cash given per point-to-cash index. */
    static final int[][] POINT_TO_CASH = {{1000, 400}, {3000, 1200}, {5000, 2000}, {10000, 4000}};
    /** Points and price (won) of each charge item index. */
    static final int[][] PG_ITEMS = {{1000, 1100}, {3000, 3300}, {5000, 5500}, {10000, 11000}, {30000, 33000},
            {50000, 55000}, {2000, 2200}, {5000, 5500}, {10000, 11000}, {20000, 22000}, {50000, 55000}};

    /** PG orders by order id: uid, method, index, points, price, paid. */
    public static final Map<Integer, Map<String, Object>> orders = new LinkedHashMap<>();
    /** Bank transfer requests: uid, name, phone, money, paid. */
    public static final List<Map<String, Object>> bankRequests = new ArrayList<>();
    /** The shop: brands (brand_id, brand_name, brand_img_url, category) and gifticons (GifticonInfo's fields, brand_id). */
    public static final List<Map<String, Object>> brands = new ArrayList<>();
    public static final List<Map<String, Object>> gifticons = new ArrayList<>();
    /** Bought gifticons: uid, good_id, phone. */
    public static final List<Map<String, Object>> purchases = new ArrayList<>();

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("point/cash_to_point", request -> {
            Store.Account account = store.account(request.num("uid"));
            int amount = CASH_TO_POINT[tier(request.num("index"), CASH_TO_POINT.length)];
            store.cash(account, -amount, "cash to points");
            store.points(account, amount, "cash to points");
            return balances(account);
        });
        backend.route("point/point_to_cash", request -> {
            Store.Account account = store.account(request.num("uid"));
            int[] tier = POINT_TO_CASH[tier(request.num("index"), POINT_TO_CASH.length)];
            store.points(account, -tier[0], "points to cash");
            store.cash(account, tier[1], "points to cash");
            return balances(account);
        });
        backend.route("charge/bank_direct", request -> {
            Store.Account account = store.account(request.num("uid"));
            if (request.num("money") <= 0) throw new Backend.ApiError(-1, "choose an amount");
            Map<String, Object> bank = new LinkedHashMap<>();
            bank.put("uid", account.uid);
            bank.put("name", request.str("name"));
            bank.put("phone", request.str("phone"));
            bank.put("money", request.num("money"));
            bank.put("paid", false);
            bankRequests.add(bank);
            return map("points", account.points);
        });
        backend.route("charge/pg", request -> {
            Store.Account account = store.account(request.num("uid"));
            int[] item = PG_ITEMS[tier(request.num("index"), PG_ITEMS.length)];
            int orderId = orders.size() + 1;
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("uid", account.uid);
            order.put("method", request.num("method"));
            order.put("index", request.num("index"));
            order.put("points", item[0]);
            order.put("price", item[1]);
            order.put("paid", false);
            orders.put(orderId, order);
            String page = "<html><body><p>Order " + orderId + ": " + item[0] + " points for " + item[1]
                    + " won.</p><p>Waiting for the payment.</p></body></html>";
            order.put("pay_url", store.keepFile("pg-order-" + orderId + ".html", page.getBytes(StandardCharsets.UTF_8)));
            Map<String, Object> body = map("order_id", orderId);
            body.put("pay_url", order.get("pay_url"));
            return body;
        });
        backend.route("gifticon/brands", request -> {
            store.account(request.num("uid"));
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> brand : brands) {
                if (brand.get("category").equals(request.num("category"))) page.add(brand);
            }
            return map("brands", page(page, request.num("offset"), request.num("limit")));
        });
        backend.route("gifticon/items", request -> {
            store.account(request.num("uid"));
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> gifticon : gifticons) {
                if (gifticon.get("brand_id").equals(request.num("brand_id"))) page.add(gifticon);
            }
            return map("gifticons", page(page, request.num("offset"), request.num("limit")));
        });
        backend.route("gifticon/purchase", request -> {
            Store.Account account = store.account(request.num("uid"));
            Map<String, Object> gifticon = null;
            for (Map<String, Object> candidate : gifticons) {
                if (candidate.get("good_id").equals(request.str("good_id"))) gifticon = candidate;
            }
            if (gifticon == null) throw new Backend.ApiError(-1, "no such gifticon");
            int cost = (Integer) gifticon.get("price") + (Integer) gifticon.get("fee");
            store.points(account, -cost, "gifticon " + gifticon.get("good_name"));
            Map<String, Object> purchase = map("uid", account.uid);
            purchase.put("good_id", gifticon.get("good_id"));
            purchase.put("phone", request.str("phone"));
            purchases.add(purchase);
            return map("point", account.points);
        });
    }

    /**
     * Pays a PG order (what the PG would report): the user gets the order's points once, and the
     * push (type 2: paid points and new balance). Call it on the test's thread.
     */
    public static void markPaid(Store store, int orderId) throws Exception {
        Map<String, Object> order = orders.get(orderId);
        if (order == null) throw new Backend.ApiError(-1, "no such order");
        if ((Boolean) order.get("paid")) throw new Backend.ApiError(-1, "already paid");
        order.put("paid", true);
        credit(store, (Integer) order.get("uid"), (Integer) order.get("points"), 2, "PG charge");
    }

    /** An offerwall's report that the user finished an offer: the reward's points and the push (type 19). */
    public static void reward(Store store, int uid, int points) throws Exception {
        credit(store, uid, points, 19, "free charge");
    }

    private static void credit(Store store, int uid, int points, int type, String reason) throws Exception {
        Store.Account account = store.account(uid);
        store.points(account, points, reason);
        Map<String, String> push = new LinkedHashMap<>();
        push.put("type", String.valueOf(type));
        push.put("title", reason);
        push.put("message", points + " points");
        push.put("custom_data", "{\"paid_point\":" + points + ",\"new_points\":" + account.points + "}");
        MessageRoutes.push(push);
    }

    private static int tier(int index, int count) throws Backend.ApiError {
        if (index < 0 || index >= count) throw new Backend.ApiError(-1, "choose an item");
        return index;
    }

    private static Map<String, Object> balances(Store.Account account) {
        Map<String, Object> body = map("point", account.points);
        body.put("cash", account.cash);
        return body;
    }
}
