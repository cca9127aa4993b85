// Stand-in for Tencent IMSDK: a group member's role (200 member, 400 owner).
package com.tencent.imsdk;

public class TIMGroupMemberInfo {
    private final long role;

    public TIMGroupMemberInfo(long role) {
        this.role = role;
    }

    public long getRole() {
        return role;
    }
}
