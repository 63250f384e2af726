/*
 * Supplies, through ListResourceBundle, a fixed table of key and text pairs that BuilderResUtil
 * looks up by key. ExtensionBundleRemover, for one, formats the IDS_REMOVE_EXTENSION_SUCCESS_MSG
 * text with MessageFormat, passing the extension's name as given rather than its folder name.
 * Callers reach the texts only by key, so a key renamed here must be renamed at each caller;
 * BuilderResUtil.getString hands back the bare key where it finds no text, so a mismatch shows up
 * as the key on screen rather than as an error. Placeholders must match the arguments each caller
 * passes: the remover gives one argument, so that pattern may use {0} only.
 */
package com.qualara.shared.custom_gui.ui_builder.res;

import java.util.ListResourceBundle;

/**
 * English entries of the builder's resource bundle: the texts of the extension bundle installer
 * and remover, and of the custom dialog packages it installs. {0}-style entries are MessageFormat patterns,
 * %s-style entries String.format patterns.
 */
public class BuilderResBundle extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this when it builds its key lookup, reading each row as a key
	 * followed by its value. The shared static table is handed over itself, not a copy, so any
	 * change made to it through this array would be visible to the bundle.
	 */
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row is a String key and a String text. In the {0}-style rows, MessageFormat treats a
	 * single quote as the start of a quoted section, so an apostrophe there must be written twice.
	 * The %s rows follow String.format, where a literal percent sign is written %%. For example,
	 * IDS_REMOVE_EXTENSION_SUCCESS_MSG formatted with the name My Tool gives "Bundle My Tool was
	 * removed successfully." The table holds only strings, so BuilderResUtil's access key and
	 * shortcut lookups for key_KEY and key_SHORTCUT find nothing here and go on to the client's
	 * bundle.
	 */
	static final Object[][] contents = {
		{"IDS_OK", "OK"},
		{"IDS_CANCEL", "Cancel"},
		{"IDS_CONTINUE", "Continue"},
		{"IDS_YES", "Yes"},
		{"IDS_NO", "No"},
		{"IDS_NODE_PALETTE", "Palette"},
		{"IDS_BAD_PACKAGE_FILE", "Cannot install %s: invalid package file"},
		{"IDS_OVERWRITE_SPEC_QUERY", "A dialog with this name is already installed.\n\nOverwrite the existing version?"},
		{"IDS_INSTALL_CUSTOM_DIALOG_FOR_EXTENSION_SUCCESSFULLY", "Dialog(s) for extension {0} installed in:\n{1}"},
		{"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MODELER_MSG", "The selected extension bundle cannot be installed. \nVersion {0} or later of the application is required."},
		{"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG", "The selected extension bundle cannot be installed. \nVersion {0} or later of the application is required."},
		{"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_2", "The selected extension bundle cannot be installed. \nA version of the application between {0} and {1} is required."},
		{"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_3", "The selected extension bundle cannot be installed. \nVersion {0} of the application is required."},
		{"IDS_INSTALL_EXTENSION_BUNDLE_BUNDLE_ALREADY_INSTALLED_MSG", "Components of this extension bundle already exist. \nOverwrite the previous version?"},
		{"IDS_INSTALL_EXTENSION_BUNDLE_MSG1_TEXT", "The following plug-ins are required by this extension bundle but are not installed:"},
		{"IDS_INSTALL_EXTENSION_BUNDLE_MSG2_TEXT", "Click \"Continue\" to install the extension bundle anyway."},
		{"IDS_INSTALL_EXTENSION_BUNDLE_MSG3_TEXT", "The extension bundle cannot be installed in any of the given folders:"},
		{"IDS_INSTALL_EXTENSION_BUNDLE_MSG4_TEXT", "The custom dialog cannot be installed in any of the given folders:"},
		{"IDS_INSTALL_EXTENSION_BUNDLE_MSG5_TEXT", "The following required R packages could not be installed:"},
		{"IDS_INSTALL_EXTENSION_BUNDLE_MSG6_TEXT", "See the help for more information."},
		{"IDS_INSTALL_EXTENSION_BUNDLE_MSG7_TEXT", "The extension bundle cannot be updated in the folder {0}. Start the application as administrator and try again."},
		{"IDS_INSTALL_EXTENSION_BUNDLE_NO_NAME_SUMMARY_MSG", "The extension cannot be installed because required properties are missing."},
		{"IDS_INSTALL_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG", "The selected extension bundle cannot be installed. Not enough disk space."},
		{"IDS_INSTALL_EXTENSION_BUNDLE_PYTHON_PROGRAMMABILITY", "Integration Plug-in for Python"},
		{"IDS_INSTALL_EXTENSION_BUNDLE_R_PLUGIN_MISSING_MSG", "The selected extension bundle cannot be installed. The \nIntegration Plug-in for R must be installed before this extension bundle."},
		{"IDS_INSTALL_EXTENSION_BUNDLE_R_PROGRAMMABILITY", "Integration Plug-in for R"},
		{"IDS_INSTALL_EXTENSION_BUNDLE_SPD_NOT_INSTALLED_MSG", "The extension holds both compatible and enhanced custom dialogs. Only the enhanced custom dialogs are installed."},
		{"IDS_INSTALL_EXTENSION_BUNDLE_SUCCESS_MSG", "The extension bundle was installed successfully."},
		{"IDS_INSTALL_EXTENSION_BUNDLE_TITLE1_TEXT", "Required plug-in missing"},
		{"IDS_INSTALL_EXTENSION_BUNDLE_TITLE2_TEXT", "Cannot install dialog"},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_EARLIER_VERSION_MSG", "Version {1} of extension bundle {0} is already installed and is newer than version {2} being installed. The installed version is kept."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_ERR_READING_PACKAGE_MSG", "Bundle {0} could not be installed. Error reading the package file from the extension bundle."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND1_MSG", "Bundle {0} could not be installed. The following required R packages were not found on this system: "},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND2_MSG", ". Run this utility again with \"-download yes\" to get them from the internet, or install them by hand and run this utility again."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND3_MSG", "Bundle {0} could not be installed. The following required R packages could not be installed: "},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND4_MSG", ". Install them by hand and run this utility again."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "Bundle {0} could not be installed. It cannot be installed in the given locations."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG", "Bundle {0} could not be installed. Not enough disk space."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_R_PLUGIN_REQUIRED_MSG", "Bundle {0} could not be installed. The Integration Plug-in for R is required."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL1_MSG", "Extension bundle installed successfully."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL_MSG", "Bundle {0} installed successfully."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG", "Bundle {0} could not be installed. Version {1} or later of the application is required."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_2", "Bundle {0} could not be installed. A version of the application between {1} and {2} is required."},
		{"IDS_REMOVE_EXTENSION_SUCCESS_MSG", "Bundle {0} was removed successfully."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_3", "Bundle {0} could not be installed. Version {1} of the application is required."},
	};
}
