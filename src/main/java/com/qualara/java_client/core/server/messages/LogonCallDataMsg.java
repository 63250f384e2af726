package com.qualara.java_client.core.server.messages;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.comp_util.PassEncrypt;
import com.qualara.java_client.core.server.IDataStream;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.server.ReceiverDataStream;
import com.qualara.java_client.core.server.ServerObject;

/**
 *  An IDataMsg for logging on to the server.
 *
 */
public class LogonCallDataMsg extends BaseDataMsg {

    /**
     * The user ID for logon.
     */
    private String mStrUserId   = null;

    /**
     * The password for logon.
     */
    private String mStrPassword = null;

    /**
     * 1 if a server process is to be spawned, 0 if not.
     */
    private short  mSpawnProcess = 1;

    /**
     * Use logon with resilience.
     */
    private short m_LogonWithResilience = 0;

    /**
     * The host and port to be used for the client process.
     */
    private String mStrClientHost = null;

    /**
     * Client version; defaults to 20.0.0.
     */
    private short mMajorVersion = 20;
    /**
     * Every constructor goes through initialize, which overwrites these with VersionInfo values.
     */
    private short mMinorVersion = 0;
    private short mModifyVersion = 0;
    private short mFixpackVersion = 0;

    /**
     * The product (nick) name to be used for client authentication.
     */
    private String mStrAppName = "";

    /**
     * An identification string representing this client.
     */
    private String mStrClientApp = "";

    /**
     * The product copyright string to be used for client authentication.
     */
    private String mStrCopyright = "";

    /**
     * A null token is written as a zero length with no bytes (see mangleStream).
     */
    private byte[] mSSOServerToken = null;

    private byte[] mSSORepositoryToken = null;

    /**
     * client type: 1 - on premise, 2 - cloud, 3 - thin client.
     */
    private short mClientType = 1; // Default: on premise


    /**
     * Constructs a null logon message.
     */
    public LogonCallDataMsg() {
        super();
        // A null server object gives an empty user ID, password and host, with no spawn and no
        // resilience.
        initialize(null, false, null, null );
    }

    /**
     * Constructs a logon message around the given server information object.
     * @param srvObj    The server object to log on to.
     * @param serverRole True if we are to launch a server process, false if not.
     */
    public LogonCallDataMsg( ServerObject srvObj, boolean serverRole) {
        super();
        initialize( srvObj, serverRole, null, null );
    }

    /**
     * Initialize this message around the given server information object.
     *
     * @param srvObj The server information object to be used to log on.
     * @param serverRole True if we are to launch a server process, false if not.
     * @param ssoServerToken When non-null, signals that SSO should be used to authenticate with the server.
     * When null, user ID/password authentication will be used.
     * @param ssoRepositoryToken When non-null, signals that SSO should be used to authenticate with the server.
     * When null, user ID/password authentication will be used.
     */
    public void initialize( ServerObject srvObj, boolean serverRole,
            byte[] ssoServerToken, byte[] ssoRepositoryToken ) {

        if (srvObj != null)
        {
            // SSO is only used for remote servers that do not require explicit credentials
            if (srvObj == null || srvObj.isLocalServer() || srvObj.isSetCredentials())
            {
                mSSOServerToken = null;
                mSSORepositoryToken = null;

                String strDomain = srvObj.getDomain();
                if (strDomain != null && strDomain.length() > 0) {
                    mStrUserId = String.format("%s\\%s",strDomain, srvObj.getUserID());
                } else {
                    mStrUserId = srvObj.getUserID();
                }
                mStrPassword = srvObj.getPassword();
            }
            else {
                mSSOServerToken = ssoServerToken;
                mSSORepositoryToken = ssoRepositoryToken;

                String strDomain = srvObj.getDomain();
                if (strDomain != null && strDomain.length() > 0) {
                    mStrUserId = String.format("%s\\%s",strDomain, srvObj.getUserID());
                } else {
                    mStrUserId = srvObj.getUserID();
                }
                mStrPassword = "";
            }
            // Sent as a short flag: 1 when serverRole is true, otherwise 0.
            mSpawnProcess = (short)(( serverRole ) ? 1 : 0);
            m_LogonWithResilience = (short)(( srvObj.getLogonWithResilience() ) ? 1 : 0);

            // Prefix for the host information block.
            if ( srvObj.getSslProtocolType() != ServerObject.SslProtocolType.SslNotUsed )
                mStrClientHost = "ssl:";
            else
                mStrClientHost = "inet:";

            // Example: name "srv", port 5000, no SSL gives "inet:srv:5000"; with SSL it gives
            // "ssl:srv:5000".
            mStrClientHost += srvObj.getName() + ":" + Integer.toString(srvObj.getPort() );
        }
        else {
            mStrUserId = "";
            mStrPassword = "";
            mSpawnProcess = 0;
            m_LogonWithResilience = 0;
            mStrClientHost = "";
        }

        // Client version and product identification.
        mMajorVersion = VersionInfo.getMajorVersion();
        mMinorVersion = VersionInfo.getMinorVersion();
        mModifyVersion = VersionInfo.getModifyVersion();
        mFixpackVersion = VersionInfo.getFixpackVersion();
        mStrAppName = VersionInfo.getProductNickNameOnly();
        mStrClientApp = VersionInfo.getVersionString();
        mStrCopyright = VersionInfo.getProductCopyright();

        // The cloud check wins over the thin-client check; 1 is the fallback.
        if (VersionInfo.IsApplicationOnCloud())
        {
            mClientType = 2;
        }
        else if (VersionInfo.IsApplicationOnThinClient())
        {
            mClientType = 3;
        }
        else
        {
            mClientType = 1;
        }
    }

