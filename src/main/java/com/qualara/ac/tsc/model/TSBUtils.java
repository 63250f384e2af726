/*
 * Static helpers for the time-series model code. They copy series into arrays, trim estimation
 * spans around missing y values, and check that spans and predictors cover the data. They also
 * convert between transform specs and transformations and compute Ljung-Box and goodness-of-fit
 * statistics after an in-sample forecast. ComputeModelStats drives that chain: it forecasts, gets
 * residuals through GetNormNoiseResiduals, back-transforms, then stores raw statistics through
 * SetRawGOFStats, optional PI shares through computePI, and finally raises errors through
 * CheckCompStatus. The encompassingTest overloads sort candidate models by MAPE, keep a greedy set
 * using isEncompassingModel, and weight the survivors with computeWeights. They change the
 * caller's array and list in place.
 */
package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.tsc.forecast.EstimationInfo;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.forecast.TSHistoricalFit;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.model.BFSharedConst.GOFStatType;
import com.qualara.ac.tsc.model.BFSharedConst.TSFunctionType;
import com.qualara.ac.tsc.model.CompStatus.RetCode;
import com.qualara.ac.tsc.model.arima.AMModel;
import com.qualara.ac.tsc.output.OutputStats;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.ac.tsc.settings.WeightType;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 该类源于SPSS的C++代码TSBUtils
 */
@FromCppClass("TSBUtils")
public class TSBUtils
{
    /**
     * 日志
     */
    static final Logger log = LogManager.getLogger(TSBUtils.class);

    /** Ljung-Box statistic lag size */
    static final int kDesiredLjungBoxK = 18;

    /** Minimum significant lag size */
    static final int kMinLjungBoxK = 7;

    /**
     * 源于SPSS的C++代码void TSBUtils::ShiftToVA(const TSDataSeries& inSeries, TSTime firstInd, VADouble& outArray,
     * bool takeSqrt)
     * 
     * @param ds：ts target object.
     * @param firstIx： start position.
     * @param takeSqrt： whether take the sqrt value.
     * @return
     */
    public static double[] shiftToVA(final TSDataSeries ds, int firstIx,
            boolean takeSqrt)
    {
        // The result holds every value from firstIx to the end of the series, so its length is
        // Length minus firstIx, clamped to 0 when firstIx is at or past the end. For example, a
        // series of length 10 with firstIx 3 gives 7 values, taken from positions 3 to 9.
        double[] va = null;
        int vaLength;
        if (firstIx < ds.Length()) vaLength = ds.Length() - firstIx;
        else vaLength = 0;
        va = new double[vaLength];
        for (int i = 0; i < vaLength; i++)
        {
            va[i] = ds.get(firstIx + i);
            // Missing values are copied unchanged and never square-rooted. A negative non-missing
            // value becomes NaN explicitly.
            if (takeSqrt && !MissingValue.isMissing(va[i]))
            {
                va[i] = (va[i] < 0.0) ? Double.NaN : Math.sqrt(va[i]);
            }
        }
        return va;
    }

    /**
     * not take the sqrt
     * 
     * @param ds
     * @param firstIx
     * @return
     */
    public static double[] shiftToVA(final TSDataSeries ds, int firstIx)
    {
        // Same copy with takeSqrt false, so values come through unchanged.
        return shiftToVA(ds, firstIx, false);
    }

    /**
     * 源于SPSS的C++代码void TSBUtils::AdjustForMissing(TSSpan& theSpan, const TSDataSeries& ySeries)
     * 
     * @param span
     * @param ySeries
     */
    public static void AdjustForMissing(TSSpan span, TSDataSeries ySeries)
    {

        // Works on copies of the span's begin, length and lead time, narrows them from both ends,
        // and writes them back only at the end.
        int adjBegin = span.Begin();
        int adjLength = span.Length();
        int adjLeadTime = span.LeadTime();

        // Advances past leading missing y values. If every value in the span is missing, the loop
        // stops at End.
        for (; adjBegin < span.End()
                && ySeries.IsMissing(adjBegin); adjBegin++)
        {
            ;
        }
        // True only when at least one non-missing y value lies inside the span.
        if (adjBegin < span.End())
        {
            // Drops the leading missing periods from the length.
            adjLength -= adjBegin - span.Begin();
            int t = span.End();
            // The do-while starts the check at End minus 1. It cannot pass adjBegin, which is
            // known to be non-missing, so it halts there at the latest.
            do
            {
                t--;
            }
            while (ySeries.IsMissing(t) && adjBegin < t);
            // Counts the trailing missing periods. For example, with span 0 to 10 and y missing at
            // 0, 1, 8 and 9: adjBegin is 2 and the length 8. The scan stops at 7, so topAdj is 10
            // - 7 - 1 = 2, the length becomes 6 and the lead time grows by 2.
            int topAdj = span.End() - t - 1;

            adjLength -= topAdj;
            // Trailing missing periods are moved into the lead time rather than simply discarded.
            adjLeadTime += topAdj;
        }
        else
        {
            // When all y values are missing, the span collapses to an empty span at 0 with no lead
            // time.
            adjBegin = 0;
            adjLength = 0;
            adjLeadTime = 0;
        }

        // Mutates the caller's span in place; there is no return value.
        span.SetSpan(adjBegin, adjLength, adjLeadTime);
    }

