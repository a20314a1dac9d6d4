/*
 * Stand-in for NRTC's HTTP helper: a multipart POST over HttpURLConnection whose parts the caller
 * writes, closed with the final boundary; null when the request fails.
 */
package com.netease.nrtc.base.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class HttpRequest {
    private HttpRequest() {
    }

    public interface MultipartWriter {
        void write(PrintWriter writer, OutputStream os) throws IOException;
    }

    public static final class HttpResponse {
        public final int code;
        public final String result;

        HttpResponse(int code, String result) {
            this.code = code;
            this.result = result;
        }
    }

    public static HttpResponse postMultipart(String url, String boundary, String lineFeed,
            Map<String, String> headers, MultipartWriter parts) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            OutputStream os = connection.getOutputStream();
            PrintWriter writer = new PrintWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8), true);
            parts.write(writer, os);
            writer.append("--").append(boundary).append("--").append(lineFeed);
            writer.close();

            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            return new HttpResponse(code, body.toString("UTF-8"));
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
