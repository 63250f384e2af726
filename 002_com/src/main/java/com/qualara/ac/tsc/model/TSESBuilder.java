/*
 * Fits exponential smoothing models to a raw series and wraps each fitted model as a
 * forecast-ready TSFModel. Every public BuildModel overload ends in BuildModelImp, which checks
 * the seasonal requirements, builds a fixed spec when a model type is given, checks the estimation
 * span and calls EstimateModel. EstimateModel either estimates that one spec directly or runs the
 * expert search, which fills the spec and model arrays and may yield up to the configured number
 * of models. BuildModelImp then computes statistics, historical fit, forecast state and optional
 * outliers for each model it gets back, and runs an encompassing test when more than one remains.
 */
package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.tsc.forecast.ESForecastState;
import com.qualara.ac.tsc.forecast.EstimationInfo;
import com.qualara.ac.tsc.forecast.MakeForecastState;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.forecast.TSHistoricalFit;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.model.es.ESModel;
import com.qualara.ac.tsc.model.es.ESOutliers;
import com.qualara.ac.tsc.outlier.OutlierDetectMethod;
import com.qualara.ac.tsc.settings.ESSettings;
import com.qualara.ac.tsc.settings.ExpertSettings;
import com.qualara.ac.tsc.settings.ForecastMethod;
import com.qualara.ac.tsc.settings.ModelSelectCriterion;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.ac.tsc.spec.ESModelSpec;
import com.qualara.ac.tsc.spec.TSModelSpec;

import java.util.ArrayList;
import java.util.List;

@FromCppClass("TSESBuilder")
public class TSESBuilder {
    /**
     * Settings and the fit list are null here, so only one model slot exists and the single model
     * is returned.
     */
    public static TSFModel BuildModel(TSSpan estimationSpan, int seasonLength, BFSharedConst.ESModelType modelType,
                                      BFSharedConst.TSFunctionType transformType, double[] ySeries) {
        TSFModel[] models = BuildModelImp(estimationSpan, seasonLength, modelType, transformType, ySeries, null, null);
        return models[0];
    }

    /**
     * Settings may allow several models, but only the first element of the result is returned;
     * when the encompassing test runs, that element comes from the test's result.
     */
    public static TSFModel BuildModel(TSSpan estimationSpan, int seasonLength, int secondSeasonLength,
                                      BFSharedConst.ESModelType modelType,
                                      BFSharedConst.TSFunctionType transformType, double[] ySeries,
                                      Settings settings) {
        TSFModel[] models = BuildModelImp(estimationSpan, seasonLength, secondSeasonLength, modelType, transformType, ySeries, null, settings);
        return models[0];
    }

    /**
     * The second season length is fixed at 1, so double-seasonal model types fail the check in
     * BuildModelImp.
     */
    public static TSFModel BuildModel(TSSpan estimationSpan, int seasonLength, BFSharedConst.ESModelType modelType,
                                      BFSharedConst.TSFunctionType transformType, double[] ySeries,
                                      Settings settings) {
        TSFModel[] models = BuildModelImp(estimationSpan, seasonLength, 1, modelType, transformType, ySeries, null, settings);
        return models[0];
    }

    /**
     * Fits are collected into a temporary list and the first entry is copied into the caller's
     * object with reset. Settings is null, so the list holds at most one fit.
     */
    public static TSFModel BuildModel(TSSpan estimationSpan, int seasonLength, BFSharedConst.ESModelType modelType,
                                      BFSharedConst.TSFunctionType transformType, double[] ySeries,
                                      TSHistoricalFit historicalFit) {
        List<TSHistoricalFit> historicalFitList = new ArrayList<>();
        TSFModel model = BuildModel(estimationSpan, seasonLength, modelType, transformType, ySeries, historicalFitList, null)[0];
        if (historicalFit != null) {
            historicalFit.reset(historicalFitList.get(0));
        }
        return model;
    }

