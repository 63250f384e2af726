/*
 * Supplies the default message bundle name and the image folder prefix that ResUtil builds on. The
 * bundle class itself contributes no entries of its own.
 */
package com.qualara.ac.output.tree.output.data;

import java.util.ListResourceBundle;

public class TreeOutputResourceBundle extends ListResourceBundle {

    private final static String IMAGES_DIR = "com/qualara/output/resources/";

    @Override
    protected Object[][] getContents() {
        return null;
    }

    public static String getImageFolder() {
        return IMAGES_DIR;
    }

    public static String getDefaultResourceBundleName() {
        return "com.qualara.ac.output.resources.OutputMessages";
    }

}
