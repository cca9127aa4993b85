/*
 * Read-only record of one chapter's id, name, done count, time used and topic count; with getters
 * only, the fields keep 0 or null unless written directly.
 */
package com.braretia.xuedu.entity;

/**
 * 章节信息
 */

public class ChapterInfo {

    /**
     * chapterId : 68
     * chapterName : 精准网络（三）
     * doneCount : 1
     * timeUse : 30
     * topicCount : 2
     */

    private long chapterId;
    private String chapterName;
    private int doneCount;
    private int timeUse;
    private int topicCount;

    public long getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public int getTimeUse() {
        return timeUse;
    }

    public int getTopicCount() {
        return topicCount;
    }
}
