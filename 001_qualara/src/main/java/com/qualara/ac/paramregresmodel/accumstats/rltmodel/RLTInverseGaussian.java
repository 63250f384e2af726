package com.qualara.ac.paramregresmodel.accumstats.rltmodel;

import com.qualara.ac.acmath.util.NumIntegrationInfBound;
import com.qualara.ac.paramregresmodel.accumstats.RLTDistFunc;
import com.qualara.ac.paramregresmodel.integratefunc.FuncBesselK;
import com.qualara.ac.paramregresmodel.integratefunc.FuncBesselK1;
import com.qualara.ac.paramregresmodel.integratefunc.FuncBesselK2;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This is the superclass of all RLTInverseGaussian models. It computes the
 * loglikelihood, gradient and hessian using Bessel K values estimated by
 * numerical integration.
 *
 */

public abstract class RLTInverseGaussian extends RLTDistFunc
{
    /**
     * Logger
     */
    private static Logger log = LogManager.getLogger( RLTInverseGaussian.class );

    /**
     * Floor applied to the caller's tolerance in update.
     */
    protected final double TOLERANCE = 1e-12;

    /**
     * Substitute for a zero Bessel K value, since bk is a divisor and its log is taken.
     */
    protected final double BKTOLERANCE = 1e-154;

    /**
     * Holds log(2/pi), used in the constant part B of the log-likelihood.
     */
    protected final double LOG_2_PI = Math.log( 2 / Math.PI );

    protected int[] status;

    protected double[] t1;

    protected double[] t2;

    protected double sigma;

    protected double theta;

    protected double alpha;

    protected double gamma;

    protected int[] index;

    protected double[] values;

    protected double tolerance;

    protected CCBitSet redun;

    /**
     * Set to 1/sigma in update for use by subclasses.
     */
    protected double beta = 0.0;// beta

    protected double deltai = 0.0;

    /**
     * Intermediate C(i) built from sum_F; the formula in the trailing comment is what init
     * evaluates.
     */
    protected double Ci;// Ci = (1-2*theta*sum(Qk*exp(gammak)) )^(-0.5)

    protected double Ci3times = 0.0;// Ci stands for C(i) which is a intemediate variable in our algorithm

    protected double Ci5times = 0.0;

    protected double CiInv = 0.0;

    protected double CiInvSqr = 0.0;

    protected double CiInvSqrTheta = 0.0;

    protected double CiInvCube = 0.0;

    protected double thetaInv = 0.0;

    protected double Di = 0.0;

    protected double DiInv = 0.0;

    protected double DiInvSqr = 0.0;

    // partial C_i / partial alpha_0
    protected double dCda0 = 0.0;

    // partial D_i / partial alpha_0
    protected double dDda0 = 0.0;

    // Bessel K values
    protected double bk = 0.0;

    protected double bk1 = 0.0;

    protected double bk2 = 0.0;

    protected double sum_dAda0_delta = 0.0;

    protected double sum_ddAdda0_delta = 0.0;

    protected double sum_F = 0.0;

    protected double sum_dFda0 = 0.0;

    protected double sum_ddFdda0 = 0.0;

    protected double ddLdda0 = 0.0;

