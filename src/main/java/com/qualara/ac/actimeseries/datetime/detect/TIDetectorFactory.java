package com.qualara.ac.actimeseries.datetime.detect;

import com.qualara.ac.accode.ACMessageService;

public class TIDetectorFactory {

	/**
	 * Create the time interval detector for the given type of time field.
	 * 
	 * @return the time interval detector, or null for an unknown type.
	 *  
	 */
	public static TimeIntervalDetector createTIDetector(TIDType type, 
			TIDetectorSettings settings, ACMessageService messageService) {
		
		AbstractTimeIntervalDetector result = null;
		// A null type makes this switch throw a NullPointerException, so null is never returned
		// for it.
		switch(type) {
		case DATE:
			result = new DateTIDetector(settings);
			break;
		case TIME:
			result = new TimeTIDetector(settings);
			break;
		case TIMESTAMP:
			result = new TimeStampTIDetector(settings);
			break;
		case CYCLICS:
			result = new CyclicsTIDetector(settings);
			break;
		default:
			// for unexpected types, we'll simply return null
			break;
		}
		
		// A null message service is allowed and leaves the detector's own service unset.
		if (result != null && messageService != null)
			result.setMessageService(messageService);
		
		return result;
	}
}
