/*
 * Stores the specification of a model for a series Y with seasonal and second-seasonal structure.
 * The Y structure is an AR power set (numerator) and an MA power set (denominator), plus
 * differencing orders, a list of transfer functions for X inputs, outlier specs and a few
 * estimation flags. All parameters sit in one flat vector, and the Get*Struct and GetX* methods
 * return start offsets into it by calling each other in layout order: GetARStruct, then
 * GetMAStruct, then GetXNumerator, then GetXDenominator. ParmCount sums the same chain,
 * GetParmInfo maps an index back to its component, and DeleteParameter uses that mapping to edit
 * the spec. clone and assign make deep copies, and readObject and writeObject use one fixed field
 * order.
 */
package com.qualara.ac.tsc.spec;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSTransformSpec;
import com.qualara.ac.tsc.model.arima.AMPolySpec;
import com.qualara.ac.tsc.model.arima.AMPowers;
import com.qualara.ac.tsc.model.arima.AMTransferFuncSpec;
import com.qualara.ac.tsc.outlier.TSOutlierSpec;
import com.qualara.ac.tsc.outlier.TSOutlierSpecList;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Parameter layout: the constant (only when fMeanYPresent), then Y AR non-seasonal, seasonal and
 * second-seasonal powers, then Y MA in the same order. Next, for each X: one proxy, numerator
 * non-seasonal and seasonal powers, then denominator non-seasonal and seasonal powers. Outlier
 * parameters come last. For example, with the mean present, two non-seasonal AR powers, one
 * non-seasonal MA power and nothing else, the indexes are 0 for the constant, 1 and 2 for AR, and
 * 3 for MA.
 */
@FromCppClass("AMModelSpec")
public class AMModelSpec extends TSModelSpec implements Cloneable, ACSerializable {

    /**
     * This field and the public fields up to fDelay are copied by clone and assign and are
     * serialized. The structure setters and getters in this class use fYStructure's own numerator,
     * denominator, differences and delay instead.
     */
    public TSTransformSpec fTransformSpec;
    public AMPolySpec fNumerator;
    public AMPolySpec fDenominator;
    public int fNonSeasonalDiff;
    public int fSeasonalDiff;
    public int fSecondSeasonalDiff;
    public int fDelay;
    /**
     * Starts as kCLS unless changed by SetEstimationMethod, assign or readObject.
     */
    private BFSharedConst.AMEstimationMethod fEstimationMethod = BFSharedConst.AMEstimationMethod.kCLS;
    private boolean fEnforceStableTFs = true;
    /**
     * When true, parameter index 0 is the constant and every other offset shifts up by one.
     * DeleteParameter clears it when the constant is deleted.
     */
    private boolean fMeanYPresent = true;
    /**
     * Its numerator holds the Y AR powers and its denominator the Y MA powers. assign and the Set*
     * methods write into it in place, so they rely on it being non-null.
     */
    private AMTransferFuncSpec fYStructure = new AMTransferFuncSpec();
    /**
     * One transfer function per X input. The list order fixes the order of the X parameter blocks,
     * so removing an entry shifts the blocks of all later X inputs.
     */
    private List<AMTransferFuncSpec> fXStructure;
    /**
     * Holds the outlier specs, whose parameters are placed after all X parameters.
     */
    private TSOutlierSpecList fOutlierList = new TSOutlierSpecList();


    public AMModelSpec() {
        // Season length 1 and no X inputs; the chained constructor then uses 1 for the second
        // season length.
        this(1, 0);
    }

    public AMModelSpec(int seasonLength) {
        this(seasonLength, 0);
    }

    public AMModelSpec(int seasonLength, int xCount) {
        // The second season length defaults to 1 here.
        this(seasonLength, 1, xCount);
    }

    public AMModelSpec(int seasonLength, int secondSeasonLength, int xCount) {
        super(seasonLength, secondSeasonLength);
        // The SetX* methods index straight into this list, so it is sized to xCount up front.
        fXStructure = new ArrayList<AMTransferFuncSpec>(xCount);
        ACUtils.resize(fXStructure, xCount, AMTransferFuncSpec.class);
    }


    /**
     * Deep copy: each nullable member is cloned only when non-null, and the X list is rebuilt from
     * clones of its elements so the copy shares no transfer function with the source. Returns null
     * if the superclass clone throws CloneNotSupportedException.
     */
    @Override
    public AMModelSpec clone() {
        try {
            AMModelSpec result = (AMModelSpec)super.clone();
            if (fTransformSpec != null) {
                result.fTransformSpec = fTransformSpec.clone();
            }
            if (fNumerator != null) {
                result.fNumerator = fNumerator.clone();
            }
            if (fDenominator != null) {
                result.fDenominator = fDenominator.clone();
            }
            if (fYStructure != null) {
                result.fYStructure = fYStructure.clone();
            }
            if (fXStructure != null) {
                result.fXStructure = new ArrayList<AMTransferFuncSpec>(fXStructure.size());
                for (AMTransferFuncSpec element : fXStructure) {
                    result.fXStructure.add(element.clone());
                }
            }
            if (fOutlierList != null) {
                result.fOutlierList = fOutlierList.clone();
            }
            return result;
        }
        catch(CloneNotSupportedException ceNotSup) {
            return null;
        }
    }


