package com.qualara.ac.linear.correlationmatrix;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.LiteDesignMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * <p>
 * class to store the "state" of the correlation matrix computation:
 * the lite design matrix, the weight variable indices, the variable
 * list and whether an intercept is used.
 *
 */
public class CorrMatState implements ACSerializable {
	private LiteDesignMatrix designMatrix;	// lite design matrix
	private int freqWeightIndex = -1;		// user-selected frequency weight var
	private int regrWeightIndex = -1;		// user-selected regression weight var
	private VarList varList = null;			// var list
	private boolean bUseIntercept = true;	// used to decide whether intercept is to be used or not

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		designMatrix = (LiteDesignMatrix) ACSerializationUtils.readObject(LiteDesignMatrix.class, dataInput);
		freqWeightIndex = dataInput.readInt();
		regrWeightIndex = dataInput.readInt();
		bUseIntercept = dataInput.readBoolean();
		varList = (VarList) ACSerializationUtils.readObject(VarList.class,dataInput);

		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObject(LiteDesignMatrix.class,designMatrix, dataOutput);
		dataOutput.writeInt(freqWeightIndex);
		dataOutput.writeInt(regrWeightIndex);
		dataOutput.writeBoolean(bUseIntercept);
		ACSerializationUtils.writeObject(VarList.class,varList, dataOutput);
	}

	public void setDesignMatrix(LiteDesignMatrix designMat) {
		designMatrix = designMat;
	}

	public LiteDesignMatrix getDesignMatrix() {
		return designMatrix;
	}

	/**
	 * The regression weight comes first here, unlike the field and serialization order; swapping
	 * the arguments swaps the two weights silently.
	 */
	public void setWeightIndices(int regWeight,int freqWeight) {
		freqWeightIndex = freqWeight;
		regrWeightIndex = regWeight;
	}

	public int getFrequencyWeightVar() {
		return freqWeightIndex;
	}

	public int getRegrWeightVar() {
		return regrWeightIndex;
	}

	public void setInterceptUse(boolean interc) { bUseIntercept = interc; }
	public boolean isInterceptUse() { return bUseIntercept; }

	public void setVarList(VarList varList) {
		this.varList = varList;
	}

	public VarList getVarList() {
		return varList;
	}

	@Override
	public String toString() {
		return "CorrMatState [bUseIntercept=" + bUseIntercept
				+ ", designMatrix=" + designMatrix + ", freqWeightIndex="
				+ freqWeightIndex + ", regrWeightIndex=" + regrWeightIndex
				+ "]";
	}

}
