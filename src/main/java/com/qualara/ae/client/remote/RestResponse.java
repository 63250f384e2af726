package com.qualara.ae.client.remote;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.TreeMap;

/**
 * The reply of the server: the HTTP status, the body (read into memory, or left as a stream in
 * stream mode) and the headers, looked up without regard to case.
 */
public class RestResponse {

    private final int code;

    private byte[] content;

    private final InputStream stream;

    /**
     * Case-insensitive keys, so getHeader("content-type") finds "Content-Type". The headers are
     * copied in, so later changes to the caller's map are not seen.
     */
    private final Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

    public RestResponse(int code, byte[] content, Map<String, String> headers) {
        this.code = code;
        this.content = content;
        this.stream = null;
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }

    /**
     * A reply whose body is still to be read from the stream.
     */
    public RestResponse(int code, InputStream stream, Map<String, String> headers) {
        this.code = code;
        // content stays null in stream mode.
        this.stream = stream;
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }

    public int getCode() {
        return code;
    }

    /**
     * The body read into memory; null in stream mode.
     */
    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    /**
     * In stream mode every call returns the same stream object, so what one reader consumes is
     * gone for the next. Otherwise each call wraps the bytes in a fresh stream, or returns null
     * when there are none.
     */
    public InputStream getContentAsSream() {
        if (stream != null) {
            return stream;
        }
        return content != null ? new ByteArrayInputStream(content) : null;
    }

    public String getHeader(String name) {
        return headers.get(name);
    }

    /**
     * The live map, so changes made through it show in getHeader.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }
}
