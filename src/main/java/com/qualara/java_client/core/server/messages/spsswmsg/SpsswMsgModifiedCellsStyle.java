/*
 * Carries one long table id and serializes it after the base content. writeContent writes the
 * block, version, base content and id, and readContent reads the header and base content before it
 * retrieves the id.
 */
package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The back end's request for the modified cell styles of a table.
 */
public class SpsswMsgModifiedCellsStyle extends BaseDataMsg {

    /**
     * Zero until set or read.
     */
    private long mTableId = 0;

    public SpsswMsgModifiedCellsStyle() {
        super();
    }

    public long getTableId() {
        return mTableId;
    }

    public void setTableId( long value ) {
        mTableId = value;
    }

    @Override
    public String signature() {
        return "VSerializable::SpsswMsgModifiedCellsStyle";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // Written as a long, so readContent must retrieve it with retrieveLong at the same
        // position; the two sides must agree on its type.
        stream.process( mTableId );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mTableId = stream.retrieveLong();
        stream.endBlock();
    }
}
