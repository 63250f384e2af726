package com.qualara.ac.emmeans.calculation;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.IntArray;

import java.util.ArrayList;

/**
 * Represents set of combinations of several categories.
 * <p>
 * Use 2 steps to get combinations:
 * 1. {@link #set(ArrayList, IntArray, IntArray)}
 * 2. {@link #next(int[])}
 * 
 */
@FromCppClass("MCMATH_NAMESPACE::MCCombinations")
public class Combinations {

    /**
     * All categories of all variables.
     * <p>
     * e.g. var1 categories [0|1|2|3], var2 categories [0|1]
     */
    int[][] varCats = (int[][]) null;  

    /**
     * Number of categories of all variables. (number of elements of rows in varCats)
     */
    int[] alNVarCats = null;   

    /**
     * Indices of variables of free categories, must be known.
     */
    int[] freeVars = null;

    /**
     * Number of free variables (number of elements of freeVars)
     */
    int nFreeVars;             

    /**
     * Current category index of each free variable.
     */
    int[] currCat;    

    /**
     * Indicates that the next call starts from the first combination.
     */
    boolean bReset;    

    /**
     * Default constructor.
     */
    Combinations(){}

    /**
     * Sets set of variable categories.
     *  
     * @param varCats Indices of categories of several variable 
     * @param freeVars Indices of variables of free categories, must be known.
     * @return true if it is successful
     */
    public boolean set(ArrayList<IntArray> varCats, IntArray freeVars) {
        // Delegates with an empty fixed list, so every valid free variable stays free.
        boolean result = false;
        IntArray fixVars = new IntArray();
        result = set(varCats, freeVars, fixVars);
        return result;
    }
    
    /**
     * Sets set of variable categories.
     *  
     * @param varCats Indices of categories of several variable
     * @param freeVars Indices of variables of free categories
     * @param fixVars Indices of variables of fixed categories
     * @return true if it is successful
     */
    public boolean set(ArrayList<IntArray> varCats, IntArray freeVars, IntArray fixVars) {
        // Returns false and leaves freeVars, alNVarCats and currCat as they were when any free
        // index lies outside 0 to varCats.size()-1.
        boolean result = false;

        // Copy the categories of all variables
        this.varCats = new int[varCats.size()][];
        for(int i=0; i<varCats.size(); i++){
            IntArray vCats = varCats.get(i);
            this.varCats[i] = new int[vCats.size()];
            for(int j=0; j<this.varCats[i].length; j++){
                this.varCats[i][j] = vCats.get(j);
            }
        }
        
        // bReset is set even when the call fails, so next() then starts over on the previous free
        // variables.
        nFreeVars = 0;
        bReset = true;

        // Never null here, since the array was just allocated; an empty freeVars list leaves
        // maxVar -1 and minVar at the length, and that passes.
        if(this.varCats != null){
            int maxVar = -1;
            int minVar = this.varCats.length; 
            // Check all
            // Variable for free categories
            for(int iVar=0; iVar<freeVars.size(); iVar++)
            {
                if(maxVar < freeVars.get(iVar)){
                    maxVar = freeVars.get(iVar);
                }
                if(minVar > freeVars.get(iVar)){
                    minVar = freeVars.get(iVar);
                }
            }
            if(maxVar < this.varCats.length && minVar >= 0){
                result = true;
            }
        }
        // This block can never turn result false, so a fixed index out of range does not make the
        // call fail.
        if(result){
            int maxVar = -1;
            int minVar = this.varCats.length;
            // Variable for fixed categories
            for(int iVar=0; iVar<fixVars.size(); iVar++)
            {
                if(maxVar < fixVars.get(iVar)){
                    maxVar = fixVars.get(iVar);
                }
                if(minVar > fixVars.get(iVar)){
                    minVar = fixVars.get(iVar);
                }
            }
            if(maxVar < this.varCats.length && minVar >= 0){
                result = true;
            }
        }
                   
        if(result){
            this.alNVarCats = new int[varCats.size()];
            for(int iVar=0; iVar<varCats.size(); iVar++)
            {
                this.alNVarCats[iVar] = varCats.get(iVar).size();
            }

            // Collect the free variables that are not fixed.
            ArrayList<Integer> toAdd = new ArrayList<Integer>();
            // A variable listed as both free and fixed is dropped from the free list, so it stays
            // constant across all combinations.
            for(int iFree=0; iFree<freeVars.size(); iFree++)
            {
                int freeVar = freeVars.get(iFree);
                boolean isFree = true;
                for(int iFix=0; iFix<fixVars.size(); iFix++)
                {
                    if(freeVar == fixVars.get(iFix)){
                        isFree = false;
                    }
                }
                // Exclude fixed variables from free
                if(isFree){
                    toAdd.add(freeVar);
                }
            }
            this.freeVars = ACUtils.toArray(toAdd);
            this.nFreeVars = this.freeVars.length;
            this.currCat = new int[nFreeVars]; 
        }
        return result;
    }

