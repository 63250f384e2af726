package com.qualara.java_client.core.comp_util;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.DocType;
import com.qualara.java_client.core.documents.MRUMgr;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.uitools.ui_builder.SpecificationBuilder;
import com.qualara.uitools.util.TraceSettings;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;
import java.util.prefs.Preferences;

import javax.swing.filechooser.FileSystemView;

/**
 * Miscellaneous methods for getting various directory paths and to test whether the paths are
 * valid.
 */
public class FileLocationsUtil {
	/**
	 * Flag used to determine whether the last used data Path should be written to the Preferences object.
	 */
	private static boolean bDataPathWrite = true;
	/**
     * Flag used to determine whether the last used other Path should be written to the Preferences object.
     */
    private static boolean bOtherPathWrite = true;
	/**
	 * Obtains the current data files directory path, according to the choices specified in the File Locations
	 * panel of the Options dialog.
	 *
	 * @return  String  The path to the current data files directory.
	 */
	public static String getDataFilesDirectoryPath() {
		String dirPath = null;
		// Once setDataFilesDirectoryPath has run, bDataPathWrite stays false and the last used key
		// is read even when Specified is selected. No shown code sets it back to true.
		if (isLastUsed() || !bDataPathWrite) {
			// Last Used is selected or a data directory has already been set
			// Get the last used path
			dirPath = getDirectoryPath("spss_file_locations_data_directory"); //$NON-NLS-1$
		} else {
			// Specified is selected
			// getting the specified path
			dirPath = getDirectoryPath("spss_file_locations_specified_data_directory"); //$NON-NLS-1$
		}
		return dirPath;
	}

	/**
	 *  Sets the current data files directory path.
	 *
	 * @param strDirectoryPath String representing the path to the data files directory
	 *          that the user has selected.
	 */
	public static void setDataFilesDirectoryPath(String strDirectoryPath) {
		setDirectoryPath("spss_file_locations_data_directory", strDirectoryPath); //$NON-NLS-1$
	}


	/**
	 * Obtains the current other files directory path, according to the choices specified in the File Locations
	 * panel of the Options dialog.
	 *
	 * @return  String  The path to the current directory.
	 */
	public static String getOtherFilesDirectoryPath() {
		String dirPath = null;
		if (isLastUsed() || !bOtherPathWrite) {
			// Last Used is selected
			// Get the last used path
			dirPath = getDirectoryPath("spss_file_locations_other_directory"); //$NON-NLS-1$
		} else {
			// Specified is selected
			// getting the specified path
			dirPath = readOtherFilesDirectoryPathFromPreferences();
		}
		return dirPath;
	}
	
	/**
	 * Obtains the current files directory path, according to the choices specified in the File Locations
	 * panel of the Options dialog.
	 * Specifies differently files directories depending on doc type. 
	 *
	 * @return  String  The path to the current directory.
	 */
	public static String getFilesDirectoryPath(DocType docType) {
		String dirPath = null;
		// This uses bOtherPathWrite, the same flag as getOtherFilesDirectoryPath, so a save of any
		// document type switches every type over to its last used path.
		if (isLastUsed() || !bOtherPathWrite) {
			// Last Used is selected
			// Get the last used path for the document type
			dirPath = getDirectoryPath(docType);
			// The DocType lookup never returns null; unknown types and unset keys yield "", which
			// falls back to the shared other-files key.
			if (dirPath.equals("")) {
				dirPath = getDirectoryPath("spss_file_locations_other_directory"); // $NON-NLS-1$
			}
		} else {
			// Specified is selected
			dirPath = readOtherFilesDirectoryPathFromPreferences(); // $NON-NLS-1$
		}
		return dirPath;
	}

