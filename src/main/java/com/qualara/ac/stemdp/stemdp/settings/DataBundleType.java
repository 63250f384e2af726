/*
 * Lists the kinds of input data bundle and returns their names as strings in declaration order, so
 * UNKNOWN comes first.
 */
package com.qualara.ac.stemdp.stemdp.settings;

public enum  DataBundleType {

    UNKNOWN, REGULAR, POINT_OCCURRENCE;

    public static String[] allStringValues(){
        DataBundleType [] values = DataBundleType.values();
        String [] result = new String[values.length];
        int i  = 0;
        for(DataBundleType v: values){
            result[i] = v.toString();
            i++;
        }
        return result;
    }

}
