/*
 * Turns a list of execution plans into one DirectorWork per plan and collects their outcomes as
 * they finish on other threads. Each work gets its own listener. The listener records a result, an
 * error or a cancel in shared volatile state, then calls the done signal. Progress from the
 * branches is combined into an average reported to the parent listener. The owner should read
 * isCanceled, isError, error and results only after all done signals have arrived.
 */
package com.qualara.analyticframework.directorrunner;

import com.qualara.analyticframework.api.Message;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorrunner.state.DirectorWork;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ParallelPlanPrep {

    private final static Logger log = Logger.getLogger(ParallelPlanPrep.class);

    /**
     * Progress per branch, indexed by plan position and sized by build to the number of plans.
     */
    private volatile float[] progs = null;
    /**
     * Highest progress sum reported so far; a sum that does not exceed it is not reported.
     */
    private float oldProg = 0;

    private volatile ConcurrentLinkedQueue<DirectorExecutionResults> parResults = new ConcurrentLinkedQueue<DirectorExecutionResults>();
    private volatile boolean canceled = false;
    /**
     * Only the most recently reported error is kept.
     */
    private volatile Throwable error;

    public ParallelPlanPrep() {
    }

    public DirectorExecutionResults results() {
        return DirectorExecutionResults.aggregate(parResults);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isError() {
        return error != null;
    }

    public Throwable error() {
        return error;
    }

    public Collection<DirectorWork> build(final DirectorWork runnerData,
                                          Collection<ExecutionPlan> plan,
                                          final Function1Unit<Tuple2<ExecutionPlan, Integer>> doneSig) {

        progs = new float[plan.size()];
        List<DirectorWork> its = new ArrayList<DirectorWork>();
        int idx = 0;
        for (final ExecutionPlan e : plan) {
            final int fidx = idx;
            DirectorExecutionListener listener =new DirectorExecutionListener() {
                @Override
                public void onCancel() {
                    canceled = true;
                    doneSig.apply(new Tuple2(e, fidx));
                }

                @Override
                public void onError(Throwable cause) {
                    error = cause;
                    doneSig.apply(new Tuple2(e, fidx));
                }

                @Override
                public void onSuccess(DirectorExecutionResults result) {
                    if (log.isEnabledFor(Level.DEBUG)) {
                        log.debug("Got parallel result: " + result);
                    }
                    parResults.add(result);
                    doneSig.apply(new Tuple2(e, fidx));
                }

                @Override
                public void onProgress(float progress) {
                    progs[fidx] = progress;
                    notifyProgress(runnerData);
                }

                @Override
                public void onMessage(String moduleId, String entityId, Message message) {
                    runnerData.getExecutionListener().onMessage(moduleId, entityId, message);
                }
            };
            // Each branch copies the parent work with its index as the iteration number, the plan
            // count as the total, and its own plan and listener. Its index is appended to the
            // parent's context path.
            its.add(new DirectorWork.Builder(runnerData)
                    .setNumIteration(plan.size())
                    .setIterationNum(fidx)
                    .setExecutionListener(listener)
                    .setExecutionPlan(e)
                    .setContextPath(runnerData.getContextPath().appendPart(String.valueOf(idx)))
                    .build());
            ++idx;
        }
        return its;
    }

    /**
     * Reports the mean progress, but only when the sum has grown. For example, three branches at
     * 0.5, 1.0 and 0 sum to 1.5 and report 0.5; a later equal or lower sum reports nothing.
     */
    private void notifyProgress(DirectorWork it) {
        float sum = 0;
        for (float f : progs) {
            sum += f;
        }
        if (sum > oldProg) {
            oldProg = sum;
            it.getExecutionListener().onProgress((float) sum / (float) progs.length);
        }
    }
}