    public AMModelSpec assign(AMModelSpec rhs) {

        // Base-class state is copied before the self-assignment check, so it runs even when rhs is
        // this.
        super.assign(rhs);

        // Each nullable member follows one rule. If both sides are non-null, it is assigned in
        // place. If only rhs is null, this side is set to null. If only this side is null, rhs is
        // cloned. The result never aliases rhs's objects.
        if (this != rhs) {
            if (fTransformSpec != null) {
                if (rhs.fTransformSpec != null) {
                    fTransformSpec.assign(rhs.fTransformSpec);
                }
                else {
                    fTransformSpec = null;
                }
            }
            else if (rhs.fTransformSpec != null) {
                fTransformSpec = rhs.fTransformSpec.clone();
            }

            if (fNumerator != null) {
                if (rhs.fNumerator != null) {
                    fNumerator.assign(rhs.fNumerator);
                }
                else {
                    fNumerator = null;
                }
            }
            else if (rhs.fNumerator != null) {
                fNumerator = rhs.fNumerator.clone();
            }

            if (fDenominator != null) {
                if (rhs.fDenominator != null) {
                    fDenominator.assign(rhs.fDenominator);
                }
                else {
                    fDenominator = null;
                }
            }
            else if (rhs.fDenominator != null) {
                fDenominator = rhs.fDenominator.clone();
            }

            fNonSeasonalDiff = rhs.fNonSeasonalDiff;
            fSeasonalDiff = rhs.fSeasonalDiff;
            fSecondSeasonalDiff = rhs.fSecondSeasonalDiff;
            fDelay = rhs.fDelay;

            fEstimationMethod = rhs.fEstimationMethod;
            fEnforceStableTFs = rhs.fEnforceStableTFs;
            fMeanYPresent = rhs.fMeanYPresent;
            // Assigned in place without a null check; both sides must hold a non-null fYStructure.
            fYStructure.assign(rhs.fYStructure);

            if (fXStructure != null) {
                if (rhs.fXStructure != null) {
                    // The existing list is cleared and refilled with clones, so its length always
                    // ends up equal to rhs's and no element is shared with rhs.
                    fXStructure.clear();
                    for (AMTransferFuncSpec element : rhs.fXStructure) {
                        fXStructure.add(element.clone());
                    }
                }
                else {
                    fXStructure = null;
                }
            }
            else if (rhs.fXStructure != null) {
                fXStructure = new ArrayList<AMTransferFuncSpec>(rhs.fXStructure.size());
                for (AMTransferFuncSpec element : rhs.fXStructure) {
                    fXStructure.add(element.clone());
                }
            }

            // Assigned in place, like fYStructure, so both outlier lists must be non-null.
            fOutlierList.assign(rhs.fOutlierList);
        }

        return this;
    }


    // Data Member Access
    @Override
    public int ParmCount(boolean incVariance) {

        // Finds where the parameters before the outlier block end, then adds the outlier parameter
        // count and, if incVariance is set, one more for the variance. With X inputs,
        // GetXDenominator on the last X gives the start of that X's denominator powers. pSSAR is
        // never filled on that path, so the third term adds 0. Without X inputs, the MA start plus
        // all three MA counts gives the end. Example: mean present, two non-seasonal AR powers,
        // one non-seasonal MA power and no X or outliers gives 1 + 2 + 1 = 4, or 5 with the
        // variance.
        final AMPowers[] pNSAR = new AMPowers[1];
        final AMPowers[] pSAR = new AMPowers[1];
        final AMPowers[] pSSAR = new AMPowers[1];

        int parmIndex = 0;
        final int xCount = fXStructure.size();

        if (xCount > 0) {
            parmIndex = GetXDenominator(xCount - 1, pNSAR, pSAR);
        }
        else {
            parmIndex = GetMAStruct(pNSAR, pSAR, pSSAR);
        }

        int parmCount = parmIndex + pNSAR[0].PowerCount() + pSAR[0].PowerCount() + ((pSSAR[0] != null) ? pSSAR[0].PowerCount() : 0);
        parmCount += fOutlierList.GetOutlierParmCount();
        if (incVariance) {
            ++parmCount;
        }
        return parmCount;
    }

    /**
     * With asSet true, returns the stored length unchanged. Otherwise a length above 1 drops to 1
     * when nothing in the model is seasonal. For example, a stored 12 with no seasonal
     * differencing, seasonal powers or seasonal additive outliers reports 1.
     */
    @Override
    public int GetSeasonLength(boolean asSet) {
        int seasonLength = super.GetSeasonLength(true);
        if (!asSet) {
            if (seasonLength > 1 && !HasSeasonalPart()) {
                seasonLength = 1;
            }
        }
        return seasonLength;
    }

    /**
     * Same rule as GetSeasonLength, but tested with HasSecondSeasonalPart against the second
     * season length.
     */
    @Override
    public int GetSecondSeasonLength(boolean asSet) {
        int seasonLength = super.GetSecondSeasonLength(true);
        if (!asSet) {
            if (seasonLength > 1 && !HasSecondSeasonalPart()) {
                seasonLength = 1;
            }
        }
        return seasonLength;
    }

    public void SetEstimationMethod(BFSharedConst.AMEstimationMethod estimationMethod) {
        fEstimationMethod = estimationMethod;
    }

    public void SetEnforceStableTFs(boolean enforceStableTFs) {
        fEnforceStableTFs = enforceStableTFs;
    }

    public void SetMeanYPresent(boolean meanYPresent) {
        fMeanYPresent = meanYPresent;
    }

    public void SetARStruct(AMPowers nonSeasonalPowers, AMPowers seasonalPowers) {
        // Passing null leaves any existing second-seasonal AR powers unchanged.
        SetARStruct(nonSeasonalPowers, seasonalPowers, null);
    }

