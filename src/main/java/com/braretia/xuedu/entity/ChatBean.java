/*
 * Holds one chat message with sender name, avatar URL, role, text, type and timestamp. Being
 * Comparable, a list of messages sorts oldest first by time. Name, text and type can be changed
 * later, while role, avatar and time are fixed at construction.
 */
package com.braretia.xuedu.entity;

/**
 * 聊天消息
 */

public class ChatBean implements Comparable<ChatBean> {

    String name;        //用户名称
    String faceUrl;     //用户头像
    long role;         //角色
    String msg;         //消息内容
    int type;           //消息类型
    long time;         //消息时间

    @Override
    public int compareTo(ChatBean o) {

        // Long.compare avoids the overflow that subtracting two long times and casting to int
        // could cause; equal times give 0, so their relative order depends on the sort used.
        return Long.compare(this.time, o.getTime());
    }

    public ChatBean( String name, String faceUrl, long role, String msg, int type,long time) {
        this.name = name;
        this.faceUrl = faceUrl;
        this.role = role;
        this.msg = msg;
        this.type = type;
        this.time = time;
    }

    /**
     * Leaves time at 0, so messages built this way sort before any message with a positive
     * timestamp.
     */
    public ChatBean(String name, String faceUrl, long role, String msg, int type) {
        this.name = name;
        this.faceUrl = faceUrl;
        this.role = role;
        this.msg = msg;
        this.type = type;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public long getRole() {
        return role;
    }
    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
