package com.qualara.ac.paramregresmodel.accumstats.rltmodel;

import com.qualara.ac.acmath.util.NumIntegrationInfBound;
import com.qualara.ac.paramregresmodel.accumstats.RLTDistFunc;
import com.qualara.ac.paramregresmodel.integratefunc.FuncBesselK;
import com.qualara.ac.paramregresmodel.integratefunc.FuncBesselK1;
import com.qualara.ac.paramregresmodel.integratefunc.FuncBesselK2;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import org.apache.log4j.Logger;

/**
 * Abstract base class for the computation of inverse gaussian based RLT models.
 */
public abstract class RLTInverseGaussian extends RLTDistFunc {
    private static Logger log = Logger.getLogger(RLTInverseGaussian.class);
    
    protected final double  TOLERANCE               = 1.0e-12;
    protected final double  BKTOLERANCE             = 1.e-154;
    protected final double  LOG_2_PI                = Math.log(0.6366197723675814);    // log(2/pi)
                
    // the status. 1 represents the dead cases.
    protected int[]     status;
    
    // the t1
    protected double[]  t1;
    
    // the t2
    protected double[]  t2;
    
    // the sigma
    protected double    sigma;
    
    // the Theta
    protected double    theta;
    protected double    alpha;
    
    // the Gamma
    protected double    gamma;
    
    // the Independent Variable Index
    protected int[]     index;
    
    // the covariates
    protected double[]  values;
    
    // the tolerance
    protected double    tolerance;
    
    // the redundant array
    protected CCBitSet  redun;
    
    // the beta value
    protected double    beta = 0.0;         

    // the sum of all deltas
    protected double    deltai = 0.0;           
                
    // C_i coefficient: C_i(gamma,theta)
    protected double    Ci;
    
    // C_i coefficient^3.0: C_i(gamma,theta)^3.0
    protected double    Ci3times = 0.0;     

    // C_i coefficient^5.0: C_i(gamma,theta)^5.0
    protected double    Ci5times = 0.0;     
    
    // C_i coefficient^-1.0: C_i(gamma,theta)^-1.0
    protected double    CiInv = 0.0;            
    
    // C_i coefficient^-2.0: C_i(gamma,theta)^-2.0
    protected double    CiInvSqr = 0.0;         
    
    // C_i coefficient^-2.0*1.0/theta: C_i(gamma,theta)^-2.0*1.0/theta
    protected double    CiInvSqrTheta = 0.0;
    
    // C_i coefficient^-3.0: C_i(gamma,theta)^-3.0
    protected double    CiInvCube = 0.0;
    
    // (1.0/theta)
    protected double    thetaInv = 0.0;
    
    // D(gamma,theta)
    protected double    Di = 0.0;       
    
    // D(gamma,theta)^-1.0
    protected double    DiInv = 0.0;    
    
    // D(gamma,theta)^-2.0
    protected double    DiInvSqr = 0.0; 
    
    // (dC_i/da_0)
    protected double    dCda0 = 0.0;    
    
    // (dD/da_0)
    protected double    dDda0 = 0.0;    

    // the bessel function - k value
    protected double    bk = 0.0;

    // the bessel function - k1 value
    protected double    bk1 = 0.0;   
    
    // the bessel function - k2 value
    protected double    bk2 = 0.0;  
                
    // SUM_i((delta_ij')(dg'/da_0)-((-j')*exp(g'(t_i2)-g'(t_i1)))
    protected double    sum_dAda0_delta = 0.0;      
                
    // SUM_i((delta_ij')(d^2g'/da_0^2)-(-j')*exp(g'(t_i2)-g'(t_i1)))
    protected double    sum_ddAdda0_delta = 0.0;    
    
    // SUM_i(-j'(expg'(t_i2)-expg'(t_i1)))
    protected double    sum_F = 0.0;    

    // the first derivative of sum_F about a_0
    protected double    sum_dFda0 = 0.0;    

    // the second derivative of sum_F about a_0
    protected double    sum_ddFdda0 = 0.0;  
    
