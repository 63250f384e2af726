/*
 * Fits a linear regression of one target time series on lagged copies of selected predictor
 * series, where each predictor adds `lag` columns and the model grows one predictor at a time. The
 * constructor centers the target, sets up the lag matrix and loads any preselected predictors up
 * to the allowed maximum. Callers then alternate `addPredictor` and `updateModel`. Each update
 * refits through `Factorization.cholesky` into standardized `beta` and `residual`, and drops
 * predictors whose columns all came out redundant. Once the search ends, `postEstimation` converts
 * to unstandardized coefficients and fills every statistic the getters return.
 */
package com.qualara.ac.tcm.modeling.model;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.acregres.TestType;
import com.qualara.ac.acregres.modeltests.EffectAnalysisType;
import com.qualara.ac.acregres.modeltests.ModelEffectTest;
import com.qualara.ac.acregres.modeltests.ModelTestStats;
import com.qualara.ac.acregres.modeltests.TestStats;
import com.qualara.ac.acregres.scalematrix.GeneralScaleMatrix;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.ac.tcm.modeling.mr.ArgMinParameter;
import com.qualara.ac.tcm.modeling.parameter.ParameterParser;
import com.qualara.ac.tcm.modeling.parameter.Settings;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.InterpolationAlgorithms;
import com.qualara.math.statistics.MathFun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *
 * [note] Pay attention that beta is standardizerd coefficients
 *
 */
public class TCMModel {

	private static final Logger log = LogManager.getLogger(TCMModel.class);

	private Settings setting = null;

	private Map<FieldID, TimeSeriesData> allData = null;

	private TimeSeriesData target = null;

	private LagMatrix predictors = null;

	/**
	 * Shared with the caller and mutated here: it holds the target, the selected predictor list
	 * and the latest residual with its squared norm.
	 */
	private ArgMinParameter modelParameter = null;

	/**
	 * Pending predictor recorded by `addPredictor` and consumed, then cleared, by the next
	 * `updateModel`.
	 */
	private FieldID newSelectedPredictor = null;

	/**
	 * Never reset once set, so every later `updateModel` call reruns `postEstimation`.
	 */
	private boolean isModelComplete = false;

	/**
	 * Set when a preselected predictor is actually added, and cleared by `factorization` after one
	 * redundancy warning, so that warning is sent at most once.
	 */
	private boolean isHandleIncludeList = false;

	private int lag = -1;

	private int maxNumberOfPredictor = -1;

	private double targetMean = Double.NaN;

	private double[] ym = null; // mean center target variable

	/**
	 * Sized for the largest possible model so the solver can write every column. `resizeBeta`
	 * trims it to the real column count before post-estimation.
	 */
	private double[] beta = null; // standardized coefficients

	/**
	 * Overwritten by each factorization, and must have one entry per lag-matrix row.
	 */
	private double[] residual = null;

	private double[] gamma = null; // unstandardized coefficients

	private double intercept = Double.NaN;

	/**
	 * Euclidean norm of the last residual. Its square is the residual sum of squares used for the
	 * stopping test, `rss`, `mse`, AIC and BIC.
	 */
	private double l2Norm = Double.NaN;

	private double rss = Double.NaN;

	/**
	 * Rows minus the count of nonzero coefficients plus the intercept, and also the t and F
	 * degrees of freedom.
	 */
	private double dof = 0;

	private double mse = Double.NaN;

	private double rmse = Double.NaN;

	private double bic = Double.NaN;

	private double aic = Double.NaN;

	private double rSquare = Double.NaN;

	private double rmspe = Double.NaN;

	// covariance matrix of (intercept, non-standardized parameter)
	private DenseSymMatrix covariance = null;

	private List<PValue> tStatistics = null;

	/**
	 * Kept apart from `tStatistics` because it comes from index 0 of the covariance diagonal.
	 */
	private PValue interceptTStatistics = null;

	private List<PValue> fStatistics = null;

	// number of time points
	private int m = 0;
	
	/**
	 * Starts true so the first `updateModel` fits the preselected predictors, or the intercept
	 * alone, without any `addPredictor` call.
	 */
	private boolean newPredictorSelected = true;
	
	private boolean isInterestingness = false;

