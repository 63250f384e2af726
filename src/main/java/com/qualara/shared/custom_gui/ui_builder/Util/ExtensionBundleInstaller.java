package com.qualara.shared.custom_gui.ui_builder.Util;

import com.pasw.framework.common.PaswException;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.extension.SPEManifestHelper;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.SpecificationBuilder;
import com.qualara.uitools.ui_builder.SpecificationWriter;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.util.IniHandler;
import com.qualara.uitools.util.PASWFileUtil;

import java.awt.Cursor;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Installs an extension bundle (.spe archive). It checks versions and required plug-ins, then
 * creates a folder named after the bundle under the first usable extensions location. It copies
 * code, command, misc, license and .spe files into that folder, then installs dialogs, translation
 * catalogues, R packages and viz templates. With a null frame it runs headless and reports to
 * standard output.
 */
public class ExtensionBundleInstaller {

	/**
	 * Indicates that the Extension Bundle being loaded does not support the version of SPSS
	 * that is installed.
	 */
	static final String EXTENSION_BUNDLE_BAD_VERSION_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG";

	static final String EXTENSION_BUNDLE_BAD_VERSION_MSG_2 = "IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_2";

	static final String EXTENSION_BUNDLE_BAD_VERSION_MSG_3 = "IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_3";

	/**
	 * Indicates that the R plug-in needs to be installed before installing
	 * this Extension Bundle.
	 */
	static final String EXTENSION_BUNDLE_R_PLUGIN_MISSING_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_R_PLUGIN_MISSING_MSG";

	/**
	 * Indicates that the Extension Bundle being loaded is already present.
	 */
	static final String EXTENSION_BUNDLE_BUNDLE_ALREADY_INSTALLED_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_BUNDLE_ALREADY_INSTALLED_MSG";

	/**
	 * Message to indicate that the Extension Bundle has been installed successfully.
	 */
	static final String EXTENSION_BUNDLE_SUCCESS_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_SUCCESS_MSG";

	/**
	 * Error message to indicate that the Extension Bundle being loaded is
	 * unable to be installed since the disk is disk is full.
	 */
	static final String EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG";

	/**
	 * Message to indicate that plug-ins required by the Extension Bundle are missing.
	 */
	static final String EXTENSION_BUNDLE_MSG1_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_MSG1_TEXT";

	/**
	 * Error message to indicate that the R plug-in needs to be installed before
	 * installing the Extension Bundle.
	 */
	static final String EXTENSION_BUNDLE_MSG2_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_MSG2_TEXT";

	/**
	 * Error message to indicate that none of the folders for installing this
	 * Extension Bundle are writeable.
	 */
	static final String EXTENSION_BUNDLE_MSG3_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_MSG3_TEXT";

	/**
	 * Informational message that is shown to tell the user to specify a write-enabled
	 * installation location for this Extension Bundle.
	 *
	 */
	static final String EXTENSION_BUNDLE_MSG4_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_MSG4_TEXT";

	/**
	 * Message shown when R packages required by this Extension Bundle could not be installed.
	 */
	static final String EXTENSION_BUNDLE_MSG5_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_MSG5_TEXT";

	/**
	 * Informational message that is shown to tell the user to specify a write-enabled
	 * installation for the R plugins that could not be installed.
	 *
	 */
	static final String EXTENSION_BUNDLE_MSG6_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_MSG6_TEXT";

	static final String EXTENSION_BUNDLE_MSG7_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_MSG7_TEXT";

	/** Title for the dialog showing {@link #EXTENSION_BUNDLE_MSG1_MSG}.
	 */
	static final String EXTENSION_BUNDLE_TITLE1_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_TITLE1_TEXT";

	/** Title for the dialog showing {@link #EXTENSION_BUNDLE_MSG4_MSG}.
	 */
	static final String EXTENSION_BUNDLE_TITLE2_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_TITLE2_TEXT";

	/** Name for the R Programmability feature. */
	static final String EXTENSION_BUNDLE_R_PROGRAMMABILITY = "IDS_INSTALL_EXTENSION_BUNDLE_R_PROGRAMMABILITY";

	/** Name for the Python Programmability feature. */
	static final String EXTENSION_BUNDLE_PYTHON_PROGRAMMABILITY = "IDS_INSTALL_EXTENSION_BUNDLE_PYTHON_PROGRAMMABILITY";

	/** Used for building messages for the console. */
	static final String EXTENSION_BUNDLE_SUCCESSFULL_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL_MSG";

	/** Used for building messages for the console. */
	static final String EXTENSION_BUNDLE_SUCCESSFULL1_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL1_MSG";

	/** Used for building messages for the console. */
	static final String EXTENSION_BUNDLE_VERSION_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG";
	static final String EXTENSION_BUNDLE_VERSION_MSG_2 = "IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_2";
	static final String EXTENSION_BUNDLE_VERSION_MSG_3 = "IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_3";

	/** Used for building messages for the console. */
	static final String EXTENSION_BUNDLE_R_PLUGIN_REQUIRED_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_R_PLUGIN_REQUIRED_MSG";

	/** Used for building messages for the console. */
	static final String EXTENSION_BUNDLE_NO_PERMISSIONS_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG";

	/** Used for building messages for the console. */
	static final String EXTENSION_BUNDLE_EARLIER_VERSION_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_EARLIER_VERSION_MSG";

	/** Used for building messages for the console. */
	static final String EXTENSION_BUNDLE_ERR_READING_PACKAGE_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_ERR_READING_PACKAGE_MSG";

	/** Used for building messages for the console. */
	static final String EXTENSION_BUNDLE_ERR_OUT_OF_DISK_SPACE_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG";

	/** Used for building messages for the console. */
	static final String EXTENSION_BUNDLE_NOT_FOUND1_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND1_MSG";

	static final String EXTENSION_BUNDLE_NOT_FOUND2_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND2_MSG";

	static final String EXTENSION_BUNDLE_NOT_FOUND3_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND3_MSG";

	static final String EXTENSION_BUNDLE_NOT_FOUND4_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND4_MSG";

        /*Name of the Python jar*/
        static final String PYTHON_JAR_FILE_NAME = "pythoncfg.jar";

	/**
	 * Parent for dialogs. When null the installer runs headless and messages go to standard
	 * output.
	 */
	JFrame mFrame;

	private File mSpeFile;

	private File mSpeRepositoryFile;

	private File mRPath;

	private File mPythonPath;
        
	/**
	 * Per-bundle folder under the extensions location. It is deleted again if installing the
	 * dialogs fails.
	 */
	private File mNameDirectory;

	private String mBundleName;

	/**
	 * True only after an R executable was found on disk.
	 */
	private boolean bRInstalled = false;

	private boolean bPythonInstalled = false;

	/**
	 * When true, install the custom dialogs contained in the Extension Bundle.
	 */
	private boolean bInstallCustomDialogs = true;

	/** If true, allow downloading of R package from the web. */
	private boolean bDownloadRPackages = true;

	/** The Helper object use to access this object's contents. */
	private SPEManifestHelper mManifestHelper;

	/**
	 * Absolute paths of the command spec files written during this install. doInstall registers
	 * each one.
	 */
	private Set<String> mCommandFilesPath;

	private boolean bCommandFiles = false;

	/** Whether to use the versioned extension path (set when the bundle requires Python 3). */
	private boolean bUseExVerPath = false;

	static final String DW_TERMS_OF_USE_FOLDER = "dWTermsOfUse"; //$NON-NLS-1$

	static final String DW_TERMS_OF_USE_FILE = "dWTermsOfUse.html"; //$NON-NLS-1$

	static final String DW_TERMS_OF_USE_ENTRY =
			DW_TERMS_OF_USE_FOLDER + "/" + DW_TERMS_OF_USE_FILE; //$NON-NLS-1$

	/** Suffix of the viz template entries to install. */
	static final String TEMPLATE_SUFFIX = ".viztemplate"; //$NON-NLS-1$

	static final String LICENSE_FILE = "LICENSE";

	/**
	 * Menu locations of the installed dialogs, used in the success message. It stays empty when no
	 * dialog was installed.
	 */
	private String mInstalledDlgMenuString;

	private String mSuccessMsg;

	private String mErrorMsg;

	private boolean mShowMsgDlgs;

	/**
	 * Set when the bundle holds both a .spd and .cfe dialogs, of which only the .cfe ones are
	 * installed. Only the constructor clears it.
	 */
	private boolean mBothHaveSpdAndCfe;

	private String mInstalledExtensionFilesPath;
        
	private String mInstalledCDBFilesPath;
        

	/** Path prefix where a few preferences for this class are stored. */
	private final static String m_externalRPref =
			"/com/ibm/SPSS/externalr/"; //$NON-NLS-1$

	/**
	 * A convenience constructor that is equivalent to using the default values for
	 * the last three arguments to the primary constructor.
	 *
	 * @param frame
	 *            The parent JFrame for dialogs, or null when running without a UI.
	 *
	 */
	public ExtensionBundleInstaller(JFrame frame) {
		this(frame, true, true, true);
	}


