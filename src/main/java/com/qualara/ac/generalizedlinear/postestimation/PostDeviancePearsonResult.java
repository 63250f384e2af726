/*
 * Accumulates deviance and Pearson statistics for a fitted generalized linear model over a
 * map-reduce pass, with a second accumulator for an intercept-only model when the settings use an
 * intercept. Mapper instances are built from settings and shared data (design matrix, full and
 * initial estimates, redundancy bits), feed every record to both accumulators in
 * updateForIterator, and then serialize them. Reducer instances come from the no-argument
 * constructor, read those accumulators back, merge partial results while counting merges, and
 * finish with computeAfterMR. The isReducer flag picks the serialization format, so mapper
 * writeObject must pair with reducer readObject, and reducer writeObject with mapper readObject.
 */
package com.qualara.ac.generalizedlinear.postestimation;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.generalizedlinear.base.GLEMRResult;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * This class represents a composition of Deviance and Pearson statistics. 
 *
 */
public class PostDeviancePearsonResult implements GLEMRResult {
    private static final long               serialVersionUID              = -746191698375564914L;
    /**
     * Full-model accumulator, built in initialize for mappers; in a reducer it stays null until
     * readObject creates it.
     */
    private DeviancePearson                 deviancePearson               = null;
    /**
     * Stays null when the settings have no intercept, which is why every use checks it first.
     */
    private DeviancePearson                 deviancePearsonInterceptOnly  = null;
    /**
     * Starts at 1 for this instance; merge adds one per call, whatever count the merged object
     * holds.
     */
    private int                             nMerged                       = 1;
    private boolean                         isReducer                     = false;
    /**
     * Only computeAfterMR sets this; before that call it reads false.
     */
    private boolean                         isFreedomZero                 = false;

    /**
     * Reducer use default constructor. mapper use another one.
     * @see PostEstimationPlan
     */
    public PostDeviancePearsonResult()
    {
        // Reducer accumulators are left null here and are created later by readObject.
        isReducer = true;
    }

    /**
     * constructor for existing settings
     * @param settings GLESettings
     * @param varList VarList
     * @param sharedDataObj SharedData
     */
    public PostDeviancePearsonResult(GLESettings settings, VarList varList, PostEstimationSharedData sharedDataObj)
    {
        isReducer = false;
        initialize(settings, varList, sharedDataObj);
    }

    /**
     * Constructor for Post-Estimation mapper.
     * @see PostEstimationPlan
     * 
     * @param settings GLESettings
     * @param varList VarList
     * @param sharedData DataInput
     */
    public PostDeviancePearsonResult(GLESettings settings, VarList varList, DataInput sharedData)
    {
        isReducer = false;
        try {
            PostEstimationSharedData sharedDataObj = new PostEstimationSharedData();
            // With null shared data initialize is skipped, so both accumulators stay null.
            if (sharedData != null)
            {
                sharedDataObj.readObject(sharedData);
                initialize(settings, varList, sharedDataObj);
            }
        } catch (IOException e) {
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }
    }

