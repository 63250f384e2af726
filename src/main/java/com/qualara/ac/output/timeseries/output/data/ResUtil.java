/*
 * Resolves localized strings, access keys and image URLs from one static bundle shared by every
 * caller in the JVM. setLocale replaces that bundle; if it was never called, the first lookup
 * loads the default bundle for the JVM locale. Most lookups swallow failures and return the key or
 * null instead of throwing.
 */
package com.qualara.ac.output.timeseries.output.data;

import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

public class ResUtil {
	
	public ResUtil() {
		
	}
	
	public static void setLocale(Locale pLocale) {
		sComponentLabels = getBundle(TSOutputResourceBundle.getDefaultResourceBundleName(), pLocale);
	}
	
	public static Locale getLocale() {
		// Returns the JVM default, not the locale last passed to setLocale.
		return Locale.getDefault();
	}
	
	public static ResourceBundle getBundle(String pResourceBundleName, Locale pLocale) {
		String goodResourceName = pResourceBundleName;
		// A null or empty name falls back to the default bundle name, and a null locale to the JVM
		// default.
		if (pResourceBundleName == null || pResourceBundleName.equals(""))
			goodResourceName = TSOutputResourceBundle.getDefaultResourceBundleName();

		ResourceBundle res = null;
		try {
			Locale locale = (pLocale == null) ? Locale.getDefault() : pLocale;
			// Any load failure gives null, which the string lookups then treat as key not found.
			res = ResourceBundle.getBundle(goodResourceName, locale, ResUtil.class.getClassLoader());
		} catch (Exception e) {
		}
		return res;
	}
	
	public static String getString(String pKey) {
		return getString(getLabels(), pKey);
	}
	
	public static String getString(ResourceBundle pResource, String pKey) {
		String str = null;

		try {
			// A null bundle throws here, is caught, and the key itself is returned, so an
			// unresolved "With" stays "With".
			if (pResource.containsKey(pKey) == false)
				return pKey;
			
			str = pResource.getString(pKey);
		} catch (Exception e) {
			return pKey;
		}
		return str;
	}
	
	public static Integer getDlgAccessKey(String pKey) {
		return getDlgAccessKey(getLabels(), pKey);
	}
	
	public static Integer getDlgAccessKey(ResourceBundle pResource, String key) {
		Integer keyInteger = null;

		try {
			// Looks up the key plus "_KEY"; a missing entry or non-Integer value yields null.
			keyInteger = (Integer) getObject(key + KEY_SUFFIX, pResource);
		} catch (Exception e) {
		}

		return keyInteger;
	}

	public static Object getObject(String key, ResourceBundle resources) {
		Object obj = null;
		try {
			obj = resources.getObject(key);
		} catch (Exception e) {
		}
		return obj;
	}

	protected static ResourceBundle getLabels() {
		if (sComponentLabels == null)
			sComponentLabels = getBundle(null, null);
		return sComponentLabels;
	}

	public static URL getImageResource(String imageFileName) {
		return getImageResourceFullPath(TSOutputResourceBundle.getImageFolder() + imageFileName);
	}

	public static URL getImageResourceFullPath(String imageFilePath) {
		URL url = null;
		if (imageFilePath != null) {
			url = ResUtil.class.getClassLoader().getResource(imageFilePath);
		}
		return url;
	}
	
	public static String[] getResStringArray(String key) {
		// Unlike the other lookups, failures here are not caught and reach the caller.
		return getLabels().getStringArray(key);
	}
	
	private final static String KEY_SUFFIX = "_KEY";
	private static ResourceBundle sComponentLabels = null;
}