    /**
     * Update all the value needed for the computation of log likelihood,
     * gradient and hessian
     * 
     * @param status
     *            the status values
     * @param redun
     *            the set of kept design columns
     * @param t1
     *            the t1 values
     * @param t2
     *            the t2 values
     * @param sigma
     *            sigma
     * @param theta
     *            theta
     * @param gamma
     *            the prediction value of the intercept
     * @param index
     *            the zero-based index for the nonzero value
     * @param values
     *            the nonzero values
     * @param tolerance
     *            the tolerance
     */
    public final void update( int[] status, CCBitSet redun, double[] t1, double[] t2, double sigma, double theta,
            double gamma, int[] index, double[] values, double tolerance )
    {
        // The arrays are stored by reference, so the caller must not change them while this record
        // is being evaluated.
        this.status = status;
        this.t1 = t1;
        this.t2 = t2;
        this.sigma = sigma;
        this.theta = theta;
        this.gamma = gamma;
        this.index = index;
        this.values = values;
        this.tolerance = tolerance;
        this.redun = redun;
        // 1.validate the value of each parameter for negative/zero cases.
        // 1.2beta = 1/sig
        this.beta = 1 / sigma;
        // 1.3TOLERANCE
        if ( this.tolerance < TOLERANCE )
            this.tolerance = TOLERANCE;
        // 1.4theta
        if ( this.theta == 0.0 )
        {
        }

        // 2.initial value,which is needed for calculating
        this.deltai = 0.0;
        this.Ci = 0.0;
        this.Ci3times = 0.0;
        this.Ci5times = 0.0;
        this.CiInv = 0.0;
        this.CiInvSqr = 0.0;
        this.CiInvSqrTheta = 0.0;
        this.CiInvCube = 0.0;
        this.thetaInv = 0.0;
        this.Di = 0.0;
        this.DiInv = 0.0;
        this.DiInvSqr = 0.0;
        this.dCda0 = 0.0;
        this.dDda0 = 0.0;
        this.bk = 0.0;
        this.bk1 = 0.0;
        this.bk2 = 0.0;
        this.sum_dAda0_delta = 0.0;
        this.sum_ddAdda0_delta = 0.0;
        this.sum_F = 0.0;
        this.sum_dFda0 = 0.0;
        this.sum_ddFdda0 = 0.0;
        this.ddLdda0 = 0.0;
        // init must run last, after all fields are set and reset.
        this.init();
    }

    private void init()
    {
        // 1.calculate value
        // 1.1initAlgorithm()
        initAlgorithm();

        // 1.3 Ci = (1-2*theta* sum(Qk*exp(gammak)) ) ^(-0.5)
        this.Ci = Math.pow( 1 - 2 * theta * sum_F, -0.5 );

        // 1.4thetaInv = 1/theta
        thetaInv = 1 / theta;

        // 1.5Ci3times
        this.Ci3times = Ci * Ci * Ci;
        this.Ci5times = Ci3times * Ci * Ci;
        // 1.6 inverse powers of Ci
        this.CiInv = 1 / Ci;
        this.CiInvSqr = CiInv / Ci;
        this.CiInvCube = CiInvSqr / Ci;
        this.CiInvSqrTheta = CiInvSqr * thetaInv;

        // 1.6Di = 1 / (theta * Ci) <!Should be careful about theta equal to 0>
        this.Di = thetaInv * CiInv;
        // 1.7DiInv = theta * Ci
        this.DiInv = theta * Ci;

        // 1.7DiInvSqr = DiInv * DiInv
        this.DiInvSqr = DiInv / Di;

        // 1.8 partial C_i /partial alpha_0 = theta * sum_dFda0 * Ci^3
        this.dCda0 = theta * sum_dFda0 * Ci3times;

        // 1.9 partial D_i/partial alpha_0 = -1/Ci^2/theta * partial C_i /partial
        // alpha_0
        this.dDda0 = -CiInvSqrTheta * dCda0;
        // 2.Estimate the Bessel K related values by numerical integration.
        double est = 5;
        // Bessel K values of order 0.5 - deltai at argument Di are integrated on [0, infinity)
        // with an initial estimate of 5.
        NumIntegrationInfBound numIntegInfinite = new NumIntegrationInfBound();
        numIntegInfinite.setFunction( new FuncBesselK( 0.5 - deltai, Di ) );
        bk = numIntegInfinite.estimate( 0, est );
        // A NaN estimate falls back to the last partial integral and only logs a warning, so
        // results may carry integration error.
        if ( Double.isNaN( bk ) )
        {
            bk = numIntegInfinite.getLastIntegral();
            log.warn( "bessel k has value with error " + numIntegInfinite.getEstError() );
        }
        // Zero is replaced so later divisions by bk and log(bk) stay finite; bk1 and bk2 get no
        // such floor.
        if ( bk == 0 )
        {
            bk = BKTOLERANCE;
        }
        numIntegInfinite.setFunction( new FuncBesselK1( 0.5 - deltai, Di ) );
        bk1 = numIntegInfinite.estimate( 0, est );
        if ( Double.isNaN( bk1 ) )
        {
            bk1 = numIntegInfinite.getLastIntegral();
            log.warn( "bessel k1 has value with error " + numIntegInfinite.getEstError() );
        }
        numIntegInfinite.setFunction( new FuncBesselK2( 0.5 - deltai, Di ) );
        bk2 = numIntegInfinite.estimate( 0, est );
        if ( Double.isNaN( bk2 ) )
        {
            bk2 = numIntegInfinite.getLastIntegral();
            log.warn( "bessel k2 has value with error " + numIntegInfinite.getEstError() );
        }
    }

