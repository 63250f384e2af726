/*
 * Ids shared by the applier descriptor and the record channel.
 */
package com.qualara.ac.legacy.rstats;

public interface RStatsConstants {
	public static final String InputContainer_ID = "RModel";
	public static final String OutputChannel_ID = "RStatsOutput";
}