    /**
     * 源于SPSS的C++代码void TSBUtils::CheckEstimationSpan(const TSSpan& estimationSpan, const TSDataSeries& ySeries,
     * TSSpan& adjustedSpan, Settings* pSettings)
     * 
     * @param estimationSpan
     * @param ySeries
     * @param adjustedSpan
     * @param settings
     */
    public static void CheckEstimationSpan(TSSpan estimationSpan,
            TSDataSeries ySeries, TSSpan adjustedSpan, Settings settings)
    {
        // The y series must cover the whole estimation span; otherwise SPAN_BEYOND_Y is thrown.
        if (ySeries.HasSpan(estimationSpan))
        {
            // The estimation span is copied into adjustedSpan with lead time 0, so only
            // adjustedSpan is trimmed and estimationSpan keeps its values.
            adjustedSpan.SetSpan(estimationSpan.Begin(),
                    estimationSpan.Length(), 0);

            AdjustForMissing(adjustedSpan, ySeries);

            // A zero length after trimming means every y value in the span is missing.
            if (adjustedSpan.Length() == 0)
            {
                throw new ACException(Messages.ALL_MISSING_Y);
            }
            else if (adjustedSpan.End() != estimationSpan.End())
            {
                // Trimming moved the end, so the span ends in missing y values, and that is an
                // error.
                throw new ACException(Messages.EST_SPAN_END_MV);
            }
            else if ((adjustedSpan.Begin() != estimationSpan.Begin())
                    && (settings != null))
            {
                // Leading missing values only produce a warning, and only when settings is
                // non-null; with null settings the shorter span is accepted silently.
                settings.sendWarningMessage(Messages.EST_SPAN_INIT_MV);
            }
        }
        else
        {
            throw new ACException(Messages.SPAN_BEYOND_Y);
        }
    }

    /**
     * 源于SPSS的C++代码void TSBUtils::CheckPredictors(const TSSpan& theSpan, const TSDataSeriesArray& xSeriesArray)
     * 
     * @param span
     * @param xSeriesArray
     */
    public static void CheckPredictors(TSSpan span,
            TSDataSeriesArray xSeriesArray)
    {
        // An empty predictor array passes. Otherwise the first predictor that fails a check
        // throws, and later ones are not examined.
        for (int ix = 0; ix < xSeriesArray.size(); ix++)
        {
            final TSDataSeries pXSeries = xSeriesArray.get(ix);
            // Each predictor must cover the whole span.
            if (!pXSeries.HasSpan(span))
            {
                throw new ACException(Messages.SPAN_BEYOND);
            }
            // A non-missing count equal to the span length means the predictor has no missing
            // value inside the span.
            if (pXSeries.NonMissingCount(span) != span.Length())
            {
                throw new ACException(Messages.X_MISSING);
            }
        }
    }

    /**
     * 源于SPSS的C++代码void TSBUtils::TransformSpecToTransformation(const TSTransformSpec& transformSpec,
     * TSTransformation& theTransformation, bool ignoreDifferencing)
     * 
     * @param transformSpec
     * @param ignoreDifferencing
     * @return
     */
    public static TSTransformation TransformSpecToTransformation(
            TSTransformSpec transformSpec, boolean ignoreDifferencing)
    {

        TSFunctionType externalType;
        final TSFunctionType internalType = transformSpec.GetFunctionType();

        // Only log and square root are carried over; every other function type becomes kNone.
        if (internalType == TSFunctionType.kLog)
        {
            externalType = TSFunctionType.kLog;
        }
        else if (internalType == TSFunctionType.kSqrt)
        {
            externalType = TSFunctionType.kSqrt;
        }
        else
        {
            externalType = TSFunctionType.kNone;
        }

        // Both difference orders stay 0 when ignoreDifferencing is true.
        int nonSeasonalDiff = 0;
        int seasonalDiff = 0;

        if (!ignoreDifferencing)
        {
            nonSeasonalDiff = transformSpec.GetNonSeasonalDiff();
            seasonalDiff = transformSpec.GetSeasonalDiff();
        }

        // Only the function type and two difference orders reach the transformation.
        return new TSTransformation(externalType, nonSeasonalDiff, seasonalDiff);
    }

    /**
     * 源于SPSS的C++代码void TSBUtils::TransformationToTransformSpec(const TSTransformation& theTransformation,
     * TSTransformSpec& transformSpec, bool ignoreDifferencing)
     * 
     * @param transformation
     * @param ignoreDifferencing
     * @return
     */
    public static TSTransformSpec TransformationToTransformSpec(
            TSTransformation transformation, boolean ignoreDifferencing)
    {
        // The same mapping as the reverse conversion: log and square root pass through, and
        // anything else becomes kNone.
        final TSFunctionType externalType = transformation.GetFunctionType();
        TSFunctionType internalType;

        if (externalType == TSFunctionType.kLog)
        {
            internalType = TSFunctionType.kLog;
        }
        else if (externalType == TSFunctionType.kSqrt)
        {
            internalType = TSFunctionType.kSqrt;
        }
        else
        {
            internalType = TSFunctionType.kNone;
        }

        int nonSeasonalDiff = 0;
        int seasonalDiff = 0;
        // This direction also reads a second seasonal difference order; it stays 0 when
        // differencing is ignored.
        int secondSeasonalDiff = 0;

        if (!ignoreDifferencing)
        {
            nonSeasonalDiff = transformation.GetNonSeasonalDiff();
            seasonalDiff = transformation.GetSeasonalDiff();
            secondSeasonalDiff = transformation.GetSecondSeasonalDiff();
        }

        return new TSTransformSpec(internalType, nonSeasonalDiff, seasonalDiff,
                secondSeasonalDiff);
    }

