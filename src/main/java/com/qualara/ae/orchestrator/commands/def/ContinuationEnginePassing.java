package com.qualara.ae.orchestrator.commands.def;

import com.qualara.utilities.functional.Function1Unit;

/**
 * {@link ContinuationEnginePassing} marks command arguments that are passing engine for async continuation.
 *
 */
public interface ContinuationEnginePassing {

    /**
     * setContinuation
     * @param continuation
     */
    void setContinuation(Function1Unit<Throwable> continuation);

}
