/*
 * Holds the significance level, a flag for effect-size confidence intervals, and eight lower/upper
 * threshold pairs, one pair per kind of analysis (scalar or categorical, univariate or bivariate,
 * two or more categories). The field initializers give the defaults, which stay in force until
 * parseParameters is called. That method overwrites every field from the parameter set through a
 * ParamParser, and the getters only read the fields back. Only the confidence-interval flag has a
 * setter, so after parsing it is the one value callers can still change.
 */
package com.qualara.ac.descriptives.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.analyticframework.api.parameters.Parameters;

/**
 * The parameters about effect size in descriptive analysis 
 *
 */
public class EffectSettings {
    /**
     * Defaults to 0.05 and is replaced by the "sigLevel" parameter on parsing; nothing in this
     * class checks its range.
     */
    protected double sigLevel = 0.05;
    protected boolean isComputeEffectSizeCI = false;
    
    /**
     * Each Low/Upp pair below is read and returned separately, and nothing here checks that the
     * lower value stays below the upper one, so only the defaults (for example 0.04 and 0.13) are
     * known to be ordered.
     */
    protected double scaUniLowLevelAssessEffSize = 0.04;
    protected double scaUniUppLevelAssessEffSize = 0.13;
    
    protected double catUniLowLevelAssessEffSize = 0.2;
    protected double catUniUppLevelAssessEffSize = 0.6;
    
    protected double scaBivPeasonLowLevelAssessEffSize = 0.04;
    protected double scaBivPeasonUppLevelAssessEffSize = 0.13;
    
    protected double scaBivPairedSTTLowLevelAssessEffSize = 0.2;
    protected double scaBivPairedSTTUppLevelAssessEffSize = 0.6;
    
    protected double catBivLowLevelAssessEffSize = 0.2;
    protected double catBivUppLevelAssessEffSize = 0.6;
    
    protected double twoCatLowLevelAssessEffSize = 0.2;
    protected double twoCatUppLevelAssessEffSize = 0.6;
    
    protected double moreCatLowLevelAssessEffSize = 0.04;
    protected double moreCatUppLevelAssessEffSize = 0.36;
    
    /**
     * Replaces every default with the value read for its key, so what a field holds when the
     * caller's set lacks that key depends on how ParamParser treats an absent key. Fields are
     * assigned one at a time, so if a read throws partway through, the earlier fields keep their
     * new values and the later ones keep their previous values.
     */
    public void parseParameters(Parameters parameters) {
        ParamParser parser = ParamParser.getParser(parameters);
        
        sigLevel = parser.getDouble("sigLevel");

        // The key is computeEffectSizeCI, without the "is" prefix that the field carries.
        isComputeEffectSizeCI = parser.getBool("computeEffectSizeCI");
        scaUniLowLevelAssessEffSize = parser.getDouble("scaUniLowLevelAssessEffSize");
        scaUniUppLevelAssessEffSize = parser.getDouble("scaUniUppLevelAssessEffSize");
        catUniLowLevelAssessEffSize = parser.getDouble("catUniLowLevelAssessEffSize");
        catUniUppLevelAssessEffSize = parser.getDouble("catUniUppLevelAssessEffSize");
        scaBivPeasonLowLevelAssessEffSize = parser.getDouble("scaBivPeasonLowLevelAssessEffSize");
        scaBivPeasonUppLevelAssessEffSize = parser.getDouble("scaBivPeasonUppLevelAssessEffSize");
        // The keys read for this pair are spelled scaBivPairedSST..., not scaBivPairedSTT... as
        // the fields are, so renaming either side must leave these key strings as they are.
        scaBivPairedSTTLowLevelAssessEffSize = parser.getDouble("scaBivPairedSSTLowLevelAssessEffSize");
        scaBivPairedSTTUppLevelAssessEffSize = parser.getDouble("scaBivPairedSSTUppLevelAssessEffSize");
        catBivLowLevelAssessEffSize = parser.getDouble("catBivLowLevelAssessEffSize");
        catBivUppLevelAssessEffSize = parser.getDouble("catBivUppLevelAssessEffSize");
        
        // The key read for the lower value is twoCatLevelAssessEffSize, which has no "Low" in it,
        // while the upper value uses twoCatUppLevelAssessEffSize.
        twoCatLowLevelAssessEffSize = parser.getDouble("twoCatLevelAssessEffSize");
        twoCatUppLevelAssessEffSize = parser.getDouble("twoCatUppLevelAssessEffSize");
        
        moreCatLowLevelAssessEffSize = parser.getDouble("moreCatLowLevelAssessEffSize");
        moreCatUppLevelAssessEffSize = parser.getDouble("moreCatUppLevelAssessEffSize");
    }

