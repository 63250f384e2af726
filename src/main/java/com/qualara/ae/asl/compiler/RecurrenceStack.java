package com.qualara.ae.asl.compiler;

import com.qualara.ae.asl.compiler.terms.Name;

/**
 * The recurrence stack definition.
 */
public interface RecurrenceStack {

    /**
     * Stack of names, used for recurrence.
     */
    public FStack<Name> getRecurrenceStack();
    
}
