package com.qualara.uitools.ui_builder;

import com.qualara.shared.core_tools.system.OSInfo;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * Where the custom dialogs and extensions of the application live: the folders under the user's
 * application data (per major version), the folders of all users, the folder of the installation
 * (application.home), and the folders named by environment variables.
 */
public class SpecificationBuilder
{
	/** Folder of the application under the application data folder. */
	static final String APP_DATA_FOLDER = "Qualara" + File.separator + "Statistics";
	static final String EXTENSIONS_FOLDER = "extensions";
	static final String CUSTOM_DIALOGS_FOLDER = "CustomDialogs";
	static final String CFE_FOLDER = "CDB";
	/** Sub-folder of the extensions that need the versioned (Python 3) extension path. */
	static final String EX_VERSION_FOLDER = "python3";
	/** Environment variables that name extension and custom dialog folders, separated by the path separator. */
	static final String EXTENSIONS_PATH_VAR = "SPSS_EXTENSIONS_PATH";
	static final String CDIALOGS_PATH_VAR = "SPSS_CDIALOGS_PATH";

	/**
	 * Empty means no version sub-folder; null is stored as empty.
	 */
	private static String sMajorVersion = "";

	/** The major version (or "Subscription") whose application data folders are used. */
	public static void setMajorVersion(String majorVersion)
	{
		sMajorVersion = (majorVersion == null) ? "" : majorVersion;
	}

	/** The user's local application data folder of the application (made where it is missing). */
	public static String getLocalAppdataPath()
	{
		String base;
		String userHome = System.getProperty("user.home");
		if (OSInfo.getOSType() == OSInfo.OSType.WIN)
		{
			// LOCALAPPDATA is used first; where it is missing or empty, user.home/AppData/Local is
			// used.
			base = System.getenv("LOCALAPPDATA");
			if (base == null || base.length() == 0)
				base = userHome + File.separator + "AppData" + File.separator + "Local";
			base += File.separator + APP_DATA_FOLDER;
		}
		else if (OSInfo.getOSType() == OSInfo.OSType.MAC)
			base = userHome + File.separator + "Library" + File.separator + "Application Support" + File.separator + APP_DATA_FOLDER;
		else
			base = userHome + File.separator + "." + APP_DATA_FOLDER.replace(File.separatorChar, '_').toLowerCase();
		// Made on every call; the path is returned whether or not the folder could be made.
		makeFolder(base);
		return base;
	}

	private static String versionFolder(String base)
	{
		// A base ending in Statistics with version "30" gives Statistics/30.
		return (sMajorVersion.length() > 0) ? base + File.separator + sMajorVersion : base;
	}

	private static String makeFolder(String path)
	{
		File dir = new File(path);
		if (!dir.exists())
			dir.mkdirs();
		return path;
	}

	/** The extensions folder under the user's application data. */
	public static String getAppdataExtensionsDirectory()
	{
		return makeFolder(versionFolder(getLocalAppdataPath()) + File.separator + EXTENSIONS_FOLDER);
	}

	/** The extensions folder of all users (Windows only; null elsewhere). */
	public static String getAppDataExtensionsDirectoryForAllUser()
	{
		String programData = allUsersFolder();
		// Unlike the folders under the user's application data, this one is not made here.
		return (programData == null) ? null : versionFolder(programData) + File.separator + EXTENSIONS_FOLDER;
	}

	/** The custom dialog folder under the user's application data. */
	public static String getAppdataCustomDialogDirectory()
	{
		return makeFolder(versionFolder(getLocalAppdataPath()) + File.separator + CUSTOM_DIALOGS_FOLDER);
	}

	/** The custom dialog folder of all users (Windows only; null elsewhere). */
	public static String getAppdataCustomDialogDirectoryForAllUsers()
	{
		String programData = allUsersFolder();
		return (programData == null) ? null : versionFolder(programData) + File.separator + CUSTOM_DIALOGS_FOLDER;
	}

	private static String allUsersFolder()
	{
		if (OSInfo.getOSType() != OSInfo.OSType.WIN)
			return null;
		String programData = System.getenv("ProgramData");
		// ProgramData C:\ProgramData gives C:\ProgramData\Qualara\Statistics.
		return (programData == null || programData.length() == 0) ? null : programData + File.separator + APP_DATA_FOLDER;
	}

	/** The folder of the custom dialogs (.cfe) under the user's application data. */
	public static String getAppDataCustomCFEFolderPath(boolean useExVerPath)
	{
		String path = versionFolder(getLocalAppdataPath()) + File.separator + CFE_FOLDER;
		if (useExVerPath)
			path += File.separator + EX_VERSION_FOLDER;
		return makeFolder(path);
	}

	/** The custom dialog folder of the installation (application.home/CustomDialogs). */
	public static String getUIExtensionsFolderPath()
	{
		String home = System.getProperty("application.home");
		// Without application.home the result is the empty string, not null.
		if (home == null || home.length() == 0)
			return "";
		return home + File.separator + CUSTOM_DIALOGS_FOLDER;
	}

	/** The custom dialog folders named by SPSS_CDIALOGS_PATH. */
	public static String[] getSecondaryExtensionFolders()
	{
		return getSecondaryExtensionFolders(true);
	}

	public static String[] getSecondaryExtensionFolders(boolean showError)
	{
		return foldersOf(CDIALOGS_PATH_VAR, showError);
	}

	/** The extension folders named by SPSS_EXTENSIONS_PATH. */
	public static String[] getEnvVarExtensionFolders()
	{
		return getEnvVarExtensionFolders(true);
	}

	public static String[] getEnvVarExtensionFolders(boolean showError)
	{
		return foldersOf(EXTENSIONS_PATH_VAR, showError);
	}

	/**
	 * The folders listed in an environment variable; a listed path that is no folder is left out
	 * and, with showError, reported.
	 */
	private static String[] foldersOf(String variable, boolean showError)
	{
		ArrayList<String> folders = new ArrayList<String>();
		String value = System.getenv(variable);
		if (value != null)
		{
			// Split on the platform's path separator (';' on Windows, ':' elsewhere). Blank
			// entries from doubled separators are skipped.
			for (String path : value.split(File.pathSeparator))
			{
				if (path.trim().length() == 0)
					continue;
				if (new File(path).isDirectory())
					folders.add(path);
				else if (showError)
				{
					String msg = variable + ": " + path;
					// A headless JVM cannot show a dialog, so the message goes to standard error.
					if (java.awt.GraphicsEnvironment.isHeadless())
						System.err.println(msg);
					else
						JOptionPane.showMessageDialog(null, msg, variable, JOptionPane.WARNING_MESSAGE);
				}
			}
		}
		return folders.toArray(new String[folders.size()]);
	}

	/** Makes a file, or a folder with everything in it, writable by everyone. */
	public static void unixMakeFileWritableRecursive(File file)
	{
		if (file == null || !file.exists())
			return;
		// false applies the permission to all users, not only the owner. A set call that fails is
		// ignored.
		file.setReadable(true, false);
		file.setWritable(true, false);
		if (file.isDirectory())
		{
			// Folders also need execute permission for others to enter them.
			file.setExecutable(true, false);
			File[] children = file.listFiles();
			// listFiles gives null on an I/O error or an unreadable folder; its children are then
			// skipped.
			if (children != null)
				for (File child : children)
					unixMakeFileWritableRecursive(child);
		}
	}
}
