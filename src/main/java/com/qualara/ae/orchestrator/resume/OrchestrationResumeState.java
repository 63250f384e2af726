/*
 * An empty interface with no members that marks orchestration resume state.
 */
package com.qualara.ae.orchestrator.resume;

public interface OrchestrationResumeState {
}