    /**
     * 源于SPSS的C++代码void TSBUtils::GetNormNoiseResiduals(const TSModel* pModel, const TSDataSeries& ySeries, const
     * TSDataSeriesArray& xSeriesArray, const TSSpan &theSpan, TSDataSeries& residuals, VADouble &lbStats, CompStatus
     * &resStatus)
     * 
     * @param model
     * @param ySeries
     * @param xSeriesArray
     * @param useSpan
     * @param residuals
     * @param lbStats
     * @param resStatus
     */
    public static void GetNormNoiseResiduals(TSModel model,
            TSDataSeries ySeries, TSDataSeriesArray xSeriesArray,
            TSSpan useSpan, TSDataSeries residuals, VADouble lbStats,
            CompStatus resStatus)
    {
        // The residual series is sized to the span before the model fills it.
        residuals.SetLength(useSpan);
        // A scratch series that receives the model's residual variance; it is not used after the
        // call.
        TSDataSeries variance = new TSDataSeries(useSpan);

        // The model writes residuals, variance and status. The Ljung-Box step below runs only when
        // this call reports no error.
        model.GetModelResiduals(ySeries, xSeriesArray, useSpan, residuals,
                variance, resStatus);

        // 获取Ljung-Box相关统计量
        lbStats.resize(4);
        // Four slots in a fixed order: statistic, lag count, p-value and degrees of freedom. They
        // start as NaN, so callers see NaN after an error or when too few lags are available.
        lbStats.fill(Double.NaN);
        if (!resStatus.IsError())
        {
            // One-element arrays act as output parameters that LjungBox fills.
            final int[] degreesOfFreedom =
            {
                0
            };
            final double[] theStat =
            {
                0.0
            };
            final double[] pValue =
            {
                0.0
            };

            // Requests 18 lags and passes the model's parameter count for the degrees-of-freedom
            // adjustment. The return value is the number of lags actually used.
            int k = TSAcf.LjungBox(residuals, useSpan, model.ParmCountLB(),
                    kDesiredLjungBoxK, degreesOfFreedom, theStat, pValue);
            // Results are kept only when at least 7 lags were usable; with 5 lags, for example,
            // all four slots stay NaN.
            if (k >= kMinLjungBoxK)
            {
                lbStats.set(0, theStat[0]);
                lbStats.set(1, k);
                lbStats.set(2, pValue[0]);
                lbStats.set(3, degreesOfFreedom[0]);
            }
        }
    }

    /**
     * 源于SPSS的C++代码void TSBUtils::GetNormNoiseResiduals(const TSModel* pModel, const TSSpan &theSpan,const
     * TSDataSeries& stdResiduals, VADouble &lbStats,CompStatus &resStatus)
     * 
     * @param model
     * @param useSpan
     * @param residuals
     * @param lbStats
     * @param resStatus
     */
    public static void GetNormNoiseResiduals(TSModel model, TSSpan useSpan,
            TSDataSeries residuals, VADouble lbStats, CompStatus resStatus)
    {
        // 获取Ljung-Box相关统计量
        lbStats.resize(4);
        // The same Ljung-Box step as the other overload, but applied to residuals the caller
        // already holds. resStatus is only read here.
        lbStats.fill(Double.NaN);
        if (!resStatus.IsError())
        {
            final int[] degreesOfFreedom =
            {
                0
            };
            final double[] theStat =
            {
                0.0
            };
            final double[] pValue =
            {
                0.0
            };

            int k = TSAcf.LjungBox(residuals, useSpan, model.ParmCountLB(),
                    kDesiredLjungBoxK, degreesOfFreedom, theStat, pValue);
            if (k >= kMinLjungBoxK)
            {
                lbStats.set(0, theStat[0]);
                lbStats.set(1, k);
                lbStats.set(2, pValue[0]);
                lbStats.set(3, degreesOfFreedom[0]);
            }
        }
    }

