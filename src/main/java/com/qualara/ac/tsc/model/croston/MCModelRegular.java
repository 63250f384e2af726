/*
 * Plain Croston forecast: each prediction is the smoothed demand size divided by the smoothed
 * interval, e.g. size 6 over interval 3 gives 2; parameters are ignored.
 */
package com.qualara.ac.tsc.model.croston;

public class MCModelRegular extends MCModel
{

    public MCModelRegular(MCSettings settings)
    {
        super(settings);
    }
    

    @Override
    protected double Predict(double[] parmVector, double[] demanSizePredict,
                           double[] timeIntervalPredict, int index)
    {
        double value = demanSizePredict[index]/timeIntervalPredict[index];
        return value;
    }

    @Override
    public MCSettings.CrostonType GetCrostonType() 
    {   
        return MCSettings.CrostonType.regular;
    }

}
