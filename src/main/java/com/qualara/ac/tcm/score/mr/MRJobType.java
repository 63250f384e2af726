/*
 * Lists the MapReduce job kinds and gives each lowercase text such as "re-estimate"; fromString
 * reverses toString for the four named kinds and returns UNKNOWN for any other text, "unknown"
 * included.
 */
package com.qualara.ac.tcm.score.mr;

public enum MRJobType {
	UNKNOWN, RE_ESTIMATE, FORECAST, FIT, OUTPUT;

	@Override
	public String toString() {
		String result = "unknown";
		switch (this) {
			case RE_ESTIMATE:
				result = "re-estimate";
				break;
			case FORECAST :
				result = "forecast";
				break;
			case FIT :
				result = "fit";
				break;
			case OUTPUT :
				result = "output";
				break;
			default:
				break;
		}
		return result;
	}

	/**
	 * Null text throws NullPointerException from value.equals.
	 */
	public static MRJobType fromString(String value) {
		MRJobType result = UNKNOWN;

		if (value.equals("re-estimate")) {
			result = RE_ESTIMATE;
		} else if (value.equals("forecast")) {
			result = FORECAST;
		}else if(value.equals("fit")) {
			result = FIT;
		}else if(value.equals("output")){
			result = OUTPUT;
		}
		return result;
	}
}