    /**
     * Same as the overload above, but passes the second season length on to the seasonal check and
     * spec builder.
     */
    public static TSFModel BuildModel(TSSpan estimationSpan, int seasonLength, int secondSeasonLength,
                                      BFSharedConst.ESModelType modelType,
                                      BFSharedConst.TSFunctionType transformType, double[] ySeries,
                                      TSHistoricalFit historicalFit) {
        List<TSHistoricalFit> historicalFitList = new ArrayList<>();
        TSFModel model = BuildModel(estimationSpan, seasonLength, secondSeasonLength, modelType, transformType, ySeries, historicalFitList, null)[0];
        if (historicalFit != null) {
            historicalFit.reset(historicalFitList.get(0));
        }
        return model;
    }

    /**
     * Returns every model and passes a second season length of 1.
     */
    public static TSFModel[] BuildModel(TSSpan estimationSpan, int seasonLength, BFSharedConst.ESModelType modelType,
                                        BFSharedConst.TSFunctionType transformType, double[] ySeries,
                                        List<TSHistoricalFit> historicalFit, Settings settings) {
        return BuildModel(estimationSpan, seasonLength, 1, modelType, transformType, ySeries, historicalFit, settings);
    }

    /**
     * A non-null historicalFit list receives one TSHistoricalFit per valid model, appended in the
     * same order the models are built.
     */
    public static TSFModel[] BuildModel(TSSpan estimationSpan, int seasonLength, int secondSeasonLength,
                                        BFSharedConst.ESModelType modelType,
                                        BFSharedConst.TSFunctionType transformType, double[] ySeries,
                                        List<TSHistoricalFit> historicalFit, Settings settings) {
        TSFModel[] models = BuildModelImp(estimationSpan, seasonLength, secondSeasonLength, modelType, transformType, ySeries, historicalFit, settings);
        return models;
    }

    /**
     * The returned array has one slot per entry of esModelSpec, and slots may be null. On the
     * expert path the chosen specs are written back into esModelSpec, so the caller can look up
     * each model's variance parameter through the same index.
     */
    private static TSModel[] EstimateModel(TSDataSeries ySeriesALL, int seasonLength,
                                           TSSpan adjustedSpan, BFSharedConst.TSFunctionType transformFunc,
                                           boolean forceTransform, int[] degreesOfFreedom, TSModelSpec[] esModelSpec,
                                           Settings settings) {
        CompStatus estStatus = new CompStatus();

        ESModel[] pESModel = new ESModel[esModelSpec.length];
        double[] esCriterionValues = new double[esModelSpec.length];
        ESModelSpec[] pESModelSpec = new ESModelSpec[esModelSpec.length];
        // Exponential smoothing uses no predictor series, so an empty array is passed wherever one
        // is required.
        TSDataSeriesArray dummyXSeriesArray = new TSDataSeriesArray();

        // A preset spec means only slot 0 is estimated. The transform is attached before the spec
        // becomes a model, so the model carries it into estimation.
        if (esModelSpec[0] != null) {
            esModelSpec[0].SetYTransformSpec(new TSTransformSpec(transformFunc));
            pESModel[0] = (ESModel) MessageIsolation.ModelSpecToModel(esModelSpec[0]);
            pESModel[0].Estimate(ySeriesALL, dummyXSeriesArray, adjustedSpan,
                    true, degreesOfFreedom, estStatus);
        } else {
            ExpertModeling.EMUniStatus returnCode = ExpertModeling.EMUniStatus.kUniNotEstimated;

            CompStatus expStatus = new CompStatus();
            TSDataSeries testSeries = null;

            // BIC and multi-step forecasting are the defaults. The series is split into build and
            // test parts only when ExpertSettings selects ASE; otherwise ySeries and testSeries
            // stay null.
            ModelSelectCriterion criterion = ModelSelectCriterion.BIC;
            ForecastMethod forecastMethod = ForecastMethod.MultiStep;
            TSDataSeries ySeries = null;
            if (settings instanceof ExpertSettings) {
                criterion = ((ExpertSettings) settings).getModelSelectCriterion();
                if (criterion == ModelSelectCriterion.ASE) {
                    TSDataSeries[] seriesForBuild = new TSDataSeries[1];
                    TSDataSeries[] seriesForTest = new TSDataSeries[1];
                    // The split sizes come from the maximum testing set and testing set settings.
                    // The one-element arrays act as output parameters.
                    ExpertModeling.splitSeries(ySeriesALL, seasonLength,
                            ((ExpertSettings) settings).getMaxTestingSet(),
                            ((ExpertSettings) settings).getTestingSet(),
                            seriesForBuild, seriesForTest);
                    ySeries = seriesForBuild[0];
                    testSeries = seriesForTest[0];
                    forecastMethod = ((ExpertSettings) settings).getForecastMethod();
                }
            }

            // The second season length comes from settings, or 1 when settings is null, not from
            // the parameter BuildModelImp received.
            returnCode = ExpertModeling.EMESFitModel(ySeriesALL,
                    adjustedSpan,
                    seasonLength,
                    settings != null ? settings.getSecondSeasonLenth() : 1,
                    transformFunc,
                    forceTransform,
                    pESModelSpec,
                    pESModel,
                    degreesOfFreedom,
                    expStatus,
                    criterion,
                    forecastMethod,
                    ySeries,
                    testSeries,
                    esCriterionValues,
                    settings);

            // Copying the chosen specs back keeps esModelSpec[i] aligned with pESModel[i] for the
            // caller.
            for (int i = 0; i < pESModelSpec.length; ++i) {
                esModelSpec[i] = pESModelSpec[i];
            }

            CompStatus.RetCode esRCode = CompStatus.RetCode.kRCOK;

            // Maps the search outcome to a status code. An ES or AM model counts as success, and
            // any outcome not listed becomes a program error.
            switch (returnCode) {
                case kUniMissing:
                    esRCode = CompStatus.RetCode.kRCExpYTooFew;
                    break;
                case kUniConstant:
                    esRCode = CompStatus.RetCode.kRCExpYConstant;
                    break;
                case kUniNotEstimated:
                    esRCode = CompStatus.RetCode.kRCExpNoModel;
                    // For this outcome only, the search's detailed status is copied in.
                    estStatus.assign(expStatus);
                    break;
                case kUniEmptyModel:
                    esRCode = CompStatus.RetCode.kRCExpNoModel;
                    break;
                case kUniESModel:
                case kUniAMModel:
                    esRCode = CompStatus.RetCode.kRCOK;
                    break;
                default:
                    esRCode = CompStatus.RetCode.kRCProgErr;
                    break;
            }

            // A status that is already an error, such as one copied above, is kept. Only an
            // error-free status is overwritten with the mapped failure code.
            if (!estStatus.IsError() && esRCode != CompStatus.RetCode.kRCOK) {
                estStatus.Reset(esRCode);
            }
        }

        // Both the preset and the search paths reach this single check of the estimation status.
        TSBUtils.CheckCompStatus(estStatus);

        return pESModel;
    }

