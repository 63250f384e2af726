/*
 * Accumulates, record by record, two log-likelihoods: one for a reduced model whose design matrix
 * keeps only the dependent-variable setup, intercept flag and covariate means of the supplied
 * matrix, and, when full-model parameters are given, one for the full model. Partial sums from
 * separate splits are added in merge, and computeAfterMR then forms the likelihood-ratio statistic
 * 2*(full - reduced) and its upper-tail chi-square p-value with px degrees of freedom taken from
 * the redundancy bit set. The expected order is the constructor, updateForRecord for each record,
 * merge of the partial results, then computeAfterMR once. The serialized layout depends on
 * computeReady, so partial and finished results carry different fields.
 */
package com.qualara.ac.generalizedlinear.postestimation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmapreduce.RecordUpdatable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DependentType;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions.LogLikeFactory;
import com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions.LogLikeFunc;
import com.qualara.ac.generalizedlinear.model.YAdapter;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.LLType;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Computes the likelihood ratio chi-square test statistic for the model compared to the intercept-only model
 *
 */

public class OmnibusTest implements RecordUpdatable, Mergeable<OmnibusTest>, ACSerializable {


	private static final long serialVersionUID = -9176239730135862881L;
	/**
	 * Transient fields are not written by writeObject, so a deserialized instance can only be
	 * merged, finalized or queried, not updated with records.
	 */
	private transient GLESettings       settings = null;
	private transient DesignMatrix designMatrix = null;
	/**
	 * Holds the reduced-model log-likelihood once computeAfterMR has run.
	 */
	private double objFunc                      = 0;
	/**
	 * Full-model log-likelihood: the constructor argument, replaced in computeAfterMR when
	 * computeFullLogLike is set.
	 */
	private double logLLorig                    = 0;
	private transient LogLikeFunc    logLikeFunc= null;
	private transient YAdapter          yAdapter= null;
	/**
	 * Running kernel total, copied from logLikeFunc after each record and summed across splits in
	 * merge.
	 */
	private double LLKernel                     = 0;
	private double LLNonKernel                  = 0;
	/**
	 * Record index of the event count, set only for binomial models and read only for
	 * events/trials or events/constant dependents.
	 */
	private int    eventInd                     = -1;
	private  DistributionType  dtype            = DistributionType.NORMAL;
	/**
	 * The statistic, px and pValue stay NaN when the chi-square cdf comes back missing.
	 */
	private double omnibusStats                 = Double.NaN;
	private double px                           = Double.NaN;
	private double pValue                       = Double.NaN;
	/**
	 * When true, the last bit of redun is taken to be a scale or ancillary parameter and is not
	 * counted as a degree of freedom.
	 */
	private boolean havePhi                     = false;
	private boolean computeFullLogLike          = false;
	private transient YAdapter        yAdapterFull                  = null;
	private transient LogLikeFunc     logLikeFuncFull               = null;
	private LLType                    logLikeType                   = LLType.FULL;
	private double                    LLKernelFull                  = 0;
	private double                    LLNonKernelFull               = 0;
	private transient DesignMatrix    designMatrixFull                = null;
	transient CCBitSet				  redun							= null; 


	private int nResults                        = 0;

	/**
	 * Scratch buffers for one expanded sparse row, sized to the fixed-effect count and overwritten
	 * by every updateForRecord call.
	 */
	private transient int[] nonZeroInds         = null;
	private transient double[] nonZeroVals      = null;
	// row arrays for the full model design matrix
	private transient int[] nonZeroIndsNaI            = null;
	private transient double[] nonZeroValsNaI         = null;

	/**
	 * Chooses which of the two layouts readObject and writeObject use, and stops computeAfterMR
	 * from running twice.
	 */
	private  boolean        computeReady        = false;

	/**
	 * Default constructor
	 */
	public  OmnibusTest (){

	}

	/**
	 * Constructor for super group
	 *
	 * @param settings Settings object holding all of the model information
	 * @param dMatrix Design matrix
	 * @param redun   Bit set for redundant effects 
	 * @param logLL   Log-likelihood of full model
	 * @param fullModelEstParam full model estimated parameters
	 * @param initModelEstParam initial model estimated parameters
	 * @param phi     Scale parameter (for the full model)
	 * @param phiInterceptOnly Scale parameter (for only intercept model)
	 * @param jLower  lower bound for y values in binomial
	 * @param jUpper  upper bound for y values in binomial
	 */

