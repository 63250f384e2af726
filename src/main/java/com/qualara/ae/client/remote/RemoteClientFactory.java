/*
 * Single shared factory whose getStub builds a new RemoteClient for every call, each with its own
 * session state.
 */
package com.qualara.ae.client.remote;

import com.qualara.ae.client.ApiStub;

public class RemoteClientFactory {
    private static final RemoteClientFactory THIS = new RemoteClientFactory();

    private RemoteClientFactory() { }

    public static RemoteClientFactory get() {
        return THIS;
    }

    public ApiStub getStub(ApiContext context) {
        return new RemoteClient(context);
    }
}
