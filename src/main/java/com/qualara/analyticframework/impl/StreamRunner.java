/*
 * Drives a set of component outputs to completion, passing each record, container and data model
 * straight to the listeners found on the execution context. apply first collects the record
 * iterators, container iterators and empty channels of every output, then executeFlow drains the
 * record iterators in turns, the container iterators one after another, and finally computes the
 * empty channels. When there is something to measure and a progress listener, a separate thread
 * polls progress while the flow runs. The flow and that thread meet at doneLatch before the
 * completion listener is told. The volatile canceled flag set by onCancel stops the loops at their
 * next check.
 */
package com.qualara.analyticframework.impl;

import com.qualara.analyticframework.api.ComponentOutput;
import com.qualara.analyticframework.api.ExecutionContext;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.api.listeners.CancelListener;
import com.qualara.analyticframework.api.listeners.CompletionListener;
import com.qualara.analyticframework.api.listeners.ContainerListener;
import com.qualara.analyticframework.api.listeners.DataModelListener;
import com.qualara.analyticframework.api.listeners.ExecutionListener;
import com.qualara.analyticframework.api.listeners.ProgressListener;
import com.qualara.analyticframework.api.listeners.RecordListener;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.CustomDataModel;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.EmptyChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Runner for streaming components.
 *
 * Does not keep anything in memory but iterates over the results in streaming fashion immediately calling the record listeners.
 *
 */
public class StreamRunner implements CancelListener, Function1<IdMapping<ComponentOutput>, Void> {

    private static final Logger log = Logger.getLogger(StreamRunner.class);

    /**
     * Count 2: one count from the flow in apply, one from the progress thread or, when there is no
     * thread, from apply itself; it is never reset, so it serves a single apply call.
     */
    final CountDownLatch doneLatch = new CountDownLatch(2);

    private RecordListener recordListener;
    private ContainerListener containerListener;
    private ProgressListener progressListener;
    private DataModelListener dataModelListener;
	private CancelListener cancelListener;
    private CompletionListener completionListener;

    /**
     * Volatile so the loops see a cancel made on another thread.
     */
    private volatile boolean canceled;

    /**
     * Constructor
     *
     * @param context the execution context
     */
    public StreamRunner(ExecutionContext context) {
		// One listener object may implement several of these interfaces; each field is set only
		// when it does and stays null otherwise, and the progress thread is only started when
		// progressListener is set.
		ExecutionListener executionListener = context.getExecutionListener();
        if (executionListener instanceof ProgressListener) {
            this.progressListener = (ProgressListener) executionListener;
        }
        if (executionListener instanceof RecordListener) {
            this.recordListener = (RecordListener) executionListener;
        }
        if (executionListener instanceof DataModelListener)
            this.dataModelListener = (DataModelListener) executionListener;

        if (executionListener instanceof ContainerListener) {
            this.containerListener = (ContainerListener) executionListener;
        }
        if (executionListener instanceof CancelListener) {
            this.cancelListener = (CancelListener) executionListener;
        }

        if (executionListener instanceof CompletionListener) {
            this.completionListener = (CompletionListener) executionListener;
        }
    }

    private void executeFlow(Map<Tuple2<String, String>, RecordIterator> recs, Map<Tuple2<String, String>, ContainerIterator> containers, List<EmptyChannel> emptyChannels) {
        // Round-robin: each pass takes one record from every live iterator, so channels
        // interleave; with A holding two records and B one, the listener sees A1, B1, A2, B is
        // dropped on the second pass and A on the third, which empties the map and ends the loop.
        while (!recs.isEmpty()) {
            Iterator<Map.Entry<Tuple2<String, String>, RecordIterator>> it = recs.entrySet().iterator();
            while (it.hasNext()) {
                // A cancel returns at once, skipping containers and empty channels.
                if (canceled)
                    return;
                Map.Entry<Tuple2<String, String>, RecordIterator> next = it.next();
                Traversable<Record> tr = next.getValue();
                // Records are pulled even without a record listener, so the iterators still run to
                // their end.
                if (tr != null && tr.hasNext()) {
                    Record nextRec = tr.next();
                    if (recordListener != null) {
                        Tuple2<String, String> key = next.getKey();
                        recordListener.onRecord(key._1(), key._2(), nextRec);
                    }
                } else {
                    // Removing through the entry iterator is what lets the outer loop terminate.
                    it.remove();
                }
            }
        }
        // Containers are drained one channel at a time, in the insertion order of the
        // LinkedHashMap built in apply.
        for (Map.Entry<Tuple2<String, String>, ContainerIterator> tr : containers.entrySet()) {
            Tuple2<String, String> key = tr.getKey();
            ContainerIterator value = tr.getValue();
            while (value.hasNext()) {
                if (canceled)
                    return;
                ReadableContainer next = value.next();
                if (containerListener != null)
                    containerListener.onContainer(key._1(), key._2(), next);
            }
        }
        // Empty channels are computed last and are not checked for cancel.
        for (EmptyChannel ec : emptyChannels)
            ec.compute();
    }

