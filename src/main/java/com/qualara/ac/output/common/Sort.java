/*
 * Static helpers that compare and order lists of Comparable values. They cover tie checks,
 * descending index orders that sortByIndex can apply to parallel lists, and max and min searches
 * that skip nulls. Some methods change or assume their input: hasMaxTiedValue sorts the caller's
 * list in place, and getBiggest, max, maxIndex, min and minmax read the first element without
 * checking that it exists.
 */
package com.qualara.ac.output.common;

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

    // Returns true if the list contains values that compare as equal.
    public static<T extends  Comparable<? super T>> boolean hasTiedValue(List<T> comparaList) {
        // A TreeSet keeps only one of any elements whose compareTo gives 0, so a smaller set means
        // a tie: [3,1,3] gives {1,3}, size 2 against 3. A null element makes the add throw.
        Set<T> tempSet = new TreeSet<T>();
        tempSet.addAll(comparaList);
        if (comparaList.size() != tempSet.size()) {
            return true;
        } else {
            return false;
        }
    }

    public static<T extends  Comparable<? super T>> boolean hasMaxTiedValue(List<T> comparaList) {
        if (comparaList.size() < 2) {
            return false;
        }

        // This reorders the caller's list; ascending order puts the two largest values last. The
        // tie test then uses equals, not compareTo.
        Collections.sort(comparaList);
        if (comparaList.get(comparaList.size() - 1).equals(comparaList.get(comparaList.size() - 2))) {
            return true;
        } else {
            return false;
        }
    }

    public static<T extends  Comparable<? super T>> List<Integer> getsortindex(List<T> comparaList) {
        // Keys each value by its original position, so the positions survive the sort and become
        // the result.
        Map<Integer, T> tmpComparaMap = new HashMap<Integer, T>();
        int key = 0;
        for (T t : comparaList) {
            tmpComparaMap.put(key, t);
            key++;
        }
        List<Map.Entry<Integer, T>> tmpComparaMapList = new ArrayList<Map.Entry<Integer, T>>(tmpComparaMap.entrySet());
        Collections.sort(tmpComparaMapList, new Comparator<Map.Entry<Integer, T>>() {
            @Override
            public int compare(Map.Entry<Integer, T> object1, Map.Entry<Integer, T> object2) {
                // Negating the comparison sorts in descending order; [5,9,7] yields indexes
                // [1,2,0].
                return -(object1.getValue().compareTo(object2.getValue()));
            }
        });
        List<Integer> indexlist = new ArrayList<Integer>();
        for (Map.Entry<Integer, T> iter : tmpComparaMapList) {
            indexlist.add(iter.getKey());
        }
        return indexlist;
    }

    public static <T> List<T> sortByIndex(List<T> sortlist, List<Integer> orderlist) {
        List<T> aftersortlist = new ArrayList<T>();
        // Takes elements in the order given, usually from getsortindex, so [a,b,c] with [1,2,0]
        // gives [b,c,a]; an index out of range throws IndexOutOfBoundsException.
        for (Integer i : orderlist) {
            aftersortlist.add(sortlist.get(i));
        }
        return aftersortlist;
    }

    public static <T> List<T> sortByIndex(List<T> sortlist, int topCount, List<Integer> orderlist) {
        List<T> aftersortlist = new ArrayList<T>();
        // Caps topCount at the number of indexes, so asking for 5 of 3 returns 3 elements; a
        // negative topCount returns an empty list.
        if (orderlist.size() < topCount) {
            topCount = orderlist.size();
        }
        for (int i=0; i<topCount; i++) {
            int index = orderlist.get(i);
            aftersortlist.add(sortlist.get(index));
        }
        return aftersortlist;
    }

    public static<T extends Comparable<? super T>> T getBiggest(T... ts) {
        // The first argument seeds the result, so calling with no arguments throws
        // ArrayIndexOutOfBoundsException. Later equal values do not replace it.
        T result = ts[0];
        for(T t : ts) {
            if(t.compareTo(result)>0) {
                result = t;
            }
        }
        return result;
    }
    public static<T extends  Comparable<? super T>> T max(List<T> comparaList) {
        T result = comparaList.get(0);
        for(T t : comparaList) {
            // A null seed is replaced by the next element and other nulls are skipped, so
            // [null,4,9] gives 9 and an all-null list gives null; an empty list throws at get(0).
            if(result == null)
                result = t;
            else {
                if (t != null) {
                    if (t.compareTo(result) > 0) {
                        result = t;
                    }
                }
            }
        }
        return result;
    }
    
    // returns the index of the max value
    public static<T extends  Comparable<? super T>> int maxIndex(List<T> comparaList) {
        T result = comparaList.get(0);
        int ret = 0;
        // Starts at 1 because element 0 is the seed; only a strictly greater value moves ret, so
        // for [2,7,7] the first maximum wins and the result is 1.
        for(int i=1;i< comparaList.size();i++) {
        	T t = comparaList.get(i);
            if(result == null){
                result = t;
                ret = i;
            }else {
                if (t != null) {
                    if (t.compareTo(result) > 0) {
                        result = t;
                        ret = i;
                    }
                }
            }
        }
        return ret;
    }
    
    public static<T extends  Comparable<? super T>> T min(List<T> comparaList) {
        T result = comparaList.get(0);
        for(T t : comparaList) {
            if(result == null)
                result = t;
            else {
                if (t != null) {
                    if (t.compareTo(result) < 0) {
                        result = t;
                    }
                }
            }
        }
        return result;
    }

    // returns min/max in one traversal
    public static<T extends  Comparable<? super T>> List<T> minmax(Iterator<T> comparaList) {
        // Consumes the iterator. The first element seeds both bounds, and an empty iterator throws
        // NoSuchElementException.
        T resultMax = comparaList.next();
        T resultMin = resultMax;
        while(comparaList.hasNext()) {
        	T t = comparaList.next();
            // A null bound is replaced by the current element before that element is compared, so
            // [null,3,1] ends with min 1 and max 3; if every element is null both bounds stay
            // null.
            if (resultMax == null) {
                resultMax = t;
            }

            if (resultMin == null) {
                resultMin = t;
            }

            if(t == null) {
                continue;
            } else {
                if (t.compareTo(resultMin) < 0) {
                    resultMin = t;
                }

                if (t.compareTo(resultMax) > 0) {
                    resultMax = t;
                }
            }
        }
        // The result always holds two elements, min first and then max.
        List<T> result = new ArrayList<T>();
        result.add(resultMin);
        result.add(resultMax);
        return result;
    }
    
    // returns the indexes of all max values
    public static<T extends  Comparable<? super T>> List<Integer> getMaxIndex(List<T> values){
    	List<Integer> ret = new ArrayList<Integer>();
    	// Returns every position that compares equal to the maximum, so [4,9,2,9] gives [1,3].
    	T maxValue = max(values);
    	for(int i=0;i<values.size();i++){
    		if(maxValue.compareTo(values.get(i))==0){
    			ret.add(i);
    		}
    	}
    	return ret;
    }
    
    /**
     * sort indexes of values in descending order, then get back the top maxN indexes
     * @param values
     * @param maxN
     * @return list of sorted indexes
     */
    public static<T extends  Comparable<? super T>> List<Integer> sortIndexMaxN(List<T> values, int maxN){
    	// When maxN exceeds the number of values, every index is returned in descending order
    	// through getsortindex; when maxN equals the size, the selection path below runs.
    	if(maxN>values.size()){
    		return Sort.getsortindex(values);
    	}
    	Integer[] retTemp = new Integer[values.size()];
    	Integer[] ret = new Integer[maxN];
    	for(int i=0;i<values.size();i++){
    		retTemp[i] = i;
    	}
    	
    	//partial selection sort of the indices: stop once the first maxN positions
    	//hold the indices of the top values
    	int count=0;
    	for(int i=0;i<values.size();i++){
    		for(int j=i+1;j<values.size();j++){
    			// Swapping whenever a later value is strictly larger leaves the largest remaining
    			// index at slot i; values [5,9,7] with maxN 2 go [0,1,2] to [1,0,2] to [1,2,0] and
    			// return [1,2].
    			if(values.get(retTemp[i]).compareTo(values.get(retTemp[j]))<0){
    				int temp = retTemp[i];
    				retTemp[i] = retTemp[j];
    				retTemp[j] = temp;
    			}
    		}
    		count++;
    		if(count>=maxN){
    			break;
    		}
    	}
    	for(int i=0;i<maxN;i++){
    		ret[i] = retTemp[i];
    	}
    	// With maxN 0 the loop stops after one pass and this returns an empty list. Arrays.asList
    	// gives a fixed-size list, unlike the ArrayList from the getsortindex branch.
    	return Arrays.asList(ret);
    }
}