    // the ddL/dda_0 two partial derivative
    protected double    ddLdda0 = 0.0;      
    
    /**
     * Update according to the parameters.
     * 
     * @param status    the status marker
     * @param redun the redundant array
     * @param t1    the t_1_i
     * @param t2    the t_2_i
     * @param sigma the sigma value
     * @param theta the theta value
     * @param gamma the gamma value
     * @param index the independent index
     * @param values    the values
     * @param tolerance the tolerance 
     */
    @Override
    public final void update(   int[] status, 
                                CCBitSet redun, 
                                double[] t1, 
                                double[] t2, 
                                double sigma, 
                                double theta, 
                                double gamma, 
                                int[] index, 
                                double[] values, 
                                double tolerance)
    {
        // 1. initialize parameters
        this.status     = status;
        // The arrays are kept by reference, not copied, so the caller must not change them while
        // this state is in use.
        this.t1         = t1;
        this.t2         = t2;
        this.sigma      = sigma;
        this.theta      = theta;
        this.gamma      = gamma;
        this.index      = index;
        this.values     = values;
        this.tolerance  = tolerance;
        this.redun      = redun;
        
        // 2. update beta
        this.beta        = 1.0/sigma;
        
        // set the tolerance if necessary
        if (this.tolerance < TOLERANCE){
            // A caller tolerance below 1e-12 is raised to that floor.
            this.tolerance = TOLERANCE;
        }
        
        if (this.theta == 0.0){
        }
                        
        // init all global variable to 0 in order to make sure all status are fresh 
        deltai                  = 0.0;
        Ci                          = 0.0;
        Ci3times                = 0.0;
        Ci5times                = 0.0;
        CiInv                   = 0.0;
        CiInvSqr                = 0.0;
        CiInvSqrTheta   = 0.0;
        CiInvCube               = 0.0;
        thetaInv                = 0.0;
        Di                          = 0.0;
        DiInv                   = 0.0;
        DiInvSqr                = 0.0;
        dCda0                   = 0.0;
        dDda0                   = 0.0;
        bk                          = 0.0;
        bk1                     = 0.0;
        bk2                     = 0.0;
        sum_dAda0_delta = 0.0;
        sum_ddAdda0_delta= 0.0;
        sum_F                   = 0.0;
        sum_dFda0               = 0.0;
        sum_ddFdda0             = 0.0;
        ddLdda0                 = 0.0;
        
        // perform initialization
        init();
    }
        
