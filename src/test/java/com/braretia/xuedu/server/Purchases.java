package com.braretia.xuedu.server;

import java.util.LinkedHashSet;

/**
 * Test code alone makes a purchase on the API server stand-in, whose payment answers unpaid:
 * what a payment provider's notice or a bought course would do.
 */
public final class Purchases {
    private Purchases() {
    }

    /** Marks an order paid; the purchase follows from it. */
    public static void markOrderPaid(ApiServer server, long orderId) {
        synchronized (server.store) {
            ServerStore.Order o = server.store.orders.get(orderId);
            if (o == null) throw new IllegalArgumentException("no order " + orderId);
            o.status = "1";
            o.payDate = ServerStore.now();
            o.payType = "测试";
        }
    }

    /** Grants the user with this phone the question bank of a subject. */
    public static void markCategoryBought(ApiServer server, String mobile, long categoryId) {
        synchronized (server.store) {
            ServerStore.User u = server.store.userByMobile(mobile);
            if (u == null) throw new IllegalArgumentException("no user " + mobile);
            server.store.grantedCategories.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).add(categoryId);
        }
    }
}
