package com.qualara.ac.outputdeprecated.common.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The utility class for date/time data
 */
public class CycTimes<T extends Comparable<? super T>> {

    /**
     * All the cyclic time values from the input data
     */
    List<CycTime<T>> cycValues;
    /**
     * The unique cyclic time labels that will be
     * displayed on the X axis
     */
    List<CycTime<T>> displayLables;
    /**
     * The index of the cyclic time values in the displayed labels
     */
    List<Integer> displayIndex;
    
    public CycTimes(List<CycTime<T>> cycValues){
        this.cycValues = cycValues;
        
        // TreeSet orders the labels by their natural ordering and collapses duplicates, so each
        // distinct value appears once, sorted, on the axis.
        Set<CycTime<T>> tempSet = new TreeSet<CycTime<T>>();
        tempSet.addAll(cycValues);
        displayLables = new ArrayList(tempSet.size());
        for(CycTime t: tempSet){
            displayLables.add(t);
        }
        
        // One index per input value, in input order; for inputs B,A,B the labels are A,B and the
        // indexes are 1,0,1.
        displayIndex = new ArrayList<Integer>(displayLables.size());
        for(CycTime t:cycValues){
            // indexOf scans the whole label list, so building the indexes is quadratic in the
            // number of values.
            displayIndex.add(displayLables.indexOf(t));
        }
    }
    
    public List<Integer> getDisplayIndex() {
        return displayIndex;
    }
    
    public List<CycTime<T>> getDisplayLables() {
        return displayLables;
    }

    public List<CycTime<T>> getCycValues() {
        return cycValues;
    }
    
    
}
