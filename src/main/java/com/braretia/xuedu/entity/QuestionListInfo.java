/*
 * Holds a list of QuestionInfo topics together with one write record id; both are plain fields
 * with a getter and setter, and the list stays null until set.
 */
package com.braretia.xuedu.entity;

import java.util.List;

/**
 * 描述：题目信息列表
 */
public class QuestionListInfo {

    /**
     * topics 题目列表
     * writeRecordId 记录id
     */

    private List<QuestionInfo> topics;
    private long writeRecordId;

    public List<QuestionInfo> getTopics() {
        return topics;
    }

    public long getWriteRecordId() {
        return writeRecordId;
    }

    public void setTopics(List<QuestionInfo> topics) {
        this.topics = topics;
    }

    public void setWriteRecordId(long writeRecordId) {
        this.writeRecordId = writeRecordId;
    }
}
