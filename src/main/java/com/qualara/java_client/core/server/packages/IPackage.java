package com.qualara.java_client.core.server.packages;

import com.qualara.java_client.core.server.IServerComm;
import com.qualara.java_client.core.server.messages.DataMsgWrapper;
import com.qualara.java_client.core.server.messages.IDataMsg;

/**
 * A package of the back end (its data editor, its statistics processor, its file access ...) that
 * the client speaks to over a server connection: messages sent to it with or without waiting for
 * its answer, answers to its own calls, and listeners of the messages it sends.
 */
public interface IPackage
{
    /** Sends the message without waiting for an answer; false where it could not be sent. */
    boolean sendAsyncMessage(IDataMsg dataMsg);

    /**
     * Sends the message and waits for the package's answer.
     *
     * @param encoding The signature of the answer waited for.
     * @return The answer; null where none came.
     */
    DataMsgWrapper sendSynchronousMessage(IDataMsg dataMsg, String encoding);

    /**
     * Sends the message and waits for the package's answer at most the given time.
     *
     * @param encoding The signature of the answer waited for.
     * @param timeout In milliseconds.
     * @return The answer; null where none came.
     */
    DataMsgWrapper sendSynchronousMessage(IDataMsg dataMsg, String encoding, int timeout);

    /** Answers the package's own synchronous call; false where it could not be sent. */
    boolean sendSynchronousResponse(IDataMsg dataMsg);

    /**
     * In BasePkg, a listener already added is ignored, and listeners are asked in the order they
     * were added.
     */
    void addPackageListener(IPackageListener listener);

    /**
     * In BasePkg, removing a listener that was never added does nothing.
     */
    void removePackageListener(IPackageListener listener);

    /** The connection the package is reached over. */
    IServerComm getServer();

    /** Whether the package runs on a remote server. */
    boolean isRemote();
}
