package com.qualara.ac.outputdeprecated.aobase;

import java.util.ListResourceBundle;

/**
 * Resource bundle of the output texts that ResUtil reads.
 */
public class OutputResourceBundle extends ListResourceBundle {

    /**
     * Get default resource bundle full name
     * @return The default resource bundle full name
     */
    public static String getDefaultResourceBundleName() {
        return "com.qualara.ac.output.resources.OutputMessages";
    }

    @Override
    protected Object[][] getContents() {
        // No entries are supplied here; strings come from the bundle named by
        // getDefaultResourceBundleName.
        return null;
    }
}
