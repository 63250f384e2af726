package com.qualara.java_client.core.script.engine;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.comp_util.OSCheck;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.uitools.util.IniHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * This class is used for setting and getting Python values.
 */
public class PythonUtil {

	public enum PythonVersionEnum {
		Python2("2"), Python3("3");
		private final String version;

		PythonVersionEnum(String version) {
			this.version = version;
		}

		public String getVersion() {
			return version;
		}
	}

	private static Charset sCharset = Charset.forName("US-ASCII");
	
	// preference node and keys
	private static String mPythonLocationKey = "python_dir";
	private static String mPythonModKey = "is_external_python";
	private static String mPython3LocationKey = "python3_dir";
	private static String mPython3ModKey = "is_external_python3";
	/**
	 * Node path includes the major version, so each major version keeps its own external Python
	 * settings, e.g. major 25 gives ".../externalpython/25.0".
	 */
	private static String mPythonPath = "/com/ibm/SPSS/externalpython/"
			+ VersionInfo.getMajorVersionString() + ".0";

	/**
	 * Get the Python path
	 * 
	 * @return The Python path
	 */
	public static String getPythonPath(PythonVersionEnum pve) {
		String pythonPath;
		// The section name serves both as the ini section to read and as the folder name appended
		// in the fallback path.
		String sectionName = getSectionName(pve);
		// get external python path
		pythonPath = getExternalPythonPath(pve);
		
		// external path doesn't exist
		if (pythonPath == null || pythonPath.length() <= 0) {

			// get python folder information from spssdxcfg.ini
			String configFileName = System.getProperty("application.home") + "/spssdxcfg.ini";
			try {
				IniHandler mIniHandler = IniHandler.loadIniFile(configFileName, true, sCharset.name());
				LinkedList<String> list = mIniHandler.getPrivateProfileString(sectionName, "HOME");
				if (list != null) {
					// Only the first HOME entry of the section is used.
					pythonPath = list.getFirst();
				}
				
				// normal path
				if (pythonPath != null && pythonPath.length() > 0) {
					// Relative HOME values are resolved against application.home and canonicalized
					// so the result is an absolute path.
					if (!(new File(pythonPath)).isAbsolute()) {
						// return absolute path
						String applicationHome = System
								.getProperty("application.home");
						if (!applicationHome.endsWith(File.separator)) {
							applicationHome += File.separator;
						}
						String path = applicationHome + pythonPath;
						File configFile = new File(path);
						pythonPath = configFile.getCanonicalPath();
						
					}
				} else {
					// null path
					String applicationHome = System
							.getProperty("application.home");
					File installDirInfo = new File(applicationHome);
					// Windows uses the install dir itself as the base; the Mac non-React case
					// climbs three levels, and other systems take the parent, before the section
					// name is appended.
					if (OSCheck.getOSType() == OSInfo.OSType.WIN) {
						pythonPath = installDirInfo.getCanonicalPath();
					} else if (!VersionInfo.IsApplicationReactUI() && (OSCheck.getOSType() == OSInfo.OSType.MAC)) {
						// handle the mac specific case for non-React UI builds
						pythonPath = installDirInfo.getCanonicalFile()
								.getParentFile().getParentFile().getParent();
					} else {
						pythonPath = installDirInfo.getCanonicalFile()
								.getParent();
					}
					if (!pythonPath.endsWith(File.separator)) {
						pythonPath += File.separator;
					}
					pythonPath += sectionName;
				}
			} catch (Exception e) {
				// On any failure the method still returns whatever pythonPath held, which may be
				// null or only partly built.
				e.printStackTrace();
			}

		}
		return pythonPath;
	}

	/**
	 * Check if user has set external Python or not
	 * 
	 * @return true if user has set external Python
	 */
	public static boolean isExternalPython(PythonVersionEnum pve) {
		String pythonModKey = getPythonModKey(pve);
		boolean isExternalPython = false;
		try {
			// The existence check avoids creating the node just by reading; with no node the
			// result is false.
			if (Preferences.userRoot().nodeExists(mPythonPath)) {
				Preferences node = Preferences.userRoot().node(mPythonPath);
				isExternalPython = node.getBoolean(pythonModKey, false);
			}
		} catch (BackingStoreException e) {
			// unable to find mPythonPath
			e.printStackTrace();
		}
		return isExternalPython;
	}

