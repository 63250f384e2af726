package com.qualara.java_client.core.server.messages;

import com.qualara.java_client.core.server.IDataStream;

/**
 * A message exchanged with the server. It is known on both sides by its signature and writes
 * and reads itself through an IDataStream.
 */
public interface IDataMsg {

    /**
     * Resets the message's fields. MachineInfoDataMsg clears its connect string here, and the
     * initialize methods with parameters call it before setting their fields.
     */
    public void initialize();

    /**
     * @return The name the message is known by on both sides, for example "VFramework::VLogonCall".
     */
    public String signature();

    public short getVerb();

    /**
     * Writes the message to, or reads it from, the stream, as the stream's direction says.
     * @return false where the stream did not hold this message.
     */
    public boolean serialize(IDataStream stream);
}
