/*
 * Stand-in for the operators' one-click login SDKs (China Mobile, China Unicom), which no registry
 * serves and which need the operator's network: a plain stand-in. It reads the device through
 * TelephonyManager (a SIM that is ready and of this operator, mobile data on, the SIM's number) and
 * answers on a thread of its own with the masked number and a token (preLogin), or an access code
 * (loginAuth) that carries the operator and the number for the app server's stand-in to read.
 */
package carrier.auth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class OperatorAuthHelper {

    public interface Listener {
        void onResult(JSONObject result);
    }

    private static final long EXPIRES_IN = 120000L;
    private final Context context;
    private final String operator;
    private final String appId;

    public OperatorAuthHelper(Context context, String operator, String appId, String appKey) {
        this.context = context.getApplicationContext();
        this.operator = operator;
        this.appId = appId;
    }

    public void preLogin(int timeoutMs, Listener listener) {
        answer(listener, false);
    }

    public void loginAuth(int timeoutMs, Listener listener) {
        answer(listener, true);
    }

    private void answer(Listener listener, boolean auth) {
        new Thread(() -> {
            JSONObject result = new JSONObject();
            try {
                String number = number();
                if (TextUtils.isEmpty(appId)) {
                    result.put("resultCode", "103").put("desc", "no app id");
                } else if (number == null) {
                    result.put("resultCode", "200").put("desc", "no " + operator + " number on this device");
                } else if (auth) {
                    result.put("resultCode", "0").put("accessCode", operator + "." + Base64.encodeToString(
                            number.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "." + UUID.randomUUID());
                } else {
                    result.put("resultCode", "0").put("token", UUID.randomUUID().toString())
                            .put("securityPhone", number.substring(0, 3) + "****" + number.substring(number.length() - 4))
                            .put("expiresIn", EXPIRES_IN);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            listener.onResult(result);
        }, operator + "Auth").start();
    }

    /**
     * The SIM's number, or null without a ready SIM of this operator, mobile data or a number.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    private String number() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        List<String> codes = "CUCC".equals(operator) ? Arrays.asList("46001", "46006", "46009")
                : Arrays.asList("46000", "46002", "46004", "46007");
        if (telephony.getSimState() != TelephonyManager.SIM_STATE_READY || !codes.contains(telephony.getSimOperator())
                || !telephony.isDataEnabled()) {
            return null;
        }
        String number = telephony.getLine1Number();
        if (number == null || number.length() < 7) {
            return null;
        }
        return number.startsWith("+86") ? number.substring(3) : number;
    }
}
