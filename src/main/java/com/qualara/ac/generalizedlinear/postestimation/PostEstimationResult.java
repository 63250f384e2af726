/*
 * Accumulates the per-record sums that generalized linear model post-estimation needs, in a
 * map-and-reduce pattern. A mapper instance is built from settings and shared fit results (design
 * matrix, full estimates, redundancy set). These decide which sub-accumulators exist.
 * updateForIterator then feeds each record to every non-null one and also keeps the dependent
 * range and the squared-error sums. A reducer instance, made by the no-argument constructor, is
 * filled through readObject, combines partial results with merge, and finishes with
 * computeAfterMR. getRSquare and getAdjRSquare read the merged sse and sst.
 */
package com.qualara.ac.generalizedlinear.postestimation;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.output.ROCCurve;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DependentType;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.PCovMatrixType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.ac.acregres.modeltests.EffectAnalysisType;
import com.qualara.ac.generalizedlinear.base.GLEMRResult;
import com.qualara.ac.generalizedlinear.base.GLEUtility;
import com.qualara.ac.generalizedlinear.innerscore.ROCCurveCompute;
import com.qualara.ac.generalizedlinear.innerscore.XWXTMatCompute;
import com.qualara.ac.generalizedlinear.model.YAdapter;
import com.qualara.ac.generalizedlinear.settings.CritProbSelType;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PostEstimationResult implements GLEMRResult
{
	private static final long serialVersionUID = -746191698375564914L;

	private GLESettings settings = null;

	private OmnibusTest omnibusTest = null; // Omnibus Test Result
	private OmnibusTest omnibusTestLP = null; // Omnibus Test Result
	private LagrangeTest lagrangeTest = null; // Lagrange Multiplier Test Result
	private RobustCovMatMidPart robustCovMatMidPart = null; // Robust CovMat Computation Result
	private ClassificationTable classificationTable = null;
	ModelEffectTestXXMat modelEffectTestXXMat = null;
	private DeviancePearson deviancePearson = null;
	/**
	 * Number of partial results folded into this one; merge adds exactly one per call, whatever
	 * the other side's count, and this value is not serialized.
	 */
	private int nMerged = 1; // initial as 1, since this PostEstimationResult is itself a Reducer.

	private DistributionType distType = null;
	private boolean isReducer = false;
	private DesignMatrix designMatrix = null;
	private int nGoodRecords = 0;
	private int nBadRecords = 0;

	private XWXTMatCompute xwxT = null; // design matrix multiplied with W (specified weight matrix)
	private ROCCurve rocCurveResult = null; // roc curve for binary logistic regression
	/**
	 * minY and maxY start as the missing value so the first qualifying value, or the first
	 * non-missing value in merge, simply replaces them.
	 */
	double minY = MissingValue.getMissing();
	double maxY = MissingValue.getMissing();
	private LinkFunction lFunc = null;
	private YAdapter yAdapter = null;

	/**
	 * Frequency-weighted sums: sse of squared residuals against the linear predictor, sst of
	 * squared deviations from yMean.
	 */
	private double sse = 0;
	private double sst = 0;
	/**
	 * Stays NaN until getAdjRSquare stores its residual mean square here.
	 */
	private double rmse = Double.NaN;

	/**
	 * Left by predicate as the linear predictor of the last record, without the offset.
	 */
	private double predictedValue = 0;
	/**
	 * Scratch buffers sized to the number of fixed effects and refilled by expandRowX for every
	 * record, so predicate allocates nothing per record.
	 */
	int[] fvIndices = null;

	double[] fvNonZeroValues = null;

	private double yMean = 0;

	/**
	 * Same estimates that initialize reads from the shared data; predicate indexes it with
	 * fvIndices.
	 */
	private double[] beta = null;

	/**
	 * used for reducer
	 */
	public PostEstimationResult()
	{
		// Settings, design matrix, yAdapter and beta stay null here, so this instance can only be
		// filled by readObject and merge, not fed records.
		this.isReducer = true;
	}

	/**
	 * Use in mapper, but should not read from in file, should read from the parameter.
	 * @param settings
	 * @param varList
	 * @param sharedDataObj
	 */
	public PostEstimationResult(GLESettings settings, VarList varList, PostEstimationSharedData sharedDataObj)
	{
		this.isReducer = false;
		// initialize must run before updateForIterator, which relies on settings, yAdapter, lFunc
		// and the buffers it sets up.
		initialize(settings, varList, sharedDataObj);
	}

	public PostEstimationResult(GLESettings settings, VarList varList, DataInput sharedData)
	{
		this.isReducer = false;
		// A null stream skips initialize entirely, leaving the instance as bare as a reducer; read
		// failures surface as an unchecked ACException.
		try {
			PostEstimationSharedData sharedDataObj = new PostEstimationSharedData();
			if (sharedData != null) {
				sharedDataObj.readObject(sharedData);
				initialize(settings, varList, sharedDataObj);
			}
		} catch (IOException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}

	}

	/**
	 * Which accumulators get created depends on distribution, scale estimation, covariance type
	 * and analysis options. Any accumulator left null is skipped by updateForIterator, merge,
	 * computeAfterMR and serialization.
	 */
	private void initialize(GLESettings settings, VarList varList, PostEstimationSharedData sharedDataObj)
	{
		this.settings = settings;
		this.designMatrix = sharedDataObj.getDesignMatrix();
		double[] fullModelEst = sharedDataObj.getFullModelEst();
		CCBitSet redun = sharedDataObj.getRedun();

		this.distType = settings.getDistributionType();
		ScaleParaEstType scaleParaEstType = settings.getScaleParaEstType();
		ScaleParaEstType ancParamEst = settings.getNegBinomAncParaEst();

		// The omnibus test is only built when model effects are specified.
		if (this.settings.getModelEffects().size() > 0) {
			omnibusTest = new OmnibusTest(settings, varList, designMatrix, redun, sharedDataObj.getLogLikelihoodVal(), fullModelEst, sharedDataObj.getInitModelEst(),
					sharedDataObj.getPhi(), sharedDataObj.getPhiInterceptOnly(), sharedDataObj.getjLower(), sharedDataObj.getjUpper());
			// When the estimate count reaches the large-P threshold and the scale comes from
			// deviance or Pearson chi-square, a second omnibus test is built with the scale fixed
			// at 1.0 instead of the shared phi.
			if (fullModelEst.length >= this.settings.getADMMSettings().getLargePThreshold() && (scaleParaEstType == ScaleParaEstType.DEVIANCE || scaleParaEstType == ScaleParaEstType.PEARSON_CHISQUARE))
				omnibusTestLP = new OmnibusTest(settings, varList, designMatrix, redun, sharedDataObj.getLogLikelihoodVal(), fullModelEst, sharedDataObj.getInitModelEst(),
						1.0, sharedDataObj.getPhiInterceptOnly(), sharedDataObj.getjLower(), sharedDataObj.getjUpper());
		}

		// Influence, Lagrange, robust covariance and effect-test accumulators are only created
		// below the large-P threshold; at or above it they stay null.
		if (fullModelEst.length < this.settings.getADMMSettings().getLargePThreshold()) {
			if (distType != DistributionType.ORDINAL && distType != DistributionType.NOMINAL && (settings.isConductInflOutliers() || settings.isConductDiagPlot()) ) {
			    // backTransBeta, filled from fullModelEst, is what gets back-transformed and
			    // passed to XWXTMatCompute, so fullModelEst itself is not handed to backTransform.
			    double[] backTransBeta = new double[fullModelEst.length];
			    ArrayUtils.copy(backTransBeta, fullModelEst);
			    // Of the four flags only the first is set before backTransform runs with the
			    // design matrix scale matrix and its inverse.
			    CCBitSet transBackInd = new CCBitSet(4);
			    transBackInd.set(0, true);
			    transBackInd.set(1,false);
			    transBackInd.set(2,false);
			    transBackInd.set(3,false);
			    GLEUtility.backTransform(transBackInd, backTransBeta, null, null,
				    null, settings, designMatrix.computeScaleMatrix(), designMatrix.ComputeScaleMatrixInv());
			    xwxT = new XWXTMatCompute(settings, designMatrix, backTransBeta, sharedDataObj.getPhi());
			}

			// The Lagrange test is wanted in three cases: normal, inverse Gaussian, Tweedie or
			// gamma with a non-MLE scale; isNegBin0; or negative binomial whose ancillary
			// parameter is not estimated by MLE.
			boolean computeLagrangeTest = false;
			if ((distType == DistributionType.NORMAL || distType == DistributionType.INVERSE_GAUSS || distType == DistributionType.TWEEDIE || distType == DistributionType.GAMMA) && scaleParaEstType != ScaleParaEstType.MLE) {
				computeLagrangeTest = true;
			}
			if (!computeLagrangeTest && settings.isNegBin0()) {
				computeLagrangeTest = true;
			}
			if (!computeLagrangeTest && ancParamEst != ScaleParaEstType.MLE && distType == DistributionType.NEG_BINOMIAL) {
				computeLagrangeTest = true;
			}

			if (computeLagrangeTest) {
				lagrangeTest = new LagrangeTest(settings, designMatrix, fullModelEst, redun, sharedDataObj.getPhi(), sharedDataObj.getK(), sharedDataObj.getjLower(),
						sharedDataObj.getjUpper(), sharedDataObj.getHessian());
			}
			// Robust covariance needs a middle-part accumulator; under ML or fixed scale it gets
			// phi 1.0.
			if (settings.getCovbType() == PCovMatrixType.ROBUST) {
				// phi is only taken from the shared data when the scale parameter
				// is estimated by deviance or Pearson chi-square
				double phi = 1.0;
				if (settings.getScaleParaEstType() == ScaleParaEstType.DEVIANCE || settings.getScaleParaEstType() == ScaleParaEstType.PEARSON_CHISQUARE) {
					phi = sharedDataObj.getPhi();
				}
				robustCovMatMidPart = new RobustCovMatMidPart(redun, settings, designMatrix, fullModelEst, sharedDataObj.getjLower()
						, sharedDataObj.getjUpper(), phi);
			}

			if (this.settings.getAnalysisType() != EffectAnalysisType.NONE) {
				modelEffectTestXXMat = new ModelEffectTestXXMat(redun, settings, designMatrix, fullModelEst);
			}

		}

		// For binomial models the ROC accumulator is built whenever a curve is requested or the
		// critical probability is not user-specified, while the classification table is only built
		// for a user-specified cut-off.
		if (settings.getDistributionType() == DistributionType.BINOMIAL) {
			if (settings.isConductRocCurve() || settings.getCritProbSelType() != CritProbSelType.USER_SPECIFIED) {
				rocCurveResult = new ROCCurveCompute(settings, designMatrix, fullModelEst, settings.getRocProbMaxNum());
			}
			// if critical probablity is not auto selected, then we should compute
			// classification tables
			if (settings.getCritProbSelType() == CritProbSelType.USER_SPECIFIED) {
				classificationTable = new ClassificationTable(settings, designMatrix, fullModelEst, sharedDataObj.getDependDist());
			}
		}

		// Nominal and ordinal models always get a classification table.
		if (settings.getDistributionType() == DistributionType.NOMINAL
				|| settings.getDistributionType() == DistributionType.ORDINAL) {
			classificationTable = new ClassificationTable(settings, designMatrix, fullModelEst, sharedDataObj.getDependDist());
		}

		// unless scale_param_est is pearson's chi-square or deviance,
		// deviance/pearson is computed here.
		if ((this.deviancePearson == null)
				&& (settings.getScaleParaEstType() != ScaleParaEstType.PEARSON_CHISQUARE && settings.getScaleParaEstType() != ScaleParaEstType.DEVIANCE)) {
			this.deviancePearson = new DeviancePearson(settings, designMatrix, redun, fullModelEst);
		}

		// yAdapter supplies the dependent value, frequency weight, offset and yMean per record.
		yAdapter = new YAdapter(this.settings, designMatrix, fullModelEst);
		yAdapter.resetTransformation();

		LinkFunctionType linkfunctionType = settings.getLinkFunctionType();
		double linkParamter = settings.getLinkParam();
		// When the negative binomial k is estimated it sits last in the estimates and becomes the
		// link parameter; with estimates [b0, b1, k] the link receives k.
		if (settings.isEstNegbinK()) {
			linkParamter = fullModelEst[fullModelEst.length - 1];
		}
		lFunc = LinkFunctionFactory.createLinkFunction(linkfunctionType, linkParamter);

		fvIndices = new int[designMatrix.getNFixedEffects()];
		fvNonZeroValues = new double[designMatrix.getNFixedEffects()];

		yMean = yAdapter.getYMean();
		beta = sharedDataObj.getFullModelEst();
	}

	/**
	 * Fields must be read in exactly the order writeObject writes them. Settings, design matrix,
	 * yAdapter, beta and nMerged are not restored, so a deserialized instance is meant for merge
	 * and computeAfterMR only.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException
	{
		nGoodRecords = dataInput.readInt();
		nBadRecords = dataInput.readInt();
		omnibusTest = ACSerializationUtils.readObject(OmnibusTest.class, dataInput);
		omnibusTestLP = ACSerializationUtils.readObject(OmnibusTest.class, dataInput);
		lagrangeTest = ACSerializationUtils.readObject(LagrangeTest.class, dataInput);
		robustCovMatMidPart = ACSerializationUtils.readObject(RobustCovMatMidPart.class, dataInput);
		classificationTable = ACSerializationUtils.readObject(ClassificationTable.class, dataInput);
		modelEffectTestXXMat = ACSerializationUtils.readObject(ModelEffectTestXXMat.class, dataInput);
		xwxT = ACSerializationUtils.readObject(XWXTMatCompute.class, dataInput);
		deviancePearson = ACSerializationUtils.readObject(DeviancePearson.class, dataInput);
		rocCurveResult = ACSerializationUtils.readObject(ROCCurve.class, dataInput);
		minY = dataInput.readDouble();
		maxY = dataInput.readDouble();
		sse = dataInput.readDouble();
		sst = dataInput.readDouble();
		return this;
	}

	/**
	 * Each accumulator goes through ACSerializationUtils with its class, which must also accept a
	 * null field, as unbuilt ones are written as they are.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException
	{
		dataOutput.writeInt(nGoodRecords);
		dataOutput.writeInt(nBadRecords);
		ACSerializationUtils.writeObject(OmnibusTest.class, omnibusTest, dataOutput);
		ACSerializationUtils.writeObject(OmnibusTest.class, omnibusTestLP, dataOutput);
		ACSerializationUtils.writeObject(LagrangeTest.class, lagrangeTest, dataOutput);
		ACSerializationUtils.writeObject(RobustCovMatMidPart.class, robustCovMatMidPart, dataOutput);
		ACSerializationUtils.writeObject(ClassificationTable.class, classificationTable, dataOutput);
		ACSerializationUtils.writeObject(ModelEffectTestXXMat.class, modelEffectTestXXMat, dataOutput);
		ACSerializationUtils.writeObject(XWXTMatCompute.class, xwxT, dataOutput);
		ACSerializationUtils.writeObject(DeviancePearson.class, deviancePearson, dataOutput);
		ACSerializationUtils.writeObject(ROCCurve.class, rocCurveResult, dataOutput);
		dataOutput.writeDouble(minY);
		dataOutput.writeDouble(maxY);
		dataOutput.writeDouble(sse);
		dataOutput.writeDouble(sst);
	}

	@Override
	public void updateForIterator(Traversable<double[]> iter)
	{
		// Only the record counters are reset; sse, sst, minY and maxY keep accumulating across
		// calls.
		nGoodRecords = 0;
		nBadRecords = 0;
		while (iter.hasNext()) {
			double[] record = iter.next();
			if (omnibusTest != null) {
				omnibusTest.updateForRecord(record);
			}
			if (omnibusTestLP != null) {
				omnibusTestLP.updateForRecord(record);
			}
			if (xwxT != null) {
				xwxT.updateForRecord(record);
			}
			if (lagrangeTest != null) {
				lagrangeTest.updateForRecord(record);
			}
			// Good and bad record counts come only from the robust covariance accumulator's
			// validity flag, so both stay zero when it was not built.
			if (robustCovMatMidPart != null) {
				robustCovMatMidPart.updateForRecord(record);
				if (robustCovMatMidPart.getVarValid()) {
					nGoodRecords++;
				} else {
					nBadRecords++;
				}
			}
			if (classificationTable != null) {
				classificationTable.updateForRecord(record);
			}
			if (modelEffectTestXXMat != null) {
				modelEffectTestXXMat.updateForRecord(record);
			}
			if (deviancePearson != null) {
				deviancePearson.updateForRecord(record);
			}

			// The cast holds because initialize only ever creates this field as a ROCCurveCompute.
			if (rocCurveResult != null) {
			    ((ROCCurveCompute) rocCurveResult).updateForRecord(record);

			}

			DistributionType disType = settings.getDistributionType();
			DependentType dependentType = settings.getDependentType();
			// The dependent range is tracked for every distribution except ordinal, nominal, and
			// binomial with a single dependent variable.
			if (DistributionType.ORDINAL != disType && DistributionType.NOMINAL != disType && (DistributionType.BINOMIAL != disType || DependentType.SINGLE != dependentType)) {
				double mu = yAdapter.getY(record);
				double temp = lFunc.compute(mu);

				// A value joins the range only when the link function gives a non-missing result
				// for it.
				if (!MissingValue.isMissing(temp)) {
					if (MissingValue.isMissing(minY)) {
						minY = mu;
					} else {
						minY = minY < mu ? minY : mu;
					}
					if (MissingValue.isMissing(maxY)) {
						maxY = mu;
					} else {
						maxY = maxY > mu ? maxY : mu;
					}
				}

			}
			// Called for its side effect: it sets predictedValue, which the residual below uses
			// without the offset.
			predicate(record);
			double dependentValue = yAdapter.getY(record);
			double freqWeight = yAdapter.getFrequencyWeight(record);
			sse += (dependentValue - predictedValue) * (dependentValue - predictedValue) * freqWeight;
			// sst measures spread around yMean taken from yAdapter, not a mean over the records
			// processed here.
			sst += (dependentValue - yMean) * (dependentValue - yMean) * freqWeight;

		}

	}

	@Override
	public int getNMerged()
	{
		return this.nMerged;
	}

	@Override
	public void merge(GLEMRResult result)
	{
		// Any other implementation of GLEMRResult throws ClassCastException here.
		PostEstimationResult obj = (PostEstimationResult) result;
		// For each accumulator, a non-null partner is merged into ours, or adopted by reference
		// when ours is null; adopted objects are then shared with the other result.
		if (obj.getOmnibusTest() != null) {
			if (omnibusTest != null) {
				omnibusTest.merge(obj.getOmnibusTest());
			} else {
				omnibusTest = obj.getOmnibusTest();
			}
		}
		if (obj.getOmnibusTestLP() != null) {
			if (omnibusTestLP != null) {
				omnibusTestLP.merge(obj.getOmnibusTestLP());
			} else {
				omnibusTestLP = obj.getOmnibusTestLP();
			}
		}
		if (obj.getLagrangeTest() != null) {
			if (lagrangeTest != null) {
				lagrangeTest.merge(obj.getLagrangeTest());
			} else {
				lagrangeTest = obj.getLagrangeTest();
			}
		}
		if (obj.getRobustCovMatMidPart() != null) {
			if (robustCovMatMidPart != null) {
				robustCovMatMidPart.merge(obj.getRobustCovMatMidPart());
			} else {
				robustCovMatMidPart = obj.getRobustCovMatMidPart();
			}
		}
		if (obj.getClassificationTable() != null) {
			if (classificationTable != null) {
				classificationTable.merge(obj.getClassificationTable());
			} else {
				classificationTable = obj.getClassificationTable();
			}
		}
		if (obj.getRocCurveResult() != null) {
		    if (rocCurveResult != null) {
		        rocCurveResult.merge(obj.getRocCurveResult());
		    } else {
		        rocCurveResult = obj.getRocCurveResult();
		    }
		}
		if (obj.getModelEffectTestXXMat() != null) {
			if (modelEffectTestXXMat != null) {
				modelEffectTestXXMat.merge(obj.getModelEffectTestXXMat());
			} else {
				modelEffectTestXXMat = obj.getModelEffectTestXXMat();
			}
		}
		if (obj.getXWXTMat() != null) {
			if (xwxT != null) {
				xwxT.merge(obj.getXWXTMat());
			} else {
				xwxT = obj.getXWXTMat();
			}
		}

		if (obj.getDeviancePearson() != null) {
			if (deviancePearson != null) {
				deviancePearson.merge(obj.getDeviancePearson());
			} else {
				deviancePearson = obj.getDeviancePearson();
			}
		}

		// A missing bound on either side never wins. Merging minY 3 with missing keeps 3, and
		// merging missing with 5 takes 5.
		if (MissingValue.isMissing(minY)) {
			minY = obj.minY;
		} else if (!MissingValue.isMissing(obj.minY)) {
			minY = minY < obj.minY ? minY : obj.minY;
		}
		if (MissingValue.isMissing(maxY)) {
			maxY = obj.maxY;
		} else if (!MissingValue.isMissing(obj.maxY)) {
			maxY = maxY < obj.maxY ? obj.maxY : maxY;
		}
		// Plain sums, so partial results can be merged in any order.
		sse += obj.sse;
		sst += obj.sst;
		nGoodRecords += obj.nGoodRecords;
		nBadRecords += obj.nBadRecords;
		this.nMerged++;
	}

	public OmnibusTest getOmnibusTest()
	{
		return omnibusTest;
	}

	public OmnibusTest getOmnibusTestLP()
	{
		return omnibusTestLP;
	}

	public XWXTMatCompute getXWXTMat()
	{
		return xwxT;
	}

	public LagrangeTest getLagrangeTest()
	{
		return lagrangeTest;
	}

	public RobustCovMatMidPart getRobustCovMatMidPart()
	{
		return robustCovMatMidPart;
	}

	public ClassificationTable getClassificationTable()
	{
		return classificationTable;
	}

	public ModelEffectTestXXMat getModelEffectTestXXMat()
	{
		return modelEffectTestXXMat;
	}

	public void setOmnibusTest(OmnibusTest omnibusTest)
	{
		this.omnibusTest = omnibusTest;
	}

	public void setOmnibusTestLP(OmnibusTest omnibusTestLP)
	{
		this.omnibusTestLP = omnibusTestLP;
	}

	public void setLagrangeTest(LagrangeTest lagrangeTest)
	{
		this.lagrangeTest = lagrangeTest;
	}

	public void setRobustCovMatMidPart(RobustCovMatMidPart robustCovMatMidPart)
	{
		this.robustCovMatMidPart = robustCovMatMidPart;
	}

	public void setClassificationTable(ClassificationTable classificationTable)
	{
		this.classificationTable = classificationTable;
	}

	public void setRocCurveResult(ROCCurve rocCurveResult)
	{
		this.rocCurveResult = rocCurveResult;
	}

	public void setModelEffectTestXXMat(ModelEffectTestXXMat modelEffectTestXXMat)
	{
		this.modelEffectTestXXMat = modelEffectTestXXMat;
	}

	public void setXWXTMat(XWXTMatCompute xwxT)
	{
		this.xwxT = xwxT;
	}

	public void setDeviancePearson(DeviancePearson deviancePearson)
	{
		this.deviancePearson = deviancePearson;
	}

	public DeviancePearson getDeviancePearson()
	{
		return this.deviancePearson;
	}

	public int getnMerged()
	{
		return nMerged;
	}

	@Override
	public void computeAfterMR()
	{
		if (omnibusTest != null) {
			omnibusTest.computeAfterMR();
		}
		if (omnibusTestLP != null) {
			omnibusTestLP.computeAfterMR();
		}
		if (lagrangeTest != null) {
			lagrangeTest.computeAfterMR();
		}
		if (xwxT != null) {
			xwxT.computeAfterMR();
		}

		if (deviancePearson != null) {
			deviancePearson.computeAfterMR();
		}
		if (classificationTable != null) {
			classificationTable.computeAfterMR();
		}

	}

	public int getNBadRecords()
	{
		return nBadRecords;
	}

	public int getNGoodRecords()
	{
		return nGoodRecords;
	}

	public void setNGoodRecords(int nGoodRecords)
	{
		this.nGoodRecords = nGoodRecords;
	}

	public void setNBadRecords(int nBadRecords)
	{
		this.nBadRecords = nBadRecords;
	}

	public ROCCurve getRocCurveResult()
	{
		return rocCurveResult;
	}

	/**
	 * Stays the missing value when no record passed the link check in updateForIterator.
	 */
	public double getMinY()
	{
		return minY;
	}

	public void setMinY(double minY)
	{
		this.minY = minY;
	}

	public double getMaxY()
	{
		return maxY;
	}

	public void setMaxY(double maxY)
	{
		this.maxY = maxY;
	}

	/**
	 * Assume the user doesn't specify any user normalization option
	 * 
	 * @return
	 */
	public double getRSquare()
	{

		// Returns NaN unless sst is positive. For example, sse 2 and sst 8 give 1 - 0.25 = 0.75.
		double rSquare = Double.NaN;

		if (sst > 0) {

			rSquare = 1 - sse / sst;

		}

		return rSquare;
	}

	/**
	 *
	 * @param redun
	 * @param nCaseNumber
	 * @param isIntercept
	 * @return
	 */
	public double getAdjRSquare(CCBitSet redun, long nCaseNumber, boolean isIntercept)
	{

		// The parameter count below is taken as size minus inSet on this negated copy.
		CCBitSet redundancy = redun.clone(); // clone to avoid changing the original
												// redundancy vector
		redundancy.negate();

		double dfe = Double.NaN;
		double dft = Double.NaN;
		double tsmse = Double.NaN;
		double rsmse = Double.NaN;
		double NCases = (double) nCaseNumber;

		double nNonRedundantParam = redundancy.size() - redundancy.inSet();
		double nMinusPStar = NCases - nNonRedundantParam;

		dfe = nMinusPStar;

		// A residual sum below both 1e-8 and 2.2e-16 times sst times the parameter count is zeroed
		// in the field itself, which also affects getRSquare and getSse later. With sst 100 and 3
		// parameters the bound is 6.6e-14, so an sse of 1e-15 becomes 0.
		double compare = 2.2E-16 * sst * nNonRedundantParam;
		if (sse < compare && sse < 1e-8) {
			sse = 0;
		}

		// With an intercept the total degrees of freedom lose one case.
		if (isIntercept) {
			dft = NCases - 1;
		} else {
			dft = NCases;
		}

		// When dft is zero or negative, tsmse stays NaN and so does the result.
		if (dft > 0) {
			tsmse = sst / dft;
		}
		// Any non-zero dfe is accepted, negative included; NaN fails both tests and keeps rsmse
		// NaN.
		if (dfe > 0 || dfe < 0) {
			rsmse = sse / dfe;
		}

		// Example: 10 cases, intercept, 3 parameters, sse 2 and sst 8 give dfe 7 and dft 9, so 1 -
		// (2/7)/(8/9) ≈ 0.679.
		double adjRSquare = 1 - rsmse / tsmse;

		// getRmse returns this sse/dfe value from the latest call.
		rmse = rsmse;
		return adjRSquare;

	}

	public double getRmse()
	{
		return rmse;
	}

	/**
	 * predict in linear predictor
	 * @param record
	 * @return
	 */
	public double predicate(double[] record)
	{
		// When expandRowX reports failure, predictedValue stays 0 and only the offset is returned.
		boolean result = designMatrix.expandRowX(record, fvIndices, fvNonZeroValues, settings.isTransformEffects());
		predictedValue = 0;
		if (result) {
			for (int i = 0; i < fvIndices.length; i++) {
				// fvIndices maps each filled slot to its position in beta, so only the entries
				// written by expandRowX contribute.
				predictedValue += fvNonZeroValues[i] * beta[fvIndices[i]];
			}
		}
		double offsetValue = yAdapter.getOffsetVal(record);
		return predictedValue + offsetValue;
	}

	public double getSse()
	{
		// Reflects any zeroing done inside getAdjRSquare.
		return sse;
	}

	public void setSse(double sse)
	{
		// Replaces the accumulated sum outright; later updates and merges add to the new value.
		this.sse = sse;
	}

	public double getSst()
	{
		return sst;
	}

	public void setSst(double sst)
	{
		// Replaces the accumulated total sum, which getRSquare and getAdjRSquare divide by.
		this.sst = sst;
	}
	
}
