/*
 * Static helpers for STLocations and STPoint lists. merge combines two inputs already ordered by
 * one comparator, sort orders points through a TreeSet, and toList copies locations into an
 * ArrayList in index order.
 */
package com.qualara.ac.stc.utils;

import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.acstem.base.STPoint;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * helper methods for merging, sorting and converting locations.
 */
public class LocationsUtils {

    /**
     * Both inputs must already be sorted by the same comparator, and the result takes loc1's
     * dimension.
     */
    public static STLocations merge(STLocations loc1, STLocations loc2, Comparator<? super STPoint> comparator) {
       
        int count1 = loc1.getNLocations();
        int count2 = loc2.getNLocations();
        int index1 = 0;
        int index2 = 0;
        // Starts with the dimension of the inputs.
        STLocations merged = new STLocations(loc1.getDimension());
        // The indices start at 0, so these checks fire only when an input is empty, and the other
        // input is then copied as is.
        if(index1 >= count1){
        	for (index2 = 0; index2 < count2; index2++) {
        		merged.addLocation(loc2.getLocation(index2));
            }
        	return merged;
        }
        if(index2 >= count2){
        	for (index1 = 0; index1 < count1; index1++) {
        		merged.addLocation(loc1.getLocation(index1));
            }
        	return merged;
        }
        
        while(index1 < count1 && index2 < count2){
        	STPoint p1 = loc1.getLocation(index1);
        	STPoint p2 = loc2.getLocation(index2);
        	// When the comparator returns 0, only p1 is kept and both sides advance, so [1,3]
        	// merged with [3,5] gives [1,3,5]. Equal points inside one input are all kept.
        	int tag = comparator.compare(p1, p2);
        	if(tag < 0){
        		merged.addLocation(p1);
        		index1++;
        	}else if(tag >0){
        		merged.addLocation(p2);
        		index2++;
        	}else {
        		merged.addLocation(p1);
        		index1++;
        		index2++;
        	}
        }
        
        // At most one of these tails is non-empty, and it is appended in order.
        if(index1 < count1){
        	for(;index1 < count1;index1++){
        		merged.addLocation(loc1.getLocation(index1));
        	}
        }
        
        if(index2 < count2){
        	for(;index2 < count2;index2++){
        		merged.addLocation(loc2.getLocation(index2));
        	}
        }
        
        return merged;
    }
    
    /**
     * TreeSet.add ignores a point that compares equal to one already present, so only the first of
     * such points survives.
     */
    public static STLocations sort(STLocations locations, Comparator<? super STPoint> comparator) {

        // Sort locations
        TreeSet<STPoint> treeSet = new TreeSet<STPoint>(comparator);
        STLocations sortedLocations = new STLocations(locations.getDimension());
        int n = locations.getNLocations();
        for (int i = 0; i < n; i++) {
            STPoint p = locations.getLocation(i);
            treeSet.add(p);
        }
        Iterator<STPoint> it = treeSet.iterator();
        while (it.hasNext()) {
            STPoint p = it.next();
            sortedLocations.addLocation(p);
        }

        return sortedLocations;
    }
    
    /**
     * This works like the STLocations overload and likewise keeps only the first of any points the
     * comparator treats as equal.
     */
    public static List<STPoint> sort(List<STPoint> loc, Comparator<? super STPoint> comparator){
    	TreeSet<STPoint> treeSet = new TreeSet<STPoint>(comparator);
    	List<STPoint> list = new ArrayList<STPoint>();
    	for(STPoint p: loc){
    		treeSet.add(p);
    	}
    	Iterator<STPoint> it = treeSet.iterator();
        while (it.hasNext()) {
            STPoint p = it.next();
            list.add(p);
        }
        return list;
    }
    
    public static List<STPoint> toList(STLocations loc){
    	ArrayList<STPoint> list = new ArrayList<STPoint>();
    	int n = loc.getNLocations();
    	for (int i = 0; i < n; i++) {
            STPoint p = loc.getLocation(i);
            list.add(p);
        }
    	return list;
    }

}
