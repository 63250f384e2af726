/*
 * Declares a single type for lists of ScaBin entries; ScaBinListFactory chooses the implementation
 * through ScaBinListType, and callers work only through this interface.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.tuple.Tuple2;

import java.util.Iterator;
import java.util.Map;

public interface ScaBinList extends Iterable<ScaBin>{
	/**
	 * ScaBinListFactory maps ARRAYLIST to ArrScaBinList and FILELIST to FileScaBinList.
	 */
	static enum ScaBinListType {
		ARRAYLIST,
		FILELIST,
	}
	ScaBinListType getListType();
	
	int size();
    void clear();
    Iterator<ScaBin> iterator();
    boolean update(double value, double weight);
	boolean merge(ScaBinList other);
	void insert(ScaBin bin);
	void insert(Map<Double, Double> distinctValues);
	void compress(int maxNumOfBins, double maxToleranceError);
	ScaBin pop();
	ScaBin get(int index);
	void pushBack(ScaBin bin);
	void handleOverlapAndGap(double epsilon);
	boolean isDiscrete();
	boolean isExact();
	void setExact(boolean isExact);
	
	int findBinContainingValue(double value);
	void removeBin(double epsilon);
	void resetMeanWeight();
	boolean equals(Object o);
	Tuple2<Double, Double> getCompressRange(double range, boolean isExact);
}