    /**
     * Initialize the variables and double needed for the computation of
     * algorithm, particularly, those related to such accumulations as
     * sum_dAda0_delta, sum_ddAdda0_delta, sum F, sum_dFda0, sum_ddFdda0. This
     * method will be called by init().
     */
    abstract void initAlgorithm();

    /**
     * 
     * This function calculate the value of G(t).
     * 
     * @param t
     *            the value of t
     * @return the value of G(t)
     */
    abstract double getGValue( double t );

    /**
     * 
     * S is the survival function.
     * 
     * @param t
     *            the value of t
     * @return the value of S(t)
     */
    abstract double getSValue( double t );

    /**
     * Here's the definition of h(t), h(t) = -[1 / S(t)] * dS(t)/dt
     * 
     * @param t
     *            the value of t
     * @return the value of h(t)
     */
    abstract double getHValue( double t );

    /**
     * get the value of log h(t)
     * 
     * @param t
     *            the value of t
     * @return the value of log h(t)
     */
    abstract double getLogHValue( double t );

    /**
     * Compute the log-likelihood according to the Log-Likelihood Equation
     * 
     * @return the number representing the log-likelihood value
     */
    public double computeLL()
    {
        // B is the Bessel part of the log-likelihood: half of log(2/pi) - log(theta*Ci) plus log
        // K.
        double B = 0.5 * ( LOG_2_PI - Math.log( DiInv ) ) + Math.log( bk );
        double sum_tmp = 0.0;
        double logC = Math.log( Ci );
        for ( int j = 0; j < t2.length; j++ )
        {
            // Only events with nonzero status add the log hazard, each shifted by log Ci.
            sum_tmp += status[j] * ( getLogHValue( t2[j] ) + logC );
        }
        double lnL = thetaInv + B + sum_tmp;
        return lnL;
    }

    /**
     * The four steps each add into separate slots of gradient, so the caller must zero it before
     * the first record.
     */
    public final void computeGradient( double[] gradient )
    {
        /* Update gradient for intercept and the first eta. */
        update1stDerivForIntercept( gradient );
        /* Update gradient for the rest of eta's. */
        update1stDerivForAlpha( gradient );
        /* Update gradient for tau. */
        update1stDerivForTau( gradient );
        /* Update gradient for omega (or stated equivalently, theta) */
        update1stDerivForOmega( gradient );
    }

    public final void computeHessian( DenseSymMatrix hessian )
    {
        /* Update hessian for intercept and intercept */
        update2ndDerivForIntercept( hessian );
        /* Update hessian for intercept and alpha */
        update2ndDerivForInterceptAndAlpha( hessian );
        /* Update hessian for intercept and tau */
        update2ndDerivForInterceptAndTau( hessian );
        /* Update hessian for intercept and omega */
        update2ndDerivForInterceptAndOmega( hessian );
        /* Update hessian for alpha and alpha */
        update2ndDerivForAlpha( hessian );
        /* Update hessian for alpha and tau */
        update2ndDerivForAlphaAndTau( hessian );
        /* Update hessian for alpha and omega */
        update2ndDerivForAlphaAndOmega( hessian );
        /* Update hessian for tau and tau */
        update2ndDerivForTau( hessian );
        /* Update hessian for tau and omega */
        update2ndDerivForTauAndOmega( hessian );
        /* Update hessian for omega and omega */
        update2ndDerivForOmega( hessian );
    }

    /**
     * Update the first derivative for the intercept.
     * 
     * @param gradient
     *            1-D array of gradient.
     */
    protected void update1stDerivForIntercept( double[] gradient )
    {
        // Derivative of B with respect to the intercept through Di, using dK/dD estimated as
        // bk1/bk.
        double dBda0 = 0.5 * DiInv * dDda0 + bk1 * dDda0 / bk;
        gradient[0] += dBda0 + sum_dAda0_delta + deltai * ( CiInv * dCda0 );
    }

