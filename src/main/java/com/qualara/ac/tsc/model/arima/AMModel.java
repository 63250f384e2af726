/*
 * Fits and forecasts a model where transformed, differenced y is a mean mu plus ARMA noise. Mu
 * sums the predictors passed through transfer functions, the deterministic outlier effects and an
 * optional constant. Estimate checks the data, optionally takes starting values from SetInitial
 * and refines them with TSMarqPack. The Forecast overloads rebuild mu and noise and predict the
 * noise with a recursion chosen by estimation method or by saved state; they then add mu back,
 * undo differencing and scale the variances. All methods share fParmVector (constant, AR, MA,
 * transfer functions, outliers, residual variance), which SetCoeffs must load into the term
 * objects before those objects reflect it.
 */
package com.qualara.ac.tsc.model.arima;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.VABool;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.acbase.collections.VAInt;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.forecast.ARMACLSForecastState;
import com.qualara.ac.tsc.forecast.ARMAForecastState;
import com.qualara.ac.tsc.forecast.ARMAMLForecastState;
import com.qualara.ac.tsc.forecast.ARMAMLSpForecastState;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.BFSharedConst.AMEstimationMethod;
import com.qualara.ac.tsc.model.BFSharedConst.ForecastStateType;
import com.qualara.ac.tsc.model.BFSharedConst.OutlierType;
import com.qualara.ac.tsc.model.BFSharedConst.TSFunctionType;
import com.qualara.ac.tsc.model.CompStatus;
import com.qualara.ac.tsc.model.CompStatus.RetCode;
import com.qualara.ac.tsc.model.DSymMat;
import com.qualara.ac.tsc.model.Goodness;
import com.qualara.ac.tsc.model.MissingPattern;
import com.qualara.ac.tsc.model.TSCommonMath;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSMarqPack;
import com.qualara.ac.tsc.model.TSModel;
import com.qualara.ac.tsc.model.TSPolynomial;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.TSTransformSpec;
import com.qualara.ac.tsc.outlier.TSOutlierSpec;
import com.qualara.ac.tsc.outlier.TSOutlierSpecList;
import com.qualara.ac.tsc.outlier.VCLevels;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@FromCppClass("AMModel")
public class AMModel extends TSModel {
    
    private final static Logger log = LogManager.getLogger(AMModel.class);

    /**
     * Selects the noise recursion. kCLS and kCML take the conditional least-squares path in
     * OneStepAheadNoise and every other value takes an ML path. kML and kCML also scale
     * standardized residuals in GResiduals, and SetGOFStats drops residual variances only for
     * kCLS.
     */
    private AMEstimationMethod fEstimationMethod;

    /**
     * When true, ParmsAdmissible also rejects a transfer function whose denominator does not have
     * all roots outside the unit circle. The nonzero denominator-sum check applies either way.
     */
    private boolean            fEnforceStableTFs;

    /**
     * When true, slot 0 of fParmVector holds the constant of the series. SetCoeffs,
     * SetParmsFromInitParms, GetYParmValues, GetParmInfo and GetXStartingPosition all shift their
     * offsets by one for it.
     */
    private boolean            fMeanYPresent;

    /**
     * Constant that AccumulateMu adds to mu. SetCoeffs copies it from slot 0 of the parameter
     * vector, so it is only current after a SetCoeffs call made while fMeanYPresent holds.
     */
    private double             fMean;

    /**
     * AR polynomial, read as up to three factors through PowerCount(1..3). ParmsAdmissible treats
     * its coefficients c as the polynomial 1 + c1 B + c2 B^2 + ..., so the recursions below use
     * their negatives as phi.
     */
    private AMPolyLag          fARTerm;

    // moving_average_term
    private AMPolyLag          fMATerm;

    // difference_and_delay
    private AMDiffNDelay       fYDiff;

    // transformation
    private List<TSTransformSpec> fXTransformSpecs;

    // transfer_function_list
    private List<AMTransferFunc>  fTransferFuncs;

    // outlier_list
    private TSOutlierSpecList  fOutlierList;

    // variance_change
    private VCLevels           fVCLevels;

    // model_coefficient_array & residual_variance_starts
    private VADouble           fParmVector;

    /**
     * Standard errors kept entry for entry beside fParmVector. An entry is NaN where the optimizer
     * did not compute it, or where the outlier list supplied none.
     */
    private VADouble           fParmSEVector;

    /**
     * Sets only the season length. Every field declared in this class stays null, false or zero
     * until a subclass or a setter fills it.
     */
    protected AMModel(int seasonLength) {
        super(seasonLength);
    }

    /**
     * Single-season form, which passes 1 as the second season length.
     */
    public AMModel(int seasonLength, int xCount, AMEstimationMethod estimationMethod, boolean enforceStableTFs) {
        this(seasonLength, 1, xCount, estimationMethod, enforceStableTFs);
    }

    /**
     * Starts with no constant, empty AR and MA polynomials, no outliers and empty parameter
     * vectors. Each of the xCount predictors gets a transfer function built for seasonLength and
     * an entry in fXTransformSpecs, sized by ACUtils.resize.
     */
    public AMModel(int seasonLength, int secondSeasonLength, int xCount, AMEstimationMethod estimationMethod,
        boolean enforceStableTFs) {
        super(seasonLength, secondSeasonLength);

        fEstimationMethod = estimationMethod;
        fEnforceStableTFs = enforceStableTFs;
        fMeanYPresent = false;
        fMean = 0;
        fARTerm = new AMPolyLag();
        fMATerm = new AMPolyLag();
        fYDiff = new AMDiffNDelay();
        fXTransformSpecs = new ArrayList<>(xCount);
        ACUtils.resize(fXTransformSpecs, xCount, TSTransformSpec.class);
        fTransferFuncs = new ArrayList<>(xCount);
        for (int i = 0; i < xCount; i++) {
            fTransferFuncs.add(new AMTransferFunc(seasonLength));
        }
        fOutlierList = new TSOutlierSpecList();
        fVCLevels = new VCLevels();
        fParmVector = new VADouble();
        fParmSEVector = new VADouble();
    }

    /**
     * Fits all coefficients over useSpan. It checks the data, optionally computes starting values,
     * runs TSMarqPack and stores the estimates, their standard errors, the fit statistics and the
     * residual variance. degreesOfFreedom[0] stays 0 when the data check or the observation count
     * fails.
     */
    @Override
    public void Estimate(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan useSpan, boolean initialize,
        int[] degreesOfFreedom, CompStatus estStatus) {
        estStatus.Reset(CompStatus.RetCode.kRCOK);
        degreesOfFreedom[0] = 0;
        // Lead time is dropped, because estimation only uses observed periods.
        TSSpan estSpan = new TSSpan(useSpan.Begin(), useSpan.Length(), 0);

        TSSpan effSpan = new TSSpan();
        int[] iFirstBadX = new int[] { 0 };
        // effSpan is useSpan with its missing ends trimmed through
        // MissingPattern.TSInitEndMissing. On kRCXMissing or kRCXDomain, iFirstBadX names the
        // failing predictor.
        CompStatus.RetCode dataCode = InspectSeries(ySeries, xSeriesArray, estSpan, effSpan, iFirstBadX);
        if (dataCode != CompStatus.RetCode.kRCOK) {
            estStatus.Reset(dataCode, false, iFirstBadX[0]);
            return;
        }

        // AMTrDiffSeries supplies the transformed and differenced y and x series, and AMGResFunc
        // wraps them as the residual function handed to the optimizer below.
        AMTrDiffSeries trDiff = new AMTrDiffSeries(this, ySeries, xSeriesArray, effSpan);
        AMGResFunc myGResFunc = new AMGResFunc(this, trDiff, effSpan);

        // The count here excludes the residual variance, and the fit needs strictly more usable
        // residuals than parameters. For example, 40 valid residuals and 5 parameters give 35
        // degrees of freedom, while 5 residuals fail.
        int nonMissing = myGResFunc.NofValidResiduals();
        int nParNoVar = ParmCount();
        // check # of observations used in parameter estimation must be larger than # of
        // estimated parameters
        if (nonMissing <= nParNoVar) {
            estStatus.Reset(CompStatus.RetCode.kRCYTooFew);
            return;
        }
        degreesOfFreedom[0] = nonMissing - nParNoVar;
        CompStatus.RetCode initCode = CompStatus.RetCode.kRCOK;
        // Starting values are computed on the transformed, differenced series. Without initialize,
        // the parameters already in fParmVector are the starting point.
        if (initialize) {
            TSDataSeriesArray trdiffXSeries = trDiff.GetTrDiffXSeriesArray();
            TSDataSeries trdiffYSeries = trDiff.GetTrDiffYSeries();

            initCode = SetInitial(trdiffYSeries, trdiffXSeries, effSpan);
        }
        // When the starting-value step has too few data, it is reported with the same kRCYTooFew
        // code as a series that is too short.
        if (initCode != CompStatus.RetCode.kRCOK) {
            if (initCode == CompStatus.RetCode.kRCInitTooFewData) {
                initCode = CompStatus.RetCode.kRCYTooFew;
            }
            estStatus.Reset(initCode);
            return;
        }
        // parmVector carries the starting point into the optimizer and its result back out to
        // SetParmAll, and parmSEVector is sized to match it.
        VADouble parmVector = new VADouble();
        GetParmAll(parmVector);
        int parmSize = parmVector.size();
        VADouble parmSEVector = new VADouble(parmSize);

        boolean[] optNeeded = new boolean[] { false };
        // IsPureTF is true when neither AR nor MA has a power. A non-empty parameter vector sets
        // optNeeded, so the optimizer is skipped only for a pure transfer-function model with an
        // empty vector and no transfer-function degrees.
        boolean pureTF = IsPureTF(optNeeded);
        if (parmSize > 0) {
            optNeeded[0] = true;
        }
        if (!pureTF || optNeeded[0]) {
            TSMarqPack job = new TSMarqPack(nParNoVar, nonMissing);
            // The residual buffer holds one entry per valid residual, matching the problem size
            // nonMissing given to TSMarqPack.
            double[] gResVec = new double[nonMissing];
            // parmVector is for model curve fitting
            job.SetMaxIterations(25 * nParNoVar);
            // The iteration cap grows with the model: 4 parameters allow 100 iterations. The
            // optimizer works on parmVector's array and writes standard errors into parmSEVector's
            // array.
            job.Estimate(myGResFunc, parmVector.toArray(), gResVec, parmSEVector.toArray());

            TSMarqPack.EstStat eStat = job.EstimationStatus();
            TSMarqPack.SEParStat seStat = job.SEParametersStatus();
            // Converging, reaching the lambda cap or reaching the iteration cap all count as a
            // usable fit. Any other status aborts before the parameters are stored.
            if (!((eStat == TSMarqPack.EstStat.kEstParConverged) || (eStat == TSMarqPack.EstStat.kEstSSConverged)
                || (eStat == TSMarqPack.EstStat.kEstMaxLambda) || (eStat == TSMarqPack.EstStat.kEstMaxIterations))) {
                estStatus.Reset(CompStatus.RetCode.kRCOptCompProb);
                return;
            }
            SetParmAll(parmVector.toArray());
            // Standard errors are set to NaN when TSMarqPack did not compute them, so later
            // readers do not see stale values.
            if (seStat != TSMarqPack.SEParStat.kSEComputed) {
                parmSEVector.fill(Double.NaN);
            }
            SetParmSEAll(parmSEVector.toArray());
            // Reaching the iteration cap keeps the results but reports kRCOptIterCount.
            if (eStat == TSMarqPack.EstStat.kEstMaxIterations) {
                estStatus.Reset(CompStatus.RetCode.kRCOptIterCount, true);
            }
        }
        // compute noise series and variance
        SetGOFStats(ySeries, xSeriesArray, effSpan);

        // store the residual variance from the goodness-of-fit statistics
        SetParmVar(GetGOFStats()[1]);
    }

    /**
     * Forecast without the per-predictor pre-forecasts.
     */
    @Override
    public void Forecast(TSDataSeries ySeries, TSDataSeriesArray xSeries, TSSpan useSpan, TSDataSeries forecasts,
        TSDataSeries predVariance, CompStatus fcstStatus) {
        Forecast(ySeries, xSeries, useSpan, forecasts, null, predVariance, fcstStatus);
    }

    /**
     * Forecasts over useSpan's lead time and gives one-step predictions inside it. Mu and noise
     * are rebuilt from the stored parameters, the noise is predicted, mu is added back and
     * differencing is undone. predVariance ends scaled by the stored residual variance.
     */
    @Override
    public void Forecast(final TSDataSeries ySeries, TSDataSeriesArray xSeries, TSSpan useSpan, TSDataSeries forecasts,
        TSDataSeriesArray preForecasts, TSDataSeries predVariance, CompStatus fcstStatus) {

        fcstStatus.Reset(CompStatus.RetCode.kRCOK);

        TSSpan effSpan = new TSSpan();
        int[] iFirstBadX = new int[] { -1 };
        // Unlike Estimate, useSpan keeps its lead time here, so effSpan also carries the forecast
        // horizon.
        CompStatus.RetCode dataCode = InspectSeries(ySeries, xSeries, useSpan, effSpan, iFirstBadX);
        if (dataCode != CompStatus.RetCode.kRCOK) {
            fcstStatus.Reset(dataCode, false, iFirstBadX[0]);
            return;
        }
        // ParmsAdmissible also loads fParmVector into the AR, MA, transfer function and outlier
        // objects through SetCoeffs. Every later step in this method reads those objects.
        if (!ParmsAdmissible(fParmVector.toArray())) {
            fcstStatus.Reset(CompStatus.RetCode.kRCFcstBadParms);
            return;
        }
        // preForecasts gets one slot for the full mu plus one per predictor. It is ignored when
        // there are no predictors.
        int nPredict = xSeries.size();
        if (nPredict > 0 && preForecasts != null) {
            preForecasts.resize(nPredict + 1);
        } else {
            preForecasts = null;
        }

        AMTrDiffSeries trDiff = new AMTrDiffSeries(this, ySeries, xSeries, effSpan);
        // we may truncate effSpan for AMOneStepAheadNoise, so we create span again here
        TSSpan extSpan = new TSSpan(effSpan.Begin(), effSpan.Length() + effSpan.LeadTime());
        // extSpan folds the lead time into its length; for example, 60 observed periods and 12
        // ahead give a 72-period span. forecasts is grown to extSpan when too short, and
        // predVariance is cleared to NaN over it or sized to it.
        if (!forecasts.HasSpan(extSpan)) {
            forecasts.SetLength(extSpan);
        }
        if (predVariance.HasSpan(extSpan)) {
            predVariance.SetSubseries(extSpan, Double.NaN);
        } else {
            predVariance.SetLength(extSpan);
        }
        // noiseSeries and noiseResid cover only the observed span, while mu covers the
        // observations and the lead time.
        TSDataSeries noiseSeries = new TSDataSeries(effSpan);
        TSDataSeries noiseResid = new TSDataSeries(effSpan);
        TSDataSeries mu = new TSDataSeries(extSpan);
        TSDataSeriesArray piMu = null;

        if (preForecasts != null) {
            piMu = new TSDataSeriesArray(nPredict);
        }
        TSDataSeriesArray trdiffXSeries = trDiff.GetTrDiffXSeriesArray();
        TSDataSeries trdiffYSeries = trDiff.GetTrDiffYSeries();
        // forecasts doubles as scratch space for ComputeNoise, so it has to be cleared before the
        // noise predictions are written into it.
        TSDataSeries workSeries = forecasts;

        ComputeNoise(trdiffYSeries, trdiffXSeries, effSpan, noiseSeries, mu, piMu, workSeries);

        // Clears the scratch values left by ComputeNoise. OneStepAheadNoise then fills forecasts
        // with noise predictions and predVariance with variance factors.
        workSeries.SetSubseries(extSpan, Double.NaN);
        boolean[] embeddedM = new boolean[] { false };
        TSSpan adjSpan = new TSSpan();
        boolean[] allEtaUnity = new boolean[] { false };
        // When not estimating, adjSpan can end earlier and carry a longer lead time than effSpan
        // after trailing missing noise is trimmed; the integration step below handles that case.
        boolean estimating = false;
        // effSpan may be truncated
        OneStepAheadNoise(noiseSeries, effSpan, estimating, forecasts, predVariance, noiseResid, adjSpan, embeddedM,
            allEtaUnity);

        boolean predictorsPresent = (XSeriesCount() > 0);
        // use uptoLeadtime instead of adjSpan.LeadTime to make logic simple
        int uptoLeadTime = adjSpan.End() + adjSpan.LeadTime();

        if (preForecasts != null && log.isDebugEnabled()) {
            log.debug("[PI]|N_hat=" + forecasts);
        }
        // Slot 0 is mu itself. Slot i is the noise prediction plus piMu[i-1], the mean built
        // without predictor i-1's transfer function, so each slot shows the forecast with one
        // predictor left out. This runs before mu is added to forecasts, so the clones hold noise
        // predictions only.
        if (preForecasts != null) {
            preForecasts.set(0, mu.clone());
            for (int i = 1; i < preForecasts.size(); i++) {
                preForecasts.set(i, forecasts.clone());

                TSDataSeries onePres = preForecasts.get(i);
                TSDataSeries oneMu = piMu.get(i - 1);

                for (int t = adjSpan.Begin(); t < uptoLeadTime; t++) {
                    if (onePres.IsMissing(t) || oneMu.IsMissing(t)) {
                        continue;
                    }
                    onePres.add(t, oneMu.get(t));
                }
            }
        }

        // Turns noise predictions into predictions of the differenced series by adding mu wherever
        // both are present; positions missing in either stay missing.
        for (int t = adjSpan.Begin(); t < uptoLeadTime; t++) {
            if (forecasts.IsMissing(t) || mu.IsMissing(t)) {
                continue;
            }
            forecasts.add(t, mu.get(t));
        }

        // With any differencing, predictions are integrated back to the transformed level, using
        // the transformed y series from trDiff as history.
        if (fYDiff.MaxDegree() > 0) {
            // third AMIntegrateYPredicted(trdiffYSeries, noiseSeries)

            TSSpan integrationSpan = new TSSpan(adjSpan);

            boolean firstLog = true;
            // Each pre-forecast is integrated the same way. firstLog is true only for the first
            // call.
            if (preForecasts != null) {
                for (int i = 0; i < preForecasts.size(); i++) {
                    TSDataSeries onePres = preForecasts.get(i);
                    mu.CopySubseries(onePres, integrationSpan);
                    fYDiff.IntegratePredicted(mu, noiseResid, trDiff.GetTrYSeries(), onePres, integrationSpan, true,
                        firstLog);
                    firstLog = false;
                }
            }
            // When trimming turned trailing missing noise into extra lead time, the integration
            // span takes those periods back as ordinary length. For example, effSpan lead 3 and
            // adjSpan lead 5 give a deficit of 2: the span grows by two periods with lead 3, and
            // noiseResid is marked missing on those two periods.
            if (adjSpan.LeadTime() > effSpan.LeadTime()) {
                int periodDeficit = adjSpan.LeadTime() - effSpan.LeadTime();
                integrationSpan.SetSpan(adjSpan.Begin(), adjSpan.Length() + periodDeficit,
                    adjSpan.LeadTime() - periodDeficit);
                for (int t = adjSpan.End(); t < integrationSpan.End(); t++) {
                    noiseResid.SetMissing(t);
                }
            }
            mu.CopySubseries(forecasts, extSpan);
            fYDiff.IntegratePredicted(mu, noiseResid, trDiff.GetTrYSeries(), forecasts, integrationSpan);

            boolean[] optNeeded = new boolean[] { false };
            // EtaNToEtaZCLS turns noise variance factors into factors for the integrated series.
            // The plain ML case skips it because PredNEtaZULS already builds its chi weights from
            // the differencing polynomial.
            if (fEstimationMethod != AMEstimationMethod.kML || IsPureTF(optNeeded) || embeddedM[0]
                || fVCLevels.GetVCCount() > 0) {
                EtaNToEtaZCLS(trDiff.GetTrYSeries(), adjSpan, predVariance);
            }
        }
        // The last parameter is the residual variance, and the factors computed so far are
        // relative to it. For example, a factor of 2.5 with variance 0.4 becomes 1.0.
        double eVariance = fParmVector.get(fParmVector.size() - 1);
        for (int t = adjSpan.Begin(); t < uptoLeadTime; t++) {
            if (predVariance.IsMissing(t)) {
                continue;
            }
            predVariance.mul(t, eVariance);
        }

    }

