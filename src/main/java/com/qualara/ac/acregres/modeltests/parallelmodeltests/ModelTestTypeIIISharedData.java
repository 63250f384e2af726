package com.qualara.ac.acregres.modeltests.parallelmodeltests;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class stores data needed for Type III model test computations.
 * <br>
 * <br> StAC Statistical Functions Library
 *
 */
public class ModelTestTypeIIISharedData implements ACSerializable {
    /** The Serial Version UID. */
    private static final long serialVersionUID = -7819248841698667137L;

    /** The regression settings. */
    private RegSettings settings = null;

    /** A list containing estimates of parameters */ 
    private List<Double> paramEstim = null;

    /** A list of the numbers representing index of the first 
     * coefficient for each categorical prediction */ 
    private List<Integer> firstParams = null;

    /** A list containing the number of estimates for each prediction */
    private List<Integer> nParams = null;

    /** A covariance matrix for parameter estimates */
    private DenseSymMatrix mPECovMatrix = null;

    /** A inverted matrix X'X. */
    private DenseSymMatrix mXPrimeXInv = null;

    /** A bitset identifying redundant parameters */
    private CCBitSet redundancy = null;

    /** Number of target categories */
    private int nTargetCats = -1;

    /** A bitset identifying redundant parameters
     * between intercepts */
    private CCBitSet redundancyXX = null;

    /** Centering values for independent predictor */
    private double[] centeringVals = null;

    /** Scaling values for dependent scale predictor */
    private double[] scalingVals = null;

    /** ModelEffects */
    private ArrayList<ModelEffect> effects = null;

    /** Default constructor. */
    public ModelTestTypeIIISharedData() {}

    /**
     * This constructor creates the new instance of {@link ModelTestTypeIIISharedData}.
     * @param settings the regression settings
     * @param effects the effects of model
     * @param paramEstim The estimates of parameters
     * @param firstParams index of the first parameter for each effect
     * @param nParams the number of parameters for each effect
     * @param mPECovMatrix the covariance matrix for parameter estimates
     * @param mXPrimeXInv inverted matrix X'X
     * @param redundancy bitset identifying redundant parameters
     * @param nTargetCats number of target categories
     * @param redundancyXX bitset identifying redundant parameters
     *  between intercepts
     * @param centeringVals centering values for independent predictors
     * @param scalingVals scaling values for dependent scale predictor
     */
    public ModelTestTypeIIISharedData(
            RegSettings settings,
            ArrayList<ModelEffect> effects,
            List<Double> paramEstim,
            List<Integer> firstParams,
            List<Integer> nParams,
            DenseSymMatrix mPECovMatrix,
            DenseSymMatrix mXPrimeXInv,
            CCBitSet redundancy,
            int nTargetCats,
            CCBitSet redundancyXX,
            double[] centeringVals,
            double[] scalingVals) {
        // Stores the given references as they are, so the lists, matrices and arrays stay shared
        // with the caller and are not copied.
        super();
        this.settings = settings;
        this.effects = effects;
        this.paramEstim = paramEstim;
        this.firstParams = firstParams;
        this.nParams = nParams;
        this.mPECovMatrix = mPECovMatrix;
        this.mXPrimeXInv = mXPrimeXInv;
        this.redundancy = redundancy;
        this.nTargetCats = nTargetCats;
        this.redundancyXX = redundancyXX;
        this.centeringVals = centeringVals;
        this.scalingVals = scalingVals;
    }

    /**
     * {@inheritDoc}
     */
    public void writeObject(DataOutput dataOutput) throws IOException {
        //  settings
        if (settings == null) {
            // Each nullable field is preceded by a presence flag, and readObject reads the same
            // flags in the same order. Any change to the field order must be made in both methods.
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            ACSerializationUtils.writeObject(RegSettings.class, settings, dataOutput);
        }
        //  effects
        if (effects == null) {
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            ACSerializationUtils.writeObjectList(ModelEffect.class, effects, dataOutput);
        }
        //  paramEstim
        ACSerializationUtils.writeDoubleList(paramEstim, dataOutput);
        //  firstParams
        ACSerializationUtils.writeIntList(firstParams, dataOutput);
        //  nParams
        ACSerializationUtils.writeIntList(nParams, dataOutput);
        //  mPECovMatrix
        if (mPECovMatrix == null) {
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            mPECovMatrix.writeObject(dataOutput);
        }
        //  mXPrimeXInv
        if (mXPrimeXInv == null) {
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            mXPrimeXInv.writeObject(dataOutput);
        }
        //  redundancy
        if (redundancy == null) {
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            ACSerializationUtils.writeCCBitSet(redundancy, dataOutput);
        }
        //  nTargetCats
        dataOutput.writeInt(nTargetCats);
        //  redundancyXX
        if (redundancyXX == null) {
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            ACSerializationUtils.writeCCBitSet(redundancyXX, dataOutput);
        }
        //  scalingVals
        if (scalingVals == null) {
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            ACSerializationUtils.writeDoubleArray(scalingVals, dataOutput);
        }
        //  centeringVals
        if (centeringVals == null) {
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            ACSerializationUtils.writeDoubleArray(centeringVals, dataOutput);
        }
    }

