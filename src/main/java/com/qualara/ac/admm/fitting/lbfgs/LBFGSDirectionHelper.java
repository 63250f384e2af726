package com.qualara.ac.admm.fitting.lbfgs;

import com.qualara.math.statistics.MathFun;

import java.util.ArrayList;

/**
 *  Helper for generating the search direction based on the L-BFGS algorithm.
 */
public class LBFGSDirectionHelper
{
    //parameter history
    protected double estParamHistory[][] = null;
    //gradient history
    protected double gradientHistory[][] = null;
    //history index for parameter and gradient
    protected ArrayList<Integer> historyIndices = null;
    
    protected int lengthOfHistory = 5;
    protected int numEstParams = 0;
    
    protected double delta[][] = null;
    protected double gamma[][] = null;
    protected double phi[] = null;
    protected double alpha[] = null;
    protected double beta[] = null;
    protected double nu[] = null;
    protected double w[] = null;

    /**
     * Constructs a new instance.
     * 
     * @param nEstParams the number of parameters
     * @param lenOfHistory the length of history
     */
    public LBFGSDirectionHelper(int nEstParams, int lenOfHistory)
    {
        // All work arrays are sized here once, so later calls must pass arrays whose length
        // matches nEstParams.
        numEstParams = nEstParams;
        lengthOfHistory = lenOfHistory;

        estParamHistory = new double[lengthOfHistory][];
        for(int i = 0; i < lengthOfHistory; i++)
        {
            estParamHistory[i] = new double[numEstParams];
        }
        gradientHistory = new double[lengthOfHistory][];
        for(int i = 0; i < lengthOfHistory; i++)
        {
            gradientHistory[i] = new double[numEstParams];
        }
        historyIndices = new ArrayList<Integer>(lengthOfHistory);

        delta = new double[lengthOfHistory][];
        for(int i = 0; i < lengthOfHistory; i++)
        {
            delta[i] = new double[numEstParams];
        }
        gamma = new double[lengthOfHistory][];
        for(int i = 0; i < lengthOfHistory; i++)
        {
            gamma[i] = new double[numEstParams];
        }

        phi = new double[lengthOfHistory];
        alpha = new double[lengthOfHistory];
        beta = new double[lengthOfHistory];
        nu = new double[numEstParams];
        w = new double[numEstParams];
    }
    
    /**
     * Save the parameter and gradient based on iteration index
     *
     * @param iterationIndex the iteration index of algorithm
     * @param estParams the current updated parameters
     * @param gradients corresponding gradient
     * 
     * @return true if save is successful
     */
    public boolean saveHistory(int iterationIndex, double[] estParams, double[] gradients)
    {
        boolean result = true;
        if (iterationIndex < 0)
        {
            result = false;
        }
        if (result)
        {
            // Slot equals the iteration index only while iterations arrive as 0, 1, 2, ... without
            // gaps, so the list holds slots oldest to newest.
            if(iterationIndex < lengthOfHistory)
            {
                MathFun.dCopy(estParams, estParamHistory[iterationIndex]);
                MathFun.dCopy(gradients, gradientHistory[iterationIndex]);

                historyIndices.add(iterationIndex);
            }
            else
            {
                //overwrite oldest value
                int ind = historyIndices.get(0);
                MathFun.dCopy(estParams, estParamHistory[ind]);
                MathFun.dCopy(gradients, gradientHistory[ind]);

                // Moving the reused slot to the end keeps the list ordered oldest to newest, which
                // the direction loops rely on. For example, with length 3 the order 0,1,2 becomes
                // 1,2,0 after iteration 3.
                historyIndices.remove(0);
                historyIndices.add(ind);
            }
        }
        
        return result;
    }
    
