package com.qualara.java_client.core.server;

/**
 * Class used to encapsulate the server name, description and port.
 */

public class ServerObject implements Cloneable {

	//
	// Enum for SSL Protocol types
	//
	public enum SslProtocolType {
		/**
		 * The ordinal is the integer passed to getSslProtocolType, so the order of these constants
		 * is part of that mapping.
		 */
		SslNotUsed,		// User does not want to use SSL with this connection
		SSLv3,     		// User wants to use the SSLv3 protocol
		TLSv1			// User wants to use the TLSv1 protocol
	}

	//
	// SSO authentication formats for a connection.
	//
	public enum SsoAuthFormat {
		/**
		 * Ordinals map integers through getSsoAuthFormat, so new constants must only be added at
		 * the end.
		 */
		SsoNotUsed,
		SsoHostFormat,
		SsoServerPortFormat,
		SsoServerPortFormatDeprecated,
		;  
		public static SsoAuthFormat getSsoAuthFormat(int val) {
			// Values outside 0 to 3 give null rather than an exception.
			if (val >= 0 && val < SsoAuthFormat.values().length) {
				return SsoAuthFormat.values()[val];
			}
			return null;
		}
	}

	/**
	 * Returns the SslProtocolType corresponding to the specified integer.
	 *
	 * @param	i Integer (0-2)
	 * @return	SslProtocolType, or null if not an expected input
	 */
	public static SslProtocolType getSslProtocolType(int i)
	{
		// Returns null for out-of-range input, for example 3 or -1.
		if ((i < 0) || (i >= SslProtocolType.values().length)) {
			return null;
		} else {
			return SslProtocolType.values()[i];
		}		
	}

	private String mName = null;
	private String mDesc = null;
	private int mPort = 0;
	private boolean mIsDefault = false;
	/**
	 * Credentials default to empty strings rather than null.
	 */
	private String mUserID = "";
	private String mPassword = "";
	private String mDomain = "";
	private SslProtocolType mSslProtocolType = SslProtocolType.SslNotUsed;
	private int mCertificateIndex = 0;
	private boolean mSavePassword = false;
	private boolean mLocalServer = false;
	private boolean mUseCredentials = false;
	private boolean mLogonWithResilience = false;
	private SsoAuthFormat mSsoAuthFormat = SsoAuthFormat.SsoNotUsed;
	/**
	 * Create an application server instance.
	 * 
	 * @param name The server name
	 * @param desc The server description
	 * @param port The port number
	 */
	public ServerObject(String name, String desc, int port) {
		mName = name;
		mDesc = desc;
		mPort = port;
	}
	
	/**
	 * Get the server name.
	 * 
	 * @return The server name.
	 */
	public String getName() {
		return mName;
	}

	/**
	 * Set the server name.
	 * 
	 * @param name The new server name.
	 */
	public void setName(String name) {
		mName = name;
	}

	/**
	 * Get the server description.
	 * 
	 * @return The server description.
	 */
	public String getDesc() {
		return mDesc;
	}

	/**
	 * Set the server description.
	 * 
	 * @param desc The new server description.
	 */
	public void setDesc(String desc) {
		mDesc = desc;
	}

	/**
	 * Get the TCP/IP port number.
	 * 
	 * @return The server port number.
	 */
	public int getPort() {
		return mPort;
	}

	/**
	 * Set the TCP/IP port number.
	 * 
	 * @param port The new port number.
	 */
	public void setPort(int port) {
		mPort = port;
	}

	/**
	 * Get whether this is the default server.
	 * 
	 * @return True if this is the default server.
	 */
	public boolean isDefaultServer() {
		return mIsDefault;
	}

	/**
	 * Set whether this is the default server.
	 * 
	 * @param isDefault True to set this to be the default server.
	 */
	public void setDefaultServer(boolean isDefault) {
		mIsDefault = isDefault;
	}
	
	public String getUserID() {
		return mUserID;
	}

	public void setUserID(String userID) {
		mUserID = userID;
	}

