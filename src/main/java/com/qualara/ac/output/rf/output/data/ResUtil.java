package com.qualara.ac.output.rf.output.data;

import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The util used to get local strings.
 *
 */
public class ResUtil {

    /**
     * Set the locale to the resource bundle
     *
     * @param pLocale The locale used to set.
     */
    public static void setLocale(Locale pLocale) {
        // Replaces the bundle shared by every caller; if loading fails it becomes null and
        // getLabels reloads with the default locale.
        sComponentLabels = getBundle(RTOutputResourceBundle.getDefaultResourceBundleName(), pLocale);
    }

    /**
     * Get the default locale
     *
     * @return The default locale.
     */
    public static Locale getLocale() {
        return Locale.getDefault();
    }

    /**
     * Returns a ResourceBundle. If a resourceBundleName is not
     * specified, then the default one would be found. If the locale is not
     * specified, then the system locale will be used.
     *
     * @param pResourceBundleName The name of resource bundle.
     * @param pLocale The locale used to set.
     * @return The resource bundle, or null if it cannot be loaded.
     */
    public static ResourceBundle getBundle(String pResourceBundleName, Locale pLocale) {
        String goodResourceName = pResourceBundleName;
        // Null or empty names fall back to the module's default bundle.
        if (pResourceBundleName == null || pResourceBundleName.equals("")) {
            goodResourceName = RTOutputResourceBundle.getDefaultResourceBundleName();
        }
        ResourceBundle res = null;
        Locale locale = (pLocale == null) ? Locale.getDefault() : pLocale;

        try {
            // Loading through this class's loader finds bundles packaged with the module; any
            // failure is swallowed and null is returned.
            res = ResourceBundle.getBundle(goodResourceName, locale, ResUtil.class.getClassLoader());
        } catch (Exception ex) {
        }

        return res;
    }

    /**
     * Get the string for the key from the current labels.
     *
     * @param pKey The key to look up.
     * @return the locale string, or the key if none is found
     */
    public static String getString(String pKey) {
        return getString(getLabels(), pKey);
    }

    public static String getString(ResourceBundle pResource, String pKey) {
        String value = null;

        try {
            // A missing key or a null bundle (the resulting exception is caught) both yield the
            // key itself, so callers always get a string.
            if (pResource.containsKey(pKey)) {
                value = pResource.getString(pKey);
            } else {
                value = pKey;
            }
        } catch (Exception ex) {
            value = pKey;
        }

        return value;
    }

    /**
     * Get the accelerator key for the key from the current labels
     *
     * @param pKey The key to look up.
     * @return The access key, or null if none is found
     */
    public static Integer getDlgAccessKey(String pKey) {
        return getDlgAccessKey(getLabels(), pKey);
    }

    public static Integer getDlgAccessKey(ResourceBundle pResource, String key) {
        Integer keyInteger = null;

        try {
            // Access keys are stored under the key with "_KEY" appended; a missing key or a
            // non-Integer value yields null.
            keyInteger = (Integer) getObject(key + KEY_SUFFIX, pResource);
        } catch (Exception ignore) {
        }

        return keyInteger;
    }

    public static Object getObject(String key, ResourceBundle resources) {
        Object obj = null;

        try {
            obj = resources.getObject(key);
        } catch (Exception ignore) {
        }

        return obj;
    }

    protected static ResourceBundle getLabels() {
        // Lazily loads the default-locale bundle when no locale was set or the last load failed;
        // the result may still be null.
        if (sComponentLabels == null) {
            sComponentLabels = getBundle(null, null); //use default locale
        }

        return sComponentLabels;
    }

    /**
     * Gets an image resource from the image folder
     * @param imageFileName File name of the resource in the image folder
     * @return URL of the resource
     */
    public static URL getImageResource(String imageFileName) {
        return getImageResourceFullPath(RTOutputResourceBundle.getImageFolder() + imageFileName);
    }

    /**
     * Gets an image resource by its complete path
     * @param imageFilePath Complete class path of the resource
     * @return URL of the resource
     */
    public static URL getImageResourceFullPath(String imageFilePath) {
        URL url = null;
        if (imageFilePath != null) {
            url = ResUtil.class.getClassLoader().getResource(imageFilePath);
        }

        return url;
    }

    /**
     * Return the string array of bundle which has the input key
     *
     * @param key Key of the bundle which represents a string array
     * @return The array of strings
     */
    public static String[] getResStringArray(String key) {
        // Unlike getString there is no fallback: a missing key or a null bundle throws.
        return getLabels().getStringArray(key);
    }

    private static ResourceBundle sComponentLabels = null;
    private static final String KEY_SUFFIX = "_KEY";
}
