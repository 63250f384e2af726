/*
 * Collects the most interesting items as three parallel lists. Each AddItem call appends an item
 * id and its antecedent and consequent percentages at one shared position. The getters return the
 * lists as arrays.
 */
package com.qualara.ac.rulesfiltering.output;

import com.qualara.ac.acbase.collections.ACUtils;

import java.util.ArrayList;
import java.util.List;

public class MostInterestingItems {
	
	private List<Integer> itemIdList = null;											//Most interesting Item id
	private List<Double> pctOfAntecedentsList = null;								//Percentage of Antecedent for Item id
	private List<Double> pctOfConsequentsList = null;								//Percentage of Consequent for Item id
	
	public MostInterestingItems() {
		itemIdList = new ArrayList<Integer>();
		pctOfAntecedentsList = new ArrayList<Double>();
		pctOfConsequentsList = new ArrayList<Double>();
	}
	
	public void AddItem(int itemId, double pctOfAntecedent, double pctOfConsequent){
		itemIdList.add(itemId);                                               //adds the new set of values to the lists
		pctOfAntecedentsList.add(pctOfAntecedent);
		pctOfConsequentsList.add(pctOfConsequent);
	}
	
	public int[] getItemIDArray() {
		
		// Hands the id list to ACUtils.toArray, which by its return type yields primitive ints
		// rather than boxed Integers.
		return ACUtils.toArray(itemIdList);
	
	}
	
	public Double[] getPctOfAntecedentArray() {
		
		// Copies element by element into a new boxed array in list order. No added items yields a
		// zero-length array.
		Double[] DArray = new Double[pctOfAntecedentsList.size()];
		int index =0;
		for(Double pct : pctOfAntecedentsList ) {
			DArray[index++] = pct;
		}
		
		return DArray;
	}
	
	public Double[] getPctOfConsequentArray() {
		
		// This works the same way as the antecedent copy, reading the consequent list.
		Double[] DArray = new Double[pctOfConsequentsList.size()];
		int index =0;
		for(Double pct : pctOfConsequentsList ) {
			DArray[index++] = pct;
		}
		
		return DArray;
	}
	
}
