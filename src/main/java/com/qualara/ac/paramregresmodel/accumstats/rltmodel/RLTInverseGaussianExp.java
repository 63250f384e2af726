/*
 * Supplies the constant-hazard case of the inverse Gaussian RLT model: the hazard is lamda =
 * exp(-gamma) and the survival is exp(-lamda*t). The base update zeroes every accumulator, then
 * its init calls initAlgorithm, which fills deltai, sum_F and the derivative sums from the (t1,
 * t2) intervals. The base class then derives C, D and the Bessel integrals from those sums. The
 * overrides below combine the cached values, and each covariate's terms are the intercept's terms
 * scaled by values[i]. Each event adds the constant DADA0 to the intercept's first derivative and,
 * being constant, nothing to its second.
 */
package com.qualara.ac.paramregresmodel.accumstats.rltmodel;

import com.qualara.math.matrix.DenseSymMatrix;

/**
 * The RLT inverse Gaussian frailty model.
 */
public class RLTInverseGaussianExp extends RLTInverseGaussian{
    // the class data
    private static final double DADA0  = -1.0;     // dA/da_0
    
    // the lamda value
    private double lamda   = 0.0;           

    // the sum index
    private double sum_ddFdda0 = 0.0;   
    
    /**
     * Called by the base init before the sums are used; it only adds to deltai, sum_F and
     * sum_dFda0, so it relies on update having zeroed them first.
     */
    @Override
    void initAlgorithm(){
        // init the lamda
        lamda = Math.exp(-gamma);
                
        // This field shadows the base field of the same name, so the overrides below read this
        // copy; it is reset here because update clears only the base copy.
        sum_ddFdda0      = 0.0;
        
        for (int i =0; i<t2.length; i++){
            // status holds 1 for an event, so deltai ends up as the number of events.
            deltai +=status[i];
                                        
            double end   = t2[i];
            double begin = t1[i];
            
            // With gamma = 0 (lamda = 1) and intervals (0,2) and (1,4), sum_F = -2 - 3 = -5,
            // sum_dFda0 = 5 and sum_ddFdda0 = -5; for theta = 0.5 the base then gets Ci = (1 +
            // 5)^-0.5 ≈ 0.408.
            sum_F = sum_F+lamda*(begin-end);                        
            sum_dFda0 += lamda *(end-begin);                            
            sum_ddFdda0 += lamda * (begin - end);
        }
    }

    @Override
    double getGValue(double time) {
        return 0;
    }

    @Override
    double getSValue(double time) {
        // With gamma = 0 this gives 1/e at t = 1.
        return Math.exp(-lamda * time);
    }

    @Override
    double getHValue(double time) {
        return lamda;
    }
    
    @Override
    double getLogHValue(double time) {
        // Equals log(lamda) without calling Math.log; computeLL adds it once per event, together
        // with log(Ci).
        return -gamma;
    }
    
    @Override
    protected void update1stDerivForIntercept(double[] gradient) {
        double dBda0 = 0.5*DiInv*dDda0 + bk1*dDda0/bk;
        // Unlike the base version, this uses deltai*DADA0 in place of sum_dAda0_delta, so each
        // event subtracts one from the intercept derivative.
        gradient[0] = gradient[0] + dBda0 + deltai*(CiInv*dCda0 + DADA0);
     }

    @Override
    protected void update1stDerivForAlpha(double[] gradient) {
        // Starts at 1 because position 0 of index and values belongs to the intercept; each result
        // goes to gradient[index[i]].
        for(int i=1; i<index.length; i++){
            double sum_dFdak = sum_dFda0*values[i];
            
            // dC/dak
            double dCdak = theta*sum_dFdak*Ci3times;
            
            // dD/dak
            double dDdak = -CiInvSqr*thetaInv*dCdak;
            
            // dB/dak
            double dBdak = 0.5*DiInv*dDdak + bk1*dDdak/bk;
            
            double dAdak = DADA0*values[i];
            gradient[index[i]] += dBdak + deltai*(dAdak + CiInv*dCdak);
        }
    }

