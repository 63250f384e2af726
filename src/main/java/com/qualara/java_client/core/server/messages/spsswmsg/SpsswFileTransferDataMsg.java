package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.CRC32;

/**
 * One chunk of a file sent to the back end, with its checksum; the last chunk says the file is done.
 */
public class SpsswFileTransferDataMsg extends BaseDataMsg {

    /** The largest chunk one message carries. */
    public static final int CHUNK_SIZE = 32000;

    /**
     * Reads the next chunk of the stream into this message and computes its checksum; at the
     * stream's end the message is marked done.
     */
    public void attachInput(FileInputStream input) throws IOException {
        byte[] buffer = new byte[CHUNK_SIZE];
        int read = input.read(buffer);
        // read returns -1 at end of stream. Treating that as 0 gives an empty chunk, whose CRC32
        // is 0.
        if (read < 0)
            read = 0;
        mData = Arrays.copyOf(buffer, read);
        CRC32 crc = new CRC32();
        crc.update(mData);
        // getValue holds an unsigned 32-bit value in a long. The cast keeps the low 32 bits, so
        // the int may be negative.
        mCrc = (int) crc.getValue();
        // A 64000-byte file gives two full chunks. After the second, available() is 0, so that
        // chunk is marked done and no empty third chunk follows.
        mDone = read < CHUNK_SIZE || input.available() == 0;
    }

    private byte[] mData = new byte[0];
    private int mCrc = 0;
    private boolean mDone = false;

    public SpsswFileTransferDataMsg() {
        super();
    }

    public byte[] getData() {
        return mData;
    }

    public void setData( byte[] value ) {
        mData = value;
    }

    public int getCrc() {
        return mCrc;
    }

    public void setCrc( int value ) {
        mCrc = value;
    }

    public boolean isDone() {
        return mDone;
    }

    public void setDone( boolean value ) {
        mDone = value;
    }

    @Override
    public String signature() {
        return "VSerializable::SpsswFileTransferDataMsg";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // The length goes before the bytes so readContent knows how many to take.
        stream.process( mData.length );
        stream.process( mData );
        stream.process( mCrc );
        stream.process( mDone );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mData = stream.retrieveBytes( stream.retrieveInt() );
        mCrc = stream.retrieveInt();
        mDone = stream.retrieveBoolean();
        stream.endBlock();
    }
}
