/*
 * Supplies the Commuter utility's UI texts and image filenames as a ListResourceBundle keyed by
 * IDS_ strings. ResUtil loads it through ResourceBundle.getBundle using the base name given here,
 * and it finds images by joining the folder path given here with a filename from the table.
 */
package com.qualara.licensing.resources;

import java.util.ListResourceBundle;

public class CommuterResBundle extends ListResourceBundle {

	/**
	 * Some messages end mid-sentence, such as "between 1 and ", so a number or error code must be
	 * appended when shown; image entries are bare filenames without a folder.
	 */
	static Object[][] contents = { { "IDS_TITLE", "Acme Corp. Commuter Utility" }, { "IDS_EXIT", "Exit" },
			{ "IDS_CHECKIN", "Check In" }, { "IDS_CHECKOUT", "Check Out" }, { "IDS_DURATION_LABEL", "Duration (Days):" },
			{ "IDS_DIALOG_IMG", "wlscommute.PNG" }, { "IDS_HOSTNODE_TREE_IMG", "hostnode.PNG" },
			{ "IDS_CHECKOUT_TREE_IMG", "checkout.PNG" }, { "IDS_OUTTHERE_TREE_IMG", "outthere.PNG" },
			{ "IDS_EMPTY_TREE_IMG", "empty.PNG" }, { "IDS_OPEN_TREE_IMG", "130.PNG" }, { "IDS_CLOSE_TREE_IMG", "131.PNG" },
			{ "IDS_ERR_INVALID_DUR", "is invalid. Please enter a number between 1 and " },
			{ "IDS_ERR_NO_ENV", "Error: no server given for 'DaemonHost' in spssprod.inf or environment variable 'LSHOST'." },
			{ "IDS_ERR_INIT_FAIL", "Error: Initilization failure, server unreachable." },
			{ "IDS_ERR_CHECKOUT", "Error while Check-out with errorcode : " },
			{ "IDS_ERR_CHECKIN", "Error while Check-in with errorcode : " }, { "ERR_noError", "No error" }, };

	// the name of the folder within the jar/class file where all of
	// the graphics are kept
	private static final String IMAGES_DIR = "com/qualara/licensing/resources/images/";

	/**
	 * The trailing slash lets a bare filename be appended directly, as ResUtil.getImageResource
	 * does before a system class loader lookup.
	 */
	public static String getImageFolder() {
		return IMAGES_DIR;
	}

	/**
	 * This must equal the class's fully qualified name, or ResourceBundle.getBundle cannot locate
	 * it; ResUtil falls back to it for a null or empty name.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.licensing.resources.CommuterResBundle";
	}

	@Override
	public Object[][] getContents() {

		// ListResourceBundle reads these key-value pairs to answer lookups, so each key must be
		// unique.
		return contents;

	}
}
