package com.braretia.xuedu.entity.event;

/**
 * 登录成功
 */
public class LoginEvent {
}
