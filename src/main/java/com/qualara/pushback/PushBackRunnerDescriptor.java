package com.qualara.pushback;

/**
 * information for the running environment for the runner
 */
public interface PushBackRunnerDescriptor extends PushBackIdentity
{

}