    /**
     * The AR powers are the numerator of fYStructure. The given power sets are copied into the
     * existing objects through assign rather than stored by reference.
     */
    public void SetARStruct(AMPowers nonSeasonalPowers, AMPowers seasonalPowers, AMPowers secondSeasonalPowers) {
        fYStructure.fNumerator.fNonSeasonalPowers.assign(nonSeasonalPowers);
        fYStructure.fNumerator.fSeasonalPowers.assign(seasonalPowers);
        if (secondSeasonalPowers != null) {
            fYStructure.fNumerator.fSecondSeasonalPowers.assign(secondSeasonalPowers);
        }
    }

    public void SetMAStruct(AMPowers nonSeasonalPowers, AMPowers seasonalPowers) {
        // Passing null leaves any existing second-seasonal MA powers unchanged.
        SetMAStruct(nonSeasonalPowers, seasonalPowers, null);
    }

    /**
     * The MA powers are the denominator of fYStructure and are copied in the same way as the AR
     * powers.
     */
    public void SetMAStruct(AMPowers nonSeasonalPowers, AMPowers seasonalPowers, AMPowers secondSeasonalPowers) {
        fYStructure.fDenominator.fNonSeasonalPowers.assign(nonSeasonalPowers);
        fYStructure.fDenominator.fSeasonalPowers.assign(seasonalPowers);
        if (secondSeasonalPowers != null) {
            fYStructure.fDenominator.fSecondSeasonalPowers.assign(secondSeasonalPowers);
        }
    }

    public void SetYDiff(int nonSeasonalDiff, int seasonalDiff) {
        // Unlike the two-argument structure setters, this resets the second seasonal difference to
        // 0 rather than leaving it as it was.
        SetYDiff(nonSeasonalDiff, seasonalDiff, 0);
    }

    public void SetYDiff(int nonSeasonalDiff, int seasonalDiff, int secondSeasonalDiff) {
        fYStructure.fNonSeasonalDiff = nonSeasonalDiff;
        fYStructure.fSeasonalDiff = seasonalDiff;
        fYStructure.fSecondSeasonalDiff = secondSeasonalDiff;
    }

    public void SetXTransformSpec(int xIndex, TSTransformSpec transformSpec) {
        // xIndex must be below GetXCount(); List.get throws IndexOutOfBoundsException otherwise.
        // The same applies to the other SetX* methods.
        fXStructure.get(xIndex).fTransformSpec.assign(transformSpec);
    }

    /**
     * Only the non-seasonal and seasonal powers are set; the X numerator's second-seasonal powers
     * are not touched.
     */
    public void SetXNumerator(int xIndex, AMPowers nonSeasonalPowers, AMPowers seasonalPowers) {
        fXStructure.get(xIndex).fNumerator.fNonSeasonalPowers.assign(nonSeasonalPowers);
        fXStructure.get(xIndex).fNumerator.fSeasonalPowers.assign(seasonalPowers);
    }

    public void SetXDenominator(int xIndex, AMPowers nonSeasonalPowers, AMPowers seasonalPowers) {
        fXStructure.get(xIndex).fDenominator.fNonSeasonalPowers.assign(nonSeasonalPowers);
        fXStructure.get(xIndex).fDenominator.fSeasonalPowers.assign(seasonalPowers);
    }


    /**
     * The second seasonal difference of the X input is left unchanged.
     */
    public void SetXDiffNDelay(int xIndex, int nonSeasonalDiff, int seasonalDiff, int delay) {
        fXStructure.get(xIndex).fNonSeasonalDiff = nonSeasonalDiff;
        fXStructure.get(xIndex).fSeasonalDiff = seasonalDiff;
        fXStructure.get(xIndex).fDelay = delay;
    }

    public void SetOutliers(TSOutlierSpecList outlierSpecList) {
        fOutlierList.AssignSpecsOnly(outlierSpecList);
    }

