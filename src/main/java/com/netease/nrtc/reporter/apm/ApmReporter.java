/*
 * Sends APM statistics as an "apm" event through Reporter. The event JSON holds one "apm" object
 * filled by ApmStats.fillJson, and there are no file parts, preparation or cleanup, so those
 * methods are empty.
 */
package com.netease.nrtc.reporter.apm;

import android.content.Context;

import com.netease.nrtc.reporter.Reporter;
import com.netease.nrtc.stats.ApmStats;

import internal.json.JsonException;
import internal.json.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

public class ApmReporter extends Reporter {

    private ApmStats stats;

    public ApmReporter(Context context, ApmStats stats) {
        super(context);
        this.stats = stats;
    }

    @Override
    public void prepare() {

    }

    @Override
    public void dispose() {

    }

    @Override
    public String eventName() {
        return "apm";
    }

    @Override
    public void addFilePart(PrintWriter writer, OutputStream os) throws IOException {

    }

    /**
     * Nests the stats under the event name, so the header reads {"event": {"apm": {...}}}.
     */
    @Override
    public void addPrivateFiled(JsonObject o) throws JsonException {
        JsonObject json = new JsonObject();
        stats.fillJson(context, json);
        o.put(eventName(), json);
    }
}
