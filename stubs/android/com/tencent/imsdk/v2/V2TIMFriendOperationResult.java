/*
 * Stand-in for the Tencent IM SDK (not served here): the result for one user of a block-list change
 * (V2TIMFriendshipManager.addToBlackList / deleteFromBlackList). Result code 0 is success; otherwise
 * getResultInfo() carries the chat server's message.
 */
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
    private final String userID;
    private final int resultCode;
    private final String resultInfo;

    public V2TIMFriendOperationResult(String userID, int resultCode, String resultInfo) {
        this.userID = userID;
        this.resultCode = resultCode;
        this.resultInfo = resultInfo;
    }

    public String getUserID() {
        return userID;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
