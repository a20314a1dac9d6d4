/*
 * Builds one multipart/form-data HTTP report and sends it on a thread pool that all reporters
 * share. report queues doReport, which calls prepare and then, if isCommit allows, posts a body.
 * The body's first part is a JSON header holding common device fields plus the subclass's event
 * fields, followed by any file parts the subclass writes. dispose runs only when checkResult
 * accepts the response. Subclasses supply the contents through the Reportable methods and may
 * override isCommit, checkResult and report.
 */
package com.netease.nrtc.reporter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.netease.nrtc.base.Trace;
import com.netease.nrtc.base.http.HttpRequest;
import com.netease.nrtc.base.http.HttpRequest.HttpResponse;
import com.netease.nrtc.compat.CompatInfo;
import com.netease.nrtc.compat.CompatManager;
import com.netease.nrtc.engine.config.EngineConfig;
import com.netease.nrtc.utility.network.NetworkUtils;
import com.zalmevex.zanzan.util.DeviceUtils;

import internal.json.JsonException;
import internal.json.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class Reporter implements Reportable {

    public static final String TAG = "a";

    private static final String SDK_TYPE = "nrtc";
    private static final String REPORT_HEADER = "reporterHeader";

    /**
     * Every part opens with "--" plus this value, and the same value goes into the Content-Type
     * header in sendRequest, so both must stay in step.
     */
    private static final String BOUNDARY = "----WebKitFormBoundaryyEePCbPKpBvrs9OE";
    private static final String BOUNDARYSTR = "--" + BOUNDARY;
    /**
     * Multipart bodies use CRLF line ends, whatever the platform separator is.
     */
    private static final String LINE_FEED = "\r\n";
    private static final String OCTET_STREAM
            = "Content-Type: application/octet-stream";

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Pool size is CPU_COUNT - 1 clamped to 2..4: 8 cores give min(7, 4) = 4, and 2 cores give
     * max(2, 1) = 2.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));

    /**
     * Static, so every reporter instance queues on the same pool; here it is used only through
     * execute.
     */
    private static Executor executor = Executors.newScheduledThreadPool(CORE_POOL_SIZE);

    public Context context;

    public Reporter(Context context) {
        this.context = context;
    }

    /**
     * Writes the first part, named reporterHeader: a boundary line, the disposition, a blank line,
     * then the JSON and CRLF. The flush pushes this text out before file parts write raw bytes to
     * the underlying stream.
     */
    private void addCommonPart(PrintWriter writer) {
        JsonObject json = buildCommonPart();

        writer.append(BOUNDARYSTR).append(LINE_FEED);
        writer.append("Content-Disposition: form-data; name=\"" + REPORT_HEADER + "\"").append(
                LINE_FEED);
        writer.append(LINE_FEED);
        writer.append(json.toString()).append(LINE_FEED);
        writer.flush();
    }

    /**
     * Produces {"common": ..., "event": ...}. If a JsonException occurs, the trace is printed and
     * whatever was put so far is sent, possibly an empty object.
     */
    private JsonObject buildCommonPart() {
        JsonObject json = new JsonObject();
        try {
            JsonObject common = createCommonJson();
            json.put("common", common);
            JsonObject event = new JsonObject();
            addPrivateFiled(event);
            json.put("event", event);
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Returning false skips the upload, so checkResult then receives null.
     */
    protected boolean isCommit() {
        return true;
    }

    /**
     * By default it accepts any outcome, including null, so dispose runs even when the upload
     * failed.
     */
    protected boolean checkResult(HttpResponse response) {
        return true;
    }

    /**
     * A null file adds no part. Header text goes through writer and file bytes go straight to os,
     * so writer is flushed before the bytes and os before the closing CRLF; otherwise the pieces
     * could reach the wire out of order.
     */
    protected void writeFile(PrintWriter writer, OutputStream os, String fieldName, String fileName, File file)
            throws IOException {

        if (file == null) {
            return;
        }

        writer.append(BOUNDARYSTR).append(LINE_FEED);
        writer.append(
                "Content-Disposition: form-data; " + "name=\"" + fieldName + "\"; filename=\"" + fileName + "\"")
                .append(LINE_FEED);
        writer.append(OCTET_STREAM).append(LINE_FEED);
        writer.append(LINE_FEED);
        writer.flush();

        FileInputStream inputStream = new FileInputStream(file);
        byte[] buffer = new byte[4096];

        int bytesRead = -1;
        // Copies the file in 4096-byte chunks until read returns -1.
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            os.write(buffer, 0, bytesRead);
        }

        os.flush();
        inputStream.close();

        writer.append(LINE_FEED);
        writer.flush();
    }

    /**
     * postMultipart hands this callback the writer and the stream, and the callback writes the
     * common header before the subclass's file parts.
     */
    private HttpResponse sendRequest() {
        Map<String, String> headerData = new HashMap<>();
        headerData.put("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        // The setting zanzan.report.url points the reports elsewhere; the service's address is the default.
        String url = System.getProperty("zanzan.report.url", "https://stats.report.example/statics/report/common/form");
        HttpResponse response = HttpRequest.postMultipart(url,
                BOUNDARY, LINE_FEED, headerData, (writer, os) -> {
                    addCommonPart(writer);
                    addFilePart(writer, os);
                });

        // A null response is logged as code 0 with an empty result.
        Trace.log(TAG, "reporter event=" + eventName() + " code=" + (response != null ? response.code : 0)
                + " result=" + (response != null ? response.result : ""));
        return response;
    }

    /**
     * The fields describe the SDK, device and network at call time; "time" is in milliseconds, and
     * compat_id is added only when CompatManager has info.
     */
    public JsonObject createCommonJson() throws JsonException {
        JsonObject json = new JsonObject();
        json.put("ver", "1.0");
        json.put("sdk_type", SDK_TYPE);
        json.put("sdk_ver", "4.6.0");
        json.put("platform", "Android");
        json.put("os_ver", String.valueOf(Build.VERSION.SDK_INT));
        json.put("manufacturer", Build.MANUFACTURER);
        json.put("model", Build.MODEL);
        json.put("device_id", DeviceUtils.INSTANCE.getImei(context));
        json.put("time", System.currentTimeMillis());
        json.put("app_key", EngineConfig.appKey);
        json.put("network", NetworkUtils.getNetworkType(context));

        CompatInfo info = CompatManager.getCompatInfo();
        if (info != null) {
            json.put("compat_id", info.getCompatId());
        }

        return json;
    }

    /**
     * A null or empty path is only logged.
     */
    public void deleteFile(String filePath) {
        Trace.log(TAG, "delete file path");
        if (TextUtils.isEmpty(filePath)) {
            Trace.log(TAG, "delete file path empty");
            return;
        }

        deleteFile(new File(filePath));
    }

    /**
     * A plain file has no listing, so it is deleted directly. For a directory with entries, only
     * its contents are deleted, recursing into subdirectories, and the directory itself stays; an
     * empty directory is deleted.
     */
    private void deleteFile(File file) {
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            for (File file2 : files) {
                if (!file2.isDirectory()) {
                    file2.delete();
                } else {
                    deleteFile(file2);
                }
            }
        } else {
            file.delete();
        }
    }

    /**
     * Exceptions thrown by dispose are caught and printed, but those from prepare or the upload
     * are not caught here.
     */
    protected void doReport() {
        prepare();
        HttpResponse response = null;
        if (isCommit()) {
            response = sendRequest();
        }

        try {
            if (checkResult(response)) {
                dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once; the whole report runs on the shared pool.
     */
    public void report() {
        executor.execute(() -> doReport());
    }
}
