package com.qualara.ae.sparkmlshell.shell;

import com.qualara.ae.executionshelldef.ShellSpecs;

/**
 * Specification of spark ml shell
 */
public class SparkMLShellSpec implements ShellSpecs {
    @Override
    public String getName() {
        return "SparkMLJob";
    }
}
