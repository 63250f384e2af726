package com.qualara.shared.extensionmanager.res;

import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import com.qualara.uitools.res.UIToolResUtil;

/**
 * Texts and images of the extension manager: EmResBundle in the user interface's locale, and
 * the images of its image folder.
 */
public class EmResUtil {

    /**
     * The bundle and the locale it was loaded for; both are read and written only under the class
     * lock in getLabels.
     */
    private static ResourceBundle sLabels = null;
    private static Locale sLocale = null;

    /**
     * The bundle of the user interface's locale; loaded again when that locale changes.
     */
    public static synchronized ResourceBundle getLabels() {
        Locale locale = getLocale();
        // The first call, or a changed locale, loads the bundle again.
        if (sLabels == null || !locale.equals(sLocale)) {
            sLocale = locale;
            sLabels = ResourceBundle.getBundle(EmResBundle.getDefaultResourceBundleName(), locale);
        }
        return sLabels;
    }

    /**
     * The text of key; the key itself where it is missing.
     */
    public static String getString(String key) {
        try {
            return getLabels().getString(key);
        } catch (MissingResourceException e) {
            return key;
        } catch (ClassCastException e) {
            return key;
        }
    }

    /**
     * The URL of an image of the extension manager's image folder; null where there is none.
     */
    public static URL getImageResource(String name) {
        if (name == null) {
            return null;
        }
        // Looked up through the class loader, so the path is taken from the class path root.
        return EmResUtil.class.getClassLoader().getResource(EmResBundle.getImageFolder() + name);
    }

    private static Locale getLocale() {
        return UIToolResUtil.getLocale();
    }
}
