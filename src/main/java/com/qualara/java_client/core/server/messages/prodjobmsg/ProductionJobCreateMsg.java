/*
 * Holds a request to start a production job: the server process id, the user name, and five
 * strings naming the launch ini file, production name, production file, job name and startup ini
 * file. setCommandData sets all seven at once. writeContent and readContent send them inside one
 * block in that fixed order, so a field added on one side must go in at the same place on the
 * other. The message has no field for a reply.
 */
package com.qualara.java_client.core.server.messages.prodjobmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * Starts a production job in the background: the server process, the user, and the job's files and name.
 */
public class ProductionJobCreateMsg extends BaseDataMsg {

    /**
     * Sets every request field. Strings are stored as given, null included, and reach the stream
     * only when writeContent runs.
     */
    public void setCommandData(int slaveID, String userName, String launchIniFile, String productionName,
            String productionFile, String jobName, String startUpIniFile) {
        mSlaveID = slaveID;
        mUserName = userName;
        mLaunchIniFile = launchIniFile;
        mProductionName = productionName;
        mProductionFile = productionFile;
        mJobName = jobName;
        mStartUpIniFile = startUpIniFile;
    }

    /**
     * Every field starts at 0 or an empty string rather than null, so a message sent without
     * setCommandData writes a 0 followed by six empty strings.
     */
    private int mSlaveID = 0;
    private String mUserName = "";
    private String mLaunchIniFile = "";
    private String mProductionName = "";
    private String mProductionFile = "";
    private String mJobName = "";
    private String mStartUpIniFile = "";

    public ProductionJobCreateMsg() {
        super();
    }

    public int getSlaveID() {
        return mSlaveID;
    }

    public void setSlaveID( int value ) {
        mSlaveID = value;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName( String value ) {
        mUserName = value;
    }

    public String getLaunchIniFile() {
        return mLaunchIniFile;
    }

    public void setLaunchIniFile( String value ) {
        mLaunchIniFile = value;
    }

    public String getProductionName() {
        return mProductionName;
    }

    public void setProductionName( String value ) {
        mProductionName = value;
    }

    public String getProductionFile() {
        return mProductionFile;
    }

    public void setProductionFile( String value ) {
        mProductionFile = value;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName( String value ) {
        mJobName = value;
    }

    public String getStartUpIniFile() {
        return mStartUpIniFile;
    }

    public void setStartUpIniFile( String value ) {
        mStartUpIniFile = value;
    }

    @Override
    public String signature() {
        return "VSerializable::ProductionJobCreateMsg";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // One int and then six strings follow the base content. For example, a slave id of 3 goes
        // first, then the user name, then the launch ini file.
        stream.process( mSlaveID );
        stream.process( mUserName );
        stream.process( mLaunchIniFile );
        stream.process( mProductionName );
        stream.process( mProductionFile );
        stream.process( mJobName );
        stream.process( mStartUpIniFile );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        // Each retrieve consumes the next value in the exact order written above. A swapped line
        // would put one string into another field without raising any error.
        mSlaveID = stream.retrieveInt();
        mUserName = stream.retrieveString();
        mLaunchIniFile = stream.retrieveString();
        mProductionName = stream.retrieveString();
        mProductionFile = stream.retrieveString();
        mJobName = stream.retrieveString();
        mStartUpIniFile = stream.retrieveString();
        stream.endBlock();
    }
}
