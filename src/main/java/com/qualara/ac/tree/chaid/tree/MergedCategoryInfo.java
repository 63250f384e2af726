package com.qualara.ac.tree.chaid.tree;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Indices of categories merged together.
 */
public class MergedCategoryInfo implements ACSerializable {

	private static final long serialVersionUID = 1009155647830553469L;
	
	/** index of the merged categories */
	private List<Integer> mergedCategoryIndex = new ArrayList<Integer>();

	/**  
	 * default constructor used in Externalization
	 */
	public MergedCategoryInfo(){
	}
	
	/**
	 * copy constructor
	 * @param other
	 */
	public MergedCategoryInfo(MergedCategoryInfo other){
		mergedCategoryIndex = new ArrayList<Integer>(other.getMergedCategoryIndex());
	}
	
	/**
	 * set mergedCategoryIndex  
	 * @param mergedCategoryIndex
	 */
	public MergedCategoryInfo(List<Integer> mergedCategoryIndex){
		// Copied so that later changes to the caller's list do not reach this object.
		this.mergedCategoryIndex = new ArrayList<Integer>(mergedCategoryIndex);
	}
	
	/**
	 * Adds the categories of other and keeps the indices sorted.
	 * @param other
	 */
	public void merge(MergedCategoryInfo other){
	    // Duplicates are kept; indices in both lists show up twice after the sort.
	    mergedCategoryIndex.addAll(other.getMergedCategoryIndex());
	    Collections.sort(mergedCategoryIndex);
	}
	

	/** 
	 * get the number of merged categories 
	 */
	public int getNumberOfMergedCategories(){
		return mergedCategoryIndex.size();
	}
	
	/** 
	 * get the merged category index 
	 */
	public List<Integer> getMergedCategoryIndex() {
		// The live list is returned, so callers that change it change this object and its hash
		// code.
		return mergedCategoryIndex;
	}

	/** 
	 * set the merged Category Index 
	 */
	public void setMergedCategoryIndex(List<Integer> mergedCategoryIndex) {
		this.mergedCategoryIndex = new ArrayList<Integer>(mergedCategoryIndex);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeIntList(mergedCategoryIndex, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Overwrites the list in place, which is why a no-argument constructor is enough.
		mergedCategoryIndex = ACSerializationUtils.readIntArrayList(dataInput);
		return this;
	}

	@Override
	public String toString() {
		return "MergedCategoryInfo [mergedCategoryIndex="
				+ mergedCategoryIndex + "]";
	}

	@Override
	public int hashCode() {
		// Equality and hash both depend on list order, so the same indices in another order are
		// not equal unless sorted first.
		return mergedCategoryIndex.hashCode();
	}

	@Override
	public boolean equals(Object other){
		if(other instanceof MergedCategoryInfo){
			MergedCategoryInfo n = (MergedCategoryInfo)other;
			return this.mergedCategoryIndex.equals(n.mergedCategoryIndex);
		}else{
			return false;
		}
	}
	
	
	
}