	/**
	 * Per-type keys are read straight from preferences, with no remote-connection check and no
	 * default directory; callers handle "".
	 */
	private static String getDirectoryPath(DocType docType) {
		Preferences pref = PrefsMgr.getPrefsMgr().getUIUserPrefs()
				.node("options").node("file_locations"); //$NON-NLS-1$ //$NON-NLS-2$	

		switch (docType) {
		case SYNTAX_DOC:
			return pref
					.get("spss_file_locations_last_syntax_path", ""); // $NON-NLS-1$
		case OUTPUT_DOC:
			return pref
					.get("spss_file_locations_last_output_path", ""); // $NON-NLS-1$
		case SCRIPT_DOC:
			return pref
					.get("spss_file_locations_last_script_path", ""); // $NON-NLS-1$
		default:
			return "";
		}
	}
	

	/**
	 * Sets the current other files directory path.
	 *
	 * @param strDirectoryPath String representing the path to the other files directory
	 *          that the user has selected.
	 */
	public static void setOtherFilesDirectoryPath(String strDirectoryPath) {
		setDirectoryPath("spss_file_locations_other_directory", strDirectoryPath); //$NON-NLS-1$
	}
	
	/**
	 * Sets the current other files directory path and the last used path for the document type.
	 *
	 * @param strDirectoryPath String representing the path to the other files directory
	 *          that the user has selected.
	 */
	public static void setFilesDirectoryPath(DocType docType, String strDirectoryPath) {
		// The shared other directory is written first. That also clears bOtherPathWrite, so later
		// getFilesDirectoryPath calls take the last used branch.
		setDirectoryPath("spss_file_locations_other_directory", strDirectoryPath); //$NON-NLS-1$
		switch (docType) {
		case SYNTAX_DOC:
			writeDirectoryPathToPreferences("spss_file_locations_last_syntax_path", strDirectoryPath);
			break;
		case OUTPUT_DOC:
			writeDirectoryPathToPreferences("spss_file_locations_last_output_path", strDirectoryPath);
			break;
		case SCRIPT_DOC:
			writeDirectoryPathToPreferences("spss_file_locations_last_script_path", strDirectoryPath);
			break;
		default:
			break;
		}
		
	}

	/**
	 * Stores the value of the user-specified data file directory in the user's preferences file.
	 *
	 * @param strDirectoryPath String representing the path to the data files directory
	 *          that the user has selected.
	 */
	public static void writeDataFilesDirectoryPathToPreferences(String strDirectoryPath) {
		writeDirectoryPathToPreferences("spss_file_locations_specified_data_directory", strDirectoryPath); //$NON-NLS-1$
	}

	/**
	 * Stores the value of the user-specified other file directory in the user's preferences file.
	 *
	 * @param strDirectoryPath String representing the path to the other files directory
	 *          that the user has selected.
	 */
	public static void writeOtherFilesDirectoryPathToPreferences(String strDirectoryPath) {
		writeDirectoryPathToPreferences("spss_file_locations_specified_other_directory", strDirectoryPath); //$NON-NLS-1$
	}

	/**
	 * Obtains the user-specified value of the data files directory from the user's preferences file.
	 *
	 * @return  String representing the user-specified value of the data files
	 *          directory, or the default directory if no such value exists.
	 */
	public static String readDataFilesDirectoryPathFromPreferences() {
		return readDirectoryPathFromPreferences("spss_file_locations_specified_data_directory"); //$NON-NLS-1$
	}

	/**
	 * Obtains the user-specified value of the other files directory from the user's preferences file.
	 *
	 * @return  String representing the user-specified value of the other files
	 *          directory, or the default directory if no such value exists.
	 */
	public static String readOtherFilesDirectoryPathFromPreferences() {
		return readDirectoryPathFromPreferences("spss_file_locations_specified_other_directory"); //$NON-NLS-1$
	}

	/**
	 * Indicates whether the current preference is set to Last Used.  Will return <code>true</code> if the Last
	 * Used prefernce is set.  Will return <code>false</code> if the Specified preference is set.
	 *
	 * @return <code>true<code> if the Last Used preference is set, <code>false<code> if the Specified
	 * preference is set.
	 */
	public static boolean isLastUsed()
	{
		Preferences ePrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("file_locations");  //$NON-NLS-1$ //$NON-NLS-2$
		// The default of true means a user who never chose an option gets Last Used behaviour.
		boolean isLastUsed = ePrefs.getBoolean("spss_file_locations_last_used_directory", true); //$NON-NLS-1$
		return isLastUsed;
	}

