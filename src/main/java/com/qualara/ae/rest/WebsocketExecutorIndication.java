package com.qualara.ae.rest;

/**
 * Marker interface for a RequestExecutor denoting that the request should be transferred to the Websocket
 */
public interface WebsocketExecutorIndication {

}
