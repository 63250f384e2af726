/*
 * Wraps a ShellRunner so that its init, execute and cancel calls each run with the runner's own
 * class loader as the thread context class loader. That way code loaded with the runner resolves
 * classes against its own loader, not the caller's. Init must come before execute, and it also
 * passes the record listener and the realtime flag to runners that accept them.
 */
package com.qualara.ae.orchestrator.commands.impl;

import com.qualara.ae.executionshelldef.ContinuousExecutionAware;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.RecordListenerAware;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.executionshelldef.ShellRunner;
import com.qualara.analyticframework.api.listeners.RecordListener;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.functional.Function0;

/**
 * Simple class that wraps the shell runner and the context in which the shell runner will run.
 *
 */
class ContextShellRunner {

    /**
     * delegator
     */
    private ShellRunner delegator = null;

    /**
     * Ctor
     * @param delegator
     */
    ContextShellRunner(ShellRunner delegator){
        this.delegator = delegator;
    }

    /**
     * init
     * @param shellContext
     */
    void init(final ShellContext shellContext, final RecordListener recordListener, final boolean realTimeExecution){
        // The delegator's class loader is installed only for the duration of the callback.
        ClassLoadingUtils.executeWithThreadClassLoader(new Function0<Void>() {
                @Override
                public Void apply() {
                    // The shell context is set before the optional listener and continuous-mode
                    // settings, so those setters see an initialized runner.
                    delegator.init(shellContext);
                    // The listener and the realtime flag are passed only to runners that implement
                    // the matching aware interface; other runners ignore them.
                    if (delegator instanceof RecordListenerAware) {
                        ((RecordListenerAware) delegator).setRecordListener(recordListener);
                    }
                    if (delegator instanceof ContinuousExecutionAware) {
                        ((ContinuousExecutionAware) delegator).setContinuousExecution(realTimeExecution);
                    }
                    return null;
                }
            }, this.delegator.getClass().getClassLoader());
    }

    /**
     * execute
     * @param executionTracker
     */
    void execute(final ExecutionTracker executionTracker){
        // Execution runs inside the same class loader as init, so classes the runner loads stay
        // consistent across calls.
        ClassLoadingUtils.executeWithThreadClassLoader(new Function0<Void>() {
            @Override
            public Void apply() {
                delegator.execute(executionTracker);
                return null;
            }
        }, this.delegator.getClass().getClassLoader());
    }

    /**
     * cancel
     */
    void cancel(){
        // Cancellation also switches to the runner's loader, because the runner may touch its own
        // classes while stopping.
        ClassLoadingUtils.executeWithThreadClassLoader(new Function0<Void>() {
            @Override
            public Void apply() {
                delegator.cancel();
                return null;
            }
        }, this.delegator.getClass().getClassLoader());
    }

}
