package com.qualara.ac.acregres;

public enum LinkFunctionType {
	UNKNOWN,
	COMPL_LOG_LOG ,
	IDENTITY,
	LOG ,
	LOG_COMPL,
	LOGIT,
	NEG_BINOMIAL,
	NEG_LOG_LOG,
	ODDS_POWER,
	POWER,
	PROBIT,
	CUMUL_CAUCHIT,   // link functions for cumulative models
	CUMUL_COMPL_LOG_LOG,
	CUMUL_LOGIT,
	CUMUL_NEG_LOG_LOG,
	CUMUL_PROBIT,
	GEN_LOGIT; 
	
	/**
	* Create LinkFunctionType from string.<br>
	* @param value String with value name.
	* @return LinkFunctionType with given name. 
	* @see #toString
	*/
	public static LinkFunctionType fromString(String value) {
		// Lookup uses the constant name, not a display form, so "LOGIT" matches but "logit"
		// returns null.
		for(LinkFunctionType p: values())
			if (p.name().equals(value))
	    		 return p;
		 return null;
    }
};
