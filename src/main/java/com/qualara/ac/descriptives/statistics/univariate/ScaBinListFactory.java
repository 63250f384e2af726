/*
 * Builds ScaBinList instances of the single kind chosen when the factory is created, using the
 * array-backed kind by default.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinList.ScaBinListType;

public class ScaBinListFactory {
	private ScaBinListType listType;
	
	public ScaBinListFactory() {
		this(ScaBinListType.ARRAYLIST);
	}

	public ScaBinListFactory(ScaBinListType listType) {
		this.listType = listType;
	}
	
	public ScaBinList createBinList() {
		return createBinList(200);
	}
	
	public ScaBinList createBinList(int initialCapacity) {
		ScaBinList binList = null;
		switch (this.listType) {
		case ARRAYLIST:
			binList = new ArrScaBinList(initialCapacity);
			break;
		case FILELIST:
			// The file-backed list takes no capacity; each call gets its own name from
			// DEUtility.createTmpFileName.
			binList = new FileScaBinList(DEUtility.createTmpFileName());
			break;
		// A null listType fails at the switch itself; only a fall-through here returns null.
		default:
			break;
		}
		return binList;
	}
}
