package com.qualara.pushback;

/**
 * builder for push back runners
 */
public interface PushBackRunnerBuilder
{
	/**
	 * Runner builder is simple, it also contains descriptor
	 * @return descriptor
	 */
	public PushBackRunnerDescriptor getDescriptor();

	/**
	 * @return	fresh runner instance
	 */
	public PushBackRunner build();
}
