/*
 * Holds fourteen values, eleven ints, one double and two booleans, and serializes them after the
 * base content. writeContent processes them in declaration order, and readContent retrieves them
 * in the same order with the retrieve method that matches each type, so field order and field
 * types together fix the wire layout. Each value is passed through as it is; nothing is checked or
 * derived here.
 */
package com.qualara.java_client.core.server.messages.spsswmsg;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The back end's question about a licensed option, answered with the licence's details.
 */
public class SpsswMsgQueryOption extends BaseDataMsg {

    /**
     * Every field defaults to zero or false, so a fresh message writes fourteen zero or false
     * values.
     */
    private int mOption = 0;
    /**
     * The only double, second in the sequence; it must be read back with retrieveDouble.
     */
    private double mMaximumRelease = 0;
    private int mLicenseType = 0;
    private int mExpirationType = 0;
    private int mExpirationDay = 0;
    private int mGraceDays = 0;
    private int mSimultaneous = 0;
    private int mMaximumVariables = 0;
    private int mMaximumCases = 0;
    private int mOemCode = 0;
    private int mFeature = 0;
    /**
     * The two booleans sit between mFeature and mSubExpirationDay on the wire.
     */
    private boolean mLicense = false;
    private boolean mNetwork = false;
    private int mSubExpirationDay = 0;

    public SpsswMsgQueryOption() {
        super();
    }

    public int getOption() {
        return mOption;
    }

    public void setOption( int value ) {
        mOption = value;
    }

    public double getMaximumRelease() {
        return mMaximumRelease;
    }

    public void setMaximumRelease( double value ) {
        mMaximumRelease = value;
    }

    public int getLicenseType() {
        return mLicenseType;
    }

    public void setLicenseType( int value ) {
        mLicenseType = value;
    }

    public int getExpirationType() {
        return mExpirationType;
    }

    public void setExpirationType( int value ) {
        mExpirationType = value;
    }

    public int getExpirationDay() {
        return mExpirationDay;
    }

    public void setExpirationDay( int value ) {
        mExpirationDay = value;
    }

    public int getGraceDays() {
        return mGraceDays;
    }

    public void setGraceDays( int value ) {
        mGraceDays = value;
    }

    public int getSimultaneous() {
        return mSimultaneous;
    }

    public void setSimultaneous( int value ) {
        mSimultaneous = value;
    }

    public int getMaximumVariables() {
        return mMaximumVariables;
    }

    public void setMaximumVariables( int value ) {
        mMaximumVariables = value;
    }

    public int getMaximumCases() {
        return mMaximumCases;
    }

    public void setMaximumCases( int value ) {
        mMaximumCases = value;
    }

    public int getOemCode() {
        return mOemCode;
    }

    public void setOemCode( int value ) {
        mOemCode = value;
    }

    public int getFeature() {
        return mFeature;
    }

    public void setFeature( int value ) {
        mFeature = value;
    }

    public boolean getLicense() {
        return mLicense;
    }

    public void setLicense( boolean value ) {
        mLicense = value;
    }

    public boolean getNetwork() {
        return mNetwork;
    }

    public void setNetwork( boolean value ) {
        mNetwork = value;
    }

    public int getSubExpirationDay() {
        return mSubExpirationDay;
    }

    public void setSubExpirationDay( int value ) {
        mSubExpirationDay = value;
    }

    @Override
    public String signature() {
        return "VSerializable::SpsswMsgServerTaskStatus";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {
        stream.startBlock();
        int version = messageVersion();
        stream.process( version );
        super.writeContent( stream );
        // The sequence is option, maximum release, the nine ints from licence type to feature, the
        // two booleans, then sub-expiration day; readContent must keep it exactly.
        stream.process( mOption );
        stream.process( mMaximumRelease );
        stream.process( mLicenseType );
        stream.process( mExpirationType );
        stream.process( mExpirationDay );
        stream.process( mGraceDays );
        stream.process( mSimultaneous );
        stream.process( mMaximumVariables );
        stream.process( mMaximumCases );
        stream.process( mOemCode );
        stream.process( mFeature );
        stream.process( mLicense );
        stream.process( mNetwork );
        stream.process( mSubExpirationDay );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        readMessageHeader( stream );
        stream.startBlock( messageContentSize() );
        super.readContent( stream );
        mOption = stream.retrieveInt();
        // Each retrieve call must match the type processed at the same position in writeContent,
        // here a double.
        mMaximumRelease = stream.retrieveDouble();
        mLicenseType = stream.retrieveInt();
        mExpirationType = stream.retrieveInt();
        mExpirationDay = stream.retrieveInt();
        mGraceDays = stream.retrieveInt();
        mSimultaneous = stream.retrieveInt();
        mMaximumVariables = stream.retrieveInt();
        mMaximumCases = stream.retrieveInt();
        mOemCode = stream.retrieveInt();
        mFeature = stream.retrieveInt();
        mLicense = stream.retrieveBoolean();
        mNetwork = stream.retrieveBoolean();
        // Last value read before the block ends.
        mSubExpirationDay = stream.retrieveInt();
        stream.endBlock();
    }
}
