package com.braretia.xuedu;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSON;
import com.braretia.xuedu.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build's first check: app classes and the AAR libraries run under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void userInfoSurvivesPreferences() {
        UserInfo user = new UserInfo();
        user.setAccess_token("t1");
        user.setUser_id(7L);
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("t", Context.MODE_PRIVATE);
        prefs.edit().putString("user_info", JSON.toJSONString(user)).commit();
        UserInfo read = JSON.parseObject(prefs.getString("user_info", null), UserInfo.class);
        assertEquals("t1", read.getAccess_token());
        assertEquals(7L, read.getUser_id());
    }
}
