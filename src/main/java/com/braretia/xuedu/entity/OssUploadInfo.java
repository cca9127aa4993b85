/*
 * Upload reply, read-only, whose data field holds the uploaded file's address.
 */
package com.braretia.xuedu.entity;

/**
 * 文件上传结果, data 为文件地址
 */
public class OssUploadInfo {

    private String data;

    public String getData() {
        return data;
    }
}
