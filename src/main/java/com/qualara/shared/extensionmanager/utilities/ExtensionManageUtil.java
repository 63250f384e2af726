/*
 * Acts as a single shared front for extension management: most queries and actions pass straight
 * to an ExtensionHubAppInfo registered through setApplicationInfo, and the delegating methods read
 * that static reference directly. setApplicationInfo must therefore be called first, or those
 * methods throw NullPointerException. Bundle install and uninstall go through ExtensionMgr for
 * downloads and BuilderUtil for the file work. After each, BuilderUtil's result text is merged
 * into this instance's running message, and after a successful install its installed-file paths
 * are copied in.
 */
package com.qualara.shared.extensionmanager.utilities;

import com.pasw.framework.common.PaswException;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.ExtensionBundleRemover;
import com.qualara.shared.custom_gui.ui_builder.app.ExtensionHubAppInfo;
import com.qualara.shared.custom_gui.ui_builder.app.LicenseOption;
import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Locale;

import javax.swing.LookAndFeel;

/**
 * This class is a utility class for Extension Manager container and
 * Extension Manager GUI. It is a singleton that delegates to the
 * registered application info.
 */
public class ExtensionManageUtil implements ExtensionHubAppInfo{
	/**
	 * The single instance.
	 */
	private static ExtensionManageUtil util;
	/**
	 * Stays null until setApplicationInfo receives a non-null value, and is static, so one
	 * registration serves every caller.
	 */
	private static ExtensionHubAppInfo appInfo = null;
	
	/**
	 * Running message history: each install (without justDownload) or uninstall puts BuilderUtil's
	 * message in front, so "A" followed by "B" gives "B\nA". Only cleanMessageHistory empties it.
	 */
	private String mResultMsg = "";
	/**
	 * Set from BuilderUtil only after a successful install; a failed install keeps the earlier
	 * value.
	 */
	private String mInstalledExtensionFilesPath = "";
	private String mInstalledCDBFilesPath = "";
	
	/**
	 * Returns the single instance.
	 * @return the single instance
	 */
	public static synchronized ExtensionManageUtil getInstance(){
		// Lazy creation; the synchronized method keeps two threads from each building an instance.
		if(null==util){
			util = new ExtensionManageUtil() ;
		}
		return util;
	}
	
	/**
	 * Private constructor to prevent instance creation.
	 */
	private ExtensionManageUtil(){
		
	}
	

	public void setApplicationInfo(ExtensionHubAppInfo appInfo) {
		// A null argument is ignored, so any info registered earlier stays in effect.
		if (null == appInfo) {
			return;
		}
		
		ExtensionManageUtil.appInfo = appInfo;
	}
	
	public Charset getCurrentCharset() {
		return appInfo.getCurrentCharset();
	}

	public String getAppVersionString() {
		return appInfo.getAppVersionString();
	}

	public String getAppNameString() {
		return appInfo.getAppNameString();
	}

	public Locale getAppLocale() {
		return appInfo.getAppLocale();
	}

	public LookAndFeel getLookAndFeel() {
		return appInfo.getLookAndFeel();
	}

	public AppType getAppType() {
		return appInfo.getAppType(); 
	}

	public URL getExtensionIndexURL() {
		 String folderName = ""; //$NON-NLS-1$
		 // The folder is chosen by app type; any other type leaves it empty, giving
		 // ".../resbundles//extension_index_resbundles.zip".
		 if (getAppType() == AppType.MODELER) {
			 folderName = "modeler"; //$NON-NLS-1$
		 } else if (getAppType() == AppType.STATS) {
			 folderName = "statisitcs"; //$NON-NLS-1$
		 }
		 
		 // Only the URL constructor can fail here, and that case returns null, so callers must
		 // handle a null URL.
		 try {
			 return new URL("https://raw.githubusercontent.com/IBMPredictiveAnalytics/IBMPredictiveAnalytics.github.io/master/resbundles/" + folderName + "/extension_index_resbundles.zip"); //$NON-NLS-1$ //$NON-NLS-2$
		 } catch (MalformedURLException e) {
			 return null; 
		 }
	}

