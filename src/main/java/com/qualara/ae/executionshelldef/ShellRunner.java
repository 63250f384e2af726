/*
 * A cancelable runner that is first initialized with a ShellContext and then executes, reporting
 * to a tracker.
 */
package com.qualara.ae.executionshelldef;

import com.qualara.utilities.control.Cancelable;

public interface ShellRunner extends Cancelable {
    void init(ShellContext context);
    void execute(ExecutionTracker executionTracker);
}
