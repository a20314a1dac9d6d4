/*
 * Stand-in for Alibaba's real-person verification SDK (RPSDK, shipped only from Aliyun's console):
 * the verification service answers "not verified" (AUDIT_NOT) unless a test's own call sets the
 * verdict with setVerdict. The answer comes on the main thread.
 */
package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.taobao.windvane.config.GlobalConfig;

public final class RPSDK {

    public enum AUDIT { AUDIT_NOT, AUDIT_IN_AUDIT, AUDIT_PASS, AUDIT_FAIL, AUDIT_EXCEPTION }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code, String message);
    }

    private static AUDIT verdict = AUDIT.AUDIT_NOT;

    private RPSDK() {
    }

    public static void initialize(Context context) {
        GlobalConfig.context = context.getApplicationContext();
    }

    public static void start(String verifyToken, Context context, RPCompletedListener listener) {
        AUDIT result = verifyToken == null || verifyToken.isEmpty() ? AUDIT.AUDIT_EXCEPTION : verdict;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuditResult(result, result == AUDIT.AUDIT_PASS ? "1" : "-1", result.name()));
    }

    /** For tests: the verdict the service gives from now on. */
    public static void setVerdict(AUDIT audit) {
        verdict = audit;
    }
}