    public int messageVersion() {
        return MESSAGE_VERSION_10;
    }

    @Override
    public String signature() {
        return "VFramework::VLogonCall";
    }

    @Override
    public void writeContent( OutputDataStream stream ) throws Exception {

        // The order and types of the fields below make up the wire layout of the logon. Reordering
        // them, or changing a short to an int, changes what the server reads.
        stream.startBlock();

        // write the message version
        int dummy = messageVersion();
        stream.process(dummy);

        super.writeContent( stream );

        PassEncrypt encryptor = new PassEncrypt();

        // user Id
        // encrypt the user ID before packaging it up; the length is written first.
        byte userIdBytes[] = encryptor.encrypt( mStrUserId, "UTF-8" );
        // Each encrypted value is preceded by its byte length as a long.
        stream.process( (long) userIdBytes.length );
        stream.process( userIdBytes );

        // password
        // encrypt the password as well.
        byte passwordBytes[] = encryptor.encrypt( mStrPassword, "UTF-8" );
        stream.process( (long) passwordBytes.length );
        stream.process( passwordBytes );

        // product name and version.
        stream.processStringUTF8( mStrAppName );
        stream.processStringUTF8( mStrClientApp );

        // spawn process flag
        stream.process( mSpawnProcess );

        // client host
        stream.processStringUTF8( mStrClientHost );

        // client file version.
        stream.process( mMajorVersion );
        stream.process( mMinorVersion );
        stream.process( mModifyVersion );
        stream.processStringUTF8( mStrCopyright );
        stream.process( mFixpackVersion );

        // client SSO server token, if any
        mangleStream( stream, mSSOServerToken );

        // logon with resilience.
        stream.process( m_LogonWithResilience );

        // client SSO repository token, if any
        mangleStream( stream, mSSORepositoryToken );

        // client type
        stream.process( mClientType );
        stream.endBlock();
    }

    @Override
    public void readContent( InputDataStream stream ) throws Exception {
        // With -ea this always fails. Without it, only the header and the base part are read.
        assert( false ); // we should never be sending this back from the server to the client.
        // Logon message read.

        readMessageHeader( stream );

        stream.startBlock( messageContentSize() );

        // read content
        super.readContent( stream );
        // The other message pieces aren't needed right now.
        stream.endBlock();
    }

    // mangle any buffer by xor'ing with this value.
    private void mangleBuffer( byte byBuffer[], int len, byte xorVal ) {
        // Changes the buffer in place. Applying the same xor value twice gives back the original
        // bytes.
        for ( int index = 0; index < len; index++ )
            byBuffer[index] ^= xorVal;
    }

    // writes or reads a length-prefixed, xor-mangled byte buffer.
    private byte[] mangleStream( IDataStream stream, byte[] inBuff  ) {
        // The same xor value is used for writing and reading, so the two sides stay symmetric.
        byte xorVal = (byte)-68;
        byte[] rtn = null;

        if ( stream.isStoring() ) {
            rtn = inBuff;
            long len = 0;
            if ( inBuff != null ) {
                len = inBuff.length;
            }
            ((OutputDataStream) stream).process( (long) len );

            if ( inBuff != null && len > 0) {
                // Mangles a clone, so the caller's token array is left unchanged.
                byte[] outBuff = inBuff.clone();
                mangleBuffer(outBuff, (int)len, xorVal);
                ((OutputDataStream) stream).process(outBuff);
            }
        }
        else {
            // On read, a length of zero or less yields null. Otherwise the buffer is unmangled in
            // place and returned.
            int len = ((ReceiverDataStream) stream).retrieveInt();
            if ( len > 0 ) {
                inBuff = ((ReceiverDataStream) stream).retrieveBytes(len);
                mangleBuffer(inBuff, len, xorVal);
                rtn = inBuff;
            }
        }

        return rtn;
    }
}
