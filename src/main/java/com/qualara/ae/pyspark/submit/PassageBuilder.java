/*
 * Creates empty Passage objects, with one factory method for each passage type; every call returns
 * a new instance that holds only its type.
 */
package com.qualara.ae.pyspark.submit;

public class PassageBuilder {

	public PassageBuilder() {
	}
	
	public Passage buildDataPassage(){
		return new Passage(Passage.Type.DATA);
	}
	
	public Passage buildDataModelPassage(){
		return new Passage(Passage.Type.DATAMODEL);
	}
	
	public Passage buildContainerPassage(){
		return new Passage(Passage.Type.CONTAINER);
	}
	
	public Passage buildErrorPassage(){
		return new Passage(Passage.Type.ERROR);
	}
	
	public Passage buildOutputPassage(){
		return new Passage(Passage.Type.OUTPUT);
	}
	
	/**
	 * CONTENT has no matching addOut method in ExecutionContext.
	 */
	public Passage buildContentPassage(){
		return new Passage(Passage.Type.CONTENT);
	}
}
