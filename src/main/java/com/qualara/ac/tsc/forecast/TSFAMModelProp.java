package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.VAInt;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSBUtils;
import com.qualara.ac.tsc.model.TSTransformSpec;
import com.qualara.ac.tsc.model.TSTransformation;
import com.qualara.ac.tsc.model.arima.AMPowers;
import com.qualara.ac.tsc.outlier.TSOutlierSpec;
import com.qualara.ac.tsc.outlier.TSOutlierSpecList;
import com.qualara.ac.tsc.spec.AMModelSpec;

@FromCppClass("TSFAMModelProp")
public class TSFAMModelProp implements TSFModelProp {

    /**
     * Default constructor.
     * <p>
     * The resulting modeler is empty.
     * 
     */
    public TSFAMModelProp() {
    }

    /**
     * Constructs a modeler with the specified seasonal period
     * and predictor count.
     * 
     * <br><br>
     * Wraps {@link #TSFAMModelProp(int, int, int)} with only a single
     * seasonal period.
     * 
     * @param seasonLength
     *            the first seasonal period
     * @param predictorCount
     *            the number of predictor variables for the modeler
     * 
     */
    public TSFAMModelProp(int seasonLength, int predictorCount) {
        // A second seasonal length of 1 means there is no second seasonal period.
        this(seasonLength, 1, predictorCount);
    }

    /**
     * Constructs a modeler with the specified seasonal periods
     * and predictor count.
     * 
     * @param seasonLength
     *            the first seasonal period
     * @param secondSeasonLength
     *            the second seasonal period
     * @param predictorCount
     *            the number of predictor variables for the modeler
     * 
     */
    public TSFAMModelProp(int seasonLength, int secondSeasonLength, int predictorCount) {
        // The spec starts without parameter values. The empty array passes the length check in the
        // target constructor.
        this(new AMModelSpec(seasonLength, secondSeasonLength, predictorCount), ArrayUtils.ZERO_DOUBLE_ARRAY);
    }

    /**
     * Constructs a modeler with the model properties of the specified
     * model.
     * <p>
     * If the specified model has no ARIMA forecast state, the
     * resulting modeler is empty.
     * 
     * @param pModelImp
     *            the model having the desired properties
     * 
     */
    public TSFAMModelProp(TSFModel pModelImp) {
        fpModelImp = pModelImp;

        if (null != fpModelImp) {
            /*
             * Get the property data for an ARIMA model here, if possible.
             */
            ARMAForecastState pARMAForecastState = GetARMAForecastState(fpModelImp);

            // The spec and parameters are read straight from the model and are not copied here.
            // ConvertToSpecForm clones them before any change.
            if (null != pARMAForecastState) {
                this.fpCommonModelSpec = pARMAForecastState.GetAMModelSpec();
                this.fpCommonParmVector = fpModelImp.GetParameterValues();
            } else { // not ARIMA
                // For a model that is not ARIMA, the reference is dropped and both common fields
                // stay null. The object is then empty, and GetParameterStdErr returns NaN.
                fpModelImp = null;
            }
        }
    }

    /**
     * Constructs a modeler from the specified model specification
     * and parameter vector.
     * <p>
     * The resulting modeler is empty unless the parameter vector is
     * empty or matches the parameter count of the specification.
     * 
     * @param modelSpec
     *            the model specification
     * @param parmVector
     *            the model parameters
     * 
     */
    public TSFAMModelProp(AMModelSpec modelSpec, double[] parmVector) {
        this.fParmVector = parmVector;
        // An empty vector is accepted as "unbound". A vector of any other length that does not
        // match ParmCount(true) leaves the object empty. For example, a spec with 3 parameters and
        // a 2-element vector gives IsEmpty() true.
        if (parmVector.length == 0 || parmVector.length == modelSpec.ParmCount(true)) {
            // The caller's spec is cloned, but the parameter array is kept by reference.
            this.fpModelSpec = modelSpec.clone();
            this.fpCommonModelSpec = this.fpModelSpec;
            this.fpCommonParmVector = this.fParmVector;
        }

        // A mismatch in spec and parm vector leaves no parameters.
        if (null == this.fpModelSpec) {
            this.fParmVector = ArrayUtils.ZERO_DOUBLE_ARRAY;
        }
    }

    /**
     * Gets the transformation property of the dependent series.
     * <p>
     * A default transformation is returned if the TSFAMModelProp is empty.
     * 
     * @return  the dependent series transformation property
     * 
     */
    @Override
    public TSTransformation GetDependentTransformation() {
        TSTransformation transformation = new TSTransformation();

        if (null != fpCommonModelSpec) {
            // Differencing is kept separately in the spec, so it is copied into the transform spec
            // before conversion. Single-element arrays serve as out-parameters.
            TSTransformSpec transformSpec = fpCommonModelSpec.GetYTransformSpec();
            int nonSeasonalDiff[] = {0};
            int seasonalDiff[] = {0};
            fpCommonModelSpec.GetYDiff(nonSeasonalDiff, seasonalDiff);
            transformSpec.SetNonSeasonalDiff(nonSeasonalDiff[0]);
            transformSpec.SetSeasonalDiff(seasonalDiff[0]);
            transformation = TSBUtils.TransformSpecToTransformation(transformSpec, false);
        }

        return transformation;
    }

