package com.miviren.commonsdk;

public class WFVar {
    /** The last user signed in through the channel. */
    public static WFUser user;
}