    // Forecast from a saved ARMA forecast state with newDataLen new observations
    public void Forecast(TSDataSeries ySeries, TSDataSeriesArray xSeries, ARMAForecastState pArmaForecastSate,
        TSSpan useSpan, int newDataLen, TSDataSeries forecasts, TSDataSeries predVariance, TSDataSeries noiseResid,
        CompStatus fcstStatus) {
        // Continues a forecast from pArmaForecastSate. Only the last newDataLen values of ySeries
        // are new: they are appended to the state's saved Z to form the working y. At the end, the
        // arrays returned by the state's getters are shifted and refilled so that the next call
        // can continue.
        fcstStatus.Reset(CompStatus.RetCode.kRCOK);
        // Retrieve current data
        double[] inputY = ySeries.get();
        // It is the summation of previous two actual array and current data size
        double[] newY = TSUtils.mergeData(pArmaForecastSate.GetActualZ(),
            TSUtils.getPartData(inputY, inputY.length - newDataLen, newDataLen));

        // Create array series
        TSDataSeriesArray workXSeries = new TSDataSeriesArray();
        // Each predictor becomes a zero series as long as the merged y. The real predictor values
        // are read again by the state-based ComputeNoise below.
        double[] workArray = ArrayUtils.newArray(0.0, newY.length);

        for (int i = 0; i < xSeries.size(); i++) {
            workXSeries.add(new TSDataSeries(workArray));
        }

        // Adjust ySeries length
        ySeries = new TSDataSeries(newY);
        // Adjust span
        useSpan.SetSpan(0, ySeries.Length());
        TSSpan effSpan = new TSSpan();

        // As in the span-based Forecast, this check also loads the stored coefficients into the
        // term objects.
        if (!ParmsAdmissible(fParmVector.toArray())) {
            fcstStatus.Reset(CompStatus.RetCode.kRCFcstBadParms);
            return;
        }
        effSpan.assign(useSpan);

        // Transformation starts after the saved history, which the end of this method refills from
        // the transformed y series.
        int transformStartPos = 0;
        if (pArmaForecastSate.GetActualZ() != null) {
            transformStartPos = pArmaForecastSate.GetActualZ().length;
        }
        AMTrDiffSeries trDiff = new AMTrDiffSeries(this, ySeries, workXSeries, transformStartPos, effSpan);
        // Observations and lead time are folded into one length, as in the span-based Forecast.
        TSSpan extSpan = new TSSpan(effSpan.Begin(), effSpan.Length() + effSpan.LeadTime());

        // Clear saved data
        if (!forecasts.HasSpan(extSpan)) {
            forecasts.SetLength(extSpan);
        }
        if (predVariance.HasSpan(extSpan)) {
            predVariance.SetSubseries(extSpan, Double.NaN);
        } else {
            predVariance.SetLength(extSpan);
        }
        noiseResid.SetLength(effSpan.Length());

        TSDataSeries mu = new TSDataSeries(extSpan);
        TSDataSeriesArray trdiffXSeries = trDiff.GetTrDiffXSeriesArray();
        TSDataSeries trdiffYSeries = trDiff.GetTrDiffYSeries();

        // ComputeNoise fills newNoiseSeries only for the last newDataLen periods, and mu starts at
        // index 0 for the first of them.
        TSDataSeries newNoiseSeries = new TSDataSeries(effSpan);
        TSDataSeries workSeries = forecasts;

        ComputeNoise(pArmaForecastSate, xSeries, newDataLen, trdiffYSeries, trdiffXSeries, effSpan, newNoiseSeries, mu,
            null, workSeries);

        // Right-aligns mu inside a series over extSpan. shfitUpdateArray shifts the new array left
        // by newDataLen and copies mu's last newDataLen values into its tail.
        TSDataSeries tmpMu = new TSDataSeries(extSpan);
        shfitUpdateArray(tmpMu.get(), newDataLen, mu);
        mu = tmpMu;

        // forecasts was scratch space for ComputeNoise and is cleared before it receives noise
        // predictions.
        workSeries.SetSubseries(extSpan, Double.NaN);
        // extract current data segment from the noise series
        TSDataSeries noiseSeries = null;
        TSDataSeries predNoiseSeries = null;

        // The CLS and ARMAMLSP states keep recent noise and noise predictions, so the working
        // series are rebuilt from them with the new noise appended.
        if ((pArmaForecastSate instanceof ARMACLSForecastState)
            || (pArmaForecastSate instanceof ARMAMLSpForecastState)) {
            double[] oldNoiseSeries = null;
            double[] oldPredNoiseSeries = null;
            if (pArmaForecastSate instanceof ARMAMLSpForecastState) {
                oldNoiseSeries = ((ARMAMLSpForecastState) pArmaForecastSate).GetActualN();
                oldPredNoiseSeries = ((ARMAMLSpForecastState) pArmaForecastSate).GetPredN();
            } else {
                oldNoiseSeries = ((ARMACLSForecastState) pArmaForecastSate).GetActualN();
                oldPredNoiseSeries = ((ARMACLSForecastState) pArmaForecastSate).GetPredN();
            }

            // len is the longer saved array plus the new periods. For example, saved noise 3,
            // saved predictions 2 and newDataLen 2 give len 5, noise [o0,o1,o2,n0,n1] and
            // predictions [NaN,p0,p1,NaN,NaN].
            int len = 0;
            if ((oldNoiseSeries != null) && (oldPredNoiseSeries != null)) {
                len = (oldNoiseSeries.length > oldPredNoiseSeries.length) ? oldNoiseSeries.length
                    : oldPredNoiseSeries.length;
            } else if (oldNoiseSeries != null) {
                len = oldNoiseSeries.length;
            } else if (oldPredNoiseSeries != null) {
                len = oldPredNoiseSeries.length;
            }
            len += newDataLen;
            double[] newNoise = TSUtils.getPartData(newNoiseSeries.get(), newNoiseSeries.Length() - newDataLen,
                newDataLen);

            // add new Noise data like inputY
            double[] inputNoise = ArrayUtils.newArray(Double.NaN, len);
            if (newNoise != null) {
                System.arraycopy(newNoise, 0, inputNoise, len - newDataLen, newDataLen);
            }
            if (oldNoiseSeries != null) {
                System.arraycopy(oldNoiseSeries, 0, inputNoise, len - newDataLen - oldNoiseSeries.length,
                    oldNoiseSeries.length);
            }
            noiseSeries = new TSDataSeries(inputNoise);

            // From here effSpan indexes the rebuilt arrays from 0.
            effSpan = new TSSpan(0, len);
            double[] inputPredNoise = ArrayUtils.newArray(Double.NaN, len);
            if (oldPredNoiseSeries != null) {
                System.arraycopy(oldPredNoiseSeries, 0, inputPredNoise, len - newDataLen - oldPredNoiseSeries.length,
                    oldPredNoiseSeries.length);
            }
            predNoiseSeries = new TSDataSeries(inputPredNoise);
            // Outputs are resized to the rebuilt length so that all series share the same indices.
            forecasts.SetLength(predNoiseSeries.Length());
            predVariance.SetLength(predNoiseSeries.Length());
            noiseResid.SetLength(predNoiseSeries.Length());

            // Mu is right-aligned again, this time to the rebuilt length.
            TSDataSeries tmpMu1 = new TSDataSeries(effSpan);
            shfitUpdateArray(tmpMu1.get(), newDataLen, mu);
            mu = tmpMu1;
        } else if (pArmaForecastSate instanceof ARMAMLForecastState) {
            double[] partNoise = TSUtils.getPartData(newNoiseSeries.get(), newNoiseSeries.Length() - newDataLen,
                newDataLen);
            // +1 here is for the initial value for Forecast
            double[] partMu = ArrayUtils.newArray(0.0, 1 + newDataLen);
            System.arraycopy(TSUtils.getPartData(mu.get(), mu.Length() - newDataLen, newDataLen), 0, partMu, 1,
                newDataLen);

            // For example, newDataLen 3 gives a span of periods 0 to 2 with lead 1, and outputs of
            // length 4.
            effSpan = new TSSpan(0, newDataLen, 1);
            noiseSeries = new TSDataSeries(partNoise);
            mu = new TSDataSeries(partMu);

            noiseResid.SetLength(newDataLen + 1);
            forecasts.SetLength(newDataLen + 1);
            predVariance.SetLength(newDataLen + 1);
            noiseResid.SetLength(newDataLen + 1);
        }

        // embeddedM stays false because the state-based OneStepAheadNoise does not inspect missing
        // patterns.
        boolean[] embeddedM = new boolean[] { false };
        TSSpan adjSpan = new TSSpan();
        boolean[] allEtaUnity = new boolean[] { false };
        boolean estimating = false;
        OneStepAheadNoise(noiseSeries, predNoiseSeries, pArmaForecastSate, newDataLen, effSpan, estimating, forecasts,
            predVariance, noiseResid, adjSpan, embeddedM, allEtaUnity);

        // Saved noise and saved noise predictions are shifted by newDataLen and refilled from the
        // tails of noiseSeries and forecasts. forecasts still holds noise predictions here because
        // mu is only added afterwards.
        double[] oldNoiseSeries = null;
        double[] oldPredNoiseSeries = null;
        if (pArmaForecastSate instanceof ARMACLSForecastState) {
            oldNoiseSeries = ((ARMACLSForecastState) pArmaForecastSate).GetActualN();
            if (oldNoiseSeries != null) {
                shfitUpdateArray(oldNoiseSeries, newDataLen, noiseSeries);
            }
            oldPredNoiseSeries = ((ARMACLSForecastState) pArmaForecastSate).GetPredN();
            if (oldPredNoiseSeries != null) {
                shfitUpdateArray(oldPredNoiseSeries, newDataLen, forecasts);
            }
        } else if (pArmaForecastSate instanceof ARMAMLSpForecastState) {
            oldNoiseSeries = ((ARMAMLSpForecastState) pArmaForecastSate).GetActualN();
            if (oldNoiseSeries != null) {
                shfitUpdateArray(oldNoiseSeries, newDataLen, noiseSeries);
            }
            oldPredNoiseSeries = ((ARMAMLSpForecastState) pArmaForecastSate).GetPredN();
            if (oldPredNoiseSeries != null) {
                shfitUpdateArray(oldPredNoiseSeries, newDataLen, forecasts);
            }
        } else {
            // For the ML state, the first newDataLen values of each output are written back
            // through a span that begins at 1.
            TSSpan tmpSpan = new TSSpan(1, newDataLen);
            double[] finalForcast = TSUtils.getPartData(forecasts.get(), 0, newDataLen);
            forecasts.set(finalForcast, tmpSpan);
            double[] finalPredVariance = TSUtils.getPartData(predVariance.get(), 0, newDataLen);
            predVariance.set(finalPredVariance, tmpSpan);
            double[] finalNoiseResid = TSUtils.getPartData(noiseResid.get(), 0, newDataLen);
            noiseResid.set(finalNoiseResid, tmpSpan);
        }

        // use uptoLeadtime instead of adjSpan.LeadTime to make logic simple
        int uptoLeadTime = adjSpan.End() + adjSpan.LeadTime();

        // Adds mu to the last newDataLen forecasts, matching the two series from their ends: t = 1
        // pairs the last forecast with the last mu value.
        int forecastLen = forecasts.Length();
        int muLen = mu.Length();
        for (int t = 1; t <= newDataLen; t++) {
            if (forecasts.IsMissing(forecastLen - t) || mu.IsMissing(muLen - t)) {
                continue;
            }
            forecasts.add(forecastLen - t, mu.get(muLen - t));
        }

        // The length of trDiff.GetTrYSeries() is shorter than forecasts length
        TSDataSeries actualZ = new TSDataSeries(forecasts.Length());
        // actualZ is as long as forecasts and holds the transformed y right-aligned, or only its
        // tail when the transformed y is longer.
        int actualZLen = actualZ.get().length;
        int trYSeriesLen = trDiff.GetTrYSeries().get().length;
        if (actualZLen > trYSeriesLen) {
            System.arraycopy(trDiff.GetTrYSeries().get(), 0, actualZ.get(), actualZLen - trYSeriesLen,
                trDiff.GetTrYSeries().get().length);
        } else {
            System.arraycopy(trDiff.GetTrYSeries().get(), trYSeriesLen - actualZLen, actualZ.get(), 0, actualZLen);
        }
        // Integration and the CLS variance conversion follow the same rules as the span-based
        // Forecast, with actualZ as the level series.
        if (fYDiff.MaxDegree() > 0) {
            // third AMIntegrateYPredicted(trdiffYSeries, noiseSeries)

            TSSpan integrationSpan = new TSSpan(adjSpan);

            boolean firstLog = true;
            if (adjSpan.LeadTime() > effSpan.LeadTime()) {
                int periodDeficit = adjSpan.LeadTime() - effSpan.LeadTime();
                integrationSpan.SetSpan(adjSpan.Begin(), adjSpan.Length() + periodDeficit,
                    adjSpan.LeadTime() - periodDeficit);
                for (int t = adjSpan.End(); t < integrationSpan.End(); t++) {
                    noiseResid.SetMissing(t);
                }
            }
            mu.CopySubseries(forecasts, extSpan);
            fYDiff.IntegratePredicted(mu, noiseResid, actualZ, forecasts, integrationSpan);

            boolean[] optNeeded = new boolean[] { false };
            if (fEstimationMethod != AMEstimationMethod.kML || IsPureTF(optNeeded) || embeddedM[0]
                || fVCLevels.GetVCCount() > 0) {
                EtaNToEtaZCLS(trDiff.GetTrYSeries(), adjSpan, predVariance);
            }
        }

        // Save predicted and actual data to arma state model
        // final code is to keep the Z or Eta20 for next forecast
        double[] oldFinalZ = pArmaForecastSate.GetActualZ();
        // The state's saved Z and saved predicted Z are shifted by newDataLen and refilled from
        // actualZ and from the integrated forecasts.
        if (oldFinalZ != null) {
            shfitUpdateArray(oldFinalZ, newDataLen, actualZ);
        }

        double[] oldFinalPredZ = pArmaForecastSate.GetPredZ();
        if (oldFinalPredZ != null) {
            shfitUpdateArray(oldFinalPredZ, newDataLen, forecasts);
        }

        // Scales the variance factors by the stored residual variance, as in the span-based
        // Forecast.
        double eVariance = fParmVector.get(fParmVector.size() - 1);
        for (int t = adjSpan.Begin(); t < uptoLeadTime; t++) {
            if (predVariance.IsMissing(t)) {
                continue;
            }
            predVariance.mul(t, eVariance);
        }
    }

    /**
     * Shifts orgArray left by shiftNum in place and fills its last shiftNum slots with the last
     * shiftNum values of newTS; for example, [a,b,c,d] shifted by 2 with newTS ending x,y gives
     * [c,d,x,y]. newTS must hold at least shiftNum values. A shiftNum longer than the array takes
     * every slot from newTS.
     */
    void shfitUpdateArray(double[] orgArray, int shiftNum, TSDataSeries newTS) {
        int j = 0;
        for (int i = 0; i < orgArray.length; i++) {
            if (i < (orgArray.length - shiftNum)) {
                orgArray[i] = orgArray[i + shiftNum];
            } else {
                orgArray[i] = newTS.get(newTS.Length() - shiftNum + j);
                j++;
            }
        }

    }

