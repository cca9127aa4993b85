package com.braretia.xuedu.entity.event;

/**
 * 首页刷新
 */
public class IndexRefresh {
}
