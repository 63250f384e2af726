/*
 * Holds an action from a three-value enum and a byte buffer of syntax XML, and serializes both
 * after the base message content. writeContent opens a block and writes the message version, the
 * base content, the action's ordinal, a byte count and then the bytes. readContent reads the
 * header, opens a block sized by messageContentSize and retrieves the same fields in the same
 * order, so the two methods must always change together.
 */
package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A change to an extension command's syntax specification: whether the command is added or removed, and its specification as XML.
 */
public class SpsswMsgExtSyntaxSpecChange extends BaseDataMsg {

    /** What happens to the extension command. */
    public enum ExtensionCommandAction {
        /**
         * Constants travel as ordinals, so reordering or inserting one changes the wire values.
         * Reading an int outside 0..2 throws ArrayIndexOutOfBoundsException.
         */
        kNONE, kADD, kREMOVE
    }

    private ExtensionCommandAction mCommandAction = ExtensionCommandAction.values()[0];
    /**
     * Empty by default, so a fresh message writes a count of 0 and no bytes.
     */
    private ByteBuffer mSyntaxXml = ByteBuffer.allocate(0);

    public SpsswMsgExtSyntaxSpecChange() {
        super();
    }

    public ExtensionCommandAction getCommandAction() {
        return mCommandAction;
    }

    public void setCommandAction( ExtensionCommandAction value ) {
        mCommandAction = value;
    }

    public ByteBuffer getSyntaxXml() {
        return mSyntaxXml;
    }

    public void setSyntaxXml( ByteBuffer value ) {
        mSyntaxXml = value;
    }

    @Override
    public String signature() {
        return "VSerializable::SpsswMsgExtSyntaxSpecChange";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mCommandAction.ordinal() );
        stream.process( mSyntaxXml.remaining() );
        // Only the bytes from position to limit are sent, which matches the count written above:
        // position 2 and limit 10 send 8 bytes. The buffer's position is left unchanged, and
        // array() needs an array-backed, writable buffer.
        stream.process( Arrays.copyOfRange( mSyntaxXml.array(), mSyntaxXml.position(), mSyntaxXml.limit() ) );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mCommandAction = ExtensionCommandAction.values()[ stream.retrieveInt() ];
        // The count read first sizes the byte read. The result is a new buffer wrapping those
        // bytes, with position 0 and limit equal to the count.
        mSyntaxXml = ByteBuffer.wrap( stream.retrieveBytes( stream.retrieveInt() ) );
        stream.endBlock();
    }
}
