/*
 * Holds a list of ProductionJobStatus entries, sent as a count followed by each entry's own framed
 * content. readContent replaces the list with a new one built from the stream, so a list handed in
 * through setProductionJobStatus is not changed by a read.
 */
package com.qualara.java_client.core.server.messages.prodjobmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;
import java.util.ArrayList;
import java.util.List;

/**
 * The states of a user's production jobs.
 */
public class ProductionJobGetStatusResp extends BaseDataMsg {

    private List<ProductionJobStatus> mProductionJobStatus = new ArrayList<ProductionJobStatus>();

    public ProductionJobGetStatusResp() {
        super();
    }

    /**
     * Returns the live list rather than a copy, and changes made to it are what writeContent
     * sends.
     */
    public List<ProductionJobStatus> getProductionJobStatus() {
        return mProductionJobStatus;
    }

    public void setProductionJobStatus( List<ProductionJobStatus> value ) {
        mProductionJobStatus = value;
    }

    @Override
    public String signature() {
        return "VSerializable::ProductionJobGetStatusResp";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // The count precedes the entries. For example, two jobs write 2 and then two nested
        // blocks, each with its own version and base content.
        stream.process( mProductionJobStatus.size() );
        for ( ProductionJobStatus element : mProductionJobStatus )
            element.writeContent( stream );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // A fresh list is built on every read, so a reused message never mixes old entries with
        // new ones.
        mProductionJobStatus = new ArrayList<ProductionJobStatus>();
        // A count of 0 or less reads no entries and leaves the list empty.
        for ( int count = stream.retrieveInt(); count > 0; count-- ) {
            ProductionJobStatus element = new ProductionJobStatus();
            element.readContent( stream );
            mProductionJobStatus.add( element );
        }
        stream.endBlock();
    }
}
