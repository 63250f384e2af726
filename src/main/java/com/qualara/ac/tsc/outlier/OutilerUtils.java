/*
 * Copies outlier choices from the settings into the model builder and the estimation properties.
 * fillOutlierType turns on detection for each configured outlier type, and addOutlierPoints turns
 * each user-given time point into its own outlier spec.
 */
package com.qualara.ac.tsc.outlier;

import com.qualara.ac.tsc.forecast.TSFAMModelProp;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSModelBuilder;
import com.qualara.ac.tsc.settings.ComplexField;
import com.qualara.ac.tsc.settings.OutlierTimePoints;
import com.qualara.ac.tsc.settings.Settings;

import java.util.List;

/**
 * Outilier Utils for calculate Outliers
 *
 */
public class OutilerUtils {
	/**
	 * Fill in the outlier type
	 * 
	 * @param builder Time Series Model Builder
	 * @param settings Setting Parameters
	 */
	public static void fillOutlierType(TSModelBuilder builder, Settings settings){
		// Only automatic detection changes the builder; for any other method the builder's
		// detection flags are left as they were.
		if(settings.getDetectOutlier() == OutlierDetectMethod.EAUTO){
			List<BFSharedConst.OutlierType> outlierTypeList = settings.getOutlierType();
			for(int i = 0; i <outlierTypeList.size(); ++i){
				builder.SetDetectOutlierType(outlierTypeList.get(i), true);
			}
			// Patch detection also turns on the additive type, even when the configured list
			// leaves it out.
			if(settings.isOutlierAdditivePatch()){
				builder.SetDetectOutlierType(BFSharedConst.OutlierType.kOAdditive, true);
				builder.SetDetectAOPatches(true);
			}
		}
	}
	
	/**
	 * Add Outlier Points
	 * 
	 * @param properties properties of estimation
	 * @param fields TargetFields
	 */
	public static void addOutlierPoints(TSFAMModelProp properties, ComplexField fields){
		List<OutlierTimePoints> outlierTimePointsList = fields.getTargetOutlierTimePointList();
		// A null list adds no outliers, just as an empty list does.
		if(null != outlierTimePointsList){
			for(int i = 0 ; i < outlierTimePointsList.size(); ++i){
				OutlierTimePoints outlierTimePoints = outlierTimePointsList.get(i);
				List<Long> timePoints = outlierTimePoints.getTimePoints();
				BFSharedConst.OutlierType type = outlierTimePoints.getType();
				
				for(int j = 0; j < timePoints.size(); ++j ){
					// The long time point is narrowed with intValue, and the two-argument
					// constructor gives a patch length of 1.
					properties.AddOutlier(new TSOutlierSpec(type, timePoints.get(j).intValue()));
				}
			}
		}
	}
}
