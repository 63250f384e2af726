package com.qualara.java_client.ui.resources;

import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.KeyStroke;

import com.qualara.java_client.ui.dialogs.common.res.CommonDlgResBundle;
import com.qualara.uitools.res.UIToolResUtil;

/**
 * Texts, access keys, shortcuts and images of the client's windows (ClientResBundle) and of its
 * common dialogs (CommonDlgResBundle), in the user interface's locale. A missing text gives its
 * key; a missing access key, shortcut or image gives null.
 */
public class ResUtil
{
	/**
	 * These bundles are cached for sLocale only, and checkLocale drops them when the locale
	 * changes.
	 */
	private static ResourceBundle sClientLabels = null;
	private static ResourceBundle sCommonDlgLabels = null;
	private static Locale sLocale = null;

	/** The user interface's locale. */
	public static Locale getLocale()
	{
		return UIToolResUtil.getLocale();
	}

	/**
	 * The bundle bundleName for loc; null where it can't be found.
	 */
	public static ResourceBundle getBundle(String bundleName, Locale loc)
	{
		try
		{
			// A null locale means the user interface's locale.
			return ResourceBundle.getBundle(bundleName, loc == null ? getLocale() : loc);
		}
		catch (MissingResourceException e)
		{
			// A null bundle makes getString give back the key itself.
			return null;
		}
	}

	public static String getString(String key)
	{
		return getString(getClientLabels(), key);
	}

	public static String getCommonDlgString(String key)
	{
		return getString(getCommonDlgLabels(), key);
	}

	/** The access key of key (stored under key + "_KEY"); 0 where there is none. */
	public static int getAccessKey(String key)
	{
		// Any value that is not an Integer, a missing one included, gives 0.
		Object value = SPSSResourceBundle.getObject(key + SPSSResourceBundle.KEY_SUFFIX, getClientLabels());
		return value instanceof Integer ? ((Integer) value).intValue() : 0;
	}

	/** The access key of a common dialog control (stored under key + "_KEY"); null where none. */
	public static Integer getCommonDlgAccessKey(String key)
	{
		Object value = SPSSResourceBundle.getObject(key + SPSSResourceBundle.KEY_SUFFIX, getCommonDlgLabels());
		return value instanceof Integer ? (Integer) value : null;
	}

	/** The shortcut of key (stored under key + "_SHORTCUT"); null where there is none. */
	public static KeyStroke getShortcut(String key)
	{
		Object value = SPSSResourceBundle.getObject(key + SPSSResourceBundle.SHORTCUT_SUFFIX, getClientLabels());
		return value instanceof KeyStroke ? (KeyStroke) value : null;
	}

	/** The image of key (its file name stored under key + "_IMAGE"); null where there is none. */
	public static URL getImageURL(String key)
	{
		return getImage(key + SPSSResourceBundle.IMAGE_SUFFIX);
	}

	/** The large toolbar image of key (stored under key + "_LARGEIMAGE"); null where none. */
	public static URL getLargeImageURL(String key)
	{
		return getImage(key + SPSSResourceBundle.LARGE_IMAGE_SUFFIX);
	}

	/** A resource by its path from the class path's root. */
	public static URL getImageResourceFullPath(String resName)
	{
		return SPSSResourceBundle.getImageResourceFullPath(resName);
	}

	private static URL getImage(String key)
	{
		Object name = SPSSResourceBundle.getObject(key, getClientLabels());
		if (!(name instanceof String))
			return null;
		// The stored file name is relative to the images folder, so "output_window_active.png"
		// resolves under IMAGES_DIR.
		return getImageResourceFullPath(ClientResBundle.getImageFolder() + name);
	}

	public static String getString(ResourceBundle bundle, String key)
	{
		if (bundle == null)
			return key;
		// A ClassCastException is also caught for keys whose value is not a String, such as access
		// keys and shortcuts, so these keys give back the key as well.
		try
		{
			return bundle.getString(key);
		}
		catch (MissingResourceException | ClassCastException e)
		{
			return key;
		}
	}

	private static synchronized ResourceBundle getClientLabels()
	{
		// checkLocale is not synchronized itself; it runs only under the class lock held by the
		// two getters. It runs first so that a bundle of the old locale is never handed out.
		checkLocale();
		// A bundle that can't be found stays null and is looked up again on the next call.
		if (sClientLabels == null)
			sClientLabels = getBundle(ClientResBundle.getDefaultResourceBundleName(), getLocale());
		return sClientLabels;
	}

	private static synchronized ResourceBundle getCommonDlgLabels()
	{
		checkLocale();
		if (sCommonDlgLabels == null)
			sCommonDlgLabels = getBundle(CommonDlgResBundle.getDefaultResourceBundleName(), getLocale());
		return sCommonDlgLabels;
	}

	// drops the bundles when the user interface's locale changes
	private static void checkLocale()
	{
		// sLocale starts as null, so the first call always records the locale.
		if (!getLocale().equals(sLocale))
		{
			sLocale = getLocale();
			sClientLabels = null;
			sCommonDlgLabels = null;
		}
	}
}
