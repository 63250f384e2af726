/*
 * Builds forecast-state objects from fitted models through static methods only. makeState maps a
 * state type to an empty state of the matching class. MakeAMState checks the series and parameters
 * of an ARIMA-type model, transforms and differences the series, and computes and trims the noise
 * series. It then picks one of three state classes and fills in the regressor histories through
 * SetXHistories. MakeESState checks and transforms the series for an exponential-smoothing model,
 * sets its smoothing state and copies that state into an ESForecastState. MakeAMState and
 * MakeESState report failure by resetting the caller's CompStatus and returning null.
 */
package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.CompStatus;
import com.qualara.ac.tsc.model.DSymMat;
import com.qualara.ac.tsc.model.MessageIsolation;
import com.qualara.ac.tsc.model.MissingPattern;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.arima.AMDiffNDelay;
import com.qualara.ac.tsc.model.arima.AMModel;
import com.qualara.ac.tsc.model.arima.AMPolyLag;
import com.qualara.ac.tsc.model.arima.AMTrDiffSeries;
import com.qualara.ac.tsc.model.es.ESModel;
import com.qualara.ac.tsc.model.es.ESSmoothingState;
import com.qualara.ac.tsc.model.es.WIESSmState;
import com.qualara.ac.tsc.outlier.TSOutlierSpecList;
import com.qualara.ac.tsc.spec.AMModelSpec;
import com.qualara.ac.tsc.spec.ESModelSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间序列预测下生成预测状态的算法类,只相关静态方法
 * 此类包含了所有时间序列和预测方法状态相关的方法,对应C++类MakeForecastState
 */
