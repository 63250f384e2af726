package com.qualara.ac.acregres;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acregres.scalematrix.GeneralScaleMatrix;
import com.qualara.ac.acregres.scalematrix.NominalScaleMatrix;
import com.qualara.ac.acregres.scalematrix.OrdinalScaleMatrix;
import com.qualara.math.matrix.BaseMatrix;
import com.qualara.math.matrix.DiagMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class implementing generalized design matrix.
 * The Design matrix is defined by fixed model effects.
 */
@FromCppClass(value = "MCMATH_NAMESPACE::MCDesignMatrix")
public class DesignMatrix implements ACSerializable
{
    private static final long serialVersionUID = 5351746894974428998L;

    // ------------------- Members

    /**
     * The model fitting setting set by user.
     */
    private RegSettings settings;

    /**
     * The dependent variables indices.
     */
    private int[] depIndices;

    /**
     * The dependent number of categories for categorical (OR and MN), and (-1)
     * for continuous.
     */
    private int[] depNumberOfCategories;

    /**
     * The offset variable index.
     */
    private int offsetVar;

    /**
     * The constant offset value.
     */
    private double offsetValue;

    /**
     * The model effects taken from the model fitting settings.
     */
    private List<ModelEffect> modelEffects;

    /**
     * Number of parameters per model effect.
     */
    private List<Integer> numParams;

    /**
     * The factor tables.
     */
    private FactorTables factorTables;

    /**
     * The list of fixed model parameters.
     */
    private List<RegrParameter> fixedParameters;

    /**
     * The number of fixed parameters.
     */
    private int numberOfFixedParams;

    private boolean areParamsCreated;

    private boolean areCatVarsUsed;

    // ------------------- Constructor/Destructor

    public DesignMatrix()
    {
        offsetVar = -1;
        offsetValue = 0.0;
        fixedParameters = new ArrayList<>();
        numberOfFixedParams = 0;
        areParamsCreated = false;
        areCatVarsUsed = false;
    }

    /**
     * Creates the design matrix from the regression settings; the factor tables
     * are created without values.
     * @param regSettings the regression settings
     */
    public DesignMatrix(RegSettings regSettings)
    {
        // Runs the default constructor first so the offsets, the empty parameter list and the
        // flags are set before the settings are applied.
        this();
        settings = regSettings;
        modelEffects = settings.getModelEffects();
        numParams = new ArrayList<>(modelEffects.size());

        // Starts with a single continuous dependent (-1 categories); setDepVars replaces this for
        // categorical models.
        depIndices = new int[]{settings.getDependent()};
        depNumberOfCategories = new int[]{-1};

        ArrayList<ArrayList<Integer>> modelEffectsFactors = new ArrayList<>();
        // With an intercept, slot 0 of every per-effect table is an empty factor list, so model
        // effect ef is at position ef + 1 in the factor tables.
        if (settings.isIntercept())
        {
            modelEffectsFactors.add(new ArrayList<>());
        }

        // One RegrParameter is reused for every effect; setupFromEffect overwrites it on each
        // pass.
        RegrParameter param = new RegrParameter();

        List<ModelEffect> effects = settings.getModelEffects();
        int nEffects = effects.size();
        int[] covStatIndices = new int[settings.isIntercept() ? nEffects + 1 : nEffects];
        if (settings.isIntercept())
        {
            // The intercept has no covariate statistics, marked by -1.
            covStatIndices[0] = -1;
        }
        ArrayList<ArrayList<Integer>> vvCovEffRecIndices = new ArrayList<>();
        int nCovEff = 0;
        for (int ef = 0, n = nEffects; ef < n; ++ef)
        {
            param.setupFromEffect(effects.get(ef), ef);
            // For every model effect keep separately factors
            ArrayList<Integer> f = new ArrayList<>();
            if (param.getNFactors() > 0)
            {
                f = new ArrayList<>(param.getFactors());
                if (!areCatVarsUsed && f.size() > 0)
                {
                    areCatVarsUsed = true;
                }
            }
            modelEffectsFactors.add(f);

            int indicator = -1;
            if (param.getCovariates() != null && !param.getCovariates().isEmpty())
            {
                // Covariate-bearing effects get consecutive statistic slots in effect order; pure
                // factor effects get -1.
                indicator = nCovEff++;
                vvCovEffRecIndices.add(param.getCovariates());
            }
            covStatIndices[settings.isIntercept() ? (ef + 1) : ef] = indicator;
        }

        // Create the factor tables without values
        factorTables = new FactorTables(
            settings.getFactors(),
            settings.getFactorSizes(),
            settings.getCovariates(),
            -1,
            0,
            settings.getFrequencyWeightVar(),   // freq. weight var
            settings.getRegrWeightVar(),   // reg. weight var
            -1,
            0.0,
            modelEffectsFactors,
            covStatIndices,                // cov. stat. indices
            vvCovEffRecIndices);
    }

    /**
     * Sets the dependent variable(s).
     * @param depIndices the dep.var indices
     * @param depNCategories the dep.var number of categories
     */
    public void setDepVars(int[] depIndices, int[] depNCategories)
    {
        // Arrays are stored by reference, not copied.
        this.depIndices = depIndices;
        depNumberOfCategories = depNCategories;
    }

    /**
     * Gets the dependent variable(s).
     * @return the dep.var indices
     */
    public int[] getDepVarsIndices()
    {
        return depIndices;
    }

    /**
     * Gets the dependent variable(s) number of categories.
     * @return the dep.var number of categories
     */
    public int[] getDepVarsCategories()
    {
        return depNumberOfCategories;
    }

