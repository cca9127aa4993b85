/*
 * Version-update reply, read through getters only: the version number to compare with the
 * installed one, whether the update is forced, the package address and the HTML notes.
 */
package com.braretia.xuedu.entity;

/**
 * 版本更新信息
 */
public class UpdateInfo {

    /**
     * versionCode 版本号
     * enforcement 是否强制更新, "1" 强制
     * packageUrl 安装包地址
     * details 更新内容(html)
     */
    private int versionCode;
    private String enforcement;
    private String packageUrl;
    private String details;

    public int getVersionCode() {
        return versionCode;
    }

    public String getEnforcement() {
        return enforcement;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public String getDetails() {
        return details;
    }
}