	/** Constructor for the ExtensionBundleInstaller.
	 *
	 * @param frame			The parent JFrame for dialogs, or null when running without a UI.
	 * @param bInstallCustomDialogs	if true, install the custom dialogs contained in the Extension Bundle.
	 * @param downloadRPackages		if true, allow downloading of R package from the web.
	 * @param showMsgDlgs		if true, show dialogs with completion messages, such
	 * as 'Load Extension successful'.
	 */
	public ExtensionBundleInstaller(JFrame frame,
	/* When true, install the custom dialogs contained in the Extension Bundle. */
	boolean bInstallCustomDialogs,
	/* if true, allow downloading of R package from the web. */
	boolean downloadRPackages,
	/* If true, show dialogs with completion messages, such as 'Load Extension successful'. */
	boolean showMsgDlgs) {

		init();

		mFrame = frame;
		this.bInstallCustomDialogs = bInstallCustomDialogs;
		bDownloadRPackages = downloadRPackages;
		mShowMsgDlgs = showMsgDlgs;
		mBothHaveSpdAndCfe = false;
	}

	private void init() {
		mSpeFile = null;
		mSpeRepositoryFile = null;
		mRPath = null;
                mPythonPath = null;
		mNameDirectory = null;
		mBundleName = null;
		bRInstalled = false;
                bPythonInstalled =false;
		mCommandFilesPath = new HashSet<String>();
		bCommandFiles = false;
                mInstalledCDBFilesPath = "";
                mInstalledExtensionFilesPath = "";
	}

	/** Returns path of installed extension files. */
	public String getInstalledExtensionFilesPath(){
		return mInstalledExtensionFilesPath;
	}
        
        /** Returns path of installed cdb files. */
	public String getInstalledCDBFilesPath(){
		return mInstalledCDBFilesPath;
	}

	/** Sets the path for where installed extension files are.
	 *
	 * @param	path	The path to the installed extension files.
	 */
	private void setInstalledExtensionFilesPath(String path){
		mInstalledExtensionFilesPath = path;
	}

	/** Sets the path for where installed cdb files are.
	 *
	 * @param	path	The path to the installed cdb files.
	 */
	private void setInstalledCDBFilesPath(String path){
		mInstalledCDBFilesPath = path;
	}

	/**
	 * Returns a message string that describes that this Extension Bundle was installed
	 * successfully.
	 *
	 * @return The message as a String.
	 */
	public String getSuccessMsg() {
		return mSuccessMsg;
	}

	/** Returns a message string has an error message when there was a problem
	 * 		installing the Extension Bundle, otherwise null is returned.
	 * @return The message as a String.
	 */
	public String getErrorMsg() {
		return mErrorMsg;
	}

	/** Sets the 'Extension installed successfully' message.
	 *
	 * @param msg	The message to set.
	 */
	public void setSuccessMsg(String msg) {
		// Prepends a newline, so the stored message starts on its own line.
		mSuccessMsg = "\n" + msg;
	}

	/** Sets the error message for a reason that the Extension Bundle was not able to
	 * 		be installed successfully.
	 *
	 * @param msg	The message to set.
	 */
	public void setErrprMsg(String msg) {
		mErrorMsg = msg;
	}

	/**
	 * Install the specified Extension Bundle File from a File instance.
	 * Look at the returned boolean value to determine if the Extension Bundle was
	 * installed successfully or not.
	 *
	 * @param speFile
	 *            File object for the (.spe) Extension Bundle to be installed.
	 * @return true on successful installation, false otherwise
	 */
	public boolean doInstall(File speFile) {
		int returnInt = 0;
		// Clears the per-install state so one instance can install several bundles in turn. The
		// message fields and mBothHaveSpdAndCfe are not part of it.
		init();
		this.mSpeFile = speFile;
		boolean success = processSpeFile();

		if ( (BuilderUtil.getInstance().getAppType() == AppType.STATS) && success) {
			Object[] commandFiles = mCommandFilesPath.toArray();
			String method;

        	// Each command spec written by this install is registered through an EXTENSION
        	// command. The paths come from a HashSet, so the order of these commands is not
        	// defined.
        	for (int i=0; i < commandFiles.length; i++) {
        		method = "EXTENSION /SPECIFICATION "
		                + "COMMAND='" + (String)(commandFiles[i]) + "'.";
				BuilderUtil.getInstance().executeSyntax(method);
        	}
		}
		return success;
	}

