/*
 * Lets an object hold a realtime state that is attached to it after construction.
 */
package com.qualara.ae.orchestrator.engine.definitions;

public interface RealtimeStateAware
{
	RealtimeState getState();
	void           attachState(RealtimeState state);
}