    /**
     * Initialize the instance from the shared data.
     * 
     * @param settings GLESettings
     * @param varList VarList
     * @param sharedDataObj SharedData
     */
    private void initialize(GLESettings settings, VarList varList, PostEstimationSharedData sharedDataObj)
    {
        DesignMatrix designMatrix = sharedDataObj.getDesignMatrix();
        double[] fullModelEst = sharedDataObj.getFullModelEst();
        double[] initModelEst = sharedDataObj.getInitModelEst();
        CCBitSet redun = sharedDataObj.getRedun();
        deviancePearson = new DeviancePearson(settings, designMatrix, redun, fullModelEst);

        // The intercept-only model is built only when the intercept is used, copying the dependent
        // variables, category counts and covariate means from the full design matrix.
        if (settings.isIntercept())
        { // rebuild settings and designMatrix for intercept-only model.
            RegSettings regSet = new RegSettings();
            // Only the intercept flag is set on the fresh settings, and it is true on this branch.
            regSet.setInterceptUse(settings.isIntercept());

            DesignMatrix newDesignMatrix = new DesignMatrix(regSet);
            newDesignMatrix.setDepVars(designMatrix.getDepVarsIndices(), designMatrix.getDepVarsCategories());
            newDesignMatrix.getFactorTables().setNDepCats(designMatrix.getFactorTables().GetNDepCats());
            newDesignMatrix.getFactorTables().setMeanCovarValues(designMatrix.getFactorTables().getMeanCovarValues());
            newDesignMatrix.createParameters();
            CCBitSet newRedun = new CCBitSet(1);
            newRedun.set(0);
            // Uses the initial-model estimates instead of the full-model ones, so the two
            // accumulators describe different fits over the same records.
            deviancePearsonInterceptOnly = new DeviancePearson(settings, newDesignMatrix, newRedun, initModelEst);
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // A mapper reads into the accumulators initialize already built, in the order reducer
        // writeObject emits them: full model first, then intercept-only, skipping null ones.
        if (!isReducer)
        {
            if (deviancePearson != null)
                deviancePearson.readObject(dataInput);
            if (deviancePearsonInterceptOnly != null)
                deviancePearsonInterceptOnly.readObject(dataInput);
        }
        // REDUCER
        else
        {
            // A reducer creates new objects from the stream; this order must match the mapper
            // writes below.
            deviancePearson = ACSerializationUtils.readObject(DeviancePearson.class, dataInput);
            deviancePearsonInterceptOnly = ACSerializationUtils.readObject(DeviancePearson.class, dataInput);
        }
        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        if (isReducer)
        {
            if (deviancePearson != null)
                deviancePearson.writeObject(dataOutput);
            if (deviancePearsonInterceptOnly != null)
                deviancePearsonInterceptOnly.writeObject(dataOutput);
        } else
        { // MAPPER
            // The mapper passes both fields through the utility writer, even when the
            // intercept-only one is null, so the reducer always has two slots to read.
            ACSerializationUtils.writeObject(DeviancePearson.class, deviancePearson, dataOutput);
            ACSerializationUtils.writeObject(DeviancePearson.class, deviancePearsonInterceptOnly, dataOutput);
        }
    }

    @Override
    public void updateForIterator(Traversable<double[]> iter) {
        while (iter.hasNext())
        {
            double[] record = iter.next();
            // Each record goes to both accumulators so they summarize exactly the same data.
            deviancePearson.updateForRecord(record);
            if (deviancePearsonInterceptOnly != null)
                deviancePearsonInterceptOnly.updateForRecord(record);
        }
    }

    @Override
    public int getNMerged() {
        return nMerged;
    }

    @Override
    public void merge(GLEMRResult result) {
        // Each accumulator is merged only if it exists on this instance.
        PostDeviancePearsonResult obj = (PostDeviancePearsonResult) result;
        if (deviancePearson != null)
            deviancePearson.merge(obj.getDeviancePearson());
        if (deviancePearsonInterceptOnly != null)
            deviancePearsonInterceptOnly.merge(obj.getDeviancePearsonInterceptOnly());
        nMerged++;
    }

    /**
     * 
     * @return DeviancePearson
     */
    public DeviancePearson getDeviancePearson() {
        return deviancePearson;

    }
    /**
     * Get the merged number of PostDeviancePearsonResult
     * @return int
     */
    public int getnMerged() {
        // Returns the same value as getNMerged.
        return nMerged;
    }

    /**
	 * 
	 * @return DeviancePearson
	 */
    public DeviancePearson getDeviancePearsonInterceptOnly() {
        return deviancePearsonInterceptOnly;
    }

    @Override
    public void computeAfterMR() {
        if (deviancePearson != null) {
            deviancePearson.computeAfterMR();
            // Freedom is read after the full-model computeAfterMR, so this flag is valid only once
            // that call has finished.
            if (deviancePearson.getFreedom() == 0) {
                isFreedomZero = true;
            } else {
                isFreedomZero = false;
            }
        }
        if (deviancePearsonInterceptOnly != null)
            deviancePearsonInterceptOnly.computeAfterMR();
    }

    /**
     * Is PhiByDP Zero or not
     * @return boolean
     */
    public boolean getIsPhiByDPZero() {
        // Delegates to the full-model accumulator, so it must not be null here.
        return deviancePearson.getIsPhiByDPZero();
    }

    /**
     * Is freedom zero
     * @return boolean
     */
    public boolean getIsFreedomZero() {
        return isFreedomZero;
    }
}
