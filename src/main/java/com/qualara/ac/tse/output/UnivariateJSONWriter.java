/*
 * Serializes a UnivariateResult into one JSON document and writes it to a caller-supplied stream
 * as UTF-8. export builds the text in a StringWriter through write2JSON, which opens the top-level
 * object and hands off to writeUnivariate. writeUnivariate emits the exploration, unit root test
 * and auto-correlation sections in that order, and the exploration section calls one helper per
 * subsection. Every helper uses the shared JsonWriter the same way: it writes a key with field,
 * then opens and closes an object or array, so each open must be matched by its close before the
 * caller closes the enclosing object. Absent data is mostly dropped rather than written as null:
 * null arrays, null results and values MissingValue reports as missing usually produce no key.
 */
package com.qualara.ac.tse.output;

import com.qualara.json.JsonWriter;
import com.qualara.math.MissingValue;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.List;

/**
 * Export TSEResult as JSON
 *
 */
public class UnivariateJSONWriter {
	/**
	 * Export TSE Result
	 * @param os output stream to export.
	 * @param result  TS Result to be returned.
	 */
	public void export(OutputStream os, UnivariateResult result) {
		// The whole document is built in memory first, so a failure while building writes nothing
		// to the stream; any exception, including encoding or I/O errors, is passed to the
		// caller as an unchecked exception.
		try {
			StringWriter strWriter = new StringWriter();
			// Wraps the caller's stream without closing it; only flush is called below, so the
			// stream stays open and remains the caller's to close.
			Writer writer = new OutputStreamWriter(os, "UTF-8");

			JsonWriter jsonWriter = new JsonWriter(strWriter, false);
			// A null result fails here with a NullPointerException in writeUnivariate, which the
			// catch below rethrows wrapped.
			write2JSON(jsonWriter, result);
			writer.write(strWriter.toString());
			
			// OutputStreamWriter buffers encoded bytes, and the writer is never closed, so without
			// this flush part of the JSON could stay in the writer and never reach os.
			writer.flush();	
		}
		catch(Exception e)
		{
			// Checked exceptions such as UnsupportedEncodingException or IOException are wrapped
			// so export declares none; the original is kept as the cause.
			throw new RuntimeException(e);
		}
	}
	/**
	 * Write TSE Result JSON Object (jsonWriter)
	 * @param jsonWriter JSON Writer
	 * @param result Tse Result 
	 */
	private void write2JSON(JsonWriter jsonWriter,
			UnivariateResult result) {
		// Produces the outer object whose only key is univariate, e.g. {"univariate":{...}}.
		jsonWriter.openObject();
		
		writeUnivariate(jsonWriter, result);
		
		jsonWriter.closeObject();
	}
	
	/**
	 * write univariate results.
	 * @param jsonWriter JSON writer
	 * @param result univariate results.
	 */
	private void writeUnivariate(JsonWriter jsonWriter,
			UnivariateResult result) {
		// Every section the three helpers write becomes a key inside this object, so the
		// closeObject below must run after all three.
		jsonWriter.field("univariate");
		jsonWriter.openObject();
		
		// Each section helper does its own null check, so any part of the result may be absent;
		// the call order here fixes the key order in the output.
		AutoTSExplorationResult autoResult = result.getAutoTSEResult();
		writeAutoTSEResult(jsonWriter, autoResult);
		
		UnitRootTestResult unitRootTestRusult = result.getUnitRootTestResult();
		writeUnitRootTestResult(jsonWriter, unitRootTestRusult);
		
		List<AutoCorrelationResult> autoCorrelationResult = result.getAutoCorrelationResult();
		writeAutoCorrelation(jsonWriter, autoCorrelationResult);
		
		jsonWriter.closeObject();
	
	}
	
