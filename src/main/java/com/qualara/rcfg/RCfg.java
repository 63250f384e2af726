/*
 * Resolves the home directory, library name, library path and package install path used to invoke
 * an external runtime. It prefers an INI file under the application home and falls back to
 * per-user Java Preferences. Every public getter first attempts the INI parse while
 * m_hasCheckedINI is false. When both HOME and LIB_NAME entries are non-empty, the getters derive
 * their answers from those values; otherwise each reads a single key from the preference node
 * chosen by getPrefLocation. main exposes the getters and preference removal as command-line verbs
 * that print to standard output.
 */
package com.qualara.rcfg;

import com.qualara.uitools.util.IniHandler;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class RCfg {
	public static void main(String[] args)
	{
		// Only the first argument is examined; extra arguments are ignored, and an absent or
		// unknown verb prints "Invalid argument."
		if(args.length > 0 && args[0].equals("getRPath"))
			System.out.println(RCfg.getRPath());
		else if(args.length > 0 && args[0].equals("getRInvokeLibName"))
			System.out.println(RCfg.getRInvokeLibName());
		else if(args.length > 0 && args[0].equals("getRPackageInstallPath"))
			System.out.println(getRPackageInstallPath());
		else if(args.length > 0 && args[0].equals("getRInvokeLibPath"))
			System.out.println(getRInvokeLibPath());
		else if(args.length > 0 && args[0].equals("removepref"))
		{
			RCfg.removePref();
			System.out.println("remove preference.");
		}
		else
			System.out.println("Invalid argument.");
	}
	
	public static String getRPath()
	{
		if(!m_hasCheckedINI)
		{
			RCfg.getRInfoFromINI();
		}
		
		if(m_iniFileIsValid)
			return m_xHomeInINI;
		else
			return RCfg.getRInfo(m_RPathKey, true);
	}
	
	public static String getRInvokeLibName()
	{
		if(!m_hasCheckedINI)
		{
			RCfg.getRInfoFromINI();
		}
		
		if(m_iniFileIsValid)
			return m_libNameInINI;
		else
			return RCfg.getRInfo(m_RInvokeLibNameKey, false);
	}
	
	public static String getRPackageInstallPath()
	{
		if(!m_hasCheckedINI)
		{
			RCfg.getRInfoFromINI();
		}
		
		if(m_iniFileIsValid)
		{
			String RHome = m_xHomeInINI;
			// Appending the separator only when it is missing means both "/opt/x" and "/opt/x/"
			// yield "/opt/x/library".
			if (!RHome.endsWith(File.separator)) {
				RHome = RHome + File.separator;
			}
			return RHome + "library";
		}
		else
			return RCfg.getRInfo(m_RPackageInstallPathKey, true);
	}
	
	public static String getRInvokeLibPath()
	{
		if(!m_hasCheckedINI)
		{
			RCfg.getRInfoFromINI();
		}
		
		if(m_iniFileIsValid)
		{
			String statsPath = getSpssHome();
			if (!statsPath.endsWith(File.separator)) {
				statsPath = statsPath + File.separator;
			}
			// On Windows the separator just appended is cut off again, so "C:\app" gives "C:\app";
			// elsewhere "/opt/app" gives "/opt/app/lib".
			Platforms plat = getPlatformType();
			if (plat == Platforms.WINDOWS) {
				// On Windows the library lives directly in the install directory
				return statsPath.substring(0, statsPath.lastIndexOf(File.separator));
			} else {
				return statsPath + "lib";
			}
		}
		else
			return RCfg.getRInfo(m_RInvokeLibPathKey, true);
	}
	
	public static void removePref()
	{
		try
		{
			String rPrefLocation = getPrefLocation();
			// Checking nodeExists first avoids node() creating an empty preference node as a side
			// effect.
			if(Preferences.userRoot().nodeExists(rPrefLocation))
			{
				Preferences pref = Preferences.userRoot().node(rPrefLocation);
				pref.remove(m_RPathKey);
				pref.remove(m_RInvokeLibNameKey);
				pref.remove(m_RInvokeLibPathKey);
				pref.remove(m_RPackageInstallPathKey);
				// Flushes the removals to the backing store straight away rather than leaving them
				// pending.
				Preferences.userRoot().sync();
			}
		}
		catch(BackingStoreException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns "" when the node is absent, the key is unset, or checkDir is true and the value is
	 * not a directory. An unset key also clears every stored key through removePref.
	 */
	private static String getRInfo(String key, boolean checkDir)
	{
		String value = "";
		
		String rPrefLocation = getPrefLocation();
		
		try
		{
			if(Preferences.userRoot().nodeExists(rPrefLocation))
			{
				Preferences pref = Preferences.userRoot().node(rPrefLocation);
				value = pref.get(key, value);
				if (value.length() > 0) {
					if (checkDir && !isDirExist(value)) {
						value = "";
					}
				}
				else
				{
					// A missing entry invalidates the stored settings as a whole
					value = "";
					// After this, lookups of any of the four keys return "" until the preferences
					// are written again.
					RCfg.removePref();
				}
			}
		}
		catch(BackingStoreException e)
		{
			e.printStackTrace();
		}	
		return value;
	}
	
	private static String getPrefLocation()
	{
		// The match is case-insensitive. Any other value, or an unset property, selects the node
		// suffixed with m_Version.
		String type = System.getProperty("versioninfo.apptype", "");
		if(type.equalsIgnoreCase("SPSS_Cloud"))
			return m_RPrefLocation + m_SubscriptionVersion;
		else
			return m_RPrefLocation + m_Version;
	}
	
	/**
	 * Any exception, for example from an invalid path, is swallowed and reported as false.
	 */
	private static boolean isDirExist(String dir_path)
	{
		boolean ret = false;
		try
		{
			File fDir = new File(dir_path);
			ret = fDir.isDirectory();
		}
		catch(Exception e)
		{
		}
		return ret;
	}
	
	private static void getRInfoFromINI()
	{
		String statsPath = getSpssHome();
		// Returning before m_hasCheckedINI is set makes the next getter call retry the parse; an
		// exception caught below has the same effect.
		if (statsPath == null) {
			return;
		}
		if (!statsPath.endsWith(File.separator)) {
			statsPath = statsPath + File.separator;
		}
		
		String iniPath;
		Platforms plat = getPlatformType();

		if (plat == Platforms.WINDOWS) {
			iniPath = statsPath + "spssdxcfg.ini";
		} else {
			iniPath = statsPath + "bin/spssdxcfg.ini";
		}
		
		try {
			IniHandler handler = IniHandler.loadIniFile(iniPath, true, m_iniCharset.name());
			LinkedList<String> homeValue = handler.getPrivateProfileString(m_sectionNameInINI, m_xHomeKeyInINI);
			LinkedList<String> libNameValue = handler.getPrivateProfileString(m_sectionNameInINI, m_libNameKeyInINI);
			// Only the first value of each entry is used, and an absent entry leaves the field
			// unchanged.
			if (homeValue != null)
				m_xHomeInINI = homeValue.getFirst();
			if (libNameValue != null)
				m_libNameInINI = libNameValue.getFirst();
			// The INI file counts only when both entries are non-empty; one missing entry sends
			// every getter to the preferences.
			if ( ((m_xHomeInINI != null) && (m_xHomeInINI.length() > 0)) && (((m_libNameInINI != null) && (m_libNameInINI.length() > 0)))) {
				m_iniFileIsValid = true;
			}
			m_hasCheckedINI = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private static String getSpssHome() {
	    // The environment variable is used unchanged. The two properties are consulted only when
	    // it is null or empty, in that order.
	    String temppath = System.getenv("SPSS_HOME");
	    if ((temppath == null) || (temppath.length() <= 0)) {
			temppath = System.getProperty("application.home");
			if ((temppath == null) || (temppath.length() <= 0)) {
				temppath = System.getProperty("statistics.home");
			}
	
			Platforms plat = getPlatformType();
				
	        // On non-Windows systems the property path is replaced by the parent of its canonical
	        // form, so "/opt/app/bin" becomes "/opt/app".
	        if ((plat != Platforms.WINDOWS) && (temppath != null) && (temppath.length() != 0)) {
	            File appPath = new File(temppath);
	            try {
	                temppath = appPath.getCanonicalFile().getParent();
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	        }
	    }
	    String path=null;
	    if (temppath == null) {
	        return path;
	    }
	    try{
	        // If no source yields a value, null is returned above before reaching getBytes.
	        byte[] bytes = temppath.getBytes("UTF-8");
			path = new String(bytes, "UTF-8");
	    }
	    catch (UnsupportedEncodingException e) {
	        e.printStackTrace();
	    }	  
	    return path;
	}
	
	private static Platforms getPlatformType()
	{
		// Checks run in order, so any name containing "windows" wins before the "mac" prefix or
		// "linux" tests.
		String strplatforms = System.getProperty("os.name").toLowerCase();
		Platforms ret;
		if(strplatforms.contains("windows"))
		{
			ret = Platforms.WINDOWS;
		}
		else if(strplatforms.startsWith("mac"))
		{
			ret = Platforms.MAC;
		}
		else if(strplatforms.contains("linux"))
		{
			ret = Platforms.LINUX;
		}
		else
		{
			ret = Platforms.OTHER;
		}
		
		return ret;
	}
	
	enum Platforms
	{
		WINDOWS,
		MAC,
		LINUX,
		OTHER
	}
	
	private static String m_RPrefLocation = "/com/ibm/SPSS/externalr/";
	private static String m_RPathKey = "r_path";
	private static String m_RInvokeLibNameKey = "lib_name";
	private static String m_RInvokeLibPathKey = "lib_path";
	private static String m_RPackageInstallPathKey = "package_path";
	private static String m_Version = "27.0";
	private static String m_SubscriptionVersion = "Subscription.0";
	private static Charset m_iniCharset = Charset.forName("US-ASCII");
	/**
	 * Set only after the INI file has been read without error, so failed attempts are repeated.
	 */
	private static boolean m_hasCheckedINI = false;
	/**
	 * Never reset to false once set, so INI values stay in effect for the life of the class.
	 */
	private static boolean m_iniFileIsValid = false;
	private static String m_libNameInINI = null;
	private static String m_xHomeInINI = null;
	private static final String m_libNameKeyInINI = "LIB_NAME";
	private static final String m_xHomeKeyInINI = "HOME";
	private static final String m_sectionNameInINI = "R";
}
