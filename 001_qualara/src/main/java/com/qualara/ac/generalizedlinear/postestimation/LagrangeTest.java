package com.qualara.ac.generalizedlinear.postestimation;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.DependentType;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.ac.generalizedlinear.base.GLEMRResult;
import com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions.LogLikeFactory;
import com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions.LogLikeFunc;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunc;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunctionFactory;
import com.qualara.ac.generalizedlinear.model.YAdapter;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class define a Map_reduce result for model selection. it is used for
 * Lagrange test to get the score for dropped variables and elements in a
 * distribution and/or link function list
 */
public class LagrangeTest implements GLEMRResult
{
    private static final long serialVersionUID = 1025141758693229003L;

    // map side
    private GLESettings gleSettings = null;
    private YAdapter yAdapter = null;
    private DesignMatrix designMatrix = null;
    private double[] betaParaArray = null;
    private CCBitSet redun = null;

    private VarianceFunc varFunc = null;
    private LogLikeFunc logLikefun = null;
    private LinkFunction linkFunc = null;
    private DistributionType distributionType = DistributionType.NORMAL;
    private LinkFunctionType linkfunctionType = LinkFunctionType.IDENTITY;
    private double phi = 0;
    private double k = 0;
    private int freqWInd = -1;
    private int regWInd = -1;

    DependentType depType = DependentType.SINGLE;

    /** the frequency-weighted number of cases with non missing values **/
    private long freqCaseCouts = 0;

    /** the accumulated logLike 1st derivate value of current model **/
    private double accumLoglike1rstDev = 0d;

    /** the accumulated logLike 2nd Derivate value of current model **/
    private double accumLoglike2ndDev = 0d;

    /** the accumulated logLike 2nd derivative vector for beta and tau **/
    private double[] deriv2BetaTau = null;

    /** for negbin0, S1,S2,S3 **/
    private double S1 = 0d;
    private double S2 = 0d;
    private double S3 = 0d;

    private double chiSquare = 0d;
    private double z = 0d;
    // might be different to Y? now is for normal normal model,other
    // distributions might be differ.
    private int df1 = 1;
    private double pValue = 0d;
    private double pValueNEQZero = 0d;
    private double pValueKLEZero = 0d;
    private double pValueKGRZero = 0d;

    /** the total number of results accumulated **/
    private int nResults = 0;

    /** the model hessian matrix **/
    private DenseSymMatrix hessian = null;

    // compute flag
    private boolean computeReady = false;

    private static final Logger log = LogManager.getLogger(LagrangeTest.class);

    private boolean isNegbin0 = false;

    // map side
    private int[] inds = null;
    private double[] vals = null;

    public LagrangeTest()
    {

    }

    /**
     * Constructor
     * 
     * @param settings
     *            GLESettings 
     *            set the dependent column name and the
     *            link function and distribution type to determine the model type
     * @param redun
     *            redundant column indicators, 0 represents redundant column
     */
    public LagrangeTest(GLESettings settings, DesignMatrix designMatrix, double[] betaParaArray,
	    CCBitSet redun, double phi, double k, int jLower, int jUpper,
	    DenseSymMatrix hessian)
    {
	this.gleSettings = settings;
	isNegbin0 = gleSettings.isNegBin0();

	this.freqWInd = settings.getFrequencyWeightVar();
	this.regWInd = settings.getRegrWeightVar();
	this.distributionType = settings.getDistributionType();
	this.linkfunctionType = settings.getLinkFunctionType();
	this.depType = settings.getDependentType();

	this.designMatrix = designMatrix;

	this.betaParaArray = betaParaArray;
	this.redun = redun;
	/*
	 * for log likelihood calculation for negbin, the dispersion parameter
	 * needs to be set to 1
	 */
	this.phi = phi;
	this.k = settings.getDistParam();

	// With Pearson or deviance scale estimation, phi is forced to 1 for the negative binomial
	// log-likelihood. The logLikefun initialized below uses this adjusted phi.
	if (distributionType == DistributionType.NEG_BINOMIAL)
	{
	    ScaleParaEstType paraEstType = settings.getScaleParaEstType();
	    if (paraEstType == ScaleParaEstType.PEARSON_CHISQUARE
		    || paraEstType == ScaleParaEstType.DEVIANCE)
	    {
		this.phi = 1.0;
	    }
	}

	yAdapter = new YAdapter(gleSettings, this.designMatrix,
		this.betaParaArray);

	logLikefun = LogLikeFactory.createLogLikeFunc(distributionType, this.k,
		linkfunctionType, jLower, jUpper);
	logLikefun.initialize(this.phi);

	this.hessian = hessian;
	this.deriv2BetaTau = new double[betaParaArray.length];

	this.linkFunc = LinkFunctionFactory.createLinkFunction(linkfunctionType,
		gleSettings.getDistParam());
	this.varFunc = VarianceFunctionFactory.createVarianceFunction(
		distributionType, gleSettings.getDistParam());

	// Buffers are sized to the number of fixed effects and reused on every record by expandRowX.
	this.inds = new int[designMatrix.getNFixedEffects()];
	this.vals = new double[designMatrix.getNFixedEffects()];
    }

