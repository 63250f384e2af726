/*
 * A SimpleTable that also keeps an ordered list of further SimpleTable instances, which grows by
 * one entry per add call.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import java.util.ArrayList;
import java.util.List;

public class ComplexTable extends SimpleTable {	
	
	private List<SimpleTable> complexTable= new ArrayList<SimpleTable>();
	
	public void addComplexTable(SimpleTable simpleTable){
		complexTable.add(simpleTable);
	}
	/**
	 * Returns the live list itself, so callers' changes alter this table.
	 */
	public List<SimpleTable> getComplexTable(){
		return complexTable;
	}
}
