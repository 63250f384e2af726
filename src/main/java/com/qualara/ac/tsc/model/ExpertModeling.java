/*
 * Selects and estimates time-series models for one series, with or without regressors.
 * Exponential-smoothing candidates are scored by a selection criterion and ranked. ARIMA models
 * are identified by transformation, differencing, ARMA-order and parameter delete/add passes. An
 * optional exhaustive ARIMA grid and an iterative outlier search are also available.
 * EMUniOAFitModel is the univariate entry: it runs ARIMA, ES and the exhaustive search, ranks
 * their results by criterion value and copies the best into the caller's arrays. EMMultiOAFitModel
 * tries the regressor model and falls back to the univariate entry when every regressor is
 * dropped. Results travel through output arrays and a CompStatus, with a status enum as the return
 * value.
 */
package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.VABool;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.acbase.collections.VAInt;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.tsc.forecast.TSFAMModelProp;
import com.qualara.ac.tsc.model.arima.AMDiffNDelay;
import com.qualara.ac.tsc.model.arima.AMModel;
import com.qualara.ac.tsc.model.arima.AMPowers;
import com.qualara.ac.tsc.model.es.ESModel;
import com.qualara.ac.tsc.model.es.ESModelATrendDoubleASeason;
import com.qualara.ac.tsc.model.es.ESModelATrendDoubleMSeason;
import com.qualara.ac.tsc.model.es.ESModelAWinters;
import com.qualara.ac.tsc.model.es.ESModelBrown;
import com.qualara.ac.tsc.model.es.ESModelDamp;
import com.qualara.ac.tsc.model.es.ESModelDampedASeason;
import com.qualara.ac.tsc.model.es.ESModelDampedMSeason;
import com.qualara.ac.tsc.model.es.ESModelHolt;
import com.qualara.ac.tsc.model.es.ESModelMSeason;
import com.qualara.ac.tsc.model.es.ESModelMTrend;
import com.qualara.ac.tsc.model.es.ESModelMTrendASeason;
import com.qualara.ac.tsc.model.es.ESModelMTrendMSeason;
import com.qualara.ac.tsc.model.es.ESModelMWinters;
import com.qualara.ac.tsc.model.es.ESModelSeason;
import com.qualara.ac.tsc.model.es.ESModelSimple;
import com.qualara.ac.tsc.outlier.OutlierSettings;
import com.qualara.ac.tsc.outlier.TSOutlierSpecList;
import com.qualara.ac.tsc.outlier.VCLevels;
import com.qualara.ac.tsc.settings.ArimaVarParameter;
import com.qualara.ac.tsc.settings.ExhaustiveArimaType;
import com.qualara.ac.tsc.settings.ExpertSettings;
import com.qualara.ac.tsc.settings.ForecastMethod;
import com.qualara.ac.tsc.settings.ModelSelectCriterion;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.ac.tsc.settings.TSModelType;
import com.qualara.ac.tsc.spec.AMModelSpec;
import com.qualara.ac.tsc.spec.ESModelSpec;
import com.qualara.ac.tsc.spec.TSModelSpec;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Every method is static and the only field is the logger, so calls share no state beyond the
 * arrays, spans and status objects passed in; callers must treat those arguments as in-out.
 */
@FromCppClass("ExpertModeling")
public class ExpertModeling {

    /**
     * Log object
     */
    private static final Logger log = LogManager.getLogger(ExpertModeling.class);

    /**
     * Outcome of a univariate fit. ConvertStatus turns each value except kUniESAndAMModel into a
     * CompStatus return code. kUniESAndAMModel is returned only by EMUniOAFitModel after ES and
     * ARIMA results have been ranked together.
     */
    public enum EMUniStatus {
        kUniMissing,	//not enough nonmissing data
        kUniConstant,	//the histories are constant
        kUniCannotTransform,	//cannot transform
        kUniEmptyModel,	//empty model
        kUniNotEstimated,	//missing estimates
        kUniESModel,	//ES model estimated
        kUniAMModel,     //AM model estimated
        /**
         * Set at the end of EMUniOAFitModel whenever ranking ran, whether or not any slot was
         * filled.
         */
        kUniESAndAMModel
    }

    /**
     * Outcome of a regressor ARIMA fit or of its univariate fallback; the first six mirror the
     * univariate values one for one.
     */
    public enum EMMultiStatus {
        kMultiAMDepMissing,	//too few nonmissing data of dependent series
        kMultiAMDepConstant,	//dependent series are constant
        kMultiCannotTransform,	//cannot transform
        kMultiAMEmptyModel,	//empty model
        kMultiAMNotEstimated,	//missing estimates
        kMultiAMModel,	//AM model estimated
        /**
         * Produced only when EMMultiOAFitModel maps a univariate kUniESModel after all regressors
         * were dropped.
         */
        kMultiESModel,
        /**
         * Produced only by mapping kUniESAndAMModel in EMMultiOAFitModel; ConvertStatus has no
         * case for it and would report kRCProgErr.
         */
        kMultiESAndArimaModel
    }

    /**
     * @return status of the ES model fit
     */
    public static EMUniStatus EMESFitModel(TSDataSeries iSeriesAll, TSSpan useSpanAll,
                                           int seasonLength, int secondSeasonLength,
                                           BFSharedConst.TSFunctionType yTransformation,
                                           boolean forceTransform,
                                           ESModelSpec[] pModelSpec, ESModel[] pModel,
                                           int[] degreesOfFreedom, CompStatus estStatus,
                                           ModelSelectCriterion criterion, ForecastMethod forecastMethod,
                                           TSDataSeries buildSeries, TSDataSeries testSeries, double[] criterionVals, Settings settings) {
        // Under ASE with both split series supplied, candidates are scored on the build series.
        // Their span starts at 0, has the build length and takes the test length as its third
        // argument. In every other case, the full series and the caller's span are used for
        // scoring.
        boolean isAse = (ModelSelectCriterion.ASE == criterion);
        TSSpan useSpan = useSpanAll;
        TSDataSeries iSeries = null;
        if (isAse && null != buildSeries && null != testSeries) {
            iSeries = buildSeries;
            useSpan = new TSSpan(0, iSeries.Length(), testSeries.Length());// for ASE
        } else {
            iSeries = iSeriesAll;
        }

        BFSharedConst.ESModelType chosen = BFSharedConst.ESModelType.kESSimple;
        int begin = useSpan.Begin();
        int end = useSpan.End();
        // Passed as the initialize flag to every Estimate call in this method.
        boolean initialize = true;
        TSDataSeriesArray xSeriesArray = new TSDataSeriesArray();
        TSTransformSpec tSpec = new TSTransformSpec(yTransformation);
        EMMultiStatus mulSt = EMMultiStatus.kMultiAMNotEstimated;
        EMUniStatus uniSt = EMUniStatus.kUniNotEstimated;

        // Only slot 0 of each output array is cleared here. Other slots are overwritten only for
        // ranked winners, so callers pass freshly allocated arrays, as EMUniOAFitModel does.
        pModelSpec[0] = null;
        pModel[0] = null;
        degreesOfFreedom[0] = 0;
        estStatus.Reset();

        // check for missing
        int nonMissing = iSeriesAll.NonMissingCount(useSpan);
        // Both this missing-data exit and the constant-series exit return before any candidate is
        // built. ConvertStatus then sets estStatus to kRCExpYTooFew or kRCExpYConstant. Both
        // checks read iSeriesAll with the possibly shortened useSpan.
        if (nonMissing == 0) {
            uniSt = EMUniStatus.kUniMissing;
            ConvertStatus(uniSt, mulSt, true, estStatus);
            return uniSt;
        }

        // check for constant
        boolean isConst = EMFunctions.CheckConst(iSeriesAll, useSpan);
        if (isConst) {
            uniSt = EMUniStatus.kUniConstant;
            ConvertStatus(uniSt, mulSt, true, estStatus);
            return uniSt;
        }

        boolean enterFlag = false;
        if (enterFlag) {
            pModel[0] = new ESModelSimple();
            if (forceTransform) {
                pModel[0].SetYTransformSpec(tSpec);
            }

            pModel[0].Estimate(iSeriesAll, xSeriesArray, useSpan, initialize, degreesOfFreedom, estStatus);
            if (estStatus.IsError()) {
                pModel[0] = null;
                degreesOfFreedom[0] = 0;
                uniSt = EMUniStatus.kUniNotEstimated;
                return uniSt;
            } else {
                pModelSpec[0] = ESModelSpec.MakeESModelSpec(pModel[0].GetESModelType(), seasonLength);
                if (forceTransform) {
                    pModelSpec[0].SetYTransformSpec(tSpec);
                }

                uniSt = EMUniStatus.kUniESModel;
                return uniSt;
            }
        } else {
            // seasonal candidates need data in every season of the span

            boolean seasonal = (seasonLength > 1);
            boolean seasonData = true;
            if (seasonal) {
                // Counts nonmissing points per season position t % seasonLength over the span.
                // E.g. with seasonLength 4, span 0..8, and t=1 and t=5 missing, seasonCount[1]
                // stays 0. seasonData then becomes false and only nonseasonal candidates remain.
                int[] seasonCount = new int[seasonLength];
                int season;
                for (int t = begin; t < end; t++) {
                    season = t % seasonLength;
                    if (iSeriesAll.IsMissing(t)) {
                        continue;
                    }
                    seasonCount[season]++;
                }

                for (season = 0; season < seasonLength; season++) {
                    if (seasonCount[season] == 0) {
                        seasonData = false;
                        break;
                    }
                }
            }

            // check for positive
            boolean positive = true;
            // One nonmissing value at or below zero clears positive. Only the candidates gated by
            // case1 (kESMSeason, kESMWinters, kESDampedMSeason, kESMTrendMSeason) need it; the
            // case2 seasonal candidates stay available.
            for (int t = begin; t < end; t++) {
                if (iSeriesAll.IsMissing(t)) {
                    continue;
                }
                if (iSeriesAll.get(t) <= 0.0) {
                    positive = false;
                    break;
                }
            }

            //get all model criterion
            double[] criterionValue = new double[]{Double.NaN};
            // Keys pair the criterion value with the model type, and the map iterates lowest value
            // first. Equal values are ordered by getESNumberOfParameter, so kESSimple (1) precedes
            // kESHolt (2) on a tie. When both value and count are equal, compare returns 0; the
            // TreeMap then keeps the first key but stores the later type as its value.
            Map<Tuple2<Double, BFSharedConst.ESModelType>, BFSharedConst.ESModelType> criterionMap = new TreeMap<>(new Comparator<Tuple2<Double, BFSharedConst.ESModelType>>() {
                @Override
                public int compare(Tuple2<Double, BFSharedConst.ESModelType> object1, Tuple2<Double, BFSharedConst.ESModelType> object2) {
                    if (object1.first.compareTo(object2.first) == 0) {
                        //on equal criterion values, the model with fewer parameters comes first
                        int n1 = getESNumberOfParameter(object1.second);
                        int n2 = getESNumberOfParameter(object2.second);
                        if (n1 < n2) return -1;
                        else if (n1 > n2) return 1;
                        else return 0;
                    }
                    return object1.first.compareTo(object2.first);
                }
            });
            // case1: seasonal, every season observed, all values positive. case2: seasonal and
            // observed, but some value <= 0. case3: no season or a season without data. case3
            // gates only kESBrown, so Brown is never scored while a usable season exists.
            boolean case1 = (seasonal && seasonData && positive);
            boolean case2 = (seasonal && seasonData && !positive);
            boolean case3 = !seasonal || !seasonData;

            // Under ASE the scoring span is rebuilt from 0 over the whole of iSeries. That is the
            // build series when one was given and the full series otherwise, and the caller's
            // begin is dropped.
            TSSpan adjustSpan = useSpan.clone();
            if (isAse) {
                adjustSpan = new TSSpan(0, iSeries.Length());// for ASE
            }
            // The constrained candidate classes get this constraint here, and the switch below
            // rebuilds the winners with the same value.
            BFSharedConst.ESParmConstraint parmConstraint = BFSharedConst.ESParmConstraint.kZeroOneStable;

            // With a second season above 1, only the two double-season candidates are scored. The
            // configured model list and the case flags play no part in that branch.
            if (secondSeasonLength > 1) {

                ESModelATrendDoubleASeason paAtrendDoubleASeason = new ESModelATrendDoubleASeason(seasonLength, secondSeasonLength, parmConstraint);
                ESModelATrendDoubleMSeason paAtrendDoubleMSeason = new ESModelATrendDoubleMSeason(seasonLength, secondSeasonLength, parmConstraint);
                //All candidates are compared using this criterion to choose the best model.
                if (EMFunctions.ComputeCriterionValue(iSeries, adjustSpan, paAtrendDoubleASeason, yTransformation, forceTransform, criterion, forecastMethod, testSeries, iSeriesAll, criterionValue)) {
                    // A candidate enters criterionMap only when ComputeCriterionValue returns
                    // true. criterionValue is one shared slot that each call overwrites, so it
                    // must be read right after the call that filled it.
                    addModelSelectCriterionValue(criterionMap, criterionValue[0], BFSharedConst.ESModelType.kESATrendDoubleASeason);
                    if (log.isDebugEnabled()) {
                        log.debug("The criterion value of " + BFSharedConst.ESModelType.kESATrendDoubleASeason + " is " + criterionValue[0]);
                    }
                }
                if (EMFunctions.ComputeCriterionValue(iSeries, adjustSpan, paAtrendDoubleMSeason, yTransformation, forceTransform, criterion, forecastMethod, testSeries, iSeriesAll, criterionValue)) {
                    addModelSelectCriterionValue(criterionMap, criterionValue[0], BFSharedConst.ESModelType.kESATrendDoubleMSeason);
                    if (log.isDebugEnabled()) {
                        log.debug("The criterion value of " + BFSharedConst.ESModelType.kESATrendDoubleMSeason + " is " + criterionValue[0]);
                    }
                }
            } else {
                // These instances serve only for scoring. The switch below creates new objects for
                // the winners, and the final loop estimates those on the whole span.
                ESModelSimple paSimple = new ESModelSimple();
                ESModelBrown paBrown = new ESModelBrown();
                ESModelHolt paHolt = new ESModelHolt();
                ESModelDamp paDamp = new ESModelDamp();
                ESModelSeason paSeason = new ESModelSeason(seasonLength);
                ESModelAWinters paAWinters = new ESModelAWinters(seasonLength);
                ESModelMWinters paMWinters = new ESModelMWinters(seasonLength);
                ESModelMTrend paMtrend = new ESModelMTrend();
                ESModelDampedASeason paDampedASeason = new ESModelDampedASeason(seasonLength, parmConstraint);
                ESModelMTrendASeason pamMTrendASeason = new ESModelMTrendASeason(seasonLength, parmConstraint);
                ESModelMSeason paMSeason = new ESModelMSeason(seasonLength, parmConstraint);
                ESModelDampedMSeason paDampedMSeason = new ESModelDampedMSeason(seasonLength, parmConstraint);
                ESModelMTrendMSeason paMTrendMSeason = new ESModelMTrendMSeason(seasonLength, parmConstraint);

                List<BFSharedConst.ESModelType> modelList = null;
                // Null settings gives an empty list, which then receives the defaults below.
                if (settings != null) {
                    modelList = settings.getExpertESModels();
                } else {
                    modelList = new ArrayList<BFSharedConst.ESModelType>();
                }
                // default candidate list when none is configured
                if (modelList.size() == 0) {
                    // The defaults are kESSimple, kESAWinters, kESBrown, kESDamped, kESHolt,
                    // kESSeasonal and kESMWinters. kESMSeason, kESMTrend and the damped or trend
                    // seasonal variants are scored only when settings list them.
                    modelList.add(BFSharedConst.ESModelType.kESSimple);
                    modelList.add(BFSharedConst.ESModelType.kESAWinters);
                    modelList.add(BFSharedConst.ESModelType.kESBrown);
                    modelList.add(BFSharedConst.ESModelType.kESDamped);
                    modelList.add(BFSharedConst.ESModelType.kESHolt);
                    modelList.add(BFSharedConst.ESModelType.kESSeasonal);
                    modelList.add(BFSharedConst.ESModelType.kESMWinters);
                }
                // kESSimple, kESHolt, kESDamped and kESMTrend are scored in every case; the blocks
                // below differ only in their case guard.
                if (modelList.contains(BFSharedConst.ESModelType.kESSimple) && EMFunctions.ComputeCriterionValue(iSeries, adjustSpan, paSimple, yTransformation, forceTransform, criterion, forecastMethod, testSeries, iSeriesAll, criterionValue)) {
                    addModelSelectCriterionValue(criterionMap, criterionValue[0], BFSharedConst.ESModelType.kESSimple);
                    if (log.isDebugEnabled()) {
                        log.debug("The criterion value of " + BFSharedConst.ESModelType.kESSimple + " is " + criterionValue[0]);
                    }
                }
                // Additive-named seasonal candidates such as this one need case1 or case2, so a
                // seasonal series with any season unobserved skips them.
                if ((case1 || case2) && (modelList.contains(BFSharedConst.ESModelType.kESSeasonal)) && EMFunctions.ComputeCriterionValue(iSeries, adjustSpan, paSeason, yTransformation, forceTransform, criterion, forecastMethod, testSeries, iSeriesAll, criterionValue)) {
                    addModelSelectCriterionValue(criterionMap, criterionValue[0], BFSharedConst.ESModelType.kESSeasonal);
                    if (log.isDebugEnabled()) {
                        log.debug("The criterion value of " + BFSharedConst.ESModelType.kESSeasonal + " is " + criterionValue[0]);
                    }
                }
                // Needs case1: a seasonal series, every season observed and every value positive.
                if (case1 && (modelList.contains(BFSharedConst.ESModelType.kESMSeason)) && EMFunctions.ComputeCriterionValue(iSeries, adjustSpan, paMSeason, yTransformation, forceTransform, criterion, forecastMethod, testSeries, iSeriesAll, criterionValue)) {
                    addModelSelectCriterionValue(criterionMap, criterionValue[0], BFSharedConst.ESModelType.kESMSeason);
                    if (log.isDebugEnabled()) {
                        log.debug("The criterion value of " + BFSharedConst.ESModelType.kESMSeason + " is " + criterionValue[0]);
                    }
                }
                if (modelList.contains(BFSharedConst.ESModelType.kESHolt) && EMFunctions.ComputeCriterionValue(iSeries, adjustSpan, paHolt, yTransformation, forceTransform, criterion, forecastMethod, testSeries, iSeriesAll, criterionValue)) {
                    addModelSelectCriterionValue(criterionMap, criterionValue[0], BFSharedConst.ESModelType.kESHolt);
                    if (log.isDebugEnabled()) {
                        log.debug("The criterion value of " + BFSharedConst.ESModelType.kESHolt + " is " + criterionValue[0]);
                    }
                }
                if ((case1 || case2) && (modelList.contains(BFSharedConst.ESModelType.kESAWinters)) && EMFunctions.ComputeCriterionValue(iSeries, adjustSpan, paAWinters, yTransformation, forceTransform, criterion, forecastMethod, testSeries, iSeriesAll, criterionValue)) {
                    addModelSelectCriterionValue(criterionMap, criterionValue[0], BFSharedConst.ESModelType.kESAWinters);
                    if (log.isDebugEnabled()) {
                        log.debug("The criterion value of " + BFSharedConst.ESModelType.kESAWinters + " is " + criterionValue[0]);
                    }
                }
                if (case1 && (modelList.contains(BFSharedConst.ESModelType.kESMWinters)) && EMFunctions.ComputeCriterionValue(iSeries, adjustSpan, paMWinters, yTransformation, forceTransform, criterion, forecastMethod, testSeries, iSeriesAll, criterionValue)) {
                    addModelSelectCriterionValue(criterionMap, criterionValue[0], BFSharedConst.ESModelType.kESMWinters);
                    if (log.isDebugEnabled()) {
                        log.debug("The criterion value of " + BFSharedConst.ESModelType.kESMWinters + " is " + criterionValue[0]);
                    }
                }
                if (modelList.contains(BFSharedConst.ESModelType.kESDamped) && EMFunctions.ComputeCriterionValue(iSeries, adjustSpan, paDamp, yTransformation, forceTransform, criterion, forecastMethod, testSeries, iSeriesAll, criterionValue)) {
                    addModelSelectCriterionValue(criterionMap, criterionValue[0], BFSharedConst.ESModelType.kESDamped);
                    if (log.isDebugEnabled()) {
                        log.debug("The criterion value of " + BFSharedConst.ESModelType.kESDamped + " is " + criterionValue[0]);
                    }
                }
                if ((case1 || case2) && (modelList.contains(BFSharedConst.ESModelType.kESDampedASeason)) && EMFunctions.ComputeCriterionValue(iSeries, adjustSpan, paDampedASeason, yTransformation, forceTransform, criterion, forecastMethod, testSeries, iSeriesAll, criterionValue)) {
                    addModelSelectCriterionValue(criterionMap, criterionValue[0], BFSharedConst.ESModelType.kESDampedASeason);
                    if (log.isDebugEnabled()) {
                        log.debug("The criterion value of " + BFSharedConst.ESModelType.kESDampedASeason + " is " + criterionValue[0]);
                    }
                }
                if (case1 && (modelList.contains(BFSharedConst.ESModelType.kESDampedMSeason)) && EMFunctions.ComputeCriterionValue(iSeries, adjustSpan, paDampedMSeason, yTransformation, forceTransform, criterion, forecastMethod, testSeries, iSeriesAll, criterionValue)) {
                    addModelSelectCriterionValue(criterionMap, criterionValue[0], BFSharedConst.ESModelType.kESDampedMSeason);
                    if (log.isDebugEnabled()) {
                        log.debug("The criterion value of " + BFSharedConst.ESModelType.kESDampedMSeason + " is " + criterionValue[0]);
                    }
                }
                if (modelList.contains(BFSharedConst.ESModelType.kESMTrend) && EMFunctions.ComputeCriterionValue(iSeries, adjustSpan, paMtrend, yTransformation, forceTransform, criterion, forecastMethod, testSeries, iSeriesAll, criterionValue)) {
                    addModelSelectCriterionValue(criterionMap, criterionValue[0], BFSharedConst.ESModelType.kESMTrend);
                    if (log.isDebugEnabled()) {
                        log.debug("The criterion value of " + BFSharedConst.ESModelType.kESMTrend + " is " + criterionValue[0]);
                    }
                }
                if ((case1 || case2) && (modelList.contains(BFSharedConst.ESModelType.kESMTrendASeason)) && EMFunctions.ComputeCriterionValue(iSeries, adjustSpan, pamMTrendASeason, yTransformation, forceTransform, criterion, forecastMethod, testSeries, iSeriesAll, criterionValue)) {
                    addModelSelectCriterionValue(criterionMap, criterionValue[0], BFSharedConst.ESModelType.kESMTrendASeason);
                    if (log.isDebugEnabled()) {
                        log.debug("The criterion value of " + BFSharedConst.ESModelType.kESMTrendASeason + " is " + criterionValue[0]);
                    }
                }
                if (case1 && (modelList.contains(BFSharedConst.ESModelType.kESMTrendMSeason)) && EMFunctions.ComputeCriterionValue(iSeries, adjustSpan, paMTrendMSeason, yTransformation, forceTransform, criterion, forecastMethod, testSeries, iSeriesAll, criterionValue)) {
                    addModelSelectCriterionValue(criterionMap, criterionValue[0], BFSharedConst.ESModelType.kESMTrendMSeason);
                    if (log.isDebugEnabled()) {
                        log.debug("The criterion value of " + BFSharedConst.ESModelType.kESMTrendMSeason + " is " + criterionValue[0]);
                    }
                }
                // Only under case3, so Brown competes only when there is no season or a season
                // lacks data.
                if (case3 && (modelList.contains(BFSharedConst.ESModelType.kESBrown)) && EMFunctions.ComputeCriterionValue(iSeries, adjustSpan, paBrown, yTransformation, forceTransform, criterion, forecastMethod, testSeries, iSeriesAll, criterionValue)) {
                    addModelSelectCriterionValue(criterionMap, criterionValue[0], BFSharedConst.ESModelType.kESBrown);
                    if (log.isDebugEnabled()) {
                        log.debug("The criterion value of " + BFSharedConst.ESModelType.kESBrown + " is " + criterionValue[0]);
                    }
                }
            }

            Iterator<Map.Entry<Tuple2<Double, BFSharedConst.ESModelType>, BFSharedConst.ESModelType>> it = criterionMap.entrySet().iterator();
            // Walks criterionMap from the lowest value and fills at most pModel.length slots. E.g.
            // pModel.length 3 with five scored candidates fills slots 0..2 and their
            // criterionVals. With fewer scored candidates than slots, the extra slots keep their
            // incoming values.
            for (int loop = 0; it.hasNext() && loop < pModel.length; loop++) {
                Map.Entry<Tuple2<Double, BFSharedConst.ESModelType>, BFSharedConst.ESModelType> entry = it.next();

                criterionVals[loop] = entry.getKey().first.doubleValue();
                chosen = entry.getValue();

                // Builds an unestimated model of the chosen type with the same season lengths and
                // constraint used during scoring. Types without a case leave the slot unchanged.
                switch (chosen) {
                    case kESSimple:
                        pModel[loop] = new ESModelSimple();
                        break;

                    case kESBrown:
                        pModel[loop] = new ESModelBrown();
                        break;

                    case kESHolt:
                        pModel[loop] = new ESModelHolt();
                        break;

                    case kESDamped:
                        pModel[loop] = new ESModelDamp();
                        break;

                    case kESSeasonal:
                        pModel[loop] = new ESModelSeason(seasonLength);
                        break;

                    case kESAWinters:
                        pModel[loop] = new ESModelAWinters(seasonLength);
                        break;

                    case kESMWinters:
                        pModel[loop] = new ESModelMWinters(seasonLength);
                        break;

                    case kESMSeason:
                        pModel[loop] = new ESModelMSeason(seasonLength, parmConstraint);
                        break;
                    case kESDampedMSeason:
                        pModel[loop] = new ESModelDampedMSeason(seasonLength, parmConstraint);
                        break;
                    case kESDampedASeason:
                        pModel[loop] = new ESModelDampedASeason(seasonLength, parmConstraint);
                        break;

                    case kESMTrend:
                        pModel[loop] = new ESModelMTrend();
                        break;

                    case kESMTrendMSeason:
                        pModel[loop] = new ESModelMTrendMSeason(seasonLength, parmConstraint);
                        break;
                    case kESMTrendASeason:
                        pModel[loop] = new ESModelMTrendASeason(seasonLength, parmConstraint);
                        break;
                    case kESATrendDoubleASeason:
                        pModel[loop] = new ESModelATrendDoubleASeason(seasonLength, secondSeasonLength, parmConstraint);
                        break;
                    case kESATrendDoubleMSeason:
                        pModel[loop] = new ESModelATrendDoubleMSeason(seasonLength, secondSeasonLength, parmConstraint);
                        break;
                }
            }
        }

        //estimate the parameters of the chosen models on the whole span
        for (int i = 0; i < pModel.length; i++) {
            // Each filled slot is estimated on iSeriesAll over useSpanAll, even under ASE. The
            // returned parameters therefore use all data, while criterionVals keep the score from
            // the build/test split.
            if (pModel[i] != null) {
                if (forceTransform) {
                    pModel[i].SetYTransformSpec(tSpec);
                }

                int[] modelDegreesOfFreedom = {0};
                // estStatus is shared by every slot and ends holding the last estimate's status. A
                // failure clears only that slot. uniSt is overwritten per slot, so the value
                // returned belongs to the last non-null slot processed.
                pModel[i].Estimate(iSeriesAll, xSeriesArray, useSpanAll, initialize, modelDegreesOfFreedom, estStatus);
                if (estStatus.IsError()) {
                    pModel[i] = null;
                    degreesOfFreedom[i] = 0;
                    uniSt = EMUniStatus.kUniNotEstimated;
                } else {
                    degreesOfFreedom[i] = modelDegreesOfFreedom[0];
                    // Uses the three-argument MakeESModelSpec, so double-season winners keep their
                    // second season length.
                    pModelSpec[i] = ESModelSpec.MakeESModelSpec(pModel[i].GetESModelType(), seasonLength, secondSeasonLength);

                    if (forceTransform) {
                        pModelSpec[i].SetYTransformSpec(tSpec);
                    }

                    // setAse receives the ranking value for whatever criterion was used, not only
                    // ASE.
                    pModel[i].setAse(criterionVals[i]);

                    uniSt = EMUniStatus.kUniESModel;
                }
            }
        }

        // If no candidate scored, every slot stays null, uniSt keeps kUniNotEstimated and
        // estStatus stays reset, because ConvertStatus is not called on this path.
        return uniSt;
    }

