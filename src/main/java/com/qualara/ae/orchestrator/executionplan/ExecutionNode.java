/*
 * Wraps an ExecutionCode as a node of the runtime plan; optimize and dump are forwarded to the
 * wrapped code, and toString renders that same dump into a string.
 */
package com.qualara.ae.orchestrator.executionplan;

import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.json.JsonWriter;

/**
 * Execution node which wraps execution code object
 *
 */
public class ExecutionNode implements PlanNode {

    private ExecutionCode code;

    public ExecutionNode(ExecutionCode code) {
        this.code = code;
    }

    public ExecutionCode getExecutionCode() {
        return code;
    }

    /**
     * The wrapped code can be replaced after the node is already in a plan; later optimize, dump
     * and toString calls use the new code.
     */
    public void setExecutionCode(ExecutionCode code) {
        this.code = code;
    }

    @Override
    public void optimize() {
        code.optimize();
    }

    @Override
    public void dump(JsonWriter writer) {
        code.dump(writer);
    }

    @Override
    public String toString() {
        JsonWriter writer = new JsonWriter(false);
        code.dump(writer);
        return writer.toString();
    }
}