    /**
     * Gets the model type.
     * <p>
     * TSFAMModelProp always returns kARIMA.
     * 
     * @return  returns kARIMA,
     *          indicating that an ARIMA model is
     *          represented
     *
     */
    @Override
    public BFSharedConst.TSFModelType GetModelType() {
        return BFSharedConst.TSFModelType.kARIMA;
    }

    /**
     * Gets the number of model parameters.
     * 
     * @return the number of model parameters, or 0 if the
     *         TSFAMModelProp is empty
     * 
     */
    @Override
    public int GetParameterCount() {
        return (null != fpCommonModelSpec) ? fpCommonModelSpec.ParmCount(true) : 0;
    }

    /**
     * Gets the estimated standard error of a model parameter.
     * <p>
     * The returned standard error is NaN unless this object was created
     * from a model and <tt>parmIndex</tt> is in the range
     * [0, GetParameterCount()-1].
     *
     * @param parmIndex
     *            the index of the model parameter
     * @return the standard error of the parameter
     * 
     */
    @Override
    public double GetParameterStdErr(int parmIndex) {
        double parmSE = Double.NaN;

        // A standard error exists only when a source model is attached. Once any setter converts
        // to specification form, every index returns NaN.
        if ((null != fpModelImp)
                && (0 <= parmIndex)
                && (parmIndex < fpCommonModelSpec.ParmCount(true))) {
            double parmSEVec[] = fpModelImp.GetParameterStdErrs();
            parmSE = parmSEVec[parmIndex];
        }

        return parmSE;
    }

    /**
     * Gets the value of a model parameter.
     * <p>
     * GetParameterValue returns NaN (not-a-number) if:
     * <ul>
     *   <li> parmIndex falls outside the range
     *        [0, GetParameterCount() - 1]
     *   <li> The object is an empty TSFAMModelProp
     *   <li> No parameter values are present
     * </ul>
     * 
     * @param parmIndex zero-based index of the model parameter
     * 
     * @return the parameter value identified by parmIndex
     * 
     */
    @Override
    public double GetParameterValue(int parmIndex) {
        double parmValue = Double.NaN;

        // The length check against the vector is still needed. In specification form the vector
        // can be empty (unbound) while ParmCount is positive.
        if ((null != fpCommonModelSpec && 0 <= parmIndex)
                && (parmIndex < fpCommonModelSpec.ParmCount(true)
                && (parmIndex < fpCommonParmVector.length))) {
            parmValue = fpCommonParmVector[parmIndex];
        }

        return parmValue;
    }

    /**
     * Gets the seasonal period of the model.
     * <p>
     * The returned period is 1 if the TSFAMModelProp is empty.
     * 
     * @param asSet
     *            passed on to the model specification
     * 
     * @return the requested seasonal period
     * 
     */
    @Override
    public int GetSeasonLength(boolean asSet) {
        return (null != fpCommonModelSpec) ? fpCommonModelSpec.GetSeasonLength(asSet) : 1;
    }

    /**
     * Gets the seasonal period of the model.
     * <p>
     * Wraps {@link #GetSeasonLength(boolean)}, passing asSet as true.
     * 
     * @return  the seasonal period of the model
     * 
     */
    @Override
    public int GetSeasonLength() {
        return GetSeasonLength(true);
    }

    /**
     * Indicates whether parameter values are present.
     * 
     * @return true if the parameter vector is non-empty; otherwise, false
     * 
     */
    @Override
    public boolean IsBound() {
        return ((null != fpCommonParmVector) && (fpCommonParmVector.length != 0));
    }

    /**
     * Indicates whether the model properties object is empty.
     * 
     * @return true if the model properties object is empty;
     *         otherwise, false
     */
    @Override
    public boolean IsEmpty() {
        return (null == fpCommonModelSpec);
    }

    /**
     * Sets the transformation property of the dependent series.
     * <p>
     * The object is first converted to specification form. Seasonal
     * differencing is only applied if the corresponding seasonal period
     * is greater than 1.
     * <p>
     * Has no effect if the model properties object is empty.
     * 
     * @param depTrans
     *   the requested transformation property of the dependent series
     * 
     */
    @Override
    public void SetDependentTransformation(TSTransformation depTrans) {

        if (null != this.fpCommonModelSpec) {

            // The spec is detached before SetYTransformSpec, so the model this object was built
            // from is not modified.
            ConvertToSpecForm();

            TSTransformSpec transformSpec = TSBUtils.TransformationToTransformSpec(depTrans, true);
            this.fpModelSpec.SetYTransformSpec(transformSpec);
            int nonSeasonalDiff = depTrans.GetNonSeasonalDiff();
            // Differencing for each seasonal period counts only when that period is greater than
            // 1. Otherwise it is stored as 0.
            int seasonalDiff = (this.fpModelSpec.GetSeasonLength() > 1) ? depTrans.GetSeasonalDiff() : 0;
            int secondSeasonalDiff = (this.fpModelSpec.GetSecondSeasonLength() > 1) ? depTrans.GetSecondSeasonalDiff() : 0;

            this.fpModelSpec.SetYDiff(nonSeasonalDiff, seasonalDiff, secondSeasonalDiff);
        }

    }