    /**
     * 源于SPSS的C++代码void TSBUtils::ComputeModelStats(const TSModel* pModel, const TSDataSeries& ySeries, const
     * TSDataSeriesArray& xSeriesArray, const TSSpan& adjustedSpan, int degreesOfFreedom, EstimationInfo &estInfo,
     * TSHistoricalFit *pHistoricalFit, Settings *settings)
     * 
     * @param tsModel
     * @param ySeries
     * @param xSeriesArray
     * @param adjustedSpan
     * @param degreesOfFreedom
     * @param estInfo
     * @param pHistoricalFit
     * @param settings
     */
    public static void ComputeModelStats(TSModel tsModel,
            TSDataSeries ySeries, TSDataSeriesArray xSeriesArray,
            TSSpan adjustedSpan, int degreesOfFreedom, EstimationInfo estInfo,
            TSHistoricalFit pHistoricalFit, Settings settings)
    {

        final int xCount = xSeriesArray.size();

        CompStatus fcstStatus = new CompStatus();
        TSDataSeries fittedValues = new TSDataSeries();
        TSDataSeries predVariance = new TSDataSeries();

        // Stays null unless there are predictors, the model is an ARIMA model and a historical fit
        // is requested. computePI returns null for a null or empty array, so no PI is produced
        // otherwise.
        TSDataSeriesArray piFittedValues = null;//用于计算PI值

        if (xCount > 0 && tsModel instanceof AMModel
                && pHistoricalFit != null) {
            //只有ARIMA模型才需要计算PI值
            piFittedValues = new TSDataSeriesArray();
        }

        // In-sample forecast over the adjusted span. It fills the fitted values and prediction
        // variance, which are back-transformed only further down.
        tsModel.Forecast(ySeries, xSeriesArray, adjustedSpan, fittedValues,
                piFittedValues, predVariance, fcstStatus);
                
        // The residuals are filled only when the forecast succeeds.
        TSDataSeries noiseResiduals = new TSDataSeries();//存放残差
        if(!fcstStatus.IsError()) {
            // 计算残差
            VADouble lbStats = new VADouble();
            CompStatus resStatus = new CompStatus();
            GetNormNoiseResiduals(tsModel, ySeries, xSeriesArray, adjustedSpan,
                    noiseResiduals,
                    lbStats, resStatus);
                        
            // Copying a residual failure into fcstStatus skips the statistics block below and lets
            // CheckCompStatus report it.
            if(resStatus.IsError()) {
                fcstStatus.assign(resStatus);
            }else{
                // lbStats holds the statistic at 0, the lag count at 1, the p-value at 2 and the
                // degrees of freedom at 3. SetLBStat takes them as statistic, lag count, degrees
                // of freedom, then p-value. A NaN slot cast to int becomes 0.
                estInfo.SetLBStat(lbStats.get(0), (int) lbStats.get(1),
                        (int) lbStats.get(3), lbStats.get(2));
                // The Ljung-Box degrees of freedom are also stored as a goodness-of-fit statistic.
                estInfo.SetGOFStat(GOFStatType.kGOFLBDF, lbStats.get(3));
                if (pHistoricalFit != null)
                    {
                        // Resets the historical fit with the fitted values and variance. This
                        // happens before the BackTransform call below.
                        pHistoricalFit.reset(adjustedSpan,
                                tsModel.GetYTransformSpec(), degreesOfFreedom,
                                fittedValues, predVariance, noiseResiduals);
                    }
            }
        }
        // Runs only if both the forecast and the residual step succeeded.
        if (!fcstStatus.IsError())
        {
            // calculate "stationary r squared",设置模型拟合优度	
            double[] sRSq =
            {
                0.0
            };
            // Stationary R squared is computed before BackTransform, on the model's full y
            // transform. A false return means the value is not distinct, and it is replaced
            // further down.
            boolean sRSqDistinct = Goodness.StationaryRSq(ySeries, fittedValues,
                    tsModel.GetFullYTransformSpec(), tsModel.SeasonLength(),
                    adjustedSpan, sRSq);
            
            // Converts the fitted values and prediction variance in place to the original y scale,
            // which all later statistics use.
            tsModel.BackTransform(fittedValues, predVariance, adjustedSpan);
            
            // calculate other raw goodness of fit stats
            VADouble rawGOF = new VADouble();
            // Raw statistics are computed on the original scale, using the model's full parameter
            // count.
            Goodness.RawGoodnessOfFit(ySeries, fittedValues,
                    tsModel.ParmCount(), adjustedSpan, rawGOF);

            // The fitted and actual values are kept so that isEncompassingModel can read them
            // later.
            estInfo.setFitValues(fittedValues.toArray());
            estInfo.setHistotyValues(ySeries.toArray());
            
            boolean setOK;
            // Writes the raw vector into the named statistics by position; see SetRawGOFStats for
            // the order.
            setOK = SetRawGOFStats(rawGOF.toArray(), estInfo);

            // With no settings, PI is always computed; otherwise it is computed only when enabled.
            if (settings == null || settings.isComputePI()) {
            	double [] pi = computePI(tsModel, ySeries, piFittedValues, predVariance, adjustedSpan);
            	if (pi != null) {
            		estInfo.setArimaPI(pi);
            	}
            }

            // Must run after SetRawGOFStats, because it falls back to the ordinary R squared that
            // call stored.
            if (!sRSqDistinct)
                sRSq[0] = estInfo.GetGOFStat(GOFStatType.kGOFRSQ);
            estInfo.SetGOFStat(GOFStatType.kGOFSRSQ, sRSq[0]);

            // calculate log likelihood
            double[] lhoodGOF = tsModel.GetGOFStats();
            // The first entry of the model's statistics array is stored as the log-likelihood.
            setOK = estInfo.SetGOFStat(GOFStatType.kGOFLOGLK,
                    lhoodGOF[0]);
        }
        // Runs on every path. Error and warning statuses with the listed codes become exceptions
        // here.
        CheckCompStatus(fcstStatus);
    }

