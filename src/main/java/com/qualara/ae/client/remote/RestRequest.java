package com.qualara.ae.client.remote;

/**
 * A request of the server's REST API that the HTTP controller sends.
 */
public interface RestRequest extends Call {
}