    // LMT
    @Override
    public boolean GResiduals(double[] parmVector, double[] fullResVec, TSDataSeries trdiffYSeries,
        TSDataSeriesArray trdiffXSeriesArray, TSSpan useSpan) {
        // noiseVect, noiseTmpVec are used in c++ code to optimize the allocation
        boolean result = true;
        // Builds the residual vector for parmVector: coefficients are loaded, noise is recomputed
        // and predicted one step ahead, and each residual goes to fullResVec[t - begin]. Returns
        // false when some variance factor is too small to divide by.
        double[] pParmVector = parmVector;
        SetCoeffs(pParmVector, ParmCount(false));

        int begin = useSpan.Begin();
        int end = useSpan.End();
        int length = useSpan.Length();
        // The lead time is set to zero on the caller's span object.
        useSpan.SetSpan(begin, length, 0);

        // The series run from index 0 up to end, so they accept the absolute times of useSpan.
        TSDataSeries noiseSeries = new TSDataSeries(end);
        TSDataSeries noisePred = new TSDataSeries(end);
        TSDataSeries noiseVar = new TSDataSeries(end);
        TSDataSeries noiseResid = new TSDataSeries(end);
        // mu shares one series with noiseVar, and workSeries shares one with noiseResid. The reset
        // after ComputeNoise clears these intermediate values before OneStepAheadNoise writes the
        // real ones.
        TSDataSeries mu = noiseVar;
        TSDataSeries workSeries = noiseResid;
        ComputeNoise(trdiffYSeries, trdiffXSeriesArray, useSpan, noiseSeries, mu, workSeries);

        mu.SetSubseries(useSpan, Double.NaN);
        workSeries.SetSubseries(useSpan, Double.NaN);

        boolean[] embeddedM = new boolean[] { false };
        TSSpan adjSpan = new TSSpan();
        boolean[] allEtaUnity = new boolean[] { false };
        // estimating is passed on as keepZeroLeadTime to the trimming of missing ends, and it
        // selects one-step variances in the CLS missing-value path.
        boolean estimating = true;

        result = OneStepAheadNoise(noiseSeries, useSpan, estimating, noisePred, noiseVar, noiseResid, adjSpan,
            embeddedM, allEtaUnity);
        if (result) {
            int trueBegin = adjSpan.Begin();
            int trueEnd = adjSpan.End();
            int trueLength = trueEnd - trueBegin;

            // Compute standardized residuals, scaled by mFactor for ML and CML
            final double epsilon = 1.0E-10;
            // When every variance factor is 1, the raw residuals are used. Missing ones count as
            // 0, so they add nothing to a sum of squares.
            if (allEtaUnity[0]) {
                for (int t = begin; t < end; t++) {
                    fullResVec[t - begin] = noiseResid.IsMissing(t) ? 0 : noiseResid.get(t);
                }
            } else // etaZ is avaliable
            {
                // For ML and CML, each standardized residual is scaled by the square root of the
                // geometric mean of the variance factors, which brings the product of the factors
                // into the sum of squares.
                double mFactor = 1.0;
                boolean mFactorPresent = fEstimationMethod == AMEstimationMethod.kML
                    || fEstimationMethod == AMEstimationMethod.kCML;
                if (mFactorPresent) {
                    // overflow protection for the determinant product
                    double determinant = 1.0;
                    double remainder = 0;
                    int nonMiss = 0;
                    for (int t = begin; t < end; t++) {
                        if (noiseResid.IsMissing(t)) {
                            continue;
                        }
                        nonMiss++;
                        determinant *= noiseVar.get(t);
                        if (determinant < 1.0) {
                            if (determinant < 1 / 16.0) {
                                determinant *= 16.0;
                                remainder -= 4;
                            }
                        } else {
                            determinant /= 16.0;
                            remainder += 4;
                        }
                    }
                    // Continuing that example with nonMiss 2: 0.140625^(1/2) x 2^(8/2) = 6, the
                    // geometric mean, and mFactor is sqrt(6).
                    mFactor = Math.pow(determinant, 1.0 / nonMiss) * Math.pow(2.0, remainder / nonMiss);
                    mFactor = Math.sqrt(mFactor);
                }
                for (int t = begin; t < end; t++) {
                    if (!noiseResid.IsMissing(t)) {
                        // A factor at or below 1e-10 gives a zero residual and makes the whole
                        // call return false.
                        if (noiseVar.get(t) > epsilon) {
                            fullResVec[t - begin] = noiseResid.get(t) / Math.sqrt(noiseVar.get(t));
                            if (mFactorPresent) {
                                fullResVec[t - begin] = fullResVec[t - begin] * mFactor;
                            }
                        } else {
                            fullResVec[t - begin] = 0;
                            result = false;
                        }
                    } else {
                        fullResVec[t - begin] = 0;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Joins the y transform's function type with the non-seasonal, seasonal and second seasonal
     * differencing orders.
     */
    @Override
    public TSTransformSpec GetFullYTransformSpec() {
        return new TSTransformSpec(GetYTransformSpec().GetFunctionType(), fYDiff.GetNonSeasonalDiff(),
            fYDiff.GetSeasonalDiff(), fYDiff.GetSecondSeasonalDiff());
    }

    // May differ from GResiduals in stopping rules
    // Rewritten from TSARIMAModel::GetModelResiduals
    // <LMT>
    @Override
    public void GetModelResiduals(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan useSpan,
        TSDataSeries residuals, TSDataSeries residVariance, CompStatus resStatus) {
        // Computes one-step residuals and variance factors with the stored parameters over useSpan
        // without lead time. resStatus is only changed when a check fails.
        TSSpan estSpan = new TSSpan(useSpan.Begin(), useSpan.Length(), 0);

        TSSpan effSpan = new TSSpan();
        int[] iFirstBadX = new int[] { -1 };
        CompStatus.RetCode dataCode = InspectSeries(ySeries, xSeriesArray, estSpan, effSpan, iFirstBadX);
        if (dataCode != CompStatus.RetCode.kRCOK) {
            resStatus.Reset(dataCode, false, iFirstBadX[0]);
            return;
        }

        if (!ParmsAdmissible(fParmVector.toArray())) {
            resStatus.Reset(CompStatus.RetCode.kRCFcstBadParms);
            return;
        }
        // The noise steps run over estSpan rather than the trimmed effSpan, so outputs are indexed
        // over the whole requested span.
        AMTrDiffSeries trDiff = new AMTrDiffSeries(this, ySeries, xSeriesArray, estSpan);

        TSDataSeries noiseSeries = new TSDataSeries(estSpan);
        TSDataSeries noisePred = new TSDataSeries(estSpan);
        TSDataSeriesArray trdiffXSeries = trDiff.GetTrDiffXSeriesArray();
        TSDataSeries trdiffYSeries = trDiff.GetTrDiffYSeries();

        // residuals first serves as mu, and noisePred serves as scratch space. Both are cleared
        // before OneStepAheadNoise writes the residuals, the predictions and, into residVariance,
        // the variance factors.
        TSDataSeries mu = residuals;
        // workSeries is just a work space in the following
        TSDataSeries workSeries = noisePred;

        ComputeNoise(trdiffYSeries, trdiffXSeries, estSpan, noiseSeries, mu, workSeries);

        mu.SetSubseries(estSpan, Double.NaN);
        workSeries.SetSubseries(estSpan, Double.NaN);

        boolean[] embeddedM = new boolean[] { false };
        TSSpan adjSpan = new TSSpan();
        boolean[] allEtaUnity = new boolean[] { false };
        boolean estimating = false;
        OneStepAheadNoise(noiseSeries, estSpan, estimating, noisePred, residVariance, residuals, adjSpan,
            embeddedM, allEtaUnity);
    }

    /**
     * Reads one entry of fParmVector; the last index is the residual variance.
     */
    @Override
    public double GetParm(int parmIndex) {
        return fParmVector.get(parmIndex);
    }

    /**
     * Copies the first ParmCount(incVariance) entries, from the last down. parmVector must already
     * be at least that long.
     */
    @Override
    public void GetParmAll(double[] parmVector, boolean incVariance) {
        int iParm = ParmCount(incVariance);
        while (iParm > 0) {
            iParm--;
            parmVector[iParm] = fParmVector.get(iParm);
        }
    }

    // Get ALL parameters by copying private data (parmVector=fParmVector);
    @Override
    public void GetParmAll(VADouble parmVector, boolean incVariance) {
        // Resizes parmVector to the count first, so the caller does not have to size it.
        int iParm = ParmCount(incVariance);
        parmVector.resize(iParm);
        while (iParm > 0) {
            iParm--;
            parmVector.set(iParm, fParmVector.get(iParm));
        }
    }

    /**
     * Same copy for the standard errors.
     */
    @Override
    public void GetParmSEAll(VADouble parmSEVector, boolean incVariance) {
        int iParm = ParmCount(incVariance);
        parmSEVector.resize(iParm);
        while (iParm > 0) {
            iParm--;
            parmSEVector.set(iParm, fParmSEVector.get(iParm));
        }
    }

    /**
     * Returns the vector itself. Changes made through it bypass the outlier sync that SetParmAll
     * performs.
     */
    public VADouble getParmVector() {
        return fParmVector;
    }

    /**
     * Returns the standard-error vector itself, with the same caveat.
     */
    public VADouble getParmSEVector() {
        return fParmSEVector;
    }

    // <LMT>
    @Override
    public RetCode InspectSeries(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan useSpan,
        TSSpan effectiveSpan, int[] iFirstBadX) {
        // Trims useSpan's missing ends into effectiveSpan and checks the data. y needs more usable
        // values than StructuralMissing() plus ParmCount() and must fit the y transform's domain.
        // Each predictor must be complete and fit its own transform over the span plus lead time,
        // shortened by its delay.
        RetCode retCode = CompStatus.RetCode.kRCOK;
        iFirstBadX[0] = 0;
        boolean[] embeddedMY = new boolean[] { false };

        effectiveSpan.assign(useSpan);

        MissingPattern.TSInitEndMissing(ySeries, effectiveSpan, embeddedMY);
        // Without embedded gaps the trimmed length is the usable count; with gaps the usable
        // values are counted. For example, structural missing 13 and 4 parameters need at least 18
        // values.
        int nonMissingCount = effectiveSpan.Length();
        if (embeddedMY[0]) {
            nonMissingCount = ySeries.NonMissingCount(effectiveSpan);
        }
        if (nonMissingCount <= StructuralMissing() + ParmCount()) {
            retCode = CompStatus.RetCode.kRCYTooFew;
        } else {
            TSFunctionType yFuncType = GetYTransformSpec().GetFunctionType();
            // CheckValues reports the smallest sign in the span. Log needs it positive, while sqrt
            // also accepts zero.
            if (yFuncType != TSFunctionType.kNone) {
                int minSign = TSTransformSpec.CheckValues(ySeries.PointerToArray(effectiveSpan.Begin()),
                    effectiveSpan.Length());
                if (((yFuncType == TSFunctionType.kLog) && minSign <= 0)
                    || ((yFuncType == TSFunctionType.kSqrt && minSign < 0))) {
                    retCode = CompStatus.RetCode.kRCYDomain;
                }
            }
            int nPredict = xSeriesArray.size();
            if (retCode == CompStatus.RetCode.kRCOK && nPredict > 0) {
                for (int k = 0; k < nPredict; k++) {
                    // Predictor k must cover the observations and lead time minus its delay. For
                    // example, 50 periods, lead 6 and delay 2 need 54 complete values from the
                    // span start. A delay at least that long leaves nothing and fails.
                    int xLength = effectiveSpan.Length() + effectiveSpan.LeadTime();
                    int xDelay = fTransferFuncs.get(k).GetDiffNDelay().GetDelay();
                    if (xDelay > 0) {
                        if (xDelay < xLength) {
                            xLength = xLength - xDelay;
                        } else {
                            xLength = 0;
                        }
                    }
                    if (xLength == 0) {
                        iFirstBadX[0] = k;
                        retCode = CompStatus.RetCode.kRCXMissing;
                        return retCode;
                    }
                    TSSpan xSpan = new TSSpan(effectiveSpan.Begin(), xLength);
                    if (xSeriesArray.get(k).NonMissingCount(xSpan) != xSpan.Length()) {
                        iFirstBadX[0] = k;
                        retCode = CompStatus.RetCode.kRCXMissing;
                        return retCode;
                    }
                    TSFunctionType xFuncType = fXTransformSpecs.get(k).GetFunctionType();
                    if (xFuncType != TSFunctionType.kNone) {
                        int minSign = TSTransformSpec.CheckValues(xSeriesArray.get(k).PointerToArray(xSpan.Begin()),
                            xSpan.Length());
                        if (((xFuncType == TSFunctionType.kLog) && minSign <= 0)
                            || ((xFuncType == TSFunctionType.kSqrt) && minSign < 0)) {
                            iFirstBadX[0] = k;
                            retCode = CompStatus.RetCode.kRCXDomain;
                            return retCode;
                        }
                    }
                }
                return retCode;
            } else {
                return retCode;
            }
        }
        return retCode;
    }

    // contains variance parameter if includeVariance is true
    @Override
    public int ParmCount(boolean incVariance) {
        // fParmVector ends with the residual variance, so excluding the variance drops one from
        // the size.
        return fParmVector.size() - (incVariance ? 0 : 1);
    }

    // <LMT>
    @Override
    public boolean ParmsAdmissible(double[] parmVector) {
        // Loads parmVector into the term objects through SetCoeffs, so even a rejected vector
        // stays loaded. It then requires 1 + c1 z + ... to have all roots outside the unit circle
        // for both the AR and the MA coefficients, checks each transfer function, and asks the
        // outlier list to accept its parameters.
        double[] pParmVector = parmVector;
        SetCoeffs(pParmVector, ParmCount(false));
        double[] maCoeffs = fMATerm.GetCoeffs();
        double[] arCoeffs = fARTerm.GetCoeffs();
        TSPolynomial maPoly;
        TSPolynomial arPoly;
        double[] maCoeffsWithOne = new double[maCoeffs.length + 1];
        double[] arCoeffsWithOne = new double[arCoeffs.length + 1];
        maCoeffsWithOne[0] = 1.0;
        arCoeffsWithOne[0] = 1.0;
        int i;
        for (i = 1; i < maCoeffsWithOne.length; i++) {
            maCoeffsWithOne[i] = maCoeffs[i - 1];
        }
        for (i = 1; i < arCoeffsWithOne.length; i++) {
            arCoeffsWithOne[i] = arCoeffs[i - 1];
        }
        maPoly = new TSPolynomial(maCoeffsWithOne);
        arPoly = new TSPolynomial(arCoeffsWithOne);

        // An empty AR or MA polynomial counts as stationary or invertible.
        boolean isStationary = (arCoeffs.length == 0) ? true : arPoly.AllRootsOutUnit();
        if (!isStationary) {
            return false;
        }
        boolean isInvertible = (maCoeffs.length == 0) ? true : maPoly.AllRootsOutUnit();
        if (!isInvertible) {
            return false;
        }
        // A zero denominator-coefficient sum is always rejected; unstable denominator roots are
        // rejected only while fEnforceStableTFs holds.
        for (i = 0; i < fTransferFuncs.size(); i++) {
            if (!fTransferFuncs.get(i).DenominatorCoeffSumNonZero()) {
                return false;
            }
            if (fEnforceStableTFs && !fTransferFuncs.get(i).DenominatorRootsOutUnit()) {
                return false;
            }
        }
        return fOutlierList.ParametersAdmissible();
    }

    /**
     * Computes starting values on the transformed, differenced data. The regressors are a constant
     * column when fMeanYPresent, followed by each predictor. Linearly dependent ones are left out
     * of AMInitialEstimate, and their coefficients come back as 0.0 in the full vector.
     */
    @Override
    public CompStatus.RetCode SetInitial(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan useSpan) {

        RetCode retCode = CompStatus.RetCode.kRCOK;
        // Assemble a list of regressors (linearly dependent ones)
        int nRegLinDep = XSeriesCount();
        TSDataSeries vectorOfOnes = new TSDataSeries();
        TSDataSeriesArray regLinDep = new TSDataSeriesArray(); // Regressor list (lin dep)
        int iReg = 0;
        if (fMeanYPresent) {
            vectorOfOnes.SetLength(useSpan);
            vectorOfOnes.fill(1.0);
            nRegLinDep++;
            regLinDep.resize(nRegLinDep);
            regLinDep.set(0, vectorOfOnes);
            iReg = 1;
        } else {
            regLinDep.resize(nRegLinDep);
        }
        int iRegularReg;
        for (iRegularReg = 0; iRegularReg < XSeriesCount(); iRegularReg++) {
            regLinDep.set(iReg++, xSeriesArray.get(iRegularReg));
        }

        // See if any of the regressors are linearly dependent
        VABool isRedundant = new VABool(nRegLinDep); // Element true ==> Linearly
        // dependent (0-based)
        final double tolerance = 1.0e-6;
        int useCases = useSpan.End(); // Extend useSpan's end to check End NA
        // isRedundant marks each column judged linearly dependent at tolerance 1e-6, and
        // nRedundant counts the marked columns.
        int nRedundant = TSCommonMath.CheckTSArrayForLD(regLinDep, useCases, isRedundant, tolerance);
        int nRegNoLinDep = nRegLinDep - nRedundant; // # of independent regressors
        TSDataSeriesArray regNoLinDep = new TSDataSeriesArray();
        if (nRedundant > 0) {
            // Some of the regressors are linearly dependent (keep only the independent ones)
            regNoLinDep.resize(nRegNoLinDep);
            int iRegNoLinDep = 0;
            for (int iRegLinDep = 0; iRegLinDep < nRegLinDep; iRegLinDep++) {
                if (!isRedundant.get(iRegLinDep)) {
                    regNoLinDep.set(iRegNoLinDep++, regLinDep.get(iRegLinDep));
                }
            }
        } // End If regressors

        int[] unused = new int[] { 0 };
        // AMInitialEstimate receives each of the three AR and MA factors, both season lengths and
        // the number of independent regressors.
        AMInitialEstimate initObject = new AMInitialEstimate(fARTerm.GetFactor1(), fARTerm.GetFactor2(unused),
            fARTerm.GetFactor3(unused), fMATerm.GetFactor1(), fMATerm.GetFactor2(unused), fMATerm.GetFactor3(unused),
            SeasonLength(), SecondSeasonLength(), nRegNoLinDep);
        // Prepare for estimation
        VADouble parmVecNoLinDep = new VADouble();
        VADouble parmVecLinDep = new VADouble();

        if (nRedundant > 0) {
            initObject.Estimate(ySeries, regNoLinDep, parmVecNoLinDep, useSpan);
        } else {
            initObject.Estimate(ySeries, regLinDep, parmVecLinDep, useSpan);
        }

        // Check status
        AMInitialEstimate.EstStat eStat = initObject.EstimationStatus();
        // Maps the estimator's status to a return code. Estimate later turns kRCInitTooFewData
        // into kRCYTooFew.
        switch (eStat) {
        case kEstNoError:
            break;
        case kEstInsuffData:
            retCode = CompStatus.RetCode.kRCInitTooFewData;
            break;
        case kEstNotFullRank:
            retCode = CompStatus.RetCode.kRCInitLowRank;
            break;
        case kEstCompProblem:
            retCode = CompStatus.RetCode.kRCInitCompProb;
            break;
        case kEstNotEstimated:
        case kEstInvalidCall:
            retCode = CompStatus.RetCode.kRCProgErr;
            break;
        default:
            retCode = CompStatus.RetCode.kRCProgErr;
            break;
        } // End Case estimation status
        if (retCode == CompStatus.RetCode.kRCOK) {
            // Success, extract parameter estimates
            if (nRedundant > 0) {
                // Some of the regressors were linearly dependent
                // Create a parmVecLinDep that contains linearly dependent regressors (set
                // LinDep coeff to 0.0) and distribute NoLinDep values to correct place
                int nParNoLinDep = parmVecNoLinDep.size();
                // Expands the estimate back to all regressors: ARMA values first, then each kept
                // regressor's coefficient in its own column, with 0.0 for dropped columns. For
                // example, columns ones, x0 and x1 with x1 dropped give the ARMA values, then
                // c_ones, c_x0, 0.0.
                int nParLinDep = nParNoLinDep + nRedundant;
                int nARMA = nParNoLinDep - nRegNoLinDep; // # of ARMA parms in vector (LinDep and
                // NoLinDep vectors same)
                parmVecLinDep.resize(nParLinDep);
                parmVecLinDep.fill(0.0);
                double[] parmVecLinDepArray = parmVecLinDep.toArray();
                double[] parmVecNoLinDepArray = parmVecNoLinDep.toArray();
                for (int iPar = 0; iPar < nARMA; iPar++) {
                    parmVecLinDepArray[iPar] = parmVecNoLinDepArray[iPar];
                }
                int iRegNoLinDep = 0;
                int iRegLinDep;
                for (iRegLinDep = 0; iRegLinDep < nRegLinDep; iRegLinDep++) {
                    if (!isRedundant.get(iRegLinDep)) {
                        parmVecLinDepArray[nARMA + iRegLinDep] = parmVecNoLinDepArray[nARMA + iRegNoLinDep++];
                    }
                }
            }
            // SetParmsFromInitParms fails when the estimate holds fewer values than the model
            // layout needs.
            if (!SetParmsFromInitParms(parmVecLinDep.toArray())) {
                retCode = CompStatus.RetCode.kRCProgErr;
            } else {
                // Transient outliers start with decay 0.8 in their second parameter. The loop
                // visits transient specs at consecutive indices from the first one, inside the
                // outlier block just before the variance.
                int transCount = fOutlierList.GetOutlierSpecCount(OutlierType.kOTransient);
                if (transCount > 0) {
                    int ixTrans1 = fOutlierList.GetOutlierSpecIndex(OutlierType.kOTransient);
                    int totParmCount = ParmCount(true);
                    int outParmCount = fOutlierList.GetOutlierParmCount();
                    int ixOutParmStart = (totParmCount - (outParmCount + 1));
                    int oIndex = ixTrans1;
                    while (transCount-- > 0) {
                        int ixDelta = fOutlierList.ParameterVectorIndex(oIndex, 1);
                        // initial decay of a transient outlier
                        fParmVector.set(ixOutParmStart + ixDelta, 0.8);
                        oIndex++;
                    }
                }
            }
        } // Successful estimation
        return retCode;
    }

    /**
     * Spreads an estimate laid out as AR, MA, constant, one value per predictor into fParmVector's
     * layout of constant, AR, MA, transfer function blocks. All other slots are reset to 0.0, and
     * only the first slot of each transfer function block is set. For example, [a, m, c, x] with a
     * 3-parameter predictor becomes [c, a, m, x, 0, 0, ...].
     */
    private boolean SetParmsFromInitParms(double[] initParmVec) {
        // Set parameters of model from parmVector
        double[] subVector = initParmVec;
        int start = 0;

        int nParmsLeft = initParmVec.length;
        int nParmsNeeded = 0;
        int iPV = 0; // index into model parm vector

        fParmVector.fill(0.0);

        if (fMeanYPresent) {
            iPV = 1; // Skip over mean parameter
        }
        nParmsNeeded = fARTerm.PowerCount(1) + fARTerm.PowerCount(2) + fARTerm.PowerCount(3);
        if (nParmsNeeded <= nParmsLeft) {
            // Pick off AR parms
            System.arraycopy(subVector, start, fParmVector.toArray(), iPV, nParmsNeeded);
            iPV += nParmsNeeded;
            nParmsLeft -= nParmsNeeded;
            start += nParmsNeeded;
            nParmsNeeded = fMATerm.PowerCount(1) + fMATerm.PowerCount(2) + fMATerm.PowerCount(3);
        }
        if (nParmsNeeded <= nParmsLeft) {
            // Pick off MA parms
            System.arraycopy(subVector, start, fParmVector.toArray(), iPV, nParmsNeeded);
            iPV += nParmsNeeded;
            nParmsLeft -= nParmsNeeded;
            start += nParmsNeeded;
            nParmsNeeded = (fMeanYPresent) ? 1 : 0;
        }
        if (nParmsNeeded <= nParmsLeft) {
            // Pick off mean y parm
            if (nParmsNeeded != 0) {
                fParmVector.set(0, subVector[start]);
            }
            nParmsLeft -= nParmsNeeded;
            start += nParmsNeeded;
            nParmsNeeded = 0; // Ready for loop
            for (int xIndex = 0; xIndex < fTransferFuncs.size(); xIndex++) {
                nParmsNeeded = fTransferFuncs.get(xIndex).GetParmCount();
                // A predictor with no value left stops the loop. nParmsNeeded then still holds
                // that predictor's block size, which makes the result false when the size is
                // positive.
                if (!(1 <= nParmsLeft)) {
                    break;
                }
                fParmVector.set(iPV, subVector[start]);
                iPV += nParmsNeeded;
                nParmsLeft--;
                start++;
                nParmsNeeded = 0;
            } // End For each X
        } // End If enough parms for Mean y
        return (!(nParmsNeeded > nParmsLeft));

    }

    @Override
    public boolean SetParm(int parmIndex, double parm) {
        // Writes one entry. When the entry falls in the outlier block, between the other
        // parameters and the final variance, all outlier values are pushed into fOutlierList. For
        // example, with 10 entries and 3 outlier values, indices 6 to 8 trigger the sync.
        int totParmCount = ParmCount(true);
        fParmVector.set(parmIndex, parm);
        int outParmCount = fOutlierList.GetOutlierParmCount();
        if (outParmCount > 0) {
            int ixOutParmStart = (totParmCount - (outParmCount + 1));
            if (ixOutParmStart <= parmIndex && parmIndex < totParmCount - 1) {
                SyncOutlierParms(true, -1);
            }
        }
        return true;
    }

    /**
     * Copies the outlier block between the parameter vectors and fOutlierList. With isFromParm the
     * vectors feed the list; otherwise the list fills the vectors, with NaN where it has nothing.
     * whichVec -1 handles values only, 1 standard errors only, and 0 both.
     */
    private boolean SyncOutlierParms(boolean isFromParm, int whichVec) {
        boolean setOK = true;
        int totParmCount = fParmVector.size();
        int outParmCount = fOutlierList.GetOutlierParmCount();
        int ixOutParmStart = (totParmCount - (outParmCount + 1));
        if (isFromParm) {
            if (outParmCount != 0) {
                if (whichVec <= 0) {
                    setOK = fOutlierList.SetOutlierParmValues(fParmVector.toArray(), outParmCount, ixOutParmStart);
                }
                if (setOK && whichVec >= 0) {
                    setOK = fOutlierList.SetOutlierParmSEs(fParmSEVector.toArray(), outParmCount, ixOutParmStart);
                }
            }
        } else {
            List<Double> outlierParmValues = fOutlierList.GetOutlierParmValues();
            List<Double> outlierParmSEs = fOutlierList.GetOutlierParmSEs();
            boolean hasValues = false;
            if (!outlierParmValues.isEmpty()) {
                hasValues = true;
            }
            boolean hasSEs = false;
            if (!outlierParmSEs.isEmpty()) {
                hasSEs = true;
            }
            ixOutParmStart = (totParmCount - (outParmCount + 1));
            for (int i = 0; i < outParmCount; i++) {
                if (whichVec <= 0) {
                    fParmVector.set(ixOutParmStart + i, hasValues ? outlierParmValues.get(i) : Double.NaN);
                }
                if (whichVec >= 0) {
                    fParmSEVector.set(ixOutParmStart + i, hasSEs ? outlierParmSEs.get(i) : Double.NaN);
                }
            }
        }
        return setOK;
    }

    @Override
    public boolean SetParmAll(double[] parmVector, boolean incVariance) {
        // Copies parmVector into fParmVector, then pushes the outlier values into the list so that
        // the two agree.
        int iParm = ParmCount(incVariance);
        while (iParm > 0) {
            iParm--;
            fParmVector.set(iParm, parmVector[iParm]);
        }
        SyncOutlierParms(true, -1); // Update all with value
        return true;
    }

    // <LMT>
    @Override
    public boolean SetParmSEAll(double[] parmSEVector, boolean incVariance) {
        // Same for standard errors, syncing only the outlier standard errors.
        int iParm = ParmCount(incVariance);
        while (iParm > 0) {
            iParm--;
            fParmSEVector.set(iParm, parmSEVector[iParm]);
        }
        SyncOutlierParms(true, 1); // Update all with SE
        return true;
    }

    // SetParm of the variance
    @Override
    public boolean SetParmVar(double eVariance) {
        // Set variance of the residual series
        int iVar = ParmCount(true);
        // The variance sits in the last slot, at ParmCount(true) - 1.
        fParmVector.set(iVar - 1, eVariance);
        return true;
    }

    // <LMT>
    @Override
    public int ParmCountLB() {
        // Counts only the AR and MA powers over all three factors, leaving out the constant,
        // transfer function, outlier and variance parameters.
        return fARTerm.PowerCount(1) + fARTerm.PowerCount(2) + fARTerm.PowerCount(3) + fMATerm.PowerCount(1)
            + fMATerm.PowerCount(2) + fMATerm.PowerCount(3);
    }

    @Override
    public int XSeriesCount() {
        // There is one transfer function per predictor, so this is also the expected number of x
        // series.
        return fTransferFuncs.size();
    }

    public double getMean() {
        return fMean;
    }

    /**
     * Sets the constant directly. SetCoeffs overwrites it from slot 0 whenever fMeanYPresent
     * holds.
     */
    public void setMean(double fMean) {
        this.fMean = fMean;
    }

    public AMDiffNDelay getYDiff() {
        return fYDiff;
    }

    public List<AMTransferFunc> getTransferFuncs() {
        return fTransferFuncs;
    }

    public AMTransferFunc getTransferFunc(int index) {
        return this.fTransferFuncs.get(index);
    }

    public List<TSTransformSpec> getXTransformSpecs() {
        return fXTransformSpecs;
    }

    public TSTransformSpec getXTransformSpec(int index) {
        return fXTransformSpecs.get(index);
    }

    /**
     * Replaces a predictor's transform spec, which InspectSeries uses to check that predictor's
     * domain.
     */
    public void setXTransformSpec(int index, TSTransformSpec transSpec) {
        fXTransformSpecs.set(index, transSpec);
    }

    // model_is_pure_TF
    private boolean IsPureTF(boolean[] optimizationNeeded) {
        // Pure transfer function means neither AR nor MA has any power.
        int maxARMAOrder = (fARTerm.MaxPower() > fMATerm.MaxPower()) ? fARTerm.MaxPower() : fMATerm.MaxPower();

        int maxTFOrder = 0; // So GCC won't say "may be used uninitialized in this
        // function"

        int[] nDiffDelay = new int[] { 0 };
        int[] nNum = new int[] { 0 };
        int[] nDen = new int[] { 0 };
        for (int i = 0; i < fTransferFuncs.size(); i++) {
            // Don't need seasonal degrees
            fTransferFuncs.get(i).GetMaxDegrees(nDiffDelay, nNum, nDen);
            maxTFOrder = (nNum[0] > nDen[0]) ? nNum[0] : nDen[0];
        }
        // maxTFOrder is the larger of the numerator and denominator degrees returned by
        // GetMaxDegrees when the loop ends.
        optimizationNeeded[0] = (maxTFOrder > 0);
        return (maxARMAOrder == 0);
    }

    /**
     * Computes the model residuals and stores the goodness-of-fit statistics into
     * fGOFStats.
     * 
     * @param ySeries
     * @param xSeriesArray
     * @param useSpan
     */
    public void SetGOFStats(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan useSpan) {
        // Residuals and variance factors come from GetModelResiduals with the stored parameters.
        // Goodness fills fGOFStats, and Estimate reads element 1 of it as the residual variance.
        TSDataSeries residuals = new TSDataSeries(useSpan);
        TSDataSeries residVar = new TSDataSeries(useSpan);

        CompStatus resStatus = new CompStatus();
        // residuals are in the cleared state here
        GetModelResiduals(ySeries, xSeriesArray, useSpan, residuals, residVar, resStatus);
        // For CLS, residVar is emptied so that no variance factors enter the statistics.
        if (fEstimationMethod == AMEstimationMethod.kCLS) {
            residVar.SetLength(0);
        }

        Goodness.ModelGoodnessOfFit(residuals, residVar, ParmCount(), useSpan, fGOFStats);
    }

    // <LMT>
    boolean SetCoeffs(double[] parmVector, int nParms) {
        // util_set_arma_model_coefficients, util_set_coefficients_array()
        // with preprocessing
        // Set ALL the parameters (Note: To re-allocate/compute those MA factors that
        // were deleted from MA
        // roots list (via GetMAParms) since previous SetCoeffs,
        // call GetARParms, GetMAParms)
        double[] subVector = parmVector;
        // Reads nParms entries in the order constant, AR, MA, each transfer function, outliers.
        // Each term's SetCoeffs returns how many entries it took, and reading stops at the first
        // term that needs more than is left, which makes the result false. Callers here pass
        // ParmCount(false), so the variance is not read.
        int nParmsLeft = nParms;
        int nParmsUsed = 0;
        int start = 0;

        // With nParms 0 the constant is not read, and fMean keeps its value.
        if (fMeanYPresent && nParmsLeft > 0) {
            fMean = subVector[start];
            nParmsUsed = 1;
        }
        if (nParmsUsed <= nParmsLeft) {
            nParmsLeft -= nParmsUsed;
            start += nParmsUsed;
            // Pick off AR parms
            nParmsUsed = fARTerm.SetCoeffs(subVector, nParmsLeft, start);
        }
        if (nParmsUsed <= nParmsLeft) {
            nParmsLeft -= nParmsUsed;
            start += nParmsUsed;
            // Pick off MA parms
            nParmsUsed = fMATerm.SetCoeffs(subVector, nParmsLeft, start);
        }
        if (nParmsUsed <= nParmsLeft) {
            nParmsLeft -= nParmsUsed;
            start += nParmsUsed;
            nParmsUsed = 0;
            for (int xIndex = 0; xIndex < fTransferFuncs.size(); xIndex++) {
                nParmsUsed = fTransferFuncs.get(xIndex).SetCoeffs(subVector, nParmsLeft, start);
                if (nParmsUsed > nParmsLeft) {
                    break;
                } else {
                    nParmsLeft -= nParmsUsed;
                    start += nParmsUsed;
                    nParmsUsed = 0;
                }
            } // End For each X transfer function
        }
        if (nParmsUsed <= nParmsLeft) {
            nParmsLeft -= nParmsUsed;
            start += nParmsUsed;
            // Pick off outlier parms
            nParmsUsed = fOutlierList.GetOutlierParmCount();
            // Variance-change coefficients are also copied into fVCLevels so that observation
            // variances follow the vector. Their offset is the position of the first
            // variance-change spec inside the outlier block.
            if (nParmsUsed > 0 && nParmsUsed <= nParmsLeft) {
                fOutlierList.SetOutlierParmValues(subVector, nParmsUsed, start);
                int vcCount = fOutlierList.GetOutlierSpecCount(OutlierType.kOVariance);
                if (vcCount > 0) {
                    // Copy vc values into vc levels so that observation variance can be computed
                    int ixFirstVC = fOutlierList.GetOutlierSpecIndex(OutlierType.kOVariance);
                    int vcParmIndex = fOutlierList.ParameterVectorIndex(ixFirstVC, 0);
                    fVCLevels.SetCoeffs(subVector, vcCount, start + vcParmIndex);
                }
                nParmsLeft -= nParmsUsed;
                start += nParmsUsed;
                nParmsUsed = 0;
            }
        }
        return (!(nParmsUsed > nParmsLeft));
    }

    /**
     * Sums the predictors into aggregate over useSpan. Each transfer function's NonDifferenceOp
     * writes into workSeries, and a position missing in any predictor stays missing.
     * initialMissing[0] gets the largest missing count seen for aggregate; callers use it as an
     * offset from the span start.
     */
    private void AccumulateTF(TSDataSeriesArray predictors, TSSpan useSpan, TSDataSeries workSeries,
        TSDataSeries aggregate, TSDataSeriesArray aggregate4pi, int[] initialMissing) {
        // pi_starts

        // Add transfer functions to aggregate
        // (function input range can start at useSpan.GetInitialMissing )

        aggregate.SetSubseries(useSpan, 0.0);
        // Leave-one-out series are only built when aggregate4pi is given, that is, when
        // pre-forecasts were requested.
        boolean computePI = true;
        if (aggregate4pi == null) {
            computePI = false;
        }
        if (computePI) {
            for (int i = 0; i < fTransferFuncs.size(); i++) {
                // Each leave-one-out series is created over useSpan and zeroed before the sums are
                // added.
                aggregate4pi.set(i, new TSDataSeries(useSpan, true));
                aggregate4pi.get(i).SetSubseries(useSpan, 0.0);
            }
        }

        // Counts start at 0 on every call, so the maxima below are not carried over from earlier
        // calls.
        Arrays.fill(initialMissing, 0);

        int begin = useSpan.Begin();
        int end = useSpan.End();

        for (int i = 0; i < fTransferFuncs.size(); i++) {
            fTransferFuncs.get(i).NonDifferenceOp(predictors.get(i), workSeries, useSpan);

            TSDataSeries onePI = null;
            if (computePI) {
                log.debug("[PI]|V" + (i + 1) + "=" + workSeries);

                // Series j collects every predictor except j, and initialMissing[j + 1] gets its
                // largest missing count. For example, two predictors whose filters leave 2 and 3
                // leading gaps give aggregate 3, series 0 (predictor 1 only) 3 and series 1
                // (predictor 0 only) 2.
                for (int j = 0; j < aggregate4pi.size(); j++) {
                    if (j == i) {
                        continue;
                    }
                    int xMissCount = 0;
                    onePI = aggregate4pi.get(j);

                    // Originally use AMPredictingTraceAdd
                    for (int t = begin; t < end; t++) {
                        if (onePI.IsMissing(t) || workSeries.IsMissing(t)) {
                            xMissCount++;
                            onePI.SetMissing(t);
                        } else {
                            onePI.add(t, workSeries.get(t));
                        }
                    }

                    initialMissing[j + 1] = (xMissCount > initialMissing[j + 1]) ? xMissCount : initialMissing[j + 1];
                }
            }

            int missCount = 0;
            // workSeries = valueSeries
            // aggregate = aggregateSeries
            for (int t = begin; t < end; t++) {
                if (aggregate.IsMissing(t) || workSeries.IsMissing(t)) {
                    missCount++;
                    aggregate.SetMissing(t);
                } else {
                    aggregate.add(t, workSeries.get(t));
                }
            }
            initialMissing[0] = (missCount > initialMissing[0]) ? missCount : initialMissing[0];
        }

    }

    private void AccumulateMu(TSDataSeriesArray predictors, TSSpan useSpan, TSDataSeries mu,
        TSDataSeriesArray piMuArray, int[] initialMissing, TSDataSeries workSeries) {
        // Builds mu over the span plus lead time from the transfer function sum, then the
        // deterministic outlier effects, then the constant. piMuArray gets the leave-one-out sums
        // plus the constant.
        int begin = useSpan.Begin();
        int extEnd = useSpan.End() + useSpan.LeadTime();
        TSSpan extSpan = new TSSpan(begin, extEnd - begin, 0);

        // applies to all, in particular, mu and piMuArray
        boolean muInitialized = false;

        Arrays.fill(initialMissing, 0);

        if (fTransferFuncs.size() > 0) {
            AccumulateTF(predictors, extSpan, workSeries, mu, piMuArray, initialMissing);
            muInitialized = true;
        }
        if (piMuArray != null) {
            log.debug("[PI]|c=" + (fMeanYPresent ? fMean : 0.0));

        }

        int detOutCount = fOutlierList.GetDetOutlierSpecCount();
        if (detOutCount > 0) {
            TSDataSeries tmpEffects = new TSDataSeries();
            TSDataSeries pEffects;
            // If mu already holds transfer function values, the outlier effects go to a separate
            // series and are added afterwards; otherwise they are written straight into mu.
            if (muInitialized) {
                tmpEffects.SetLength(extSpan);
                pEffects = tmpEffects;
            } else {
                pEffects = mu;
            }
            ARMAMath.DetOutlierEffects(fOutlierList, fYDiff, fARTerm, fMATerm, SeasonLength(), extSpan, false, 0,
                pEffects, workSeries);
            // AMAccumulateDetOutlierEffects

            if (muInitialized) {

                // Additions start after the leading gaps counted by AccumulateTF, so those
                // positions stay missing.
                for (int t = begin + initialMissing[0]; t < extEnd; t++) {
                    if (mu.IsMissing(t) || tmpEffects.IsMissing(t)) {
                        continue;
                    }
                    mu.add(t, tmpEffects.get(t));
                }
            }

            muInitialized = true;
        }

        if (muInitialized) {
            if (fMeanYPresent) {
                int t;
                for (t = begin + initialMissing[0]; t < extEnd; t++) {
                    if (mu.IsMissing(t)) {
                        continue;
                    }
                    mu.add(t, fMean);
                }
                if (piMuArray != null) {
                    for (int i = 0; i < piMuArray.size(); i++) {
                        TSDataSeries onePI = piMuArray.get(i);
                        for (t = begin + initialMissing[i + 1]; t < extEnd; t++) {
                            if (onePI.IsMissing(t)) {
                                continue;
                            }
                            onePI.add(t, fMean);
                        }
                    }
                }
            }
        } else {
            // With no predictors and no deterministic outliers, mu is flat; for example, a
            // constant of 5.0 fills every period of the span and lead time.
            mu.SetSubseries(extSpan, fMeanYPresent ? fMean : 0.0);
            if (piMuArray != null) {
                for (int i = 0; i < piMuArray.size(); i++) {
                    piMuArray.get(i).SetSubseries(extSpan, fMeanYPresent ? fMean : 0.0);
                }
            }
        }
    }

    // AMComputeNoise
    // additional_mu_series also used for forecasting 2nd differences
    public void ComputeNoise(TSDataSeries trdiffYSeries, TSDataSeriesArray trdiffXSeries, TSSpan useSpan,
        TSDataSeries noiseSeries, TSDataSeries mu, TSDataSeriesArray piMu, TSDataSeries workSeries) {
        // test_signal_series & test_signal_array are just work space variable in the
        // following

        // Set pi_nused and get pi_starts : simulate AMPredictingTransferAdd
        // And AMPredictingInitialize

        int xCount = trdiffXSeries.size();
        // Subtracts mu from the transformed, differenced y over the observed span, skipping the
        // leading gaps left by the predictor filters. mu, and piMu when given, also covers the
        // lead time, where no noise is formed. initialMissing has one slot for mu and one per
        // leave-one-out series.
        int[] initialMissing = new int[1 + xCount];
        Arrays.fill(initialMissing, -1);

        AccumulateMu(trdiffXSeries, useSpan, mu, piMu, initialMissing, workSeries);

        int begin = useSpan.Begin();
        int end = useSpan.End();

        // noise = trdiffy - mu
        for (int t = (begin + initialMissing[0]); t < end; t++) {
            if (trdiffYSeries.IsMissing(t) || mu.IsMissing(t)) {
                continue;
            }
            noiseSeries.set(t, trdiffYSeries.get(t) - mu.get(t));
        }
    }

    // Forecast version, mu is computed from the saved forecast state
    public void ComputeNoise(ARMAForecastState pArmaForecastSate, TSDataSeriesArray xSeries, int horizon,
        TSDataSeries trdiffYSeries, TSDataSeriesArray trdiffXSeries, TSSpan useSpan, TSDataSeries noiseSeries,
        TSDataSeries mu, TSDataSeriesArray piMu, TSDataSeries workSeries) {
        // Builds mu from the saved state. The state's ARMA polynomials and the last horizon values
        // of each predictor go to ComputeMu, and noise is formed only for the last horizon
        // periods, pairing period end - horizon + j with mu index j.
        int xCount = trdiffXSeries.size();
        int[] initialMissing = new int[1 + xCount];
        Arrays.fill(initialMissing, -1);

        AMPolyLag arPoly = new AMPolyLag();
        AMPolyLag maPoly = new AMPolyLag();

        pArmaForecastSate.GetARMAPolynomials(arPoly, maPoly);

        TSDataSeriesArray futureXs = new TSDataSeriesArray();
        for (int index = 0; index < xSeries.size(); index++) {
            double[] futureX = TSUtils.getPartData(xSeries.get(index).get(),
                xSeries.get(index).get().length - horizon, horizon);
            futureXs.add(new TSDataSeries(futureX));
        }

        pArmaForecastSate.ComputeMu(futureXs, horizon, arPoly, maPoly, mu);
        int j = 0;

        int begin = useSpan.Begin();
        int end = useSpan.End();
        // noise = trdiffy - mu
        for (int t = (begin + initialMissing[0]); t < end; t++) {
            // Periods before the last horizon are skipped, and j counts only the periods that
            // remain.
            if (t < end - horizon) {
                continue;
            }
            if (trdiffYSeries.IsMissing(t) || mu.IsMissing(j)) {
                j++;
                continue;
            }
            noiseSeries.set(t, trdiffYSeries.get(t) - mu.get(j));
            j++;
        }
    }

    // Overloaded ComputeNoise used by ADLModel
    public void ComputeNoise(TSDataSeries trdiffYSeries, TSDataSeriesArray trdiffXSeries, TSSpan useSpan,
        TSDataSeries noiseSeries, TSDataSeries mu, TSDataSeries workSeries) {
        // Same as the full form, without leave-one-out series.
        ComputeNoise(trdiffYSeries, trdiffXSeries, useSpan, noiseSeries, mu, null, workSeries);
    }

    // Full version
    private boolean OneStepAheadNoise(TSDataSeries noiseSeries, TSSpan useSpan, boolean estimating,
        TSDataSeries noisePred, TSDataSeries noiseEta, TSDataSeries noiseResid, TSSpan adjSpan, boolean[] embeddedM,
        boolean[] allEtaUnity) {
        // method_cls_forecast called this function with estimating = false
        // method_ml_forecast called this function with estimating = false;
        // estimating is true only when estimating

        adjSpan.assign(useSpan);

        // Trims missing ends into adjSpan, then chooses the noise recursion. Pure transfer
        // function uses PredNEtaNPTF, CLS and CML use the CLS forms, and the other methods use a
        // filter or the ARMARec recursion. allEtaUnity[0] reports whether every variance factor is
        // 1, and the result is always true.
        boolean keepZeroLeadTime = estimating;
        MissingPattern.TSInitEndMissing(noiseSeries, adjSpan, embeddedM, keepZeroLeadTime);

        boolean[] optNeeded = new boolean[] { false };
        if (IsPureTF(optNeeded)) {
            allEtaUnity[0] = PredNEtaNPTF(noiseSeries, adjSpan, noisePred, noiseEta, noiseResid);
        } else {
            if ((fEstimationMethod == AMEstimationMethod.kCLS) || (fEstimationMethod == AMEstimationMethod.kCML)) {
                if (embeddedM[0]) {
                    // While estimating, gaps get one-step variance factors; for forecasts they get
                    // multi-step factors.
                    boolean oneStepVariance = estimating;
                    allEtaUnity[0] = PredNEtaNCLSMiss(noiseSeries, adjSpan, oneStepVariance, noisePred, noiseEta,
                        noiseResid);
                } else {
                    allEtaUnity[0] = PredNEtaNCLS(noiseSeries, adjSpan, noisePred, noiseEta, noiseResid);
                }
            } else { // ML
                boolean hasVC = (fVCLevels.GetVCCount() > 0);
                // Gaps or variance changes need the filter form, which handles missing values and
                // per-period variance levels; otherwise the ARMARec recursion is used.
                if (embeddedM[0] || hasVC) {
                    PredNEtaNULSMiss(noiseSeries, adjSpan, noisePred, noiseEta, noiseResid);
                } else {
                    PredNEtaZULS(noiseSeries, adjSpan, noisePred, noiseEta, noiseResid);
                }
                allEtaUnity[0] = false;
            }
        }
        return true;
    }

    // Enhanced for Forecast
    private boolean OneStepAheadNoise(TSDataSeries noiseSeries, TSDataSeries predNoiseSeries,
        ARMAForecastState pArmaForecastState, int newDataLen, TSSpan useSpan, boolean estimating,
        TSDataSeries noisePred, TSDataSeries noiseEta, TSDataSeries noiseResid, TSSpan adjSpan, boolean[] embeddedM,
        boolean[] allEtaUnity) {

        // Same choice for the state-based Forecast, keyed on the state's type rather than
        // fEstimationMethod. A CLS state continues from its saved predictions, an ARMAML state
        // continues its filter, and an ARMAMLSP state resumes its ARMARec recursion.
        adjSpan.assign(useSpan);

        boolean keepZeroLeadTime = estimating;

        boolean[] optNeeded = new boolean[] { false };
        if (IsPureTF(optNeeded)) {
            allEtaUnity[0] = PredNEtaNPTF(noiseSeries, adjSpan, noisePred, noiseEta, noiseResid);
        } else {
            // Any other state type leaves the outputs untouched.
            if (0 == pArmaForecastState.getType().compareTo(ForecastStateType.ARMACLS)) {
                if (embeddedM[0]) {
                    boolean oneStepVariance = estimating;
                    allEtaUnity[0] = PredNEtaNCLSMiss(noiseSeries, adjSpan, oneStepVariance, noisePred, noiseEta,
                        noiseResid);
                } else {
                    allEtaUnity[0] = PredNEtaNCLS(noiseSeries, predNoiseSeries, newDataLen, adjSpan, noisePred,
                        noiseEta, noiseResid);
                }
            } else if (0 == pArmaForecastState.getType().compareTo(ForecastStateType.ARMAML)) {
                DSymMat omega = ((ARMAMLForecastState) pArmaForecastState).GetFinalOmega();
                VADouble stateV = new VADouble(((ARMAMLForecastState) pArmaForecastState).GetFinalStateV());
                PredNEtaNULSMiss(noiseSeries, omega, stateV, adjSpan, noisePred, noiseEta, noiseResid);
                double[] finalStateV = ((ARMAMLForecastState) pArmaForecastState).GetFinalStateV();
                // The filter state is copied back element by element into the state's own array,
                // so the next call resumes from it.
                for (int i = 0; i < finalStateV.length; i++) {
                    finalStateV[i] = stateV.get(i);
                }
            } else if (0 == pArmaForecastState.getType().compareTo(ForecastStateType.ARMAMLSP)) {
                ((ARMAMLSpForecastState) pArmaForecastState).GetFinalThetas();

                PredNEtaZULS(((ARMAMLSpForecastState) pArmaForecastState), newDataLen, noiseSeries, predNoiseSeries,
                    adjSpan, noisePred, noiseEta, noiseResid);

                allEtaUnity[0] = false;
            }
        }
        return true;
    }

    /**
     * Conditional least-squares recursion with phi as AR and theta as MA weights: each prediction
     * sums phi over past values and theta over past residuals. After end, h-step forecasts use
     * observed values where they exist and earlier forecasts otherwise, with MA terms only from
     * lag h+1. Variance factors are written only when etaN has length. Returns true when there are
     * no variance changes and no lead time.
     */
    private static boolean PredNEtaNCLSImp(double[] phi, double[] theta, TSDataSeries actualN, VCLevels vcLevels,
        TSSpan span, VADouble psiWeights, TSDataSeries predN, TSDataSeries etaN, TSDataSeries residN) {
        int begin = span.Begin();
        int end = span.End();
        int leadTime = span.LeadTime();

        boolean hasVC = vcLevels.GetVCCount() > 0;
        boolean computeVariance = etaN.Length() > 0 ? true : false;
        int np = phi.length;
        int nq = theta.length;

        // The first period has no history, so its prediction is 0, its residual is the value
        // itself and its factor is 1.
        predN.set(begin, 0.0);
        residN.set(begin, actualN.get(begin));
        if (computeVariance) {
            etaN.set(begin, 1.0);
        }
        int pMax = 0;
        int qMax = 0;
        // Lags grow by one per period up to np and nq. For example, with np 2 the second period
        // uses one AR lag and later periods use two, so sums stay within the span.
        for (int t = (begin + 1); t < end; t++) {
            // Compute one-ahead forecasts & errors within useSpan
            if (pMax < np) {
                pMax++;
            }
            predN.set(t, actualN.InnerProduct(t - 1, phi, 0, -pMax));

            if (qMax < nq) {
                qMax++;
            }
            predN.add(t, residN.InnerProduct(t - 1, theta, 0, -qMax));

            residN.set(t, actualN.get(t) - predN.get(t));
            if (computeVariance) {
                etaN.set(t, hasVC ? vcLevels.WeightedSSQ(t, null, 1) : 1.0);
            }
        }
        for (int t = end; t < end + leadTime; t++) {
            // Compute multi-ahead forecasts after useSpan.GetEnd() (at least one lead time
            // step)
            int h = t - end; // h_step_ahead

            predN.set(t, 0.0);
            // For example, with np 2 and h 1, phi[0] multiplies the first forecast and phi[1] the
            // last observed value.
            if (h < np) {
                for (int j = 0; j < np; j++) {
                    if (h <= j) {
                        predN.add(t, phi[j] * actualN.get(t - j - 1));
                    } else {
                        predN.add(t, phi[j] * predN.get(t - j - 1));
                    }
                }
            } else {
                predN.add(t, predN.InnerProduct(t - 1, phi, 0, -np));
            }
            // MA terms only reach observed residuals. For example, h 1 with nq 2 uses theta[1]
            // times the last residual.
            for (int j = h; j < nq; j++) {
                predN.add(t, theta[j] * residN.get(t - j - 1));
            }
        }
        // Over the lead time, factors come from psiWeights through MultiStepEtaCLS.
        if (computeVariance && leadTime > 0) {
            // leadTime >= 1
            ARMAMath.MultiStepEtaCLS(end, leadTime, psiWeights, vcLevels, 0, etaN);
        }

        return !hasVC && leadTime == 0;
    }

    // Used by forecast, enhanced from above version
    private static boolean PredNEtaNCLSImp(double[] phi, double[] theta, TSDataSeries actualN, TSDataSeries inpredN,
        int newDataLen, VCLevels vcLevels, TSSpan span, VADouble psiWeights, TSDataSeries predN, TSDataSeries etaN,
        TSDataSeries residN) {
        // Forecast form: residuals come from the saved predictions inpredN wherever both values
        // exist, and earlier predictions are copied from it. Only the last newDataLen periods are
        // recomputed with full AR and MA orders. No lead-time forecasts or multi-step factors are
        // produced here.
        int begin = span.Begin();
        int end = span.End();
        int leadTime = span.LeadTime();

        boolean hasVC = vcLevels.GetVCCount() > 0;
        boolean computeVariance = etaN.Length() > 0 ? true : false;
        int np = phi.length;
        int nq = theta.length;

        predN.set(begin, 0.0);
        residN.set(begin, actualN.get(begin));
        if (computeVariance) {
            etaN.set(begin, 1.0);
        }
        int pMax = np;
        int qMax = nq;
        // cal residN, save predN
        int startPos = actualN.Length() - newDataLen - 1;
        for (int i = 0; i < actualN.Length(); i++) {
            if (!inpredN.IsMissing(i) && !actualN.IsMissing(i)) {
                residN.set(i, actualN.get(i) - inpredN.get(i));
            }
            if (i < (actualN.Length() - newDataLen)) {
                predN.set(i, inpredN.get(i));
            }
        }
        // For example, with 10 values, begin 0, end 10 and newDataLen 2, periods 8 and 9 are
        // recomputed.
        for (int t = (begin + 1 + startPos); t < end; t++) {
            // Compute one-ahead forecasts & errors within useSpan
            if (pMax < np) {
                pMax++;
            }
            predN.set(t, actualN.InnerProduct(t - 1, phi, 0, -pMax));

            if (qMax < nq) {
                qMax++;
            }
            predN.add(t, residN.InnerProduct(t - 1, theta, 0, -qMax));

            residN.set(t, actualN.get(t) - predN.get(t));
            if (computeVariance) {
                etaN.set(t, hasVC ? vcLevels.WeightedSSQ(t, null, 1) : 1.0);
            }
        }

        return !hasVC && leadTime == 0;
    }

    // AMModelPredictNEtaNCLSMissImp
    private static boolean PredNEtaNCLSMissImp(AMPolyLag arPoly, AMPolyLag maPoly, TSDataSeries actualN,
        VCLevels vcLevels, TSSpan span, boolean oneStepVariance, TSDataSeries predN, TSDataSeries etaN,
        TSDataSeries residN, TSDataSeries imputedN) {
        // CLS with gaps: missing noise is imputed, the ordinary CLS recursion runs on the
        // completed series, and residuals are set back to missing wherever the data were missing.
        // imputedN receives the completed series.
        int begin = span.Begin();
        int end = span.End();
        int leadTime = span.LeadTime();

        double[] phi = ArrayUtils.negative(arPoly.GetCoeffs());
        double[] theta = maPoly.GetCoeffs();
        int np = phi.length;
        int nq = theta.length;
        boolean hasVC = vcLevels.GetVCCount() > 0;
        VAInt missPattern = new VAInt();
        MissingPattern.TSMissingPattern(actualN, span, missPattern);
        VADouble psiWeights = new VADouble();

        // Psi weights for multi-step factors must reach the longest gap plus one or the lead time,
        // whichever is larger. For example, a 3-value gap and lead 2 need 4.
        if (leadTime != 0 || !oneStepVariance) {
            int nmaxMissing = missPattern.max() + 1;
            int psiLength = (leadTime > nmaxMissing) ? leadTime : nmaxMissing;
            ARMAMath.PiWeights(ArrayUtils.negative(maPoly.GetCoeffs()), arPoly.GetCoeffs(), psiWeights, psiLength);
        }

        VADouble piWeights = new VADouble();
        ARMAMath.PiWeights(phi, theta, piWeights, span.Length());

        boolean allEtaUnity = !hasVC && leadTime == 0;
        int missCount = 0;
        // missPattern at offset t - begin holds the length of the missing run starting at t. The
        // loop jumps past that run and the observation that closes it.
        for (int t = begin; t < end; t += missCount + 1) { // t+missCount+1, skip missing values
            missCount = missPattern.get(t - begin); // 0-based index
            if (missCount == 0) { // no missing values
                imputedN.set(t, actualN.get(t));
                etaN.set(t, hasVC ? vcLevels.WeightedSSQ(t, null, 1) : 1.0);
            } else { // find end of the missing pattern
                int setCount;
                // A gap that runs to the end has no observation after it, so only end - t
                // positions are filled.
                if (missCount < end - t) {
                    setCount = missCount + 1;
                } else {
                    setCount = (end - t);
                }
                for (int i = 0; i < setCount; i++) {
                    if (i != missCount) { // impute missing values from the pi weights
                        // Each missing value is the negated pi-weighted sum of all earlier
                        // completed values, from weight index 1. For example, with only pi1
                        // nonzero it is -pi1 times the previous value.
                        long nTerms = t - begin + i;
                        imputedN.set(t + i,
                            -imputedN.InnerProduct(t + i - 1, piWeights.toArray(), 1, -(nTerms)));
                    } else {
                        imputedN.set(t + i, actualN.get(t + i));
                    }
                    // In one-step mode each filled position gets its own one-step factor.
                    // Otherwise the whole run, including the closing observation, gets multi-step
                    // factors and allEtaUnity turns false.
                    if (oneStepVariance) {
                        etaN.set(t + i, hasVC ? vcLevels.WeightedSSQ(t + i, null, 1) : 1.0);
                    }
                }
                if (!oneStepVariance) {
                    allEtaUnity = false;
                    ARMAMath.MultiStepEtaCLS(t, setCount, psiWeights, vcLevels, 0, etaN);
                }
            }
        } // t loop finished

        // An empty variance series stops PredNEtaNCLSImp from overwriting the factors set above.
        TSDataSeries dummyVar = new TSDataSeries();
        PredNEtaNCLSImp(phi, theta, imputedN, vcLevels, span, psiWeights, predN, dummyVar, residN);
        // put missing val back
        for (int t = begin; t < end; t++) {
            if (actualN.IsMissing(t)) {
                residN.SetMissing(t);
            }
        }

        if (leadTime > 0) {
            // leadTime >=1
            ARMAMath.MultiStepEtaCLS(end, leadTime, psiWeights, vcLevels, 0, etaN);
        }

        return allEtaUnity;
    }

    // AMModelPredictNEtaNCLS()
    // LMT
    boolean PredNEtaNCLS(TSDataSeries actualN, TSSpan span, TSDataSeries predN, TSDataSeries etaN,
        TSDataSeries residN) {
        // ARIMAModel::Forecast, compute noise and get eta
        // util_arma_model_score, get residN
        VADouble psiWeights = new VADouble();
        // Wraps PredNEtaNCLSImp with the stored coefficients. Psi weights for leadTime - 1 steps
        // feed the lead-time factors, and none are built without lead time.
        int leadTime = span.LeadTime();
        if (leadTime > 0) {
            // Psi uses theta first then phi, so the lag signs are the reverse of those used
            // with one step forecasting
            ARMAMath.PiWeights(ArrayUtils.negative(fMATerm.GetCoeffs()), fARTerm.GetCoeffs(), psiWeights, leadTime - 1);
        }

        boolean allEtaUnity = PredNEtaNCLSImp(ArrayUtils.negative(fARTerm.GetCoeffs()), fMATerm.GetCoeffs(), actualN,
            fVCLevels, span, psiWeights, predN, etaN, residN);

        return allEtaUnity;
    }

    // Forecast PredNEtaNCLS()
    boolean PredNEtaNCLS(TSDataSeries actualN, TSDataSeries inPredN, int newDataLen, TSSpan span, TSDataSeries predN,
        TSDataSeries etaN, TSDataSeries residN) {
        // ARIMAModel::Forecast, compute noise and get eta
        // util_arma_model_score, get residN
        VADouble psiWeights = new VADouble();
        // State form: the psi weights are built the same way, and the saved predictions inPredN
        // are passed on to seed the recursion.
        int leadTime = span.LeadTime();
        if (leadTime > 0) {
            // Psi uses theta first then phi, so the lag signs are the reverse of those used
            // with one step forecasting
            ARMAMath.PiWeights(ArrayUtils.negative(fMATerm.GetCoeffs()), fARTerm.GetCoeffs(), psiWeights, leadTime - 1);
        }

        boolean allEtaUnity = PredNEtaNCLSImp(ArrayUtils.negative(fARTerm.GetCoeffs()), fMATerm.GetCoeffs(), actualN,
            inPredN, newDataLen, fVCLevels, span, psiWeights, predN, etaN, residN);

        return allEtaUnity;
    }

    // LMT
    /*
    Missing value replacement is different than method_ml forecast
    noise_series will be replaced by imputed_n -- mod_model_imputeN.
    Then update noise_pred -- mod_model_update
    */
    boolean PredNEtaNCLSMiss(TSDataSeries actualN, TSSpan span, boolean oneStepVariance, TSDataSeries predN,
        TSDataSeries etaN, TSDataSeries residN) {
        // Variance changes force multi-step factors over gaps, whatever oneStepVariance says.
        TSDataSeries imputedN = new TSDataSeries(span);
        if (fVCLevels.GetVCCount() > 0) {
            oneStepVariance = false;
        }
        boolean allEtaUnity = PredNEtaNCLSMissImp(fARTerm, fMATerm, actualN, fVCLevels, span, oneStepVariance, predN,
            etaN, residN, imputedN);
        return allEtaUnity;
    }

    // ARIMAModelEtaNToEtaZCLS
    public void EtaNToEtaZCLS(TSDataSeries actualZ, TSSpan span, TSDataSeries eta) {
        // Turns noise variance factors into factors for the integrated series. Each missing run,
        // and the lead-time block, is recomputed as a multi-step run with psi weights of MA over
        // AR times the differencing polynomial. Without differencing nothing changes.
        int begin = span.Begin();
        int end = span.End();
        int leadTime = span.LeadTime();
        TSSpan extSpan = new TSSpan(begin, span.Length() + leadTime); // not the whole span
        int maxStepsAhead = 1;

        if (fYDiff.GetNonSeasonalDiff() > 0 || fYDiff.GetSeasonalDiff() > 0 || fYDiff.GetSecondSeasonalDiff() > 0) {
            // Find number of needed steps for stepwise  calculation of psi weights
            VAInt missPattern = new VAInt();
            MissingPattern.TSMissingPattern(actualZ, span, missPattern);
            // maxStepsAhead is the longest missing run plus one, or the lead time if that is
            // larger.
            maxStepsAhead = missPattern.max() + 1;
            if (maxStepsAhead < leadTime) {
                maxStepsAhead = leadTime;
            }
        }
        // For example, with end 100 and lead 3, periods 100 and 101 raise stepCount to 3. At 102,
        // factors for 100 to 102 are recomputed and the old eta[100] is put back.
        if (maxStepsAhead > 1) {
            VADouble psiWeights = new VADouble();
            ARMAMath.PolyRatioWeights(fMATerm, fARTerm, fYDiff.GetDiffPoly(), psiWeights, maxStepsAhead - 1);
            boolean hasVC = fVCLevels.GetVCCount() > 0;
            int stepCount = 1;
            for (int t = begin; t < end + leadTime; t++) {
                if ((t < end && !actualZ.IsMissing(t)) || (t == end + leadTime - 1)) { //non-missing value
                    if (stepCount > 1) { // there was a  pattern of missing values
                        // The first position of a run keeps its one-step factor, and the rest get
                        // multi-step factors.
                        double oneStepEta = eta.get(t + 1 - stepCount);
                        ARMAMath.MultiStepEtaCLS(t + 1 - stepCount, stepCount, psiWeights, fVCLevels, 0, eta);

                        eta.set(t + 1 - stepCount, oneStepEta);
                        stepCount = 1;
                    }
                } else { // missing value or beyond loaded data
                    stepCount++; // count missing values
                }
            }
        }
    }

    // ARIMAModelPredictNEtaNULSMissImp
    public static void PredNEtaNULSMissImp(double[] phi, KalmanInit kInit, TSDataSeries actualN, VCLevels vcLevels,
        TSSpan span, DSymMat omega, VADouble stateV, TSDataSeries predN, TSDataSeries etaN, TSDataSeries residN) {
        // Runs the state-space filter from scratch. omega starts at kInit's Pi and the state
        // vector at zero. Each prediction is the first state element, and each factor is
        // omega[0][0] plus the squared variance level. omega and stateV are the filter's working
        // objects throughout.
        int begin = span.Begin();
        int end = span.End();
        int leadTime = span.LeadTime();
        DSymMat symMat = kInit.GetHHT();
        double[] vectorH = kInit.GetH();
        int nP = phi.length; // p = phiSeries.Length()
        int maxPQ = vectorH.length; // vectorH = thetaSeries

        DSymMat workMat = new DSymMat(maxPQ);
        VADouble bigTheta = new VADouble(maxPQ);
        VADouble tmpState = new VADouble(maxPQ); // needed for update_state, no result

        // Any values the caller passed in are replaced.
        omega.assign(kInit.GetPi());
        stateV.fill(0.0);

        predN.set(begin, 0.0);
        residN.set(begin, actualN.get(begin));
        double vLevel = vcLevels.GetVarianceLevel(begin);
        double predVarT1 = omega.get(0, 0) + vLevel * vLevel;
        etaN.set(begin, predVarT1);
        double resOverDelta;
        int t;
        for (t = (begin + 1); t < end; t++) {
            // Compute one-ahead forecasts & errors within useSpan
            if (!actualN.IsMissing(t - 1)) {
                // After an observed value, the update uses the standardized residual. After a
                // missing one, the missing-value update runs with zero innovation.
                resOverDelta = residN.get(t - 1) / predVarT1;
                ARMAMath.UpdateOmega(phi, symMat, vectorH, vLevel, workMat, bigTheta, omega);
            } else {
                resOverDelta = 0;
                ARMAMath.MissUpdateOmega(phi, symMat, vectorH, vLevel, workMat, bigTheta, omega);
            }
            ARMAMath.UpdateState(bigTheta.toArray(), phi, resOverDelta, stateV, tmpState);
            predN.set(t, stateV.get(0));
            if (!actualN.IsMissing(t)) {
                residN.set(t, actualN.get(t) - predN.get(t));
            } else {
                residN.SetMissing(t);
            }
            vLevel = vcLevels.GetVarianceLevel(t);
            predVarT1 = omega.get(0, 0) + vLevel * vLevel;
            etaN.set(t, predVarT1);
        }

        for (t = end; t < (end + leadTime); t++) {
            // Only the first lead step has an observed residual behind it, the last in-sample one.
            if (t == end && !actualN.IsMissing(end - 1)) {
                resOverDelta = residN.get(end - 1) / predVarT1;
                ARMAMath.UpdateOmega(phi, symMat, vectorH, vLevel, workMat, bigTheta, omega);
            } else {
                resOverDelta = 0;
                ARMAMath.MissUpdateOmega(phi, symMat, vectorH, vLevel, workMat, bigTheta, omega);
            }
            ARMAMath.UpdateState(bigTheta.toArray(), phi, resOverDelta, stateV, tmpState);
            predN.set(t, stateV.get(0));
            vLevel = vcLevels.GetVarianceLevel(t);
            predVarT1 = omega.get(0, 0) + vLevel * vLevel;
            etaN.set(t, predVarT1);
        }
    }

    /**
     * Continues a filter from the omega and stateV passed in, without resetting them. The first
     * prediction is the state's first element, residuals stay missing where data are missing, and
     * exactly one step past end is produced.
     */
    public static void PredNEtaNULSMissImpForScore(double[] phi, KalmanInit kInit, TSDataSeries actualN,
        VCLevels vcLevels, TSSpan span, DSymMat omega, VADouble stateV, TSDataSeries predN, TSDataSeries etaN,
        TSDataSeries residN) {
        int begin = span.Begin();
        int end = span.End();
        DSymMat symMat = kInit.GetHHT();
        double[] vectorH = kInit.GetH();
        int nP = phi.length; // p = phiSeries.Length()
        int maxPQ = vectorH.length; // vectorH = thetaSeries

        DSymMat workMat = new DSymMat(maxPQ);
        VADouble bigTheta = new VADouble(maxPQ);
        VADouble tmpState = new VADouble(maxPQ); // needed for update_state, no result

        // No reset here, unlike PredNEtaNULSMissImp, so the caller's filter state carries straight
        // on.
        predN.set(begin, stateV.get(0));
        if (!actualN.IsMissing(begin)) {
            residN.set(begin, actualN.get(begin) - predN.get(begin));
        } else {
            residN.SetMissing(begin);
        }

        double vLevel = vcLevels.GetVarianceLevel(begin);
        double predVarT1 = omega.get(0, 0) + vLevel * vLevel;
        etaN.set(begin, predVarT1);
        double resOverDelta = 0;
        int t = 0;
        for (t = (begin + 1); t < end; t++) {
            // Compute one-ahead forecasts & errors within useSpan
            if (!actualN.IsMissing(t - 1)) {
                resOverDelta = residN.get(t - 1) / predVarT1;
                ARMAMath.UpdateOmega(phi, symMat, vectorH, vLevel, workMat, bigTheta, omega);
            } else {
                resOverDelta = 0;
                ARMAMath.MissUpdateOmega(phi, symMat, vectorH, vLevel, workMat, bigTheta, omega);
            }
            ARMAMath.UpdateState(bigTheta.toArray(), phi, resOverDelta, stateV, tmpState);

            predN.set(t, stateV.get(0));
            if (!actualN.IsMissing(t)) {
                residN.set(t, actualN.get(t) - predN.get(t));
            } else {
                residN.SetMissing(t);
            }
            vLevel = vcLevels.GetVarianceLevel(t);
            predVarT1 = omega.get(0, 0) + vLevel * vLevel;
            etaN.set(t, predVarT1);
        }
        int leadTime = 1;
        for (t = end; t < (end + leadTime); t++) {
            if (t == end && !actualN.IsMissing(end - 1)) {
                resOverDelta = residN.get(end - 1) / predVarT1;
                ARMAMath.UpdateOmega(phi, symMat, vectorH, vLevel, workMat, bigTheta, omega);
            } else {
                resOverDelta = 0;
                ARMAMath.MissUpdateOmega(phi, symMat, vectorH, vLevel, workMat, bigTheta, omega);
            }
            ARMAMath.UpdateState(bigTheta.toArray(), phi, resOverDelta, stateV, tmpState);
            predN.set(t, stateV.get(0));
            vLevel = vcLevels.GetVarianceLevel(t);
            predVarT1 = omega.get(0, 0) + vLevel * vLevel;
            etaN.set(t, predVarT1);
        }
    }

    // LMT
    // ARIMAModelPredictNEtaNULSMiss
    public void PredNEtaNULSMiss(TSDataSeries actualN, TSSpan span, TSDataSeries predN, TSDataSeries etaN,
        TSDataSeries residN) {

        // Runs the filter from a fresh KalmanInit, with omega and the state vector sized to the
        // larger of the AR and MA orders; for example, p 2 and q 1 give 2.
        int begin = span.Begin();
        int end = span.End();
        int leadTime = span.LeadTime();

        double[] phi = ArrayUtils.negative(fARTerm.GetCoeffs());
        double[] theta = fMATerm.GetCoeffs();
        int np = phi.length;
        int nq = theta.length;
        int maxPQ = np > nq ? np : nq;
        KalmanInit kInit = new KalmanInit(phi, theta);

        DSymMat omega = new DSymMat(maxPQ);
        VADouble stateV = new VADouble(maxPQ);

        PredNEtaNULSMissImp(phi, kInit, actualN, fVCLevels, span, omega, stateV, predN, etaN, residN);
    }

    // LMT
    public void PredNEtaNULSMiss(TSDataSeries actualN, DSymMat omega, VADouble stateV, TSSpan span, TSDataSeries predN,
        TSDataSeries etaN, TSDataSeries residN) {

        // Continues from the caller's omega and state vector rather than starting fresh.
        int begin = span.Begin();
        int end = span.End();
        int leadTime = span.LeadTime();

        double[] phi = ArrayUtils.negative(fARTerm.GetCoeffs());
        double[] theta = fMATerm.GetCoeffs();
        int np = phi.length;
        int nq = theta.length;
        int maxPQ = np > nq ? np : nq;

        KalmanInit kInit = new KalmanInit(phi, theta);

        PredNEtaNULSMissImpForScore(phi, kInit, actualN, fVCLevels, span, omega, stateV, predN, etaN, residN);
    }

    // util_compute_NPTF_noise
    // LMT
    public boolean PredNEtaNPTF(TSDataSeries actualN, TSSpan span, TSDataSeries predN, TSDataSeries etaN,
        TSDataSeries residN) {
        // Get residual noise series for pure transfer function model
        int begin = span.Begin();
        // Pure transfer-function noise has no ARMA part: each prediction is 0, each residual
        // equals the noise, and each factor is 1 or the variance-change weight, lead time
        // included. Returns true only without variance changes.
        int end = span.End();
        int leadTime = span.LeadTime();
        boolean hasVC = fVCLevels.GetVCCount() > 0;
        for (int t = begin; t < end + leadTime; t++) {
            predN.set(t, 0.0);
            if (t < end) {
                residN.set(t, actualN.get(t));
            }
            etaN.set(t, hasVC ? fVCLevels.WeightedSSQ(t, null, 1) : 1.0);
        }
        return !hasVC;
    }

    /**
     * Series form of the array recursion below, passing each series' toArray result.
     */
    public static void PredNEtaZULSImp(double[] phi, double[] theta, double[] chiWeights, TSDataSeries actualN,
        TSSpan span, ARMARec recursion, TSDataSeries predN, TSDataSeries etaZ, TSDataSeries residN) {
        PredNEtaZULSImp(phi, theta, chiWeights, actualN.toArray(), span, recursion, predN.toArray(), etaZ.toArray(),
            residN.toArray());
    }

    // <LMT>
    // ARIMAModel::PredictNEtaZULSImp()
    // AMModelPredictNEtaZULSImp()
    public static void PredNEtaZULSImp(double[] phi, double[] theta, double[] chiWeights, double[] actualN, TSSpan span,
        ARMARec recursion, double[] predN, double[] etaZ, double[] residN) {
        // Recursion in which ARMARec supplies short-memory theta vectors and their variances, and
        // etaZ takes each variance it returns (1 when q is 0). Over the lead time, AR terms use
        // observed values before end and forecasts after, and variances are built from chiWeights
        // and the stored theta rows.
        int begin = span.Begin();
        int end = span.End();
        int leadTime = span.LeadTime();
        int np = phi.length;
        int nq = theta.length;
        int nM = (np > nq) ? np : nq;
        VADouble smlThetaVA = new VADouble();
        double[] tmp = new double[] { 0.0 };
        int iterSmlTheta = recursion.GetNextThetaV(smlThetaVA, tmp);
        double[] smlTheta = smlThetaVA.toArray();
        etaZ[begin] = tmp[0]; // first average
        predN[begin] = 0.0; // Start with zero residual (orthogonal innovation) and zero first short memory
        residN[begin] = actualN[begin];
        for (int t = (begin + 1); t < end; t++) {
            // Compute one-ahead forecasts & errors within useSpan
            int k = t - begin;
            // The first max(p, q) periods use only the k earlier residuals with no AR part. For
            // example, with p 2 and q 1, period begin+1 follows this start rule and later periods
            // follow the full rule.
            if (k < nM) {
                // Use short memory rep without AR part (for beginning of series)
                iterSmlTheta = recursion.GetNextThetaV(smlThetaVA, tmp);
                smlTheta = smlThetaVA.toArray();
                etaZ[t] = tmp[0];
                predN[t] = 0.0;
                for (int j = 0; j < k; j++) {
                    predN[t] += smlTheta[j] * residN[t - 1 - j];
                }
            } else {
                predN[t] = 0.0;
                int i;
                for (i = 0; i < np; i++) {
                    predN[t] += phi[i] * actualN[t - 1 - i];
                }
                // Use short memory rep (see util_get_arma_data_shortmem)
                if (nq > 0) {
                    iterSmlTheta = recursion.GetNextThetaV(smlThetaVA, tmp);
                    smlTheta = smlThetaVA.toArray();
                    etaZ[t] = tmp[0];
                    for (i = 0; i < nq; i++) {
                        predN[t] += smlTheta[i] * residN[t - 1 - i];
                    }
                } else {
                    etaZ[t] = 1.0;
                }
            }
            residN[t] = actualN[t] - predN[t];
        }
        if (leadTime > 0) {
            // Compute multi-ahead forecasts after useSpan.GetEnd() (at least one lead time
            // step)
            double[] tmpV = ArrayUtils.newArray(1.0, leadTime); // =Eta0, one slot per lead time step
            // h counts steps past end. AR terms switch from observed values to forecasts once
            // their lag falls at or after end.
            for (int t = end; t < (end + leadTime); t++) {
                int h = t - end; // h_step_ahead
                predN[t] = 0.0;
                for (int i = 0; i < np; i++) {
                    if ((t - 1 - i) < end) {
                        predN[t] += phi[i] * actualN[t - 1 - i];
                    } else {
                        predN[t] += phi[i] * predN[t - 1 - i];
                    }
                }
                if (nq > 0) {
                    iterSmlTheta = recursion.GetNextThetaV(smlThetaVA, tmp);
                    smlTheta = smlThetaVA.toArray();
                    tmpV[h] = tmp[0]; // this would put eta0 into it
                    // When h is at or beyond q, no observed residual is within reach, so no MA
                    // term is added.
                    if (h < nq) {
                        for (int j = h; j < (nq); j++) {
                            predN[t] += smlTheta[j] * residN[t - j - 1];
                        }
                    }
                    if (h == 0) {
                        etaZ[t] = tmpV[h]; // =eta0
                    } else {
                        // For h > 0, each term j combines chi[j] with earlier chi weights through
                        // the stored theta rows, squares the result and weights it by the
                        // recursion variance from h - j steps.
                        double tmp2 = 0;
                        double tmp1;
                        int lowerR;
                        int offset;
                        double[][] storedTheta = recursion.GetStoredTheta();
                        for (int j = 0; j <= h; j++) {
                            tmp1 = chiWeights[j];
                            lowerR = (j <= nq) ? 0 : j - nq;
                            for (int r = lowerR; r < j; r++) {
                                offset = r - lowerR;
                                tmp1 += chiWeights[r] * storedTheta[nM - offset - 1][j - r - 1];
                            }
                            tmp2 += tmp1 * tmp1 * tmpV[h - j];
                        }
                        etaZ[t] = tmp2;
                    }
                } else { // case for nq == 0
                    // With q 0 the factor accumulates squared chi weights. For example, chi 1,
                    // 0.5, 0.25 give 1, 1.25, 1.3125.
                    if (h > 0) {
                        etaZ[t] = etaZ[t - 1] + chiWeights[h] * chiWeights[h];
                    } else {
                        etaZ[t] = 1.0;
                    }
                }
            }
        }
    }

    // Used score
    // <LMT>
    // ARIMAModel::PredictNEtaZULSImp()
    public static void PredNEtaZULSImpforScore(double[] phi, double[] theta, double[] chiWeights, double[] actualN,
        double[] inPredN, TSSpan span, int newDataLen, ARMARec recursion, double[] predN, double[] etaZ,
        double[] residN) {
        // Score form that continues a saved recursion. Residuals come from the saved predictions,
        // earlier predictions are copied from inPredN, and only the last newDataLen periods are
        // recomputed with full AR and MA parts. etaZ at begin is 0. Lead-time handling matches
        // PredNEtaZULSImp.
        int begin = span.Begin();
        int end = span.End();
        int leadTime = span.LeadTime();
        int np = phi.length;
        int nq = theta.length;
        int nM = (np > nq) ? np : nq;
        VADouble smlThetaVA = new VADouble();
        double[] tmp = new double[] { 0.0 };
        double[] smlTheta = recursion.GetStoredV(); // same as previous
        etaZ[begin] = 0.0; // first average

        predN[begin] = 0.0; // Start with zero residual (orthogonal innovation) and zero first short memory
        residN[begin] = actualN[begin];

        // For example, end 10 and newDataLen 3 give startT 6, so with begin 0 periods 7 to 9 are
        // recomputed.
        int startT = end - newDataLen - 1;
        // copy forecast to predN
        for (int t = 0; t < end; t++) {
            if (!MissingValue.isMissing(actualN[t]) && !MissingValue.isMissing(inPredN[t])) {
                residN[t] = actualN[t] - inPredN[t];
            }
            if (t < (end - newDataLen)) {
                predN[t] = inPredN[t];
            }
        }
        for (int t = (begin + startT + 1); t < end; t++) {
            // Compute one-ahead forecasts & errors within useSpan
            int k = t - begin;
            predN[t] = 0.0;
            int i;
            for (i = 0; i < np; i++) {
                predN[t] += phi[i] * actualN[t - 1 - i];
            }
            // Use short memory rep (see util_get_arma_data_shortmem)
            if (nq > 0) {
                recursion.GetNextThetaV(smlThetaVA, tmp);
                smlTheta = smlThetaVA.toArray();
                etaZ[t] = tmp[0];
                for (i = 0; i < nq; i++) {
                    predN[t] += smlTheta[i] * residN[t - 1 - i];
                }
            } else {
                etaZ[t] = 1.0;
            }

            residN[t] = actualN[t] - predN[t];
        }
        // Compute multi-ahead forecasts after useSpan.GetEnd() (at least one lead time
        // step)
        if (leadTime > 0) {
            double[] tmpV = ArrayUtils.newArray(1.0, leadTime); // =Eta0, one slot per lead time step
            for (int t = end; t < (end + leadTime); t++) {
                int h = t - end; // h_step_ahead
                predN[t] = 0.0;
                for (int i = 0; i < np; i++) {
                    if ((t - 1 - i) < end) {
                        predN[t] += phi[i] * actualN[t - 1 - i];
                    } else {
                        predN[t] += phi[i] * predN[t - 1 - i];
                    }
                }
                if (nq > 0) {
                    recursion.GetNextThetaV(smlThetaVA, tmp);
                    smlTheta = smlThetaVA.toArray();
                    tmpV[h] = tmp[0]; // this would put eta0 into it
                    if (h < nq) {
                        for (int j = h; j < (nq); j++) {
                            predN[t] += smlTheta[j] * residN[t - j - 1];
                        }
                    }
                    if (h == 0) {
                        etaZ[t] = tmpV[h]; // =eta0
                    } else {

                        double tmp2 = 0;
                        double tmp1;
                        int lowerR;
                        int offset;
                        double[][] storedTheta = recursion.GetStoredTheta();
                        for (int j = 0; j <= h; j++) {
                            tmp1 = chiWeights[j];
                            lowerR = (j <= nq) ? 0 : j - nq;
                            for (int r = lowerR; r < j; r++) {
                                offset = r - lowerR;
                                tmp1 += chiWeights[r] * storedTheta[nM - offset - 1][j - r - 1];
                            }
                            tmp2 += tmp1 * tmp1 * tmpV[h - j];
                        }
                        etaZ[t] = tmp2;

                    }
                } else { // case for nq == 0
                    if (h > 0) {
                        etaZ[t] = etaZ[t - 1] + chiWeights[h] * chiWeights[h];
                    } else {
                        etaZ[t] = 1.0;
                    }
                }
            }
        }
    }

    // ARIMAModel::PredictNEtaZULS
    // LMT
    public void PredNEtaZULS(TSDataSeries actualN, TSSpan span, TSDataSeries predN, TSDataSeries etaZ,
        TSDataSeries residN) {
        // Builds chi weights for leadTime - 1 steps. With differencing they are the ratio of a
        // unit polynomial to AR and the differencing polynomial; otherwise they come from AR
        // alone. The recursion then runs from a fresh ARMARec.
        int leadTime = span.LeadTime();

        VADouble chiWeights = new VADouble();
        if (leadTime > 0) {
            // Compute psi weights for needed number of steps in advance
            // Chi = Psi x Sigma (<--temps)
            // (Sigma are inverse MA weights, Psi are standard AR weights)
            if (fYDiff.MaxDegree() > 0) {
                AMPolyLag unitPoly = new AMPolyLag();

                ARMAMath.PolyRatioWeights(unitPoly, fARTerm, fYDiff.GetDiffPoly(), chiWeights, leadTime - 1);
            } else {
                double[] emptyVec = ArrayUtils.ZERO_DOUBLE_ARRAY;
                ARMAMath.PiWeights(// could not replace by fARTerm.GetCoeffs(). return immediately for empty args
                    emptyVec, fARTerm.GetCoeffs(), chiWeights, leadTime - 1);
            }
        }
        // phi is the negated AR coefficients, matching the 1 + c1 B + ... storage.
        double[] phi = ArrayUtils.negative(fARTerm.GetCoeffs());
        double[] theta = fMATerm.GetCoeffs();
        ARMARec recursion = new ARMARec(phi, theta);

        PredNEtaZULSImp(phi, theta, chiWeights.toArray(), actualN, span, recursion, predN, etaZ, residN);
    }

    // LMT
    // ATSARIMAModel::PredictNEtaZULS for ML_sp
    public void PredNEtaZULS(ARMAMLSpForecastState pArmaForecastSate, int newDataLen, TSDataSeries actualN,
        TSDataSeries inPredN, TSSpan span, TSDataSeries predN, TSDataSeries etaZ, TSDataSeries residN) {
        // Same chi weights, but ARMARec starts from the state's final thetas, nu and iteration
        // count.
        int leadTime = span.LeadTime();

        VADouble chiWeights = new VADouble();
        if (leadTime > 0) {
            // Compute psi weights for needed number of steps in advance
            // Chi = Psi x Sigma (<--temps)
            // (Sigma are inverse MA weights, Psi are standard AR weights)
            if (fYDiff.MaxDegree() > 0) {
                AMPolyLag unitPoly = new AMPolyLag();

                ARMAMath.PolyRatioWeights(unitPoly, fARTerm, fYDiff.GetDiffPoly(), chiWeights, leadTime - 1);
            } else {
                double[] emptyVec = ArrayUtils.ZERO_DOUBLE_ARRAY;
                ARMAMath.PiWeights(// could not replace by fARTerm.GetCoeffs(). return immediately for empty args
                    emptyVec, fARTerm.GetCoeffs(), chiWeights, leadTime - 1);
            }
        }
        double[] phi = ArrayUtils.negative(fARTerm.GetCoeffs());
        double[] theta = fMATerm.GetCoeffs();
        double[][] finalTheta = pArmaForecastSate.GetFinalThetas();
        double[] nu = pArmaForecastSate.GetFinalNu();
        int iteration = pArmaForecastSate.GetFinalIterCount();
        ARMARec recursion = new ARMARec(phi, theta, finalTheta, nu, iteration);

        PredNEtaZULSImpforScore(phi, theta, chiWeights.toArray(), actualN.toArray(), inPredN.toArray(), span,
            newDataLen, recursion, predN.toArray(), etaZ.toArray(), residN.toArray());
        // Writes the recursion's end state back into the saved state, so the next forecast resumes
        // from it.
        pArmaForecastSate.setFinalThetas(recursion.GetStoredTheta());
        pArmaForecastSate.setFinalNu(recursion.GetStoredV());
        pArmaForecastSate.setFinalIterCount(recursion.GetIterationCount());
    }

    // Model_structural_missing
    public int StructuralMissing() {
        // Counts the leading values lost to filtering: the largest of y's differencing degree and,
        // for each transfer function, its larger numerator or denominator degree plus its
        // diff-and-delay degree. For example, y degree 13 and a predictor with degrees 2 and 1
        // plus 1 give max(13, 3) = 13.
        int result = 0;
        result = fYDiff.MaxDegree();
        boolean predictorsPresent = ((fTransferFuncs.size()) > 0);
        if (predictorsPresent) {
            int[] tmpDiffDegree = new int[] { 0 };
            int[] tmpNumDegree = new int[] { 0 };
            int[] tmpDenDegree = new int[] { 0 };
            for (int i = 0; i < fTransferFuncs.size(); i++) {
                fTransferFuncs.get(i).GetMaxDegrees(tmpDiffDegree, tmpNumDegree, tmpDenDegree);
                int tmpResult = (tmpDenDegree[0] > tmpNumDegree[0]) ? tmpDenDegree[0] : tmpNumDegree[0];
                tmpResult += tmpDiffDegree[0];
                result = (result > tmpResult) ? result : tmpResult;
            }
        }
        return result;
    }

    // ARIMAModelGetYNumberOfParameters
    public void GetYNumberOfParameters(int[] numberOfNonSeasAR, int[] numberOfSeasAR, int[] numberOfNonSeasMA,
        int[] numberOfSeasMA) {
        // Counts come from factors 1 and 2 only; factor 3 is not reported.
        numberOfNonSeasAR[0] = fARTerm.PowerCount(1);
        numberOfSeasAR[0] = fARTerm.PowerCount(2);
        numberOfNonSeasMA[0] = fMATerm.PowerCount(1);
        numberOfSeasMA[0] = fMATerm.PowerCount(2);
    }

    public void GetYNumberOfParameters(int[] numberOfAll) {
        // Order is non-seasonal AR, seasonal AR, non-seasonal MA, seasonal MA, the powerType order
        // that GetParmInfo uses. numberOfAll needs four slots.
        numberOfAll[0] = fARTerm.PowerCount(1);
        numberOfAll[1] = fARTerm.PowerCount(2);
        numberOfAll[2] = fMATerm.PowerCount(1);
        numberOfAll[3] = fMATerm.PowerCount(2);
    }

    // ARIMAModelGetXNumberOfParameters
    public void GetXNumberOfParameters(int xIndex, int[] numberOfNonSeasNum, int[] numberOfSeasNum,
        int[] numberOfNonSeasDen, int[] numberOfSeasDen) {
        fTransferFuncs.get(xIndex).GetNumberOfPolyParameters(numberOfNonSeasNum, numberOfSeasNum, numberOfNonSeasDen,
            numberOfSeasDen);
    }

    public void GetXNumberOfParameters(int xIndex, int[] numberOfAll) {
        fTransferFuncs.get(xIndex).GetNumberOfPolyParameters(numberOfAll);
    }

    // ARIMAModelGetXStartingPosition
    public int GetXStartingPosition(int xIndex) {
        // Returns the index of predictor xIndex's first parameter: the constant, the y power
        // counts, then for each earlier predictor its four power counts plus one delay slot. For
        // example, a constant, 2 AR and 1 MA powers, and predictor 0 with one numerator and one
        // denominator power put predictor 1 at 1 + 3 + 3 = 7.
        int[] numberOfNonSeasNum = new int[] { 0 };
        int[] numberOfSeasNum = new int[] { 0 };
        int[] numberOfNonSeasDen = new int[] { 0 };
        int[] numberOfSeasDen = new int[] { 0 };

        int xStart = fMeanYPresent ? 1 : 0;

        GetYNumberOfParameters(numberOfNonSeasNum, numberOfSeasNum, numberOfNonSeasDen, numberOfSeasDen);
        xStart += numberOfNonSeasNum[0] + numberOfSeasNum[0] + numberOfNonSeasDen[0] + numberOfSeasDen[0];
        for (int i = 0; i < xIndex; i++) {
            GetXNumberOfParameters(i, numberOfNonSeasNum, numberOfSeasNum, numberOfNonSeasDen, numberOfSeasDen);
            xStart += (numberOfNonSeasNum[0] + numberOfSeasNum[0] + numberOfNonSeasDen[0] + numberOfSeasDen[0]);
            // one more parameter per transfer function
            xStart += 1;
        }
        return xStart;
    }

    // read AR/MA/Mean/SAR/SMA parameters (get_ar_parms etc.)
    // ARIMAModelGetYParmValues
    // intercept is a scalar now
    public void GetYParmValues(VADouble parmNonSeasAR, VADouble parmSeasAR, VADouble parmNonSeasMA, VADouble parmSeasMA,
        double[] intercept) {
        // Reads the constant into intercept[0] (0 without one), then the non-seasonal AR, seasonal
        // AR, non-seasonal MA and seasonal MA groups straight from fParmVector, resizing each
        // output first.
        int[] numberOfNonSeasAR = new int[] { 0 };
        int[] numberOfSeasAR = new int[] { 0 };
        int[] numberOfNonSeasMA = new int[] { 0 };
        int[] numberOfSeasMA = new int[] { 0 };
        GetYNumberOfParameters(numberOfNonSeasAR, numberOfSeasAR, numberOfNonSeasMA, numberOfSeasMA);

        parmNonSeasAR.resize(numberOfNonSeasAR[0]);
        parmSeasAR.resize(numberOfSeasAR[0]);
        parmNonSeasMA.resize(numberOfNonSeasMA[0]);
        parmSeasMA.resize(numberOfSeasMA[0]);

        int start;
        if (fMeanYPresent) {
            intercept[0] = fParmVector.get(0);
            start = 1;
        } else {
            intercept[0] = 0;
            start = 0;
        }
        int i;

        int nPar = numberOfNonSeasAR[0];
        for (i = 0; i < nPar; i++) {
            parmNonSeasAR.set(i, fParmVector.get(start + i));
        }
        start += nPar;

        nPar = numberOfSeasAR[0];
        for (i = 0; i < nPar; i++) {
            parmSeasAR.set(i, fParmVector.get(start + i));
        }
        start += nPar;

        nPar = numberOfNonSeasMA[0];
        for (i = 0; i < nPar; i++) {
            parmNonSeasMA.set(i, fParmVector.get(start + i));
        }
        start += nPar;

        nPar = numberOfSeasMA[0];
        for (i = 0; i < nPar; i++) {
            parmSeasMA.set(i, fParmVector.get(start + i));
        }
    }

    public boolean isMeanYPresent() {
        return fMeanYPresent;
    }

    public void setMeanYPresent(boolean fMeanYPresent) {
        this.fMeanYPresent = fMeanYPresent;
    }

    public AMPolyLag getARTerm() {
        return fARTerm;
    }

    public AMPolyLag getMATerm() {
        return fMATerm;
    }

    private static boolean AdjustParmVector(VADouble parmOrSEVector, int outParmCount, int newOutParmCount) {
        // Resizes the outlier block between the other parameters and the final variance. The
        // leading parameters are kept, the variance moves to the new last slot, and the slots of
        // the new block are left as resize gives them. For example, 8 entries with 3 outlier
        // values and 1 new value give 4 leading values, one block slot and the variance. Returns
        // false when the vector is no longer than the outlier count.
        boolean adjustOK = false;
        int totParmCount = parmOrSEVector.size();
        if (outParmCount < totParmCount) {
            if (outParmCount != newOutParmCount) {
                int otherParmCount = totParmCount - outParmCount; // includes residual variance

                double[] otherParms = new double[otherParmCount - 1];
                int i;
                for (i = 0; i < otherParmCount - 1; i++) {
                    otherParms[i] = parmOrSEVector.get(i);
                }

                double errorVariance = parmOrSEVector.get(totParmCount - 1);
                parmOrSEVector.resize(otherParmCount + newOutParmCount);

                for (i = 0; i < otherParmCount - 1; i++) {
                    parmOrSEVector.set(i, otherParms[i]);
                }

                parmOrSEVector.set(otherParmCount + newOutParmCount - 1, errorVariance);
            }
            adjustOK = true;
        }
        return adjustOK;
    }

    public void SetEnforceStableTFs(boolean enforceStableTFs) {
        fEnforceStableTFs = enforceStableTFs;
    }

    public void SetOutliers(TSOutlierSpecList outlierSpecList) {
        // Old and new counts are taken before the list is replaced, so AdjustParmVector knows the
        // size of the old block.
        int outParmCount = fOutlierList.GetOutlierParmCount();
        int newOutParmCount = outlierSpecList.GetOutlierParmCount();
        fOutlierList = outlierSpecList.clone();

        boolean adjustOK = AdjustParmVector(fParmVector, outParmCount, newOutParmCount);
        adjustOK = AdjustParmVector(fParmSEVector, outParmCount, newOutParmCount);

        List<Double> outlierParmValues = fOutlierList.GetOutlierParmValues();
        List<Double> outlierParmSEs = fOutlierList.GetOutlierParmSEs();
        boolean hasValues = false;
        if (!outlierParmValues.isEmpty()) {
            hasValues = true;
        }
        boolean hasSEs = false;
        if (!outlierParmSEs.isEmpty()) {
            hasSEs = true;
        }
        // The outlier block starts right after the leading parameters; for example, 6 entries and
        // 1 outlier value put it at index 4.
        int ixOutParmStart = fParmVector.size() - (newOutParmCount + 1);
        for (int i = 0; i < newOutParmCount; i++) {
            fParmVector.set(ixOutParmStart + i, hasValues ? outlierParmValues.get(i) : Double.NaN);
            fParmSEVector.set(ixOutParmStart + i, hasSEs ? outlierParmSEs.get(i) : Double.NaN);
        }
        // Variance-change levels are rebuilt to follow the new list.
        fVCLevels.Reset(fOutlierList);
    }

    public TSOutlierSpecList GetOutliers() {
        return fOutlierList;
    }

    public VCLevels GetVCLevels() {
        // Ensure that fVCLevels is in Sync with parm vector
        SetCoeffs(fParmVector.toArray(), ParmCount(false));
        // Coefficients were reloaded first, so the variance-change levels match fParmVector.
        return fVCLevels;
    }

    // not in the model_T, see model_estimation_method
    public BFSharedConst.AMEstimationMethod getEstimationMethod() {
        return fEstimationMethod;
    }

    public void SetEstimationMethod(AMEstimationMethod estimationMethod) {
        fEstimationMethod = estimationMethod;
    }

    public boolean isEnforceStableTFs() {
        return fEnforceStableTFs;
    }

    // <LMT>
    /*
    Corresponding to ATSARIMAModelGetParamInfo(), but here xIndex and paramIndex
     is 0-based
    */
    public boolean GetParmInfo(int parmIndex, int[] parmType, int[] xIndex, int[] powerType,
        int[] powerIndex) {
        // find parmIndex'th parameter and fill in parmType, etc as appropriate
        // to describe this parameter.
        boolean indexOK = true;
        // Locates parmIndex by walking the layout. parmType 0 is the constant, 1 a y power, 2 a
        // predictor's delay slot, 3 a predictor power and 4 an outlier parameter; curIndex is
        // where the current group starts and curLeg its length. For example, a constant, one nsAR,
        // one nsMA and a predictor with one numerator power give 0, 1, 2, delay 3 and numerator 4.
        boolean foundParm = false;
        if (parmIndex >= ParmCount()) {
            indexOK = false;
            foundParm = true;
        }

        int curIndex = 0;
        int curLeg = 0; // Leg length
        if (!foundParm) {
            if (fMeanYPresent) {
                curLeg = 1;
            }
            // Check for dependent mean series parameter
            if (parmIndex == 0 && curLeg == 1) {
                parmType[0] = 0;
                foundParm = true;
            }
        }

        if (!foundParm) {
            int[] powerCounts = new int[4];
            GetYNumberOfParameters(powerCounts);

            // For each y power group in turn, curIndex moves past the previous group and curLeg
            // becomes this group's size, so an empty group is passed over.
            for (int powType = 0; powType < 4 && !foundParm; powType++) {
                curIndex += curLeg;
                curLeg = powerCounts[powType];
                if (parmIndex < curIndex + curLeg) {
                    parmType[0] = 1; // y_power
                    powerType[0] = powType;
                    powerIndex[0] = parmIndex - curIndex;
                    foundParm = true;
                }
            }
        }

        if (!foundParm) {
            int numberOfX = fTransferFuncs.size();
            // Each predictor starts with a one-slot delay group, followed by its four power groups
            // in the same order as the y groups.
            for (int curX = 0; curX < numberOfX && !foundParm; curX++) {
                curIndex += curLeg;
                curLeg = 1; // Bogus, but added in this loop to get to power count
                // Check for transferDelay
                if (parmIndex == curIndex) {
                    parmType[0] = 2; // transferDelay
                    xIndex[0] = curX;
                    foundParm = true;
                }
                if (!foundParm) {
                    int[] powerCounts = new int[4];
                    GetXNumberOfParameters(curX, powerCounts);

                    for (int powType = 0; powType < 4 && !foundParm; powType++) {
                        curIndex += curLeg;
                        curLeg = powerCounts[powType];
                        if (parmIndex < curIndex + curLeg) {
                            parmType[0] = 3; // x_power
                            xIndex[0] = curX;
                            powerType[0] = powType;
                            powerIndex[0] = parmIndex - curIndex;
                            foundParm = true;
                        }
                    }
                }
            }
        }

        if (!foundParm) {
            // Must be an outlier parameter
            curIndex += curLeg;
            // The offset left inside the outlier block is mapped by the outlier list to a spec
            // index and that spec's parameter.
            int overParmIndex = parmIndex - curIndex;
            int[] oIndex = new int[] {
                    0
            };
            int[] oParmIndex = new int[] {
                    0
            };
            fOutlierList.GetOutlierFromIndex(overParmIndex, oIndex, oParmIndex);
            if (oIndex[0] >= 0) // Note that outlierParmCount > 0 is a requirement here
            {
                parmType[0] = 4; // outlierParm
                xIndex[0] = oIndex[0];
                powerIndex[0] = oParmIndex[0];
                foundParm = true;
            }
        }
        if (!foundParm) {
            indexOK = false;
        }
        return indexOK;
    }

    // <LMT>
    /*
    Corresponding to ATSARIMAModel::DeleteParameter
    */
    public int DeleteParameter(int parmIndex) {
        // Removes one parameter: GetParmInfo finds its kind, the owning object drops it, and
        // entries are erased from both vectors. Coefficients are loaded first so the term objects
        // match fParmVector.
        int retVal = 0; // iRegressor+1 if predictor variable deleted, 0 otherwise, -1 for error
        SetCoeffs(fParmVector.toArray(), ParmCount(false));

        int[] parmType = new int[] { 0 };
        int[] xIndex = new int[] { 0 };
        int[] powerType = new int[] { 0 };
        int[] powerIndex = new int[] { 0 };

        boolean delOK = GetParmInfo(parmIndex, parmType, xIndex, powerType, powerIndex);

        int nParmsToErase = 0;
        if (delOK) {
            if (parmType[0] == 0) {
                fMeanYPresent = false;
                fMean = 0.0;
                nParmsToErase = 1;
            } else if (parmType[0] == 1) { // y_power
                // Delete from individual polynomial, require at least 0 parm for AR, MA
                AMPolyLag pPolyLag = null; // pAR or pMA
                // powerType 0 and 1 belong to AR, 2 and 3 to MA.
                if (powerType[0] < 2) {
                    // Ar
                    pPolyLag = fARTerm;
                } else {
                    // MA;
                    pPolyLag = fMATerm;
                }
                // A seasonal index is shifted past the non-seasonal powers. For example, seasonal
                // AR index 0 with 2 non-seasonal powers becomes 2.
                int polyLagIndex = powerIndex[0];
                if (powerType[0] % 2 == 1) {
                    // Seasonal (0=nonseasonal powerType: 0:nsAR; 1:sAR; 2:nsMA; 3:sMA)
                    polyLagIndex += pPolyLag.PowerCount(1); // 1 = PTP_NEED_NONSEASONAL
                }
                delOK = pPolyLag.DeletePower(polyLagIndex);
                int polyParmCount = pPolyLag.PowerCount(1) + pPolyLag.PowerCount(2);
                if (delOK && polyParmCount != 0) {
                    // The polynomial reloads its remaining coefficients from its block start,
                    // parmIndex - polyLagIndex, before the entry is erased from the vector.
                    pPolyLag.SetCoeffs(fParmVector.toArray(), polyParmCount, parmIndex - polyLagIndex);
                }
                nParmsToErase = 1; // deleting a y_power
            } else if (parmType[0] == 2) { // transferDelay
                AMTransferFunc transferFunc = fTransferFuncs.get(xIndex[0]);
                // A positive status means the whole transfer function is gone, so the predictor
                // and its transform spec are removed and xIndex + 1 is reported.
                int delStatus = transferFunc.DeletePower(0, parmIndex, fParmVector, fParmSEVector); // 0 means
                // transferDelay
                if (delStatus > 0) {
                    // Delete transfer function
                    fTransferFuncs.remove(xIndex[0]);
                    fXTransformSpecs.remove(xIndex[0]);
                    retVal = xIndex[0] + 1;
                } else if (delStatus < 0) {
                    delOK = false;
                }
                nParmsToErase = 0; // Tranfer fn will have erased its own parms
            } else if (parmType[0] == 3) { // x_power
                AMTransferFunc transferFunc = fTransferFuncs.get(xIndex[0]);
                int[] numberOfNonSeasNum = new int[] { 0 };
                int[] numberOfSeasNum = new int[] { 0 };
                int[] numberOfNonSeasDen = new int[] { 0 };
                int[] numberOfSeasDen = new int[] { 0 };
                transferFunc.GetNumberOfPolyParameters(numberOfNonSeasNum, numberOfSeasNum, numberOfNonSeasDen,
                    numberOfSeasDen);

                // For example, powerType 2 (non-seasonal denominator) index 0, with 2 non-seasonal
                // and 1 seasonal numerator powers, gives coefficient 4.
                int ixCoeff = powerIndex[0] + 1; // + 1 adjusts for delay
                if (powerType[0] > 0) {
                    ixCoeff += numberOfNonSeasNum[0];
                }
                if (powerType[0] > 1) {
                    ixCoeff += numberOfSeasNum[0];
                }
                if (powerType[0] > 2) {
                    ixCoeff += numberOfNonSeasDen[0];
                }

                int delStatus = transferFunc.DeletePower(ixCoeff, parmIndex, fParmVector, fParmSEVector);
                if (delStatus != 0) {
                    delOK = false;
                }
                nParmsToErase = 0; // Tranfer fn will have erased its own parms
            } else { // outlierParm
                // Delete the outlier spec, optionally replace it if appropriate with another
                // spec, otherwise delete appropriate parameter vector entries.
                delOK = SyncOutlierParms(true, 0); // copies parm values into outlier list
                // beforeCount and the later afterCount give how many entries the removal frees.
                int beforeCount = fOutlierList.GetOutlierParmCount();
                // The spec's first value is read before removal, so a transient's level can be
                // merged into a replacement additive outlier.
                double outlierParm0 = fOutlierList.GetOutlierParmValue(xIndex[0], 0);
                TSOutlierSpec oSpec = fOutlierList.GetOutlierSpec(xIndex[0]);
                OutlierType oType = oSpec.GetType();
                fOutlierList.RemoveOutlierSpec(xIndex[0]);
                // For the transient we want to combine remaining transient spec with
                // additive spec (at same index value of course).
                // If the transient is the only spec for this index we will add replacement for
                // it.
                if (oType == OutlierType.kOTransient && powerIndex[0] == 1) { // Rem 1 under transient
                    // The additive spec starts where the transient did. Its value combines the
                    // transient's first value with whatever the list already holds there.
                    TSOutlierSpec aoSpec = new TSOutlierSpec(OutlierType.kOAdditive, oSpec.GetStartIndex(), 1);
                    int ixAdded = fOutlierList.AddOutlierSpec(aoSpec);
                    double combinedValue = TSOutlierSpecList.CombineParmValues(outlierParm0,
                        fOutlierList.GetOutlierParmValue(ixAdded, 0), OutlierType.kOAdditive, 0);
                    delOK = fOutlierList.SetOutlierParmValue(ixAdded, 0, combinedValue);
                }
                if (delOK) {
                    int afterCount = fOutlierList.GetOutlierParmCount();
                    nParmsToErase = beforeCount - afterCount;
                    // Erasing starts at the block start. Which entries go does not matter, because
                    // SyncOutlierParms(false, 0) then rewrites the whole block from the list.
                    parmIndex = fParmVector.size() - (beforeCount + 1);
                }
            }
            // Erasing from both vectors at the same index keeps values and standard errors
            // aligned.
            if (delOK && nParmsToErase > 0) {
                delOK = AMPolyLag.EraseVAElements(fParmVector, parmIndex, nParmsToErase);
                if (delOK) {
                    delOK = AMPolyLag.EraseVAElements(fParmSEVector, parmIndex, nParmsToErase);
                }
                if (delOK && parmType[0] == 4) {
                    delOK = SyncOutlierParms(false, 0); // Sync list to new parm list
                    // Update fVCLevels to match the outlier list
                    fVCLevels.Reset(fOutlierList);
                }
            }
        } // delOK for valid parameter index
        if (!delOK) {
            retVal = -1;
        }
        return retVal;
    } // DeleteParameter

    /**
     * This function is equivalent to TSARIMAModelGetCLSFinalData()
     *
     * @param actualN
     * @param span
     * @param finalImputedN
     * @param finalPredN
     */
    // <LMT>
    public void FinalStateCLS(TSDataSeries actualN, TSSpan span, VADouble finalImputedN, VADouble finalPredN) {
        // Keeps missing value at the end of series
        span.SetSpan(span.Begin(), span.Length(), 0);
        // Saves what a CLS state needs. The lead time of the caller's span is set to 0, and the
        // gap-aware CLS recursion runs with multi-step factors. The last max(p, q) imputed noise
        // values and the last q predictions are kept. With no AR or MA, both outputs are left
        // empty.
        double[] phi = ArrayUtils.negative(fARTerm.GetCoeffs());
        double[] theta = fMATerm.GetCoeffs();
        int np = phi.length;
        int nq = theta.length;
        int maxPQ = np > nq ? np : nq;

        finalImputedN.resize(maxPQ);
        finalPredN.resize(nq);

        if (maxPQ > 0) {
            TSDataSeries predN = new TSDataSeries(span);
            TSDataSeries etaN = new TSDataSeries(span);
            TSDataSeries residN = new TSDataSeries(span);
            TSDataSeries imputedN = new TSDataSeries(span);
            boolean oneStepVariance = false;
            PredNEtaNCLSMissImp(fARTerm, fMATerm, actualN, fVCLevels, span, oneStepVariance, predN, etaN, residN,
                imputedN);

            int end = span.End();
            // Tail values are read relative to end; for example, max(p, q) 2 and end 100 read
            // positions 98 and 99.
            for (int i = 0; i < maxPQ; i++) {
                finalImputedN.set(i, imputedN.get(end - maxPQ + i));
            }
            for (int i = 0; i < nq; i++) {
                finalPredN.set(i, predN.get(end - nq + i));
            }
        }

    }

    /**
     * Computes the final Kalman state (omega and state vector) for ML forecasting.
     *
     * @param actualN
     * @param span
     * @param finalOmega
     * @param finalStateV
     */

    // LMT
    public void FinalStateML(TSDataSeries actualN, TSSpan span, DSymMat finalOmega, VADouble finalStateV) {

        // Lead time is set to 1 on the caller's span, so the fresh filter also takes one step past
        // end.
        span.SetSpan(span.Begin(), span.Length(), 1);

        double[] phi = ArrayUtils.negative(fARTerm.GetCoeffs());
        double[] theta = fMATerm.GetCoeffs();
        int np = phi.length;
        int nq = theta.length;
        int maxPQ = np > nq ? np : nq;

        TSDataSeries predN = new TSDataSeries(span, true);
        TSDataSeries etaN = new TSDataSeries(span, true);
        TSDataSeries residN = new TSDataSeries(span);

        KalmanInit kInit = new KalmanInit(phi, theta);
        finalOmega.Resize(maxPQ);
        finalStateV.resize(maxPQ);
        // finalOmega and finalStateV, resized to max(p, q), are passed in as the filter's working
        // omega and state vector.
        PredNEtaNULSMissImp(phi, kInit, actualN, fVCLevels, span, finalOmega, finalStateV, predN, etaN, residN);
    }

    // This function only get final actual series and pred series
    public void FinalStateMLSp(TSDataSeries actualN, TSSpan span, VADouble finalActualN, VADouble finalPredN,
        List<VADouble> finalThetas, VADouble finalNu, int[] finalIterCount) {
        // Keeps missing value at the end of series
        span.SetSpan(span.Begin(), span.Length(), 0);

        // Runs the recursion from scratch with no lead time. It keeps the last max(p, q) observed
        // noise values (not imputed), the last q predictions, and the recursion's stored V, theta
        // rows and iteration count for PredNEtaZULS to resume from.
        double[] phi = ArrayUtils.negative(fARTerm.GetCoeffs());
        double[] theta = fMATerm.GetCoeffs();
        int np = phi.length;
        int nq = theta.length;
        int maxPQ = np > nq ? np : nq;
        // Chi weights are only read for lead-time steps, and this span has none.
        double[] dummyChiWeights = ArrayUtils.ZERO_DOUBLE_ARRAY;

        ARMARec recursion = new ARMARec(phi, theta);
        TSDataSeries predN = new TSDataSeries(span);
        TSDataSeries etaZ = new TSDataSeries(span);
        TSDataSeries residN = new TSDataSeries(span);
        PredNEtaZULSImp(phi, theta, dummyChiWeights, actualN, span, recursion, predN, etaZ, residN);

        finalActualN.resize(maxPQ);
        finalPredN.resize(nq);

        int end = span.End();
        for (int i = 0; i < maxPQ; i++) {
            finalActualN.set(i, actualN.get(end - maxPQ + i));
        }
        for (int i = 0; i < nq; i++) {
            finalPredN.set(i, predN.get(end - nq + i));
        }

        finalNu.assign(recursion.GetStoredV());
        double[][] storedTheta = recursion.GetStoredTheta();
        // Rows are appended after anything already in finalThetas.
        for (double[] elem : storedTheta) {
            finalThetas.add(new VADouble(elem));
        }
        finalIterCount[0] = recursion.GetIterationCount();
    }

    // <LMT>
    public void AccumulateOneTF(TSDataSeriesArray predictors, int xIndex, TSSpan useSpan, TSDataSeries oneTFInput) {
        // notice: oneTFInput is @out

        fTransferFuncs.get(xIndex).NonDifferenceOp(predictors.get(xIndex), oneTFInput, useSpan);
    }

    // <LMT>
    // Forecasting classes
    public void AccumulateOneTF(TSDataSeriesArray predictors, int xIndex, TSSpan useSpan, TSDataSeries oneTFInput,
        TSDataSeries oneOmaV, TSDataSeries oneDelta) {
        // notice: oneTFInput is @out

        fTransferFuncs.get(xIndex).NonDifferenceOp(predictors.get(xIndex).toArray(), oneTFInput.toArray(),
            oneOmaV.toArray(), oneDelta.toArray(), useSpan);
    }

    // Avoid sending AMDiffNDelay or other local object outside
    public double[] GetOneTFDiffCoffs(int xIndex) {
        // Returns the coefficients of predictor xIndex's differencing polynomial, or null when it
        // has no diff-and-delay object or no polynomial.
        AMDiffNDelay diffNDelay = fTransferFuncs.get(xIndex).GetDiffNDelay();
        if (null != diffNDelay) {
            AMPolyLag diffPoly = diffNDelay.GetDiffPoly();
            if (null != diffPoly) {
                return diffPoly.GetCoeffs();
            }
        }
        return null;
    }

    /**
     * This is equivalent to AMDeltaPiDetOutliers :: AMComputeDeltaPiOutlierSeries.
     *
     * @param outlierSpec
     * @param deltaForTC
     * @param outSpan
     * @param deltaPiOutlierSeries
     * @return false if the series does not cover outSpan, the outlier starts before
     *         outSpan, or the outlier type is undefined or a variance change
     */
    // Sync this function with AMDeltaPiDetOutliers::Add
    public boolean DeltaPiDetOutlier(TSOutlierSpec outlierSpec, double deltaForTC, TSSpan outSpan,
        TSDataSeries deltaPiOutlierSeries) {
        // Fills the series from startIx with the expansion of the numerator (AR combined with the
        // remaining differencing) over the denominator (MA combined with the outlier's
        // polynomial). The value is 1 at startIx and 0 earlier in outSpan.
        int begin = outSpan.Begin();
        int end = outSpan.End();

        OutlierType outType = outlierSpec.GetType();
        int startIx = outlierSpec.GetStartIndex();

        boolean outOK = (deltaPiOutlierSeries.HasSpan(outSpan)) && (begin <= startIx);

        if (outType == OutlierType.kOUndefined || outType == OutlierType.kOVariance) {
            outOK = false;
        }
        if (outOK) {
            SetCoeffs(fParmVector.toArray(), ParmCount(false));
            deltaPiOutlierSeries.SetSubseries(outSpan, 0.0); // Clear all

            if (outType == OutlierType.kOInnovational) {
                if (startIx < end) {
                    deltaPiOutlierSeries.set(startIx, 1.0);
                }
            } else {
                // Differencing absorbs part of the outlier. Under one non-seasonal difference a
                // level acts as additive. A trend acts as additive under two and as level under
                // one. A seasonal additive acts as additive under one seasonal difference. The
                // degrees used up are removed from the filter.
                int nonSeasonalDiff = fYDiff.GetNonSeasonalDiff();
                int seasonalDiff = fYDiff.GetSeasonalDiff();
                if (nonSeasonalDiff > 0) {
                    if (outType == OutlierType.kOLevel) {
                        outType = OutlierType.kOAdditive;
                        nonSeasonalDiff--;
                    } else if (outType == OutlierType.kOTrend) {
                        if (nonSeasonalDiff > 1) {
                            outType = OutlierType.kOAdditive;
                            nonSeasonalDiff -= 2;
                        } else {
                            outType = OutlierType.kOLevel;
                            nonSeasonalDiff--;
                        }
                    }
                }
                if (seasonalDiff > 0 && (outType == OutlierType.kOSeasonalAdditive)) {
                    outType = OutlierType.kOAdditive;
                    seasonalDiff--;
                }

                // Disconnect the y Poly and Diff. Linking the tail of NonSeasonal to Seasonal.
                int seasonLength = SeasonLength();
                // The reduced differencing has no delay and uses only the first season length.
                AMDiffNDelay newYDiff = new AMDiffNDelay(nonSeasonalDiff, seasonalDiff,
                    0, // zero delay
                    seasonLength);

                // The negative sign is because we get the negative coefficients.
                double[] outPoly = ArrayUtils.ZERO_DOUBLE_ARRAY;
                // Outlier polynomials use the 1 + c1 B + ... convention: transient 1 - deltaForTC
                // B, level 1 - B, trend 1 - 2B + B^2 and seasonal additive 1 - B^s. Additive adds
                // none.
                switch (outType) {
                case kOTransient:
                case kOLevel:
                    outPoly = new double[1];
                    outPoly[0] = (outType == OutlierType.kOTransient ? -deltaForTC : -1.0);
                    break;
                case kOTrend:
                    outPoly = new double[2];
                    outPoly[0] = -2.0;
                    outPoly[1] = 1.0;
                    break;
                case kOSeasonalAdditive:
                    outPoly = new double[seasonLength];
                    Arrays.fill(outPoly, 0.0);
                    outPoly[seasonLength - 1] = -1.0;
                    break;
                default:
                    break;
                }

                // The denominator combines MA with the outlier polynomial, and the numerator below
                // combines AR with the reduced differencing.
                AMPolyLag denPoly = new AMPolyLag(new AMPowers(fMATerm.MaxPower()), new AMPowers(outPoly.length),
                    1);

                // Then combine the coefficients of "MA" and "outliyingPoly"
                denPoly.SetCoeffs(fMATerm.GetCoeffs(), outPoly);

                // FILTER
                AMPolyLag yPoly = newYDiff.GetDiffPoly();
                AMPolyLag numPoly = new AMPolyLag(new AMPowers(fARTerm.MaxPower()), new AMPowers(yPoly.MaxPower()),
                    1);
                // Combine the "AR" and "ARIDiff" into numerator
                numPoly.SetCoeffs(fARTerm.GetCoeffs(), yPoly.GetCoeffs());

                double[] denCoeffs = denPoly.GetCoeffs();
                double[] numCoeffs = numPoly.GetCoeffs();
                int maxDenLag = denCoeffs.length;
                int maxNumLag = numCoeffs.length;
                int denLag = 0;
                int numLag = 0;

                // For example, with no AR, MA or differencing and a level outlier, the denominator
                // is 1 - B and the series reads 1, 1, 1, ... from startIx.
                if (startIx < end) {
                    deltaPiOutlierSeries.set(startIx, 1.0);
                }
                // numLag steps through the numerator coefficients starting at lag 1. denLag grows
                // by one per period up to the denominator length, so no lag reaches back before
                // startIx.
                for (int t = (startIx + 1); t < end; t++) {
                    if (numLag < maxNumLag) {
                        deltaPiOutlierSeries.set(t, numCoeffs[numLag]);
                    }
                    numLag++;

                    if (denLag < maxDenLag) {
                        denLag++;
                    }
                    for (int l = 0; l < denLag; l++) {
                        deltaPiOutlierSeries.minus(t, denCoeffs[l] * deltaPiOutlierSeries.get(t - l - 1));
                    }
                }
            }
        }

        return outOK;
    }

    /**
     * Computes deterministic outlier effects over outSpan with the stored coefficients. It uses
     * outlierSpecList when that list has deterministic outliers and the model's own list
     * otherwise.
     */
    public void DetOutlierEffectsZ(TSSpan outSpan, TSOutlierSpecList outlierSpecList, TSDataSeries outlierEffects) {
        // change instance data to correspond to ParmVector
        SetCoeffs(fParmVector.toArray(), ParmCount(false));
        TSDataSeries workSeries = new TSDataSeries(outSpan, true);

        // Use outlierSpecList if it has deterministic outliers, otherwise the model's own list
        TSOutlierSpecList pOutSpecList = (outlierSpecList.GetDetOutlierSpecCount() != 0) ? outlierSpecList
            : fOutlierList;
        ARMAMath.DetOutlierEffects(pOutSpecList, fYDiff, fARTerm, fMATerm, SeasonLength(), outSpan, true, 0,
            outlierEffects, workSeries);
    }
}
