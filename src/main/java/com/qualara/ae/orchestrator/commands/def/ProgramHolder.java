package com.qualara.ae.orchestrator.commands.def;

/**
 * An interface to allow access of program associate with a command.
 */
public interface ProgramHolder {

    /**
     * Returns the program text associated with the command holding it.
     */
    String getProgram();
}
