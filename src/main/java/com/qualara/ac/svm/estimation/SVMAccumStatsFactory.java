/*
 * Picks the accumulator subclass that matches the target type in the settings: binary, multi-class
 * or continuous. Each is built from the same estimates, redundancy indices and settings.
 */
package com.qualara.ac.svm.estimation;

import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.ac.svm.settings.TargetType;

public class SVMAccumStatsFactory {

	public static SVMAccumStats createAccumStats(double[] estParamsArray, int[] redun, SVMSettings settings){
		SVMAccumStats svmAccumStats = null;
		
		TargetType type = settings.getTargetType();
		
		switch (type) {
			case Binary:
				svmAccumStats = new SVMBinaryAccumStats(estParamsArray, redun, settings); 
				break;
			case MultiClass:
				svmAccumStats = new SVMMultiClassAccumStats(estParamsArray, redun, settings);
				break;
			case Continuous:
				svmAccumStats = new SVMRegAccumStats(estParamsArray, redun, settings);
				break;
			// Any other target type leaves the result null, which is what the caller receives.
			default:
				break;
		}
		
		return svmAccumStats;
	}
}
