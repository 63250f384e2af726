package com.qualara.licensing;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

/**
 * Reads INI-style files under the "application.home" property, or the working directory when it is
 * unset or empty.
 */
public class CommuterHelper{

	private static final String V7FEATURECODES_GROUP_NAME = "v7FeatureCodes";
	private static final String SETTINGS_GROUP_NAME = "Settings";
	private static final String PRODUCTNAMES_FILENAME = "productnames.ini";
	private static final String SPSSPRODUCT_INF_FILENAME = "spssprod.inf";
	private static final String PRODUCT_GROUP_NAME = "Product";
	private static final String DAEMONHOST_PROPERTY_KEY = "DaemonHost";
	private static final String DAEMONHOST_PROPERTY_DELIMITER = ":";

	/**
	 * Two names match when they resolve to the same first address; any unresolvable name,
	 * including a null one, gives false.
	 */
	static public boolean compareHostNames(String serverHostName, String myHostName){
		boolean ret = false;
		try{
			InetAddress iNetAddress1 = InetAddress.getByName(serverHostName);
			InetAddress iNetAddress2 = InetAddress.getByName(myHostName);
			String ip1 = iNetAddress1.getHostAddress();
			String ip2 = iNetAddress2.getHostAddress();
			if(ip1.equals(ip2)) ret = true;
			else ret = false;
		}catch(UnknownHostException e){
			ret = false;
		}
		return ret;
	}

	/**
	 * To get the string map for feature name to product name map.
	 */
	static public String getProductFeatureString(String key, String defaultValue){
		// Empty string marks "not found"; on a missing file or no matching key the default is
		// returned. The later check uses reference equality, which works only because value is
		// reset to this same literal.
		String value = "";
		String strLine = null;

		try{
			String filename = PRODUCTNAMES_FILENAME;
			String appHome = System.getProperty("application.home");
			if(appHome != null && !appHome.equals("")){
				filename = appHome + File.separatorChar + PRODUCTNAMES_FILENAME;
			}

			RandomAccessFile fileInput = new RandomAccessFile(filename,"r");
			for(strLine = fileInput.readLine(); strLine != null; strLine = fileInput.readLine()){
				strLine = strLine.trim();
				// A blank line makes charAt(0) throw, which the IOException handler does not
				// catch.
				if(strLine.charAt(0) == '['){
					if(strLine.charAt(strLine.length()-1) == ']') {
						String str = strLine.substring(1, strLine.length()-1);
						if(str.equalsIgnoreCase(V7FEATURECODES_GROUP_NAME)){
							// this is to find the group _v7FeatureCodes group.
							// Hit the search & find time.
							while((strLine = fileInput.readLine()) != null){
								// A later section header does not end the search; scanning
								// continues past it, so keys in following sections can still
								// match.
								if(strLine.trim().charAt(0) == '['){
									value="";
									continue;
								}
								strLine = strLine.trim();
								int index = strLine.indexOf('=');
								// A line without '=' gives index -1 and substring throws.
								value = strLine.substring(0,index);
								if(value.equalsIgnoreCase(key)){
									value = strLine.substring(index+1);
									break;
								}else{
									value="";
								}
							}
							break;
						}
					}
				}
			}
			fileInput.close();
		}catch(IOException e){
		}

		if(value == "") return defaultValue;
		return value;
	}

	/**
	 * To get the string map for setting name to product name map.
	 */
	static public String getSettingString(String key, String defaultValue){
		String value = "";
		String strLine = null;

		try{
			String filename = PRODUCTNAMES_FILENAME;
			String appHome = System.getProperty("application.home");
			if(appHome != null && !appHome.equals("")){
				filename = appHome + File.separatorChar + PRODUCTNAMES_FILENAME;
			}

			RandomAccessFile fileInput = new RandomAccessFile(filename,"r");
			for(strLine = fileInput.readLine(); strLine != null; strLine = fileInput.readLine()){
				strLine = strLine.trim();
				if(strLine.charAt(0) == '['){
					if(strLine.charAt(strLine.length()-1) == ']') {
						String str = strLine.substring(1, strLine.length()-1);
						if(str.equalsIgnoreCase(SETTINGS_GROUP_NAME)){
							// this is to find the Settings group.
							// Hit the search & find time.
							while((strLine = fileInput.readLine()) != null){
								if(strLine.trim().charAt(0) == '['){
									value="";
									continue;
								}
								strLine = strLine.trim();
								int index = strLine.indexOf('=');
								value = strLine.substring(0,index);
								if(value.equalsIgnoreCase(key)){
									value = strLine.substring(index+1);
									break;
								}else{
									value="";
								}
							}
							break;
						}
					}
				}
			}
			fileInput.close();
		}catch(IOException e){
		}

		if(value == "") return defaultValue;
		return value;
	}