	public OmnibusTest(GLESettings settings, VarList varList, DesignMatrix dMatrix, CCBitSet redun,
			double logLL, double[]fullModelEstParam ,double[]initModelEstParam, double phi, double phiInterceptOnly, int jLower, int jUpper){

		dtype = settings.getDistributionType();
		
		logLLorig = logLL;
		this.settings = settings;

		this.redun = redun;
		
		// Create loglikelihood function for the model

		double param = Double.NaN;
		// The reduced model's extra distribution parameter comes from settings, except that a
		// negative binomial estimated by MLE uses the last element of initModelEstParam instead.
		if (dtype == DistributionType.NEG_BINOMIAL || dtype == DistributionType.TWEEDIE) {
			param = settings.getDistParam();
		}
		if(dtype == DistributionType.NEG_BINOMIAL && settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE) {
			param = initModelEstParam[initModelEstParam.length-1];
		}
		
		// With no full-model parameters, the full log-likelihood is not recomputed and logLL is
		// used as given.
		if (fullModelEstParam != null && fullModelEstParam.length > 0) {
			computeFullLogLike = true; 
		}
		logLikeType = settings.getLogLikeFuncType();
		logLikeFunc = LogLikeFactory.createLogLikeFunc(settings.getDistributionType(), param, settings.getLinkFunctionType(), jLower, jUpper);

		// Scale is chosen in priority order: the estimated value stored as the last parameter, the
		// fixed value from settings, phiInterceptOnly if not missing, otherwise 1.0.
		if(settings.isEstPhi()) {
			logLikeFunc.initialize(initModelEstParam[initModelEstParam.length - 1]);
		} else if (settings.getScaleParaEstType() == ScaleParaEstType.FIXED) {
			logLikeFunc.initialize(settings.getScaleParaFixedValue());
		} else if (!MissingValue.isMissing(phiInterceptOnly)) {
			logLikeFunc.initialize(phiInterceptOnly);
		} else {
			logLikeFunc.initialize(1.0);
		}
		
		// The full-model function repeats the same rules, reading its parameter and scale from
		// fullModelEstParam and phi.
		if (this.computeFullLogLike) {
			// Create loglikelihood function for the full model
			double linearParam = Double.NaN;
			if (dtype == DistributionType.NEG_BINOMIAL || dtype == DistributionType.TWEEDIE) {
				linearParam = settings.getDistParam();
			}
			if(dtype == DistributionType.NEG_BINOMIAL && settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE) {
				linearParam = fullModelEstParam[fullModelEstParam.length-1];
			}
			this.logLikeFuncFull = LogLikeFactory.createLogLikeFunc(settings.getDistributionType(), linearParam, settings.getLinkFunctionType(), jLower, jUpper);
			if(settings.isEstPhi()) {
				this.logLikeFuncFull.initialize(fullModelEstParam[fullModelEstParam.length - 1]);
			} else if (settings.getScaleParaEstType() == ScaleParaEstType.FIXED) {
				this.logLikeFuncFull.initialize(settings.getScaleParaFixedValue());
			} else if (!MissingValue.isMissing(phi)) {
				this.logLikeFuncFull.initialize(phi);
			} else {
				this.logLikeFuncFull.initialize(1.0);
			}
		}

		RegSettings regSet = new RegSettings();
		regSet.setInterceptUse(settings.isIntercept());
		DesignMatrix newDesignMatrix = new DesignMatrix(regSet);
		
		// Only the dependent variables, category counts and covariate means are copied, so
		// createParameters builds parameters without any model effects beyond the intercept
		// setting.
		newDesignMatrix.setDepVars(dMatrix.getDepVarsIndices(), dMatrix.getDepVarsCategories());
		newDesignMatrix.getFactorTables().setNDepCats(dMatrix.getFactorTables().GetNDepCats());
		newDesignMatrix.getFactorTables().setMeanCovarValues(dMatrix.getFactorTables().getMeanCovarValues());

		newDesignMatrix.createParameters();
		designMatrix = newDesignMatrix;
		
		// Reduced-model predictions use initModelEstParam, while yAdapterFull uses
		// fullModelEstParam against the original matrix.
		yAdapter = new YAdapter(settings, designMatrix, initModelEstParam); 

		if(computeFullLogLike) {
			this.designMatrixFull = dMatrix;
			this.yAdapterFull = new YAdapter(settings, dMatrix, fullModelEstParam);
			// The full model's row buffers are sized from dMatrix because its rows can have more
			// non-zero entries than the reduced matrix.
			nonZeroIndsNaI = new int[designMatrixFull.getNFixedEffects()];
			nonZeroValsNaI = new double[designMatrixFull.getNFixedEffects()];	
		}
		havePhi = this.settings.isEstNegbinK() || this.settings.isEstPhi();

		if (dtype == DistributionType.BINOMIAL) {
			eventInd = this.settings.getDependent(); // index of the dependent value in the record
		}
		
		// Must follow the assignments of settings and havePhi, because getFreeDom reads both.
		this.px  = getFreeDom(redun);
		
		nonZeroInds = new int[this.designMatrix.getNFixedEffects()];
		nonZeroVals = new double[this.designMatrix.getNFixedEffects()];
	}
	/**
	 * Read the OmnibusTest from a DataInput stream.
	 */
	public Object readObject(DataInput dataInput) throws IOException{

		// The flag is read first and selects the layout, so reads must match writeObject field for
		// field and in order.
		this.computeReady = dataInput.readBoolean();

		if (!this.computeReady) {

			this.nResults      = dataInput.readInt();
			this.logLLorig     = dataInput.readDouble();
			this.LLKernel      = dataInput.readDouble();
			this.LLNonKernel   = dataInput.readDouble();
			this.objFunc       = dataInput.readDouble();
			this.px            = dataInput.readDouble();
			// Only a partial result carries redun and the kernel sums, since merge and
			// computeAfterMR still need them.
			this.redun      =  ACSerializationUtils.readCCBitSet(dataInput);
			this.havePhi       = dataInput.readBoolean();
			this.computeFullLogLike = dataInput.readBoolean();
			this.LLKernelFull  = dataInput.readDouble();
			this.LLNonKernelFull = dataInput.readDouble();
			this.logLikeType   = LLType.fromString(dataInput.readUTF());

		} else {

			// A finished result carries only the final statistic, p-value, degrees of freedom and
			// the two log-likelihoods.
			this.nResults          = dataInput.readInt();
			this.logLLorig         = dataInput.readDouble();
			this.px                = dataInput.readDouble();
			this.omnibusStats      = dataInput.readDouble();
			this.pValue            = dataInput.readDouble();
			this.objFunc           = dataInput.readDouble();
		}

		return this;
	}


