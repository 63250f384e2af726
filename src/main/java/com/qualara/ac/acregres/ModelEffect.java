package com.qualara.ac.acregres;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Describes single model effect.
 * This class describes effect containing factors, covariates or both.
 * Factors are stored in two lists. The first list contains indices of all factors included in the effect.
 * The second list contains "nesting levels" for the corresponding factors. 
 * "Nesting levels" are not less than 0, with 0 indicating factor, which is not nested by other factors (or it is on the top level), 
 * 1 indicating first level of nesting, 2 for second level, etc.
 * The effect with zero nesting level is direct effect, for example A, A*B, etc.
 * Effect, which describes nesting of B in A, will be described in the model with the following arrays of data: first array 
 * will contain {A, B}, second array will contain {0, 1}. 
 * The factors in the effect, which enter it with the nesting level > 0, will be called "factors in parentheses" or "nested factors".
 * Covariates are also stored in two arrays - the array of covariates and the array of their multiplicities.
 */

@FromCppClass(value="MCMATH_NAMESPACE::MCModelEffect")
public class ModelEffect implements ACSerializable, Cloneable{
    private static final long serialVersionUID = 2769271630476152361L;
    //Arrays of factors 
    private ArrayList<Integer> factors=null;
    //Array of nesting levels for the factors
    private ArrayList<Integer> factorNestLevels =null;
    //Array of covariates
    private ArrayList<Integer> covariates=null;
    //Multiplicities for covariates
    private ArrayList<Integer> covarMultiplicities = null;
    //Boolean flag for factors in parentheses
    private boolean hasFactorsInParens=false;
    
    //index list of variables of the effect
    // each element is index of variable in settings list
    //ModelEffect equals(ModelEffect) method will ignore this array
    private ArrayList<Integer> varIndicesInSetting=null;
    
    /**
     * adds factor to ModelEffect.
     * @param factorInd - variable id of factor in settings
     * @return true if new factor was added to the mode effect successfully, otherwise false
     */
    public boolean addNewFactor(int factorInd){
        // An effect's first factor always starts at nesting level 0.
        int nLevel=0;
        if(factors==null){
        	factors=new ArrayList<Integer>();
            factorNestLevels =new ArrayList<Integer>();
        }
        else{ 
            //Check redundancy in factors, if it exists, then model has incorrect structure
            if(factors.contains(new Integer(factorInd)))
                return false;
            //The new factor takes the nesting level of the last added factor
            nLevel=factorNestLevels.get(factorNestLevels.size()-1);
        }
        // The two lists grow together, so index i in factors always pairs with index i in
        // factorNestLevels.
        factors.add(new Integer(factorInd));
        factorNestLevels.add(new Integer(nLevel));
        return true;
    }
    
    /**
     * Adds a factor one nesting level deeper than the last one added; the first factor still gets
     * level 0. Example: after A (0), nested B gets 1. Returns false on a duplicate factor.
     */
    public boolean addNewFactorNested(int factorInd){
        int nLevel=0;
        if(factors==null){
        	factors=new ArrayList<Integer>();
            factorNestLevels =new ArrayList<Integer>();
        }
        else{ 
            if(factors.contains(new Integer(factorInd)))
                return false;            
            nLevel=factorNestLevels.get(factorNestLevels.size()-1)+1;
        }
        factors.add(new Integer(factorInd));
        factorNestLevels.add(new Integer(nLevel));
        return true;
    }
    
    /**
     * A null list means no factors were ever added, counted as zero.
     */
    public int getNFactors(){
    	if(factors==null)
    		return 0;
    	else
    		return factors.size();
    }
    
    public final ArrayList<Integer> getFactors(){
    	return factors;
    }
    
    public final ArrayList<Integer> getFactorNestLevels(){
    	return factorNestLevels;
    }
    
    /**
     * Returns the position of the factor in the effect, or -1 when absent or when there are no
     * factors.
     */
    public int containsFactor(int factorInd){
    	if(factors==null)
    		return -1;
    	else
    		return factors.indexOf(factorInd);
    }
    
    //adds covariate to ModelEffect, if such covariate already exists in the model, then its multiplicity is increased
    // empty multiplicity = 1
    public int addCovariate(int covarInd){
        if(covariates==null){        	
        	covariates=new ArrayList<Integer>();
            covarMultiplicities =new ArrayList<Integer>();
            covariates.add(new Integer(covarInd));
            covarMultiplicities.add(new Integer(1));
            return 1;
        }
        else{ 
            int index=covariates.indexOf(covarInd);
            if(index>=0){
                covarMultiplicities.set(index, covarMultiplicities.get(index)+1);
                return covarMultiplicities.get(index);
            }
            else{
            	covariates.add(new Integer(covarInd));
                covarMultiplicities.add(new Integer(1));
                return 1;
            }    
        }
    }
    
