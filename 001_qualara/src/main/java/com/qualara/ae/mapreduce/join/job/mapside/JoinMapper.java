/*
 * Performs the join inside each map task. map reads the join type from the job properties, builds
 * the matching Joiner over the grouped input tuples and passes it to executePostStream. That
 * method derives a per-task seed. It then runs the post-join stream read from
 * "execution.xml.reducer" over the joiner's joined data model, or drains the joined records
 * straight to the "out" channel when no stream or an empty one is configured. The joiner field is
 * set by map, read through makeRecordIterator and released in release. Failures are routed to
 * onError, which logs and publishes a message and does not rethrow.
 */
package com.qualara.ae.mapreduce.join.job.mapside;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.MapReduceTask;
import com.qualara.ae.mapreduce.common.RandomSeeder;
import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.common.join.mapside.JoinRecordsKey;
import com.qualara.ae.mapreduce.common.join.mapside.JoinRecordsValue;
import com.qualara.ae.mapreduce.join.job.mapside.joiners.CartesianJoiner;
import com.qualara.ae.mapreduce.join.job.mapside.joiners.InnerJoiner;
import com.qualara.ae.mapreduce.join.job.mapside.joiners.OuterJoiner;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.listeners.ErrorListener;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.directorapi.plans.JoinExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.PollMap;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.util.Iterator;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Map side join task: joins the records of its input with the joiner matching the join type
 * and runs the post join stream on the joined records.
 *
 */
