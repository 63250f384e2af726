/*
 * Defers the closing of resources opened while plan nodes run, grouping them by the node that
 * produced them. add collects resources for the current ExecutionNode. When a different node
 * arrives, the previous node is flushed: cleanUp closes what its code consumed, then its pending
 * resources are filed either under its stream name or as unreferenced. close flushes the last node
 * and closes everything left, while cleanup separately drops the execution's cached data.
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
import java.util.AbstractMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Keeps closeable resources of execution plan nodes and closes them as soon as possible:
 * when the current plan node differs from the previous one, the resources collected
 * so far are cleaned up or registered by stream name.
 */
public class ResourceKeeper implements Closeable {

    private static final Logger log = Logger.getLogger(ResourceKeeper.class);

    /**
     * Resources of nodes whose code is referenced, keyed by stream name; a set is closed once a
     * later node's code uses that stream.
     */
    private ConcurrentHashMap<String, Set<Closeable>> referencedToClose = new ConcurrentHashMap<>();
    /**
     * Resources of unreferenced nodes; every flush closes all of them before new ones are added.
     */
    private Set<Closeable> unReferencedToClose = new HashSet<>();
    /**
     * Resources of prevPlanNode not yet filed; non-empty only while prevPlanNode is set.
     */
    private Set<Closeable> waitToClose = new HashSet<>();
    private PlanNode prevPlanNode = null;

    public void add(Closeable resource, PlanNode currentPlanNode) {
        // Resources from a node that is not an ExecutionNode are ignored and never closed here.
        if (!(currentPlanNode instanceof ExecutionNode)) {
            return;
        }

        // Nodes are compared by identity. Example: a and b come from node A, then c from node B;
        // adding c first files a and b under A's code, and then c waits for B.
        if (prevPlanNode != null && currentPlanNode != prevPlanNode) {
            putWaitToCloseSet();
        }

        waitToClose.add(resource);
        prevPlanNode = currentPlanNode;

    }

    private void putWaitToCloseSet() {
        if (prevPlanNode != null) {
            ExecutionCode execCode = ((ExecutionNode) prevPlanNode).getExecutionCode();
            // Cleanup runs before the pending resources are filed, so the node's own resources
            // survive this flush. Example: unreferenced node A adds r1; when B arrives r1 moves to
            // the unreferenced set, and it is closed only when C arrives and B is flushed.
            cleanUp(execCode);
            for (Closeable c : waitToClose) {
                addResource(c, execCode);
            }
            waitToClose.clear();
        }
    }

    private void cleanUp(ExecutionCode code) {
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Cleanup all unreferenced resources : " + unReferencedToClose.size());
        }
        IOUtils.close(unReferencedToClose);
        unReferencedToClose.clear();

        // A multi-branch director closes the sets of every stream its CodeRef members name;
        // members of other kinds are skipped.
        if ((Object) code instanceof MultiBranchDirectorCode) {
            MultiBranchDirectorCode multiBranch = (MultiBranchDirectorCode) (Object) code;
            List<Code> members = multiBranch.getMembers();
            for (Code member : members) {
                if ((Object) member instanceof CodeRef) {
                    String streamName = ((CodeRef) (Object) member).getReferenceName();
                    Set<Closeable> closeables = referencedToClose.get(streamName);
                    if (log.isEnabledFor(Level.DEBUG)) {
                        log.debug("Cleanup referenced resources for stream name " + streamName +" " +( (closeables!=null)?closeables.size():-1));
                    }
                    if (closeables != null) {
                        IOUtils.close(closeables);
                        referencedToClose.remove(streamName);
                    }
                }
            }

        } else if (code.isReferenced()) {
            // A referenced code that is not a director closes the resources filed earlier under
            // its own stream name.
            String streamName = code.getStreamName();
            Set<Closeable> closeables = referencedToClose.get(streamName);
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Cleanup referenced resources for stream name " + streamName +" " +( (closeables!=null)?closeables.size():-1));
            }
            if (closeables != null) {
                IOUtils.close(closeables);
                referencedToClose.remove(streamName);
            }
        }
    }

    private void addResource(Closeable resource, ExecutionCode code) {
        if (code.isReferenced()) {
            String streamName = code.getStreamName();
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Add closeable resource to cleanup for streamName " + streamName);
            }
            // putIfAbsent followed by get keeps one set per stream, creating it for the first
            // resource with that name.
            referencedToClose.putIfAbsent(streamName, new HashSet<Closeable>());
            Set<Closeable> closeables = referencedToClose.get(streamName);
            closeables.add(resource);
        } else {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Add closeable resource as unreferenced");
            }
            unReferencedToClose.add(resource);
        }
    }

    @Override
    public void close() {
        // Flushes the last node first, so its pending resources are also closed below. Resetting
        // prevPlanNode makes a later add start fresh instead of flushing a stale node.
        putWaitToCloseSet();
        prevPlanNode = null;

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Cleanup all referenced resources : " + referencedToClose.size() + " - " + ((AbstractMap) referencedToClose).keySet());
        }
        for (Map.Entry<String, Set<Closeable>> entry : referencedToClose.entrySet()) {
            Set<Closeable> clsbl = entry.getValue();
            IOUtils.close(clsbl);
        }
        referencedToClose.clear();

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Cleanup all unreferenced resources : " + unReferencedToClose.size());
        }
        IOUtils.close(unReferencedToClose);
        unReferencedToClose.clear();
    }

    /**
     * Independent of the closeables, this removes cached data from the cache provider named spark,
     * keyed by the root execution's id. Without the engine service the given execution's own id is
     * used, and nothing happens when the cache service or that provider is absent.
     */
    public void cleanup(ExecutionInfo executionInfo) {
        CacheService cacheService = ServiceRegistrar.get().getServiceOrNull(CacheService.class);
        if (cacheService != null) {
            CacheService.CacheProvider cacheProvider = cacheService.getCacheProvider("spark");
            if (cacheProvider != null) {
                String rootExecutionId = executionInfo.getExecutionId();
                AnalyticEngine engine = (AnalyticEngine) com.qualara.utilities.services.ServiceRegistrar.get().getServiceOrNull(com.qualara.ae.orchestrator.engine.AnalyticEngine.class);
                if (engine != null) {
                    rootExecutionId = engine.getRootExecution(executionInfo.getUser(), executionInfo.getExecutionId());
                }
                cacheProvider.uncache(rootExecutionId);
            }
        }
    }

}