    private static TSFModel[] BuildModelImp(TSSpan estimationSpan, int seasonLength,
                                            BFSharedConst.ESModelType esModelType,
                                            BFSharedConst.TSFunctionType transformFunc, double[] ySeriesVA,
                                            List<TSHistoricalFit> historicalFit, Settings settings) {
        return BuildModelImp(estimationSpan, seasonLength, 1, esModelType, transformFunc, ySeriesVA, historicalFit, settings);
    }

    /**
     * The models returned are the non-null results of estimation, compacted in slot order, or the
     * result of the encompassing test when there are several.
     */
    private static TSFModel[] BuildModelImp(TSSpan estimationSpan, int seasonLength, int secondSeasonLength,
                                            BFSharedConst.ESModelType esModelType,
                                            BFSharedConst.TSFunctionType transformFunc, double[] ySeriesVA,
                                            List<TSHistoricalFit> historicalFit, Settings settings) {
        TSDataSeries ySeries = new TSDataSeries(ySeriesVA);

        // One slot unless ExpertSettings sets the maximum number of output models. The spec and
        // degrees-of-freedom arrays use the same size.
        int maxNumModels = 1;
        if (null != settings && settings instanceof ExpertSettings) {
            maxNumModels = ((ExpertSettings) settings).getMaxOutputModels();
        }

        TSModelSpec[] esModelSpec = new TSModelSpec[maxNumModels];

        // When no model type is given, every spec slot stays null, which sends EstimateModel to
        // the expert search.
        if (esModelType != null) {
            // For example, a seasonal type with seasonLength 1 throws NOT_SEASONAL, and a
            // double-seasonal type needs both lengths above 1.
            if ((ESModelSpec.RequiresSeasonalData(esModelType) && seasonLength <= 1) ||
                    (ESModelSpec.RequiresDoubleSeasonalData(esModelType) &&
                            (seasonLength <= 1 || secondSeasonLength <= 1))) {
                throw new ACException(Messages.NOT_SEASONAL);
            }
            esModelSpec[0] = ESModelSpec.MakeESModelSpec(esModelType, seasonLength, secondSeasonLength);
        }

        TSSpan adjustedSpan = new TSSpan();


        // adjustedSpan is an output parameter filled here, and every later step uses it instead of
        // estimationSpan.
        TSBUtils.CheckEstimationSpan(estimationSpan, ySeries, adjustedSpan, settings);

        int[] degreesOfFreedom = new int[maxNumModels];

        // forceTransform is passed as true.
        TSModel[] tsModel = EstimateModel(ySeries, seasonLength, adjustedSpan,
                transformFunc, true, degreesOfFreedom, esModelSpec, settings);
        //计算有效模型的个数
        int numOfValidModels = TSBUtils.getNumOfValidModels(tsModel);
        TSFModel[] models = new TSFModel[numOfValidModels];
        int index = 0;
        // i walks every slot so that degreesOfFreedom[i] and esModelSpec[i] match the model, while
        // index packs valid models into models without gaps.
        for (int i = 0; i < tsModel.length; ++i) {
            if (tsModel[i] != null) {
                EstimationInfo estInfo = new EstimationInfo(adjustedSpan, degreesOfFreedom[i]);

                // The error variance is the model parameter at the position its spec names as the
                // variance parameter.
                double errorVariance = tsModel[i].GetParm(esModelSpec[i].VarianceParmIndex());
                estInfo.SetErrorVariance(errorVariance);

                TSDataSeriesArray dummyXSeriesArray = new TSDataSeriesArray();

                // The fit is added to the caller's list before it is filled, so list order matches
                // model order; ComputeModelStats fills it.
                TSHistoricalFit oneHistoricalFit = new TSHistoricalFit();
                if (historicalFit != null) {
                    historicalFit.add(oneHistoricalFit);
                }
                TSBUtils.ComputeModelStats(tsModel[i], ySeries, dummyXSeriesArray, adjustedSpan, degreesOfFreedom[i], estInfo, oneHistoricalFit, settings);

                CompStatus cStatus = new CompStatus();

                ESModel esModel = (ESModel) tsModel[i];
                ESForecastState esFState = MakeForecastState.MakeESState(esModel, ySeries,
                        adjustedSpan, cStatus);

                TSBUtils.CheckCompStatus(cStatus);

                // Outliers are found only when the method is EAUTO. They use the fitted values
                // from this model's fit, the first goodness-of-fit statistic, and the threshold
                // and top-N count of whichever settings subclass is present; other settings types
                // get none.
                if (settings != null && settings.getDetectOutlier() != null && settings.getDetectOutlier().equals(OutlierDetectMethod.EAUTO)) {
                    if (settings instanceof ESSettings) {
                        ESSettings esSettings = (ESSettings) settings;
                        // Uses the fit computed above for this model.
                        ESOutliers esOutlers = new ESOutliers(ySeriesVA, oneHistoricalFit.GetFittedBand().GetForecasts(), estInfo.GetGOFStats()[0], esSettings.getOutlieThreshold(), esSettings.getOutliersTopN());
                        esFState.setOutliers(esOutlers);
                    } else if (settings instanceof ExpertSettings) {
                        ExpertSettings expertSettings = (ExpertSettings) settings;
                        ESOutliers esOutlers = new ESOutliers(ySeriesVA, oneHistoricalFit.GetFittedBand().GetForecasts(), estInfo.GetGOFStats()[0], expertSettings.getOutlieThreshold(), expertSettings.getOutliersTopN());
                        esFState.setOutliers(esOutlers);
                    }
                }
                models[index++] = new TSFModel(estInfo, esFState, ySeriesVA);
            }
        }
        // More than one model can only come from a spec array longer than one, which only
        // ExpertSettings allows, so the cast holds here.
        if (models.length > 1) {
            return TSBUtils.encompassingTest(models, historicalFit, ((ExpertSettings) settings).getWeightType(), ((ExpertSettings) settings).getSignificantLevel());
        }
        return models;
    }
}