    @Override
    protected void update1stDerivForOmega(double[] gradient) {
        double dCdomega = theta*sum_F*Ci3times;
        double dDdomega = -CiInvSqr*thetaInv*(Ci + dCdomega);
        double dBdomega = -thetaInv + 0.5*DiInv*dDdomega + bk1*dDdomega/bk;
        // omega is the last parameter, so its derivative lands in the final gradient slot.
        gradient[gradient.length-1] += dBdomega + deltai*CiInv*dCdomega;
    }

    @Override
    protected void update2ndDerivForIntercept(DenseSymMatrix hessian) {
        double ddCdda0 = theta*(sum_ddFdda0*Ci3times + 3.0*theta*Math.pow(sum_dFda0, 2.0)*Ci5times);
        double ddDdda0 = 2.0*thetaInv*CiInvCube*Math.pow(dCda0, 2.0) - thetaInv*CiInvSqr*ddCdda0;
        double ddBdda0 = 0.5*(DiInv*ddDdda0 - DiInvSqr*Math.pow(dDda0, 2.0)) + getBesselPart(Math.pow(dDda0, 2.0), ddDdda0);
        // Stored in the field, not a local, because update2ndDerivForAlpha reuses it;
        // computeHessian must therefore call this method first. No A term appears because DADA0 is
        // constant.
        ddLdda0 = ddBdda0 + deltai * (CiInv * ddCdda0 - CiInvSqr*Math.pow(dCda0, 2.0)); 
        hessian.getMatrix()[ 0 ] += ddLdda0;
    }
 
    @Override
    protected void update2ndDerivForInterceptAndAlpha(DenseSymMatrix hessian) {
        for( int i=1; i<index.length; i++){
            double sum_dFdak = sum_dFda0*values[i];
            double dCdak = theta*sum_dFdak*Ci3times;
            double sum_ddFda0dak = sum_ddFdda0*values[i];
            double ddCda0dak = theta*(sum_ddFda0dak*Ci3times + 3.0*theta*sum_dFda0*sum_dFdak*Ci5times);
            double dDdak = -thetaInv*Math.pow(CiInv,2.0)*dCdak;

            // ddD/da_0da_k
            double ddDda0dak = 2.0*thetaInv*CiInvCube*dCda0*dCdak - thetaInv*CiInvSqr*ddCda0dak;
            
            // ddB/da_0da_k
            double ddBda0dak = 0.5*(-DiInvSqr*dDda0*dDdak + DiInv*ddDda0dak) + getBesselPart(dDda0*dDdak, ddDda0dak);
            
            // Packed lower-triangular storage puts (row r, column c) at r*(r+1)/2 + c, so this is
            // row index[i], column 0.
            hessian.getMatrix()[index[i]*(index[i]+1)/2] +=  
                ddBda0dak + deltai*(CiInv*ddCda0dak-Math.pow(CiInv,2.0)*dCda0*dCdak);
        }
    }

    @Override
    protected void update2ndDerivForInterceptAndOmega(DenseSymMatrix hessian) {
        // d^2C/da_0domega = dF/da_0*(theta*C^3.0+3*theta^2*sum_F*C^5.0)
        double dCdomega = theta*sum_F*Ci3times;
        double ddCda0domega = sum_dFda0*(theta*Ci3times + 3.0*theta*theta*sum_F*Ci5times);
        
        // ddD/da_0domega
        double ddDda0domega = dCda0 * (thetaInv*Math.pow(CiInv, 2.0) + 2.0*thetaInv*Math.pow(CiInv, 3.0)*dCdomega) - thetaInv * Math.pow(CiInv, 2.0)*ddCda0domega;
    
        // dD/domega
        double dDdomega = -thetaInv*Math.pow(CiInv, 2.0)*(Ci+dCdomega);     
                            
        // d^2B/da_0domega
        double ddBda0domega = 0.5*(DiInv*ddDda0domega-Math.pow(DiInv, 2.0)*dDda0*dDdomega)+getBesselPart(dDda0*dDdomega, ddDda0domega);

        // Row n-1 (omega) starts at (n-1)*n/2; for n = 4 that is 6, and the (3,3) diagonal is
        // element 9, the last one.
        int pos = (hessian.getNRows()-1)*hessian.getNRows()/2;
        hessian.getMatrix()[pos]  += ddBda0domega + deltai * (CiInv*ddCda0domega - Math.pow(CiInv, 2.0)*dCda0*dCdomega);
    }
 
