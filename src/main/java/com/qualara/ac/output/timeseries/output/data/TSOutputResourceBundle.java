/*
 * Supplies the base name of the message bundle ResUtil loads and the classpath folder image
 * lookups start from.
 */
package com.qualara.ac.output.timeseries.output.data;

import java.util.ListResourceBundle;

public class TSOutputResourceBundle extends ListResourceBundle {

    private static final String IMAGES_DIR  = "com/qualara/ac/output/timeseries/resources/";
    
    
    public static String getImageFolder() {
        return IMAGES_DIR; 
    }
    
    public static String getDefaultResourceBundleName() {
        return "com.qualara.ac.output.timeseries.resources.OutputMessages";
    }
    
    @Override
    protected Object[][] getContents() {
    	// Returns null, so this class holds no entries itself.
    	return null;
    }
    
}
