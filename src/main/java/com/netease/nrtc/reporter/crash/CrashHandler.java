/*
 * Installs a process-wide uncaught-exception handler that uploads crashes whose trace mentions the
 * SDK package through CrashReporter, then passes the exception on to the handler installed before
 * it. The first init creates the single instance, which swaps in the handler, and every init
 * configures it. Configuring picks a crash directory, prunes stored crash digests to version 2501
 * and uploads any .crashlog files left in that directory. dispose restores the earlier handler and
 * drops the instance, so a later init installs it again.
 */
package com.netease.nrtc.reporter.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nrtc.base.Trace;

import internal.json.JsonArray;
import internal.json.JsonException;
import internal.json.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Captured at construction; null when no handler was set before.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private String crashDir;
    /**
     * init passes null, which configure stores, and ensurePackageName then restores this default.
     */
    private String packageName = "com.netease.nrtc";
    private Context context;
    private static CrashHandler instance;

    /**
     * Installing itself happens here, so it occurs only once per instance created by getInstance.
     */
    private CrashHandler() {
        Trace.log("CrashHandler", "CrashHandler create");
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Each call reconfigures the same instance and reruns the pending-log upload.
     */
    public static void init(Context context, String crashDir) {
        getInstance().configure(context, crashDir, null);
    }

    /**
     * Synchronized so concurrent callers create only one instance and install the handler once.
     */
    private static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }

        return instance;
    }

    /**
     * crashDir must be resolved before reportPendingCrashes lists it, and context must be non-null
     * when crashDir is empty, because the fallback reads directories from it.
     */
    private void configure(Context context, String crashDir, String packageName) {
        this.context = context;
        this.crashDir = crashDir;
        this.packageName = packageName;

        ensureCrashDirectory();
        ensurePackageName();
        recordCrashMd5();
        reportPendingCrashes();
    }

    private void ensurePackageName() {
        if (TextUtils.isEmpty(packageName)) {
            packageName = "com.netease.nrtc";
        }
    }

    /**
     * Falls back first to the external files dir "crash", then to the app-private dir "crash".
     */
    private void ensureCrashDirectory() {
        if (TextUtils.isEmpty(crashDir)) {
            File dir = context.getExternalFilesDir("crash");
            if (dir != null) {
                crashDir = dir.getAbsolutePath();
            }

            if (TextUtils.isEmpty(crashDir)) {
                crashDir = context.getDir("crash", Context.MODE_PRIVATE).getAbsolutePath();
            }

            if (TextUtils.isEmpty(crashDir)) {

            }
        }
    }

    /**
     * Keeps only entries whose version is 2501, the version saveMd5 writes. For example, [{md5:a,
     * version:2501}, {md5:b, version:2400}] becomes [{md5:a, version:2501}], and no survivors
     * stores an empty string. If a JsonException occurs, nothing is written back.
     */
    private void recordCrashMd5() {
        SharedPreferences prefs = CrashUtils.getCrashPrefs(context);
        if (prefs == null) {
            return;
        }

        String json = prefs.getString("crash_md5", "");
        if (TextUtils.isEmpty(json)) {
            return;
        }

        try {
            JsonArray o = new JsonArray(json);
            int size = o.length();
            ArrayList<CrashRecord> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                JsonObject item = o.getJsonObject(i);
                int version = item.getInt("version");
                if (version == 2501) {
                    list.add(new CrashRecord(item.getString("md5"), version));
                }
            }

            SharedPreferences.Editor editor = prefs.edit();
            if (list.size() == 0) {
                editor.putString("crash_md5", "");
            } else {
                JsonArray array = new JsonArray();
                for (CrashRecord item : list) {
                    JsonObject dict = new JsonObject();
                    dict.put("md5", item.getMd5());
                    dict.put("version", item.getVersion());
                    array.put(dict);
                }
                editor.putString("crash_md5", array.toString());
            }
            editor.apply();
        } catch (JsonException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects files whose name contains ".crashlog" and takes the digest as the name before its
     * last ".crashlog", so "abc.crashlog" gives "abc". The two lists are built together and match
     * by index.
     */
    private void reportPendingCrashes() {
        if (TextUtils.isEmpty(crashDir)) {
            return;
        }

        List<String> files = new LinkedList<>();

        File file = new File(crashDir);
        File[] crashFiles = file.listFiles();
        if (crashFiles != null && crashFiles.length > 0) {
            for (File item : crashFiles) {
                if (!item.isDirectory() && item.getName().contains(".crashlog")) {
                    files.add(item.getAbsolutePath());
                }
            }
        }

        if (files.isEmpty()) {
            return;
        }

        List<String> md5List = new ArrayList<>(files.size());
        List<File> crashLogFiles = new ArrayList<>(files.size());

        for (String filePath : files) {
            File crashFile = new File(filePath);
            String fileName = crashFile.getName();
            if (!TextUtils.isEmpty(fileName)) {
                int pos = fileName.lastIndexOf(".crashlog");
                if (pos < 0) {
                    continue;
                }
                md5List.add(fileName.substring(0, pos));
                crashLogFiles.add(crashFile);
            }
        }

        // The upload runs on the shared pool, so init does not wait for it.
        CrashReporter.reportPending(context, crashDir, md5List, crashLogFiles);
    }

    /**
     * Only crashes whose stack-trace text contains packageName are reported, "com.netease.nrtc" by
     * default. Any error while reporting is swallowed so the earlier handler still runs.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            String trace = Log.getStackTraceString(throwable);
            if (trace.contains(packageName)) {
                handleCrash(thread, throwable);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        /** 如果系统提供了默认的异常处理器，则交给系统去结束我们的程序 */
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * CrashReporter runs this report on its own thread and waits at most one second.
     */
    private final void handleCrash(Thread thread, Throwable throwable) {
        CrashReporter.reportCrash(context, thread, crashDir, throwable);
    }

    /**
     * Synchronized with getInstance. Restoring overwrites whatever default handler is current,
     * including one set after this instance installed itself.
     */
    public static synchronized void dispose() {
        Trace.log("CrashHandler", "CrashHandler dispose");
        if (instance != null) {
            // The handler it replaced comes back, also when there was none.
            Thread.setDefaultUncaughtExceptionHandler(instance.defaultHandler);
            instance = null;
        }
    }
}
