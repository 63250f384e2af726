/*
 * Lists the coordinate dimensionalities and returns their names as a string array in declaration
 * order, TWO_D then THREE_D.
 */
package com.qualara.ac.stemdp.stemdp.settings;

public enum  CoordinateType {
    TWO_D, THREE_D;

    public static String[] allStringValues(){
        String [] result = new String[CoordinateType.values().length];
        int i  = 0;
        for(CoordinateType v: CoordinateType.values()){
            result[i] = v.toString();
            i++;
        }
        return result;
    }
}
