/*
 * Holds the server's reply to a logon and is filled only by readContent. That method reads the
 * header, limits the content to the size the header gave, reads the base fields, and then reads
 * this message's fields in a fixed order. The getters return what was read. Until a read happens,
 * every field keeps its zero, empty or default value.
 */
package com.qualara.java_client.core.server.messages;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

import java.util.HashMap;

/**
 * The server's answer to a logon: the validation code, a greeting (the error text where the
 * logon was refused), the server's settings (its application registry) and the reconnection
 * settings. Whether the logon was accepted is the network result of the answer.
 */
public class LogonReturnDataMsg extends BaseDataMsg {

    private short mValidation = 0;
    private String mGreeting = "";
    private HashMap<String, String> mAppRegistry = new HashMap<String, String>();
    private int mReconnectTimeOut = 0;
    private int mReconnectRecvAckSize = 0;
    private int mReconnectSendBufferSize = 0;
    private int mReconnectPortNumber = 0;
    private int mReconnectID = 0;

    public LogonReturnDataMsg() {
        super();
    }

    @Override
    public String signature() {
        return "VFramework::VLogonReturn";
    }

    public short getValidation() {
        return mValidation;
    }

    public String getGreeting() {
        return mGreeting;
    }

    public HashMap<String, String> getAppRegistry() {
        return mAppRegistry;
    }

    public int getReconnectTimeOut() {
        return mReconnectTimeOut;
    }

    public int getReconnectRecvAckSize() {
        return mReconnectRecvAckSize;
    }

    public int getReconnectSendBufferSize() {
        return mReconnectSendBufferSize;
    }

    public int getReconnectPortNumber() {
        return mReconnectPortNumber;
    }

    public int getReconnectID() {
        return mReconnectID;
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mValidation = stream.retrieveShort();
        // The greeting is read as UTF-8, while the registry's keys and values below use the plain
        // string form, so each must keep its own call.
        mGreeting = stream.retrieveStringUTF8();
        // A fresh map is made so that reading the same instance twice does not keep entries from
        // the earlier read.
        mAppRegistry = new HashMap<String, String>();
        // If the count is zero or negative, the loop does not run and the registry stays empty. If
        // a key repeats, the later value replaces the earlier one.
        int count = stream.retrieveInt();
        for (int i = 0; i < count; ++i) {
            // The key is taken into a local so that it is read before its value, which matches the
            // order of the pairs in the stream.
            String key = stream.retrieveString();
            mAppRegistry.put(key, stream.retrieveString());
        }
        // These five integers follow the registry and must be read in exactly this order, or every
        // later value shifts.
        mReconnectTimeOut = stream.retrieveInt();
        mReconnectRecvAckSize = stream.retrieveInt();
        mReconnectSendBufferSize = stream.retrieveInt();
        mReconnectPortNumber = stream.retrieveInt();
        mReconnectID = stream.retrieveInt();
        // This closes the block opened with the content size after the header.
        stream.endBlock();
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        assert( false ); // only the server sends this message
    }
}
