/*
 * Stand-in for WindVane's global config (shipped inside the RPSDK AAR): the application context
 * that RPSDK.initialize stores.
 */
package android.taobao.windvane.config;

import android.content.Context;

public final class GlobalConfig {
    public static Context context;

    private GlobalConfig() {
    }
}