    /**
     * Sets the value of a model parameter.
     * <p>
     * If no parameter values are present, a parameter vector filled
     * with NaN is allocated first.
     * 
     * @param parmIndex zero-based index of the model parameter
     * @param parmValue the new parameter value
     * 
     * @return false if parmIndex falls outside the range
     *               [0, GetParameterCount() - 1] or the model properties object
     *               is empty, otherwise true
     * 
     */
    @Override
    public boolean SetParameterValue(int parmIndex, double parmValue) {
        boolean setOK = false;

        if ((null != fpCommonModelSpec) && (0 <= parmIndex) && (parmIndex < fpCommonModelSpec.ParmCount(true))) {
            // The parameter vector is allocated on first use, so setting one value on an unbound
            // object leaves all other values as NaN.
            Bind(true);
            this.fParmVector[parmIndex] = parmValue;
            setOK = true;
        }

        return setOK;
    }

    /**
     * Gets a copy of the model specification.
     * 
     * @return a copy of the model specification, or null if the
     *         TSFAMModelProp is empty
     * 
     */
    public AMModelSpec GetModelSpec() {
        AMModelSpec pModelSpec = null;

        if (null != this.fpCommonModelSpec) {
            pModelSpec = this.fpCommonModelSpec.clone();
        }

        return pModelSpec;
    }

    /**
     * Gets the constant parameter of the modeler.
     * 
     * @return the parameter index of the constant term, or -1 if the
     *         model does not have a constant parameter
     * 
     */
    public int GetConstant() {
        int parmIndex = -1;

        if (null != this.fpCommonModelSpec) {
            boolean meanYPresent[] = {false};
            // The index is meaningful only when meanYPresent[0] is set. Otherwise -1 is returned.
            int meanIndex = this.fpCommonModelSpec.GetMeanYPresent(meanYPresent);

            if (meanYPresent[0]) {
                parmIndex = meanIndex;
            }
        }

        return parmIndex;
    }

    /**
     * Gets the autoregressive structure of the modeler.
     * <p>
     * The lag arrays are resized to hold the nonseasonal and seasonal
     * autoregressive lags.
     * 
     * @param nonSeasonalLags
     *   receives the nonseasonal autoregressive lags
     * @param seasonalLags
     *   receives the seasonal autoregressive lags
     * 
     * @return the index of the first autoregressive parameter,
     *         or -1 if there are no autoregressive lags
     * 
     */
    public int GetAutoRegression(VAInt nonSeasonalLags, VAInt seasonalLags) {
        int parmIndex = -1;
        AMPowers[] pNonSeasonal = new AMPowers[]{null};
        AMPowers[] pSeasonal = new AMPowers[]{null};

        if (null != this.fpCommonModelSpec) {
            parmIndex = this.fpCommonModelSpec.GetARStruct(pNonSeasonal, pSeasonal);
        }

        AMPowersToTSVAUInt(pNonSeasonal[0], false, nonSeasonalLags);
        AMPowersToTSVAUInt(pSeasonal[0], false, seasonalLags);

        // The index from the spec is discarded when no lags exist at all. A caller therefore gets
        // -1 both for an empty object and for a model with no autoregressive terms.
        if ((nonSeasonalLags.size() == 0) && (seasonalLags.size() == 0)) {
            parmIndex = -1;
        }

        return parmIndex;
    }

    /**
     * Gets the moving average structure of the modeler.
     * <p>
     * The lag arrays are resized to hold the nonseasonal and seasonal
     * moving average lags.
     * 
     * @param nonSeasonalLags
     *   receives the nonseasonal moving average lags
     * @param seasonalLags
     *   receives the seasonal moving average lags
     * 
     * @return the index of the first moving average parameter,
     *         or -1 if there are no moving average lags
     * 
     */
    public int GetMovingAverage(VAInt nonSeasonalLags, VAInt seasonalLags) {
        int parmIndex = -1;
        AMPowers[] pNonSeasonal = new AMPowers[]{null};
        AMPowers[] pSeasonal = new AMPowers[]{null};

        if (null != this.fpCommonModelSpec) {
            parmIndex = this.fpCommonModelSpec.GetMAStruct(pNonSeasonal, pSeasonal);
        }

        AMPowersToTSVAUInt(pNonSeasonal[0], false, nonSeasonalLags);
        AMPowersToTSVAUInt(pSeasonal[0], false, seasonalLags);

        if ((nonSeasonalLags.size() == 0) && (seasonalLags.size() == 0)) {
            parmIndex = -1;
        }

        return parmIndex;
    }

    /**
     * Get the number of predictors for the modeler.
     * <p>
     * Valid predictor indices range from 0 to
     * (GetPredictorCount() - 1) inclusive.
     * 
     * @return the number of predictors if the TSFAMModelProp is not empty,
     *         or 0 if the TSFAMModelProp is empty
     * 
     */
    public int GetPredictorCount() {
        int predictorCount = (null != this.fpCommonModelSpec) ? this.fpCommonModelSpec.GetXCount() : 0;
        return predictorCount;
    }

    /**
     * Gets the transformation property of a predictor.
     * 
     * @param predictorIndex
     *            the index of the predictor for which a transformation property
     *            is to be retrieved
     * 
     * @return the transformation property of a predictor,
     *         or null if predictorIndex is invalid
     * 
     */
    public TSTransformation GetPredictorTransformation(int predictorIndex) {
        TSTransformation transformation = null;

        if ((null != fpCommonModelSpec)
                && (0 <= predictorIndex)
                && (predictorIndex < fpCommonModelSpec.GetXCount())) {
            TSTransformSpec transformSpec = fpCommonModelSpec.GetXTransformSpec(predictorIndex);
            int nonSeasonalDiff[] = {0};
            int seasonalDiff[] = {0};
            int delay[] = {0};
            fpCommonModelSpec.GetXDiffNDelay(predictorIndex, nonSeasonalDiff, seasonalDiff, delay);
            transformSpec.SetNonSeasonalDiff(nonSeasonalDiff[0]);
            transformSpec.SetSeasonalDiff(seasonalDiff[0]);
            transformation = TSBUtils.TransformSpecToTransformation(transformSpec, false);
        }

        return transformation;
    }

