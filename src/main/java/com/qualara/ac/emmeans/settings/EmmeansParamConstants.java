/*
 * Holds the key names of the emmeans parameter tree: the top-level list, each entry's type, terms
 * struct, covariate list and p-value adjustment, and the fields inside the terms and covariate
 * structs. EmmeansSupportedParameters declares the schema with these keys and EmmeansSettings
 * reads values by them.
 */
package com.qualara.ac.emmeans.settings;

public class EmmeansParamConstants {
    public static final String EMMEANS = "emmeans";
    
    public static final String EMMEANSTYPE = "EMMEANSType";
    
    public static final String EMMEANSTERMS = "EMMEANSTerms";
    public static final String EMMEANSTERMS_FIELDS = "fields";
    public static final String EMMEANSTERMS_COMPARE = "compare";
    public static final String EMMEANSTERMS_CONTRAST = "contrast";
    public static final String EMMEANSTERMS_REFERCAT = "referCateg";
    
    public static final String EMMEANSCONTVAR = "EMMEANSContVar";
    public static final String EMMEANSCONTVAR_FIELD = "field";
    public static final String EMMEANSCONTVAR_CONSTTYPE = "constType";
    public static final String EMMEANSCONTVAR_VALUE = "value";
    
    public static final String ADJUSTSIGLEVEL = "adjustSigLevel";
	
}
