package com.qualara.java_client.core.common;

import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.comp_util.FileLocationsUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.prefs.Preferences;

import org.apache.log4j.Logger;

/**
 * The session journal: the syntax the back end runs, written to the journal file of the file
 * location options while recording is on. In overwrite mode the first text of the session
 * replaces what the file held; in append mode it is added at its end.
 */
public class SpssJournal
{
	private static final Logger sLogger = Logger.getLogger(SpssJournal.class);

	private static SpssJournal sInstance = null;

	/** Whether the session wrote to the journal yet (overwrite mode empties the file first). */
	private boolean mWritten = false;

	private SpssJournal()
	{
	}

	public static synchronized SpssJournal getInstance()
	{
		if (sInstance == null)
			sInstance = new SpssJournal();
		return sInstance;
	}

	/**
	 * Writes the text to the journal, if recording is on.
	 */
	public synchronized void write(String text)
	{
		// A null text writes nothing and leaves mWritten unchanged, so overwrite mode still
		// empties the file at the first real text.
		if (text == null)
			return;
		Preferences prefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("file_locations");
		// Recording is read from the preferences on every write, so turning it off takes effect at
		// the next text.
		if (!"On".equalsIgnoreCase(prefs.get("journal", PrefDefaults.DEF_DEFAULT_JOURNAL)))
			return;
		// Only the session's first write may truncate the file; every later write appends,
		// whatever the mode.
		boolean append = mWritten
			|| !"overwrite".equalsIgnoreCase(prefs.get("sess_journal_record_mode", PrefDefaults.DEF_SESS_JOURNAL_RECORD_MODE));
		String path = FileLocationsUtil.getJournalFilePathFromPreferences();
		try (Writer out = new OutputStreamWriter(new FileOutputStream(path, append), StandardCharsets.UTF_8))
		{
			out.write(text);
			// Each text ends its own line; a text already ending in "\n" gets no extra separator.
			if (!text.endsWith("\n"))
				out.write(System.lineSeparator());
			// Set only after a successful write, so a first write that fails leaves overwrite mode
			// to empty the file next time.
			mWritten = true;
		}
		catch (IOException e)
		{
			sLogger.error("Cannot write the journal " + path + ": " + e.getMessage());
		}
	}
}