    /**
     * Gets the delay of a predictor.
     * <p>
     * The returned delay is zero if predictorIndex is out
     * of range or if the TSFAMModelProp is empty.
     * 
     * @param predictorIndex
     *        the 0-based predictor number
     * 
     * @return the predictor delay, or 0 if predictorIndex is
     *         out of range or the TSFAMModelProp is empty
     * 
     */
    public int GetPredictorDelay(int predictorIndex) {
        int predictorDelay = 0;

        if (null != fpCommonModelSpec && (0 <= predictorIndex) && (predictorIndex < fpCommonModelSpec.GetXCount())) {
            int[] nonSeasonalDiff = {0};
            int[] seasonalDiff = {0};
            int[] delay = {0};
            fpCommonModelSpec.GetXDiffNDelay(predictorIndex, nonSeasonalDiff, seasonalDiff, delay);
            predictorDelay = delay[0];
        }

        return predictorDelay;
    }

    /**
     * Gets the numerator of the transfer-function of a predictor.
     * <p>
     * The nonseasonal lags returned include a leading lag 0.
     * 
     * @param predictorIndex
     *        the 0-based index of the predictor
     * @param nonSeasonalLags
     *        receives the nonseasonal numerator lags
     * @param seasonalLags
     *        receives the seasonal numerator lags
     * 
     * @return the index of the regression parameter of the predictor,
     *         or -1 if predictorIndex is invalid or no lags are present
     * 
     */
    public int GetPredictorNumerator(int predictorIndex, VAInt nonSeasonalLags, VAInt seasonalLags) {
        int parmIndex = -1;
        AMPowers[] pNonSeasonal = new AMPowers[]{null};
        AMPowers[] pSeasonal = new AMPowers[]{null};

        if (null != this.fpCommonModelSpec && (0 <= predictorIndex) && (predictorIndex < this.fpCommonModelSpec.GetXCount())) {
            parmIndex = this.fpCommonModelSpec.GetXRegressionCoeff(predictorIndex);
            this.fpCommonModelSpec.GetXNumerator(predictorIndex, pNonSeasonal, pSeasonal);
        }

        // Only the nonseasonal numerator gets the leading lag 0. SetPredictorNumerator drops it
        // again, so a get followed by a set round-trips.
        AMPowersToTSVAUInt(pNonSeasonal[0], true, nonSeasonalLags);
        AMPowersToTSVAUInt(pSeasonal[0], false, seasonalLags);

        // Lag 0 is inserted whenever a numerator exists, so -1 here means the predictor index was
        // invalid or the object is empty.
        if (nonSeasonalLags.size() == 0 && seasonalLags.size() == 0) {
            parmIndex = -1;
        }

        return parmIndex;
    }

    /**
     * Gets the denominator of the transfer-function of a predictor.
     * 
     * @param predictorIndex
     *   the zero-based index of the predictor
     * @param nonSeasonalLags
     *   receives the nonseasonal denominator lags
     * @param seasonalLags
     *   receives the seasonal denominator lags
     * 
     * @return the index of the first denominator parameter,
     *         or -1 if predictorIndex is invalid or no lags are present
     * 
     */
    public int GetPredictorDenominator(int predictorIndex, VAInt nonSeasonalLags, VAInt seasonalLags) {
        int parmIndex = -1;
        AMPowers[] pNonSeasonal = new AMPowers[]{null};
        AMPowers[] pSeasonal = new AMPowers[]{null};

        if (null != this.fpCommonModelSpec && (0 <= predictorIndex) && (predictorIndex < this.fpCommonModelSpec.GetXCount())) {
            parmIndex = this.fpCommonModelSpec.GetXDenominator(predictorIndex, pNonSeasonal, pSeasonal);
        }

        AMPowersToTSVAUInt(pNonSeasonal[0], false, nonSeasonalLags);
        AMPowersToTSVAUInt(pSeasonal[0], false, seasonalLags);

        if (nonSeasonalLags.size() == 0 && seasonalLags.size() == 0) {
            parmIndex = -1;
        }

        return parmIndex;
    }

    /**
     * Gets the number of outliers modeled by the modeler.
     * <p>
     * The return value is zero if the TSFAMModelProp is empty.
     * 
     * @return the number of outliers
     * 
     */
    public int GetOutlierCount() {
        int outlierCount = 0;

        if (null != this.fpCommonModelSpec) {
            outlierCount = this.fpCommonModelSpec.GetOutliers().GetOutlierSpecCount();
        }

        return outlierCount;
    }