public class JoinMapper extends MapReduceTask<JoinRecordsKey, Record>
    implements PollMap<JoinRecordsKey, JoinRecordsValue, Text, BinRecord>, ErrorListener {
    private static final Logger log = LogManager.getLogger(JoinMapper.class);
    private ExecutionStream stream;

    /**
     * Null until map picks a join type, and it stays null when the type matches no branch.
     */
    private Joiner joiner;

    public JoinMapper() {
        super(true);
    }



    @Override
    public void init(TaskContext taskContext) {

        if(log.isEnabled(Level.DEBUG)){
            log.debug("Init map side join mapper");
        }

        super.init(taskContext);
        try {
            // init cannot throw IOException, so an engine start failure is wrapped in an unchecked
            // exception and fails the task's initialisation.
            MapReduceHelpers.initEngine(taskContext);
        } catch (IOException ioEx) {
            throw new IllegalStateException(ioEx);
        }

    }

    @SuppressWarnings("unchecked")
    @Override
    public void map(Iterator<Tuple2<JoinRecordsKey, JoinRecordsValue>> input, Emitter<Text, BinRecord> output) {
        if(log.isEnabled(Level.DEBUG)){
            log.debug("Do the map side join mapper");
        }

        try {
            String type = jobProperties.get("@joinType");
            // valueOf throws when "@joinType" is missing or names no enum constant. The catch
            // below passes either case to onError.
            JoinExecutionPlan.JoinType joinType = JoinExecutionPlan.JoinType.valueOf(type);

            if(joinType.equals(JoinExecutionPlan.JoinType.Inner)) {
                joiner = new InnerJoiner(jobContext, input);
            } else if(joinType.equals(JoinExecutionPlan.JoinType.Outer)) {
                joiner = new OuterJoiner(jobContext, input);
            }  else if(joinType.equals(JoinExecutionPlan.JoinType.Cartesian)) {
                joiner = new CartesianJoiner(jobContext, input);
            } else {
                // onError only logs and publishes, so control still continues to executePostStream
                // with whatever joiner holds.
                onError(new Exception("Unsupported join type " + type));
            }

            executePostStream((Joiner)joiner);

        } catch (Exception ex) {
            onError(ex);
        }


    }

    private void executePostStream(Joiner joiner){

        try{
            FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
            // joinedDataModel is assigned in Joiner.readOutputFields from the selected output
            // fields of every stream, and it serves as the input model for the post-join stream or
            // the direct drain.
            DataModel inputDM = joiner.joinedDataModel;
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("IN data model for post mapside join: "  + inputDM.toXmlString());
            }

            String thisExecutionId = jobProperties.get("execution.id");
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Execution id : " + thisExecutionId);
            }

            // The job seed "random.seed" (default 0) yields one taskSeed. A second seeder built
            // from it is advanced taskId+1 times, so contextSeed is that sequence's (taskId+1)th
            // value. For example, task 0 gets the first value and task 2 the third, and the same
            // random.seed reproduces them on a rerun.
            RandomSeeder seeder = new RandomSeeder(jobProperties.getInt("random.seed", 0));
            int taskSeed = seeder.nextIntSeed();
            seeder = new RandomSeeder(taskSeed);

            for (int i = 0; i <= jobContext.getTaskId(); i++) {
                contextSeed = seeder.nextIntSeed();
            }



            String strStream = jobProperties.get("execution.xml.reducer");

            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Execution stream path : " + strStream);
            }

            boolean isStreamExecution = false;

            if (strStream != null) {

                stream = PropertyUtils.readFileExecutionStream(jobProperties, "execution.xml.reducer", fs);

                // The anonymous subclass's instance initializer runs after the
                // ExecutionStream(stream) constructor, and it sets applicationInputContainers from
                // the containers built for "Reduce".
                stream = new ExecutionStream(stream) {
                    {
                        this.applicationInputContainers = JoinMapper.this.makeApplicationInputContainers("Reduce");
                    }

                };

                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("Execution isStreamExec str: " + (stream != null ? stream.toXmlString() : "null"));
                }
                // A stream with no components is not executed; the joined records are drained
                // straight to the output channel.
                isStreamExecution = stream.getComponents().getSize() > 0;

                if (isStreamExecution) {
                    StreamExecutor executor = null;

                    // The executor is terminated in finally whether draining succeeds or fails. A
                    // failure is reported to the job context and rethrown, and the outer catch
                    // then sends it to onError.
                    try {
                        executor = getOutput(stream, null, inputDM, "out");

                        drain(executor.getOutputs());
                    } catch (Exception e) {
                        if (log.isEnabled(Level.ERROR)) {
                            log.error("Failure : ", e);
                        }

                        jobContext.notifyMessage("Execution error ", e);
                        throw new IllegalStateException(e);
                    } finally {
                        if (executor != null) {
                            executor.terminate();
                        }
                    }
                }
            }
            if (!isStreamExecution) {
                // stream is still null here when no "execution.xml.reducer" path was set, and
                // isMultiPass receives that null.
                drainChannel(makeDataChannel(null, inputDM, "out", isMultiPass(stream)));
            }

        } catch(Exception e) {
            onError(e);
        }

    }

    @SuppressWarnings({"unchecked" })
    protected RecordIterator makeRecordIterator(Iterator<Tuple2<JoinRecordsKey, Record>> input) {
        // Records come from the shared joiner field. Progress reads 0 while records remain and
        // jumps to 1 once the joiner reports it is exhausted, with no values in between.
        return new RecordIterator() {
            private float progress = 0.0f;

            public boolean hasNext() {
                    boolean bHasNext = joiner.hasNext();
                    progress = bHasNext ? 0.0f : 1.0f;
                    return bHasNext;
            }

            public Record next() {
                    return (Record)joiner.next();
            }

            public float getProgress() {
                    return progress;
            }
        };
    }



    @Override
    public void release() {
        // The null check covers a task where map never ran or no joiner was built.
        if(joiner != null) {
            joiner.release();
        }
    }

    @Override
    public void onError(Throwable t) {
        // Only the root cause's message is published. When that message is null, the text ends in
        // "null".
        String msg = "MapSide join - " + ExceptionUtils.getRootCause(t).getLocalizedMessage();
        if(log.isEnabled(Level.ERROR)){
            log.error("Join mapping failed ", t);
        }
        JobHelpers.publishMessage(jobProperties, msg);

    }


}
