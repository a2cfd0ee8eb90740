package com.telrivex.artproject.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS Retriever broadcast (SmsRetriever.SMS_RETRIEVED_ACTION) and hands the message
 * text to the listener. Play services puts a Status under EXTRA_STATUS and, on success, the whole
 * message under EXTRA_SMS_MESSAGE; a TIMEOUT status (no message within about five minutes) is
 * reported as a failure.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Set by the screen that registers the receiver; nothing is reported while it is null.
     */
    public SmsBroadcastReceiverListener smsBroadcastReceiverListener;

    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        SmsBroadcastReceiverListener listener = smsBroadcastReceiverListener;
        if (listener == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            listener.onFailure();
            return;
        }
        Object statusExtra = extras.get(SmsRetriever.EXTRA_STATUS);
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);

        if (statusExtra instanceof Status) {
            int code = ((Status) statusExtra).getStatusCode();
            if (code == CommonStatusCodes.SUCCESS && message != null) {
                listener.onSuccess(message);
            } else {
                // TIMEOUT, or any other status play services may report.
                listener.onFailure();
            }
            return;
        }
        // No status at all: a message alone still counts as delivered.
        if (message != null) {
            listener.onSuccess(message);
        } else {
            listener.onFailure();
        }
    }

    public interface SmsBroadcastReceiverListener {
        /**
         * @param message the full SMS text, e.g. "&lt;#&gt; Your code is 123456 FA+9qCX9VSu"
         */
        void onSuccess(String message);

        void onFailure();
    }
}
