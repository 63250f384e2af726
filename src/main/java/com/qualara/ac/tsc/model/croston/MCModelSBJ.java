/*
 * Croston variant that scales size over interval by 1 − β/(2−β), with β from parmVector[1], or
 * parmVector[0] when isAlphaEqualBeta() holds; β=0.2, size 6, interval 3 gives about 1.78.
 */
package com.qualara.ac.tsc.model.croston;

public class MCModelSBJ extends MCModel
{

    public MCModelSBJ(MCSettings settings)
    {
        super(settings);
    }
    
    
    @Override
    protected double Predict(double[] parmVector, double[] demanSizePredict,
                             double[] timeIntervalPredict, int index)
    {
        double beta = isAlphaEqualBeta() ? parmVector[0] : parmVector[1];
        double value = (1-beta/(2-beta))*(demanSizePredict[index]/timeIntervalPredict[index]);
        return value;
    }

    @Override
    public MCSettings.CrostonType GetCrostonType() 
    {
        return MCSettings.CrostonType.sbj;
    }

}
