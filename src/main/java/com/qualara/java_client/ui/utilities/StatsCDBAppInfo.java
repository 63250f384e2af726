package com.qualara.java_client.ui.utilities;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.comp_util.FileLocationsUtil;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.shared.custom_gui.ui_builder.app.ExtensionHubAppInfo;
import com.qualara.shared.custom_gui.ui_builder.app.LicenseOption;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.io.File;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.prefs.Preferences;

import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * The statistics client as the custom dialog builder and the extension hub see their host: its
 * name, version, locale and look, where extensions go, and how results are shown (printed when the
 * client runs from the command line, as the bundle installer does, else in a message box).
 */
public class StatsCDBAppInfo implements ExtensionHubAppInfo
{
	private static final String RECENT_DIR_KEY = "cdb_recent_files_dir";
	private static final String DOWNLOAD_DIR_KEY = "extension_download_dir";

	private final boolean mCommandLine;

	/**
	 * @param commandLine true when the client runs without windows (messages go to the standard
	 *            output)
	 */
	public StatsCDBAppInfo(boolean commandLine)
	{
		mCommandLine = commandLine;
	}

	public Charset getCurrentCharset()
	{
		return Charset.defaultCharset();
	}

	public String getAppVersionString()
	{
		return VersionInfo.getAppVersionString();
	}

	public String getAppNameString()
	{
		return VersionInfo.getProductNickName();
	}

	public Locale getAppLocale()
	{
		return ResUtil.getLocale();
	}

	public LookAndFeel getLookAndFeel()
	{
		return UIManager.getLookAndFeel();
	}

	public AppType getAppType()
	{
		return AppType.STATS;
	}

	/** The client offers no extension hub index of its own. */
	public URL getExtensionIndexURL()
	{
		return null;
	}

	/** A custom dialog of the statistics client sits in the menu it names; nodes are the modeler's. */
	public String[] getMenuOrNodeLocation(String menuName, String nodeName)
	{
		// A null or empty menu name gives no location rather than one empty element.
		// "Analyze/Regression" gives {"Analyze", "Regression"}. nodeName is never used.
		if (menuName == null || menuName.length() == 0) {
			return new String[0];
		}
		return menuName.split("/");
	}

	public String getExtensionPackageSuffix()
	{
		return ".spe";
	}

	public String getRecentFilesDirectoryPath()
	{
		// Both folders are kept in the root node of the user preferences. This one defaults to the
		// folder for other files.
		return prefs().get(RECENT_DIR_KEY, FileLocationsUtil.getOtherFilesDirectoryPath());
	}

	public void setRecentFilesDirectoryPath(String path)
	{
		prefs().put(RECENT_DIR_KEY, path);
	}

	/** The programmability plug-ins the client runs extensions with. */
	public AddOnType[] getAddOnType()
	{
		return new AddOnType[] { AddOnType.Python, AddOnType.R };
	}

	public void showHelp(String helpTopic)
	{
		// The help topic is only printed to the standard output, even when the client has windows.
		System.out.println(helpTopic);
	}

	public File getTempDir()
	{
		return new File(PrefsMgr.getPrefsMgr().getTempPath());
	}

	public LicenseOption getLicenseOption()
	{
		return null;
	}

	public String getExtensionDownloadPath()
	{
		// Until a download folder is set, downloads go to the temporary folder that the
		// preferences give.
		return prefs().get(DOWNLOAD_DIR_KEY, getTempDir().getPath());
	}

	public void setExtensionDownloadPath(String path)
	{
		prefs().put(DOWNLOAD_DIR_KEY, path);
	}

	/**
	 * The back end reads the extension commands from the extensions folders, where the installer
	 * has put the extension's files, so nothing more is needed to load it.
	 */
	public boolean loadExtension(String extensionName, boolean isFromUnzippedInstallationFile)
	{
		// Any non-null name succeeds, because nothing is loaded here.
		return extensionName != null;
	}

	/** The command's files are removed by the caller; the back end drops it with them. */
	public boolean unloadExtension(String cmdName)
	{
		return cmdName != null;
	}

	/** The installer reports each result as it goes (showResultMessages(String)): nothing is kept back. */
	public void showResultMessages()
	{
	}

	public void showResultMessages(String htmlMessage)
	{
		// A null or empty message shows nothing.
		if (htmlMessage == null || htmlMessage.length() == 0) {
			return;
		}
		if (mCommandLine) {
			// Each <br> becomes a line break and every other tag is removed, so
			// "Done.<br/>Restart" prints "Done." and "Restart" on two lines. Entities such as
			// &amp; are left as they are.
			System.out.println(htmlMessage.replaceAll("<br\\s*/?>", "\n").replaceAll("<[^>]*>", ""));
		} else {
			// The message box has no parent window and uses the client's name as its title. It
			// blocks until it is closed.
			JOptionPane.showMessageDialog(null, htmlMessage, getAppNameString(), JOptionPane.INFORMATION_MESSAGE);
		}
	}

	public String getSuccessMessages()
	{
		// Always empty, because no message is kept back.
		return "";
	}

	private Preferences prefs()
	{
		return PrefsMgr.getPrefsMgr().getUIUserPrefs();
	}
}
