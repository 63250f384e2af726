/*
 * Collects the results of model effect tests as three lists that share one index per effect: test
 * statistics, contrast L matrices and row-index lists. The add methods append to each list on its
 * own, so callers must add in the same order to keep the entries aligned. Lookups by index return
 * null when the index is outside the test statistics list. Serialization writes each list after
 * its own count, and reading replaces all three lists.
 */
package com.qualara.ac.acregres.modeltests;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.matrix.DenseRectMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@FromCppClass("MCMATH_NAMESPACE::MCModelTestStats")
public class ModelTestStats implements ACSerializable {

    private static final long serialVersionUID = -8839875579170181951L;

	/**
	 * Entry i of each list belongs to the same tested effect; addTestStatsAndLMatrix does not
	 * touch rowIndices, so those must be appended through addRowIndices.
	 */
	List<TestStats> testStats=new ArrayList<>();
	List<DenseRectMatrix> lMatrices=new ArrayList<>();
	List<List<Integer>> rowIndices=new ArrayList<>();

	public ModelTestStats(){
	}

	/**
	 * Add the values of general model for stats test purpose.
	 * It should add each effect statistics individually, and add the corresponding contrast matrix L which used to compute the values
	 * of {@link ModelTestStats#testStats}
	 * The size of testStats and lMatrices should be same, and the indexes are also need to correspond each other.
	 */
	public void addTestStatsAndLMatrix(TestStats testStats,DenseRectMatrix lMatrix){
		// Adding both in one call keeps testStats and lMatrices the same length, so one index
		// finds the statistics and the matrix that produced them.
		addTestStats(testStats);
		addLMatrix(lMatrix);
	}

	public void addTestStats(TestStats testStats){
		this.testStats.add(testStats);
	}


	public void addLMatrix(DenseRectMatrix lMatrix){
		lMatrices.add(lMatrix);
	}

	public void addRowIndices(List<Integer> rowIndices){
		this.rowIndices.add(rowIndices);
	}

	public int getNumberOfTests(){
		return testStats.size();
	}

	public TestStats getTestStats(int effectIndex){
		TestStats result=null;
		if(isValidIndex(effectIndex)){
			result=testStats.get(effectIndex);			
		}
		return result;
	}

	public DenseRectMatrix getLMatrix(int effectIndex){
		DenseRectMatrix result=null;
		if(isValidIndex(effectIndex)){
			result=lMatrices.get(effectIndex);
		}
		return result;
	}

	public List<Integer> getRowIndices(int effectIndex){
		List<Integer> result=null;
		if(isValidIndex(effectIndex)){
			result=rowIndices.get(effectIndex);
		}
		return result;
	}

	/**
	 * Returns the live list rather than a copy, so changes made by the caller show up in this
	 * object.
	 */
	public List<TestStats> getAllTestStats(){
		return testStats;
	}

	public List<DenseRectMatrix> getAllLMatrix(){
		return lMatrices;
	}

	public List<List<Integer>> getAllRowIndices(){
		return rowIndices;
	}

	/**
	 * Only the size of testStats sets the valid range, even for lookups into lMatrices and
	 * rowIndices.
	 */
	private boolean isValidIndex(int effectIndex){
		return effectIndex>=0&&effectIndex<getNumberOfTests();
	}

	@Override
	public String toString() {
		return "ModelTestStats [testStats=" + testStats + ", lMatrices=" + lMatrices + ", rowIndices=" + rowIndices + "]";
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Stream order is test stats, then the matrix count and matrices, then the row-list count
		// and lists; readObject must read in exactly this order.
		ACSerializationUtils.writeObjectList(TestStats.class, testStats, dataOutput);
		dataOutput.writeInt(lMatrices.size());
		for (DenseRectMatrix e: lMatrices) {
			e.writeObject(dataOutput);
		}
		dataOutput.writeInt(rowIndices.size());
		for (List<Integer> e: rowIndices) {
			ACSerializationUtils.writeIntList(e, dataOutput);
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		testStats = ACSerializationUtils.readObjectArrayList(TestStats.class, dataInput);
		int size = dataInput.readInt();
		lMatrices = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			DenseRectMatrix e = new DenseRectMatrix();
			lMatrices.add((DenseRectMatrix)e.readObject(dataInput));
		}
		size = dataInput.readInt();
		rowIndices = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			rowIndices.add(ACSerializationUtils.readIntArrayList(dataInput));
		}
		return this;
	}
}
