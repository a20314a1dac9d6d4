/*
 * Helpers for crash logs. They turn a throwable and its causes into text, derive a digest that
 * identifies that text, write it with a device header to <crashDir>/<digest>.crashlog, and open
 * the "crashSP" preferences where recorded digests are kept.
 */
package com.netease.nrtc.reporter.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.netease.nrtc.utility.DeviceInfo;
import com.netease.nrtc.utility.SystemInfo;
import com.zalmevex.zanzan.util.Md5Utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

class CrashUtils {

    /**
     * Returns null when external storage is not mounted (even for an internal crashDir), when md5
     * is null, or on any exception. "/a/crash" and "/a/crash/" both give
     * "/a/crash/<md5>.crashlog".
     */
    public static final File writeCrashLog(String crashDir, String stackTrace, String md5) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return null;
        }

        if (md5 == null) {
            return null;
        }

        BufferedWriter writer = null;
        File file = null;
        try {
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            file = new File(crashDir + (crashDir.endsWith("/") ? "" : "/") + md5 + ".crashlog");
            File parent = file.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }

            // The writer opens in append mode, so the old file is removed first; otherwise a
            // repeat crash would add to the previous log.
            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();
            writer = new BufferedWriter(new FileWriter(file, true));
            writer.append(buildReportHeader(date, stackTrace));
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return file;
    }

    // Digest of the stack trace with the parenthesized parts removed
    public static String stripParentheses(String stackTrace) {
        if (TextUtils.isEmpty(stackTrace)) {
            return null;
        }

        // Each "(...)" without an inner "(" is removed, such as "(Foo.java:12)" in a frame, so
        // traces that differ only inside parentheses give the same digest. A null or empty trace
        // gives null.
        return Md5Utils.INSTANCE
                .md5(stackTrace.replaceAll("\\([^\\(]*\\)", ""));
    }

    public static String stackTraceToString(Throwable throwable) {
        StringWriter sw = null;
        PrintWriter pw = null;
        try {
            sw = new StringWriter();
            pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);

            // printStackTrace already includes the cause chain, and each cause is then appended
            // again as a full trace of its own; the digest covers all of this text.
            Throwable cause = throwable.getCause();
            while (cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }

            return sw.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (sw != null) {
                try {
                    sw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (pw != null) {
                pw.close();
            }
        }

        // Reached only when printing failed, giving an empty trace and so no digest.
        return "";
    }

    /**
     * Emits one line per entry in insertion order, with the key followed directly by its value
     * (keys ending in ": " carry their own separator, e.g. "rooted: no"). Then come a blank line,
     * the trace and three line separators.
     */
    public static String buildReportHeader(String buildTime, String stackTrace) {
        Map<String, String> mapInfo = new LinkedHashMap<>();
        mapInfo.put("buildBranch", "HEAD");
        mapInfo.put("buildHost", "builder@buildhost.example");
        mapInfo.put("buildRevision", "108e336");
        mapInfo.put("system: ", android.os.Build.DISPLAY);
        mapInfo.put("battery: ", DeviceInfo.getBatteryInfo());
        mapInfo.put("rooted: ", DeviceInfo.isRooted() ? "yes" : "no");

        mapInfo.put("ram: ", SystemInfo.getRamInfo());
        mapInfo.put("disk: ", SystemInfo.getDiskInfo());
        mapInfo.put("time: ", buildTime);

        Iterator<Map.Entry<String, String>> iterator = mapInfo.entrySet().iterator();
        StringBuilder builder = new StringBuilder();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (entry != null) {
                builder.append(entry.getKey());
                builder.append(entry.getValue());
                builder.append(System.getProperty("line.separator"));
            }
        }
        builder.append(System.getProperty("line.separator"));
        builder.append(stackTrace);
        builder.append(System.getProperty("line.separator"));
        builder.append(System.getProperty("line.separator"));
        builder.append(System.getProperty("line.separator"));

        return builder.toString();
    }

    /**
     * A null context gives null, and callers then skip their digest bookkeeping.
     */
    public static SharedPreferences getCrashPrefs(Context context) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("crashSP", Context.MODE_PRIVATE);
    }

}
