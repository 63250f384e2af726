/*
 * Lists bandwidth units and builds a name-keyed map at class load, so getEnum can turn stored text
 * back into a constant.
 */
package com.qualara.ac.stemdp.stemdp.settings;

import java.util.HashMap;
import java.util.Map;

public enum BandWidthUnit {
    METER,FEET,MILE,DEGREE;

    private static final Map<java.lang.String, BandWidthUnit> nameMap
            = new HashMap<java.lang.String, BandWidthUnit>();

    static {
        for(BandWidthUnit unit : values()){
            nameMap.put(unit.name(),unit);
        }
    }


    public static String[] allStringValues(){
        String [] result = new String[BandWidthUnit.values().length];
        int i  = 0;
        for(BandWidthUnit v: BandWidthUnit.values()){
            result[i] = v.toString();
            i++;
        }
        return result;
    }

    /**
     * Matching is by exact constant name, so unknown text such as "meter", or null, falls back to
     * METER instead of throwing.
     */
    public static BandWidthUnit getEnum(String str){
        BandWidthUnit ret = nameMap.get(str);
        return ret == null ? METER : ret;

    }

}
