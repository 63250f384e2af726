package com.qualara.shared.custom_gui.ui_builder.Util;

import com.pasw.framework.common.PaswException;
import com.qualara.shared.custom_gui.ui_builder.extension.SPEManifestHelper;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Removes an installed extension bundle: the code and command files its bundle file lists are
 * deleted from the extensions folder it was installed in, its commands are taken out of the
 * application, and its own folder (with the bundle file, licence and other files) is deleted.
 */
public class ExtensionBundleRemover {

	private String mResultMsg = "";

	public ExtensionBundleRemover() {
	}

	/**
	 * Removes the extension.
	 * @param extensionName	The extension's name (its folder's name; blanks stand as '_').
	 * @return whether it was found and removed.
	 */
	public boolean doRemove(String extensionName) {
		// Cleared first, so a failed or unfound removal leaves no message from an earlier one.
		mResultMsg = "";
		// "My Extension" looks for the folder "My_Extension".
		String folderName = extensionName.replaceAll(" ", "_");
		ArrayList<String> paths = BuilderUtil.getInstance().getExtensionBundlePath();
		// Only the first extensions path holding the folder is handled; later paths are not
		// searched.
		for (String path : paths) {
			File nameDirectory = new File(path, folderName);
			if (!nameDirectory.isDirectory())
				continue;
			File[] speFiles = nameDirectory.listFiles();
			Set<String> files = new HashSet<String>();
			Set<String> commandSpecs = new HashSet<String>();
			if (speFiles != null) {
				for (File f : speFiles) {
					// Every bundle file in the folder counts, and their file lists are merged.
					if (f.getName().endsWith(BuilderUtil.getInstance().getExtName())) {
						try {
							SPEManifestHelper manifest = new SPEManifestHelper(f);
							files.addAll(manifest.getCodeFilesSet());
							commandSpecs.addAll(manifest.getCommandSpecsSet());
						} catch (IOException e) {
							// An unreadable bundle file adds no files, yet the folder is still
							// deleted below.
							e.printStackTrace();
						}
					}
				}
			}
			for (String spec : commandSpecs) {
				// The extension is cut off to get the command name: "FOO.xml" unloads "FOO". With
				// dot > 0, a name that starts with a dot is kept whole.
				int dot = spec.lastIndexOf('.');
				try {
					// Commands are unloaded before their files are deleted.
					BuilderUtil.getInstance().unloadExtension((dot > 0) ? spec.substring(0, dot) : spec);
				} catch (PaswException e) {
					// a command that isn't loaded
				}
			}
			// Listed names are relative to the extensions path, not to the bundle's own folder.
			files.addAll(commandSpecs);
			for (String file : files) {
				File f = new File(path, file);
				// The first file that exists but can't be deleted ends the removal. The rest and
				// the folder stay, and the message stays empty.
				if (f.exists() && !f.delete())
					return false;
			}
			if (!BuilderUtil.getInstance().deleteFolder(nameDirectory))
				return false;
			mResultMsg = MessageFormat.format(BuilderResUtil.getString("IDS_REMOVE_EXTENSION_SUCCESS_MSG"), extensionName);
			return true;
		}
		return false;
	}

	/** The message of the last removal; empty where nothing was removed. */
	public String getResultMsg() {
		return mResultMsg;
	}
}
