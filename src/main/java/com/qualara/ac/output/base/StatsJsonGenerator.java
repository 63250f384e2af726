/*
 * Contract for producing an output's statistics description as JSON from an OutputJsonGenerator
 * and an input container.
 */
package com.qualara.ac.output.base;

import com.qualara.ac.output.common.OutputJsonGenerator;
import com.qualara.ac.outputdeprecated.base.InputContainer;

/**
 * 
 * 输出的统计描述信息
 */
public interface StatsJsonGenerator {
	public abstract String getStatsJson(OutputJsonGenerator ojg,InputContainer container);
}
