package com.qualara.pes.ui.dialog.prompt;

import com.qualara.reporting.ws.schema.ValueDescription;

/**
 * Interface used by the {@link Variable} class to look up prompt values that require a remote
 * call.
 *
 */
@Deprecated
public interface DynamicPromptUpdater {

    /**
     * Gets the cascading prompt values of this {@link Variable}. The returned values are dependent
     * on the value of the preceding {@link Variable}.
     *
     * @param variable The {@link Variable} whose values are requested.
     *
     * @return The cascading prompt values of this {@link Variable}.
     *
     * @throws Exception If the values cannot be retrieved.
     */
    ValueDescription[] getCascadingPrompts(Variable variable) throws Exception;

    /**
     * Gets the dynamic prompt values of this {@link Variable}.
     *
     * @param variable The {@link Variable} whose values are requested.
     *
     * @return The dynamic prompt values of this {@link Variable}.
     *
     * @throws Exception If the values cannot be retrieved.
     */
    ValueDescription[] getDynamicPrompts(Variable variable) throws Exception;
}
