package com.qualara.java_client.core.server;

/**
 * A stream a message is written to (storing) or read from. Messages serialize themselves in one
 * method that asks the stream which way it goes.
 */
public interface IDataStream {

    /**
     * @return true for a stream being written (OutputDataStream), false for one being read.
     */
    public boolean isStoring();
}
