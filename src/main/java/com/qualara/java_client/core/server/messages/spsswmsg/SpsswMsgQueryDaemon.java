/*
 * Carries a flag and two strings and serializes them after the base content in the order flag,
 * daemon name, licence directory. writeContent and readContent keep that order, so both sides must
 * agree on one boolean followed by two strings.
 */
package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The answer to the back end's question about the licence daemon: whether there is one, its host, and the licence directory.
 */
public class SpsswMsgQueryDaemon extends BaseDataMsg {

    /**
     * Defaults are false and two empty strings.
     */
    private boolean mHasDaemon = false;
    private String mStrDaemonName = "";
    private String mStrLicDir = "";

    public SpsswMsgQueryDaemon() {
        super();
    }

    public boolean getHasDaemon() {
        return mHasDaemon;
    }

    public void setHasDaemon( boolean value ) {
        mHasDaemon = value;
    }

    public String getStrDaemonName() {
        return mStrDaemonName;
    }

    public void setStrDaemonName( String value ) {
        mStrDaemonName = value;
    }

    public String getStrLicDir() {
        return mStrLicDir;
    }

    public void setStrLicDir( String value ) {
        mStrLicDir = value;
    }

    @Override
    public String signature() {
        return "VSerializable::SpsswMsgClientWorkingDirectory";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // The boolean goes first, then the two strings, and readContent retrieves them in this
        // order.
        stream.process( mHasDaemon );
        stream.process( mStrDaemonName );
        stream.process( mStrLicDir );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // Values are assigned in write order, and a change of order or type on one side would
        // shift every later value.
        mHasDaemon = stream.retrieveBoolean();
        mStrDaemonName = stream.retrieveString();
        mStrLicDir = stream.retrieveString();
        stream.endBlock();
    }
}
