/*
 * Decides which locations to keep by pairwise condition-2 tests. check builds a matrix that marks
 * each failing pair with 1. It then keeps dropping the location that fails with the most remaining
 * locations until no failing pair is left. check must run before the getters, which return the
 * live collections it clears and refills on every call.
 */
package com.qualara.ac.stp.mr.detectmissing;

import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.math.matrix.DenseSymMatrix;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CheckCond2L2 {
    private Map<STPoint, Location> locations;
    private LinkedList<Integer> validLocIndexes;  //value is index in sorted locations
    private List<STPoint> validSortedPts;
    private Set<STPoint> invalidLocations;
    DenseSymMatrix checkMatrix;
    public CheckCond2L2(Map<STPoint, Location> locations){
        this.locations = locations;
        validLocIndexes = new LinkedList<Integer>();
        validSortedPts = new ArrayList<STPoint>();
        invalidLocations = new HashSet<STPoint>();
    }
    /**
     * get result of the checking
     */
    public List<STPoint> getValidSortedPts(){
        return validSortedPts;
    }
    public Set<STPoint> getInvalidLocations(){
        return invalidLocations;
    }
    /**
     * check and get result
     */
    public void check(int arLag, int dimension){
        //prepare
        validLocIndexes.clear();
        validSortedPts.clear();
        invalidLocations.clear();
        // Copying the keys into STLocations and sorting them means matrix index i always refers to
        // sortLocs.getLocation(i).
        STLocations sortLocs = new STLocations(dimension);
        Iterator<Map.Entry<STPoint, Location>> iter = locations.entrySet().iterator();
        while(iter.hasNext()){
            Map.Entry<STPoint, Location> cur = iter.next();
            sortLocs.addLocation(cur.getKey());
        }
        // With no locations, the three result collections stay empty and checkMatrix is not
        // rebuilt.
        if(sortLocs.getNLocations()==0) return;
        sortLocs.sortLocationList();
        checkMatrix = new DenseSymMatrix(sortLocs.getNLocations());
        //initialize check matrix
        for(int i=0; i< sortLocs.getNLocations(); i++){
            validLocIndexes.add(i);
            STPoint iPt = sortLocs.getLocation(i);
            Location iloc = locations.get(iPt);
            // Only pairs with j greater than i are set, and a 1 marks a pair that fails condition
            // 2.
            for(int j=i+1; j< sortLocs.getNLocations(); j++){
                STPoint jPt = sortLocs.getLocation(j);
                Location jloc = locations.get(jPt);
                //set the matrix elem
                checkMatrix.setElem(i, j, iloc.checkCondition2(arLag, jloc)?0.0:1.0);
            }
        }
        //find row to remove until all are valid
        for(int row = findMaxCountRow(); row != -1 ; row = findMaxCountRow()){
            //remove row and column
            validLocIndexes.remove((Integer)row);
            //add to remove list
            invalidLocations.add(sortLocs.getLocation(row));
        }
        //set valid result
        for(int i:validLocIndexes){
            // validLocIndexes stays in ascending order through removals, so validSortedPts keeps
            // the sorted location order.
            validSortedPts.add(sortLocs.getLocation(i));
        }
    }
    /**
     * return row index of max count, or -1 if all counts are zero
     */
    private int findMaxCountRow(){
        int maxRowCountIndex = -1;
        int maxCount=0;
        for(int i: validLocIndexes){
            int cur = calculateCountOfRow(i);
            // The strict comparison gives ties to the lowest index. For example, if A fails with B
            // and C, the counts are A=2, B=1, C=1, so A is removed; then B and C count 0 and the
            // search returns -1.
            if(cur>maxCount){
                maxCount=cur;
                maxRowCountIndex = i;
            }
        }
        return maxRowCountIndex;
    }
    /**
     * calculate count of the row
     */
    private int calculateCountOfRow(int row){
        int ret=0;
        // Only columns still in validLocIndexes are summed, so a removed location no longer adds
        // to any later count.
        for(int i:validLocIndexes){
            ret+=checkMatrix.getElem(row, i);
        }
        return ret;
    }
}
