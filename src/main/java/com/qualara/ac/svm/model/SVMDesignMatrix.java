/*
 * Maps a numeric record onto one row of a regression design: an optional intercept column, one
 * column per covariate, one indicator column per category of each factor, and the dependent value
 * when asked. The constructor orders predictors as covariates then factors, and
 * createMainEffectsParams lays out their column ranges once. The expand methods read those ranges
 * for every record, producing either a full dense row or compact index/value pairs whose size is
 * bounded by getNEffects. isModelSparse picks between the two forms by comparing the total column
 * count with that bound. writeObject and readObject store the layout, and readObject rebuilds the
 * predictor order.
 */
package com.qualara.ac.svm.model;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * A helper class expanding records into design matrix rows (categorical and
 * numerical variables, intercept).
 */
public class SVMDesignMatrix {

    private static final Logger log = Logger.getLogger(SVMDesignMatrix.class);

    private boolean            hasIntercept = true;
    // predictors description
    protected ArrayList<Integer> factors      = null;
    protected int              nFactors     = 0;
    protected ArrayList<Integer> covariates   = null;
    /**
     * Indexed by record column: holds the factor's position in factors, or -1 for a non-factor
     * column. Built only when at least one factor is given.
     */
    protected int[]            localFactorIndices=null;
    /**
     * Record column of each predictor, covariates first, then factors. Positions in this array are
     * the indices used for vBeginPredParams and vNPredParams.
     */
    protected int[]            vPredictors  = null;

    protected int              dependent    = -1;
    protected int              nDepCats     = -1;
    /**
     * Total design columns including the intercept; the dependent value sits one past them, at
     * index nParams.
     */
    protected int              nParams      = 0;
    /**
     * the number of covariates + number of factors
     */
    protected int              nPredictors  = 0;

    /**
     * {@code hasIntercept} ? {@code 1} : {@code 0}
     */
    protected int              startEffectIndex=0;

    /**
     * Scratch buffers sized by createMainEffectsParams; they are not serialized.
     */
    protected transient double[] fRow=null;
    protected transient int[] vIndices=null;

    /**
     * begin parameter index for each predictor. For categorical variables this
     * is the index for the first category value
     */
    private int[]         vBeginPredParams = null;
    /**
     * nbr. of parameters associated to a given predictor. For categorical
     * variables this is the number of categorical levels, otherwise is
     * {@code 1}
     */
    private int[]              vNPredParams         = null;

    /**
     * Set true once any factor contributes columns; it selects the per-predictor expansion path
     * that consults localFactorIndices.
     */
    protected boolean areCatVarsUsed=false;