    /**
     * 计算ARIMA模型中各预测值的PI值
     *
     * @param tsModel 
     * @param ySeries  
     * @param piFittedValues 预测值数组
     * @param predVariance  
     * @param adjustedSpan  
     * @return
     */
    private static double [] computePI(TSModel tsModel, TSDataSeries ySeries,
    		TSDataSeriesArray piFittedValues, TSDataSeries predVariance,
    		TSSpan adjustedSpan) {
    	// Stays null when there are no per-predictor fitted series or when every MAPE is zero.
    	double [] res = null; 
    	if (piFittedValues !=null && piFittedValues.size() > 0) {//已有ARIMA预测值
    		double []  MAPEs = new double[piFittedValues.size()];//存储每个预测值的MAPE
    		double sumMAPEs = 0.0D;//存储预测MAPE总和
    			
    	    int begin = adjustedSpan.Begin();
    	        
    	    if (log.isDebugEnabled()) {
    	        log.debug("[PI]|ySeries=" + ySeries);
    	        log.debug("[PI]|variance=" + predVariance);
    	    }

    		//分别计算每个预测值的MAPE并计算总和
    	    for (int i = 0; i < piFittedValues.size(); i++) {
    	        // Each fitted series is back-transformed in place with the shared prediction
    	        // variance before it is compared with y.
    	        TSDataSeries oneFitted = piFittedValues.get(i);
    	        
    	        tsModel.BackTransform(oneFitted, predVariance, adjustedSpan);
    	        
                int nonMissing = 0;
                // Sized to the whole span. Slots for skipped periods stay 0, and the sort below
                // relies on that.
                double [] et_i = new double[adjustedSpan.Length()];//残差数组
    	        	    
    	        // Compute residuals
    	        for (int t = begin; t < adjustedSpan.End(); t++) {
    	            // Skips missing y values, missing fitted values and y equal to zero, since y
    	            // is the divisor.
    	            if (!ySeries.IsMissing(t) && !oneFitted.IsMissing(t) 
    	            		&& ySeries.get(t) != 0.0D ) {//只计算非缺失值并且样本值不为0
    					nonMissing++;
    					double residual = (ySeries.get(t) - oneFitted.get(t)) / ySeries.get(t) ;//计算残差
                        // Stores the absolute relative error at the offset of t from the span
                        // start.
                        et_i[t-begin] = residual >= 0? residual : -residual;
    	            }
    	        }
    	        
    	        if (nonMissing > 0) {//避免除以0
    	        	// Ascending sort: the untouched zero slots, one per skipped period, come first
    	        	// and the largest errors come last.
    	        	Arrays.sort(et_i);//残差从小到大排序方便去掉当中最大的5%

    	            // Drops the largest 5 percent of the counted errors, rounded. For example,
    	            // with span length 30 and 20 counted values, 1 is dropped. startInd is 10 and
    	            // endInd is 29, so 19 errors are summed and divided by 19, then multiplied by
    	            // 100.
    	            int droped = (int) Math.round(nonMissing * 0.05D);
    	            int startInd = adjustedSpan.Length() - nonMissing;
    	            int endInd = adjustedSpan.Length() - droped;
    	            
    	            double all_et_i = 0.0D;//非最大5%残差之和
    	            for (int j = startInd; j < endInd; j++) {//在残差数组中去掉其当中最大的5%
    	            	all_et_i += et_i[j];
    	            }
    	            
    	            // A trimmed mean absolute percentage error for this series. A series with no
    	            // counted values keeps MAPE 0.
    	            MAPEs[i] = 100.0D * all_et_i / ((double) (nonMissing - droped));
    	            sumMAPEs += MAPEs[i];
    	        }
    	    }
    	        
    	    // Each MAPE is divided by the total, giving shares that sum to 1. MAPEs of 2 and 6,
    	    // for example, give 0.25 and 0.75.
    	    if (sumMAPEs > 0.0D) {
    	    	//计算PI
    		    res = new double[piFittedValues.size()];
    		    for (int i = 0; i < res.length; i++) {
    		    	res[i] = MAPEs[i]/sumMAPEs;
    			}
    	    }
    	}
    	    
    	return res; 	
    }

    /**
     * 统计非空模型的个数
     * 
     * @param tsModels
     * @return
     */
    public static int getNumOfValidModels(TSModel[] tsModels)
    {
        // Counts non-null entries; a null array gives 0.
        int numOfValidModels = 0;
        if (null != tsModels)
        {
            for (int i = 0; i < tsModels.length; i++)
            {
                if (null != tsModels[i]) numOfValidModels++;
            }
        }
        return numOfValidModels;
    }
    
