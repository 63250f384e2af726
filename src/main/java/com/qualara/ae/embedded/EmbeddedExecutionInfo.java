/*
 * Execution info for the embedded server whose ASL hooks hand input and output paths back
 * unchanged; subclasses override either transformer to remap paths.
 */
package com.qualara.ae.embedded;

import com.qualara.ae.asl.compiler.AslHooks;
import com.qualara.ae.client.meta.ExecutionInfo;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.path.Path;

public abstract class EmbeddedExecutionInfo extends ExecutionInfo implements AslHooks {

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
