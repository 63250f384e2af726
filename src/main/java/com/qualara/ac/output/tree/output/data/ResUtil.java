/*
 * Resolves localized text, access-key integers and string arrays from a resource bundle, and finds
 * image files on the class path. A static cached bundle is either replaced by setLocale or filled
 * lazily by getLabels with the default bundle name and the JVM default locale. The one-argument
 * lookups read through that cache. getString falls back to the key itself, and the object lookups
 * fall back to null.
 */
package com.qualara.ac.output.tree.output.data;

import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

public class ResUtil {

    private static final String KEY_SUFFIX = "_KEY";

    public static void setLocale(final Locale pLocale) {
        sComponentLabels = getBundle(TreeOutputResourceBundle.getDefaultResourceBundleName(), pLocale);
    }

    /**
     * Returns the JVM default locale, whatever locale was last passed to setLocale.
     */
    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static ResourceBundle getBundle(final String pResourceBundleName, final Locale pLocale) {
        String goodResourceName = pResourceBundleName;
        // A null or empty name falls back to the default message bundle.
        if ((pResourceBundleName == null) || pResourceBundleName.equals("")) {
            goodResourceName = TreeOutputResourceBundle.getDefaultResourceBundleName();
        }

        ResourceBundle res = null;

        final Locale locale = (pLocale == null) ? Locale.getDefault() : pLocale;
        try {
            // Loads through this class's class loader. On any failure the trace is printed and
            // null is returned, so callers can receive a null bundle.
            res = ResourceBundle.getBundle(goodResourceName, locale, ResUtil.class.getClassLoader());
        }
        catch (final Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    public static String getString(final String pKey) {
        return getString(getLabels(), pKey);
    }

    public static String getString(final ResourceBundle pResource, final String pKey) {
        String str = null;

        try {
            // A missing key returns the key unchanged, so untranslated labels show raw keys. A
            // null bundle throws here and is caught below with the same result.
            if (!pResource.containsKey(pKey))
                return pKey;

            str = pResource.getString(pKey);
        }
        catch (final Exception e) {
            return pKey;
        }
        return str;
    }

    public static Integer getDlgAccessKey(final String pKey) {
        return getDlgAccessKey(getLabels(), pKey);
    }

    public static Integer getDlgAccessKey(final ResourceBundle pResource, final String key) {
        Integer keyInteger = null;
        try {
            // Looks up the key with "_KEY" appended, e.g. "OK" becomes "OK_KEY". A missing entry
            // or a non-Integer value yields null.
            keyInteger = (Integer) getObject(key + KEY_SUFFIX, pResource);
        }
        catch (final Exception e) {
        }

        return keyInteger;
    }

    public static Object getObject(final String key, final ResourceBundle resources) {
        Object obj = null;

        try {
            obj = resources.getObject(key);
        }
        catch (final Exception e) {
        }

        return obj;
    }

    protected static ResourceBundle getLabels() {
        // Lazy fallback when setLocale was never called. It retries on each call while loading
        // keeps failing.
        if (sComponentLabels == null) {
            sComponentLabels = ResUtil.getBundle(null, null);
        }
        return sComponentLabels;
    }

    public static URL getImageResource(final String imageFileName) {

        // Prefixes the shared image folder to the bare file name.
        return getImageResourceFullPath(TreeOutputResourceBundle.getImageFolder() + imageFileName);

    }

    public static URL getImageResourceFullPath(final String imageFilePath) {
        URL url = null;
        if (imageFilePath != null) {
            // Null when no such resource exists on the class path.
            url = ResUtil.class.getClassLoader().getResource(imageFilePath);
        }
        return url;
    }

    public static String[] getResStringArray(String key) {
        // Unlike getString, a missing key is not caught here and throws.
        return getLabels().getStringArray(key);
    }

    private static ResourceBundle sComponentLabels = null;

}