	/**
	 * Write the OmnibusTest to a DataOuput stream.
	 */
	public void writeObject(DataOutput dataOutput) throws IOException{

		dataOutput.writeBoolean(this.computeReady);

		if (!this.computeReady) {

			dataOutput.writeInt(this.nResults);
			dataOutput.writeDouble(this.logLLorig);
			dataOutput.writeDouble(this.LLKernel);
			dataOutput.writeDouble(this.LLNonKernel);
			dataOutput.writeDouble(this.objFunc);
			dataOutput.writeDouble(this.px);
			ACSerializationUtils.writeCCBitSet(this.redun, dataOutput);
			dataOutput.writeBoolean(this.havePhi);
			dataOutput.writeBoolean(this.computeFullLogLike);
			dataOutput.writeDouble(this.LLKernelFull);
			dataOutput.writeDouble(this.LLNonKernelFull);
			dataOutput.writeUTF(this.logLikeType.toString());

		} else {

			dataOutput.writeInt(this.nResults);
			dataOutput.writeDouble(this.logLLorig);
			dataOutput.writeDouble(this.px);
			dataOutput.writeDouble(this.omnibusStats);
			dataOutput.writeDouble(this.pValue);
			dataOutput.writeDouble(this.objFunc);
		}
	}

	/**
	 * Adds one record to logFun, computing the mean from a sparse row or, for ordinal and nominal
	 * models, from category probabilities.
	 */
	private void updateLogLike(double[] record, int[] inds, double[] vals, YAdapter adapter, LogLikeFunc logFun ) {

		double y      = adapter.getY(record);
		double freqVal    = adapter.getFrequencyWeight(record);
		double omega      = adapter.getRegressionWeight(record);
		// The kernel gets the regression weight multiplied by the trial count, while omega_orig
		// keeps the weight alone for the non-kernel calls that pass trials separately.
		omega *= adapter.getTrial(record);
		double omega_orig = adapter.getRegressionWeight(record); // the regression weight without the trial factor
		double mu = 0.0;

		if(dtype == DistributionType.ORDINAL) {
			// For ordinal models there are dependentSize - 1 cut points; mu is the probability of
			// the observed category, with y used as a category index.
			double[] gamma = new double[this.settings.getDependentSize() - 1];
			adapter.computeGammaArrForOrdinal(record, gamma);
			double[] probArr = new double[this.settings.getDependentSize()];
			adapter.computeProbArrForOrdinal(gamma, probArr);
			mu = probArr[(int) y];
		} else if(dtype == DistributionType.NOMINAL) {
			double[] probArr = new double[this.settings.getDependentSize()];
			adapter.computeProbArrForNominal(record, probArr);
			mu = probArr[(int) y];
		} else {
			mu = adapter.computeMu(inds, vals, record);
		}

		logFun.incrKernel(y, mu, freqVal, omega);

		// Need to pass the number of trials [y_i/n_i ~ Binomial(n_i, p)] if dep var is ratio (range (0,1))
		if (dtype == DistributionType.BINOMIAL &&
				(settings.getDependentType() == DependentType.EVENTS_TRIALS ||
				settings.getDependentType() == DependentType.EVENTS_CONSTANT)) {
			// Events/trials dependents pass the raw event count from the record along with the
			// trial count.
			logFun.incrNonKernelPart(y, freqVal, omega, adapter.getTrial(record), record[eventInd] );
		} else if (dtype == DistributionType.BINOMIAL && settings.isSingleDependentForBinomial()){
			// A single binomial dependent is mapped so that y = 1 gives eventVal 0 and any other y
			// gives 1.
			double eventVal = 1;
			if( Double.compare(y, 1.0) == 0){
				eventVal = 0;
			}
			logFun.incrNonKernelPart(y, freqVal, omega_orig, adapter.getTrial(record), eventVal );
		} else {
			logFun.incrNonKernelPart(y, freqVal, omega_orig);
		}
	}



