package com.qualara.ac.acregres;

public enum DistributionType {
	UNKNOWN,
	NORMAL,
	BINOMIAL,
	GAMMA,
	INVERSE_GAUSS,
	NEG_BINOMIAL,
	POISSON,
	ORDINAL,
	TWEEDIE,
    NOMINAL;
	
	/**
	* Create DistributionType from string.<br>
	* @param value String with value name.
	* @return DistributionType with given name. 
	* @see #toString
	*/
	public static DistributionType fromString(String value) {
		// Exact, case-sensitive match on name(); null or an unknown name returns null, so callers
		// must check.
		for(DistributionType p: values())
			if (p.name().equals(value))
	    		 return p;
		 return null;
    }
};
