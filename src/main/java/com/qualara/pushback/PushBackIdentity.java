package com.qualara.pushback;

/**
 * interface for basic information required for push back readiness
 */
public interface PushBackIdentity
{
	/**
	 * returns the mnemonic used for this push back - only needed for legacy support
	 * @return name used during parsing
	 */
	public String getName();

	/**
	 * returns name of the environments where this pushback can be executed - this will probably be useful in the future
	 * right now however, all push backs run anywhere
	 * @return environment name
	 */
	public String getEnvironmentName();
}
