/*
 * Reads resource bundles without throwing. Lookups return null on any failure, and loadBundle logs
 * to DebugWindow and returns null when the bundle is missing.
 */
package com.qualara.pes.util;

import com.qualara.pes.DebugWindow;
import com.qualara.repository.Copyright;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class ResUtil
{

    /**
     * Any exception becomes a null result, including a missing key and a null bundle, so callers
     * cannot tell those cases apart.
     */
    public static Object getObject(String key, ResourceBundle resources)
    {
        Object obj = null;
        try
        {
            obj = resources.getObject(key);
        }
        catch (Exception e)
        {}
        return obj;
    }



    public static String getString(String key, ResourceBundle resources)
    {
        String str = null;
        try
        {
            // A value that is not a String throws ClassCastException, which the catch below also
            // turns into null.
            str = resources.getString(key);
        }
        catch (Exception e)
        {}
        return str;
    }


    public static ResourceBundle loadBundle(String path, Locale locale)
    {
        try
        {
            // Only MissingResourceException is caught; a null path or locale still throws.
            return ResourceBundle.getBundle(path, locale);
        }
        catch (MissingResourceException mre)
        {
            DebugWindow.println("ResUtil: cannot load bundle '" + path + "'");
            return null;
        }
    }

}
