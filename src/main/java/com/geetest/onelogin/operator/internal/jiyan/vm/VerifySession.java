/*
 * Each engine call creates one session. Construction counts it with CarrierInfoProvider, one
 * ReportRecord fills up as the call goes on, and submit hands that record to EventReporter. Marks,
 * step labels and error details all collect in the record until then.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

/**
 * Times one engine call (init, preVerify or verify) and its steps, and hands its report to the
 * EventReporter when submitted.
 */
final class VerifySession {
    private final ReportRecord record = new ReportRecord();
    private final long start = System.currentTimeMillis();
    private long last = start;

    VerifySession() {
        CarrierInfoProvider.getInstance().countSession();
    }

    VerifySession asInit() {
        return as("init");
    }

    VerifySession asPreLogin() {
        return as("preVerify");
    }

    VerifySession asLogin() {
        return as("verify");
    }

    private VerifySession as(String method) {
        record.type = "jiyan";
        record.method = method;
        return this;
    }

    /**
     * Records the time since the previous mark.
     */
    VerifySession mark() {
        long now = System.currentTimeMillis();
        // Example: marks at 120 ms and then at 300 ms after construction give stepTime "120,180",
        // because each entry is the gap since the previous mark, not since the start.
        record.stepTime += (record.stepTime.isEmpty() ? "" : ",") + (now - last);
        last = now;
        return this;
    }

    VerifySession markCached() {
        record.cache = true;
        return this;
    }

    void addStep(String step) {
        record.stepTime += (record.stepTime.isEmpty() ? "" : ",") + step;
    }

    VerifySession withError(SdkException error) {
        // A null error records code 0 but still flags the record as an error.
        return error(error == null ? 0 : error.getCode(), error);
    }

    VerifySession error(int code, SdkException error) {
        record.error = true;
        record.resCode = code;
        record.resDesc = NetworkUtils2.getExceptionMessage(error);
        if (error != null) {
            record.innerCode = error.getCode();
            record.innerDesc = error.getMessage();
        }
        return this;
    }

    void reportError(int code, SdkException error) {
        error(code, error).submit();
    }

    void finish() {
        submit();
    }

    void submit() {
        // costTime spans from this session's construction to this submit, not just from the last
        // mark.
        record.costTime = System.currentTimeMillis() - start;
        EventReporter.getInstance(AppContext.getContext()).add(record);
    }
}
