package com.qualara.ac.acmetadata.stats;

/**
 * Stats type
 *
 */
public enum StatsType {
	
	/**
	 * Unknown
	 */
	Unknown,
	/**
	 * Continuous
	 */
	Continuous,
	/**
	 * Categorical
	 */
	Categorical;

	
	@Override
	public String toString(){
		switch (this) {
			// Returns the constant names, so fromString(toString()) gives back the same constant.
			case Continuous: return "Continuous";
			case Categorical: return "Categorical";
		}
		
		return "Unknown";
	}
	
	
	/**
	 * Get StatsType from string representation.
	 * @param value - string representation.
	 * @return {@link StatsType}
	 */
	public static StatsType fromString(String value){
		
		StatsType result = Unknown;
		
		// The match is exact and case-sensitive, and any other text maps to Unknown; a null value
		// throws NullPointerException.
		if (value.equals("Continuous")){ 
		
			result = Continuous;
		}
		else if (value.equals("Categorical")){
			
			result = Categorical;
		}
		
		return result;
	}	
}