    /**
     * Returns 0 on success and -1 if the index is invalid or the delete fails. When an X proxy is
     * deleted and the X input is removed entirely, it returns xIndex + 1 so the caller can tell
     * which input went away.
     */
    public int DeleteParameter(int parmIndex) {
        int retVal=0;

        // Get parameter information.
        final int[] parmType = new int[1];
        final int[] xIndex = new int[1];
        final int[] powerType = new int[1];
        final int[] powerIndex = new int[1];
        // GetParmInfo decodes the index. parmType is 0 for the constant, 1 for a Y power, 2 for an
        // X proxy, 3 for an X power and 4 for an outlier. xIndex holds the X or outlier index, and
        // powerIndex the position within the selected power set or outlier.
        boolean delOK = GetParmInfo(parmIndex, parmType, xIndex, powerType, powerIndex);

        // Delete the parameter.
        if (delOK) {
            if (parmType[0] == 0) { // Constant
                fMeanYPresent = false;
            }
            else if (parmType[0] == 1 || parmType[0] == 3) { // Y or X powers
                // Retrieve the proper polynomial specification to modify
                final AMTransferFuncSpec pPolyRatio;
                if (parmType[0] == 1) { // Y powers
                    pPolyRatio = fYStructure;
                }
                else { // X powers
                    pPolyRatio = fXStructure.get(xIndex[0]);
                }

                // Retrieve the proper polynomial powers and perform the delete.
                final AMPowers pPowers;
                // powerType 0, 1 and 4 select the numerator, which is AR for Y; 2, 3 and 5 select
                // the denominator, which is MA for Y. The same codes are produced by GetParmInfo.
                if (powerType[0] == 0) {
                    pPowers = pPolyRatio.fNumerator.fNonSeasonalPowers;
                }
                else if (powerType[0] == 1) {
                    pPowers = pPolyRatio.fNumerator.fSeasonalPowers;
                }
                else if (powerType[0] == 2) {
                    pPowers = pPolyRatio.fDenominator.fNonSeasonalPowers;
                }
                else if (powerType[0] == 4) {
                    pPowers = pPolyRatio.fNumerator.fSecondSeasonalPowers;
                }
                else if (powerType[0] == 5) {
                    pPowers = pPolyRatio.fDenominator.fSecondSeasonalPowers;
                }
                else { // powerType == 3
                    pPowers = pPolyRatio.fDenominator.fSeasonalPowers;
                }

                // Removes the power at position powerIndex; a false result from PowerDelete makes
                // the whole call return -1.
                delOK = pPowers.PowerDelete(powerIndex[0]);
            }
            else if (parmType[0] == 4) { // Outlier
                // The spec is fetched before it is removed, so its type and start index are still
                // at hand for the replacement.
                TSOutlierSpec oSpec = fOutlierList.GetOutlierSpec(xIndex[0]);
                BFSharedConst.OutlierType oType = oSpec.GetType();
                fOutlierList.RemoveOutlierSpec(xIndex[0]);
                // Deleting parameter 1 of a transient outlier keeps one effect at the same start:
                // the transient is replaced by an additive outlier with a single parameter.
                if (oType == BFSharedConst.OutlierType.kOTransient && powerIndex[0] == 1) { // Replace Transient with Additive
                    TSOutlierSpec aoSpec = new TSOutlierSpec(BFSharedConst.OutlierType.kOAdditive, oSpec.GetStartIndex(), 1);
                    fOutlierList.AddOutlierSpec(aoSpec);
                }
            }
            else { // X proxy
                int nonSeasonalPowerCount = 0;
                int seasonalPowerCount = 0;
                if (fXStructure.get(xIndex[0]).fNumerator != null) {
                    nonSeasonalPowerCount = fXStructure.get(xIndex[0]).fNumerator.fNonSeasonalPowers.PowerCount();
                    seasonalPowerCount = fXStructure.get(xIndex[0]).fNumerator.fSeasonalPowers.PowerCount();
                }
                // The proxy can only be deleted outright when the X numerator has no powers left;
                // the whole X input is then removed, and later X inputs move down one index.
                if (nonSeasonalPowerCount == 0 && seasonalPowerCount == 0) { // Remove entire X
                    fXStructure.remove(xIndex[0]);
                    retVal = xIndex[0] + 1;
                }
                else { // Remove last X numerator power
                    // Otherwise the first listed power (powerList[0]) is dropped. The remaining
                    // powers are rebased on it and the difference is moved into the delay, so each
                    // remaining term keeps its lag. For example, non-seasonal powers {1, 3, 4}
                    // with delay d become {2, 3} with delay d + 1, keeping lags d + 3 and d + 4.
                    // For seasonal powers the shift is scaled by the season length: {1, 2} with
                    // season 12 becomes {1} and adds 12 to the delay.
                    int delayMultiplier = 1;
                    AMPowers pPowers = null;
                    if (nonSeasonalPowerCount != 0) { // Remove last non-seasonal power
                        pPowers = fXStructure.get(xIndex[0]).fNumerator.fNonSeasonalPowers;
                    }
                    else { // Remove last seasonal power
                        pPowers = fXStructure.get(xIndex[0]).fNumerator.fSeasonalPowers;
                        delayMultiplier = GetSeasonLength();
                    }
                    int[] powerList = pPowers.PowerList();
                    int[] newPowerList = new int[powerList.length - 1];
                    int lowestPower = powerList[0];
                    for (int i = 1 ; i < powerList.length ; i++) {
                        newPowerList[i-1] = powerList[i] - lowestPower;
                    }
                    pPowers.Reset(newPowerList);
                    int[] nonSeasonalDiff = new int[1];
                    int[] seasonalDiff = new int[1];
                    int[] delay = new int[1];
                    // The differences are read and written back unchanged; only the delay changes.
                    GetXDiffNDelay(xIndex[0], nonSeasonalDiff, seasonalDiff, delay);
                    SetXDiffNDelay(xIndex[0], nonSeasonalDiff[0], seasonalDiff[0], delay[0] + (lowestPower * delayMultiplier));
                }
            }
        }

        if (!delOK) {
            retVal = -1;
        }

        return retVal;
    }

    public int GetXCount() {
        return fXStructure.size();
    }

    public BFSharedConst.AMEstimationMethod GetEstimationMethod() {
        return fEstimationMethod;
    }

    public boolean GetEnforceStableTFs() {
        return fEnforceStableTFs;
    }

    /**
     * Writes the flag into meanYPresent[0] when the array has room. The return value is always 0
     * and serves as the starting parameter offset for GetARStruct.
     */
    public int GetMeanYPresent(boolean[] meanYPresent) {

        if (meanYPresent != null && meanYPresent.length > 0) {
            meanYPresent[0] = fMeanYPresent;
        }
        return 0;
    }

    public int GetARStruct(AMPowers[] pNonSeasonalPowers, AMPowers[] pSeasonalPowers) {
        return GetARStruct(pNonSeasonalPowers, pSeasonalPowers, null);
    }

    /**
     * Returns the index of the first AR parameter: 1 when the constant is present, 0 otherwise.
     * The arrays receive the live power objects, not copies, so changing them changes this spec.
     */
    public int GetARStruct(AMPowers[] pNonSeasonalPowers, AMPowers[] pSeasonalPowers, AMPowers[] pSecondSeasonalPowers) {
        final boolean[] meanYPresent = new boolean[1];
        int parmIndex = GetMeanYPresent(meanYPresent);
        if (meanYPresent[0]) {
            ++parmIndex;
        }
        pNonSeasonalPowers[0] = fYStructure.fNumerator.fNonSeasonalPowers;
        pSeasonalPowers[0] = fYStructure.fNumerator.fSeasonalPowers;
        if (pSecondSeasonalPowers != null) {
            pSecondSeasonalPowers[0] = fYStructure.fNumerator.fSecondSeasonalPowers;
        }
        return parmIndex;
    }