    /**
     * Gets a modeled outlier.
     * <p>
     * outlierSpec is first reset to a default outlier spec and then,
     * if outlierIndex is valid, set to the outlier at that index.
     * 
     * @param outlierIndex
     *   index of the outlier in the zero-offset list of outliers
     * @param outlierSpec
     *   receives the outlier spec
     * 
     * @return the 0-offset index of the parameter that models
     *         the outlier if 0 <= outlierIndex < GetOutlierCount(),
     *         otherwise -1
     * 
     */
    public int GetOutlier(int outlierIndex, TSOutlierSpec outlierSpec) {
        int parmIndex = -1;
        // outlierSpec is reset first, so an invalid index never leaves stale contents in the
        // caller's object.
        outlierSpec.assign(new TSOutlierSpec());

        if (null != this.fpCommonModelSpec) {
            TSOutlierSpecList outliers = this.fpCommonModelSpec.GetOutliers();
            if ((0 <= outlierIndex) && (outlierIndex < outliers.GetOutlierSpecCount())) {
                outlierSpec.assign(outliers.GetOutlierSpec(outlierIndex));
                // The parameter index is the start of the outlier block plus this outlier's offset
                // within it. For example, a block starting at 7 with an offset of 2 gives 8 + 1 =
                // 9 only if the offset is 2 from 7, that is 9.
                parmIndex = this.fpCommonModelSpec.GetOutlierParmIndex();
                int parmOffset = outliers.ParameterVectorIndex(outlierIndex, 0);
                parmIndex += parmOffset;
            }
        }

        return parmIndex;
    }

    /**
     * <b>Internal Use Only</b><br>
     * Copies the powers of an AMPowers into a VAInt.
     * <p>
     * A null AMPowers yields an empty VAInt.
     * 
     * @param pPowers
     *   the AMPowers of interest, may be null
     * @param insertZero
     *   if true, lag 0 is inserted as the first element of the result
     * @param va
     *   receives the lags
     * 
     */
    private void AMPowersToTSVAUInt(AMPowers pPowers, boolean insertZero, VAInt va) {
        if (null != pPowers) {
            // With insertZero, lag 0 goes first. For example, powers {1, 2} become {0, 1, 2}. This
            // mirrors the dropZero handling in TSVAUIntToAMPowers for the numerator.
            int offset = (insertZero) ? 1 : 0;
            int[] powerList = pPowers.PowerList();
            int nPowers = powerList.length;
            va.resize(nPowers + offset);

            int k;

            // If inserting, offset is exactly 1 so element 0
            // is set to zero.
            if (0 != offset) {
                k = 0;
                va.set(k, 0);
            }

            for (k = 0; k < nPowers; ++k) {
                va.set(k + offset, powerList[k]);
            }
        } else {
            // A null AMPowers, which happens when the object is empty, clears the output. The
            // callers then return -1.
            va.resize(0);
        }
    }

    /**
     * <b>Internal Use Only</b><br>
     * Resets an AMPowers from an array of lags.
     * 
     * @param va
     *   the lags
     * @param dropZero
     *   if true, a leading lag 0 is dropped before conversion
     * @param powers
     *   receives the powers
     * 
     * @return false if lags were given but no powers resulted, otherwise true
     *
     */
    private boolean TSVAUIntToAMPowers(int[] va, boolean dropZero, AMPowers powers) {
        boolean inputValid = true;

        // Only a leading 0 is dropped, and only when dropZero is set. For example, {0, 3, 6}
        // becomes {3, 6}. A lone {0} becomes empty and still counts as valid.
        if (dropZero && (va.length != 0 && va[0] == 0)) {
            int[] vaPos = new int[va.length - 1];
            for (int i = 0; i < vaPos.length; ++i) {
                vaPos[i] = va[i + 1];
            }

            powers.Reset(vaPos);

            // Lags were supplied, but Reset kept no powers from them, so the input is reported as
            // invalid. An empty input is valid and means no lags.
            if (va.length > 1 && powers.PowerCount() == 0) {
                inputValid = false;
            }
        } else {
            powers.Reset(va);

            if (va.length > 0 && powers.PowerCount() == 0) {
                inputValid = false;
            }
        }

        return inputValid;
    }

    private ARMAForecastState GetARMAForecastState(TSFModel pModelImp) {
        ARMAForecastState pARMAForecastState = null;
        if (null != pModelImp) {
            pARMAForecastState
                    = (pModelImp.GetForecastState() instanceof ARMAForecastState)
                    ? (ARMAForecastState) pModelImp.GetForecastState() : null;
        }
        // Only a forecast state of type ARMAForecastState counts. Any other state, or a null
        // model, yields null, and the caller then treats the model as not ARIMA.
        return pARMAForecastState;
    }

    /**
     * Switches from model form to specification form. The spec and parameters are cloned before
     * fpModelImp is dropped, so later setters change only these copies and never the state of the
     * model this object was built from. In specification form, fpCommonModelSpec and
     * fpCommonParmVector alias fpModelSpec and fParmVector, so the getters see every later change.
     * The call does nothing when the object is already in specification form.
     */
    private void ConvertToSpecForm() {

        if (null != this.fpModelImp) {
            // Make a copy of the input paramaters vector.
            this.fParmVector = this.fpCommonParmVector.clone();
            // Copy the model specification.
            this.fpModelSpec = this.fpCommonModelSpec.clone();
            // Detach from the model.
            this.fpModelImp = null;

            // Reset both common members.
            this.fpCommonModelSpec = this.fpModelSpec;
            this.fpCommonParmVector = this.fParmVector;
        }
    }

