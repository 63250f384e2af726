package com.qualara.ac.ppm.mr.detectmissing;

import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.ppm.base.PPMLocations;
import com.qualara.math.matrix.DenseSymMatrix;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * MapReduce version: A class to check condition 2 for locations
 */

public class CheckCond2L2 {              
    /**
     * The locations to be sorted by area size
     */
    private Map<STPoint, Location> locations;
    /**
     * The current valid location's indexes in the sorted list, which means initially all
     * locations are valid.
     * It's changed when finding invalid locations. Ascending order
     */
    private LinkedList<Integer> validLocIndexes;
    /**
     * Store the sorted valid locations
     */
    private List<STPoint> validSortedPts;
    /**
     * Store the sorted valid locations' area size, and the order is the same as the locations 
     */
    private List<Double> validAreaSize;
    /**
     * To store the invalid locations, both for invalid AR order, and for invalid
     * area size 
     */
    private Set<STPoint> invalidLocations;      
    /**
     * The number of invalid locations since they have different area sizes. 
     */
    private int numOfInvalidLoc4AreaSize = 0;   
    
    /**
     * The symmetric matrix for the locations. If two locations do not have
     * enough same L2 numbers, it's 1, otherwise 0 
     */
    DenseSymMatrix checkMatrix;
    
    /**
     * The map is kept by reference, not copied, and every later check reads it again through
     * locations.get.
     */
    public CheckCond2L2(Map<STPoint, Location> locations)
    {        
        this.locations = locations;
        
        validLocIndexes = new LinkedList<Integer>();
        validSortedPts = new ArrayList<STPoint>();
        invalidLocations = new HashSet<STPoint>();
        validAreaSize = new ArrayList<Double>();
    }
    
    /**
     * Get the valid locations.
     * 
     * @return The valid locations, the order is the same as the locations, 
     * ordered by area size
     */
    public List<STPoint> getValidSortedPts()
    {
        return validSortedPts;
    }
    
    /**
     * Get the valid locations' area sizes
     * 
     * @return The valid locations' area sizes, the order is the same as the locations
     */
    public List<Double> getValidAreaSize()
    {
        return validAreaSize;
    }
    
    /**
     * Return the invalid locations
     * @return The invalid locations
     */
    public Set<STPoint> getInvalidLocations()
    {
        return invalidLocations;
    }
    
    /**
     * Check the locations' condition2. Locations with different area sizes are
     * invalid directly; the others are sorted by area size, then the location
     * failing condition 2 with the most other valid locations is removed
     * repeatedly until no failure remains.
     * 
     * @param arLag
     *          The AR order
     * @param dimension
     *          The dimension
     */
    public void check(int arLag, int dimension)
    {                
        // Each call rebuilds all results from scratch, so check can be run again with another AR
        // order or dimension.
        validLocIndexes.clear();
        validSortedPts.clear();
        invalidLocations.clear();
        validAreaSize.clear();
        
        // Sort the locations first
        PPMLocations sortLocs = new PPMLocations(dimension);
        Iterator<Map.Entry<STPoint, Location>> iter = locations.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<STPoint, Location> cur = iter.next();
            if (cur.getValue().isHasDifferentAreaSize())
            {
                // for the location which has different area size, directly put
                // it as an invalid location 
                invalidLocations.add(cur.getKey());
                // This counter is never reset, so repeated calls to check keep adding to it.
                numOfInvalidLoc4AreaSize++;
            }
            else
            {                
                sortLocs.addLocation(cur.getKey(), cur.getValue().getAreaSize());
            }
        }      
        
        if (sortLocs.getNLocations() == 0)
        {
            // With no locations of a consistent area size, the valid lists stay empty and
            // checkMatrix keeps its previous value.
            return;
        }
        
        // From here on, index i means position i in the sorted order, and the matrix rows and
        // columns use the same numbering.
        sortLocs.sortLocationList();
                
        // Then calculate the same L2 number matrix for the sorted locations
        checkMatrix = new DenseSymMatrix(sortLocs.getNLocations());
        for (int i=0;i<sortLocs.getNLocations();i++)
        {
            // Indexes are added in ascending order, which keeps validLocIndexes ascending as its
            // field comment requires.
            validLocIndexes.add(i);
            STPoint iPt = sortLocs.getLocation(i);
            Location iloc = locations.get(iPt);
            for (int j=i+1;j<sortLocs.getNLocations();j++)
            {                
                STPoint jPt = sortLocs.getLocation(j);
                Location jloc = locations.get(jPt);
                                
                // Check from i to j will be enough
                checkMatrix.setElem(i, j, (iloc.checkCondition2(arLag, jloc)? 0d:1d));
            }
        }
                
        // This is a greedy step: the location that fails with the most remaining valid locations
        // is dropped first, and each removal lowers the counts of the others, so fewer locations
        // are lost than if every failing pair were dropped.
        int row = findMaxCountRow();
        while (row != -1)
        {            
            // find the max count of the row in the check matrix,
            // then save the corresponding location into
            // invalidLocations, and remove the corresponding index from 
            // validLocIndexes            
            validLocIndexes.remove(Integer.valueOf(row));
            invalidLocations.add(sortLocs.getLocation(row));
            
            // continue next iteration                        
            row = findMaxCountRow();
        }
        
        // construct the valid locations and area sizes
        for (int i:validLocIndexes)
        {
            validSortedPts.add(sortLocs.getLocation(i));            
            validAreaSize.add(sortLocs.getLocAreaSize(i));                        
        }                
    }    

    /**
     * Find the row which has the max count
     * 
     * @return The row index to be found, return -1 if all counts are zero 
     */
    private int findMaxCountRow()
    {
        // The comparison is strict, so on a tie the lowest index wins, which is the first location
        // in sorted order. Returning -1 means no remaining pair fails, and that ends the loop in
        // check.
        int maxRowCountIndex = -1;
        int maxCount = 0;

        for (int i:validLocIndexes)
        {
            int cur = calculateCountOfRow(i);
            if (cur > maxCount)
            {
                maxCount = cur;
                maxRowCountIndex = i;
            }
        }                
        
        return maxRowCountIndex;
    }

    /**
     * Calculate the count for the given row over the valid locations. The row index counted from 0.
     * 
     * @param row
     *          The row index
     * @return The count of row.
     */
    private int calculateCountOfRow(int row)
    {
        int ret = 0;
        
        for (int i:validLocIndexes)
        {
            // Every cell is 0 or 1, so the sum is the number of remaining valid locations this row
            // fails condition 2 with.
            ret += checkMatrix.getElem(row, i);
        }
        
        return ret;
    }
    
    /**
     * Get the number of invalid locations when checking by area size
     * 
     * @return the number of invalid locations since they have different area sizes
     */
    public int getNumOfInvalidLoc4AreaSize()
    {
        return numOfInvalidLoc4AreaSize;
    }
}
