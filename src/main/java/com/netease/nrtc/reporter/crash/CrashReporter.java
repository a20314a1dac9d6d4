/*
 * Uploads crash logs as a "crash" event: the JSON carries the uid and the crash digests, and one
 * file part holds a zip of the matching .crashlog files. One constructor serves a live crash
 * (thread and throwable), where prepare first writes a new log unless that digest was already
 * recorded; the other serves logs already on disk. prepare zips the files to crashDir +
 * "_crash.zip". dispose deletes the logs and the zip only after an HTTP 200. A live crash is
 * reported on a separate thread that the crashing thread waits on for at most one second.
 */
package com.netease.nrtc.reporter.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.nrtc.base.http.HttpRequest.HttpResponse;
import com.netease.nrtc.engine.config.EngineConfig;
import com.netease.nrtc.reporter.Reporter;
import com.netease.nrtc.utility.zip.ZipUtils;

import internal.json.JsonArray;
import internal.json.JsonException;
import internal.json.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class CrashReporter extends Reporter {

    /**
     * Filled together with crashFiles; the digests are sent in the "id" array.
     */
    private List<String> md5List;
    private List<File> crashFiles;
    /**
     * Stays null when there are no files, so writeFile then sends no file part.
     */
    private File zipFile;
    private String crashDir;
    private Thread thread;
    private Throwable throwable;

    /**
     * Copies the given lists into fresh ones owned by this reporter.
     */
    public CrashReporter(Context context, String crashDir, List<String> md5, List<File> files) {
        super(context);
        this.crashDir = crashDir;
        initLists();
        md5List.addAll(md5);
        crashFiles.addAll(files);
    }

    public CrashReporter(Context context, Thread thread, String crashDir, Throwable throwable) {
        super(context);
        this.thread = thread;
        this.crashDir = crashDir;
        this.throwable = throwable;
        initLists();
    }

    /**
     * The zip sits beside the directory, not inside it: "/x/crash" gives "/x/crash_crash.zip".
     * Zipping errors are printed and the upload still goes ahead.
     */
    @Override
    public void prepare() {
        if (throwable != null) {
            collectCrash();
        }

        if (crashFiles.isEmpty()) {
            return;
        }

        try {
            zipFile = new File(crashDir + "_crash.zip");
            if (zipFile != null) {
                List<String> list = new ArrayList<>(crashFiles.size());
                for (File file : crashFiles) {
                    list.add(file.getAbsolutePath());
                }
                ZipUtils.zip(list, zipFile.getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only after checkResult sees 200, so after a failed upload the logs remain on disk for
     * the next init to resend.
     */
    @Override
    public void dispose() {
        if (crashFiles != null) {
            for (File file : crashFiles) {
                if (file.exists()) {
                    file.delete();
                }
            }
        }

        if (zipFile != null && zipFile.exists()) {
            zipFile.delete();
        }
    }

    @Override
    public String eventName() {
        return "crash";
    }

    /**
     * The uploaded file name is always "_crash.zip", whatever the local path is.
     */
    @Override
    public void addFilePart(PrintWriter writer, OutputStream os) throws IOException {
        writeFile(writer, os, "crash", "_crash.zip", zipFile);
    }

    /**
     * Shape: {"crash": {"uid": ..., "id": [digest, ...]}}.
     */
    @Override
    public void addPrivateFiled(JsonObject o) throws JsonException {
        JsonObject json = new JsonObject();
        json.put("uid", EngineConfig.uid);
        JsonArray array = new JsonArray();
        for (String info : md5List) {
            array.put(info);
        }

        json.put("id", array);

        o.put(eventName(), json);
    }

    /**
     * thread is set only by the live-crash constructor. join(1000) caps the wait, after which the
     * uncaught handler moves on to the earlier handler even if the upload is unfinished.
     */
    @Override
    public void report() {
        if (thread != null) {
            Thread reporterThread = new Thread() {
                @Override
                public void run() {
                    doReport();
                }
            };
            reporterThread.start();
            try {
                reporterThread.join(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            super.report();
        }
    }

    public static void reportCrash(Context context, Thread thread, String crashDir,
            Throwable throwable) {
        new CrashReporter(context, thread, crashDir, throwable).report();
    }

    public static void reportPending(Context context, String crashDir, List<String> md5,
            List<File> files) {
        new CrashReporter(context, crashDir, md5, files).report();
    }

    /**
     * Only HTTP 200 counts; a null response (no upload) fails, so nothing is deleted.
     */
    @Override
    protected boolean checkResult(HttpResponse response) {
        return response != null && response.code == 200;
    }

    /**
     * An empty trace gives a null digest and nothing is recorded. A digest seen before is neither
     * written nor listed, so repeats of the same crash are not uploaded again.
     */
    private void collectCrash() {
        String stackTrace = CrashUtils.stackTraceToString(throwable);
        String md5 = CrashUtils.stripParentheses(stackTrace);
        if (TextUtils.isEmpty(md5)) {
            return;
        }

        if (!isAlreadyReported(md5)) {
            File crashFile = CrashUtils.writeCrashLog(crashDir, stackTrace, md5);
            md5List.add(md5);
            crashFiles.add(crashFile);
        }
    }

    /**
     * Checking and recording happen in one call: an unseen digest is saved before false is
     * returned, so the next identical crash returns true. Without preferences (null context), or
     * if parsing fails, it returns false and saves nothing.
     */
    private boolean isAlreadyReported(String md5) {
        SharedPreferences prefs = CrashUtils.getCrashPrefs(context);
        if (prefs == null) {
            return false;
        }

        String json = prefs.getString("crash_md5", "");
        if (TextUtils.isEmpty(json)) {
            saveMd5(prefs, new JsonArray(), md5);
            return false;
        }

        try {
            JsonArray o = new JsonArray(json);
            int size = o.length();
            boolean found = false;
            for (int i = 0; i < size; i++) {
                JsonObject item = o.getJsonObject(i);
                String preMd5 = item.getString("md5");
                if (TextUtils.equals(preMd5, md5)) {
                    found = true;
                    break;
                }
            }

            if (found) {
                return true;
            }

            saveMd5(prefs, o, md5);
            return false;
        } catch (JsonException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Appends to the given array itself and rewrites the whole list; apply writes asynchronously.
     */
    private void saveMd5(SharedPreferences preferences, JsonArray o, String md5) {
        try {
            JsonObject item = new JsonObject();
            item.put("md5", md5);
            item.put("version", 2501);
            o.put(item);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("crash_md5", o.toString());
            editor.apply();
        } catch (JsonException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLists() {
        md5List = new ArrayList<>(1);
        crashFiles = new ArrayList<>(1);
    }
}