	/** 
	 * Deamon host is required to initialize the parent server
	 * where all children may be checken out from.
	 */
	static public Vector getLicenseDaemonHostString(){
		Vector hosts = new Vector();
		
		// First check if environment variable is set. If it is set the string, then use it first
		String envhost = System.getenv("LSHOST");
		if ( envhost != null && !envhost.equals("") ) {
			//may be a colon delimitered list of servers, grab everything until we hit a colon.
			String[] hostArr = envhost.split(":");
			for ( String hostname : hostArr ) {
				if ( isValidHostName(hostname)) {
					hosts.add(hostname);
				}
			}
			return hosts;
		}
		
		String prop = "";
		String strLine = null;

		try{
			String filename = SPSSPRODUCT_INF_FILENAME;
			String appHome = System.getProperty("application.home");
			if(appHome != null && !appHome.equals("")){
				filename = appHome + File.separatorChar + SPSSPRODUCT_INF_FILENAME;
			}

			RandomAccessFile fileInput = new RandomAccessFile(filename,"r");
			for(strLine = fileInput.readLine(); strLine != null; strLine = fileInput.readLine()){
				strLine = strLine.trim();
				if(strLine.charAt(0) == '['){
					if(strLine.charAt(strLine.length()-1) == ']') {
						String str = strLine.substring(1, strLine.length()-1);
						if(str.equalsIgnoreCase(PRODUCT_GROUP_NAME)){
							// this is to find the Product group.
							// Hit the search & find time.
							while((strLine = fileInput.readLine()) != null){
								if(strLine.trim().charAt(0) == '['){
									continue;
								}
								strLine = strLine.trim();
								int index = strLine.indexOf('=');
								prop = strLine.substring(0,index);
								if(prop.equalsIgnoreCase(DAEMONHOST_PROPERTY_KEY)){
									prop = strLine.substring(index+1);
									//Daemon Host may be a colon delimited list
									String[] hostArr = prop.split(DAEMONHOST_PROPERTY_DELIMITER);
									for ( String hostname : hostArr ) {
										if ( isValidHostName(hostname))
											hosts.add(hostname);
									}
									break;
								}
								prop = "";
							}
							break;
						}
					}
				}
			}
			fileInput.close();
		}catch(IOException e){
			prop = "";
		}

		return hosts;
	}

	/** 
	 * Deamon host is required to initialize the parent server
	 * where all children may be checken out from.
	 */
	static public String getServerDaemonHostString(){
		String prop = null;
		String strLine = null;

		try{
			String filename = SPSSPRODUCT_INF_FILENAME;
			String appHome = System.getProperty("application.home");
			if(appHome != null && !appHome.equals("")){
				filename = appHome + File.separatorChar + SPSSPRODUCT_INF_FILENAME;
			}

			RandomAccessFile fileInput = new RandomAccessFile(filename,"r");
			for(strLine = fileInput.readLine(); strLine != null; strLine = fileInput.readLine()){
				strLine = strLine.trim();
				if(strLine.charAt(0) == '['){
					if(strLine.charAt(strLine.length()-1) == ']') {
						String str = strLine.substring(1, strLine.length()-1);
						if(str.equalsIgnoreCase(PRODUCT_GROUP_NAME)){
							// this is to find the Product group.
							// Hit the search & find time.
							while((strLine = fileInput.readLine()) != null){
								if(strLine.trim().charAt(0) == '['){
									continue;
								}
								strLine = strLine.trim();
								int index = strLine.indexOf('=');
								if(strLine.substring(0,index).equalsIgnoreCase(DAEMONHOST_PROPERTY_KEY)){
									prop = strLine.substring(index+1);
									break;
								}
							}
							break;
						}
					}
				}
			}
			fileInput.close();
		}catch(IOException e){
		}

		return prop;
	}
	
	/**
	 * "no-net" is the placeholder server used elsewhere to query local commuter codes, so it is
	 * never a real host.
	 */
	static public boolean isValidHostName(String hostname ) {
		if ( hostname.equals("no-net")) return false;
		else return true;		
	}

}
