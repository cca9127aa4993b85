package com.braretia.xuedu.common.utils;

import android.os.Environment;

import java.io.File;

/**
 * App folders under the app's external files dir, so no storage permission is needed.
 */
public class FileUtils {

    /**
     * 拍照及压缩图片的保存目录
     */
    public static String getPictureDir() {
        return AppUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator;
    }

    /**
     * 安装包下载目录, ends with "/" because file names are appended to it.
     */
    public static String getDownloadDir() {
        return AppUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator;
    }

    public static void createDirs() {
        new File(getPictureDir()).mkdirs();
        new File(getDownloadDir()).mkdirs();
    }

    /**
     * 删除目录及其中的文件
     */
    public static void deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
            }
        }
        dir.delete();
    }
}
