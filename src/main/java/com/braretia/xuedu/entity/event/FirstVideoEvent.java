/*
 * Immutable event carrying the first playable lesson of a course detail: the course and lesson
 * ids, the room number, the play address, the name, and whether the lesson is live or free. Each
 * field is set once by a constructor and is then only read.
 */
package com.braretia.xuedu.entity.event;

/**
 * 课程详情中第一个可播放的课节
 */
public class FirstVideoEvent {

    private long courseId;
    private long id;
    private int roomId;
    private String url;
    private String name;
    private boolean isLive;
    private boolean isFree;

    /**
     * Six-argument form for callers that don't say whether the lesson is free; it delegates with
     * isFree set to false.
     */
    public FirstVideoEvent(long courseId, long id, int roomId, String url, String name, boolean isLive) {
        this(courseId, id, roomId, url, name, isLive, false);
    }

    public FirstVideoEvent(long courseId, long id, int roomId, String url, String name, boolean isLive, boolean isFree) {
        this.courseId = courseId;
        this.id = id;
        this.roomId = roomId;
        this.url = url;
        this.name = name;
        this.isLive = isLive;
        this.isFree = isFree;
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

    public boolean isLive() {
        return isLive;
    }

    public boolean isFree() {
        return isFree;
    }
}
