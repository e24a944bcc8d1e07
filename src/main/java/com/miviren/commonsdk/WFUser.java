/*
 * A signed-in channel user. Channel, token and product code are fixed at construction. The channel
 * user id and label are set afterwards.
 */
package com.miviren.commonsdk;

public class WFUser {
    private final String channel;
    private final String token;
    private final String productCode;
    /**
     * Null until its setter runs; toString then prints "null".
     */
    private String channelUserId;
    private String channelLabel;

    public WFUser(String channel, String token, String productCode) {
        this.channel = channel;
        this.token = token;
        this.productCode = productCode;
    }

    public void setChannelUserId(String channelUserId) {
        this.channelUserId = channelUserId;
    }

    public void setChannelLabel(String channelLabel) {
        this.channelLabel = channelLabel;
    }

    /** The token is left out, as elsewhere in the logs. */
    @Override
    public String toString() {
        return "WFUser{channel='" + channel + "', productCode='" + productCode + "', channelUserId='"
                + channelUserId + "', channelLabel='" + channelLabel + "'}";
    }
}