    //adds covariate to ModelEffect, if such covariate already exists in the model, then its multiplicity is increased by mult
    public int addCovariate(int covarInd, int mult){
        if(covariates==null){        	
        	covariates=new ArrayList<Integer>();
            covarMultiplicities =new ArrayList<Integer>();
            covariates.add(new Integer(covarInd));
            covarMultiplicities.add(new Integer(mult));
            return 1;
        }
        else{ 
            int index=covariates.indexOf(covarInd);
            if(index>=0){
                covarMultiplicities.set(index, covarMultiplicities.get(index)+mult);
                return covarMultiplicities.get(index);
            }
            else{
            	covariates.add(new Integer(covarInd));
                covarMultiplicities.add(new Integer(mult));
                return 1;
            }    
        }
    }
    
    public int getNCovariates(){
    	if(covariates==null)
    		return 0;
    	else
    		return covariates.size();
    }
    
    /**
     * Returns 0 for a covariate not in the effect, so 0 means absent rather than a stored
     * multiplicity.
     */
    public int getCovariateMult(int covarInd){
    	if(covariates==null)
    		return 0;
    	else{
    		int index=covariates.indexOf(covarInd);
            if(index>=0){
                return covarMultiplicities.get(index);
            }else
            	 return 0;
    	}
    }
    
    public int getNCovariateMult(){
    	if(covarMultiplicities==null)
    		return 0;
    	else
    		return covarMultiplicities.size();
    }
    
    public final ArrayList<Integer> getCovariates(){
    	return covariates;
    }
    
    //returns true if the effect does not contain factors
    //important: if factors == null and covariates == null (intercept) true is returned as well
    //so intercept should be explicitly checked before covariate effect
    public boolean isCovariateEffect(){
    	return factors==null;
    }
    
    public final ArrayList<Integer> getCovMultiplicities(){
    	return covarMultiplicities;
    }
    
    //returns true if the effect contains neither factors nor covariates
    public boolean isIntercept(){
    	return (factors==null && covariates==null);
    }
    
    /**
     * Levels are counted from the last factor's nesting level, which is the deepest since levels
     * never decrease along the list; factors {A,B} with levels {0,1} give 2.
     */
    public int getNLevels(){
    	if(factorNestLevels ==null)
    		return 0;
    	else
    		return factorNestLevels.get(factors.size()-1)+1;
    }
    
    /**
     * True only when eff has strictly more factors, includes all of this effect's factors, and
     * both carry identical covariates with equal multiplicities. Nesting levels are not compared.
     */
    public boolean isContainedIn(ModelEffect eff){
    	if(eff.factors==null)
    		return false;
    	if(factors!=null){
	    	if(factors.size()>=eff.factors.size())
	    		return false;                                                                                       	
	    	for(Integer factor:factors){
	    		if(!eff.factors.contains(factor))
	    			return false;
	    	}
    	}
    	//check if effects have the same covariates set and multiplicities
    	if(covariates==null && eff.covariates==null)
    	    return true;
    	if(covariates==null && eff.covariates!=null)
    	    return false;
    	if(covariates!=null && eff.covariates==null)
    	    return false;
    	//both effects contain covariates
    	if(covariates.size()!=eff.covariates.size())
    		return false;
    	//check if this contains the same covariates as eff and with the same multiplicities
    	if(!eff.covariates.containsAll(covariates))
    		return false;
    	// Integer objects are compared with != after one side is unboxed to int, so the comparison
    	// is by value.
    	for(int index=0; index<covariates.size(); ++index){
    		if(eff.getCovariateMult(covariates.get(index))!=covarMultiplicities.get(index))
    			return false;
    	}
    	return true;
    }
    
    //main effect is the intercept, a single factor, or a single covariate with multiplicity 1
    public boolean isMainEffect(){
        // Empty lists count as absent, so an effect emptied by other means is still classed
        // correctly.
        boolean ret=false;
        if((factors==null || factors.isEmpty())&&(covariates==null || covariates.isEmpty()))
            ret=true;
        if((factors==null || factors.isEmpty())&&covariates!=null&&covariates.size()==1&&covarMultiplicities.size()==1&&covarMultiplicities.get(0)==1)
            ret=true;
        if((covariates==null || covariates.isEmpty())&& factors!=null && factors.size()==1)
            ret=true;
        return ret;
    }
    
    /**
     * Returns the effect to the intercept state, with every list null.
     */
    public void reset(){
    	factors=null;
    	factorNestLevels=null;
    	covariates=null;
    	covarMultiplicities=null;
    	hasFactorsInParens=false; 
    	varIndicesInSetting=null;
    }
    
    public boolean getFactorsInParens(){
    	return hasFactorsInParens;
    }
    
