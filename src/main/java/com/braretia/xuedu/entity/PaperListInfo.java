/*
 * Carries one page of a paged exam paper list, with the same current, pages, size and total
 * counters as the order list and a list of PaperInfo records. Each PaperInfo describes one paper
 * by id, name, answer time, question count, score and test date, plus a count of people who have
 * done it, a done flag and a write type. Only the done count, done flag and write type have
 * setters, so those are the values that can be updated on a record already in the list.
 */
package com.braretia.xuedu.entity;

import java.util.List;

public class PaperListInfo {

    /**
     * records
     * total 总条数
     * size 每页条数
     * current 当前页
     * pages 总页码
     */

    private int current;
    private int pages;
    /**
     * Null until set; the setter keeps the given list reference instead of copying it.
     */
    private List<PaperInfo> records;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<PaperInfo> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<PaperInfo> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class PaperInfo {

        private int answerTime;
        private int donePeople;
        /**
         * The done flag is kept as a string, not a boolean, and is null until filled.
         */
        private String isDone;
        private long paperId;
        private String paperName;
        private int score;
        private String testDate;
        private int topicCount;
        private int writeType;

        public int getAnswerTime() {
            return answerTime;
        }

        public int getDonePeople() {
            return donePeople;
        }

        public String getIsDone() {
            return isDone;
        }

        public long getPaperId() {
            return paperId;
        }

        public String getPaperName() {
            return paperName;
        }

        public int getScore() {
            return score;
        }

        public String getTestDate() {
            return testDate;
        }

        public int getTopicCount() {
            return topicCount;
        }

        public int getWriteType() {
            return writeType;
        }

        /**
         * These three setters store values as given with no range or null checks.
         */
        public void setDonePeople(int donePeople) {
            this.donePeople = donePeople;
        }

        public void setIsDone(String isDone) {
            this.isDone = isDone;
        }

        public void setWriteType(int writeType) {
            this.writeType = writeType;
        }
    }
}