    /**
     * @return status of the univariate ARIMA fit
     */
    public static EMUniStatus EMUniAMFitModel(TSDataSeries iSeries, TSSpan useSpan,
                                              int seasonLength, int secondSeasonLength,
                                              BFSharedConst.TSFunctionType yTransformation, boolean forceTransform,
                                              AMModelSpec[] pModelSpec, AMModel[] pModel,
                                              int[] degreesOfFreedom, CompStatus estStatus,
                                              OutlierSettings pOSet, AMModelSpec pUModelSpec) {
        // With a second season, the single-season fit runs first on seasonLength. If that fit
        // yields no spec, its status is returned unchanged.
        if (secondSeasonLength > 1) {
            EMUniStatus status = EMUniAMFitModel(iSeries, useSpan, seasonLength, yTransformation, forceTransform, pModelSpec, pModel, degreesOfFreedom, estStatus, pOSet, pUModelSpec);
            if (pModelSpec[0] == null) {
                return status;
            }

            int[] nonSeasonalDiff = {0};
            int[] seasonalDiff = {0};
            int[] secondSeasonalDiff = {0};
            // pModelSpec[0] was checked above, so the single-season fit produced a spec here.
            pModelSpec[0].GetYDiff(nonSeasonalDiff, seasonalDiff, secondSeasonalDiff);
            // The two-output GetYDiff below is not used here; this three-output form gives the
            // first seasonal difference order as s_D.
            int s_D = seasonalDiff[0];

            AMPowers[] pNonSeasonal = {null};
            AMPowers[] pSeasonal = {null};
            AMPowers[] pSecondSeasonal = {null};

            pModelSpec[0].GetARStruct(pNonSeasonal, pSeasonal, pSecondSeasonal);
            // The AR structure is read first and the MA structure second into the same arrays, so
            // orderS_P must be taken before the MA call overwrites pSeasonal.
            int orderS_P = pSeasonal[0].MaxPower();
            pModelSpec[0].GetMAStruct(pNonSeasonal, pSeasonal, pSecondSeasonal);
            int orderS_Q = pSeasonal[0].MaxPower();

            // When the first season has no differencing and no seasonal AR or MA terms, the model
            // is refit with secondSeasonLength as its only season. E.g. seasons 7 and 365 with
            // D=P=Q=0 at 7 are refit with season 365. The called method clears the first spec
            // before refitting.
            if (s_D == 0 && orderS_Q == 0 && orderS_P == 0) {
                status = EMUniAMFitModel(iSeries, useSpan, secondSeasonLength, yTransformation, forceTransform, pModelSpec, pModel, degreesOfFreedom, estStatus, pOSet, pUModelSpec);
            } else {
                // Otherwise a second seasonal layer is added on top of the single-season spec. The
                // status returned is the status of the double-season fit.
                status = EMUniAMFitModel4DoubleSeason(iSeries, useSpan, seasonLength, secondSeasonLength, yTransformation, forceTransform, pModelSpec, pModel, degreesOfFreedom, estStatus, pOSet, pUModelSpec);
            }

            return status;
        }
        // One season or none goes straight to the single-season fit.
        return EMUniAMFitModel(iSeries, useSpan, seasonLength, yTransformation, forceTransform, pModelSpec, pModel, degreesOfFreedom, estStatus, pOSet, pUModelSpec);
    }