	/**
	 * Write auto time series exploration result.
	 * @param jsonWriter JSON writer
	 * @param result auto time series exploration result.
	 */
	private void writeAutoTSEResult(JsonWriter jsonWriter,
			AutoTSExplorationResult result) {
		// A null exploration result drops the whole automaticExploration key; otherwise its five
		// subsections follow in a fixed order, each free to skip itself.
		if(result != null)
		{
			jsonWriter.field("automaticExploration");
			jsonWriter.openObject();
	
			// Time series decomposition
			writeTimeSeriesDecomposition(jsonWriter, result);
	
			// Trend detail
			writeTrendDetail(jsonWriter, result);
	
			// Seasonal detail
			writeSeasonalDetail(jsonWriter, result);
	
			// Irregular detail
			writeIrregularDetail(jsonWriter, result);
	
			// Interestingness
			writeInterestingness(jsonWriter, result);
	
			jsonWriter.closeObject();
		}
	}

	/**
	 * Write time series decomposition
	 * @param jsonWriter JSON writer
	 * @param results auto time series exploration result.
	 */
	private void writeTimeSeriesDecomposition(JsonWriter jsonWriter,
			AutoTSExplorationResult results) {
		// Unlike the other subsections, this object is written even when all three series are
		// null, giving "timeSeriesDecomposition":{}.
		jsonWriter.field("timeSeriesDecomposition");
		jsonWriter.openObject();

		// trend cycle
		if (results.getDecTrendCycle() != null) {
			jsonWriter.field("trend_cycle");
			jsonWriter.openArray();
			// An empty array still produces the key with []; only null suppresses it.
			for (double one : results.getDecTrendCycle()) {
				jsonWriter.value(one);
			}
			jsonWriter.closeArray();
		}

		// seasonal
		if (results.getDecSeasonal() != null) {
			jsonWriter.field("seasonal");
			jsonWriter.openArray();
			for (double one : results.getDecSeasonal()) {
				jsonWriter.value(one);
			}
			jsonWriter.closeArray();
		}

		// irregular
		if (results.getDecIrregular() != null) {
			jsonWriter.field("irregular");
			jsonWriter.openArray();
			for (double one : results.getDecIrregular()) {
				jsonWriter.value(one);
			}
			jsonWriter.closeArray();
		}

		jsonWriter.closeObject();
	}