    public int GetMAStruct(AMPowers[] pNonSeasonalPowers, AMPowers[] pSeasonalPowers) {
        return GetMAStruct(pNonSeasonalPowers, pSeasonalPowers, null);
    }

    /**
     * Returns the index of the first MA parameter, which is the AR start plus the AR power counts.
     * The second-seasonal AR count is added only when pSecondSeasonalPowers is non-null, so the
     * two-argument overload leaves it out.
     */
    public int GetMAStruct(AMPowers[] pNonSeasonalPowers, AMPowers[] pSeasonalPowers, AMPowers[] pSecondSeasonalPowers) {

        final AMPowers[] pNSAR = new AMPowers[1];
        final AMPowers[] pSAR = new AMPowers[1];
        final AMPowers[] pSSAR = (pSecondSeasonalPowers != null) ? new AMPowers[1] : null;

        int parmIndex = GetARStruct(pNSAR, pSAR, pSSAR);
        // With the constant present and AR counts 2, 1 and 0, the MA block starts at 1 + 3 = 4.
        parmIndex += pNSAR[0].PowerCount() + pSAR[0].PowerCount() + ((pSSAR != null) ? pSSAR[0].PowerCount() : 0);

        pNonSeasonalPowers[0] = fYStructure.fDenominator.fNonSeasonalPowers;
        pSeasonalPowers[0] = fYStructure.fDenominator.fSeasonalPowers;
        if (pSecondSeasonalPowers != null) {
            pSecondSeasonalPowers[0] = fYStructure.fDenominator.fSecondSeasonalPowers;
        }
        return parmIndex;
    }

    /// Stores the AR degree in ar_ma_Degree[0] and the MA degree in ar_ma_Degree[1].
    public void GetARMADegrees(int[] ar_ma_Degree) {
        // Each degree is the largest lag reached: the non-seasonal maximum power, plus the
        // seasonal maximum times the season length, plus the second-seasonal maximum times the
        // second season length. For example, AR maxima 2 and 1 with a season length of 12 and no
        // second-seasonal powers give 2 + 12 = 14. Nothing is written unless the array has at
        // least two slots.
        if (ar_ma_Degree != null && ar_ma_Degree.length > 1) {
            int seasonLength = GetSeasonLength();
            int secondSeasonLength = GetSecondSeasonLength();
            ar_ma_Degree[0] = fYStructure.fNumerator.fNonSeasonalPowers.MaxPower()
                    + (fYStructure.fNumerator.fSeasonalPowers.MaxPower() * seasonLength)
                    + (fYStructure.fNumerator.fSecondSeasonalPowers.MaxPower() * secondSeasonLength);
            ar_ma_Degree[1] = fYStructure.fDenominator.fNonSeasonalPowers.MaxPower()
                    + (fYStructure.fDenominator.fSeasonalPowers.MaxPower() * seasonLength)
                    + (fYStructure.fDenominator.fSecondSeasonalPowers.MaxPower() * secondSeasonLength);
        }
    }

    /**
     * Same computation as the array form, but both arrays must be non-null and non-empty.
     */
    public void GetARMADegrees(int[] arDegree, int[] maDegree) {
        int seasonLength = GetSeasonLength();
        int secondSeasonLength = GetSecondSeasonLength();
        arDegree[0] = fYStructure.fNumerator.fNonSeasonalPowers.MaxPower()
                + (fYStructure.fNumerator.fSeasonalPowers.MaxPower() * seasonLength)
                + (fYStructure.fNumerator.fSecondSeasonalPowers.MaxPower() * secondSeasonLength);
        maDegree[0] = fYStructure.fDenominator.fNonSeasonalPowers.MaxPower()
                + (fYStructure.fDenominator.fSeasonalPowers.MaxPower() * seasonLength)
                + (fYStructure.fDenominator.fSecondSeasonalPowers.MaxPower() * secondSeasonLength);
    }

    public void GetYDiff(int[] nonSeasonalDiff, int[] seasonalDiff) {
        GetYDiff(nonSeasonalDiff, seasonalDiff, null);
    }

    /**
     * secondSeasonalDiff may be null; the other two arrays must have a slot.
     */
    public void GetYDiff(int[] nonSeasonalDiff, int[] seasonalDiff, int[] secondSeasonalDiff) {
        nonSeasonalDiff[0] = fYStructure.fNonSeasonalDiff;
        seasonalDiff[0] = fYStructure.fSeasonalDiff;
        if (secondSeasonalDiff != null) {
            secondSeasonalDiff[0] = fYStructure.fSecondSeasonalDiff;
        }
    }

    /**
     * Returns the live object, or null when xIndex is not below GetXCount().
     */
    public TSTransformSpec GetXTransformSpec(int xIndex) {
        TSTransformSpec transformSpec = null;
        if (xIndex < fXStructure.size()) {
            transformSpec = fXStructure.get(xIndex).fTransformSpec;
        }
        return transformSpec;
    }

    /**
     * The proxy sits immediately before the X numerator block, so its index is the numerator start
     * minus one.
     */
    public int GetXRegressionCoeff(int xIndex) {
        final AMPowers[] pNSAR = new AMPowers[1];
        final AMPowers[] pSAR = new AMPowers[1];
        int parmIndex = GetXNumerator(xIndex, pNSAR, pSAR);
        return parmIndex - 1;
    }