    /**
     * @return the reference to the private factorTables member.
     */
    public FactorTables getFactorTables()
    {
        return factorTables;
    }

    /**
     * Resets the factor tables with the given object.
     * @param factorTables the factor tables object
     */
    public void setFactorTables(FactorTables factorTables)
    {
        this.factorTables = factorTables;
    }

    /**
     * Creates parameters. Relies on previously created factor tables.
     */
    public void createParameters()
    {
        // Must run once, after the factor tables are filled; calling it again appends to
        // fixedParameters and numParams a second time.
        if (factorTables != null)
        {
            // Create only the parameter indices, no values initialization
            if (factorTables.createParameterIndices() < 0)
            {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }

            // Create the fixed model parameters
            RegrParameter param = new RegrParameter();

            int firstEffect = 0;
            if (settings.isIntercept())
            {
                // The intercept parameter is the default RegrParameter and always comes first, at
                // index 0.
                fixedParameters.add(param.clone());
                ++firstEffect;
            }

            int n = modelEffects.size();
            for (int ie = 0; ie < n; ++ie)
            {
                param.setupFromEffect(modelEffects.get(ie), ie);
                // Factor-table effect indices are shifted by one when there is an intercept.
                int numPars = factorTables.getNParams4Effect(ie + firstEffect);
                numParams.add(numPars);
                // A pure covariate effect yields a single parameter; an effect with numPars 0 adds
                // nothing.
                if (numPars == 1 && (param.getFactors() == null || param.getFactors().size() == 0))
                {
                    // Single parameter effect without factors
                    fixedParameters.add(param.clone());
                }
                else if (numPars >= 1)
                {
                    ArrayList<Integer> categs = param.getFactorCategories();
                    for (int j = 0; j < numPars; j++)
                    {
                        // get the factor values combination for this parameter
                        // and store it
                        factorTables.getParameterFactorValues(categs, ie + firstEffect, j);
                        fixedParameters.add(param.clone());
                    }
                }
            }
            // Cached count; every expandRow and scale method sizes its output from it.
            numberOfFixedParams = fixedParameters.size();
            areParamsCreated = true;
        }
        else
        {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

    public boolean areParamsCreated()
    {
        return areParamsCreated;
    }

    /**
     * Gets the internal RegSettings member.
     *
     * @return the regression settings
     */
    public RegSettings getRegSetings()
    {
        return settings;
    }

    /**
     * Gets the fixedParams member.
     *
     * @return AC/ArrayList of RegrParameter
     */
    public List<RegrParameter> getFixedParameters()
    {
        return fixedParameters;
    }

    /**
     * Gets the numFixedParams member.
     *
     * @return number of fixed parameters. Can differ from model (effects) fixed
     * effects, if contain categorical predictors.
     */
    public int getNFixedParameters()
    {
        return numberOfFixedParams;
    }

    /**
     * Gets the numParams member.
     *
     * @return AC/ArrayList of Integer
     */
    public List<Integer> getNumParams()
    {
        return numParams;
    }

    public List<ModelEffect> getModelEffects()
    {
        return modelEffects;
    }

    /**
     * @return the number of fixed model effects.
     */
    public int getNFixedEffects()
    {
        return factorTables.getNModelEffects();
    }

    /**
     * Provides location / number of consecutive parameters (rows) which belong
     * to model effect with given index.
     * @param effectIndex the effect index
     * @param firstParamIndex  the index of the first parameter for effect, 0-based
     * @param numParams the number of parameters for effect
     */
    public void getParamsForFixedEffect(int effectIndex, int[] firstParamIndex, int[] numParams)
    {
        // Effect indices here count the intercept as effect 0, following the factor tables.
        boolean isOk = areParamsCreated
            && (effectIndex >= 0)
            && (effectIndex < factorTables.getNModelEffects());
        if (!isOk)
        {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        numParams[0] = factorTables.getNParams4Effect(effectIndex);
        // Length-one arrays act as output parameters.
        firstParamIndex[0] = factorTables.getParameterOffsets()[effectIndex];
    }

    /**
     * Computes a design matrix row vector (equals row of X matrix).
     *
     * @param record the values row from the DesignData
     * @param row the values matrix row vector
     * @param bNormalize if the covariates should be normalized, per covariates
     *        statistics in the factor tables
     * @return true if success (no invalidated categorical values, as potentially
     *         indicated by the factor tables)
     */
    public boolean expandRowX(double[] record, List<Double> row, boolean bNormalize)
    {
        // One-element array so getRowParameterIndices can report success through it.
        boolean[] result = {false};
        row.clear();
        // With categorical variables the row is dense but only the parameters chosen by the
        // record's factor levels are set; the rest stay 0.
        if (areCatVarsUsed)
        {
            int[] rowIndices = factorTables.getRowParameterIndices(record, result);
            if (result[0])
            {
                ACUtils.resize(row, numberOfFixedParams, 0.0);
                for (int j = 0; j < rowIndices.length; ++j)
                {
                    int idx = rowIndices[j];
                    // Negative indices mark slots with no active parameter and are skipped.
                    if (idx >= 0)
                    {
                        if (bNormalize)
                        {
                            row.set(idx, computeDesignRowValueNorm(record, fixedParameters.get(idx)));
                        }
                        else
                        {
                            row.set(idx, computeDesignRowValue(record, fixedParameters.get(idx)));
                        }
                    }
                }
            }
        }
        else
        {
            // Without categorical variables every parameter is active, so the full row is built
            // and success is always true.
            for (int i = 0, n = fixedParameters.size(); i < n; ++i)
            {
                if (bNormalize)
                {
                    row.add(computeDesignRowValueNorm(record, fixedParameters.get(i)));
                }
                else
                {
                    row.add(computeDesignRowValue(record, fixedParameters.get(i)));
                }
            }
            result[0] = true;
        }

        return result[0];
    }

    /**
     * Computes a design matrix row vector (equals row of X matrix).
     *
     * @param record the values row from the DesignData
     * @param vIndices the non-zero indices row vector. Resized inside the method
     * @param vValues the values matrix row vector. Resized inside the method
     * @param bNormalize if the covariates should be normalized, per covariates
     *        statistics in the factor tables
     * @return true if success (no invalidated categorical values, as potentially
     *         indicated by the factor tables)
     */
    public boolean expandRowX(double[] record, List<Integer> vIndices, List<Double> vValues, boolean bNormalize)
    {
        boolean[] result = {false};
        vIndices.clear();
        vValues.clear();
        if (areCatVarsUsed)
        {
            // Indices are copied with the -1 entries included; each gets the value 0.0, so
            // vValues stays as long as vIndices.
            ACUtils.addAll(vIndices, factorTables.getRowParameterIndices(record, result));
            if (result[0])
            {
                for (int j = 0, n = vIndices.size(); j < n; ++j)
                {
                    int t = vIndices.get(j);
                    if (t >= 0)
                    {
                        if (bNormalize)
                        {
                            vValues.add(computeDesignRowValueNorm(record, fixedParameters.get(t)));
                        }
                        else
                        {
                            vValues.add(computeDesignRowValue(record, fixedParameters.get(t)));
                        }
                    }
                    else
                    {
                        vValues.add(0.0);
                    }
                }
            }
        }
        else // No cat. variables in model
        {
            for (int i = 0, n = fixedParameters.size(); i < n; ++i)
            {
                vIndices.add(i);
                if (bNormalize)
                {
                    vValues.add(computeDesignRowValueNorm(record, fixedParameters.get(i)));
                }
                else
                {
                    vValues.add(computeDesignRowValue(record, fixedParameters.get(i)));
                }
            }
            result[0] = true;
        }

        return result[0];
    }

    /**
     * Expands a row in the design matrix X (X|Y) including the dependent values.
     *
     * @param record the values row from the DesignData
     * @param row the values matrix row vector
     * @param bNormalizeX if the X covariates should be normalized, per covariates
     *        statistics in the factor tables
     * @param bNormalizeY if the Y dep.variables should be centered by the
     *        dependent mean from the factor tables
     * @return true if success (no invalidated categorical values, as potentially
     *         indicated by the factor tables)
     */
    public boolean expandRowXY(double[] record, List<Double> row, boolean bNormalizeX, boolean bNormalizeY)
    {
        // Expand with the X values
        boolean result = expandRowX(record, row, bNormalizeX);
        if (!result)
        {
            return result;
        }

        // Expand with the dep.variable values, shifted by the offset
        for (int i = 0;i < depIndices.length; ++i)
        {
            // Dependent is moved by the constant offset, then the per-record offset variable, then
            // optionally the dependent mean.
            double depValue = record[depIndices[i]] - offsetValue;
            if (offsetVar >= 0)
            {
                depValue -= record[offsetVar];
            }
            if (bNormalizeY)
            {
                depValue -= factorTables.getDepMean();
            }
            row.add(depValue);
        }

        return result;
    }

    /**
     * Expands a row in the design matrix X (X|Y) including the dependent values.
     * The returned lists contain only the non-zero values. The categorical covars
     * mark the proper column in each row with 1, all else are 0.
     *
     * @param record the values row from the DesignData
     * @param vIndices the non-zero indices row vector. Resized inside the method
     * @param vValues the values matrix row vector. Resized inside the method
     * @param bNormalizeX if the X covariates should be normalized, per covariates
     *        statistics in the factor tables
     * @param bNormalizeY if the Y dep.variables should be centered by the
     *        dependent mean from the factor tables
     * @return true if success (no invalidated categorical values, as potentially
     *         indicated by the factor tables)
     */
    public boolean expandRowXY(double[] record, List<Integer> vIndices, List<Double> vValues, boolean bNormalizeX, boolean bNormalizeY)
    {
        boolean[] result = {false};
        vIndices.clear();
        vValues.clear();
        // Unlike expandRowX, always asks the factor tables for indices, even without categorical
        // variables.
        ACUtils.addAll(vIndices, factorTables.getRowParameterIndices(record, result));
        if (result[0])
        {
            int s1 = vIndices.size();
            int s2 = s1 + depIndices.length;
            for (int j = 0; j < s1; ++j)
            {
                int t = vIndices.get(j);
                if (t >= 0)
                {
                    if (bNormalizeX)
                    {
                        vValues.add(computeDesignRowValueNorm(record, fixedParameters.get(t)));
                    }
                    else
                    {
                        vValues.add(computeDesignRowValue(record, fixedParameters.get(t)));
                    }
                }
                else
                {
                    vValues.add(0.0);
                }
            }
            // Add the Y dependent columns.
            double depValue = 0.0;
            for (int j = s1; j < s2; ++j)
            {
                // Each column index
                vIndices.add(numberOfFixedParams + j - s1);
                // Each single value in a column
                depValue = record[depIndices[j - s1]] - offsetValue;
                if (offsetVar >= 0)
                {
                    depValue -= record[offsetVar];
                }
                if (bNormalizeY)
                {
                    depValue -= factorTables.getDepMean();
                }
                vValues.add(depValue);
            }
        }

        return result[0];
    }

    /**
     * Expands a row in the design matrix X (X|Y) including the dependent values.
     * The returned lists contain only the non-zero values. The categorical covars
     * mark the proper column in each row with 1, all else are 0.
     *
     * @param record  the values row from the DesignData
     * @param bNormalizeX if the X covariates should be normalized,
     *        per covariates statistics in the factor tables
     * @param bNormalizeY if the Y dep.variables should be normalized.
     * @return null if failed (invalidated categorical values, as potentially
     *         indicated by the factor tables); else a pair of (indices, values):
     *         first is parameter indices, second is corresponding parameter values.
     */
    public Tuple2<int[], double[]> expandRowXY(
        double[] record,
        boolean bNormalizeX,
        boolean bNormalizeY)
    {
        boolean[] result = {false};
        Tuple2<int[], double[]> ret = null;
        int[] nonZeroElemInds = factorTables.getRowParameterIndices(record, result);
        if (result[0])
        {
            int s1 = nonZeroElemInds.length;
            int s2 = s1 + depIndices.length;
            int[] inds = new int[s2];
            double[] vals = new double[s2];
            for (int j = 0; j < s1; ++j)
            {
                int t = nonZeroElemInds[j];
                inds[j] = t;
                // Slots with index -1 keep value 0.0 from array creation.
                if (t >= 0)
                {
                    if (bNormalizeX)
                    {
                        vals[j] = computeDesignRowValueNorm(record, fixedParameters.get(t));
                    }
                    else
                    {
                        vals[j] = computeDesignRowValue(record, fixedParameters.get(t));
                    }
                }
            }
            // Add the Y dependent columns.
            double depValue = 0.0;
            for (int j = s1; j < s2; ++j)
            {
                // Each column index
                inds[j] = numberOfFixedParams + j - s1;
                // Each single value in a column
                depValue = record[depIndices[j - s1]] - offsetValue;
                if (offsetVar >= 0)
                {
                    depValue -= record[offsetVar];
                }
                if (bNormalizeY)
                {
                    depValue -= factorTables.getDepMean();
                }
                vals[j] = depValue;
            }
            ret = new Tuple2<>(inds, vals);
        }

        return ret;
    }

    /**
     * Expands a row in the design matrix X (X|Y) including the dependent values.
     * The returned lists contain only the non-zero values. The categorical covars
     * mark the proper column in each row with 1, all else are 0.
     *
     * @param record the values row from the DesignData
     * @param inds   [out] the non-zero X-indices row vector. Must be created in
     *               advance with an appropriate size (from 0 to nFixedParams + nDeps)
     * @param vals   [out] the X values row vector. Must be created in advance with
     *               an appropriate size (from 0 to nFixedParams + nDeps)
     * @param bNormalizeX if the X covariates should be normalized,
     *        per covariates statistics in the factor tables
     * @param bNormalizeY if the Y dep.variables should be normalized.
     * @return success (no invalidated categorical values, as potentially
     *         indicated by the factor tables)
     */
    public boolean expandRowXY(
        double[] record,
        int[] inds,
        double[] vals,
        boolean bNormalizeX,
        boolean bNormalizeY)
    {
        boolean[] result = {false};
        // Assumes getRowParameterIndices returns one index per fixed effect; caller arrays need at
        // least that plus the number of dependents.
        int s1 = factorTables.getNModelEffects();
        int s2 = s1 + depIndices.length;
        if (inds != null && inds.length >= s2
            && vals != null && vals.length >= s2)
        {
            result[0] = true;
        }
        if (result[0])
        {
            // Overwrites result with the factor-table outcome.
            int[] nonZeroElemInds = factorTables.getRowParameterIndices(record, result);
            if (result[0])
            {
                for (int j = 0; j < s1; ++j)
                {
                    int t = nonZeroElemInds[j];
                    inds[j] = t;
                    // In this variant, slots marked -1 keep whatever the caller's array held
                    // before.
                    if (t >= 0)
                    {
                        if (bNormalizeX)
                        {
                            vals[j] = computeDesignRowValueNorm(record, fixedParameters.get(t));
                        }
                        else
                        {
                            vals[j] = computeDesignRowValue(record, fixedParameters.get(t));
                        }
                    }
                }
                // Add the Y dependent columns.
                double depValue = 0.0;
                for (int j = s1; j < s2; ++j)
                {
                    // Each column index
                    inds[j] = numberOfFixedParams + j - s1;
                    // Each single value in a column
                    depValue = record[depIndices[j - s1]] - offsetValue;
                    if (offsetVar >= 0)
                    {
                        depValue -= record[offsetVar];
                    }
                    if (bNormalizeY)
                    {
                        depValue -= factorTables.getDepMean();
                    }
                    vals[j] = depValue;
                }
            }
        }

        return result[0];
    }

    /**
     * Expands a row in the design matrix X (only the X values !).
     * The returned lists contain only the non-zero values. The categorical covars
     * mark the proper column in each row with 1, all else are 0.
     *
     * @param record the values row from the DesignData
     * @param bNormalize if the X covariates should be normalized, per covariates
     *        statistics in the factor tables
     * @return null if failed (invalidated categorical values, as potentially
     *         indicated by the factor tables); else a pair of (indices, values):
     *         first is parameter indices, second is corresponding parameter values.
     */
    public Tuple2<int[], double[]> expandRowX(
        double[] record,
        boolean bNormalize)
    {
        boolean[] result = {false};
        Tuple2<int[], double[]> ret = null;
        int[] nonZeroElemInds = factorTables.getRowParameterIndices(record, result);
        if (result[0])
        {
            int s1 = nonZeroElemInds.length;
            int[] inds = new int[s1];
            double[] vals = new double[s1];
            for (int j = 0; j < s1; ++j)
            {
                int t = nonZeroElemInds[j];
                inds[j] = t;
                if (t >= 0)
                {
                    if (bNormalize)
                    {
                        vals[j] = computeDesignRowValueNorm(record, fixedParameters.get(t));
                    }
                    else
                    {
                        vals[j] = computeDesignRowValue(record, fixedParameters.get(t));
                    }
                }
            }
            ret = new Tuple2<>(inds, vals);
        }

        return ret;
    }

    /**
     * Expands a row in the design matrix X (only the X values !).
     * The returned lists contain only the non-zero values. The categorical covars
     * mark the proper column in each row with 1, all else are 0.
     *
     * @param record the values row from the DesignData
     * @param inds   [out] the non-zero X-indices row vector. Must be created in
     *               advance with an appropriate size (from 0 to nFixedParams)
     * @param vals   [out] the X values row vector. Must be created in advance with
     *               an appropriate size (from 0 to nFixedParams)
     * @param bNormalize if the X covariates should be normalized,
     *        per covariates statistics in the factor tables
     * @return true if success (no invalidated categorical values, as potentially
     *         indicated by the factor tables)
     */
    public boolean expandRowX(
        double[] record,
        int[] inds,
        double[] vals,
        boolean bNormalize)
    {
        boolean[] result = {false};
        // Fails at once, without touching the arrays, when either is null or shorter than the
        // number of fixed effects.
        if (inds != null && inds.length >= getNFixedEffects()
        		&& vals != null && vals.length >= getNFixedEffects())
        {
            result[0] = true;
        }
        if (result[0])
        {
            int[] nonZeroElemInds = factorTables.getRowParameterIndices(record, result);
            if (result[0])
            {
                int s1 = nonZeroElemInds.length;
                for (int j = 0; j < s1; ++j)
                {
                    int t = nonZeroElemInds[j];
                    inds[j] = t;
                    if (t >= 0)
                    {
                        if (bNormalize)
                        {
                            vals[j] = computeDesignRowValueNorm(record, fixedParameters.get(t));
                        }
                        else
                        {
                            vals[j] = computeDesignRowValue(record, fixedParameters.get(t));
                        }
                    }
                }
            }
        }

        return result[0];
    }

    /**
     * Computes parameter value.
     *
     * @param record  the values row
     * @param param the regression parameter
     * @return the product of the parameter covariate values, 1.0 without covariates
     */
    private double computeDesignRowValue(
       	double[] record,
        RegrParameter param)
    {
        double result = 1.0;
        if (param.getNCovariates() > 0)
        {
            List<Integer> paramCovars = param.getCovariates();
            int n = paramCovars.size();
            for (int i = 0; i < n; ++i)
            {
                int covar = paramCovars.get(i);
                double recordValue = record[covar];
                // Multiplicity repeats the covariate, e.g. x with multiplicity 2 gives x*x; zero
                // multiplicity leaves the factor 1.
                int multiplicity = (Integer) param.getCovMultiplicities().get(i);
                for (int k = 0; k < multiplicity; ++k)
                {
                    result *= recordValue;
                }
            }
        }
        return result;
    }

    /**
     * Computes parameter value normalized.
     *
     * @param record  the values row
     * @param param the regression parameter
     * @return the normalized parameter value
     */
    private double computeDesignRowValueNorm(
       	double[] record,
        RegrParameter param)
    {
        // Normalization is applied to the whole product of covariate powers, using the statistics
        // of the effect, not of each single covariate.
        double result = computeDesignRowValue(record, param);
        if (param.getNCovariates() > 0)
        {
            // The parameter effect index is a model effect index; it is mapped
            // to the covariate statistics position through the cov. stat. indices,
            // shifted by one if there is an intercept.
            int iEff = param.getEffectIndex();
            int iCovStat = -1;
            if (iEff >= 0)
            {
                if (settings.isIntercept())
                {
                    ++iEff;
                }
                iCovStat = factorTables.getCovStatIndices()[iEff];
            }
            if (iCovStat >= 0)
            {
                double mean = factorTables.getCovEffectMeans()[iCovStat];
                double stddev = factorTables.getCovEffectStddev()[iCovStat];
                if (settings.getDistributionType() == DistributionType.ORDINAL)
                {
                    // z = (x_i - mean) / stddev
                    if (stddev > 0.0)
                    {
                        result = (result - mean) / stddev;
                    }
                    else
                    {
                        // A zero or negative stddev makes the column the constant 1.0 instead of
                        // dividing by zero.
                        result = 1.0;
                    }
                }
                else if (settings.isIntercept())
                {
                    // Models with an intercept: center and scale.
                    // z = (x_i - mean) / stddev
                    if (stddev > 0.0)
                    {
                        result = (result - mean) / stddev;
                    }
                    else
                    {
                        result = 1.0;
                    }
                }
                else
                {
                    // Models without intercept: no mean-shifting, only scaling:
                    // z = x / sqrt( stddev^2 + mean^2 )
                    if (stddev > 0.0)
                    {
                        // Root of the raw second moment, e.g. mean 3, stddev 4 gives denom 5, so a
                        // value of 10 becomes 2.
                        double denom = Math.sqrt(stddev * stddev + mean * mean);
                        if (denom > 0.0)
                        {
                            result /= denom;
                        }
                    }
                    else
                    {
                        result = 1.0;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Computes the translation scale matrix for the regression parameters.
     * @return the scale matrix
     */
    public BaseMatrix computeScaleMatrix()
    {
        BaseMatrix scaleMatrix = null;
        // nCat is the number of dependent categories minus one; for a continuous dependent (-1) it
        // is -2, so only the general and diagonal branches may be reached then.
        int nCat = depNumberOfCategories[0] - 1;
        double[] vScale = new double[numberOfFixedParams];
        double[] vCenter = new double[numberOfFixedParams];
        GetCenterScaleForTrans(vCenter, vScale);

        if (settings.getDistributionType() == DistributionType.ORDINAL)
        {
            // Ordinal regression: the matrix size is numberOfFixedParams + nCat,
            // to include the cutpoints.
            OrdinalScaleMatrix rectMat = new OrdinalScaleMatrix(
                numberOfFixedParams + nCat,
                nCat);
            double[] vRowVec = rectMat.getRowVector();
            double[] vDiag = rectMat.getDiagonal();
            for (int j = 0; j < numberOfFixedParams; ++j)
            {
                // Cutpoint row entry is center/scale, unlike computeScaleMatrixForModelTest which
                // uses -center/scale; the sign change is kept as it stands.
                vRowVec[j] = vCenter[j] / vScale[j];
            }
            for (int i = 0; i < numberOfFixedParams; ++i)
            {
                // Each diagonal entry undoes the column scaling, e.g. scale 4 gives 0.25.
                vDiag[i] = 1.0 / vScale[i];
            }
            scaleMatrix = rectMat;
        }
        else
        {
            if (settings.isIntercept())
            {
                if (settings.getDistributionType() == DistributionType.NOMINAL)
                {
                    // Nominal regression: the total number of model parameters is
                    // numberOfFixedParams * nCat, one block per category.
                    NominalScaleMatrix rectMatNom = new NominalScaleMatrix(numberOfFixedParams * nCat, nCat);
                    // The first-row and diagonal entries for the intercept-only model are not set
                    // here; it falls to the 1x1 identity branch below.
                    if (numberOfFixedParams > 1)
                    {
                        double[] vFirstRow = rectMatNom.getFirstRow();
                        double[] vDiag = rectMatNom.getDiagonal();
                        vFirstRow[0] = 1.0;
                        for (int i = 1; i < numberOfFixedParams; ++i)
                        {
                            // Moves the centering term of each covariate parameter into the
                            // intercept row, e.g. center 2, scale 4 gives -0.5; index 0 is the
                            // intercept itself.
                            vFirstRow[i] = -vCenter[i] / vScale[i];
                        }
                        for (int i = 1; i < numberOfFixedParams; ++i)
                        {
                            // The diagonal skips the intercept, so diagonal entry i-1 belongs to
                            // parameter i.
                            vDiag[i-1] = 1.0 / vScale[i];
                        }
                    }
                    else if (numberOfFixedParams == 1)
                    {
                        // Here each block is a 1x1 identity element.
                        for (int i = 0; i < nCat; ++i)
                        {
                            rectMatNom.setElem(i, i, 1.0);
                        }
                    }
                    scaleMatrix = rectMatNom;
                }
                else
                {
                    // Models with an intercept: the intercept is scaled by 1, hence the
                    // 1st element of the 1st row of the scale matrix is 1.0.
                    GeneralScaleMatrix rectMat = new GeneralScaleMatrix(numberOfFixedParams);
                    double[] vFirstRow = rectMat.getFirstRow();
                    double[] vDiag = rectMat.getDiagonal();
                    vFirstRow[0] = 1.0;
                    for (int i = 1; i < numberOfFixedParams; ++i)
                    {
                        vFirstRow[i] = -vCenter[i] / vScale[i];
                    }
                    for (int i = 1; i < numberOfFixedParams; ++i)
                    {
                        vDiag[i-1] = 1.0 / vScale[i];
                    }
                    scaleMatrix = rectMat;
                }
            }
            else
            {
                // Models without intercept.
                if (settings.getDistributionType() == DistributionType.NOMINAL)
                {
                    // Nominal regression: diagonal matrix of size
                    // numberOfFixedParams * nCat, the same scaling repeated per category.
                    DiagMatrix diagMatNom = new DiagMatrix(numberOfFixedParams * nCat);
                    double[] vMatNom = diagMatNom.getMatrix();
                    for (int cat = 0; cat < nCat; ++cat)
                    {
                        for (int i = 0; i < numberOfFixedParams; ++i)
                        {
                            // Category blocks are laid out one after another, each
                            // numberOfFixedParams long, e.g. with 3 parameters category 1 starts
                            // at 3.
                            vMatNom[cat * numberOfFixedParams + i] = 1.0 / vScale[i];
                        }
                    }
                    scaleMatrix = diagMatNom;
                }
                else
                {
                    // Ordinary diagonal matrix case: no intercept, one category.
                    DiagMatrix diagMat = new DiagMatrix(numberOfFixedParams);
                    double[] vMat = diagMat.getMatrix();
                    for (int i = 0; i < numberOfFixedParams; ++i)
                    {
                        vMat[i] = 1.0 / vScale[i];
                    }
                    scaleMatrix = diagMat;
                }
            }
        }

        return scaleMatrix;
    }

    /**
     * Computes matrix, which is the inverse of the scale matrix for the
     * regression parameters.
     * @return the inverse to scale matrix
     */
    public BaseMatrix ComputeScaleMatrixInv()
    {
        BaseMatrix scaleMatrixInv = null;
        int nCat = depNumberOfCategories[0] - 1;
        double[] vScale = new double[numberOfFixedParams];
        double[] vCenter = new double[numberOfFixedParams];
        GetCenterScaleForTrans(vCenter, vScale);

        if (settings.getDistributionType() == DistributionType.ORDINAL)
        {
            // Ordinal regression: the matrix size is numberOfFixedParams + nCat,
            // to include the cutpoints.
            OrdinalScaleMatrix rectMatInv = new OrdinalScaleMatrix(numberOfFixedParams + nCat, nCat);
            double[] vRowVector = rectMatInv.getRowVector();
            double[] vDiag = rectMatInv.getDiagonal();
            for (int i = 0; i < numberOfFixedParams; ++i)
            {
                // The inverse row holds -center, while the intercept-model inverses below hold
                // +center; each must stay paired with its forward matrix.
                vRowVector[i] = -vCenter[i];
            }
            for (int i = 0; i < numberOfFixedParams; ++i)
            {
                vDiag[i] = vScale[i];
            }
            scaleMatrixInv = rectMatInv;
        }
        else
        {
            if(settings.isIntercept())
            {
                if (settings.getDistributionType() == DistributionType.NOMINAL)
                {
                    // Nominal regression: the total number of model parameters is
                    // numberOfFixedParams * nCat, one block per category.
                    NominalScaleMatrix rectMatNomInv = new NominalScaleMatrix(numberOfFixedParams * nCat, nCat);
                    double[] vFirstRow = rectMatNomInv.getFirstRow();
                    double[] vDiag = rectMatNomInv.getDiagonal();
                    vFirstRow[0] = 1.0;
                    for (int i = 1; i < numberOfFixedParams; ++i)
                    {
                        // Inverse of the forward first row -center/scale, applied after the
                        // diagonal scaling.
                        vFirstRow[i] = vCenter[i];
                    }
                    for (int i = 1; i < numberOfFixedParams; ++i)
                    {
                        vDiag[i-1] = vScale[i];
                    }
                    scaleMatrixInv = rectMatNomInv;
                }
                else
                {
                    // Models with an intercept: the intercept is scaled by 1, hence the
                    // 1st element of the 1st row of the matrix is 1.0.
                    GeneralScaleMatrix rectMatInv = new GeneralScaleMatrix(numberOfFixedParams);
                    double[] vFirstRow = rectMatInv.getFirstRow();
                    double[] vDiag = rectMatInv.getDiagonal();
                    vFirstRow[0] = 1.0;
                    for (int i = 1; i < numberOfFixedParams; ++i)
                    {
                        vFirstRow[i] = vCenter[i];
                    }
                    for (int i = 1; i < numberOfFixedParams; ++i)
                    {
                        vDiag[i-1] = vScale[i];
                    }
                    scaleMatrixInv = rectMatInv;
                }
            }
            else
            {
                if (settings.getDistributionType() == DistributionType.NOMINAL)
                {
                    // Nominal regression: diagonal matrix of size
                    // numberOfFixedParams * nCat, the same scaling repeated per category.
                    DiagMatrix diagMatNomInv = new DiagMatrix(numberOfFixedParams * nCat);
                    double[] vMatNomInv = diagMatNomInv.getMatrix();
                    for (int cat = 0; cat < nCat; ++cat)
                    {
                        for (int i = 0; i < numberOfFixedParams; ++i)
                        {
                            vMatNomInv[cat * numberOfFixedParams + i] = vScale[i];
                        }
                    }
                    scaleMatrixInv = diagMatNomInv;
                }
                else
                {
                    // Ordinary diagonal matrix case: no intercept.
                    DiagMatrix diagMatInv = new DiagMatrix(numberOfFixedParams);
                    double[] vMatInv = diagMatInv.getMatrix();
                    for (int i = 0; i < numberOfFixedParams; ++i)
                    {
                        vMatInv[i] = vScale[i];
                    }
                    scaleMatrixInv = diagMatInv;
                }
            }
        }

        return scaleMatrixInv;
    }

    /**
     * Computes the scale matrix used for model tests, with a single cut point.
     * @return the scale matrix
     */
    public BaseMatrix computeScaleMatrixForModelTest()
    {
        BaseMatrix scaleMatrix = null;
        double[] vScale = new double[numberOfFixedParams];
        double[] vCenter = new double[numberOfFixedParams];
        GetCenterScaleForTrans(vCenter, vScale);

        // The number of model parameters is the number of fixed parameters
        // plus one cut point.
        OrdinalScaleMatrix rectMat = new OrdinalScaleMatrix(numberOfFixedParams + 1, 1);
        double[] vRowVec = rectMat.getRowVector();
        double[] vDiag = rectMat.getDiagonal();
        for (int j = 0; j < numberOfFixedParams; j++)
        {
            vRowVec[j] = -vCenter[j] / vScale[j];
        }
        for (int i = 0; i < numberOfFixedParams; i++)
        {
            vDiag[i] = 1.0 / vScale[i];
        }
        scaleMatrix = rectMat;

        return scaleMatrix;
    }

    /**
     * Computes matrix, which is the inverse of the scale matrix of
     * computeScaleMatrixForModelTest
     * @return the inverse of the scale matrix
     */
    public BaseMatrix ComputeScaleMatrixInvForOrdinalModelTest()
    {
        BaseMatrix scaleMatrixInv = null;

        double[] vScale = new double[numberOfFixedParams];
        double[] vCenter = new double[numberOfFixedParams];
        GetCenterScaleForTrans(vCenter, vScale);

        OrdinalScaleMatrix rectMatInv = new OrdinalScaleMatrix(numberOfFixedParams + 1, 1);
		double[] vRowVector = rectMatInv.getRowVector();
        double[] vDiag = rectMatInv.getDiagonal();
        for (int i = 0; i < numberOfFixedParams; ++i)
        {
            // Pairs with the -center/scale row of computeScaleMatrixForModelTest.
            vRowVector[i] = vCenter[i];
        }
        for (int i = 0; i < numberOfFixedParams; ++i)
        {
            vDiag[i] = vScale[i];
        }
        scaleMatrixInv = rectMatInv;

        return scaleMatrixInv;
    }

    /**
     * Calculate offsets and scale factors.
     * @param vCenter  [out] new offsets
     * @param vScale   [out] new scale factors
     */
    public void GetCenterScaleForTrans(double[] vCenter, double[] vScale)
    {
        // Fills one center/scale pair per fixed parameter, in parameter order; both arrays must
        // hold at least numberOfFixedParams entries. With an intercept, slot 0 gets scale 1.0 and
        // center 0.0 (the array default), and effect i maps to factor-table entry i + 1.
        int nEffects = modelEffects.size();
        int firstEffect = 0;
        int index = 0;
        if (settings.isIntercept())
        {
            ++firstEffect;
            ++index;
            vScale[0] = 1.0;
        }
        for (int i = 0; i < nEffects; ++i)
        {
            int nCovs = 0;
            int nFacs = 0;

            if (modelEffects.get(i).getCovariates() != null)
            {
                nCovs = modelEffects.get(i).getCovariates().size();
            }
            if (modelEffects.get(i).getFactors() != null)
            {
                nFacs = modelEffects.get(i).getFactors().size();
            }
            int numPars = factorTables.getNParams4Effect(i + firstEffect);

            double center = 0.0;
            double scale  = 1.0;
            int covInd = i;
            if (settings.isIntercept())
            {
                ++covInd;
            }
            int iCovStat = factorTables.getCovStatIndices()[covInd];
            if (iCovStat >= 0)
            {
                double mean   = factorTables.getCovEffectMeans()[iCovStat];
                double stddev = factorTables.getCovEffectStddev()[iCovStat];

                // A constant covariate (stddev 0) is never centered; when its mean is nonzero it
                // is scaled by the mean so the column becomes 1.0, e.g. a constant 5.0 gives
                // center 0, scale 5.
                if (stddev == 0.0)
                {
                    if ( mean == 0.0 )
                    {
                        center = 0.0;
                        scale  = 1.0;
                    }
                    else
                    {
                        center = 0.0;
                        scale  = mean;
                    }
                }
                else
                {
                    if (settings.getDistributionType() == DistributionType.ORDINAL)
                    {
                        center = mean;
                        scale = stddev;
                    }
                    else
                    {
                        if (settings.isIntercept())
                        {
                            center = mean;
                            scale = stddev;
                        }
                        else
                        {
                            center = 0.0;
                            // Without an intercept the scale is the root mean square, e.g. mean 3,
                            // stddev 4 gives scale 5 and center 0, matching the normalization done
                            // in computeDesignRowValueNorm.
                            scale = Math.sqrt(stddev * stddev + mean * mean);
                        }
                    }
                }
            }

            // Pure factor effects are neither shifted nor scaled
            if ( (nFacs > 0) && (nCovs <= 0) )
            {
                Arrays.fill(vCenter, index, index + numPars, 0.0);
                Arrays.fill(vScale, index, index + numPars, 1.0);
            }
            else
            {
                Arrays.fill(vCenter, index, index + numPars, center);
                Arrays.fill(vScale, index, index + numPars, scale);
            }
            // index advances by the effect's parameter count, so the sum of getNParams4Effect over
            // all effects plus the intercept must not exceed the array length.
            index += numPars;
        }
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException
    {
        // Field order must match readObject exactly.
        ACSerializationUtils.writeObject(RegSettings.class, settings, dataOutput);
        ACSerializationUtils.writeIntArray(depIndices, dataOutput);
        ACSerializationUtils.writeIntArray(depNumberOfCategories, dataOutput);
        dataOutput.writeInt(offsetVar);
        dataOutput.writeDouble(offsetValue);
        ACSerializationUtils.writeObject(FactorTables.class, factorTables, dataOutput);
        ACSerializationUtils.writeObjectList(RegrParameter.class, fixedParameters, dataOutput);
        dataOutput.writeInt(numberOfFixedParams);
        dataOutput.writeBoolean(areParamsCreated);
        dataOutput.writeBoolean(areCatVarsUsed);
        ACSerializationUtils.writeIntList(numParams, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException
    {
        settings = ACSerializationUtils.readObject(RegSettings.class, dataInput);
        // modelEffects is not written; it is taken again from the restored settings.
        modelEffects = settings.getModelEffects();
        depIndices = ACSerializationUtils.readIntArray(dataInput);
        depNumberOfCategories = ACSerializationUtils.readIntArray(dataInput);
        offsetVar = dataInput.readInt();
        offsetValue = dataInput.readDouble();
        factorTables = ACSerializationUtils.readObject(FactorTables.class, dataInput);
        fixedParameters = ACSerializationUtils.readObjectArrayList(RegrParameter.class, dataInput);
        numberOfFixedParams = dataInput.readInt();
        areParamsCreated = dataInput.readBoolean();
        areCatVarsUsed = dataInput.readBoolean();
        numParams = ACSerializationUtils.readIntArrayList(dataInput);

        return this;
    }
}