	public String[] getMenuOrNodeLocation(String menuName, String nodeName) {
		return appInfo.getMenuOrNodeLocation(menuName, nodeName);
	}

	public String getExtensionPackageSuffix() {
		return appInfo.getExtensionPackageSuffix();
	}

	public String getRecentFilesDirectoryPath() {
		return appInfo.getRecentFilesDirectoryPath();
	}

	public void setRecentFilesDirectoryPath(String path) {
		appInfo.setRecentFilesDirectoryPath(path);
	}

	public AddOnType[] getAddOnType() {
		
		return appInfo.getAddOnType();
	}

	public void showHelp(String helpTopic) {
		appInfo.showHelp(helpTopic);	
	}
	
	public File getTempDir() {
		return appInfo.getTempDir();
	}
	
	public LicenseOption getLicenseOption() {
		return null;
	}
	
	public String getExtensionDownloadPath() {
		return appInfo.getExtensionDownloadPath();
	}
	
	public void setExtensionDownloadPath(String path) {
		appInfo.setExtensionDownloadPath(path);
	}

	public boolean loadExtension(String extensionName, boolean isFromUnzippedInstallationFile) throws PaswException, IOException {
		return appInfo.loadExtension(extensionName, isFromUnzippedInstallationFile);
	}

	public boolean unloadExtension(String cmdName) throws PaswException {
		return appInfo.unloadExtension(cmdName);
	}
	
	/**
	 * Checks if a plugin is installed.
	 * @param type plugin type to check.
	 * @return true if the specified plugin is installed.
	 */
	public boolean isPluginInstalled(AddOnType type) {
		boolean isInstalled = false;
    	// Linear scan using equals; the first match ends the loop with true, and no match returns
    	// false.
    	AddOnType[] types = appInfo.getAddOnType();
    	for (AddOnType t : types) {
    		if (t.equals(type)) {
    			isInstalled = true;
    			break;
    		}
    	}
		return isInstalled;
	}
	
	public void showResultMessages() {
		appInfo.showResultMessages();
	}
	
	public void showResultMessages(String htmlMessage) {
		appInfo.showResultMessages(htmlMessage);
	}

	public boolean unInstallExtensionBundle(String index) {
		ExtensionBundleRemover em = new ExtensionBundleRemover();
		// BuilderUtil does the removal; its message is then joined in front of the accumulated
		// one, e.g. "Removed X" and "A" become "Removed X\nA".
		boolean unIntallOK = BuilderUtil.getInstance().unInstallExtensionBundle(index);
		String message1 = BuilderUtil.getInstance().getResultMsg();
		String message2 = ExtensionManageUtil.getInstance().getResultMsg();
		String message = message1 + "\n" + message2;
		ExtensionManageUtil.getInstance().setResultMsg(message);
		if (unIntallOK) {
			return true;
		} else {
			return false;
		}
	}
	
