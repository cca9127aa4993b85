/*
 * One page of the teacher list: the page number, the total page count and that page's teachers,
 * exposed through getters only.
 */
package com.braretia.xuedu.entity;

import java.util.List;

/**
 * 讲师分页列表
 */
public class TeacherListInfo {

    /**
     * current 当前页
     * pages 总页码
     */
    private int current;
    private int pages;
    private List<TeacherInfo> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<TeacherInfo> getRecords() {
        return records;
    }
}
