/*
 * Holds the shared input for a best-subset mapper: the starting R matrix, training cross products
 * and means, test cross products for ASE, the sample count, the effect layout, and the selection,
 * redundancy and sweep bit sets that seed a hybrid search. It travels as shared data. writeObject
 * emits the fields in a fixed order and readObject must read them back in exactly that order. The
 * mapper builds working copies from it and returns to it after each candidate set, so it must stay
 * unchanged during a search.
 */
package com.qualara.ac.linear.modelselection.bestsubset;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class BestSubsetState implements ACSerializable, Cloneable {
	/**
	 * Starting matrix; the mapper builds its working copy from it and copies it back after every
	 * candidate set.
	 */
	private DenseSymMatrix rMatrix;
	private ProvMeans trainXProducts;
	/**
	 * Test cross products used only with the ASE criterion, together with testXPrimeY and
	 * testYPrimeY.
	 */
	private DenseSymMatrix testXPrimeX;
	private double[] testXPrimeY;
	private double testYPrimeY;
	/**
	 * Sample count, stored as a double and passed unchanged to BuilderUtils.
	 */
	private double nSamples;
	/**
	 * First parameter index of each effect; its length sizes the mapper's selection bit set in a
	 * fresh search.
	 */
	private int[] firstParamIndices;
	/**
	 * Parameter count of each effect; its length is the effect count the mapper gives
	 * BuilderUtils.
	 */
	private int[] nCategories;
	/**
	 * This set, redundancy and bitSweep are read only in hybrid searching, where the mapper clones
	 * them at start and at every reset.
	 */
	private CCBitSet selectedEffectFlags;
	/**
	 * Sizes a fresh redundancy set; less one when there is an intercept, it gives the response
	 * index in the R matrix.
	 */
	private int numOfFixedParams;
	private CCBitSet redundancy;
	private CCBitSet bitSweep;
	/**
	 * Effects the generated sweep sequence covers; its length sets the length of that sequence.
	 */
	private int[] effects4ModelSelection;
	private int numOfFstEffects;
	private boolean isHybridSearching;

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Reads must follow writeObject field for field; moving one read misaligns every field
		// after it.
		rMatrix = ACSerializationUtils.readDenseSymMatrix(dataInput);
		trainXProducts = ACSerializationUtils.readObject(ProvMeans.class, dataInput);
		testXPrimeX = ACSerializationUtils.readDenseSymMatrix(dataInput);
		testXPrimeY = ACSerializationUtils.readDoubleArray(dataInput);
		testYPrimeY = dataInput.readDouble();
		nSamples = dataInput.readDouble();
		firstParamIndices = ACSerializationUtils.readIntArray(dataInput);
		nCategories = ACSerializationUtils.readIntArray(dataInput);
		selectedEffectFlags = ACSerializationUtils.readCCBitSet(dataInput);
		numOfFixedParams = dataInput.readInt();
		redundancy = ACSerializationUtils.readCCBitSet(dataInput);
		bitSweep = ACSerializationUtils.readCCBitSet(dataInput);
		effects4ModelSelection = ACSerializationUtils.readIntArray(dataInput);
		numOfFstEffects = dataInput.readInt();
		isHybridSearching = dataInput.readBoolean();
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeDenseSymMatrix(rMatrix, dataOutput);
		ACSerializationUtils.writeObject(ProvMeans.class, trainXProducts, dataOutput);
		ACSerializationUtils.writeDenseSymMatrix(testXPrimeX, dataOutput);
		ACSerializationUtils.writeDoubleArray(testXPrimeY, dataOutput);
		dataOutput.writeDouble(testYPrimeY);
		dataOutput.writeDouble(nSamples);
		ACSerializationUtils.writeIntArray(firstParamIndices, dataOutput);
		ACSerializationUtils.writeIntArray(nCategories, dataOutput);
		ACSerializationUtils.writeCCBitSet(selectedEffectFlags, dataOutput);
		dataOutput.writeInt(numOfFixedParams);
		ACSerializationUtils.writeCCBitSet(redundancy, dataOutput);
		ACSerializationUtils.writeCCBitSet(bitSweep, dataOutput);
		ACSerializationUtils.writeIntArray(effects4ModelSelection, dataOutput);
		dataOutput.writeInt(numOfFstEffects);
		dataOutput.writeBoolean(isHybridSearching);
	}

	/**
	 * Returns the stored matrix itself; the mapper's resets copy from it, so callers must not
	 * sweep it.
	 */
	public DenseSymMatrix getRMatrix() {
		return rMatrix;
	}

	public void setRMatrix(DenseSymMatrix rMatrix) {
		this.rMatrix = rMatrix;
	}

	public ProvMeans getTrainXProducts() {
		return trainXProducts;
	}

	public void setTrainXProducts(ProvMeans theTrainXProducts) {
		this.trainXProducts = theTrainXProducts;
	}

	public DenseSymMatrix getTestXPrimeX() {
		return testXPrimeX;
	}

	public void setTestXPrimeX(DenseSymMatrix testXPrimeX) {
		this.testXPrimeX = testXPrimeX;
	}

	public double[] getTestXPrimeY() {
		return testXPrimeY;
	}

	public void setTestXPrimeY(double[] testXPrimeY) {
		this.testXPrimeY = testXPrimeY;
	}

	public double getTestYPrimeY() {
		return testYPrimeY;
	}

	public void setTestYPrimeY(double testYPrimeY) {
		this.testYPrimeY = testYPrimeY;
	}

	public double getNumOfSamples() {
		return nSamples;
	}

	public void setNumOfSamples(double nSamples) {
		this.nSamples = nSamples;
	}

	public int[] getFirstIndicesOfEffects() {
		return firstParamIndices;
	}

	public void setFirstIndicesOfEffects(int[] theFirstParamIndices) {
		this.firstParamIndices = theFirstParamIndices;
	}

	public int[] getNumOfParamInEffects() {
		return nCategories;
	}

	public void setNumOfParamInEffects(int[] nCategories) {
		this.nCategories = nCategories;
	}

	/**
	 * Returned as is; the mapper clones it before changing anything.
	 */
	public CCBitSet getSelectedEffectFlags() {
		return selectedEffectFlags;
	}

	public void setSelectedEffectFlags(CCBitSet selectedEffectFlags) {
		this.selectedEffectFlags = selectedEffectFlags;
	}

	public CCBitSet getParamRedundancyInfo() {
		return redundancy;
	}

	public void setParamRedundancyInfo(CCBitSet redundancy) {
		this.redundancy = redundancy;
	}

	public int getNFixedParameters() {
		return numOfFixedParams;
	}

	public void setNFixedParameters(int nFixedParams) {
		this.numOfFixedParams = nFixedParams;
	}

	public CCBitSet getBitSetOfSweptPivots() {
		return bitSweep;
	}

	public void setBitSetOfSweptPivots(CCBitSet theBitSweep) {
		this.bitSweep = theBitSweep;
	}

	public int[] getEffects4ModelSelection() {
		return effects4ModelSelection;
	}

	public void setEffects4ModelSelection(int[] vEffects4ModelSelection) {
		this.effects4ModelSelection = vEffects4ModelSelection;
	}

	public int getNumOfFstEffects() {
		return numOfFstEffects;
	}

	public void setNumOfFstEffects(int nFstEffs) {
		this.numOfFstEffects = nFstEffs;
	}


	/**
	 * Deep-copies matrices, ProvMeans, arrays and bit sets so a cloned mapper cannot change
	 * another's starting state; primitive fields come across through super.clone.
	 */
	@Override
	protected BestSubsetState clone() throws CloneNotSupportedException {
		BestSubsetState result = (BestSubsetState) super.clone();

		if (rMatrix != null) {
			result.rMatrix = rMatrix.clone();
		}

		if (trainXProducts != null) {
			result.trainXProducts = trainXProducts.clone();
		}

		if (testXPrimeX != null) {
			result.testXPrimeX = testXPrimeX.clone();
		}

		if (testXPrimeY != null) {
			result.testXPrimeY = testXPrimeY.clone();
		}

		if (firstParamIndices != null) {
			result.firstParamIndices = firstParamIndices.clone();
		}

		if (nCategories != null) {
			result.nCategories = nCategories.clone();
		}

		if (selectedEffectFlags != null) {
			result.selectedEffectFlags = selectedEffectFlags.clone();
		}

		if (redundancy != null) {
			result.redundancy = redundancy.clone();
		}

		if (bitSweep != null) {
			result.bitSweep = bitSweep.clone();
		}

		if (effects4ModelSelection != null) {
			result.effects4ModelSelection = effects4ModelSelection.clone();
		}

		return result;
	}


	/**
	 * Arrays go through Arrays.toString so their contents appear rather than identity hashes.
	 */
	@Override
	public String toString() {
		return "BestSubsetState [rMatrix=" + rMatrix + ", trainXProducts="
				+ trainXProducts + ", testXPrimeX=" + testXPrimeX
				+ ", testXPrimeY=" + Arrays.toString(testXPrimeY)
				+ ", testYPrimeY=" + testYPrimeY + ", nSamples="
				+ nSamples + ", firstParamIndices="
				+ Arrays.toString(firstParamIndices) + ", nCategories="
				+ Arrays.toString(nCategories) + ", selectedEffectFlags="
				+ selectedEffectFlags + ", numOfFixedParams=" + numOfFixedParams
				+ ", redundancy=" + redundancy + ", bitSweep="
				+ bitSweep + ", effects4ModelSelection="
				+ Arrays.toString(effects4ModelSelection)
				+ ", numOfFstEffects=" + numOfFstEffects + ", isHybridSearching="
				+ isHybridSearching + "]";
	}

}