    /**
     * Update the first partial derivative of alpha.
     * 
     * @param gradient
     *            1-D array of gradient.
     */
    protected void update1stDerivForAlpha( double[] gradient )
    {
        for ( int i = 1; i < index.length; i++ )
        {
            // Derivatives for a covariate are the intercept ones scaled by that covariate's value,
            // since gamma is linear in it.
            double sum_dFdak = sum_dFda0 * values[i];
            double dCdak = theta * sum_dFdak * Ci3times;
            double dDdak = -thetaInv * CiInvSqr * dCdak;
            double dBdak = 0.5 * DiInv * dDdak + bk1 * dDdak / bk;
            double sum_dAdak_delta = sum_dAda0_delta * values[i];
            // index[i] maps the kept design entry to its parameter position, which may skip
            // columns removed by redun.
            gradient[index[i]] += dBdak + sum_dAdak_delta + deltai * CiInv * dCdak;
        }
    }

    /**
     * Update the 1st derivative for tau. Does nothing here; subclasses may
     * override it.
     * 
     * @param gradient
     *            1-D array of gradient.
     */
    protected void update1stDerivForTau( double[] gradient )
    {
    }

    /**
     * Update the first derivative for omega.
     * 
     * @param gradient
     *            1-D array of gradient.
     */
    protected void update1stDerivForOmega( double[] gradient )
    {
        double dCdomega = theta * sum_F * Ci3times;
        double dDdomega = -thetaInv * CiInvSqr * ( Ci + dCdomega );
        double dBdomega = -thetaInv + 0.5 * DiInv * dDdomega + bk1 * dDdomega / bk;
        // Theta is always the last parameter, so its derivative goes to the last slot.
        gradient[gradient.length - 1] += dBdomega + deltai * CiInv * dCdomega;
    }

    /**
     * Update the second derivative for intercept and intercept.
     * 
     * @param hessian
     *            2-D array of hessian.
     */
    protected void update2ndDerivForIntercept( DenseSymMatrix hessian )
    {
        // partial^2 C_i/partial alpha_0^2
        double ddCdda0 = theta * ( sum_ddFdda0 * Ci3times + 3 * theta * sum_dFda0 * sum_dFda0 * Ci5times );

        // partial^2 D_i/partial alpha_0^2 = 1/theta * (2/Ci^3 * (partial C_i/partial
        // alpha_0)^2 - 1/Ci^2 * partial^2 C_i/partial alpha_0^2)
        double ddDdda0 = thetaInv * ( 2 * CiInvCube * Math.pow( dCda0, 2 ) - CiInvSqr * ddCdda0 );

        // All parts are available now, so we have partial^2 L/partial alpha_0^2
        this.ddLdda0 = 0.5 * ( -DiInvSqr * Math.pow( dDda0, 2 ) + DiInv * ddDdda0 )
                + getBesselPart( Math.pow( dDda0, 2 ), ddDdda0 ) + deltai
                * ( -CiInvSqr * dCda0 * dCda0 + CiInv * ddCdda0 ) + sum_ddAdda0_delta;
        // Slot 0 of the packed lower triangle is the (intercept, intercept) element.
        hessian.getMatrix()[0] += this.ddLdda0;
    }

    /**
     * Update the second derivative for intercept and alpha.
     * 
     * @param hessian
     *            2-D array of hessian.
     */
    protected void update2ndDerivForInterceptAndAlpha( DenseSymMatrix hessian )
    {
        double[] matrix = hessian.getMatrix();
        for ( int i = 1; i < index.length; i++ )
        {
            double sum_dFdak = sum_dFda0 * values[i];
            double dCdak = theta * sum_dFdak * Ci3times;

            // partial^2 C_i/(partial alpha_0 * partial alpha_k)
            double sum_ddFda0dak = sum_ddFdda0 * values[i];
            double ddCda0dak = theta * ( sum_ddFda0dak * Ci3times + 3 * theta * sum_dFda0 * sum_dFdak * Ci5times );

            // partial^2 D_i/(partial alpha_0 * partial alpha_k)
            double dDdak = -thetaInv * Math.pow( CiInv, 2 ) * dCdak;
            double ddDda0dak = 2 * thetaInv * CiInvCube * dCda0 * dCdak - thetaInv * CiInvSqr * ddCda0dak;

            // Finally, we have partial^2 B/(partial alpha_0 * partial alpha_k)
            double ddBda0dak = 0.5 * ( -DiInvSqr * dDda0 * dDdak + DiInv * ddDda0dak )
                    + getBesselPart( dDda0 * dDdak, ddDda0dak );

            // In row-packed lower storage row r begins at r*(r+1)/2, so this is element (index[i],
            // 0); e.g. row 3 starts at 6.
            matrix[index[i] * ( index[i] + 1 ) / 2] += ddBda0dak
                    + deltai * ( CiInv * ddCda0dak - Math.pow( CiInv, 2 ) * dCda0 * dCdak )
                    + sum_ddAdda0_delta * values[i];
        }
    }

