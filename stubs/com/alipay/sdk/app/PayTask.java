/*
 * Stand-in for the Alipay SDK's PayTask (billing: the served SDK waits on Alipay's pay page for a
 * person to pay). payV2 answers unpaid, resultStatus "6001" (cancelled), unless a test's own call
 * sets another status with setResultStatus; a "9000" answer carries the order's out_trade_no and
 * total_amount from orderInfo, with a sign and sign_type, as Alipay's result does.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests: the status that payV2 answers from now on. */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        String status = resultStatus;
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        String body = "";
        if ("9000".equals(status)) {
            try {
                JSONObject biz = new JSONObject(param(orderInfo, "biz_content"));
                JSONObject response = new JSONObject()
                        .put("code", "10000").put("msg", "Success")
                        .put("out_trade_no", biz.optString("out_trade_no"))
                        .put("total_amount", biz.optString("total_amount"))
                        .put("trade_no", "stand-in-" + System.currentTimeMillis());
                // Alipay signs the response with its private key; the stand-in has none and signs
                // with a digest of the response instead.
                String sign = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256")
                        .digest(response.toString().getBytes(StandardCharsets.UTF_8)));
                body = new JSONObject().put("alipay_trade_app_pay_response", response)
                        .put("sign", sign).put("sign_type", "RSA2").toString();
            } catch (JSONException | UnsupportedEncodingException | NoSuchAlgorithmException e) {
                body = "";
            }
        }
        result.put("result", body);
        return result;
    }

    private static String param(String query, String name) throws UnsupportedEncodingException {
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return "{}";
    }
}
