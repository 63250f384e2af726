/*
 * Builds, one data partition at a time, the weighted cross-product matrices and per-category
 * tallies from which starting values for a generalized linear model are solved, then combines
 * partial results and solves them. The constructor reads the shared design matrix and flags, and
 * Init sizes the buffers for the distribution type. updateForIterator then feeds every record
 * through updateForRecord, and merge adds other partitions' matrices, counts and residual sums
 * into this one. Intercept-only matrices are kept per mapper offset and summed in offset order
 * inside computeAfterMR. computeAfterMR sweeps the totals into parameter estimates, a redundancy
 * set and intercept-only estimates. writeObject and readObject move only the non-transient state,
 * in one fixed order.
 */
package com.qualara.ac.generalizedlinear.initialvalue;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.ac.generalizedlinear.base.GLEMRResult;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunc;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunctionFactory;
import com.qualara.ac.generalizedlinear.model.YAdapter;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.ac.generalizedlinear.settings.VariableSelectionMethod;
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
import java.util.List;

/**
 * The map reduce result of initial value transformation computation.
 */
public class InitialValueMRResult implements GLEMRResult {
	private static final long serialVersionUID = 1L;
	private transient GLESettings settings = null;
	private transient DesignMatrix designMatrix = null;
	
	/**
	 * Weighted cross product of the expanded design row with the working response (or y for
	 * nominal) appended as the last column. It is not allocated for large-P multinomial data or
	 * for intercept-only estimation.
	 */
	private DenseSymMatrix XZWXZMat = null;
	/**
	 * Weighted X'X without the response column, built only for non-multinomial data and swept in
	 * computeAfterMR using the full model's redundancy set.
	 */
	private DenseSymMatrix XWXMat = null;
	/**
	 * Intercept-only cross product over the row [1, z] (2x2) when the model has an intercept,
	 * otherwise over [z] (1x1).
	 */
	private DenseSymMatrix XZWXZMatIntercept = null;
		
	/**
	 * Number of partition results folded in: updateForIterator raises it from 0 to 1 and each
	 * merge adds one.
	 */
	private int nResults = 0;
	private DistributionType distributionType = DistributionType.NORMAL;
	
	/**
	 * Link and distribution parameters are forced to 1.0 in Init when the negative binomial
	 * ancillary parameter is estimated by MLE.
	 */
	private transient double linkParamter = 0.0;
	private transient double distParamter = 0.0;
	
	/**
	 * Divisor in computeWei; it stays 1.0 unless the scale parameter is fixed.
	 */
	private transient double phi = 1.0;
	/**
	 * Sum of frequency weights and plain record count. Both grow for every record, including
	 * records later skipped for an invalid weight.
	 */
	private double weightedCaseCount = 0.0;
	private double caseCount = 0.0;

	/**
	 * Per target category: summed frequency weight and summed frequency*offset, each truncated to
	 * long; allocated only for ordinal and nominal data.
	 */
	private long[] tgtCatWgtCaseCounts = null;
	private long[] tgtCatWithOffSet = null;
	private int catCount = 0;
	
	private transient VarianceFunc vFunc = null;
	private transient LinkFunction lFunc = null;

	private transient YAdapter yAdapter = null;

	private boolean estNullInterceptOnly = false; 
	private boolean hasIntercept = false;
	/**
	 * Scratch buffers filled by designMatrix.expandRowX; the last slot is reserved for the
	 * response column. arrVals holds the intercept-only row.
	 */
	transient int[] nonZeroInds = null;
	transient double[] nonZeroVals = null;
	transient double[] arrVals = null;
	
	/**
	 * Outputs of computeAfterMR; none of them are serialized.
	 */
	private transient double[] paramEstimation = null;
	private transient CCBitSet redundancy = null;
	
	private transient double[] initialModelEst = null;
    /**
     * Weighted squared residual sums for the no-effect, no-intercept case. nullEstPhi feeds the
     * full-model path and nullOnlyEstPhi the intercept-only path; each is divided by
     * weightedCaseCount later.
     */
    private double nullEstPhi = 0.0;
    private double nullOnlyEstPhi = 0.0;
    
    private boolean estNegBinK = false;
	private boolean estPhi = false;
	
	private boolean noEffect = false;
	private boolean isLargeP = false;
	
	// Intercept-only cross product matrices of each mapper, keyed by mapper offset
	private ArrayList<Tuple2<Integer, DenseSymMatrix>> listXZWXZMatIntercept = null;

	// Offset of the mapper that produced this result
	private int mapOffset = -1;
	
	/**
	 * Used before readObject; transient members such as settings, designMatrix and the link and
	 * variance functions stay null.
	 */
	public InitialValueMRResult(){
		
	}

	public InitialValueMRResult(GLESettings settings, VarList varList, InitialValueSharedData initSharedData){
		Init(settings, varList, initSharedData);
	}
	
	/**
	 * If reading the shared data throws, the error is printed and the object keeps only settings
	 * and hasIntercept. The list created at the end is required by merge and computeAfterMR to
	 * collect per-mapper intercept matrices.
	 */
	public InitialValueMRResult(GLESettings settings, VarList varList, DataInput sharedData){

        this.settings = settings;
        hasIntercept = settings.isIntercept();
		try {
			InitialValueSharedData initSharedData = new InitialValueSharedData();
			initSharedData.readObject(sharedData);
			Init(settings, varList, initSharedData);
		} catch (IOException e) {
			e.printStackTrace();
		}

		listXZWXZMatIntercept = new ArrayList<>();
	}

