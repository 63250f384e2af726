package com.qualara.java_client.core.server.messages;

/**
 * Used to communicate the semantic intent of an outgoing data message.
 */
public interface IMsgVerbs {
    /**
     * A logon message.
     */
    public static final short LOGON = 1;

    /**
     * A server shutdown message.
     */
    public static final short SHUTDOWN_SERVER = 2;

    /**
     * An instantiation message for a remote server.
     */
    public static final short INSTANTIATE = 3;

    /**
     * An instantiation message for a local server.
     */
    public static final short INSTANTIATE_LOCAL = 4;

    /**
     * A disconnect message (used for both local and remote servers).
     */
    public static final short DISCONNECT = 5;

    /**
     * A share-proxy message.
     */
    public static final short SHARE_REFERENCE = 6;

    /**
     * A terminate proxy link message.
     */
    public static final short TERMINATE_PROXY_LINK = 7;

    /**
     * A spawn slave process message.
     */
    public static final short SPAWN_SLAVE = 8;

    /**
     * Spawn slave ack response message.
     */
    public static final short ADVISE_SLAVE_LOCATION = 9;

    /**
     * Slave log entry message.
     */
    public static final short SLAVE_LOG_ENTRY = 10;

    /**
     * Heartbeat message .
     */
    public static final short SLAVE_HEARTBEAT = 11;
    
    /**
     * Logoff message .
     */
    public static final short LOGOFF = 12;
    
    /**
     * SSL handshake .
     */
    public static final short SSL_HANDSHAKE = 13;
    
    /**
     * Client event message .
     */
    public static final short CLIENT_EVENT_MSG = 14;
    
    /**
     * Client to Client  (P2P=peer to peer) event msg .
     */
    public static final short P2P_EVENT_MSG = 15;
    
    /**
     * ISlaveInfo msg. Response from server with info regarding initial slave process.
     */
    public static final short SLAVE_PROCESS_INFO_MSG = 16;
    
    /**
     * IslaveInfo msg request.
     */
    public static final short GET_SLAVE_PROCESS_ID_MSG = 17;
    
    /**
     * ProductionJobCancelMsg msg request.
     */
    public static final short PRODUCTION_JOB_CANCEL_MSG = 18;

    /**
     * The identifer that designates a subsequent type will be a user-defined verb.
     */
    public static final short USER_VERB = 1000;
}
