package com.qualara.ac.emmeans.calculation;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acregres.ContrastType;
import com.qualara.ac.acregres.PAdjustType;
import com.qualara.ac.emmeans.settings.ScaleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A parameter class for emmeans algorithm.
 *
 */
@FromCppClass("MCMATH_NAMESPACE::MCEmmeansSpec")
public class EmmeansSpec implements Cloneable {
  
    /**
     * Indices of factor variables in insertion order, with no duplicates and no negative values.
     */
    ArrayList<Integer> factors = new ArrayList<Integer>(); 
    // 0: not nest
    // 1: level one. 
    // 2: level two. e.g. h(c) is 2
    ArrayList<Integer> factorsNestLevel = new ArrayList<Integer>();
    
    /**
     * Covariate index mapped to the fixed value used for it; a second add of the same index is
     * ignored.
     */
    HashMap<Integer, Double> covariateValues = new HashMap<Integer, Double>(); // <Integer CovariateIndex, Value value>
    ArrayList<Integer> compareFactors = new ArrayList<Integer>(); // is a (sub)set of factors
    
    // Save the contrast spec
    ContrastType contrastType = ContrastType.PAIRWISE;
    /**
     * -1 stands for the last category; only setRefCateg changes it, and only for SIMPLE contrasts.
     */
    int contrastRefCat = -1; // the index of the reference category for ContrsT_SIMPLE Type  by default it is the last category
    ArrayList<Double> metricValueList = new ArrayList<Double>(); // value list of (double type) to help calculate the ContrsT_POLYNOMIAL
    
    PAdjustType adjMethod = PAdjustType.LSD;
    ScaleType scaleType = ScaleType.ORIGINAL;
    /**
     * The default LAST goes with contrastRefCat staying at -1.
     */
    EmmeansReferenceType referType = EmmeansReferenceType.LAST; // used for simple, deviation, diffference and repeated type
    
    /**
     * Adds factor.
     * @param varIndex Index of variable
     * @return the number of factors after the variable is added. return -1 means failed or already added.
     */
    public int addFactor(int varIndex)
    {
        int result = -1;
        if(varIndex >= 0)
        {
            boolean found = false;
            for(int i=0; i<factors.size(); i++) {
                // The Integer is unboxed before ==, so values are compared and not references.
                if(factors.get(i) == varIndex) {
                    found = true;
                    break;
                }
            }
            if(!found) {
                factors.add(varIndex);
                result = factors.size();
            }
        }
        
        return result;
    }
    
    /**
     * Adds factors
     * @param varIndices Indices of the variables
     * @return the result of adding the last variable, -1 if none was added
     */
    public int addFactors(ArrayList<Integer> varIndices){
        // A duplicate or negative index in the last position makes the result -1 even when earlier
        // ones were added.
        int result = -1;
        for(int i=0; i<varIndices.size(); i++) {
            result = addFactor(varIndices.get(i));
        }
        return result;
    }
    
    /**
     * Adds factor.
     * @param varIndex Index of variable
     * @param nestLevel This help to calculate the real combination of all combinations of all the factors(vars) when calculate the marginal mean
     * @return the number of factors after the variable is added. return -1 means failed.
     */
    public int addFactor(int varIndex, int nestLevel) 
    {
        // Only this overload records a nest level, so mixing it with addFactor(int) puts
        // factorsNestLevel out of step with factors.
        int result = -1;
        if(varIndex >= 0)
        {
            boolean found = false;
            for(int i=0; i<factors.size(); i++) {
                if(factors.get(i) == varIndex) {
                    found = true;
                    break;
                }
            }
            if(!found) {
                factors.add(varIndex);
                factorsNestLevel.add(nestLevel);
                result = factors.size();
            }
        }
        
        return result;
    }
    
    /**
     * Returns factors list.
     * @return factors list.
     */
    public ArrayList<Integer> getFactors(){
        // Returns the live list, so changes made by the caller bypass the duplicate and negative
        // checks.
        return factors;
    }
    
    /**
     * Returns factor nest level.
     * @return factor nest level.
     */
    public ArrayList<Integer> getFactorsNestLevel(){
        return factorsNestLevel;
    }
    
    /**
     * Adds covariate
     * @param varIndex Index of variable
     * @param val Value | The covariate will be set to the given predefined value.
     * @return the number of covariates after the variable is added. return -1 means failed. 
     */
    public int addCovariate(int varIndex, double val){
        int result = -1;
        
        if(varIndex >= 0 && !covariateValues.containsKey(varIndex)) {
            covariateValues.put(varIndex, val);
            result = covariateValues.size();
        }
        
        return result;
    }
    
    /**
     * Returns covariates.
     * @return covariates.
     */
    public HashMap<Integer, Double> getCovariates(){
        return covariateValues;
    }
    
    /**
     * Adds factor for comparison.
     * @param varIndex Index of variable
     * @return  the number of factors for comparison after the variable is added. return -1 means failed.
     */
    public int addCompareFactor(int varIndex)
    {
        int result = -1;
        
        // Not checked against factors, so a compare factor can be added that is not among the
        // factors.
        if(varIndex >= 0) {
            boolean found = false;
            for(int i=0; i<compareFactors.size(); i++) {
                if(compareFactors.get(i) == varIndex) {
                    found = true;
                    break;
                }
            }
            if(!found) {
                compareFactors.add(varIndex);
                result = compareFactors.size();
            }
        }      
        return result;
    }
    
