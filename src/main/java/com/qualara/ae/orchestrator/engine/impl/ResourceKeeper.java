/*
 * Collects closeable resources created while plan nodes run and closes them in batches tied to
 * those nodes' execution code. Resources are buffered for the current execution node. When a
 * different node arrives, the buffer is filed under the previous node's stream name if its code is
 * referenced, or as unreferenced otherwise. Before filing, every unreferenced resource is closed,
 * along with the referenced sets for the streams that code names. close() files the last batch and
 * then closes everything left, while cleanup() separately asks the spark cache provider to uncache
 * the root execution.
 */
package com.qualara.ae.orchestrator.engine.impl;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.CodeRef;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.MultiBranchDirectorCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.executionplan.ExecutionNode;
import com.qualara.ae.orchestrator.executionplan.PlanNode;
import com.qualara.ae.sharedobjectmodel.services.CacheService;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.Closeable;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ResourceKeeper implements Closeable
{
    private static final Logger log = LogManager.getLogger(ResourceKeeper.class);

    /**
     * Resources grouped by stream name, kept open until code naming that stream is flushed or the
     * keeper closes.
     */
    private ConcurrentHashMap<String, Set<Closeable>> referencedToClose = new ConcurrentHashMap<>();
    /**
     * Resources from unreferenced code; all of them are closed at every flush.
     */
    private Set<Closeable> unReferencedToClose = new HashSet<>();

    /**
     * Resources added for prevPlanNode that are not yet filed under its execution code.
     */
    private Set<Closeable> waitToClose = new HashSet<>();
    /**
     * Last execution node passed to add; a change to another node triggers a flush.
     */
    private PlanNode prevPlanNode = null;

    public void add(Closeable resource, PlanNode currentPlanNode)
    {
        // Resources from non-execution nodes are not stored, so this keeper never closes them.
        if (!(currentPlanNode instanceof ExecutionNode))
        {
            return;
        }

        // Identity comparison: adding for nodes A, A, B files A's two resources just before B's
        // first is buffered; returning to A later starts a new batch.
        if (prevPlanNode != null && currentPlanNode != prevPlanNode)
        {
            putWaitToCloseSet();
        }

        waitToClose.add(resource);
        prevPlanNode = currentPlanNode;
    }

    private void putWaitToCloseSet()
    {
        if (prevPlanNode != null)
        {
            // The cast holds because add only records ExecutionNode instances as prevPlanNode.
            ExecutionCode execCode = ((ExecutionNode) prevPlanNode).getExecutionCode();
            // Closing comes before filing so this batch survives its own flush; for referenced
            // code that is not multi-branch, the set already held under its own stream name is
            // closed and then replaced by this batch.
            cleanUp(execCode);
            for (Closeable c : waitToClose)
            {
                addResource(c, execCode);
            }

            waitToClose.clear();
        }
    }

    private void cleanUp(ExecutionCode code)
    {
        if (log.isEnabled(Level.DEBUG))
            log.debug("Cleanup all unreferenced resources : " + unReferencedToClose.size());

        IOUtils.close(unReferencedToClose);
        unReferencedToClose.clear();

        // A multi-branch director closes the resources of each stream its CodeRef members
        // reference; other members are skipped.
        if (code instanceof MultiBranchDirectorCode)
        {
            MultiBranchDirectorCode multiBranch = (MultiBranchDirectorCode) code;
            List<Code> members = multiBranch.getMembers();
            for (Code member : members)
            {
                if (member instanceof CodeRef)
                {
                    String streamName = ((CodeRef) member).getReferenceName();
                    Set<Closeable> closeables = referencedToClose.get(streamName);

                    // A size of -1 in this message means no resources are held for that stream.
                    if (log.isEnabled(Level.DEBUG))
                        log.debug("Cleanup referenced resources for stream name " + streamName + " " + (closeables != null ? closeables.size() : -1));
                    if (closeables != null)
                    {
                        IOUtils.close(closeables);
                        referencedToClose.remove(streamName);
                    }
                }
            }
        } else if (code.isReferenced())
        {
            String streamName = code.getStreamName();
            Set<Closeable> closeables = referencedToClose.get(streamName);
            if (log.isEnabled(Level.DEBUG))
                log.debug("Cleanup referenced resources for stream name " + streamName + " " + (closeables != null ? closeables.size() : -1));
            if (closeables != null)
            {
                IOUtils.close(closeables);
                referencedToClose.remove(streamName);
            }

        }
    }

    private void addResource(Closeable resource, ExecutionCode code)
    {
        if (code.isReferenced())
        {
            String streamName = code.getStreamName();
            if (log.isEnabled(Level.DEBUG))
                log.debug("Add closeable resource to cleanup for streamName " + streamName);
            // putIfAbsent followed by get keeps an existing set, so batches filed for the same
            // stream accumulate until a cleanup closes them.
            referencedToClose.putIfAbsent(streamName, new HashSet<Closeable>());
            Set<Closeable> closeables = referencedToClose.get(streamName);
            closeables.add(resource);
        } else
        {
            if (log.isEnabled(Level.DEBUG))
                log.debug("Add closeable resource as unreferenced");
            unReferencedToClose.add(resource);
        }
    }

    @Override
    public void close()
    {

        // Files the final buffered batch, which no later add would flush, so it is closed below
        // with everything else.
        putWaitToCloseSet();
        // Clearing prevPlanNode makes the flush in a repeated close do nothing and lets a reused
        // keeper start new batches.
        prevPlanNode = null;

        if (log.isEnabled(Level.DEBUG))
            log.debug("Cleanup all referenced resources : " + referencedToClose.size() + " - " + referencedToClose.keySet());

        for (Map.Entry<String, Set<Closeable>> entry : referencedToClose.entrySet())
        {
            Set<Closeable> clsbl = entry.getValue();
            IOUtils.close(clsbl);
        }

        referencedToClose.clear();

        if (log.isEnabled(Level.DEBUG))
            log.debug("Cleanup all unreferenced resources : " + unReferencedToClose.size());
        IOUtils.close(unReferencedToClose);
        unReferencedToClose.clear();
    }

    /**
     * Works apart from the closeables: uncaches the spark entry for the root execution of
     * executionInfo, using the execution's own id when no AnalyticEngine service is registered,
     * and does nothing without a CacheService or a spark provider.
     */
    public void cleanup(ExecutionInfo executionInfo) {
		CacheService cacheService = ServiceRegistrar.get().getServiceOrNull(CacheService.class);
		if (cacheService != null) {
			CacheService.CacheProvider cacheProvider = cacheService.getCacheProvider("spark");
			
			if (cacheProvider != null) {
				String rootExecutionId = executionInfo.getExecutionId();

				AnalyticEngine engine = ServiceRegistrar.get().getServiceOrNull(AnalyticEngine.class);
				if (engine != null) {
					rootExecutionId = engine.getRootExecution(executionInfo.getUser(), executionInfo.getExecutionId());
				}

				cacheProvider.uncache(rootExecutionId);
			}
		}
	}
}
