package com.qualara.shared.custom_gui.ui_builder.Util;

import com.pasw.framework.common.PaswException;
import com.qualara.shared.custom_gui.ui_builder.app.ExtensionHubAppInfo;
import com.qualara.uitools.ui_builder.SpecificationBuilder;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;

import javax.swing.JFrame;

/**
 * What the custom dialog builder and the extension bundle installer need of the application
 * they run in (the application's information, which the application sets), the folders
 * extensions go in, and the installation of extension bundles. One instance for the process.
 */
public class BuilderUtil
{
	/** The client's syntax manager, which runs syntax in the statistics application. */
	static final String SYNTAX_MGR_CLASS = "com.qualara.java_client.core.documents.syntax.SyntaxMgr";

	/**
	 * Made when the class loads; every caller shares this one instance.
	 */
	private static final BuilderUtil sInstance = new BuilderUtil();

	/**
	 * Null until setAppInfo is called; the getters that read it throw NullPointerException before
	 * then.
	 */
	private ExtensionHubAppInfo mAppInfo;
	private String mResultMsg = "";
	private String mInstalledExtensionFilesPath = "";
	private String mInstalledCDBFilesPath = "";

	private BuilderUtil()
	{
	}

	public static BuilderUtil getInstance()
	{
		return sInstance;
	}

	/** Sets the information of the application the builder runs in. */
	public void setAppInfo(ExtensionHubAppInfo appInfo)
	{
		mAppInfo = appInfo;
	}

	public AppType getAppType()
	{
		return mAppInfo.getAppType();
	}

	public String getAppNameString()
	{
		return mAppInfo.getAppNameString();
	}

	/** The application's version: major.minor.patch.minorminor ("28.0.0.0"). */
	public String getAppVersionString()
	{
		return mAppInfo.getAppVersionString();
	}

	/** The application's major and minor version ("28.0"). */
	public String getAppMajorMinorVersionString()
	{
		StringTokenizer st = new StringTokenizer(getAppVersionString(), ".");
		String major = st.hasMoreTokens() ? st.nextToken() : "0";
		String minor = st.hasMoreTokens() ? st.nextToken() : "0";
		return major + "." + minor;
	}

	public File getTempDir()
	{
		return mAppInfo.getTempDir();
	}

	/** The file name suffix of extension bundles. */
	public String getExtName()
	{
		return mAppInfo.getExtensionPackageSuffix();
	}

	/** Takes an extension's command out of the application. */
	public boolean unloadExtension(String cmdName) throws PaswException
	{
		return mAppInfo.unloadExtension(cmdName);
	}

	/**
	 * The folders extension bundles are installed in, in the order they are tried: those of
	 * SPSS_EXTENSIONS_PATH, that of all users, and that of the user.
	 */
	public ArrayList<String> getExtensionBundlePath()
	{
		ArrayList<String> paths = new ArrayList<String>();
		// The folders named by the environment variable come first, so they are tried before the
		// application data folders.
		paths.addAll(Arrays.asList(SpecificationBuilder.getEnvVarExtensionFolders(false)));
		String allUsers = SpecificationBuilder.getAppDataExtensionsDirectoryForAllUser();
		// A folder for all users may not exist; it is then left out.
		if (allUsers != null)
			paths.add(allUsers);
		paths.add(SpecificationBuilder.getAppdataExtensionsDirectory());
		return paths;
	}

	/** The user's extensions folder. */
	public File getExtensionPath()
	{
		return new File(SpecificationBuilder.getAppdataExtensionsDirectory());
	}

	public String[] getSecondaryExtensionFolders()
	{
		return SpecificationBuilder.getSecondaryExtensionFolders();
	}

	public String getAppdataCustomDialogDirectory()
	{
		return SpecificationBuilder.getAppdataCustomDialogDirectory();
	}

	public String getAppdataCustomDialogDirectoryForAllUsers()
	{
		return SpecificationBuilder.getAppdataCustomDialogDirectoryForAllUsers();
	}

	public String getUIExtensionsFolderPath()
	{
		return SpecificationBuilder.getUIExtensionsFolderPath();
	}

	/** Deletes a folder with everything in it. */
	public boolean deleteFolder(File folder)
	{
		// A folder that is missing counts as deleted.
		if (folder == null || !folder.exists())
			return true;
		// listFiles gives null for a folder that can't be listed; the folder itself is still
		// deleted where it can be.
		File[] children = folder.listFiles();
		if (children != null)
			for (File child : children)
				if (!(child.isDirectory() ? deleteFolder(child) : child.delete()))
					return false;
		return folder.delete();
	}

	/**
	 * Runs syntax in the statistics application through its syntax manager, which is looked up by
	 * name (the builder also runs in applications without one).
	 * @return whether the syntax was handed on.
	 */
	public boolean executeSyntax(String syntax)
	{
		try
		{
			// Looked up by name, so this code builds and runs without the client. A missing class
			// or method, or any failure of the call, gives false.
			Class<?> syntaxMgrClass = Class.forName(SYNTAX_MGR_CLASS);
			// getSyntaxMgr is static, so it is invoked with no receiver.
			Object syntaxMgr = syntaxMgrClass.getMethod("getSyntaxMgr").invoke(null);
			Method execute = syntaxMgrClass.getMethod("executeSyntax", String.class);
			// Any result other than Boolean.TRUE, null included, counts as not handed on.
			return Boolean.TRUE.equals(execute.invoke(syntaxMgr, syntax));
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * Installs an extension bundle.
	 * @param frame					The parent of message boxes, or null without a UI (messages go to
	 * 								the console).
	 * @param installCustomDialogs	Whether the bundle's custom dialogs are installed.
	 * @param downloadRPackages		Whether the R packages it needs may be downloaded.
	 * @param showMsgDlgs			Whether completion is shown in a message box.
	 * @param speFile				The bundle.
	 * @return whether it was installed; getResultMsg tells the outcome.
	 */
	public boolean installExtensionBundle(JFrame frame, boolean installCustomDialogs, boolean downloadRPackages,
			boolean showMsgDlgs, File speFile)
	{
		ExtensionBundleInstaller installer = new ExtensionBundleInstaller(frame, installCustomDialogs, downloadRPackages, showMsgDlgs);
		boolean installed = installer.doInstall(speFile);
		// A null message becomes "" so that getResultMsg never returns null after an install.
		mResultMsg = installed ? installer.getSuccessMsg() : installer.getErrorMsg();
		if (mResultMsg == null)
			mResultMsg = "";
		// Both paths are replaced on every install, including one that failed.
		mInstalledExtensionFilesPath = installer.getInstalledExtensionFilesPath();
		mInstalledCDBFilesPath = installer.getInstalledCDBFilesPath();
		return installed;
	}

	/**
	 * Removes an installed extension bundle.
	 * @param extensionName	The extension's name.
	 * @return whether it was removed; getResultMsg tells the outcome.
	 */
	public boolean unInstallExtensionBundle(String extensionName)
	{
		ExtensionBundleRemover remover = new ExtensionBundleRemover();
		boolean removed = remover.doRemove(extensionName);
		// A removal changes the message but leaves the paths of the last install unchanged.
		mResultMsg = remover.getResultMsg();
		return removed;
	}

	/** The message of the last install or removal. */
	public String getResultMsg()
	{
		return mResultMsg;
	}

	/** Where the last install put the bundle's extension files. */
	public String getInstalledExtensionFilesPath()
	{
		return mInstalledExtensionFilesPath;
	}

	/** Where the last install put the bundle's custom dialogs. */
	public String getInstalledCDBFilesPath()
	{
		return mInstalledCDBFilesPath;
	}
}
