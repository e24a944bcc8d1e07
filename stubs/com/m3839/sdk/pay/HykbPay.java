// Stand-in for the HYKB platform's billing (a billing service that is not rebuilt here): it answers
// every order unpaid. Only a test's own call to setAnswerPaid(true) makes it answer paid.
package com.m3839.sdk.pay;

import android.app.Activity;
import android.util.Log;

public class HykbPay {
    public interface PayListener {
        void onPayResult(boolean paid);
    }

    private static boolean answerPaid;

    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public static void pay(Activity activity, String goods, String moneyFen, String orderId, PayListener listener) {
        Log.i("HykbPay", "order " + orderId + ": " + goods + ", " + moneyFen + " fen, paid " + answerPaid);
        listener.onPayResult(answerPaid);
    }
}
