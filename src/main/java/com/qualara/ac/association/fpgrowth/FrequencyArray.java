/*
 * Keeps a dense array of long counts indexed by item id; ids at or beyond the array's length read
 * as 0 and updates to them are dropped. It serializes as a length followed by that many longs,
 * merges by adding counts position by position, and derives sorted (count, item) lists, rank maps
 * and maps of positive counts from the same array.
 */
package com.qualara.ac.association.fpgrowth;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmapreduce.Mergeable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FrequencyArray implements ACSerializable,Mergeable<FrequencyArray>{
	
	private long[] count = null;
	
	public FrequencyArray(){
		count = new long[0];
	}
	
	public FrequencyArray(int size){
		count = new long[size];
		for(int i=0;i<size;i++){
			count[i] = 0;
		}
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(count.length);
		for(int i=0;i<count.length;i++)
			dataOutput.writeLong(count[i]);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// A stored length of 0 leaves the current array in place.
		int len = dataInput.readInt();
		Long val;
		if(len != 0){
			count = new long[len];
			for(int i=0;i<len;i++){
				val = dataInput.readLong();
				count[i] = val;
			}	
		}
		return this;
	}

	public Long getItemCount(int item){
		if(item >= count.length)
			return 0L;
		long v = count[item];
		return v;
	}
	
	public void updateItemCount(int item, long weight){
		if(item < count.length){
			count[item] += weight;
		}
	}
	
	/**
	 * Zeroes counts at or below minCount, so a count equal to it is dropped; entries stay, so
	 * size() is unchanged.
	 */
	public void removeLowItems(Double minCount){
		for(int i=0;i<count.length;i++){
			if(count[i]<=minCount){
				count[i] = 0;
			}
		}
	}
	
	/**
	 * Zeroes counts at or above maxCount.
	 */
	public void removeHighItems(Double maxCount){
		for(int i=0;i<count.length;i++){
			if(count[i]>=maxCount){
				count[i] = 0;
			}
		}
	}
	
	/**
	 * Maps each item id to its position in toSortedList, zero-count items included.
	 */
	public Map<Integer,Integer> toIndexMap(){
		Map<Integer,Integer> result = new HashMap<Integer,Integer>(count.length);
		List<Tuple2<Long, Integer>> list = toSortedList();
		for(int i=0;i<list.size();i++){
			result.put(list.get(i).second, i);
		}
		return result;
	}
	
	public Map<Integer,Long> getFrequencyMap(){
		Map<Integer,Long> result = new HashMap<Integer,Long>(count.length);
		for (int i=0; i<count.length; i++){
			Long v = count[i];
			if(v > 0L)
				result.put(i, v);
		}
		return result;
	}
	
	/**
	 * Every index is listed, zero counts included, before sorting with the item comparator.
	 */
	public List<Tuple2<Long, Integer>> toSortedList(){
		List<Tuple2<Long, Integer>> list = new ArrayList<Tuple2<Long, Integer>>();
	    for(int i=0;i<count.length;i++){
	    	list.add(new Tuple2<Long, Integer>(count[i], i));
	    }
		Collections.sort(list,PatternComparators.getItemComparator());
		return list;
	}
	
	public int size(){
		return count.length;
	}
	
	public void removeAll(){
		for (int i=0; i<count.length; i++){
			count[i] = 0L;
		}
	}
	
	@Override
	public void merge(FrequencyArray other) {
		for (int i=0; i<count.length; i++){
			this.count[i] += other.getItemCount(i);
		}
	}

	@Override
	public int getNMerged() {
		return 0;
	}
	
}