	/**
	 * Update LLK with case row in working set
	 *
	 * @param record - case row in working file
	 */
	public void updateForRecord(double[] record) {

		// The same effect-transformation flag from settings is applied to both the reduced and the
		// full rows.
		designMatrix.expandRowX(record, nonZeroInds, nonZeroVals, settings.isTransformEffects());
		updateLogLike(record, nonZeroInds, nonZeroVals, yAdapter, logLikeFunc);
		// The log-likelihood objects accumulate internally, so these fields are assigned running
		// totals rather than added to.
		LLKernel    = logLikeFunc.getKernelValue();
		LLNonKernel = logLikeFunc.getNonKernelPart();

		if (this.computeFullLogLike) {

			designMatrixFull.expandRowX(record, nonZeroIndsNaI, nonZeroValsNaI, settings.isTransformEffects());
			updateLogLike(record, nonZeroIndsNaI, nonZeroValsNaI, yAdapterFull, logLikeFuncFull);
			this.LLKernelFull    = this.logLikeFuncFull.getKernelValue();
			this.LLNonKernelFull = this.logLikeFuncFull.getNonKernelPart();
		}
	}


	/**
	 * Get the number of results merged
	 *
	 * @return The number of results merged
	 */
	public int getNMerged() {

		return nResults;
	}



	public double getLLNonKernel() {
		return LLNonKernel;
	}

	public double getLLKernel() {
		return LLKernel;
	}

	public double getLogLLOrig() {
		return logLLorig;
	}

	public double getLLNonKernelFull() {
		return LLNonKernelFull;
	}

