package com.qualara.pushback.generators;

import com.qualara.pushback.PushBackGenerator;

/**
 * marks push backs which sample the dataset in an arbitrary way
 */
public interface Sampling extends PushBackGenerator
{
	/**
	 * configuration object for sampling
	 */
	public interface SamplingConf
	{
		/**
		 * sampling ratio
		 * @return	-1 if either this parameter is not set
		 */
		public Double getSamplingRatio();

		/**
		 * sampling step
		 * @return	-1 if either this parameter is not set
		 */
		public Integer getSamplingStep();

		/**
		 * random seed
		 * @return  random seed to use or null to use default (0)
		 */
		public Integer getRandomSeed();

		/**
		 * discard flag
		 * @return  null if not required
		 */
		public Boolean isDiscard();

		/**
		 * maximum sample
		 * @return  null if not required
		 */
		public Long getMaximumSample();
	}

	/**
	 * Ratio and step use -1 when unset, while seed, discard and maximum sample use null instead,
	 * so implementations must check each getter with its own rule.
	 */
	public void init(SamplingConf samplingConf);
}
