package com.qualara.pushback;

/**
 * Builder for PushBackGenerator instances
 */
public interface PushBackGeneratorBuilder extends PushBackIdentity
{
	/**
	 * builds and returns the new generator
	 * @return	generated generator
	 */
	public PushBackGenerator build();
}