	// interestingness
	// interestingness of model fit
	private double interOfModelFit = 0;

	// interestingness of complexity
	private double interOfComplexity = 0;

	// interestingness of outliers
	private double interOfOutliers = 0;

	// overall interestingness
	private double overallInterestingness = 0;

	/**
	 * Field IDs in the include list that are absent from `allData` get a warning and are skipped.
	 * Reaching `maxNumberOfPredictor` clears the include list and stops the loop. For example, a
	 * maximum of 2 with three valid fields adds only the first two.
	 */
	public TCMModel(Settings setting, VarList varList, ArgMinParameter modelParameter,
			Map<FieldID, TimeSeriesData> allData) {
		this.setting = setting;
		this.allData = allData;
		this.modelParameter = modelParameter;
		this.target = allData.get(modelParameter.getTarget());
		lag = setting.getMaxLag();
		m = setting.getNumberOfTimePoints();
		predictors = new LagMatrix(lag, m);

		MeanSDCalculator calculator = new MeanSDCalculator();
		calculator.update(target.toArray(), lag);
		targetMean = calculator.getMean();
		ym = Utility.meanCenter(target.toArray(), lag, targetMean);

		maxNumberOfPredictor = setting.getMaxNumberOfPredictor();

		// select preselected predictors
		List<FieldID> preselectedFieldList = this.modelParameter.getPreselectedPredictorList();
		for (FieldID field : preselectedFieldList) {
			if (!allData.containsKey(field)) {
				ParameterParser.sendWarningMessage(setting.getMessageService(), Messages.FIELD_NOT_FIND_IN_DATA,
						Utility.getDimMetricFieldValue(varList, field, setting.getDimensionMetricFieldIndex()));
				continue;
			}
			isHandleIncludeList = true;
			predictors.addSeries(allData.get(field));
			this.modelParameter.addSelectedPredictor(field);
			if (this.modelParameter.getNumberOfSelectedPredictor() >= maxNumberOfPredictor) {
				this.modelParameter.clearPredictorIncludeList();
				break;
			}
		}

		// For example, lag 3 and at most 4 predictors gives 12 slots.
		beta = new double[lag * maxNumberOfPredictor];
		int rows = predictors.getNumberOfRows();
		residual = new double[rows];
		newPredictorSelected = true;
	}
	
	public FieldID getTarget() {
		return modelParameter.getTarget();
	}

	public double[] getGamma() {
		return gamma;
	}

	public double getIntercept() {
		return intercept;
	}

	public List<FieldID> getSelectedPredictorList() {
		return modelParameter.getSelectedPredictorList();
	}

	public double getRSS() {
		return rss;
	}

	public double getDOF() {
		return dof;
	}

	public double getMSE() {
		return mse;
	}

	public double getRMSE() {
		return rmse;
	}

	public double getBIC() {
		return bic;
	}

	public double getAIC() {
		return aic;
	}

	public double getRSquare() {
		return rSquare;
	}

	public double getRMSPE() {
		return rmspe;
	}

	public DenseSymMatrix getCovariance() {
		return covariance;
	}

	public List<PValue> getTTestStatistics() {
		return tStatistics;
	}

	public List<PValue> getFTestStatistics() {
		return fStatistics;
	}

	public PValue getInterceptTTestStatistics() {
		return interceptTStatistics;
	}

	public ArgMinParameter getModelParameter () {
		return modelParameter;
	}

	/**
	 * Only records the choice, and nothing is refit until `updateModel`. A second call before then
	 * replaces the first.
	 */
	public void addPredictor(FieldID selectedPredictor) {
		this.newSelectedPredictor = selectedPredictor;
		this.newPredictorSelected = true;
	}

