/*
 * Accumulates weighted cross-product matrices over data records and solves them to give starting
 * parameter estimates for a linear model, plus an intercept-only fit. An instance built from
 * shared data (design matrix and settings) is fed records through updateForRecord. Each record
 * adds w times its [x, z] outer product into XZWXZMat, its X part into XWXMat, and [1, z] or [z]
 * into XZWXZMatIntercept. Instances are serialized between stages, and merge combines them: full
 * matrices are summed directly, while intercept matrices are kept per map offset. computeAfterMR
 * runs last, with settings set, to sort and sum the intercept pieces and sweep the matrices into
 * estimates.
 */
package com.qualara.ac.linear.initialvalue;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.ac.linear.admm.accumstats.VarianceFunc;
import com.qualara.ac.linear.admm.accumstats.VarianceNormal;
import com.qualara.ac.linear.admm.accumstats.YAdapter;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 
 * <p>
 * Title: InitialValueMRResult
 * </p>
 * <p>
 * Description: Accumulates sums for the computation of initial parameter estimates.
 * </p>
 * 
 */
public class InitialValueMRResult implements ACSerializable, Cloneable, Mergeable<InitialValueMRResult> {

	private static final long serialVersionUID = 1L;

	/**
	 * Not serialized, like every transient field here, so after readObject the settings must be
	 * supplied through computeAfterMR(LinearSettings) before estimates are computed.
	 */
	private transient LinearSettings settings = null;
	private transient DesignMatrix designMatrix = null;
	/**
	 * Weighted cross-products of the expanded design row with the working response z appended as
	 * the last row and column, size nFixedParameters + 1; stays null when only the intercept model
	 * is estimated.
	 */
	private DenseSymMatrix XZWXZMat = null;
	/**
	 * Weighted X'X over the design columns only, weighted by frequency times regression weight;
	 * after computeAfterMR it holds the swept form instead of the raw sums.
	 */
	private DenseSymMatrix XWXMat = null;
	/**
	 * Cross-products for the intercept-only model: 2x2 over [1, z] with an intercept, 1x1 over [z]
	 * without.
	 */
	private DenseSymMatrix XZWXZMatIntercept = null;
	/**
	 * Count of merged pieces; while it is 0, merge adopts the incoming matrices instead of adding
	 * to them.
	 */
	private int nResults = 0;
	private DistributionType distributionType = DistributionType.NORMAL;
	private transient double linkParamter = 0.0;
	private transient double distParamter = 0.0;
	/**
	 * Divisor in computeWei; stays 1.0, separate from the local phi estimated in
	 * computeEstParameters.
	 */
	private transient double phi = 1.0;
	private double weightedCaseCount = 0.0;
	private double caseCount = 0.0;
	private transient VarianceFunc vFunc = null;
	private transient LinkFunction lFunc = null;
	private transient YAdapter yAdapter = null;
	private boolean estNullInterceptOnly = false;
	private boolean hasIntercept = false;
	/**
	 * Scratch buffers reused across records: one slot per fixed effect plus a last slot for the z
	 * column.
	 */
	transient int nonZeroInds[] = null;
	transient double nonZeroVals[] = null;
	transient double arrVals[] = null;
	private transient double[] paramEstimation = null;
	private transient CCBitSet redundancy = null;
	private transient double[] initialModelEst = null; // intercept and dispersion estimates, without predictors
	private boolean estNegBinK = false;
	private boolean estPhi = false;
	private boolean noEffect = false;
	private boolean isLargeP = false;

	/**
	 * Intercept matrices from each merged piece, tagged with their map offset and summed only in
	 * computeAfterMR.
	 */
	private ArrayList<Tuple2<Integer, DenseSymMatrix>> listXZWXZMatIntercept = null;
	private int mapOffset = -1;

	/**
	 * Constructor
	 */
	public InitialValueMRResult() {
		// Leaves every matrix null; serves as the target of readObject and as an empty placeholder
		// result.
		super();
	}

	/**
	 * Constructor
	 */
	public InitialValueMRResult(LinearSettings settings, VarList varList, InitialValueSharedData initSharedData) {
		super();
		Init(settings, varList, initSharedData);
	}