	/**
	 * Write detail of trend
	 * @param jsonWriter JSON write
	 * @param results  auto time series exploration result.
	 */
	private void writeTrendDetail(JsonWriter jsonWriter,
			AutoTSExplorationResult results) {
		// The return comes before field, so a skipped section leaves no key without a value in the
		// open object.
		if (!results.hasTrendDetail()) {
			return;
		}
		
		jsonWriter.field("trendDetail");
		jsonWriter.openObject();

		// Trend Detection
		if (!MissingValue.isMissing(results.getTcdTimeCorr())) {
			jsonWriter.field("timeCorr", results.getTcdTimeCorr());
			jsonWriter.field("insightTimeCorr", results.getTcdInsightTimeCorr(-0.2D, 0.2D));
		}
		if (results.getTcdTurningPoints() != null) {
			jsonWriter.field("turningPoints");
			jsonWriter.openArray();
			for (int one : results.getTcdTurningPoints()) {
				jsonWriter.value(one);
			}
			jsonWriter.closeArray();
		}
		// The Pre and Next candidate arrays map to tpCandidatePre and tpCandidate; the relative
		// change and duration keys below follow the same Pre versus unsuffixed naming.
		if (results.getTcdCandidateTurningPointsPre() != null) {
			jsonWriter.field("tpCandidatePre");
			jsonWriter.openArray();
			for (int one : results.getTcdCandidateTurningPointsPre()) {
				jsonWriter.value(one);
			}
			jsonWriter.closeArray();
		}
		if (results.getTcdCandidateTurningPointsNext() != null) {
			jsonWriter.field("tpCandidate");
			jsonWriter.openArray();
			for (int one : results.getTcdCandidateTurningPointsNext()) {
				jsonWriter.value(one);
			}
			jsonWriter.closeArray();
		}
		if (results.getTcdTpRelativeChangePre() != null) {
			jsonWriter.field("tpRelativeChangePre");
			jsonWriter.openArray();
			for (double one : results.getTcdTpRelativeChangePre()) {
				jsonWriter.value(one);
			}
			jsonWriter.closeArray();
		}
		if (results.getTcdTpRelativeChange() != null) {
			jsonWriter.field("tpRelativeChange");
			jsonWriter.openArray();
			for (double one : results.getTcdTpRelativeChange()) {
				jsonWriter.value(one);
			}
			jsonWriter.closeArray();
		}
		if (results.getTcdTpDurationOfChangePre() != null) {
			jsonWriter.field("tpDurationOfChangePre");
			jsonWriter.openArray();
			for (int one : results.getTcdTpDurationOfChangePre()) {
				jsonWriter.value(one);
			}
			jsonWriter.closeArray();
		}
		if (results.getTcdTpDurationOfChangeNext() != null) {
			jsonWriter.field("tpDurationOfChange");
			jsonWriter.openArray();
			for (int one : results.getTcdTpDurationOfChangeNext()) {
				jsonWriter.value(one);
			}
			jsonWriter.closeArray();
		}
		// Unlike the arrays above, the level shift lists are also skipped when empty, so an empty
		// list produces no key rather than [].
		if (results.getTcdLevelShiftIndex() != null
				&& results.getTcdLevelShiftIndex().size() != 0) {
			jsonWriter.field("levelShiftPoints");
			jsonWriter.openArray();
			for (int one : results.getTcdLevelShiftIndex()) {
				jsonWriter.value(one);
			}
			jsonWriter.closeArray();
		}
		if (results.getTcdLevelShiftScoreZList() != null
				&& results.getTcdLevelShiftScoreZList().size() != 0) {
			jsonWriter.field("lsZScore");
			jsonWriter.openArray();
			for (double one : results.getTcdLevelShiftScoreZList()) {
				jsonWriter.value(one);
			}
			jsonWriter.closeArray();
		}
		if (results.getTcdLevelMeanBefore() != null
				&& results.getTcdLevelMeanBefore().size() != 0) {
			jsonWriter.field("lsLocalMeanPre");
			jsonWriter.openArray();
			for (double one : results.getTcdLevelMeanBefore()) {
				jsonWriter.value(one);
			}
			jsonWriter.closeArray();
		}
		if (results.getTcdLevelMeanAfter() != null
				&& results.getTcdLevelMeanAfter().size() != 0) {
			jsonWriter.field("lsLoalMean");
			jsonWriter.openArray();
			for (double one : results.getTcdLevelMeanAfter()) {
				jsonWriter.value(one);
			}
			jsonWriter.closeArray();
		}
		jsonWriter.closeObject();
	}