	/**
	 * With a pending selection, the predictor is added, the model refit and the residual pushed
	 * into `modelParameter`. A call with nothing pending ends the search, so two calls in a row
	 * without `addPredictor` finish the model.
	 */
	public void updateModel() {
		if (newPredictorSelected) {
			if (newSelectedPredictor != null) {
				modelParameter.addSelectedPredictor(newSelectedPredictor);
				predictors.addSeries(allData.get(newSelectedPredictor));
				newSelectedPredictor = null;
			}
			factorization();
			l2Norm = MathFun.dNrm2(residual.length, residual, 0, 1);
			modelParameter.setResidual(residual, l2Norm * l2Norm);
			// Stops when no candidate is left within the predictor limit, or when the residual
			// norm is at or below `epsilon`, since a near-perfect fit cannot improve.
			if (!modelParameter.hasMoreCandidatePredictor(setting.getNumberOfTimeSeries(), maxNumberOfPredictor)
					|| l2Norm <= setting.getEpsilon())
				isModelComplete = true;
		} else {
			isModelComplete = true;
		}
		if (isModelComplete) {
			postEstimation();
		}
		newPredictorSelected = false;
	}

	public boolean isModelComplete() {
		return isModelComplete;
	}
	
	public boolean isInterestingness() {
		return isInterestingness;
	}

	public double getInterOfModelFit() {
		return interOfModelFit;
	}

	public double getInterOfComplexity() {
		return interOfComplexity;
	}

	public double getInterOfOutliers() {
		return interOfOutliers;
	}

	public double getOverallInterestingness() {
		return overallInterestingness;
	}

	/**
	 * `cholesky` fills `beta` and `residual` and returns a bit set marking the non-redundant
	 * columns. The lag matrix is then rebuilt keeping only series with at least one set bit among
	 * their `lag` columns. For example, with lag 2 a series whose bits 2 and 3 are both clear is
	 * removed from the model.
	 */
	private void factorization() {
		// whether can be solved or not
		if (modelParameter.getSelectedPredictorList().size() > 0) {
			CCBitSet nonRed = Factorization.cholesky(ym, predictors, beta, residual);
			LagMatrix preselectedPredictors = predictors;
			predictors = new LagMatrix(lag, m);
			// Takes the series count as bits divided by lag, so the bit set must cover exactly
			// `lag` columns per series, in series order.
			for (int i = 0; i < nonRed.size() / lag; i++) {
				int s = i * lag;
				TimeSeriesData d = preselectedPredictors.getSeries(i);
				if (nonRed.inRange(s, s + lag - 1) == 0) {
					this.modelParameter.removeSelectedPredictor(d.getFieldID());
					if (isHandleIncludeList) {
						isHandleIncludeList = false;
						ParameterParser.sendWarningMessage(setting.getMessageService(),
								Messages.REDUNDANT_IN_INCLUDE_LIST);
					}
				} else {
					predictors.addSeries(d);
				}
			}
		} else { // intercpt only
			// With no predictors the fit is the target mean alone, so the residual equals the
			// centered target.
			System.arraycopy(ym, 0, residual, 0, ym.length);
		}
	}

	/**
	 * Keeps the leading entries, which relies on `beta` being at least as long as the current
	 * column count. That holds because it was sized for the maximum number of predictors.
	 */
	private void resizeBeta() {
		double[] t = beta;
		beta = new double[predictors.getNumberOfColumns()];
		for (int i = 0; i < beta.length; i++) {
			beta[i] = t[i];
		}
	}

	/**
	 * Forms X'X from the design, checks its diagonal against a 1e-12 tolerance and inverts it by
	 * Cholesky. It is used for both the standardized and the original design.
	 */
	private DenseSymMatrix computeRTransByRInverse(DenseRectMatrix x) {
		DenseSymMatrix xtx = new DenseSymMatrix();
		xtx.computeRTransByR(x);

		double[] diag = new double[xtx.getNRows()];
		double tol2 = 1e-12;
		xtx.getNCheckDiagonal(diag, tol2);

		DenseSymMatrix xInverse = new DenseSymMatrix(xtx.getNRows());
		xtx.cholInverse(diag, tol2, xInverse);
		return xInverse;
	}

