/*
 * Carries a short return code, a message string and a nested ODBCWizardCapabilities message after
 * the base block. writeContent and readContent handle them in that same order inside one block,
 * and the capabilities write and read themselves as their own nested message within it.
 */
package com.qualara.java_client.core.server.messages.DataAccess.odbcmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The answer to setting an OLE DB connection string: the SQL return code, a message and the driver's capabilities.
 */
public class SetOleDbConnectionStringResponse extends BaseDataMsg {

    private short mRetCode = 0;
    private String mStrMessage = "";
    /**
     * ODBCWizardCapabilities holds no fields of its own, so this nested message carries only what
     * its base message writes.
     */
    private ODBCWizardCapabilities mCaps = new ODBCWizardCapabilities();

    public SetOleDbConnectionStringResponse() {
        super();
    }

    public short getRetCode() {
        return mRetCode;
    }

    public void setRetCode( short value ) {
        mRetCode = value;
    }

    public String getStrMessage() {
        return mStrMessage;
    }

    public void setStrMessage( String value ) {
        mStrMessage = value;
    }

    public ODBCWizardCapabilities getCaps() {
        return mCaps;
    }

    public void setCaps( ODBCWizardCapabilities value ) {
        mCaps = value;
    }

    @Override
    public String signature() {
        return "ODBCDac::SetOleDbConnectionStringResponse";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        stream.process( mRetCode );
        stream.process( mStrMessage );
        // Written last, so its nested block follows the message string; readContent reads it at
        // the same point.
        mCaps.writeContent( stream );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mRetCode = stream.retrieveShort();
        mStrMessage = stream.retrieveString();
        // A fresh capabilities object is read in place of the old one, so a reference got earlier
        // from getCaps is not updated.
        mCaps = new ODBCWizardCapabilities();
        mCaps.readContent( stream );
        stream.endBlock();
    }
}
