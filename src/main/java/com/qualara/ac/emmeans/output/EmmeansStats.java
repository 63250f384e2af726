/*
 * Holds one row of estimated-marginal-means output: the category codes that identify a
 * factor-level combination, plus the mean, standard error, confidence bounds, significance,
 * degrees of freedom and t value. Each numeric field starts as MissingValue.getMissing(), and
 * reset returns to that state while emptying the category list. The setters only store values.
 * clone gives the copy its own ArrayList of categories, so changing one object's list does not
 * change the other's.
 */
package com.qualara.ac.emmeans.output;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

import java.util.ArrayList;

@FromCppClass("MCMATH_NAMESPACE::MCEmmeansStats")
public class EmmeansStats{
	ArrayList<Integer> vCategories = new ArrayList <>();
	double mean;
	double stdError;
	double lowerCI;
	double upperCI;
	double sig;
	double df;
	double t;
	
	public EmmeansStats() {
		mean 		= MissingValue.getMissing();
		stdError 	= MissingValue.getMissing();
		lowerCI		= MissingValue.getMissing();
		upperCI		= MissingValue.getMissing();
		sig 		= MissingValue.getMissing();
		df 			= MissingValue.getMissing();
		t 			= MissingValue.getMissing();
	}
	
	public void reset(){
		if (this.vCategories != null)	this.vCategories.clear();
		mean 		= MissingValue.getMissing();
		stdError 	= MissingValue.getMissing();
		lowerCI		= MissingValue.getMissing();
		upperCI		= MissingValue.getMissing();
		sig 		= MissingValue.getMissing();
		df 			= MissingValue.getMissing();
		t 			= MissingValue.getMissing();
	}
	
	/**
	 * Returns the live list rather than a copy, so a caller who edits it changes this object.
	 */
	public ArrayList<Integer> getFactorCategories(){
		return vCategories;
	}
	
	/**
	 * Stores the given list by reference. Passing null leaves vCategories null, which is why reset
	 * and clone test for it.
	 */
	public void setFactorCategories(ArrayList<Integer> categories){
		vCategories = categories;
	}
	
	public double getEstimatedMean(){
		return mean;
	}
	
	public void setEstimatedMean(double mean){
		this.mean = mean;
	}
	
	public double getStandardError(){
		return stdError;
	}
	
	public void setStandardError(double stdError){
		this.stdError = stdError;
	}
	
	public double getLowerCI(){
		return lowerCI;
	}
	
	public void setLowerCI(double lowerCI){
		this.lowerCI = lowerCI;
	}
	
	public double getUpperCI(){
		return upperCI;
	}
	
	public void setUpperCI(double upperCI){
		this.upperCI = upperCI;
	}
	
	public double getSignificanceValue(){
		return sig;
	}
	
	public void setSignificanceValue(double sig){
		this.sig = sig;
	}
	
	public double getDF(){
		return df;
	}
	
	public void setDF(double df){
		this.df = df;
	}
	
	public double getTStatistics(){
		return t;
	}
	
	public void setTStatistics(double t){
		this.t = t;
	}
	
	@Override
	public EmmeansStats clone(){
		EmmeansStats newObj = new EmmeansStats();
		// When vCategories is null, the copy keeps the empty list built by its constructor instead
		// of null.
		if (null != this.vCategories) newObj.vCategories = (ArrayList<Integer>) this.vCategories.clone();
		newObj.mean = this.mean;
		newObj.stdError = this.stdError;
		newObj.lowerCI = this.lowerCI;		
		newObj.upperCI = this.upperCI;
		newObj.sig = this.sig;
		newObj.df = this.df;
		newObj.t = this.t;
		
		return newObj;
	}
	
}
