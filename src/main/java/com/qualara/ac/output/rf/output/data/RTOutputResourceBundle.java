package com.qualara.ac.output.rf.output.data;

import java.util.ListResourceBundle;

/**
 * Resource bundle used by RT module.
 *
 */
public class RTOutputResourceBundle extends ListResourceBundle {
    /**
     * Get folder where images are located
     * @return Folder where images are located
     */
    public static String getImageFolder() {
        return IMAGES_DIR;
    }

    /**
     * Get default resource bundle full name
     * @return The default resource bundle full name
     */
    public static String getDefaultResourceBundleName() {
        return "com.qualara.ac.output.rf.resources.OutputMessages";
    }

    @Override
    protected Object[][] getContents() {
        // No entries are supplied here; strings come from the bundle named by
        // getDefaultResourceBundleName.
        return null;
    }

    /**
     * Class path folder, with trailing slash, to which image file names are appended.
     */
    private static final String IMAGES_DIR = "com/qualara/ac/output/rf/resources/";

}