    /**
     * <b>Internal Use Only</b><br>
     * Converts to specification form, then either allocates a
     * NaN-filled parameter vector if none is present (doBind true)
     * or clears the parameter vector (doBind false).
     * 
     * @param doBind true to bind, false to unbind
     * 
     */
    private void Bind(boolean doBind) {

        // Detach from any model so the spec can be modified.
        ConvertToSpecForm();

        // fpModelSpec is null only when the object is empty. Every caller first checks
        // fpCommonModelSpec, and ConvertToSpecForm has just made the two specs the same object.
        if (null != this.fpModelSpec) {
            if (doBind) { // Allocate model parameter vector.
                if (this.fParmVector.length == 0) {
                    // The new vector holds ParmCount(true) entries, all NaN. For example, a spec
                    // with 4 parameters gets {NaN, NaN, NaN, NaN}, so every index that
                    // SetParameterValue accepts is in range. A vector that already exists is kept,
                    // so earlier values survive.
                    this.fParmVector = ArrayUtils.newArray(Double.NaN, this.fpModelSpec.ParmCount(true));
                }
            } else { // Erase model parameter vector.
                if (this.fParmVector.length != 0) {
                    this.fParmVector = ArrayUtils.ZERO_DOUBLE_ARRAY;
                }
            }
            this.fpCommonParmVector = this.fParmVector;
        }
    }

    /**
     * Sets the autoregressive structure of the
     * modeler. See {@link #GetAutoRegression(VAInt, VAInt)}.
     * <p>
     * Erases all model parameters and converts to the model-specification form. 
     * <p>
     * SetAutoRegression has no effect if this TSFAMModelProp is empty.
     * <p>
     * Seasonal lags are only used if the seasonal period is greater than 1.
     * If false is returned, the autoregressive structure is not modified.
     * 
     * @param      nonSeasonalLags
     *   the nonseasonal autoregressive structure
     * @param      seasonalLags
     *   the seasonal autoregressive structure
     * 
     * @return true if the structure was set, otherwise false
     * 
     */
    public boolean SetAutoRegression(int[] nonSeasonalLags, int[] seasonalLags) {
        return this.SetAutoRegression(nonSeasonalLags, seasonalLags, null);
    }

    public boolean SetAutoRegression(int[] nonSeasonalLags, int[] seasonalLags, int[] secondSeasonalLags) {
        boolean setOK = false;

        if (null != this.fpCommonModelSpec) {
            // Any structural change alters the parameter layout, so the old values are dropped
            // before the new structure is set. The parameters are dropped even when validation
            // below fails and the structure is left unchanged.
            this.Bind(false);

            AMPowers nonSeasonalPowers = new AMPowers();
            AMPowers seasonalPowers = new AMPowers();
            AMPowers secondSeasonalPowers = new AMPowers();
            setOK = TSVAUIntToAMPowers(nonSeasonalLags, false, nonSeasonalPowers);
            // With a seasonal period of 1 or less, the seasonal lags are ignored and
            // seasonalPowers stays empty. Those lags are then not validated either.
            if (setOK && (this.fpModelSpec.GetSeasonLength() > 1)) {
                setOK = TSVAUIntToAMPowers(seasonalLags, false, seasonalPowers);
            }

            // A null secondSeasonalLags, as passed by the two-argument overload, leaves the second
            // seasonal structure empty.
            if (setOK && (this.fpModelSpec.GetSecondSeasonLength() > 1) && (null != secondSeasonalLags)) {
                setOK = TSVAUIntToAMPowers(secondSeasonalLags, false, secondSeasonalPowers);
            }

            // The spec is written only when every lag set converted. A rejected lag set leaves the
            // existing structure unchanged.
            if (setOK) {
                this.fpModelSpec.SetARStruct(nonSeasonalPowers, seasonalPowers, secondSeasonalPowers);
            }
        }

        return setOK;
    }

    /**
     * Sets the moving average structure of the
     * modeler. See {@link #GetMovingAverage(VAInt, VAInt)}.
     * <p>
     * Erases all model parameters and converts to the model-specification form. 
     * <p>
     * SetMovingAverage has no effect if this TSFAMModelProp is empty.
     * <p>
     * Seasonal lags are only used if the seasonal period is greater than 1.
     * If false is returned, the moving average structure is not modified.
     * 
     * @param      nonSeasonalLags
     *   the nonseasonal moving average structure
     * @param      seasonalLags
     *   the seasonal moving average structure
     * 
     * @return true if the structure was set, otherwise false
     * 
     */
    public boolean SetMovingAverage(int[] nonSeasonalLags, int[] seasonalLags) {
        return this.SetMovingAverage(nonSeasonalLags, seasonalLags, null);
    }

    public boolean SetMovingAverage(int[] nonSeasonalLags, int[] seasonalLags, int[] secondSeasonalLags) {
        boolean setOK = false;

        if (null != this.fpCommonModelSpec) {
            this.Bind(false);

            AMPowers nonSeasonalPowers = new AMPowers();
            AMPowers seasonalPowers = new AMPowers();
            AMPowers secondSeasonalPowers = new AMPowers();
            setOK = TSVAUIntToAMPowers(nonSeasonalLags, false, nonSeasonalPowers);
            if (setOK && (this.fpModelSpec.GetSeasonLength() > 1)) {
                setOK = TSVAUIntToAMPowers(seasonalLags, false, seasonalPowers);
            }

            if (setOK && (this.fpModelSpec.GetSecondSeasonLength() > 1) && (null != secondSeasonalLags)) {
                setOK = TSVAUIntToAMPowers(secondSeasonalLags, false, secondSeasonalPowers);
            }

            if (setOK) {
                this.fpModelSpec.SetMAStruct(nonSeasonalPowers, seasonalPowers, secondSeasonalPowers);
            }
        }

        return setOK;
    }