	/**
	 * Set the offset of mapper, in order to know the sequence of the mapper to fill the final results
     * @param mapOffset
     */
	public void setMapOffset(int mapOffset)
	{
		// The offset is the sort key under which intercept-only matrices are summed in
		// computeAfterMR, so the total comes out the same whatever order partitions are merged in.
		this.mapOffset = mapOffset;
	}

	private void Init(GLESettings settings, VarList varList, InitialValueSharedData initSharedData){
		this.settings = settings;
		
		distributionType = settings.getDistributionType();
		LinkFunctionType linkfunctionType = settings.getLinkFunctionType();
		estNegBinK = settings.isEstNegbinK();
		estPhi = settings.isEstPhi();
		linkParamter = settings.getLinkParam();
		distParamter = settings.getDistParam();
		this.settings = settings;
        hasIntercept = settings.isIntercept();
        
		/** Get design matrix by local shared data  */
		designMatrix = initSharedData.getDesignMatrix();

		estNullInterceptOnly = initSharedData.isComputeIntercept();
		isLargeP = initSharedData.isLargeP();
		
		// With no model effects, updateForRecord takes the intercept-only path even for the full
		// matrix.
		if(settings.getModelEffects().size() == 0){
		    noEffect = true;
		}
		
		// Under MLE estimation of the negative binomial parameter, the variance and link functions
		// start from 1.0 instead of the configured values.
		if(distributionType == DistributionType.NEG_BINOMIAL && settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE){
			distParamter = 1.0;
		}
		if(linkfunctionType == LinkFunctionType.NEG_BINOMIAL && settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE) {
			linkParamter = 1.0;
		}
		
		if(settings.getScaleParaEstType() == ScaleParaEstType.FIXED){
			phi = settings.getScaleParaFixedValue();
		}
		
		vFunc = VarianceFunctionFactory.createVarianceFunction(distributionType, distParamter);
		lFunc = LinkFunctionFactory.createLinkFunction(linkfunctionType, linkParamter);

		// The category tallies are indexed by the truncated response value, so their length is the
		// number of target categories.
		if(distributionType == DistributionType.NOMINAL || distributionType == DistributionType.ORDINAL){
			catCount = varList.getNumOfTargetCategories();
			tgtCatWgtCaseCounts = new long[catCount];
			tgtCatWithOffSet = new long[catCount];
			for(int i = 0; i < catCount; i ++){
				tgtCatWgtCaseCounts[i] = 0;
				tgtCatWithOffSet[i] = 0;
			}
		}
		
		if(distributionType == DistributionType.ORDINAL){	
			//ordinal
			if(!isLargeP) {
				// One row per fixed parameter plus a leading threshold column. The nonzero buffers
				// carry one extra slot because the ordinal shift moves every entry one place
				// right.
				XZWXZMat = new DenseSymMatrix(designMatrix.getNFixedParameters() + 1);
			}
			
			nonZeroInds = new int[designMatrix.getNFixedEffects() + 1];
			nonZeroVals = new double[designMatrix.getNFixedEffects() + 1];
			
		}else if (distributionType == DistributionType.NOMINAL){
			//norminal
			
			if(!isLargeP) {
				// One block of fixed parameters for each non-reference category plus the y column.
				// For example, 3 parameters and 4 categories give 3*3+1 = 10 rows.
				XZWXZMat = new DenseSymMatrix(designMatrix.getNFixedParameters()*(varList.getNumOfTargetCategories() -1) + 1);
			}
			
			nonZeroInds = new int[designMatrix.getNFixedEffects()*(varList.getNumOfTargetCategories() -1) + 1];
			nonZeroVals = new double[designMatrix.getNFixedEffects()*(varList.getNumOfTargetCategories() -1) + 1];
			
		}else{
			//not multinomial, continuous responses
			
			nonZeroInds = new int[designMatrix.getNFixedEffects() + 1];
			nonZeroVals = new double[designMatrix.getNFixedEffects() + 1];
			if(!estNullInterceptOnly){
				XZWXZMat = new DenseSymMatrix(designMatrix.getNFixedParameters() + 1);
				XWXMat = new DenseSymMatrix(designMatrix.getNFixedParameters());
			}
			
			if(hasIntercept){
				XZWXZMatIntercept = new DenseSymMatrix(2);
				arrVals = new double[2];
			}else{
				XZWXZMatIntercept = new DenseSymMatrix(1);
				arrVals = new double[1];
			}
		}
		
		yAdapter = new YAdapter(settings, designMatrix, null);
	}
	
	/**
	 * Compute weight value for record.
	 * @param mu   the predicted mean of y with design matrix.
	 * @param record  the data source of record.
	 * @return the weight.
	 */
	private double computeWei(double mu, double[] record) {

		// Returns the working weight w = f*r/(V(mu)*g'(mu)^2*phi), where r is multiplied by the
		// trial count for binomial data. For example, f=2, r=1, V=1, g'=1 and phi=1 give w=2.
		double scaleWeightValue = yAdapter.getRegressionWeight(record);

		if (distributionType == DistributionType.BINOMIAL) {
			scaleWeightValue *= yAdapter.getTrial(record);
		}

		double g1stDerivVal = (double) lFunc.get1stDerivativeValue(mu);
        double vVal = (double) vFunc.compute(mu);

		double result = 0.0;
		result = yAdapter.getFrequencyWeight(record) * scaleWeightValue/ (vVal * g1stDerivVal * g1stDerivVal * phi);
		return result;
	}
	