	/**
	 * Sets the Last Used preferences.  When setting to <code>true</code>, will set the Last Used prefernce.
	 * When setting to <code>false</code>, will set the Specified preference
     *
     * @param lastUsed Set to <code>true</code> to set Last Used.  Set to <code>false</code> to set Specified.
	 */
	public static void setLastUsed(boolean lastUsed)
	{
		Preferences ePrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("file_locations");  //$NON-NLS-1$ //$NON-NLS-2$
		try
		{
			ePrefs.putBoolean("spss_file_locations_last_used_directory", lastUsed); //$NON-NLS-1$
			// flush() persists the choice at once instead of waiting for the backing store to
			// sync.
			ePrefs.flush();
		}
        catch (Exception e)
        {
        	e.printStackTrace();
        }
	}

	/**
	 * Stores a key-value string pair in the user's preferences file.
	 *
	 * @param   strKey String representing the name of the preference to set.
	 * @param   strValue String representing the value to store to the preferences file.
	 */
	private static void writeDirectoryPathToPreferences(String strKey, String strValue) {
		Preferences ePrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("file_locations");  //$NON-NLS-1$ //$NON-NLS-2$
		try  {
			ePrefs.put(strKey, strValue);
			ePrefs.flush();
		}
		catch (Exception e)  {
			e.printStackTrace();
		}
	}

	/**
	 * Obtains the directory for the given preference: the last used or specified directory for
	 * local connections, or the server's last visited directory for remote connections.
	 *
	 * @param strKey String representing the name of the preference to retrieve.
	 * @return Returns the directory as a String.
	 */
	private static String getDirectoryPath(String strKey) {
		String strDirectoryPath = null;
		// Remote connections ignore the local keys entirely and use the server's last visited
		// directory from MRUMgr, so strKey has no effect there.
		if(!DataServerProxy.getDataProxy().isRemoteConnection()){
            if (isLastUsed()) {
                // Last Used is selected
                // Get the last used path
                strDirectoryPath = getLastUsedDirectoryPath(strKey);
            } 
            else {
                // Specified is selected
                // getting the specified path
                strDirectoryPath = readDirectoryPathFromPreferences(strKey);
            }
        }
		else{
			//For remote connections we use the server in preference
			strDirectoryPath = readServerDirectoryPathFromPreferences();
		}
		
		return strDirectoryPath;
	}

	/**
	 * Obtains the user-selected directory from user preferences, if the user has specified a particular directory
	 * as the value to be used for the specified preference.  Returns the default directory if no preference has been specified.
	 *
	 * @param   strKey String representing the name of the preference key to retrieve.
	 * @return  Returns user-selected directory as a String, if set.  Otherwise returns the default directory.
	 */
	private static String readDirectoryPathFromPreferences(String strKey) {
		Preferences prefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("file_locations"); //$NON-NLS-1$ //$NON-NLS-2$
		// The default directory is computed on every call, even when the key exists, because it is
		// passed as the fallback argument.
		return prefs.get(strKey, getDefaultDirectoryPath());
	}

	/**
	 * Sets the current working directory path.
	 *
	 * @param strOptionIndicator String representing which radio button in the File Locations
     *        options page will be used to display the directory path.
	 * @param strDirectoryPath String representing the path selected by the user using
	 *        the directory path browsing functionality.
	 */
	private static void setDirectoryPath(String strOptionIndicator, String strDirectoryPath) {
		writeDirectoryPathToPreferences(strOptionIndicator, strDirectoryPath);
		// Any key other than the data directory key, compared ignoring case, clears
		// bOtherPathWrite.
		if(strOptionIndicator.equalsIgnoreCase("spss_file_locations_data_directory")){
		    bDataPathWrite = false;
		}
		else{
		    bOtherPathWrite = false;
		}
		// Remote paths are also stored in MRUMgr because getDirectoryPath reads remote directories
		// only from there.
		if(DataServerProxy.getDataProxy().isRemoteConnection()){
			MRUMgr.getMRUMgr().setServerLastDirectoryVisited(strDirectoryPath);
		}
	}

