/*
 * Immutable event raised when a lesson is tapped to play. It carries the course and lesson ids,
 * the room number, the play address, the name and the free flag. Unlike FirstVideoEvent it keeps
 * the live state as the string code liveOrNot rather than a boolean, so receivers compare strings.
 */
package com.braretia.xuedu.entity.event;

/**
 * 点击课节播放
 */
public class VideoPlayEvent {

    private long courseId;
    private long id;
    private int roomId;
    private String url;
    private String name;
    private boolean isFree;
    /**
     * liveOrNot "0" 直播中, "3" 回放
     */
    private String liveOrNot;

    public VideoPlayEvent(long courseId, long id, int roomId, String url, String name, boolean isFree, String liveOrNot) {
        this.courseId = courseId;
        this.id = id;
        this.roomId = roomId;
        this.url = url;
        this.name = name;
        this.isFree = isFree;
        this.liveOrNot = liveOrNot;
    }

    public long getCourseId() {
        return courseId;
    }

    public long getId() {
        return id;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public boolean isFree() {
        return isFree;
    }

    public String getLiveOrNot() {
        return liveOrNot;
    }
}