    /**
     * vNFactorCats gives the category count of each entry of vFactors, position by position.
     * Either predictor list may be null, but not both.
     */
    public SVMDesignMatrix(List<Integer> vFactors,
                       List<Integer> vCovars,
                       List<Integer> vNFactorCats,
                       boolean hasIntercept,
                       int dependent) {
        this.dependent = dependent;
        this.hasIntercept = hasIntercept;
        if ((vFactors != null) && ((vNFactorCats==null)||(vNFactorCats.size() != vFactors.size()))){
            log.error("Inconsistent factor information");
            throw new ACException(ACMessages.INTERNAL_ERROR);

        }
        if ((vFactors == null) && (vCovars == null)) {
            log.error("No predictors specified. At least one is needed.");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        nPredictors = ACUtils.size(vFactors)+ACUtils.size(vCovars);
        vPredictors = new int[nPredictors];
        int curIndex=0;
        // Highest record column among all predictors; it sizes the lookup arrays below.
        int maxPredictor=0;
        if (vCovars != null) {
            covariates = new ArrayList<>();
            covariates.addAll(vCovars);
            for (Integer cov : covariates) {
                vPredictors[curIndex++]=cov;
                if (cov>maxPredictor) {
                    maxPredictor=cov;
                }
            }
        }

        if (vFactors != null) {
            factors = new ArrayList<Integer>();
            factors.addAll(vFactors);
            nFactors = vFactors.size();
            if (nFactors>0) {
                // Finds the largest factor column, which together with the covariate maximum
                // bounds the index range of localFactorIndices.
                int maxFactor=vFactors.get(nFactors-1);
                for (int m=0;m<nFactors-1;m++){
                    if (vFactors.get(m)>maxFactor) {
                        maxFactor=vFactors.get(m);
                    }
                }
                if (maxFactor>maxPredictor) {
                    maxPredictor=maxFactor;
                }
                localFactorIndices=new int[maxPredictor+1];
                Arrays.fill(localFactorIndices, -1);
                for (int i = 0; i < nFactors; i++) {
                    localFactorIndices[vFactors.get(i)]=i;
                    vPredictors[curIndex++] = vFactors.get(i);
                }
            }
        }

        vNPredParams = new int[maxPredictor + 1];
        vBeginPredParams = new int[maxPredictor + 1];

        // Must run last, since it needs covariates, factors and the sizing arrays in place.
        createMainEffectsParams(vPredictors, vNFactorCats,hasIntercept);
    }

    public SVMDesignMatrix() {
    }

    public ArrayList<Integer> getFactors() {
        return factors;
    }

    public int[] getBeginPredParams() {
        return vBeginPredParams;
    }

    public ArrayList<Integer> getCovariates() {
        return covariates;
    }

    /**
     * Changes which record column the XY expansions read as the dependent value.
     */
    public void setDepVar(int depIndex) {
        dependent = depIndex;
    }

    public int getDepVar() {
        return dependent;
    }

    public int getNPredictors() {
        return nPredictors;
    }

    public void setNDepCats(int nCats) {
        nDepCats = nCats;
    }

    public int getNDepCats() {
        return nDepCats;
    }

    public int getNParameters() {
        return nParams;
    }

    /**
     * predIndex is a position in vPredictors, not a record column; an out-of-range position gives
     * -1.
     */
    public int getFirstParam4Pred(int predIndex) {
        int res=-1;
        if ((predIndex >= 0) && (predIndex < nPredictors)) {
            res= vBeginPredParams[predIndex];
        }
        return res;
    }

    /**
     * An out-of-range position gives 0 parameters.
     */
    public int getNParams4Pred(int predIndex) {
        int res=0;
        if ((predIndex >= 0) && (predIndex < nPredictors)) {
            res= vNPredParams[predIndex];
        }
        return res;
    }


    /**
     * Dense expansion into row, which is cleared first, so every column left unset is 0. A missing
     * covariate, or a missing or negative factor value, leaves its columns at 0.
     */
    public boolean expandRowX(double[] rec, double[] row) throws ACException {
        if (row.length < nParams) {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }
        Arrays.fill(row, 0);
        if (hasIntercept) {
            row[0] = 1;
        }

        if (areCatVarsUsed) {
            for (int j = 0; j < nPredictors; j++) {
                // A column counts as a factor when its lookup entry is non-negative.
                final boolean isCateg = localFactorIndices[vPredictors[j]]>=0;
                if (isCateg) {
                    double val = rec[vPredictors[j]];
                    if (!MissingValue.isMissing(val) && (val >= 0)) { // e.g. skip values of -1
                        int categ = (int) val;
                        // One-hot encoding. Example: a factor whose range begins at 2, with value
                        // 1.0, sets row[3] = 1; a value such as 1.7 is truncated to category 1.
                        row[vBeginPredParams[j] + categ] = 1;
                    }
                } else {
                    double val = rec[vPredictors[j]];
                    if (!MissingValue.isMissing(val)) {
                        row[vBeginPredParams[j]] = val;
                    }
                }
            }
        } else { // numerical vars only
            // With covariates only, predictor i's column is i + startEffectIndex, the same offset
            // createMainEffectsParams assigns, so the lookup arrays are not needed.
            for (int i = 0; i < nPredictors; i++) {
                int ii = i + startEffectIndex;
                row[ii] = rec[vPredictors[i]];
                if (MissingValue.isMissing(row[ii])) {
                    row[ii] = 0; //sub by 0.0
                }
            }
        }
        return true;
    }


    /**
     * Sparse expansion: writes one entry per present value, intercept first, and returns how many
     * entries were written; unused slots stay at index -1, value 0. Entries come out in increasing
     * column order because the column ranges grow with predictor position.
     */
    public int expandRowX(double[] record, int[] vIndices, double[] vValues) throws ACException {
        if ((vIndices.length < nPredictors + startEffectIndex)
                || (vValues.length < nPredictors + startEffectIndex)) {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }
        Arrays.fill(vIndices, -1);
        Arrays.fill(vValues, 0);
        int curIndex=0;
        if (hasIntercept) {
            vIndices[0] = 0;
            vValues[0] = 1;
            curIndex = 1;
        }

        if (areCatVarsUsed) {
            for (int j = 0; j < nPredictors; j++) {
                final boolean isCateg = localFactorIndices[vPredictors[j]] >= 0;
                if (isCateg) {
                    final double val = record[vPredictors[j]];
                    if (!MissingValue.isMissing(val) && (val >= 0)) { // e.g. skip values of -1
                        int categ = (int) val;
                        vIndices[curIndex] = vBeginPredParams[j] + categ;
                        vValues[curIndex++] = 1;
                    }
                } else {
                    final double val = record[vPredictors[j]];
                    if (!MissingValue.isMissing(val)) {
                        vIndices[curIndex] = vBeginPredParams[j];
                        vValues[curIndex++] = val;
                    }
                }
            }
        } else {
            // Unlike the dense form, a missing covariate produces no entry at all rather than an
            // explicit 0.
            for (int j = 0; j < nPredictors; j++) {
                final double val = record[vPredictors[j]];
                if (!MissingValue.isMissing(val)) {
                    vIndices[curIndex] = vBeginPredParams[j];
                    vValues[curIndex++] = val;
                }
            }
        }
        return curIndex;
    }


    /**
     * The row must be exactly nParams + 1 long. The dependent value lands in the last slot, copied
     * as read with no missing-value check.
     */
    public boolean expandRowXY(double[] record, double[] row) {
        if (row.length != nParams + 1) {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }
        expandRowX(record, row);
        final double depValue = record[dependent];
        row[nParams] = depValue;
        return true;
    }


    /**
     * The one slot beyond what expandRowX needs holds the dependent value, indexed at nParams, one
     * past the last design column.
     */
    public int expandRowXY(double[] record, int[] vIndices, double[] vValues) {
        int neededLength=nPredictors+1+startEffectIndex;
        if ((vIndices.length < neededLength)
                || (vValues.length < neededLength)) {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }
        int result=expandRowX(record, vIndices, vValues);
        final double depValue = record[dependent];
        vValues[result] = depValue;
        vIndices[result] = nParams;
        // The count includes the target, so the target is always the last filled entry;
        // SVMInitSmallPResult reads it at nPars - 1.
        return result+1;
    }

    /**
     * number of effect rows (effects pre-processed variables)
     * which is {@code nPredictors + startEffectIndex}
     */
    public int getNEffects() {
        return nPredictors + startEffectIndex;
    }


    /**
     * Gives each predictor, in the given order, a contiguous range of columns after intercept
     * column 0. Example: intercept, a covariate at column 5 and a factor at column 2 with 3
     * categories give ranges 1 and 2-4, vBeginPredParams [1, 2], vNPredParams [1, 3] and nParams
     * 5.
     */
    protected int createMainEffectsParams(int[] predictors,
                                                 List<Integer> factorNCategs,
                                                 boolean includeIntercept) {
        int result = -1;
        hasIntercept = includeIntercept;
        if (hasIntercept) {
            startEffectIndex=1;
            nParams = 1;
        } else {
            startEffectIndex=0;
        }

        int nEffects = nPredictors + startEffectIndex;

        int predIndex=0;

        if (predictors != null) {
            // effects are created in the order of given predictors
            for (int predictor : predictors) {
                int index = -1;
                // Covariates are searched first, so a column listed in both lists is taken as a
                // covariate.
                if (covariates != null) { // first covariates
                    index = covariates.indexOf(predictor);
                    if (index >= 0) {
                        nParams += 1;

                        vNPredParams[predIndex] = 1;
                        vBeginPredParams[predIndex++] = nParams - 1;
                    }
                }

                if ((index == -1) && (factors != null)) { // then factors
                    index = factors.indexOf(predictor);

                    if (index >= 0) {
                        final int nCats=factorNCategs.get(index);
                        nParams += nCats;
                        areCatVarsUsed=true;
                        vNPredParams[predIndex] = nCats;
                        vBeginPredParams[predIndex++] = nParams - nCats;
                    }
                }
                // A predictor found in neither list is an internal error.
                if (index == -1) {
                    log.error("Predictor not found among the factors and covariates");
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }
            }
        }
        result = nParams;
        fRow= new double[nParams+1];
        vIndices = new int[nEffects + 1];
        return result;
    }

    public boolean hasIntercept() {
        return hasIntercept;
    }

    public int getNCovariates() {
        int result=0;
        if (covariates!=null) {
            result=covariates.size();
        }
        return result;
    }

    public int getNFactors() {
        int result=0;
        if (factors!=null) {
            result=factors.size();
        }
        return result;
    }

    public int[] getvPredictors() {
        return vPredictors;
    }

    /**
     * Used for optimization (for sparse vector processing)
     */
    public boolean isModelSparse() {
        // Sparse when the column count exceeds twice the most predictor entries a sparse row can
        // hold. Example: intercept plus one 10-category factor gives 11 > 2 * 2, so sparse;
        // intercept plus three covariates gives 4 > 8, false, so dense.
        final boolean result = nParams > (nPredictors + startEffectIndex) * 2;
        return result;
    }

    /**
     * Order must match readObject. The scratch buffers are left out, so an instance read back has
     * null fRow and vIndices.
     */
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeBoolean(hasIntercept);
        ACSerializationUtils.writeIntList(factors, dataOutput);
        ACSerializationUtils.writeIntList(covariates, dataOutput);
        ACSerializationUtils.writeIntArray(localFactorIndices, dataOutput);
        dataOutput.writeInt(dependent);
        dataOutput.writeInt(nDepCats);
        dataOutput.writeInt(nParams);
        dataOutput.writeInt(nPredictors);
        ACSerializationUtils.writeIntArray(vBeginPredParams, dataOutput);
        ACSerializationUtils.writeIntArray(vNPredParams, dataOutput);
    }

