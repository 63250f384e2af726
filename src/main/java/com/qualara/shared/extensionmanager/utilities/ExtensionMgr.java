package com.qualara.shared.extensionmanager.utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The extension manager's model: on creation it fetches the extension hub's index archive (the
 * application's extension index URL) and unpacks it into the temporary folder, where the
 * extension info manager reads it; whether that worked is the internet status. It lists the
 * extensions (from the index and the installed bundles), keeps the actions the user chose on
 * them (get or remove) in their entries, counts them, finds the licences of the extensions to
 * get, and downloads an extension's bundle. One instance at a time; cleanInstance drops it.
 */
public class ExtensionMgr {

	/** The orders the extension lists can be sorted in. */
	public enum SORT_BY_KEYWORD {
		SORT_BY_NAME,
		SORT_BY_MOST_RECENT
	}

	/** An unpacked index older than this (a day) is expired. */
	static final long INDEX_LIFETIME_MILLIS = 24L * 60 * 60 * 1000;
	/**
	 * The limit applies to connecting and to each wait between reads, not to the whole transfer.
	 */
	static final int TIMEOUT_MILLIS = 10000;

	private static ExtensionMgr sExtensionMgr = null;

	private boolean mInternetAvailable;
	private ArrayList<ExtensionGeneralInfo> mGeneralInfos = null;

	public static synchronized ExtensionMgr getExtensionMgr() {
		// The first call fetches the index over the network and can block for the timeouts while
		// holding the class lock.
		if (sExtensionMgr == null) {
			sExtensionMgr = new ExtensionMgr();
		}
		return sExtensionMgr;
	}

	/** Drops the instance with the actions chosen; the next one fetches the index again. */
	public static synchronized void cleanInstance() {
		// Holders of the old instance can still use it; only getExtensionMgr makes a new one.
		sExtensionMgr = null;
	}

	private ExtensionMgr() {
		// The info manager learns the status before anything lists extensions.
		mInternetAvailable = fetchIndex();
		ExtensionInfoMgr.getExtensionInfoManager().setInternetStatus(mInternetAvailable);
	}

	/** The folder the index archive is unpacked into. */
	static File getIndexFolder() {
		return new File(ExtensionManageUtil.getInstance().getTempDir(),
				ExtensionInfoMgr.getExtensionInfoManager().extension_resource_bundle_folder_name);
	}

	/** The unpacked index file. */
	static File getIndexFile() {
		return new File(getIndexFolder(), "extension_info_index.json");
	}

	/** Fetches the index archive and unpacks it; false where it can't be had. */
	private boolean fetchIndex() {
		URL url = ExtensionManageUtil.getInstance().getExtensionIndexURL();
		// With no index URL configured, the manager counts as offline.
		if (url == null) {
			return false;
		}
		File folder = getIndexFolder();
		ZipInputStream zip = null;
		try {
			URLConnection connection = url.openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			zip = new ZipInputStream(connection.getInputStream());
			boolean found = false;
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
				File target = new File(folder, entry.getName());
				// Entries whose path leads out of the folder, such as "../x", are skipped. The
				// separator is appended so a sibling such as /tmp/idx2 doesn't pass as inside
				// /tmp/idx.
				if (!target.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
					continue;
				}
				if (entry.isDirectory()) {
					target.mkdirs();
					continue;
				}
				// Makes the parent folders for files whose folder entries don't come before them.
				target.getParentFile().mkdirs();
				copy(zip, target);
				// Success needs the index file at its expected path; the other files are unpacked
				// too.
				found |= target.equals(getIndexFile());
			}
			// Files unpacked before a failure are left in place.
			return found;
		} catch (IOException e) {
			return false;
		} finally {
			if (zip != null) {
				try {
					zip.close();
				} catch (IOException e) {
				}
			}
		}
	}

	private static void copy(InputStream in, File target) throws IOException {
		OutputStream out = new FileOutputStream(target);
		try {
			byte[] buf = new byte[8192];
			int n;
			// On a ZipInputStream, read returns -1 at the end of the current entry, so exactly one
			// entry is copied.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
		} finally {
			// Only the output is closed; the caller owns the input, since the zip is read on after
			// each entry.
			out.close();
		}
	}

	/** Whether the extension hub's index could be fetched. */
	public boolean getInternetStatus() {
		return mInternetAvailable;
	}

	/** Whether the unpacked index is missing or older than a day. */
	public static boolean isIndexExpired() {
		File index = getIndexFile();
		// For example, an index last modified 25 hours ago is expired.
		return !index.isFile() || System.currentTimeMillis() - index.lastModified() > INDEX_LIFETIME_MILLIS;
	}

	/**
	 * The extensions to show (those of the index and the installed ones); the entries keep the
	 * action chosen on them. The list is the caller's own.
	 */
	public ArrayList<ExtensionGeneralInfo> getExtensionGeneralInfos() {
		// Read once per instance; changes to the installed extensions show only after
		// cleanInstance.
		if (mGeneralInfos == null) {
			mGeneralInfos = ExtensionInfoMgr.getExtensionInfoManager().getExtensionGeneralInfos();
		}
		// The list is a copy, but the entries are shared, so statuses set on them are kept.
		return new ArrayList<ExtensionGeneralInfo>(mGeneralInfos);
	}

	public ExtensionDetailInfo getExtensionDetailInfo(String extensionName) {
		return ExtensionInfoMgr.getExtensionInfoManager().getExtensionDetailInfo(extensionName);
	}

	/** Keeps in the list only the extensions whose property is one of those given. */
	public void filterStatus(ArrayList<ExtensionGeneralInfo> generalInfos, Set<ExtensionGeneralInfo.ExtensionProperty> properties) {
		Iterator<ExtensionGeneralInfo> it = generalInfos.iterator();
		while (it.hasNext()) {
			// Removes from the caller's list in place.
			if (!properties.contains(it.next().getProperty())) {
				it.remove();
			}
		}
	}

	private ArrayList<String> namesWithStatus(ExtensionGeneralInfo.ExtensionActionStatus status) {
		ArrayList<String> names = new ArrayList<String>();
		for (ExtensionGeneralInfo info : getExtensionGeneralInfos()) {
			if (info.getActionStatus() == status) {
				names.add(info.getName());
			}
		}
		return names;
	}

	/** The extensions chosen to get (install or update). */
	public ArrayList<String> getGetPendingExtensionNames() {
		return namesWithStatus(ExtensionGeneralInfo.ExtensionActionStatus.GET_PENDING);
	}

	/** The extensions chosen to remove. */
	public ArrayList<String> getRemovePendingExtensionNames() {
		return namesWithStatus(ExtensionGeneralInfo.ExtensionActionStatus.REMOVE_PENDING);
	}

	/** The actions chosen: installs, updates and removals. */
	public int[] getActionCounter() {
		// [0] counts installs, [1] updates and [2] removals.
		int[] counter = new int[3];
		for (ExtensionGeneralInfo info : getExtensionGeneralInfos()) {
			if (info.getActionStatus() == ExtensionGeneralInfo.ExtensionActionStatus.GET_PENDING) {
				if (info.getProperty() == ExtensionGeneralInfo.ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE) {
					counter[1]++;
				} else {
					counter[0]++;
				}
			} else if (info.getActionStatus() == ExtensionGeneralInfo.ExtensionActionStatus.REMOVE_PENDING) {
				counter[2]++;
			}
		}
		return counter;
	}

	/**
	 * The licences to show before the extensions are got: each licence file with the extensions
	 * among those given that it covers.
	 */
	public HashMap<File, Set<String>> getLicenseMapNeedToBeShown(ArrayList<String> extensionNames) {
		HashMap<File, Set<String>> licenses = new HashMap<File, Set<String>>();
		for (Map.Entry<File, Set<String>> entry : ExtensionInfoMgr.getExtensionInfoManager().getLicenseFileMap().entrySet()) {
			// A copy, so retainAll leaves the info manager's sets unchanged.
			Set<String> names = new HashSet<String>(entry.getValue());
			names.retainAll(extensionNames);
			if (!names.isEmpty()) {
				licenses.put(entry.getKey(), names);
			}
		}
		return licenses;
	}

	/**
	 * Downloads an extension's bundle from where the index says it is into a folder.
	 * @return the path of the downloaded bundle, or null where it couldn't be had.
	 */
	public String downloadExtensionPackageToSpecifiedPath(String extensionName, String folderPath) {
		// The index file is read again on every call.
		String link = new ExtensionIndexHelper(getIndexFile().getPath()).getDownloadLink(extensionName);
		if (link == null || folderPath == null) {
			return null;
		}
		InputStream in = null;
		try {
			// Links relative to the index resolve against the index file's location; absolute
			// links are used as they are.
			URL url = new URL(getIndexFile().toURI().toURL(), link);
			URLConnection connection = url.openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			in = connection.getInputStream();
			// The file is named after the extension plus the package suffix; an existing file of
			// that name is overwritten.
			File target = new File(folderPath, extensionName + ExtensionManageUtil.getInstance().getExtensionPackageSuffix());
			target.getParentFile().mkdirs();
			copy(in, target);
			return target.getAbsolutePath();
		} catch (IOException e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
