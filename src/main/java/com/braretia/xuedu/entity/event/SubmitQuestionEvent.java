/*
 * Immutable event naming, by id, the paper whose answers were just submitted.
 */
package com.braretia.xuedu.entity.event;

/**
 * 试卷已提交答案
 */
public class SubmitQuestionEvent {

    private long paperId;

    public SubmitQuestionEvent(long paperId) {
        this.paperId = paperId;
    }

    public long getPaperId() {
        return paperId;
    }
}
