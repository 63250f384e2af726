package com.qualara.ac.emmeans.adjustpvalue;

/**
 * Type of pValue adjustment
 */
public enum PAdjustType{
    /**
     * No adjustment of p-values for multiple tests
     */
    LSD,                
    /**
     * The Bonferroni correction method
     */
    BONFERRONI,             
    /**
     * Sequential Bonferroni correction method
     */
    SEQ_BONFERRONI,        
    /**
     * The Šidák correction method
     */
    SIDAK,              
    /**
     * Sequential Šidák correction method
     */
    SEQ_SIDAK,        
    /**
     * Tukey's range statistic
     */
    TUKEY,                
    /**
     * Scheffe's test
     */
    SCHEFFE;
    
    
    /**
     * Returns the constant names in declaration order, from LSD to SCHEFFE, one entry per
     * constant.
     */
    public static String[] allStringValues() {
        PAdjustType[] values = PAdjustType.values();
        String[] result = new String[values.length];
        int i = 0;
        for(PAdjustType v: values) {
            result[i] = v.toString();
            i++;
        }
        return result;
    }
}