    /**
     * 源于SPSS的C++代码 bool TSBUtils::SetRawGOFStats(const VADouble& rawGOFVec, EstimationInfo& estInfo)
     * 
     * @param rawGOFVec
     * @param estInfo
     * @return
     */
    public static boolean SetRawGOFStats(double[] rawGOFVec,
            EstimationInfo estInfo)
    {

        //按照约定的顺序依次设置GOFStatType
        final GOFStatType[] gRawStatOrder =
        {
                GOFStatType.kGOFMSE,   GOFStatType.kGOFRMSE,
                GOFStatType.kGOFMAPE,  GOFStatType.kGOFMAE,
                GOFStatType.kGOFMAXAPE,GOFStatType.kGOFMAXAE,
                GOFStatType.kGOFRSQ,   GOFStatType.kGOFNRMBIC,
                GOFStatType.kGOFRMSPE, GOFStatType.kGOFAIC,  
                GOFStatType.kGOFBIC
        };

        // Eleven statistics, matched to the raw vector by position.
        final int kRawStatCount = gRawStatOrder.length;

        // A vector shorter than eleven entries returns false and sets nothing.
        boolean setOK = (rawGOFVec.length >= kRawStatCount);

        // Stops at the first statistic that fails to set. Statistics set before it stay set.
        for (int i = 0; setOK && (i < kRawStatCount); i++)
        {
            final GOFStatType stat = gRawStatOrder[i];
            setOK = estInfo.SetGOFStat(stat, rawGOFVec[i]);
        }

        return setOK;
    }
    
    /**
     * 对于某些状态，抛出对应的异常。 源于SPSS的C++代码void 	TSBUtils::CheckCompStatus( CompStatus &cStatus)
     * 
     * @param cStatus：输入参数
     */
    public static void CheckCompStatus(CompStatus cStatus)
    {

        // Statuses that are neither error nor warning return without doing anything.
        if (cStatus.IsError() || cStatus.IsWarning())
        {

            RetCode rc = cStatus.GetRetCode();

            // Most listed codes throw whether the status is an error or a warning.
            switch (rc)
            {

                case kRCYTooFew:

                    throw new ACException(Messages.Y_TOO_FEW);

                case kRCYTooFewSeasonlity:

                    throw new ACException(Messages.Y_TOO_FEW_SEASONALITY);

                case kRCYDomain:

                    throw new ACException(Messages.Y_DOMAIN);

                case kRCXMissing:

                    throw new ACException(Messages.X_MISSING);

                case kRCXDomain:

                    throw new ACException(Messages.X_DOMAIN);

                case kRCInitCompProb:

                    throw new ACException(Messages.INIT_COMP_PROB);

                case kRCOptCompProb:
                    throw new ACException(Messages.OPT_COMP_PROB);

                // Hitting the iteration limit is tolerated only as a warning. As an error it is
                // reported as an optimization problem.
                case kRCOptIterCount:
                    if (!cStatus.IsWarning())
                    {
                        throw new ACException(Messages.OPT_COMP_PROB);
                    }
                    break;

                case kRCExpYTooFew:
                    throw new ACException(Messages.EXP_Y_TOO_FEW);

                case kRCExpYConstant:
                    throw new ACException(Messages.EXP_Y_CONSTANT);

                case kRCExpNoModel:
                    throw new ACException(Messages.EXP_NO_MODEL);
                case kRHasNegativeValueForCroston:
                    throw new ACException(Messages.HAS_NEGATIVE_VALUE_FOR_CROSTON);
                // Codes not listed here return normally.
                default:
                    break;
            }
        }
    }
    

    /**
     * 按MAPE排序后做包含检验，去掉被最优模型包含的模型，并计算剩余模型的权重
     * 
     * @param models
     * @param historicalFit, may be modified in this method if historicalFit and models are same size 
     * @param weightType
     * @param alpha
     * @return
     */
    public static TSFModel[] encompassingTest(TSFModel[] models , List<TSHistoricalFit> historicalFit, WeightType weightType, double alpha)
    {
        // historicalFit must be non-null, because its size is read below.
        if (null == models) return null;
        boolean isChangeHistoricalFit = false;
        // A parallel array, so each historical fit moves together with its model during sorting
        // and selection.
        TSHistoricalFit[] tempHistoricalFit = new TSHistoricalFit[models.length];
        // Historical fits are reordered only when there is exactly one per model. The list is then
        // cleared and refilled in the selection order; otherwise it is left as is.
        if (tempHistoricalFit.length == historicalFit.size())
        {
            for (int i = 0; i < historicalFit.size(); i++)
            {
                tempHistoricalFit[i] = historicalFit.get(i);
            }
            historicalFit.clear();
            isChangeHistoricalFit = true;
        }        
        
        List<TSFModel> resultsList = new ArrayList<TSFModel>();
        
        //sort by mape
        for (int i = 0; i < models.length - 1; i++)
        {
            // Bubble sort in place on the caller's array, ascending by MAPE. Models with equal
            // MAPE keep their order. Every entry must be non-null here.
            for (int j = 0; j < models.length - 1 - i; j++)
            {
                if (models[j].GetGOFStat(GOFStatType.kGOFMAPE) > models[j + 1].GetGOFStat(GOFStatType.kGOFMAPE))
                {
                    TSFModel tempModel = models[j];
                    models[j] = models[j + 1];
                    models[j + 1] = tempModel;
                    
                    if (isChangeHistoricalFit)
                    {
                        TSHistoricalFit tempHis = tempHistoricalFit[j];
                        tempHistoricalFit[j] = tempHistoricalFit[j + 1];
                        tempHistoricalFit[j + 1] = tempHis;
                    }
                }                
            }            
        }
        
        // Greedy selection. Each pass takes the lowest-MAPE model still present, adds it to the
        // results, and removes every remaining model it encompasses. The loop ends when none are
        // left, and the caller's array ends up all null.
        while (true)
        {
            TSFModel bestModel = null;
            for (int i = 0; i < models.length; i++)
            {
                if (null != models[i])
                {
                    bestModel = models[i];
                    resultsList.add(bestModel);
                    // Null marks a model as taken or removed.
                    models[i] = null;
                    if (isChangeHistoricalFit)
                    {
                        // Keeps historicalFit aligned one to one with resultsList.
                        historicalFit.add(tempHistoricalFit[i]);
                    }
                    break;
                }
            }
            if (null == bestModel) break;
            for (int i = 0; i < models.length; i++)
            {
                if (null != models[i])
                {
                    // Removes candidates that the current best model encompasses; only models not
                    // yet taken are tested.
                    if (isEncompassingModel(bestModel, models[i], alpha))
                    {
                        models[i] = null;
                    }
                }
            }
        }
        
        TSFModel[] results = new TSFModel[resultsList.size()];
        resultsList.toArray(results);
        
        // Results are in MAPE order; their estimation info receives the weights.
        return computeWeights(results, weightType);
    }
    
