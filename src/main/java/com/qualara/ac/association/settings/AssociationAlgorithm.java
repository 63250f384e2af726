/*
 * Names the two mining algorithms; both lookups scan values() and return the constant whose name()
 * equals the string exactly, case included, or null when none does.
 */
package com.qualara.ac.association.settings;

public enum AssociationAlgorithm {

	Apriori,
	FPGrowth;

	public static AssociationAlgorithm fromString(String value){
	    for(AssociationAlgorithm p: AssociationAlgorithm.values()){
	      if(p.name().equals(value)) return p;
	    }
	    return null;
	}
	
	public static AssociationAlgorithm from(String value){
	    for(AssociationAlgorithm p: AssociationAlgorithm.values()){
	      if(p.name().equals(value)) return p;
	    }
	    return null;
	}
	
}