	public double getLLKernelFull() {
		return LLKernelFull;
	}

	public double getObjFunc() {
		return objFunc;
	}

	public double getOmnibusStats() {
		return omnibusStats;
	}

	public double getPValue() {
		return pValue;
	}

	public double  getPx() {
		return px;
	}

	/**
	 * Merging function (could be accomplished by combiner as well)
	 */
	public void merge(OmnibusTest res){

		OmnibusTest result = res;

		// Partial sums from other splits are added here, while logLLorig is copied rather than
		// summed because every split holds the same value.
		this.objFunc    += result.getObjFunc();
		this.LLKernel    += result.getLLKernel();
		this.LLNonKernel += result.getLLNonKernel();
		this.LLKernelFull += result.getLLKernelFull();
		this.LLNonKernelFull += result.getLLNonKernelFull();
		// The logLLorig is the same value always
		this.logLLorig    = result.getLogLLOrig();

	}

	/**
	 * Application-specific after MR
	 */
	public void computeAfterMR(){

		if (!this.computeReady){
			this.computeReady = true;

			// A missing kernel total is treated as zero before the statistic is formed.
			if( MissingValue.isMissing( LLKernel ) )
				LLKernel = 0;

			if( MissingValue.isMissing( LLKernelFull ) )
				LLKernelFull = 0;

			// FULL adds the non-kernel part, and any other type uses the kernel alone; the full
			// model follows the same rule below.
			if( this.logLikeType == LLType.FULL ) {
				this.objFunc    =  this.LLKernel + this.LLNonKernel;
			} else {
				this.objFunc    =  this.LLKernel;
			}

			if( this.computeFullLogLike ) {
				if( this.logLikeType == LLType.FULL ) {
					this.logLLorig  =  this.LLKernelFull + this.LLNonKernelFull;
				} else {
					this.logLLorig  =  this.LLKernelFull;
				}
			}	

			// For example, logLLorig = -100 and objFunc = -110 give a statistic of 2*(-100 -
			// (-110)) = 20.
			this.omnibusStats = 2*( this.logLLorig - this.objFunc );

			// cdfChi returns the lower-tail probability, which the else branch turns into an
			// upper-tail p-value, for example 0.95 becoming 0.05.
			this.pValue = DistributionFunctions.cdfChi(this.omnibusStats, this.px);
			if( MissingValue.isMissing(this.pValue) ) {
				this.px = Double.NaN;
				this.omnibusStats = Double.NaN;

			} else {
				this.pValue = 1 - this.pValue;
			}
		}
	}

	
	 /**
	  * Counts the indices whose bit is set in redun, drops the scale bit when havePhi applies,
	  * then removes the intercept or cut-point parameters depending on the distribution.
	  */
	 private long getFreeDom(CCBitSet redun){
	    	
	    	long numOfNonRundPar = 0;
	    	for(int i = 0;i<redun.size();i++) {
	    		if(redun.isIn(i)) {
	    			numOfNonRundPar++;
	    		}	    		
	    	}
	    	
        	// For example, six set bits with havePhi and the last bit set leave five counted
        	// parameters.
        	if(havePhi && redun.isIn(redun.size() - 1)) {
        		numOfNonRundPar--;
          	}

	    	long freedom = numOfNonRundPar;
	    	   
	    	DistributionType dtype = settings.getDistributionType();
	    	// With dependentSize 4, the three cut points are removed: five counted parameters give
	    	// 5 - 4 + 1 = 2.
	    	if (dtype == DistributionType.ORDINAL) {
	    		
				freedom = numOfNonRundPar - settings.getDependentSize() + 1;
	    		
	    	}else if (dtype == DistributionType.NOMINAL) {
	    		
	    		if(settings.isIntercept()) {
	    		  freedom = numOfNonRundPar -settings.getDependentSize() + 1;
	    		}else {
	    		  freedom = numOfNonRundPar;
	    		}
	    		
	    	}else {
	    		
	    		// For other distributions with an intercept, one is subtracted, so five counted
	    		// parameters give 4.
	    		if(settings.isIntercept()) {
	        		  freedom = freedom - 1;
	        		}
	    	
	    		
	        }
	    	
	      return freedom;
    }
	

}