@FromCppClass("MakeForecastState")
public class MakeForecastState {
    /**
     * MakeForecastState产生一个ES（指数平滑），ARMA，或者是异方差ARMA的模型状态.
     * @param type	预测状态的类型
     * @return	ESForecastState，ARMACLSForecastState，ARMAMLForecastState，ARMAMLSpForecastState,MCForecastState
     */
    public static ForecastState makeState(BFSharedConst.ForecastStateType type) {
        // Stays null for any type the switch does not list, so an unsupported type gives the
        // caller null.
        ForecastState result = null;
        switch (type) {
            case ES:
                result = new ESForecastState();
                break;
            case ARMACLS:
                result = new ARMACLSForecastState();
                break;
            // ARMA and ARMAML share a case, so both produce the same maximum-likelihood state
            // class.
            case ARMA:
            case ARMAML:
                result = new ARMAMLForecastState();
                break;
            case ARMAMLSP:
                result = new ARMAMLSpForecastState();
                break;
            case MC:
                result = new MCForecastState();
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 结合生成AM预测状态，及X序列状态
     * @param pAMModel  AM的预测模型
     * @param ySeries   输入的y序列
     * @param xSeriesArray  输入的所有x序列暂时的数组
     * @param useSpan   使用的span区间，可以调整
     * @param stStatus 保存结果算法状态
     * @return 返回ARMAForecastState
     */
    public static ARMAForecastState MakeAMState(final AMModel pAMModel,
                                                 final TSDataSeries ySeries,
                                                 final TSDataSeriesArray xSeriesArray,
                                                 TSSpan useSpan,
                                                 CompStatus stStatus) {
        ARMAForecastState pForecastState = null;
        // Sets the third span field to zero on the caller's own span object, so the caller sees
        // the change. SetXHistories later reads this field back as LeadTime.
        useSpan.SetSpan(useSpan.Begin(), useSpan.Length(), 0);//span不跳过
        /////////////// check input series for inappropriate values
        TSSpan estSpan = new TSSpan();
        // 初始化坏数据的index
        int[] iFirstBadX = {-1};
        // estSpan is filled here and is the span used for the transformed series, the noise and
        // all later spans.
        CompStatus.RetCode dataCode = pAMModel.InspectSeries(ySeries, xSeriesArray, useSpan, estSpan, iFirstBadX);
        VADouble fullParmVector = new VADouble();
        // Fetched before the status checks because ParmsAdmissible needs it; every state built
        // below also gets a copy as an array.
        pAMModel.GetParmAll(fullParmVector, true);
        ///////////////
        // 判断是否异常
        if (dataCode != CompStatus.RetCode.kRCOK) {
            // The code and bad index go to the caller's status and nothing else is built.
            stStatus.Reset(dataCode, false, iFirstBadX[0]);
            return null;
        }
        // 判断参数是否有效
        if (!pAMModel.ParmsAdmissible(fullParmVector.toArray())) {
            stStatus.Reset(CompStatus.RetCode.kRCFcstBadParms);
            return null;
        }
        VADouble fullParmSEVector = new VADouble();
        pAMModel.GetParmSEAll(fullParmSEVector, true);
        /////////////// compute the model noise series for all series and the transformed series
        // 正式开始预测之前，初始化部分派生类变量,分别对输入的y和x做变换和差分
        AMTrDiffSeries trDiff = new AMTrDiffSeries(pAMModel, ySeries, xSeriesArray, estSpan);
        TSDataSeriesArray trdiffXSeries = trDiff.GetTrDiffXSeriesArray();//做完变换和差分的x序列
        TSDataSeries trdiffYSeries = trDiff.GetTrDiffYSeries();//做完变换和差分的y序列
        // The undifferenced transformed y is kept because the tail of actual values for
        // finalActualZ comes from it.
        TSDataSeries trYSeries = trDiff.GetTrYSeries();//做完变换之后没有做差分的y序列
        // 为了计算噪音N做的准备
        TSDataSeries actualN = new TSDataSeries(estSpan);
        TSDataSeries mu = new TSDataSeries(estSpan);
        TSDataSeries workSeries = new TSDataSeries(estSpan);
        // 计算噪音N，应该在所有差分之后计算
        pAMModel.ComputeNoise(trdiffYSeries, trdiffXSeries, estSpan, actualN, mu, workSeries);

        // Cloned so trimming the noise span leaves estSpan intact, since periodDeficit is measured
        // against estSpan.End().
        TSSpan noiseSpan = estSpan.clone();//噪音span，开始区间没有缺失值
        boolean[] embeddedM = {false};//满足条件的y是否有缺失值
        // embeddedM, set here, later decides between the MLSp and full ML states.
        MissingPattern.TSInitEndMissing(actualN, noiseSpan, embeddedM); //计算与y对应的噪音的有缺失值的区间,并裁剪噪音的span
		/*
		 * 假设noise = [NaN NaN 2 3 4 NaN NaN 5 6 7 ]
		 * 那么 noiseSpan = [3 3]
		 * embeddedM = true
		 */

        int periodDeficit = estSpan.End() - noiseSpan.End();  //噪音尾部缺失值的个数
        // For example, an estSpan of length 100 with a periodDeficit of 3 gives a stateSpan of
        // length 97 with a lead time of 3. Leading missing values do not shorten it.
        TSSpan stateSpan = new TSSpan(estSpan.Begin(), estSpan.Length() - periodDeficit, periodDeficit);//状态span，头部有缺失值的没有纳入裁剪
        AMModelSpec paModelSpec = MessageIsolation.MakeAMModelSpec(pAMModel);	//得到AMModel的模型描述
        int[] np = {0};
        int[] nq = {0};
        paModelSpec.GetARMADegrees(np, nq);//np,nq是自回归和移动平均效应的次数
        // A maxPQ of 0 means the model has no AR or MA terms, and the CLS branch below is then
        // taken whatever the estimation method.
        int maxPQ = np[0] > nq[0] ? np[0] : nq[0];//np,nq中最大的
        // 估计方法
        BFSharedConst.AMEstimationMethod estMethod = paModelSpec.GetEstimationMethod();
        // 季节性长度
        int seasonLength = paModelSpec.GetSeasonLength();
        int secondSeasonLength = paModelSpec.GetSecondSeasonLength();
        // 对y的非季节、季节和第二季节差分次数
        int[] yNonSeasonalDiff = {0};
        int[] ySeasonalDiff = {0};
        int[] ySecondSeasonalDiff = {0};
        // These counts give yDiffDeg, the number of past values the differencing reaches back. For
        // example, one nonseasonal and one seasonal difference with a season length of 12 give 1 +
        // 12 = 13.
        paModelSpec.GetYDiff(yNonSeasonalDiff, ySeasonalDiff, ySecondSeasonalDiff);
        // y差分的总长度
        int yDiffDeg = yNonSeasonalDiff[0]
                + ySeasonalDiff[0] * seasonLength
                + ySecondSeasonalDiff[0] * secondSeasonLength;
        // 是否有方差变化类型的异常值
        TSOutlierSpecList outlierList = paModelSpec.GetOutliers();
        // Only variance-change outliers are counted; any one of them rules out the MLSp state.
        boolean hasVCOutliers = outlierList.GetOutlierSpecCount(BFSharedConst.OutlierType.kOVariance) > 0;
        // 准备差分需要的预测变量和实际变量
        double[] finalActualZ = null;
        double[] finalPredZ = null;
        // Without differencing, both Z arrays stay null and are passed to the state constructors
        // as null.
        if (yDiffDeg > 0) {
            // 准备前面预测队列
            TSSpan fitSpan = new TSSpan(stateSpan.Begin(), stateSpan.Length(), 0);
            TSDataSeries predZ = new TSDataSeries();
            TSDataSeries varZ = new TSDataSeries();
            CompStatus fcstStatus = new CompStatus();
            // 开始进行预测，预测结果为predZ，predZ的方差为varZ
            pAMModel.Forecast(ySeries, xSeriesArray, fitSpan, predZ, varZ, fcstStatus);
            if (fcstStatus.IsError()) {
                // On a forecast error the function records the failure in stStatus and returns null.
                stStatus.assign(fcstStatus);
                return null;
            }
            // 准备预测序列最后yDiffDeg项
            finalPredZ = new double[yDiffDeg];
            int endPred = stateSpan.End();
            int i;
            // Reads the yDiffDeg predictions just before stateSpan.End(). With End 97 and yDiffDeg
            // 13, these are indices 84 to 96.
            for (i = 0; i < yDiffDeg; i++) {
                finalPredZ[i] = predZ.get(endPred - yDiffDeg + i);
            }
            // 准备变换序列的后面yDiffDeg + periodDeficit项,（实际值）
            finalActualZ = new double[yDiffDeg + periodDeficit];
            // The actual values run periodDeficit further, into the trimmed tail. With End 97,
            // yDiffDeg 13 and a deficit of 3, these are indices 84 to 99.
            for (i = 0; i < yDiffDeg + periodDeficit; i++) {
                finalActualZ[i] = trYSeries.get(endPred - yDiffDeg + i);
            }
        }
        // 针对不同估计方法的处理方式和不同的类型做出不同的获取后验状态的方法
        if (estMethod == BFSharedConst.AMEstimationMethod.kCLS || estMethod == BFSharedConst.AMEstimationMethod.kCML
                || maxPQ == 0) {
            VADouble finalActualN = new VADouble();
            VADouble finalPredN = new VADouble();
            pAMModel.FinalStateCLS(actualN, noiseSpan, finalActualN, finalPredN);
            pForecastState = new ARMACLSForecastState(
                    stateSpan,
                    paModelSpec,
                    fullParmVector.toArray(),
                    fullParmSEVector.toArray(),
                    finalActualZ,
                    finalPredZ,
                    finalActualN.toArray(),
                    finalPredN.toArray());
        } else {
            // Initialize state of MLS algorithm
            if (!embeddedM[0]
                    && yDiffDeg != 0
                    && hasVCOutliers == false) {
                // 此种方式下y的裁剪尾部（旧的noiseSpan）的方差/协方差矩阵
                VADouble finalActualN = new VADouble();
                VADouble finalPredN = new VADouble();
                List<VADouble> finalThetas = new ArrayList<VADouble>();
                VADouble finalNu = new VADouble();
                int[] finalIterCount = {0};
                // The iteration count comes back through the one-element array, and the list of
                // theta vectors is converted to a 2-D array for the constructor.
                pAMModel.FinalStateMLSp(actualN, noiseSpan, finalActualN, finalPredN, finalThetas, finalNu, finalIterCount);
                pForecastState = new ARMAMLSpForecastState(
                        stateSpan,
                        paModelSpec,
                        fullParmVector.toArray(),
                        fullParmSEVector.toArray(),
                        finalActualZ,
                        finalPredZ,
                        finalActualN.toArray(),
                        finalPredN.toArray(),
                        TSUtils.toArrayArray(finalThetas),
                        finalNu.toArray(),
                        finalIterCount[0]);
            } else {
                // y的方差/协方差矩阵的逆矩阵
                DSymMat finalOmega = new DSymMat();
                // 均值矩阵
                VADouble finalStateV = new VADouble();
                // Fills a symmetric matrix and a state vector from the trimmed noise; both go into
                // the ML state.
                pAMModel.FinalStateML(actualN, noiseSpan, finalOmega, finalStateV);
                pForecastState = new ARMAMLForecastState(
                        stateSpan,
                        paModelSpec,
                        fullParmVector.toArray(),
                        fullParmSEVector.toArray(),
                        finalActualZ,
                        finalPredZ,
                        finalOmega,
                        finalStateV.toArray()
                );
            }
        }
        // 获取X序列的预测历史
        SetXHistories(pAMModel, paModelSpec, xSeriesArray, trdiffXSeries, stateSpan, pForecastState);
        // 得到y差分多项式的系数并存入预测状态
        AMDiffNDelay diffDelay = pAMModel.getYDiff();
        // If the model has no y differencing object or polynomial, the state's target coefficients
        // are left as they were at construction.
        if (null != diffDelay) {
            AMPolyLag diffPoly = diffDelay.GetDiffPoly();
            if (null != diffPoly) {
                pForecastState.setTargetDiffCoeffs(diffPoly.GetCoeffs());
            }
        }
        return pForecastState;
    }

    /**
     * For each regressor, copies tail values into the state. When the denominator degree d is
     * above zero, the transfer function is accumulated over the span and the last d values of its
     * input and of the two companion series are taken. The last numerator-plus-delay-plus-deficit
     * raw x values are also taken, running periodDeficit past the span end. Any degree that is
     * zero gives a zero-length array.
     */
    public static void SetXHistories(AMModel pAMModel,
                                     AMModelSpec pModelSpec,
                                     TSDataSeriesArray xSeriesArray,
                                     TSDataSeriesArray trdiffXSeries,
                                     TSSpan stateSpan,
                                     ARMAForecastState pForecastState) {
        // 获取X序列的数目
        int xCount = pAMModel.XSeriesCount();
        // Recovers the trimmed-tail count that MakeAMState stored as the span's lead time.
        int periodDeficit = stateSpan.LeadTime();
        TSSpan tfSpan = new TSSpan(stateSpan.Begin(), stateSpan.Length(), 0);
        int endTF = stateSpan.End();//pre pattern 区间的末尾
        // 传递函数输入序列
        TSDataSeries oneTFInput = new TSDataSeries();
        for (int xIndex = 0; xIndex < xCount; xIndex++) {
            // 分子、分母及差分延迟的次数
            int[] numeratorDegree = {0};
            int[] denominatorDegree = {0};
            int[] diffNDelayDegree = {0};
            pModelSpec.GetXDegrees(xIndex, numeratorDegree, denominatorDegree, diffNDelayDegree);
            // Sized by the denominator degree, so a degree of 0 passes zero-length arrays to
            // SetXHistory.
            double[] finalTFInput = new double[denominatorDegree[0]];
            double[] dOmaValues = new double[denominatorDegree[0]];
            double[] dDeltaValues = new double[denominatorDegree[0]];
            if (denominatorDegree[0] > 0) {
                if (!oneTFInput.HasSpan(tfSpan)) {
                    oneTFInput.SetLength(tfSpan);
                }
                TSDataSeries omaV = new TSDataSeries();
                omaV.SetLength(tfSpan);
                TSDataSeries deltaV = new TSDataSeries();
                deltaV.SetLength(tfSpan);
                // 一项项累加
                pAMModel.AccumulateOneTF(
                        trdiffXSeries,
                        xIndex,
                        tfSpan,
                        oneTFInput,
                        omaV,
                        deltaV
                );
                // 获取transferFunction输入最后denominatorDegree[0]项
                for (int i = 0; i < denominatorDegree[0]; i++) {
                    // With endTF 97 and a degree of 2, this reads indices 95 and 96.
                    finalTFInput[i] = oneTFInput.get(endTF - denominatorDegree[0] + i);
                    dOmaValues[i] = omaV.get(endTF - denominatorDegree[0] + i);
                    dDeltaValues[i] = deltaV.get(endTF - denominatorDegree[0] + i);
                }
            }
            int xNumDeg = numeratorDegree[0] + diffNDelayDegree[0];
            // For example, numerator degree 2, delay 1 and deficit 3 give 6 values; with endTF 97
            // they are indices 94 to 99.
            int xHistLen = xNumDeg + periodDeficit;
            double[] finalX = new double[xHistLen];
            if (xHistLen > 0) {
                // 获取X序列历史最后xNumDeg + periodDeficit项
                for (int i = 0; i < xHistLen; i++) {
                    // Reads the original x series, not the transformed and differenced one used
                    // for the transfer function.
                    finalX[i] = xSeriesArray.get(xIndex).get(endTF - xNumDeg + i);
                }
            }
            // 将x的参数放在pForecastState中
            pForecastState.SetXHistory(
                    xIndex,
                    finalX,
                    finalTFInput,
                    dOmaValues,
                    dDeltaValues,
                    pAMModel.GetOneTFDiffCoffs(xIndex)
            );
        }
    }

    // ES（指数平滑）状态，将模型中的状态向量赋值给预测模型
    public static ESForecastState MakeESState(final ESModel pESModel, final TSDataSeries ySeries,
                                              final TSSpan useSpanOriginal,
                                              CompStatus pStatus) {
        // Delegates with input checking switched on.
        return MakeESState(pESModel, ySeries, useSpanOriginal, pStatus, true);
    }

    // ES（指数平滑）状态，将模型中的状态向量赋值给预测模型
    public static ESForecastState MakeESState(
            final ESModel pESModel,
            final TSDataSeries ySeries,
            final TSSpan useSpanOriginal,
            CompStatus pStatus,
            boolean isCheckInputData) {
        // Stays null unless the inspection, transform, parameter check and SetSmState all succeed.
        ESForecastState pForecastState = null;
        VADouble fullParmVector = new VADouble();//参数向量
        pESModel.GetParmAll(fullParmVector, true); //从ESModel得到参数
        TSDataSeriesArray empty = new TSDataSeriesArray();
        TSSpan effSpan = new TSSpan();
        // Starts at 0 and is reported as 0 if the check is skipped or if InspectSeries does not
        // set it.
        int[] iFirstBad = {0};
        CompStatus.RetCode dataCode = CompStatus.RetCode.kRCOK;//返回代码
        if (isCheckInputData) {
            dataCode = pESModel.InspectSeries(
                    ySeries,
                    empty,
                    useSpanOriginal,
                    effSpan,
                    iFirstBad);
        } else {
            // With checking off, the caller's span is used unchanged as the effective span.
            effSpan.assign(useSpanOriginal);
        }
        TSDataSeries trYSeries = new TSDataSeries();
        if (dataCode == CompStatus.RetCode.kRCOK) {//扫描原序列，得到变换之后的序列
            // The transform runs only after a clean inspection, and its code replaces dataCode, so
            // a transform failure also reaches pStatus.
            dataCode = pESModel.TransformSeries(ySeries, trYSeries, effSpan);
        }
        if (dataCode != CompStatus.RetCode.kRCOK) {
            pStatus.Reset(dataCode, false, iFirstBad[0]);
        } else {
            // 判断参数是否有效
            if (!pESModel.ParmsAdmissible(fullParmVector.get())) {
                pStatus.Reset(CompStatus.RetCode.kRCFcstBadParms);
            } else {
                // Taken from the caller's original span, not from effSpan; one less than this
                // length is passed to SetSmState.
                long estPerLength = useSpanOriginal.Length();
                //将模型中的中间状态向量替换
                boolean success = pESModel.SetSmState(trYSeries, effSpan, estPerLength - 1);
                if (success) {
                    // The state is read back from the model after SetSmState has stored it.
                    ESSmoothingState smState = pESModel.GetSavedSmState();//可以提供平滑的状态
                    double level = smState.Level();
                    double trend = smState.Trend();
                    int phase = smState.Phase();
                    int cycleLength = smState.CycleLength();
                    // Copied one element at a time; a cycle length of 0 gives an empty season
                    // array.
                    double[] season = new double[cycleLength];
                    for (int i = 0; i < cycleLength; i++) {
                        season[i] = smState.Season(i);
                    }
                    int secondPhase = smState.SecondPhase();
                    int secondCycleLength = smState.SecondCycleLength();
                    double[] secondSeason = new double[secondCycleLength];
                    for (int i = 0; i < secondCycleLength; i++) {
                        secondSeason[i] = smState.SecondSeason(i);
                    }
                    WIESSmState wiSmState = new WIESSmState(
                            level, trend, phase, season,
                            secondPhase, secondSeason
                    );
                    // 根据模型中用户设定的中间状态向量
                    ESSmoothingState smInitState = pESModel.getfInitSmState();
                    WIESSmState wiInitSmState = null;
                    if (null != smInitState) {
                        // Reuses the locals, which is only possible because wiSmState has already
                        // been built from them.
                        level = smInitState.Level();
                        trend = smInitState.Trend();
                        phase = smInitState.Phase();
                        cycleLength = smInitState.CycleLength();
                        season = new double[cycleLength];
                        for (int i = 0; i < cycleLength; i++) {
                            season[i] = smInitState.Season(i);
                        }
                        secondPhase = smInitState.SecondPhase();
                        secondCycleLength = smInitState.SecondCycleLength();
                        secondSeason = new double[secondCycleLength];
                        for (int i = 0; i < secondCycleLength; i++) {
                            secondSeason[i] = smInitState.SecondSeason(i);
                        }
                        wiInitSmState = new WIESSmState(
                                level, trend, phase, season,
                                secondPhase, secondSeason);
                    }
                    // The spec is rebuilt from the model's type, season lengths and constraint,
                    // and the y transform spec is added just below.
                    ESModelSpec pModelSpec = ESModelSpec.MakeESModelSpec(
                            pESModel.GetESModelType(),
                            pESModel.SeasonLength(),
                            pESModel.SecondSeasonLength(),
                            pESModel.GetParmConstraint()
                    );
                    VADouble fullParmSEVector = new VADouble();//得到ES模型参数标准误
                    pESModel.GetParmSEAll(fullParmSEVector, true);
                    pModelSpec.SetYTransformSpec(pESModel.GetYTransformSpec());
                    // Stores effSpan, so an inspection that narrowed the span is reflected in the
                    // state.
                    pForecastState = new ESForecastState(
                            effSpan,
                            pModelSpec,
                            fullParmVector.get(),
                            fullParmSEVector.get(),
                            wiSmState,
                            wiInitSmState);
                } else {
                    pStatus.Reset(CompStatus.RetCode.kRCInitCompProb);
                }
            }// end if ParmsAdmissible
        }// endif inspect success
        return pForecastState;
    }

}