	/**
	 * Diagonal index 0 is the intercept and index i > 0 is `gamma[i-1]`. A non-positive variance
	 * leaves every value missing. The p-value is two-sided, and a confidence level of 0.95 uses
	 * the t quantile at 0.975.
	 */
	private void computeTTestPValue() {
		int df = (int) dof;
		double confidenceLevel = setting.getConfidenceLevel();
		tStatistics = new ArrayList<>();
		double[] diagonalElement = covariance.getDiagonal();
		for (int i = 0; i < diagonalElement.length; i++) {
			double c = diagonalElement[i];
			double t = MissingValue.getMissing();
			double p = MissingValue.getMissing();
			double stdError = MissingValue.getMissing();
			double confIntevalLower = MissingValue.getMissing();
			double confIntevalUpper = MissingValue.getMissing();

			if (c > 0) {
				stdError = Math.sqrt(c);
				// intercept
				double v = 0;
				if (i > 0)
					v = gamma[i - 1];
				else
					v = intercept;
				t = v / stdError;
				p = 2 * (1 - DistributionFunctions.cdfT(Math.abs(t), df));
				// '(1 - a/2)' is confidence level
				double ta2 = DistributionFunctions.idfT(0.5 + confidenceLevel / 2, df);
				confIntevalLower = v - stdError * ta2;
				confIntevalUpper = v + stdError * ta2;
			}

			PValue pv = new PValue(p, t, df, stdError, confIntevalLower, confIntevalUpper);
			if (i > 0)
				tStatistics.add(pv);
			else
				interceptTStatistics = pv;
		}
	}

	/**
	 * Treats each selected predictor as one effect spanning `lag` parameters in the G matrix after
	 * the intercept. For example, lag 3 with two predictors gives start indices 0, 1, 4 and sizes
	 * 1, 3, 3. A failed test, null stats or a test count other than effects plus one throws
	 * `ACException`.
	 */
	private void computeFTestPValue(DenseSymMatrix gMatrix, CCBitSet redundancy) {
		RegSettings regSetting = new RegSettings();
		regSetting.setDistributionType(DistributionType.NORMAL);
		regSetting.setTestType(TestType.F_TEST);
		regSetting.setInterceptUse(true);
		regSetting.setTransformEffects(false);
		regSetting.setDF(dof);

		int nIncludedEffects = modelParameter.getSelectedPredictorList().size();
		List<ModelEffect> effects = new ArrayList<>(nIncludedEffects);
		List<Integer> indicesForGMatrix = new ArrayList<>();
		List<Integer> numForGMatrix = new ArrayList<>();
		// for intercept
		indicesForGMatrix.add(0);
		numForGMatrix.add(1);

		int indexForG = 1;
		for (int i = 0; i < nIncludedEffects; ++i) {
			ModelEffect ef = new ModelEffect();
			ef.addNewFactor(i);
			regSetting.addModelEffect(ef);
			effects.add(ef);
			indicesForGMatrix.add(indexForG);
			indexForG = indexForG + lag;
			numForGMatrix.add(lag);
		}

		List<Double> paramEstim = ACUtils.toList(gamma);
		paramEstim.add(0, intercept);
		ModelEffectTest modelEffectTest = new ModelEffectTest(regSetting, effects, paramEstim, indicesForGMatrix,
				numForGMatrix, EffectAnalysisType.TYPEIII, covariance, gMatrix, redundancy);
		boolean result = modelEffectTest.testModelEffect();
		if (!result) {
			throw new ACException("getTypeIIITestStats", ACMessages.INTERNAL_ERROR);
		}
		ModelTestStats modelTestStats = modelEffectTest.getTypeIIITestStats();
		if (modelTestStats == null) {
			throw new ACException("getTypeIIITestStats", ACMessages.INTERNAL_ERROR);
		}
		int nTests = modelTestStats.getNumberOfTests();
		if (nIncludedEffects + 1 != nTests) {
			throw new ACException("getTypeIIITestStats", ACMessages.INTERNAL_ERROR);
		}

		fStatistics = new ArrayList<>();
		// ignoring intercept - test 0
		for (int eff = 1; eff < nTests; ++eff) {
			TestStats testStats = modelTestStats.getTestStats(eff);
			int rj = modelTestStats.getRowIndices(eff).size();
			// The numerator degrees of freedom are the number of hypothesis rows for this effect,
			// normally `lag`.
			PValue p = new PValue(testStats.getSig(), testStats.getWald(), rj, (int) dof);
			fStatistics.add(p);
		}
	}