    /**
     * Update the second derivative for intercept and tau. Does nothing here;
     * subclasses may override it.
     * 
     * @param hessian
     *            2-D array of hessian.
     */
    protected void update2ndDerivForInterceptAndTau( DenseSymMatrix hessian )
    {
    }

    /**
     * Update the second derivative for intercept and omega.
     * 
     * @param hessian
     *            2-D array of hessian.
     */
    protected void update2ndDerivForInterceptAndOmega( DenseSymMatrix hessian )
    {
        // Update
        // partial^2 C_i/(partial alpha_0 * partial omega)
        double dCdomega = theta * sum_F * Ci3times;
        double ddCda0domega = sum_dFda0 * ( theta * Ci3times + 3 * theta * theta * sum_F * Ci5times );
        // partial^2 D_i/(partial alpha_0 * partial omega)
        double ddDda0domega = dCda0 * ( thetaInv * Math.pow( CiInv, 2 ) + 2 * thetaInv * Math.pow( CiInv, 3 ) * dCdomega )
                - thetaInv * Math.pow( CiInv, 2 ) * ddCda0domega;

        // Update
        // partial D_i/(partial omega)
        double dDdomega = -thetaInv * Math.pow( CiInv, 2 ) * ( Ci + dCdomega );

        // Finally, we have partial^2 B/(partial alpha_0 * partial omega)
        double ddBda0domega = 0.5 * ( DiInv * ddDda0domega - Math.pow( DiInv, 2 ) * dDda0 * dDdomega )
                + getBesselPart( dDda0 * dDdomega, ddDda0domega );

        // Start of the last row in packed storage, i.e. element (theta, intercept); for 5 rows
        // this is 10.
        int pos = ( hessian.getNRows() - 1 ) * hessian.getNRows() / 2;
        hessian.getMatrix()[pos] += ddBda0domega
                + deltai * ( CiInv * ddCda0domega - Math.pow( CiInv, 2 ) * dCda0 * dCdomega );
    }

    /**
     * Update the second derivative for alpha and alpha.
     * 
     * @param hessian
     *            2-D array of hessian.
     */
    protected void update2ndDerivForAlpha( DenseSymMatrix hessian )
    {
        double[] matrix = hessian.getMatrix();
        for ( int i = 1; i < index.length; i++ )
        {
            int iRow = index[i];
            int iFst = iRow * ( iRow + 1 ) / 2;
            // Only j <= i is visited so each packed lower-triangle element is updated once; this
            // relies on index being ascending.
            for ( int j = 1; j <= i; j++ )
            {
                int iCol = index[j];
                // Covariate pairs reuse ddLdda0, which update2ndDerivForIntercept sets, so that
                // step must run first.
                matrix[iFst + iCol] += ddLdda0 * values[i] * values[j];
            }
        }
    }

    /**
     * Update the second derivative for alpha and tau. Does nothing here;
     * subclasses may override it.
     * 
     * @param hessian
     *            2-D array of hessian.
     */
    protected void update2ndDerivForAlphaAndTau( DenseSymMatrix hessian )
    {
    }

