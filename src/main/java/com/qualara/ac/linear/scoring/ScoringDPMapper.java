/*
 * Scores each incoming record against a fitted linear model and accumulates diagnostics for one
 * map task. initMapper rebuilds a ScoringDPState from the shared data, then builds a
 * ScoringDPScorer holding the estimates and a ScoringDPResult configured from request parameters
 * for plots, the homoscedasticity test, outlier thresholds and exported outliers. processRecords
 * feeds each record the scorer accepts into that result, and getMapperResults hands the result off
 * under the task id and drops it. processRecords relies on the scorer that initMapper creates from
 * shared data.
 */
package com.qualara.ac.linear.scoring;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.RegConstants;
import com.qualara.ac.linear.base.LinearUtils;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ScoringDPMapper implements Mapper {
	private static final Logger log = LogManager.getLogger(ScoringDPMapper.class);

	private VarList varList = null;
	private ParamParser parser = null;
	private LiteDesignMatrix fpDesignMatrix = null;
	private int fTargetIndex = -1;
	private int fFreqWeightIndex = -1;
	private int fRegrWeightIndex = -1;
	private List<Integer> fRecordIDIndexList = null;
	private ScoringDPScorer fpScorer = null;
	private DenseSymMatrix fpGMatrix = null;
	private ScoringDPResult fpMapperResult = null;
	private double yMean = Double.NaN;
	private String taskId;

	@Override
	public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
		this.varList = varList;
		this.parser = ParamParser.getParser(parameters);
		this.taskId = LinearUtils.getTaskId(parameters);
		// Without shared data only the variable list, parser and task id are set; getMapperResults
		// then still returns an empty result.
		if (sharedData == null) {
			return;
		}

		// The G matrix and weight index fields are filled before the two factory calls below
		// because both read these fields rather than the state.
		ScoringDPState state = LinearUtils.readObject(ScoringDPState.class, sharedData);
		fpDesignMatrix = state.getDesignMatrixObject();
		fTargetIndex = fpDesignMatrix.getDepVar();
		fFreqWeightIndex = state.getFrequencyWeightVar();
		fRegrWeightIndex = state.getRegrWeightVar();
		fRecordIDIndexList = state.getRecordIDIndexList();
		yMean = state.getYMean();

		fpGMatrix = state.getGMatrix();
		fpScorer = createScoreDPScorer(state, parameters);
		fpMapperResult = createScoreDPResult(state, parameters);
	}

	/**
	 * Defaults to detecting outliers when the parameter is absent; the same value drives the
	 * scorer and the exported-outlier setup.
	 */
	protected boolean isDetectOutlier(Parameters parameters) {
		boolean outlier = true;
		if (parser.hasParam("detectInfluentialOutlier")) {
			outlier = parser.getBool("detectInfluentialOutlier");
		}
		return outlier;
	}

	protected ScoringDPScorer createScoreDPScorer(ScoringDPState state, Parameters parameters) {

		ScoringDPScorer scorer = new ScoringDPScorer(fpDesignMatrix, state.getIfDeleteMatrices(),
				state.getInterceptUse());

		// setEstimatedParameters throws on a parameter-count mismatch, so the setters below run
		// only after the estimates are accepted.
		boolean allOK = scorer.setEstimatedParameters(state.getEstimatedParameters(), state.getNonParamsNum());
		if (allOK) {
			scorer.setGMatrix(fpGMatrix);
			scorer.setMeanSquareError(state.getMeanSquareError());
			scorer.setRegWeightVar(fRegrWeightIndex);
			scorer.setIfDetInfOutlier(isDetectOutlier(parameters));
			scorer.setToleranceForSSE(state.getToleranceForSSE());
			scorer.setDFe(state.getDegreesOfFreedomError());
		} else {
			log.error("Failed to set scorer");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		return scorer;
	}

	protected void setupPlotsToResult(ScoringDPState state, Parameters parameters) {
		boolean isDiagnosticPlots = true;
		if (parser.hasParam("diagnosticPlots")) {
			isDiagnosticPlots = parser.getBool("diagnosticPlots");
		}

		// With no parameters, binning starts above 20 cases and 20 cut values are used; a supplied
		// cut-point count is raised by one, so plotCutPointNum 9 gives nCut 10.
		int nPlot = 20;
		if (parser.hasParam("plotBinThreshold")) {
			nPlot = parser.getInt("plotBinThreshold");
		}

		int nCut = 20;
		if (parser.hasParam("plotCutPointNum")) {
			nCut = parser.getInt("plotCutPointNum") + 1;
		}

		if (isDiagnosticPlots) {
			fpMapperResult.setComputeDiagnosticsPlots();
			double targetMin = state.getMinTargetVal();
			double targetMax = state.getMaxTargetVal();
			// Binning is chosen only when the case count exceeds the threshold: with the default,
			// 25 cases are binned and exactly 20 are not. The square root turns the residual mean
			// square into a residual standard deviation for the plot scale.
			boolean bBinning = state.getCaseNumber() > nPlot;
			boolean res = fpMapperResult.setUpPlots(targetMin, targetMax, Math.sqrt(state.getMeanSquareError()), nCut,
					bBinning);
			if (!res) {
				log.error("Failed to fpMapperResult.setupPlots()");
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
		}
	}

	protected void setupHomoscedasticityTest(Parameters parameters) {
		boolean homoTest = true;
		if (parser.hasParam("homoTest")) {
			homoTest = parser.getBool("homoTest");
		}

		if (homoTest) {
			fpMapperResult.setConductHomoskedasticity();
			// HC0 is the default, and any other name, including lower-case forms such as "hc1",
			// also stays HC0 because compareTo is case-sensitive.
			RegConstants.RobustType etype = RegConstants.RobustType.RobustHC0;
			if (parser.hasParam("robustEstimator")) {
				String type = parser.getString("robustEstimator");
				if (type.compareTo("HC1") == 0) {
					etype = RegConstants.RobustType.RobustHC1;
				} else if (type.compareTo("HC2") == 0) {
					etype = RegConstants.RobustType.RobustHC2;
				} else if (type.compareTo("HC3") == 0) {
					etype = RegConstants.RobustType.RobustHC3;
				}
			}
			boolean res = fpMapperResult.setUpHomoscedasticityTest(fpGMatrix, etype);
			if (!res) {
				log.error("Failed to fpMapperResult.setupHomoscedasticityTest()");
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}

		}
	}

	protected void setupThresholdValues(Parameters parameters) {
		// Set up threshold for Cook's distance
		double dCookDisThreshold = MissingValue.getMissing();
		if (parser.hasParam("cookDistanceOuterlierThreshold")) {
			dCookDisThreshold = parser.getDouble("cookDistanceOuterlierThreshold");
		}
		fpMapperResult.setCookDisThreshold(dCookDisThreshold);

		// Set up threshold for studentized deleted residuals
		double dStuDelResidThreshold = MissingValue.getMissing();
		if (parser.hasParam("studentizedDeleteResidualThreshold")) {
			dStuDelResidThreshold = parser.getDouble("studentizedDeleteResidualThreshold");
		}
		fpMapperResult.setStuDelResidThreshold(dStuDelResidThreshold);
	}

	protected void setupOutliers(Parameters parameters) {
		// Set up outliers
		if (isDetectOutlier(parameters)) {
			fpMapperResult.setComputeOutliers();

			// Zero is passed when the request gives no export count.
			Integer number = 0;
			if (parser.hasParam("numOfExportedOutlier")) {
				number = parser.getInt("numOfExportedOutlier");
			}
			fpMapperResult.setUpExportedOutlier(number);
		}
	}

	protected ScoringDPResult createScoreDPResult(ScoringDPState state, Parameters parameters) {
		// The field is assigned before the setup helpers run, since they configure fpMapperResult
		// directly rather than a local.
		fpMapperResult = new ScoringDPResult();

		if (state.isRunPlot()) {
			setupPlotsToResult(state, parameters);
		}

		// The homoscedasticity test is set up only when a G matrix with at least one row was
		// shared.
		if (fpGMatrix != null && fpGMatrix.getNRows() > 0) {
			setupHomoscedasticityTest(parameters);
		}

		setupThresholdValues(parameters);

		// Outlier export depends on the plot flag as well as on outlier detection.
		if (state.isRunPlot()) {
			setupOutliers(parameters);
		}

		return fpMapperResult;
	}

	@Override
	public void processRecords(RecordIterator recordIterator) {
		FilterRecordIterator filterRecordIterator = new FilterRecordIterator(recordIterator, varList);
		boolean hasRecordID = false;
		// Record IDs are collected only when at least one ID variable index was shared.
		if (fRecordIDIndexList != null && !fRecordIDIndexList.isEmpty()) {
			hasRecordID = true;
		}
		while (filterRecordIterator.hasNext()) {
			double[] record = filterRecordIterator.next();
			// Records the scorer rejects add nothing. The scorer getters below take no record, so
			// they read what this score call left.
			if (fpScorer.score(record)) {
				// A missing weight variable counts as weight 1.
				double freqWeight = 1.0;
				if (fFreqWeightIndex != -1) {
					freqWeight = record[fFreqWeightIndex];
				}
				double regrWeight = 1.0;
				if (fRegrWeightIndex != -1) {
					regrWeight = record[fRegrWeightIndex];
				}
				double observedVal = record[fTargetIndex];
				double predictedVal = fpScorer.getPredictedValue();
				double residualVal = fpScorer.getResidual();
				double stuDelResidualVal = fpScorer.getStudentizedDeletedResidual();
				double cooksDistVal = fpScorer.getCooksDistance();
				if (hasRecordID) {
					List<String> strIDListValues = filterRecordIterator.getRecordIDListValues();
					int numOfRecordID = fRecordIDIndexList.size();
					List<Double> dCaseIDs = new ArrayList<Double>(numOfRecordID);
					List<String> strCaseIDs = new ArrayList<String>(numOfRecordID);
					// Each ID keeps its slot in both lists: a string ID puts -1.0 in the numeric
					// list and its text in the string list, while a numeric ID puts its value in
					// the numeric list and an empty string in the string list. String values are
					// taken from the iterator's list at the same position i.
					for (int i = 0; i < fRecordIDIndexList.size(); i++) {
						int varIndex = fRecordIDIndexList.get(i).intValue();
						if (varList.getVar(fRecordIDIndexList.get(i).intValue()).isString()) {
							String strID = strIDListValues.get(i);
							dCaseIDs.add(-1.0);
							strCaseIDs.add(strID);
						} else {
							double dCaseID = record[varIndex];
							dCaseIDs.add(dCaseID);
							strCaseIDs.add("");
						}
					}
					fpMapperResult.update(observedVal, predictedVal, residualVal, freqWeight, regrWeight,
							stuDelResidualVal, cooksDistVal, dCaseIDs, strCaseIDs);
				} else {
					// Without ID variables the case ID is recorded as -1.0 and an empty string.
					fpMapperResult.update(observedVal, predictedVal, residualVal, freqWeight, regrWeight,
							stuDelResidualVal, cooksDistVal, -1.0, "");
				}

				// Compute some values for homoskedasticity test
				if (fpMapperResult.getConductHomoskedasticityFlag()) {
					// The scorer's sparse design row (column indices with matching non-zero
					// values), the residual and both weights feed the homoscedasticity
					// accumulator.
					int[] indices = fpScorer.getIndices();
					double[] matrixRow = fpScorer.getNonZeroValues();
					boolean res = fpMapperResult.getHomoscedasticity().update(matrixRow, indices, 0, residualVal,
							freqWeight, regrWeight);
					if (!res) {
						log.error("Failed to fpMapperResult.getConductHomoskedasticityFlag()");
						throw new ACException(ACMessages.INTERNAL_ERROR);
					}
				}

				// The total sum of squares is accumulated only when a response mean was shared.
				if (!MissingValue.isMissing(yMean)) {
					fpMapperResult.updateSST(observedVal, yMean, freqWeight, regrWeight);
				}

			}
		}

		if (log.isDebugEnabled()) {
			log.debug("Records = " + filterRecordIterator.getNValidRecords());
		}
	}

	@Override
	public Map<String, ACSerializable> getMapperResults() {
		// A mapper that never built a result, as when shared data was absent, still reports an
		// empty one.
		if (fpMapperResult == null) {
			fpMapperResult = new ScoringDPResult();
		}

		Map<String, ACSerializable> result = LinearUtils.createResults(taskId, fpMapperResult);
		// Clearing the field hands the result to the caller, so a second call returns a new empty
		// result.
		fpMapperResult = null;
		return result;
	}

}
