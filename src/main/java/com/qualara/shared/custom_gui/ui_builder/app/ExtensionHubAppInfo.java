package com.qualara.shared.custom_gui.ui_builder.app;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Locale;

import javax.swing.LookAndFeel;

import com.pasw.framework.common.PaswException;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;

/**
 * What the extension hub needs of its host application: names, version, locale and look, where
 * extensions go, the plug-ins installed, and loading, unloading and reporting of extensions.
 */
public interface ExtensionHubAppInfo
{
	public Charset getCurrentCharset();

	public String getAppVersionString();

	public String getAppNameString();

	public Locale getAppLocale();

	public LookAndFeel getLookAndFeel();

	public AppType getAppType();

	/** Where the index of the extensions that the hub offers is downloaded from. */
	public URL getExtensionIndexURL();

	/** The menu path (or node palette place) of a custom dialog's menu item or node. */
	public String[] getMenuOrNodeLocation(String menuName, String nodeName);

	/** The file name suffix of extension bundles (".spe"). */
	public String getExtensionPackageSuffix();

	public String getRecentFilesDirectoryPath();

	public void setRecentFilesDirectoryPath(String path);

	/** The programmability plug-ins installed. */
	public AddOnType[] getAddOnType();

	public void showHelp(String helpTopic);

	public File getTempDir();

	public LicenseOption getLicenseOption();

	public String getExtensionDownloadPath();

	public void setExtensionDownloadPath(String path);

	/** Loads an installed extension into the application (its commands or nodes). */
	public boolean loadExtension(String extensionName, boolean isFromUnzippedInstallationFile) throws PaswException, IOException;

	/** Takes the extension command cmdName out of the application. */
	public boolean unloadExtension(String cmdName) throws PaswException;

	/** Shows the messages gathered by the last installs and removals. */
	public void showResultMessages();

	public void showResultMessages(String htmlMessage);

	public String getSuccessMessages();
}
