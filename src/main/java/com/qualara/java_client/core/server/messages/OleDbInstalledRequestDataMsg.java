package com.qualara.java_client.core.server.messages;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

/**
 * The message VSerializable::OleDbInstalledRequest of the server protocol: asks whether OLE DB
 * is installed on the server. It carries the request's code (the ODBC proxy sends 0).
 */
public class OleDbInstalledRequestDataMsg extends BaseDataMsg {

    private int mRequest = 0;

    public OleDbInstalledRequestDataMsg() {
        super();
    }

    /**
     * @param request The request's code.
     */
    public void initialize( int request ) {
        // Runs the base set-up first; the request code is stored after it.
        initialize();
        mRequest = request;
    }

    @Override
    public String signature() {
        return "VSerializable::OleDbInstalledRequest";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // The code follows the base content, and readContent reads it back from this place. Moving
        // it changes the layout the server expects.
        stream.process( mRequest );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mRequest = stream.retrieveInt();
        stream.endBlock();
    }
}
