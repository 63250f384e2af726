package com.qualara.ac.descriptives.base;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.descriptives.transformationrules.TransformRule;
import com.qualara.ac.descriptives.transformationrules.VarTransformRules;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

/**
 * Hands out names that are not yet taken. It is seeded from a variable list with each variable's
 * name and every new name produced by its user and per-target transform rules. getUniqueName
 * reserves each name it returns, so later calls never give it out again.
 */
public class UniqueVarNameGenerator {
	HashSet<String> uniqueNameSet = new HashSet<String>();
	
	public UniqueVarNameGenerator() {
	}
	
	public UniqueVarNameGenerator(DEVarList deVarList) {
		for (Variable var : deVarList) {
			// Every member must be a DEVariable, or this cast throws.
			DEVariable deVar = (DEVariable)var;
	        this.addVarName(deVar.getName());
			
			VarTransformRules varRules = deVar.getTransformRules();
			for (TransformRule rule : varRules.getUDPRules()) {
				this.addVarName(rule.getNewName());
			}
			
			for (Map.Entry<Integer, ArrayList<TransformRule>> entry: varRules.getBdpRules().entrySet()) {
				for (TransformRule rule : entry.getValue()) {
					this.addVarName(rule.getNewName());
				}
			}
		}
	}
	
	public String getUniqueName(String baseName) {
		String result = baseName;
		int i = 1;
		while (uniqueNameSet.contains(result)) {
			// The suffix is always added to baseName; with "age" and "age_1" taken, "age" yields
			// "age_2".
			result = baseName + "_" + Integer.toString(i);
			i++;
		}
		uniqueNameSet.add(result);
		return result;
	}
	
	private void addVarName(String varName) {
		if (!uniqueNameSet.contains(varName)) {
			uniqueNameSet.add(varName);
		}
	}
}