	private boolean processSpeFile() {
		boolean result = false;
		mInstalledDlgMenuString ="";
		// Steps run in this order and stop at the first false. The version and plug-in checks run
		// before any folder is created, so a rejected bundle leaves the extension locations
		// untouched. Later steps rely on mManifestHelper, mBundleName and mNameDirectory, which
		// earlier steps set.
		if (readManifest()					&& checkForCorrectVersion()
											&& checkForRPackages()
											&& checkIfPlugInsAreRequired()
											&& createNameDirectoryUnderExtensionsDirectory()
											&& writeCodeFilesToDirectory()
											&& writeCommandFilesToDirectories()
											&& writeSpeFileToNameDirectory()
											&& writerLicenseFileToNameDirectory()
											&& writeMiscFilesToDirectory()) {

			// Only a failure while installing the dialogs removes the bundle folder created above.
			// The steps after it return false with the folder left in place.
			if (unzipSpdFileToDirectory() ) {
				if (unzipTranslationCataloguesDirectory()
													&& downloadRPackagesIfNeededFromInternet()
													&& installVizTemplate()) {
					String msg = MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_SUCCESSFULL_MSG), mBundleName);

						// Headless callers get the text printed before the dialog menu lines are
						// appended, so the console shows only the first part.
						if (mFrame == null) {
							System.out.println(msg);
						}

						if (mInstalledDlgMenuString.length() > 0) {
							String dlgTitle = mManifestHelper.getBundleName();
							String dlgSuccessMsg = MessageFormat.format(BuilderResUtil.getString("IDS_INSTALL_CUSTOM_DIALOG_FOR_EXTENSION_SUCCESSFULLY"), dlgTitle, mInstalledDlgMenuString);
							msg += "\n";
							msg += dlgSuccessMsg;
						}

						if (mFrame != null && mShowMsgDlgs) {
							JOptionPane.showConfirmDialog(mFrame, msg, BuilderUtil.getInstance().getAppNameString(), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE);
						}

						// Appended after the dialog is shown, so the note about the skipped .spd
						// reaches only getSuccessMsg.
						if (mBothHaveSpdAndCfe) {
							msg += "\n";
							msg += BuilderResUtil.getString("IDS_INSTALL_EXTENSION_BUNDLE_SPD_NOT_INSTALLED_MSG");
						}

					setSuccessMsg(msg);

					result = true;
				}
			} else {
				BuilderUtil.getInstance().deleteFolder(mNameDirectory);
			}
		}

		return result;
	}

	/* (non-Javadoc)
	 * Private method to write out the LICENSE file  to the Extension dirctory
	 */
	private boolean writerLicenseFileToNameDirectory() {
		boolean result =true;

		ZipInputStream in = null;
		FileOutputStream out = null;
		try {
			in = new ZipInputStream(new FileInputStream(mSpeFile));
			ZipEntry entry = in.getNextEntry();
			while (entry != null) {
				// Only a top-level entry named exactly "LICENSE" is copied; a bundle without one
				// still succeeds.
				if ( entry.getName().equals(LICENSE_FILE) ) {
					// Open the output file
					String licenseFile = mNameDirectory + File.separator + LICENSE_FILE;
					out = new FileOutputStream(licenseFile);

					byte[] buf = new byte[1024];
					int len;
					while ((len = in.read(buf)) > 0) {
						out.write(buf, 0, len);
					}
				}
				entry = in.getNextEntry();
			}
		} catch (Exception e) {
			result = false;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException es) {
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException es) {
				}
			}
		}

		return result;
	}

	/** Tests if an installed Extension Bundle has an older or equal version number than the
	 * Extension Bundle being installed.
	 *
	 * @param 	thisVersion  The version number of the installed Extension Bundle.
	 * @return  boolean True if the installed Extension Bundle is not newer than the one being
	 * 			installed, false if the installed Extension Bundle is a newer version.
	 */
	private boolean checkForInstalledExtensionVersion(String thisVersion) {

		int[] installed = new int[3];
		installed[0] =  installed[1] =  installed[2] = 00;

		// The first array holds the version of the bundle being installed, read from
		// mManifestHelper. The second holds thisVersion, read from the .spe already in the folder.
		// Missing parts count as 0.
		StringTokenizer thisST = new StringTokenizer(mManifestHelper.getVersion(), ".");
		int i = 0;
		while (thisST.hasMoreTokens()) {
			installed[i++] = Integer.parseInt( thisST.nextToken());
		}

		int[] spe = new int[3];
		spe[0] =  spe[1] =  spe[2] = 00;

		thisST = new StringTokenizer(thisVersion, ".");
		i = 0;
		while (thisST.hasMoreTokens()) {
			spe[i++] = Integer.parseInt( thisST.nextToken());
		}

		// The first differing part decides; all three equal gives true. Example: "1.2" against an
		// existing "1.1.5" compares 1.2.0 with 1.1.5 and returns true, so replacement goes ahead.
		for (i=0; i < 3; i++) {
			if (installed[i] == spe[i]) {
				continue;
			}
			return installed[i] > spe[i];
		}
		return true;
	}

	/** Check to see if the version range of the Extension Bundle in the spe accepts the
	 * 		version of the application.
	 *
	 * @return		true if the versions match, false otherwise.
	 */
	private boolean checkForCorrectVersion() {
		boolean match = false;

		int[] appVersion = new int[4];
		appVersion[0] =  appVersion[1] =  appVersion[2] = appVersion[3] = 0;
		int[] speVersion = new int[4];
		speVersion[0] =  speVersion[1] =  speVersion[2] = speVersion[3] = 0;

		match = true;
		StringTokenizer thisST = new StringTokenizer(BuilderUtil.getInstance().getAppVersionString(), ".");
		int i = 0;
		while (thisST.hasMoreTokens()) {
			appVersion[i++] = Integer.parseInt( thisST.nextToken());
		}

		thisST = new StringTokenizer(mManifestHelper.getProductVersion(), ".");
		i = 0;
		while (thisST.hasMoreTokens()) {
			speVersion[i++] = Integer.parseInt(thisST.nextToken());
		}

		// Missing parts of the minimum stay 0, so a product version of "22" means 22.0.0.0.
		match = checkMajorMinorPatchVersionsWithMinor(appVersion, speVersion);

		if (match) {
			int[] speMaxVersion = new int[4];
			speMaxVersion[0] = 00;
			speMaxVersion[1] = 9;
			speMaxVersion[2] = 9;
			speMaxVersion[3] = 9;

			String maxStatsVersion = mManifestHelper.getMaxStatsVersion();
			if (maxStatsVersion != null && maxStatsVersion.length() > 0) {
				thisST = new StringTokenizer(mManifestHelper.getMaxStatsVersion(), ".");
				i = 0;
				while (thisST.hasMoreTokens()) {
					speMaxVersion[i++] = Integer.parseInt( thisST.nextToken());
				}

				match = checkMajorMinorPatchVersionsWithMax(appVersion, speMaxVersion);
			}
		}

		// The wording depends on the app type, on whether a maximum is given, and on whether it
		// equals the minimum. Headless runs print the console variant instead of a dialog.
		if (!match) {

			if (mFrame != null) {
				// Tell the user that the application version is not supported by the Extension Bundle.

				String msg = "";
				if ( BuilderUtil.getInstance().getAppType() == AppType.MODELER ) {
					msg = MessageFormat.format(BuilderResUtil.getString("IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MODELER_MSG"),
							mManifestHelper.getProductVersion());
				} else {
					if (mManifestHelper.getMaxStatsVersion() != null && mManifestHelper.getMaxStatsVersion().length() > 0) {
						if (!mManifestHelper.getMaxStatsVersion().equals(mManifestHelper.getProductVersion())) {
							msg = MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_BAD_VERSION_MSG_2),
									mManifestHelper.getProductVersion(), mManifestHelper.getMaxStatsVersion());
						} else {
							msg = MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_BAD_VERSION_MSG_3),
									mManifestHelper.getProductVersion());
						}

					} else {
						msg = MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_BAD_VERSION_MSG),
								mManifestHelper.getProductVersion());
					}
				}

				JOptionPane.showConfirmDialog(mFrame, msg, BuilderUtil.getInstance().getAppNameString(),
						JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE);
			} else {
				if (mManifestHelper.getMaxStatsVersion() != null && mManifestHelper.getMaxStatsVersion().length() > 0) {
					if (!mManifestHelper.getMaxStatsVersion().equals(mManifestHelper.getProductVersion())) {
						System.out.println(MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_VERSION_MSG_2),
								mBundleName, mManifestHelper.getProductVersion(), mManifestHelper.getMaxStatsVersion()));
					} else {
						System.out.println(MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_VERSION_MSG_3),
								mBundleName, mManifestHelper.getProductVersion()));
					}
				} else {
					System.out.println(MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_VERSION_MSG),
							mBundleName, mManifestHelper.getProductVersion()));
				}
			}
		}

		if (match) {
			String PythonReqVersionString = mManifestHelper.getPythonVersion();
                        // Only the exact string "3" selects the versioned extension path; "3.8"
                        // does not. The flag is only assigned when the version check passes.
                        bUseExVerPath = (PythonReqVersionString != null) && (PythonReqVersionString.compareTo("3") == 0);
		}

		return match;
	}

	/**
	 * Compares apllication's version with the extension's min version.
	 * Assumes that the version contains four numbers in the format major.minor.patch.minorminor, e.g. "20.0.0.0"
	 *
	 * @return		true if the version matchs, false otherwise.
	 */
	private boolean checkMajorMinorPatchVersionsWithMinor(int[] appVersion, int[] minVersion) {
		boolean match = true;
		if (appVersion[0] < minVersion[0]) {
			match = false;
		} else if (appVersion[0] == minVersion[0]) {
			if (appVersion[1] < minVersion[1]) {
				match = false;
			} else if (appVersion[1] == minVersion[1]) {
				if (appVersion[2] < minVersion[2]) {
					match = false;
				} else if (appVersion[2] == minVersion[2]) {
					if (appVersion[3] < minVersion[3]) {
						match = false;
					}
				}
			}
		}
		return match;
	}

	/**
	 * Compares apllication's version with the extension's max version.
	 * Assumes that the version contains four numbers in the format major.minor.patch.minorminor, e.g. "20.0.0.0"
	 *
	 * @return		true if the version matchs, false otherwise.
	 */
	private boolean checkMajorMinorPatchVersionsWithMax(int[] appVersion, int[] maxVersion) {
		// Mirror of the minimum test: true when the app is at or below the maximum, equal versions
		// included.
		boolean match = true;
		if (appVersion[0] > maxVersion[0]) {
			match = false;
		} else if (appVersion[0] == maxVersion[0]) {
			if (appVersion[1] > maxVersion[1]) {
				match = false;
			} else if (appVersion[1] == maxVersion[1]) {
				if (appVersion[2] > maxVersion[2]) {
					match = false;
				} else if (appVersion[2] == maxVersion[2]) {
					if (appVersion[3] > maxVersion[3]) {
						match = false;
					}
				}
			}
		}
		return match;
	}

	private boolean checkForRPackages() {
		boolean result = true;
		// R is demanded only for AppType.STATS and only when the manifest lists R locations. A
		// missing R here stops the install, while checkIfPlugInsAreRequired lets the user go on.
		if ( (mManifestHelper.getRLocationSet().size() > 0) && (BuilderUtil.getInstance().getAppType() == AppType.STATS) ) {
			setRInstallerPath();

			if (!bRInstalled) {
				if (mFrame != null) {
					ExtensionBundleMessageDlg dlg= new ExtensionBundleMessageDlg(mFrame, BuilderUtil.getInstance().getAppNameString(), BuilderResUtil.getString(EXTENSION_BUNDLE_R_PLUGIN_MISSING_MSG), "", null, true, "idh_r_plugin_missing");
					dlg.setVisible(true);
				} else {
					System.out.println(MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_R_PLUGIN_REQUIRED_MSG), mBundleName));
				}
				result = false;
			}
		}

		return result;
	}

	/**
	 * Determine the full-path to the R executable from the R HOME setting in
	 * <code>spssdxcfg.ini</code>, or else from the external R preferences.
	 *
	 * Do not print any error messages.
	 */
	private void setRInstallerPath() {
		mRPath = null;

		String spssDir = "";
		String cfgFilename = "spssdxcfg.ini";
		IniHandler ifgH = getSpssReaderFromSpssHomeDir(cfgFilename);
		String section = "R";
		String key = "HOME";
		String profileString = getProfileValue(ifgH,section,key);
		// The ini R HOME value wins. The per-version user preference "r_path" is read only when
		// the ini file or key is absent or empty. Preference errors are printed and treated as not
		// found.
		if(profileString.isEmpty()) {
			String appMajorminVersion = BuilderUtil.getInstance().getAppMajorMinorVersionString();		// Get major.minor version (e.g. "21.0")
			String path = m_externalRPref+appMajorminVersion;		// Set preference path for app version
			try {
				if (Preferences.userRoot().nodeExists(path)) {
					Preferences spssPrefNode = Preferences.userRoot().node(path);
					profileString = spssPrefNode.get("r_path", profileString);
				}
			}catch ( BackingStoreException e ) {
				e.printStackTrace();
			}
		}
		spssDir = profileString;
		if(spssDir.equals("")) {		// Not found
			return;
		}
		File spssFile = new File(spssDir);
		try {
			String canonicalPath = spssFile.getCanonicalPath();
			if(!canonicalPath.equals("")) {
				// Turns the configured folder into its bin subfolder and appends the executable
				// name. "C:\R\R-4.1" becomes "C:\R\R-4.1\bin\R.exe" on Windows; "/usr/lib/R/bin"
				// becomes "/usr/lib/R/bin/R" elsewhere.
				if(!canonicalPath.endsWith(File.separator+"bin"+File.separator) && !canonicalPath.endsWith(File.separator+"bin")) {
					if(canonicalPath.endsWith(File.separator)) {
						canonicalPath += "bin"+File.separator;
					}else {
						canonicalPath += File.separator+"bin"+File.separator;
					}
				}
				if(!canonicalPath.endsWith(File.separator)) {
					canonicalPath += File.separator;
				}
				
				String exePath =  canonicalPath + "R";
				if (OSInfo.getOSType() == OSInfo.OSType.WIN) {
					exePath += ".exe";
				}
				mRPath = new File(exePath);

				// bRInstalled is set only if the executable exists, but mRPath is kept either way.
				if ( mRPath.exists() ) {
					bRInstalled = true;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return;
	}
        
	/**
	 * Determine the full-path to the Python Jar based on the System property
	 * <code>application.home</code>.
	 *
	 * Do not print any error messages.
	 */
	private void setPythonInstallerPath() {

		StringBuffer pythonPathStrBuf = new StringBuffer(System.getProperty("application.home"));
                pythonPathStrBuf.append(File.separator);

		pythonPathStrBuf.append(PYTHON_JAR_FILE_NAME);

		mPythonPath = new File(pythonPathStrBuf.toString());

		// The presence of this jar in application.home is taken to mean the Python plug-in is
		// installed.
		if ( mPythonPath.exists() ) {
			bPythonInstalled = true;
		}
	}
        
        
        
        /**
	 * Retrieves the spss ini reader for the given ini file in the application home directory.
	 * @param fileToRead
	 */
	public static IniHandler getSpssReaderFromSpssHomeDir(String fileToRead){
		IniHandler iniHandler = null;
		StringBuffer spssProfHomeIni = new StringBuffer(System.getProperty("application.home"));
		spssProfHomeIni.append(File.separatorChar).append(fileToRead);
		File testfile = new File(spssProfHomeIni.toString());
		// Returns null when the file is absent; getProfileValue accepts that null and yields "".
		if (testfile.exists()) {
			iniHandler = IniHandler.loadIniFile(spssProfHomeIni.toString(), true, "UTF-8");
		}
		return iniHandler;
	}

	/**
	 * Returns the first value, or empty string if not found.
	 */
	public static String getProfileValue(IniHandler iniHandler, String section, String key) {
		String nullString = "";
		if(iniHandler == null) {
			return nullString;
		}
		// When the key appears more than once, only its first value is used.
		LinkedList<String> iniFileLines = iniHandler.getPrivateProfileString(section, key);
		if(iniFileLines !=null && !iniFileLines.isEmpty()) {
			nullString = iniFileLines.getFirst();
		}
		return nullString;
	}
        

        /** This method tests if the SPE requires either R or Python plugins and if they
	 *	are installed.
	 *
	 * @return true if installation may continue, false otherwise.
	 *
	 */
	private boolean checkIfPlugInsAreRequired() {
		// AppType.MODELER installs skip the plug-in check entirely.
		if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
			return true;
		}

		boolean result = true;

		if ( mManifestHelper.isRPluginInstalled() || mManifestHelper.isPythonPluginInstalled()) {
			// R may already have been located by checkForRPackages, so the search is repeated only
			// when it was not found there.
			if ( mManifestHelper.isRPluginInstalled() && !bRInstalled ) {
				setRInstallerPath();
			}

			if ( mManifestHelper.isPythonPluginInstalled() ) {
				setPythonInstallerPath();
			}

			// Without a frame nothing is shown and result stays true, so headless installs
			// continue with a missing plug-in. In the UI the user decides through the dialog's
			// continue choice.
			if ( (mManifestHelper.isRPluginInstalled() && !bRInstalled) || (mManifestHelper.isPythonPluginInstalled() && !bPythonInstalled) ) {

				if (mFrame != null) {
					Vector<String> tempV = new Vector<String>();

					if ( mManifestHelper.isRPluginInstalled() && !bRInstalled ) {
						tempV.add(BuilderResUtil.getString(EXTENSION_BUNDLE_R_PROGRAMMABILITY));
					}
					if ( mManifestHelper.isPythonPluginInstalled() && !bPythonInstalled ) {
						tempV.add(BuilderResUtil.getString(EXTENSION_BUNDLE_PYTHON_PROGRAMMABILITY));
					}

					ExtensionBundleMessageDlg dlg = new ExtensionBundleMessageDlg(mFrame,
							BuilderResUtil.getString(EXTENSION_BUNDLE_TITLE1_MSG),
							BuilderResUtil.getString(EXTENSION_BUNDLE_MSG1_MSG),
							BuilderResUtil.getString(EXTENSION_BUNDLE_MSG2_MSG),
							tempV, false, "idh_missing_plugin");
					dlg.setVisible(true);

					if ( !dlg.wasContinuePressed() ) {
						result = false;
					}
				}
			}
		}

		return result;
	}

	private boolean createNameDirectoryUnderExtensionsDirectory() {
		boolean result = false;

		// Spaces in the bundle name become underscores in the folder name: "My Tool" gives
		// "My_Tool".
		File dir = createDirectoryUnderExtensionsDirectory(mBundleName.replaceAll(" ", "_"));
		if (dir != null) {
			mNameDirectory = dir;
			result = true;
		}

		return result;
	}

	private boolean unzipTranslationCataloguesDirectory() {
		boolean result = false;
		JarInputStream forGettingManifest = null;

		try {
			FileInputStream fileInput = new FileInputStream(mSpeFile);
			forGettingManifest = new JarInputStream(fileInput);

			// Extract the translation catalogues
			String rootDir = mManifestHelper.getTranslationCataloguesPath();
			// Reads the bundle from its first entry. Any failure is reported as lack of disk
			// space.
			result = unJarTranslationCataloguesToDirectory(forGettingManifest, mNameDirectory.getAbsolutePath());

			forGettingManifest.close();

			if (!result) {
				if (mFrame != null) {
					ExtensionBundleMessageDlg dlg= new ExtensionBundleMessageDlg(mFrame, BuilderUtil.getInstance().getAppNameString(), BuilderResUtil.getString(EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG), "", null, true, "idh_cust_not_writeable");
					dlg.setVisible(true);
				} else {
					System.out.println(MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_ERR_OUT_OF_DISK_SPACE_MSG), mBundleName));
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			try {
				if (forGettingManifest != null) {
					forGettingManifest.close();
				}
			} catch (IOException e1) {
			}
			e.printStackTrace();
		}

		return result;
	}


	/**
	 * Create the directory with the specified name under the 'Extensions' directory.
	 *
	 * @param name	The name for the Extension Bundle and the folder to create under the Extensions folder.
	 *
	 * @return 		File object that represents the directory.
	 */
	private File createDirectoryUnderExtensionsDirectory(String name) {

		boolean result = true;
		File dir = null;
		int checked = 0;

		ArrayList<String> paths =  BuilderUtil.getInstance().getExtensionBundlePath();
		Vector<String > extensionBundlePath = new Vector<String>();
		Iterator<String> a = paths.iterator();
		while (a.hasNext()) {
			String vPath = a.next().toString();
			extensionBundlePath.add(vPath);
		}

		a = extensionBundlePath.iterator();
		// Tries each extension location in order. An existing folder with the bundle name means
		// the bundle is present. It is either replaced or the install is abandoned, and the search
		// stops there. A plain file with that name skips the location. Otherwise the folder is
		// created, and a failed mkdir moves on to the next location.
		while (a.hasNext()) {
			String vPath = a.next().toString();
			if (vPath.endsWith(File.separator)) {
				vPath = vPath.concat(name);
			} else {
				vPath = vPath + File.separator + name;
			}
			dir = new File(vPath);
			if (dir.exists() && dir.isDirectory()) {
				checked = 1;
				String thisVersion = "";
				File[] children = dir.listFiles();
				int i = 0;
				File nextChild = null;
				SPEManifestHelper ebHelper = null;

				while (i < children.length) {
					nextChild = children[i];
					// The first .spe whose file name contains the folder name supplies the
					// installed version. An unreadable one is skipped.
					if (nextChild.getName().endsWith(".spe") && nextChild.getName().contains(name)) {
						try {
							ebHelper = new SPEManifestHelper(nextChild);
							thisVersion = ebHelper.getVersion();
							break;
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					i++;
				}

				// Only headless runs refuse to replace a newer installed version. With a frame the
				// user is asked instead, whatever the versions.
				if (mFrame == null && ebHelper != null) {
					if (!checkForInstalledExtensionVersion(thisVersion)) {
						// If the spe being processed is older than the Extension Bundle already in
						// the Extensions directory, the processing will error out.
						System.out.println(MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_EARLIER_VERSION_MSG),
								mBundleName, thisVersion, mManifestHelper.getVersion()));

						return null;
					}
				}

				// Stays 0, the Yes choice, when there is no frame, so headless runs replace the
				// existing folder once the version test passes.
				int choice = 0;

				if (mFrame != null) {
					Object[] options = {BuilderResUtil.getString("IDS_YES"),
							BuilderResUtil.getString("IDS_NO")};

						choice = JOptionPane.showOptionDialog(mFrame,
								BuilderResUtil.getString( EXTENSION_BUNDLE_BUNDLE_ALREADY_INSTALLED_MSG) ,
								BuilderUtil.getInstance().getAppNameString(),
								JOptionPane.YES_NO_OPTION,
								JOptionPane.WARNING_MESSAGE,
								null,     //do not use a custom Icon
								options,  //the titles of buttons
								options[0]); //default button title
				}

				// Replacement deletes the whole existing folder and recreates it empty. If that
				// fails, checked being non-zero selects the error text below.
				if ( choice == 0) {
					// Replace the existing folder with an empty one.
					long time = Calendar.getInstance().getTimeInMillis();
					String backup = vPath + "_" + Long.toString(time);
					File tempNameDirectory = new File(backup);
					result = BuilderUtil.getInstance().deleteFolder(dir);
					if (result) {
						result = dir.mkdir();
					}
					if (tempNameDirectory.exists()) {
						tempNameDirectory.delete();
					}
					break;
				}
				// Answering No ends the install with null and no further message.
				return null;
			} else if (dir.exists()) {
				continue;
			} else {
				result = dir.mkdir();
			}

			if (result) {
				if (dir.exists()) {
					break;
				}
			}
		}

		if (result) {
			// Records the extension location, which is the parent of the bundle folder, not the
			// bundle folder itself.
			setInstalledExtensionFilesPath(dir.getParentFile().getAbsolutePath());
		}

		if (!result) {
			if (mFrame != null) {
				// Show error dialog.
				if (checked != 0 && OSInfo.getOSType() == OSInfo.OSType.WIN) {
					ExtensionBundleMessageDlg dlg= new ExtensionBundleMessageDlg(mFrame, BuilderUtil.getInstance().getAppNameString(), MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_MSG7_MSG), dir.getAbsolutePath().toString()), null, null, true, "idh_ext_not_writeable");
					dlg.setVisible(true);
				} else {
					ExtensionBundleMessageDlg dlg= new ExtensionBundleMessageDlg(mFrame, BuilderUtil.getInstance().getAppNameString(), BuilderResUtil.getString(EXTENSION_BUNDLE_MSG3_MSG), BuilderResUtil.getString(EXTENSION_BUNDLE_MSG6_MSG), extensionBundlePath, true, "dfd_fd");
					dlg.setVisible(true);
				}

			} else {
				if (checked !=0 && OSInfo.getOSType() == OSInfo.OSType.WIN) {
					System.out.println(MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_MSG7_MSG), dir.getAbsolutePath().toString()));
				} else {
					System.out.println(MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_NO_PERMISSIONS_MSG), mBundleName));
				}
			}

			dir = null;
		}

		return dir;
	}

	private void deleteExtensionDir() {

	}

	/** Writes the code files from the Extension Bundle file into the Extensions/name folder.
	 *
	 * @return	boolean	true if successful, otherwise false.
	 */
	private boolean writeCodeFilesToDirectory() {

		return writeFilesToExtensionsDirectory(mManifestHelper.getCodeFilesSet());
	}

	/** Writes the command files from the Extension Bundle file into the Extensions/name/name folder.
	 *
	 * @return	boolean	true if successful, otherwise false.
	 */
	private boolean writeCommandFilesToDirectories() {

		// The flag is read inside writeFilesToFirstWritableDirectory. It is cleared afterwards so
		// later writes do not add code or misc files to mCommandFilesPath.
		bCommandFiles = true;
		boolean result = writeFilesToExtensionsDirectory(mManifestHelper.getCommandSpecsSet());
		bCommandFiles = false;

		return result;
	}

	/** Writes the miscellaneous files from the Extension Bundle file to the
	 * 		name folder under the Extensions folder.
	 *
	 * @return	boolean	true if successful, otherwise false.
	 */
	private boolean writeMiscFilesToDirectory() {

		return writeFilesToDirectory(mManifestHelper.getMiscFilesSet(), mNameDirectory);
	}

	/** Writes the spe file in the Extensions/name folder.
	 *
	 * @return	boolean	true if successful, otherwise false.
	 */
	private boolean writeSpeFileToNameDirectory() {

		boolean result = false;
		try {
			File speFile = PASWFileUtil.createTempFile(mSpeFile.getName(), BuilderUtil.getInstance().getExtName(), mNameDirectory);
			copyFile(mSpeFile, speFile);
			// The bundle is copied under a temporary name in the same folder and then renamed. A
			// file with the final name therefore appears only after the copy has finished. The
			// rename result decides success.
			result = speFile.renameTo(new File(mNameDirectory.getAbsolutePath() + File.separator + mSpeFile.getName()));
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

	/*
	 * Copies a file from 'src' to 'dst'.
	 */
	public static void copyFile(File src, File dst) throws IOException {
		FileChannel inChannel = new FileInputStream(src).getChannel();
		FileChannel outChannel = new FileOutputStream(dst).getChannel();
		try {
			inChannel.transferTo(0, inChannel.size(), outChannel);
		} finally {
			if (inChannel != null) {
				inChannel.close();
			}
			if (outChannel != null) {
				outChannel.close();
			}
		}
	}

	/**
	 * Write the Extension Bundle code files to a specific Extensions folder.
	 *
	 * @param files	The list of files to be written from the Extension Bundle to the Extensions folder.
	 *
	 * @return	boolean	true if successful, otherwise false.
	 */
	private boolean writeFilesToExtensionsDirectory(Set<String> files) {
		ArrayList<String> paths =  BuilderUtil.getInstance().getExtensionBundlePath();
		Vector<String > extensionBundlePath = new Vector<String>();
		Iterator<String> a = paths.iterator();
		while (a.hasNext()) {
			String vPath = a.next().toString();
			extensionBundlePath.add(vPath);
		}

		return writeFilesToFirstWritableDirectory(files, extensionBundlePath);
	}

	/**
	 * Same as the extensions variant, but with the given folder as the only candidate.
	 */
	private boolean writeFilesToDirectory(Set<String> files, File dir) {
		Vector<String> paths = new Vector<String>();
		paths.add(dir.getAbsolutePath());
		return writeFilesToFirstWritableDirectory(files, paths);
	}


	/** Writes the custom dialogs from the Extension Bundle file into the custom dialog folder
	 * 		under the SPSS data file location.
	 *
	 * @return	boolean	true if successful, otherwise false.
	 */
	private boolean unzipSpdFileToDirectory() {
		boolean result = true;

		/* Install the .cfe dialogs if there are any, otherwise the .spd dialog. */
		if (bInstallCustomDialogs && !mManifestHelper.getDialogSpecsSet().isEmpty()) {
			String tempDirPath = BuilderUtil.getInstance().getTempDir().getAbsolutePath();

			Iterator<String> a = mManifestHelper.getDialogSpecsSet().iterator();
			File spdFile = null;
			Vector<File> cfeFiles = new Vector<File>();

			while (a.hasNext()) {
				String fName = a.next().toString();

				if (fName.endsWith(".spd")) {
					spdFile = new File(tempDirPath + File.separator + fName);
				} else if(fName.endsWith(".cfe")) {
					cfeFiles.add(new File(tempDirPath + File.separator + fName));
				}
			}

			if (spdFile != null && cfeFiles.size() > 0) {
				mBothHaveSpdAndCfe = true;
			}

			result = writeSpdFileToDirectory(tempDirPath);

			if (result) {
				try {
					if (cfeFiles.size() > 0) {
						result = unZipCFEfile(cfeFiles);
					} else if (spdFile != null) {
						result = unZipSpdFile(spdFile);
					}
				} catch (Exception e) {
					result = false;
				}
			}

			// The temp .spd copy is removed at once, while the .cfe copies are deleted only when
			// the JVM exits.
			if (spdFile != null && spdFile.exists()) {
				spdFile.delete();
			}

			for (File f : cfeFiles) {
				//deleting files on jvm termination
				f.deleteOnExit();
			}
		}

		return result;
	}

	private boolean unZipCFEfile(Vector<File> cfeList){
		boolean result = true;
		if (cfeList.size() == 0) {
			return result;
		}
		ArrayList<String> pathList = new ArrayList<String>();
		// The target folder depends on the application type. For any other type the list stays
		// empty and nothing is deployed.
		if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
			pathList.add(BuilderUtil.getInstance().getExtensionPath().getAbsolutePath());
		}
		if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
			pathList.add(SpecificationBuilder.getAppDataCustomCFEFolderPath(bUseExVerPath));
		}

		if (pathList.size() > 0) {
			Iterator<String> a = pathList.iterator();

			while (a.hasNext()) {
				String path = a.next();
				File dir = new File(path);
				if (dir.exists() && dir.isDirectory() && PASWFileUtil.isWritable(dir)) {
					try {

						if (cfeList.size() == 1) {
							CustomDlgInstaller cfeInstaller = new CustomDlgInstaller(null, cfeList.get(0), true);
							try {
								// An extension with the same id is unloaded before redeploying. A
								// failure is expected when none is loaded.
								BuilderUtil.getInstance().unloadExtension(BuilderFrame.getExtensionId(cfeList.get(0)));
							} catch (PaswException ex) {
								// Ignore any exception - it may fail if the extension is not there and that is OK.
							}
							DialogDefinition dlgDef = CustomDlgInstaller.readPackageFile(cfeList.get(0), false);
							if (dlgDef != null) {
								if( (BuilderUtil.getInstance().getAppType() == AppType.STATS) &&
									!cfeInstaller.validateSyntaxAndMenuLocation(mFrame, dlgDef, true) ) {
									return false;
								}
								if (CustomDlgInstaller.deployCFSpecification(false, mFrame, dlgDef, true, bUseExVerPath, this.mBundleName) ) {

									if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
										// A single dialog replaces the menu text; the branch for
										// several files appends one line per dialog. Menu
										// separators "/" are shown as ">": "Analyze/Tools" becomes
										// "Analyze>Tools".
										mInstalledDlgMenuString = dlgDef.getCommandLocation().getUserCommandString(cfeInstaller).replaceAll("/", ">");
									}else{
										mInstalledDlgMenuString += BuilderResUtil.getString( "IDS_NODE_PALETTE_"+dlgDef.getNodePalette().name() ) + " " + BuilderResUtil.getString("IDS_NODE_PALETTE") + ">" + dlgDef.getDialogTitle();
									}
									setInstalledCDBFilesPath(BuilderUtil.getInstance().getExtensionPath().getAbsolutePath());
								}
							}else {
								return result;
							}
						} else {
							// With several .cfe files, all are read and validated before any is
							// deployed, so one invalid dialog stops the install with none of them
							// deployed. Files that cannot be read are skipped.
							Vector<DialogDefinition> defList = new Vector<DialogDefinition>();
							boolean isValid = true;
							CustomDlgInstaller cfeInstaller  = null;
							for(int k = 0; k < cfeList.size() && isValid; k++) {
								File cfeFile = cfeList.get(k);
								try {
									BuilderUtil.getInstance().unloadExtension(BuilderFrame.getExtensionId(cfeFile));
								} catch (PaswException ex) {
									// Ignore any exception - it may fail if the extension is not there and that is OK.
								}
								cfeInstaller = new CustomDlgInstaller(null, cfeFile, true);
								DialogDefinition dlgDef = CustomDlgInstaller.readPackageFile(cfeFile, false);
								if (dlgDef != null) {
									if((BuilderUtil.getInstance().getAppType() == AppType.STATS)
											&& !cfeInstaller.validateSyntaxAndMenuLocation(mFrame, dlgDef, true)) {

										return false;
									}
									defList.add(dlgDef);
								}
							}
							if(isValid) {
								for (DialogDefinition dlgDef : defList) {
									CustomDlgInstaller.deployCFSpecification(false, mFrame, dlgDef, true, bUseExVerPath, this.mBundleName);
									if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
										mInstalledDlgMenuString += dlgDef.getCommandLocation().getUserCommandString(cfeInstaller).replaceAll("/", ">") + "\n";
									}else{
										mInstalledDlgMenuString += BuilderResUtil.getString( "IDS_NODE_PALETTE_"+dlgDef.getNodePalette().name() ) + " " + BuilderResUtil.getString("IDS_NODE_PALETTE") + ">" + dlgDef.getDialogTitle() +"\n";
									}
									setInstalledCDBFilesPath(BuilderUtil.getInstance().getExtensionPath().getAbsolutePath());
								}
							}else {
								return result;
							}
						}
					} catch (Exception e) {
						return false;
					}
					// Only the first existing, writable folder in pathList is used.
					break;
				}
			}
		}

		return result;
	}

	private boolean unZipSpdFile(File spdFile) throws Exception{
		boolean result = false;
		Vector<String> paths = new Vector<String>();

		String[] extensionFolders = BuilderUtil.getInstance().getSecondaryExtensionFolders();
		if (extensionFolders != null && extensionFolders.length > 0) {
			paths.addAll(Arrays.asList(extensionFolders));
		}

		String tempDir;

		// Candidate folders are tried in this order, and the first existing, writable one receives
		// the dialog. Secondary extension folders come first. On Windows the all-users folder
		// comes before the per-user one.
		boolean win = false;
		if ((System.getProperty("os.name", "Windows")).toLowerCase().startsWith("win")) {
			win = true;
		}

		if (win) {
			tempDir = BuilderUtil.getInstance().getAppdataCustomDialogDirectoryForAllUsers();
			if (tempDir != null && !tempDir.isEmpty()) {
				paths.add(tempDir);
			}

			tempDir = BuilderUtil.getInstance().getAppdataCustomDialogDirectory();
			if (tempDir != null && !tempDir.isEmpty()) {
				paths.add(tempDir);
			}

			tempDir = BuilderUtil.getInstance().getUIExtensionsFolderPath();
			if (tempDir != null && !tempDir.isEmpty()) {
				paths.add(tempDir);
			}
		} else {
			tempDir = BuilderUtil.getInstance().getUIExtensionsFolderPath();
			if (tempDir != null && !tempDir.isEmpty()) {
				paths.add(tempDir);
			}

			tempDir = BuilderUtil.getInstance().getAppdataCustomDialogDirectory();
			if (tempDir != null && !tempDir.isEmpty()) {
				paths.add(tempDir);
			}
		}

		if (paths.size() > 0)
		{
			Iterator<String> a = paths.iterator();

			while (a.hasNext()) {
				String path = a.next();
				File dir = new File(path);
				if (dir.exists() && dir.isDirectory() && PASWFileUtil.isWritable(dir)) {

					CustomDlgInstaller dlgInstaller = new CustomDlgInstaller(null, spdFile, true);

					DialogDefinition dlgDef = CustomDlgInstaller.readPackageFile(spdFile, true);
					// A failed validation returns false without the folder message below. That
					// message is shown only when no candidate folder qualifies.
					if (!dlgInstaller.validateSyntaxAndMenuLocation(mFrame, dlgDef, false)) {
						return result;
					}

					if ( dlgInstaller.deploySpecification(false, mFrame, dlgDef, mFrame != null, bUseExVerPath) ) {

						mInstalledDlgMenuString = dlgDef.getCommandLocation().getUserCommandString(dlgInstaller).replaceAll("/", ">");
						result = true;
					}
					// Set even when deployment returned false.
					setInstalledCDBFilesPath(SpecificationWriter.getDeploymentFolder(bUseExVerPath));
					return result;
				}
			}
		}

		if (!result) {
			if (mFrame != null) {
				// Show error dialog.
				ExtensionBundleMessageDlg dlg= new ExtensionBundleMessageDlg(mFrame, BuilderResUtil.getString(EXTENSION_BUNDLE_TITLE2_MSG), BuilderResUtil.getString(EXTENSION_BUNDLE_MSG4_MSG), "", paths, true, "idh_cust_not_writeable");
				dlg.setVisible(true);

			} else {
				System.out.println(MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_NO_PERMISSIONS_MSG), mBundleName));
			}
		}

		return result;
	}

	/**
	 * Write the Extension Bundle dialog files to a specific custom dialog folder.
	 *
	 * @param aString	The folder to write the dialog files of the Extension Bundle to.
	 *
	 * @return	boolean	true if successful, otherwise false.
	 */
	private boolean writeSpdFileToDirectory(String aString) {
		Vector<String > extensionBundlePath = new Vector<String>();
		extensionBundlePath.add(aString);

		boolean result = writeFilesToFirstWritableDirectory(mManifestHelper.getDialogSpecsSet(), extensionBundlePath);

		if (!result) {
			if (mFrame != null) {
				// Show error dialog.
				ExtensionBundleMessageDlg dlg= new ExtensionBundleMessageDlg(mFrame, BuilderResUtil.getString(EXTENSION_BUNDLE_TITLE2_MSG), BuilderResUtil.getString(EXTENSION_BUNDLE_MSG4_MSG), "", extensionBundlePath, true, "idh_cust_not_writeable");
				dlg.setVisible(true);

			} else {
				System.out.println(MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_NO_PERMISSIONS_MSG), mBundleName));
			}
		}

		return result;
	}

	/**
	 * Write the Extension Bundle files to a specific folder.
	 *
	 * @param files	The list of files to be written from the Extension Bundle to the Extensions folder.
	 *
	 * @return	boolean	true if successful, otherwise false.
	 */
	private boolean writeFilesToFirstWritableDirectory(Set<String> files, Vector<String> paths) {

		boolean result = true;
		boolean exists = false;
		Iterator<String> a = paths.iterator();

		// Only the first existing, writable folder in paths is used. The break after the inner
		// loop ends the search even when a file fails. The iterator variable is reused for the
		// file names. When no folder qualifies the result is false; an empty file set with a
		// writable folder gives true.
		while (result && a.hasNext()) {
			String path = a.next();
			File dir = new File(path);
			if (dir.exists() && dir.isDirectory() && PASWFileUtil.isWritable(dir)) {
				exists = true;
				a = files.iterator();
				while (a.hasNext()) {
					String fName = a.next().toString();
					// Each file reopens the bundle and scans it from the start, so n files cost n
					// passes over the archive.
					File toFile = readAndWriteBundleFile(mSpeFile, dir, fName);
					if (toFile == null) {
						result = false;
						break;
					}

					String toPath = toFile.getAbsolutePath();

					// True only while writeCommandFilesToDirectories runs, so only command spec
					// paths are collected for doInstall.
					if(bCommandFiles) {
						mCommandFilesPath.add(toPath);
					}
				}
				break;
			}
		}

		if (!exists) {
			result = false;
		}

		return result;
	}
	/* (non-Javadoc)
	 * Private method to extract a file from a spe given the name of the file and write into the specified folder.
	 */
	private File readAndWriteBundleFile(File aSpeFile, File folder, String aFileName) {
		// Any exception, including an entry name that leaves folder, yields null and a printed
		// stack trace. A bundle without the named entry also yields null.
		File newFile = null;
		try {
			FileInputStream fileInput = new FileInputStream(aSpeFile);
			JarInputStream jar = new JarInputStream(fileInput);


			newFile = readAndWriteFromJar(jar, folder, aFileName );
			jar.close();

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return newFile;
	}

	/* (non-Javadoc)
	 * Private method to extract a file from the jar given the name of the file and write into the specified folder.
	 */
	private File readAndWriteFromJar(JarInputStream aJarInput, File folder, String aFileName) throws IOException {
		File nextJarFile = null;
		JarEntry nextJarEntry = aJarInput.getNextJarEntry();

		// Scans forward to the first entry with exactly the given name. Names are compared as
		// stored in the jar, with "/" separators.
		while (nextJarEntry != null) {

			String filePath = nextJarEntry.getName();

			if (!filePath.equals(aFileName)) {
				aJarInput.closeEntry();
				nextJarEntry = aJarInput.getNextJarEntry();
				continue;
			}

			// Entry names come from the bundle and may contain ".." parts. The resolved target
			// must stay inside folder, or an IOException is thrown. readAndWriteBundleFile catches
			// it and returns null, which fails the whole write.
			if (!isWithinDirectory(folder, new File(folder.getPath() + File.separator + filePath))) {
				throw new IOException("Invalid entry name: " + filePath); //$NON-NLS-1$
			}

			ByteBuffer byteBuffer = readEntry(aJarInput);

			FileOutputStream fout = new FileOutputStream(folder.getPath() + File.separator +filePath);
			fout.write(byteBuffer.array());
			fout.close();

			aJarInput.closeEntry();
			nextJarFile = new File(folder.getPath() + File.separator +filePath);
			return nextJarFile;
		}
		return nextJarFile;
	}

	/* (non-Javadoc)
	 *  Private method to extract the Translation Catalogues files from a Jar.
	 */
	private boolean unJarTranslationCataloguesToDirectory(JarInputStream forGettingManifest, String rootDir) throws IOException {
		boolean result = true;
		String fPath;

		JarEntry nextJarEntry = forGettingManifest.getNextJarEntry();
		boolean foundCatalogueEntry = false;
		// Relies on directory entries coming before their contents. Nothing is extracted until the
		// directory entry equal to getTranslationCataloguesPath is seen. From then on every later
		// entry, directory or file, is written under rootDir. A bundle without that entry extracts
		// nothing and still returns true.
		while (nextJarEntry != null) {
			if (nextJarEntry.isDirectory()) {
				fPath = nextJarEntry.getName();
				// Jar directory names end in "/", which is dropped so the name can be compared
				// with the catalogue path: "lang/" becomes "lang".
				fPath = fPath.substring(0, fPath.length()-1);

				fPath = getOSTypeSlashifiedPath(fPath);

				if (foundCatalogueEntry) {
					// Create the directory path.
					result = makeDirectoryFromFullAndRelativePaths(rootDir, fPath);
					if (!result) {
						break;
					}
				} else {
					if (!fPath.equals("META-INF")) {
						String catalogPath = mManifestHelper.getTranslationCataloguesPath();
						if ( catalogPath != null && catalogPath.equals(fPath) ) {
							foundCatalogueEntry = true;
							// Create the directory path.
							result = makeDirectoryFromFullAndRelativePaths(rootDir, fPath);
							if (!result) {
								break;
							}
						}
					}
				}
			} else if (foundCatalogueEntry) {
				fPath = nextJarEntry.getName();
				fPath = getOSTypeSlashifiedPath(fPath);

				String fullName = rootDir + File.separator + fPath;
				if (!isWithinDirectory(new File(rootDir), new File(fullName))) {
					result = false;
					break;
				}
				ByteBuffer byteBuffer = readEntry(forGettingManifest);
				FileOutputStream fout = new FileOutputStream(fullName);
				try {
					fout.write(byteBuffer.array());
				} catch (IOException e) {
					fout.close();
					result = false;
					break;
				}
				fout.close();
			}
			forGettingManifest.closeEntry();
			nextJarEntry = forGettingManifest.getNextJarEntry();
		}
		forGettingManifest.close();
		return result;
	}

	/* (non-Javadoc)
	 * Creates the directory whose path is composed from the two paths.
	 *
	 * @return	boolean	true if the directory was created.
	 */
	private boolean makeDirectoryFromFullAndRelativePaths(String rootDir, String fPath) {
		String fullPath = rootDir + File.separator + fPath;
		File dir = new File(fullPath);
		if (!isWithinDirectory(new File(rootDir), dir)) {
			return false;
		}

		// mkdir creates one level only, so a nested catalogue directory can be made only after its
		// parent entry has been handled.
		return dir.mkdir();
	}

	/* (non-Javadoc)
	 * Returns true if the file resolves to a location inside the given directory.
	 */
	private static boolean isWithinDirectory(File dir, File file) {
		// Compares canonical paths, so ".." segments and symbolic links are resolved before the
		// prefix test. An IOException while resolving counts as outside.
		try {
			String base = dir.getCanonicalPath();
			// The trailing separator stops a sibling with a longer name from passing the prefix
			// test: base "/x/ext" must not accept "/x/extra/a".
			if (!base.endsWith(File.separator)) {
				base += File.separator;
			}
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/** Method to download the R packages listed in the spe manifest
	 *  	and install them. See getBatchRString and getpkgs.R.
	 *
	 * @return	boolean	Indicates the status of downloading the R Packages from the spe manifest.
	 */
	boolean downloadRPackagesIfNeededFromInternet() {
		boolean result = true;

		// Runs only when an R executable was found and downloads are allowed; otherwise true is
		// returned without starting R.
		if ( bRInstalled && bDownloadRPackages) {

			// Create the temporary batch files that access the R program.
			File tempBatchFile = null;
			File tempRLogFile = null;

			try {
				tempBatchFile = createTempBatchFile(getBatchRString());
				tempRLogFile = createTempRLogFile();

				Vector<String > rCommandLineList = new Vector<String>();
				// Becomes true only on a zero exit code. An exception while starting or waiting
				// for R leaves it false.
				result = false;
				makeRCommandLineList(tempBatchFile, tempRLogFile, rCommandLineList);

				if (mFrame != null) {
					mFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				}

				try {
					ProcessBuilder pb = new ProcessBuilder(rCommandLineList);
					Process process = pb.start();
					int exitValue = process.waitFor();
					if (exitValue == 0) {
						result = true;
					} else {
						// A non-zero exit reads the R log so its lines can be listed in the
						// failure message.
						Vector<String > tempV = new Vector<String>();
						readTempRLogFile(tempRLogFile, tempV);
						showErrMsgForRPackagesThatDidNotInstall(tempV);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (mFrame != null) {
					mFrame.setCursor(null);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			if (tempBatchFile != null) {
				tempBatchFile.delete();
			}
			if (tempRLogFile != null) {
				tempRLogFile.delete();
			}
		}
		return result;
	}

	/** Extracts the viztemplate files from the extemsion bundle and moves them where the UI expects to find them
	 *  for use in the 'Select Visualization Type' Dialog.
	 *
	 * @return	boolean	Indicates the status of installing the viztemplate files to their location.
	 */
	private boolean installVizTemplate() {
		boolean result = true;

		ZipInputStream in = null;
		FileOutputStream out = null;
		try {
			in = new ZipInputStream(new FileInputStream(mSpeFile));
			ZipEntry entry = in.getNextEntry();
			while (entry != null) {
				String entryName = entry.getName();
				// Entries ending in .viztemplate go under the templates subfolder of
				// getVizTemplateDir, keeping any folder part of the entry name. Neither that
				// folder nor its subfolders are created here. If one is missing, opening the file
				// throws and the method returns false. Entries that resolve outside templates are
				// skipped without notice.
				if ( entryName.endsWith(TEMPLATE_SUFFIX) ) {
					// Open the output file
					String rootTemplatePath = getVizTemplateDir().getAbsolutePath();
					String filename = rootTemplatePath + File.separator + "templates" + File.separator + entryName;
					File templatesDir = new File(rootTemplatePath + File.separator + "templates");
					if (isWithinDirectory(templatesDir, new File(filename))) {
						out = new FileOutputStream(filename);

						byte[] buf = new byte[1024];
						int len;
						while ((len = in.read(buf)) > 0) {
							out.write(buf, 0, len);
						}
					}
				}
				entry = in.getNextEntry();
			}
		} catch (Exception e) {
			result = false;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException es) {
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException es) {
				}
			}
		}
		
		return result;
	}

	/**
	 * Called to report an error when R packages cannot be read or written to,
	 * and R packages will not be installed.
	 *
	 * @param packageFailedList The list of packages listed in the .log file.
	 */
	private void showErrMsgForRPackagesThatDidNotInstall(Vector<String> packageFailedList) {
		// Headless runs with downloads disabled use the first wording; other headless runs use the
		// second. With a frame, a dialog lists the log lines.
		if (mFrame == null && !bDownloadRPackages) {
			String msg = MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_NOT_FOUND1_MSG), mBundleName);
			msg = msg + packageFailedList.toString();
			msg = msg + BuilderResUtil.getString(EXTENSION_BUNDLE_NOT_FOUND2_MSG);
			System.out.println(msg);
		} else {
			if (mFrame != null) {
				ExtensionBundleMessageDlg dlg = new ExtensionBundleMessageDlg(mFrame, BuilderUtil.getInstance().getAppNameString(),
						BuilderResUtil.getString(EXTENSION_BUNDLE_MSG5_MSG),
						BuilderResUtil.getString(EXTENSION_BUNDLE_MSG6_MSG),
						packageFailedList, true, "idh_r_install_fail");
				dlg.setVisible(true);
			} else {
				String msg = MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_NOT_FOUND3_MSG), mBundleName);
				msg = msg + packageFailedList.toString();
				msg = msg + BuilderResUtil.getString(EXTENSION_BUNDLE_NOT_FOUND4_MSG);
				System.out.println(msg);
			}
		}
	}

	/**
	 * Builds the command line used to run the R batch file.
	 *
	 * @param batchFile		The File object for the temporary batch file.
	 * @param tempRLogFile	The File object for the temporary file where
	 * 						messages from the R program will be written.
	 * @param command		The list that receives the command line arguments.
	 */
	private void makeRCommandLineList(File batchFile, File tempRLogFile, Vector<String> command) {
		final String theArgs = "--args";		//$NON-NLS-1$
		final String theVanilla = "--vanilla";		//$NON-NLS-1$
		final String theSlave = "--slave";		//$NON-NLS-1$

		// All options, the R location entries and the quoted log path form one argument, which the
		// process receives unsplit. For entries {"a","b"} this is "--vanilla --slave --args a b
		// 'LOG'", where LOG is the log file's absolute path.
		StringBuilder sb = new StringBuilder();
		sb.append(theVanilla).append(" ").append(theSlave).append(" ").append(theArgs);

		Set<String> rLocations = mManifestHelper.getRLocationSet();
		Iterator<String> a = rLocations.iterator();
		while ( a.hasNext() ) {
			sb.append(' ').append( a.next() );
		}
		sb.append(' ').append("'");
		sb.append( tempRLogFile.getAbsolutePath() );
		sb.append("'");

		// Resulting command: R path, "CMD", "BATCH", the options string, then the batch file.
		command.add(mRPath.getAbsolutePath());
		command.add("CMD");
		command.add("BATCH");
		command.add( sb.toString() );
		command.add( batchFile.getAbsolutePath() );
	}

	/**
	 * Returns the content for a batch file to install or check if R packages
	 * are installed.
	 */
	private String getBatchRString() {
		StringBuffer sb = new StringBuffer();
		boolean bUsingGenericCheckPkgs = false;

		final String thePathPref = "lib_path";		//$NON-NLS-1$
		final String theScriptFilename = "getpkgs.R";	//$NON-NLS-1$
		final String theCheckScriptFilename = "checkpkgs.R";	//$NON-NLS-1$
		final String theVersionPath = BuilderUtil.getInstance().getAppMajorMinorVersionString();		// Get major.minor version (e.g. "21.0")
		final String theExternalRPref = m_externalRPref+theVersionPath;	// Set preference path for app version
		String theLibPath = "";		//$NON-NLS-1$

		try {
			if (Preferences.userRoot().nodeExists(theExternalRPref)) {
				Preferences ff = Preferences.userRoot().node(theExternalRPref);
				theLibPath = ff.get(thePathPref, theLibPath);
			}
		}catch ( BackingStoreException e ) {
			e.printStackTrace();
		}

		// Without a lib_path preference, the scripts are taken from application.home instead.
		if ( theLibPath.isEmpty() ) {
			bUsingGenericCheckPkgs = true;
		}

		if ( !theLibPath.endsWith(File.separator) ) {
			theLibPath += File.separator;
		}

		File rFile = null; 

		// Create batch string contents
		if ( mFrame == null && !bDownloadRPackages) {
			// Command-line mode and not downloading, should do CheckPkgs.R operation only
			if(bUsingGenericCheckPkgs) {
				rFile = new File(System.getProperty("application.home") + File.separator + theCheckScriptFilename);
			}else{
				rFile = new File(theLibPath + theCheckScriptFilename);
			}
		} else {
			// Command-line or UI mode and allowed to download, so use GetPkgs.R
			if(bUsingGenericCheckPkgs) {
				rFile = new File(System.getProperty("application.home") + File.separator + theScriptFilename);
			}else{
				rFile = new File(theLibPath + theScriptFilename);
			}
		}

		// A missing script only prints a stack trace, so the batch file is written empty.
		try {
			FileReader openinFile =  new FileReader(rFile);

			BufferedReader input =  new BufferedReader(openinFile);
			String inputString = null;

			while ((inputString = input.readLine()) != null) {
				sb.append(inputString);
				sb.append('\n');
			}
			input.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return sb.toString();
	}

	/**
	 * Creates the temporary batch file to be used with the R batch file.
	 *
	 * @param bc String representing the batch file.
	 *
	 * @return File object representing the temporary batch file.
	 *
	 * @throws IOException Thrown by lower level error.
	 */
	private File createTempBatchFile(String bc) throws IOException{
		String theTempDir = BuilderUtil.getInstance().getTempDir().getAbsolutePath();

		// Create the temporary batch file.
		File tempBatchFile = PASWFileUtil.createTempFile("spss", ".R",
				new File(theTempDir));

		// Make sure the file gets deleted on normal JVM terminations.
		tempBatchFile.deleteOnExit();

		// Write batchString to the batch file.
		FileOutputStream outFile = new FileOutputStream(tempBatchFile, false);
		// Encoded as UTF-8 whatever the platform default charset is.
		outFile.write(bc.getBytes("UTF-8")); //$NON-NLS-1$
		outFile.close();
		return tempBatchFile;
	}

	/* (non-Javadoc)
	 * Create and return the File object for R .log file.
	 */
	private File createTempRLogFile() throws IOException{
		String theTempDir = BuilderUtil.getInstance().getTempDir().getAbsolutePath();

		// Create the temporary log file.
		File tempRLogFile = PASWFileUtil.createTempFile("spssRLog", ".txt",
				new File(theTempDir));

		// Make sure the file gets deleted on normal JVM terminations.
		tempRLogFile.deleteOnExit();

		return tempRLogFile;
	}

	/** Method to read a log file from R into a Vector, used in verifying if
	 * 		an R package extension is installed, and if not it is used to
	 * 		construct a meaningful message.
	 *
	 * @param tempRLogFile	The File object for the log.
	 *
	 * @param tempV	The Vector to read into.
	 *
	 * @throws IOException if there is an error.
	 */
	private void readTempRLogFile(File tempRLogFile, Vector<String> tempV) throws IOException{
		if (tempRLogFile.exists()) {
			FileReader openinFile =  new FileReader(tempRLogFile);

			BufferedReader input =  new BufferedReader(openinFile);
			String inputString = null;

			while ((inputString = input.readLine()) != null) {
				tempV.add(inputString);
			}
			input.close();
		}
	}

	private String getOSTypeSlashifiedPath(String aString) {
		String result;
		OSInfo.OSType curOS = OSInfo.getOSType();
		if (curOS == OSInfo.OSType.WIN) {
			// Entry names may use either separator. On Windows "lang/de/a.txt" becomes
			// "lang\de\a.txt".
			result = aString.replace('/', File.separatorChar );
		} else {
			result = aString.replace('\\', File.separatorChar );
		}

		return result;
	}

	/* (non-Javadoc)
	 * Private method to verify that the spe is a valid Extension Bundle.
	 */
	private boolean readManifest() {
		boolean result = true;

		try {
			mManifestHelper = new SPEManifestHelper(mSpeFile);

			// Check to see whether the Name and the Summary fields are not empty.
			mBundleName = mManifestHelper.getBundleName();
			// Name and summary must both be non-empty. The name is also used for the bundle folder
			// and in every message.
			result = mBundleName != null && mBundleName.length() > 0;
			if (result) {
				String summary = mManifestHelper.getSummary();
				result = summary != null && summary.length() > 0;
			}

			if (!result) {
				String msg = BuilderResUtil.getString("IDS_INSTALL_EXTENSION_BUNDLE_NO_NAME_SUMMARY_MSG");

				if (mFrame != null) {
					ExtensionBundleMessageDlg dlg = new ExtensionBundleMessageDlg(mFrame,
							BuilderUtil.getInstance().getAppNameString(),
							null, msg, null, true, "idh_r_install_fail");
					dlg.setVisible(true);
				} else {
					System.out.println(msg);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}

	/**
	 * Reads the current entry of aJarInput and returns its content.
	 *
	 * @param aJarInput The JarInputStream from which input is read.
	 */
	private ByteBuffer readEntry(JarInputStream aJarInput) {
		// Reads the current entry to its end. On an IOException the partial data is dropped and an
		// empty buffer is returned, so the caller writes a zero-length file.
		final int BUFFSIZE = 50000;
		final byte [] buff = new byte[BUFFSIZE];
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		int i = 0;

		try {
			i = aJarInput.read(buff, 0, BUFFSIZE);
			while (i != -1) {
				output.write(buff, 0, i);
				i = aJarInput.read(buff, 0, BUFFSIZE);
			}
		} catch (IOException e) {
			output.reset();
			e.printStackTrace();
		}

		return ByteBuffer.wrap(output.toByteArray());
	}

	/**
	 * Gets the viztempalte dir to be used for unzipping viz template files.
	 * @return The File object representing the dir.
	 */
	private File getVizTemplateDir() {

		String userHome = System.getProperty("user.home");		//$NON-NLS-1$

		if (OSInfo.getOSType() == OSInfo.OSType.WIN) {
			// The template folder is per user and depends on the OS. Anything not detected as
			// Windows or Mac uses the hidden folder.
			return new File(userHome,"Application Data/SPSSInc/Graphboard");		//$NON-NLS-1$
		}

		if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
			return new File(userHome,"Library/Application Support/SPSSInc/Graphboard");		//$NON-NLS-1$
		}

		// We may or may not be able to detect that the OS is a linux OS,
		// but the default is the linux directory.
		return new File(userHome,".Graphboard");		//$NON-NLS-1$
	}

}
