/*
 * Holds the state shared with the mappers: the weight variable indices, the intercept flag, the
 * variable list and the model effects. It also serializes that state. readObject and writeObject
 * use the same order: two ints, a boolean, the VarList, then the effect list. Changing one
 * therefore requires changing the other.
 */
package com.qualara.ac.linear.prepare;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.ModelEffect;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PrepareState implements ACSerializable {
    /**
     * Column indices of the weight variables, where -1 means none.
     */
    private int freqWeightIndex = -1;
    private int regrWeightIndex = -1;
    private VarList varList = null;
    private boolean bUseIntercept = true;
	private ArrayList<ModelEffect> modelEffects = null;

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        freqWeightIndex = dataInput.readInt();
        regrWeightIndex = dataInput.readInt();
        bUseIntercept = dataInput.readBoolean();
        varList = ACSerializationUtils.readObject(VarList.class, dataInput);
        modelEffects = ACSerializationUtils.readObjectArrayList(ModelEffect.class, dataInput);
        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(freqWeightIndex);
        dataOutput.writeInt(regrWeightIndex);
        dataOutput.writeBoolean(bUseIntercept);
        ACSerializationUtils.writeObject(VarList.class, varList, dataOutput);
        ACSerializationUtils.writeObjectList(ModelEffect.class, modelEffects, dataOutput);
    }

    /**
     * Takes the regression weight first and the frequency weight second, the reverse of the field
     * order.
     */
    public void setWeightIndices(int regWeight, int freqWeight) {
        this.freqWeightIndex = freqWeight;
        this.regrWeightIndex = regWeight;
    }

    public int getFrequencyWeightVar() {
        return this.freqWeightIndex;
    }

    public int getRegrWeightVar() {
        return this.regrWeightIndex;
    }

    public void setInterceptUse(boolean interc) {
        this.bUseIntercept = interc;
    }

    public boolean isInterceptUse() {
        return this.bUseIntercept;
    }

    public void setVarList(VarList varList) {
        this.varList = varList;
    }

    public VarList getVarList() {
        return this.varList;
    }

    @Override
    public String toString() {
        // Labels itself CorrMatState and leaves out the variable list and the model effects.
        return "CorrMatState [bUseIntercept=" + bUseIntercept + ", freqWeightIndex=" + freqWeightIndex + ", regrWeightIndex=" + regrWeightIndex + "]";
    }

	/**
	 * Returns the internal list itself, which is null until it is set or read.
	 */
	public ArrayList<ModelEffect> getModelEffects() {
		return modelEffects;
	}

	/**
	 * Copies the elements into a new ArrayList, so later changes to the caller's list do not
	 * affect this state; a null argument makes addAll throw.
	 */
	public void setModelEffects(List<ModelEffect> modelEffects) {
		this.modelEffects = new ArrayList<>();
		this.modelEffects.addAll(modelEffects);
	}

}
