/*
 * Builds the map-side output channel by deriving a sort configuration from the current job and the
 * original variable count, then wrapping the incoming channel in a filtering, re-projecting
 * channel.
 */
package com.qualara.ac.ebtspe.mr;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.ebtspe.base.JobShareData;
import com.qualara.ac.ebtspe.mr.mapper.MapOutputRecordChannel;
import com.qualara.ac.ebtspe.mr.mapper.OutputFactory;
import com.qualara.ac.ebtspe.mr.mapper.SortConfig;
import com.qualara.ac.ebtspe.setting.Setting;
import com.qualara.analyticframework.api.pull.RecordChannel;

public class MapOutputBuilder {
	public static RecordChannel buildOutput(Setting setting,
			RecordChannel recordChannel, JobShareData jobShareData,
			VarList origVarList) {
		SortConfig sortConfig = OutputFactory
				.getSortConfig(setting, origVarList.size());
		return new MapOutputRecordChannel(sortConfig, recordChannel,
				jobShareData, setting, origVarList);
	}

}