    /**
     * The flag can only be set; reset is the only way to clear it.
     */
    public void setFactorsInParens(){
    	hasFactorsInParens=true;
    }
    
    /**
     * Returns the internal list itself, so changes by the caller alter this effect.
     */
    public final ArrayList<Integer> getVarsIndicesForTheEffectInSetting()
    {
        return varIndicesInSetting;
    }
    
    public void setVarsIndicesForTheEffectInSetting(ArrayList<Integer> varInd)
    {
        varIndicesInSetting = varInd;
    }
    
    //compares this effect with eff
    public boolean equals(ModelEffect eff){                                                                                                                                                   
    	//compare covariates
    	if(covariates==null && eff.covariates!=null)
    		return false;
    	if(covariates!=null && eff.covariates==null)
    		return false;
    	// Covariates are compared as sets with multiplicities, so their order does not matter.
    	if(covariates!=null && eff.covariates!=null){
    		if(covariates.size()!=eff.covariates.size())
    			return false;
    		if(!eff.covariates.containsAll(covariates))
    			return false;
    		for(int index=0; index<covariates.size(); ++index){
        		if(eff.getCovariateMult(covariates.get(index))!=covarMultiplicities.get(index))
        			return false;
        	}
    	}
    	//compare factors
    	if(factors==null && eff.factors==null)
    		return true;
    	if(factors!=null && eff.factors==null)
    		return false;
    	if(factors==null && eff.factors!=null)
    		return false;
    	if(factors.size()!=eff.factors.size())
    		return false;
    	if(!eff.factors.containsAll(factors))
    		return false;
    	// Factors may appear in any order, but each factor must have the same nesting level in
    	// both effects.
    	for(int index=0; index<factors.size(); ++index){
    		int factor=factors.get(index);
    		int effIndex=eff.factors.indexOf(factor);
    		if(eff.factorNestLevels.get(effIndex).intValue()!=factorNestLevels.get(index).intValue())
    			return false;
    	}
        return true;
    }
    
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The read order in readObject must match this write order exactly.
		ACSerializationUtils.writeIntList(factors, dataOutput);
		ACSerializationUtils.writeIntList(factorNestLevels, dataOutput);
		ACSerializationUtils.writeIntList(covariates, dataOutput);
		ACSerializationUtils.writeIntList(covarMultiplicities, dataOutput);
		dataOutput.writeBoolean(hasFactorsInParens);
		ACSerializationUtils.writeIntList(varIndicesInSetting, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		factors = ACSerializationUtils.readIntArrayList(dataInput);
		factorNestLevels = ACSerializationUtils.readIntArrayList(dataInput);
		covariates = ACSerializationUtils.readIntArrayList(dataInput);
		covarMultiplicities = ACSerializationUtils.readIntArrayList(dataInput);	
		hasFactorsInParens = dataInput.readBoolean();
		varIndicesInSetting = ACSerializationUtils.readIntArrayList(dataInput);
		return this;
	}
    
    @Override
    public String toString(){
    	String result = new String("ModelEffect: ");
    	// Intercept detection uses null lists only, the same rule as isIntercept.
    	if(factors == null && covariates == null)
    		result += "Intercept\n";
    	if(factors != null){
    		result += "Factors and nesting levels: \n";
    		for(int i=0; i<factors.size(); i++){
    			result += " factor = "+factors.get(i)+", nesting level = "+factorNestLevels.get(i)+"\n";
    		}
    	}
    	
    	if(covariates != null){
    		result += "Covariates and multiplicities: \n";
    		for(int i=0; i<covariates.size(); i++){
    			result += " covariate = "+covariates.get(i)+", multiplicity = "+covarMultiplicities.get(i)+"\n";
    		}
    	}
    	return result;
    }    
    
    @Override
    public ModelEffect clone(){
    	try {
			// The lists are cloned so the copy shares no list with this object; Integer elements
			// are immutable and can be shared.
			ModelEffect newObj = (ModelEffect)super.clone();
			newObj.covariates = (covariates!=null) ? (ArrayList<Integer>)covariates.clone() : null;
			newObj.covarMultiplicities = (covarMultiplicities!=null) ? (ArrayList<Integer>)covarMultiplicities.clone() : null;
			newObj.factorNestLevels = (factorNestLevels!=null) ? (ArrayList<Integer>)factorNestLevels.clone() : null;
			newObj.factors = (factors!=null) ? (ArrayList<Integer>)factors.clone() : null;
			newObj.varIndicesInSetting = (varIndicesInSetting!=null) ? (ArrayList<Integer>)varIndicesInSetting.clone() : null;
			return newObj;
		} catch (CloneNotSupportedException e) {
			// Since this class implements Cloneable, super.clone() is not expected to throw, so
			// the exception is rewrapped as an internal error.
			throw new ACException(e, ACMessages.INTERNAL_ERROR);
		}
    }
}
