/*
 * Turns the order's fen into a yuan string and passes it, with the rest of the order, to the
 * channel platform's payPurchase.
 */
package com.miviren.commonsdk.platform.kz;

import android.content.Context;

import com.miviren.commonsdk.WFCharger;
import com.miviren.commonsdk.WFPayParams;
import com.miviren.commonsdk.utils.WFPlatformFactory;

import java.math.BigDecimal;

/**
 * Payment through the channel platform, which takes the price in whole yuan.
 */
public class KZCharger implements WFCharger {
    @Override
    public void pay(Context context, WFPayParams params) {
        // Dividing by 100 always terminates, so divide needs no rounding mode: 1234 fen gives
        // "12.34" and 600 gives "6". toPlainString keeps exponent notation out of the string.
        String yuan = params.getMoney().getFen().divide(BigDecimal.valueOf(100)).toPlainString();
        // The argument order differs from WFPayParams: the yuan amount comes third, before
        // description and count.
        WFPlatformFactory.getInstance(context).getKZPlatform().payPurchase(params.getProductId(),
                params.getProductName(), yuan, params.getProductDesc(), params.getCount(), params.getCallBackUrl(),
                params.getUserId(), params.getChannelId(), params.getCallBackInfo(), params.getCpOrderId(),
                params.getPayCallBack());
    }
}
