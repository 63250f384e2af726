package com.qualara.vis.modelviewer.datamodel.statxml;

import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.statxml.cf.datamodel.DataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The statistics that come with a model document: the field metadata and the split groups the
 * models were built for.
 */
@Copyright
public class StatXML {

	/**
	 * This DataModel is the field metadata of the cf package, not the viewer's data model of the
	 * same name.
	 */
	private final DataModel dataModel = new DataModel();
	private final List<SplitGroup> splitGroups = new ArrayList<SplitGroup>();

	public DataModel getDataModel() {
		return dataModel;
	}

	public List<SplitGroup> getSplitGroups() {
		return splitGroups;
	}
}
