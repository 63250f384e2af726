/*
 * String constants for the element names, attribute names and attribute values in the component's
 * statistical output XML. The interface declares no methods, so any class that references it
 * shares one set of spellings.
 */
package com.qualara.ac.paramdistfit.output;

public interface PDFStatXMLTags
{
	// stat xml tags for regression parameter in output XML
    static final String ELE_REGRESSION_PARAMETER = "RegressionParameter";
    /**
     * Each of the four observation categories has a pair of attributes: a bare name, and a name
     * ending in Freq.
     */
    static final String ATT_UNCENSORED_UNW = "uncensored";
    static final String ATT_UNCENSORED = "uncensoredFreq";
    static final String ATT_LEFT_CENSORED_UW = "leftCensored";
    static final String ATT_LEFT_CENSORED = "leftCensoredFreq";
    static final String ATT_RIGHT_CENSORED_UW = "rightCensored";
    static final String ATT_RIGHT_CENSORED = "rightCensoredFreq";
    static final String ATT_INTERVAL_CENSORED_UW = "intervalCensored";
    static final String ATT_INTERVAL_CENSORED = "intervalCensoredFreq";
    static final String ATT_TOTAL_UNCENSORED = "TotalEvent";
    static final String ATT_TOTAL_CENSORED = "TotalWithdrew";
    static final String ATT_FACTORS = "factors";

    static final String VAL_INTERVALS = "Intervals";
    static final String VAL_CENSORED = "Withdrew";
    static final String VAL_UNCENSORED = "Events";
   
    static final String VAL_ENTERING = "Entering";    
    
    /**
     * These values name the output sections for density, survival, hazard, pairwise comparison,
     * distribution and model test.
     */
    static final String VAL_PROBABILITY_DENSITY = "ProbabilityDensity";
    static final String VAL_SURIVAL = "Survival";
    static final String VAL_HAZARD = "Hazard";
    static final String VAL_PAIR_WISE = "Pairwise";
    static final String VAL_DISTRIBUTION = "distribution";
    static final String VAL_MODELTEST = "modelTest";
    
    // names for PDF analytic component which could be used in settings. 
    static final String VAL_PDF = "Parametric Distribution Fitting";
}