	/**
	 * Obtains the directory path under the "Last Used" tab for the specified preference.
	 * If the user has not set a preference with the <code>strKey</code>, then an empty String
	 * is returned.
	 *
	 * @param strKey String representing the name of the SPSS option to retrieve.
	 * @return Returns the directory that was most recently used under the specified preference.
	 */
	private static String getLastUsedDirectoryPath(String strKey) {
		Preferences prefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("file_locations"); //$NON-NLS-1$ //$NON-NLS-2$
		// An empty string, not the default directory, marks a key that was never set, unlike
		// readDirectoryPathFromPreferences.
		return prefs.get(strKey, "");
	}

	/**
	 * Obtains the default directory path for the Open/Save File dialogs, based on the
	 * operating environment.
	 *
	 * @return String representing the default directory path for the Open/Save File dialogs.
	 */
	private static String getDefaultDirectoryPath() {
		String strDirectoryPath = "";

		if(OSInfo.getOSType() == OSInfo.OSType.WIN) {
			// On Windows the folder comes from FileSystemView's default directory rather than from
			// a system property.
			File dir = FileSystemView.getFileSystemView().getDefaultDirectory();
			strDirectoryPath = dir.getAbsolutePath();
		}
		else if(OSInfo.getOSType() == OSInfo.OSType.MAC) {
			strDirectoryPath = System.getProperty("user.home") + File.separator + CoreResUtil.getString("IDS_FILE_LOCATIONS_DOCUMENTS_DIR");
		}
		else if(OSInfo.getOSType() == OSInfo.OSType.LINUX) {
			// On Linux the working directory of the process is used, not the home directory.
			strDirectoryPath = System.getProperty("user.dir");
		}
		else {
			strDirectoryPath = System.getProperty("user.home");
		}

		return strDirectoryPath;
	}

	/** Function: readServerDirectoryPathFromPreferences
	*
	* Description: Obtains the user-specified value of the files directory from the MRUMgr object.  If the
	* user has specified a particular directory, returns the absolute path as a String.
	* Returns an empty String if no preference has been specified.
	*
	* @return      Returns user-specified directory, if set.  Otherwise, returns empty String. - String.
	*/
	private static String readServerDirectoryPathFromPreferences()
	{
		return MRUMgr.getMRUMgr().getServerLastDirectoryVisited();
	}

	/**
	 * Gets the directory path for the statistics samples files.
	 *
	 * @return String representing the directory path for the samples files.
	 */
	public static String getSamplesDirectoryPath() {
		String strTempPath = VersionInfo.getStatisticsHome();

		if (OSCheck.getOSType() == OSInfo.OSType.LINUX)
		{
			strTempPath = System.getProperty("std_deployment.home");
			
			// to check return character of ending line
			if (!strTempPath.endsWith(File.separator)) {
				strTempPath = strTempPath + File.separator;
			}
		}
		else if (OSCheck.getOSType() == OSInfo.OSType.AIX || OSCheck.getOSType() == OSInfo.OSType.SOLARIS || OSCheck.getOSType() == OSInfo.OSType.HPUX)
		{
			strTempPath = System.getProperty("std_deployment.home");

			// to check return character of ending line
			if (!strTempPath.endsWith(File.separator))
			{
				strTempPath = strTempPath + File.separator;
			}
		}
		else if (OSCheck.getOSType() == OSInfo.OSType.MAC)
		{
			if (!strTempPath.endsWith(File.separator))
			{
				strTempPath = strTempPath + File.separator;
			}
			// On Mac the samples sit three directory levels above the statistics home. For example
			// "/A/B/C/D" becomes "/A/B/C/D/../../../", which resolves to "/A/".
			strTempPath += 	".." + File.separator + ".." + File.separator + ".." + File.separator;
		}
		
		// Every branch ends with a separator here, so "Samples" is appended without doubling one.
		if (!strTempPath.endsWith(File.separator))
		{
			strTempPath = strTempPath + File.separator;
		}

		strTempPath += "Samples";

		return strTempPath;
	}