    @Override
    protected void update2ndDerivForAlpha(DenseSymMatrix hessian) {
        double[] matrix = hessian.getMatrix();
        // FOR   (parm2,alpha)
        for(int i=1; i<index.length; i++){
            int iRow = index[i];
            int iFst = iRow*(iRow+1)/2;
            
            // j runs only up to i, so each covariate pair fills the lower triangle exactly once.
            for( int j=1; j<=i; j++){ 
                int iCol = index[j];
                matrix[iFst + iCol] += ddLdda0*values[i]*values[j];
            }
        }
    }
        
    @Override
    protected void update2ndDerivForAlphaAndOmega(DenseSymMatrix hessian) {
        int nrows = hessian.getNRows();
        double[] m = hessian.getMatrix();
        
        for(int i=1; i<index.length; i++){
            // dC/dak=theta*sum_dFda0*values[i]*C^3.0
            double sum_dFdak = sum_dFda0*values[i];
            double dCdak = theta*sum_dFdak*Ci3times;
            
            // dD/dak
            double dDdak = -thetaInv*Math.pow(CiInv, 2.0)*dCdak;

            // dC/domega=theta*sum_F*C^3
            double dCdomega = theta*sum_F*Ci3times;
            
            // dD/domega
            double dDdomega =-thetaInv*Math.pow(CiInv, 2.0)*(Ci+dCdomega);                             
            
            // d^2C/dakdomega
            double ddCdakdomega = sum_dFdak*(theta*Ci3times+3.0*theta*theta*sum_F*Ci5times);
            
            // d^2D/dakdomega
            double ddDdakdomega = dCdak*(thetaInv*Math.pow(CiInv, 2.0)+2.0*thetaInv*Math.pow(CiInv, 3.0)*dCdomega)-thetaInv*Math.pow(CiInv, 2.0)*ddCdakdomega;
                                        
            // d^2B/dakdomega
            double ddBdakdomega=0.5*(DiInv*ddDdakdomega-Math.pow(DiInv,2.0)*dDdak*dDdomega)+getBesselPart(dDdak*dDdomega, ddDdakdomega);
                            
            // Row n-1 (omega), column index[i], in the same packed layout.
            m[(nrows-1)*nrows/2+index[i]] += ddBdakdomega+deltai*(CiInv*ddCdakdomega-Math.pow(CiInv, 2.0)*dCdak*dCdomega);        
        }                    
    }

    @Override
    protected void update2ndDerivForOmega(DenseSymMatrix hessian) {
        // The last packed element is the (omega, omega) diagonal.
        int pos = hessian.getMatrix().length - 1;
        
        // dC/domega
        double dCdomega = theta*sum_F*Ci3times;
        
        // dD/domega;        
        double dDdomega = -thetaInv*Math.pow(CiInv, 2.0)*(Ci + dCdomega);
        
        // ddC/domegax2=sum_F(theta*C^3+3*theta^2*sum_F*C^5)
        double ddCddomega  = sum_F*(theta*Ci3times + 3*theta*theta*sum_F*Ci5times);
        
        // ddD/domegax2=(thetaInv*CiInv^2+2*thetaInv*CiInv^3*dC/domega)*(Ci+dC/domega)-thetaInv*CiInv^2*(dC/domega+ddC/domegax2)
        double ddDddomega = (thetaInv*CiInvSqr + 2*thetaInv*Math.pow(CiInv, 3.0)*dCdomega)*(Ci+dCdomega)-thetaInv*CiInvSqr*(dCdomega+ddCddomega);
        
        // d^2B/domegax2
        double ddBddomega = 0.5*(DiInv*ddDddomega-DiInvSqr*Math.pow(dDdomega, 2.0))+getBesselPart(Math.pow(dDdomega, 2.0), ddDddomega);
        
        // ddL/domegax2=thetaInv+d^2B/domegax^2+delta_i(C^-1*d^2C/domegax^2-C^-2*(dC/domega)^2)
        hessian.getMatrix()[pos]  += thetaInv + ddBddomega + deltai*(CiInv*ddCddomega-CiInvSqr*Math.pow(dCdomega, 2.0));
    }
}
