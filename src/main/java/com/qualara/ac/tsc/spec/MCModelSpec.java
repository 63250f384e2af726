/*
 * Describes a Croston model for intermittent demand, giving its variant and its parameter
 * constraint. Both are stored as enum values and serialized as text after the base TSModelSpec
 * fields. The season lengths come from the no-argument TSModelSpec constructor, so both are 1.
 */
package com.qualara.ac.tsc.spec;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.croston.MCSettings;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class MCModelSpec extends TSModelSpec implements Cloneable, ACSerializable {

    private MCSettings.CrostonType crostonType;
    private BFSharedConst.ESParmConstraint parmConstraint;

    /**
     * Defaults to the regular Croston variant and the kZeroOneStable constraint.
     */
    public MCModelSpec() {
        this(MCSettings.CrostonType.regular, BFSharedConst.ESParmConstraint.kZeroOneStable);
    }

    /**
     * The implicit super call sets both season lengths to 1 and creates a default transform spec.
     */
    public MCModelSpec(MCSettings.CrostonType crostonType,
            BFSharedConst.ESParmConstraint parmConstraint) {
        this.crostonType = crostonType;
        this.parmConstraint = parmConstraint;
    }

    /**
     * Always 2, with or without the variance, so VarianceParmIndex returns 2.
     */
    @Override
    public int ParmCount(boolean incVariance) {
        return 2;
    }

    public MCSettings.CrostonType GetCrostonType() {
        return crostonType;
    }

    public BFSharedConst.ESParmConstraint GetParmConstraint() {
        return parmConstraint;
    }

    /**
     * Enum fields are shared by the copy; the transform spec is cloned by TSModelSpec. Returns
     * null if cloning is refused.
     */
    @Override
    public MCModelSpec clone() {
        try {
            return (MCModelSpec) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Reads the Croston type first and then the constraint, both rebuilt with fromString from the
     * text that writeObject stored.
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        super.readObject(dataInput);
        crostonType = MCSettings.CrostonType.fromString(ACSerializationUtils.readString(dataInput));
        parmConstraint = BFSharedConst.ESParmConstraint.fromString(ACSerializationUtils.readString(dataInput));
        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        super.writeObject(dataOutput);
        ACSerializationUtils.writeString(crostonType.toString(), dataOutput);
        ACSerializationUtils.writeString(parmConstraint.toString(), dataOutput);
    }
}
