// Stand-in for Tencent IMSDK: a group message as one member sees it (sender, role, time in seconds, elements).
package com.tencent.imsdk;

import java.util.Arrays;
import java.util.List;

public class TIMMessage {
    private final long seq;
    private final String sender;
    private final String faceUrl;
    private final long role;
    private final boolean self;
    private final long timestamp;
    private final List<TIMElem> elements;

    public TIMMessage(long seq, String sender, String faceUrl, long role, boolean self, long timestamp, TIMElem... elements) {
        this.seq = seq;
        this.sender = sender;
        this.faceUrl = faceUrl;
        this.role = role;
        this.self = self;
        this.timestamp = timestamp;
        this.elements = Arrays.asList(elements);
    }

    /** Order of the message in its group, oldest first. */
    public long getSeq() {
        return seq;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public boolean isSelf() {
        return self;
    }

    public String getSender() {
        return sender;
    }

    /** No profiles are kept here, so there is no nickname. */
    public String getSenderNickname() {
        return null;
    }

    public String getSenderFaceUrl() {
        return faceUrl;
    }

    public TIMGroupMemberInfo getSenderGroupMemberProfile() {
        return new TIMGroupMemberInfo(role);
    }

    public long timestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "TIMMessage{seq=" + seq + ", sender=" + sender + ", elements=" + elements.size() + "}";
    }
}