	/**
	 * Write detail of seasonal repeat components.
	 * @param jsonWriter JSON writer.
	 * @param results auto time series exploration result.
	 */
	private void writeSeasonalDetail(JsonWriter jsonWriter,
			AutoTSExplorationResult results) {
		if (!results.hasSeasonalDetail()) {
			return;
		}

		jsonWriter.field("seasonalDetail");
		jsonWriter.openObject();

		// Seasonal Detail
		// mean
		if (results.getSdSeasonalMean() != null) {
			jsonWriter.field("mean");
			jsonWriter.openArray();
			for (double one : results.getSdSeasonalMean()) {
				jsonWriter.value(one);
			}
			jsonWriter.closeArray();
		}
		// standard Deviation
		if (results.getSdStandardDeviation() != null) {
			jsonWriter.field("standardDeviation");
			jsonWriter.openArray();
			// The number of deviations written follows the length of the mean array, pairing each
			// deviation with the mean at the same index.
			for (int i = 0; i < results.getSdSeasonalMean().length; i++) {
				double one = results.getSdStandardDeviation()[i];
				jsonWriter.value(one);
			}
			jsonWriter.closeArray();
		}

		if (!MissingValue.isMissing(results.getSumSquareSeasonFac())) {
			jsonWriter.field("seasonSumOfSquare",
					results.getSumSquareSeasonFac());
		}
		// Degrees of freedom have no missing-value check, so seasonDF, errorDF and totalDF appear
		// whenever this section is written; errorMeanSquare is likewise unchecked.
		jsonWriter.field("seasonDF", results.getDegreeFreedomSeason());

		if (!MissingValue.isMissing(results.getMeanSquareSeasonFac())) {
			jsonWriter.field("seasonMeanSquare",
					results.getMeanSquareSeasonFac());
		}

		if (!MissingValue.isMissing(results.getFTestStatis())) {
			jsonWriter.field("FTestValue", results.getFTestStatis());
		}

		// significance
		if (!MissingValue.isMissing(results.getSdSignificanceOfSeasonal())) {
			jsonWriter.field("significance",
					results.getSdSignificanceOfSeasonal());
		}
		// eta square
		if (!MissingValue.isMissing(results.getSdES())) {
			// es and insightES appear together, and only when es is not missing.
			jsonWriter.field("es", results.getSdES());
			jsonWriter.field("insightES", results.getInsightSdES());
		}
		
		//Z_score
		if(results.getSdZScore() != null)
		{
			jsonWriter.field("z_score");
			jsonWriter.openArray();
			for(double one: results.getSdZScore())
			{
				jsonWriter.value(one);
			}
			jsonWriter.closeArray();			
		}
		if (!MissingValue.isMissing(results.getResidualSumSquare())) {
			jsonWriter.field("errorSumOfSquare",
					results.getResidualSumSquare());
		}
		jsonWriter.field("errorDF", results.getDegreeFreedomE());
		jsonWriter.field("errorMeanSquare", results.getMeanSquareResidual());

		if (!MissingValue.isMissing(results.getSumSquare())) {
			jsonWriter.field("totalSumOfSquare", results.getSumSquare());
		}
		jsonWriter.field("totalDF", results.getDegreeFreedomT());
		// Called with 3.0 and -3.0 as arguments; a null return drops the key, while an empty array
		// still writes [].
		int[] unusualSeasonalFactor = results.getSdUnusualSeasonalFactor(3.0D, -3.0D);
		if(unusualSeasonalFactor != null)
		{
			jsonWriter.field("unusualSeasonalFactor");
			jsonWriter.openArray();
			for(int one : unusualSeasonalFactor)
			{
				jsonWriter.value(one);
			}
			jsonWriter.closeArray();			
		}

		jsonWriter.closeObject();
	}
	