	/**
	 * Order matters: `beta` must be trimmed first, `gamma` and `intercept` feed the fit measures,
	 * and the covariance must exist before the t and F tests.
	 */
	private void postEstimation() {
		resizeBeta();

		int lag = setting.getMaxLag();
		// number of coefficients
		int p = beta.length;
		int pa1 = p + 1;
		// The first `lag` time points only supply lagged values, so only `m - lag` rows are
		// fitted.
		int rows = m - lag;

		double[] xMean = new double[p];
		double[] tsd = new double[p];
		int index = 0;
		// Means and SDs are laid out in selected-predictor order, `lag` per series, which must
		// match the column order of `predictors`.
		for (FieldID fieldID : modelParameter.getSelectedPredictorList()) {
			TimeSeriesData d = allData.get(fieldID);
			double[] mean = d.getMean();
			double[] sd = d.getSD();
			System.arraycopy(mean, 0, xMean, index, lag);
			System.arraycopy(sd, 0, tsd, index, lag);
			index += lag;		
		}
		// to nonstandardized parameter
		this.gamma = new double[p];
		intercept = targetMean;
		// Each coefficient is divided by its column SD, and the intercept becomes the target mean
		// minus the sum of mean times coefficient. For example, beta 0.6, SD 2, mean 5 and target
		// mean 10 give gamma 0.3 and intercept 8.5.
		for (int i = 0; i < p; i++) {
			this.gamma[i] = this.beta[i] / tsd[i];
			intercept = intercept - xMean[i] * this.gamma[i];
		}

		CCBitSet redundancy = new CCBitSet();
		rss = l2Norm * l2Norm;
		LagMatrixNoTransform originalData = new LagMatrixNoTransform(this.predictors);
		// Bit 0 stands for the intercept, and each following bit is set only for a nonzero
		// coefficient. `pc` is the number of estimated parameters.
		redundancy.append(true);
		for (double d : this.gamma) {
			redundancy.append(!(d == 0));
		}
		int pc = redundancy.inSet();

		// For example, 20 rows with the intercept and three nonzero coefficients give `dof` 16.
		dof = rows - pc;
		mse = rss / dof;
		rmse = Math.sqrt(mse);

		if (rss == 0)
			ParameterParser.sendWarningMessage(setting.getMessageService(), Messages.PERFECT_FIT_MODEL);

		// information criteria
		double tt = rows * Math.log(rss / rows);
		bic = tt + pc * Math.log(rows);
		aic = tt + 2 * pc;

		double t1 = 0;
		double t2 = 0;
		double t3 = 0;
		double yHat = 0;
		double yi = 0;
		double rs1 = 0;
		double rs2 = 0;
		double rmspe1 = 0;

		// predicted values and original values are missing data free
		double[] x = new double[p];
		double[] y = target.toArray();
		// Row i of the lag matrix lines up with target time i + lag. `rs1` sums squared deviations
		// of fitted values from the mean, and `rs2` sums those of actual values. Zero targets are
		// left out of the RMSPE sum but still count in its divisor.
		for (int i = 0; i < rows; i++) {
			originalData.getRow(i, x);
			yHat = MathFun.dDot(p, x, 0, 1, gamma, 0, 1) + intercept;

			t1 = yHat - targetMean;
			rs1 += (t1 * t1);

			yi = y[i + lag];
			t2 = yi - targetMean;
			rs2 += (t2 * t2);

			if (yi != 0) {
				t3 = (yHat - yi) / yi;
				rmspe1 += (t3 * t3);
			}
		}

		rSquare = (rs1) / (rs2);
		rmspe = Math.sqrt(rmspe1 / rows);

		LagMatrix transformedData = new LagMatrix(this.predictors);

		// The leading column of ones lets the inverse carry the intercept variance at index 0.
		DenseRectMatrix xAugTransformed = new DenseRectMatrix(rows, pa1);

		double[] x1 = new double[p];

		for (int i = 0; i < rows; i++) {
			transformedData.getRow(i, x1);
			xAugTransformed.setElem(i, 0, 1.0);
			for (int j = 0; j < p; j++) {
				xAugTransformed.setElem(i, j + 1, x1[j]);
			}
		}

		DenseSymMatrix covarianceStd = computeRTransByRInverse(xAugTransformed);
		covarianceStd.multiplyByNumber(mse);

		// ((X_trans)'X_trans)^{-1} * C * mse, where C is diag{1, (1/\sigma^2_x)} +
		// first row
		GeneralScaleMatrix aMatrix = new GeneralScaleMatrix(pa1);
		// `firstRow` holds the intercept adjustments −mean/SD and the diagonal holds 1/SD.
		// `computeRSRTrans` carries the standardized covariance over to the (intercept, gamma)
		// scale.
		double[] firstRow = aMatrix.getFirstRow();
		double[] diagonalElement = aMatrix.getDiagonal();
		firstRow[0] = 1;
		for (int i = 0; i < p; i++) {
			firstRow[i + 1] = -xMean[i] / tsd[i];
		}
		for (int i = 0; i < p; i++) {
			diagonalElement[i] = 1.0 / tsd[i];
		}
		covariance = aMatrix.computeRSRTrans(covarianceStd);

		computeTTestPValue();

		LagMatrixNoTransform originalData1 = new LagMatrixNoTransform(this.predictors);
		DenseRectMatrix xAugOriginal = new DenseRectMatrix(rows, pa1);
		double[] x2 = new double[p];

		for (int i = 0; i < rows; i++) {
			originalData1.getRow(i, x2);
			xAugOriginal.setElem(i, 0, 1.0);
			for (int j = 0; j < p; j++) {
				xAugOriginal.setElem(i, j + 1, x2[j]);
			}
		}

		// The unscaled inverse on the original data serves as the G matrix for the Type III F
		// tests.
		DenseSymMatrix xtxInverse = computeRTransByRInverse(xAugOriginal);

		computeFTestPValue(xtxInverse, redundancy);

		if (setting.isComputeInterestingness()){
			isInterestingness = true;
			/* interestingness of model fit */			
			// <ST>
			List<Double> modelFitST = new ArrayList<Double>();
			modelFitST.add(0.0);
			modelFitST.add(1.0);
			// <IT>
			List<Double> modelFitIT = new ArrayList<Double>();
			modelFitIT.add(0.0);
			modelFitIT.add(1.0);
			// Maps R² onto [0, 1] through knots (0,0) and (1,1). Non-positive R² is evaluated at
			// 0.
			if (rSquare > 0) {
			interOfModelFit = InterpolationAlgorithms.monotoneCubicInterpolation(
					modelFitST, modelFitIT, rSquare);
			}
			else {
				interOfModelFit = InterpolationAlgorithms.monotoneCubicInterpolation(
						modelFitST, modelFitIT, 0);
			}
			
			/* interestingness of complexity */
			int parameterCounts = 0;
			// Counts the intercept when nonzero, plus `lag` per predictor. For example, an
			// intercept with one predictor at lag 3 gives 4, which maps to 0.5, so complexity
			// interestingness is 0.5.
			if (intercept != 0)
				parameterCounts += 1;
			int maxLag = setting.getMaxLag();
			if (!(modelParameter.getSelectedPredictorList().size() == 0)) {
				parameterCounts += modelParameter.getSelectedPredictorList().size() * maxLag;
			}
			// <ST>
			List<Double> complexityST = new ArrayList<Double>();
			complexityST.add(1.0);
			complexityST.add(4.0);
			complexityST.add(Double.POSITIVE_INFINITY);
			// <IT>
			List<Double> complexityIT = new ArrayList<Double>();
			complexityIT.add(0.0);
			complexityIT.add(0.5);
			complexityIT.add(1.0);

			interOfComplexity = 1 - InterpolationAlgorithms.monotoneCubicInterpolation(
					complexityST, complexityIT, parameterCounts);
			
			/* interestingness of outliers */
			List<Integer> outliers = new ArrayList<Integer>();
			List<FieldID> predictors =  modelParameter.getSelectedPredictorList();
			double[] gamma = getGamma();
			double[] targetVals = target.toArray();
			// Every fitted value starts at the intercept. From `maxLag` on, each predictor adds
			// its reversed coefficients times the `maxLag` preceding values.
			double[] fittedVals = ArrayUtils.newArray(targetVals.length, intercept);
			for(int idx = 0; idx < predictors.size(); idx++) {
				FieldID fieldID = predictors.get(idx);
				
				TimeSeriesData ts = allData.get(fieldID);
				int s = idx * maxLag;
				double[] beta = getSubArrayReverse(gamma, s, maxLag);
				double[] predictorVal = ts.toArray();
				for (int i = maxLag; i < fittedVals.length; i++) {
					double tmpVal = fittedVals[i];
					for (int j = 0; j < maxLag; j++) {
						tmpVal += beta[j] * predictorVal[i-maxLag+j];
					}
					fittedVals[i] = tmpVal;
				}
			}
			
			// residuals
			double[] oriVals = Arrays.copyOfRange(targetVals, 0, targetVals.length);
			double maxScore = 0.0; 
			// The squared residual divided by `mse` is scored against a chi-square distribution
			// with one degree of freedom. Points at or above the threshold count as outliers, and
			// the largest square root among them is kept.
			for (int i = maxLag; i < fittedVals.length; i++) {
				double absScore = (oriVals[i] - fittedVals[i])*(oriVals[i] - fittedVals[i])/mse;
				if (!MissingValue.isMissing(absScore)) {
					
					double norScore = cdf(absScore);
					if (norScore >= setting.getThreshold()) {
						double Zao = Math.sqrt(absScore);
						if (Zao > maxScore) {
							maxScore = Zao;
						}
						outliers.add(i);
					}					
				}
			}
			
			// <ST>
			if (outliers.size() > 0) {
				List<Double> additiveOutlierST = new ArrayList<Double>();
				additiveOutlierST.add(0.0);
				additiveOutlierST.add(0.5);
				additiveOutlierST.add(2.0);
				additiveOutlierST.add(Double.POSITIVE_INFINITY);
				// <IT>
				List<Double> additiveOutlierIT = new ArrayList<Double>();
				additiveOutlierIT.add(0.0);
				additiveOutlierIT.add(0.33);
				additiveOutlierIT.add(0.67);
				additiveOutlierIT.add(1.0);
				// Shifts and scales the largest score and clamps it at zero. For example, a
				// `maxScore` of 6 gives 0.5, which the knots map to 0.33.
				double value = (maxScore - 3) / 6;
				if (value < 0)
					value = 0;
				interOfOutliers = InterpolationAlgorithms.monotoneCubicInterpolation(
						additiveOutlierST, additiveOutlierIT, value);
			}
			
			// Needs at least four weights. The third term is always zero, and any missing
			// component counts as zero.
			double[] weight = setting.getInterestingnessWeight();
			overallInterestingness = (MissingValue.isMissing(interOfModelFit)?0:interOfModelFit) * weight[0] +
					(MissingValue.isMissing(interOfComplexity)?0:interOfComplexity) * weight[1] +
					0 * weight[2] +
					(MissingValue.isMissing(interOfOutliers)?0:interOfOutliers) * weight[3];
			
		}
	}
	
