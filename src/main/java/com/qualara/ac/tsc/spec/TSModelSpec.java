/*
 * Base class for the time series model specs: it holds the primary and secondary season lengths
 * and the transform applied to the series. Subclasses report how many parameters they have, and
 * the variance parameter's index is set just after those parameters. assign, clone and the
 * serialization methods handle these shared fields, and subclasses call super first in their own
 * serialization before handling their own fields.
 */
package com.qualara.ac.tsc.spec;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.Assignable;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsc.model.TSTransformSpec;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

@FromCppClass("TSModelSpec")
public abstract class TSModelSpec implements Assignable<TSModelSpec>, Cloneable, ACSerializable {

    /**
     * Always at least 1; a value of 1 means the series has no seasonality.
     */
    private int fSeasonLength;
    private int fSecondSeasonLength;             // Second seasonality length, only used by double seasonal models
    /**
     * Each instance gets its own transform spec, which assign updates in place and clone copies.
     */
    private TSTransformSpec fYTransformSpec;

    protected TSModelSpec() {
        this(1);
    }

    /**
     * Common model spec
     */
    protected TSModelSpec(int seasonLength) {
        this(seasonLength, 1);
    }

    /**
     * Any value below 2 becomes 1, so 0 and -3 are both stored as 1, while 12 is kept.
     */
    protected TSModelSpec(int seasonLength, int secondSeasonLength) {
        fSeasonLength = (seasonLength > 1) ? seasonLength : 1;
        fSecondSeasonLength = (secondSeasonLength > 1) ? secondSeasonLength : 1;
        fYTransformSpec = new TSTransformSpec();
    }

    /**
     * Copies only the fields of this class and does nothing when an object is assigned to itself.
     * The transform spec is updated in place, so references held by others still point to the
     * updated spec.
     */
    @Override
    public TSModelSpec assign(TSModelSpec rhs) {
        if (this != rhs) {
            fSeasonLength = rhs.fSeasonLength;
            fSecondSeasonLength = rhs.fSecondSeasonLength;
            fYTransformSpec.assign(rhs.fYTransformSpec);
        }
        return this;
    }

    /**
     * Required methods for derived classes
     */
    public abstract int ParmCount(boolean incVariance);

    public int ParmCount() {
        return ParmCount(false);
    }

    /**
     * The variance parameter comes after the model parameters, so its zero-based index equals the
     * count without it; a model with 2 parameters has its variance at index 2.
     */
    public int VarianceParmIndex() {
        return ParmCount();
    }

    /**
     * Common methods
     */
    public TSTransformSpec GetYTransformSpec() {
        return fYTransformSpec;
    }

    /**
     * Returns the stored length whatever value asSet has.
     */
    public int GetSeasonLength(boolean asSet) {
        return fSeasonLength;
    }

    public int GetSeasonLength() {
        return GetSeasonLength(/*asSet*/true);
    }

    public int GetSecondSeasonLength(boolean asSet) {
        return fSecondSeasonLength;
    }

    public int GetSecondSeasonLength() {
        return GetSecondSeasonLength(/*asSet*/true);
    }

    /**
     * Stores the reference as given and does not copy it, so later changes to that object show
     * through this spec.
     */
    public void SetYTransformSpec(TSTransformSpec pYTransformSpec) {
        fYTransformSpec = pYTransformSpec;
    }

    /**
     * Gives the copy its own clone of the transform spec, so changing one spec's transform leaves
     * the other unchanged. A null transform stays null.
     */
    @Override
    public TSModelSpec clone() throws CloneNotSupportedException {
        TSModelSpec result = (TSModelSpec) super.clone();
        if (fYTransformSpec != null) {
            result.fYTransformSpec = fYTransformSpec.clone();
        }
        return result;
    }

    /**
     * Unlike the constructor, this does not clamp the lengths; the values are taken as stored.
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        fSeasonLength = dataInput.readInt();
        fSecondSeasonLength = dataInput.readInt();
        fYTransformSpec = ACSerializationUtils.readObject(TSTransformSpec.class, dataInput);
        return this;
    }

    /**
     * Field order here is what every subclass's readObject relies on after its super call.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(fSeasonLength);
        dataOutput.writeInt(fSecondSeasonLength);
        ACSerializationUtils.writeObject(TSTransformSpec.class, fYTransformSpec, dataOutput);
    }

    @Override
    public String toString() {
        return "TSModelSpec [fSeasonLength=" + fSeasonLength +
                ", fYTransformSpec=" + fYTransformSpec + "]";
    }
}
