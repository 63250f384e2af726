/*
 * Lists the distributions the fitting engine works with: the four plain DistributionType members
 * plus two generalized families. fromString matches case-insensitively with a WEIBULL default.
 * fromDistType and toDistType convert between this enum and DistributionType.
 */
package com.qualara.ac.paramdistfit.enums;

public enum PDFDistributionType {

	WEIBULL,
	EXPONENTIAL,
	LOGNORMAL,
	LOGLOGISTIC,
	GEN_GAMMA,
	GEN_LOGISTIC;
	
    public static PDFDistributionType fromString(String value) {
    	PDFDistributionType result = WEIBULL;
        for (PDFDistributionType val: values()) {
            if (val.name().equalsIgnoreCase(value)) {
                return val;
            }
        }
        return result;
    }
    
    /**
     * With isGeneralized set, WEIBULL and LOGNORMAL become GEN_GAMMA, EXPONENTIAL becomes WEIBULL
     * and LOGLOGISTIC becomes GEN_LOGISTIC. AUTO matches no case and yields null, and a null dist
     * throws a NullPointerException in the switch.
     */
    public static PDFDistributionType fromDistType(DistributionType dist, boolean isGeneralized){
    	PDFDistributionType result = null;
		switch (dist)
		{
		case WEIBULL:
			if (isGeneralized)
				result =  GEN_GAMMA;
			else
				result = WEIBULL;
			break;
		case EXPONENTIAL:
			if (isGeneralized)
				result = WEIBULL;
			else
				result = EXPONENTIAL;
			break;
		case LOGNORMAL:
			if (isGeneralized)
				result = GEN_GAMMA;
			else
				result = LOGNORMAL;
			break;
		case LOGLOGISTIC:
			if (isGeneralized)
				result = GEN_LOGISTIC;
			else
				result = LOGLOGISTIC;
			break;
		}
		return result;
    }
    
    /**
     * Maps back only the four plain types; GEN_GAMMA and GEN_LOGISTIC have no DistributionType
     * counterpart and yield null.
     */
    public static DistributionType toDistType(PDFDistributionType dist) {
    	DistributionType result = null;
    	switch (dist)
    	{
    	case WEIBULL:
    		result = DistributionType.WEIBULL; break;
    	case EXPONENTIAL:
		result = DistributionType.EXPONENTIAL; break;
    	case LOGNORMAL:
    		result = DistributionType.LOGNORMAL; break;
    	case LOGLOGISTIC:
    		result = DistributionType.LOGLOGISTIC; break;
    	}
    	return result;
    }
}