    /**
     * Generate the search direction based on L-BFGS algorithm. 
     * 
     * @param curParams the current parameter
     * @param curGradients the current corresponding gradient
     * @param paramChange the negative search direction
     * 
     * @return true if generate search direction successful
     */
    public boolean computeChangeOfParameter(double[] curParams, double[] curGradients, double[] paramChange)
    {
        boolean result = true;
        if ((paramChange == null) || (paramChange.length != numEstParams) ||
            (curParams == null) || (curParams.length != numEstParams) ||
            (curGradients == null) || (curGradients.length != numEstParams))
        {
            result = false;
        }//if any of these assumptions are violated, can't compute change in parameter correctly
        
        if(!result)
        {
            return result;
        }
        
        MathFun.dCopy(curGradients, nu);
        // delta and gamma are indexed by list position, not by storage slot. Position j pairs
        // entry j with the next newer one, and the newest position pairs with the current point.
        // So k saved entries give k difference pairs. At least one entry must be saved, or the
        // newest position is -1 and the array access throws.
        for(int j = historyIndices.size() - 1; j >= 0; j--)
        {
            if(j == historyIndices.size() - 1)
            {
                for(int k = 0; k < numEstParams; k++)
                {
                    delta[j][k] = curParams[k] - estParamHistory[historyIndices.get(j)][k];
                }
                
                for(int k = 0; k < numEstParams; k++)
                {
                    gamma[j][k] = curGradients[k] - gradientHistory[historyIndices.get(j)][k];
                }
            }
            else
            {
                for(int k = 0; k < numEstParams; k++)
                {
                    delta[j][k] = estParamHistory[historyIndices.get(j + 1)][k]  - estParamHistory[historyIndices.get(j)][k];
                }
                
                for(int k = 0; k < numEstParams; k++)
                {
                    gamma[j][k] = gradientHistory[historyIndices.get(j + 1)][k] - gradientHistory[historyIndices.get(j)][k];
                }
            }
            
            double val = MathFun.dDot(numEstParams, gamma[j], 0, 1, delta[j], 0, 1);
            //give up if gamma(j)'*delta(j) is exactly zero
            if(Double.compare(val, 0.0) == 0)
            {
                return false;
            }
            else
            {
                phi[j] = 1.0 / val;
            }
            
            // alpha uses nu after the updates from every newer pair, so nu must not be reset
            // inside the loop.
            alpha[j] = phi[j] * MathFun.dDot(numEstParams, nu, 0, 1, delta[j], 0, 1);
	
            //nu = nu - alpha(j)*gamma(j,:)';
            MathFun.daxpy(numEstParams, -alpha[j], gamma[j], 0, 1, nu, 0, 1);
        }
        
        // The initial inverse-Hessian scale is gamma·delta / gamma·gamma, taken from the newest
        // pair. For example, gamma=(2,0) and delta=(1,0) give 2/4 = 0.5.
        int ind = historyIndices.size() - 1;
        double numerator = MathFun.dDot(numEstParams, gamma[ind], 0, 1, delta[ind], 0, 1);
        double denominator = MathFun.dDot(numEstParams, gamma[ind], 0, 1, gamma[ind], 0, 1);
        //give up if the denominator is exactly zero
        if(Double.compare(denominator, 0.0) == 0)
        {
            return false;
        }
        
        // Copying into w leaves nu intact and avoids allocating an array on each call.
        MathFun.dCopy(nu, w);
        for(int k = 0; k < numEstParams; k++)
        {
            w[k] = w[k] * (numerator / denominator);
        }
        
        for(int j = 0; j <= historyIndices.size() - 1; j++)
        {
            beta[j] = phi[j] * MathFun.dDot(numEstParams, w, 0, 1, gamma[j], 0, 1);
            
            //w = w + delta(j,:)'*(alpha(j) - beta(j));
            MathFun.daxpy(numEstParams, alpha[j] - beta[j], delta[j], 0, 1, w, 0, 1);
        }
        
        for(int k = 0; k < numEstParams; k++)
        {
            // The result is the negative of the two-loop product, written only when every check
            // has passed.
            paramChange[k] = -w[k];
        }
        
        return result;
    }
}
