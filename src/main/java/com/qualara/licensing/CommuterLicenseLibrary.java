/*
 * Exposes a native licensing library to Java through native methods, loading that library once
 * when the class is initialised. A lazily created single instance is reached through instance(),
 * and each VLS-prefixed method passes its arguments unchanged to the matching native method on
 * that instance and returns its result. Most calls return a short status that can be compared with
 * the constants declared here. The info calls pass caller-supplied FeatureInfo, CommuterInfo or
 * DiscoverInfo objects through to native code. The Java code itself enforces no call order between
 * initialize, the other calls and cleanup.
 */
package com.qualara.licensing;

/**
 *  JNI wrapper class.
 *
 */

public class CommuterLicenseLibrary {
    /**
     * Short values for use with the short results and options of the native calls; VLS_OFF and
     * LS_SUCCESS both equal 0, so a zero result matches LS_SUCCESS.
     */
    public static final short VLS_ON = 1;
	public static final short VLS_OFF = 0;
	public static final short LS_SUCCESS = 0;
	public static final short VLS_NO_SUCH_FEATURE	= 18;
	public static final short VLS_COMMUTER_CODE_ALREADY_EXIST = 81;

   static {
        // Runs once at class initialisation; if the library cannot be found or linked, loadLibrary
        // throws UnsatisfiedLinkError and the class cannot be used.
        System.loadLibrary("spsscomlic");
    }

    public native short cleanup();
    public native short initialize();
    public native short errorHandle(short error);
    public native short setContactServer(String Server);

    public native  short  getAndInstallCommuterCode( String Feature, String Version , long duration, int num_licenses, int option,  String where,String myusername);
    public native  short  getCommuterCode( String Feature, String Version , long duration, int num_licenses, int option,  String where,String my_uname,String my_pwd,String where_for_pwd );

    public native  short  uninstallAndReturnCommuterCode( String Feature, String Version , String where );

    public native  short  getFeatureInfo( String self_machine_name, String  hostname, int prodid,  String feature, FeatureInfo info );
    public native  short  getCommuterInfo( String feature, String eye4u, int prodid, CommuterInfo info );
    public native  String  getHostAddress( String HostName );
    public native  String  getHostName( String HostAddress );
    public native  short  discoverExt( String request, String hostname, String where_fromdisc, int prodid, DiscoverInfo info, int num_servers, int just_enckey, String where_todisc );

    private static CommuterLicenseLibrary mCommuterLicenseLibrary = null;

    /**
     * Creates the single instance on the first call and returns that same object afterwards;
     * together with the private constructor this keeps one instance.
     */
    public static CommuterLicenseLibrary instance ( ) {

	    if (mCommuterLicenseLibrary == null) {
	        mCommuterLicenseLibrary = new CommuterLicenseLibrary ();
	    }
	    return mCommuterLicenseLibrary;
	}

	/**
	 * Each VLS wrapper calls through instance() rather than this, but since the constructor is
	 * private the receiver is always that same single instance anyway.
	 */
	public short VLScleanup() {
		return CommuterLicenseLibrary.instance().cleanup();
	}

	public short VLSinitialize() {
		return CommuterLicenseLibrary.instance().initialize();
	};

	public short VLSerrorHandle(short error) {
		return CommuterLicenseLibrary.instance().errorHandle(error);
	}

	public short VLSsetContactServer(String Server) {
		return CommuterLicenseLibrary.instance().setContactServer(Server);
	}

	public short VLSgetAndInstallCommuterCode(String Feature, String Version , long duration, int num_licenses, int option,  String where,String myusername ) {
		return  CommuterLicenseLibrary.instance().getAndInstallCommuterCode(Feature, Version, duration, num_licenses, option,  where, myusername);
	}

	public short VLSgetCommuterCode(String Feature, String Version , long duration, int num_licenses, int option,  String where,String my_uname,String my_pwd,String where_for_pwd ) {
		return  CommuterLicenseLibrary.instance().getCommuterCode(Feature, Version, duration, num_licenses, option, where,my_uname,my_pwd, where_for_pwd);
	}

	public short VLSuninstallAndReturnCommuterCode( String Feature, String Version , String where ) {
		return  CommuterLicenseLibrary.instance().uninstallAndReturnCommuterCode( Feature,Version, where);
	}


	public short VLSgetFeatureInfo( String self_machine_name, String  hostname, int prodid,  String feature, FeatureInfo info ){
		return  CommuterLicenseLibrary.instance().getFeatureInfo( self_machine_name,hostname,prodid, feature, info);
	}

	public short VLSgetCommuterInfo(   String feature, String eye4u, int prodid, CommuterInfo ComInfo) {
		return  CommuterLicenseLibrary.instance().getCommuterInfo( feature, eye4u, prodid, ComInfo);
	}

	public  String VLSgetHostAddress( String HostName ) {
		return  CommuterLicenseLibrary.instance().getHostAddress( HostName );
	}

	public  String VLSgetHostName( String HostAddress ) {
		return  CommuterLicenseLibrary.instance().getHostName(  HostAddress);
	}

	public short VLSdiscoverExt( String request, String hostname, String where_fromdisc, int prodid, DiscoverInfo DiscInfo, int num_servers,int just_enckey,  String where_todisc) {
		return  CommuterLicenseLibrary.instance().discoverExt( request, hostname, where_fromdisc, prodid, DiscInfo, num_servers,just_enckey, where_todisc);
	}


	private CommuterLicenseLibrary() {
	};

}
