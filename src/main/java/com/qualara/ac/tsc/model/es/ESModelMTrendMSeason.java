/*
 * Exponential smoothing with a multiplicative trend and multiplicative seasons: Predict returns
 * level times trend^h times the season at the target phase. UpdateSmState divides each observation
 * by its seasonal factor. SEofPrediction starts a temporary state one phase past the saved one and
 * passes it with the one-step forecast to ESVarianceState.computeVar. Standard errors are the
 * square roots of the variances it writes into aVar.
 */
package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.forecast.ESVarianceState;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;

public class ESModelMTrendMSeason extends ESModelBaseMSeason{
    public ESModelMTrendMSeason(){
        this(4,BFSharedConst.ESParmConstraint.kZeroOneStable);
    }

    /**
     * Weights start at 0.1 and parameter 3 at 1.0; the no-argument form uses season length 4.
     */
    public ESModelMTrendMSeason(int sl, BFSharedConst.ESParmConstraint constraint){
        super(4,sl, constraint);

        SetParm(0, 0.1);
        SetParm(1, 0.1);
        SetParm(2, 0.1);
        SetParm(3, 1.0);
    }

    @Override
    public BFSharedConst.ESModelType GetESModelType(){
       return BFSharedConst.ESModelType.kESMTrendMSeason;
    }

    @Override
    protected double Predict(double[] parmVector, int h, ESSmoothingState smState){

        int phase = smState.Phase() + h;
	return smState.Level()*Math.pow(smState.Trend(), h)*smState.Season(phase);
    }

    @Override
    public void SEofPrediction(TSDataSeries x, TSSpan xFcstSpan, double[] yStdErr){
        double[] dParms = new double[4];
        GetParmAll(dParms, true);

        double L = fSavedSmState.Level();
        double T = fSavedSmState.Trend();
        WIESSmState tempsmstate=new WIESSmState(L, T, 0, (fSavedSmState.GetSeason()!=null)?fSavedSmState.GetSeason().clone(): null);

        TSDataSeries aVar= new TSDataSeries(xFcstSpan.Length());
        // The temporary state starts at the phase of the first forecast, one after the saved
        // phase, so the one-step value and the simulated paths use the seasons Predict uses.
        tempsmstate.SetPhase(fSavedSmState.Phase() + 1);
        int phase = tempsmstate.Phase();
        double onestepval = tempsmstate.Level()*Math.pow(tempsmstate.Trend(), 1)*tempsmstate.Season(phase);
        ESVarianceState.computeVar(dParms, xFcstSpan.Length(),onestepval, BFSharedConst.ESModelType.kESMTrendMSeason, tempsmstate, aVar);
        ArrayUtils.sqrt(yStdErr, aVar.toArray());
    }

        @Override
    protected void UpdateSmState(double[] dParms, double y, ESSmoothingState smState){
        double alpha = dParms[0];
        double gamma = dParms[1];
        double delta = dParms[2];

        double L = smState.Level();
        double T = smState.Trend();
        // With L = 100, T = 1.02, season 1.1, y = 121 and alpha = 0.1, the new level is 0.1*110 +
        // 0.9*102 = 102.8, and the season update then uses 121/102.8. L and the seasonal factor
        // must be nonzero.
        double aL1 =  alpha*(y/smState.Season()) + (1-alpha)*(L*T);
        double aT1 = gamma*(aL1/L) + (1-gamma)*T;
        double aS1 = delta*(y/aL1) + (1-delta)*smState.Season();

        smState.SetLevel(aL1);
        smState.SetTrend(aT1);
        smState.SetSeason(aS1);
    }

    @Override
    protected void UpdateSmState(double[] dParms,ESSmoothingState smState){
        double aL1 = smState.Level()*smState.Trend();
        smState.SetLevel(aL1);
    }
}
