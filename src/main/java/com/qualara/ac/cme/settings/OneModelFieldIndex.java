package com.qualara.ac.cme.settings;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Class to store index of fields
 * 
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class OneModelFieldIndex implements ACSerializable {
	private static final long serialVersionUID = -1589706688903880993L;

	// total modeling fields = modelContIndex + modelCatIndex
	private int[] contVarIndex;
	private int[] catVarIndex;
	// cumulative Categorical field categories for all fields for all models
	private int[] catVarCntIndex; // the start from 0, 0 means first cat field
	
	private int[] modelContIndex;
	// cumulative Categorical field categories for modeling fields only
	// the start from 0, 0 means first cat field
	private int[] modelCatIndex;
	private int[] modelCatCntIndex; 

	public void writeObject(DataOutput dataOutput) throws IOException {	
		// Each array is preceded by a presence flag so null survives a round trip; readObject must
		// consume flags and arrays in exactly this order.
		dataOutput.writeBoolean(contVarIndex != null);
		if (contVarIndex != null)
			ACSerializationUtils.writeIntArray(contVarIndex, dataOutput);
		dataOutput.writeBoolean(catVarIndex != null);
		// The count array is written only with catVarIndex and is assumed non-null whenever
		// catVarIndex is set.
		if (catVarIndex != null) {
			ACSerializationUtils.writeIntArray(catVarIndex, dataOutput);
			ACSerializationUtils.writeIntArray(catVarCntIndex, dataOutput);
		}
		dataOutput.writeBoolean(modelContIndex != null);
		if (modelContIndex != null)
			ACSerializationUtils.writeIntArray(modelContIndex, dataOutput);
		dataOutput.writeBoolean(modelCatIndex != null);
		// Same pairing rule: modelCatCntIndex must be non-null whenever modelCatIndex is written.
		if (modelCatIndex != null) {
			ACSerializationUtils.writeIntArray(modelCatIndex, dataOutput);
			ACSerializationUtils.writeIntArray(modelCatCntIndex, dataOutput);
		}
	}
	
	// Fields whose flag is false are left untouched, not reset to null, so reusing an instance
	// keeps earlier values.
	public Object readObject(DataInput dataInput) throws IOException {
		boolean flag = dataInput.readBoolean();
		if (flag)
			contVarIndex = ACSerializationUtils.readIntArray(dataInput);
		flag = dataInput.readBoolean();
		if (flag) {
			catVarIndex = ACSerializationUtils.readIntArray(dataInput);
			catVarCntIndex = ACSerializationUtils.readIntArray(dataInput);
		}
		flag = dataInput.readBoolean();
		if (flag)
			modelContIndex = ACSerializationUtils.readIntArray(dataInput);
		flag = dataInput.readBoolean();
		if (flag) {
			modelCatIndex = ACSerializationUtils.readIntArray(dataInput);
			modelCatCntIndex = ACSerializationUtils.readIntArray(dataInput);
		}
		return this;
	}
	
	/**
	 * get continuous variable indices as int[]
	 * 
	 */
	public int[] getContVarIndex() {
		return contVarIndex;
	}

	/**
	 * set continuous variable indices as int[]
	 * 
	 */
	public void setContVarIndex(int[] contVarIndex) {
		this.contVarIndex = contVarIndex;
	}

	/**
	 * get categorical variable indices as int[]
	 * 
	 */
	public int[] getCatVarIndex() {
		return catVarIndex;
	}

	/**
	 * set categorical variable indices as int[]
	 * 
	 */
	public void setCatVarIndex(int[] catVarIndex) {
		this.catVarIndex = catVarIndex;
	}

	/**
	 * get categorical count variable indices as int[]
	 * 
	 */
	public int[] getCatVarCntIndex() {
		return catVarCntIndex;
	}

	/**
	 * get continuous variable indices as int[]
	 * 
	 */
	public int[] getModelContIndex() {
		return modelContIndex;
	}

	/**
	 * set continuous variable indices as int[]
	 * 
	 */
	public void setModelContIndex(int[] modelContIndex) {
		this.modelContIndex = modelContIndex;
	}

	/**
	 * get categorical variable indices as int[]
	 * 
	 */
	public int[] getModelCatIndex() {
		return modelCatIndex;
	}

	/**
	 * get categorical count variable indices as int[]
	 * 
	 */
	public int[] getModelCatCntIndex() {
		return modelCatCntIndex;
	}

	/**
	 * set categorical variable indices as int[]
	 * 
	 */
	public void setModelCatIndex(int[] modelCatIndex) {
		this.modelCatIndex = modelCatIndex;
	}

	// Builds the combined field lists with model fields first, then evaluation fields not already
	// present, and cumulative category counts over them.
	public void createCntIndex(int[] evaluationCont, int[] evaluationCat, VarList varList) {
		// combine all fields of both model and evaluation fields
		int i;
		List<Integer> allConts = new ArrayList<Integer>();
		List<Integer> allCats = new ArrayList<Integer>();
		// Model indices are copied without a duplicate check; only evaluation indices are
		// deduplicated against the list.
		if (modelContIndex != null)
			for (int one : modelContIndex)
				allConts.add(one);
		if (evaluationCont != null)
			for (int one : evaluationCont) {
				if (!allConts.contains(one))
					allConts.add(one);
			}
		if (modelCatIndex != null)
			for (int one : modelCatIndex)
				allCats.add(one);
		if (evaluationCat != null)
			for (int one : evaluationCat) {
				if (!allCats.contains(one))
					allCats.add(one);
			}
		// When the combined list is empty the old contVarIndex is kept, which may still be null.
		if (allConts.size() > 0) {
			contVarIndex = new int[allConts.size()];
			i = 0;
			for (int one : allConts) {
				contVarIndex[i++] = one;
			}
		}
		if (allCats.size() > 0) {
			catVarIndex = new int[allCats.size()];
			i = 0;
			for (int one : allCats)
				catVarIndex[i++] = one;

			// Cumulative end offsets: with 3 and 4 categories this gives {3, 7}, so field i spans
			// catVarCntIndex[i-1] up to catVarCntIndex[i].
			int catcnt = 0;
			catVarCntIndex = new int[catVarIndex.length];
			for (i = 0; i < catVarIndex.length; i++) {
				catcnt += varList.getVar(catVarIndex[i]).getEncoder().getNumOfCategories();
				catVarCntIndex[i] = catcnt;
			}
		}
		// build modeling cat var idex
		if (modelCatIndex != null) {
			modelCatCntIndex = new int[modelCatIndex.length];
			int catCnt = 0;
			for (i = 0; i < modelCatIndex.length; i++) {
				catCnt += varList.getVar(modelCatIndex[i]).getEncoder().getNumOfCategories();
				modelCatCntIndex[i] = catCnt;
			}
		}

	}

    // Replaces null arrays with empty ones so callers can iterate without null checks; the count
    // arrays are reset together with their index arrays.
    public void createArrayIfNull() {
    	if (catVarIndex == null) {
    		catVarCntIndex = new int[0];
    		catVarIndex = new int[0];
    	}
    	if (contVarIndex == null)
    		contVarIndex = new int[0];
    	if (modelContIndex == null)
    		modelContIndex = new int[0];
    	if (modelCatIndex == null) {
    		modelCatIndex = new int[0];
    		modelCatCntIndex = new int[0];
    	}
    }
}
