package com.qualara.ac.acbase.efbining;

/**
 * Factory for ScaBinList.
 * Factory method pattern is used here; the list implementation is chosen by
 * the configured ScaBinListType.
 *
 */
public class ScaBinListFactory {
	private ScaBinList.ScaBinListType listType;

	public ScaBinListFactory(){
		this(ScaBinList.ScaBinListType.ARRAYLIST);
	}

	public ScaBinListFactory(ScaBinList.ScaBinListType listType){
		this.listType = listType;
	}
	
	public ScaBinList createBinList(){
		// The no-argument form asks for an initial capacity of 200.
		return createBinList(200);
	}
	/**
	 * Any list type other than ARRAYLIST falls to the default branch and the method returns null,
	 * so callers get a list only for the types handled here.
	 */
	public ScaBinList createBinList(int initialCapacity){
		ScaBinList binList = null;
		switch (listType) {
		case ARRAYLIST:
			binList = new ArrScaBinList(initialCapacity);
			break;
		default:
			break;
		}
		
		return binList;
	}
	
}