    /**
     * Performs initializations.
     */
    private void init(){
        // Subclasses fill deltai, sum_F and the derivative sums here. Every C, D and Bessel value
        // below is built from them, so this call must come first.
        initAlgorithm();
                
        // Ci = (1 - 2*theta*sum_F)^(-1/2), so initAlgorithm must have filled sum_F first. For
        // example, theta = 0.5 and sum_F = -1.5 give (1 + 1.5)^(-0.5), about 0.632. A zero theta
        // makes thetaInv infinite, and 1 - 2*theta*sum_F <= 0 makes Ci infinite or NaN.
        Ci                      = Math.pow(1.0-2.0*theta*sum_F, -0.5);  
        thetaInv                = 1.0/theta;
        Ci3times      = Ci*Ci*Ci;
        Ci5times    = Ci3times*Ci*Ci;
        CiInv           = 1.0/Ci;
        CiInvSqr        = CiInv/Ci;
        CiInvCube   = CiInvSqr/Ci;
        CiInvSqrTheta = CiInvSqr*thetaInv;
        // D = 1/(theta*C), and DiInv = theta*C is its exact reciprocal. DiInvSqr is DiInv/Di,
        // which equals DiInv squared.
        Di                  = thetaInv*CiInv;
        DiInv           = theta*Ci;
        // Every later power of C and D comes from these cached products, so they must be set
        // before any gradient or Hessian method runs.
        DiInvSqr        = DiInv/Di;
                
        // assign derivative 1st of C_i about alpha_0
        dCda0 = theta*sum_dFda0*Ci3times;               
        
        // assign the derivative 1st of D about alpha_0
        dDda0 = -CiInvSqrTheta*dCda0;                   

        // This is the estimate passed to the infinite-bound integrator for all three Bessel
        // integrals.
        double est = 5.;
        NumIntegrationInfBound numIntegInfinite = new NumIntegrationInfBound();

        // get bk
        numIntegInfinite.setFunction(new FuncBesselK(0.5-this.deltai, this.Di));
        // The order (0.5 - deltai) and the argument Di are taken from the sums just computed, so
        // deltai must already hold the event count.
        this.bk = numIntegInfinite.estimate(0.0, est);
        // If the estimate is NaN, the last partial integral is used instead and the estimated
        // error is logged, so the fit continues.
        if(Double.isNaN(this.bk)){
            this.bk = numIntegInfinite.getLastIntegral();
            log.warn("bessel k has value with error " + numIntegInfinite.getEstError());
        }
         
        // bk is later used as a divisor and under a log, so an exact zero is replaced by a tiny
        // positive value.
        if (this.bk == 0.0)
            this.bk = BKTOLERANCE;
        
        // get bk1
        numIntegInfinite.setFunction(new FuncBesselK1(0.5-this.deltai, this.Di));
        this.bk1 = numIntegInfinite.estimate(0.0, est);
        if(Double.isNaN(this.bk1)){
            this.bk1 = numIntegInfinite.getLastIntegral();
            log.warn("bessel k1 has value with error " + numIntegInfinite.getEstError());
        }

        // get bk2
        numIntegInfinite.setFunction(new FuncBesselK2(0.5-this.deltai, this.Di));
        this.bk2 = numIntegInfinite.estimate(0.0, est);
        if(Double.isNaN(this.bk2)){
            this.bk2 = numIntegInfinite.getLastIntegral();
            log.warn("bessel k2 has value with error " + numIntegInfinite.getEstError());
        }
    }
    
    /**
     * Initialize the model specific sums.
     */
    abstract void initAlgorithm();
    
    abstract double getGValue(double time);
    
    abstract double getSValue(double time);
    
    abstract double getHValue(double time);
    
    abstract double getLogHValue(double time);
    
    /* (non-Javadoc)
     * @see com.qualara.ac.paramregresmodel.accumstats.RLTDistFunc#computeLL()
     */
    @Override
    public double computeLL() {
        // the C_part
        double B = 0.5 * (LOG_2_PI - Math.log(DiInv)) + Math.log(bk);
        double sum_tmp = 0.0;
        double logC = Math.log(Ci);
        // t2 sets the loop length, so status must be at least as long as t2.
        for (int j = 0; j < t2.length; j++){
            // Only entries with a nonzero status add their log hazard plus log C. status holds 1
            // for the dead cases.
            sum_tmp += status[j]*(getLogHValue(t2[j])+logC);
        }
        
        // The log-likelihood is 1/theta + B + the sum over events.
        double lnL = thetaInv + B + sum_tmp;
        return lnL;
    }
    
    /* (non-Javadoc)
     * @see com.qualara.ac.paramregresmodel.accumstats.RLTDistFunc#computeGradient(double[])
     */
    @Override
    public final void computeGradient(double[] gradient) {
        // FOR Alpha_0
        update1stDerivForIntercept(gradient);
        
        // FOR Alpha_1
        update1stDerivForAlpha(gradient);
        
        // FOR Tau
        update1stDerivForTau(gradient);
        
        // For theta
        update1stDerivForOmega(gradient);
    }
    
    /* (non-Javadoc)
     * @see com.qualara.ac.paramregresmodel.accumstats.RLTDistFunc#computeHessian(com.qualara.math.matrix.DenseSymMatrix)
     */
    @Override
    public final void computeHessian(DenseSymMatrix hessian){
        // FOR Alpha_0
        update2ndDerivForIntercept(hessian);

        // FOR   (parm1,alpha)
        update2ndDerivForInterceptAndAlpha(hessian);

        // FOR (parm1,beta)
        update2ndDerivForInterceptAndTau(hessian);           
        
        update2ndDerivForInterceptAndOmega(hessian);
        
        // FOR   (parm2,alpha)
        update2ndDerivForAlpha(hessian);

        // FOR (parm2,beta)
        update2ndDerivForAlphaAndTau(hessian);
        
        // FOR (parm2,omega)
        update2ndDerivForAlphaAndOmega(hessian);
        
        // FOR (beta,beta)
        update2ndDerivForTau(hessian);
        
        // FOR (beta,omega)
        update2ndDerivForTauAndOmega(hessian);

        // FOR (omega,omega)
        update2ndDerivForOmega(hessian);
    }

