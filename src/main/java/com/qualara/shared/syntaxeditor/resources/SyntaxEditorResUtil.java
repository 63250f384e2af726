package com.qualara.shared.syntaxeditor.resources;

import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts, access keys and images of the syntax editor (SyntaxEditorResourceBundle) in the locale
 * the editor is set to. A missing text gives its key; a missing access key or image gives null.
 */
public class SyntaxEditorResUtil
{
	private static Locale sLocale = null;
	private static ResourceBundle sLabels = null;

	/** Sets the editor's locale; its texts are loaded again for it. */
	public static synchronized void setLocale(Locale locale)
	{
		sLocale = locale;
		// Clearing the cached bundle makes the next lookup load it again for the new locale.
		sLabels = null;
	}

	/** The editor's locale; the JVM's default until setLocale is called. */
	public static synchronized Locale getLocale()
	{
		return sLocale == null ? Locale.getDefault() : sLocale;
	}

	/**
	 * The bundle bundleName (the syntax editor's own where null) for loc (the editor's locale
	 * where null).
	 */
	public static ResourceBundle getBundle(String bundleName, Locale loc)
	{
		return ResourceBundle.getBundle(bundleName == null ? SyntaxEditorResourceBundle.getDefaultResourceBundleName() : bundleName,
			loc == null ? getLocale() : loc);
	}

	public static String getString(String key)
	{
		try
		{
			return getLabels().getString(key);
		}
		catch (MissingResourceException | ClassCastException e)
		{
			// A missing key, or a value that is not a String, shows as the key itself, so the user
			// sees a key instead of an exception.
			return key;
		}
	}

	/** The access key of key (stored under key + "_KEY"); null where there is none. */
	public static Integer getAccessKey(String key)
	{
		try
		{
			Object value = getLabels().getObject(key + "_KEY");
			// A value stored under the _KEY name that is not an Integer counts as no access key.
			return value instanceof Integer ? (Integer) value : null;
		}
		catch (MissingResourceException e)
		{
			return null;
		}
	}

	/** The image of the editor's image folder named name; null where there is none. */
	public static URL getImageResource(String name)
	{
		if (name == null)
			return null;
		return SyntaxEditorResUtil.class.getClassLoader().getResource(SyntaxEditorResourceBundle.getImageFolder() + name);
	}

	private static synchronized ResourceBundle getLabels()
	{
		// The bundle is loaded on first use and kept until setLocale clears it. The method is
		// synchronized so threads share one load.
		if (sLabels == null)
			sLabels = getBundle(null, getLocale());
		return sLabels;
	}
}
