/*
 * Keeps the logged-in user and the chosen category in memory, backed by PreferenceHelper so they
 * survive restarts. The user is stored as fastjson JSON under "user_info" and loaded on first
 * read; category id and name use their own keys and also load lazily. Every accessor synchronizes
 * on the single instance, so cache and storage stay in step.
 */
package com.braretia.xuedu.common.manager;

import com.alibaba.fastjson.JSON;
import com.braretia.xuedu.common.utils.PreferenceHelper;
import com.braretia.xuedu.entity.UserInfo;

public class UserSession {
    private UserInfo userInfo;
    private String cachedCategory;
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile UserSession instance;

    public static final UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null)
                    instance = new UserSession();
            }
        }
        return instance;
    }

    /**
     * Clears the token, courses and id but keeps the rest of the profile, then persists it;
     * nothing happens if the user was never loaded into memory.
     */
    public synchronized void clearUser(){
        if (userInfo != null){
            userInfo.setAccess_token(null);
            userInfo.setBuyCourses(null);
            userInfo.setUser_id(0L);
            saveUserInfo(userInfo);
        }
    }


    /**
     * -1 means not yet read; the stored default is 0, so after the first read the cache never
     * returns to -1.
     */
    private long categoryId=-1;

    public synchronized long getCategoryId() {
        if (categoryId == -1){
            categoryId = PreferenceHelper.getInstance().getLong("category_id",0L);
        }
        return categoryId;
    }

    private String categoryName;

    public synchronized String getCategoryName() {
        if (categoryName == null){
            categoryName = PreferenceHelper.getInstance().getString("category_name","");
        }
        return categoryName;
    }

    public synchronized void saveCategory(long categoryId,String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        PreferenceHelper.getInstance().putLong("category_id", categoryId);
        PreferenceHelper.getInstance().putString("category_name", categoryName);
    }

    public synchronized UserInfo getUserInfo() {
        if (userInfo == null) {
            try {
                userInfo = JSON.parseObject(PreferenceHelper.getInstance().getString("user_info", null), UserInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Never returns null: an empty UserInfo stands in when nothing is stored or parsing fails,
        // and it is not saved until saveUserInfo is called.
        if (userInfo == null) userInfo = new UserInfo();
        return userInfo;
    }

    /**
     * 保存用户信息
     */
    public synchronized void saveUserInfo(UserInfo user) {
        if (user == null) return;
        userInfo = user;
        String userJson = JSON.toJSONString(user);
        PreferenceHelper.getInstance().putString("user_info", userJson);
    }
}
