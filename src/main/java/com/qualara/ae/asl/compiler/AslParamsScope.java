/*
 * A single shared ThreadScope of AslParams. AslCompiler and AslRuntime bind params on it with
 * doWith and read them with getValue.
 */
package com.qualara.ae.asl.compiler;

import com.qualara.utilities.thread.ThreadScope;

public class AslParamsScope extends ThreadScope<AslParams> {

    private AslParamsScope() {
    }

    private final static AslParamsScope THIS = new AslParamsScope();

    public static AslParamsScope get() {
        return THIS;
    }
}
