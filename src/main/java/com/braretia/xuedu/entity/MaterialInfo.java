/*
 * A file entry with a name and a path, both read-only strings that stay null unless written
 * directly.
 */
package com.braretia.xuedu.entity;

/**
 * 资料信息
 */

public class MaterialInfo {

    /**
     * fileName : 变态资料
     */

    private String fileName;
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
