package com.qualara.utilities.http;

/** A session over which the server sends messages back to a client. */
public interface MessageTransportSession {
}
