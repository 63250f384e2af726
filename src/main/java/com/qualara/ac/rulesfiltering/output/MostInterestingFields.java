/*
 * Collects the most interesting fields as three parallel lists. Each Add call appends a field
 * index and its antecedent and consequent percentages at one shared position. The getters turn the
 * lists into arrays in insertion order, resolving the indexes to names through a VarList.
 */
package com.qualara.ac.rulesfiltering.output;

import com.qualara.ac.acmetadata.VarList;

import java.util.ArrayList;
import java.util.List;

public class MostInterestingFields {
	private List<Integer> fieldList = null;											 //Most interesting Fields id
	private List<Double> pctOfAntecedentsList = null;								//Percentage of Antecedent for field
	private List<Double> pctOfConsequentsList = null;								//Percentage of Consequent for field
	
	public MostInterestingFields() {
		fieldList = new ArrayList<Integer>();
		pctOfAntecedentsList = new ArrayList<Double>();
		pctOfConsequentsList = new ArrayList<Double>();
	}
	
	public void Add(int index, double pctOfAntecedent, double pctOfConsequent){
		// All three lists must grow together so that position i describes the same field in each.
		fieldList.add(index);                                               //adds the new set of values to the lists
		pctOfAntecedentsList.add(pctOfAntecedent);
		pctOfConsequentsList.add(pctOfConsequent);
	}
	
	/**
	 * Each stored index is looked up in varlist. For example, a stored index of 3 yields the name
	 * of varlist variable 3 at the same position as its percentages.
	 */
	public String[] getFieldsArray(VarList varlist) {
		
		int size = fieldList.size();
		String[] fieldsNameArray = new String[size];
		
		for(int index=0; index<size; index++) {
			int varIndex = fieldList.get(index);
			fieldsNameArray[index] = varlist.getVar(varIndex).getName();
		}
		return fieldsNameArray;
	}
	
	public Double[] getPctOfAntecedentArray() {
		
		// Copies into a new array, so callers can change the result without touching the list. An
		// empty list gives a zero-length array.
		Double[] DArray = new Double[pctOfAntecedentsList.size()];
		int index =0;
		for(Double pct : pctOfAntecedentsList ) {
			DArray[index++] = pct;
		}
		
		return DArray;
	}
	
	public Double[] getPctOfConsequentArray() {
		
		Double[] DArray = new Double[pctOfConsequentsList.size()];
		int index =0;
		for(Double pct : pctOfConsequentsList ) {
			DArray[index++] = pct;
		}
		
		return DArray;
	}

}
