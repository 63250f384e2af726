/*
 * Exposes a shell's specs, which here consist only of its name.
 */
package com.qualara.ae.executionshelldef;

public interface ShellSpecs {
    String getName();
}