    /**
     * Adds a second seasonal layer to the single-season spec that must already sit in
     * pModelSpec[0], which is read before being replaced. It copies that spec's differencing and
     * AR/MA structure and picks the second seasonal difference. It then runs delete, forced add,
     * delete and requested add passes before estimating on the original series.
     */
    private static EMUniStatus EMUniAMFitModel4DoubleSeason(TSDataSeries iSeries, TSSpan useSpan,
                                                            int seasonLength, int secondSeasonLength,
                                                            BFSharedConst.TSFunctionType yTransformation, boolean forceTransform,
                                                            AMModelSpec[] pModelSpec, AMModel[] pModel,
                                                            int[] degreesOfFreedom, CompStatus estStatus, OutlierSettings pOSet,
                                                            AMModelSpec pUModelSpec)  {
        // zSeries and zSpan go to the identification helpers, while the final Estimate receives
        // iSeries and useSpan.
        TSDataSeries zSeries = iSeries.clone();
        TSSpan zSpan = useSpan.clone();
        // A season length of 0 is treated as 1, both here and in the other ARIMA identification
        // methods.
        int zSeasonLength = (seasonLength == 0) ? 1 : seasonLength;
        pModel[0] = null;
        degreesOfFreedom[0] = 0;
        // Resets estStatus so that errors from the earlier single-season fit do not carry into
        // this result.
        estStatus.assign(new CompStatus());

        boolean initialize = true;
        TSDataSeriesArray xDummyArray = new TSDataSeriesArray();
        TSModel[] pTSModel = {null};
        AMModelSpec pModelSpecLocal = null;
        boolean[] meanYPresent = {true};
        AMPowers[] pmNonSeasAR = new AMPowers[1];
        AMPowers[] pmSeasAR = new AMPowers[1];
        AMPowers[] pmSSeasAR = new AMPowers[1];
        AMPowers[] pmNonSeasMA = new AMPowers[1];
        AMPowers[] pmSeasMA = new AMPowers[1];
        AMPowers[] pmSSeasMA = new AMPowers[1];

        BFSharedConst.TSFunctionType trnCode = yTransformation;
        TSTransformSpec tSpec = new TSTransformSpec(trnCode);
        EMUniStatus uniSt = EMUniStatus.kUniNotEstimated;
        EMMultiStatus mulSt = EMMultiStatus.kMultiAMNotEstimated;

        // working and final specifications with a second season
        AMModelSpec zSpec = new AMModelSpec(zSeasonLength, secondSeasonLength, 0);
        // zSpec is the working spec the helpers rewrite. pModelSpecLocal receives the mean flag,
        // AR/MA structure and estimation method from zSpec after each pass and becomes the
        // returned spec.
        pModelSpecLocal = new AMModelSpec(zSeasonLength, secondSeasonLength, 0);

        zSpec.SetYTransformSpec(tSpec);
        pModelSpecLocal.SetYTransformSpec(tSpec);

        int[] nonSeasonalDiff = {0};
        int[] seasonalDiff = {0};
        int[] secondSeasonalDiff = {0};

        //difference order for the second season; the other orders come from the single-season fit
        EMFunctions.CheckDifference(zSeries, zSpan, secondSeasonLength, secondSeasonalDiff);
        // The second seasonal order comes from CheckDifference at secondSeasonLength. The
        // two-output GetYDiff supplies only the nonseasonal and first seasonal orders of the
        // earlier fit.
        pModelSpec[0].GetYDiff(nonSeasonalDiff, seasonalDiff);
        zSpec.SetYDiff(nonSeasonalDiff[0], seasonalDiff[0], secondSeasonalDiff[0]);
        pModelSpecLocal.SetYDiff(nonSeasonalDiff[0], seasonalDiff[0], secondSeasonalDiff[0]);

        pModelSpec[0].GetARStruct(pmNonSeasAR, pmSeasAR);
        pModelSpec[0].GetMAStruct(pmNonSeasMA, pmSeasMA);
        // The first-season AR and MA structures are carried over unchanged. The second-season
        // structures start from new AMPowers(1) and are left to the delete and add passes.
        zSpec.SetARStruct(pmNonSeasAR[0], pmSeasAR[0], new AMPowers((1)));
        zSpec.SetMAStruct(pmNonSeasMA[0], pmSeasMA[0], new AMPowers(1));

        pModelSpecLocal.SetARStruct(pmNonSeasAR[0], pmSeasAR[0], new AMPowers((1)));
        pModelSpecLocal.SetMAStruct(pmNonSeasMA[0], pmSeasMA[0], new AMPowers(1));

        //delete parameters (if any)

        int delCode = EMFunctions.DeleteParam(zSeries, zSpan, zSpec, pTSModel);
        // A DeleteParam code of 2 ends the fit unless MakeSeasMAZero changes the spec and a second
        // DeleteParam call does not return 2. Each failure exit maps kUniNotEstimated through
        // ConvertStatus to kRCExpNoModel.
        if (delCode == 2) {
            // Delete may fail if the seasonal model still includes an L*MA(1).
            // Make one final gesture to get rid of this.
            boolean newSpec = EMFunctions.MakeSeasMAZero(zSpec);
            if (!newSpec) {
                uniSt = EMUniStatus.kUniNotEstimated;
                ConvertStatus(uniSt, mulSt, true, estStatus);
                return uniSt;
            }
            delCode = EMFunctions.DeleteParam(zSeries, zSpan, zSpec, pTSModel);
            if (delCode == 2) {
                uniSt = EMUniStatus.kUniNotEstimated;
                ConvertStatus(uniSt, mulSt, true, estStatus);
                return uniSt;
            }
        }
        // Copies the pruned structure, mean flag and estimation method from zSpec into the spec
        // that will be returned.
        zSpec.GetMeanYPresent(meanYPresent);
        zSpec.GetARStruct(pmNonSeasAR, pmSeasAR, pmSSeasAR);
        zSpec.GetMAStruct(pmNonSeasMA, pmSeasMA, pmSSeasMA);
        BFSharedConst.AMEstimationMethod estimationMethod = zSpec.GetEstimationMethod();

        pModelSpecLocal.SetMeanYPresent(meanYPresent[0]);
        pModelSpecLocal.SetARStruct(pmNonSeasAR[0], pmSeasAR[0], pmSSeasAR[0]);
        pModelSpecLocal.SetMAStruct(pmNonSeasMA[0], pmSeasMA[0], pmSSeasMA[0]);
        pModelSpecLocal.SetEstimationMethod(estimationMethod);

        //Add parameters (by force)
        int addCode = EMFunctions.AddParam(zSeries, zSpan, true, zSpec, pTSModel);//By force
        // The empty-model check runs before the addCode check, so an empty spec reports
        // kUniEmptyModel (kRCExpNoModel) even if addCode is 2.
        if (EMFunctions.EmptyModel(zSpec)) {
            uniSt = EMUniStatus.kUniEmptyModel;
            ConvertStatus(uniSt, mulSt, true, estStatus);
            return uniSt;
        } else if (addCode == 2) {
            uniSt = EMUniStatus.kUniNotEstimated;
            ConvertStatus(uniSt, mulSt, true, estStatus);
            return uniSt;
        } else {
            zSpec.GetMeanYPresent(meanYPresent);
            zSpec.GetARStruct(pmNonSeasAR, pmSeasAR, pmSSeasAR);
            zSpec.GetMAStruct(pmNonSeasMA, pmSeasMA, pmSSeasMA);
            estimationMethod = zSpec.GetEstimationMethod();

            pModelSpecLocal.SetMeanYPresent(meanYPresent[0]);
            pModelSpecLocal.SetARStruct(pmNonSeasAR[0], pmSeasAR[0], pmSSeasAR[0]);
            pModelSpecLocal.SetMAStruct(pmNonSeasMA[0], pmSeasMA[0], pmSSeasMA[0]);
            pModelSpecLocal.SetEstimationMethod(estimationMethod);
        }

        //Delete parameters, if any
        if (addCode != 0 && addCode != 1 && addCode != 3) {  // at least one NS or S ARMA param was added
            delCode = EMFunctions.DeleteParam(zSeries, zSpan, zSpec, pTSModel);
            if (delCode == 2) {
                uniSt = EMUniStatus.kUniNotEstimated;
                ConvertStatus(uniSt, mulSt, true, estStatus);
                return uniSt;
            }
            zSpec.GetMeanYPresent(meanYPresent);
            zSpec.GetARStruct(pmNonSeasAR, pmSeasAR, pmSSeasAR);
            zSpec.GetMAStruct(pmNonSeasMA, pmSeasMA, pmSSeasMA);
            estimationMethod = zSpec.GetEstimationMethod();

            pModelSpecLocal.SetMeanYPresent(meanYPresent[0]);
            pModelSpecLocal.SetARStruct(pmNonSeasAR[0], pmSeasAR[0], pmSSeasAR[0]);
            pModelSpecLocal.SetMAStruct(pmNonSeasMA[0], pmSeasMA[0], pmSSeasMA[0]);
            pModelSpecLocal.SetEstimationMethod(estimationMethod);

            //Add them back, by request (may have deleted equivalent nonseason)
            addCode = EMFunctions.AddParam(zSeries, zSpan, false, zSpec, pTSModel);//By request
            if (EMFunctions.EmptyModel(zSpec)) {
                uniSt = EMUniStatus.kUniEmptyModel;
                ConvertStatus(uniSt, mulSt, true, estStatus);
                return uniSt;
            } else if (addCode == 2) {
                uniSt = EMUniStatus.kUniNotEstimated;
                ConvertStatus(uniSt, mulSt, true, estStatus);
                return uniSt;
            } else {
                zSpec.GetMeanYPresent(meanYPresent);
                zSpec.GetARStruct(pmNonSeasAR, pmSeasAR, pmSSeasAR);
                zSpec.GetMAStruct(pmNonSeasMA, pmSeasMA, pmSSeasMA);
                estimationMethod = zSpec.GetEstimationMethod();

                pModelSpecLocal.SetMeanYPresent(meanYPresent[0]);
                pModelSpecLocal.SetARStruct(pmNonSeasAR[0], pmSeasAR[0], pmSSeasAR[0]);
                pModelSpecLocal.SetMAStruct(pmNonSeasMA[0], pmSeasMA[0], pmSSeasMA[0]);
                pModelSpecLocal.SetEstimationMethod(estimationMethod);

                //final spec
                pModelSpec[0] = pModelSpecLocal;

                // MakeAMModel returns a TSModel that is cast to AMModel. It is estimated with
                // initialize true on the original series and span.
                pTSModel[0] = MessageIsolation.MakeAMModel(pModelSpecLocal);
                pModel[0] = (AMModel) pTSModel[0];
                pModel[0].Estimate(iSeries, xDummyArray, useSpan, initialize, degreesOfFreedom, estStatus);

                // On failure both outputs are cleared, but estStatus is not passed through
                // ConvertStatus and keeps the estimator's own error.
                if (estStatus.IsError()) {
                    pModelSpec[0] = null;
                    pModel[0] = null;
                    uniSt = EMUniStatus.kUniNotEstimated;
                } else {
                    uniSt = EMUniStatus.kUniAMModel;
                }

                return uniSt;
            }
        } else {  // no delete required: final spec = initial
            //final spec
            pModelSpec[0] = pModelSpecLocal;
            pTSModel[0] = MessageIsolation.MakeAMModel(pModelSpecLocal);
            pModel[0] = (AMModel) pTSModel[0];
            pModel[0].Estimate(iSeries, xDummyArray, useSpan, initialize, degreesOfFreedom, estStatus);
            if (estStatus.IsError()) {
                pModelSpec[0] = null;
                pModel[0] = null;
                uniSt = EMUniStatus.kUniNotEstimated;
            } else {
                uniSt = EMUniStatus.kUniAMModel;
            }
        }

        return uniSt;
    }

    /**
     * @return status of the univariate ARIMA fit
     */
    public static EMUniStatus EMUniAMFitModel(TSDataSeries iSeries, TSSpan useSpan,
                                              int seasonLength, BFSharedConst.TSFunctionType yTransformation, boolean forceTransform,
                                              AMModelSpec[] pModelSpec, AMModel[] pModel,
                                              int[] degreesOfFreedom, CompStatus estStatus, OutlierSettings pOSet,
                                              AMModelSpec pUModelSpec) {
        // uniSt is a one-element array because DetectOutliers reports its status through it.
        EMUniStatus[] uniSt = {EMUniStatus.kUniNotEstimated};
        pModelSpec[0] = null;
        pModel[0] = null;
        degreesOfFreedom[0] = 0;
        // Null outlier settings runs plain identification. Otherwise DetectOutliers runs with a
        // newly built regressor array and null isForcePreds, and it owns every output slot.
        if (pOSet == null) {
            uniSt[0] = EMUniAMFitModelNoOutl(iSeries, useSpan, seasonLength, yTransformation, forceTransform, pModelSpec, pModel, degreesOfFreedom, estStatus);
        } else {
            TSDataSeriesArray xSeries = new TSDataSeriesArray();

            VABool events = new VABool();
            // Passed to DetectOutliers, which forwards it to the identification and fallback
            // calls.
            boolean enforceStableTF = true; // this is a default value
            VABool droppedRegressors = new VABool();
            EMMultiStatus[] mulSt = {EMMultiStatus.kMultiAMNotEstimated};
            DetectOutliers(iSeries, useSpan, seasonLength, yTransformation, forceTransform, pOSet, pUModelSpec, xSeries, events, null, enforceStableTF, droppedRegressors, pModelSpec, pModel, degreesOfFreedom, estStatus, uniSt, mulSt);
        }

        return uniSt[0];
    }

    /**
     * Holds back the last points as a test set. The size is min(seasonLength, maxTestingSet) when
     * the series spans at least four seasons, and testingSet otherwise. E.g. length 48, season 12,
     * maxTestingSet 6 gives build GetSubSeries(0, 41) and test GetSubSeries(42, 47). With
     * seasonLength 0 or less, or a zero count, both output slots stay as passed.
     */
    public static void splitSeries(TSDataSeries iSeries, int seasonLength, int maxTestingSet, int testingSet, TSDataSeries[] subSeriesForBuild, TSDataSeries[] subSeriesForTest) {
        int numOfTestSet = 0;

        if (seasonLength > 1 && iSeries.Length() >= 4 * seasonLength) {

            numOfTestSet = Math.min(seasonLength, maxTestingSet);
        } else if (1 == seasonLength || (seasonLength > 1 && iSeries.Length() < 4 * seasonLength)) {
            numOfTestSet = testingSet;
        }

        if (0 != numOfTestSet) {
            subSeriesForBuild[0] = iSeries.GetSubSeries(0, iSeries.Length() - numOfTestSet - 1);
            subSeriesForTest[0] = iSeries.GetSubSeries(iSeries.Length() - numOfTestSet, iSeries.Length() - 1);
        }
    }

    /**
     * @return status of the combined ARIMA and ES fit
     */
    public static EMUniStatus EMUniOAFitModel(TSDataSeries iSeriesAll, TSSpan useSpan,
                                              int seasonLength, int secondSeasonLength,
                                              BFSharedConst.TSFunctionType yTransformation, boolean forceTransform,
                                              TSModelSpec[] pModelSpec, TSModel[] pModel,
                                              int[] degreesOfFreedom, CompStatus estStatus, OutlierSettings pOSet,
                                              AMModelSpec pUModelSpec, Settings settings) {
        // These defaults (BIC, multi-step, one output model, all series data) apply whenever
        // settings is not an ExpertSettings. Exhaustive ARIMA is then off and both ARIMA and ES
        // are tried.
        ModelSelectCriterion criterion = ModelSelectCriterion.BIC;
        ForecastMethod forecastMethod = ForecastMethod.MultiStep;
        int topN = 1;
        TSDataSeries iSeries = iSeriesAll;
        TSDataSeries testSeries = null;
        TSSpan spanES = useSpan.clone();
        TSSpan spanAM = useSpan.clone();
        TSSpan spanExhaustiveAM = useSpan.clone();
        boolean tryArima = true;
        boolean tryES = true;
        boolean tryExhaustiveArima = false;
        if (settings instanceof ExpertSettings) {
            tryArima = ((ExpertSettings) settings).getModelTypeList().contains(TSModelType.Arima);
            tryES = ((ExpertSettings) settings).getModelTypeList().contains(TSModelType.ES);
            tryExhaustiveArima = ((ExpertSettings) settings).getModelTypeList().contains(TSModelType.ExhaustiveArima);
            topN = ((ExpertSettings) settings).getMaxOutputModels();
            criterion = ((ExpertSettings) settings).getModelSelectCriterion();
            // Under ASE the series is split. If the split yields nothing, iSeries stays the full
            // series, testSeries stays null and spanAM keeps the caller's span.
            if (criterion == ModelSelectCriterion.ASE) {
                TSDataSeries[] seriesForBuild = new TSDataSeries[1];
                TSDataSeries[] seriesForTest = new TSDataSeries[1];
                splitSeries(iSeriesAll, seasonLength, ((ExpertSettings) settings).getMaxTestingSet(), ((ExpertSettings) settings).getTestingSet(), seriesForBuild, seriesForTest);
                if (seriesForBuild[0] != null) {
                    iSeries = seriesForBuild[0];
                    testSeries = seriesForTest[0];
                    // spanAM keeps the caller's begin and horizon, but its second argument becomes
                    // the build length, so ARIMA is identified on the build part. spanES stays the
                    // caller's span because EMESFitModel derives its own build span.
                    spanAM = new TSSpan(useSpan.Begin(), iSeries.Length(), useSpan.Horizon());
                }
                // The forecast method is read from settings only under ASE; otherwise it stays
                // MultiStep.
                forecastMethod = ((ExpertSettings) settings).getForecastMethod();
            }
        }

        EMUniStatus uniESSt = EMUniStatus.kUniESModel;
        EMUniStatus uniAMSt = EMUniStatus.kUniAMModel;
        CompStatus estESStatus = new CompStatus();
        CompStatus estAMStatus = new CompStatus();
        estStatus.assign(new CompStatus());

        // ES outputs are sized topN. Because ES results may be copied slot for slot into pModel
        // and pModelSpec, the caller's arrays must hold at least topN slots.
        ESModelSpec[] pModelSpecES = new ESModelSpec[topN];
        ESModel[] pModelES = new ESModel[topN];
        int[] degreesOfFreedomES = new int[topN];
        AMModelSpec[] pModelSpecAM = {null};
        AMModel[] pModelAM = {null};
        int[] degreesOfFreedomAM = {0};
        // Starts at Double.MAX_VALUE so an unscored ARIMA model would rank last.
        double[] amCriterionValue = {Double.MAX_VALUE};
        double[] esCriterionValues = new double[topN];
        for (int i = 0; i < esCriterionValues.length; i++) {
            esCriterionValues[i] = Double.MAX_VALUE;
        }
        // Criterion values are the keys, so iteration yields the lowest first. A later put with an
        // equal value replaces the earlier entry; e.g. an ES value exactly equal to the ARIMA
        // value overwrites the ARIMA result, since ES is added after it.
        Map<Double, TSResult> criterionMap = new TreeMap<>(new Comparator<Double>() {
            @Override
            public int compare(Double object1, Double object2) {
                return object1.compareTo(object2);
            }
        });

        if (tryArima) {
            uniAMSt = EMUniAMFitModel(iSeries, spanAM, seasonLength, secondSeasonLength, yTransformation, forceTransform, pModelSpecAM, pModelAM, degreesOfFreedomAM, estAMStatus, pOSet, pUModelSpec);
            // With outlier settings and at least one outlier in the fitted ARIMA model, that model
            // is returned alone. ES, the exhaustive search and the ranking are all skipped.
            if (pOSet != null && uniAMSt == EMUniStatus.kUniAMModel) {
                TSOutlierSpecList outlList = pModelAM[0].GetOutliers();
                int nOutl = outlList.GetOutlierSpecCount();
                if (nOutl > 0) {
                    if (criterion == ModelSelectCriterion.ASE) {
                        int[] newDegreesOfFreedom = new int[1];
                        newDegreesOfFreedom[0] = degreesOfFreedomAM[0];
                        TSDataSeriesArray xSeriesArray = new TSDataSeriesArray();
                        // Under ASE the model fitted on the build part is re-estimated on the
                        // whole series over useSpan with initialize true. Its criterion is then
                        // recomputed on the build/test split and stored with setAse.
                        pModelAM[0].Estimate(iSeriesAll, xSeriesArray, useSpan, true, newDegreesOfFreedom, estStatus);
                        pModelSpec[0] = pModelSpecAM[0];
                        pModel[0] = pModelAM[0];
                        degreesOfFreedom[0] = newDegreesOfFreedom[0];
                        EMFunctions.ComputeCriterionValue(iSeries
                                , spanAM
                                , pModelAM[0]
                                , yTransformation
                                , forceTransform
                                , criterion
                                , forecastMethod
                                , testSeries
                                , iSeriesAll
                                , amCriterionValue);
                        pModel[0].setAse(amCriterionValue[0]);
                    } else {
                        pModelSpec[0] = pModelSpecAM[0];
                        pModel[0] = pModelAM[0];
                        degreesOfFreedom[0] = degreesOfFreedomAM[0];
                        // useSpan is in-out: the caller receives the span the ARIMA model was
                        // fitted on, and estStatus receives the ARIMA status.
                        useSpan.assign(spanAM);
                        estStatus.assign(estAMStatus);
                    }
                    return uniAMSt;
                }
            }

            // A fitted ARIMA model is scored and entered for ranking. The TSResult flag requests
            // re-estimation on the full series, which is needed only under ASE because only then
            // was it fitted on the build part.
            if (null != pModelAM[0]) {
                EMFunctions.ComputeCriterionValue(iSeries, spanAM, pModelAM[0], yTransformation, forceTransform
                        , criterion, forecastMethod, testSeries, iSeriesAll, amCriterionValue);
                criterionMap.put(amCriterionValue[0]
                        , new TSResult(pModelAM[0]
                                , pModelSpecAM[0]
                                , degreesOfFreedomAM[0]
                                , criterion == ModelSelectCriterion.ASE ? true : false));
            }
            // Debug output only: prints the criterion value and the p, P, q, Q, d and D orders of
            // the ARIMA spec.
            if (log.isDebugEnabled() && null != pModelSpecAM[0]) {
                log.debug("The criterion value of Univariate Arima is " + amCriterionValue[0]);
                AMPowers[] pNonSeasonal = {null};
                AMPowers[] pSeasonal = {null};
                pModelSpecAM[0].GetARStruct(pNonSeasonal, pSeasonal);
                int orderN_P = pNonSeasonal[0].MaxPower();
                int orderS_P = pSeasonal[0].MaxPower();
                log.debug("p is " + orderN_P);
                log.debug("P is " + orderS_P);
                pModelSpecAM[0].GetMAStruct(pNonSeasonal, pSeasonal);
                int orderN_q = pNonSeasonal[0].MaxPower();
                int orderS_Q = pSeasonal[0].MaxPower();
                log.debug("q is " + orderN_q);
                log.debug("Q is " + orderS_Q);
                int[] d = new int[1];
                int[] D1 = new int[1];
                pModelSpecAM[0].GetYDiff(d, D1);
                log.debug("d is " + d[0]);
                log.debug("D is " + D1[0]);
            }
        }

        if (tryES) {
            uniESSt = EMESFitModel(iSeriesAll, spanES
                    , seasonLength, secondSeasonLength
                    , yTransformation, forceTransform
                    , pModelSpecES
                    , pModelES
                    , degreesOfFreedomES
                    , estESStatus
                    , criterion, forecastMethod, iSeries, testSeries, esCriterionValues, settings);
            // When tryArima is false, uniAMSt keeps its initial kUniAMModel, so this branch is
            // skipped and ES results are ranked. When ARIMA ran and failed, ES results are
            // returned directly, unranked, and the exhaustive search is skipped.
            if (uniAMSt != EMUniStatus.kUniAMModel) {
                log.debug("Univariate Arima is failed");
                for (int i = 0; i < pModelSpecES.length; i++) {
                    pModelSpec[i] = pModelSpecES[i];
                    pModel[i] = pModelES[i];
                    degreesOfFreedom[i] = degreesOfFreedomES[i];
                }
                useSpan.assign(spanES);
                estStatus.assign(estESStatus);
                return uniESSt;
            }
            // ES entries never need rebuilding, because EMESFitModel already estimated its winners
            // on the full span.
            for (int i = 0; i < esCriterionValues.length; i++) {
                if (null != pModelES[i]) {
                    criterionMap.put(esCriterionValues[i], new TSResult(pModelES[i], pModelSpecES[i], degreesOfFreedomES[i], false));
                }
            }
        }

        // exhaustive ARIMA search over the configured orders, only without a second season
        if (secondSeasonLength <= 1 && tryExhaustiveArima) {
            // tryExhaustiveArima can only be true inside the ExpertSettings branch above, so these
            // casts always succeed. Models are estimated with enforceStableTF true.
            TSFAMModelProp properties = new TSFAMModelProp(((ExpertSettings) settings).getPeriod(), 0);
            Map<Double, TSResult> retModels = EMUniExhaustiveAMFitModel(iSeriesAll, spanExhaustiveAM
                    , seasonLength
                    , yTransformation, forceTransform, true
                    , (ExpertSettings) settings
                    , iSeries, testSeries
                    , properties);
            // Exhaustive results join the same value-keyed map, so any equal value replaces an
            // earlier ARIMA or ES entry.
            criterionMap.putAll(retModels);
        }

        // E.g. topN 2 with ARIMA 410.2 and ES values 405.7 and 412.0 puts the ES model with 405.7
        // in slot 0 and ARIMA in slot 1.
        int n = Math.min(topN, criterionMap.size());
        Iterator<Map.Entry<Double, TSResult>> it = criterionMap.entrySet().iterator();
        int index = 0;
        for (; it.hasNext() && index < n; ) {
            Map.Entry<Double, TSResult> entry = it.next();
            TSDataSeriesArray xSeriesArray = new TSDataSeriesArray();
            int[] newDegreesOfFreedom = new int[1];
            newDegreesOfFreedom[0] = entry.getValue().getDegreesOfFreedom();
            TSModel tsModel = entry.getValue().getTsModel();
            // Models chosen on the build part are re-estimated on iSeriesAll over useSpan with
            // initialize true, and the slot receives the degrees of freedom from that estimate.
            if (entry.getValue().isNeedAseRebuild()) {
                tsModel.Estimate(iSeriesAll, xSeriesArray, useSpan, true, newDegreesOfFreedom, estStatus);
            }
            pModelSpec[index] = entry.getValue().getTsModelSpec();
            pModel[index] = tsModel;
            degreesOfFreedom[index] = newDegreesOfFreedom[0];
            index++;
        }
        // Reached whenever ranking runs, even with an empty map and no slot filled. estStatus
        // stays reset unless a rebuild wrote to it.
        return EMUniStatus.kUniESAndAMModel;
    }