	/**
	 * Gets the directory path for the statistics chart template files.
	 *
     * @return String representing the directory path for the chart template files.
	 */
	public static String getChartTemplateDirectoryPath() {
		String strTempPath = VersionInfo.getStatisticsHome();
		// The separator is added unconditionally, so a home that already ends in one produces a
		// doubled separator.
		strTempPath = strTempPath +  File.separator + "template";

		return strTempPath;
	}

	/**
	 * Gets the directory path for the statistics scripts files.
	 *
	 * @return String representing the directory path for the scripts files.
	 */
	public static String getScriptsDirectoryPath() {
		String strTempPath = VersionInfo.getStatisticsHome();

		if (OSInfo.getOSType() == OSInfo.OSType.LINUX)
		{
			strTempPath = System.getProperty("std_deployment.home");
			
			// to check return character of ending line
			if (!strTempPath.endsWith(File.separator)) {
				strTempPath = strTempPath + File.separator;
			}
		}
		else if (OSInfo.getOSType() == OSInfo.OSType.AIX || OSInfo.getOSType() == OSInfo.OSType.SOLARIS || OSInfo.getOSType() == OSInfo.OSType.HPUX)
		{
			strTempPath = System.getProperty("std_deployment.home");

			// to check return character of ending line
			if (!strTempPath.endsWith(File.separator))
			{
				strTempPath = strTempPath + File.separator;
			}
		}
		else if (OSInfo.getOSType() == OSInfo.OSType.MAC)
		{
			strTempPath = System.getProperty("std_deployment.home");

			if (!strTempPath.endsWith(File.separator))
			{
				strTempPath = strTempPath + File.separator;
			}
		}
		
		if (!strTempPath.endsWith(File.separator))
		{
			strTempPath = strTempPath + File.separator;
		}

		strTempPath += "scripts";

		return strTempPath;
	}

	public static String getCommonDirectoryPath() {
		String strTempPath = VersionInfo.getStatisticsHome();
		
		// use the parent of a trailing bin directory as the base of the common directory
		if (strTempPath != null && strTempPath.endsWith(File.separator + "bin")) {
			// For example, "/opt/app/bin" becomes "/opt/app", giving "/opt/app/common". A null
			// home yields "null/common" through string concatenation.
			strTempPath = new File(strTempPath).getParent();
		}
		
		strTempPath = strTempPath +  File.separator + "common";
		
		return strTempPath;
	}

	/** Function: getLooksDirectoryPath
	 *
	 * Description: Gets the directory path for the statistics Looks files.
	 *
	 * @return  String representing the directory path for the Looks files.
	 */
	@Deprecated
	public static String getLooksDirectoryPath()  {
		String strTempPath = VersionInfo.getStatisticsHome();

		if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
			if (!strTempPath.endsWith(File.separator)) {
				strTempPath = strTempPath + File.separator;
			}
			strTempPath += 	".." + File.separator + ".." + File.separator + ".." + File.separator;
		}

	     // to check return character of ending line
		if (!strTempPath.endsWith(File.separator)) {
			strTempPath = strTempPath + File.separator;
		}

		strTempPath += "Looks";

