/*
 * Represents a successfully finished orchestrator run: it reports fixed full progress, never
 * reports itself as in progress, and returns the History given at construction.
 */
package com.qualara.ae.orchestrator.engine.status;

import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.orchestrator.engine.ExecutionStatus;
import com.qualara.ae.orchestrator.history.History;

/**
 * Status meaning that orchestrator is completed with success
 */
public class CompletedExecutionStatus extends ExecutionStatus {

    private History res;

    public CompletedExecutionStatus(History res) {
        this.res = res;
    }

    @Override
    public ExecutionProgress getProgress() {
        // A new anonymous progress object is built on each call, and its percent is always the
        // constant below, because a completed run has no remaining work.
        return new ExecutionProgress() {
            @Override
            public float getPercent() {
                return 1.0f;
            }
        };
    }

    @Override
    public boolean inProgress() {
        return false;
    }

    @Override
    public History getHistory() {
        return res;
    }
}