	/**
	 * Set external Python status (true or false)
	 * 
	 * @param isExternalPython
	 *            true if user set external Python
	 */
	public static void setExternalPython(boolean isExternalPython, PythonVersionEnum pve) {
		String pythonModKey = getPythonModKey(pve);
		try {
			Preferences node = Preferences.userRoot().node(mPythonPath);
			node.putBoolean(pythonModKey, isExternalPython);
			// Flushed at once so the flag persists even if the process ends without a normal
			// preferences save.
			node.flush();
		} catch (BackingStoreException e) {
			// unable to find mPythonPath
			e.printStackTrace();
		}

	}

	/**
	 * Check Environment
	 * @param pythonPath
	 *            Python home directory to check
	 * 
	 * @return "true" if found required version Python on the machine. Otherwise,
	 *         return "false".
	 */
	public static boolean CheckPythonVersion(String pythonPath,PythonVersionEnum pve) {
		Runtime runtime = Runtime.getRuntime();
		String[] progarray = null;
		Process p = null;
		String bin = "/bin/python";
		// Unix executable suffix, e.g. "/bin/python3.4" for Python3, appended to the home
		// directory.
		String pythonV = getSupportPythonString(bin,pve); 
		String[] execPython;
		
		try {
			if (OSCheck.getOSType() == OSInfo.OSType.WIN) {
				// Windows runs python from the home dir directly, with no custom environment.
				execPython = new String[] { pythonPath + "/python", "-V" };
			} else {
				String pathEnv = "PATH=" + pythonPath + "/bin:$PATH";
				String libEnv;
				// set environment libEnv depending on system type
				if (OSCheck.getOSType() == OSInfo.OSType.MAC) {
					// This adds the literal text DYLD_LIBRARY_PATH, not the variable's value; only
					// the LD_LIBRARY_PATH form uses $.
					libEnv = "DYLD_LIBRARY_PATH=" + pythonPath
							+ "/lib:DYLD_LIBRARY_PATH";
				} else if (OSCheck.getOSType() == OSInfo.OSType.AIX) {
					libEnv = "LIBPATH=" + pythonPath + "/lib:LIBPATH";
				} else {
					// other systems
					libEnv = "LD_LIBRARY_PATH=" + pythonPath
							+ "/lib:$LD_LIBRARY_PATH";
				}

				// Supplying an environment array replaces the child's whole environment with these
				// two entries.
				progarray = new String[2];
				progarray[0] = libEnv;
				progarray[1] = pathEnv;
				execPython = new String[] { pythonPath + pythonV, "-V" };
			}

			if (progarray != null) {
				p = runtime.exec(execPython, progarray);
			} else {
				p = runtime.exec(execPython);
			}
			// read messages from execPython
			BufferedReader inBuffer = new BufferedReader(new InputStreamReader(
					p.getInputStream()));
			BufferedReader errBuffer = new BufferedReader(new InputStreamReader(
					p.getErrorStream()));
			

			// read only first result message
			Object lastLine = null;
			String line = inBuffer.readLine();
			// Only the first line of each stream is checked; version text may appear on stdout or
			// stderr, so both are read.
			if (line != null && line.contains(getSupportPythonString(pve))) {
				return true;
			} else {
				line = errBuffer.readLine();
				if (line != null && line.contains(getSupportPythonString(pve))) {
					return true;
				}
			}
		} catch (Exception e) {
			// Any launch or read failure counts as an unsupported version.
			return false;
		}

		return false;
	}

