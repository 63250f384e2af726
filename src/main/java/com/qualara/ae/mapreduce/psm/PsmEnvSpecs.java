/*
 * Identifies this shell specification by the fixed name Hadoop.PSM.
 */
package com.qualara.ae.mapreduce.psm;

import com.qualara.ae.executionshelldef.ShellSpecs;

public class PsmEnvSpecs implements ShellSpecs {

    @Override
    public String getName() {
        return "Hadoop.PSM";
    }

}