		return strTempPath;
	}

	/** Function: getJournalFilePathFromPreferences
	*
	* Description: Obtains the journal file path from the preferences file.
	*
	* @return   String representing the path to the journal file.
	*/
	public static String getJournalFilePathFromPreferences() {		
		Preferences pref = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("file_locations"); //$NON-NLS-1$ //$NON-NLS-2$
		
		String filePath = pref.get("sess_journal_file", ""); //$NON-NLS-1$
		
		// An empty stored value is treated like no value and leads to the default journal path
		// below.
		if( filePath != null && filePath.length() > 0 )
		{
			File file = new File(filePath);
			try {				
				// A file that exists but cannot be written, or a missing file that cannot be
				// created, discards the stored path. createNewFile leaves an empty file behind
				// when it succeeds.
				if( (file.exists() && !file.canWrite()) || (!file.exists() && !file.createNewFile() )){
					filePath = null;
				}
			} catch (IOException e) {
				filePath = null;
			}
		}
		if( filePath == null || filePath.length() <= 0) {
			String dirPath = getJournalFileDirectoryPath();
			if( dirPath == null ) {
				// The temp_dir preference, or its default, is used only when the journal directory
				// could not be created.
				dirPath = pref.get( "temp_dir" , PrefDefaults.DEF_GENERAL_TEMP_DIR );
			}
			if( !dirPath.endsWith(File.separator) )
				dirPath += File.separatorChar;
			filePath = dirPath + "statistics.jnl"; //$NON-NLS-1$
			// The rebuilt path is put back into preferences without flush, so later calls reuse
			// it.
			pref.put( "sess_journal_file", filePath );
		}
		return filePath;
	}

	/** Function: getJournalFileDirectoryPath
	*
	* Description: Builds the journal file directory below the default directory and creates it if needed.
	*
	* @return   String representing the directory for the journal file, or null if it cannot be used.
	*/
	public static String getJournalFileDirectoryPath(){
		String publisher = "IBM";
		String product = "SPSS";
		String majorVersion = VersionInfo.getMajorVersionString();
		// replaceFirst removes the first literal ".0" once. For example, "Abc 29.0" becomes
		// "Abc29.0", then "Abc29".
		String jnlFileSuffix = VersionInfo.getAppVersionString().replaceAll(" ", "").replaceFirst(publisher, "").replaceFirst(product, "").replaceFirst("\\.0", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// put the major version into its own directory level
		jnlFileSuffix = jnlFileSuffix.replace(majorVersion, "" + File.separator + majorVersion);
		String jnlDirectory = getDefaultDirectoryPath() + File.separator + publisher + File.separator + product + File.separator + jnlFileSuffix;
		boolean bFolderExists = false;
		File tempFile = new File(jnlDirectory);
		// mkdir handles the case where only the last level is missing. mkdirs is tried next to
		// create the missing parents as well.
		if( (tempFile.exists() && tempFile.canWrite()) || tempFile.mkdir() ) {
			bFolderExists = true;
		}
		else if( tempFile.mkdirs() ) {
			bFolderExists = true;
		}
		// null tells callers such as getJournalFilePathFromPreferences to fall back to the temp
		// directory.
		if( !bFolderExists ) {
			jnlDirectory = null;
		}
		return jnlDirectory;
	}
	
	/**
	 *  Returns all known extension directories  
	 * @return the extension directories
	 */
	public static Vector<String> getExtensionsPathes(){
		return getExtensionsPathes(true);
	}
	
	/**
	 *  Returns all known extension directories  
	 * @param showError : display error message when invalid EXTENSION directory is encountered.
	 * @return the extension directories
	 */
	public static Vector<String> getExtensionsPathes(boolean showError){
		Vector<String> list = new Vector<String>();
		// Order matters to callers: environment-variable directories come first, then the
		// all-users appdata directory, then the platform-specific order below.
		list.addAll(Arrays.asList(getEnvVarExtensionDirectory(showError)));
		// App data
		String appu = getAppdataExtensionsDirectoryForAllUsers();
		if (appu != null)
		list.add(appu);
		// On Windows the user appdata directory comes before the install extensions directory.
		// Elsewhere the install directory comes first, and only for on-premises installs.
		if(OSInfo.getOSType() == OSInfo.OSType.WIN)
		{
			list.add(getAppdataExtensionsDirectory());
			list.add(getExtensionsDirectory());
		}else{
			if(VersionInfo.IsApplicationOnPrem())
				list.add(getExtensionsDirectory());
			list.add(getAppdataExtensionsDirectory());
		}
		return list;
	}
	

	
    /**
     * Gets the extensions directory path.
     * @return the extensions directory path
     */
    public static String getExtensionsDirectory() {
		String strTempPath = VersionInfo.getStatisticsHome();
	
		if (OSInfo.getOSType() == OSInfo.OSType.LINUX)
		{
			strTempPath = System.getProperty("std_deployment.home");
			
			// to check return character of ending line
			if (!strTempPath.endsWith(File.separator)) {
				strTempPath = strTempPath + File.separator;
			}
		}
		else if (OSInfo.getOSType() == OSInfo.OSType.AIX || OSInfo.getOSType() == OSInfo.OSType.SOLARIS || OSInfo.getOSType() == OSInfo.OSType.HPUX)
		{
			strTempPath = System.getProperty("std_deployment.home");
	
			// to check return character of ending line
			if (!strTempPath.endsWith(File.separator))
			{
				strTempPath = strTempPath + File.separator;
			}
		}
		else if (OSInfo.getOSType() == OSInfo.OSType.MAC)
		{
			String deployHome = System.getProperty("mac_std_deployment.home");
			String homeDirectory = System.getProperty("user.home");
			// If mac_std_deployment.home is unset, the statistics home is kept. Otherwise
			// non-on-premises installs resolve the deployment path relative to the user's home.
			if(deployHome != null) {
				if (!deployHome.endsWith(File.separator))
				{
					deployHome = deployHome + File.separator;
				}
				if(!homeDirectory.endsWith(File.separator)){
					homeDirectory = homeDirectory + File.separator;
				}
				if(VersionInfo.IsApplicationOnPrem())
					strTempPath = deployHome;
				else
					strTempPath = homeDirectory + deployHome;
			}
		}
		
		// to check return character of ending line
		if (!strTempPath.endsWith(File.separator))
		{
			strTempPath = strTempPath + File.separator;
		}
		String extensionsPath = strTempPath + "extensions";
		
		// try to create the extensions directory if it doesn't already exist
		if(OSInfo.getOSType() == OSInfo.OSType.MAC){
			// Both the base and the extensions directories are created on Mac only. Other
			// platforms return the path whether or not it exists.
			File systemHome = new File(strTempPath);
			if(!systemHome.exists()){
				try {
					if(systemHome.mkdirs()){
						// Permissions are changed only for directories this call created.
						unixMakeFileWritable(systemHome);
					}
				} catch (Exception ex) {
					// just in case the system disallows creating new directories, we don't need to do anything.
					ex.printStackTrace();
				}
			}			
			File extdir = new File(extensionsPath);
			if(!extdir.exists()){
				try {
					if(extdir.mkdirs()){
						unixMakeFileWritable(extdir);
					}
				} catch (Exception ex) {
					// just in case the system disallows creating new directories, we don't need to do anything.
					ex.printStackTrace();
				}
			}			
		}
		
		return extensionsPath;
    }

	/**
	 * Equivalent of <tt>chmod 755 file</tt> on Unix commandline
	 * @param file File to make writable.
	 */
	private static void unixMakeFileWritable(File file) {
		try {
			String[] command = new String[] { "chmod", "755",
					file.getCanonicalPath() };
			// The chmod process is started but not waited on, so permissions may not have changed
			// yet when this method returns. Any failure is printed, never thrown.
			Runtime.getRuntime().exec(command);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
    
    /**
     * Returns the LIBRARY directory used for custom application controls
     */
    public static String getCustomDialogsDirectory() {
    	return SpecificationBuilder.getUIExtensionsFolderPath();
    }
	
	/**
	 * Returns the secondary extension directories.
	 */
	public static String[] getSecondaryExtensionDirectory()
	{	   	
		return SpecificationBuilder.getSecondaryExtensionFolders();
    }
	public static String[] getSecondaryExtensionDirectory(boolean showError)
	{	   	
		return SpecificationBuilder.getSecondaryExtensionFolders(showError);
    }
	
	
	/**
	 * Returns the extension directories set through environment variables.
	 */
	public static String[] getEnvVarExtensionDirectory()
	{	   	

		return SpecificationBuilder.getEnvVarExtensionFolders();
    }	
	
	public static String[] getEnvVarExtensionDirectory(boolean showError)
	{	   	
		return SpecificationBuilder.getEnvVarExtensionFolders(showError);
    }	
	
	
	/**
	 * Returns the LIBRARY or Library folder used for access to the appdata's extensions directory.
	 */
	public static String getAppdataExtensionsDirectory()
	{	   	

		return SpecificationBuilder.getAppdataExtensionsDirectory();
    }
	
	/**
	 * Returns the appdataextensions directory for all users.
	 */
	public static String getAppdataExtensionsDirectoryForAllUsers()
	{	   	

		return SpecificationBuilder.getAppDataExtensionsDirectoryForAllUser();
    }
	
	/**
	 * Returns the appdataextensions Library folder used for access to the appdata's extensions directory.
	 */
	public static String getAppdataCustomDialogDirectory()
	{	   	

		return SpecificationBuilder.getAppdataCustomDialogDirectory();
    }
	
	/**
	 * Returns the appdataextensions Library folder used for access to the appdata's Custom Dialog directory for all users.
	 */
	public static String getAppdataCustomDialogDirectoryForAllUsers()
	{	   	

		return SpecificationBuilder.getAppdataCustomDialogDirectoryForAllUsers();
    }
	
	/**
	 * Returns the local appdata path.
	 */
	public static String getLocalAppdataPath() {
		
		return SpecificationBuilder.getLocalAppdataPath();
    }
	
	public static void makeFilePathFullAccessable(String filePath){
		// The grant runs only on Windows 7 and Vista. The /t flag applies it recursively below
		// filePath.
		if(OSInfo.isWindows7() || OSInfo.isWindowsVista()){
			// grant everyone full control on the path, recursively
			String[] icaclsCommand = new String[] { "icacls", filePath, "/grant", "Everyone:F", "/t" };
			try {
				// The icacls process is not waited on. Launch failures are ignored silently.
				Runtime.getRuntime().exec(icaclsCommand);
			} 
			catch (IOException err) {
				
			}
		}
	}
	
	/**
	 * This enables testing whether all the directories exist and can be read from.
	 *
	 * @return true if all the directories are OK, false otherwise
	 */
	@Deprecated
	public static boolean testAllDirectoryPaths() {
		boolean bWasLastTestOK = true;
	
		// check the default directory
		String path = getDefaultDirectoryPath();
		File dir = new File(path);
		// Each check only records the failure and traces it, so every directory is tested and
		// reported before the result is returned.
		if (!dir.exists() || !dir.canRead()) {
			TraceSettings.trace1("Directory not found or cannot be read: " + path, //$NON-NLS-1$
					15);
			bWasLastTestOK = false;
		}
	
		// check the path set as the default dataset directory
		path = getDataFilesDirectoryPath();
		dir = new File(path);
		if (!dir.exists() || !dir.canRead()) {
			TraceSettings.trace1("Directory not found or cannot be read: " + path, //$NON-NLS-1$
					15);
			bWasLastTestOK = false;
		}
	
		// check the path set as the default other file directory
		path = getOtherFilesDirectoryPath();
		dir = new File(path);
		if (!dir.exists() || !dir.canRead()) {
			TraceSettings.trace1("Directory not found or cannot be read: " + path, //$NON-NLS-1$
					15);
			bWasLastTestOK = false;
		}
	
		// check the path where the samples directory should be
		path = getSamplesDirectoryPath();
		dir = new File(path);
		if (!dir.exists() || !dir.canRead()) {
			TraceSettings.trace1("Directory not found or cannot be read: " + path, //$NON-NLS-1$
					15);
			bWasLastTestOK = false;
		}
	
		// check the path where the chart template directory should be
		path = getChartTemplateDirectoryPath();
		dir = new File(path);
		if (!dir.exists() || !dir.canRead()) {
			TraceSettings.trace1("Directory not found or cannot be read: " + path, //$NON-NLS-1$
					15);
			bWasLastTestOK = false;
		}
	
		// check the path where the scripts directory should be
		path = getScriptsDirectoryPath();
		dir = new File(path);
		if (!dir.exists() || !dir.canRead()) {
			TraceSettings.trace1("Directory not found or cannot be read: " + path, //$NON-NLS-1$
					15);
			bWasLastTestOK = false;
		}
		return bWasLastTestOK;
	}
}
