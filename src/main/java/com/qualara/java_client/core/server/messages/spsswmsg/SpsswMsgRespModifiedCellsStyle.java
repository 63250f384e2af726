/*
 * Carries a table's modified cell styles as one string between client and server, wrapped in a
 * BaseDataMsg. The written block holds the version, then the base content, then the styles string.
 * Reading takes the header, bounds a block by messageContentSize(), reads the base content, and
 * then reads the string.
 */
package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The modified cell styles of a table, as the back end asked for them.
 */
public class SpsswMsgRespModifiedCellsStyle extends BaseDataMsg {

    private String mCellsStyles = "";

    public SpsswMsgRespModifiedCellsStyle() {
        super();
    }

    public String getCellsStyles() {
        return mCellsStyles;
    }

    /**
     * Stores the value as given, without any check; an empty string is the default when nothing is
     * set.
     */
    public void setCellsStyles( String value ) {
        mCellsStyles = value;
    }

    @Override
    public String signature() {
        return "VSerializable::SpsswMsgRespModifiedCellsStyle";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mCellsStyles );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mCellsStyles = stream.retrieveString();
        stream.endBlock();
    }
}
