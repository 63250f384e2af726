/*
 * Resolves where a Python 2 or Python 3 install lives, and which invoke library name goes with it,
 * by checking Java user preferences first and then an INI file under the application home
 * directory. Preferences sit in one node whose path is a fixed prefix plus a suffix chosen by
 * application type: a fixed string for the two subscription types, or a version read from the INI
 * for on-prem. Lookups set the shared m_pythonVersion, which updatePythonPref and main later use
 * for version checks. The INI handler is loaded once and cached for every later lookup. main is a
 * small command line to print paths, write a Python path, or clear stored entries.
 */
package com.qualara.pythoncfg;

import com.qualara.uitools.util.IniHandler;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class PythonCfg {
	public static void main(String[] args) {
		// Commands are matched exactly and case-sensitively; writepref also needs the directory as
		// a second argument, otherwise it falls through to "Invalid argument."
		if (args.length > 0 && args[0].equals("showpython")) {
            System.out.println(getPythonPath(PythonVersionEnum.Python2));
        } else if (args.length > 0 && args[0].equals("showpython3")) {
            System.out.println(getPythonPath(PythonVersionEnum.Python3));
        } else if (args.length > 0 && args[0].equals("removepref")) {
        	removePref();
        	System.out.println("remove preference.");
        } else if (args.length > 1 && args[0]
                .equals("writepref")) {
        	if (updatePythonPref(args[1])) {
        		System.out.println("Successfully write python path \"" + args[1] + "\" into java preference.");
        	} else {
        		System.out.println("Write python path into preference failed.");
        		// The failed checks are repeated only to report which one failed; by this point
        		// updatePythonPref has set m_pythonVersion, so an empty value became "Python 2.7".
        		if (!Util.isDirExist(args[1])) {
        			System.out.println("The directory of python does not exist.");
        		} else if (!Util.CheckPythonVersion(args[1], m_pythonVersion)) {
                	System.out.println("Python version does not match.");
                }
        	}
        } else
        {
            System.out.println("Invalid argument.");
        }
	}
	
	public static boolean updatePythonPref(String pythonPath) {
        // The field keeps the version of the last lookup, so after a Python 3 lookup the directory
        // is checked against "Python 3.8" instead of the 2.7 default.
        if (m_pythonVersion.isEmpty()) {
        	m_pythonVersion = "Python 2.7";
        }
        if (Util.isDirExist(pythonPath) && 
        		Util.CheckPythonVersion(pythonPath, m_pythonVersion)) {
            // node() creates the preference node if it is missing; only the python_dir key is
            // written here, and no external flag.
            Preferences pref = Preferences
            		.userRoot().node(getPythonPrefLocation());
            try {
				pref.put(pythonLocationKey, pythonPath);
				pref.flush();
			} catch (BackingStoreException e) {
				e.printStackTrace();
			}
            // Once both checks pass the result is true; a BackingStoreException from put or flush
            // is printed and does not change it.
            return true;
        }
        return false;
	}
	
	public static String getPythonPath(String version) {
		return getPythonPath(getPythonVersionEnum(version));
	}
	
	public static String getPythonPath(PythonVersionEnum version) {
		String value = "";
		String locationKey;
		switch(version) {
			case Python3:
		        locationKey = python3LocationKey;
		        break;
			default:
				locationKey = pythonLocationKey;
				break;
		}

		// A stored preference is used only when the version is marked external; an empty result
		// falls back to the HOME key of the INI section.
		value = getPythonInfoFromJavaPref(version, locationKey);

		if (value.isEmpty()) {
			// retrieve from the ini file
			value = getPythonInfoFromINI(version, "HOME");
		}
        return value;
    }

	public static String getPythonInvokeLibName(String version) {
		return getPythonInvokeLibName(getPythonVersionEnum(version));
	}

	public static String getPythonInvokeLibName(PythonVersionEnum version) {
		String value = "";
		String invokeLibNameKey;
		switch(version) {
			case Python3:
				invokeLibNameKey = m_python3InvokeLibNameKey;
				break;
			default:
				invokeLibNameKey = m_pythonInvokeLibNameKey;
				break;
		}

		// Same two-step lookup as getPythonPath, but the INI fallback reads the LIB_NAME key.
		value = getPythonInfoFromJavaPref(version, invokeLibNameKey);

	    if (value.isEmpty()) {
			// retrieve from the ini file
			value = getPythonInfoFromINI(version, "LIB_NAME");
		}
		return value;
	}

	public static void removePref() {
		removePref(PythonVersionEnum.Python2);
		removePref(PythonVersionEnum.Python3);
	}

	public static void removePref(PythonVersionEnum version) {
		try {
			// nodeExists is checked first so that clearing keys never creates the node; the
			// directory, external flag and library-name keys are removed for one version only.
			if (Preferences.userRoot().nodeExists(getPythonPrefLocation())) {
				Preferences pref = Preferences
						.userRoot().node(getPythonPrefLocation());
				String locationKey;
				String modKey;
				String invokeLibNameKey;
				switch (version) {
					case Python3:
						locationKey = python3LocationKey;
						modKey = python3ModKey;
						invokeLibNameKey = m_python3InvokeLibNameKey;
						break;
					default:
						locationKey = pythonLocationKey;
						modKey = pythonModKey;
						invokeLibNameKey = m_pythonInvokeLibNameKey;
						break;
				}
				pref.remove(locationKey);
				pref.remove(modKey);
				pref.remove(invokeLibNameKey);
				// sync writes the removals to the backing store.
				Preferences.userRoot().sync();
			}
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}
	
	public static boolean isExternalPython(PythonVersionEnum version) {
		boolean isExternal=false;
		try {
			String modKey;
			switch(version) {
				case Python3:
					modKey = python3ModKey;
					break;
				default:
					modKey = pythonModKey;
					break;
			}
			if (Preferences.userRoot().nodeExists(getPythonPrefLocation())) {
                Preferences pref = Preferences
                		.userRoot().node(getPythonPrefLocation());
                // A missing node or key gives false.
                isExternal = pref.getBoolean(modKey, isExternal);
            }
		} catch(BackingStoreException e) {
			e.printStackTrace();
		}
		return isExternal;
	}
	
    public static String getSpssHome(){
		// Sources are tried in order: the SPSS_HOME environment variable, then the
		// application.home property, then statistics.home. On non-Windows only a property value is
		// canonicalized and replaced by its parent, e.g. /opt/app/bin becomes /opt/app.
		String path = null;
		String temppath = System.getenv("SPSS_HOME");
		if (temppath == null || temppath.length() <= 0) {
			temppath = System.getProperty("application.home");
			if(temppath == null || temppath.length() <= 0)
				temppath = System.getProperty("statistics.home");
			
			if (Util.getPlatformType() != Util.WINDOWS && temppath != null && temppath.length() != 0) {
				File appPath = new File(temppath);
				try {
					File sh_home = appPath.getCanonicalFile();
					temppath = sh_home.getParent();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
		
		// If no source gave a value, null is returned before reaching getBytes.
		if (temppath == null) {
			return path;
		}
		try{
			// Encoding and decoding with the same charset gives back an equal string.
			byte[] bytes = temppath.getBytes("UTF-8");
			path = new String(bytes, "UTF-8");
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		return path;
	}
	
    public enum PythonVersionEnum {
        Python2("PYTHON2"), 
        Python3("PYTHON3");
        
        private final String version;
        PythonVersionEnum(String ver) {
            this.version = ver;
        }

        public String getVersion() {
            return this.version;
        }
    }
    
    /**
     * Only "PYTHON3" in any case, or exactly "3", selects Python3; anything else, such as "2" or
     * "python3.8", gives Python2.
     */
    private static PythonVersionEnum getPythonVersionEnum(String version) {
    	PythonVersionEnum pythonVersion = PythonVersionEnum.Python2;
		if (version.equalsIgnoreCase(PythonVersionEnum.Python3.getVersion()) ||
				version.equals("3")) {
			pythonVersion = PythonVersionEnum.Python3;
		}
		return pythonVersion;
    }
    
	private static String getPythonInfoFromJavaPref(PythonVersionEnum version, String info) {
		String value="";
		String pythonVersionPrefix = "Python ";
		switch (version) {
		case Python3:
			// Side effect: the expected version string is updated here even when no preference is
			// read.
			m_pythonVersion = pythonVersionPrefix + "3.8";
			break;
		default:
			m_pythonVersion = pythonVersionPrefix + "2.7";
			break;
		}
		if (isExternalPython(version)) {
			try {
				if (!Preferences.userRoot().nodeExists(getPythonPrefLocation())) {
					return value;
				}

				Preferences pref = Preferences.userRoot().node(getPythonPrefLocation());
				value = pref.get(info, value);

				if (value.length() <= 0) {
					return value;
				}

				// A stored path that is not a directory, or whose interpreter does not report the
				// expected version, has all three keys for that version removed, so the next
				// lookup sees the version as not external and falls back to the INI.
				if (!Util.isDirExist(value) ||
						!Util.CheckPythonVersion(value, m_pythonVersion)) {
					removePref(version);
					return value;
				}
			} catch (BackingStoreException e) {
				e.printStackTrace();
			}
		}
		return value;
	}

	/**
	 * Returns null when no home is found; otherwise, e.g. home /opt/app gives
	 * /opt/app/bin/spssdxcfg.ini on Unix-like systems, or home plus spssdxcfg.ini on Windows.
	 */
	private static String getDXIniFilePath() {
		String statsPath = getSpssHome();
		if (statsPath == null) {
			return null;
		}
		if (!statsPath.endsWith(File.separator)) {
			statsPath = statsPath + File.separator;
		}
		String iniPath;
		if (Util.getPlatformType() == Util.WINDOWS) {
			iniPath = statsPath + "spssdxcfg.ini";
		} else {
			iniPath = statsPath + "bin/spssdxcfg.ini";
		}
		return iniPath;
	}

	private static String getPythonInfoFromINI(PythonVersionEnum version, String keyName) {
		String value="";
		try {
			String iniPath = getDXIniFilePath();

			// load spssdxcfg.ini by using IniFile
			if (sIniHandler == null) {
				// Loaded with the US-ASCII charset and cached, so any later change to the home or
				// the INI is not picked up.
				sIniHandler = IniHandler.loadIniFile(iniPath, true, sCharset.name());
			}

			String sectionName;
			switch(version) {
				case Python3:
					sectionName = "Python3";
					break;
				default:
					sectionName = "Python";
					break;
			}

			// Reads section "Python3" or "Python"; only the first value of the key is used.
			LinkedList<String> keyValues = sIniHandler.getPrivateProfileString(sectionName, keyName);

			if (keyValues != null) {
				value = keyValues.getFirst();
			}

			// if key is "HOME" and the value is relative path, then combine with the INI file path
			if (keyName.equalsIgnoreCase("HOME")) {
				if (value != null && value.length() > 0) {
					File pyPath = new File(value);
					if (!pyPath.isAbsolute()) {
						File iniFile = new File(iniPath);
						// A relative HOME is resolved against the INI's own directory, e.g. INI
						// /opt/app/bin/spssdxcfg.ini with HOME py3 gives the canonical
						// /opt/app/bin/py3.
						String iniParent = iniFile.getParentFile().getCanonicalPath();

						if (!iniParent.endsWith(File.separator)) {
							iniParent = iniParent + File.separator;
						}
						File pyAbsolutePath = new File(iniParent + value);
						value = pyAbsolutePath.getCanonicalPath();
					}
				} else {
					// no HOME entry: fall back to the bundled Python3 directory (under Resources on Mac on-prem installs)
					if (PythonVersionEnum.Python3 == version) {
						// Mac: the canonical home's grandparent, plus Resources for on-prem, then
						// the section name; home /A/App.app/Contents/MacOS gives
						// /A/App.app/Resources/Python3. Elsewhere it is the canonical home plus
						// Python3.
						File appPath = new File(getSpssHome());
						if (Util.getPlatformType() == Util.MAC) {			
							File contents = appPath.getCanonicalFile();
							value = contents.getParentFile().getParent();
							if (!value.endsWith(File.separator)) {
								value = value + File.separator;
							}
							ApplicationType type = getApplicationType();
							switch (type) {
							case ON_PREM:
								value = value + "Resources";
								break;
							default:
								break;
							}
						} else {
							value = appPath.getCanonicalPath();
						}
						if (!value.endsWith(File.separator)) {
							value = value + File.separator;
						}
						value = value + sectionName;
					} else {
						// Python 2 has no bundled fallback, so a missing HOME gives an empty
						// string.
						value = "";
					}
				}
			}
		}
		catch (Exception e) {
			// Any exception is printed and the value assigned so far is returned.
			e.printStackTrace();
		}

		return value;
	}

	private static ApplicationType getApplicationType() {
		// On-prem is the default when the property is absent or matches neither name; the match
		// trims and ignores case.
		ApplicationType type = ApplicationType.ON_PREM;
		String typeStr = System.getProperty(sAppTypeKey);
		if (typeStr != null) {
			if (sStatsCloudTypeName.equalsIgnoreCase(typeStr.trim())) {
				type = ApplicationType.ON_CLOUD;
			} else if (sStatsThinClientTypeName.equalsIgnoreCase(typeStr.trim())) {
				type = ApplicationType.ON_REACT;
			}
		}

		return type;
	}

	private static String getStatsOnPremVersion() {
		String version = "";
		if (sIniHandler == null) {
			String iniPath = getDXIniFilePath();
			sIniHandler = IniHandler.loadIniFile(iniPath, true, sCharset.name());
		}
		// The on-prem suffix is the first SpssdxVersion value in the version section, or empty
		// when the key is absent.
		LinkedList<String> keyValues = sIniHandler.getPrivateProfileString("version", "SpssdxVersion");
		if (keyValues != null) {
			version = keyValues.getFirst();
		}
		return version;
	}

	private static String getPythonPrefLocation() {
		// The result is the fixed prefix plus "Subscription.0" for cloud, "SubscriptionEA.0" for
		// thin client, or the INI version for on-prem.
		String prefLocation = pythonLocation;
		ApplicationType type = getApplicationType();
		switch (type) {
		case ON_CLOUD:
			prefLocation += mStatsOnCloudVersion;
			break;
		case ON_REACT:
			prefLocation += mStatsOnReactVersion;
			break;
		case ON_PREM:
		default:
			prefLocation += getStatsOnPremVersion();
			break;
		}

		return prefLocation;
	}
	
	enum ApplicationType {
		ON_PREM,
		ON_CLOUD,
		ON_REACT
	};
	
	private static final Charset sCharset = Charset.forName("US-ASCII");
	
	private static final String pythonLocation =
			"/com/ibm/SPSS/externalpython/";
	private static final String pythonLocationKey = "python_dir";
	private static final String pythonModKey = "is_external_python";
	
	private static final String python3LocationKey = "python3_dir";
	private static final String python3ModKey = "is_external_python3";

	private static final String m_pythonInvokeLibNameKey = "python_lib_name";
	private static final String m_python3InvokeLibNameKey = "python3_lib_name";

	private static final String sStatsCloudTypeName = "SPSS_Cloud";
	private static final String sStatsThinClientTypeName = "SPSS_ThinClient";
	private static final String sAppTypeKey = "versioninfo.apptype";

	private static final String mStatsOnCloudVersion = "Subscription.0";
	private static final String mStatsOnReactVersion = "SubscriptionEA.0";
	
	/**
	 * Expected interpreter banner in the form "Python X.Y"; empty until a lookup or
	 * updatePythonPref sets it.
	 */
	private static String m_pythonVersion="";

	private static IniHandler sIniHandler = null;
}
