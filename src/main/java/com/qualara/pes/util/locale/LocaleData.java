package com.qualara.pes.util.locale;

import com.qualara.pes.DebugWindow;
import com.qualara.pes.util.FormatHelper;
import com.qualara.pes.util.ResUtil;
import com.qualara.repository.Copyright;
import com.qualara.util.text.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Utility class to access NL resources.
 *
 *
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class LocaleData {

    /**
     * The resource bundle id (key) for getting the labels resources bundle from {@code getResourceBundle()}.
     */
    public static final String LABELS = "resources.labels";
    /**
     * The path to the labels resources bundle.
     */
    public final String LABELS_PATH = "com.qualara.pes.resource.LabelsBundle";

    /**
     * Contains resource bundles for the user's locale.
     */
    private HashMap resources;
    private final Locale locale;
    private final FormatHelper formatHelper;


    /**
     * Create and initialize a LocaleData object.
     *
     * @param locale user's locale, or null to use the default locale
     * @see #getResourceBundle(Object)
     */
    public LocaleData(final Locale locale) {
        // A null locale falls back to the JVM default at construction time, so later changes to
        // the default do not affect this instance.
        if (locale != null) {
            this.locale = locale;
        }
        else {
            this.locale = Locale.getDefault();
        }

        // pass in map with key and resource name, and initialize actual resources
        // for each element whose value is a string to give an actual resource object
        resources = initializeResources(getDefaultResourceMap());
        // The format helper is created after the locale is fixed, so it always uses the same
        // locale as the bundles.
        formatHelper = new FormatHelper(this.locale);
    }

    public FormatHelper getFormatHelper() {
        return formatHelper;
    }

    /**
     * This returns a Map of resources that will be loaded by the 'LocaleData'
     * object, currently this only loads the labels bundle.
     **/
    private HashMap getDefaultResourceMap() {
        // resources
        HashMap resMap = new HashMap();
        // The labels bundle is registered under the LABELS id; getResourceBundle(LABELS) finds it
        // only if it loaded.
        resMap.put(this.LABELS, this.LABELS_PATH);

        return resMap;
    }

    /**
     * Initialize the resources. This method can be used by a subclass of 'LocaleData'
     * in order to load any additional resources that are required. String values are
     * loaded as resource bundles, other values are stored as they are.
     * */
    protected HashMap initializeResources(final Map resourceMap) {

        // This local map shadows the resources field; the caller assigns the result to the field.
        HashMap resources = new HashMap();

        Iterator it = resourceMap.keySet().iterator();
        while (it.hasNext()) {
            Object key = it.next();
            Object value = resourceMap.get(key);

            // Only String values are treated as bundle paths and loaded for this locale; any other
            // value is stored unchanged under its key.
            if (value instanceof String) {
                ResourceBundle bundle = ResUtil.loadBundle((String) value,
                                                           this.locale);
                // A bundle that fails to load is logged and left out of the map, so
                // getResourceBundle returns null for that id instead of throwing.
                if (bundle != null) {
                    resources.put(key, bundle);
                }
                else {
                    DebugWindow.println(
                            "LocaleData: no such resource '" +
                            value + "'");
                }
            }
            else {
                resources.put(key, value);
            }
        }
        return resources;
    }

    public Locale getLocale() {
        return this.locale;
    }

    /**
     * Return the resource bundle that corresponds to the supplied bundle id.
     *
     * @param bundleId resource id of the desired bundle
     * @return the desired bundle, or <i>null</i> if not found
     */
    public ResourceBundle getResourceBundle(final Object bundleId) {
        // The cast throws ClassCastException if a subclass stored a non-bundle value under this
        // id.
        return (ResourceBundle) this.resources.get(bundleId);
    }

    /**
     * Get a message using the specified resource bundle instance and the given key argument.
     *
     * <P>Messages will have placeholders for optional arguments in the form {n}, where {0} is the 1st argument in the
     * arguments list, {1} is the 2nd, etc. The 1st argument in the arguments list is used to replace {0}, etc.
     * If there are no arguments needed, then just pass null in place of the list.
     * @param resources resources to fetch the message from
     * @param key the key used to obtain the desired message from the resources
     * @param messageArgs an optional list of arguments to populate any placeholders in the message pattern. May be null.
     * @return the message, or just the key if the message doesn't exist
     */
    public String getMessage(final ResourceBundle resources, final String key, final Object[] messageArgs) {
        String msg = ResUtil.getString(key, resources);
        // A missing message returns the key itself, so callers always get non-null text and a
        // missing entry shows up as its key.
        if (msg == null) {
            // if message doesn't exist, just use the key
            msg = key;
        }
        else if (messageArgs != null && messageArgs.length > 0) {
            msg = StringUtil.format(msg, messageArgs);
        }
        return msg;
    }
}
