package com.qualara.ac.linear.base;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;

import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * The plan of the mapper-reducer component used to control how many reducers are needed.
 */
public class LinearDataPlan extends LinearPlan implements DataParallelPlan {
	// Log4j logger.
	private static Logger log = Logger.getLogger(LinearDataPlan.class);
	// Total number of blocks.
	private long totalBlocks = 1;

	/**
	 * The default constructor.
	 * 
	 * @param parameters
	 *            The parameters passed from the driver.
	 */
	public LinearDataPlan(Parameters parameters) {
		// The parent constructor takes in the driver parameters; totalBlocks keeps its default of
		// 1 until properties are set.
		super(parameters);
	}

	@Override
	public Integer getNumReducersHint() {
		// If total blocks are square of d, then we'd use d reducers.
		int result = (int) Math.sqrt(totalBlocks);

		// If we'd like to use more reducers than max capacity,
		// constraint number of reducers to capacity
		if (result > maxReduceCapacity) {
			// maxReduceCapacity is an inherited field; it limits the hint however many blocks
			// there are.
			result = maxReduceCapacity;
		}

		if (log.isDebugEnabled()) {
			log.debug("Reducers hint: " + result);
		}

		return result;
	}

	@Override
	public void setProperties(Properties props) {
		super.setProperties(props);

		// properties is the inherited field set by the parent call above, so it must be read only
		// after that call.
		if (properties != null) {
			Integer value;

			value = ACMapReduceUtils.getIntProperty("total.blocks", properties);
			if (value != null) {
				// When the property is absent the previous value, 1 at first, is kept.
				totalBlocks = value.intValue();
			}
			if (log.isDebugEnabled()) {
				log.debug("Total blocks: " + totalBlocks);
			}

		}
	}
}
