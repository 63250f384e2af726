package com.qualara.pes.util.locale;

import com.qualara.pes.DebugWindow;
import com.qualara.pes.util.ResUtil;
import com.qualara.repository.Copyright;

import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Utility class for accessing UI resources.
 *
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public final class UILocale {

    /**
     * The suffix appended to a resource key to get the associated label (caption, menu name, button text, etc).
     */
    public static final String LABEL_SUFFIX = "_LABEL";

    /**
     * The suffix appended to a resource key to get the associated key (short cut key or mnemonic).
     */
    public static final String KEY_SUFFIX = "_KEY";

    /**
     * The suffix appended to a resource key to get a tooltip (short description) for a UI component.
     */
    public static final String TOOLTIP_SUFFIX = "_TOOLTIP";

    /**
     * The suffix appended to a resource key to get the associated image for a UI component (menu item, button, etc).
     */
    public static final String IMAGE_SUFFIX = "_IMAGE";

    /**
     * The {@link LocaleData} instance used to access the resources bundle.
     */
    private static LocaleData localeData;

    /**
     * The UI resources.
     */
    private static ResourceBundle uiLabels;


    /**
     * Initialize the utility with the given locale, unless it has already been initialized.
     * @param loc the user's locale, or null to use the default locale
     */
    public static void initialize(final Locale loc) {
        // Only the first call takes effect; later locales are ignored until release() clears the
        // instance.
        if (localeData == null) {
            localeData = new LocaleData(loc);

            DebugWindow.println("The Locale Data has been initialized, is system default locale used? "
                                + (loc == null ? "yes" : "no"));
        }
    }

    /**
     * Release the locale resources, set the locale data instance to null.
     */
    public static void release() {
        // The cached labels bundle is cleared too, so getLabels reloads it for the next locale.
        localeData = null;
        uiLabels = null;
    }

    /**
     * Get the internationalization data.
     * @return the locale data
     */
    public static LocaleData getLocaleData() {
        // If initialize was never called, or release was called, an instance for the default
        // locale is created lazily.
        if (localeData == null) {
            localeData = new LocaleData(Locale.getDefault());
        }
        return localeData;
    }

    /**
     * Get the current locale set on the client.
     * @return the locale
     */
    public static Locale getLocale() {
        return getLocaleData().getLocale();
    }

    /**
     * Get the common UI labels used in the application. Typically this will be top level menu names,
     * menu item names, toolbar button descriptions, tooltips, etc.
     * @return the resource bundle
     */
    public static ResourceBundle getLabels() {
        // The labels bundle is cached once; a null result is not cached, so the lookup is retried
        // on the next call.
        if (uiLabels == null) {
            // This makes sure localeData is set before it is dereferenced below.
            if (localeData == null) {
                getLocaleData();
            }
            uiLabels = localeData.getResourceBundle(LocaleData.LABELS);
        }
        return uiLabels;
    }

    /**
     * Get the label for the given key.
     * @param labelKey The key used to obtain the desired label from the labels resources.
     * @return label value
     */
    public static String getLabel(final String labelKey) {
        return ResUtil.getString(labelKey, getLabels());
    }

    /**
     * Get the accessibility key for the given label key.
     * @return access key value or null
     */
    public static Integer getAccessKey(final String key) {
        // The lookup uses key + "_KEY"; for "FILE" that is "FILE_KEY". The stored object must be
        // an Integer or the cast fails.
        return (Integer) ResUtil.getObject(key + KEY_SUFFIX, getLabels());
    }

    /**
     * Get the accessibility key for the given label key.
     * @return access key int value
     */
    public static int getAccessMnemonic(final String prefixedKey) {
        // This throws NullPointerException when no access key is defined for the given key.
        return getAccessKey(prefixedKey).intValue();
    }

    /**
     * Get the tooltip value for the given key.
     *
     * @param key the key used to obtain the desired tooltip from the labels resources.
     * @return the tooltip
     */
    public static String getTooltip(final String key) {
        // For "SAVE" the lookup key is "SAVE_TOOLTIP".
        return getLabel(key + TOOLTIP_SUFFIX);
    }

    /**
     * Get the URL for an image associated with the key.
     * @param imageKey the key in the resources
     * @return URL of the image resource
     */
    public static URL getImageURL(final String imageKey) {
    	// For "OPEN" the lookup key is "OPEN_IMAGE", and its value is a class-path resource name.
    	return getSystemURL(imageKey + IMAGE_SUFFIX, getLabels());
    }

    /**
     * Looks up the resource path stored under the given key and resolves it
     * through the class loader.
     *
     * @param key
     *            String id to search the resources
     * @param res
     *            the resources holding the path
     * @return URL corresponding to key given, or null
     **/
    public static URL getSystemURL(final String key, final ResourceBundle res) {
        String name = ResUtil.getString(key, res);
        if (name != null) {
            // The name is resolved against the class path, so it must be a class-loader resource
            // name and not a file path; a missing resource gives null.
            return UILocale.class.getClassLoader().getResource(name);
        }

        return null;
    }

    /**
     * Get a message from the labels resource.
     *
     * <P>Messages will have placeholders for optional arguments in the form {n}, where {0} is the 1st argument in the
     * arguments list, {1} is the 2nd, etc. The 1st argument in the arguments list is used to replace {0}, etc.
     * @param key the key used to obtain the desired message from the resources
     * @param messageArg an argument to populate any placeholders in the message pattern. May be null.
     * @return the message, or just the key if the message doesn't exist
     */
    public static String getMessage(final String key, final Object messageArg) {
        // The single argument is always wrapped in an array, even when it is null, so formatting
        // still runs and {0} gets the null value.
        return getMessage(key, new Object[] {messageArg});
    }

    /**
     * Get a message from the labels resource.
     *
     * <P>Messages will have placeholders for optional arguments in the form {n}, where {0} is the 1st argument in the
     * arguments list, {1} is the 2nd, etc. The 1st argument in the arguments list is used to replace {0}, etc.
     * If there are no arguments needed, then just pass null in place of the list.
     * @param key the key used to obtain the desired message from the resources
     * @param messageArgs an optional list of arguments to populate any placeholders in the message pattern. May be null.
     * @return the message, or just the key if the message doesn't exist
     */
    public static String getMessage(final String key, final Object[] messageArgs) {
        return getLocaleData().getMessage(getLabels(), key, messageArgs);
    }
}
