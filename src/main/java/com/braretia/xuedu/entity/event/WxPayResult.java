/*
 * Immutable event carrying whether a payment succeeded.
 */
package com.braretia.xuedu.entity.event;

/**
 * 支付结果
 */
public class WxPayResult {

    private boolean success;

    public WxPayResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
