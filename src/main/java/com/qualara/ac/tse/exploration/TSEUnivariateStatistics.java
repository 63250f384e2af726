/*
 * Reads a channel of time series records and, for each distinct series key, writes univariate
 * results (automatic exploration, unit root test, ACF/PACF) as one JSON entry in a container,
 * while passing selected series to a shared cross-correlation result. The settings given to the
 * constructor decide which analyses run and which series qualify; series are matched by their
 * encoded dimension-plus-metric IDs. proceedMapRecordChannel fills the state that
 * getOutputContainer and getDataResult later expose, and the output container is built lazily on
 * the first write. The automatic exploration decomposes a series, chains trend-cycle, seasonal,
 * outlier, variance and autocorrelation analyses, reconciles outliers with level shifts, and
 * combines the findings into interestingness scores.
 */
package com.qualara.ac.tse.exploration;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.actimeseries.meta.SeriesRecord;
import com.qualara.ac.actimeseries.meta.SeriesRecordIterator;
import com.qualara.ac.actimeseries.meta.TimeSeriesUtils;
import com.qualara.ac.tse.base.TSEUtility;
import com.qualara.ac.tse.mr.CCFAndUnivariateResult;
import com.qualara.ac.tse.output.AutoCorrelationResult;
import com.qualara.ac.tse.output.AutoTSExplorationResult;
import com.qualara.ac.tse.output.UnitRootTestResult;
import com.qualara.ac.tse.output.UnivariateJSONWriter;
import com.qualara.ac.tse.output.UnivariateResult;
import com.qualara.ac.tse.settings.StdErrorMethod;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.ac.tse.settings.TypeOfCorrelation;
import com.qualara.ac.tse.settings.URTModelType;
import com.qualara.ac.tse.settings.URTTestStatistic;
import com.qualara.ac.tse.statistics.impl.AutoCorrelation;
import com.qualara.ac.tse.statistics.impl.ConfidenceIntervalStat;
import com.qualara.ac.tse.statistics.impl.StdDevStat;
import com.qualara.ac.tse.statistics.impl.UnitRootTest;
import com.qualara.ac.tse.statistics.impl.autounivariate.AutoCorrelationAnalysis;
import com.qualara.ac.tse.statistics.impl.autounivariate.InterestingnessScore;
import com.qualara.ac.tse.statistics.impl.autounivariate.OutliarDetection;
import com.qualara.ac.tse.statistics.impl.autounivariate.SeasonalComponentAnalysis;
import com.qualara.ac.tse.statistics.impl.autounivariate.TSDecomposition;
import com.qualara.ac.tse.statistics.impl.autounivariate.TSTrendCycle;
import com.qualara.ac.tse.statistics.impl.autounivariate.VarianceAnalysis;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.math.MissingValue;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.Closeable;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TSEUnivariateStatistics {
	/**
	 * Built on the first univariate write and closed at the end of proceedMapRecordChannel; it
	 * stays null when no series was written, which makes getOutputContainer return null.
	 */
	private WritableContainer outContainer = null;
	private TSESettings settings = null;
	private VarList varList = null;
	private ComponentContext context = null;
	/**
	 * Set only when univariate analysis is enabled; the same JSON mime-type metadata is used for
	 * the container and for every entry in it.
	 */
	private MetaData metaData = null;
	/**
	 * Created in the parameterized constructor from the settings; it collects the univariate IDs
	 * and the records chosen for cross-correlation.
	 */
	private CCFAndUnivariateResult dataResult = null;
	/**
	 * Keys already written during the current pass, cleared at the start of each pass, so a series
	 * whose key appears again is skipped.
	 */
	private List<String> keys = new ArrayList<String>();

	public TSEUnivariateStatistics() {
		super();
	}

	public TSEUnivariateStatistics(TSESettings settings, VarList varList, ComponentContext context) {
		super();
		this.settings = settings;
		this.varList = varList;
		this.context = context;
		this.dataResult = new CCFAndUnivariateResult(this.settings);
	}

	/**
	 * Streams the records once, encoding each series ID and using that encoding both to filter the
	 * series and to name its container entry; exceptions other than ACException come out wrapped
	 * in a RuntimeException.
	 */
	public void proceedMapRecordChannel(RecordChannel inputRecordChannel) {
		try {
			SeriesRecordIterator seriesRecordItrator = new SeriesRecordIterator(inputRecordChannel.getRecordIterator(),
					settings, null);
			// Dimension indexes first, metric index last; for example dimension fields [2, 5] and
			// metric field 7 give [2, 5, 7], the layout used to encode both the configured IDs and
			// each record's ID.
			int[] dimMetricFieldIndexs = new int[settings.getDimFieldIndexList().size() + 1];
			for (int i = 0; i < settings.getDimFieldIndexList().size(); i++) {
				dimMetricFieldIndexs[i] = settings.getDimFieldIndexList().get(i);
			}
			dimMetricFieldIndexs[dimMetricFieldIndexs.length - 1] = settings.getMetricFieldIndex();
			UnivariateJSONWriter writer = new UnivariateJSONWriter();
			UnivariateResult result = new UnivariateResult();
			List<List<String>> bivariateSeries = null;
			List<List<String>> univariateSeries = null;
			List<int[]> bivarEncodeSeries = null;
			List<int[]> univarEncodeSeries = null;
			boolean enableUnivar = false;
			boolean enableBivar = false;
			// Univariate work is on when any of the four flags is set; an empty or fully
			// unencodable ID list turns into null, which below means every series is analysed.
			if (settings.isUseACFFlag() || settings.isUseURTFlag() || settings.isUsePACFFlag()
					|| settings.isUseAutoFlag()) {
				univariateSeries = settings.getSeriesIDList();
				if (settings.isSeriesIDListEmpty(univariateSeries)) {
					univariateSeries = null;
				}
				if (univariateSeries != null) {
					univarEncodeSeries = encodeSeriesList(varList, univariateSeries, dimMetricFieldIndexs);
					if (univarEncodeSeries == null || univarEncodeSeries.size() == 0) {
						univarEncodeSeries = null;
					}
				}
				enableUnivar = true;
			}
			// Cross-correlation needs at least two encodable series; fewer, or an empty list,
			// leaves it off.
			if (settings.isUseCCFFlag()) {
				bivariateSeries = settings.getSeriesIDListForCCF();
				if (!settings.isSeriesIDListEmpty(bivariateSeries)) {
					enableBivar = true;
					bivarEncodeSeries = encodeSeriesList(varList, bivariateSeries, dimMetricFieldIndexs);
					if (bivarEncodeSeries == null || bivarEncodeSeries.size() < 2) {
						enableBivar = false;
					}
				}
			}
			if (enableUnivar) {
				metaData = new MetaData(new Tuple2<String, String>("mime-type", MimeType.APPLICATION_JSON.getMimeType()));
			}
			// Reset so that a repeated call treats every key as new.
			keys.clear();
			while (seriesRecordItrator.hasNext()) {
				SeriesRecord record = seriesRecordItrator.next();
				SeriesID id = record.getSeriesID();
				// A record whose ID cannot be encoded is skipped for both univariate and
				// cross-correlation work.
				int[] keyId = TSEUtility.encodeSeriesID(id, varList, dimMetricFieldIndexs, settings.isEncodeFlag());
				if (keyId == null)
					continue;
				// The key doubles as the container entry name; a later record with the same key is
				// ignored entirely, including for cross-correlation.
				String key = TSEUtility.generateContainerKey(keyId);
				key += ".json";
				if (keys.indexOf(key) != -1) {
					continue;
				}
				keys.add(key);
				// write univariate statistics results if needed
				if (enableUnivar && (univarEncodeSeries == null || isInList(keyId, univarEncodeSeries) != -1)) {
					// Reached when there is no filter list or the encoded ID equals one of the
					// listed IDs.
					double[] seriesData = record.getSeriesData();
					// first, we execute auto time series exploration
					if (settings.isUseAutoFlag()) {
						// One UnivariateResult is reused for every series; since the flags are
						// fixed for the whole loop, each enabled part is overwritten before every
						// export.
						AutoTSExplorationResult autoResult = new AutoTSExplorationResult();
						processAutoExploration(seriesData, autoResult);
						result.setAutoTSEResult(autoResult);
					}
					// secondly, we execute unit root test
					if (settings.isUseURTFlag()) {
						UnitRootTestResult unitRootResult = new UnitRootTestResult();
						processUnitRootTest(seriesData, unitRootResult);
						result.setUnitRootTestResult(unitRootResult);
					}

					// the third tasks are ACF/PACF analysis

					List<AutoCorrelationResult> autoCorrelationResults = new ArrayList<AutoCorrelationResult>();
					if (settings.isUseACFFlag()) {
						AutoCorrelationResult autoCorrelationResult = new AutoCorrelationResult();
						processAutoCorrelation(seriesData, autoCorrelationResult, TypeOfCorrelation.ACF);
						autoCorrelationResults.add(autoCorrelationResult);
					}
					if (settings.isUsePACFFlag()) {
						AutoCorrelationResult autoCorrelationResult = new AutoCorrelationResult();
						processAutoCorrelation(seriesData, autoCorrelationResult, TypeOfCorrelation.PACF);
						autoCorrelationResults.add(autoCorrelationResult);
					}

					result.setAutoCorrelationResult(autoCorrelationResults);

					// The container is created only when a first series is written, so a pass that
					// writes nothing leaves no container.
					if (outContainer == null) {
						outContainer = context.getContainerService().buildContainer("TSEUnivariate", metaData);
						outContainer.open();
					}

					// Each series gets its own entry; the stream is closed right after export,
					// before the next entry is created.
					OutputStream os = outContainer.createEntry(new ContainerEntry(key, metaData));
					writer.export(os, result);
					os.close();
					// IDs are recorded only when an explicit list filtered the series.
					if (univarEncodeSeries != null) {
						this.dataResult.addUnivariateIds(id);
					}
				}
				// enableBivar is true only when bivarEncodeSeries holds two or more IDs, so the
				// lookup never sees null.
				if (enableBivar && isInList(keyId, bivarEncodeSeries) != -1) {
					this.dataResult.update(record);
				}
			}
			if (outContainer != null) {
				IOUtils.close(new Closeable[] { outContainer });
			}
		} catch (ACException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Returns a readable view of the written results, or null if nothing was written.
	 */
	public ReadableContainer getOutputContainer() {
		if (outContainer != null) {
			return outContainer.asReadableContainer();
		}
		return null;
	}

	public CCFAndUnivariateResult getDataResult() {
		return this.dataResult;
	}

	/**
	 * Runs the full autocorrelation computation and then copies only the requested kind; ACF keeps
	 * one standard error per lag, while PACF's single standard error is wrapped in a one-element
	 * array so both kinds fill the same field.
	 */
	private void processAutoCorrelation(double[] seriesData, AutoCorrelationResult result, TypeOfCorrelation type) {
		double sigLevel = settings.getSigLevel();
		int maxNumberOfLags = settings.getMaxACFLag();
		StdErrorMethod stdErrorMethod = settings.getStdErrMethod();

		StdDevStat stdDevStat = new StdDevStat();
		stdDevStat.compute(seriesData);

		AutoCorrelation autoCorrelation = new AutoCorrelation(maxNumberOfLags, sigLevel, stdErrorMethod, stdDevStat);
		autoCorrelation.compute(seriesData);

		// Records the lag count the computation actually used, not the configured maximum.
		result.setMaxLag(autoCorrelation.getMaxLags());

		result.setTypeOfCorrelation(type);

		result.setStdErrorMethod(stdErrorMethod);

		if (type.equals(TypeOfCorrelation.ACF)) {
			result.setValues(autoCorrelation.getCorrArr());

			ConfidenceIntervalStat c = autoCorrelation.getConfInvACF();
			result.setConfInterval(c.getUpperConfLimit(), c.getLowerConfLimit());

			result.setStdError(autoCorrelation.getStdErrACFArr());

		} else {
			result.setValues(autoCorrelation.getPartCorrArr());

			ConfidenceIntervalStat c = autoCorrelation.getConfInvPACF();
			result.setConfInterval(c.getUpperConfLimit(), c.getLowerConfLimit());

			result.setStdError(new double[] { autoCorrelation.getStdErrPACF() });
		}
	}

	/**
	 * Maps the p-value to a 0/1 verdict: with sigLevel 0.05, p = 0.20 gives conclusion and
	 * recommendation 1, and p = 0.01 gives 0; a p equal to sigLevel counts as 1.
	 */
	private void processUnitRootTest(double[] seriesData, UnitRootTestResult result) {
		double sigLevel = settings.getSigLevel();
		URTModelType modelType = settings.getUtrModelType();
		URTTestStatistic testStatistic = settings.getUtrStatistic();

		StdDevStat stdDevStat = new StdDevStat();
		stdDevStat.compute(seriesData);

		UnitRootTest unitRoot = new UnitRootTest(sigLevel, modelType, testStatistic, stdDevStat);
		unitRoot.compute(seriesData);

		double pValue = unitRoot.getPValue();
		result.setUrtPValue(unitRoot.getPValue());
		result.setUrtTestStatistics(unitRoot.getStatistics());

		if (pValue >= sigLevel) {

			result.setUrtConclusion(1);
			result.setUrtRecommendation(1);
		} else {

			result.setUrtConclusion(0);
			result.setUrtRecommendation(0);
		}

	}

	/**
	 * Runs the same decomposition-based analyses as processAutoExploration from explicit arguments
	 * instead of settings, each analysis switched on by its own boolean, and computes no
	 * interestingness score.
	 */
	public void processAutoAnomaly(double[] seriesData, int seasonPeriod, int moveSize, boolean isOutlier,
			boolean isLevelShift, int lsWinSize, double zScoreThreshold, boolean isTurningPoint, double tpThreshold,
			int tpPreDuration, int tpPostDuration, boolean isVariancChange, int varWinSize, double sigLevel,
			AutoTSExplorationResult result) {
		// A NONE decomposition type means the series could not be split into components, so
		// nothing is written to the result.
		TSDecomposition decompoistion = new TSDecomposition(seasonPeriod, moveSize);
		decompoistion.compute(seriesData);
		moveSize = decompoistion.getMovingWindowSize();
		if (decompoistion.getDecompType() != TSDecomposition.DECOMP_TYPE.NONE) {

			result.setDecTrendCycle(decompoistion.getTCt());
			result.setDecSeasonal(decompoistion.getSt());
			result.setDecIrregular(decompoistion.getIt());
			result.setSdSeasonalMean(decompoistion.getMk());

			// Only the requested detectors run on this object; the full compute used by
			// processAutoExploration is not called here.
			TSTrendCycle trendCycle = new TSTrendCycle(seriesData, decompoistion.getTCt(), lsWinSize, tpThreshold,
					tpPostDuration, tpPreDuration, zScoreThreshold);
			if (isTurningPoint) {
				trendCycle.findTurningPoints();
				result.setTcdCandidateTurningPointsPre(trendCycle.getCandidateTurningPointsPre());
				result.setTcdCandidateTurningPointsNext(trendCycle.getCandidateTurningPointsNext());
				result.setTcdTurningPoints(trendCycle.getTurningPoints());
				result.setTcdTpRelativeChange(trendCycle.getRelativeChanges());
				result.setTcdTpRelativeChangePre(trendCycle.getRelativeChangesPre());
				result.setTcdTpDurationOfChangePre(trendCycle.getDuraionChangesPre());
				result.setTcdTpDurationOfChangeNext(trendCycle.getDuraionChangesNext());
			}
			if (isLevelShift) {
				trendCycle.findLevelShift();
				result.setTcdLevelShiftIndex(trendCycle.getLevelShiftIndexs());
				result.setTcdLevelShiftScoreZList(trendCycle.getLevelShiftScoreZs());
				result.setTcdLevelMeanBefore(trendCycle.getLevelMeanBeforeList());
				result.setTcdLevelMeanAfter(trendCycle.getLevelMeanAfterList());
			}

			// Outlier and variance checks need an irregular component, which only the TC_S_I and
			// TC_I decompositions produce.
			if (decompoistion.getDecompType() == TSDecomposition.DECOMP_TYPE.TC_S_I
					|| decompoistion.getDecompType() == TSDecomposition.DECOMP_TYPE.TC_I) {
				// execute Outlier Detection

				if (isOutlier) {
					// adjustOutilerLevelShift reads the level-shift lists already in the result
					// and returns early when they are missing.
					OutliarDetection outlier = new OutliarDetection(decompoistion.getIt(), seriesData, zScoreThreshold);
					outlier.compute();
					result.setIrdOutlierDataTime(outlier.getIndexs());
					result.setIrdOutlierIrregular(outlier.getOutlierIrregular());
					result.setIrdOutlierOriginalSeries(outlier.getXtOutlierDetection());
					result.setIrdZScores(outlier.getIrgZscore());
					// adjust outiler/levelshift information
					adjustOutilerLevelShift(result, lsWinSize);
				}
				// Variance Anomaly Detection Analysis

				if (isVariancChange) {
					// Only non-missing irregular values count toward the window fallback below.
					int validIr = 0;
					for (int i = 0; i < decompoistion.getIt().length; i++) {
						if (!MissingValue.isMissing(decompoistion.getIt()[i])) {
							validIr++;
						}
					}

					// A window of 3 or less, or one whose double exceeds the valid count, becomes
					// floor(validIr^0.6): for 30 valid values and window 20, 30 < 40 gives
					// floor(7.69) = 7; for 100 valid values and window 10 it stays 10.
					int windowSize = varWinSize;
					if (windowSize <= 3 || validIr < 2 * windowSize) {
						windowSize = (int) Math.floor(Math.pow(validIr, 0.6));
					}
					VarianceAnalysis variance = new VarianceAnalysis(windowSize, sigLevel);
					variance.compute(decompoistion.getIt());
					int[] varGCPs = variance.getChangePoints();
					result.setIrdInterval(varGCPs);
					result.setIrdVariance(variance.getVariances());
				}

			}
		}
	}

	/**
	 * Runs every exploration step the decomposition permits, using settings only, and collects
	 * intermediate flags and values that feed the final interestingness score.
	 */
	public void processAutoExploration(double[] seriesData, AutoTSExplorationResult result) {
		int seasonPeriod = settings.getSnPeriod();
		int moveSize = settings.getMoveSize();
		int windowSize = settings.getWindowLen();
		double sigLevel = settings.getSigLevel();
		double tcThreshold = settings.getTpThreshold();
		int k1 = settings.getDcThresholdK1();
		int k2 = settings.getDcThresholdK2();

		TSDecomposition decompoistion = new TSDecomposition(seasonPeriod, moveSize);
		decompoistion.compute(seriesData);
		moveSize = decompoistion.getMovingWindowSize();
		int lsWindowSize = settings.getLSWindowSize();
		if (decompoistion.getDecompType() != TSDecomposition.DECOMP_TYPE.NONE) {
			// buffer the interim result for final interestingness generation
			double es = 0.0;
			double[] outlierValue = null;
			double[] sLargerVar = null;
			double grandVar = 0.0;
			boolean hasSeasonal = false;
			boolean hasOutlier = false;
			boolean hasSignificantLar = false;

			result.setDecTrendCycle(decompoistion.getTCt());
			result.setDecSeasonal(decompoistion.getSt());
			result.setDecIrregular(decompoistion.getIt());
			result.setSdSeasonalMean(decompoistion.getMk());

			// explore trendCycle (tcd)
			TSTrendCycle trendCycle = new TSTrendCycle(seriesData, decompoistion.getTCt(), lsWindowSize, tcThreshold,
					k1, k2, settings.getZScoreThreshold());
			// Unlike processAutoAnomaly, turning points and level shifts are read unconditionally
			// after a single compute call.
			trendCycle.compute();

			result.setTcdTimeCorr(trendCycle.getTimeCorr());
			result.setTcdCandidateTurningPointsPre(trendCycle.getCandidateTurningPointsPre());
			result.setTcdCandidateTurningPointsNext(trendCycle.getCandidateTurningPointsNext());
			result.setTcdTurningPoints(trendCycle.getTurningPoints());
			result.setTcdTpRelativeChange(trendCycle.getRelativeChanges());
			result.setTcdTpRelativeChangePre(trendCycle.getRelativeChangesPre());
			result.setTcdTpDurationOfChangePre(trendCycle.getDuraionChangesPre());
			result.setTcdTpDurationOfChangeNext(trendCycle.getDuraionChangesNext());

			// set levelshift detection result
			result.setTcdLevelShiftIndex(trendCycle.getLevelShiftIndexs());
			result.setTcdLevelShiftScoreZList(trendCycle.getLevelShiftScoreZs());
			result.setTcdLevelMeanBefore(trendCycle.getLevelMeanBeforeList());
			result.setTcdLevelMeanAfter(trendCycle.getLevelMeanAfterList());

			// explore seasonal component analysis (sd)

			if (decompoistion.getDecompType() == TSDecomposition.DECOMP_TYPE.TC_S_I) {
				// Seasonal testing needs the seasonal factors that only the TC_S_I decomposition
				// provides.
				SeasonalComponentAnalysis seasonal = new SeasonalComponentAnalysis(decompoistion.getSIt(),
						decompoistion.getSt(), seasonPeriod, decompoistion.getSFk(), decompoistion.getAdjSt(), sigLevel);
				seasonal.compute();

				hasSeasonal = seasonal.hasSeasonalPattern();
				seasonal.getFTestStatis();
				seasonal.getMeanSquareResidual();
				seasonal.getMeanSquareSeasonFac();
				seasonal.getMad();

				result.setSdResidualSumOfSqure(seasonal.getResidualSumSquare());
				result.setSdTotalSumOfSqure(seasonal.getSumSquare());

				result.setSumSquareSeasonFac(seasonal.getSumSquareSeasonFac());
				result.setDegreeFreedomSeason(seasonal.getDegreeFreedomSeason());
				result.setMeanSquareSeasonFac(seasonal.getMeanSquareSeasonFac());

				result.setFTestStatis(seasonal.getFTestStatis());
				result.setResidualSumSquare(seasonal.getResidualSumSquare());
				result.setDegreeFreedomE(seasonal.getDegreeFreedomE());
				result.setMeanSquareResidual(seasonal.getMeanSquareResidual());
				result.setSumSquare(seasonal.getSumSquare());
				result.setDegreeFreedomT(seasonal.getDegreeFreedomT());
				
				// es is always passed to the interestingness score alongside hasSeasonal, but it
				// is stored in the result only when a seasonal pattern was found.
				es = seasonal.getES();
				if (hasSeasonal) {

					result.setSdES(seasonal.getES());
					result.setInsightSdES(seasonal.getInsight());

				}
				result.setSdSignificanceOfSeasonal(seasonal.getPValue());
				result.setSdStandardDeviation(seasonal.getStanderDeviation());
				result.setSdZScore(seasonal.getZScore());

			}

			// Execute outlier detection analysis (ird)

			if (decompoistion.getDecompType() == TSDecomposition.DECOMP_TYPE.TC_S_I
					|| decompoistion.getDecompType() == TSDecomposition.DECOMP_TYPE.TC_I) {
				// Uses the configured z-score threshold on the irregular component, reporting
				// positions in the original series.
				OutliarDetection outlier = new OutliarDetection(decompoistion.getIt(), seriesData,
						settings.getZScoreThreshold());
				outlier.compute();
				result.setIrdOutlierDataTime(outlier.getIndexs());
				result.setIrdOutlierIrregular(outlier.getOutlierIrregular());
				result.setIrdOutlierOriginalSeries(outlier.getXtOutlierDetection());
				result.setIrdZScores(outlier.getIrgZscore());

				// adjust outiler/levelshift information
				adjustOutilerLevelShift(result, lsWindowSize);

				outlierValue = outlier.getOutlierValue();
				// hasOutlier comes from the detector's raw output, not from the adjusted outlier
				// list in the result.
				if (null != outlierValue && outlierValue.length > 0) {
					hasOutlier = true;
				}

				// Variance Anomaly Detection Analysis

				int validIr = 0;
				for (int i = 0; i < decompoistion.getIt().length; i++) {
					if (!MissingValue.isMissing(decompoistion.getIt()[i])) {
						validIr++;
					}
				}

				// Same fallback as in processAutoAnomaly: for 100 valid values and a configured
				// window of 3, the window becomes floor(100^0.6) = 15.
				if (windowSize <= 3 || validIr < 2 * windowSize) {
					windowSize = (int) Math.floor(Math.pow(validIr, 0.6));
				}
				VarianceAnalysis variance = new VarianceAnalysis(windowSize, sigLevel);
				variance.compute(decompoistion.getIt());

				sLargerVar = variance.getVariances();
				int[] largeVariance = variance.getLargerVariance();
				// A single flag equal to 1 is enough to mark a significantly larger variance.
				if (largeVariance != null) {
					for (int i : largeVariance) {
						if (i == 1) {
							hasSignificantLar = true;
							break;
						}
					}
				}
				grandVar = variance.getGrandVariance();
				int[] varGCPs = variance.getChangePoints();
				result.setIrdInterval(varGCPs);
				result.setIrdVariance(variance.getVariances());
				result.setIrdSignificance(variance.getpValues());
				result.setGrandVaiance(grandVar);
				result.setIrdLargeVaiance(largeVariance);

				// autocorrelation analysis of the irregular component
				AutoCorrelationAnalysis correlation = new AutoCorrelationAnalysis(decompoistion.getIt(),
						StdErrorMethod.INDEPENDENCE_MODEL, // note: we only use independent model
						sigLevel, seasonPeriod);
				correlation.compute();

				result.setMaxLag(correlation.getMaxLagK());

				result.setValues(correlation.getValuesACF());

				result.setStdError(correlation.getStdError());

				result.setStdErrorMethod(correlation.getStdErrorMethod());

				result.setIrdCorrelated(correlation.isCorrelated());

				result.setIrdConfidenceInterval(correlation.getUpperConfLimit(), correlation.getLowerConfLimit());

			}

			// A null or empty turning-point array counts as no turning point.
			boolean hasTurningPoint = false;
			if (trendCycle.getTurningPoints() != null && trendCycle.getTurningPoints().length > 0) {
				hasTurningPoint = true;
			}

			// Quantify the interestingness of the series and store it in the result.

			InterestingnessScore interestingness = new InterestingnessScore(trendCycle.getTimeCorr(),
					trendCycle.getRelativeChanges(), hasSeasonal, es, hasOutlier, outlierValue, hasTurningPoint,
					settings.getTpThreshold(), hasSignificantLar, sLargerVar, grandVar, trendCycle.getMaxTsChange(),
					trendCycle.getLevelShift(), result.getIrdZScores(), settings.getInterestingnessWeight(),
					settings.getZScoreThreshold());

			// Each partial score and the overall score are copied into the result after this call.
			interestingness.compute();

			result.setInterOfTrend(interestingness.getInterOfTrend());
			result.setInterOfTP(interestingness.getInterOfTP());
			result.setInterOfLS(interestingness.getInterOfLS());
			result.setInterOfSeason(interestingness.getInterOfSeason());
			result.setInterOfAO(interestingness.getInterOfAO());
			result.setInterOfLargerVar(interestingness.getInterOfLargerVar());
			result.setOverallInterestingness(interestingness.getInterOverallScore());
		}
	}

	// return null if no series IDs are given
	private List<int[]> encodeSeriesList(VarList varList, List<List<String>> input, int[] dimMetricFieldIndexs) {
		if (input != null && !settings.isSeriesIDListEmpty(input)) {
			List<int[]> encodeResult = new ArrayList<int[]>();
			for (int i = 0; i < input.size(); i++) {
				int[] one = TimeSeriesUtils.encodeDimMetricField(varList, input.get(i), dimMetricFieldIndexs);
				if (one != null) {
					encodeResult.add(one);
				}
			}
			return encodeResult;
		}
		return null;
	}

	/**
	 * Linear search returning the index of the first accepted ID that matches element by element,
	 * or -1; for ID [1, 4, 2] and list [[1, 3, 2], [1, 4, 2]] the first entry fails at position 1
	 * and the answer is 1.
	 */
	private int isInList(int[] encodedID, List<int[]> encodedAccpets) {
		int exist = -1;
		for (int i = 0; i < encodedAccpets.size(); i++) {
			int[] compare = encodedAccpets.get(i);
			boolean result = true;
			for (int t = 0; t < compare.length; t++) {
				result = result && encodedID[t] == compare[t];
				if (!result) {
					break;
				}
			}
			if (result) {
				exist = i;
				break;
			}
		}
		return exist;
	}
	
	/**
	 * Reconciles outliers with level shifts in three stages: settle points detected as both, drop
	 * level shifts within windowSize of a kept outlier, then merge runs of consecutive level
	 * shifts; the four level-shift lists are parallel and are always edited together.
	 */
	private void adjustOutilerLevelShift(AutoTSExplorationResult result,int windowSize) {
		int[] outlierDataTime = result.getIrdOutlierDataTime();
		double[] outlierZScore = result.getIrdZScores();
		List<Integer> levelShiftIndex = result.getTcdLevelShiftIndex();
		List<Double> levelShiftZScore = result.getTcdLevelShiftScoreZList();
		// Nothing to reconcile when either the outliers or the level shifts are absent.
		if (outlierDataTime == null || levelShiftIndex == null) {
			return;
		}

		List<Integer> outlierDataTimeIndex =new ArrayList<Integer>();
		List<Double> outlierIrregular = new ArrayList<Double>();
		List<Double> orgISeries = new ArrayList<Double>();
		List<Double> irdZScores = new ArrayList<Double>();

		// Where an outlier and a level shift share an index, the higher z-score wins; for outliers
		// [10, 25] with z [4.0, 3.0] and a shift at 25 with z 3.5, outlier 10 stays, outlier 25 is
		// dropped and the shift stays; a tie also keeps the shift.
		for (int i = 0;i < outlierDataTime.length;i++) {
			int index = -1;
			for (int j = 0;j < levelShiftIndex.size();j++) {
				if(outlierDataTime[i] == levelShiftIndex.get(j).intValue()) {
					index = j;
					break;
				}
			}
			if(index > -1) {
				if (outlierZScore[i] > levelShiftZScore.get(index)) {
					outlierDataTimeIndex.add(outlierDataTime[i]);
					outlierIrregular.add(result.getIrdOutlierIrregular()[i]);
					orgISeries.add(result.getIrdOutlierOriginalSeries()[i]);
					irdZScores.add(result.getIrdZScores()[i]);
					
					result.getTcdLevelShiftIndex().remove(index);
					result.getTcdLevelShiftScoreZList().remove(index);
					result.getTcdLevelMeanBefore().remove(index);
					result.getTcdLevelMeanAfter().remove(index);
				}
			}
			else {
				outlierDataTimeIndex.add(outlierDataTime[i]);
				outlierIrregular.add(result.getIrdOutlierIrregular()[i]);
				orgISeries.add(result.getIrdOutlierOriginalSeries()[i]);
				irdZScores.add(result.getIrdZScores()[i]);
			}
		}
		// When no outlier survives, all four outlier fields are set to null rather than to empty
		// arrays.
		if (outlierDataTimeIndex.size() > 0) {
			result.setIrdOutlierDataTime(ACUtils.toArray(outlierDataTimeIndex));
			result.setIrdOutlierIrregular(ACUtils.toDArray(outlierIrregular));
			result.setIrdOutlierOriginalSeries(ACUtils.toDArray(orgISeries));
			result.setIrdZScores(ACUtils.toDArray(irdZScores));
		}
		else {
			result.setIrdOutlierDataTime(null);
			result.setIrdOutlierIrregular(null);
			result.setIrdOutlierOriginalSeries(null);
			result.setIrdZScores(null);
		}
		
		// Level shifts within windowSize of a kept outlier are collected; with window 3 and an
		// outlier at 10, a shift at 8 falls in [7, 13] and is collected, while one at 14 is not.
		List<Integer> deleteLSPoints = new ArrayList<Integer>();

		for (int i = 0;i < outlierDataTimeIndex.size();i++) {
			for (int j = 0;j < levelShiftIndex.size();j++) {
				if (levelShiftIndex.get(j) >= (outlierDataTimeIndex.get(i).intValue() - windowSize) &&
						levelShiftIndex.get(j) <= (outlierDataTimeIndex.get(i).intValue() + windowSize)) {
					deleteLSPoints.add(result.getTcdLevelShiftIndex().get(j));
				}
			}
		}
		
		// Each collected point removes its first match from all four parallel lists; a shift near
		// two outliers is collected twice, and the second search simply finds nothing to remove.
		for (int i = 0;i < deleteLSPoints.size();i++) {
			int j = 0;
			while (j < levelShiftIndex.size()) {
				if (deleteLSPoints.get(i).intValue() == result.getTcdLevelShiftIndex().get(j).intValue()) {
					result.getTcdLevelShiftIndex().remove(j);
					result.getTcdLevelShiftScoreZList().remove(j);
					result.getTcdLevelMeanBefore().remove(j);
					result.getTcdLevelMeanAfter().remove(j);
					break;
				}
				j++;
			}
		}
		
		List<Integer> newLevelShiftIndex = new ArrayList<Integer>();
		List<Double> newLevelShiftZScore = new ArrayList<Double>();
		List<Double> newLocalMeanBefore = new ArrayList<Double>();
		List<Double> newLocalMeanAfter = new ArrayList<Double>();
		// Re-read after the removals so that the merge works on the remaining shifts.
		levelShiftIndex = result.getTcdLevelShiftIndex();

		// merge runs of consecutive level shift points, keeping the one with the highest z-score
		for (int i = 0; i < levelShiftIndex.size(); i++) {
			double scoreZ = result.getTcdLevelShiftScoreZList().get(i);
			double lmBefore = result.getTcdLevelMeanBefore().get(i);
			double lmAfter = result.getTcdLevelMeanAfter().get(i);
			int index = levelShiftIndex.get(i);
			int finalIndex = index;
			// Consumes the run that follows index i, advancing i past it; indexes [20, 21, 22, 30]
			// with z [2.1, 3.4, 2.8, 2.5] become [21, 30] with z [3.4, 2.5], each keeping the
			// local means of the point that won.
			for (int j = i + 1; j < levelShiftIndex.size(); j++) {
				double nextScoreZ = result.getTcdLevelShiftScoreZList().get(j);
				double nextLmBefore = result.getTcdLevelMeanBefore().get(j);
				double nextLmAfter = result.getTcdLevelMeanAfter().get(j);
				int nextIndex = levelShiftIndex.get(j);
				if (nextIndex == (index + 1)) {
					index = nextIndex;
					if (scoreZ < nextScoreZ) {
						scoreZ = nextScoreZ;
						finalIndex = nextIndex;
						lmBefore = nextLmBefore;
						lmAfter = nextLmAfter;
					}
					i++;
				}
				else {
					break;
				}
			}
			newLevelShiftZScore.add(scoreZ);
			newLevelShiftIndex.add(finalIndex);
			newLocalMeanBefore.add(lmBefore);
			newLocalMeanAfter.add(lmAfter);
		}
		// The merged lists replace the old ones, so the result afterwards holds at most one level
		// shift per run of adjacent indexes.
		result.setTcdLevelShiftIndex(newLevelShiftIndex);
		result.setTcdLevelShiftScoreZList(newLevelShiftZScore);
		result.setTcdLevelMeanBefore(newLocalMeanBefore);
		result.setTcdLevelMeanAfter(newLocalMeanAfter);
	}
}