    protected void update1stDerivForIntercept(double[] gradient ) {
        // dB/da_0 = 0.5*dD/D + (bk1/bk)*dD/da_0, because 1/D equals DiInv.
        double dBda0 = 0.5*DiInv*dDda0 + bk1*dDda0/bk;
        gradient[0] += dBda0 + sum_dAda0_delta + deltai*(CiInv*dCda0);
    }

    protected void update1stDerivForAlpha(double[] gradient) {
        // The loop starts at 1: index[0] is taken as the intercept, and index[i] with values[i]
        // gives each covariate position and scale.
        for(int i=1; i<index.length; i++){
            // The covariate derivatives equal the intercept ones multiplied by values[i]. This
            // treats each covariate as a constant factor on the linear predictor.
            double sum_dFdak = sum_dFda0*values[i];
            
            // dC/dak
            double dCdak = theta*sum_dFdak*Ci3times;
            
            // dD/dak
            double dDdak = -thetaInv*CiInvSqr*dCdak;
            
            // dB/dak
            double dBdak = 0.5*DiInv*dDdak + bk1*dDdak/bk;
            
            double sum_dAdak_delta = sum_dAda0_delta*values[i];
            
            // This adds to the slot named by index[i], not to slot i.
            gradient[index[i]] += dBdak + sum_dAdak_delta + deltai*CiInv*dCdak;
        }
    }

    protected void update1stDerivForTau(double[] gradient) {
        // dummy method
    }


    protected void update1stDerivForOmega(double[] gradient) {
        // dC/domega
        double dCdomega = theta*sum_F*Ci3times;
        
        // dD/domega
        double dDdomega = -thetaInv*CiInvSqr*(Ci + dCdomega);
        
        // dB/domega
        double dBdomega = -thetaInv + 0.5*DiInv*dDdomega + bk1*dDdomega/bk;
        
        // The last gradient slot holds omega.
        gradient[gradient.length-1] += dBdomega + deltai*CiInv*dCdomega;
    }

    protected void update2ndDerivForIntercept(DenseSymMatrix hessian) {
        // d^2C/da_0^2
        double ddCdda0 = theta*(sum_ddFdda0*Ci3times+3.0*theta*sum_dFda0*sum_dFda0*Ci5times);
        
        // d^2D/da_0^2=1/theta( 2.0(C)^-3.0*(dC/d_0)^2.0 - (C)^-2*(d^2C/da_0^2) )
        double ddDdda0 = thetaInv*(2.0*CiInvCube*Math.pow(dCda0, 2.0) - CiInvSqr*ddCdda0);
            
        // d^2L/da_0^2 = d^2B/da_0^2 + delta_i*(C^-1*d^2C/da_0^2 - C^-2*(dC/da_0)^2) + d^2A/da_0^2
        ddLdda0 = 0.5*(-DiInvSqr*Math.pow(dDda0, 2.0)+DiInv*ddDdda0) 
                     + getBesselPart(Math.pow(dDda0, 2.0), ddDdda0) 
                     + deltai * (-CiInvSqr*dCda0*dCda0 +CiInv*ddCdda0) + sum_ddAdda0_delta;
        // Packed slot 0 is entry (0,0).
        hessian.getMatrix()[ 0 ] += ddLdda0;
    }

