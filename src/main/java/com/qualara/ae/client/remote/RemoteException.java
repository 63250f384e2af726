package com.qualara.ae.client.remote;

/**
 * A request to the server that could not be made or whose reply could not be read.
 */
public class RemoteException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so callers of apply need not declare it. The cause holds the underlying failure.
     */
    public RemoteException(Throwable cause) {
        super(cause);
    }
}