    private static boolean isEncompassingModel(TSFModel model, TSFModel testModel, double alpha)
    {
        if (null != model && null != testModel)
        {
        	// Compares actual y values, the best model's fitted values and the candidate's fitted
        	// values. The two fitted arrays must have equal length, or the result is false.
        	double[] modelValues = model.GetEstimationInfo().getHistotyValues();
            double[] modelFitValues = model.GetEstimationInfo().getFitValues();
            double[] testFitValues = testModel.GetEstimationInfo().getFitValues();            
            if ( null != modelValues && null != modelFitValues
                && null != testFitValues && modelFitValues.length == testFitValues.length)
            {
                double sum = 0d;
                int n = 0;
                double [] dt = new double[modelFitValues.length];
                for (int i = 0; i < modelFitValues.length; i++)
                {
                    // Only the candidate's value is checked for missing or infinite entries. Kept
                    // entries are packed at the front of dt.
                    if (!MissingValue.isMissing(testFitValues[i]) && Double.POSITIVE_INFINITY != testFitValues[i] && Double.NEGATIVE_INFINITY != testFitValues[i])
                    {
                        // Each term is the product of the difference between the two fits and the
                        // best model's error.
                        dt[n] = (testFitValues[i] - modelFitValues[i]) * (modelValues[i] - modelFitValues[i]);
                        sum += dt[n];
                        n++;
                    }
                }  
                double meanD = sum/n;
                sum = 0d;
                for (int i = 0; i < n; i++)
                {
                    sum += (dt[i] - meanD) * (dt[i] - meanD);
                }
                // varD is the sum of squared deviations divided by n squared. Scaling by the
                // square root of (n-1)/n then turns the statistic into the usual one-sample t: the
                // mean divided by the sample standard deviation over the square root of n.
                double varD = sum/(n * n);
                double t = Math.sqrt((n - 1d)/n)*meanD/Math.sqrt(varD);
                // Two-sided test against a t distribution with n-1 degrees of freedom.
                double cdfT = DistributionFunctions.cdfT(Math.abs(t), n - 1);
                // A missing CDF value returns false, so the candidate is kept.
                if (!MissingValue.isMissing(cdfT))
                {
                    // A p-value at or above alpha means the mean is not significantly different
                    // from zero, so the candidate counts as encompassed. With alpha 0.05 and p
                    // 0.3, for example, it is removed.
                    double pValue = 2d * (1 - cdfT);
                    if (pValue >= alpha) return true;
                }  
                
                return false;

            }
            return false;

        }
        
        return false;
    }
    
    private static TSFModel[] computeWeights(TSFModel[] models, WeightType weightType)
    {
        if (null == models) return null;
        if (WeightType.BYRMSE == weightType)
        {
            // Weights are inverse RMSE normalized to sum to 1. RMSEs of 1 and 4, for example, give
            // 1 and 0.25, and after dividing by 1.25 the weights are 0.8 and 0.2.
            double[] tempValues = new double[models.length];
            double sum = 0d;
            for (int i = 0; i < models.length; i++)
            {
                tempValues[i] = 1/models[i].GetGOFStat(GOFStatType.kGOFRMSE);
                sum += tempValues[i];
            }
            for (int i = 0; i < tempValues.length; i++)
            {
                tempValues[i] = tempValues[i] / sum;
                models[i].GetEstimationInfo().setWeight(tempValues[i]);
            }
        }
        else 
        {
            // Any other weight type gives equal weights of 1 divided by the model count.
            for (int i = 0; i < models.length; i++)
            {
                models[i].GetEstimationInfo().setWeight(1d/models.length);
            }
        }
        
        return models;
    }
    