    /**
     * Computes the (part of) Bessel function.
     * <p>
     * return, (bk2 * val0 + bk1 * val1) / bk - pow(bk1 / bk, 2) * val0
     * 
     * @param val0  the value
     * @param val1  the value
     * @return  the value
     */
    protected double getBesselPart(double val0, double val1) {
        // This is the second derivative of log K applied through the chain rule. val0 is the
        // squared first derivative of D, and val1 is the second derivative of D.
        return (bk2*val0 + bk1*val1)/bk - Math.pow(bk1/bk, 2.0)*val0;
    }

    protected void update2ndDerivForInterceptAndAlpha(DenseSymMatrix hessian) {
        double[] matrix = hessian.getMatrix();
        // FOR   (parm1,alpha&&alpha,parm1)
        for(int i=1; i< index.length; i++){
            double sum_dFdak = sum_dFda0*values[i];
            double dCdak = theta*sum_dFdak*Ci3times;
            
            // d^2C/da_0dak
            double sum_ddFda0dak = sum_ddFdda0*values[i];
            double ddCda0dak = theta*(sum_ddFda0dak*Ci3times + 3.0*theta*sum_dFda0*sum_dFdak*Ci5times);
            
            //dD/dak=-thetaInv*CiInv^2*dC/dak;
            double dDdak = -thetaInv*Math.pow(CiInv,2.0)*dCdak;
            
            // d^2D/dka_da0 = 1/theta * ( 2*(C)^(-3)*(dC/dk_a)*(dC/d_0) - (C)^-2 * d^2C/d_ak*d_0 )
            double ddDda0dak = 2.0*thetaInv*CiInvCube*dCda0*dCdak - thetaInv*CiInvSqr*ddCda0dak;
            
            // d^2B/da_0dak
            double ddBda0dak = 0.5*(-DiInvSqr*dDda0*dDdak + DiInv*ddDda0dak) + getBesselPart(dDda0*dDdak, ddDda0dak); 
            
            // r*(r+1)/2 is packed entry (index[i], 0), the cross term with the intercept.
            matrix[index[i]*(index[i]+1)/2]  += ddBda0dak + deltai*(CiInv*ddCda0dak-Math.pow(CiInv, 2.0)*dCda0*dCdak) + sum_ddAdda0_delta*values[i];
        }
    }

    /**
     * Second derivative for intercept and Tau.
     * <p>
     * No Tau in RLT inverse gaussian model.
     */
    protected void update2ndDerivForInterceptAndTau(DenseSymMatrix hessian) {
        // Dummy 
    }

    protected void update2ndDerivForInterceptAndOmega(DenseSymMatrix hessian) {
        // dC/domega
        double dCdomega = theta*sum_F*Ci3times;
        
        // d^2C/da_0domega
        double ddCda0domega = sum_dFda0*(theta*Ci3times + 3.0*theta*theta*sum_F*Ci5times);
        
        // d^2D/da_0domega
        double ddDda0domega = dCda0 * (thetaInv*Math.pow(CiInv, 2.0) + 2.0*thetaInv*Math.pow(CiInv, 3.0)*dCdomega) - thetaInv*Math.pow(CiInv, 2.0)*ddCda0domega;

        // dD/domega
        double dDdomega = -thetaInv*Math.pow(CiInv, 2.0)*(Ci + dCdomega);
        
        // d^2B/da_0domega
        double ddBda0domega = 0.5*(DiInv*ddDda0domega-Math.pow(DiInv, 2.0)*dDda0*dDdomega)+getBesselPart(dDda0*dDdomega, ddDda0domega);
        
        // For n rows this is packed entry (n-1, 0), the omega row and intercept column. With n = 4
        // it is slot 6.
        int pos = (hessian.getNRows()-1)*hessian.getNRows()/2;
        hessian.getMatrix()[pos]  += ddBda0domega + deltai*(CiInv*ddCda0domega-Math.pow(CiInv, 2.0)*dCda0*dCdomega);
    }
    
    protected void update2ndDerivForAlpha(DenseSymMatrix hessian) {
        double[] matrix = hessian.getMatrix();
        // FOR   (parm2,alpha)
        for(int i=1; i<index.length; i++){
            int iRow = index[i];
            // iFst is the start of packed row iRow. For row 3 it is slot 6.
            int iFst = iRow*(iRow+1)/2;
            
            for( int j=1; j<=i; j++){
                int iCol = index[j];
                // This uses packed row iRow and column iCol. It assumes index is increasing, so
                // that index[j] <= index[i] for j <= i and the entry stays in the lower triangle.
                matrix[iFst + iCol] += ddLdda0*values[i]*values[j];
            }
        }
    }


