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

import org.apache.log4j.Logger;

/**
 * Lagrange multiplier test, accumulated per data block and merged.
 */
public class LagrangeTest implements GLEMRResult {

	private static final long serialVersionUID = 1025141758693229003L;
	
	private GLESettings gleSettings = null;
	
	private YAdapter yAdapter = null;
	
	private DesignMatrix designMatrix = null;
	
	private double[] betaParaArray = null;
	
	private CCBitSet redun = null;
	
	private VarianceFunc varFunc = null;  // also called V function
	
	private LogLikeFunc logLikefun = null;
	
	private LinkFunction linkFunc = null;
	
	private DistributionType distributionType = DistributionType.NORMAL;
	
	private LinkFunctionType linkfunctionType = LinkFunctionType.IDENTITY;
	
	//scale parameter for distribution
	private double phi = 0.0d;
	
	private double k = 0.0;
	
	private int freqWInd = -1;
	
	private int regWInd = -1;
	
	DependentType depType = DependentType.SINGLE;
	
	private long freqCaseCouts = 0;
	
	private double accumLoglike1rstDev = 0.0; 
	
	private double accumLoglike2ndDev = 0.0; 
	
	private double[] deriv2BetaTau = null;
	
	private double S1 = 0.0;  // for negative binomial and distribution ID = 0 case
	
	private double S2 = 0.0;  // for negative binomial and distribution ID = 0 case
	
	private double S3 = 0.0;  // for negative binomial and distribution ID = 0 case
	
	private double chiSquare = 0.0;
	
	private double z = 0.0;
	
	private int df1 = 1;
	
	private double pValue = 0.0;
	
	private double pValueNEQZero = 0.0; // for the negative binomial option
	
	private double pValueKLEZero = 0.0; // for the negative binomial option
	
	private double pValueKGRZero = 0.0; // for the negative binomial option
	
	private int nResults = 0;
	
	private DenseSymMatrix hessian = null;
	
	private boolean computeReady = false;
	
	private final static Logger log = Logger.getLogger(LagrangeTest.class);
	
	private boolean isNegbin0 = false;// negative binomial and distribution ID = 0 is selected
	
	private int[] inds = null;
	
	private double[] vals = null;
	

	
	/**
	 * empty constructor for read and write object
	 */
	public LagrangeTest() {
		
	}
	
	/**
	 * Caller passes phi, but the constructor replaces it with 1.0 for negative binomial with
	 * Pearson or deviance scale estimation. The log-likelihood function, link function and
	 * variance function are built from settings, and each builder needs the matching
	 * jLower/jUpper.
	 */
	public LagrangeTest(GLESettings settings, DesignMatrix designMatrix, double[] betaParaArray, CCBitSet redun, 
						double phi, double k, int jLower, int jUpper, DenseSymMatrix hessian) {
		
		//1. intialize gle settings
		gleSettings = settings;	
		isNegbin0 = gleSettings.isNegBin0();
		
		//2. frequency weight variable index
		freqWInd = settings.getFrequencyWeightVar();
		regWInd = settings.getRegrWeightVar();
		
		//3. distribution type
		distributionType = settings.getDistributionType();
		linkfunctionType = settings.getLinkFunctionType();
		depType = settings.getDependentType();
		
		//4. design matrix
		this.designMatrix = designMatrix;
		
		//5. beta parameter array
		this.betaParaArray = betaParaArray;
		
		//6. redundancy bit set
		this.redun = redun;
		
		//7. scale parameter
		this.phi = phi;
		
		this.k = settings.getDistParam();
		
				// negative binomial with Pearson chi-square or deviance scale estimation uses phi = 1
				if (distributionType == DistributionType.NEG_BINOMIAL
						&& (settings.getScaleParaEstType() == ScaleParaEstType.PEARSON_CHISQUARE
						|| settings.getScaleParaEstType() == ScaleParaEstType.DEVIANCE)
						)
				{
					// This override must run before logLikefun.initialize below, so the likelihood
					// uses the same phi as vecPart in updateForRecord.
					this.phi = 1.0;
				}
		
		//8. initialize y adapter
		yAdapter = new YAdapter(gleSettings, designMatrix, betaParaArray);
		
		//9. initialize log likelihood function
		logLikefun = LogLikeFactory.createLogLikeFunc(distributionType, this.k, linkfunctionType, jLower, jUpper);
		// Initialized with this.phi after the override, not with the constructor argument.
		logLikefun.initialize(this.phi);
		
		//10. initialize Hessian
		
		this.hessian = hessian;
				
		//11. initialize the second derivative of beta and tau array
		deriv2BetaTau = new double[ betaParaArray.length ];
		
		//12. initialize link function
		linkFunc = LinkFunctionFactory.createLinkFunction(linkfunctionType, gleSettings.getDistParam());
		
		varFunc = VarianceFunctionFactory.createVarianceFunction(distributionType, gleSettings.getDistParam());
		
		//13. variables for expand a row in X
		inds = new int[ this.designMatrix.getNFixedEffects() ];
		// Scratch buffers are reused for every record by expandRowX, so each is sized to the
		// fixed-effect count once here.
		vals = new double[ this.designMatrix.getNFixedEffects() ];
	}
	

