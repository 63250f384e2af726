package com.qualara.ac.acpmml.model.timeseries.arima;

public enum OutlierEffectType {
	
	ADDITIVE, 					//additive
    LEVEL, 						//level
    KTRANSIENT, 				//transient
    SEASONAL_ADDITIVE, 			//seasonal additive
    TREND, 						//local trend
    INNOVATIONAL, 				//innovational
    VARIANCE_CHANGE, 			//variance change
    ADDITIVEPATCH;				//weighted patch additive
    
    /**
     * Obtain a enum value by string.
     * 
     * @param value		string value
     * 
     * @return enum value
     */
    public static OutlierEffectType fromString(String value) {

    	OutlierEffectType type = null;
    	if(value.equals("additive")) {
    		type = ADDITIVE;
    	}
    	else if(value.equals("level")) {
    		type = LEVEL;
    	}
    	else if(value.equals("transient")) {
    		type = KTRANSIENT;
    	}
    	else if(value.equals("seasonalAdditive")) {
    		type = SEASONAL_ADDITIVE;
    	}
    	else if(value.equals("trend")) {
    		type = TREND;
    	}
    	else if(value.equals("innovational")) {
    		type = INNOVATIONAL;
    	}
    	else if(value.equals("varianceChange")) {
    		type = VARIANCE_CHANGE;
    	}
    	else if(value.equals("additivePatch")) {
    		type = ADDITIVEPATCH;
    	}
    	return type;
    }

}