    /**
     * Update the second derivative for alpha and omega.
     * 
     * @param hessian
     *            2-D array of hessian.
     */
    protected void update2ndDerivForAlphaAndOmega( DenseSymMatrix hessian )
    {
        int length = hessian.getNRows();
        double[] matrix = hessian.getMatrix();
        for ( int i = 1; i < index.length; i++ )
        {
            double sum_dFdak = sum_dFda0 * values[i];
            // 1.partial C_i/partial alpha_k
            double dCdak = theta * sum_dFdak * Ci3times;
            double dDdak = -thetaInv * Math.pow( CiInv, 2 ) * dCdak;
            // 2.partial C_i/(partial omega)
            double dCdomega = theta * sum_F * Ci3times;
            double dDdomega = -thetaInv * Math.pow( CiInv, 2 ) * ( Ci + dCdomega );
            // 3.partial^2 C_i/(partial alpha_k * partial omega)
            double ddCdakdomega = sum_dFdak * ( theta * Ci3times + 3 * theta * theta * sum_F * Ci5times );
            // 4.partial^2 D_i/(partial alpha_k * partial omega)
            double ddDdakdomega = dCdak
                    * ( thetaInv * Math.pow( CiInv, 2 ) + 2 * thetaInv * Math.pow( CiInv, 3 ) * dCdomega )
                    - thetaInv * Math.pow( CiInv, 2 ) * ddCdakdomega;
            // 5.Finally, we have partial^2 B/(partial alpha_k * partial omega)
            double ddBdakdomega = 0.5 * ( DiInv * ddDdakdomega - Math.pow( DiInv, 2 ) * dDdak * dDdomega )
                    + getBesselPart( dDdak * dDdomega, ddDdakdomega );

            // Element (theta, index[i]) in the last packed row.
            matrix[( length - 1 ) * length / 2 + index[i]] += ddBdakdomega
                    + deltai * ( CiInv * ddCdakdomega - Math.pow( CiInv, 2 ) * dCdak * dCdomega );
        }
    }

    /**
     * Update the 2nd derivative for tau. Does nothing here; subclasses may
     * override it.
     * 
     * @param hessian
     *            2-D array of hessian.
     */
    protected void update2ndDerivForTau( DenseSymMatrix hessian )
    {
    }

    /**
     * Update the second derivative for tau and omega. Does nothing here;
     * subclasses may override it.
     * 
     * @param hessian
     *            2-D array of hessian.
     */
    protected void update2ndDerivForTauAndOmega( DenseSymMatrix hessian )
    {
    }

    /**
     * Update the second derivative for omega and omega.
     * 
     * @param hessian
     *            2-D array of hessian.
     */
    protected void update2ndDerivForOmega( DenseSymMatrix hessian )
    {
        // The final packed element is the (theta, theta) diagonal.
        int pos = hessian.getMatrix().length - 1;
        double dCdomega = theta * sum_F * Ci3times;
        // Update
        // partial D_i/partial omega
        double dDdomega = -thetaInv * Math.pow( CiInv, 2 ) * ( Ci + dCdomega );
        // Update
        // partial^2 C_i/partial omega^2
        double ddCddomega = sum_F * ( theta * Ci3times + 3 * theta * theta * sum_F * Ci5times );
        // partial^2 D_i/partial omega^2
        double ddDddomega = ( thetaInv * CiInvSqr + 2 * thetaInv * Math.pow( CiInv, 3 ) * dCdomega )
                * ( Ci + dCdomega ) - thetaInv * CiInvSqr * ( dCdomega + ddCddomega );
        // Update
        // partial^2 B/partial omega^2
        double ddBddomega = 0.5 * ( DiInv * ddDddomega - DiInvSqr * Math.pow( dDdomega, 2 ) )
                + getBesselPart( Math.pow( dDdomega, 2 ), ddDddomega );

        hessian.getMatrix()[pos] += thetaInv + ddBddomega + deltai
                * ( CiInv * ddCddomega - CiInvSqr * Math.pow( dCdomega, 2 ) );
    }

    /**
     * Get the block part for the Bessel function. This method is due to the fact
     * that there are many sub components in the various forms of Bessel
     * functions some of which will appear repetitively in different second
     * derivatives.
     * 
     * @param firstTerm
     *            the first term in the subcomponent.
     * @param secondTerm
     *            the second term in the subcomponent.
     * @return the Bessel part of the second derivative partial^2 B/(partial
     *         [sth] * partial[sth]).
     */
    protected double getBesselPart( double firstTerm, double secondTerm )
    {
        // Shared second-derivative term of log K: (K''*a + K'*b)/K - (K'/K)^2 * a, with bk1 and
        // bk2 as K' and K''.
        return ( bk2 * firstTerm + bk1 * secondTerm ) / bk - Math.pow( bk1 / bk, 2 ) * firstTerm;
    }
}
