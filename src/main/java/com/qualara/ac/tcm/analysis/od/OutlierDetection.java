/*
 * Scores each requested series against its TCM model and flags the time points whose residual is
 * improbably large. run loads the models for the requested IDs and reads the needed series into
 * the ModelManager once. Then, for each target, it computes fitted values from lagged predictor
 * series, squares each residual, divides it by the model MSE and turns it into a probability with
 * the chi-square CDF at one degree of freedom. readData must run before fitTCMModel, because it
 * sets dataBegin, the offset used to index every stored series.
 */
package com.qualara.ac.tcm.analysis.od;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.FieldRecord;
import com.qualara.ac.actimeseries.meta.FieldRecordIterator;
import com.qualara.ac.tcm.StatXMLParser;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.analysis.mapreduce.ODResult;
import com.qualara.ac.tcm.analysis.mapreduce.ODResults;
import com.qualara.ac.tcm.analysis.parameter.ODSettings;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.ac.tcm.score.model.ModelManager;
import com.qualara.ac.tcm.score.model.Predictor;
import com.qualara.ac.tcm.score.model.TCMScoreModel;
import com.qualara.ac.tcm.score.model.TCMScoreTimeSeriesData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OutlierDetection {
	private ModelManager modelManager;
	private ReadableContainer pmmlContainer;
	private ODSettings settings;
	private StatXMLParser statXML;
	private VarList varList;
	/**
	 * Time point index of element 0 of every stored series: the start index minus the settings
	 * lag.
	 */
	private int dataBegin;
	private int dataEnd;

	public OutlierDetection(ODSettings settings, StatXMLParser statXML, ReadableContainer pmmlContainer,
							VarList varList){
		this.settings = settings;
		this.statXML = statXML;
		this.pmmlContainer = pmmlContainer;
		this.varList = varList;
		int[] dimMetricFieldIndex = Utility.getDimMetricFieldIndex(varList, statXML.getDimFields(), 	
                statXML.getMetricField());
		this.modelManager = new ModelManager(this.varList, statXML.getVarList(), dimMetricFieldIndex);
	}
	
	public ODResults run(FieldRecordIterator seriesRecordIterator, List<FieldID> ids){
		ODResults result = new ODResults();
		// Models are loaded before the data, because readData keeps only the series for which the
		// model manager's containTimeSeries returns true.
		modelManager.getModels(pmmlContainer, ids);
		readData(seriesRecordIterator);
		
		for (FieldID fid : ids) {			
			TCMScoreModel scoreModel = modelManager.getTCMModel(fid);
			List<Integer> outliers = new ArrayList<Integer>();
			List<Double> observedVals = new ArrayList<Double>();
			List<Double> predictedVals = new ArrayList<Double>();
			List<Double> probabilities = new ArrayList<Double>();
			
			double[] fittedVals = fitTCMModel(scoreModel);
			
			TCMScoreTimeSeriesData ts = modelManager.getTimeSeries(fid);
			if (ts == null)
				throw new ACException(Messages.SERIES_NOT_FIND_IN_DATA, Utility.getDimMetricFieldValue(statXML.getVarList(), fid, statXML.getDimMetricFieldIndex()));
			
			// Drops the leading lag values read before the start point, so that oriVals[i] lines
			// up with fittedVals[i]; for example, start 10 and lag 3 give dataBegin 7, and
			// oriVals[0] is time point 10.
			double[] oriVals = Arrays.copyOfRange(ts.toArray(), settings.getLag(), ts.toArray().length);
			for (int i = 0; i < fittedVals.length; i++) {
				// Squared residual over MSE: observed 12, fitted 10 and MSE 4 give 1.0, whose
				// chi-square CDF is about 0.68, below a 0.95 threshold; a score near 3.84 is
				// needed to reach 0.95.
				double absScore = (oriVals[i]-fittedVals[i]) * (oriVals[i]-fittedVals[i]) / scoreModel.getMse();
				// Missing inputs yield a missing score, and that point is skipped rather than
				// flagged.
				if (MissingValue.isMissing(absScore))
					continue;
				double norScore = cdf(absScore);
				if (norScore >= settings.getThreshold()) {
					// Stored as an absolute time point index by adding the start index back to the
					// offset i.
					outliers.add(i+settings.getStartTimePointIndex());
					observedVals.add(oriVals[i]);
					predictedVals.add(fittedVals[i]);
					probabilities.add(norScore);
				}
			}
			
			// Series with no flagged points are left out of the results.
			if (!outliers.isEmpty())
				result.add(fid, new ODResult(outliers, observedVals, predictedVals, probabilities));
		}
		
		return result;
	}
	
	private void readData(FieldRecordIterator seriesRecordIterator){
		dataBegin = settings.getStartTimePointIndex() - settings.getLag();
		dataEnd = settings.getEndTimePointIndex();
		while (seriesRecordIterator.hasNext()) {
			FieldRecord record = seriesRecordIterator.next();
			FieldID fid = record.getFieldID();
			
			if (!modelManager.containTimeSeries(fid))
				continue;
			
			TCMScoreTimeSeriesData ts = new TCMScoreTimeSeriesData(fid, record.getSeriesData(dataBegin, dataEnd), true, false);
			modelManager.addTimeSeries(ts);
		}
	}
	private double[] fitTCMModel(TCMScoreModel scoreModel){
		int start = settings.getStartTimePointIndex();
		int end = settings.getEndTimePointIndex();
		// Each fitted value starts at the intercept and then accumulates every predictor's lagged
		// contribution.
		double[] fittedVals = ArrayUtils.newArray(end - start, scoreModel.getIntercept());
		int modelLag = scoreModel.getMaxLag();
		List<Predictor> predictors = scoreModel.getPredictors();
		for (Predictor predictor : predictors) {
			TCMScoreTimeSeriesData ts = modelManager.getTimeSeries(predictor.getName());
			if (ts == null)
				throw new ACException(Messages.SERIES_NOT_FIND_IN_DATA, Utility.getDimMetricFieldValue(statXML.getVarList(), predictor.getName(), statXML.getDimMetricFieldIndex()));
			double[] predictorVal = ts.toArray(); // index 0 corresponds to dataBegin
			double[] beta = predictor.getBetas();
			for (int i = 0; i < fittedVals.length; i++) {
				double tmpVal = fittedVals[i];
				// Fitted point i is time point start+i, and term j reads time point
				// start+i-modelLag+j, so beta[0] weights the oldest lag. With start 10, dataBegin
				// 7 and modelLag 2, i=0 reads indexes 1 and 2, which are time points 8 and 9. The
				// index stays non-negative only when modelLag does not exceed the settings lag.
				for (int j = 0; j < modelLag; j++) 
					tmpVal += beta[j] * predictorVal[i + start - modelLag + j - dataBegin];
				fittedVals[i] = tmpVal;
			}
		}
		return fittedVals;
	}
	
	/**
	 * The squared standardized residual of a normal error follows a chi-square distribution with
	 * one degree of freedom, so this gives the probability that such a score is at most y.
	 */
	public static double cdf(double y) {
		return DistributionFunctions.cdfChi(y, 1.0);
	};
}
