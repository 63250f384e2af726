package com.qualara.java_client.installextbundles;

import java.util.ListResourceBundle;

/**
 * Resourcecbundle for installing extension-library
 */
public class InstallExtResBundle extends ListResourceBundle
{
    /**
     * Empty table, so any key looked up through this bundle alone is missing and getObject throws
     * MissingResourceException unless a parent bundle supplies it.
     */
    private static final Object[][] contents = new Object[][]{};

    /**
     * Get the resourcebundle name for fallback
     * @return Resourcebundle name for fallback
     */
    public static String getDefaultResourceBundleName()
    {
        // Must match this class's fully qualified name, or loading the fallback by this string
        // fails after a rename or move.
        return "com.qualara.java_client.installextbundles.InstallExtResBundle";
    }
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