	public String getSuccessMessages() {
		return appInfo.getSuccessMessages();
	}
	
	
	public boolean installExtensionBundle(String index, boolean justDownload) {
		// A null or empty index returns false before any download or folder is created.
		if(index == null || index.isEmpty() || index == ""){
			
			return false;
		}
		// Download-only path: saves into the configured download folder, with no temporary folder
		// and no install.
		if (justDownload) {/*Download package only*/
			final ExtensionMgr emr = ExtensionMgr.getExtensionMgr();
			String downloadedFullFilePath = emr.downloadExtensionPackageToSpecifiedPath(index, ExtensionManageUtil.getInstance().getExtensionDownloadPath());
			// A null path means the download failed; the method returns false and leaves the
			// result message unchanged.
			if (null == downloadedFullFilePath) {

				/*Download failed for specified extension bundle*/
				EmResUtil.getString("IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD").replace("{0}", index);
				return false;
			} else {

				/*Download succeeded for specified extension bundle*/
				final String messageTemplate = EmResUtil.getString("IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO");  //$NON-NLS-1$
				String absoluteFilePath = messageTemplate.replace("{0}", index) + "\n " + downloadedFullFilePath; //$NON-NLS-1$ //$NON-NLS-2$
				return true;
			}	
		} else {/*Download package and install it*/
			final ExtensionMgr emr = ExtensionMgr.getExtensionMgr();
			String tempDir = null;
			// Each call gets its own temporary folder named by the current time in milliseconds;
			// the separator check keeps "/tmp/" and "/tmp" both giving "/tmp/<millis>" without a
			// doubled separator.
			String tempDirPath = ExtensionManageUtil.getInstance().getTempDir().getAbsolutePath();
			if (tempDirPath.endsWith(File.separator)) {
				tempDirPath += Calendar.getInstance().getTimeInMillis();
			} else {
				tempDirPath += (File.separator + Calendar.getInstance().getTimeInMillis());
			}
			File tempDirFile = new File(tempDirPath);
			// mkdirs returns false when the folder cannot be created or already exists, so tempDir
			// stays null and the call returns false.
			if(tempDirFile.mkdirs()) {
				tempDir = tempDirPath;			
			}		
			if (null == tempDir) {

				/*Temporary folder could not be created*/
				EmResUtil.getString("IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG").replace("{0}", index);
				return false;
			} else {
				String downloadedFullFilePath = 
						emr.downloadExtensionPackageToSpecifiedPath(index, tempDir);
				if (null == downloadedFullFilePath) {

					/*Download failed for specified extension bundle*/
					EmResUtil.getString("IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD").replace("{0}", index);
					// The temporary folder is removed when the download fails.
					File f = new File(tempDir);
					BuilderUtil.getInstance().deleteFolder(f);
					return false;
				} else {
					File f1 = new File(downloadedFullFilePath);
					// Returns false if no file exists at the reported download path.
					if (!f1.exists()) {
						return false;
					}

					// Installs from the downloaded package file.
					boolean installOK = BuilderUtil.getInstance().installExtensionBundle(null, true, true, false, f1);
					// The temporary folder is deleted after the install whether or not it
					// succeeded, before any messages are read.
					File f = new File(tempDir);
					BuilderUtil.getInstance().deleteFolder(f);
					// Same message merge as uninstall: BuilderUtil's latest text goes first, then
					// the history.
					String message1 = BuilderUtil.getInstance().getResultMsg();
					String message2 = ExtensionManageUtil.getInstance().getResultMsg();
					String message = message1 + "\n" + message2;
					ExtensionManageUtil.getInstance().setResultMsg(message);
					if (installOK) {

						/*Install succeeded for specified extension bundle*/
						String extensionFilePath = BuilderUtil.getInstance().getInstalledExtensionFilesPath();
						ExtensionManageUtil.getInstance().setInstalledExtensionFilesPath(extensionFilePath);
						
						String cdbFilePath = BuilderUtil.getInstance().getInstalledCDBFilesPath();
						ExtensionManageUtil.getInstance().setInstalledCDBFilesPath(cdbFilePath);	
						return true;
					}
					return false;
				}	
			}		
		}
	}
	
	public String getResultMsg(){
		return mResultMsg;
	}
	
	/**
	 * Private, so only the install and uninstall methods and cleanMessageHistory change the
	 * message history.
	 */
	private void setResultMsg(String msg){
		mResultMsg = msg;
	}

	private void setInstalledExtensionFilesPath(String msg){
		mInstalledExtensionFilesPath = msg;
	}
	
	private void setInstalledCDBFilesPath(String msg){
		mInstalledCDBFilesPath = msg;
	}
	
	/**
	 * Empty until the first successful install through installExtensionBundle.
	 */
	public String getInstalledExtensionFilesPath(){
		return mInstalledExtensionFilesPath;
	}
	
	public String getInstalledCDBFilesPath(){
		return mInstalledCDBFilesPath;
	}
	
	// To determine if it is being run in debugging mode.
	public static boolean isDebugMode() {
		// True only when the system property "__debug_" is exactly "Yes" (case-sensitive); an
		// absent property falls back to "" and gives false.
		return System.getProperty("__debug_", "").equals("Yes"); //$NON-NLS-1$ //$NON-NLS-2$
		
	}

	// To clean messages at the history messenger
	public void cleanMessageHistory() {
		// Empties the accumulated history so the next operation's message stands alone.
		setResultMsg("");	
		
	}

}