    /**
     * Returns the index of the first numerator parameter of X input xIndex. It starts from the end
     * of the MA block, adds 1 for the first X's proxy, then adds the full block of each earlier X:
     * its numerator and denominator powers plus its own proxy. Example: an MA block ending at 4
     * and one earlier X with one numerator power and no denominator powers give 4 + 1 + (1 + 0 +
     * 1) = 7 for X 1. For an out-of-range xIndex, both arrays get null and the first X's numerator
     * start is returned.
     */
    public int GetXNumerator(int xIndex, AMPowers[] pNonSeasonalPowers, AMPowers[] pSeasonalPowers) {
        final AMPowers[] pNSAR = new AMPowers[1];
        final AMPowers[] pSAR = new AMPowers[1];
        final AMPowers[] pSSAR = new AMPowers[1];
        int parmIndex = GetMAStruct(pNSAR, pSAR, pSSAR);
        parmIndex += pNSAR[0].PowerCount() + pSAR[0].PowerCount() + pSSAR[0].PowerCount() + 1;

        if (xIndex < fXStructure.size()) {
            for (int xi = 0 ; xi < xIndex ; xi++) {
                parmIndex += fXStructure.get(xi).fNumerator.fNonSeasonalPowers.PowerCount() + fXStructure.get(xi).fNumerator.fSeasonalPowers.PowerCount();
                parmIndex += fXStructure.get(xi).fDenominator.fNonSeasonalPowers.PowerCount() + fXStructure.get(xi).fDenominator.fSeasonalPowers.PowerCount();
                parmIndex++; // Proxy
            }
            pNonSeasonalPowers[0] = fXStructure.get(xIndex).fNumerator.fNonSeasonalPowers;
            pSeasonalPowers[0] = fXStructure.get(xIndex).fNumerator.fSeasonalPowers;
        }
        else {
            pNonSeasonalPowers[0] = null;
            pSeasonalPowers[0] = null;
        }
        return parmIndex;
    }


    /**
     * Returns the numerator start plus the numerator's non-seasonal and seasonal counts. The
     * initial 1 is returned only when xIndex is out of range, and both arrays then receive null.
     */
    public int GetXDenominator(int xIndex, AMPowers[] pNonSeasonalPowers, AMPowers[] pSeasonalPowers) {
        int parmIndex = 1; // All 0-based index.

        if (xIndex < fXStructure.size()) {
            final AMPowers[] pNSAR = new AMPowers[1];
            final AMPowers[] pSAR = new AMPowers[1];
            parmIndex = GetXNumerator(xIndex, pNSAR, pSAR);
            parmIndex += pNSAR[0].PowerCount() + pSAR[0].PowerCount();

            pNonSeasonalPowers[0] = fXStructure.get(xIndex).fDenominator.fNonSeasonalPowers;
            pSeasonalPowers[0] = fXStructure.get(xIndex).fDenominator.fSeasonalPowers;
        }
        else {
            pNonSeasonalPowers[0] = null;
            pSeasonalPowers[0] = null;
        }
        return parmIndex;
    }

    /**
     * An out-of-range xIndex yields zeros rather than an exception.
     */
    public void GetXDiffNDelay(int xIndex, int[] nonSeasonalDiff, int[] seasonalDiff, int[] delay) {
        if (xIndex < fXStructure.size()) {
            nonSeasonalDiff[0] = fXStructure.get(xIndex).fNonSeasonalDiff;
            seasonalDiff[0] = fXStructure.get(xIndex).fSeasonalDiff;
            delay[0] = fXStructure.get(xIndex).fDelay;
        }
        else {
            nonSeasonalDiff[0] = 0;
            seasonalDiff[0] = 0;
            delay[0] = 0;
        }
    }

    /**
     * Degrees are expressed as lags using only the first season length. For example, a
     * non-seasonal difference of 1, a seasonal difference of 1, season 12 and delay 2 give a
     * diffNDelayDegree of 1 + 12 + 2 = 15. Out of range, all three outputs are 0.
     */
    public void GetXDegrees(int xIndex, int[] numeratorDegree, int[] denominatorDegree, int[] diffNDelayDegree) {
        if (xIndex < fXStructure.size()) {
            int seasonLength = GetSeasonLength();
            numeratorDegree[0] = fXStructure.get(xIndex).fNumerator.fNonSeasonalPowers.MaxPower()
                    + (fXStructure.get(xIndex).fNumerator.fSeasonalPowers.MaxPower() * seasonLength);
            denominatorDegree[0] = fXStructure.get(xIndex).fDenominator.fNonSeasonalPowers.MaxPower()
                    + (fXStructure.get(xIndex).fDenominator.fSeasonalPowers.MaxPower() * seasonLength);
            diffNDelayDegree[0] = fXStructure.get(xIndex).fNonSeasonalDiff
                    + (fXStructure.get(xIndex).fSeasonalDiff * seasonLength)
                    + fXStructure.get(xIndex).fDelay;
        }
        else {
            numeratorDegree[0] = 0;
            denominatorDegree[0] = 0;
            diffNDelayDegree[0] = 0;
        }
    }

    /**
     * Returns the live list, so changes made through it change this spec.
     */
    public TSOutlierSpecList GetOutliers() {
        return fOutlierList;
    }

    /**
     * Outlier parameters are counted last, so their block starts at ParmCount() minus the outlier
     * parameter count. The result is -1 when there are no outlier specs or when the subtraction
     * would be negative.
     */
    public int GetOutlierParmIndex() {
        int parmIndex = -1;
        if (fOutlierList.GetOutlierSpecCount() > 0) {
            int parmCount = ParmCount();
            int outParmCount = fOutlierList.GetOutlierParmCount();
            if (parmCount >= outParmCount) {
                parmIndex = parmCount - outParmCount;
            }
        }
        return parmIndex;
    }

