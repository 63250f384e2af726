package com.qualara.ac.acregres.emmeans;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.IntArray;

import java.util.ArrayList;

/**
 * Enumerates every category combination of the free factors, changing the last free factor
 * fastest, like an odometer.
 */
@FromCppClass("MCMATH_NAMESPACE::MCCombinations")
public class Combinations {
  /** change currCat[iFreeVar] up to varCats[freeVars[iFreeVar]] */
  int[][] varCats = (int[][])null;
  /** the number of categories for each variable */
  int[] alNVarCats = null;
  /** the index of free factors */
  int[]freeVars = null;
  /** the number of free factors */
  int nFreeVars;
  /** the current position of each factor */
  int[]currCat;
  /** indicate whether a next combination will reset the position to 0 */
  boolean bReset;
  
  Combinations() {  
  }
  
  /** set combination generator without fixed factors
   */
  public boolean set(ArrayList<IntArray> varCats, IntArray freeVars) {    
    // Without fixed factors every listed free factor is taken as free.
    boolean result = false;
    IntArray fixVars = new IntArray();
    result = set( varCats, freeVars, fixVars);
    
    return result;
  }
  
  /** set combination generator
   * two kind of factors ( category variable ):
   * -free factors: the factors will take all the possible categories
   * -fix factors: the factors are excluded from the free factors and are not changed
   * 
   * @param varCats array for all the factors. Each factor own an IntArray with a list
   * all the categories
   * @param freeVars indicated which factors are free
   * @param fixVars indicated which factors are fixed
   * @return true if the free factor indices are valid, false otherwise
   */
  public boolean set(ArrayList<IntArray> varCats, IntArray freeVars, IntArray fixVars) {    
    boolean result = false;
    /** change currCat[iFreeVar] up to varCats[freeVars[iFreeVar]] */
    this.varCats = new int[varCats.size()][];
    for(int i=0; i<varCats.size(); i++) {
      IntArray vCats = varCats.get(i);
      this.varCats[i] = new int[vCats.size()];
      for(int j=0; j<this.varCats[i].length; j++) {
        this.varCats[i][j] = vCats.get(j);
      }
    }
    nFreeVars = 0;
    bReset = true;
    
    //check the free factors
    if( this.varCats != null ) {
      // An empty freeVars leaves max -1 and min length, so the range check passes and the result
      // has zero free factors.
      int maxVar = -1;
      int minVar = this.varCats.length;
      //find min and max
      for(int iVar=0; iVar<freeVars.size(); iVar++) {
        if( maxVar < freeVars.get(iVar) ) {
          maxVar = freeVars.get(iVar);
        }
        if( minVar > freeVars.get(iVar) ) {
          minVar = freeVars.get(iVar);
        }
      }
      if( (maxVar < this.varCats.length) && (minVar >= 0) ) {
        result = true;
      }
    }
    //check the fixed factors
    if( result ) {
      int maxVar = -1;
      int minVar = this.varCats.length;
      //find min and max
      for(int iVar=0; iVar<fixVars.size(); iVar++) {
        if( maxVar < fixVars.get(iVar) ) {
          maxVar = fixVars.get(iVar);
        }
        if( minVar > fixVars.get(iVar) ) {
          minVar = fixVars.get(iVar);
        }
      }
      // This only sets true and never resets it, so an out-of-range fixed index does not make set
      // fail; result was already true here.
      if( (maxVar < this.varCats.length) && (minVar >= 0) ) {
        result = true;
      }
    }
    
    if( result ) {
      //initialise data structure
      //total number of factors
      alNVarCats = new int[varCats.size()];
      for(int iVar=0; iVar<varCats.size(); iVar++) {
        alNVarCats[iVar] = varCats.get(iVar).size();      
      }
      //extract free factors
      ArrayList<Integer> toAdd = new ArrayList<Integer>();
      for(int iFree=0; iFree<freeVars.size(); iFree++) {
        int freeVar = freeVars.get(iFree);
        boolean isFree = true;
        //exclude fixed variables
        for(int iFix=0; iFix<fixVars.size(); iFix++) {
          if(freeVar==fixVars.get(iFix) ) {
            isFree = false;
          }
        }
        if(isFree) {
          toAdd.add(freeVar);
        }      
      }
      this.freeVars = ACUtils.toArray(toAdd);
      //set number of free factors
      //init configuration
      nFreeVars = this.freeVars.length;
      currCat = new int[nFreeVars];
    }
    return result;
  }
  
  /** generate the next combination
   * 
   * @return true if a new combination has been created, false otherwise
   */
  public boolean next(int[] combination) {
    boolean result = false;
    boolean outOfBound = false;
    
    // The first call after set or reset gives the combination with every free factor at its first
    // category; a free factor with no categories would fail on index 0.
    if( bReset ) {
      for(int iFree=0; iFree<nFreeVars; iFree++) {
        currCat[iFree] = 0;
        //set free parameters to the first category
        int iVar = freeVars[iFree];
        if( iVar >= combination.length ) {
          //the free variable lies beyond the combination vector
          outOfBound = true;
        }else {
          combination[iVar] = varCats[iVar][0];
        }
      }
      bReset = false;
      result = true;
    }else {
      //find the free parameter to change
      int iFree = nFreeVars-1;
      // Searches from the last free factor backwards for one that can still advance; if none can,
      // all combinations are done and false is returned.
      while( (!result) && (iFree>=0) ) {
        int iVar = freeVars[iFree];
        int lastCat = alNVarCats[iVar]-1;
        if( currCat[iFree]<lastCat ) {
          //a new combination is created
          int iCat = currCat[iFree]+1;          
          currCat[iFree] = iCat;
          //change the combination vector
          if( iVar >= combination.length ) {
            outOfBound = true;
          }else {
            combination[iVar] = varCats[iVar][iCat];
          }
          /*
           * adapt the current category vector[i] for all next free parameters
           * to the first category
           */
          for(int jFree=iFree+1; jFree<nFreeVars; jFree++) {
            currCat[jFree] = 0;
            
            int jVar = freeVars[jFree];
            if( jVar >= combination.length ) {
              outOfBound = true;
            }else {
              combination[jVar] = varCats[jVar][0];
            }
          }
          result = true;
        }else {
          //there is no possible combination, the parameter has temporary the last category
          iFree--;
        }
      }
    }
    //a combination with variables beyond the combination vector is not valid
    result = result && (!outOfBound);
    return result;
  }
  
  /** return the number of all possible combinations
   * 
   * @return the number of all possible combinations 
   */
  public double getNCombinations() {
    double result = 1.0;
    for(int iFree=0; iFree<nFreeVars; iFree++) {
      int iVar = freeVars[iFree];
      result *= alNVarCats[iVar];
    }
    return result;
  }
  
  /** with the next generated combination the index will be set to zero
   * 
   */
  public void reset() {
    bReset = true;
  }
  
  @Override
  public String toString() {
    return "Combinations [varCats=" + varCats + ", alNVarCats=" + alNVarCats + ", freeVars=" + freeVars
            + ", nFreeVars=" + nFreeVars + ", currCat=" + currCat + ", bReset=" + bReset + "]";
  }
  
}
