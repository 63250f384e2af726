/*
 * Static helpers over Comparable lists that find ties, maxima and minima, and build index orders
 * that rank elements largest first. The index lists from getsortindex or sortIndexMaxN are meant
 * for sortByIndex, which rebuilds a list, or its top entries, in that order. One ranking can
 * therefore reorder several parallel lists.
 */
package com.qualara.ac.outputdeprecated.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class Sort {

	public static <T extends Comparable<? super T>> boolean hasTiedValue(List<T> comparaList){
    	Set<T> tempSet = new TreeSet<T>();
    	// TreeSet drops elements that compare equal, so any tie makes the set smaller than the
    	// list; for example, [2, 5, 2] gives a set of size 2 against a list of size 3.
    	tempSet.addAll(comparaList);
    	return comparaList.size() != tempSet.size();
    }
    
    public static <T extends Comparable<? super T>> boolean hasMaxTiedValue(List<T> comparaList){
    	if(comparaList.size() < 2){
    		return false;
    	}
    	
    	// Sorts the caller's list in place, so its order is changed on return; after an ascending
    	// sort the two largest values are the last two.
    	Collections.sort(comparaList);
    	if(comparaList.get(comparaList.size() - 1).equals(comparaList.get(comparaList.size() - 2))){
    		return true;
    	}
    	
    	return false;
    }
    
    public static <T extends Comparable<? super T>> List<Integer> getsortindex(List<T> comparaList){
    	Map<Integer, T> tmpComparaMap = new HashMap<Integer, T>();
    	int key = 0;
    	for(T t:comparaList){
    		tmpComparaMap.put(key, t);
    		key++;
    	}
    	

		// Each entry holds an original index and its value, and the comparator negates compareTo
		// to sort in descending order; for example, [3, 7, 5] gives indexes [1, 2, 0].
		List<Map.Entry<Integer, T>> tmpComparaMapList = new ArrayList<Map.Entry<Integer, T>>(tmpComparaMap.entrySet());
		Collections.sort(tmpComparaMapList,new Comparator<Map.Entry<Integer, T>>() {
			@Override
			public int compare(Map.Entry<Integer, T> object1,
					Map.Entry<Integer, T> object2) {
				return -((object1.getValue()).compareTo(object2.getValue()));
			}
		});
		
		List<Integer> indexlist = new ArrayList<Integer>();
		for(Map.Entry<Integer, T> iter : tmpComparaMapList){
			indexlist.add(iter.getKey());
		}
		
    	return indexlist;
    }
    
    
    public static <T> List<T> sortByIndex(List<T> sortlist, List<Integer> orderlist){
    	List<T> aftersortlist = new ArrayList<T>();
    	for(Integer i:orderlist){
    		aftersortlist.add(sortlist.get(i));
    	}
    	
    	return aftersortlist;
    }
    
    public static <T> List<T> sortByIndex(List<T> sortlist, int topCount, List<Integer> orderlist){
    	List<T> aftersortlist = new ArrayList<T>();
    	// topCount is clamped to the number of indexes, so asking for 5 from a 3-entry order
    	// returns all 3.
    	topCount = orderlist.size() < topCount? orderlist.size() : topCount;
    	for(int i = 0; i < topCount; i++){
    		int index = orderlist.get(i);
    		aftersortlist.add(sortlist.get(index));
    	}
    	
    	return aftersortlist;
    }

    
	public static <T extends Comparable<? super T>> T getBiggest(T... ts) {
		// At least one argument is needed, because ts[0] is read before the loop.
		T result = ts[0];
		for (T t : ts) {
			if (t.compareTo(result) > 0) {
				result = t;
			}
		}
		return result;
	}

	public static <T extends Comparable<? super T>> T max(final List<T> comparaList){
		T result = comparaList.get(0);
		for (T t : comparaList) {
			// Null elements are skipped and a null starting value is replaced by the next element,
			// so the result is null only when every element is null.
			if (result == null) {
				result = t;
			} else {
				if (t != null && t.compareTo(result) > 0) {
					result = t;
				}
			}
		}
		return result;
	}

	
	public static <T extends Comparable<? super T>> int maxIndex(final List<T> comparaList){
		T result = comparaList.get(0);
		int ret = 0;
		// The loop starts at 1 because index 0 is the first candidate; the strict > keeps the
		// first index among equal maxima.
		for (int i = 1; i < comparaList.size(); i++) {
			T t = comparaList.get(i);
			if (result == null) {
				result = t;
				ret = i;
			} else {
				if (t != null && t.compareTo(result) > 0) {
					result = t;
					ret = i;
				}
			}
		}
		return ret;
	}
	
	public static <T extends Comparable<? super T>> T min(final List<T> comparaList){
		T result = comparaList.get(0);
		for (T t : comparaList) {
			if (result == null) {
				result = t;
			} else {
				if (t != null && t.compareTo(result) < 0) {
					result = t;
				}
			}
		}
		return result;
	}
	
	public static <T extends Comparable<? super T>> List<T> minmax(Iterator<T> comparaList){		
		// Consumes the iterator and needs at least one element. It returns a two-element list with
		// the minimum first and the maximum second, skipping nulls.
		T resultMax = comparaList.next();
		T resultMin = resultMax;
		while(comparaList.hasNext()){
			T t = comparaList.next();
			if (resultMax == null) {
				resultMax = t;
			} 
			if(resultMin == null){
				resultMin = t;
			}
			
			if (t != null) {		
				if (t.compareTo(resultMin) < 0) {
					resultMin = t;
				} 
				if(t.compareTo(resultMax) > 0){
					resultMax = t;
				}
			}
		}
		List<T> result = new ArrayList<T>();
		result.add(resultMin);
		result.add(resultMax);
		
		return result;
	}
    
	/**
	 * @param values
	 * @return indexes of all elements equal to the maximum
	 */
	public static <T extends Comparable<? super T>> List<Integer> getMaxIndex(final List<T> values){
		List<Integer> ret = new ArrayList<Integer>();
		T maxValue = Sort.max(values);
		
		for(int i = 0; i < values.size(); i ++){
			// Uses compareTo rather than equals, so every element that ranks equal to the maximum
			// is included, in ascending index order.
			if(maxValue.compareTo(values.get(i)) == 0){
				ret.add(i);
			}
		}
		
		return ret;
	}
	
	
	/**
	 * @param values
	 * @return indexes of the maxN largest elements in descending order
	 */
	public static <T extends Comparable<? super T>> List<Integer> sortIndexMaxN(final List<T> values, int maxN){
		// When more indexes are asked for than there are elements, it falls back to a full
		// descending ranking.
		if(maxN > values.size()){
			return getsortindex(values);
		}
		
		Integer[] retTemp = new Integer[values.size()];
		Integer[] ret = new Integer[maxN];
		for(int i = 0; i < values.size(); i ++){
			retTemp[i] = i;
		}
		
		int count = 0;
		// Partial exchange sort: pass i swaps any later index with a larger value into slot i, so
		// after maxN passes the first maxN slots hold the largest values in descending order; for
		// example, [3, 7, 5] with maxN 2 gives [1, 2].
		for(int i = 0; i < values.size(); i ++){
			for(int j = i + 1; j < values.size(); j ++){
				if(values.get(retTemp[i]).compareTo(values.get(retTemp[j])) < 0){
					int temp = retTemp[i];
					retTemp[i] = retTemp[j];
					retTemp[j] = temp;
				}
			}
			
			if(++ count >= maxN){
				break;
			}
		}
		
		for(int i = 0; i < maxN; i ++){
			ret[i] = retTemp[i];
		}
		
		// Arrays.asList returns a fixed-size list backed by ret, so callers cannot add or remove
		// elements.
		return Arrays.asList(ret);
	}
}