	/**
	 * update statistics for a record
	 * @param record
	 */
	public void updateForRecord(double[] record){
		
		//1. expand the design matrix row
		designMatrix.expandRowX(record, inds, vals, gleSettings.isTransformEffects());
				
		//2. compute mu for this record
		double mu = 0;		
		
		mu = yAdapter.computeMu(inds, vals, record);
		//3. get regression weight and frequency
		double omega = 1;
		if( regWInd >= 0 ){//regression weight varaible is defined
			omega = record[regWInd];
		}
		
		double fi = 1;
		if( freqWInd >= 0 ){//frequency weight variable is defined
			fi = record[ freqWInd ];
		}
		
		//4. get y value for the current record 
		double y = 0;
		y = yAdapter.getY(record);
		
		// A record with a missing mu, weight, frequency or y is skipped entirely. It adds to no
		// sum and is not counted in freqCaseCouts.
		if( MissingValue.isMissing(mu) || MissingValue.isMissing(omega) ||
				MissingValue.isMissing(fi) || MissingValue.isMissing(y) )
		{
			return;
		}
			
		// sums for the negative binomial test with distribution ID = 0
		if(isNegbin0)
		{	
			// Z divides by mu, so a record with mu == 0 adds nothing to S1..S3 but still counts in
			// freqCaseCouts. For example, y=3 and mu=2 give Z=((1)^2-3)/2=-1.
			if(mu != 0)
			{
				double Z = ((y - mu) * (y - mu) - y) / mu;
				S1 += fi * Z * Z;
				S2 += fi * Z * mu; 
				S3 += fi * mu * mu ;
			}
		}
		else
		{

			//5. log like 1st derivitive value
			double logLike1stDerVal = logLikefun.get1stDerivativeValue( mu, y, fi, omega );
			
			//6. log like 2nd derivitive value
			double logLike2ndDerVal = logLikefun.get2ndDerivativeValue( mu, y, fi, omega );
			
			//7. link function 1st derivative value
			double link1st = linkFunc.get1stDerivativeValue( mu );
			double variance = varFunc.compute(mu);
			// Any missing derivative or variance drops the record before anything is accumulated,
			// so the three sums stay consistent with each other.
			if( MissingValue.isMissing(logLike1stDerVal) || MissingValue.isMissing(logLike2ndDerVal)
					|| MissingValue.isMissing(link1st) || MissingValue.isMissing(variance))
			{
				return;
			}
			
			//8. accumulate log likelihood 1st derivative value
			accumLoglike1rstDev += logLike1stDerVal;
			
			//9. accumulate log likelihood 2nd derivative value
			accumLoglike2ndDev += logLike2ndDerVal;
			
			//10. update 2nd derivative of beta and tau
		
			double vecPart = 0;// note:  \tau_{x_j} in the formula
			
			// The negative binomial with its own link uses a closed form with no link derivative.
			// Other negative binomial links use the k-dependent variance (1+k*mu)^2.
			if (distributionType == DistributionType.NEG_BINOMIAL) {

				if (linkfunctionType == LinkFunctionType.NEG_BINOMIAL) {// negative binomial link
					vecPart = fi * omega * mu / phi;
				} else {
					double upperpart = fi * omega * k * (y - mu);
					double underpart = phi * (1.0 + k * mu)
							* (1.0 + k * mu) * link1st;
					vecPart = -upperpart / underpart;
				}
			} else {
				vecPart = -fi * omega * (y - mu) / (variance * link1st * phi);
			}
			
			// Only parameters flagged in redun accumulate. deriv2BetaTau is indexed by parameter
			// index, not by position in the expanded row.
			for( int i = 0; i < inds.length; i++ ) {
				if( redun.isIn( inds[i] ) ) {
					deriv2BetaTau[ inds[i] ] = vals[i] * vecPart + deriv2BetaTau[ inds[i] ];
				}
			}
		}
		
			freqCaseCouts += fi;// truncated to a whole count
	}
	
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
			
		//1, 	computeReady
		dataOutput.writeBoolean(computeReady);
			
