/*
 * Handles messages posted by VerifyMessenger. A code 3 message carrying a ReportRecord is stamped
 * with the current time and uploaded on its own UploadTask thread. A code 3 message without a
 * record returns false; any other code returns true and is ignored.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.os.Handler;
import android.os.Message;

final class VerifyHandlerCallback implements Handler.Callback {
    final VerifyMessenger messenger;

    VerifyHandlerCallback(VerifyMessenger messenger) {
        this.messenger = messenger;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 3) {
            ReportRecord record = (ReportRecord) message.obj;
            if (record == null) {
                return false;
            }

            record.setTime(System.currentTimeMillis());
            (new UploadTask(this, "upload", record)).start();
        }

        return true;
    }
}
