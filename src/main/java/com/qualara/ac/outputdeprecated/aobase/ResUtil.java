/*
 * Loads a resource bundle and reads localized strings, objects and access keys from it, caching
 * the default bundle in a static field. getLabels fills the cache lazily with the default bundle
 * name and the JVM locale, unless setLocale has already replaced it. The overloads that take no
 * bundle all read through that cache.
 */
package com.qualara.ac.outputdeprecated.aobase;

import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

public class ResUtil {

    /**
     * Shared cache, null until setLocale or the first getLabels call.
     */
    private static ResourceBundle sComponentLabels = null;

    private static final String KEY_SUFFIX = "_KEY";

    public static void setLocale(Locale pLocale) {
        sComponentLabels = ResUtil.getBundle(OutputResourceBundle
                .getDefaultResourceBundleName(), pLocale);
    }

    public static Locale getLocale() {
        // Reports the JVM default locale; setLocale only changes which bundle is cached.
        return Locale.getDefault();
    }

    public static ResourceBundle getBundle(String pResourceBundleName,
            Locale pLocale) {
        String goodResourceName = pResourceBundleName;

        if ((pResourceBundleName == null) || (pResourceBundleName.equals(""))) {
            goodResourceName = OutputResourceBundle
                    .getDefaultResourceBundleName();
        }

        ResourceBundle res = null;

        Locale locale = (pLocale == null) ? Locale.getDefault() : pLocale;

        try {
            // Any load failure leaves res null, so callers get null rather than an exception.
            res = ResourceBundle.getBundle(goodResourceName, locale, ResUtil.class.getClassLoader());
        } catch (Exception e) {
        }

        return res;
    }

    public static String getString(String pKey) {
        return getString(getLabels(), pKey);
    }

    public static String getString(ResourceBundle pResource, String pKey) {
        String value = null;

        try {
            // A missing key returns the key itself; a null bundle throws inside the try and yields
            // null instead.
            if (!pResource.containsKey(pKey)) {
                return pKey;
            }

            value = pResource.getString(pKey);
        } catch (Exception e) {
        }

        return value;
    }

    public static Integer getDlgAccessKey(String pKey) {
        return getDlgAccessKey(getLabels(), pKey);
    }

    public static Integer getDlgAccessKey(ResourceBundle pResource, String key) {
        Integer keyInteger = null;

        try {
            // For example, key "OK" reads "OK_KEY"; a missing entry or a non-Integer value gives
            // null.
            keyInteger = (Integer) ResUtil.getObject(key + KEY_SUFFIX,
                    pResource);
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
        if (sComponentLabels == null) {
            sComponentLabels = getBundle(null, null);
        }

        return sComponentLabels;
    }

    public static URL getImageResourceFullPath(String imageFilePath) {
        URL url = null;

        if (imageFilePath != null) {
            url = ResUtil.class.getClassLoader().getResource(imageFilePath);
        }

        return url;
    }

    public static String[] getResStringArray(String key) {
        // Unlike the other getters this call is unguarded, so a missing key throws
        // MissingResourceException.
        return getLabels().getStringArray(key);
    }

}
