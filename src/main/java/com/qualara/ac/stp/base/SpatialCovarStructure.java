/*
 * Models spatial covariance among a set of locations, starting from a matrix of summed products
 * and a matrix of pair counts. The constructor divides one by the other to get mean covariances.
 * fitParamModel forms correlations and regresses log covariance on distance raised to order. It
 * then runs two tests that decide between the fitted parametric model and the empirical matrix;
 * when it falls back, reportWarn undoes any correlation clamping. getH, getHInverse and
 * getHInvTransHInv factor whichever covariance applies, so setters must come before fitParamModel
 * and fitParamModel before the factor getters.
 */
package com.qualara.ac.stp.base;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.util.EigenValues;
import com.qualara.ac.acstem.i18n.ACStemMessages;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.MathFun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SpatialCovarStructure {

	private static final Logger log = LogManager.getLogger( SpatialCovarStructure.class );

    /**
     * Pairs an original covariance (first) with its index in covarMat's packed storage (second),
     * so restoreCovarMat can undo a clamp.
     */
    static class DIPair
     {
        public double first;
        public int second;

        public DIPair( double d, int i )
         {
            first = d;
            second = i;
         }
     }

    private int 				nLocations = 0;
    private DenseSymMatrix		covarMat    = null;
    private DenseSymMatrix 		corrMat 	= null;
    /**
     * Holds distances below the diagonal only, with nLocations-1 rows; the distance between
     * locations i > j sits at row i-1, column j.
     */
    private DenseSymMatrix 		distMat    = null;
    /**
     * Pair counts in the same packed layout as covarMat. Every entry must be positive: makeCovar
     * divides by them and computeEta takes their square roots.
     */
    private DenseSymMatrix 		nResidPairs = null;
    /**
     * Floor for below-diagonal correlations on the GOF path. setMinCorr keeps it in (0,1), so
     * clamped covariances stay positive and their logarithms exist.
     */
    private double 				minCorr 	= 0.01;
    private double 				sigLevel1	= 0.05;
    private double 				sigLevel2 	= 0.05;
    private boolean				checkGOF    = true;
    /**
     * Both flags start true, so isParametricModel stays false until fitParamModel runs both tests
     * and both reject.
     */
    private boolean             test1Result = true;
    private boolean             test2Result = true;
    /**
     * Power applied to distances both in the fit and in the parametric covariance; setOrder keeps
     * it within [1, 2].
     */
    private double		 		order     	= 1.0;
    private double 				tol         = 1.0E-12;


    /**
     * Holds sigma squared, theta and tau squared in that order. It starts as missing values and is
     * filled only when both tests reject.
     */
    private double[] 			covarParams = new double[3];
   	/*
    * Covariance matrix of the locations implied by the fitted parametric model.
    */
   private DenseSymMatrix paramCovarMat = null;
   /*
    * Cholesky factor of the covariance matrix, computed using either
    * the fitted model or the empirical data.
    */
   private DenseSymMatrix 		matH 			= null;
   /*
    * Inverse of H; matHInvTransHInv holds C'C with C = H^-1.
    */
   private DenseSymMatrix 		matHInv 			= null;
   private DenseSymMatrix 		matHInvTransHInv 	= null;
   /**
    * When true, getH rebuilds a factor that showed dependencies from a positive-definite matrix;
    * when false, it keeps the first factor.
    */
   private boolean 			    transformForH = true;
   /**
    * Statistics from the last fitParamModel run; they stay NaN on any path that does not reach
    * their assignment.
    */
   double phi=Double.NaN, sePhi=Double.NaN;
   double testZ1=Double.NaN, testP1=Double.NaN, df4P2=Double.NaN;
   double testZ2=Double.NaN, testP2=Double.NaN;

   //entries of covarMat changed for GOF purposes, restored when falling back to the empirical model:
   List<DIPair> covarList = new ArrayList<DIPair>();


    /**
     * Checks shapes before using any matrix: distmat needs nLocations-1 rows, and the other two
     * need nLocations rows with every pair count above zero. Any mismatch throws ACException. The
     * sums matrix becomes covarMat and is then divided into mean covariances.
     */
    public SpatialCovarStructure( int nmisloc, DenseSymMatrix distmat, DenseSymMatrix nResidPairs,
            DenseSymMatrix sumsofprodsOfARresids )
    {
        nLocations = nmisloc;

        if ( distmat.getNRows()== this.nLocations-1 )
        {
        	this.distMat = distmat;
        	// check vector nResidPairs arg to ensure elements are positive:
            boolean res = ( nResidPairs.getNRows() == this.nLocations );

            if ( res )
            {
                double[] vecP = nResidPairs.getMatrix();
                // res is part of the loop condition, so the scan stops at the first count that is
                // zero or negative.
                for ( int i = 0; i < vecP.length && res; i++ )
                 {
                    if (  vecP[i] <=0 )
                        res = false;
                 }
            }
           if( res )
           {
            this.nResidPairs = nResidPairs;
            //compute expected value of sum of prods of AR residuals
            if ( sumsofprodsOfARresids.getNRows() == this.nLocations )
            {
                this.covarMat = sumsofprodsOfARresids;
                makeCovar();
                // With nLocations-1 rows, the packed storage holds exactly the n(n-1)/2
                // below-diagonal correlations, e.g. 6 for 4 locations.
                this.corrMat = new DenseSymMatrix( this.nLocations-1 );
                for ( int i = 0; i < this.covarParams.length; i++ )
                    this.covarParams[i] = MissingValue.getMissing();


                covarList = new ArrayList<SpatialCovarStructure.DIPair>( this.nLocations );

            }
            else
                throw new ACException( ACMessages.REGR_INTERNAL_ERROR );
           }
           else
               throw new ACException( ACMessages.REGR_INTERNAL_ERROR );
        }
        else
            throw new ACException( ACMessages.REGR_INTERNAL_ERROR );

    }

    public void disableGOF() { checkGOF = false; }
    public void setTransformForH( boolean transform ) { transformForH = transform; }

    /**
     * Each setter below accepts only its stated range; otherwise it leaves the current value
     * unchanged and returns false.
     */
    public boolean setMinCorr( double minc )
     {
        boolean result =  minc > 0 &&  minc < 1;
        if ( result )
            minCorr = minc;
        return result;

     }

    public boolean setSigLevel1( double sig )
     {
        boolean result = sig > 0 && sig < 1;
        if ( result )
            sigLevel1 = sig;

        return result;

     }

    public boolean setSigLevel2( double sig )
     {
        boolean result = sig > 0 && sig < 1;
        if ( result )
            sigLevel2 = sig;

        return result;

     }

    public boolean setOrder( double o )
     {
        boolean result = o >= 1 && o <= 2;
        if ( result )
            order = o;

        return result;

     }

    public boolean setTol( double t )
     {
        boolean result = t > 0;
        if ( result )
            tol = t;

        return result;

     }

    /**
     * Divides each packed entry by the matching pair count, element by element. It relies on both
     * matrices having the same size, which the constructor checked by row count.
     */
    private void makeCovar()
     {
        double[] vCovarMat = covarMat.getMatrix();
        double[] vNResidPairs = nResidPairs.getMatrix();
        for ( int i = 0; i < vCovarMat.length; i++ )
         {
            vCovarMat [i] /= vNResidPairs[i];
         }
     }

    /**
     * With GOF on, correlations below minCorr are clamped and the changed covariances recorded;
     * with GOF off they are left as computed. Both paths return false if any diagonal variance is
     * not positive.
     */
    private boolean makeCorr()
    {
    	boolean checkArg = true;
    	if ( checkGOF )
    		return makeCorrBelowDiagChkMin( checkArg, covarMat, corrMat, minCorr, covarList );
    	else
    		return makeCorr4EOF( covarMat, corrMat );
    }

    public int getNLocations()  { return nLocations; }

    public DenseSymMatrix getCovar()  { return covarMat; }
    /**
     * No shape check happens here or in the other setters; fitParamModel and getH assume the sizes
     * the constructor enforced.
     */
    public void SetCovar( DenseSymMatrix cov ) { covarMat = cov; }

    public DenseSymMatrix getCorr() { return corrMat; }
    public void SetCorr( DenseSymMatrix cor ) { corrMat = cor; }

    public boolean getTest1Result() { return test1Result; }
    public boolean getTest2Result() { return test2Result; }
    public double[] getCovarParams() { return covarParams; }


  //covar = Cov(eps_i,eps_j) should only contain lower *below diagonal* elements.
    public boolean fitParamModel()
     {
        // Returns false when correlations cannot be formed, when a p-value is missing, or when
        // W^-1 sums to zero. A true return does not mean the parametric model was chosen: test 2
        // rejecting homogeneity also returns true, so callers must check isParametricModel.
        boolean result = true;
        result = makeCorr();
        double[] eta = new double[2];
        // TEST STATISTIC 1:
        if ( result && checkGOF )
        {
            // Number of below-diagonal pairs, e.g. 4 locations give 6.
            int vecLen = this.nLocations * ( this.nLocations-1 ) / 2;
            double[] vecS = new double[vecLen];
            result = this.covarMat.extractBelowDiag( vecS );
            if ( !result )
                throw new ACException( ACMessages.REGR_INTERNAL_ERROR );

            double[] vecT1 = new double[vecLen];
            result = this.nResidPairs.extractBelowDiag( vecT1 );
            if ( !result )
                throw new ACException( ACMessages.REGR_INTERNAL_ERROR );

            // corrMat and distMat are used whole, because with nLocations-1 rows their packed
            // length equals vecLen. Pairing with vecS and vecT1 relies on extractBelowDiag walking
            // rows in the same order.
            double[] vecR     = this.corrMat.getMatrix();
            double[] vecH     = this.distMat.getMatrix();
            double[] seEta    = new double[2];
            // tolEta never exceeds 1e-12, even if setTol raised tol.
            double tolEta = Math.min( tol, 1.0e-12 );
            result = computeEta( vecLen, vecS, vecR, vecH, vecT1, order,
             tolEta, eta, seEta );


            if ( !result )
                throw new ACException( ACMessages.REGR_INTERNAL_ERROR );

            if ( log.isDebugEnabled() )
                log.debug( "seEta = " + Arrays.toString( seEta ) );

            // phi is the slope of log covariance on distance^order, and P1 is its lower-tail
            // normal probability. test1Result turns false only when phi is significantly negative,
            // e.g. Z1 = -2.5 gives P1 about 0.006, below 0.05.
            phi 	= eta[1];
            sePhi   = seEta[1];
            testZ1  = phi/sePhi;
            testP1 	= DistributionFunctions.cdfStdNorm( testZ1 );

            if ( MissingValue.isMissing( testP1 )  )
             {
                result = false;
                reportWarn();
                return result;
             }
            if ( log.isDebugEnabled() )
            {
            	log.debug("Test statistics Z1:" + testZ1);
            	log.debug("Test statistics P1:" + testP1);
            }
            test1Result = testP1 >= sigLevel1;
        }
        // TEST STATISTIC 2:
        if ( result && checkGOF  && !test1Result )
        {
            DenseSymMatrix matW = new DenseSymMatrix( this.nLocations );
            double[] vecW = matW.getMatrix();
            DenseSymMatrix matWm1 = new DenseSymMatrix( this.nLocations );
            double[] vecWm1 = matWm1.getMatrix();

            // W_ij = S_ij^2 / n_ij is computed from covarMat after clamping, so clamped entries
            // enter W at their floor value.
            this.covarMat.copyTo( matW );
            double[] vNResidPairs = nResidPairs.getMatrix();
            for ( int i = 0; i < vecW.length; i++ )
             {
                vecW[i] *= vecW[i];
                vecW[i] /= vNResidPairs[i];
             }

            if ( log.isDebugEnabled() )
            	log.debug("Matrix W = " + matW.toString());

            double[] wDiag = new double[this.nLocations];
            result = matW.getDiagonal( wDiag );

            if ( !result )
                throw new ACException( ACMessages.REGR_INTERNAL_ERROR );

            int iResult = matW.cholInverse( wDiag, tol, matWm1 );
            if ( iResult == -1 )
                throw new ACException( ACMessages.REGR_INTERNAL_ERROR );

            double[] vecV = new double[this.nLocations];
            result = this.covarMat.getDiagonal( vecV );
            if ( !result )
                throw new ACException( ACMessages.REGR_INTERNAL_ERROR );

            double[] work = new double[this.nLocations];
            result = matWm1.computeSV( vecV, work );
            if ( !result )
                throw new ACException( ACMessages.REGR_INTERNAL_ERROR );

            double resu = 0; //total of elements of matWm1 * vecV
            for ( int i = 0; i < this.nLocations; i++ )
             {
                resu += work[i];
             }

            // Diagonal entries of the packed lower triangle sit at 0, 2, 5, 9, ..., each step one
            // longer than the last.
            int iDiag = 0;
            double resl = 0; //total of diagonal elements  of matWm1
            for ( int i = 0; i < this.nLocations; i++ )
             {
                resl += vecWm1[iDiag];
                iDiag += ( i + 2 );
             }
            
            double sumT=0.0;
            for ( int i = 0; i < vecWm1.length; i++ )
            {
               sumT += vecWm1[i];
            }
            // Packed storage holds each off-diagonal entry once, so doubling the sum and
            // subtracting the trace gives the full sum. E.g. [[2,1],[1,3]] is stored as 2,1,3,
            // giving sumT 6, resl 5 and 2*6-5 = 7.
            double sumWm1 = 2*sumT - resl; //total of elems of matWm1
            if ( sumWm1 == 0 )
             {
                result = false;
                reportWarn();
                return result;
             }
         
            // wMeanVar is 1'W^-1V / 1'W^-1 1, a W^-1-weighted mean of the variances. Centring vecV
            // on it makes Z2 measure spread around one common variance.
            double wMeanVar = resu / sumWm1;

            for ( int i = 0; i < this.nLocations; i++ )
                vecV[i] -= wMeanVar;

            testZ2  = matWm1.computeVSV( vecV );
        	df4P2   = this.nLocations-1;
            // Z2 is referred to chi-square with n-1 df and turned into an upper-tail p at the
            // subtraction below. test2Result true means the variances differ significantly, which
            // leads to the empirical fallback.
            testP2 	= DistributionFunctions.cdfChi( testZ2, df4P2 );
            if ( MissingValue.isMissing( testP2 )  )
             {
                result = false;
                reportWarn();
                return result;
             }
            if ( log.isDebugEnabled() )
            {
            	log.debug("Test statistics Z2:" + testZ2);
            	log.debug("Test statistics P2:" + testP2);
            }
            testP2 = 1 - testP2;
            test2Result = testP2 < sigLevel2;
            if ( test2Result )
             {
                reportWarn();
                return result;
             }
          
            // theta^order equals -1/eta[1]. For example, eta[1] = -0.25 with order 2 gives phim1 4
            // and theta 2. For order above 1, a phim1 that is not positive (only zero allowed at
            // order 2) gives a missing theta, which makes isParametricModel false.
            covarParams[0] = Math.exp( eta[0] ); // sigmasq
            double phim1 = -1.0 / eta[1];     //pow of (-1*theta)
            double theta = phim1;                //since p=1
           
            if ( order == 2.0 )
             {
                if ( phim1 < 0 )
                    theta = MissingValue.getMissing();
                else
                    theta = Math.sqrt( phim1 );
             }
            else if ( order > 1.0 )
             {
                if ( phim1 <= 0 )
                    theta = MissingValue.getMissing();
                else
                    theta = Math.exp( Math.log( phim1 ) / order );
             }

            covarParams[1] = theta;

			//to calculate tausq, we need mean of diag elemts of covarMat by adding wMeanVar.

			double sumV=0;
			// Adding wMeanVar undoes the centring, so meanV is the plain mean variance. tauSq =
			// max(0, meanV - sigmasq): meanV 1.5 with sigmasq 1.2 gives 0.3, and with sigmasq 1.8
			// gives 0.
			for (int i=0; i<this.nLocations; i++)
			{
				sumV=sumV+(vecV[i]+wMeanVar);
			}

			double meanV=sumV/this.nLocations;
			double diff=meanV - Math.exp(eta[0]);

			double tauSq = Math.max( 0, diff );			
			covarParams[2] = tauSq;

        }
        // Catches every path that leaves GOF on without a parametric model, such as test 1 not
        // rejecting, makeCorr failing, or a missing theta.
        if ( checkGOF && !isParametricModel() )
              reportWarn();
        return result;
     }

    public boolean isEmpiricalModel()
    {
    	boolean result = !isParametricModel();
    	return result;
    }

    /**
     * Requires both tests to reject and all three parameters to be present. With GOF disabled,
     * test1Result stays true, so this is false.
     */
    public boolean isParametricModel()
    {
    	boolean result = !test1Result && !test2Result && !MissingValue.isMissing( covarParams[0] )
    	 && !MissingValue.isMissing( covarParams[1] ) && !MissingValue.isMissing( covarParams[2] );
    	return result;
    }

    /**
     * Reads the below-diagonal distMat at row max-1 and column min. The same location gives 0; a
     * null matrix or an index out of range gives the missing value.
     */
    private double getDistance( int loc1, int loc2 )
     {
    	if ( this.distMat != null && loc1 >= 0 && loc1 < this.nLocations && loc2 >= 0 && loc2 < this.nLocations )
    	{
	        if ( loc1 > loc2 )
	            return this.distMat.getElem( loc1-1, loc2 );
	        else if ( loc1 < loc2 )
	            return this.distMat.getElem( loc2-1, loc1 );
	        else
	            return 0;
    	}
    	else
    		return MissingValue.getMissing();
     }
    
    /**
     * Rebuilds on each call, filling the lower triangle from MathFun.modelParamsCovar with
     * distance 0 on the diagonal. It returns null unless both tests rejected, and stores its
     * result where getH reads it.
     */
    public DenseSymMatrix getParamCovarMatrix()
     {
        if ( !test1Result && !test2Result )
         {
            this.paramCovarMat = new DenseSymMatrix( this.nLocations );

            double sigmasq = this.covarParams[0];

            double theta   = this.covarParams[1];

            double tausq   = this.covarParams[2];
           
            for ( int i = 0; i < this.nLocations; i++ )
             {
                for ( int j = 0; j <= i; j++ )
                 {
                    double hij = getDistance( i, j );
                    
                    double covar = MathFun.modelParamsCovar( hij, sigmasq, theta, tausq, order );
                    this.paramCovarMat.setElem( i, j, covar );
                 }
             }
         }
        else
            this.paramCovarMat = null;

        return this.paramCovarMat;
     }

    /**
     * Builds H, its inverse and C'C together and caches them until getHInverse or getHInvTransHInv
     * clears matH.
     */
    public DenseSymMatrix getH()
     {
    	  if ( this.matH == null )
          {
    		  this.matH = new DenseSymMatrix( this.nLocations );
    		  if ( isEmpiricalModel() )
               {
            	   this.covarMat.copyTo( this.matH );
               }
               else	
               {
            	   if ( this.paramCovarMat == null ) getParamCovarMatrix();
            	   this.paramCovarMat.copyTo(this.matH);
               }
              if ( log.isDebugEnabled() )
            	  log.debug( "this.matH = " + this.matH.toString() );
               double[] minDg = new double[1];
               // A positive count triggers the positive-definite rebuild when allowed; a negative
               // count throws.
               int nDep = this.matH.lTChol( this.tol, 1.0e-04, minDg, false );
               if ( log.isDebugEnabled() )
                 	log.debug( "After int nDep = this.matH.lTChol( this.tol, minDg ); nDep = " +nDep +" , " +
                 		"this.matH = " + this.matH.toString() );
               if ( nDep > 0  && transformForH )
               {
            	   nDep = transformToPositiveDefinite();
            	   if ( log.isDebugEnabled() )
                     	log.debug( "After nDep = transformToPositiveDefinite(); nDep = " +nDep +" , this.matH = " + this.matH.toString() );
               }
               if ( nDep < 0 )
                 throw new ACException( ACMessages.REGR_INTERNAL_ERROR );

               this.matHInv = new DenseSymMatrix( this.nLocations );
               this.matH.copyTo( this.matHInv );
               if ( log.isDebugEnabled() )
                	log.debug( "this.matHInv = " +this.matHInv.toString() );

               double[] det = new double[2];
               // Inverts the factor held in matHInv. The determinant goes into det, and a negative
               // return throws.
               int nZeroDiag = this.matHInv.lTDetInverse( det, 10 );
               if ( log.isDebugEnabled() )
                 	log.debug( "After int nZeroDiag = this.matHInv.lTDetInverse( det, 10 );" +
                 			" nZeroDiag = " +nZeroDiag +", this.matHInv = " + this.matHInv.toString() );

               if ( nZeroDiag < 0 )
                 throw new ACException( ACMessages.REGR_INTERNAL_ERROR );

               this.matHInvTransHInv = new DenseSymMatrix( this.nLocations );
               this.matHInv.copyTo( this.matHInvTransHInv );
               this.matHInvTransHInv.lTLTransL();
          }
    	  return this.matH;
     }

    /**
     * Clears matH after returning, so the next getH call rebuilds all three matrices from the
     * current covariance. This method keeps returning the cached inverse until then.
     */
    public DenseSymMatrix getHInverse()
     {
        if ( this.matHInv == null )
         {
            getH();

         }
        this.matH = null;
        return  this.matHInv;
     }

    public DenseSymMatrix getHInvTransHInv()
     {
        if ( this.matHInvTransHInv == null )
         {
            getH();
         }
        this.matH = null;
        return this.matHInvTransHInv;
     }

    /**
     * Returns false if minCorr lies outside [-1, 1] or any variance is not positive. Indexing for
     * 3 locations: covariance slots 1, 3 and 4 lie below the diagonal and fill correlation slots
     * 0, 1 and 2. Changed entries are appended to covarList, which is never cleared here.
     */
    private static boolean makeCorrBelowDiagChkMin( boolean checkArg,
    		DenseSymMatrix mCovar, DenseSymMatrix mCorr, double minCorr, List<DIPair> covarList )
     {
        if ( checkArg && ( minCorr > 1.0 || minCorr < - 1.0 ) )
            return false;

        int nRows = mCovar.getNRows();
        double [] vCovar = mCovar.getMatrix();
        double [] sqrtDiag = new double[nRows];
        int iDiag = 0;
        for ( int i = 0; i < nRows; i++ )
         {
            double elem = vCovar[iDiag];
            if ( checkArg && elem  <= 0 )
                return false;

            sqrtDiag[i] = Math.sqrt( elem );
            iDiag += (i+2);
         }

        if ( mCorr.getNRows() != nRows-1 )
            mCorr.setNRows(nRows-1);

        double [] vCorr = mCorr.getMatrix();
        int iCovar = 0;
        int iCorr = 0;

        for ( int i = 0; i < nRows; i++ )
         {
            double si = sqrtDiag[i];
            for ( int j = 0; j <= i; j++ )
             {
            	if (j != i)
            	{
	                double corr = vCovar[iCovar] / si / sqrtDiag[j];

	                // Negative correlations are also below the floor. The covariance becomes
	                // minCorr*si*sj, so its correlation equals minCorr exactly.
	                if ( corr < minCorr)
	                 {
	                 	covarList.add ( new DIPair( vCovar[iCovar], iCovar) );
	                    vCovar[iCovar] =minCorr * si * sqrtDiag[j];
	                    corr = minCorr;
	                 }

	                vCorr[iCorr ++] = corr;
            	}
            	iCovar++;
             }
         }

        return true;
     }

    /**
     * Same walk as makeCorrBelowDiagChkMin but with no floor, no recording and no minCorr check;
     * it still fails on a non-positive variance.
     */
    private static boolean makeCorr4EOF( DenseSymMatrix mCovar, DenseSymMatrix mCorr  )
     {
        int nRows = mCovar.getNRows();
        double [] vCovar = mCovar.getMatrix();
        double [] sqrtDiag = new double[nRows];
        int iDiag = 0;
        for ( int i = 0; i < nRows; i++ )
         {
            double elem = vCovar[iDiag];
            if (  elem  <= 0 )
                return false;

            sqrtDiag[i] = Math.sqrt( elem );
            iDiag += (i+2);
         }

        if ( mCorr.getNRows() != nRows-1 )
            mCorr.setNRows(nRows-1);

        double [] vCorr = mCorr.getMatrix();
        int iCovar = 0;
        int iCorr = 0;

        for ( int i = 0; i < nRows; i++ )
         {
            double si = sqrtDiag[i];
            for ( int j = 0; j <= i; j++ )
             {
            	if (j != i)
            	{
                    double corr = vCovar[iCovar] / si / sqrtDiag[j];
	                vCorr[iCorr ++] = corr;
            	}
            	iCovar++;
             }
         }

        return true;
     }

    public double getTestZ1() {
        return this.testZ1;
    }

    public double getTestP1() {
        return this.testP1;
    }

    public double getTestZ2() {
        return this.testZ2;
    }

    public double getTestP2() {
        return this.testP2;
    }

    public double getPhi() {
        return this.phi;
    }
    public double getSePhi() {
        return this.sePhi;
    }
    public double getDf4P2() {
        return this.df4P2;
    }

    public void setDistMat(DenseSymMatrix distMat) {
        this.distMat = distMat;
    }


    public void setParamCovarMat(DenseSymMatrix paramCovarMat) {
        this.paramCovarMat = paramCovarMat;
    }


    public DenseSymMatrix getnResidPairs() {
        return nResidPairs;
    }


    public void setnResidPairs(DenseSymMatrix nResidPairs) {
        this.nResidPairs = nResidPairs;
    }


    public DenseSymMatrix getDistMat() {
        return distMat;
    }

    /**
     * Writes the saved originals back in insertion order; covarList itself is left as is.
     */
    private void restoreCovarMat()
    {
         int nChanged = covarList.size();
         double[] vCovarMat = covarMat.getMatrix();

         for ( int i=0; i<nChanged; i++ )
         {
             DIPair pair = covarList.get(i);

             double value = pair.first;
             int index    = pair.second;

             vCovarMat[index] = value;
         }
    }

    /**
     * Restores unclamped covariances, recomputes plain correlations into corrMat, then sends the
     * model-changed warning.
     */
    private void reportWarn()
    {
    	restoreCovarMat();
    	makeCorr4EOF( this.covarMat, this.corrMat );

    	STPMessageService.getIntance().sendWarningMessage( ACStemMessages.ALG_PARAMETRIC_MODEL_CHANGED_TO_EOF);
    }

    /**
     * Rebuilds a full matrix from the failed factor and rounds it. It then takes a
     * positive-definite version through EigenValues with at most 60 iterations and refactors it
     * with a tolerance 10^4 times smaller. It throws if the eigen step fails or the new count is
     * negative.
     */
    private int transformToPositiveDefinite()
    {
    	DenseSymMatrix mEig = new DenseSymMatrix( this.nLocations );
    	this.matH.copyTo( mEig );
    	mEig.lTLLTrans();
    	roundOffSym( mEig );
    	
		int maxIter = 60;
 	    EigenValues eig = new EigenValues( mEig, this.tol, maxIter );
 	    boolean[] changed = new boolean[1];
 	    changed[0] = false;
 	    double pdTol = 1.0e-06;
 	    boolean pdResult = eig.getPDHMatrix( pdTol, this.matH, changed, true );
 	    if ( !pdResult )
            throw new ACException( ACMessages.REGR_INTERNAL_ERROR );        

 	   double smallerTol = this.tol * 1.0e-04;
 	   double[] minDg= new double[1];
 	   int nDep = this.matH.lTChol( smallerTol, 1.0e-04, minDg, false );
 	   if ( nDep < 0 )
           throw new ACException( ACMessages.REGR_INTERNAL_ERROR );

 	   return nDep;
    }

    /**
     * Weighted least squares of log covariance on columns 1 and distance^p. Weights are b*t/2 on
     * each pair, less a rank-one term c*BT*BT'/2. It returns false without touching vEta when any
     * length or argument check fails.
     */
    private static boolean computeEta ( int len, double[] vS, double[] vR, double[] vH, double[] vT, double p,
            double tol, double[] vEta, double[] seEta )
     {
        boolean result = ( vS.length == len && vR.length == len && vH.length == len &&
         vT.length == len && p >= 1 && p <= 2 && tol > 0 && vEta.length == 2 && seEta.length == 2 );
        if ( result )
         {
            double[] vLNS = new double[len];
            double[] vSRT = new double[len];
            double[] vHP = new double[len];
            double[] vBT = new double[len];
            double[] vD1 = new double[len];
            double sumB  = 0.0;
            for ( int i = 0; i < len; i++ )
             {
                vLNS[i] = Math.log( vS[i] );
                double r2 = vR[i] * vR[i];
                // E.g. r = 0.5 gives b = 2*0.25/0.75, about 0.667; then D1 = b*t and BT =
                // b*sqrt(t).
                double b  = 2.0 * r2 / ( 1.0 - r2 );  
                sumB     += b;
                double t  = vT[i];
                double srT = Math.sqrt( t );
                vSRT[i]   = srT;
                vBT[i]    = b * srT;
                vD1[i]    = vBT[i] * srT;
             }

            if ( p == 1.0 )
             {
                for ( int i = 0; i < len; i++ )
                    vHP[i] = vH[i];
             }
            else if ( p == 2.0 )
             {
                for ( int i = 0; i < len; i++ )
                    vHP[i] = vH[i]*vH[i];
             }
            else
             {
                for ( int i = 0; i < len; i++ )
                    vHP[i] = Math.pow( vH[i], p );
             }

            // c = 1/(1 + sum b) scales the rank-one correction. The a11 entry uses sum D1, a12
            // uses sum D1*h^p and a22 uses sum D1*h^2p.
            double c = 1.0 / ( 1.0 + sumB );

            double aD1a11 = prod1( len, vD1 );

            double aD1a12 = prod2( len, vD1, vHP );

            double aD1a22 = prod3( len, vHP, vD1, vHP );

            double sumBT = prod1( len, vBT );
            double aV2a11 = sumBT*sumBT;

            double btHP = prod2( len, vBT, vHP );
            double aV2a12 = sumBT*btHP;
            double aV2a22 = btHP*btHP;

            double aD1s1 = prod2( len, vD1, vLNS );
            double aD1s2 = prod3( len, vHP, vD1, vLNS );

            double btLNS = prod2( len, vBT, vLNS );
            double aV2s1 = sumBT*btLNS;
            double aV2s2 = btHP*btLNS;

            DenseSymMatrix mAVm1A = new DenseSymMatrix( 2 );
            mAVm1A.setElem( 0, 0 , 0.5*aD1a11 - 0.5*c*aV2a11 );
            mAVm1A.setElem( 0, 1 , 0.5*aD1a12 - 0.5*c*aV2a12 );
            mAVm1A.setElem( 1, 1 , 0.5*aD1a22 - 0.5*c*aV2a22 );

            double[] vAVm1S = new double[2];
            vAVm1S[0] = 0.5*aD1s1 - 0.5*c*aV2s1;
            vAVm1S[1] = 0.5*aD1s2 - 0.5*c*aV2s2;
            
            // solve for eta through the inverse of mAVm1A
            DenseSymMatrix miAVm1A = new DenseSymMatrix( 2 );
            double diagM[] = new double[2];
            diagM[0] = mAVm1A.getElem( 0, 0 );
            diagM[1] = mAVm1A.getElem( 1, 1 );
            // Inverts the 2x2 normal matrix and multiplies it by the right side to get eta. The
            // standard errors come from the square roots of the inverse's diagonal.
            int iResM = mAVm1A.cholInverse( diagM, tol, miAVm1A );
            if ( iResM < 0 )
            	throw new ACException( ACMessages.REGR_INTERNAL_ERROR );

            boolean resM = miAVm1A.computeSV( vAVm1S, vEta );

            if ( !resM )
            	throw new ACException( ACMessages.REGR_INTERNAL_ERROR );

            seEta[0] = Math.sqrt(miAVm1A.getElem(0,0));
            seEta[1] = Math.sqrt(miAVm1A.getElem(1,1));
        }
        return result;
     }

    /**
     * prod1, prod2 and prod3 sum the first len terms of one vector, a product of two, or a product
     * of three.
     */
    private static double prod1( int len, double [] v )
     {
        double result = 0.0;
        for ( int i = 0; i < len; i++ )
            result += v[i];

        return result;
     }

    private static double prod2( int len, double [] v1, double [] v2 )
    {
        double result = 0.0;
        for ( int i = 0; i < len; i++ )
            result += v1[i] * v2[i];

        return result;
     }

   private static double prod3( int len, double [] v1, double [] v2, double[] v3 )
    {
       double result = 0.0;
       for ( int i = 0; i < len; i++ )
           result += v1[i] * v2[i] * v3[i];

        return result;
    }

   /**
    * Rounds to a grid of 10^(iLog10-9), since logMaxInt is 9. E.g. 12345.678901234 gives coef
    * 1e-5, ratio 1234567890.12 and result 12345.6789. For 0.1234567890123, iLog10 truncates to 0,
    * giving 0.123456789.
    */
   private static double roundOff( double val )
    {
       double result = val;
       int logMaxInt = (int)Math.log10( (double)(Integer.MAX_VALUE) );
       if ( val != 0 )
        {
           int sign = val > 0 ? 1 : -1;
           double aVal = Math.abs( val );
           int iLog10 = (int)Math.log10( aVal );
           double coef  = Math.pow( 10.0, iLog10 - logMaxInt );
           double ratio = aVal/coef;
           double rounded = Math.floor( ratio + 0.5 );
           result = rounded*coef*sign;
        }
       return result;
    }

   /**
    * Rounds every stored entry in place so that tiny noise does not reach the eigen step.
    */
   private void roundOffSym( DenseSymMatrix mSym )
    {
       double[] vSym = mSym.getMatrix();
       for ( int i = 0; i < vSym.length; i++ )
        {
           vSym[i] = roundOff( vSym[i] );
        }
    }
}
