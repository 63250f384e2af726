/*
 * Lists the kinds of manipulation function that can be requested, and renders all of their names
 * as strings.
 */
package com.qualara.ac.tsdp.manipulation;

public enum ManipFunType{
    NONE,
    LOG,
    SQUARE_ROOT,
    LOGISTIC,
    BOX_COX,
    Z_NORM;
    
    /**
     * Returns the constant names in declaration order, from NONE through Z_NORM.
     */
    public static String[] allStringValues()
    {
       ManipFunType[] values = ManipFunType.values();
       String[] result = new String[values.length];
       int i = 0;
       for (ManipFunType v : values)
       {
           result[i] = v.toString();
           i++;
       }
       return result;
    }
}
