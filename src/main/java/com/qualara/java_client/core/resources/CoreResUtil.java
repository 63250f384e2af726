package com.qualara.java_client.core.resources;

import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Access to the client core's texts: the ComponentResBundle of the current locale, and other
 * bundles by name.
 */
public class CoreResUtil
{
	// current locale; null until set or first read
	private static Locale sLocale = null;

	// bundle of the current locale
	private static ResourceBundle sComponentLabels = null;

	/**
	 * Sets the locale and reloads the default bundle for it.
	 */
	public static void setLocale(Locale locale)
	{
		sLocale = locale;
		// getLocale() is used rather than locale, so setLocale(null) falls back to the JVM
		// default.
		sComponentLabels = getBundle(ComponentResBundle.getDefaultResourceBundleName(), getLocale());
	}

	/**
	 * The locale of the texts; the JVM's default until setLocale is called.
	 */
	public static Locale getLocale()
	{
		if (sLocale == null)
			sLocale = Locale.getDefault();
		return sLocale;
	}

	/**
	 * Loads the bundle bundleName for loc. A null or empty name means ComponentResBundle, a null
	 * locale the current locale. A bundle that can't be found gives null.
	 */
	public static ResourceBundle getBundle(String bundleName, Locale loc)
	{
		if (bundleName == null || bundleName.length() == 0)
			bundleName = ComponentResBundle.getDefaultResourceBundleName();
		if (loc == null)
			loc = getLocale();
		try
		{
			// ResourceBundle.getBundle falls back through the parent locales to the base bundle.
			// It throws only when no bundle is found at all.
			return ResourceBundle.getBundle(bundleName, loc);
		}
		catch (MissingResourceException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The text of key in the default bundle; the key itself where it is missing.
	 */
	public static String getString(String key)
	{
		if (sComponentLabels == null)
			sComponentLabels = getBundle(null, null);
		return getString(sComponentLabels, key);
	}

	/**
	 * The text of key in bundle; the key itself where the bundle or the key is missing.
	 */
	public static String getString(ResourceBundle bundle, String key)
	{
		// Returning the key instead of failing lets callers show the raw key when a text is
		// missing.
		if (bundle == null)
			return key;
		try
		{
			return bundle.getString(key);
		}
		catch (MissingResourceException e)
		{
			return key;
		}
	}

	/**
	 * The string array of key in the default bundle; an empty array where it is missing.
	 */
	public static String[] getResStringArray(String key)
	{
		if (sComponentLabels == null)
			sComponentLabels = getBundle(null, null);
		try
		{
			// A null bundle (NullPointerException) and a value that is not a String[]
			// (ClassCastException) are both RuntimeExceptions, so both give the empty array.
			return sComponentLabels.getStringArray(key);
		}
		catch (RuntimeException e)
		{
			return new String[0];
		}
	}

	/**
	 * The base of the names given to new datasets ("DataSet"), to which a counter is added.
	 */
	public static String getDataSetName()
	{
		return getString("IDS_DATASET");
	}

	/**
	 * The name given to the dataset when only one dataset is allowed.
	 */
	public static String getSingleDataSetName()
	{
		// For example, "DataSet" + "0" gives "DataSet0".
		return getDataSetName() + "0";
	}

	/**
	 * The URL of an image that ships beside this class; null where there is none.
	 */
	public static URL getImageResource(String name)
	{
		// The name is resolved relative to this class's package unless it starts with '/'.
		return CoreResUtil.class.getResource(name);
	}
}