    /**
     * for mapper. update the initial values for divided record from a subset of
     * data file
     * 
     * @param record
     *            double[]
     * 
     */
    public void updateForRecord(double[] record)
    {
	// =====MISSING VALUE HANDLING START =====

	// update the expanded design x array
	designMatrix.expandRowX(record, inds, vals,
		gleSettings.isTransformEffects());
	double mu = 0.0;

	// phi is decided in construct already

	mu = yAdapter.computeMu(inds, vals, record);

	double omega = 1.0;
	if (regWInd >= 0)
	{
	    omega = record[regWInd];

	}

	double fi = 1.0;
	if (freqWInd >= 0)
	{
	    fi = record[freqWInd];

	}

	double y = yAdapter.getY(record);

	// Any missing mu, weight or y drops the row entirely, so the case is also left out of
	// freqCaseCouts.
	if (MissingValue.isMissing(mu) || MissingValue.isMissing(omega)
		|| MissingValue.isMissing(fi) || MissingValue.isMissing(y))
	{
	    return;
	}

	// handle negbin0 to first. TODO merge negbin0 into normal flow
	if (isNegbin0)
	{
	    // A row with mu equal to 0 adds nothing to S1..S3 but is still counted in freqCaseCouts.
	    if (mu == 0)
	    {
		// skip to avoid division by zero
	    } else
	    {
		// Z = ((y-mu)^2 - y) / mu. For example, y=3, mu=2 gives (1-3)/2 = -1.
		double Z = ((y - mu) * (y - mu) - y) / mu;
		S1 += fi * Z * Z;
		S2 += fi * Z * mu;
		S3 += fi * mu * mu;
	    }
	} else
	{
	    double logLike1stDerVal = this.logLikefun.get1stDerivativeValue(mu,
		    y, fi, omega);
	    double logLike2ndDerVal = this.logLikefun.get2ndDerivativeValue(mu,
		    y, fi, omega);
	    double link1st = linkFunc.get1stDerivativeValue(mu);
	    double variance = varFunc.compute(mu);

	    // skip rows with missing derivative values
	    if (MissingValue.isMissing(logLike1stDerVal)
		    || MissingValue.isMissing(logLike2ndDerVal)
		    || MissingValue.isMissing(link1st)
		    || MissingValue.isMissing(variance))
	    {
		return;
	    }

	    this.accumLoglike1rstDev += logLike1stDerVal;
	    this.accumLoglike2ndDev += logLike2ndDerVal;
	    double vecPart = 0;

	    // The negative binomial distribution uses its own gradient term. With the canonical negbin
	    // link the term reduces to fi*omega*mu/phi.
	    if (this.distributionType == DistributionType.NEG_BINOMIAL)
	    {
		if (this.linkfunctionType == LinkFunctionType.NEG_BINOMIAL)
		{
		    vecPart = fi * omega * mu / phi;
		} else
		{
		    double upperpart = fi * omega * k * (y - mu);
		    double underpart = phi * (1.0 + k * mu)
			    * (1.0 + k * mu) * link1st;
		    vecPart = -upperpart / underpart;
		}
	    } else
	    {
		// Generic GLM score term: -fi*omega*(y-mu) / (V(mu) * g'(mu) * phi).
		vecPart = -fi * omega * (y - mu)
			/ (variance * link1st * phi);
	    }

	    for (int i = 0; i < inds.length; i++)
	    {
		// Only columns flagged in redun receive a contribution. Other entries of the vector stay
		// at 0.
		if (this.redun.isIn(inds[i]))
		{
		    this.deriv2BetaTau[inds[i]] = vals[i] * vecPart
			    + this.deriv2BetaTau[inds[i]];
		}
	    }

	}
	// freqCaseCouts is a long, so fractional frequency weights are truncated at each add.
	this.freqCaseCouts += fi;

    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException
    {
	// The leading flag selects between two layouts: raw accumulators before computeAfterMR, and
	// test results after it. readObject must mirror this field order exactly.
	dataOutput.writeBoolean(this.computeReady);

	if (!computeReady)
	{
	    dataOutput.writeDouble(this.accumLoglike1rstDev);
	    dataOutput.writeDouble(this.accumLoglike2ndDev);
	    ACSerializationUtils.writeDoubleArray(this.deriv2BetaTau, dataOutput);

	    dataOutput.writeDouble(this.S1);
	    dataOutput.writeDouble(this.S2);
	    dataOutput.writeDouble(this.S3);

	    dataOutput.writeLong(this.freqCaseCouts);
	    dataOutput.writeInt(this.df1);
	    dataOutput.writeBoolean(isNegbin0);
	    // The negbin0 path never uses the Hessian, so it is written only for the other models. The
	    // reader depends on the isNegbin0 flag written just before it.
	    if (!isNegbin0)
	    {
		if (log.isDebugEnabled())
		{
		    log.debug("write Hessian- hessian rows:"
			    + this.hessian.getNRows());
		}
		ACSerializationUtils.writeDenseSymMatrix(this.hessian,
			dataOutput);
	    }
	} else
	{
	    // In the computed layout, isNegbin0 comes before freqCaseCouts, the reverse of the
	    // accumulator layout.
	    dataOutput.writeBoolean(isNegbin0);
	    dataOutput.writeLong(this.freqCaseCouts);

	    if (isNegbin0)
	    {
		dataOutput.writeDouble(z);
		dataOutput.writeDouble(pValue);
		dataOutput.writeDouble(pValueKLEZero);
		dataOutput.writeDouble(pValueKGRZero);
		dataOutput.writeDouble(pValueNEQZero);
	    } else
	    {
		dataOutput.writeInt(df1);
		dataOutput.writeDouble(chiSquare);
		dataOutput.writeDouble(pValue);
	    }
	}

    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException
    {
	this.computeReady = dataInput.readBoolean();
	if (!computeReady)
	{
	    this.accumLoglike1rstDev = dataInput.readDouble();
	    this.accumLoglike2ndDev = dataInput.readDouble();
	    this.deriv2BetaTau = ACSerializationUtils.readDoubleArray(dataInput);
	    this.S1 = dataInput.readDouble();
	    this.S2 = dataInput.readDouble();
	    this.S3 = dataInput.readDouble();
	    this.freqCaseCouts = dataInput.readLong();
	    this.df1 = dataInput.readInt();

	    this.isNegbin0 = dataInput.readBoolean();
	    if (!isNegbin0)
	    {
		log.debug("read hessian");
		this.hessian = ACSerializationUtils.readDenseSymMatrix(dataInput);
	    }
	} else
	{
	    isNegbin0 = dataInput.readBoolean();
	    this.freqCaseCouts = dataInput.readLong();

	    if (isNegbin0)
	    {
		z = dataInput.readDouble();
		pValue = dataInput.readDouble();
		pValueKLEZero = dataInput.readDouble();
		pValueKGRZero = dataInput.readDouble();
		pValueNEQZero = dataInput.readDouble();

	    } else
	    {
		this.df1 = dataInput.readInt();
		this.chiSquare = dataInput.readDouble();
		this.pValue = dataInput.readDouble();
	    }
	}
	return this;
    }

    @Override
    public void updateForIterator(Traversable<double[]> iter)
    {
	// The count of merged results starts at 1 for the local pass, and merge then adds one per
	// partial result.
	if (this.nResults == 0)
	{
	    this.nResults = 1;
	}
	while (iter.hasNext())
	{
	    double[] record = iter.next();
	    this.updateForRecord(record);
	}

    }

    @Override
    public void merge(GLEMRResult result)
    {

	LagrangeTest lagrangeRes = (LagrangeTest) result;

	// The merge branch follows this instance's isNegbin0 flag. Both partial results must come from
	// the same model type. freqCaseCouts is summed on both paths.
	this.freqCaseCouts += lagrangeRes.getFreqCasesCounts();
	if (isNegbin0)
	{
	    this.S1 += lagrangeRes.getS1();
	    this.S2 += lagrangeRes.getS2();
	    this.S3 += lagrangeRes.getS3();
	} else
	{
	    this.accumLoglike1rstDev += lagrangeRes.get1stDerivateValue();
	    this.accumLoglike2ndDev += lagrangeRes.get2ndDerivateValue();

	    double[] deriv2BetaTauOnM = lagrangeRes.get2ndDerivBetaTau();
	    if (deriv2BetaTauOnM != null)
	    {
		// A receiver that was deserialized or default-constructed may have no vector yet. It is
		// sized from the first incoming one.
		if (this.deriv2BetaTau == null)
		{
		    this.deriv2BetaTau = new double[deriv2BetaTauOnM.length];
		}

		for (int i = 0; i < deriv2BetaTauOnM.length; i++)
		{
		    this.deriv2BetaTau[i] += deriv2BetaTauOnM[i];
		}
	    }
	}

	this.nResults++;

    }

    @Override
    public int getNMerged()
    {
	return this.nResults;
    }

    @Override
    public void computeAfterMR()
    {
	// Runs only once. Setting computeReady also switches writeObject and readObject to the compact
	// result layout.
	if (!computeReady)
	{
	    computeReady = true;

	    // cal chiSquare value and p value
	    if (isNegbin0)
	    {
		// Score test for the negbin0 case: z = sign(S2) * sqrt((n - 1) * S2^2 / (S1*S3 - S2^2)). For example,
		// n=11, S1=4, S2=1, S3=2 gives sqrt(10 * 1 / 7), about 1.195. If S1*S3 equals S2^2 the
		// denominator is zero, and if it goes negative the root is NaN; neither case is guarded.
		z = Math.signum(S2) * Math.sqrt((freqCaseCouts - 1) * S2 * S2 / (S1 * S3 - S2 * S2));

		// One-sided upper tail, so pValueKGRZero equals pValue and pValueKLEZero is its
		// complement. The two-sided value uses |z|.
		pValue = 1 - DistributionFunctions.cdfStdNorm(z);
		pValueKLEZero = 1 - pValue;
		pValueKGRZero = pValue;
		pValueNEQZero = 2
			* (1 - DistributionFunctions.cdfStdNorm(Math.abs(z)));
	    } else
	    {
		DenseSymMatrix mGI = new DenseSymMatrix(hessian.getNRows());

		// The Hessian is cloned before negation so the shared matrix stays unchanged. The Cholesky
		// inverse needs -H, which is positive definite at a maximum.
		DenseSymMatrix invNegHessian = hessian.clone();
		minusVector(invNegHessian.getMatrix());

		double[] diag = hessian.getDiagonal();
		double tol1 = 1e-12;

		// A return of -1 sets chiSquare and pValue to NaN, and computeReady is still true.
		int ret = invNegHessian.cholInverse(diag, tol1, mGI);
		if (ret == -1)
		{
		    // got ill-condition matrix
		    chiSquare = Double.NaN;
		    pValue = Double.NaN;
		} else
		{
		    // G=(-H_ref)^-1,
		    minusVector(deriv2BetaTau);
		    double result = Double.NaN;
		    // get the deltaBtau*G*deltaBtau
		    result = mGI.computeVSV(deriv2BetaTau);

		    if (!MissingValue.isMissing(result))
		    {
			// The denominator is -d2l minus g' (-H)^-1 g. If that is zero, chiSquare becomes
			// infinite or NaN.
			double partA = -accumLoglike2ndDev - result;
			chiSquare = accumLoglike1rstDev * accumLoglike1rstDev / partA;
			pValue = 1 - (DistributionFunctions.cdfChi(chiSquare, df1));
		    }

		}
	    }

	}
    }

    private void minusVector(double[] vector)
    {
	for (int i = 0; i < vector.length; i++)
	{
	    vector[i] = 0 - vector[i];
	}
    }

    /**
     * get the first derivate value of the lag test
     * 
     * @return
     */
    public double get1stDerivateValue()
    {
	return this.accumLoglike1rstDev;

    }

    /**
     * get the second derivate value of the lag test
     * 
     * @return
     */
    public double get2ndDerivateValue()
    {
	return this.accumLoglike2ndDev;

    }

    /**
     * THE HESSIAN MATRIX INSIDE THE COVARIOANCE MATRIX ONLY FOR BETA part
     * RETURN HERE THE VECTOR
     * 
     * @return
     */
    public double[] get2ndDerivBetaTau()
    {
	return this.deriv2BetaTau;

    }

    public double getS1()
    {
	return this.S1;
    }

    public double getS2()
    {
	return this.S2;
    }

    public double getS3()
    {
	return this.S3;
    }

    /**
     * get the statistic freqCaseCounts
     * 
     * @return
     */
    public long getFreqCasesCounts()
    {
	return this.freqCaseCouts;
    }

    /**
     * get the statistic chisquare value
     * 
     * @return
     */
    public double getChiSQuareValue()
    {
	return this.chiSquare;
    }

    public double getDF()
    {
	return this.df1;
    }

    /**
     * get the statistic p value
     * 
     * @return
     */
    public double getPValue()
    {
	return this.pValue;
    }

    /**
     * for negbin0, z value
     * 
     * @return
     */
    public double getZ()
    {
	return z;
    }

    /**
     * get the statistic (K<=0) probability value
     * 
     * @return
     */
    public double getPValueForHypKLessZero()
    {
	return this.pValueKLEZero;
    }

    /**
     * get the statistic (K>0) probability value
     * 
     * @return
     */
    public double getPValueForHypKGreaterZero()
    {
	return this.pValueKGRZero;
    }

    /**
     * get the statistic (K!=0) probability value
     * 
     * @return
     */
    public double getPValueForHypKNotEqualZeor()
    {
	return this.pValueNEQZero;
    }

}