    /**
     * @return status of the multivariate ARIMA fit
     */
    public static EMMultiStatus EMMultiAMFitModel(TSDataSeries dSeries, TSSpan useSpan,
                                                  int seasonLength, BFSharedConst.TSFunctionType yTransformation, boolean forceTransform,
                                                  TSDataSeriesArray xSeries, VABool events,
                                                  VABool isForcePreds, boolean enforceStableTF, VABool droppedRegressors,
                                                  AMModelSpec[] pModelSpec, AMModel[] pModel,
                                                  int[] degreesOfFreedom, CompStatus estStatus, OutlierSettings pOSet,
                                                  AMModelSpec pUModelSpec) {

        EMMultiStatus[] mulSt = {EMMultiStatus.kMultiAMNotEstimated};
        // Same split as the univariate entry: no outlier settings means plain identification;
        // otherwise DetectOutliers receives the regressors and reports through mulSt.
        if (pOSet == null) {
            mulSt[0] = EMMultiAMFitModelNoOutl(dSeries, useSpan, seasonLength, yTransformation, forceTransform, xSeries, events, isForcePreds, enforceStableTF, droppedRegressors, pModelSpec, pModel, degreesOfFreedom, estStatus);
        } else {
            EMUniStatus[] uniSt = {EMUniStatus.kUniNotEstimated};
            DetectOutliers(dSeries, useSpan, seasonLength, yTransformation, forceTransform, pOSet, pUModelSpec, xSeries, events, isForcePreds, enforceStableTF, droppedRegressors, pModelSpec, pModel, degreesOfFreedom, estStatus, uniSt, mulSt);
        }

        return mulSt[0];
    }

    /**
     * @return status of the multivariate fit, falling back to the univariate fit
     */
    public static EMMultiStatus EMMultiOAFitModel(TSDataSeries dSeries, TSSpan useSpan,
                                                  int seasonLength, BFSharedConst.TSFunctionType yTransformation, boolean forceTransform,
                                                  TSDataSeriesArray xSeries, VABool events,
                                                  VABool isForcePreds, boolean enforceStableTF,
                                                  VABool droppedRegressors, TSModelSpec[] pModelSpec,
                                                  TSModel[] pModel, int[] degreesOfFreedom, CompStatus estStatus,
                                                  OutlierSettings pOSet, AMModelSpec pUModelSpec,
                                                  Settings settings) {

        // nReg counts every regressor passed in and sets the bound for the dropped-regressor count
        // below.
        int nReg = xSeries.size();
        AMModelSpec[] pModelSpecAM = {null};
        AMModel[] pModelAM = {null};
        int[] degreesOfFreedomAM = {0};
        TSSpan spanAM = useSpan.clone();

        pModelSpec[0] = null;
        pModel[0] = null;
        degreesOfFreedom[0] = 0;
        estStatus.Reset();
        // try the multivariate model first
        EMMultiStatus mulAMSt = EMMultiAMFitModel(dSeries, spanAM, seasonLength, yTransformation, forceTransform, xSeries, events, isForcePreds, enforceStableTF, droppedRegressors, pModelSpecAM, pModelAM, degreesOfFreedomAM, estStatus, pOSet, pUModelSpec);
        // Both kMultiAMModel and kMultiAMNotEstimated go on to the dropped-regressor count. Any
        // other status is returned as is, with outputs still cleared.
        if ((mulAMSt == EMMultiStatus.kMultiAMModel) || (mulAMSt == EMMultiStatus.kMultiAMNotEstimated)) {
            //if after dropping regressors some are left, the model is valid
            int nDropped = 0;
            for (int iReg = 0; iReg < nReg; iReg++) {
                if (droppedRegressors.get(iReg)) {
                    nDropped++;
                }
            }
            // The regressor result is kept when at least one regressor survived; e.g. 3 regressors
            // with 2 dropped keeps it. With no regressors, 0 < 0 fails, so that case always takes
            // the univariate path below.
            if (nDropped < nReg) {
                pModelSpec[0] = pModelSpecAM[0];
                pModel[0] = pModelAM[0];
                degreesOfFreedom[0] = degreesOfFreedomAM[0];
                useSpan.assign(spanAM);
                return mulAMSt;
            }

            //all regressors were dropped
            pModelSpecAM[0] = null;
            pModelAM[0] = null;
            //do the uni case
            EMUniStatus uniSt = EMUniOAFitModel(dSeries, useSpan, seasonLength, 1, yTransformation, forceTransform, pModelSpec, pModel, degreesOfFreedom, estStatus, pOSet, pUModelSpec, settings);
            EMMultiStatus mulSt = EMMultiStatus.kMultiAMNotEstimated;
            // Maps each univariate status to its multivariate counterpart one for one.
            if (uniSt == EMUniStatus.kUniMissing) {
                mulSt = EMMultiStatus.kMultiAMDepMissing;
            } else if (uniSt == EMUniStatus.kUniConstant) {
                mulSt = EMMultiStatus.kMultiAMDepConstant;
            } else if (uniSt == EMUniStatus.kUniCannotTransform) {
                mulSt = EMMultiStatus.kMultiCannotTransform;
            } else if (uniSt == EMUniStatus.kUniEmptyModel) {
                mulSt = EMMultiStatus.kMultiAMEmptyModel;
            } else if (uniSt == EMUniStatus.kUniNotEstimated) {
                mulSt = EMMultiStatus.kMultiAMNotEstimated;
            } else if (uniSt == EMUniStatus.kUniAMModel) {
                mulSt = EMMultiStatus.kMultiAMModel;
            } else if (uniSt == EMUniStatus.kUniESModel) {
                mulSt = EMMultiStatus.kMultiESModel;
            } else if (uniSt == EMUniStatus.kUniESAndAMModel) {
                mulSt = EMMultiStatus.kMultiESAndArimaModel;
            }
            return mulSt;

        } else  // other status
        {
            return mulAMSt;
        }
    }

    /**
     * Resets compStatus to the code for uniSt when convUni is true, or for mulSt otherwise; the
     * other status is ignored. kUniESAndAMModel and kMultiESAndArimaModel have no case and fall to
     * kRCProgErr. Both not-estimated and empty-model statuses give kRCExpNoModel.
     */
    private static void ConvertStatus(EMUniStatus uniSt, EMMultiStatus mulSt, boolean convUni, CompStatus compStatus) {
        if (convUni) {
            CompStatus.RetCode uniRCode = CompStatus.RetCode.kRCOK;
            switch (uniSt) {
                case kUniMissing:
                    uniRCode = CompStatus.RetCode.kRCExpYTooFew;
                    break;
                case kUniConstant:
                    uniRCode = CompStatus.RetCode.kRCExpYConstant;
                    break;
                case kUniCannotTransform:
                    uniRCode = CompStatus.RetCode.kRCYDomain;
                    break;
                case kUniNotEstimated:
                    uniRCode = CompStatus.RetCode.kRCExpNoModel;
                    break;
                case kUniEmptyModel:
                    uniRCode = CompStatus.RetCode.kRCExpNoModel;
                    break;
                case kUniESModel:
                case kUniAMModel:
                    uniRCode = CompStatus.RetCode.kRCOK;
                    break;
                default:
                    uniRCode = CompStatus.RetCode.kRCProgErr;
                    break;
            }

            compStatus.Reset(uniRCode);
        } else {
            CompStatus.RetCode multiRCode = CompStatus.RetCode.kRCOK;
            switch (mulSt) {
                case kMultiAMDepMissing:
                    multiRCode = CompStatus.RetCode.kRCExpYTooFew;
                    break;
                case kMultiAMDepConstant:
                    multiRCode = CompStatus.RetCode.kRCExpYConstant;
                    break;
                case kMultiCannotTransform:
                    multiRCode = CompStatus.RetCode.kRCYDomain;
                    break;
                case kMultiAMNotEstimated:
                    multiRCode = CompStatus.RetCode.kRCExpNoModel;
                    break;
                case kMultiAMEmptyModel:
                    multiRCode = CompStatus.RetCode.kRCExpNoModel;
                    break;
                case kMultiAMModel:
                case kMultiESModel:
                    multiRCode = CompStatus.RetCode.kRCOK;
                    break;
                default:
                    multiRCode = CompStatus.RetCode.kRCProgErr;
                    break;
            }

            compStatus.Reset(multiRCode);
        }
    }

    /**
     * Fallback of DetectOutliers when no outliers are kept. A user spec is re-estimated with ML on
     * the original series and regressors; otherwise a model is identified from scratch without
     * outlier search. Whether xSeries is empty decides which status array is written.
     */
    private static void EstimateOrBuildModel(TSDataSeries iSeries, TSSpan useSpan,
                                             int seasonLength, BFSharedConst.TSFunctionType yTransformation, boolean forceTransform,
                                             AMModelSpec pUModelSpec, TSDataSeriesArray xSeries,
                                             VABool events, VABool isForcePreds, boolean enforceStableTF,
                                             VABool droppedRegressors, AMModelSpec[] pModelSpec,
                                             AMModel[] pModel, int[] degreesOfFreedom, CompStatus estStatus,
                                             EMUniStatus[] uniSt, EMMultiStatus[] mulSt)  {
        boolean bUni = xSeries.size() == 0;
        boolean userModel = (pUModelSpec != null);

        if (userModel)
        {
            pModelSpec[0] = pUModelSpec.clone();
        } else {
            pModelSpec[0] = null;
        }

        pModel[0] = null;
        degreesOfFreedom[0] = 0;
        boolean initialize = true;
        boolean depPositive = false;

        if (userModel)
        {
            BFSharedConst.AMEstimationMethod estMethod = BFSharedConst.AMEstimationMethod.kML;
            pModelSpec[0].SetEstimationMethod(estMethod);
            pModel[0] = (AMModel) MessageIsolation.MakeAMModel(pModelSpec[0]);
            pModel[0].Estimate(iSeries, xSeries, useSpan, initialize, degreesOfFreedom, estStatus);
        } else {
            // Positivity is checked only when identifying, never for a user spec.
            depPositive = EMFunctions.CheckPositive(iSeries, useSpan);

            //no transformation for a series that is not positive
            BFSharedConst.TSFunctionType yTransEM = yTransformation;
            boolean forceTransEM = forceTransform;
            // Only an unforced transformation is overridden for a nonpositive series. With
            // forceTransform true, yTransformation is kept even if values are zero or negative.
            if (!forceTransEM && !depPositive) {
                forceTransEM = true;
                yTransEM = BFSharedConst.TSFunctionType.kNone;
            }

            if (bUni) {
                uniSt[0] = EMUniAMFitModelNoOutl(iSeries, useSpan, seasonLength, yTransEM, forceTransEM, pModelSpec, pModel, degreesOfFreedom, estStatus);
            } else {
                mulSt[0] = EMMultiAMFitModelNoOutl(iSeries, useSpan, seasonLength, yTransEM, forceTransEM, xSeries, events, isForcePreds, enforceStableTF, droppedRegressors, pModelSpec, pModel, degreesOfFreedom, estStatus);
            }
        }

        // Any estimation error clears both outputs and marks the status by regressor count. A
        // successful user-spec estimate leaves uniSt and mulSt as they came in.
        if (estStatus.IsError()) {
            pModelSpec[0] = null;
            pModel[0] = null;

            if (bUni) {
                uniSt[0] = EMUniStatus.kUniNotEstimated;
            } else {
                mulSt[0] = EMMultiStatus.kMultiAMNotEstimated;
            }
        }
    }

    /**
     * Runs the univariate identification on behalf of the regressor path. It translates the result
     * into mulSt, with any status beyond the five listed becoming kMultiAMModel. It then applies
     * enforceStableTF to spec and model when both exist.
     */
    private static EMUniStatus EMUniAMFitModelNoOutlTrRC(TSDataSeries iSeries, TSSpan useSpan,
                                                         int seasonLength, BFSharedConst.TSFunctionType yTransformation, boolean forceTransform,
                                                         boolean enforceStableTF, AMModelSpec[] pModelSpec,
                                                         AMModel[] pModel, int[] degreesOfFreedom, EMMultiStatus[] mulSt,
                                                         CompStatus estStatus) {
        EMUniStatus uniSt = EMUniAMFitModelNoOutl(iSeries, useSpan, seasonLength, yTransformation, forceTransform, pModelSpec, pModel, degreesOfFreedom, estStatus);
        if (uniSt == EMUniStatus.kUniMissing) {
            mulSt[0] = EMMultiStatus.kMultiAMDepMissing;
        } else if (uniSt == EMUniStatus.kUniConstant) {
            mulSt[0] = EMMultiStatus.kMultiAMDepConstant;
        } else if (uniSt == EMUniStatus.kUniCannotTransform) {
            mulSt[0] = EMMultiStatus.kMultiCannotTransform;
        } else if (uniSt == EMUniStatus.kUniEmptyModel) {
            mulSt[0] = EMMultiStatus.kMultiAMEmptyModel;
        } else if (uniSt == EMUniStatus.kUniNotEstimated) {
            mulSt[0] = EMMultiStatus.kMultiAMNotEstimated;
        } else {
            mulSt[0] = EMMultiStatus.kMultiAMModel;
        }

        //set the enforceStable
        if ((pModelSpec[0] != null) && (pModel[0] != null)) {
            pModelSpec[0].SetEnforceStableTFs(enforceStableTF);
            pModel[0].SetEnforceStableTFs(enforceStableTF);
        }

        return uniSt;
    }

    /**
     * Fits each ARIMA order combination whose running index falls inside the inclusive range
     * getModBudRange. It returns the fitted models in a map keyed by criterion value, lowest
     * first. Equal values overwrite, so the map can hold fewer models than were estimated.
     */
    public static Map<Double, TSResult> EMUniExhaustiveAMFitModel(TSDataSeries iSeriesAll
            , TSSpan useSpan
            , int seasonLength
            , BFSharedConst.TSFunctionType yTransformation
            , boolean forceTransform
            , boolean enforceStableTF
            , ExpertSettings settings
            , TSDataSeries buildSeries
            , TSDataSeries testSeries
            , TSFAMModelProp modelSpecification) {

        ModelSelectCriterion criterion = settings.getModelSelectCriterion();
        ForecastMethod forecastMethod = settings.getForecastMethod();
        boolean isAse = (ModelSelectCriterion.ASE == criterion);
        TSDataSeries iSeries = null;
        // Under ASE the build series is used for fitting when given. testSeries is passed on as
        // received and may be null.
        if (isAse && null != buildSeries) {
            iSeries = buildSeries;
        } else {
            iSeries = iSeriesAll;
        }

        Map<Double, TSResult> criterionMap = new TreeMap<>(new Comparator<Double>() {
            @Override
            public int compare(Double object1, Double object2) {
                return object1.compareTo(object2);
            }
        });

        ExhaustiveArimaType exhaustiveArimaType = settings.getExhaustiveArimaType();
        boolean isConsiderSeason = settings.isConsiderSeason();

        int[] ds = settings.getdRange();
        // Without seasonal consideration, the D, P, Q and T2 ranges collapse to the single value
        // 0.
        int[] Ds = isConsiderSeason ? settings.getDRange() : new int[]{0};
        int begin = settings.getModBudRange().first;
        int end = settings.getModBudRange().second;
        // loop counts every visited combination across all d and D, estimated or not. A budget of
        // (10, 19) therefore selects the eleventh to twentieth combination in this nesting order.
        int loop = 0;

        for (int d = 0; d < ds.length; d++) {
            for (int D = 0; D < Ds.length; D++) {
                // Each range array lists the order values to try. Nesting runs d, D, p, P, q, Q,
                // with Q varying fastest.
                if (exhaustiveArimaType == ExhaustiveArimaType.LagRange) {
                    int[] ps = settings.getpRange();
                    int[] Ps = isConsiderSeason ? settings.getPRange() : new int[]{0};
                    int[] qs = settings.getqRange();
                    int[] Qs = isConsiderSeason ? settings.getQRange() : new int[]{0};

                    for (int p = 0; p < ps.length; p++) {
                        for (int P = 0; P < Ps.length; P++) {
                            for (int q = 0; q < qs.length; q++) {
                                for (int Q = 0; Q < Qs.length; Q++) {
                                    if (loop >= begin && loop <= end) {
                                        // only the combinations inside the budget range are estimated
                                        ArimaVarParameter targetParameter =
                                                new ArimaVarParameter(
                                                        new int[]{ps[p], ds[d], qs[q]},
                                                        new int[]{Ps[P], Ds[D], Qs[Q]},
                                                        BFSharedConst.TSFunctionType.kNone, 0);

                                        estimateAndComputeCriterion(
                                                iSeries, useSpan, yTransformation, forceTransform, enforceStableTF,
                                                testSeries, criterion, forecastMethod,
                                                modelSpecification, targetParameter, iSeriesAll, criterionMap);

                                    }
                                    loop++;
                                }
                            }
                        }
                    }
                } else // max order
                {
                    // Tries p and q in 0..T1 with p+q <= T1, and P and Q in 0..T2 with P+Q <= T2;
                    // skipped combinations do not advance loop. E.g. T1 1 and T2 0 give (p,q) =
                    // (0,0), (0,1), (1,0): three combinations per d and D pair.
                    int T1 = settings.getMaxOrderT1();
                    int T2 = isConsiderSeason ? settings.getMaxOrderT2() : 0;

                    for (int p = 0; p <= T1; p++) {
                        for (int q = 0; q <= T1; q++) {
                            for (int P = 0; P <= T2; P++) {
                                for (int Q = 0; Q <= T2; Q++) {
                                    if (p + q > T1 || P + Q > T2) {
                                        continue;
                                    }

                                    if (loop >= begin && loop <= end) {
                                        ArimaVarParameter targetParameter = new ArimaVarParameter(
                                                new int[]{p, ds[d], q},
                                                new int[]{P, Ds[D], Q},
                                                BFSharedConst.TSFunctionType.kNone, 0);
                                        estimateAndComputeCriterion(iSeries, useSpan, yTransformation, forceTransform, enforceStableTF, testSeries, criterion, forecastMethod, modelSpecification, targetParameter, iSeriesAll, criterionMap);
                                    }
                                    loop++;
                                }
                            }
                        }
                    }
                }
            }
        }

        return criterionMap;
    }