	/**
	 * Write irregular detail
	 * @param jsonWriter JSON writer.
	 * @param results auto time series exploration result.
	 */
	private void writeIrregularDetail(JsonWriter jsonWriter, AutoTSExplorationResult results) {
		// The section is skipped only when all three analyses are absent; any one of them opens
		// irregularDetail, and each present analysis then adds its own sub-object.
		if (!results.hasOutlierDetection() && !results.hasGroupAnalysis() && !results.hasAutoCorrelationAnalysis()) {
			return;
		}

		jsonWriter.field("irregularDetail");
		jsonWriter.openObject();

		// outlier detection
		if (results.hasOutlierDetection()) {
			jsonWriter.field("outlierDetection");
			jsonWriter.openObject();

			// irregularZScore.
			if (results.getIrdZScores() != null) {
				jsonWriter.field("irregularZScore");
				jsonWriter.openArray();
				for (double one : results.getIrdZScores()) {
					jsonWriter.value(one);
				}
				jsonWriter.closeArray();
			}
			// date_time
			if (results.getIrdOutlierDataTime() != null) {
				jsonWriter.field("dateTime");
				jsonWriter.openArray();
				for (int one : results.getIrdOutlierDataTime()) {
					jsonWriter.value(one);
				}
				jsonWriter.closeArray();
			}

			// original_series
			if (results.getIrdOutlierOriginalSeries() != null) {
				jsonWriter.field("originalSeries");
				jsonWriter.openArray();
				for (double one : results.getIrdOutlierOriginalSeries()) {
					jsonWriter.value(one);
				}
				jsonWriter.closeArray();
			}

			// irregular
			if (results.getIrdOutlierIrregular() != null) {
				jsonWriter.field("irregular");
				jsonWriter.openArray();
				for (double one : results.getIrdOutlierIrregular()) {
					jsonWriter.value(one);
				}
				jsonWriter.closeArray();
			}

			jsonWriter.closeObject();
		}
		// variation Analysis
		if (results.hasGroupAnalysis()) {
			// variationAnalysis wraps a single groupAnalysis object, so the group results sit two
			// levels below irregularDetail.
			jsonWriter.field("variationAnalysis");
			jsonWriter.openObject();
			// groupAnalysis
			if (results.hasGroupAnalysis()) {
				jsonWriter.field("groupAnalysis");
				jsonWriter.openObject();
	
				// interval
				if (results.getIrdInterval() != null
						&& results.getIrdInterval().size() > 0) {
					jsonWriter.field("interval");
					jsonWriter.openArray();
					// Null or empty inner arrays are dropped, so the output can hold fewer entries
					// than the list: [[1,4], null, [], [7,9]] becomes [[1,4],[7,9]]. A list
					// holding only such entries still writes "interval":[].
					for (int[] one : results.getIrdInterval()) {
						if (one != null && one.length > 0) {
							jsonWriter.openArray();
							for (int onedata : one) {
								jsonWriter.value(onedata);
							}
							jsonWriter.closeArray();
						}
					}
					jsonWriter.closeArray();
				}
				// variance
				if (results.getIrdVariance() != null) {
					jsonWriter.field("variance");
					jsonWriter.openArray();
					for (double one : results.getIrdVariance()) {
						jsonWriter.value(one);
					}
					jsonWriter.closeArray();
				}
	
				// significance
				if (results.getIrdSignificance() != null) {
					jsonWriter.field("significance");
					jsonWriter.openArray();
					for (double one : results.getIrdSignificance()) {
						jsonWriter.value(one);
					}
					jsonWriter.closeArray();
				}
	
				// GrandVaiance
				if (!MissingValue.isMissing(results.getGrandVaiance())) {
					jsonWriter.field("grandVaiance", results.getGrandVaiance());
				}
	
				// largeVaiance
				if (results.getIrdLargeVaiance() != null) {			
					jsonWriter.field("largeVaiance");
					jsonWriter.openArray();
					for (int one : results.getIrdLargeVaiance()) {
						jsonWriter.value(one);
					}
					jsonWriter.closeArray();
				}
	
				jsonWriter.closeObject();
			}
			jsonWriter.closeObject();
		}

		// auto correlation
		if (results.hasAutoCorrelationAnalysis()) {
			jsonWriter.field("autoCorrelationAnalysis");
			jsonWriter.openObject();

			// lag and stdErrorMethod are written unconditionally; name() gives the enum constant's
			// declared name, and a null method throws here, which export then wraps.
			jsonWriter.field("lag", results.getMaxLag());
			jsonWriter.field("stdErrorMethod",
					results.getStdErrorMethod().name());

			// acfValues
			if (results.getValues() != null) {
				jsonWriter.field("acfValues");
				jsonWriter.openArray();
				for (double value : results.getValues()) {
					jsonWriter.value(value);
				}
				jsonWriter.closeArray();
			}

			// stdError
			if (results.getStdError() != null) {
				jsonWriter.field("stdError");
				jsonWriter.openArray();
				for (double value : results.getStdError()) {
					jsonWriter.value(value);
				}
				jsonWriter.closeArray();
			}

			// correlated
			if (results.getIrdCorrelated() != null) {
				jsonWriter.field("correlated");
				jsonWriter.openArray();
				for (int one : results.getIrdCorrelated()) {
					jsonWriter.value(one);
				}
				jsonWriter.closeArray();
			}

			// confidence interval
			if (results.getIrdConfidenceInterval() != null
					&& results.getIrdConfidenceInterval().size() > 0) {
				// Same filtering as interval above: null or empty inner arrays are left out, and
				// an empty list writes no key.
				jsonWriter.field("confidenceInterval");
				jsonWriter.openArray();
				for (double[] one : results.getIrdConfidenceInterval()) {
					if (one != null && one.length > 0) {
						jsonWriter.openArray();
						for (double onedata : one) {
							jsonWriter.value(onedata);
						}
						jsonWriter.closeArray();
					}
				}
				jsonWriter.closeArray();
			}			

			jsonWriter.closeObject();
		}

		jsonWriter.closeObject();
	}
	
