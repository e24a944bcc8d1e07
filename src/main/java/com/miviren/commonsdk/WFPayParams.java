/*
 * Immutable holder for one order, built by WFCommonProxy and read by the charger. Each getter
 * returns its constructor argument unchanged. The money is in fen and the count stays a string.
 * The payment callback travels with the order, so the charger or platform that finishes the
 * payment reports the outcome.
 */
package com.miviren.commonsdk;

/**
 * One order as WFCommonProxy hands it to the charger.
 */
public class WFPayParams {
    private final WFMoney money;
    private final String productName;
    private final String count;
    private final String callBackInfo;
    private final String callBackUrl;
    private final WFPayCallBack payCallBack;
    private final String channelId;
    private final String productId;
    private final String productDesc;
    private final String userId;
    private final String cpOrderId;

    /**
     * Nothing is checked here: nulls and empty strings pass through to the charger as given. Keep
     * this argument order in step with every caller, since most parameters are strings and a swap
     * would not fail to compile.
     */
    public WFPayParams(WFMoney money, String productName, String count, String callBackInfo, String callBackUrl,
                       WFPayCallBack payCallBack, String channelId, String productId, String productDesc,
                       String userId, String cpOrderId) {
        this.money = money;
        this.productName = productName;
        this.count = count;
        this.callBackInfo = callBackInfo;
        this.callBackUrl = callBackUrl;
        this.payCallBack = payCallBack;
        this.channelId = channelId;
        this.productId = productId;
        this.productDesc = productDesc;
        this.userId = userId;
        this.cpOrderId = cpOrderId;
    }

    public WFMoney getMoney() {
        return money;
    }

    public String getProductName() {
        return productName;
    }

    public String getCount() {
        return count;
    }

    public String getCallBackInfo() {
        return callBackInfo;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public WFPayCallBack getPayCallBack() {
        return payCallBack;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getUserId() {
        return userId;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }
}