    /**
     * Builds one line that lists every field by name and value, in declaration order.
     */
    @Override
    public String toString() {
        return "EffectSettings [sigLevel=" + sigLevel
                + ", isComputeEffectSizeCI=" + isComputeEffectSizeCI
                + ", scaUniLowLevelAssessEffSize="
                + scaUniLowLevelAssessEffSize + ", scaUniUppLevelAssessEffSize="
                + scaUniUppLevelAssessEffSize + ", catUniLowLevelAssessEffSize="
                + catUniLowLevelAssessEffSize + ", catUniUppLevelAssessEffSize="
                + catUniUppLevelAssessEffSize + ", scaBivPeasonLowLevelAssessEffSize="
                + scaBivPeasonLowLevelAssessEffSize + ", scaBivPeasonUppLevelAssessEffSize="
                + scaBivPeasonUppLevelAssessEffSize + ", scaBivPairedSTTLowLevelAssessEffSize="
                + scaBivPairedSTTLowLevelAssessEffSize + ", scaBivPairedSTTUppLevelAssessEffSize="
                + scaBivPairedSTTUppLevelAssessEffSize + ", catBivLowLevelAssessEffSize="
                + catBivLowLevelAssessEffSize + ", catBivUppLevelAssessEffSize="
                + catBivUppLevelAssessEffSize + ", twoCatLowLevelAssessEffSize=" 
                + twoCatLowLevelAssessEffSize + ", twoCatUppLevelAssessEffSize=" 
                + twoCatUppLevelAssessEffSize + ", moreCatLowLevelAssessEffSize="
                + moreCatLowLevelAssessEffSize + ", moreCatUppLevelAssessEffSize="
                + moreCatUppLevelAssessEffSize + "]";
    }

    public double getSigLevel() {
        return sigLevel;
    }

    public double getScaUniLowLevelAssessEffSize() {
        return scaUniLowLevelAssessEffSize;
    }

    public double getScaUniUppLevelAssessEffSize() {
        return scaUniUppLevelAssessEffSize;
    }

    public double getCatUniLowLevelAssessEffSize() {
        return catUniLowLevelAssessEffSize;
    }

    public double getCatUniUppLevelAssessEffSize() {
        return catUniUppLevelAssessEffSize;
    }

    public double getScaBivPeasonLowLevelAssessEffSize() {
        return scaBivPeasonLowLevelAssessEffSize;
    }

    public double getScaBivPeasonUppLevelAssessEffSize() {
        return scaBivPeasonUppLevelAssessEffSize;
    }

    public double getScaBivPairedSTTLowLevelAssessEffSize() {
        return scaBivPairedSTTLowLevelAssessEffSize;
    }

    public double getScaBivPairedSTTUppLevelAssessEffSize() {
        return scaBivPairedSTTUppLevelAssessEffSize;
    }

    public double getCatBivLowLevelAssessEffSize() {
        return catBivLowLevelAssessEffSize;
    }

    public double getCatBivUppLevelAssessEffSize() {
        return catBivUppLevelAssessEffSize;
    }
    
    public double getTwoCatLowLevelAssessEffSize() {
        return twoCatLowLevelAssessEffSize;
    }
    
    public double getTwoCatUppLevelAssessEffSize() {
        return twoCatUppLevelAssessEffSize;
    }

    public double getMoreCatLowLevelAssessEffSize() {
        return moreCatLowLevelAssessEffSize;
    }

    public double getMoreCatUppLevelAssessEffSize() {
        return moreCatUppLevelAssessEffSize;
    }
    
	/**
	 * Unlike the other settings, this flag can still be changed after parsing, through
	 * setComputeEffectSizeCI.
	 */
	public boolean isComputeEffectSizeCI() {
		return isComputeEffectSizeCI;
	}

	/**
	 * Overrides whatever parseParameters read; a later parseParameters call replaces it again.
	 */
	public void setComputeEffectSizeCI(boolean isCompute) {
		this.isComputeEffectSizeCI = isCompute;
	}

}