    /**
     * Walks the layout in the same order the offsets are built. curIndex is the start of the
     * current block and curLeg its length, and each step adds the previous length before testing
     * the next block. Only the outputs relevant to the returned parmType are written. The result
     * is false when the index is at or beyond ParmCount() or falls in no block.
     */
    public boolean GetParmInfo(int parmIndex, int[] parmType, int[] xIndex, int[] powerType, int[] powerIndex) {
        final AMPowers[] pNSPow = new AMPowers[1];
        final AMPowers[] pSPow = new AMPowers[1];
        final AMPowers[] pSSPow = new AMPowers[1];

        if (parmIndex >= ParmCount()) {
            return false;
        }

        int curIndex = 0;
        int curLeg = GetARStruct(pNSPow, pSPow, pSSPow);
        // curLeg is 1 exactly when the constant is present, so index 0 is then the constant.
        // Otherwise index 0 falls into the first non-empty power block.
        if (parmIndex == 0 && curLeg == 1) {
            // The parmIndex pertains to the mu of Y.
            parmType[0] = 0;
            return true;
        }

        curIndex += curLeg;
        curLeg = pNSPow[0].PowerCount();
        if (parmIndex < curIndex + curLeg) {
            // Pertains to non-seasonal AR
            parmType[0] = 1;
            powerType[0] = 0;
            powerIndex[0] = parmIndex - curIndex;
            return true;
        }

        curIndex += curLeg;
        curLeg = pSPow[0].PowerCount();
        if (parmIndex < curIndex + curLeg) {
            // Pertains to seasonal AR
            parmType[0] = 1;
            powerType[0] = 1;
            powerIndex[0] = parmIndex - curIndex;
            return true;
        }

        curIndex += curLeg;
        curLeg = pSSPow[0].PowerCount();
        if (parmIndex < curIndex + curLeg) {
            // Pertains to second seasonal AR
            parmType[0] = 1;
            powerType[0] = 4;
            powerIndex[0] = parmIndex - curIndex;
            return true;
        }

        // Pertains to MA except for X
        GetMAStruct(pNSPow, pSPow, pSSPow);

        curIndex += curLeg;
        curLeg = pNSPow[0].PowerCount();
        if (parmIndex < curIndex + curLeg) {
            // Pertains to non-seasonal MA
            parmType[0] = 1;
            powerType[0] = 2;
            powerIndex[0] = parmIndex - curIndex;
            return true;
        }

        curIndex += curLeg;
        curLeg = pSPow[0].PowerCount();
        if (parmIndex < curIndex + curLeg) {
            // Pertains to seasonal MA
            parmType[0] = 1;
            powerType[0] = 3;
            powerIndex[0] = parmIndex - curIndex;
            return true;
        }

        curIndex += curLeg;
        curLeg = pSSPow[0].PowerCount();
        if (parmIndex < curIndex + curLeg) {
            // Pertains to second seasonal MA
            parmType[0] = 1;
            powerType[0] = 5;
            powerIndex[0] = parmIndex - curIndex;
            return true;
        }

        // Test for X parameters
        int numberOfX = GetXCount();
        // Each X block is its proxy, at exactly one index, followed by its four power sets.
        // powerType reuses 0 to 3 in the same numerator-then-denominator order as for Y.
        for (int curX = 0 ; curX < numberOfX ; curX++)
        {
            curIndex += curLeg;
            curLeg = 1;
            if (parmIndex == curIndex)
            {
                // Pertains to X proxy
                parmType[0] = 2;
                xIndex[0] = curX;
                return true;
            }

            curIndex += curLeg;
            curLeg = fXStructure.get(curX).fNumerator.fNonSeasonalPowers.PowerCount();
            if (parmIndex < curIndex + curLeg)
            {
                // Pertains to X non-seasonal numerator
                parmType[0] = 3;
                xIndex[0] = curX;
                powerType[0] = 0;
                powerIndex[0] = parmIndex - curIndex;
                return true;    }

            curIndex += curLeg;
            curLeg = fXStructure.get(curX).fNumerator.fSeasonalPowers.PowerCount();
            if (parmIndex < curIndex + curLeg)
            {
                // Pertains to X seasonal numerator
                parmType[0] = 3;
                xIndex[0] = curX;
                powerType[0] = 1;
                powerIndex[0] = parmIndex - curIndex;
                return true;    }

            curIndex += curLeg;
            curLeg = fXStructure.get(curX).fDenominator.fNonSeasonalPowers.PowerCount();
            if (parmIndex < curIndex + curLeg)
            {
                // Pertains to X non-seasonal denominator
                parmType[0] = 3;
                xIndex[0] = curX;
                powerType[0] = 2;
                powerIndex[0] = parmIndex - curIndex;
                return true;    }

            curIndex += curLeg;
            curLeg = fXStructure.get(curX).fDenominator.fSeasonalPowers.PowerCount();
            if (parmIndex < curIndex + curLeg)
            {
                // Pertains to X seasonal denominator
                parmType[0] = 3;
                xIndex[0] = curX;
                powerType[0] = 3;
                powerIndex[0] = parmIndex - curIndex;
                return true;    }
        }

        // Test for outlier parameters
        curIndex += curLeg;
        // overParmIndex is the offset into the outlier block. A negative oIndex from
        // GetOutlierFromIndex means the offset matched no outlier.
        int overParmIndex = parmIndex - curIndex;
        int[] oIndex = new int[1];
        int[] oParmIndex = new int[1];
        fOutlierList.GetOutlierFromIndex(overParmIndex, oIndex, oParmIndex);
        if (oIndex[0] >= 0)
        {
            // Pertains to an outlier
            parmType[0] = 4;
            xIndex[0] = oIndex[0];
            powerIndex[0] = oParmIndex[0];
            return true;
        }

        return false;
    }


