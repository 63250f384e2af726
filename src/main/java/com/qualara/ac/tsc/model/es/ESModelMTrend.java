/*
 * Exponential smoothing with a multiplicative trend and no seasons: the trend is a growth ratio,
 * so Predict returns level times trend^h. UpdateSmState updates that ratio from successive levels.
 * SEofPrediction hands the saved level and trend to ESVarianceState.computeVar and takes square
 * roots of the per-horizon variances it fills.
 */
package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.forecast.ESVarianceState;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;

public class ESModelMTrend extends ESModelBaseNoSeason{
    public ESModelMTrend(){
        this(BFSharedConst.ESParmConstraint.kZeroOneStable);
    }

    public ESModelMTrend(BFSharedConst.ESParmConstraint constraint){
        super(3,1, constraint);

        SetParm(0, 0.1);
        SetParm(1, 0.1);
        SetParm(2, 1.0);
    }

    @Override
    public BFSharedConst.ESModelType GetESModelType(){
        return BFSharedConst.ESModelType.kESMTrend;
    }

    @Override
    protected double Predict(double[] parmVector,int h,ESSmoothingState smState){

        return smState.Level()*Math.pow(smState.Trend(),h);
    }

    @Override
    public void SEofPrediction(TSDataSeries x,TSSpan xFcstSpan,double[] yStdErr){
        double[] dParms = new double[3];
        GetParmAll(dParms,true);

        double L = fSavedSmState.Level();
        double T = fSavedSmState.Trend();
        WIESSmState tempsmstate = new WIESSmState(L,T,0,null);

        TSDataSeries aVar = new TSDataSeries(xFcstSpan.Length());
        // L*T^1 is the one-step forecast, the same value Predict gives for h = 1.
        ESVarianceState.computeVar(dParms,xFcstSpan.Length(),L*Math.pow(T, 1),
                BFSharedConst.ESModelType.kESMTrend, tempsmstate,aVar);

        ArrayUtils.sqrt(yStdErr,aVar.toArray());
    }

    @Override
    protected void UpdateSmState(double[] dParms,double y,ESSmoothingState smState){
        double alpha = dParms[0];
        double gamma = dParms[1];

        double L = smState.Level();
        double T = smState.Trend();
        // With L = 100, T = 1.02, y = 110 and alpha = gamma = 0.1, the new level is 11 + 0.9*102 =
        // 102.8. The new trend is 0.1*1.028 + 0.9*1.02 = 1.0208, and L must be nonzero for the
        // ratio.
        double aL1 =  alpha*y + (1-alpha)*(L*T);
        double aT1 = gamma*(aL1/L) + (1-gamma)*T;

        smState.SetLevel(aL1);
        smState.SetTrend(aT1);
    }

    @Override
    protected void UpdateSmState(double[] dParms,ESSmoothingState smState){
        // Without an observation the level grows by the trend ratio and the trend is kept.
        double aL1 = smState.Level()*smState.Trend();
        smState.SetLevel(aL1);
    }

        @Override
        public int AREquivalentDiff() {
            return 2;
        }
}
