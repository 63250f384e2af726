/*
 * Exposes two Path-to-Path functions, one for input paths and one for output paths.
 */
package com.qualara.ae.asl.compiler;

import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.path.Path;

public interface AslHooks {

    public Function1<Path, Path> getAslOutputPathsTransformer();

    public Function1<Path, Path> getAslInputPathsTransformer();
}
