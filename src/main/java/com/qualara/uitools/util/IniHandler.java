package com.qualara.uitools.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;

/**
 * Reads a settings file in the ini layout: "[section]" lines, "key=value" lines, and comments
 * starting with ';' or '#'. A key may appear more than once in a section; its values are kept in
 * order.
 */
public class IniHandler
{
	/** A key of a section with its values, in the order the file gives them. */
	public static class KeyValuePair
	{
		private final String mKeyName;
		private final LinkedList<String> mValues = new LinkedList<String>();

		public KeyValuePair(String keyName)
		{
			mKeyName = keyName;
		}

		public String getKeyName()
		{
			return mKeyName;
		}

		/** The first value of the key. */
		public String getKeyValue()
		{
			return mValues.isEmpty() ? "" : mValues.getFirst();
		}

		public LinkedList<String> getKeyValues()
		{
			return mValues;
		}
	}

	private final boolean mIgnoreCase;
	/**
	 * Section names are kept by the handler's case rule (lower case under ignoreCase), and the
	 * inner maps key by that rule too.
	 */
	private final LinkedHashMap<String, HashMap<String, KeyValuePair>> mSections = new LinkedHashMap<String, HashMap<String, KeyValuePair>>();
	/** The sections' names as the file spells them. */
	private final LinkedList<String> mSectionNames = new LinkedList<String>();

	private IniHandler(boolean ignoreCase)
	{
		mIgnoreCase = ignoreCase;
	}

	/**
	 * Reads the file.
	 * @param fileName The file.
	 * @param ignoreCase Whether section and key names match whatever their case.
	 * @param charsetName The file's encoding.
	 * @return The file's sections; none for a file that does not exist.
	 * @throws UncheckedIOException When the file exists but can't be read.
	 */
	public static IniHandler loadIniFile(String fileName, boolean ignoreCase, String charsetName)
	{
		IniHandler handler = new IniHandler(ignoreCase);
		if (fileName == null || !new java.io.File(fileName).isFile())
			return handler;
		try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), charsetName)))
		{
			HashMap<String, KeyValuePair> section = null;
			String line;
			boolean first = true;
			while ((line = r.readLine()) != null)
			{
				// Java's UTF-8 decoder keeps a leading byte order mark as U+FEFF; dropping it lets
				// the first line parse.
				if (first && line.length() > 0 && line.charAt(0) == '\uFEFF')
					line = line.substring(1);
				first = false;
				line = line.trim();
				if (line.length() == 0 || line.startsWith(";") || line.startsWith("#"))
					continue;
				if (line.startsWith("[") && line.endsWith("]"))
				{
					String spelled = line.substring(1, line.length() - 1).trim();
					String name = handler.name(spelled);
					section = handler.mSections.get(name);
					// A heading seen again reopens that section: its keys merge, and its name is
					// listed once, as first spelled.
					if (section == null)
					{
						section = new LinkedHashMap<String, KeyValuePair>();
						handler.mSections.put(name, section);
						handler.mSectionNames.add(spelled);
					}
					continue;
				}
				int eq = line.indexOf('=');
				// Lines before any section, and lines without '=', are skipped.
				if (section == null || eq < 0)
					continue;
				// Only the first '=' splits, so a value may hold '='; "a = b=c" gives key a with
				// value b=c.
				String key = line.substring(0, eq).trim();
				KeyValuePair pair = section.get(handler.name(key));
				if (pair == null)
				{
					// The key keeps its first spelling; under ignoreCase, later spellings add
					// values to the same pair.
					pair = new KeyValuePair(key);
					section.put(handler.name(key), pair);
				}
				pair.getKeyValues().add(line.substring(eq + 1).trim());
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		return handler;
	}

	private String name(String s)
	{
		// Locale.ROOT makes lowering independent of the default locale, for example the Turkish
		// dotless i.
		return mIgnoreCase ? s.toLowerCase(Locale.ROOT) : s;
	}

	/**
	 * The keys of a section by name (in the handler's case rule); null for a missing section.
	 */
	public HashMap<String, KeyValuePair> getPrivateProfileSection(String sectionName)
	{
		HashMap<String, KeyValuePair> section = mSections.get(name(sectionName));
		if (section == null || !mIgnoreCase)
			return section;
		// callers look keys up by their own spelling
		HashMap<String, KeyValuePair> copy = new HashMap<String, KeyValuePair>(section);
		for (KeyValuePair pair : section.values())
			copy.put(pair.getKeyName(), pair);
		return copy;
	}

	/**
	 * The names of the sections, in the order of the file.
	 */
	public LinkedList<String> getPrivateProfileSectionNames()
	{
		return new LinkedList<String>(mSectionNames);
	}

	/**
	 * The values of a key; null when the section or the key is missing.
	 */
	public LinkedList<String> getPrivateProfileString(String sectionName, String keyName)
	{
		HashMap<String, KeyValuePair> section = mSections.get(name(sectionName));
		if (section == null)
			return null;
		KeyValuePair pair = section.get(name(keyName));
		// The returned list is the handler's own, not a copy.
		return (pair == null) ? null : pair.getKeyValues();
	}
}