    /**
     * Turns the orders (p, d, q) and (P, D, Q) into lag lists 1..order and loads them into
     * modelSpecification. It estimates through TSModelBuilder.EstimateModelNoEM and adds the
     * scored model to criterionMap. A failed estimate adds nothing.
     */
    private static void estimateAndComputeCriterion(TSDataSeries iSeries, TSSpan useSpan, BFSharedConst.TSFunctionType yTransformation
            , boolean forceTransform, boolean enforceStableTF, TSDataSeries testSeries
            , ModelSelectCriterion criterionType, ForecastMethod forecastMethod
            , TSFAMModelProp modelSpecification
            , ArimaVarParameter targetParameter
            , TSDataSeries iSeriesAll, Map<Double, TSResult> criterionMap)
    {

        int[] target_ns_lags = targetParameter.getNoSeasonOrders();
        int[] target_s_lags = targetParameter.getSeasonOrders();

        // Index 0 holds the AR order, 1 the differencing and 2 the MA order, matching the arrays
        // the caller builds as {p, d, q} and {P, D, Q}. E.g. p 3 gives ns_lags {1, 2, 3}, and P 0
        // gives an empty array.
        int num_lags = target_ns_lags[0];
        int[] ns_lags = new int[num_lags];
        for (int l = 0; l < num_lags; l++) {
            ns_lags[l] = l + 1;
        }

        num_lags = target_s_lags[0];
        int[] s_lags = new int[num_lags];
        for (int l = 0; l < num_lags; l++) {
            s_lags[l] = l + 1;
        }

        // The caller passes the same modelSpecification for every combination, so AR, MA and
        // differencing are all set again here before GetModelSpec.
        modelSpecification.SetAutoRegression(ns_lags, s_lags);

        num_lags = target_ns_lags[2];
        ns_lags = new int[num_lags];
        for (int l = 0; l < num_lags; l++) {
            ns_lags[l] = l + 1;
        }

        num_lags = target_s_lags[2];
        s_lags = new int[num_lags];
        for (int l = 0; l < num_lags; l++) {
            s_lags[l] = l + 1;
        }

        modelSpecification.SetMovingAverage(ns_lags, s_lags);

        int num_ns_lags = target_ns_lags[1];
        int num_s_lags = target_s_lags[1];

        // Differencing enters through the dependent transformation with kNone as its function,
        // e.g. d 1 and D 1 give one nonseasonal and one seasonal difference.
        TSTransformation tsTrans = new TSTransformation(BFSharedConst.TSFunctionType.kNone, num_ns_lags, num_s_lags);
        modelSpecification.SetDependentTransformation(tsTrans);

        AMModelSpec paAMModelSpec = modelSpecification.GetModelSpec();

        // Estimation covers iSeries from 0 to its full length, while the criterion is computed
        // over the caller's useSpan.
        TSSpan adjustedSpan = new TSSpan(0, iSeries.Length());
        TSDataSeriesArray pXSeriesArray = new TSDataSeriesArray();
        TSModel[] paTSModel = {null};
        int[] degreesOfFreedom = new int[1];

        TSModelBuilder.EstimateModelNoEM(paAMModelSpec, adjustedSpan, iSeries, pXSeriesArray, degreesOfFreedom, paTSModel);

        if (null != paTSModel[0]) {

            double[] amCriterionValue = {0.0};
            EMFunctions.ComputeCriterionValue(iSeries, useSpan, paTSModel[0], yTransformation, forceTransform, criterionType, forecastMethod, testSeries, iSeriesAll, amCriterionValue);

            // Under ASE the entry is flagged for re-estimation on the full series; an equal value
            // already in the map is replaced.
            criterionMap.put(amCriterionValue[0], new TSResult(paTSModel[0], paAMModelSpec, degreesOfFreedom[0], (criterionType == ModelSelectCriterion.ASE ? true : false)));

            if (log.isDebugEnabled()) {
                log.debug("criterion value is " + amCriterionValue[0]);
                log.debug("target_ns_lags is " + Arrays.toString(target_ns_lags));
                log.debug("target_s_lags is " + Arrays.toString(target_s_lags));
            }
        }
    }


