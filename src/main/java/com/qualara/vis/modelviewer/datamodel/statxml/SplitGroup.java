package com.qualara.vis.modelviewer.datamodel.statxml;

import com.qualara.vis.modelviewer.copyright.Copyright;

import java.util.ArrayList;
import java.util.List;

/**
 * The split field values one model of the document was built for.
 */
@Copyright
public class SplitGroup {

	/**
	 * Kept in the order added. The returned list is the stored one, so adding to it changes the
	 * group.
	 */
	private final List<SplitField> splitFields = new ArrayList<SplitField>();

	public void addSplitField(SplitField field) {
		splitFields.add(field);
	}

	public List<SplitField> getSplitFields() {
		return splitFields;
	}
}