    protected void update2ndDerivForAlphaAndTau(DenseSymMatrix hessian) {
    }

    protected void update2ndDerivForAlphaAndOmega(DenseSymMatrix hessian) {
        int nrows = hessian.getNRows();
        // This is the start of the last (omega) row. index[i] is added to reach the covariate
        // column.
        int pos = nrows*(nrows-1)/2;
        double dCdploy_g = theta*sum_F*Ci3times;                    
        
        double[] matrix = hessian.getMatrix();
        for(int i=1; i<index.length; i++){
            // dC/dak
            double dFdak_k = sum_dFda0*values[i];
            double dCdak = theta*dFdak_k*Ci3times;
            
            // dD/dak
            double dDdak = -thetaInv*Math.pow(CiInv, 2.0)*dCdak;
            
            // dD/dg
            double dDdploy_g = -thetaInv*Math.pow(CiInv, 2.0)*(Ci+dCdploy_g);
            
            // d^2C/dakdg
            double ddCdakdg  = dFdak_k*(theta*Ci3times+3*theta*theta*sum_F*Ci5times);
            
            // d^2D/dakdg
            double ddDdakdg = dCdak*(thetaInv*Math.pow(CiInv, 2.0)+2*thetaInv*Math.pow(CiInv, 3.0)*dCdploy_g)-thetaInv*Math.pow(CiInv, 2.0)*ddCdakdg;
                    
            // d^2B/dakdg
            double dBdakdg = 0.5*(DiInv*ddDdakdg-Math.pow(DiInv, 2.0)*dDdak*dDdploy_g)+getBesselPart(dDdak*dDdploy_g, ddDdakdg);
            
            // d^2L/dakdg
            double ddLdakdg = dBdakdg + deltai*(CiInv*ddCdakdg-Math.pow(CiInv, 2.0)*dCdak*dCdploy_g);
            
            matrix[index[i] + pos]  += ddLdakdg;
        }
    }


    protected void update2ndDerivForTau(DenseSymMatrix hessian) {
    }

    protected void update2ndDerivForTauAndOmega(DenseSymMatrix hessian) {
    }

    protected void update2ndDerivForOmega(DenseSymMatrix hessian) {
        // (d^2L/dg^2) = d^2B/dg^2+delta_i*(C^-1*d^2C/dg^2 - C^-2* (dC/dg)^2)
        double[] matrix = hessian.getMatrix();
        // The last packed element is (n-1, n-1), the omega diagonal. With n = 4 it is slot 9.
        int pos = matrix.length-1;
        
        // dC/dg
        double dCdg  = theta*sum_F*Ci3times;
        
        // dD/dg
        double dDdg = -thetaInv*Math.pow(CiInv, 2.0)*(Ci+dCdg);
        
        // d^2C/dg^2
        double ddCdg  = sum_F*(theta*Ci3times + 3*theta*theta*sum_F*Ci5times);
        
        // d^2D/dg^2
        double ddDdg = (thetaInv*CiInvSqr + 2*thetaInv*Math.pow(CiInv, 3.0)*dCdg)*(Ci+dCdg)-thetaInv*CiInvSqr*(dCdg+ddCdg);
        
        // d^2B/dg^2
        double ddBdg = 0.5*(DiInv*ddDdg-DiInvSqr*Math.pow(dDdg, 2.0))+getBesselPart(Math.pow(dDdg, 2.0), ddDdg);
        
        // d^2L/dg^2
        double ddLdg = ddBdg + deltai*(CiInv*ddCdg-CiInvSqr*Math.pow(dCdg,2.0));
        
        // thetaInv is added to the omega diagonal alongside the second derivative of B and the C
        // terms.
        matrix[pos]  += thetaInv + ddLdg;
    }
}