   /**
    * Gets next combinations
    * @param combination array receiving the category of each variable
    * @return Returns true and changes indices of free variables in the combination in the row. 
    * <p>Returns false if there is no more combinations.  
    */
   
    public boolean next(int[] combination) {
        boolean result = false;
        boolean outOfBound = false;
        // The first call after set or reset writes category 0 of every free variable and counts as
        // the first combination.
        if(bReset)
        {
            for(int iFree=0; iFree<nFreeVars; iFree++)
            {
                currCat[iFree] = 0;
                int iVar = freeVars[iFree];
                // A free index beyond the combination array is skipped, but the call then returns
                // false even though the state has advanced.
                if(iVar >= combination.length) {
                    outOfBound = true;
                } else {
                    combination[iVar] = varCats[iVar][0]; 
                }
            }
            bReset = false;
            result = true;
        }
        else
        {
            // Works like an odometer: the last free variable changes fastest, and the loop stops
            // once one variable has been advanced.
            int iFree = nFreeVars - 1;
            while(!result && iFree >= 0)
            {
                // Last category for the variable with the highest possible 
                // index among all free variables
                int iVar = freeVars[iFree];
                int lastCat = alNVarCats[iVar] - 1;
                // When every free variable is already at its last category, no variable advances
                // and false is returned.
                if(currCat[iFree] < lastCat)
                {
                    int iCat = currCat[iFree] + 1; 
                    currCat[iFree] = iCat;
                    if(iVar >= combination.length) {
                        outOfBound = true;
                    } else {
                        combination[iVar] = varCats[iVar][iCat]; 
                    }

                    // Variables after the advanced one go back to category 0.
                    for(int jFree=(iFree+1); jFree<nFreeVars; jFree++)
                    {
                        currCat[jFree] = 0;
                        int jVar = freeVars[jFree];
                        if(jVar >= combination.length) {
                            outOfBound = true;
                        } else {
                            combination[jVar] = varCats[jVar][0]; 
                        }
                    }
                    result = true;
                }
                iFree--;
            }
        }
        return result && !outOfBound;
    }
    
    /**
     * Returns number of combinations in current mode.
     * @return number of combinations in current mode.
     */
    public double getNCombinations(){
        // Product of the category counts of the free variables, for example 4 and 2 give 8; with
        // no free variables it is 1.
        double result = 1;
        for(int iFree=0; iFree<nFreeVars; iFree++){
            int iVar = freeVars[iFree];
            result *= alNVarCats[iVar];
        }
        return result;
    }
   
    /**
     * Makes the next call to next() start again from the first combination without changing the
     * variables.
     */
    public void reset(){
        bReset = true;
    }

    @Override
    public String toString() {
        // The arrays are printed by their identity, not by their contents.
        return "Combinations [varCats=" + varCats
                + ", alNVarCats=" + alNVarCats
                + ", freeVars=" + freeVars + ", nFreeVars="
                + nFreeVars + ", currCat=" + currCat
                + ", bReset=" + bReset + "]";
    }

    
    
}
