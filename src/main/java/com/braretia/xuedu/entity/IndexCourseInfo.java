/*
 * One page of a course list from a course list or search reply: the page number, the total page
 * count and that page's course records, all read-only.
 */
package com.braretia.xuedu.entity;

import java.util.List;

/**
 * 课程分页列表
 */
public class IndexCourseInfo {

    /**
     * current 当前页
     * pages 总页码
     */
    private int current;
    private int pages;
    private List<CourseListInfo> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<CourseListInfo> getRecords() {
        return records;
    }
}
