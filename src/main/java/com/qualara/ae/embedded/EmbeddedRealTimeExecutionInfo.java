/*
 * Real-time execution info for the embedded server whose ASL hooks return input and output paths
 * unchanged; subclasses may override either transformer.
 */
package com.qualara.ae.embedded;

import com.qualara.ae.asl.compiler.AslHooks;
import com.qualara.ae.client.meta.RealTimeExecutionInfo;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.path.Path;

public abstract class EmbeddedRealTimeExecutionInfo extends RealTimeExecutionInfo implements AslHooks {

    /**
     * Identity mapping: each output path is returned as given.
     */
    public Function1<Path, Path> getAslOutputPathsTransformer() {
        return new Function1<Path, Path>() {
            @Override
            public Path apply(Path p) {
                return p;
            }
        };
    }

    /**
     * Identity mapping: each input path is returned as given.
     */
    public Function1<Path, Path> getAslInputPathsTransformer() {
        return new Function1<Path, Path>() {
            @Override
            public Path apply(Path p) {
                return p;
            }
        };
    }

}
