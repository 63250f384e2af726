package com.qualara.java_client.core.server.messages;

import com.qualara.java_client.core.server.messages.DataEditorMsg.ErrorMsg;

/**
 * Wraps IDataMsgs with metadata.
 */
public class DataMsgWrapper implements IMsgVerbs {

    /**
     * A single ErrorMsg shared by every wrapper that getDataMsgWrapper returns. It is not copied
     * per wrapper, so any change to it is seen by all of them.
     */
    private static final ErrorMsg sDefaultMsg = new ErrorMsg();


    /**
     * The message itself.
     */
    protected IDataMsg mMsg = null;

    /**
     * The verb associated with the sent message.
     */
    protected short mVerb = -1;

    /**
     * True if the sent message is associated with a synchronous operation.
     * False if asynchronous.
     */
    protected boolean mSynchronous = false;

    /**
     * A unique ID for the message. Used for correlating async requests and responses.
     */
    protected int mRequestId = -1;

    /**
     * The semantic type of the message (e.g., message, handshake, heartbeat)
     */
    protected byte mMessageType = -1;

    /**
     * The result of the net-level operation (Sending message, receiving response).
     */
    protected short mNetResult = 0;

    /**
     * The information about the route involved in the message.
     */
    protected RouteInfo mRouteInfo = new RouteInfo();

    /**
     * Get a wrapper with the default ErrorMsg message for reuse.
     * @return The message wrapper.
     */
    public static DataMsgWrapper getDataMsgWrapper() {
        DataMsgWrapper msg = new DataMsgWrapper();
        // Defaults: USER_VERB, asynchronous, request ID 1, message type 0. These values let the
        // getter assertions (> -1) pass before real data is set.
        msg.setDataMsgInfo(sDefaultMsg, IMsgVerbs.USER_VERB, false, 1, (byte) 0);
        return msg;
    }

    /**
     * Constructs a new message wrapper.
     */
    private DataMsgWrapper() {
    }

    /**
     * Reset the wrapper to default state.
     */
    public void reset() {
        // mRequestId and mMessageType are left as they are. mVerb goes back to -1, so getVerb
        // fails its assertion until setDataMsgInfo is called again.
        mMsg = null;
        mVerb = -1;
        mSynchronous = false;
        mNetResult = 0;
        mRouteInfo.reset();
    }

    /**
     * Sets the message and metadata for the message.
     * @param dataMessage The message to be wrapped.
     * @param verb The verb associated with the message.
     * @param synchronous True if the request is synchronous, false if a send-and-forget message
     * @param requestId A unique ID to correlate an async request and response
     * @param messageType The type of message being sent (e.g., user msg, handshake, etc.)
     */
    public void setDataMsgInfo(IDataMsg dataMessage, short verb, boolean synchronous, int requestId, byte messageType) {
        mMsg = dataMessage;
        mVerb = verb;
        mSynchronous = synchronous;
        mRequestId = requestId;
        mMessageType = messageType;
    }

   /**
     * Sets the route information object
     * @param ri The route information
     */
    public void setRouteInfo(RouteInfo ri) {
        // Field values are copied into the wrapper's own RouteInfo, so later changes to ri do not
        // reach this wrapper. A null argument resets the route instead.
        if (ri != null) {
            mRouteInfo.mCallerContext      = ri.mCallerContext;
            mRouteInfo.mClientProxyHandle  = ri.mClientProxyHandle;
            mRouteInfo.mClientRouteHandle  = ri.mClientRouteHandle;
            mRouteInfo.mServerProxyHandle  = ri.mServerProxyHandle;
            mRouteInfo.mServerRouteHandle  = ri.mServerRouteHandle;
        } else {
            mRouteInfo.reset();
        }
    }

    /**
     * Gets the route information.
     * @return the route information object
     */
    public RouteInfo getRouteInfo() {
        // This returns the internal object, not a copy; changes made through it alter this
        // wrapper.
        return mRouteInfo;
    }

    /**
     * Gets the contained message object.
     * @return The underlying message object.
     */
    public IDataMsg getDataMsg() {
        return mMsg;
    }

    /**
     * Gets the contained message verb.
     * @return The message verb.
     */
    public short getVerb() {
        // With assertions off, an unset verb comes back as -1.
        assert mVerb > -1;
        return mVerb;
    }

    /**
     * True if the message is synchronous.
     * @return true/false for sync/async messages.
     */
    public boolean isSynchronous() {
        return mSynchronous;
    }

    /**
     * Gets the RequestId for the messages.  Used to correlate requests/responses.
     * @return The request ID.
     */
    public int getRequestId() {
        assert mRequestId > -1;
        return mRequestId;
    }

    /**
     * The type of message sent.
     * @return The byte value denoting the message type.
     */
    public byte getMessageType() {
        assert mMessageType > -1;
        return mMessageType;
    }

    /**
     * Set the result of the net-level operation (send/receive message).
     * @param result The net-level result code.
     */
    public void setNetResult(short result) {
        mNetResult = result;
    }

    /**
     * The net-level result returned by sending/receiving the message to the server
     * @return A net-level result code.
     */
    public short getNetResult() {
        return mNetResult;
    }
}