		// The field order here must match readObject exactly. A partial result carries the raw
		// sums, and a computed result carries only the statistics.
		if (!computeReady) {
			dataOutput.writeDouble(accumLoglike1rstDev);
			dataOutput.writeDouble(accumLoglike2ndDev);
			ACSerializationUtils.writeDoubleArray(deriv2BetaTau, dataOutput);
			dataOutput.writeDouble(S1);
			dataOutput.writeDouble(S2);
			dataOutput.writeDouble(S3);
			dataOutput.writeLong(freqCaseCouts);
			dataOutput.writeInt(df1);
			dataOutput.writeBoolean(isNegbin0);

			// The Hessian is written only for the non-negative-binomial path, because the S1..S3
			// path never uses it.
			if (!isNegbin0) {
				if( log.isDebugEnabled() ) {
					log.debug("write Hessian- hessian rows:" + hessian.getNRows());
				}

				ACSerializationUtils.writeDenseSymMatrix(hessian, dataOutput);

			}

		} else {

			//negative binomial flag
			dataOutput.writeBoolean(isNegbin0);
		
			//freqCaseCouts
			dataOutput.writeLong( freqCaseCouts );

			if( isNegbin0 ) {
				dataOutput.writeDouble( z );
				dataOutput.writeDouble( pValue);
				dataOutput.writeDouble( pValueKLEZero );
				dataOutput.writeDouble( pValueKGRZero );
				dataOutput.writeDouble( pValueNEQZero );
				
			} else {//Other cases
				dataOutput.writeInt(df1);
				dataOutput.writeDouble(chiSquare);
				dataOutput.writeDouble(pValue);
			}
			
		}

	}
	
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
	
			//1. computeReady
			computeReady = dataInput.readBoolean();
		// This mirrors writeObject. The computeReady flag read first decides which layout follows.
		if (!computeReady) {

			accumLoglike1rstDev = dataInput.readDouble();
			accumLoglike2ndDev = dataInput.readDouble();
			deriv2BetaTau = ACSerializationUtils.readDoubleArray(dataInput);

			S1 = dataInput.readDouble();
			S2 = dataInput.readDouble();
			S3 = dataInput.readDouble();

			freqCaseCouts = dataInput.readLong();
			df1 = dataInput.readInt();
			isNegbin0 = dataInput.readBoolean();

			if (!isNegbin0) {
				log.debug("read hessian");
				hessian = ACSerializationUtils.readDenseSymMatrix(dataInput);
			}
		} else {

			isNegbin0 = dataInput.readBoolean();

			// freqCaseCouts
			freqCaseCouts = dataInput.readLong();
			if (isNegbin0) {
				z = dataInput.readDouble();
				pValue = dataInput.readDouble();
				pValueKLEZero = dataInput.readDouble();
				pValueKGRZero = dataInput.readDouble();
				pValueNEQZero = dataInput.readDouble();

			} else {
				df1 = dataInput.readInt();
				chiSquare = dataInput.readDouble();
				pValue = dataInput.readDouble();

			}

		}
		return this;
	}
	
	
	@Override
	public void updateForIterator(Traversable<double[]> iter) {

		// A fresh local instance counts itself as one result before any merge adds more.
		if( nResults == 0 ){//the local job
			nResults = 1;
		}
		
		//loop for all data in a block
		while( iter.hasNext() ){
			
			//1. retrieve the current record
			double[] record = (double[]) iter.next();
			
			//2. update for the current record 
			updateForRecord(record);
		}
		
	}

	@Override
	public void merge(GLEMRResult result) {
		
		LagrangeTest lagrangeRes = (LagrangeTest)result;
		
		// The negative binomial path merges only S1..S3 and the case count. The derivative sums
		// and the array are left unchanged.
		freqCaseCouts += lagrangeRes.getFreqCasesCounts();
		if( isNegbin0 ) {
				S1 += lagrangeRes.getS1();
				S2 += lagrangeRes.getS2();
				S3 += lagrangeRes.getS3();
		} else {
			//2. 1st derivative value
			accumLoglike1rstDev += lagrangeRes.get1stDerivateValue();
			
			//3. 2nd derivative value
			accumLoglike2ndDev += lagrangeRes.get2ndDerivateValue();
			
			//4. array for the second derivative of beta and tau			
			double[] deriv2BetaTauOnM = lagrangeRes.get2ndDerivBetaTau();
			// An instance built with the empty constructor has no array yet, so it takes its
			// length from the incoming result.
			if( deriv2BetaTau == null && deriv2BetaTauOnM != null ) {
				deriv2BetaTau = new double[ deriv2BetaTauOnM.length ];
			}
			if( deriv2BetaTauOnM != null ) {
				for( int i = 0; i < deriv2BetaTauOnM.length; i++ ) {
					deriv2BetaTau[i] += deriv2BetaTauOnM[i];
				}
			}
		}
		
		//5. number of results
		nResults ++;
	}
	
	@Override
	public int getNMerged() {		
		return nResults;
	}
	
	@Override
	public void computeAfterMR() {
		
		// The flag is set before computing, so a failed inversion, which sets chiSquare and pValue
		// to NaN, or a missing result, which leaves them at their prior values, still marks this
		// done.
		if( !computeReady ) {
			
			computeReady = true;
			
			if (isNegbin0) {
				// z takes the sign of S2. For example, freqCaseCouts=11, S1=4, S2=2 and S3=2 give
				// z=sqrt(10*4/(8-4))=sqrt(10), about 3.16. A non-positive denominator yields NaN.
				z = Math.signum(S2) * Math.sqrt((freqCaseCouts - 1) * S2 * S2 / (S1 * S3 - S2 * S2));
				pValue = 1 - DistributionFunctions.cdfStdNorm(z); // p-value for the alternative k > 0
				pValueKLEZero = 1 - pValue;// p-value for the alternative k < 0
			
				pValueKGRZero = pValue;
				// This is the two-sided p-value, using |z|.
				pValueNEQZero = 2 * (1 - DistributionFunctions.cdfStdNorm(Math      .abs(z)));
				return;
			}

			DenseSymMatrix mGI = new DenseSymMatrix(hessian.getNRows());// holds the inverse matrix result

			// A clone is inverted, so hessian itself is left unchanged. The negated copy is what
			// cholInverse receives.
			DenseSymMatrix invNegHessian = hessian.clone();// clone one for get
															// inverse matrix
															// might be updated

			minusVector(invNegHessian.getMatrix());

			// The diagonal comes from the original, un-negated hessian.
			double[] diag = hessian.getDiagonal();

			double tol1 = 1e-12;// tolerance for the rank computation
			int ret = invNegHessian.cholInverse(diag, tol1, mGI);

			if (ret == -1) {
				chiSquare = Double.NaN;
				pValue = Double.NaN;
				return;// -1 means the inversion failed.
			}

			// This negates deriv2BetaTau in place. The quadratic form v'Sv is unchanged by the
			// sign of v.
			minusVector(deriv2BetaTau);

			double result = Double.NaN;

			result = mGI.computeVSV(deriv2BetaTau);

			if (MissingValue.isMissing(result)) {
				return;
			}

			// The denominator is the negated second derivative minus the beta-tau correction. The
			// statistic is the squared first derivative divided by that denominator.
			double partA = -accumLoglike2ndDev - result;

			chiSquare = accumLoglike1rstDev * accumLoglike1rstDev / partA;

			// df1 stays 1 unless a deserialized value replaces it.
			pValue = 1 - DistributionFunctions.cdfChi(chiSquare, df1);

		}
	}

	private void minusVector( double[] vector ) {
		for( int i = 0; i < vector.length; i++ ) {
			vector[i] =( 0-vector[i]);
		}
	}
	
	/**
	 * @return double
	 */
	public double get1stDerivateValue(){
		return accumLoglike1rstDev;
	}
	
	/**
	 * @return double
	 */
	public double get2ndDerivateValue(){
		return accumLoglike2ndDev;
	}
	
	/**
	 * @return double[]
	 */
	public double[] get2ndDerivBetaTau() {
		return deriv2BetaTau;
	}
	
	
	/**
	 * For negative binomial case (distribution ID = 0)
	 * @return double S1
	 */
	public double getS1(){
			return S1;
	}
	
	
	/**
	 * For negative binomial case (distribution ID = 0)
	 * @return double S2
	 */
	public double getS2(){
			return S2;
	}
	
	
	/**
	 * For negative binomial case (distribution ID = 0)
	 * @return double S3
	 */
	public double getS3(){
			return S3;
	}
	
	/**
	 * Sum of the frequency weights of the cases used.
	 * @return long
	 */
	public long getFreqCasesCounts(){
			return freqCaseCouts;
	}
	
	/**
	 * @return double
	 */
	public double getChiSQuareValue(){
		return chiSquare;
	}
	
	/**
	 * @return double
	 */
	public double getDF(){
		return df1;
	}
	
	/**
	 * @return double
	 */
	public double getPValue(){
		return pValue;
	}
	
	/**
	 * For negative binomial case (distribution ID = 0)
	 * @return double
	 */
	public double getZ(){
			return z;
	}
	
	/**
	 * For negative binomial case (distribution ID = 0)
	 * @return double
	 */
	public double getPValueForHypKLessZero(){
			return pValueKLEZero;
	}
	
	/**
	 * For negative binomial case (distribution ID = 0)
	 * @return double
	 */
	public double getPValueForHypKGreaterZero(){
			return pValueKGRZero;
	}

	/**
	 * For negative binomial case (distribution ID = 0)
	 * @return double
	 */
	public double getPValueForHypKNotEqualZeor(){
			return pValueNEQZero;
	}
	
}