    /**
     * {@inheritDoc}
     */
    public Object readObject(DataInput dataInput) throws IOException {

        //  settings
        if (dataInput.readBoolean()) {
            // Fields whose flag is false are left unchanged rather than reset to null. A reused
            // instance therefore keeps its earlier values for them.
            settings = new RegSettings();
            settings = ACSerializationUtils.readObject(RegSettings.class, dataInput);
        }
        //  effects
        if (dataInput.readBoolean()) {
            effects = new ArrayList<ModelEffect>();
            effects = ACSerializationUtils.readObjectArrayList(ModelEffect.class, dataInput);
        }
        //  paramEstim
        paramEstim = ACSerializationUtils.readDoubleArrayList(dataInput);
        //  firstParams
        firstParams = ACSerializationUtils.readIntArrayList(dataInput);
        //  nParams
        nParams = ACSerializationUtils.readIntArrayList(dataInput);
        //  mPECovMatrix
        if (dataInput.readBoolean()) {
            mPECovMatrix = new DenseSymMatrix();
            mPECovMatrix.readObject(dataInput);
        }
        //  mXPrimeXInv
        if (dataInput.readBoolean()) {
            mXPrimeXInv = new DenseSymMatrix();
            mXPrimeXInv.readObject(dataInput);
        }
        //  redundancy
        if (dataInput.readBoolean()) {
            redundancy = ACSerializationUtils.readCCBitSet(dataInput);
        }
        //  nTargetCats
        nTargetCats = dataInput.readInt();
        //  redundancyXX
        if (dataInput.readBoolean()) {
            redundancyXX = ACSerializationUtils.readCCBitSet(dataInput);
        }
        //  scalingVals
        if (dataInput.readBoolean()) {
            scalingVals = ACSerializationUtils.readDoubleArray(dataInput);
        }
        //  centeringVals
        if (dataInput.readBoolean()) {
            centeringVals = ACSerializationUtils.readDoubleArray(dataInput);
        }

        // Returns this same instance, now filled from the stream.
        return this;
    }

    /**
     * This method returns the used regression settings
     * @return the used regression settings
     */
    public RegSettings getRegSettings() {
        // Every getter returns the stored reference, so changes made through it affect this shared
        // data.
        return settings;
    }

    /**
     * This method returns the effects of model.
     * @return the list of effects
     */
    public List<ModelEffect> getModelEffect() {
        return effects;
    }

    /**
     * this method returns the list of estimates of parameters
     * @return the list of estimates
     */
    public List<Double> getParamEstim() {
        return paramEstim;
    }

    /**
     * This method returns the index of the first parameter
     * @return the index of the first parameter
     */
    public List<Integer> getFirstParams() {
        return firstParams;
    }

    /**
     * This method returns the number of parameters
     * @return the number of parameters
     */
    public List<Integer> getNParams() {
        return nParams;
    }

    /**
     * This method returns the matrix of covariances
     * @return the matrix of covariances
     */
    public DenseSymMatrix getmPECovMatrix() {
        return mPECovMatrix;
    }

    /**
     * This method returns the inverted matrix X'X
     * @return the inverted matrix X'X
     */
    public DenseSymMatrix getmXPrimeXInv() {
        return mXPrimeXInv;
    }

    /**
     * This method returns the bitset identifying redundant parameters
     * @return a bitset identifying redundant parameters
     */
    public CCBitSet getRedundancy() {
        return redundancy;
    }

    /**
     * This method returns the number of target categories
     * @return the number of target categories
     */
    public int getNTargetCats() {
        return nTargetCats;
    }

    /**
     * This method returns the bitset identifying redundant parameters
     * @return a bitset identifying redundant parameters
     */
    public CCBitSet getRedundancyXX() {
        return redundancyXX;
    }

    /**
     * This method returns the scaling values.
     * @return the scaling values
     */
    public double[] getScalingVals() {
        return scalingVals;
    }

    /**
     * This method returns centering values.
     * @return the centering values
     */
    public double[] getCenteringVals() {
        return centeringVals;
    }

}
