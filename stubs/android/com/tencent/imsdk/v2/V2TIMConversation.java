/*
 * Stand-in for the Tencent IM SDK (not served here): conversation types. Only one-to-one (C2C)
 * conversations exist on the stand-in chat server.
 */
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    /** A one-to-one conversation. */
    public static final int V2TIM_C2C = 1;
}