	public String getPassword() {
		return mPassword;
	}

	public void setPassword(String password) {
		mPassword = password;
	}

	public String getDomain() {
		return mDomain;
	}

	public void setDomain(String domain) {
		mDomain = domain;
	}

	public void setSslProtocolType(SslProtocolType protocolType) {
		  mSslProtocolType = protocolType;
	}

	public SslProtocolType getSslProtocolType() {
		  return mSslProtocolType;
	}

	public void setCertificateIndex(int index) {
		  mCertificateIndex = index;
	}

	public int getCertificateIndex() {
		  return mCertificateIndex;
	}

	public boolean getSavePassword() {
		return mSavePassword;
	}
	
	public void setSavePassword(boolean savePassword) {
		mSavePassword = savePassword;
	}
	
	/**
	 * @return true if credentials are to be used for this connection
	 */
	public boolean isSetCredentials() {
		return mUseCredentials;
	}
	
	public void setUseCredentials(boolean status) {
    	mUseCredentials = status;
    }
    
	public void setLogonWithResilience(boolean value) {
		mLogonWithResilience = value;
	}
	
	public boolean getLogonWithResilience() {
		return mLogonWithResilience;
	}

	//
	// SSO authentication format for this connection
	//
	public void setSsoAuthFormat(SsoAuthFormat ssoAuthFormat) {
		mSsoAuthFormat = ssoAuthFormat;
	}
	
	public SsoAuthFormat getSsoAuthFormat() {
		return mSsoAuthFormat;
	}	

	public boolean isLocalServer() {
		return mLocalServer;
	}
	
	public void setLocalServer(boolean localServer) {
		mLocalServer = localServer;
	}


	/**
	 * The copy is shallow, which is fine because the fields are strings, primitives and enums; any
	 * exception is swallowed and null is returned.
	 */
	public Object clone()  throws CloneNotSupportedException {
	   try {
        return super.clone();        
    } catch (Exception e) {
        e.printStackTrace();
        return null;
    }
	}
	
	/**
	 * Override of the Object.equals() method. 
	 * Determines whether or not two ServerObject instances are equal.</br>
	 * The determination is based on comparing the values of the member variables.
	 *  
	 * @param obj The ServerObject instance to compare with this one.
	 * @return <i>true</i> or <i>false</i> based on whether or not the two objects are equal. 
	 */
	public boolean equals(Object obj){
		
		// This also rejects null.
		if(!(obj instanceof ServerObject)){
			return false;
		}
		
		ServerObject toCompare = (ServerObject) obj;
		
		//If both ServerObject are to the local server, don't bother comparing their fields,
		//	just return true, that they are equal.
		if(mLocalServer && toCompare.mLocalServer){
			return true;
		}
				
		// The SSL type, certificate index, resilience and SSO format are not compared. hashCode is
		// not overridden, so equal objects can have different hash codes in hashed collections.
		return (itemsEqual(this.mName,        toCompare.mName)        &&
				itemsEqual(this.mDesc,        toCompare.mDesc)        &&
				itemsEqual(this.mPort,        toCompare.mPort)        &&
				itemsEqual(this.mIsDefault,   toCompare.mIsDefault)   &&
				itemsEqual(this.mUserID,      toCompare.mUserID)      &&
				itemsEqual(this.mPassword,    toCompare.mPassword)    &&
				itemsEqual(this.mDomain,      toCompare.mDomain)      &&
				itemsEqual(this.mSavePassword, toCompare.mSavePassword) &&
				itemsEqual(this.mLocalServer,  toCompare.mLocalServer) &&
				itemsEqual(this.mUseCredentials, toCompare.mUseCredentials));
	}

	/**
	 * Null-safe comparison; primitives are autoboxed, so ports compare by value.
	 */
	private boolean itemsEqual(Object item1, Object item2){
		
		if(item1 == null && item2 == null){
			return true;
		}else if(item1 == null || item2 == null){
			return false;
		}else{
			return item1.equals(item2);
		}
	}	

}