    /**
     * The same sort, greedy selection and weighting as the model overload, applied to output
     * statistics objects with no historical fit list.
     */
    public static OutputStats[] encompassingTest(OutputStats[] models, WeightType weightType, double alpha)
    {
        if (null == models) return null;
       
        List<OutputStats> resultsList = new ArrayList<OutputStats>();
        
        //sort by mape
        for (int i = 0; i < models.length - 1; i++)
        {
            for (int j = 0; j < models.length - 1 - i; j++)
            {
                // Ascending bubble sort by MAPE on the caller's array; entries must be non-null.
                if (models[j].getMAPE() > models[j + 1].getMAPE())
                {
                    OutputStats tempModel = models[j];
                    models[j] = models[j + 1];
                    models[j + 1] = tempModel;
                }                
            }            
        }
        
        // Takes the lowest-MAPE remaining entry, then removes every entry it encompasses, until
        // none remain.
        while (true)
        {
            OutputStats bestModel = null;
            for (int i = 0; i < models.length; i++)
            {
                if (null != models[i])
                {
                    bestModel = models[i];
                    resultsList.add(bestModel);
                    models[i] = null;
                    break;
                }
            }
            if (null == bestModel) break;
            for (int i = 0; i < models.length; i++)
            {
                if (null != models[i])
                {
                    if (isEncompassingModel(bestModel, models[i], alpha))
                    {
                        models[i] = null;
                    }
                }
            }
        }
        
        OutputStats[] results = new OutputStats[resultsList.size()];
        resultsList.toArray(results);
        
        return computeWeights(results, weightType);
    }
    
    /**
     * The same t test on the product of fit difference and error, reading the arrays directly from
     * the statistics objects.
     */
    private static boolean isEncompassingModel(OutputStats model, OutputStats testModel, double alpha)
    {
        if (null != model && null != testModel)
        {
        	double[] modelValues = model.getHistotyValues();
            double[] modelFitValues = model.getFitValues();
            double[] testFitValues = testModel.getFitValues();            
            if ( null != modelValues && null != modelFitValues
                && null != testFitValues && modelFitValues.length == testFitValues.length)
            {
                double sum = 0d;
                int n = 0;
                double [] dt = new double[modelFitValues.length];
                for (int i = 0; i < modelFitValues.length; i++)
                {
                    if (!MissingValue.isMissing(testFitValues[i]) && Double.POSITIVE_INFINITY != testFitValues[i] && Double.NEGATIVE_INFINITY != testFitValues[i])
                    {
                        dt[n] = (testFitValues[i] - modelFitValues[i]) * (modelValues[i] - modelFitValues[i]);
                        sum += dt[n];
                        n++;
                    }
                }  
                // With no usable values n is 0, so the mean becomes NaN.
                double meanD = sum/n;
                sum = 0d;
                for (int i = 0; i < n; i++)
                {
                    sum += (dt[i] - meanD) * (dt[i] - meanD);
                }
                // Dividing by n squared and scaling by the square root of (n-1)/n below gives the
                // sample-standard-deviation t statistic.
                double varD = sum/(n * n);
                double t = Math.sqrt((n - 1d)/n)*meanD/Math.sqrt(varD);
                double cdfT = DistributionFunctions.cdfT(Math.abs(t), n - 1);
                if (!MissingValue.isMissing(cdfT))
                {
                    // Two-sided p-value. At or above alpha, the candidate is treated as
                    // encompassed.
                    double pValue = 2d * (1 - cdfT);
                    if (pValue >= alpha) return true;
                }  
                
                return false;

            }
            return false;

        }
        
        return false;
    }
    
    private static OutputStats[] computeWeights(OutputStats[] models, WeightType weightType)
    {
        if (null == models) return null;
        if (WeightType.BYRMSE == weightType)
        {
            // Inverse-RMSE weights normalized to sum to 1 and stored on each statistics object.
            double[] tempValues = new double[models.length];
            double sum = 0d;
            for (int i = 0; i < models.length; i++)
            {
                tempValues[i] = 1/models[i].getRMSE();
                sum += tempValues[i];
            }
            for (int i = 0; i < tempValues.length; i++)
            {
                tempValues[i] = tempValues[i] / sum;
                models[i].setWeight(tempValues[i]);
            }
        }
        else 
        {
            // Equal weights for any weight type other than BYRMSE.
            for (int i = 0; i < models.length; i++)
            {
                models[i].setWeight(1d/models.length);
            }
        }
        
        return models;
    }
    
    /**
     * get number of non missing values.
     * 
     * @param values
     * @return
     */
    public static int nonMissingSize(double [] values)
    {
        // A null array gives 0; otherwise only non-missing entries are counted.
        if (null == values) return 0;
        int numberOfnonMissing = 0;
        for (int t = 0; t < values.length; t++)    
        {
            if (!MissingValue.isMissing(values[t])) numberOfnonMissing++;
        }
        return numberOfnonMissing;
    }
    
    /**
     * compute t-value
     * @param estimate
     * @param stdErr
     * @return
     */
    public static double computeTValue(double estimate, double stdErr)
    {
         
        // A plain ratio; for example, estimate 2.5 with standard error 0.5 gives 5.
        return estimate/stdErr;
    }
    
    public static double computepValue(double tValue, int degreesOfFreedom)
    {
        // Two-sided p-value from the absolute t value, so t of -2 and 2 give the same result.
        return 2d * (1d - DistributionFunctions.cdfT(Math.abs(tValue), degreesOfFreedom));
    }

}
