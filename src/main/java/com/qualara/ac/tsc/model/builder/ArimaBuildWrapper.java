/*
 * Turns ARIMA orders from a ComplexField into model properties and estimates a single model over
 * the whole series. Each order array is read by position: element 0 goes to the autoregressive (or
 * numerator) lags, element 2 goes to the moving-average (or denominator) lags, and element 1 goes
 * into the transformation. Every order n becomes the consecutive lag list 1..n. Predictor settings
 * are applied by position. Outlier handling comes from the settings before the builder estimates.
 */
package com.qualara.ac.tsc.model.builder;

import com.qualara.ac.tsc.forecast.TSFAMModelProp;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.forecast.TSHistoricalFit;
import com.qualara.ac.tsc.model.TSModelBuilder;
import com.qualara.ac.tsc.model.TSSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.TSTransformation;
import com.qualara.ac.tsc.outlier.OutilerUtils;
import com.qualara.ac.tsc.outlier.OutlierDetectMethod;
import com.qualara.ac.tsc.settings.ArimaSettings;
import com.qualara.ac.tsc.settings.ArimaVarParameter;
import com.qualara.ac.tsc.settings.ComplexField;

import java.util.List;

public class ArimaBuildWrapper {
	public static TSFModel buildModel(double[] ySeries, TSSeriesArray predictorArray, ArimaSettings settings, ComplexField fields, TSHistoricalFit historicalFit) {
		int[] target_ns_lags = fields.getTargetParameter().getNoSeasonOrders();
		int[] target_s_lags   = fields.getTargetParameter().getSeasonOrders();
		int[] target_s2_lags = fields.getTargetParameter().getSecondSeasonOrders();

		// For example, an order of 3 gives lags [1, 2, 3], and an order of 0 gives an empty array.
		int num_lags = target_ns_lags[0];
		int[] ns_lags = new int[num_lags];
		for (int l = 0; l < num_lags; ++l) {
			ns_lags[l] = l + 1;
		}
		num_lags = target_s_lags[0];
		int[] s_lags = new int[num_lags];
		for (int l = 0; l < num_lags; ++l) {
			s_lags[l] = l + 1;
		}
		// The second-seasonal orders are optional. When they are null, s2_lags stays null for both
		// the AR and MA calls, and the transformation receives 0.
		int[] s2_lags = null;
		if (target_s2_lags != null) {
			num_lags = target_s2_lags[0];
			s2_lags = new int[num_lags];
			for (int l = 0; l < num_lags; ++l) {
				s2_lags[l] = l + 1;
			}
		}
		// The number of predictor slots is fixed here from the series count, and the loop below
		// fills those slots by index.
		TSFAMModelProp properties = new TSFAMModelProp(settings.getPeriod(), settings.getSecondSeasonLenth(), predictorArray.SeriesCount());
		properties.SetAutoRegression(ns_lags, s_lags, s2_lags);
		num_lags = target_ns_lags[2];
		ns_lags = new int[num_lags];
		for (int l = 0; l < num_lags; ++l) {
			ns_lags[l] = l + 1;
		}
		num_lags = target_s_lags[2];
		s_lags = new int[num_lags];
		for (int l = 0; l < num_lags; ++l) {
			s_lags[l] = l + 1;
		}
		if (target_s2_lags != null) {
			num_lags = target_s2_lags[2];
			s2_lags = new int[num_lags];
			for (int l = 0; l < num_lags; ++l) {
				s2_lags[l] = l + 1;
			}
		}
		properties.SetMovingAverage(ns_lags, s_lags, s2_lags);
		int num_ns_lags = target_ns_lags[1];
		int num_s_lags = target_s_lags[1];
		int num_s2_lags = target_s2_lags != null ? target_s2_lags[1] : 0;
		TSTransformation tsTrans = new TSTransformation(fields.getTargetParameter().getFuncType(), num_ns_lags, num_s_lags, num_s2_lags);
		properties.SetDependentTransformation(tsTrans);
		properties.SetConstant(settings.isIncludedConstant());
		List<ArimaVarParameter> predictorParametes = fields.getPredictorIncludeParameterList();
		// The j-th parameter is applied to predictor slot j, so the parameter list must follow the
		// order of the series in predictorArray. With an empty array, as in the double-seasonal
		// case, this whole step is skipped.
		if (null != predictorParametes && predictorArray.SeriesCount() > 0) {
			for (int j = 0; j < predictorParametes.size(); j++) {
				ArimaVarParameter parameter = predictorParametes.get(j);
				int[] predictor_ns_lags = parameter.getNoSeasonOrders();
				int[] predictor_s_lags   = parameter.getSeasonOrders();
				num_lags = predictor_ns_lags[0];
				ns_lags = new int[num_lags];
				for (int l = 0; l < num_lags; ++l) {
					ns_lags[l] = l + 1;
				}
				num_lags = predictor_s_lags[0];
				s_lags = new int[num_lags];
				for (int l = 0; l < num_lags; ++l) {
					s_lags[l] = l + 1;
				}
				// Predictors have only non-seasonal and seasonal lags. Their numerator comes from
				// element 0, their denominator from element 2, and their delay from the parameter.
				properties.SetPredictorNumerator(j, ns_lags, s_lags);
				num_lags = predictor_ns_lags[2];
				ns_lags = new int[num_lags];
				for (int l = 0; l < num_lags; ++l) {
					ns_lags[l] = l + 1;
				}
				num_lags = predictor_s_lags[2];
				s_lags = new int[num_lags];
				for (int l = 0; l < num_lags; ++l) {
					s_lags[l] = l + 1;
				}
				properties.SetPredictorDenominator(j, ns_lags, s_lags);
				properties.SetPredictorDelay(j,  parameter.getDelay());
				num_ns_lags = predictor_ns_lags[1];
				num_s_lags = predictor_s_lags[1];
				tsTrans = new TSTransformation(parameter.getFuncType(), num_ns_lags, num_s_lags);
				properties.SetPredictorTransformation(j, tsTrans);
			}
		}
		// ETIMEPOINTS adds the outlier points listed in fields. EAUTO instead switches on
		// automatic detection through the boolean passed to EstimateModel.
		if (settings.getDetectOutlier() == OutlierDetectMethod.ETIMEPOINTS) {
			OutilerUtils.addOutlierPoints(properties, fields);
		}
		TSModelBuilder builder = new TSModelBuilder();
		OutilerUtils.fillOutlierType(builder, settings);
		TSSpan estimationSpan = new TSSpan(0, ySeries.length);
		return builder.EstimateModel(properties, estimationSpan, ySeries, predictorArray, settings.getDetectOutlier() == OutlierDetectMethod.EAUTO, historicalFit, settings);
	}
}