    /**
     * Identifies an ARIMA model with regressors. It screens the predictors, transforms and
     * differences them like the dependent series, finds noise ARMA orders, and fits in CLS, CLS
     * and ML rounds that delete terms before a final estimate on the original data. Most failures
     * fall back to univariate identification with every regressor marked dropped.
     */
    private static EMMultiStatus EMMultiAMFitModelNoOutl(TSDataSeries dSeries, TSSpan useSpan,
                                                         int seasonLength, BFSharedConst.TSFunctionType yTransformation, boolean forceTransform,
                                                         TSDataSeriesArray xSeries, VABool events,
                                                         VABool isForcePreds, boolean enforceStableTF, VABool droppedRegressors,
                                                         AMModelSpec[] pModelSpec, AMModel[] pModel,
                                                         int[] degreesOfFreedom, CompStatus estStatus) {

        int depCases = dSeries.Length();
        int nReg1 = xSeries.size();// number of all regressors
        pModelSpec[0] = null;
        pModel[0] = null;
        degreesOfFreedom[0] = 0;
        // droppedRegressors is the caller-visible record, one flag per original regressor, all
        // cleared at the start.
        droppedRegressors.resize(nReg1);
        droppedRegressors.fill(false);
        estStatus.assign(new CompStatus());
        EMMultiStatus[] mulSt = {EMMultiStatus.kMultiAMNotEstimated};
        EMUniStatus uniSt = EMUniStatus.kUniNotEstimated;

        int nEvents = 0;
        int nPred = 0;
        for (int iReg1 = 0; iReg1 < nReg1; iReg1++) {
            if (events.get(iReg1)) {
                nEvents++;
            } else {
                nPred++;
            }
        }

        // Set up working copies of dependent series and span.
        TSDataSeries zSeries = dSeries.clone();
        TSSpan zSpan = useSpan.clone();
        int zSeasonLength = (seasonLength == 0) ? 1 : seasonLength;

        //Check for constant dependent series
        boolean depConst = EMFunctions.CheckConst(zSeries, zSpan);

        //Check data length
        int spanLength = useSpan.Length();
        // E.g. span 15 with season 12: 15 < 20 marks a small sample, and since 15 > 10 the season
        // is dropped and fitting goes on. A span of 10 or less, or a constant dependent series,
        // goes straight to the univariate fit with all regressors dropped.
        boolean smallSample = (spanLength < 20) || (spanLength < 3 * zSeasonLength);
        if (smallSample || depConst) {
            if ((spanLength <= 10) || depConst) {

                // reject all regressors if too few data (or constant)
                for (int i = 0; i < droppedRegressors.size(); i++) {
                    droppedRegressors.set(i, true);
                }

                uniSt = EMUniAMFitModelNoOutlTrRC(dSeries, useSpan, seasonLength, yTransformation, forceTransform, enforceStableTF, pModelSpec, pModel, degreesOfFreedom, mulSt, estStatus);

                return mulSt[0];
            } else {
                //small sample: drop the season
                zSeasonLength = 1;
                // The parameter is reset too, so the final spec and every univariate fallback
                // below use season 1.
                seasonLength = 1;
            }
        }

        // droppedLocal marks regressors excluded during identification. eventsLocal, indexListX
        // and vaX are the working lists passed to the helpers, and indexListX maps model positions
        // back to original regressor indexes.
        boolean[] droppedLocal = new boolean[nReg1];
        Arrays.fill(droppedLocal, false);
        VABool eventsLocal = events.clone();
        // list of original x variables remaining in the model
        VAInt indexListX = new VAInt(nReg1);
        for (int iReg1 = 0; iReg1 < nReg1; iReg1++) {
            indexListX.set(iReg1, iReg1);
        }
        AMModelSpec mSpec = new AMModelSpec(zSeasonLength, nReg1);
        AMModelSpec mSpecUni = new AMModelSpec(zSeasonLength);
        mSpec.SetEnforceStableTFs(enforceStableTF);
        mSpecUni.SetEnforceStableTFs(enforceStableTF);
        // working copies of the predictors
        List<TSDataSeries> vaX = new ArrayList<>(nReg1);
        for (int iReg1 = 0; iReg1 < nReg1; iReg1++) {
            TSDataSeries tsFrom = xSeries.get(iReg1);
            vaX.add(tsFrom.clone());
        }

        // Impute missing values for the dependent series, if needed.
        boolean spanUpdate = true;
        // With spanUpdate true, imputation may change zSpan. A return of 0 ends the fit with
        // kMultiAMDepMissing (kRCExpYTooFew).
        int impMethod = EMFunctions.ImputeMissing(zSeries, zSpan, zSeasonLength, spanUpdate);
        if (impMethod == 0) {
            mulSt[0] = EMMultiStatus.kMultiAMDepMissing;
            ConvertStatus(uniSt, mulSt[0], false, estStatus);
            return mulSt[0];
        }
        // From here on, depCases is the span length after imputation, the count every regressor
        // must match.
        depCases = zSpan.Length();

        // Drop constant regressors and regressors having fewer nonmissing
        // values than the dependent series.
        for (int iReg1 = 0; iReg1 < nReg1; iReg1++) {
            TSDataSeries regSeries = xSeries.get(iReg1);
            boolean regConst = EMFunctions.CheckConst(regSeries, zSpan);
            int regNonMissing = regSeries.NonMissingCount(zSpan);
            // A regressor is dropped when it is constant or its nonmissing count differs from
            // depCases. E.g. with zSpan length 60, a regressor with 58 values is dropped. The
            // check reads the original xSeries.
            if (regConst || (regNonMissing != depCases)) {
                droppedLocal[iReg1] = true;

                // a forced regressor without enough data is no longer forced
                if ((null != isForcePreds) && (isForcePreds.size() > iReg1)) {
                    isForcePreds.get()[iReg1] = false;
                }
            }
        }

        BFSharedConst.TSFunctionType trnCode = yTransformation;
        TSTransformSpec tSpec = new TSTransformSpec(trnCode);
        // A forced transformation other than kNone must succeed, or the fit ends with
        // kMultiCannotTransform (kRCYDomain). An unforced one is chosen by CheckLogSqrt from the
        // data.
        if (forceTransform) {
            if (trnCode != BFSharedConst.TSFunctionType.kNone) {
                boolean transformOK = EMFunctions.ApplyLogSqrt(zSeries, zSpan, trnCode);
                if (!transformOK) {
                    mulSt[0] = EMMultiStatus.kMultiCannotTransform;
                    ConvertStatus(uniSt, mulSt[0], false, estStatus);
                    return mulSt[0];
                }
            }
        } else {
            trnCode = EMFunctions.CheckLogSqrt(zSeries, zSpan, zSeasonLength);
        }

        tSpec.SetFunctionType(trnCode);
        mSpec.SetYTransformSpec(tSpec);

        // Apply the dependent series' transformation to each positive predictor.
        boolean applyTrans = false;
        // Only regressors that are not events, not dropped, and positive over zSpan get the
        // dependent transformation. Their own x-transform spec is set only when the transformation
        // succeeds.
        if (trnCode != BFSharedConst.TSFunctionType.kNone) {
            for (int iReg1 = 0; iReg1 < nReg1; iReg1++) {
                // only check proper nonmodel variables
                if (!events.get(iReg1) && !droppedLocal[iReg1]) {
                    TSDataSeries tsPred = vaX.get(iReg1);

                    applyTrans = EMFunctions.CheckPositive(tsPred, zSpan);
                    if (applyTrans) {
                        applyTrans = EMFunctions.ApplyLogSqrt(tsPred, zSpan, trnCode);
                    }
                    if (applyTrans) {
                        mSpec.SetXTransformSpec(iReg1, tSpec);
                    }
                }
            }
        }

        // Difference the dependent series, if needed
        int[] depNonSeasDiff = {0};
        int[] depSeasDiff = {0};
        int delayX = 0;
        // CheckDifference picks the differencing orders from the working dependent series.
        EMFunctions.CheckDifference(zSeries, zSpan, zSeasonLength, depNonSeasDiff, depSeasDiff);
        mSpec.SetYDiff(depNonSeasDiff[0], depSeasDiff[0]);

        // This check is on the differenced dependent series. If it is constant, all regressors are
        // dropped and a mean-only univariate spec, built by UniCopySpec from mSpec, is estimated
        // on dSeries.
        boolean regConst = EMFunctions.CheckConst(zSeries, zSpan);
        TSModel[] pTSModel = {null};

        if (regConst) {
            boolean meanYPresent = true; // a constant is a mean
            mSpec.SetMeanYPresent(meanYPresent);

            EMFunctions.UniCopySpec(mSpec, mSpecUni);
            // drop all regressors
            for (int i = 0; i < droppedRegressors.size(); i++) {
                droppedRegressors.set(i, true);
            }

            //final spec
            pModelSpec[0] = new AMModelSpec(seasonLength);
            pModelSpec[0].assign(mSpecUni);
            pTSModel[0] = MessageIsolation.MakeAMModel(pModelSpec[0]);
            pModel[0] = (AMModel) pTSModel[0];
            //estimate the parameters of the model
            TSDataSeriesArray xDummy = new TSDataSeriesArray();
            pModel[0].Estimate(dSeries, xDummy, useSpan, true, degreesOfFreedom, estStatus);
            if (estStatus.IsError()) {
                pModelSpec[0] = null;
                pModel[0] = null;
                mulSt[0] = EMMultiStatus.kMultiAMNotEstimated;
            } else {
                mulSt[0] = EMMultiStatus.kMultiAMModel;
            }
            return mulSt[0];
        } else {

            // Difference the predictors like the dependent series
            if ((depNonSeasDiff[0] > 0) || (depSeasDiff[0] > 0)) {
                AMDiffNDelay predDiff = new AMDiffNDelay();
                predDiff.Reset(depNonSeasDiff[0], depSeasDiff[0], delayX, zSeasonLength);
                for (int iReg1 = 0; iReg1 < nReg1; iReg1++) {
                    if (!droppedLocal[iReg1]) {
                        TSDataSeries tsPred = vaX.get(iReg1);
                        TSDataSeries tempSeries = tsPred.clone();
                        predDiff.Difference(tempSeries, tsPred, zSpan);
                        mSpec.SetXDiffNDelay(iReg1, depNonSeasDiff[0], depSeasDiff[0], delayX);
                    }
                }
            }
            // Provide for the noise model -- ARMA parameters
            boolean emptyModel = !EMFunctions.IdentifyArmaOrder(zSeries, zSpan, zSeasonLength, mSpec);
            boolean meanYPresent = true;
            mSpec.SetMeanYPresent(meanYPresent);

            // delete parameters if needed
            int delCode = EMFunctions.DeleteParam(zSeries, zSpan, mSpec, pTSModel);
            if (delCode == 2) {
                // delete may fail if the seasonal model still includes an L*MA(1)
                // make one more gesture to get rid of this
                boolean newSpec = EMFunctions.MakeSeasMAZero(mSpec);
                if (newSpec) {
                    delCode = EMFunctions.DeleteParam(zSeries, zSpan, mSpec, pTSModel);
                }
            }

            if (delCode == 2) {

                mulSt[0] = EMMultiStatus.kMultiAMNotEstimated;
                ConvertStatus(uniSt, mulSt[0], false, estStatus);
                return mulSt[0];
            }

            // Forced add first, then delete, then an add by request. After each add, the
            // empty-model check runs before the code check, as in the univariate path.
            int addCode = EMFunctions.AddParam(zSeries, zSpan, true, mSpec, pTSModel);//true is force
            if (EMFunctions.EmptyModel(mSpec)) {
                mulSt[0] = EMMultiStatus.kMultiAMEmptyModel;
                ConvertStatus(uniSt, mulSt[0], false, estStatus);
                return mulSt[0];
            } else if (addCode == 2) {
                mulSt[0] = EMMultiStatus.kMultiAMNotEstimated;
                ConvertStatus(uniSt, mulSt[0], false, estStatus);
                return mulSt[0];
            }

            // delete parameters, if any
            delCode = EMFunctions.DeleteParam(zSeries, zSpan, mSpec, pTSModel);
            if (delCode == 2) {
                mulSt[0] = EMMultiStatus.kMultiAMNotEstimated;
                ConvertStatus(uniSt, mulSt[0], false, estStatus);
                return mulSt[0];
            }

            addCode = EMFunctions.AddParam(zSeries, zSpan, false, mSpec, pTSModel);//false is not force
            if (EMFunctions.EmptyModel(mSpec)) {
                mulSt[0] = EMMultiStatus.kMultiAMEmptyModel;
                ConvertStatus(uniSt, mulSt[0], false, estStatus);
                return mulSt[0];
            } else if (addCode == 2) {
                mulSt[0] = EMMultiStatus.kMultiAMNotEstimated;
                ConvertStatus(uniSt, mulSt[0], false, estStatus);
                return mulSt[0];
            }

            EMFunctions.UniCopySpec(mSpec, mSpecUni);

            // exact fit: use the univariate spec without regressors
            double[] gofStats = pTSModel[0].GetGOFStats();
            double eVariance = gofStats[1];
            if (eVariance == 0) {
                for (int i = 0; i < droppedRegressors.size(); i++) {
                    droppedRegressors.set(i, true);
                }
                //final spec
                pModelSpec[0] = new AMModelSpec(seasonLength);
                pModelSpec[0].assign(mSpecUni);
                pTSModel[0] = MessageIsolation.MakeAMModel(pModelSpec[0]);
                pModel[0] = (AMModel) pTSModel[0];
                //estimate the parameters of the model
                TSDataSeriesArray xDummy = new TSDataSeriesArray();
                pModel[0].Estimate(dSeries, xDummy, useSpan, true, degreesOfFreedom, estStatus);
                if (estStatus.IsError()) {
                    pModelSpec[0] = null;
                    pModel[0] = null;
                    mulSt[0] = EMMultiStatus.kMultiAMNotEstimated;
                } else {
                    mulSt[0] = EMMultiStatus.kMultiAMModel;
                }
                return mulSt[0];
            }
            // With no seasonal differencing and no seasonal AR or MA terms, the working season
            // becomes 1 for regressor differencing and leading-case counts. seasonLength is not
            // changed, so the final spec keeps it.
            if ((zSeasonLength > 1) && (depSeasDiff[0] == 0)) {
                // no seasonal AR, MA or difference: drop season
                AMPowers[] pDepNonSeasAR = {null};
                AMPowers[] pDepSeasAR = {null};
                AMPowers[] pDepNonSeasMA = {null};
                AMPowers[] pDepSeasMA = {null};
                mSpec.GetARStruct(pDepNonSeasAR, pDepSeasAR);
                mSpec.GetMAStruct(pDepNonSeasMA, pDepSeasMA);
                int nDepNonSeasAR = pDepNonSeasAR[0].PowerCount();
                int nDepSeasAR = pDepSeasAR[0].PowerCount();
                int nDepNonSeasMA = pDepNonSeasMA[0].PowerCount();
                int nDepSeasMA = pDepSeasMA[0].PowerCount();
                if ((nDepSeasAR == 0) && (nDepSeasMA == 0)) {
                    zSeasonLength = 1;
                }
            }
            // get differencing of predictors
            int[] xNonSeasDiff = {0};
            int[] xSeasDiff = {0};
            // Leading cases lost to dependent differencing, e.g. d 1 and D 1 with season 12 lose
            // 13 cases.
            int leadingMiss = depNonSeasDiff[0] + zSeasonLength * depSeasDiff[0];
            int leadingMissX = 0;

            for (int iReg1 = 0; iReg1 < nReg1; iReg1++) {

                // only process permanent regressors
                if (!events.get(iReg1) && !droppedLocal[iReg1]) {
                    TSDataSeries tsPred = vaX.get(iReg1);
                    // CheckDifferenceX codes decide each kept regressor's fate. 1: extra
                    // differencing, then drop if the result is constant or all missing. 2:
                    // univariate fallback. 3: drop unless forced. Other codes leave the regressor
                    // as it is.
                    int retDiffX = EMFunctions.CheckDifferenceX(zSeries, tsPred, zSpan, zSeasonLength, depNonSeasDiff[0], depSeasDiff[0], xNonSeasDiff, xSeasDiff);
                    if (retDiffX == 1) {
                        regConst = EMFunctions.CheckConst(tsPred, zSpan);
                        int regNonMissing = tsPred.NonMissingCount(zSpan);

                        if (regConst || (regNonMissing == 0)) {
                            droppedLocal[iReg1] = true;
                        } else {
                            // The regressor's total differencing is the dependent orders plus its
                            // extra ones. leadingMissX tracks the largest extra loss among
                            // regressors.
                            mSpec.SetXDiffNDelay(iReg1, depNonSeasDiff[0] + xNonSeasDiff[0], depSeasDiff[0] + xSeasDiff[0], delayX);
                            leadingMissX = Math.max(leadingMissX, (xNonSeasDiff[0] + zSeasonLength * xSeasDiff[0]));
                        }
                    } else if (retDiffX == 2) {
                        // fall back to the univariate model
                        for (int i = 0; i < droppedRegressors.size(); i++) {
                            droppedRegressors.set(i, true);
                        }
                        uniSt = EMUniAMFitModelNoOutlTrRC(dSeries, useSpan, seasonLength, yTransformation, forceTransform, enforceStableTF, pModelSpec, pModel, degreesOfFreedom, mulSt, estStatus);
                        return mulSt[0];
                    } else if (retDiffX == 3) {
                        if ((null != isForcePreds) && isForcePreds.get(iReg1)) {
                            droppedLocal[iReg1] = false;
                        } else {
                            droppedLocal[iReg1] = true;
                        }
                    }
                }
            }
            int nReg2 = EMFunctions.MultiUpdateForDeletedX(droppedLocal, indexListX, eventsLocal, isForcePreds, vaX, mSpec);
            // skip the leading cases lost by differencing
            leadingMiss = leadingMiss + leadingMissX;
            int zBegin = zSpan.Begin();
            int zLength = zSpan.Length();
            zBegin += leadingMiss;
            zLength -= leadingMiss;
            // E.g. zSpan begin 0 and length 120 with leadingMiss 13 and leadingMissX 1 becomes
            // begin 14, length 106; depCases follows the new length.
            zSpan.SetSpan(zBegin, zLength);
            depCases = zLength;
            EMFunctions.MultiInitial(depCases, mSpec, eventsLocal.toArray());
            boolean estOK = EMFunctions.MultiFit1(zSeries, zSpan, mSpec, indexListX, eventsLocal, isForcePreds, vaX);
            if (!estOK) {
                // fall back to the univariate model
                for (int i = 0; i < droppedRegressors.size(); i++) {
                    droppedRegressors.set(i, true);
                }
                uniSt = EMUniAMFitModelNoOutlTrRC(dSeries, useSpan, seasonLength, yTransformation, forceTransform, enforceStableTF, pModelSpec, pModel, degreesOfFreedom, mulSt, estStatus);
                return mulSt[0];
            }

            //first step: kCLS
            BFSharedConst.AMEstimationMethod eMethod = BFSharedConst.AMEstimationMethod.kCLS;
            // The three fitting rounds differ in estimation method, delete mode and the boolean
            // flag; each failure falls back to the univariate fit.
            int deleteMode = 2;
            estOK = EMFunctions.MultiFitNDelete(eMethod, deleteMode, zSeries, zSpan, true, mSpec, indexListX, eventsLocal, isForcePreds, vaX);
            if (!estOK) {
                // fall back to the univariate model
                for (int i = 0; i < droppedRegressors.size(); i++) {
                    droppedRegressors.set(i, true);
                }
                uniSt = EMUniAMFitModelNoOutlTrRC(dSeries, useSpan, seasonLength, yTransformation, forceTransform, enforceStableTF, pModelSpec, pModel, degreesOfFreedom, mulSt, estStatus);
                return mulSt[0];
            }
            //second step: kCLS
            eMethod = BFSharedConst.AMEstimationMethod.kCLS;
            deleteMode = 3;
            estOK = EMFunctions.MultiFitNDelete(eMethod, deleteMode, zSeries, zSpan, true, mSpec, indexListX, eventsLocal, isForcePreds, vaX);
            if (!estOK) {
                // fall back to the univariate model
                for (int i = 0; i < droppedRegressors.size(); i++) {
                    droppedRegressors.set(i, true);
                }
                uniSt = EMUniAMFitModelNoOutlTrRC(dSeries, useSpan, seasonLength, yTransformation, forceTransform, enforceStableTF, pModelSpec, pModel, degreesOfFreedom, mulSt, estStatus);
                return mulSt[0];
            }
            //third step: kML
            eMethod = BFSharedConst.AMEstimationMethod.kML;
            deleteMode = 3;
            estOK = EMFunctions.MultiFitNDelete(eMethod, deleteMode, zSeries, zSpan, false, mSpec, indexListX, eventsLocal, isForcePreds, vaX);
            if (!estOK) {
                // fall back to the univariate model
                for (int i = 0; i < droppedRegressors.size(); i++) {
                    droppedRegressors.set(i, true);
                }
                uniSt = EMUniAMFitModelNoOutlTrRC(dSeries, useSpan, seasonLength, yTransformation, forceTransform, enforceStableTF, pModelSpec, pModel, degreesOfFreedom, mulSt, estStatus);
                return mulSt[0];
            }

            // add ARMA structure and refit if it was changed
            int retAdd = EMFunctions.MultiAddARMA(zSeries, zSpan, vaX, mSpec);
            // Only return code 4 triggers an extra CLS round and ML round; any other code keeps
            // the current fit.
            if (retAdd == 4) {
                eMethod = BFSharedConst.AMEstimationMethod.kCLS;
                deleteMode = 3;
                estOK = EMFunctions.MultiFitNDelete(eMethod, deleteMode, zSeries, zSpan, false, mSpec, indexListX, eventsLocal, isForcePreds, vaX);
                if (!estOK) {
                    // fall back to the univariate model
                    for (int i = 0; i < droppedRegressors.size(); i++) {
                        droppedRegressors.set(i, true);
                    }
                    uniSt = EMUniAMFitModelNoOutlTrRC(dSeries, useSpan, seasonLength, yTransformation, forceTransform, enforceStableTF, pModelSpec, pModel, degreesOfFreedom, mulSt, estStatus);
                    return mulSt[0];
                }
                eMethod = BFSharedConst.AMEstimationMethod.kML;
                deleteMode = 3;
                estOK = EMFunctions.MultiFitNDelete(eMethod, deleteMode, zSeries, zSpan, false, mSpec, indexListX, eventsLocal, isForcePreds, vaX);
                if (!estOK) {
                    // fall back to the univariate model
                    for (int i = 0; i < droppedRegressors.size(); i++) {
                        droppedRegressors.set(i, true);
                    }
                    uniSt = EMUniAMFitModelNoOutlTrRC(dSeries, useSpan, seasonLength, yTransformation, forceTransform, enforceStableTF, pModelSpec, pModel, degreesOfFreedom, mulSt, estStatus);
                    return mulSt[0];
                }
            }

            // mark the regressors remaining in the model as not dropped
            nReg2 = mSpec.GetXCount();
            for (int i = 0; i < droppedRegressors.size(); i++) {
                droppedRegressors.set(i, true);
            }
            for (int iReg2 = 0; iReg2 < nReg2; iReg2++) {
                int remainIndex = indexListX.get(iReg2);
                droppedRegressors.set(remainIndex, false);//not dropped
            }

            // Without remaining regressors, the univariate copy taken after the parameter passes
            // becomes the spec.
            pModelSpec[0] = new AMModelSpec(seasonLength, nReg2);
            if (nReg2 > 0) {
                pModelSpec[0].assign(mSpec);
            } else {
                pModelSpec[0].assign(mSpecUni);
            }
            pTSModel[0] = MessageIsolation.MakeAMModel(pModelSpec[0]);
            pModel[0] = (AMModel) pTSModel[0];
            // predictors remaining in the model
            TSDataSeriesArray xEst = new TSDataSeriesArray(nReg2);
            for (int iReg2 = 0; iReg2 < nReg2; iReg2++) {
                int remainIndex = indexListX.get(iReg2);
                xEst.set(iReg2, xSeries.get(remainIndex));
            }
            //estimate the parameters of the model
            pModel[0].Estimate(dSeries, xEst, useSpan, true, degreesOfFreedom, estStatus);
            // A failed final estimate also falls back to the univariate fit, so a regressor model
            // is never returned unestimated.
            if (estStatus.IsError()) {
                pModelSpec[0] = null;
                pModel[0] = null;
                // fall back to the univariate model
                for (int i = 0; i < droppedRegressors.size(); i++) {
                    droppedRegressors.set(i, true);
                }
                uniSt = EMUniAMFitModelNoOutlTrRC(dSeries, useSpan, seasonLength, yTransformation, forceTransform, enforceStableTF, pModelSpec, pModel, degreesOfFreedom, mulSt, estStatus);
                return mulSt[0];
            }
            mulSt[0] = EMMultiStatus.kMultiAMModel;
            // Resets estStatus to kRCOK after a successful final estimate.
            ConvertStatus(uniSt, mulSt[0], false, estStatus);
            return mulSt[0];
        }
    }

    //returns the result of deleting the least significant parameter, or -1 if none is deleted
    private static int DeleteInsigParm(AMModel model
            , boolean delOutlierOnly
            , double tCutoff
            , boolean[] reInit
            , boolean[] emptyModel) {
        // Returns -1 when nothing is deleted, otherwise the value of model.DeleteParameter.
        // DetectOutliers reads a positive value as regressor position + 1. reInit and emptyModel
        // are outputs cleared here.
        int result = -1;
        reInit[0] = false;
        emptyModel[0] = false;

        // A negative cutoff is taken by magnitude.
        if (tCutoff < 0.0) {
            tCutoff = -tCutoff;
        }

        VADouble parmVector = new VADouble();
        VADouble parmSEVector = new VADouble();

        model.GetParmAll(parmVector);
        model.GetParmSEAll(parmSEVector);
        double leastT = 0.0;
        int iInsig = -1;
        int maxTag = 0;

        TSOutlierSpecList oList = new TSOutlierSpecList();

        for (int parmIx = 0; parmIx < parmVector.size(); parmIx++) {
            double parm = parmVector.get(parmIx);
            double parmSE = parmSEVector.get(parmIx);
            int[] parmType = {0};
            int[] xIndex = {0};
            int[] powerType = {0};
            int[] powerIndex = {0};
            model.GetParmInfo(parmIx, parmType, xIndex, powerType, powerIndex);

            // rejected parameters have a missing value or are zero
            if (MissingValue.isMissing(parm) || (MissingValue.isMissing(parmSE)) || (parm == 0.0)) {
                // Missing or exactly zero estimates take priority. leastT drops to
                // -Double.MAX_VALUE even when this parameter is not picked, so afterwards a
                // t-ratio can be picked only while iInsig is still -1.
                leastT = -Double.MAX_VALUE;
                // Among such outlier parameters (type 4), the one with the largest user tag is
                // picked. A non-outlier one is taken only when delOutlierOnly is false and no
                // tagged outlier has been picked.
                if (parmType[0] == 4) {// Outliers
                    // get the user tag for the effect
                    if (oList.GetOutlierSpecCount() == 0) {
                        // lazy evaluation: only when it's needed
                        oList = model.GetOutliers();
                    }
                    // prefer the outlier with the largest user tag
                    int curTag = oList.GetUserTag(xIndex[0]);
                    if (curTag > maxTag) {
                        maxTag = curTag;
                        iInsig = parmIx;
                    }
                }
                else if (!delOutlierOnly && (maxTag == 0)) {
                    iInsig = parmIx;
                }
            }
            else {
                // Parameters with a zero or negative standard error are never candidates.
                if (parmSE > 0.0) {
                    // E.g. parm 0.3 with SE 0.2 gives t 1.5, below cutoff 2.0, so it becomes the
                    // pick. A later parm 0.1 with SE 0.2 (t 0.5) replaces it as the smaller ratio.
                    double thisT = parm / parmSE;
                    if (thisT < 0.0) {
                        thisT = -thisT;
                    }
                    if ((thisT < tCutoff) && ((iInsig < 0) || (thisT < leastT))) {
                        boolean thisIsWorst = true;
                        // In outlier-only mode, only type-4 parameters may be picked by t-ratio.
                        if (delOutlierOnly && (parmType[0] != 4)) {
                            thisIsWorst = false;
                        }

                        if (thisIsWorst) {
                            leastT = thisT;
                            iInsig = parmIx;
                        }
                    }
                }
            }
        }

        // After a deletion, an empty parameter vector sets emptyModel. Otherwise inadmissible
        // remaining values request a reinitialised estimate through reInit.
        if (iInsig >= 0) {
            result = model.DeleteParameter(iInsig);
            VADouble remainingParm = new VADouble();
            model.GetParmAll(remainingParm);
            emptyModel[0] = remainingParm.size() == 0;

            if (!emptyModel[0]) {
                boolean paramOK = model.ParmsAdmissible(remainingParm.toArray());
                if (!paramOK) {
                    reInit[0] = true;
                }
            }
        }

        return result;
    }