    /**
     * True when Y has a seasonal difference or seasonal AR/MA powers, any X input has a seasonal
     * difference or seasonal numerator/denominator powers, or any seasonal additive outlier
     * exists. The X scan stops at the first seasonal input.
     */
    private boolean HasSeasonalPart() {
        boolean hasSeasonal = false;

        // Check Y differences and AR/MA terms
        if (fYStructure.fSeasonalDiff == 0 && fYStructure.fNumerator.fSeasonalPowers.PowerCount() == 0 && fYStructure.fDenominator.fSeasonalPowers.PowerCount() == 0) {
            // Check X effects
            int xIndex = 0;
            int xCount = fXStructure.size();
            while (!hasSeasonal && xIndex < xCount) {
                if (fXStructure.get(xIndex).fSeasonalDiff != 0 || fXStructure.get(xIndex).fNumerator.fSeasonalPowers.PowerCount() != 0 || fXStructure.get(xIndex).fDenominator.fSeasonalPowers.PowerCount() != 0) {
                    hasSeasonal = true;
                }
                ++xIndex;
            }
            // Check seasonal outliers
            if (!hasSeasonal && fOutlierList.GetOutlierSpecCount(BFSharedConst.OutlierType.kOSeasonalAdditive) != 0) {
                hasSeasonal = true;
            }
        }
        else {
            hasSeasonal = true;
        }
        return hasSeasonal;
    }

    /**
     * Same scan as HasSeasonalPart, using the second-seasonal difference and powers. The outlier
     * test counts kOSeasonalAdditive outliers, as the first-season test does.
     */
    private boolean HasSecondSeasonalPart() {
        boolean hasSeasonal = false;

        // Check Y differences and AR/MA terms
        if (fYStructure.fSecondSeasonalDiff == 0 && fYStructure.fNumerator.fSecondSeasonalPowers.PowerCount() == 0 && fYStructure.fDenominator.fSecondSeasonalPowers.PowerCount() == 0) {
            // Check X effects
            int xIndex = 0;
            int xCount = fXStructure.size();
            while (!hasSeasonal && xIndex < xCount) {
                if (fXStructure.get(xIndex).fSecondSeasonalDiff != 0 || fXStructure.get(xIndex).fNumerator.fSecondSeasonalPowers.PowerCount() != 0 || fXStructure.get(xIndex).fDenominator.fSecondSeasonalPowers.PowerCount() != 0) {
                    hasSeasonal = true;
                }
                ++xIndex;
            }
            // Check seasonal outliers
            if (!hasSeasonal && fOutlierList.GetOutlierSpecCount(BFSharedConst.OutlierType.kOSeasonalAdditive) != 0) {
                hasSeasonal = true;
            }
        }
        else {
            hasSeasonal = true;
        }
        return hasSeasonal;
    }


    // ACSerializable Interface

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Fields are read in exactly the order writeObject writes them, with the base-class state
        // first; changing either method's order breaks round-tripping.
        super.readObject(dataInput);
        fTransformSpec = ACSerializationUtils.readObject(TSTransformSpec.class, dataInput);
        fNumerator = ACSerializationUtils.readObject(AMPolySpec.class, dataInput);
        fDenominator = ACSerializationUtils.readObject(AMPolySpec.class, dataInput);
        fNonSeasonalDiff = dataInput.readInt();
        fSeasonalDiff = dataInput.readInt();
        fSecondSeasonalDiff = dataInput.readInt();
        fDelay = dataInput.readInt();
        // The estimation method is stored as its string form and turned back into the enum with
        // fromString.
        fEstimationMethod = BFSharedConst.AMEstimationMethod.fromString(ACSerializationUtils.readString(dataInput));
        fEnforceStableTFs = dataInput.readBoolean();
        fMeanYPresent = dataInput.readBoolean();
        // Replaces the structure objects with freshly read instances rather than assigning into
        // the existing ones.
        fYStructure = ACSerializationUtils.readObject(AMTransferFuncSpec.class, dataInput);
        fXStructure = ACSerializationUtils.readObjectArrayList(AMTransferFuncSpec.class, dataInput);
        fOutlierList = ACSerializationUtils.readObject(TSOutlierSpecList.class, dataInput);
        return this;
    }


    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Writes the base class, then each field in a fixed order that readObject mirrors; the
        // estimation method goes out as the string from toString.
        super.writeObject(dataOutput);
        ACSerializationUtils.writeObject(TSTransformSpec.class, fTransformSpec, dataOutput);
        ACSerializationUtils.writeObject(AMPolySpec.class, fNumerator, dataOutput);
        ACSerializationUtils.writeObject(AMPolySpec.class, fDenominator, dataOutput);
        dataOutput.writeInt(fNonSeasonalDiff);
        dataOutput.writeInt(fSeasonalDiff);
        dataOutput.writeInt(fSecondSeasonalDiff);
        dataOutput.writeInt(fDelay);
        ACSerializationUtils.writeString(fEstimationMethod.toString(), dataOutput);
        dataOutput.writeBoolean(fEnforceStableTFs);
        dataOutput.writeBoolean(fMeanYPresent);
        ACSerializationUtils.writeObject(AMTransferFuncSpec.class, fYStructure, dataOutput);
        ACSerializationUtils.writeObjectList(AMTransferFuncSpec.class, fXStructure, dataOutput);
        ACSerializationUtils.writeObject(TSOutlierSpecList.class, fOutlierList, dataOutput);
    }

}