	/**
	 * Check and update the Python path, and then save it in preference file
	 * 
	 * @param pythonPath
	 *            Python home directory to store
	 * @return true if the path was valid and stored
	 */
	public static Boolean updatePythonPath(String pythonPath, PythonVersionEnum pve) {
		// The path is stored only after it exists as a directory and reports the supported
		// version.
		if ( ! isDirExist(pythonPath) ||
			! CheckPythonVersion(pythonPath,pve))
		{
			return false;
		}

		try {
			String pythonLocationKey = getPythonLocationKey(pve);
			Preferences node = Preferences.userRoot().node(mPythonPath);
			node.put(pythonLocationKey, pythonPath);
			node.flush();
		} catch (BackingStoreException e) {
			// unable to find mPythonPath
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Check if specified folder/directory exist
	 * 
	 * @param dirPath
	 *            dir string used for Python home
	 * 
	 * @return true if the dir exist otherwise false
	 */
	static boolean isDirExist(String dirPath) {
		boolean fDirExist = false;

		try {
			File dir = new File(dirPath);
			fDirExist = dir.isDirectory();
		} catch (Exception e) {
			fDirExist = false;
		}

		return fDirExist;
	}

	/**
	 * Check if python is installed in this machine
	 * 
	 * @return "true" if found Python on the machine. Otherwise, return
	 *         "false".
	 */
	public static boolean hasPythonPlugin() {

		// get python folder information from spssdxcfg.ini
		StringBuilder configFilePath = new StringBuilder(
				System.getProperty("application.home"));
		configFilePath.append(File.separator).append("spssdxcfg.ini");

		IniHandler iniHandler;
		try {
			iniHandler = IniHandler.loadIniFile(
					configFilePath.toString(), true, sCharset.name());
			// The Python section's presence alone signals the plugin; its contents are not
			// checked.
			if (iniHandler.getPrivateProfileSection("Python") == null) {
				return false;
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static void removePref(PythonVersionEnum pve) {
		try {
			String pythonLocationKey = getPythonLocationKey(pve);
			String pythonModKey = getPythonModKey(pve);
			if (Preferences.userRoot().nodeExists(mPythonPath)) {
				Preferences node = Preferences.userRoot().node(mPythonPath);
				node.remove(pythonLocationKey);
				node.remove(pythonModKey);
				// sync rather than flush, so the removal is also reconciled with the backing
				// store.
				node.sync();
			}
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Appends the supported version to the given prefix: 2.7 for Python2, 3.4 for Python3.
	 */
	public static String getSupportPythonString(String pythonV,PythonVersionEnum pve) {
		switch (pve) {
		case Python2:
			pythonV += "2.7";
			break;
		case Python3:
			pythonV += "3.4";
			break;
		default:
			break;
		}
		return pythonV;
	}
	
	public static String getSupportPythonString(PythonVersionEnum pve) {
		String pythonV = "Python ";
		return getSupportPythonString(pythonV, pve);
	}

	private static String getPythonLocationKey(PythonVersionEnum pve) {
		String pythonLocationKey = mPythonLocationKey;
		if(pve.equals(PythonVersionEnum.Python3)) {
			pythonLocationKey = mPython3LocationKey;
		}
		return pythonLocationKey;
	}
	
	private static String getPythonModKey(PythonVersionEnum pve) {
		String pythonModKey = mPythonModKey;
		if(pve.equals(PythonVersionEnum.Python3)) {
			pythonModKey = mPython3ModKey;
		}
		return pythonModKey;
	}
	
	private static String getSectionName(PythonVersionEnum pve) {
		String section = "Python";
		if(pve.equals(PythonVersionEnum.Python3)) {
			section = "Python3";
		}
		return section;
	}

	/**
	 * Get the stored external Python path; an invalid stored path is removed.
	 */
	private static String getExternalPythonPath(PythonVersionEnum pve) {
		// get external python path
		String pythonLocationKey = getPythonLocationKey(pve);
		String pythonPath = null;
		if (isExternalPython(pve)) {
			try {
				if (Preferences.userRoot().nodeExists(mPythonPath)) {
					Preferences node = Preferences.userRoot().node(mPythonPath);
					// The stored path is checked every time it is read; a path that no longer
					// exists or reports the wrong version is dropped and both keys removed, so
					// callers fall back to the ini configuration.
					pythonPath = node.get(pythonLocationKey, pythonPath);
					if (pythonPath != null
							&& pythonPath.length() > 0
							&& !(isDirExist(pythonPath) && CheckPythonVersion(
									pythonPath,pve))) {
						pythonPath = null;
						removePref(pve);
					}
				}
			} catch (BackingStoreException e) {
				// unable to find mPythonPath
				e.printStackTrace();
			}
		}
		return pythonPath;
	}

}
