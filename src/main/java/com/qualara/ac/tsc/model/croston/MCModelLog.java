/*
 * Log Croston model: the level update becomes the geometric blend exp(a·ln y + (1−a)·ln L), so
 * y=4, L=1, a=0.5 gives 2; y and the level must be positive.
 */
package com.qualara.ac.tsc.model.croston;

import com.qualara.ac.tsc.model.es.ESSmoothingState;

public class MCModelLog extends MCModelRegular
{

    public MCModelLog(MCSettings settings)
    {
        super(settings);
    }
    
    @Override
    void UpdateSmState(double[] parmVector, double y, ESSmoothingState smState)
    {
        double newLevel = Math.exp(parmVector[0]*Math.log(y)+(1-parmVector[0])*Math.log(smState.Level()));
        smState.SetLevel(newLevel);
    }
    
    @Override
    public MCSettings.CrostonType GetCrostonType() 
    {
        return MCSettings.CrostonType.log;
    }

}
