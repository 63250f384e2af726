/*
 * Lets a type write its execution trace into a supplied JsonWriter.
 */
package com.qualara.ae.asl.compiler.trace;

import com.qualara.json.JsonWriter;

public interface ExecutionDumpAware {
    public void dump(JsonWriter writer);
}