    /**
     * Sets the constant parameter of the
     * modeler. See {@link #GetConstant()}.
     * <p>
     * Erases all model parameters and converts to the model-specification form. 
     * <p>
     * SetConstant has no effect if this TSFAMModelProp is empty.
     * 
     * @param      constantPresent
     *   if true, the model includes a constant term
     * 
     */
    public void SetConstant(boolean constantPresent) {
        // Adding or removing the constant changes the parameter count, so the parameters are
        // erased first.
        if (null != this.fpCommonModelSpec) {
            this.Bind(false);
            this.fpModelSpec.SetMeanYPresent(constantPresent);
        }
    }

    /**
     * Sets the numerator of the transfer-function of
     * the given predictor.
     * See {@link #GetPredictorNumerator(int, VAInt, VAInt)}.
     * <p>
     * Erases all model parameters. A leading lag 0 in the
     * nonseasonal lags is dropped. Seasonal lags are only used
     * if the seasonal period is greater than 1.
     * <p>
     * SetPredictorNumerator has no effect if this TSFAMModelProp
     * is empty or predictorIndex is invalid.
     * 
     * @param      predictorIndex
     *   the predictor index
     * @param      nonSeasonalLags
     *   the nonseasonal numerator lags
     * @param      seasonalLags
     *   the seasonal numerator lags
     * 
     * @return true if the numerator was set, otherwise false
     * 
     */
    public boolean SetPredictorNumerator(int predictorIndex, int[] nonSeasonalLags, int[] seasonalLags) {
        boolean setOK = false;

        if (null != this.fpCommonModelSpec && (0 <= predictorIndex) && (predictorIndex < this.fpCommonModelSpec.GetXCount())) {
            this.Bind(false);

            AMPowers nonSeasonalPowers = new AMPowers();
            AMPowers seasonalPowers = new AMPowers();
            // A leading lag 0 is dropped, matching the 0 that GetPredictorNumerator inserts.
            setOK = TSVAUIntToAMPowers(nonSeasonalLags, true, nonSeasonalPowers);
            if (setOK && (this.fpModelSpec.GetSeasonLength() > 1)) {
                setOK = TSVAUIntToAMPowers(seasonalLags, false, seasonalPowers);
            }

            if (setOK) {
                this.fpModelSpec.SetXNumerator(predictorIndex, nonSeasonalPowers, seasonalPowers);
            }
        }

        return setOK;
    }

    /**
     * Sets the denominator of the transfer-function of
     * the given predictor. See {@link #GetPredictorDenominator(int, VAInt, VAInt)}.
     * <p>
     * Erases all model parameters. Seasonal lags are only used
     * if the seasonal period is greater than 1.
     * <p>
     * SetPredictorDenominator has no effect if this TSFAMModelProp
     * is empty or predictorIndex is invalid.
     * 
     * @param predictorIndex
     *   the predictor index
     * @param nonSeasonalLags
     *   the nonseasonal denominator lags
     * @param seasonalLags
     *   the seasonal denominator lags
     * 
     * @return true if the denominator was set, otherwise false
     * 
     */
    public boolean SetPredictorDenominator(int predictorIndex, int[] nonSeasonalLags, int[] seasonalLags) {
        boolean setOK = false;

        if (null != this.fpCommonModelSpec && (0 <= predictorIndex) && (predictorIndex < this.fpCommonModelSpec.GetXCount())) {
            this.Bind(false);

            AMPowers nonSeasonalPowers = new AMPowers();
            AMPowers seasonalPowers = new AMPowers();
            setOK = TSVAUIntToAMPowers(nonSeasonalLags, false, nonSeasonalPowers);
            if (setOK && (this.fpModelSpec.GetSeasonLength() > 1)) {
                setOK = TSVAUIntToAMPowers(seasonalLags, false, seasonalPowers);
            }

            if (setOK) {
                this.fpModelSpec.SetXDenominator(predictorIndex, nonSeasonalPowers, seasonalPowers);
            }
        }

        return setOK;
    }

    /**
     * Sets the delay term of a predictor to the given value.
     * Negative values are treated as 0. See {@link #GetPredictorDelay(int)}.
     * <p>
     * SetPredictorDelay has no effect if this TSFAMModelProp
     * is empty or predictorIndex is invalid.
     * 
     * @param predictorIndex
     *   the predictor index
     * @param predictorDelay
     *   the delay term of the predictor having the given index
     * 
     * @return true if the delay was set, otherwise false
     * 
     */
    public boolean SetPredictorDelay(int predictorIndex, int predictorDelay) {
        boolean setOK = false;

        if (null != this.fpCommonModelSpec && (0 <= predictorIndex) && (predictorIndex < this.fpCommonModelSpec.GetXCount())) {
            this.ConvertToSpecForm();
            int[] nonSeasonalDiff = new int[1];
            int[] seasonalDiff = new int[1];
            int[] delay = new int[1];
            this.fpModelSpec.GetXDiffNDelay(predictorIndex, nonSeasonalDiff, seasonalDiff, delay);
            // Negative delays are clamped to 0. The differencing values read just above are
            // written back unchanged, so only the delay changes.
            delay[0] = (predictorDelay < 0) ? 0 : predictorDelay;
            this.fpModelSpec.SetXDiffNDelay(predictorIndex, nonSeasonalDiff[0], seasonalDiff[0], delay[0]);
            setOK = true;
        }

        return setOK;
    }