    /**
     * Returns compareFactors
     * @return compareFactors
     */
    public List<Integer> getCompareFactors() {
        return compareFactors;
    }
    
    /**
     * Sets contrast type
     * @param contr Type of contrast
     */
    public void setContrastType(ContrastType contr) {
        contrastType = contr;
    }
    
    /**
     * Returns contrast type.
     * @return contrast type.
     */
    public ContrastType getContrastType(){
        return contrastType;
    }
    
    /**
     * Set the reference category for simple contrast
     * @param refCat Index of the reference category of the variable
     */
    public void setRefCateg(int refCat){
        // Ignored unless the contrast type is already SIMPLE, so setContrastType must be called
        // first.
        if(contrastType == ContrastType.SIMPLE && refCat >=0){
            contrastRefCat = refCat;
        }
    }
    
    /**
     * Returns reference category
     * @return reference category
     */
    public int getRefCateg(){
        return contrastRefCat;
    }
    
    /**
     * Sets the metric value list for the polynomial contrast.
     * @param mvl value list of (double type) to help calculate the contrsT_POLYNOMIAL, note the values must be increasing strictly. 
     * @return true or false: if result is successful, mvList is set value, else not set, and false is returned.
     */
    boolean setMetricValueList(ArrayList<Double> mvl)
    {
        boolean result = true;
        // Accepted only for POLYNOMIAL with at least one value; values must rise strictly, so
        // [1,2,2] fails and the old list stays.
        if(contrastType == ContrastType.POLYNOMIAL && mvl.size()>0)
        {
            int nSize = mvl.size();
            for(int i=0; i<(nSize-1); i++)
            {
                if(mvl.get(i) >= mvl.get(i+1))
                {
                    result = false;
                    break;
                }
            }  
        }
        else
        {        
            result = false;
        }
        if(result)
        {
            // The caller's list is kept, not copied, so later changes to it show up here.
            metricValueList = mvl;
        }
        return result;
    }
    
    /**
     * Returns metric value list
     * @return metric value list
     */
    public ArrayList<Double> getMetricValueList(){
        return metricValueList;
    }
    
    public void setPAdjust(PAdjustType adjMethod){
        this.adjMethod = adjMethod;
    }
    
    public PAdjustType getPAdjust(){
        return adjMethod;
    }
    
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }
    
    public ScaleType getScaleType() {
        return scaleType;
    }
    
    public void setReferenceType(EmmeansReferenceType referType) {
        this.referType = referType;
    }
    
    public EmmeansReferenceType getReferenceType() {
        return referType;
    }
    
    @Override
    public EmmeansSpec clone(){
        // The lists and map are shallow copies; their elements are immutable boxed numbers, so the
        // copy is independent.
        EmmeansSpec newObj = new EmmeansSpec();
        if(factors != null) {
            newObj.factors = (ArrayList<Integer>)factors.clone();
        }
        if(factorsNestLevel != null) {
            newObj.factorsNestLevel = (ArrayList<Integer>) factorsNestLevel.clone();
        }
        if(covariateValues != null) {
            newObj.covariateValues = (HashMap<Integer, Double>) covariateValues.clone();
        }
        if(compareFactors != null) {
            newObj.compareFactors = (ArrayList<Integer>) compareFactors.clone();
        }
        
        newObj.contrastType = contrastType;
        newObj.contrastRefCat = contrastRefCat; 
        if(metricValueList != null) {
            newObj.metricValueList = (ArrayList<Double>) metricValueList.clone();
        }
        newObj.adjMethod = adjMethod;
        newObj.scaleType = scaleType;
        newObj.referType = referType;
        
        return newObj;
    }

    @Override
    public String toString() {
        String result = new String("EmmeansSpec: \n");
        result += "\n";
        result += "the specification: \n";
        result += "\n";
        if(factors == null ) {
            result += "no factors \n";
        } else {
            result += "the factors are: \n";
            for(int i=0; i<factors.size(); i++) {
                result += " factor = " + factors.get(i)+"\n";
            }
        }
        result += "\n";
        if(factorsNestLevel != null) {
            result += "the nest level of factors are: \n";
            for(int i=0; i<factorsNestLevel.size(); i++) {
            result += " nestLevel = " + factorsNestLevel.get(i)+"\n";
            }
        }
        result += "\n";
        if(covariateValues == null) { 
            result += "no covariates \n";
        } else {
            // get(i) looks up the key i and not the i-th entry, so covariates whose keys are not 0
            // to size-1 print null.
            for(int i=0; i<covariateValues.size(); i++) {
                result += " covariate = " + covariateValues.get(i)+"\n";
            }
        }
        result += "\n";
        if(compareFactors != null) {
            for(int i=0; i<compareFactors.size(); i++) {
                result += " compareFactors = " + compareFactors.get(i)+"\n";
            }
        }
        result += "\n";
        // Fails with NullPointerException if setContrastType was given null.
        result += "ContrastType: " + contrastType.toString(); 
        return result;
    }
}