    /**
     * Fields must be read in the same order writeObject wrote them. startEffectIndex, vPredictors
     * and areCatVarsUsed are rebuilt rather than stored, the buffers are not restored, and
     * areCatVarsUsed is set true only by a factor list holding at least one factor.
     */
    public Object readObject(DataInput dataInput) throws IOException {
        this.hasIntercept=dataInput.readBoolean();
        startEffectIndex=hasIntercept?1:0;
        factors=ACSerializationUtils.readIntArrayList(dataInput);
        nFactors=ACUtils.size(factors);
        covariates=ACSerializationUtils.readIntArrayList(dataInput);
        // Rebuilt in the constructor's order, covariates then factors, so positions still line up
        // with the stored vBeginPredParams and vNPredParams.
        vPredictors=new int[ACUtils.size(covariates)+nFactors];
        int curIndex=0;
        if (covariates!=null) {
            for (int cov : covariates) {
                vPredictors[curIndex++]=cov;
            }
        }
        if (factors!=null) {
            for (int fac : factors) {
                vPredictors[curIndex++]=fac;
            }
        }
        localFactorIndices=ACSerializationUtils.readIntArray(dataInput);
        dependent=dataInput.readInt();
        nDepCats=dataInput.readInt();
        nParams=dataInput.readInt();
        nPredictors=dataInput.readInt();
        areCatVarsUsed = nFactors > 0;
        vBeginPredParams=ACSerializationUtils.readIntArray(dataInput);
        vNPredParams=ACSerializationUtils.readIntArray(dataInput);
        return this;
    }

    @Override
    public String toString() {
        // nEffects is computed here rather than stored.
        String result="SVMDesignMatrix [hasIntercept=" + hasIntercept + ", nFactors=" + nFactors;
        if (factors!=null) {
            result += ", factors=" + factors;
        }
        if (covariates!=null) {
            result += ", covariates=" + covariates;
        }
        result += ", localFactorIndices=" + Arrays.toString(localFactorIndices) + ", dependent="
                + dependent + ", nDepCats=" + nDepCats + ", nParams=" + nParams + ", nEffects="
                + (nPredictors + startEffectIndex) + ", startEffectIndex=" + startEffectIndex
                + ", vBeginPredParams=" + Arrays.toString(vBeginPredParams) + ", vNPredParams="
                + Arrays.toString(vNPredParams) + ", areCatVarsUsed=" + areCatVarsUsed + "]";
        return result;
    }

    /**
     * Returns the vNPredParams array itself, indexed by predictor position.
     */
    public int[] getvNEffectParams() {
        return vNPredParams;
    }
}
