/*
 * Named thread, one per report, whose body sends a single ReportRecord through a new TokenRequest,
 * so each upload runs off the message thread.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

final class UploadTask extends NamedThread {
    final VerifyHandlerCallback handlerCallback;
    final ReportRecord report;

    UploadTask(VerifyHandlerCallback handlerCallback, String name, ReportRecord report) {
        super(name);
        this.handlerCallback = handlerCallback;
        this.report = report;
    }

    @Override
    protected final void runBody() {
        (new TokenRequest()).uploadReport(this.report);
    }
}
