/*
 * One scheduled live session: date and start and end times as strings, unit and room ids, topic
 * count and a playing flag. Only playing has a setter, so a caller can mark which session is
 * active while the other fields stay as loaded.
 */
package com.braretia.xuedu.entity;

/**
 * 直播课的详细信息
 */

public class CourseLiveInfo {

    /**
     * classDate : 2022-11-08
     * endTime : 15:00
     * liveOrNot : 1
     * liveUnitId : 134
     * revieSource : null
     * roomId : null
     * startTime : 13:00
     * topics : 1
     * unitName : 语文第七节课
     * playing : true
     */

    private String classDate;
    private String endTime;
    private String liveOrNot;
    private long liveUnitId;
    private String revieSource;
    /**
     * An int cannot hold the null shown in the sample, so an absent room id stays 0.
     */
    private int roomId;
    private String startTime;
    private int topics;
    private String unitName;
    private boolean playing;

    public String getClassDate() {
        return classDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLiveOrNot() {
        return liveOrNot;
    }

    public long getLiveUnitId() {
        return liveUnitId;
    }

    public String getRevieSource() {
        return revieSource;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTopics() {
        return topics;
    }

    public String getUnitName() {
        return unitName;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
