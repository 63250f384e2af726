package com.qualara.java_client.core.script.base.options;

import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.comp_util.FileLocationsUtil;
import com.qualara.uitools.util.IOptionConstants;

import java.io.File;
import java.util.prefs.Preferences;

/**
 * Static accessors for the "file_locations" preference node under the user's "options" node: the
 * session journal, the temporary folder, the length of the recently used file list and the
 * folders the open and save dialogs start in. Setters take the script's string value and throw
 * IllegalArgumentException when it is not accepted, storing nothing.
 */
public class FileLocationsOptions {

	/**
	 * Read once when the class loads. Every accessor reaches its node from here.
	 */
	static Preferences mOptionsPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options");

	private static Preferences node() {
		return mOptionsPrefs.node("file_locations");
	}

	/** Whether syntax is recorded in the session journal: "On" or "Off". */
	public static String getRecordSyntax() {
		return node().get("journal", PrefDefaults.DEF_DEFAULT_JOURNAL);
	}

	public static void setRecordSyntax(String sValue) throws IllegalArgumentException {
		// On/Off and true/false are accepted in any case, and the value is always stored as "On"
		// or "Off", e.g. "TRUE" is kept as "On".
		if (sValue.equalsIgnoreCase("On") || sValue.equalsIgnoreCase(Boolean.TRUE.toString())) {
			node().put("journal", "On");
		} else if (sValue.equalsIgnoreCase("Off") || sValue.equalsIgnoreCase(Boolean.FALSE.toString())) {
			node().put("journal", "Off");
		} else {
			throw new IllegalArgumentException();
		}
	}

	/** Append to or overwrite the journal: one of SESS_JOURNAL_RECORD_MODE_VALUES. */
	public static String getRecordMode() {
		return node().get("sess_journal_record_mode", PrefDefaults.DEF_SESS_JOURNAL_RECORD_MODE);
	}

	public static void setRecordMode(String sValue) throws IllegalArgumentException {
		// The listed spelling is stored, not the script's. A null value matches nothing and is
		// refused.
		for (int i = 0; i < IOptionConstants.SESS_JOURNAL_RECORD_MODE_VALUES.length; i++) {
			if (IOptionConstants.SESS_JOURNAL_RECORD_MODE_VALUES[i].equalsIgnoreCase(sValue)) {
				node().put("sess_journal_record_mode", IOptionConstants.SESS_JOURNAL_RECORD_MODE_VALUES[i]);
				return;
			}
		}
		throw new IllegalArgumentException();
	}

	public static String getTempDir() {
		return node().get("temp_dir", PrefDefaults.DEF_GENERAL_TEMP_DIR);
	}

	/** Only an existing folder is accepted. */
	public static void setTempDir(String sValue) throws IllegalArgumentException {
		// The folder must exist when the value is set. A path naming a file, or nothing, is
		// refused.
		if (sValue == null || !new File(sValue).isDirectory()) {
			throw new IllegalArgumentException();
		}
		node().put("temp_dir", sValue);
	}

	/** The number of files the recently used lists keep. */
	public static String getRecentFileList() {
		// Kept as an int but handed to scripts as text, e.g. "9".
		return Integer.toString(node().getInt("recently_used_file_list", PrefDefaults.DEF_RECENTLY_USED_FILE_LIST));
	}

	/** A whole number from 0 to 99; anything else, or no number, is refused. */
	public static void setRecentFileList(String sValue) throws IllegalArgumentException {
		// Blanks around the number are allowed. Non-numeric text throws NumberFormatException,
		// which is an IllegalArgumentException.
		int count = Integer.parseInt(sValue.trim());
		if (count < 0 || count > 99) {
			throw new IllegalArgumentException();
		}
		// Stored as an int, unlike most keys here, so the getter must read it with getInt.
		node().putInt("recently_used_file_list", count);
	}

	/** The journal file, made where none is stored yet (see FileLocationsUtil). */
	public static String getSessionJournalFile() {
		return FileLocationsUtil.getJournalFilePathFromPreferences();
	}

	/** The journal file's folder must exist. */
	public static void setSessionJournalFile(String sValue) throws IllegalArgumentException {
		// A relative path is resolved against the working folder before its parent is taken. A
		// null or empty path has no parent and is refused. Only the folder must exist, not the
		// file.
		File parent = (sValue == null || sValue.length() == 0) ? null : new File(sValue).getAbsoluteFile().getParentFile();
		if (parent == null || !parent.isDirectory()) {
			throw new IllegalArgumentException();
		}
		// The path is stored as given, not in its absolute form.
		node().put("sess_journal_file", sValue);
	}

	/** The folder the data file dialogs start in where the specified folder is used. */
	public static String getDataFilePath() {
		// Empty where no folder has been specified.
		return node().get("spss_file_locations_specified_data_directory", "");
	}

	public static void setDataFilePath(String sValue) throws IllegalArgumentException {
		// The folder must exist when the value is set. A file path or null is refused.
		if (sValue == null || !new File(sValue).isDirectory()) {
			throw new IllegalArgumentException();
		}
		node().put("spss_file_locations_specified_data_directory", sValue);
	}

	/** The folder the other file dialogs start in where the specified folder is used. */
	public static String getOtherFilePath() {
		return node().get("spss_file_locations_specified_other_directory", "");
	}

	public static void setOtherFilePath(String sValue) throws IllegalArgumentException {
		if (sValue == null || !new File(sValue).isDirectory()) {
			throw new IllegalArgumentException();
		}
		node().put("spss_file_locations_specified_other_directory", sValue);
	}

	/**
	 * "true" where the dialogs start in the last folder used, "false" where they start in the
	 * specified folders (FileLocationsUtil reads the same key).
	 */
	public static String getSpecifiedAndLastFolder() {
		// True where nothing is stored, so by default the dialogs start in the last folder used.
		return Boolean.toString(node().getBoolean("spss_file_locations_last_used_directory", true));
	}

	public static void setSpecifiedAndLastFolder(String sValue) throws IllegalArgumentException {
		if (sValue.equalsIgnoreCase(Boolean.TRUE.toString()) || sValue.equalsIgnoreCase(Boolean.FALSE.toString())) {
			// Stored as a boolean, so "TRUE" and "true" both read back as "true". A value other
			// than true or false in any case is refused.
			node().putBoolean("spss_file_locations_last_used_directory", sValue.equalsIgnoreCase(Boolean.TRUE.toString()));
		} else {
			throw new IllegalArgumentException();
		}
	}
}
