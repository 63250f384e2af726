/*
 * Supplies the residual evaluator for a Croston model: each Evaluate call has the model compute
 * residuals over the data span for a trial parameter vector. On success the base class packs them
 * into the output vector and returns the degrees of freedom; on failure that value is NaN.
 */
package com.qualara.ac.tsc.model.croston;

import com.qualara.ac.tsc.model.IGResFunc;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSGResFunc;
import com.qualara.ac.tsc.model.TSModel;
import com.qualara.ac.tsc.model.TSSpan;

/**
 * GResFunc evaluator for Croston model
 */
public class MCGResFunc extends TSGResFunc implements IGResFunc
{
    private TSDataSeries fYSeries;
    private TSDataSeries demandSizeSeries;
    private TSDataSeries timeIntervalSeries;

    protected MCGResFunc(TSModel model, TSDataSeries ySeries, TSSpan dataSpan)
    {
        super(model, dataSpan);
        demandSizeSeries=new TSDataSeries();
        timeIntervalSeries=new TSDataSeries();

        fYSeries=ySeries;
        MCUtils.getDemandSizeAndInterValSeries(ySeries, demandSizeSeries, timeIntervalSeries);
        // Masks the periods up to and including the first demand, which have no forecast; reading
        // index 0 needs at least one non-zero y value.
        SetMissingMask((int)timeIntervalSeries.get(0), ySeries);
    }

    @Override
    public boolean Evaluate(double[] parmVector, int parmCount, double[] gResVec,
        int gResCount, double[] degreesOfFreedom)
    {
        boolean resOK = fModel.GResiduals(parmVector, fFullResVec, fYSeries,
                                   null, fDataSpan);

        if (resOK)
        {
            degreesOfFreedom[0] = SetGResVec (gResVec, parmCount);
        }
        else
            degreesOfFreedom[0] = Double.NaN;
        return resOK;


    }

}