	/**
	 * Compute zi which is the working (adjusted) Y (dependent variable) for one instance.
	 * @param mu     the predicted mean of y with design matrix.
	 * @param record the data source of record.
	 * @return       the working Y instance.
	 */
	private double computeZi(double mu, double[] record) {

		double ziVal = 0.0;
		double oiVal = yAdapter.getOffsetVal(record);
		double g1stDerivVal = (double) lFunc.get1stDerivativeValue(mu);
		double eta = (double) lFunc.compute(mu);

		// A missing link value is replaced by 1.0 so that z stays finite.
		if (MissingValue.isMissing(eta)){
			eta = 1.0;
		}

		// Binomial data use the full working response g(mu)-offset+(y-mu)g'(mu); other
		// distributions use g(mu)-offset. For a logit link with mu=0.5, y=1 and offset 0: eta=0,
		// g'=4, z=2.
		if (distributionType == DistributionType.BINOMIAL) {
			double yi = yAdapter.getY(record);
			ziVal = eta - oiVal + (yi - mu) * g1stDerivVal;
		}else {
			ziVal = eta - oiVal;
		}

		return ziVal;
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Fields must be read in exactly the order writeObject writes them. isLargeP and every
		// transient field keep their defaults after reading.
		nResults = dataInput.readInt();
		weightedCaseCount = dataInput.readDouble();
		caseCount = dataInput.readDouble();
		hasIntercept = dataInput.readBoolean();
		estNullInterceptOnly = dataInput.readBoolean();
		XZWXZMat = ACSerializationUtils.readDenseSymMatrix(dataInput);
		XWXMat = ACSerializationUtils.readDenseSymMatrix(dataInput);
		XZWXZMatIntercept = ACSerializationUtils.readDenseSymMatrix(dataInput);
		distributionType = DistributionType.fromString(dataInput.readUTF());
		catCount = dataInput.readInt();
		tgtCatWgtCaseCounts = ACSerializationUtils.readLongArray(dataInput);
		tgtCatWithOffSet = ACSerializationUtils.readLongArray(dataInput);
		nullEstPhi = dataInput.readDouble();
        nullOnlyEstPhi = dataInput.readDouble();
		estNegBinK = dataInput.readBoolean();
		estPhi = dataInput.readBoolean();
		noEffect = dataInput.readBoolean();
		mapOffset = dataInput.readInt();

		// A leading boolean marks whether the per-mapper list follows, then its size and (offset,
		// matrix) pairs.
		if (dataInput.readBoolean()) {
			int size = dataInput.readInt();
			listXZWXZMatIntercept = new ArrayList<>(size);
			for (int i = 0; i < size; i++) {
				listXZWXZMatIntercept.add(new Tuple2<Integer, DenseSymMatrix>(dataInput.readInt(), ACSerializationUtils.readDenseSymMatrix(dataInput)));
			}
		}
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(nResults);
		dataOutput.writeDouble(weightedCaseCount);
		dataOutput.writeDouble(caseCount);
		dataOutput.writeBoolean(hasIntercept);
		dataOutput.writeBoolean(estNullInterceptOnly);
		ACSerializationUtils.writeDenseSymMatrix(XZWXZMat, dataOutput);
		ACSerializationUtils.writeDenseSymMatrix(XWXMat, dataOutput);
		ACSerializationUtils.writeDenseSymMatrix(XZWXZMatIntercept, dataOutput);
		dataOutput.writeUTF(distributionType.toString());
		dataOutput.writeInt(catCount);
		ACSerializationUtils.writeLongArray(tgtCatWgtCaseCounts, dataOutput);
		ACSerializationUtils.writeLongArray(tgtCatWithOffSet, dataOutput);
		dataOutput.writeDouble(nullEstPhi);
		dataOutput.writeDouble(nullOnlyEstPhi);
		dataOutput.writeBoolean(estNegBinK);
		dataOutput.writeBoolean(estPhi);
		dataOutput.writeBoolean(noEffect);
		dataOutput.writeInt(mapOffset);

		// The flag lets readObject tell a null list from an empty one.
		dataOutput.writeBoolean(listXZWXZMatIntercept != null);

		if (listXZWXZMatIntercept != null) {
			int size = listXZWXZMatIntercept.size();
			dataOutput.writeInt(size);
			for (int i = 0; i < size; i++) {
				Tuple2<Integer, DenseSymMatrix> tuple2 = listXZWXZMatIntercept.get(i);
				dataOutput.writeInt(tuple2.first);
				ACSerializationUtils.writeDenseSymMatrix(tuple2.second, dataOutput);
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
	
	public void updateForRecord(double[] record) {

		// The frequency weight is read once for the counts. Multinomial and non-multinomial
		// records then take different accumulation paths.
		double weightValue = yAdapter.getFrequencyWeight(record);
		caseCount += 1;

        weightedCaseCount += weightValue;

		if (distributionType == DistributionType.ORDINAL
				|| distributionType == DistributionType.NOMINAL) {
			// ordinal norminal

			long freqVal = (long)yAdapter.getFrequencyWeight(record);
			double offSetVal = yAdapter.getOffsetVal(record);
			double depVal = (long)yAdapter.getY(record);
			if (depVal < catCount) {
				tgtCatWgtCaseCounts[(int) depVal] += freqVal;
				tgtCatWithOffSet[(int) depVal] += (long)(freqVal * offSetVal);
			}

			// Multinomial rows use only frequency times regression weight, without link
			// derivatives. An invalid product skips the matrix update but keeps the counts already
			// added.
			double wiVal = yAdapter.getFrequencyWeight(record) * yAdapter.getRegressionWeight(record);

			if (MissingValue.isMissing(wiVal) || Double.isInfinite(wiVal)) {
				return;
			}

			if(!isLargeP){
				updateForOrdinalAndNorminal(record, XZWXZMat, wiVal);
			}

		} else {
			// not multinomial

			if (!estNullInterceptOnly) {
				// The expanded row fills all but the last buffer slot. XWXMat therefore uses
				// length-1 entries, while XZWXZMat later uses all of them with z appended.
				designMatrix.expandRowX(record, nonZeroInds, nonZeroVals, settings.isTransformEffects());

				if (XWXMat != null) {
					XWXMat.updateXXSparse(nonZeroInds.length - 1, nonZeroInds, nonZeroVals, weightValue * yAdapter.getRegressionWeight(record));
				}

				double mu = yAdapter.computeMu(null, null, record, true);
				double wiVal = computeWei(mu, record);
				double ziVal = computeZi(mu, record);

				// Returning here also skips the intercept-only update below for this record.
				if (MissingValue.isMissing(wiVal) || Double.isInfinite(wiVal) || MissingValue.isMissing(ziVal) || Double.isInfinite(ziVal)) {
					return;
				}

				if(noEffect){
				    updateForNullInterceptOnly(record, XZWXZMat, wiVal, ziVal, true);
				}else {
					// Index nFixedParameters is the last row of the (nFixedParameters+1)-sized
					// matrix, which is where computeEstParameters reads z'Wz and X'Wz from.
					nonZeroInds[nonZeroInds.length - 1] = designMatrix.getNFixedParameters();
					nonZeroVals[nonZeroInds.length - 1] = ziVal;

					XZWXZMat.updateXXSparse(nonZeroInds.length, nonZeroInds, nonZeroVals, wiVal);
				}
			}

			if (XZWXZMatIntercept != null) {
				// mu, w and z are recomputed from the record, so this path also runs when the full
				// matrix was skipped for intercept-only estimation.
				double mu = yAdapter.computeMu(null, null, record, true);
				double wiVal = computeWei(mu, record);
				double ziVal = computeZi(mu, record);

				if (MissingValue.isMissing(wiVal) || Double.isInfinite(wiVal) || MissingValue.isMissing(ziVal) || Double.isInfinite(ziVal)) {
					return;
				}

				updateForNullInterceptOnly(record, XZWXZMatIntercept, wiVal, ziVal, false);
			}
		}
	}
	

	private void updateForNullInterceptOnly(double[] record, DenseSymMatrix estMatrix, double wi, double zi, boolean isBase){
		// With no effects, the prediction is the inverse link of the offset alone.
		double mu = lFunc.getInverseValue(yAdapter.getOffsetVal(record));
	    double omiga = yAdapter.getRegressionWeight(record);
        double freqWei = yAdapter.getFrequencyWeight(record);
        double y = yAdapter.getY(record);
		
		// Normal and inverse Gaussian fits without an intercept or effects have no coefficient to
		// solve. Only the residual sum is kept, and setNRows(0) marks the matrix empty so that
		// computeAfterMR falls into its phi-from-sums branches.
		if(settings.isEstPhi() && ! settings.isIntercept()){
		    
		    //add phi para
            if (distributionType == DistributionType.NORMAL) {
                if (isBase) {
                    nullEstPhi += freqWei * omiga * (y - mu) * (y - mu);
                } else {
                    nullOnlyEstPhi += freqWei * omiga * (y - mu) * (y - mu);
                }
                estMatrix.setNRows(0);
            } else if(distributionType == DistributionType.INVERSE_GAUSS) {
                if (isBase) {
                    // This is (y-mu)^2 / (y * mu^2).
                    nullEstPhi += freqWei * omiga * (y - mu) * (y - mu) / (y * mu * mu);
                } else {
                    nullOnlyEstPhi += freqWei * omiga * (y - mu) * (y - mu) / (y * mu * mu);
                }
                estMatrix.setNRows(0);
			} else {
			    // coefficient 
				arrVals[0] = zi;
				estMatrix.updateXX(arrVals, wi);
			}
		}else if(settings.isIntercept()) {
            // With an intercept, the row [1, z] gives a 2x2 system whose sweep yields the
            // intercept in the last row.
            arrVals[0] = 1;
            arrVals[1] = zi;
            estMatrix.updateXX(arrVals, wi);
		} else {
            arrVals[0] = zi;
            estMatrix.updateXX(arrVals, wi);
		}
	}

	private void updateForOrdinalAndNorminal(double[] record, DenseSymMatrix estMatrix, double wi){
		// ordinal norminal

		designMatrix.expandRowX(record, nonZeroInds, nonZeroVals, settings.isTransformEffects());
		if (distributionType == DistributionType.ORDINAL) {
			// The loop runs backward so each source slot is read before it is overwritten. Inds
			// [0,2] with vals [1,3] become [0,1,3] and [1,-1,-3]: a threshold column at 0 followed
			// by the negated predictors shifted by one.
			for (int i = nonZeroInds.length - 1; i >= 0; i--) {
				if (i == 0) {
					nonZeroInds[i] = 0;
					nonZeroVals[i] = 1.0;
				} else {
					nonZeroInds[i] = nonZeroInds[i - 1] + 1;
					nonZeroVals[i] = -nonZeroVals[i - 1];
				}
			}
		} else if (distributionType == DistributionType.NOMINAL) {

			// Copies the first block of nFixedEffects entries into blocks 1..catCount-2, shifting
			// indices by i*nFixedParameters. With 2 effects, 3 parameters and 3 categories, slots
			// 2 and 3 get indices +3, and the y column lands at index 6.
			for (int i = 1; i < catCount - 1; i++) {
				for (int j = 0; j < designMatrix.getNFixedEffects(); j++) {
					nonZeroInds[i * designMatrix.getNFixedEffects() + j] = nonZeroInds[j]
							+ i
							* designMatrix.getNFixedParameters();
					nonZeroVals[i * designMatrix.getNFixedEffects() + j] = nonZeroVals[j];
				}
			}
			nonZeroInds[nonZeroInds.length - 1] = designMatrix.getNFixedParameters()
					* (catCount - 1);
			nonZeroVals[nonZeroInds.length - 1] = yAdapter
					.getY(record);
		}

		estMatrix.updateXXSparse(nonZeroInds.length, nonZeroInds, nonZeroVals, wi);
	}
	
	@SuppressWarnings("unused")
	private void updateForNormal(double[] record, DenseSymMatrix XZWXZMat, double wi, double zi){
		designMatrix.expandRowX(record, nonZeroInds, nonZeroVals, settings.isTransformEffects());
		
		nonZeroInds[nonZeroInds.length - 1] = designMatrix.getNFixedParameters();
		nonZeroVals[nonZeroInds.length - 1] = zi;

		XZWXZMat.updateXXSparse(nonZeroInds.length, nonZeroInds, nonZeroVals, wi);
	}

    @Override
    public int getNMerged() {
		return nResults;
    }

    public long[] getTgtCatWgtCaseCounts(){
		return tgtCatWgtCaseCounts;
	}
	
	public long[] getTgtCatWithOffSet(){
		return tgtCatWithOffSet;
	}

	public double getNullEstPhi() {
        return nullEstPhi;
    }
	public double getNullOnlyEstPhi() {
        return nullOnlyEstPhi;
    }
	public boolean isEstNegBinK() {
		return estNegBinK;
	}
	
	public boolean isEstPhi() {
		return estPhi;
	}

	@Override
	public void merge(GLEMRResult result) {
		// Flags and distribution type are taken from the latest merged result. A result whose
		// matrix is non-null requires this one's matching matrix to be non-null once nResults > 0.
		InitialValueMRResult obj = (InitialValueMRResult)result;

	    DenseSymMatrix addMat = obj.getXZWXZMat();
		DenseSymMatrix addXWXMat = obj.getXWXMat();
		DenseSymMatrix addMatIcpt = obj.getXZWXZMatIntercept();
		long[] tgtWgtCount = obj.getTgtCatWgtCaseCounts();
		long[] tgtWgtOffSet = obj.getTgtCatWithOffSet();
		estNegBinK = obj.isEstNegBinK();
		estPhi = obj.isEstPhi();
        noEffect = obj.isNoEffect();
		distributionType = obj.getDistributionType();
		// The first merge adopts the other result's arrays by reference. Its intercept matrix is
		// cloned into the list under this result's own mapOffset.
		if(nResults == 0){
			XZWXZMat = addMat;
			XWXMat = addXWXMat;
			XZWXZMatIntercept = addMatIcpt;

			if (addMatIcpt != null) {
				listXZWXZMatIntercept.add(new Tuple2<Integer, DenseSymMatrix>(mapOffset, (DenseSymMatrix)addMatIcpt.clone()));
			}

			weightedCaseCount = obj.getWeightedCaseCount();
			caseCount = obj.getCaseCount();
			tgtCatWgtCaseCounts = obj.getTgtCatWgtCaseCounts();
			tgtCatWithOffSet = obj.getTgtCatWithOffSet();
			
            nullEstPhi = obj.getNullEstPhi();
            nullOnlyEstPhi = obj.getNullOnlyEstPhi();
		}else{
			
			if(addMat != null){
				// Packed symmetric storage lets the matrices be summed element by element.
				double[] baseArr = XZWXZMat.getMatrix();
				double[] addArr = addMat.getMatrix();
				for(int i = 0; i < baseArr.length; i++){
					baseArr[i] += addArr[i];
				}
			}

			if(addXWXMat != null){
				double[] baseArr = XWXMat.getMatrix();
				double[] addArr = addXWXMat.getMatrix();
				for(int i = 0; i < baseArr.length; i++){
					baseArr[i] += addArr[i];
				}
			}

			// Intercept matrices are not summed here; they are kept with their source offset and
			// summed in offset order in computeAfterMR.
			if(addMatIcpt != null){
				listXZWXZMatIntercept.add(new Tuple2<Integer, DenseSymMatrix>(obj.mapOffset, addMatIcpt));
			}

			if(tgtWgtCount != null){
				for(int i = 0; i <  tgtWgtCount.length; i++){
					tgtCatWgtCaseCounts[i] += tgtWgtCount[i];
					tgtCatWithOffSet[i] += tgtWgtOffSet[i];
				}
			}

			weightedCaseCount += obj.getWeightedCaseCount();
			caseCount += obj.getCaseCount();
            nullEstPhi += obj.getNullEstPhi();
            nullOnlyEstPhi += obj.getNullOnlyEstPhi();
		}
		
		nResults += 1;
	}

	@Override
	public void updateForIterator(Traversable<double[]> iter) {
		// A partition that reads data counts as one result, but an existing count is not raised.
		if(nResults == 0){
			nResults = 1;
		}
		
		while(iter.hasNext()){
			double[] record = iter.next();
			updateForRecord(record);
		}
	}

	@Override
	public void computeAfterMR() {
		
		// havePhi appends a phi slot to the estimates. With only estNegBinK set, that slot keeps
		// computeEstParameters' default of 1.0.
		boolean bComputePhi = false;
		boolean havePhi = false;

		if(estNegBinK){
			havePhi = true;
		}
		if(estPhi){
			bComputePhi = true;
			havePhi = true;
		}

		// Non-multinomial data go to the general sweep when catCount is 0. Large-P multinomial
		// data enter even without a matrix because their estimates come from the category tallies.
		if((XZWXZMat!=null && XZWXZMat.getNRows() > 0) || (isLargeP && (distributionType.equals(DistributionType.ORDINAL) || distributionType.equals(DistributionType.NOMINAL)))){
			if (catCount == 0){

				Tuple2<double[], CCBitSet> fullModel = computeEstParameters(XZWXZMat, havePhi, bComputePhi);
				paramEstimation = fullModel.first;
				redundancy = fullModel.second;
				
				if(XWXMat != null && XWXMat.getNRows() > 0){
					int nPivots = XWXMat.getNRows();
					boolean logBefore = true;
					boolean checkCond = true;
					double tolerance = settings.getTolerance();
					double[] sumOfLogs = new double[1];
					XWXMat.sweepOnMany(nPivots, tolerance, logBefore, redundancy, sumOfLogs, checkCond, null);
				}
			} else {
				Tuple2<double[], CCBitSet> fullModel = computeOrdinalNominalEstParameters(XZWXZMat, hasIntercept, distributionType == DistributionType.ORDINAL);
				paramEstimation = fullModel.first;
				redundancy = fullModel.second;
			}
		}else if( (XZWXZMat == null || XZWXZMat.getNRows() == 0) && noEffect && (! hasIntercept) && estPhi){
		    DistributionType distType = distributionType;
			if(distType == DistributionType.NORMAL || distType == DistributionType.INVERSE_GAUSS){
			    double phi0 = nullEstPhi / weightedCaseCount;
			    paramEstimation = new double[1];
			    paramEstimation[0] = phi0;
			    redundancy = new CCBitSet();
				redundancy.set(0, true);
			}else if(estNegBinK){
				paramEstimation = new double[1];
				paramEstimation[0] = 1.0;

				redundancy = new CCBitSet();
				redundancy.set(0, true);
			}else{
			    paramEstimation = null;
				redundancy = null;
			}
		}

		// Sort the intercept-only matrices by mapper offset and sum them in that order
		if(listXZWXZMatIntercept != null && listXZWXZMatIntercept.size() > 0) {

			// add this result's own matrix if it has not been recorded yet
			if (nResults > listXZWXZMatIntercept.size()) {
				listXZWXZMatIntercept.add(new Tuple2<Integer, DenseSymMatrix>(mapOffset, (DenseSymMatrix)XZWXZMatIntercept.clone()));
			}

			Collections.sort(listXZWXZMatIntercept, new Comparator<Tuple2<Integer, DenseSymMatrix>>() {
				@Override
				public int compare(Tuple2<Integer, DenseSymMatrix> o1, Tuple2<Integer, DenseSymMatrix> o2) {
					return Integer.compare(o1.first, o2.first);
				}
			});

			// The matrix is rebuilt as the offset-ordered sum, so the floating-point total does
			// not depend on merge order.
			XZWXZMatIntercept.clear();

			double[] baseIcptArr = XZWXZMatIntercept.getMatrix();
			for (int i = 0; i < listXZWXZMatIntercept.size(); i++) {
				for (int j = 0; j < baseIcptArr.length; j++) {
					baseIcptArr[j] += listXZWXZMatIntercept.get(i).second.getMatrix()[j];
				}
			}
		}

		if(XZWXZMatIntercept != null && XZWXZMatIntercept.getNRows() > 0){
			// The intercept-only fit gives the initial model: an intercept and/or phi depending on
			// the flags.
			Tuple2<double[], CCBitSet> initialModel = computeEstParameters(XZWXZMatIntercept, havePhi, bComputePhi);
			initialModelEst = initialModel.first;
		}else if((XZWXZMatIntercept == null || XZWXZMatIntercept.getNRows() == 0) && !hasIntercept){
			if(estPhi){
				DistributionType distType = distributionType;
				if(distType == DistributionType.NORMAL || distType == DistributionType.INVERSE_GAUSS){
					double phi0 = nullOnlyEstPhi / weightedCaseCount;
					initialModelEst = new double[1];
					initialModelEst[0] = phi0;
				}
			}else if(estNegBinK){
				initialModelEst = new double[1];
				initialModelEst[0] = 1.0;
			}else{
				initialModelEst = null;
			}
		}
		
		//take the first nresponse-1 parameters
		if(paramEstimation != null && catCount > 0 && paramEstimation.length >= (catCount-1)){
			if(distributionType == DistributionType.ORDINAL){
				initialModelEst = new double[catCount - 1];
				for(int i = 0; i < catCount - 1; i++){
					initialModelEst[i] = paramEstimation[i];
				}
			}else if (distributionType == DistributionType.NOMINAL && hasIntercept){
				
				initialModelEst = new double[catCount - 1];
				for(int i = 0; i < catCount - 1; i++){
					initialModelEst[i] = paramEstimation[i*(designMatrix.getNFixedParameters())];
				}
			}
		}
	}

	public double[] getParamEstimation(){
		return paramEstimation;
	}
	public CCBitSet getRedundancy(){
		return redundancy;
	}
	public double[] getInitialModelEst(){
		return initialModelEst;
	}
	
	private Tuple2<double[], CCBitSet> computeEstParameters(DenseSymMatrix crossProductMat, boolean hasPhi,
			boolean computePhi) {

		double[] paramEst = null;
		CCBitSet redun = null;
		double phi = 1.0;
		
		// The last row and column hold z, so only the rows before it are pivoted.
		int nPivots = crossProductMat.getNRows() - 1;
		boolean logBefore = true;
		boolean checkCond = true;

		redun = new CCBitSet();
		redun.clear();
	    double tolerance = settings.getTolerance();
	    double[] sumOfLogs = new double[1];
	    
	    double[] matrix = crossProductMat.getMatrix();
	    // z'Wz is the last packed entry. X'WX and X'Wz are copied before sweepOnMany overwrites
	    // them, and after the sweep the last row holds the coefficients.
	    double zTwz = matrix[matrix.length - 1];
	    DenseSymMatrix xTwx = crossProductMat.extractFirstNRows();
        double[] xTwz = crossProductMat.extractPartOfLastRow(0, nPivots);
        
        crossProductMat.sweepOnMany(nPivots, tolerance, logBefore, redun, sumOfLogs, checkCond, null);
		double[] betas = crossProductMat.extractPartOfLastRow(0, nPivots);
		
		if(computePhi){
	        if (betas != null) {
	            double bTxTwz = 0.0;
	            for(int i = 0; i < betas.length; i++) {
	                bTxTwz += betas[i] * xTwz[i];
	            }
        		double bTxTwxb = xTwx.computeVSV(betas);
        		// Weighted residual sum of squares divided by weighted count. For a scalar case,
        		// z'Wz=10, X'Wz=4, X'WX=2 and b=2 give 10-16+8=2.
        		phi = (zTwz - 2. * bTxTwz + bTxTwxb) / weightedCaseCount;
	        } else {
	            phi = zTwz;
	        }
		}
		// The estimates are laid out as coefficients followed by phi when havePhi is set, or phi
		// alone when there are no coefficients.
		if(hasPhi) {
		    if (betas != null) {
		        paramEst = new double[betas.length + 1];
		    } else {
		        paramEst = new double[1];
		    }
		} else {
		    if (betas != null) {
		        paramEst = new double[betas.length];
		    } else {
		        paramEst = new double[0];
		    }
		}
		
		if (betas != null) {
            for (int i = 0; i < betas.length; i++) {
                paramEst[i] = betas[i];
            }
        }
		if (hasPhi) {
            if (betas != null) {
                paramEst[betas.length] = phi;
            } else {
                paramEst[0] = phi;
            }
        }
		return new Tuple2<double[], CCBitSet>(paramEst, redun);
	}
	
	private Tuple2<double[], CCBitSet> computeOrdinalNominalEstParameters(DenseSymMatrix crossProductMat, boolean isIntercept, boolean isOrdinal){
		double[] paramEst = null;
		CCBitSet redun = new CCBitSet();
		CCBitSet baseredundancy = new CCBitSet();
		
		baseredundancy.clear();

		// When not large P, all rows are swept, including the last, and the result serves only to
		// fill baseredundancy.
		if (!isLargeP) {// for large P the crossProductMat is empty
			int nPivots = crossProductMat.getNRows();
			double tolerance = settings.getTolerance();
			boolean logBefore = true;
			boolean checkCond = true;
			double[] sumOfLogs = new double[1];
			crossProductMat.sweepOnMany(nPivots, tolerance, logBefore, baseredundancy, sumOfLogs, checkCond, null);
		}
		
		// This link function is built without the configured link parameter.
		LinkFunction lFunc = LinkFunctionFactory.createLinkFunction(settings.getLinkFunctionType());

		if(isOrdinal){
			// Initial thresholds: phi0(j) = g(cumulative proportion up to j) - mean offset up to j
			List<Double> phi0 = new ArrayList<Double>();
			// Threshold i is g of the cumulative weighted share up to category i, minus the mean
			// offset over those categories. Counts [2,3,5] with weight 10 give g(0.2) and g(0.5);
			// the last category has no threshold.
			for(int i = 0; i < tgtCatWgtCaseCounts.length - 1; i ++){
				double oj = 0;
				long tgtCF = 0;
				long tgtCFO =0;
				double phi = 0;
				for(int j = 0; j <= i; j++){
					tgtCF += tgtCatWgtCaseCounts[j];
					tgtCFO += tgtCatWithOffSet[j];
				}
		        phi = tgtCF / weightedCaseCount;
		        phi = lFunc.compute(phi);
		        oj = (double) ((double)tgtCFO/(double)tgtCF);
				phi0.add(i, phi - oj);
			}
			
			// Thresholds come first, followed by zeros for every fixed parameter.
			paramEst = new double[phi0.size() + designMatrix.getNFixedParameters()];
			for(int i = 0; i < (phi0.size() + designMatrix.getNFixedParameters()); i++){
			    if(i < phi0.size()){
			        paramEst[i] = phi0.get(i);
			    } else {
			        paramEst[i] = 0.0;
			    }
			}
			redun = new CCBitSet();
			redun.resize(designMatrix.getNFixedParameters() + catCount -1);
			if (! isLargeP) {
				for(int thresh = 0; thresh < catCount-1; thresh++) {
					redun.set(thresh, true);
				}
				// Matrix row 0 is the threshold column, so predictor row p maps to estimate index
				// p+catCount-2. For example, with catCount 3, row 1 maps to index 2.
				for(int baseParam = 1; baseParam < designMatrix.getNFixedParameters() + 1; baseParam++) {
					boolean isParamIn = baseredundancy.isIn(baseParam);

					int iNewParam = baseParam + catCount - 2;
					redun.set(iNewParam, isParamIn);
				}
			} else {
				redun.setRange(0,redun.size()-1,true);
			}
		}else{
			//nominal

			boolean isInvokeADMM = false;

			// ADMM is chosen by variable selection other than forward stepwise (unless ADMM
			// already ran automatically), or by the parameter count reaching the large-P
			// threshold.
			if (settings.getVarSelectSettings().isUseVariableSelection()
			&& (!settings.getADMMSettings().getVariableSelectionMethod().equals(VariableSelectionMethod.FORWARD_STEPWISE))
			&& (!settings.getIsAfterADMMAuto())) {
				isInvokeADMM = true;
			}

			// default -- invoke ADMM automatically
			if ((tgtCatWgtCaseCounts.length -1) * designMatrix.getNFixedParameters()
			>= settings.getADMMSettings().getLargePThreshold()){

				isInvokeADMM = true;
			}

			if(isIntercept){
				// beta0(j) = log(tgtCatWgtCaseCounts[j]/tgtCatWgtCaseCounts[tgtCatWgtCaseCounts.length-1]) - piOffSetBar(j)
				List<Double> beta0 = new ArrayList<Double>();
				// The last category is the reference: beta_j = log(n_j/n_last) minus the mean
				// offset of category j. Counts [2,4,8] give log(0.25) and log(0.5).
				for(int i = 0; i < tgtCatWgtCaseCounts.length - 1; i++){
					double beta = (double) Math.log(tgtCatWgtCaseCounts[i]/(double)tgtCatWgtCaseCounts[tgtCatWgtCaseCounts.length -1]);
					double oj = (double) ((double)tgtCatWithOffSet[i]/(double)tgtCatWgtCaseCounts[i]);
					beta -= oj;
					beta0.add(beta);
				}
				paramEst = new double[(tgtCatWgtCaseCounts.length - 1)*designMatrix.getNFixedParameters()];

				if (!isInvokeADMM) {

					// Without ADMM, each intercept sits at the start of its category block; with
					// ADMM, the intercepts are packed into the first catCount-1 slots.
					for (int i = 0; i < ((tgtCatWgtCaseCounts.length - 1) * designMatrix.getNFixedParameters()); i++) {
						if (i % (designMatrix.getNFixedParameters()) == 0) {
							paramEst[i] = beta0.get(i / (designMatrix.getNFixedParameters()));
						} else {
							paramEst[i] = 0.0;
						}
					}
				} else {
					// ADMM is invoked
					for (int i = 0; i < tgtCatWgtCaseCounts.length - 1; i++) {
						paramEst[i] = beta0.get(i);
					}
				}
			}else{

				// default initial values
				paramEst = new double[(tgtCatWgtCaseCounts.length - 1)*designMatrix.getNFixedParameters()];

				for(int i = 0; i < (tgtCatWgtCaseCounts.length - 1)*designMatrix.getNFixedParameters(); i++){
					paramEst[i] = 0.0;
				}
			}
			
			// Every nominal parameter is flagged in the redundancy set, whatever the sweep found.
			redun.resize(paramEst.length);
			redun.setRange(0, redun.size() - 1, true);
		}
		
		return new Tuple2<double[], CCBitSet>(paramEst, redun);
	}

	public boolean isNoEffect(){
		return noEffect;
	}

	public DistributionType getDistributionType() {
		return distributionType;
	}
}