	/**
	 * Write interestingness.
	 * @param jsonWriter JSON writer.
	 * @param results  auto time series exploration result.
	 */
	private void writeInterestingness(JsonWriter jsonWriter,
			AutoTSExplorationResult results) {
		// The whole interestingness object depends only on the overall score; the six component
		// scores are written as they are, with no missing checks of their own.
		if (!MissingValue.isMissing(results.getOverallInterestingness())) {
			jsonWriter.field("interestingness");
			jsonWriter.openObject();

			jsonWriter.field("trend", results.getInterOfTrend());
			jsonWriter.field("turningPoint", results.getInterOfTP());
			jsonWriter.field("levelShift", results.getInterOfLS());
			jsonWriter.field("season", results.getInterOfSeason());
			jsonWriter.field("additiveOutlier", results.getInterOfAO());
			jsonWriter.field("largerVariance", results.getInterOfLargerVar());

			jsonWriter.field("overallInterestingness",
					results.getOverallInterestingness());

			jsonWriter.closeObject();
		}
	}
	
	/**
	 * Write unit root test result.
	 * @param jsonWriter JSON Writer.
	 * @param results Unit root test result.
	 */
	private void writeUnitRootTestResult(JsonWriter jsonWriter,
			UnitRootTestResult results) {
		// A null result and a missing test statistic both drop the unitRootTest key; once the
		// statistic is present, the p-value, conclusion and recommendation are written without
		// further checks.
		if (results == null || MissingValue.isMissing(results.getUrtTestStatistics()))
			return;

		jsonWriter.field("unitRootTest");
		jsonWriter.openObject();

		// urtTestStatistics.
		jsonWriter.field("urtTestStatistics", results.getUrtTestStatistics());
		// urtPValue
		jsonWriter.field("urtPValue", results.getUrtPValue());
		// urtConclusion
		jsonWriter.field("urtConclusion", results.getUrtConclusion());
		// urtRecommendation
		jsonWriter.field("urtRecommendation", results.getUrtRecommendation());

		jsonWriter.closeObject();
	}

	/**
	 * Write auto-correlation 
	 * @param jsonWriter JSON writer.
	 * @param results auto correlation result.
	 */
	private void writeAutoCorrelation(JsonWriter jsonWriter,
			List<AutoCorrelationResult> results) {
		// A null or empty list writes no autoCorrelations key rather than an empty array.
		if (results == null || results.size() <= 0)
			return;

		jsonWriter.field("autoCorrelations");
		jsonWriter.openArray();

		for (AutoCorrelationResult result : results) {
			// Each result becomes one object in the array, in list order.
			jsonWriter.openObject();
			// Type of correlation
			jsonWriter.field("correlationType", result.getTypeOfCorrelation().toString());
			jsonWriter.field("lag", result.getMaxLag());
			jsonWriter.field("stdErrorMethod", result.getStdErrorMethod().name());
			if (result.getValues() != null) {
				jsonWriter.field("values");
				jsonWriter.openArray();
				for (double value : result.getValues()) {
					jsonWriter.value(value);
				}
				jsonWriter.closeArray();
			}
			if (result.getStdError() != null) {
				jsonWriter.field("stdError");
				jsonWriter.openArray();
				for (double value : result.getStdError()) {
					jsonWriter.value(value);
				}
				jsonWriter.closeArray();
			}
			// Same filtering as in the irregular detail: null or empty inner arrays are skipped,
			// and an empty list writes no key.
			if (result.getConfInterval() != null && result.getConfInterval().size() > 0) {
				jsonWriter.field("confInterval");
				jsonWriter.openArray();
				for (double[] one : result.getConfInterval()) {
					if(one != null && one.length > 0)
					{
						jsonWriter.openArray();
						for(double onedata : one)
						{
							jsonWriter.value(onedata);
						}
						jsonWriter.closeArray();
					}
				}
				jsonWriter.closeArray();
			}
			jsonWriter.closeObject();
		}
		jsonWriter.closeArray();
	}

}