	/**
	 * Constructor
	 */
	public InitialValueMRResult(LinearSettings settings,
			VarList varList, DataInput sharedData) {
		super();
		this.settings = settings;
		this.hasIntercept = settings.getRegSettings().isIntercept();
		try {
			// Shared data is decoded before Init; if reading fails the exception is printed, Init
			// does not run, and the design matrix and accumulators stay null.
			InitialValueSharedData initSharedData = new InitialValueSharedData();
			initSharedData.readObject(sharedData);
			
			Init(settings, varList, initSharedData);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Starts an empty per-map intercept list so merge and computeAfterMR can append to it.
		listXZWXZMatIntercept = new ArrayList<Tuple2<Integer, DenseSymMatrix>>();
	}
	
	public void setMapOffset(int mapOffset) {
		this.mapOffset = mapOffset;
	}

	/**
	 * Fixes the model as a normal distribution with an identity link, then sizes every buffer and
	 * matrix from the design matrix.
	 */
	private void Init(LinearSettings settings, VarList varList,
			InitialValueSharedData initSharedData) {
		this.settings = settings;
		this.distributionType = DistributionType.NORMAL;

		LinkFunctionType linkfunctionType = LinkFunctionType.IDENTITY;
		this.estPhi = false;

		this.linkParamter = 1.0;
		this.distParamter = 1.0;
		this.settings = settings;
		this.hasIntercept = settings.getRegSettings().isIntercept();

		this.designMatrix = initSharedData.getDesignMatrix();
		this.estNullInterceptOnly = initSharedData.isComputeIntercept();
		this.isLargeP = initSharedData.isLargeP();

		if (settings.getModelEffects().size() == 0) {
			this.noEffect = true;
		}

		this.vFunc = new VarianceNormal();
		this.lFunc = LinkFunctionFactory.createLinkFunction(linkfunctionType,
				linkParamter);

		// Sized by fixed effects, not parameters: expandRowX writes one index/value pair per
		// effect, and the extra slot takes the z column.
		this.nonZeroInds = new int[this.designMatrix.getNFixedEffects() + 1];
		this.nonZeroVals = new double[this.designMatrix.getNFixedEffects() + 1];

		// When only the intercept model is requested, the full and X'WX matrices stay null and
		// updateForRecord skips them.
		if (!this.estNullInterceptOnly) {
			this.XZWXZMat = new DenseSymMatrix(
					this.designMatrix.getNFixedParameters() + 1);
			this.XWXMat = new DenseSymMatrix(
					this.designMatrix.getNFixedParameters());
		}

		if (this.hasIntercept) {
			this.XZWXZMatIntercept = new DenseSymMatrix(2);
			this.arrVals = new double[2];
		} else {
			this.XZWXZMatIntercept = new DenseSymMatrix(1);
			this.arrVals = new double[1];
		}
		
		this.yAdapter = new YAdapter(this.settings, designMatrix, null);
	}

	/**
	 * Working weight w: frequency weight times regression weight (times trials for binomial),
	 * divided by V(mu), the squared link derivative at mu, and phi. For example, with all weights
	 * 1, V = 1 and derivative 1, w = 1.
	 */
	private double computeWei(double mu, double record[]) {
		double scaleWeightValue = yAdapter.getRegressionWeight(record);
		if (this.distributionType == DistributionType.BINOMIAL) {
			scaleWeightValue *= yAdapter.getTrial(record);
		}
		double g1stDerivVal = this.lFunc.get1stDerivativeValue(mu);
		double vVal = vFunc.compute(mu);
		double result = 0;

		result = yAdapter.getFrequencyWeight(record) * scaleWeightValue
				/ (vVal * g1stDerivVal * g1stDerivVal * this.phi);

		return result;

	}

	/**
	 * Working response z = eta - offset, with (y - mu) times the link derivative added for
	 * binomial; a missing eta is replaced by 1.0 first.
	 */
	private double computeZi(double mu, double record[]) {
		double ziVal = 0;
		double oiVal = yAdapter.getOffsetVal(record);
		double g1stDerivVal = this.lFunc.get1stDerivativeValue(mu);
		double eta = this.lFunc.compute(mu);
		if(MissingValue.isMissing(eta)){
			eta=1.0;
		}

		if (this.distributionType == DistributionType.BINOMIAL) {
			double yi = yAdapter.getY(record);
			ziVal = eta - oiVal + (yi - mu) * g1stDerivVal;
		} else {
			ziVal = eta - oiVal;
		}
		return ziVal;
	}

	@Override
	public Object readObject(DataInput input) throws IOException {
		// Fields are read in exactly the order writeObject writes them, so any change must be made
		// in both methods.
		this.nResults = input.readInt();
		this.weightedCaseCount = input.readDouble();
		this.caseCount = input.readDouble();
		this.hasIntercept = input.readBoolean();
		this.estNullInterceptOnly = input.readBoolean();
		this.XZWXZMat = ACSerializationUtils.readDenseSymMatrix(input);
		this.XWXMat = ACSerializationUtils.readDenseSymMatrix(input);
		this.XZWXZMatIntercept = ACSerializationUtils.readDenseSymMatrix(input);
		this.distributionType = DistributionType.fromString(input.readUTF());
		this.estNegBinK = input.readBoolean();
		this.estPhi = input.readBoolean();
		this.noEffect =  input.readBoolean();
		this.mapOffset = input.readInt();
		
		// A flag precedes the per-map list so that a null list round-trips as null rather than as
		// an empty list.
		if (input.readBoolean()) {
			int size = input.readInt();
			listXZWXZMatIntercept = new ArrayList<Tuple2<Integer,DenseSymMatrix>>(size);
			for (int i = 0; i < size; i++) 
				listXZWXZMatIntercept.add(new Tuple2<Integer, DenseSymMatrix>(input.readInt(), ACSerializationUtils.readDenseSymMatrix(input)));
		}

		return this;
	}

	@Override
	public void writeObject(DataOutput output) throws IOException {
		output.writeInt(nResults);
		output.writeDouble(weightedCaseCount);
		output.writeDouble(caseCount);
		output.writeBoolean(hasIntercept);
		output.writeBoolean(this.estNullInterceptOnly);
		ACSerializationUtils.writeDenseSymMatrix(XZWXZMat, output);
		ACSerializationUtils.writeDenseSymMatrix(XWXMat, output);
		ACSerializationUtils.writeDenseSymMatrix(XZWXZMatIntercept, output);
		output.writeUTF(this.distributionType.toString());
		output.writeBoolean(this.estNegBinK);
		output.writeBoolean(this.estPhi);
		output.writeBoolean(this.noEffect);
		output.writeInt(mapOffset);
		
		output.writeBoolean(listXZWXZMatIntercept != null);
		if (listXZWXZMatIntercept != null) {
			int size = listXZWXZMatIntercept.size();
			output.writeInt(size);
			for (int i = 0; i < size; i++) {
				Tuple2<Integer, DenseSymMatrix> tuple2 = listXZWXZMatIntercept.get(i);
				output.writeInt(tuple2.first);
				ACSerializationUtils.writeDenseSymMatrix(tuple2.second, output);
			}
		}
	}

	public DenseSymMatrix getXZWXZMat() {
		return XZWXZMat;
	}

	public DenseSymMatrix getXWXMat() {
		return XWXMat;
	}

	public DenseSymMatrix getXZWXZMatIntercept() {
		return XZWXZMatIntercept;
	}

	public double getWeightedCaseCount() {
		return weightedCaseCount;
	}

	public double getCaseCount() {
		return caseCount;
	}

	/**
	 * The counts are updated before any skip, so a record whose w or z is missing or infinite
	 * still adds to caseCount and weightedCaseCount.
	 */
	public void updateForRecord(double record[]) {
		double weightValue = this.yAdapter.getFrequencyWeight(record);
		caseCount++; // Raw case count without weights or trials
		weightedCaseCount += weightValue;

		
		if (!this.estNullInterceptOnly) {
			this.designMatrix.expandRowX(record, nonZeroInds, nonZeroVals, this.settings.getRegSettings().isTransformEffects());
			
			if (XWXMat != null) {
				// Passing length - 1 entries leaves the z slot out of X'WX.
				XWXMat.updateXXSparse(nonZeroInds.length - 1, nonZeroInds, nonZeroVals, weightValue
						* this.yAdapter.getRegressionWeight(record));
			}

			
			double mu = this.yAdapter.computeMu(null, null, record, true);
			double wiVal = this.computeWei(mu, record);
			double ziVal = this.computeZi(mu, record);
			
			
			if(MissingValue.isMissing(wiVal)||Double.isInfinite(wiVal)
					||MissingValue.isMissing(ziVal)||Double.isInfinite(ziVal)){
				// Returning here also skips the intercept-only update below for this record.
				return;
			}

			if (noEffect) {
				// With no model effects, the full matrix is filled through the same [1, z] or [z]
				// update as the intercept model.
				updateForNullInterceptOnly(record, XZWXZMat, wiVal, ziVal, true);
			} else {
				// The last slot points at column nFixedParameters, the z row, so updateXXSparse
				// adds w*x*z and w*z*z alongside w*x*x'.
				nonZeroInds[nonZeroInds.length - 1] = designMatrix
						.getNFixedParameters();
				nonZeroVals[nonZeroInds.length - 1] = ziVal;

				XZWXZMat.updateXXSparse(nonZeroInds.length, nonZeroInds,
						nonZeroVals, wiVal);

			}
		}
		

		if (XZWXZMatIntercept != null) {
			double mu = this.yAdapter.computeMu(null, null, record,
					true);
			double wiVal = this.computeWei(mu, record);
			double ziVal = this.computeZi(mu, record);
			
			if(MissingValue.isMissing(wiVal)||Double.isInfinite(wiVal)
					||MissingValue.isMissing(ziVal)||Double.isInfinite(ziVal)){
				return;
			}

			updateForNullInterceptOnly(record, XZWXZMatIntercept, wiVal,
					ziVal, false);
		}
	}

	/**
	 * Adds w times the outer product of [1, z] (or [z] without an intercept) into estMatrix; for
	 * example, w = 2 and z = 3 add 2, 6 and 18 to the three stored entries.
	 */
	private void updateForNullInterceptOnly(double record[],
			DenseSymMatrix estMatrix, double wi, double zi, boolean isBase) {
		this.lFunc.getInverseValue(this.yAdapter.getOffsetVal(record));
		this.yAdapter.getRegressionWeight(record);
		this.yAdapter.getFrequencyWeight(record);
		this.yAdapter.getY(record);
		
		if (settings.getRegSettings().isIntercept()) {
			this.arrVals[0] = 1;
			this.arrVals[1] = zi;
			estMatrix.updateXX(arrVals, wi);
		} else {		
			this.arrVals[0] = zi;
			estMatrix.updateXX(arrVals, wi);
		}
	}

	/**
	 * Performs the same sparse [x, z] update as the effects branch of updateForRecord, including
	 * the row expansion.
	 */
	private void updateForNormal(double record[], DenseSymMatrix XZWXZMat,
			double wi, double zi) {

		this.designMatrix.expandRowX(record, nonZeroInds, nonZeroVals, this.settings.getRegSettings().isTransformEffects());
		this.nonZeroInds[this.nonZeroInds.length - 1] = this.designMatrix
				.getNFixedParameters();
		this.nonZeroVals[this.nonZeroInds.length - 1] = zi;

		XZWXZMat.updateXXSparse(this.nonZeroInds.length, this.nonZeroInds,
				this.nonZeroVals, wi);

	}

	@Override
	public int getNMerged() {
		return nResults;
	}

	public boolean isEstNegBinK() {
		return estNegBinK;
	}

	public boolean isEstPhi() {
		return estPhi;
	}

	@Override
	public void merge(InitialValueMRResult result) {
		DenseSymMatrix addMat = result.getXZWXZMat();
		DenseSymMatrix addXWXMat = result.getXWXMat();
		DenseSymMatrix addMatIcpt = result.getXZWXZMatIntercept();

		// The flags and distribution type are overwritten on every merge, so the last merged
		// result decides them.
		this.estNegBinK = result.isEstNegBinK();
		this.estPhi = result.isEstPhi();

		this.noEffect = result.isNoEffect();

		this.distributionType = result.getDistributionType();

		// The first merge adopts the incoming matrices by reference instead of copying them.
		if (nResults == 0) {
			this.XZWXZMat = addMat;
			this.XWXMat = addXWXMat;
			this.XZWXZMatIntercept = addMatIcpt;

			if (addMatIcpt != null) {
				if (listXZWXZMatIntercept == null) {
					listXZWXZMatIntercept = new ArrayList<Tuple2<Integer,DenseSymMatrix>>();
				}
				
				// A clone is stored because XZWXZMatIntercept itself is cleared and refilled in
				// computeAfterMR, and sharing its array would wipe this summand; the entry is
				// tagged with this object's mapOffset.
				listXZWXZMatIntercept.add(new Tuple2<Integer, DenseSymMatrix>(mapOffset, (DenseSymMatrix) addMatIcpt.clone()));
			}
			weightedCaseCount = result.getWeightedCaseCount();
			caseCount = result.getCaseCount();
		} else {
			// Full matrices are summed element by element over their packed arrays, so both sides
			// must have the same dimensions.
			if (addMat != null) {
				double[] dblArray = this.XZWXZMat.getMatrix();
				double addArray[] = addMat.getMatrix();
				for (int i = 0; i < dblArray.length; i++) {
					dblArray[i] += addArray[i];
				}
			}
			if (addXWXMat != null) {
				double[] dblArray = this.XWXMat.getMatrix();
				double addArray[] = addXWXMat.getMatrix();
				for (int i = 0; i < dblArray.length; i++) {
					dblArray[i] += addArray[i];
				}
			}
			if (addMatIcpt != null) {
				// Intercept matrices are not added here; they are kept per map offset for ordered
				// summation later.
				listXZWXZMatIntercept.add(new Tuple2<Integer, DenseSymMatrix>(result.mapOffset, addMatIcpt));
			}
			weightedCaseCount += result.getWeightedCaseCount();
			caseCount += result.getCaseCount();
		}
		this.nResults++;
	}

	/**
	 * nResults is raised to 1 so that computeAfterMR treats this locally filled object as one
	 * piece.
	 */
	public void updateForIterator(Traversable<double[]> iter) {
		if (this.nResults == 0) {
			this.nResults = 1;
		}

		while (iter.hasNext()) {
			double record[] = iter.next();
			updateForRecord(record);
		}

	}

	public void computeAfterMR(LinearSettings settings) {
		// Set first because settings are transient, and computeEstParameters reads the tolerance
		// from them.
		this.settings = settings;
		computeAfterMR();
	}

	public void computeAfterMR() {
		// A dispersion slot is appended when estNegBinK or estPhi is set, but phi is estimated
		// from residuals only when estPhi is set; otherwise the slot holds 1.0.
		boolean bComputePhi = false;
		boolean havePhi = false;
		if (estNegBinK) {
			havePhi = true;
		}
		if (estPhi) {
			bComputePhi = true;
			havePhi = true;
		}

		if (this.XZWXZMat != null&&this.XZWXZMat.getNRows()>0) {
			// Fits the full model; the redundancy set it returns is passed on to the X'WX sweep
			// below.
			Tuple2<double[], CCBitSet> fullModel = computeEstParameters(
					XZWXZMat, havePhi, bComputePhi);

			paramEstimation = fullModel.first;
			redundancy = fullModel.second;
			
			if (XWXMat != null&&this.XWXMat.getNRows()>0) {
				int nPivots = this.XWXMat.getNRows();
				boolean logBefore = true;
				boolean checkCond = true;

				double tol = this.settings.getRegSettings().getTolerance();
				double logDetX[] = new double[1];

				// Sweeps every pivot of X'WX in place, so afterwards XWXMat no longer holds the
				// raw cross-products.
				this.XWXMat.sweepOnMany(nPivots, tol, logBefore, redundancy,
						logDetX, checkCond, null);
			}
		}

		if (this.listXZWXZMatIntercept != null&&this.listXZWXZMatIntercept.size()>0) {
			// A piece count above the list length means this object's own intercept matrix is not
			// yet in the list, so a clone of it is added.
			if (this.nResults > this.listXZWXZMatIntercept.size()) {
				listXZWXZMatIntercept.add(new Tuple2<Integer, DenseSymMatrix>(mapOffset, (DenseSymMatrix) XZWXZMatIntercept.clone()));
			}
			// Sum the per-map intercept matrices in map offset order
			Collections.sort(listXZWXZMatIntercept, new Comparator<Tuple2<Integer,DenseSymMatrix>>() {

				@Override
				public int compare(Tuple2<Integer, DenseSymMatrix> o1,
						Tuple2<Integer, DenseSymMatrix> o2) {
					return Integer.compare(o1.first, o2.first);
				}
				
			});
			
			// Sorting first makes the floating-point sum use the same order however the results
			// arrived; the target is cleared before summing, which is why no listed entry may
			// share its array.
			this.XZWXZMatIntercept.clear();
			double[] baseIcptArr = XZWXZMatIntercept.getMatrix();
			for (int i = 0; i < listXZWXZMatIntercept.size(); i++) {
				for (int j = 0; j < baseIcptArr.length; j++) {
					baseIcptArr[j] += listXZWXZMatIntercept.get(i).second.getMatrix()[j];
				}
			}
		}
		
		// Estimate the intercept-only model
		if (this.XZWXZMatIntercept != null&&this.XZWXZMatIntercept.getNRows()>0) {
			Tuple2<double[], CCBitSet> initialModel = computeEstParameters(
					XZWXZMatIntercept, havePhi, bComputePhi);
			// Only the estimates are kept; the redundancy set of the intercept model is dropped.
			initialModelEst = initialModel.first;

 		}

	}

	public double[] getParamEstimation() {
		return paramEstimation;
	}

	public CCBitSet getRedundancy() {
		return redundancy;
	}

	public double[] getInitialModelEst() {
		return initialModelEst;
	}

	/**
	 * Sweeps the first n - 1 pivots of an [X, z] cross-product matrix in place, so the last row
	 * holds the weighted least-squares coefficients, and can estimate phi as the weighted residual
	 * sum of squares over weightedCaseCount. For example, two records with w = 1 and z = 2 and 4
	 * give [[2, 6], [6, 20]]; sweeping gives beta = 3 and phi = (20 - 36 + 18) / 2 = 1.
	 */
	private Tuple2<double[], CCBitSet> computeEstParameters(
			DenseSymMatrix crossProductMat, boolean hasPhi, boolean computePhi) {

		double[] paramEst = null;
		CCBitSet redun = null;
		double phi = 1.0;

		int nPivots = crossProductMat.getNRows() - 1;
		boolean logBefore = true;
		boolean checkCond = true;

		redun = new CCBitSet();
		redun.clear();
		double tol = this.settings.getRegSettings().getTolerance();
		double logDetX[] = new double[1];
		
		// z'Wz, X'WX and X'Wz are copied out before the in-place sweep overwrites them, because
		// the phi formula needs the unswept values.
		double[] matrix = crossProductMat.getMatrix();
		double zTwz = matrix[matrix.length-1];
		DenseSymMatrix xTwx = crossProductMat.extractFirstNRows();
		double[] xTwz = crossProductMat.extractPartOfLastRow(0, nPivots);
		
		crossProductMat.sweepOnMany(nPivots, tol, logBefore, redun, logDetX, checkCond, null);

		double[] betas = crossProductMat.extractPartOfLastRow(0, nPivots);

		if (computePhi) {
			if(betas != null) {
				double bTxTwz = 0;
				for(int i=0; i<betas.length; i++){
					bTxTwz += betas[i]*xTwz[i];
				}
				
				double bTxTwxb = xTwx.computeVSV(betas);
				phi = (zTwz - 2*bTxTwz + bTxTwxb)/this.weightedCaseCount;
			} else {
				// When no betas are returned, phi is taken as z'Wz without dividing by the case
				// count.
				phi = zTwz;
			}
			
		}

		// The result puts the betas first, then phi last when hasPhi is set; for example, three
		// betas with hasPhi give length 4, and no betas without hasPhi give an empty array.
		if (hasPhi) {
			if(betas != null)
				paramEst = new double[betas.length + 1];
			else
				paramEst = new double[1];
		} else {
			if(betas != null)
				paramEst = new double[betas.length];
			else
				paramEst = new double[0];
		}

		
		if(betas != null)
			for (int i = 0; i < betas.length; i++) {
				paramEst[i] = betas[i];
			}
		if (hasPhi)
			if(betas != null)
				paramEst[betas.length] = phi;
			else
				paramEst[0]=phi;

		return new Tuple2<double[], CCBitSet>(paramEst, redun);
	}

	public boolean isNoEffect() {
		return noEffect;
	}

	public DistributionType getDistributionType() {
		return distributionType;
	}

}