	/**
	 * Reverses `lag` entries starting at `start`. With lag 2 and entries g0, g1 it returns [g1,
	 * g0], so in the fitted-value loop g0 multiplies x[i−1] and g1 multiplies x[i−2].
	 */
	private double[] getSubArrayReverse(double[] array, int start, int lag) {
		double[] data = new double[lag];
		for (int i = 0; i < lag; i++) {
			data[lag-1-i] = array[start+i];
		}
		return data;
	}
	
	/**
	 * Chi-square distribution function with one degree of freedom, applied to the standardized
	 * squared residuals.
	 */
	public static double cdf(double y) {
		return DistributionFunctions.cdfChi( y, 1 );
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("\nTTest");
		sb.append("\n" + interceptTStatistics.toString());
		for (PValue p : tStatistics) {
			sb.append("\n" + p.toString());
		}
		sb.append("\nFTest");
		for (PValue p : fStatistics) {
			sb.append("\n" + p.toString());
		}
		return "TCMModel [" + modelParameter
				+ "\nbeta=" + Arrays.toString(beta)
				+ "\ngamma=" + Arrays.toString(gamma)
				+ "\nintercept=" + intercept
				+ "\nrss=" + rss
				+ "\ndof=" + dof
				+ "\nmse=" + mse
				+ "\nrmse=" + rmse
				+ "\nbic=" + bic
				+ "\naic=" + aic
				+ "\nrSquare=" + rSquare
				+ "\nrmspe=" + rmspe
				+ "\ncovariance=" + covariance.toString()
				+ sb.toString() 
				+ "]";
	}

}
