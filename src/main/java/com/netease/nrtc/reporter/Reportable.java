/*
 * Contract for one uploadable report: prepare runs first, then the event name, JSON fields and
 * file parts fill the upload, and dispose cleans up afterwards.
 */
package com.netease.nrtc.reporter;

import internal.json.JsonException;
import internal.json.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

public interface Reportable {

    void prepare();

    void dispose() throws Exception;

    String eventName();

    void addFilePart(PrintWriter writer, OutputStream os) throws IOException;

    void addPrivateFiled(JsonObject o) throws JsonException;
}
