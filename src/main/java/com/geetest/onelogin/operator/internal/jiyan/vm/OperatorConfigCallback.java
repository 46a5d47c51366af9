/*
 * Completes the blocking handshake started in JiyanVerifier.selectOperator. It turns the config
 * map or error into either an operator config in operators[0] or an SdkException in errors[0],
 * then clears verifier.needWait and wakes the waiting thread. Both methods do this inside the
 * CarrierInfoProvider lock, which the waiting thread also holds around its wait and reset.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import java.util.HashMap;

final class OperatorConfigCallback implements ResultListener {
    final JiyanVerifier verifier;
    /**
     * One-element out-parameters shared with selectOperator, which reads them after its wait ends.
     */
    final SdkException[] errors;
    final int carrierType;
    final OperatorImpl[] operators;

    OperatorConfigCallback(JiyanVerifier verifier, SdkException[] errors, int carrierType,
                           OperatorImpl[] operators) {
        this.verifier = verifier;
        this.errors = errors;
        this.carrierType = carrierType;
        this.operators = operators;
    }

    @Override
    public final void onError(SdkException error) {
        synchronized (CarrierInfoProvider.getInstance().getLock()) {
            verifier.needWait = false;
            // Keeps only the cause of the received error, placed under the config-error code.
            errors[0] = new SdkException(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR,
                    error.getCause());
            CarrierInfoProvider.getInstance().getLock().notifyAll();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        HashMap<String, Object> configs = (HashMap) result;
        synchronized (CarrierInfoProvider.getInstance().getLock()) {
            // A nonzero cancel state wins over any config and yields a CancelledException cause,
            // which selectOperator does not report to the session.
            if (CarrierInfoProvider.getInstance().getCancelState() != 0) {
                errors[0] = new SdkException(new CancelledException());
            } else if (configs != null) {
                // Each carrier type checks its own slot: type 1 reads index 2, type 2 reads index
                // 1 and type 3 reads index 0. A value of 1 in that slot ends in
                // C_UNSUPPORTED_OPERATOR.
                int[] netResult = NetworkUtils2.getDisabledCarriers();
                boolean flag = false;
                switch (carrierType) {
                    case 1:
                        if (netResult[2] != 1) {
                            flag = true;
                        }
                        break;
                    case 2:
                        if (netResult[1] != 1) {
                            flag = true;
                        }
                        break;
                    case 3:
                        if (netResult[0] != 1) {
                            flag = true;
                        }
                        break;
                }
                // Example: type 2 with netResult {0, 0, 1} passes the check because index 1 is 0,
                // and then looks up "cuccLogin".
                if (flag) {
                    try {
                        switch (carrierType) {
                            case 1:
                                // A missing key becomes a config error carrying a Throwable. A
                                // value that is not a HashMap throws ClassCastException, which the
                                // outer catch also turns into a config error.
                                HashMap<String, Object> configMap = (HashMap<String, Object>) configs.get("cmccLogin");
                                if (configMap != null) {
                                    operators[0] = new CmccOperatorConfig(configMap);
                                } else {
                                    Throwable t = new Throwable("Can not get operator config, problem encountered during sdk initializing");
                                    errors[0] = new SdkException(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR, t);
                                }
                                break;
                            case 2:
                                HashMap<String, Object> configMap2 = (HashMap<String, Object>) configs.get("cuccLogin");
                                if (configMap2 != null) {
                                    operators[0] = new CuccOperatorConfig(configMap2);
                                } else {
                                    Throwable t = new Throwable("Can not get operator config, problem encountered during sdk initializing");
                                    errors[0] = new SdkException(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR, t);
                                }
                                break;
                            case 3:
                                // Type 3 ends in an unsupported-operator error even after passing
                                // the slot check.
                                Throwable t = new Throwable("Unsupport China Telecom");
                                errors[0] = new SdkException(ErrorCode.C_UNSUPPORTED_OPERATOR, t);
                                break;
                        }
                    } catch (Throwable t) {
                        errors[0] = new SdkException(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR, t);
                    }
                } else {
                    errors[0] = new SdkException(ErrorCode.C_UNSUPPORTED_OPERATOR);
                }
            } else {
                // A null map is treated as abnormal response data.
                errors[0] = new SdkException(ErrorCode.C_RESPONSE_DATA_ABNORMAL);
            }
            // Cleared and notified after every branch above, so the waiting thread is released
            // whatever result was set.
            verifier.needWait = false;
            CarrierInfoProvider.getInstance().getLock().notifyAll();
        }
    }
}
