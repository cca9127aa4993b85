/*
 * Immutable event carrying the id of the lesson now playing.
 */
package com.braretia.xuedu.entity.event;

/**
 * 当前播放的课节
 */
public class VideoItemEvent {

    private long id;

    public VideoItemEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