    /**
     * Identifies and estimates a univariate ARIMA model without outlier handling. It checks for
     * missing and constant data, imputes, chooses transformation and differencing, and finds ARMA
     * orders. It then prunes and adds terms and estimates on the original series.
     */
    private static EMUniStatus EMUniAMFitModelNoOutl(TSDataSeries iSeries, TSSpan useSpan
            , int seasonLength
            , BFSharedConst.TSFunctionType yTransformation
            , boolean forceTransform
            , AMModelSpec[] pModelSpec, AMModel[] pModel
            , int[] degreesOfFreedom, CompStatus estStatus) {
        TSDataSeries zSeries = iSeries.clone();
        TSSpan zSpan = useSpan.clone();
        int zSeasonLength = (seasonLength == 0) ? 1 : seasonLength;
        pModelSpec[0] = null;
        pModel[0] = null;
        degreesOfFreedom[0] = 0;
        estStatus.assign(new CompStatus());

        boolean initialize = true;
        TSDataSeriesArray xDummyArray = new TSDataSeriesArray();
        TSModel[] pTSModel = {null};
        AMModelSpec pModelSpecLocal = null;
        boolean[] meanYPresent = {true}; // a constant is a mean
        AMPowers[] pmNonSeasAR = new AMPowers[1];
        AMPowers[] pmSeasAR = new AMPowers[1];
        AMPowers[] pmNonSeasMA = new AMPowers[1];
        AMPowers[] pmSeasMA = new AMPowers[1];

        BFSharedConst.TSFunctionType trnCode = yTransformation;
        TSTransformSpec tSpec = new TSTransformSpec(trnCode);
        EMUniStatus uniSt = EMUniStatus.kUniNotEstimated;
        EMMultiStatus mulSt = EMMultiStatus.kMultiAMNotEstimated;

        int nonMissing = iSeries.NonMissingCount(useSpan);
        // All values missing in the span ends the fit with kUniMissing (kRCExpYTooFew) before any
        // spec is made.
        if (nonMissing == 0) {
            uniSt = EMUniStatus.kUniMissing;
            ConvertStatus(uniSt, mulSt, true, estStatus);
            return uniSt;
        }

        // constant series: fit a mean-only model
        boolean isConst = EMFunctions.CheckConst(zSeries, zSpan);
        // A constant series gets a mean-only spec, transformed only when forceTransform is set,
        // and is estimated directly.
        if (isConst) {
            pModelSpecLocal = new AMModelSpec(zSeasonLength);
            meanYPresent[0] = true;
            pModelSpecLocal.SetMeanYPresent(meanYPresent[0]);

            if (forceTransform) {
                pModelSpecLocal.SetYTransformSpec(tSpec);
            }
            pModelSpec[0] = pModelSpecLocal;
            pTSModel[0] = MessageIsolation.MakeAMModel(pModelSpecLocal);
            pModel[0] = (AMModel) pTSModel[0];
            //estimate the parameters of the model
            pModel[0].Estimate(iSeries, xDummyArray, useSpan, initialize, degreesOfFreedom, estStatus);

            if (estStatus.IsError()) {
                pModelSpec[0] = null;
                pModel[0] = null;
                uniSt = EMUniStatus.kUniNotEstimated;
            } else {
                uniSt = EMUniStatus.kUniAMModel;
            }
            return uniSt;
        }

        boolean smallCondition = false;
        if (smallCondition) {
            // estimate a small ARMA model directly
            AMModelSpec zSpecSmall = new AMModelSpec(zSeasonLength);
            EMFunctions.SmallARMA(zSpecSmall);

            if (forceTransform) {
                zSpecSmall.SetYTransformSpec(tSpec);
            }
            pTSModel[0] = MessageIsolation.MakeAMModel(zSpecSmall);
            pModel[0] = (AMModel) pTSModel[0];
            //estimate the parameters of the model
            pModel[0].Estimate(iSeries, xDummyArray, useSpan, initialize, degreesOfFreedom, estStatus);
            if (estStatus.IsError()) {
                pModel = null;
                pModelSpec = null;
                uniSt = EMUniStatus.kUniNotEstimated;
            } else {
                pModelSpecLocal = new AMModelSpec(zSeasonLength);
                zSpecSmall.GetMeanYPresent(meanYPresent);
                zSpecSmall.GetARStruct(pmNonSeasAR, pmSeasAR);
                zSpecSmall.GetMAStruct(pmNonSeasMA, pmSeasMA);
                BFSharedConst.AMEstimationMethod estimationMethod = zSpecSmall.GetEstimationMethod();

                pModelSpecLocal.SetMeanYPresent(meanYPresent[0]);
                pModelSpecLocal.SetARStruct(pmNonSeasAR[0], pmSeasAR[0]);
                pModelSpecLocal.SetMAStruct(pmNonSeasMA[0], pmSeasMA[0]);
                pModelSpecLocal.SetEstimationMethod(estimationMethod);

                if (forceTransform) {
                    pModelSpecLocal.SetYTransformSpec(tSpec);
                }
                pModelSpec[0] = pModelSpecLocal;
                uniSt = EMUniStatus.kUniAMModel;
            }

            return uniSt;
        } else {
            // too few data for the season: ignore it
            if (nonMissing < 3 * seasonLength) {
                zSeasonLength = 1;
            }

            AMModelSpec zSpec = new AMModelSpec(zSeasonLength);

            // Impute missing dependent data
            int impMethod = EMFunctions.ImputeMissing(zSeries, zSpan, zSeasonLength);
            // An imputation result of 0 ends the fit with kUniMissing.
            if (impMethod == 0) {
                uniSt = EMUniStatus.kUniMissing;
                ConvertStatus(uniSt, mulSt, true, estStatus);
                return uniSt;
            }

            // Transform dependent series values, if needed.
            pModelSpecLocal = new AMModelSpec(zSeasonLength);
            if (forceTransform) {
                if (trnCode != BFSharedConst.TSFunctionType.kNone) {
                    boolean transformOK = EMFunctions.ApplyLogSqrt(zSeries, zSpan, trnCode);
                    if (!transformOK) {
                        uniSt = EMUniStatus.kUniCannotTransform;
                        ConvertStatus(uniSt, mulSt, true, estStatus);
                        return uniSt;
                    }
                }

            } else {
                // Without forcing, CheckLogSqrt picks the transformation from the working series.
                // The choice is written into both specs just below.
                trnCode = EMFunctions.CheckLogSqrt(zSeries, zSpan, zSeasonLength);
            }
            tSpec.SetFunctionType(trnCode);
            zSpec.SetYTransformSpec(tSpec);
            pModelSpecLocal.SetYTransformSpec(tSpec);

            // Difference the dependent series
            int[] nonSeasonalDiff = {0};
            int[] seasonalDiff = {0};
            EMFunctions.CheckDifference(zSeries, zSpan, zSeasonLength, nonSeasonalDiff, seasonalDiff);
            zSpec.SetYDiff(nonSeasonalDiff[0], seasonalDiff[0]);
            pModelSpecLocal.SetYDiff(nonSeasonalDiff[0], seasonalDiff[0]);

            // Check for constant after differencing
            isConst = EMFunctions.CheckConst(zSeries, zSpan);
            // If the series is constant after differencing, the spec with transformation,
            // differencing and a mean is estimated without ARMA identification.
            if (isConst) {
                meanYPresent[0] = true;
                pModelSpecLocal.SetMeanYPresent(meanYPresent[0]);
                //final
                pModelSpec[0] = pModelSpecLocal;
                pTSModel[0] = MessageIsolation.MakeAMModel(pModelSpecLocal);
                pModel[0] = (AMModel) pTSModel[0];
                //estimate the parameters of the model
                pModel[0].Estimate(iSeries, xDummyArray, useSpan, initialize, degreesOfFreedom, estStatus);
                if (estStatus.IsError()) {
                    pModelSpec[0] = null;
                    pModel[0] = null;
                    uniSt = EMUniStatus.kUniNotEstimated;

                } else {
                    uniSt = EMUniStatus.kUniAMModel;
                }
                return uniSt;
            }

            // Provide for ARMA parameters; an empty model gets a mean
            boolean emptyModel = !EMFunctions.IdentifyArmaOrder(zSeries, zSpan, zSeasonLength, zSpec);
            // When IdentifyArmaOrder returns false the working spec gets a mean, so the delete and
            // add passes start from a non-empty model.
            if (emptyModel) {
                meanYPresent[0] = true;
                zSpec.SetMeanYPresent(meanYPresent[0]);
            }
            zSpec.GetMeanYPresent(meanYPresent);
            zSpec.GetARStruct(pmNonSeasAR, pmSeasAR);
            zSpec.GetMAStruct(pmNonSeasMA, pmSeasMA);

            pModelSpecLocal.SetMeanYPresent(meanYPresent[0]);
            pModelSpecLocal.SetARStruct(pmNonSeasAR[0], pmSeasAR[0]);
            pModelSpecLocal.SetMAStruct(pmNonSeasMA[0], pmSeasMA[0]);

            int delCode = EMFunctions.DeleteParam(zSeries, zSpan, zSpec, pTSModel);
            // Same retry as in the double-season path: MakeSeasMAZero must change the spec and the
            // second DeleteParam must not return 2; otherwise kUniNotEstimated.
            if (delCode == 2) {
                // delete may fail if the seasonal model still includes an L*MA(1)
                // make one more gesture to get rid of this
                boolean newSpec = EMFunctions.MakeSeasMAZero(zSpec);
                if (!newSpec) {
                    uniSt = EMUniStatus.kUniNotEstimated;
                    ConvertStatus(uniSt, mulSt, true, estStatus);
                    return uniSt;
                }
                // One more try
                delCode = EMFunctions.DeleteParam(zSeries, zSpan, zSpec, pTSModel);
                if (delCode == 2) {
                    uniSt = EMUniStatus.kUniNotEstimated;
                    ConvertStatus(uniSt, mulSt, true, estStatus);
                    return uniSt;
                }
            }
            zSpec.GetMeanYPresent(meanYPresent);
            zSpec.GetARStruct(pmNonSeasAR, pmSeasAR);
            zSpec.GetMAStruct(pmNonSeasMA, pmSeasMA);
            BFSharedConst.AMEstimationMethod estimationMethod = zSpec.GetEstimationMethod();

            pModelSpecLocal.SetMeanYPresent(meanYPresent[0]);
            pModelSpecLocal.SetARStruct(pmNonSeasAR[0], pmSeasAR[0]);
            pModelSpecLocal.SetMAStruct(pmNonSeasMA[0], pmSeasMA[0]);
            pModelSpecLocal.SetEstimationMethod(estimationMethod);
            //Add parameters (by force)
            int addCode = EMFunctions.AddParam(zSeries, zSpan, true, zSpec, pTSModel);//By force
            // The empty-model check runs before the code check, so an emptied spec reports
            // kUniEmptyModel.
            if (EMFunctions.EmptyModel(zSpec)) {
                uniSt = EMUniStatus.kUniEmptyModel;
                ConvertStatus(uniSt, mulSt, true, estStatus);
                return uniSt;
            } else if (addCode == 2) {
                uniSt = EMUniStatus.kUniNotEstimated;
                ConvertStatus(uniSt, mulSt, true, estStatus);
                return uniSt;
            } else {
                zSpec.GetMeanYPresent(meanYPresent);
                zSpec.GetARStruct(pmNonSeasAR, pmSeasAR);
                zSpec.GetMAStruct(pmNonSeasMA, pmSeasMA);
                estimationMethod = zSpec.GetEstimationMethod();
                pModelSpecLocal.SetMeanYPresent(meanYPresent[0]);
                pModelSpecLocal.SetARStruct(pmNonSeasAR[0], pmSeasAR[0]);
                pModelSpecLocal.SetMAStruct(pmNonSeasMA[0], pmSeasMA[0]);
                pModelSpecLocal.SetEstimationMethod(estimationMethod);
            }

            //Delete parameters, if any
            if (addCode != 0 && addCode != 1 && addCode != 3) { // at least one NS or S ARMA param was added
                delCode = EMFunctions.DeleteParam(zSeries, zSpan, zSpec, pTSModel);
                if (delCode == 2) {
                    uniSt = EMUniStatus.kUniNotEstimated;
                    ConvertStatus(uniSt, mulSt, true, estStatus);
                    return uniSt;
                }

                zSpec.GetMeanYPresent(meanYPresent);
                zSpec.GetARStruct(pmNonSeasAR, pmSeasAR);
                zSpec.GetMAStruct(pmNonSeasMA, pmSeasMA);
                estimationMethod = zSpec.GetEstimationMethod();

                pModelSpecLocal.SetMeanYPresent(meanYPresent[0]);
                pModelSpecLocal.SetARStruct(pmNonSeasAR[0], pmSeasAR[0]);
                pModelSpecLocal.SetMAStruct(pmNonSeasMA[0], pmSeasMA[0]);
                pModelSpecLocal.SetEstimationMethod(estimationMethod);

                //Add them back, by request (may have deleted equivalent nonseason)
                addCode = EMFunctions.AddParam(zSeries, zSpan, false, zSpec, pTSModel);//By request
                if (EMFunctions.EmptyModel(zSpec)) {
                    uniSt = EMUniStatus.kUniEmptyModel;
                    ConvertStatus(uniSt, mulSt, true, estStatus);
                    return uniSt;
                } else if (addCode == 2) {
                    uniSt = EMUniStatus.kUniNotEstimated;
                    ConvertStatus(uniSt, mulSt, true, estStatus);
                    return uniSt;
                } else {
                    zSpec.GetMeanYPresent(meanYPresent);
                    zSpec.GetARStruct(pmNonSeasAR, pmSeasAR);
                    zSpec.GetMAStruct(pmNonSeasMA, pmSeasMA);
                    estimationMethod = zSpec.GetEstimationMethod();

                    pModelSpecLocal.SetMeanYPresent(meanYPresent[0]);
                    pModelSpecLocal.SetARStruct(pmNonSeasAR[0], pmSeasAR[0]);
                    pModelSpecLocal.SetMAStruct(pmNonSeasMA[0], pmSeasMA[0]);
                    pModelSpecLocal.SetEstimationMethod(estimationMethod);
                }
            }
            // The returned spec accumulates transformation, differencing, mean, ARMA structure and
            // estimation method from the passes, and is estimated on iSeries over useSpan.
            pModelSpec[0] = pModelSpecLocal;


            //Model final
            pTSModel[0] = MessageIsolation.MakeAMModel(pModelSpecLocal);
            pModel[0] = (AMModel) pTSModel[0];
            //estimate the parameters of the model
            pModel[0].Estimate(iSeries, xDummyArray, useSpan, initialize, degreesOfFreedom, estStatus);

            if (estStatus.IsError()) {
                pModelSpec[0] = null;
                pModel[0] = null;
                uniSt = EMUniStatus.kUniNotEstimated;

            } else {
                uniSt = EMUniStatus.kUniAMModel;
            }

            return uniSt;
        }
    }


