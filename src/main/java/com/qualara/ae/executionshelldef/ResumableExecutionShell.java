/*
 * Lets a shell resume from state supplied as a byte array.
 */
package com.qualara.ae.executionshelldef;

public interface ResumableExecutionShell {
    
    void resumeWith(byte[] state);
}
