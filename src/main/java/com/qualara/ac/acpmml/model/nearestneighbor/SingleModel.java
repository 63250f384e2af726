/*
 * Model node that keeps named simple and complex tables in two separate maps and passes its parent
 * ScoreModel to BaseModel. Adding under an existing name replaces the earlier table, and looking
 * up an unknown name returns null.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;

import java.util.HashMap;
import java.util.Map;

public class SingleModel extends BaseModel {
	private Map<String,SimpleTable> simpleTable = new HashMap<String,SimpleTable>(); 
	private Map<String,ComplexTable> complexTable = new HashMap<String,ComplexTable>();
	
	public SingleModel(ScoreModel parent) {
		super(parent);
	}
	
	public void addComplexTable(String name,ComplexTable complexTable){
		this.complexTable.put(name, complexTable);
	}
	
	public ComplexTable getComplexTable(String name){
		return this.complexTable.get(name);
	}
	
	public void addSimpleTable(String name,SimpleTable simpleTable){
		this.simpleTable.put(name, simpleTable);
	}
	
	public SimpleTable getSimpleTable(String name){
		return this.simpleTable.get(name);
	}

}
