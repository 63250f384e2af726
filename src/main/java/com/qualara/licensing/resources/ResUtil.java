package com.qualara.licensing.resources;

import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

public class ResUtil {
	private static final String KEY_SUFFIX = "_KEY";

	// current resource bundle
	private static ResourceBundle sComponentLabels = null;

	// current locale
	private static Locale sLocale = null;

	/**
	 * Sets the locale and reloads the default resource bundle for it.
	 * 
	 * @param locale
	 *            The locale to use
	 */
	public static void setLocale(final Locale locale) {
		// The locale is cloned so that later changes to the caller's object cannot reach the
		// stored copy. A null locale throws NullPointerException here.
		sLocale = (Locale) locale.clone();
		sComponentLabels = getBundle(CommuterResBundle.getDefaultResourceBundleName(), sLocale);
	}

	/**
	 * Returns the locale
	 * 
	 * 
	 */
	public static Locale getLocale() {
		// The default locale is fixed on the first call and kept afterwards, even if the JVM
		// default changes later.
		if (sLocale == null)
			sLocale = Locale.getDefault();
		return sLocale;
	}

	/**
	 * Loads and returns a resource bundle with the name, bundleName, that uses
	 * locale, loc, if it is non-null, or the default if it is null.
	 * 
	 * @param bundleName
	 *            The name of the resource bundle to get
	 * @param loc
	 *            The locale to use
	 * @return The resource
	 */
	public static ResourceBundle getBundle(String bundleName, final Locale loc) {
		// A null or empty name falls back to the default bundle, so getLabels can call
		// getBundle(null, null).
		if (bundleName == null || bundleName.equals(""))
			bundleName = CommuterResBundle.getDefaultResourceBundleName();
		ResourceBundle bundle = null;
		Locale _locale = loc;
		if (loc == null)
			_locale = Locale.getDefault();

		// A missing bundle is printed and null is returned instead of throwing, so callers must
		// handle null.
		try {
			bundle = ResourceBundle.getBundle(bundleName, _locale);

		} catch (final Exception e) {
			e.printStackTrace();
		}

		return bundle;
	}

	/**
	 * Returns the value of the specified label.
	 * 
	 * @param name
	 *            The key for the label whose value is to be found.
	 * @return The value of the label
	 */
	public static String getString(final String name) {
		return getString(getLabels(), name);
	}

	/**
	 * Returns the value of the specified label.
	 * 
	 * @param name
	 *            The key for the label whose value is to be found.
	 * @return The value of the label
	 */
	public static String getString(final ResourceBundle bundle, final String name) {
		String rString = null;
		// A missing key, or a value that is not a String, prints a stack trace and returns null. A
		// null bundle does the same through the caught NullPointerException.
		try {
			rString = bundle.getString(name);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return rString;
	}

	/**
	 * Returns the value of the specified access key for a particular resource.
	 * 
	 * @param name
	 *            The key for the label whose value is to be found.
	 * @return The value of the label
	 */
	public static Integer getDlgAccessKey(final String name) {
		return getDlgAccessKey(getLabels(), name);
	}

	/**
	 * Returns the value of the specified access key for a particular resource.
	 * 
	 * @param name
	 *            The key for the label whose value is to be found.
	 * @return The value of the label
	 */
	public static Integer getDlgAccessKey(final ResourceBundle bundle, final String name) {

		Integer i = null;
		try {
			// The access key is stored under the label key plus "_KEY", e.g. "IDS_EXIT" looks up
			// "IDS_EXIT_KEY". A non-Integer value is caught and gives null.
			i = ((Integer) (getObject(name + KEY_SUFFIX, bundle)));
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return i;
	}

	/**
	 * Returns the value of the specified object.
	 * 
	 * @param name
	 *            The key for the object whose value is to be found.
	 * @return The value of the object
	 */
	public static Object getObject(final String name, final ResourceBundle bundle) {

		Object Object = null;
		try {
			Object = bundle.getObject(name);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return Object;
	}

	/**
	 * Returns the resource bundle for the current locale if it exists.
	 * 
	 * @return The resource bundle
	 */
	protected static ResourceBundle getLabels() {
		// The bundle loads lazily for the default locale. If loading failed, it stays null and the
		// next call tries again.
		if (sComponentLabels == null) {
			sComponentLabels = getBundle(null, null);
		}
		return sComponentLabels;
	}

	/**
	 * Retrieves an image resource that is in the Commuter bundle.
	 * 
	 * @param name
	 *            Name of the image, without any directories (directories are
	 *            assumed to be the default for Commuter images)
	 * @return URL to the resource, or null if it is not found
	 */
	public static URL getImageResource(final String name) {
		return getImageResourceFullPath(CommuterResBundle.getImageFolder() + name);
	}

	/**
	 * Retrieves an image resource that is in the bundle.
	 * 
	 * @param fullPathAndFilename
	 *            name of the image, with complete path and filename
	 * @return URL to the resource, or null if it is not found
	 */
	public static URL getImageResourceFullPath(final String fullPathAndFilename) {
		URL url = null;
		if (fullPathAndFilename != null) {
			// The lookup uses the system class loader, so the images must be visible on the system
			// classpath.
			url = ClassLoader.getSystemResource(fullPathAndFilename);
		}

		return url;
	}

}