    /**
     * Sets the transformation property of a predictor to the given value.
     * See {@link #GetPredictorTransformation(int)}.
     * <p>
     * The delay term of the predictor is not modified. Seasonal
     * differencing is only applied if the seasonal period is greater than 1.
     * <p>
     * SetPredictorTransformation has no effect if this TSFAMModelProp
     * is empty or predictorIndex is invalid.
     * 
     * @param predictorIndex
     *   the predictor index
     * @param predictorTrans
     *   the transformation property of the
     *   predictor having the given index
     * 
     * @return true if the transformation was set, otherwise false
     * 
     */
    public boolean SetPredictorTransformation(int predictorIndex, TSTransformation predictorTrans) {
        boolean setOK = false;

        if (null != this.fpCommonModelSpec && (0 <= predictorIndex) && (predictorIndex < this.fpCommonModelSpec.GetXCount())) {
            // Setting a transformation or delay converts to specification form but does not call
            // Bind(false). Parameter values are kept, because the parameter count is unaffected.
            this.ConvertToSpecForm();
            TSTransformSpec transformSpec = TSBUtils.TransformationToTransformSpec(predictorTrans, true);
            this.fpModelSpec.SetXTransformSpec(predictorIndex, transformSpec);
            int[] nonSeasonalDiff = new int[1];
            int[] seasonalDiff = new int[1];
            int[] delay = new int[1];
            // The read is needed only to keep the current delay. The differencing values are then
            // overwritten from predictorTrans.
            this.fpModelSpec.GetXDiffNDelay(predictorIndex, nonSeasonalDiff, seasonalDiff, delay);
            nonSeasonalDiff[0] = predictorTrans.GetNonSeasonalDiff();
            // Seasonal differencing is forced to 0 when the seasonal period is 1 or less.
            seasonalDiff[0] = (this.fpModelSpec.GetSeasonLength() > 1) ? predictorTrans.GetSeasonalDiff() : 0;
            this.fpModelSpec.SetXDiffNDelay(predictorIndex, nonSeasonalDiff[0], seasonalDiff[0], delay[0]);
            setOK = true;
        }

        return setOK;
    }

    /**
     * Adds a modeled outlier specified by an outlier spec.
     * For more information, see {@link #GetOutlier(int, TSOutlierSpec)}.
     * <p>
     * A seasonal additive outlier can only be added to a seasonal model,
     * and an outlier matching an existing one is not added. Adding an
     * outlier erases all model parameters.
     * <p>
     * AddOutlier has no effect if this TSFAMModelProp is empty.
     * 
     * @param outlierSpec
     *   the outlier spec to add
     * 
     * @return the index of the added outlier in the outlier list
     *         if insertion succeeded, otherwise -1
     * 
     */
    public int AddOutlier(TSOutlierSpec outlierSpec) {
        int outlierIx = -1;

        // A seasonal additive outlier is refused when the seasonal period is 1 or less. The method
        // then returns -1 without touching anything.
        if (null != this.fpCommonModelSpec && !(outlierSpec.GetType() == BFSharedConst.OutlierType.kOSeasonalAdditive && this.GetSeasonLength() <= 1)) {
            TSOutlierSpecList currentOutliers = this.fpCommonModelSpec.GetOutliers();

            // Duplicates are rejected. -1 from FindMatchingOutlierSpec means there is no matching
            // outlier yet.
            if (currentOutliers.FindMatchingOutlierSpec(outlierSpec) == -1) {
                TSOutlierSpecList updatedOutliers = currentOutliers;
                outlierIx = updatedOutliers.AddOutlierSpec(outlierSpec);
                if (outlierIx >= 0) {
                    // The parameters are cleared and the spec is detached before the outlier list
                    // is stored. The stored list therefore goes into the modifiable copy, not into
                    // the model this object was read from.
                    this.Bind(false);
                    this.fpModelSpec.SetOutliers(updatedOutliers);
                }
            }
        }

        return outlierIx;
    }

    /**
     * Deletes all modeled outliers and erases all model parameters.
     * <p>
     * DeleteOutliers has no effect if this TSFAMModelProp is empty.
     * 
     */
    public void DeleteOutliers() {
        if (null != this.fpCommonModelSpec) {
            this.Bind(false);
            // The outliers are replaced by an empty list after the parameters are erased, because
            // the outlier parameters would otherwise be stale.
            this.fpModelSpec.SetOutliers(new TSOutlierSpecList());
        }
    }

// PRIVATE DATA MEMBERS    
    /**
     * The model this object was created from, or null in specification form.
     */
    private TSFModel fpModelImp;

    /**
     * The modifiable model specification in specification form.
     */
    private AMModelSpec fpModelSpec; // May be NULL
    /**
     * Never null. An empty array means that no parameter values are present.
     */
    private double[] fParmVector = ArrayUtils.ZERO_DOUBLE_ARRAY;

    /**
     * Every getter reads these two fields. They refer either to the source model's data (model
     * form) or to fpModelSpec and fParmVector (specification form).
     */
    private AMModelSpec fpCommonModelSpec; // spec read by the getters
    private double[] fpCommonParmVector = ArrayUtils.ZERO_DOUBLE_ARRAY;
}
