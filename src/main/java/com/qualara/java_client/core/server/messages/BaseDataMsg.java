package com.qualara.java_client.core.server.messages;

import com.qualara.java_client.core.error_handler.ErrorDispatcher;
import com.qualara.java_client.core.server.IDataStream;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

/**
 *  Base class from which all messages sent to the server derive. Handles reading and
 *  writing message signatures, and implement base reading and writing of message contents (
 *  to be called by derived objects.
 */
public class BaseDataMsg implements IDataMsg {

    /**
     * Serialization versions.
     */
    public final static int VSERIALIZATION_VERSION_1 = 1;

    /**
     * Version of serialization in use, for messages received from the server.
     */
    private int mVSerializationVersionInUse = VSERIALIZATION_VERSION_1;

    /**
     * Content size read by readContent from the base block. It is kept apart from mContentSize,
     * which readMessageHeader fills from the message header.
     */
    private long mVSerialisationContentSize = 0;

    /**
     * Message version information. Mostly this is not used, but as we add versioning to
     *  messages to allow variants on backward-compatibility, this series of constants gives
     *  us a basis for those message versions.
     */
    public final static int MESSAGE_VERSION_1 = 1;
    public final static int MESSAGE_VERSION_2 = 2;
    public final static int MESSAGE_VERSION_3 = 3;
    public final static int MESSAGE_VERSION_4 = 4;
    public final static int MESSAGE_VERSION_5 = 5;
    public final static int MESSAGE_VERSION_6 = 6;
    public final static int MESSAGE_VERSION_7 = 7;
    public final static int MESSAGE_VERSION_8 = 8;
    public final static int MESSAGE_VERSION_9 = 9;
    public final static int MESSAGE_VERSION_10 = 10;

    /**
     *   The message version in use (e.g., MESSAGE_VERSION_1 or MESSAGE_VERSION_2, etc.).
     *   Only relevant to server responses.
     */
    private int mMessageVersionInUse = MESSAGE_VERSION_1;

    /**
     * The length of the message content.
     */
    private long mContentSize = 0;

    /**
     * Initializes this message.
     */
    public synchronized void initialize() {
    }

    /**
     * Returns the message version we currently implement.
     * @return The message version we currently implement.
     */
    public int messageVersion() {
        // Subclasses override this; LogonCallDataMsg returns MESSAGE_VERSION_10. Subclasses write
        // the value as the first int of their content block.
        return MESSAGE_VERSION_1;
    }

    /**
     * Returns the current version of serialization we support.
     * @return The current version of serialization we support.
     */
    public int serialisationVersion() {
        return VSERIALIZATION_VERSION_1;
    }

    /**
     * The class name sent after the format marker. Reading compares it with this value, so a
     * subclass must read and write with the same signature, or serialize returns false.
     */
    public String signature() {
        return "VSerial::VSerializable";
    }

    /**
     * All messages derived from the base except for server-specific messages should
     *  have this verb.
     * @return  The user verb.
     */
    public short getVerb() {
        return IMsgVerbs.USER_VERB;
    }

    /**
     * Written as the first short of the signature. readSignature expects a version short after a
     * marker of 0 and none after 1, so a format of 0 must be written together with the version.
     */
    public short objectFormat() {
        return 0;
    }

    public synchronized boolean serialize( IDataStream stream ) {
        return serialize( stream, true );
    }

    /**
     * doSignature only matters when reading; storing always writes the signature. A failed cast, a
     * stream failure or an exception from the content code is caught, reported with error code
     * -14, and returns false.
     */
    public synchronized boolean serialize( IDataStream stream, boolean doSignature ) {
        try {
            if (stream.isStoring()) {
                OutputDataStream outStream = (OutputDataStream) stream;
                writeSignature( outStream, true );
                writeContent( outStream );
            }
            else {
                InputDataStream inStream = (InputDataStream) stream;
                if ( doSignature) {
                    String msgSignature = readSignature( inStream );
                    // The assertion only runs with -ea. The explicit check below also rejects a
                    // mismatch when assertions are off.
                    assert msgSignature.equals(signature());
                    if ( !msgSignature.equals(signature()) )
                        return false;
                }
                readContent( inStream );
            }
        }
        catch( Exception ex ) {
            ex.printStackTrace();
            ErrorDispatcher.getErrorDispatcher().dispatchError( (short) -14 );
            return false;
        }
        return true;
    }

    /**
     * Layout: short marker, then a version short only when the marker is 0 (read and discarded),
     * then the class name string.
     */
    public synchronized String readSignature( InputDataStream stream) {
        short marker = 0;

        marker = stream.retrieveShort();
        if ( marker == 0 ) {
            // we read an optional serialization version, followed by the class name
            stream.retrieveShort(); // read the version, but don't use it
        }
        else {
            assert marker == 1;
        }

        // get the class name
        String className = stream.retrieveString();
        return className;
    }

    void writeSignature( OutputDataStream stream, boolean writeVersion) {
        stream.process( objectFormat() );
        // send serialization version, so we know what we're really reading
        if ( writeVersion ) {
            short version = 1;
            stream.process(version);
        }

        // finally, the class name
        String className = signature();
        stream.process( className );
    }

    /**
     * The int 1 written here is read back by readContent as the serialization version, which it
     * asserts equals VSERIALIZATION_VERSION_1. Subclasses call this inside their own block, so the
     * value must stay 1.
     */
    public synchronized void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        // write fake content
        int dummy = 1;
        stream.process( dummy );
        stream.endBlock();
    }

    /**
     * Reads a long size and then an int version. Subclasses call this at the same point where they
     * called super.writeContent.
     */
    public synchronized void readContent( InputDataStream stream ) throws Exception {
        mVSerialisationContentSize = stream.retrieveLong();
        mVSerializationVersionInUse = stream.retrieveInt();
        assert( mVSerializationVersionInUse == VSERIALIZATION_VERSION_1 );
    }

    public synchronized long messageContentSize() {
        return mContentSize;
    }

    public synchronized long serialisationContentSize() {
        return mVSerialisationContentSize;
    }

    public synchronized int serialisationVersionInUse() {
        return( mVSerializationVersionInUse );
    }

    public synchronized int messageVersionInUse() {
        return( mMessageVersionInUse );
    }

    /**
     * Reads a long content size, then an int message version. Subclasses call this before
     * startBlock(messageContentSize()).
     */
    public synchronized void readMessageHeader( InputDataStream stream ) {
        mContentSize = stream.retrieveLong();
        mMessageVersionInUse = stream.retrieveInt();
    }
}
