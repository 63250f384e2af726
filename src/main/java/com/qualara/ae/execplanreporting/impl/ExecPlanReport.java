/*
 * Collects execution-plan events for each execution and writes them to the history store as one
 * text dump when that execution ends. A start event that is a user event requesting a core dump
 * opens an entry keyed by execution id. Dump events are appended only while that entry exists. An
 * end or error event removes the entry and flushes it. Every event is handled with the event's
 * user as the current user scope, and clean events simply run their own cleanup.
 */
package com.qualara.ae.execplanreporting.impl;

import com.qualara.ae.notification.NotificationConsumer;
import com.qualara.ae.notification.event.AnalyticEvent;
import com.qualara.ae.notification.event.Event;
import com.qualara.ae.orchestrator.engine.impl.event.ExecutionCleanEvent;
import com.qualara.ae.orchestrator.engine.impl.event.ExecutionPlanEvent;
import com.qualara.ae.orchestrator.engine.impl.event.UserEvent;
import com.qualara.ae.orchestrator.history.HistoryStore;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.thread.ThreadScope;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ExecPlanReport implements NotificationConsumer {
    private static final Logger log = Logger.getLogger(ExecPlanReport.class);
    /**
     * Keyed by execution id; an entry exists only from a core-dump start until the end or error
     * event of that execution.
     */
    private Map<String, EPEvents> executions = new ConcurrentHashMap<String, EPEvents>();

    @Override
    public void consume(Event event) {
        if (event instanceof AnalyticEvent) {
            final AnalyticEvent ae = (AnalyticEvent) event;

            // The switch runs inside the event user's scope, so the history write in flushEvents
            // happens as that user.
            UserScope.get().doWith(ae.getUser(), new ThreadScope.Scope<Void>() {
                @Override
                public Void apply() {
                    switch (event.getEventType()) {
                    case START_EXECUTION:
                        // Other start events open no entry, so dump events for those executions
                        // are dropped at the events null check below.
                        if (ae instanceof UserEvent) {
                            if (((UserEvent) ae).coreDump()) {
                                EPEvents events = executions.get(ae.getExecutionId());
                                // An existing entry is kept, so a repeated start does not discard
                                // events already collected.
                                if (events == null) {
                                    executions.put(ae.getExecutionId(), new EPEvents());
                                }
                            }
                        }
                        break;
                    case CLEAN_EXECUTION:
                        if (event instanceof ExecutionCleanEvent) {
                            ExecutionCleanEvent re = (ExecutionCleanEvent) event;
                            re.cleanup();
                        }
                        break;
                    case END_EXECUTION:
                    // Falls through, so an error flushes the collected plan exactly like a normal
                    // end.
                    case EXECUTION_ERROR:
                        if (log.isEnabledFor(Level.DEBUG)) {
                            log.debug("Execplan event - END: " + ae.getExecutionId());
                        }
                        // Removing the entry before flushing means later dump events for this id
                        // find no entry and are ignored.
                        EPEvents epe = executions.remove(ae.getExecutionId());
                        if (epe != null) {
                            flushEvents(ae.getExecutionId(), ae.getUser(), epe);
                        }
                        break;
                    case EXECUTION_DUMP:
                        if (log.isEnabledFor(Level.DEBUG)) {
                            log.debug("Execplan event - DUMP: " + ae.getExecutionId());
                        }
                        // Events of type EXECUTION_DUMP are treated as ExecutionPlanEvent
                        // instances without a type check.
                        ExecutionPlanEvent re = (ExecutionPlanEvent) event;
                        EPEvents events = executions.get(ae.getExecutionId());
                        if (events != null) {
                            events.addEvent(re);
                        }

                        break;
                    }
                    return null;
                }
            });
        }
    }

    /**
     * Builds a JSON-shaped text with each event's message inserted unescaped; for example, two
     * events with messages A and B give {"executionId" : "x", "runtimePlan" : [A, \nB]}, stored
     * under the user and id with ".dmp".
     */
    private void flushEvents(String executionId, User user, EPEvents events) {
        HistoryStore historyService = (HistoryStore) ServiceRegistrar.get().getServiceOrNull(HistoryStore.class);
        if (historyService != null) {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("{\n");
                sb.append("\"executionId\" : \"" + executionId + "\",\n");
                sb.append("\"runtimePlan\" : [\n");
                int count = 0;
                for (ExecutionPlanEvent ev : events.getEvents()) {
                	// Count starts at zero, so the separator goes before every message except the
                	// first.
                	if (count++ > 0) {
                		sb.append(", \n");
                	}
                	sb.append(ev.getMessage());
                }
                sb.append("]\n");
                sb.append("}");
                historyService.writeHistoryEntry(user, executionId, ".dmp", IOUtils.stringToInputStream(sb.toString()));
            } catch (Exception e) {
                if (log.isEnabledFor(Level.WARN)) {
                    log.warn("Unable to commit execution plan dump for execution id " + executionId, e);
                }
            }
        } else {
            // Without a history service, the collected events are discarded after the warning.
            if (log.isEnabledFor(Level.WARN)) {
                log.warn("No history service found");
            }
        }
    }

    public void close() {
    }

    @Override
    public String getConsumerName() {
        return "ExecPlanDumpConsumer";
    }

    /**
     * Holds one execution's plan events in arrival order.
     */
    private static class EPEvents {
        private List<ExecutionPlanEvent> eventList = new ArrayList<ExecutionPlanEvent>();

        public EPEvents() {
        }

        public void addEvent(ExecutionPlanEvent event) {
            eventList.add(event);
        }

        /**
         * Returns the live list rather than a copy.
         */
        public List<ExecutionPlanEvent> getEvents() {
            return eventList;
        }
    }
}
