/*
 * Stand-in for the Tencent IM SDK (not served here): an entry of the block list, as answered by
 * V2TIMFriendshipManager.getBlackList.
 */
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    private final String userID;

    public V2TIMFriendInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
