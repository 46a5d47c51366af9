/*
 * Runs the pre-verify and verify flows. Each flow picks an OperatorImpl from the SIM's carrier
 * type, then either answers from the token and access code cached in CarrierInfoProvider or calls
 * the operator or CacheManager through listener objects that call back into this class. Carrier
 * selection blocks the calling thread on the CarrierInfoProvider lock until OperatorConfigCallback
 * fills shared one-element arrays. Outcomes funnel through notifyFailure or doCompleteOnUiThread,
 * which cancel the timer bound to that callback and post delivery to the main thread. operatorImpl
 * must be set by initOperatorImpl before preVerifyOperator or verifyOperator runs.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.util.Log;

public class JiyanVerifier {

    private OperatorImpl operatorImpl;
    private TokenFetcher tokenFetcher;
    public static boolean enabled = true;
    /**
     * Timer for the latest preVerify call, matched by identity against the callback being
     * answered, and replaced on every preVerify call.
     */
    LatchController preVerifyTimer;
    /**
     * Same role for the latest verify call.
     */
    LatchController verifyTimer;
    private boolean pendingFlag = false;
    /**
     * Handshake flag for selectOperator's wait. OperatorConfigCallback clears it under the lock so
     * that a callback finishing before the wait starts is not waited for, and selectOperator sets
     * it back to true afterwards.
     */
    boolean needWait = true;

    public JiyanVerifier() {
        SecLogger.init();
        VerifySession session = new VerifySession();
        session.asInit();
        session.mark();
        PolicyUtils.acceptPrivacyService();
        // Nobody receives this config, because NoopCallback discards both outcomes. selectOperator
        // asks for the config again through loadConfigOrFetch on every selection.
        ConfigManager.getInstance().fetchConfig(session, new NoopCallback(this));
        tokenFetcher = new TokenFetcher();
    }

    /**
     * Posts the error to the main thread unless the callback is null or cancelled. The timer of the
     * callback's own flow is cancelled first, and if it reports a timeout nothing is posted. The
     * event reporter is flushed even when nothing is delivered, and any Throwable is only logged.
     */
    void notifyFailure(ResultCallback callback, SdkException error) {
        EventReporter.getInstance(AppContext.getContext()).flush();
        if (callback != null && !callback.isCancelled()) {
            try {
                if (preVerifyTimer != null && preVerifyTimer.callback == callback) {
                    preVerifyTimer.cancel();
                    if (preVerifyTimer.isTimeout()) {
                        return;
                    }
                }
                if (verifyTimer != null && verifyTimer.callback == callback) {
                    verifyTimer.cancel();
                    if (verifyTimer.isTimeout()) {
                        return;
                    }
                }
                MainThreadPoster.post(0, new FailureMessageHandler(this, callback, error));
            } catch (Throwable e) {
                SecLogger.getInstance().log(e, "[SecPure] ==>%s", "PureImpl", "doCompleteOnUiThread", "Callback on UI thread error.");
            }
        }
    }

    /**
     * Uses the same gating as notifyFailure, but the posted SuccessMessageHandler passes result to
     * onSuccess.
     */
    void doCompleteOnUiThread(ResultCallback callback, Object result) {
        EventReporter.getInstance(AppContext.getContext()).flush();
        if (callback != null && !callback.isCancelled()) {
            try {
                if (preVerifyTimer != null && preVerifyTimer.callback == callback) {
                    preVerifyTimer.cancel();
                    if (preVerifyTimer.isTimeout()) {
                        return;
                    }
                }
                if (verifyTimer != null && verifyTimer.callback == callback) {
                    verifyTimer.cancel();
                    if (verifyTimer.isTimeout()) {
                        return;
                    }
                }
                MainThreadPoster.post(0, new SuccessMessageHandler(this, callback, result));
            } catch (Throwable e) {
                SecLogger.getInstance().log(e, "[SecPure] ==>%s", "PureImpl", "doCompleteOnUiThread", "Callback on UI thread error.");
            }
        }
    }

    void fetchAccessCode(VerifyResult verifyResult, ResultCallback callback) {
        // Resets the cancelled flag before the token request. AccessCodeCallback then attaches the
        // returned token to verifyResult.
        CarrierInfoProvider.getInstance().setCancelled(false);
        tokenFetcher.fetchToken(true, new AccessCodeCallback(this, verifyResult, callback));
    }

    void preVerifyOperator(VerifySession session, ResultCallback<TokenResult> callback) {
        // Dereferences operatorImpl, so a successful initOperatorImpl must come first.
        // PreVerifyOperatorCallback handles the outcome.
        operatorImpl.preVerify(new PreVerifyOperatorCallback(this, callback, session));
    }

    final void verifyOperator(VerifySession session, ResultCallback<VerifyResult> callback) {
        Log.d("JIYAN", "invoke verify");
        // Also needs operatorImpl to be set. VerifyCallback completes the operator's VerifyResult
        // with a server token.
        operatorImpl.verify(new VerifyCallback(this, callback, session));
    }

    private void preVerifyThenVerify(VerifySession session, ResultCallback<VerifyResult> callback) {
        session.addStep("preVerify");
        Log.d("JIYAN", "invoke preverify");
        // The wrapper is passed as the pre-verify callback, so preVerifyTimer is bound to the
        // wrapper while verifyTimer stays bound to the outer callback. Each timer is cancelled
        // only when its own callback is answered.
        preVerify(new PreVerifyResultCallback(this, session, callback));
    }

    private boolean initOperatorImpl(VerifySession session, ResultCallback callback) {
        OperatorImpl selected;
        // The class-level lock serialises operator selection across instances, so only one thread
        // at a time assigns operatorImpl here.
        synchronized (JiyanVerifier.class) {
            OperatorImpl[] operators = selectOperator(session, callback);
            if (operators == null) {
                return false;
            }
            selected = operatorImpl = operators[0];
        }
        // Returns false both when selection failed, in which case the callback was already
        // notified, and when the chosen slot is empty.
        return selected != null;
    }

    private OperatorImpl[] selectOperator(VerifySession session, ResultCallback callback) {
        SecLogger.getInstance().log("[SecPure] ==>%s", "getOpeImpl Start check sim");
        int carrierType = NetworkUtils2.getOperatorType();
        Log.d("JIYAN", "current sim carrier " + carrierType);
        String carrierName;
        // Types -1, -2 and 3 stop here with a failure posted to the callback and, when a session
        // exists, an error report. Types 1 and 2 go on, and any other value is treated as type 1.
        if (carrierType == -1) {
            notifyFailure(callback, new SdkException(ErrorCode.C_NO_SIM));
            if (session != null) {
                session.reportError(6119122, new SdkException(ErrorCode.C_NO_SIM));
            }
            return null;
        }

        if (carrierType == -2) {
            notifyFailure(callback, new SdkException(ErrorCode.C_CELLULAR_DISABLED));
            if (session != null) {
                session.reportError(6119122, new SdkException(ErrorCode.C_CELLULAR_DISABLED));
            }
            return null;
        }

        if (carrierType == 3) {
            notifyFailure(callback, new SdkException(ErrorCode.C_UNSUPPORTED_OPERATOR));
            if (session != null) {
                session.reportError(6119000, new SdkException(ErrorCode.C_UNSUPPORTED_OPERATOR));
            }
            return null;
        }

        switch (carrierType) {
            case 1:
                carrierName = "CMCC";
                break;
            case 2:
                carrierName = "CUCC";
                break;
            case 3:
                carrierName = "CTCC";
                break;
            default:
                // Example: a type of 5 becomes carrierName "CMCC" and carrierType 1, so the
                // "cmccLogin" config is looked up.
                carrierName = "CMCC";
                carrierType = 1;
        }

        SecLogger.getInstance().log("[SecPure] ==>%s", "getOpeImpl >>> Operator: " + carrierType + " " + carrierName);

        // The name is stored before the support check, so later callbacks and error mapping read
        // the chosen name.
        CarrierInfoProvider.getInstance().setOperator(carrierName);
        if ("UNKNOWN".equals(carrierName) || "CTCC".equals(carrierName)) {
            notifyFailure(callback, new SdkException(ErrorCode.C_UNSUPPORTED_OPERATOR));
            return null;
        } else {
            OperatorImpl[] operators = new OperatorImpl[1];
            SdkException[] errors = new SdkException[1];
            int type = carrierType;
            // errors and operators are one-element out-parameters that the callback fills under
            // the same lock, and type tells the callback which carrier config to build.
            ConfigManager.getInstance().loadConfigOrFetch(null, new OperatorConfigCallback(this, errors, type, operators));
            // Block until the config callback has filled in the operator or an error
            synchronized (CarrierInfoProvider.getInstance().getLock()) {
                try {
                    // Skips the wait when the callback already ran and cleared needWait. Otherwise
                    // the thread waits, with no timeout, until it is notified.
                    if (needWait) {
                        Log.d("JIYAN", "may wait");
                        CarrierInfoProvider.getInstance().getLock().wait();
                    }
                    // Reset for the next selection, whichever way the wait ended.
                    needWait = true;
                } catch (Throwable e) {
                    SecLogger.getInstance().log(e, "[SecPure] ==>%s", "PureImplLock error");
                }
            }
            if (errors[0] != null) {
                notifyFailure(callback, errors[0]);
                // Cancellation errors and code 6119000 still reach the callback but are not
                // reported to the session.
                if (session != null && errors[0].getCode() != 6119000
                        && !(errors[0].getCause() instanceof CancelledException)) {
                    session.reportError(6119121, errors[0]);
                }
                return null;
            } else {
                return operators;
            }
        }
    }

    public final void preVerify(ResultCallback<TokenResult> callback) {
        Log.d("JIYAN", "start preVerify");
        // A null callback ends the call before any network request, session or timer is set up.
        if (callback == null) {
            return;
        }
        try {
            // Asks for the mobile network and gives it 500 ms. Any failure is only logged and the
            // flow continues.
            NetworkWarmup.getInstance().requestMobileNetwork();
            Thread.sleep(500L);
        } catch (Throwable e) {
            Log.d("JIYAN", "request mobile net failed");
        }
        VerifySession session = new VerifySession();
        session.asPreLogin().mark();
        preVerifyTimer = null;
        // 4000 ms timer bound to this callback. Once it reports a timeout, later deliveries to
        // this callback are dropped.
        preVerifyTimer = new LatchController(callback, 4000L, LoginPhase.PRELOGIN);
        if (!initOperatorImpl(session, callback)) {
            return;
        }
        Log.d("JIYAN", "finish init operator impl");
        TokenResult tokenResult = CarrierInfoProvider.getInstance().getTokenResult();
        // A cached token counts only with more than 30 s left. A token expiring at now+40000 ms
        // leaves 10000 ms of margin and is used, while one expiring at now+20000 ms is not.
        if (tokenResult != null && tokenResult.getExpireTime() - 30000L > System.currentTimeMillis()) {
            if (preVerifyTimer != null) {
                preVerifyTimer.cancel();
            }
            Log.d("JIYAN", "hit cache");
            doCompleteOnUiThread(callback, tokenResult);
        } else {
            int cacheType = CacheManager.getInstance().getCacheType();
            // Cache type 1 asks CacheManager first, and PreVerifyCallback falls back to the
            // operator's pre-verify if that fails. Every other type goes straight to the operator.
            if (cacheType == 1) {
                final VerifySession session1 = session;
                SecLogger.getInstance().log("[SecPure] ==>%s", "=====> fk preVerify: before pre");
                CacheManager.getInstance().requestCache(null, new PreVerifyCallback(this, callback, session1));
            } else {
                Log.d("JIYAN", "doPreVerify...");
                SecLogger.getInstance().log("[SecPure] ==>%s", "=====> op preVerify");
                preVerifyOperator(session, callback);
            }
        }
    }

    public final void verify(final ResultCallback<VerifyResult> callback) {
        Log.d("JIYAN", "Start Verify");
        if (callback == null) {
            return;
        }
        try {
            NetworkWarmup.getInstance().requestMobileNetwork();
            Thread.sleep(500L);
        } catch (Throwable e) {
            Log.d("JIYAN", "request mobile net failed");
        }
        VerifySession session = new VerifySession();
        session.asLogin().mark();
        verifyTimer = null;
        // A separate timer from preVerify's, so a pre-verify and a verify are timed independently.
        verifyTimer = new LatchController(callback, 4000L, LoginPhase.LOGIN);
        if (!initOperatorImpl(session, callback)) {
            return;
        }
        int cacheType = CacheManager.getInstance().getCacheType();
        // Cache types -1 and 0 always use the operator's verify. The "preVerify" step is recorded
        // when no token with more than 30 s left is cached.
        if (cacheType == -1 || cacheType == 0) {
            SecLogger.getInstance().log("[SecPure] ==>%s", "====> op verify");
            TokenResult tokenResult = CarrierInfoProvider.getInstance().getTokenResult();
            if (tokenResult == null || tokenResult.getExpireTime() - 30000L <= System.currentTimeMillis()) {
                session.addStep("preVerify");
            }
            verifyOperator(session, callback);
            return;
        }

        SecLogger.getInstance().log("[SecPure] ==>%s", "====> fk verify");
        TokenResult tokenResult = CarrierInfoProvider.getInstance().getTokenResult();
        AccessCode accessCode = CarrierInfoProvider.getInstance().getAccessCode();
        // Both the access code and the token need more than 30 s left before the cached path is
        // considered.
        if (accessCode != null && accessCode.getExpireTime() - 30000L > System.currentTimeMillis()
                && tokenResult != null
                && tokenResult.getExpireTime() - 30000L > System.currentTimeMillis()) {
            boolean flag = accessCode.isEnabled();
            boolean isChanged = AccessCodeChecker.isChanged(accessCode);
            SecLogger.getInstance().log("[SecPure] ==>%s", "Has cached access code. che: " + flag + ", chg: " + isChanged);
            // When the code is enabled and unchanged, the session is submitted as cached and only
            // a server token is fetched, with the operator skipped.
            if (flag && !isChanged) {
                SecLogger.getInstance().log("[SecPure] ==>%s", "to fk page");
                session.markCached().submit();
                VerifyResult verifyResult = new VerifyResult(accessCode.getCode(), CacheManager.getInstance().getCacheData(), CarrierInfoProvider.getInstance().getOperator());
                fetchAccessCode(verifyResult, callback);
                return;
            }
            // Reached only when the code is disabled or changed. A disabled code goes to the
            // operator's verify, while an enabled but changed code is marked cached and falls
            // through to pre-verify then verify.
            if (!flag || !isChanged) {
                SecLogger.getInstance().log("[SecPure] ==>%s", "to op page");
                verifyOperator(session, callback);
                return;
            } else {
                session.markCached();
            }
        } else {
            Log.d("JIYAN", "invokePreVerifyThenVerify");
            SecLogger.getInstance().log("[SecPure] ==>%s", "No cached access code, do pre verify");
        }
        // Also reached when there is no usable cache. PreVerifyResultCallback then picks the next
        // step.
        preVerifyThenVerify(session, callback);
    }
}