    private Thread makeProgressReader(final List<Progressable> outProgress) {
        Thread progressReader = new Thread(new Runnable() {
            // Last computed average, carried from one poll to the next.
            float progress = 0.0f;

            @Override
            public void run() {
                try {
                    // Polls every 500 ms while the flow has not counted down; its count down drops
                    // the count to 1 and ends the loop.
                    while (doneLatch.getCount() == 2) {
                        progress = computeProgress(progress, outProgress, progressListener);
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            if (log.isEnabledFor(Level.ERROR))
                                log.error("Got interrupted", e);
                            // An interrupt skips the final reading, but the finally block still
                            // counts down so the await in apply returns.
                            return;
                        }
                    }
                    // One last reading after the flow has finished.
                    progress = computeProgress(progress, outProgress, progressListener);
                } finally {
                    doneLatch.countDown();
                }
            }
        }, "StreamRunner - progressReader");
        return progressReader;
    }

    /**
     * Averages getProgress over all sources; sources at 0.2 and 0.6 give 0.4. The only caller
     * starts this with a non-empty list, so count is not 0 here.
     */
    private float computeProgress(float oldProgress, Iterable<Progressable> progs, ProgressListener listener) {
        float newProgress = 0;
        float sum = 0;
        int count = 0;
        for (Progressable p : progs) {
            sum += p.getProgress();
            count++;
        }
        newProgress = sum / count;
        // Only a rise over the previous computed value is reported; the return value becomes the
        // next comparison base even when it is lower.
        if (newProgress > oldProgress)
            listener.onProgress(newProgress);
        return newProgress;
    }

    @Override
    public void onCancel() {
        // Only sets the flag; the loops in apply and executeFlow stop at their next check.
        canceled = true;
        if (cancelListener != null)
            cancelListener.onCancel();
    }

    @Override
    public Void apply(IdMapping<ComponentOutput> outputs) {
        IdMapping<ComponentOutput> recIt = outputs;
        Map<Tuple2<String, String>, RecordIterator> records = new LinkedHashMap<Tuple2<String, String>, RecordIterator>();
        Map<Tuple2<String, String>, ContainerIterator> containers = new LinkedHashMap<Tuple2<String, String>, ContainerIterator>();
        List<Progressable> outProgress = new ArrayList<Progressable>();
        List<EmptyChannel> emptyChannels = new ArrayList<EmptyChannel>();
        // Each output is handled either as an empty channel, using its own computation and
        // progress, or through its record and container channels, never both.
        for (String id : recIt.getIdsSet()) {
            ComponentOutput co = recIt.getItem(id);
            EmptyChannel emptyChannel = co.getEmptyChannel();
            if (emptyChannel != null) {
                Progressable p = emptyChannel.getProgressable();
                if (p != null) {
                    outProgress.add(p);
                }
                emptyChannels.add(emptyChannel);
            } else {
                Traversable<RecordChannel> rch = co.getRecordChannels();
                ContainerChannel cch = co.getContainerChannel();
                if (rch != null) {
                    while (rch.hasNext()) {
                        if (canceled)
                            return null;
                        RecordChannel next = rch.next();
                        String channelName = next.getName();
                        RecordIterator recordIterator = next.getRecordIterator();
                        // Iterators double as progress sources; each is stored under the output id
                        // and channel name, the pair the listeners receive.
                        if (recordIterator != null) {
                            outProgress.add(recordIterator);
                            records.put(new Tuple2<String, String>(id, channelName), recordIterator);
                        }
                        // The data model is reported for every channel, even one without an
                        // iterator; a CustomRecordChannel's model is wrapped in CustomDataModel
                        // first.
                        if (dataModelListener != null) {
                            DataModel dm = next.getDataModel();
                            if (next instanceof CustomRecordChannel)
                                dm = new CustomDataModel(dm);
                            dataModelListener.onDataModel(id, channelName, dm);
                        }
                    }
                }
                if (cch != null) {
                    ContainerIterator containerIterator = cch.getContainerIterator();
                    if (containerIterator != null) {
                        outProgress.add(containerIterator);
                        String channelName = cch.getName();
                        containers.put(new Tuple2<String, String>(id, channelName), containerIterator);
                    }
                }
            }
        }
        // Without a thread apply counts down for it, so the count is 1 before the flow runs and 0
        // after the finally block, letting await return at once.
        if (!outProgress.isEmpty() && progressListener != null) {
            Thread progressThread = makeProgressReader(outProgress);
            progressThread.start();
        } else {
            doneLatch.countDown();
        }
        try {
            executeFlow(records, containers, emptyChannels);
        } finally {
            // Runs even when the flow throws or was canceled, so the progress thread ends and,
            // unless the wait is interrupted, the completion listener is called before any
            // exception propagates.
            doneLatch.countDown();
            try {
                // Waits for the progress thread's final reading, so onProgress calls come before
                // onComplete.
                doneLatch.await();
            } catch (InterruptedException e) {
                // not much we can do here
                throw new AFException(new LocMsg(Messages.AEQAF0000E), e);
            }

            if (completionListener != null) {
                completionListener.onComplete();
            }
        }
        return null;
    }
}
