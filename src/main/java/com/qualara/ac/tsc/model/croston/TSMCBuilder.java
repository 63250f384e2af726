/*
 * Builds fitted Croston forecast models from raw values. The string-based entry points turn method
 * and objective names into MCSettings, estimate over the whole series, and attach ACF and PACF
 * statistics only when estimation succeeded. The core BuildModel chooses the model subclass and
 * estimates it. It then checks the status, computes fit statistics into the supplied historical
 * fit, and converts the result into a TSFModel that carries the estimation status.
 */
package com.qualara.ac.tsc.model.croston;

import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.forecast.EstimationInfo;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.forecast.TSHistoricalFit;
import com.qualara.ac.tsc.model.CompStatus;
import com.qualara.ac.tsc.model.ObjectFunc;
import com.qualara.ac.tsc.model.TSBUtils;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.output.OutputStats;

public class TSMCBuilder
{
    public static MCModel MakeMCModel(MCSettings settings)
    {
        MCModel result = null;

        // A null type, which fromString yields for an unrecognised name, makes this switch throw
        // NullPointerException; any other unlisted case falls to the regular model.
        switch(settings.getCrostonType())
        {
            case log:
                result = new MCModelLog(settings);
                break;
            case sba:
                result = new MCModelSBA(settings);
                break;
            case sbj:
                result = new MCModelSBJ(settings);
                break;
            case regular:
            default:
                result = new MCModelRegular(settings);
                break;
        }

        return result;
    }

    public static TSFModel BuildModel(TSSpan estimationSpan, double[] ySeriesVA, TSHistoricalFit historicalFit, MCSettings settings)
    {
        CompStatus estStatus = new CompStatus();

        MCModel mcModel = MakeMCModel(settings);

        // Estimate
        int[] degreesOfFreedom = new int[1];
       
        TSSpan adjustedSpan = estimationSpan;
        TSDataSeries ySeries=new TSDataSeries(ySeriesVA);
        TSDataSeriesArray dummyXSeriesArray = new TSDataSeriesArray();
        // Croston uses only y, so an empty X array is passed, and degreesOfFreedom is a
        // one-element out-parameter filled by Estimate.
        mcModel.Estimate(ySeries, dummyXSeriesArray, adjustedSpan, true, degreesOfFreedom, estStatus);

        TSBUtils.CheckCompStatus(estStatus);

        // Compute the fit and error series
        MCTSFModel result = null;

        if( !estStatus.IsError() )
        {
            EstimationInfo estInfo = new EstimationInfo(adjustedSpan, degreesOfFreedom[0]);
            // The error variance sits in the slot just past the estimated parameters, at index
            // ParmCount().
            double errorVariance = mcModel.GetParm(mcModel.ParmCount());
            estInfo.SetErrorVariance(errorVariance);
            TSBUtils.ComputeModelStats(mcModel, ySeries, dummyXSeriesArray,
                                       adjustedSpan, degreesOfFreedom[0],
                                       estInfo, historicalFit, settings);
            result = mcModel.toTSFModel(estInfo);
        }
        else
        {
            // Even on error a model is returned, carrying the error status, so callers check
            // isError rather than null.
            result = mcModel.toTSFModel();
        }

        result.setStatus(estStatus);

        return result;
    }

    public static TSFModel BuildModel(double[] ySeries, 
                                      String crostonMethod, String objectiveFunction, boolean isParamSame)
    {
        return BuildModel("", ySeries, crostonMethod, objectiveFunction, isParamSame);
    }
    
    public static TSFModel BuildModel(String yName, double[] ySeries, 
                                      String crostonMethod, String objectiveFunction, boolean isParamSame)
    {
        TSSpan estimationSpan = new TSSpan(0, ySeries.length);
        
        MCSettings settings = new MCSettings();
        // Unrecognised method or objective names become null here and fail later, not at this
        // line.
        settings.setCrostonType(MCSettings.CrostonType.fromString(crostonMethod));
        settings.setObjectFuncType(ObjectFunc.ObjectFuncType.fromString(objectiveFunction));
        settings.setAlphaEqualBeta(isParamSame);
        
        TSHistoricalFit historicalFit = new TSHistoricalFit();
        
        TSFModel model = BuildModel(estimationSpan, ySeries, historicalFit, settings);
        // Statistics need the noise residuals that exist only after a successful fit; the target
        // name is set either way.
        if(!model.isError())
        {
            OutputStats stats = new OutputStats(settings, new FieldID(yName), model);
            stats.computeACFAndPACF(historicalFit.GetNoiseResiduals(), model);
            model.setOutputStats(stats);
        }
        model.setTarget(yName);
        return model;
    }
}
