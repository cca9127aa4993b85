package com.braretia.xuedu.entity.event;

/**
 * 订单状态变化
 */
public class OrderEvent {
}