    /**
     * Iterative outlier search around an ARIMA model, either user-supplied or identified. It
     * estimates, standardises residuals, and finds variance-change and deterministic outlier
     * candidates. Those are merged and pruned by significance, with at most one series adjustment
     * and re-identification. Insignificant parameters are pruned at the end. Whether xSeries is
     * empty selects uniSt or mulSt as the status written.
     */
    private static void DetectOutliers(TSDataSeries iSeries, TSSpan useSpan
            , int seasonLength, BFSharedConst.TSFunctionType yTransformation, boolean forceTransform
            , OutlierSettings pOSet, AMModelSpec pUModelSpec
            , TSDataSeriesArray xSeries, VABool events
            , VABool isForcePreds, boolean enforceStableTF
            , VABool droppedRegressors, AMModelSpec[] pModelSpec
            , AMModel[] pModel, int[] degreesOfFreedom, CompStatus estStatus
            , EMUniStatus[] uniSt, EMMultiStatus[] mulSt) {
        // local copy of the outlier settings, adjusted to the span
        OutlierSettings locOSet = pOSet.clone();
        // Works on a clone of the outlier settings with the case count set to the span length.
        locOSet.SetNumCases(useSpan.Length());

        boolean bUni = xSeries.size() == 0;
        boolean userModel = (pUModelSpec != null);

        int nAdjMax = 1;
        int nAdj = 0;
        if (userModel)
        {
            pModelSpec[0] = pUModelSpec.clone();
        } else {
            pModelSpec[0] = null;
        }
        pModel[0] = null;
        degreesOfFreedom[0] = 0;
        boolean initialize = true;
        boolean doNotInitialize = false;
        TSDataSeries resid = new TSDataSeries(useSpan);
        TSDataSeries hValues = new TSDataSeries(useSpan);
        CompStatus resStatus = new CompStatus();
        double critDet = locOSet.GetCritValueDet();
        double critVC = locOSet.GetCritValueVC();
        // Cutoff on the absolute t-ratio for the final parameter pruning.
        double critFinal = 2.0;
        boolean detectVC = locOSet.GetDetectType(BFSharedConst.OutlierType.kOVariance);

        TSDataSeriesArray xEst = new TSDataSeriesArray();
        boolean droppedPred = false;

        BFSharedConst.TSFunctionType trnCurr = BFSharedConst.TSFunctionType.kNone;
        BFSharedConst.TSFunctionType trnPrev = BFSharedConst.TSFunctionType.kNone;
        boolean[] fixTransDataAdj = {false};
        boolean depPositive = false;
        // Only identified models are rebuilt inside the loop; a user model is estimated once with
        // ML before it.
        boolean identifyModel = !userModel;
        boolean iterate = true;
        double[] sigmaSquare = {0};
        int nVCAll = 0;
        int nDetAll = 0;
        int[] oTag = {1};
        TSDataSeries adjSeries = iSeries.clone();
        TSSpan adjSpan = new TSSpan();
        //lists of variance change and deterministic outlier candidates
        TSOutlierSpecList vcAllList = new TSOutlierSpecList();
        TSOutlierSpecList detAllList = new TSOutlierSpecList();
        TSOutlierSpecList combAllList = new TSOutlierSpecList();

        //Initial Estimation
        if (userModel)
        {
            //Estimate the user's model
            BFSharedConst.AMEstimationMethod estMethod = BFSharedConst.AMEstimationMethod.kML;
            pModelSpec[0].SetEstimationMethod(estMethod);
            pModel[0] = (AMModel) MessageIsolation.MakeAMModel(pModelSpec[0]);
            pModel[0].Estimate(adjSeries, xSeries, useSpan, true, degreesOfFreedom, estStatus);

            if (estStatus.IsError()) {
                pModelSpec = null;
                pModel = null;

                if (bUni) {
                    uniSt[0] = EMUniStatus.kUniNotEstimated;
                } else {
                    mulSt[0] = EMMultiStatus.kMultiAMNotEstimated;
                }
                return;
            }

            //Get the transformation function for the user model
            trnPrev = pModel[0].GetYTransformSpec().GetFunctionType();
            trnCurr = trnPrev;

            if (log.isDebugEnabled()) {
                log.debug("Estimated user-specified AM Model after step 2:" + Arrays.toString(pModel));
            }
        }

        while (iterate)
        {
            if (identifyModel)
            {
                //      Step 2: Estimate Expert Model
                if (nAdj == 0) {
                    depPositive = EMFunctions.CheckPositive(iSeries, useSpan);
                }

                BFSharedConst.TSFunctionType yTransEM = yTransformation;
                boolean forceTransEM = forceTransform;
                // After an adjustment that set fixTransDataAdj, the first model's transformation
                // is forced. Otherwise a nonpositive original series forces kNone, and a forced
                // caller transformation is always kept.
                if (!forceTransEM) {
                    // after adjusting the data, keep the previous transformation
                    if ((fixTransDataAdj[0])) {
                        forceTransEM = true;
                        yTransEM = trnPrev;
                    } else if (!depPositive) {
                        forceTransEM = true;
                        yTransEM = BFSharedConst.TSFunctionType.kNone;
                    }
                }

                if (bUni) {
                    uniSt[0] = EMUniAMFitModelNoOutl(adjSeries, useSpan, seasonLength, yTransEM, forceTransEM
                            , pModelSpec, pModel
                            , degreesOfFreedom, estStatus);
                } else {
                    mulSt[0] = EMMultiAMFitModelNoOutl(adjSeries, useSpan, seasonLength, yTransEM, forceTransEM
                            , xSeries, events, isForcePreds, enforceStableTF, droppedRegressors, pModelSpec
                            , pModel, degreesOfFreedom, estStatus);
                    if (!estStatus.IsError()) {
                        int xCnt = pModelSpec[0].GetXCount();
                        droppedPred = false;
                        // When the identified spec uses fewer regressors than given, xEst collects
                        // the undropped ones in original order and droppedPred routes later
                        // estimates to it. E.g. with 3 regressors and the second dropped, xEst is
                        // {x0, x2}.
                        if (xCnt < xSeries.size()) {
                            // Retrieve the predictors actually used in the estimate.
                            droppedPred = true;
                            int iPred = 0;
                            xEst.resize(xCnt);
                            for (int iX = 0; iX < xSeries.size(); iX++) {
                                if (!droppedRegressors.get(iX)) {
                                    xEst.set(iPred++, xSeries.get(iX));
                                }
                            }
                        }
                    }
                }

                if (estStatus.IsError()) {
                    pModelSpec = null;
                    pModel = null;
                    return;
                }

                //Get the transformation function for the estimated model
                trnCurr = pModel[0].GetYTransformSpec().GetFunctionType();
                // trnPrev records the first model's transformation; later passes compare against
                // it.
                if (nAdj == 0) {
                    trnPrev = trnCurr;//transformation used in the first model
                }

                if (log.isDebugEnabled()) {
                    log.debug("Expert AM Model specs after step 2=" + Arrays.toString(pModelSpec));
                    log.debug("Expert AM Model after step 2=" + Arrays.toString(pModel));
                }

                //      Step 3: Set the variance changes and re-estimate
                if (nVCAll > 0) {
                    // On a re-identification pass, the variance changes already found are attached
                    // to the new model and estimated with kCML without initialising.
                    BFSharedConst.AMEstimationMethod estMethod = BFSharedConst.AMEstimationMethod.kCML;
                    pModel[0].SetEstimationMethod(estMethod);
                    pModel[0].SetOutliers(vcAllList);

                    if (droppedPred) {
                        pModel[0].Estimate(adjSeries, xEst, useSpan, false, degreesOfFreedom, estStatus);
                    } else {
                        pModel[0].Estimate(adjSeries, xSeries, useSpan, false, degreesOfFreedom, estStatus);
                    }

                    if (estStatus.IsError()) {
                        pModelSpec = null;
                        pModel = null;
                        if (bUni) {
                            uniSt[0] = EMUniStatus.kUniNotEstimated;
                        } else {
                            mulSt[0] = EMMultiStatus.kMultiAMNotEstimated;
                        }
                        return;
                    }

                    if (log.isDebugEnabled()) {
                        log.debug("AM Model after step 3 =" + Arrays.toString(pModel));
                    }
                }
            }
            if (log.isDebugEnabled()) {
                log.debug("AM Model at step 4 =" + Arrays.toString(pModel));
            }

            //      Step 4: Compute residuals
            if (droppedPred) {
                // Residuals come from the series being modelled, which is adjusted after the first
                // adjustment.
                pModel[0].GetModelResiduals(adjSeries, xEst, useSpan, resid, hValues, resStatus);
            } else {
                pModel[0].GetModelResiduals(adjSeries, xSeries, useSpan, resid, hValues, resStatus);
            }
            if (resStatus.IsError()) {
                pModelSpec = null;
                pModel = null;
                if (bUni) {
                    uniSt[0] = EMUniStatus.kUniNotEstimated;
                } else {
                    mulSt[0] = EMMultiStatus.kMultiAMNotEstimated;
                }
                return;
            }

            //compute the "h" values (variance levels)
            VCLevels vcLevs = pModel[0].GetVCLevels();

            int t;
            // Each h value is replaced with the model's variance level for that time point.
            for (t = useSpan.Begin(); t < useSpan.End(); t++) {
                hValues.set(t, vcLevs.GetVarianceLevel(t));
            }

            //standardize the residuals
            for (t = useSpan.Begin(); t < useSpan.End(); t++) {
                // Residuals are divided by h(t) only where both are present and h(t) > 0. E.g.
                // residual 3.0 with h 1.5 becomes 2.0, while h 0 leaves the residual unscaled.
                if (!resid.IsMissing(t) && !hValues.IsMissing(t) && (hValues.get(t) > 0)) {
                    resid.div(t, hValues.get(t));
                }
            }
            log.debug("h(t) values at step 4 = " + Arrays.toString(hValues.toArray()));
            log.debug("Residuals after step 4 = " + Arrays.toString(resid.toArray()));

            //      Step 5: Adjust length of span for searching candidates
            adjSpan.assign(useSpan);
            // Candidates are searched over adjSpan, a copy of useSpan shortened by ShortenSpan
            // from the residuals.
            TSOutlierFunctions.ShortenSpan(resid, adjSpan);

            //      Step 6: Find variance change candidates
            double critValueVC = locOSet.GetCritValueVC();
            int initNResid = locOSet.GetInitNResid();
            int nVCStep = 0;

            TSOutlierSpecList vcStepList = new TSOutlierSpecList();
            // Variance-change candidates are sought only when that outlier type is enabled in the
            // settings.
            if (detectVC) {
                nVCStep = TSOutlierFunctions.IdentifyVCCandidates(resid, adjSpan, critValueVC
                        , initNResid, vcStepList, oTag);
            }

            sigmaSquare[0] = TSOutlierFunctions.VarianceOfTrimmedTS(resid, adjSpan, nDetAll);

            if (nVCStep > 0) {
                // nVCAll becomes the merged list's count, so it always counts the accumulated
                // variance changes.
                nVCAll = TSOutlierFunctions.MergeVCLists(vcStepList, vcAllList);
            }

            TSOutlierSpecList detStepList = new TSOutlierSpecList();
            //      Step 7: Find deterministic outlier candidates
            int nDetStep = TSOutlierFunctions.IdentifyDetCandidates(pModel[0], vcAllList
                    , resid, adjSpan
                    , locOSet, nDetAll, sigmaSquare
                    , detStepList, oTag);


            //      Step 8: Test for completion of detection stage
            if ((nVCStep == 0) && (nDetStep == 0)) {
                // Nothing new and nothing found before: the outlier search is abandoned and
                // EstimateOrBuildModel fits on the original series. Nothing new but some found
                // earlier: the loop ends after one estimate with the combined list, using kML
                // without variance changes and kCML with them.
                if ((nVCAll == 0) && (nDetAll == 0)) {
                    //no outliers: build the model without them
                    pModelSpec[0] = null;
                    pModel[0] = null;

                    EstimateOrBuildModel(iSeries, useSpan, seasonLength, yTransformation, forceTransform, pUModelSpec, xSeries, events, isForcePreds, enforceStableTF, droppedRegressors, pModelSpec, pModel, degreesOfFreedom, estStatus, uniSt, mulSt);
                    return;
                } else {
                    iterate = false;
                    combAllList.assign(detAllList);
                    TSOutlierFunctions.MergeVCDetLists(vcAllList, combAllList);

                    //      Step 10: re-run the last iteration without deleting insignificant outliers
                    pModel[0].SetOutliers(combAllList);

                    BFSharedConst.AMEstimationMethod estMethod;
                    if (nVCAll == 0) {
                        estMethod = BFSharedConst.AMEstimationMethod.kML;
                    } else {
                        estMethod = BFSharedConst.AMEstimationMethod.kCML;
                    }
                    pModel[0].SetEstimationMethod(estMethod);

                    if (droppedPred) {
                        // The final-pass estimate uses the original iSeries, not the adjusted
                        // series.
                        pModel[0].Estimate(iSeries, xEst, useSpan, false, degreesOfFreedom, estStatus);
                    } else {
                        pModel[0].Estimate(iSeries, xSeries, useSpan, false, degreesOfFreedom, estStatus);
                    }

                    if (estStatus.IsError()) {
                        pModelSpec = null;
                        pModel = null;
                        if (bUni) {
                            uniSt[0] = EMUniStatus.kUniNotEstimated;
                        } else {
                            mulSt[0] = EMMultiStatus.kMultiAMNotEstimated;
                        }
                        return;
                    }
                }
            }

            if (iterate) {
                //      Step 11: merge the new deterministic candidates
                if (nDetStep > 0) {
                    // detAllList was built under trnPrev, so its parameter values are converted to
                    // trnCurr before new candidates are merged in.
                    if (trnCurr != trnPrev) {
                        TSOutlierFunctions.TransOutlParmValues(detAllList, trnPrev, trnCurr);
                    }
                    nDetAll = TSOutlierFunctions.MergeDetLists(detStepList, detAllList);
                }

                combAllList.assign(detAllList);
                TSOutlierFunctions.MergeVCDetLists(vcAllList, combAllList);

                pModel[0].SetOutliers(combAllList);
                BFSharedConst.AMEstimationMethod estMethod;
                if (nVCAll == 0) {
                    estMethod = BFSharedConst.AMEstimationMethod.kML;
                } else {
                    estMethod = BFSharedConst.AMEstimationMethod.kCML;
                }
                pModel[0].SetEstimationMethod(estMethod);

                //          Steps 12-16: delete insignificant outliers one at a time
                boolean foundDet;
                boolean foundVC;
                boolean delInsig = true;
                // Each round re-estimates and removes at most one outlier. The least significant
                // deterministic one is tested against critDet first; only if none is removed is
                // the least significant variance change tested against critVC. A round that
                // removes nothing ends the loop.
                while (delInsig) {
                    // Step 12: re-estimate
                    if (droppedPred) {
                        pModel[0].Estimate(iSeries, xEst, useSpan, false, degreesOfFreedom, estStatus);
                    } else {
                        pModel[0].Estimate(iSeries, xSeries, useSpan, false, degreesOfFreedom, estStatus);
                    }
                    if (estStatus.IsError()) {
                        pModelSpec = null;
                        pModel = null;
                        if (bUni) {
                            uniSt[0] = EMUniStatus.kUniNotEstimated;
                        } else {
                            mulSt[0] = EMMultiStatus.kMultiAMNotEstimated;
                        }
                        return;
                    }

                    // Step 13: collect the estimated outliers
                    TSOutlierSpecList estList = pModel[0].GetOutliers();
                    combAllList.assign(estList);

                    // Step 14: find if there is an insignificant deterministic outlier
                    foundDet = (nDetAll > 0);
                    foundVC = false;

                    if (foundDet) {
                        foundDet = TSOutlierFunctions.DeleteMostInsigDet(combAllList, critDet);
                    }
                    if (foundDet) {
                        // nDetAll and nVCAll are decremented with each removal, so they keep
                        // matching the list contents.
                        nDetAll--;
                        pModel[0].SetOutliers(combAllList);
                    }

                    // Step 16: if none was deleted, delete insignificant variance changes
                    if (!foundDet) {
                        foundVC = nVCAll > 0;
                        if (foundVC) {
                            foundVC = TSOutlierFunctions.DeleteMostInsigVC(combAllList, critVC);

                            if (foundVC) {
                                nVCAll--;
                                pModel[0].SetOutliers(combAllList);
                            }
                        }
                    }

                    delInsig = foundDet || foundVC;
                } // end while(delInsig)

                // When GetOutlierSpecCount(true) equals the full count, the search ends. Otherwise
                // the combined list is split back into its parts, all three lists are marked, and
                // another pass runs.
                if (combAllList.GetOutlierSpecCount() == combAllList.GetOutlierSpecCount(true)) {
                    iterate = false;
                } else {
                    TSOutlierFunctions.SplitCombinedList(combAllList, detAllList, vcAllList);
                    combAllList.MarkOutlierSpecs();
                    detAllList.MarkOutlierSpecs();
                    vcAllList.MarkOutlierSpecs();
                    pModel[0].SetOutliers(combAllList);
                }

                identifyModel = false;// unless we need to adjust the dep series.
                if (nDetAll > 0) {
                    // At most one adjustment is made, and only for an identified model.
                    // AdjustDepTSForDet writes the outlier-adjusted series into adjSeries and may
                    // set fixTransDataAdj, and the next pass re-identifies on it. Otherwise
                    // adjSeries is reset to iSeries.
                    if (!userModel && (nAdj < 1)) {
                        // Identify the next model on the outlier-adjusted dep series
                        TSOutlierFunctions.AdjustDepTSForDet(pModel[0], combAllList
                                , iSeries, adjSeries, useSpan
                                , trnCurr, fixTransDataAdj);
                        nAdj++;
                        identifyModel = true;
                    } else {
                        adjSeries.assign(iSeries);
                    }
                }
            }

            // Every pass ends with trnPrev equal to the transformation just used.
            trnPrev = trnCurr;
        } // end while(iterate)

        //      Step 17: Re-estimate for final estimates
        BFSharedConst.AMEstimationMethod estMethod = BFSharedConst.AMEstimationMethod.kML;
        // Final estimate on the original series without initialising, using the estimation method
        // already set on the model.
        if (droppedPred) {
            pModel[0].Estimate(iSeries, xEst, useSpan, false, degreesOfFreedom, estStatus);
        } else {
            pModel[0].Estimate(iSeries, xSeries, useSpan, false, degreesOfFreedom, estStatus);
        }
        if (estStatus.IsError()) {
            pModelSpec[0] = null;
            pModel[0] = null;
            if (bUni) {
                uniSt[0] = EMUniStatus.kUniNotEstimated;
            } else {
                mulSt[0] = EMMultiStatus.kMultiAMNotEstimated;
            }
            return;
        }
        //      Step 18: Delete insignificant parameters (only outliers for a user model)
        boolean delOnlyOutl = userModel;
        TSDataSeriesArray xTemp = new TSDataSeriesArray();
        boolean lastReInit = false;
        // Deletes one parameter per round when its absolute t-ratio is below critFinal 2.0; for a
        // user model, only outliers may go. The loop ends after a round that deletes nothing.
        while (true) {
            boolean[] reInit = {false};
            boolean[] emptyModel = {false};

            int deletedParm = DeleteInsigParm(pModel[0]
                    , delOnlyOutl, critFinal
                    , reInit, emptyModel);

            int iDrop = -1;
            int ixPred;
            if (deletedParm > 0) {
                // A positive return is read as regressor position + 1; e.g. 2 removes predictor
                // position 1 from the estimation array.
                iDrop = deletedParm - 1;

                // copy all predictors except the dropped one
                int ixPredIn = 0;
                // The estimation array is rebuilt without the dropped predictor, starting from
                // xEst if regressors were already dropped and from xSeries otherwise.
                if (droppedPred) {
                    xTemp = new TSDataSeriesArray();
                    xTemp.resize(xEst.size() - 1);
                    for (int ixPred1 = 0; ixPred1 < xEst.size(); ixPred1++) {
                        if (ixPred1 != iDrop) {
                            xTemp.set(ixPredIn++, xEst.get(ixPred1));
                        }
                    }
                    xEst.resize(xTemp.size());
                    xEst = xTemp;
                } else {
                    xEst.resize(xSeries.size() - 1);
                    droppedPred = true;
                    for (ixPred = 0; ixPred < xSeries.size(); ixPred++) {
                        if (ixPred != iDrop) {
                            xEst.set(ixPredIn++, xSeries.get(ixPred));
                        }
                    }
                }

                // Modify droppedRegressors
                int fCount = 0;
                // iDrop counts only regressors still kept, so the (iDrop+1)-th unflagged entry is
                // flagged. E.g. flags {false, true, false} with iDrop 1 flag index 2.
                for (ixPred = 0; ixPred < droppedRegressors.size(); ixPred++) {
                    // count kept regressors
                    if (!droppedRegressors.get(ixPred)) {
                        fCount++;
                        if (fCount == iDrop + 1) {
                            droppedRegressors.set(ixPred, true);
                            break;
                        }
                    }
                }
            }

            // Re-estimates after any deletion. When nothing was deleted and the previous estimate
            // was not reinitialised, one more estimate runs with reInit true before the loop ends.
            if ((deletedParm > -1) || !lastReInit || emptyModel[0]) {
                if (!emptyModel[0]) {
                    if (deletedParm <= -1) {
                        reInit[0] = true;
                    }

                    if (droppedPred) {
                        pModel[0].Estimate(iSeries, xEst, useSpan, reInit[0], degreesOfFreedom, estStatus);
                    } else {
                        pModel[0].Estimate(iSeries, xSeries, useSpan, reInit[0], degreesOfFreedom, estStatus);
                    }
                    lastReInit = reInit[0];

                    if (estStatus.IsError()) {
                        pModelSpec[0] = null;
                        pModel[0] = null;
                        if (bUni) {
                            uniSt[0] = EMUniStatus.kUniNotEstimated;
                        } else {
                            mulSt[0] = EMMultiStatus.kMultiAMNotEstimated;
                        }
                        return;
                    }
                }

                int nOutl = 0;
                if (!emptyModel[0]) {
                    nOutl = pModel[0].GetOutliers().GetOutlierSpecCount();
                }

                // With no outliers left, the outlier model is discarded and EstimateOrBuildModel
                // fits on the original series.
                if (nOutl == 0) {
                    // no outliers left: build the model without them
                    pModelSpec[0] = null;
                    pModel[0] = null;
                    EstimateOrBuildModel(iSeries, useSpan, seasonLength, yTransformation, forceTransform, pUModelSpec, xSeries, events, isForcePreds, enforceStableTF, droppedRegressors, pModelSpec, pModel, degreesOfFreedom, estStatus, uniSt, mulSt);
                    return;
                }
            }
            if (deletedParm <= -1) {
                break;
            }
        }

        // The final spec is derived from the estimated model, so it carries the kept outliers and
        // the deleted terms.
        pModelSpec[0] = MessageIsolation.MakeAMModelSpec(pModel[0]);
        if (bUni) {
            uniSt[0] = EMUniStatus.kUniAMModel;
        } else {
            mulSt[0] = EMMultiStatus.kMultiAMModel;
        }
    }

    /**
     * Parameter count used only to break ties between equal criterion values. Both double-season
     * types fall to the default 0, so a tie between them keeps one key with the later-added type.
     */
    private static int getESNumberOfParameter(BFSharedConst.ESModelType modelType) {
        int numberOfParameter = 0;
        switch (modelType) {
            case kESSimple:
            case kESBrown:
                numberOfParameter = 1;
                break;
            case kESHolt:
            case kESSeasonal:
            case kESMSeason:
            case kESMTrend:
                numberOfParameter = 2;
                break;
            case kESDamped:
            case kESAWinters:
            case kESMWinters:
            case kESMTrendMSeason:
            case kESMTrendASeason:
                numberOfParameter = 3;
                break;
            case kESDampedMSeason:
            case kESDampedASeason:
                numberOfParameter = 4;
                break;
            default:
                break;
        }
        return numberOfParameter;
    }

    /**
     * Stores the type in the key for tie-breaking and as the value EMESFitModel reads back; an
     * equal key replaces the stored type.
     */
    private static void addModelSelectCriterionValue(Map<Tuple2<Double, BFSharedConst.ESModelType>, BFSharedConst.ESModelType> cMap
            , double criterionValue, BFSharedConst.ESModelType modelType) {
        cMap.put(new Tuple2<Double, BFSharedConst.ESModelType>(criterionValue, modelType), modelType);
    }

}
