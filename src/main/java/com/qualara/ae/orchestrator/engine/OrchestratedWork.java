/*
 * Holds the program text, kept in the field asl, together with a recoverable flag; both stay null
 * and false until their setters are called.
 */
package com.qualara.ae.orchestrator.engine;

/**
 * Represents work which must be executed by the engine.
 */
public class OrchestratedWork {

    public boolean isRecoverable() {
        return isRecoverable;
    }

    public void setRecoverable(boolean isRecoverable) {
        this.isRecoverable = isRecoverable;
    }
    private boolean isRecoverable;

    public String getProgram() {
        return asl;
    }

    public void setProgram(String program) {
        this.asl = program;
    }
    private String asl;
}
