/*
 * Runs analytic work through the in-process engine found in the service registry, on behalf of one
 * user and locale, and turns the engine's statuses, histories and results into client API objects.
 * Submission builds an execution context, wraps its monitor in a quota-aware proxy and hands both
 * to the engine. Status queries read the engine's ExecutionStatus and History and wrap them in
 * anonymous status objects whose codes are worked out from error id, cancel flag and progress.
 * Listeners for running executions go into a static map shared by every instance. Result
 * conversion turns file locations into relative paths, data-source URIs or record-channel results
 * that can be discarded.
 */
package com.qualara.ae.client.local;

import static com.qualara.ae.codes.ApplicationCode.ANALYTIC_CANNOT_CANCEL_EXECUTION;
import static com.qualara.ae.codes.ApplicationCode.ANALYTIC_EXECUTION_CANCELED;
import static com.qualara.ae.codes.ApplicationCode.ANALYTIC_EXECUTION_COMPLETED;
import static com.qualara.ae.codes.ApplicationCode.ANALYTIC_EXECUTION_IN_PROGRESS;
import static com.qualara.ae.codes.ApplicationCode.ANALYTIC_EXECUTION_UNKNOWN;
import static com.qualara.ae.codes.ApplicationCode.ANALYTIC_HISTORY_NOT_FOUND;
import static com.qualara.ae.codes.ApplicationCode.SECURITY_CONSUMER_INVALID_NAME;

import com.qualara.ae.client.AnalyticApi;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.PagedResult;
import com.qualara.ae.client.ShutdownAwareApi;
import com.qualara.ae.client.exception.AnalyticApiException;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.SecurityApiException;
import com.qualara.ae.client.local.quota.consumer.QuotaAwareMonitorProxy;
import com.qualara.ae.client.meta.Component;
import com.qualara.ae.client.meta.ConsumerInfo;
import com.qualara.ae.client.meta.ExecutionInfo;
import com.qualara.ae.client.meta.ExecutionListener;
import com.qualara.ae.client.meta.ExecutionResult;
import com.qualara.ae.client.meta.ExecutionResults;
import com.qualara.ae.client.meta.ExtendedExecutionStatus;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.meta.Progress;
import com.qualara.ae.client.meta.StatusCode;
import com.qualara.ae.client.meta.records.RecordChannelExecutionResult;
import com.qualara.ae.client.meta.records.RecordChannelSpec;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionMonitor;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.orchestrator.commands.RealTimeExecution;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.CancelType;
import com.qualara.ae.orchestrator.engine.ExecutionMonitorBase;
import com.qualara.ae.orchestrator.engine.ExecutionStatus;
import com.qualara.ae.orchestrator.history.History;
import com.qualara.ae.orchestrator.history.HistoryStore;
import com.qualara.ae.pathservice.resolvers.ProjectFileResolver;
import com.qualara.ae.pathservice.resolvers.ProjectFileResolver.PathType;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.QuotaType;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.DataModelFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.provider.RecordChannelProvider;
import com.qualara.ae.storagemetricsdef.StorageMetricsProvider;
import com.qualara.analyticframework.api.ArtifactDescriptor;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.datarecord.Record;
import com.qualara.utilities.http.MessageTransportSession;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.Closeable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * An implementation of AnalyticApi using local calls
 */
public class LocalAnalyticApi implements AnalyticApi, ShutdownAwareApi
{
    private static Logger log = LogManager.getLogger(LocalAnalyticApi.class);
    /**
     * Shared by every instance. It is keyed by execution id and holds copy-on-write lists, so a
     * listener can be added while another thread walks the same list.
     */
    private static ConcurrentHashMap<String, List<ExecutionListener>> listeners = new ConcurrentHashMap<>();
    /**
     * Every engine, history and file call in this class is scoped to this user, apart from the
     * per-principal users built in getAllExecutionStatuses.
     */
    protected User user;
    /**
     * Used here only to build the LocalSecurityApi that lists consumers in
     * getAllExecutionStatuses.
     */
    private Locale locale;

	/**
	 * Listeners waiting for in-progress executions, keyed by execution id.
	 */
    public static ConcurrentHashMap<String, List<ExecutionListener>> getListeners() { return listeners; }
    
    protected User getUser() { return user; }
    protected Locale getLocale() { return locale; }

    /**
     * Constructor
     * @param user [in] the user whose requests are being serviced
     * @param locale [in] current locale
     */
    public LocalAnalyticApi(User user, Locale locale)
    {
        this.user = user;
        this.locale = locale;
    }

    @Override
    public void monitorExecution(String executionId,
                                 ExecutionListener listener)
                                 throws ApiException
    {
        AnalyticEngine analyticEngine = (AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class);
        ExecutionStatus status = analyticEngine.getExecutionStatus(executionId, user);
        // A null status means the engine has no record of this id for this user, which ends in
        // ANALYTIC_EXECUTION_UNKNOWN below rather than any listener callback.
        if (status != null) {
            // onInit fires before the listener is stored or any terminal callback runs, so every
            // listener of a known id sees it first.
            listener.onInit(executionId);
            // A running execution only gets the listener stored; no terminal callback is made
            // here, so the outcome must reach the listener through the shared map.
            if (status.inProgress()) {
                // The lookup and the put are two separate steps. When two threads monitor the same
                // new id at once, putIfAbsent keeps the list stored first and both use it.
                List<ExecutionListener> list = listeners.get(executionId);
                if (list == null) {
                    list = new CopyOnWriteArrayList<>();
                    List<ExecutionListener> prev = listeners.putIfAbsent(executionId, list);
                    if (prev != null) {
                        list = prev;
                    }
                }
                // Adding to the shared list rather than a local copy is what makes the listener
                // visible to other threads reading the map by this id.
                list.add(listener);
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("adding listener of type " + listener + ",  to listener list whose size is now = " + list.size());
                }
            } else {
                // A finished execution gets exactly one terminal callback from its history. An
                // error id wins over the cancel flag, and success is the fallback.
                History history = status.getHistory();
                if (history != null) {
                    String errorId = history.getErrorId();
                    if (errorId != null) {
                        listener.onError(errorId, history.getErrorMessage(), history.explain());
                    } else if (history.isCanceled()) {
                        listener.onCancel();
                    } else {
                        ExecutionResults curResults;
                        // Results are converted with this API's user, so locations come back
                        // relative to that user's projects.
                        List<ExecutionResult> resultsList = orchestratorResultsToApiResults(
                                                                                 history.getResults(),
                                                                                 history.getExecutionInfo().getContextPath(),
                                                                                 user);
                        curResults = new ExecutionResults(resultsList);
                        listener.onSuccess(curResults);
                    }
                } else {
                    // The engine reports the execution as finished but keeps no history for it, so
                    // there is no outcome to give the listener.
                    throw new AnalyticApiException(ApplicationCode.ANALYTIC_HISTORY_NOT_FOUND,
                                                   "Cannot locate executionId: " + executionId);
                }
            }
        } else {
            throw new AnalyticApiException(ApplicationCode.ANALYTIC_EXECUTION_UNKNOWN,
                                           "Cannot locate executionId: " + executionId);
        }
    }

    @Override
    public Iterable<Component> getComponents() throws ApiException {
        // Nothing is fetched until iterator() is called. Each call makes a new iterator over the
        // engine's deployed artifacts at that moment.
        return new Iterable<Component>() {
            @Override
            public Iterator<Component> iterator() {
                return new Iterator<Component>() {
                    // The engine lookup runs once per iterator, when the anonymous iterator is
                    // built.
                    Iterator<ArtifactDescriptor> art = ((AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class)).getEnvironment().getDeployedAFArtifacts().iterator();
                    
                    @Override
                    public boolean hasNext() {
                        return art.hasNext();
                    }

                    @Override
                    public Component next() {
                        ArtifactDescriptor next = art.next();
                        if (next instanceof ComponentDescriptor)
                            return make((ComponentDescriptor) next);
                        if (next instanceof DirectorDescriptor)
                            return make((DirectorDescriptor) next);
                        // Artifacts that are neither component nor director descriptors come out
                        // as null elements, so callers must allow for null.
                        return null;
                    }

                    @Override
                    public void remove() {
                        // The artifact list is exposed read-only; removal always throws.
                        throw new UnsupportedOperationException();
                    }};}};
    }
    
    /**
     * Each getter reads through to the descriptor on every call, so the Component shows whatever
     * the descriptor holds at that time.
     */
    private Component make(final ComponentDescriptor desc) {
        return new Component() {
            @Override
            public String getModuleId() {
                return desc.getModuleId();
            }
            
            @Override
            public String getComponentId() {
                return desc.getComponentId();
            }
            
            @Override
            public String getVendor() {
                return desc.getVendor();
            }
            
            @Override
            public String getVersion() {
                return desc.getVersion();
            }
        };
    }
    
    private Component make(final DirectorDescriptor desc) {
        return new Component() {
            @Override
            public String getModuleId() {
                return desc.getModuleId();
            }
            
            @Override
            public String getComponentId() {
                // Directors have no component id, so the director id fills that slot and directors
                // and components can be listed side by side.
                return desc.getDirectorId();
            }
            
            @Override
            public String getVendor() {
                return desc.getVendor();
            }
            
            @Override
            public String getVersion() {
                return desc.getVersion();
            }
        };
    }
    
    @Override
    public RecordChannelSpec feedRealTimeData(String executionId, Iterator<Record> data) throws ApiException {
        // Wraps the caller's record iterator in a real-time command bound to an existing execution
        // id.
        RealTimeExecution rt = new RealTimeExecution(executionId, data);
        AnalyticEngine ae = (AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class);
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("feedRealtime on execution " + executionId);
        }
        
        // A one-element array lets the anonymous monitor pass the channel back out, since the
        // inner class cannot assign a local variable.
        final RecordChannel[] it = new RecordChannel[1];
        ae.execute(user, rt,
                new ExecutionMonitorBase() {
                    @Override
                    public void onSuccess(com.qualara.ae.executionshelldef.ExecutionResults results) {
                        // When several results provide record channels, each overwrites the last,
                        // so the final one in result order is returned.
                        for (LocInfo r : results) {
                            if (r instanceof RecordChannelProvider) {
                                @SuppressWarnings("resource") // The channel is returned so it's not this method's responsibility to close it.
                                RecordChannelProvider rcp = (RecordChannelProvider)r;
                                it[0] = rcp.getRecordChannel();
                            }
                        }
                    }
                });
        // The slot is read right after execute returns, so a channel is returned only if onSuccess
        // ran before that. Otherwise, or when no result provides a channel, the method returns
        // null.
        return it[0] != null ? LocalHelper.toRecordChannelSpec(it[0]) : null;
    }
    
    @SuppressWarnings("resource") // The ExecutionContexts should be closed from within the ExecutionContext.
    @Override
    public com.qualara.ae.client.meta.ExecutionStatus submitExecution(MessageTransportSession session,
                                            ExecutionInfo execution,
                                            ExecutionListener executionListener)
                                            throws ApiException {
        // The metrics service is optional. When it is not registered, the quota check is skipped
        // and submission goes ahead.
        StorageMetricsProvider metrics = (StorageMetricsProvider) ServiceRegistrar.get().getServiceOrNull(StorageMetricsProvider.class);
        if (null != metrics) {
            //  See if space is available for this execution's work dir. We don't know how much space this job
            //  will need, so just specify zero bytes.
            metrics.verifyQuotas( user.getConsumer().getName(), 0, QuotaType.DISK_SPACE_WARNING_JOBS, QuotaType.DISK_SPACE );
        }
        // The context builds the engine command and the monitor that reports to the caller's
        // listener. It also holds the status object and start time returned below.
        ExecutionContext execContext = new ExecutionContext(this, execution, executionListener);
        
        // Set up the quota-aware monitor proxy:
        ExecutionMonitor quotaAwareMonitor = new QuotaAwareMonitorProxy(execContext.getMonitor(), user);
        
        ((AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class)).execute(user, execContext.getExec(), quotaAwareMonitor);
        
        
        // For an asynchronous run, the status object is returned as it stands when execute
        // returns, with no elapsed time set here.
        if (execution.isAsynchronous()) {
            return execContext.getReturnStatus();
        } else {
            // execution has completed
            execContext.getReturnStatus().setElapsedTime(System.currentTimeMillis() - execContext.getStartTime());
            return execContext.getReturnStatus();
        }
    }

    
    @Override
    public com.qualara.ae.client.meta.ExecutionStatus getExecutionStatus(String executionId) throws ApiException {
        com.qualara.ae.client.meta.ExecutionStatus exStatus = null;

        // The engine lookup is scoped to this user, so another user's id yields null and the
        // UNKNOWN error below.
        ExecutionStatus executionStatus = ((AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class)).getExecutionStatus(executionId, user);

        if (executionStatus != null) {
            exStatus = extractStatus(executionStatus);
        } else {
            throw new AnalyticApiException(ApplicationCode.ANALYTIC_EXECUTION_UNKNOWN,
                                           "Cannot locate executionId: " + executionId);
        }

        return exStatus;
    }

    @Override
    public Collection<com.qualara.ae.client.meta.ExecutionStatus> getExecutionStatuses() throws ApiException {
        // One page starting at 0 with a count of Integer.MAX_VALUE asks for every execution; only
        // the items are returned and the paging totals are dropped.
        return getExecutionStatuses(new Page(0, Integer.MAX_VALUE)).getItems();
    }

    @Override
    public PagedResult<Collection<com.qualara.ae.client.meta.ExecutionStatus>> getExecutionStatuses(Page page) throws ApiException {
        // The page may be replaced by the helper, so the validated value is what every later check
        // uses.
        page = LocalHelper.validatePageInfo(page);

        int itemCount = 0;

        Collection<com.qualara.ae.client.meta.ExecutionStatus> statuses = new ArrayList<com.qualara.ae.client.meta.ExecutionStatus>();

        for (String exec : ((AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class)).getExecutions(user)) {
            ExecutionStatus executionStatus = null;

            try {
                executionStatus = ((AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class)).getExecutionStatus(exec, user);
            } catch (Exception e) {
                if (log.isEnabled(Level.WARN)) {
                    log.warn("Cannot get history of execution:" + exec + " and user:" + user);
                }
                continue;
            }

            if (executionStatus != null) {
                // itemCount is each non-null status's position before the increment. For example,
                // if inPage accepts 2 and 3 and the count is 2, executions a to e give a=0 and b=1
                // skipped, c=2 and d=3 added, then a break with itemCount 4.
                if (page.inPage(itemCount++)) {
                    statuses.add(extractStatus(executionStatus));

                    // The scan stops as soon as the page is full, so itemCount counts only the
                    // executions seen up to that point, not all of the user's executions.
                    if (statuses.size() >= page.getCount()) {
                        break;
                    }
                }
            }
        }

        // Arguments are the items, the page start, the number returned and the running itemCount.
        return new PagedResult<Collection<com.qualara.ae.client.meta.ExecutionStatus>>(statuses, page.getStart(), statuses.size(), itemCount);
    }
    
    @Override
    public PagedResult<Collection<ExtendedExecutionStatus>> getAllExecutionStatuses(Page page, String consumerName) throws ApiException {
        page = LocalHelper.validatePageInfo(page);
        
        // Consumers are listed through the security API with this same user and locale, so this
        // method covers whatever consumers that call returns.
        LocalSecurityApi localSecurity = new LocalSecurityApi(user, locale);
        Collection<ConsumerInfo> consumers = localSecurity.getConsumers();
        
        Collection<ConsumerInfo> processedConsumers = new ArrayList<>();
        
        // A named consumer is matched by exact, case-sensitive name, and only the first match is
        // kept. With no name, every listed consumer is scanned.
        if (consumerName != null) {
            for (ConsumerInfo info : consumers) {
                if (info.getName().equals(consumerName)) {
                    processedConsumers.add(info);
                    break;
                }
            }
            if (processedConsumers.isEmpty()) {
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("Cannot locate consumer: " + consumerName);
                }
                // A name that matches no listed consumer fails with a security error rather than
                // returning an empty page.
                throw new SecurityApiException(SECURITY_CONSUMER_INVALID_NAME);
            }
        } else {
            processedConsumers.addAll(consumers);
        }
        
        int itemCount = 0;

        Collection<ExtendedExecutionStatus> statuses = new ArrayList<>();

        for (ConsumerInfo info : processedConsumers) {
            for (Principal principal : info.getPrincipals()) {
                // Only USER principals are queried. Executions are looked up by rebuilding a User
                // from the consumer name and the principal name.
                if (principal.getKind() == PrincipalKind.USER) {
                    User aUser = new User(new Consumer(info.getName()), principal.getName());
                    // A second, equal User is built for the listing; the status lookup and the
                    // extended status use aUser.
                    for (String exec : ((AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class)).getExecutions(new User(new Consumer(info.getName()), principal.getName()))) {
                        ExecutionStatus executionStatus = null;
                        
                        try {
                            executionStatus = ((AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class)).getExecutionStatus(exec, aUser);
                        } catch (Exception e) {
                            if (log.isEnabled(Level.WARN)) {
                                log.warn("Cannot get history of execution:" + exec + " and user:" + aUser);
                            }
                            continue;
                        }
                        
                        if (executionStatus != null) {
                            // itemCount runs across all consumers and principals in order, so
                            // positions follow consumer order, then principal order, then
                            // execution order.
                            if (page.inPage(itemCount++)) {
                                statuses.add(extractExtendedStatus(executionStatus, aUser));
                            
                                // This break leaves only the current principal's execution loop.
                                // Later principals are still scanned and still add to itemCount.
                                if (statuses.size() >= page.getCount()) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }            
        }
        
        return new PagedResult<Collection<ExtendedExecutionStatus>>(statuses, page.getStart(), statuses.size(), itemCount);
    }
    
    
    /**
     * Error id, sub code, message, explanation, progress and converted results are read once,
     * here. The returned status then answers from this snapshot, apart from inProgress, which it
     * asks executionStatus on each call.
     */
    protected com.qualara.ae.client.meta.ExecutionStatus extractStatus(final ExecutionStatus executionStatus) {
        final History history = executionStatus.getHistory();
        final String error = (history != null) ? history.getErrorId() : null;
        final String subCode = (history != null) ? history.getSubCode() : null;
        final String msg = (history != null) ? history.getErrorMessage() : null;
        final String explain = (history != null) ? history.explain() : null;
        final ExecutionProgress progress = executionStatus.getProgress();
        // With no history, both arguments are null and the result list is empty.
        final List<ExecutionResult> resultsList = orchestratorResultsToApiResults(
                                                                    (history != null) ? history.getResults() : null,
                                                                    (history != null) ? history.getExecutionInfo().getContextPath() : null,
                                                                    getUser());
            
        com.qualara.ae.client.meta.ExecutionStatus exStatus = new com.qualara.ae.client.meta.ExecutionStatus() {

            @Override
            public long getStartTime() {
                return (history != null) ? history.getStartTime() : 0;
            }

            @Override
            public long getElapsedTime() {
                long startTime = getStartTime();
                long endTime = (history != null) ? history.getEndTime() : 0;
                    
                // Elapsed time is 0 unless both times are positive. For example, start 1000 and
                // end 4500 give 3500, while a running job whose end is 0 gives 0.
                return (startTime > 0 && endTime > 0) ? endTime - startTime : 0;
            }

            @Override
            public String getExecutionId() {
                return (history != null) ? history.getExecutionInfo().getExecutionId() : null;
            }

            @Override
            public Progress getProgress() {
                return new Progress() {
                    @Override
                    public float getPercent() {
                        // Without a progress object, the percent is derived from the status code:
                        // 1.0 when the code maps to ANALYTIC_EXECUTION_COMPLETED, else 0.0. A
                        // stored error id therefore never counts as complete.
                        return (progress != null) ? progress.getPercent()
                                                  : ANALYTIC_EXECUTION_COMPLETED == ApplicationCode.fromCode(getStatusCode().getCode()) ? 1.0f : 0.0f;
                    }
                
                    @Override
                    public String toString() {
                        return "<ApplicationCode=" + ApplicationCode.fromCode(getStatusCode().getCode()) + "Computed Progress=[" + (progress != null ? progress.getPercent() : ANALYTIC_EXECUTION_COMPLETED == ApplicationCode.fromCode(getStatusCode().getCode()) ? 1.0f : 0.0f) + "]>";
                    }
                };
            }

            @Override
            public StatusCode getStatusCode() {
                return new StatusCode() {
                    @Override
                    public String getCode() {
                        // Precedence is: a stored error id wins, then canceled, then completed
                        // when not in progress, else in progress. For example, no error, not
                        // canceled and inProgress false gives the COMPLETED code.
                        return (error == null) ? isCanceled() ? ANALYTIC_EXECUTION_CANCELED.getCode()
                                                              : !executionStatus.inProgress() ? ANALYTIC_EXECUTION_COMPLETED.getCode() :
                                                                      ANALYTIC_EXECUTION_IN_PROGRESS.getCode()
                                               : error;
                    }

                    
                    @Override
                    public String getMessage() {
                        return msg;
                    }
                    @Override
                    public String getSubCode() {
                        // The sub code follows the same precedence, but it keys on the stored sub
                        // code rather than the error id, so an error with no sub code gets a
                        // derived sub code.
                        return (subCode == null) ? isCanceled() ? ANALYTIC_EXECUTION_CANCELED.getSubCode()
                                                                : !executionStatus.inProgress() ? ANALYTIC_EXECUTION_COMPLETED.getSubCode() :
                                                                        ANALYTIC_EXECUTION_IN_PROGRESS.getSubCode()
                                                 : subCode;
                    }

                    @Override
                    public String explain() {
                        return explain;
                    }
                    
                    @Override
                    public String toString() {
                        // The computed code shown here leaves out the error id, so it can differ
                        // from getCode for failed executions.
                        return "<StatusCode: [isCanceled=" + isCanceled() + ", inProgress=" + executionStatus.inProgress() + ", computed code=" + (isCanceled() ? ANALYTIC_EXECUTION_CANCELED.getCode()
                                                              : !executionStatus.inProgress() ? ANALYTIC_EXECUTION_COMPLETED.getCode() :
                                                                      ANALYTIC_EXECUTION_IN_PROGRESS.getCode()).toString() + "]>";
                    }
                };
            }
            

            @Override
            public String getMessage() {
                // This is the same history error message that the status code's getMessage
                // returns.
                return (history != null) ? history.getErrorMessage() : null;
            }
            
            

            @Override
            public String getDescription() {
                return (history != null) ? history.getExecutionInfo().getDescription() : null;
            }
            
            

            @Override
            public String getProject() {
                // The project is the name stored in the execution info, unlike the extended
                // status, which derives it from the context path.
                return (history != null) ? history.getExecutionInfo().getProjectName() : null;
            }
            

            @Override
            public ExecutionResults getResult() {
                return new ExecutionResults(resultsList);
            }

            @Override
            public boolean isCanceled() {
                return (history != null) ? history.isCanceled() : false;
            }
            
            @Override
            public String toString() {
                return "LocalAnalyticApi.ExecutionStatus: JobID = " + getExecutionId() + ", code = " + getStatusCode() +
                        ", progress = " + getProgress() + ", message = " + getMessage() + ", result = " + getResult() +
                        ", isCancelled = " + isCanceled() + ", startTime = " + getStartTime() +
                        ", elapsedTime = " + getElapsedTime();
            }

            // No message code or intermediate results are provided in the local implementation.
            @Override
            public String getMessageCode() {
                return null;
            }

            @Override
            public ExecutionResults getIntermediateResults() {
                return null;
            }

        };
        
        return exStatus;
    }
    
    
    /**
     * Same snapshot approach as extractStatus, but results are converted for aUser, and the status
     * also reports that user's consumer and name.
     */
    protected ExtendedExecutionStatus extractExtendedStatus(final ExecutionStatus executionStatus, final User aUser) {
        final History history = executionStatus.getHistory();
        final String error = (history != null) ? history.getErrorId() : null;
        final String subCode = (history != null) ? history.getSubCode() : null;
        final String msg = (history != null) ? history.getErrorMessage() : null;
        final String explain = (history != null) ? history.explain() : null;
        final ExecutionProgress progress = executionStatus.getProgress();
        final List<ExecutionResult> resultsList = orchestratorResultsToApiResults(
                                                                    (history != null) ? history.getResults() : null,
                                                                    (history != null) ? history.getExecutionInfo().getContextPath() : null,
                                                                    aUser);

        ExtendedExecutionStatus exStatus = new ExtendedExecutionStatus() {
            @Override
            public long getStartTime() {
                return (history != null) ? history.getStartTime() : 0;
            }
            
            @Override
            public long getElapsedTime() {
                long startTime = getStartTime();
                long endTime = (history != null) ? history.getEndTime() : 0;
                        
                return (startTime > 0 && endTime > 0) ? endTime - startTime : 0;
            }
            
            @Override
            public String getExecutionId() {
                return (history != null) ? history.getExecutionInfo().getExecutionId() : null;
            }

            @Override
            public Progress getProgress() {
                
                // Unlike extractStatus, a missing progress object yields no Progress at all rather
                // than a derived percent.
                if (progress == null)
                    return null;
                
                return new Progress() {
                    @Override
                    public float getPercent() {
                        return (progress != null) ? progress.getPercent()
                                                  : ANALYTIC_EXECUTION_COMPLETED == ApplicationCode.fromCode(getStatusCode().getCode()) ? 1.0f : 0.0f;
                    }
                };
            }

            @Override
            public StatusCode getStatusCode() {
                return new StatusCode() {
                    @Override
                    public String getCode() {
                        return (error == null) ? isCanceled() ? ANALYTIC_EXECUTION_CANCELED.getCode()
                                                              : !executionStatus.inProgress() ? ANALYTIC_EXECUTION_COMPLETED.getCode() :
                                                                      ANALYTIC_EXECUTION_IN_PROGRESS.getCode()
                                               : error;
                    }

                    
                    @Override
                    public String getMessage() {
                        return msg;
                    }
                    
                    @Override
                    public String explain() {
                        return explain;
                    }
                    
                    @Override
                    public String getSubCode() {
                        return (subCode == null) ? isCanceled() ? ANALYTIC_EXECUTION_CANCELED.getSubCode()
                                                                : !executionStatus.inProgress() ? ANALYTIC_EXECUTION_COMPLETED.getSubCode() :
                                                                        ANALYTIC_EXECUTION_IN_PROGRESS.getSubCode()
                                                 : subCode;
                    }
                };
            }


            @Override
            public String getMessage() {
                return msg;
            }
            

            @Override
            public String getDescription() {
                return (history != null) ? history.getExecutionInfo().getDescription() : null;
            }
            

            @Override
            public String getProject() {
                // The leading context-path parts are dropped, as many as this API's own user's
                // context path has. For example, a five-part path with a two-part user path keeps
                // the last three parts.
                return (history != null) ? history.getExecutionInfo().getContextPath().subPath(user.getContextPath().size()).asString() : null;
            }
            
            @Override
            public ExecutionResults getResult() {
                return new ExecutionResults(resultsList);
            }

            @Override
            public boolean isCanceled() {
                return (history != null) ? history.isCanceled() : false;
            }
            
            // Owner details come from aUser, the principal whose executions were listed, not from
            // the calling user.
            @Override
            public String getConsumer() {
                return aUser.getConsumer().getName();
            }
            
            @Override
            public String getUser() {
                return aUser.getName();
            }

            @Override
            public String getMessageCode() {
                return null;
            }

            @Override
            public ExecutionResults getIntermediateResults() {
                return null;
            }
            
        };
        
        return exStatus;
    }
    

    @Override
    public void cancelExecution(String executionId) throws ApiException {
        // A null id is rejected before the engine is called.
        if (executionId != null) {
            boolean retVal = true;
        
            try {
                // The engine's localized error is rewrapped as an API exception, keeping its
                // LocMsg and cause.
                retVal = ((AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class)).cancelExecution(user, executionId, CancelType.USER);
            } catch (LocException e) {
                throw new AnalyticApiException(e.getLocMsg(), e);
            }
        
            // A false return means the engine refused to cancel; the error carries the id.
            if (!retVal) {
                throw new AnalyticApiException(ANALYTIC_CANNOT_CANCEL_EXECUTION, executionId);
            }
        } else {
            throw new AnalyticApiException(ANALYTIC_EXECUTION_UNKNOWN);
        }
    }

    
    @Override
    public boolean removeHistoryItem(String executionId) throws ApiException {
        boolean success = false;
        try {
            // The engine's boolean is passed back unchanged; only LocException is translated.
            success = ((AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class)).removeHistoryItem(user, executionId);
        } catch (LocException e) {
            throw new AnalyticApiException(e.getLocMsg(), e);
        }
        
        return success;
    }
    
    @Override
    public String getASLstream(String executionId) throws ApiException {
        String history = null;
        
        // Without a registered history store this returns null rather than throwing. An error is
        // raised only when the store exists but has no entry.
        HistoryStore  hs = (HistoryStore) ServiceRegistrar.get().getServiceOrNull(HistoryStore.class);
        if (hs != null) {
            // The ASL text is the history entry with the .asl suffix for this user and execution.
            InputStream is = hs.getHistoryEntry(user, executionId, ".asl");
        
            if (is == null) {
                throw new AnalyticApiException(new LocMsg(ANALYTIC_HISTORY_NOT_FOUND));
            }
    
            history = IOUtils.stringify(is);
        }
        
        return history;
    }

    
    @Override
    public String getExecutionDetails(String executionId) throws ApiException {
        String history = null;
        HistoryStore  hs = (HistoryStore) ServiceRegistrar.get().getServiceOrNull(HistoryStore.class);
        if (hs != null) {
            // Details come from the .dmp history entry, read the same way as the ASL stream.
            InputStream is = hs.getHistoryEntry(user, executionId, ".dmp");
    
            if (is == null) {
                throw new AnalyticApiException(new LocMsg(ANALYTIC_HISTORY_NOT_FOUND));
            }
    
            history = IOUtils.stringify(is);
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("LocalAnalyticApi.getExecutionDetails: history=" + history);
            }
        }
        return history == null ? null : history;
    }
    
    @Override
    public List<String> getExecutionPushbacks(String executionId, String pushbackType) throws ApiException {
        List<String> pushbackScripts = new ArrayList<String>();
        HistoryStore  pushbackHistoryService = (HistoryStore) ServiceRegistrar.get().getServiceOrNull(HistoryStore.class);

        if (pushbackHistoryService != null) {
            // Entry names come from the store for the given pushback type, and each is read as a
            // whole string in that order.
            List<String> items = pushbackHistoryService.getPushbackHistoryItemNames(user, executionId, pushbackType);
            for (String item:items) {
                InputStream is = pushbackHistoryService.getPushbackHistoryEntry(user, executionId, pushbackType, item);
                // Names whose entry stream is null are skipped, so the list can be shorter than
                // the name list.
                if (is != null) {
                    pushbackScripts.add(IOUtils.stringify(is));
                }
            }
        }

        return pushbackScripts;
    }
    
	/**
	 * On shutdown, close the analytic engine.
	 */
    @Override
	public void shutdown() {
        ((AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class)).close();
	}

	/**
	 * Converts execution results provided by the Orchestrator to
	 * a list of results of the AnalyticApi API.
	 * @param results [in] results as per the Orchestrator API
	 * @param contextPath [in] the execution's context path (not used)
	 * @param user [in] the user whose requests are being serviced
	 * @return the corresponding list
	 */
	static public List<ExecutionResult> orchestratorResultsToApiResults (
			com.qualara.ae.executionshelldef.ExecutionResults results,
			Path contextPath,
			User user)
	{
		// Never returns null: null input gives an empty list.
		List<ExecutionResult> resultsList = new ArrayList<>();
		
		if (results != null) {
			// The data-model location is found before the loop so each record-channel result can
			// delete it on discard.
			DataModelFileLocInfo dataModelLoc = extractDataModelLoc(results);
			
			for (LocInfo result : results) {
				// Every result is cast to FileLocInfo; any other LocInfo type throws
				// ClassCastException here.
				final FileLocInfo fli = (FileLocInfo)result;
				if (fli instanceof RecordChannelProvider) {
					RecordChannelProvider rcp = (RecordChannelProvider)fli;
					resultsList.add(makeRecordChannelResult(fli, dataModelLoc, rcp, user));
				} else {
					resultsList.add(new ExecutionResult() {
	
						@Override public String getLocation() {
							// The location is resolved on each call through the path resolver, not
							// when the result is built.
							return makeLocation(fli, user);
						}
						@Override public String toString() { return fli.getPath().asString(); }
						@Override public String getName() { return fli.getName(); }
					});
				}
			}
		}
		return resultsList;
	}

	private static DataModelFileLocInfo extractDataModelLoc(com.qualara.ae.executionshelldef.ExecutionResults results) 
	{
		for (LocInfo result : results) {
			if (result instanceof DataModelFileLocInfo) {
				return (DataModelFileLocInfo) result;
			}
		}
		return null;
	}

	private static RecordChannelExecutionResult makeRecordChannelResult(
			final FileLocInfo fli,
			final DataModelFileLocInfo dmLoc,
			final RecordChannelProvider rcp,
			final User user)
	{
		return new RecordChannelExecutionResult() {

			// The channel is fetched once, when the result is built, and shared by
			// getRecordChannel, getName and close.
			final RecordChannel rch = rcp.getRecordChannel();
			
			@Override public String getLocation() {
				return makeLocation(fli, user);
			}
			
			@Override
			public String toString() {
				return fli.getPath().asString();
			}
			
			@Override
			public RecordChannelSpec getRecordChannel() {
				return LocalHelper.toRecordChannelSpec(rch);
			}

			@Override
			public boolean discard() {
				// The channel is closed before its files are deleted.
				close();
				boolean discarded = true;
				Path path = fli.getPath();
				Path dmPath = dmLoc.getPath();
				FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
				// A path that does not exist counts as discarded. A delete counts as successful
				// only when it returns an empty list.
				if (fs.exists(path)) {
					List<Path> d1 = fs.delete(path);
					discarded = d1.isEmpty();
				}
				if (fs.exists(dmPath)) {
					List<Path> d2 = fs.delete(dmPath);
					// The &= makes the result true only if both deletes left nothing behind. For
					// example, an empty first list and a non-empty second list give false.
					discarded &= d2.isEmpty();
				}
				return discarded;
			}
			
			@Override
			public void close() {
				// Channels that are not Closeable are left as they are.
				if (rch instanceof Closeable)
					IOUtils.close((Closeable)rch);
			}

			@Override public String getName() { return rch.getName(); }
		};
	}

    @Override
    public String getASLFromFile(String path) throws ApiException {
        ProjectFileResolver resolver = (ProjectFileResolver) ServiceRegistrar.get().getService(ProjectFileResolver.class);
        // The given string is resolved for reading against this user's projects before the file
        // system reads it.
        Path absolutePath = resolver.resolveForRead(user, new Path(path));
        FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
        return IOUtils.stringify(fs.readFile(absolutePath));
    }

    /**
     * Converts from the path inside the project back to a DS URL.
     */
    private static Path getDSUrl(Path p) 
    {
        String s = p.subPath(p.findFirstPart(0, ".datasource") + 1).asString();
        return new Path("ds://" + s.substring(0));
    }
    
    /**
     * Converts from a path within a project, to a URL to the file within the project.
     * @param fli [in] the location info for an execution result
     * @param user [in] the user whose requests are being serviced
     */
    private static String makeLocation(FileLocInfo fli, User user) 
    {
        // The resolver classifies the path for this user, and the type picks one of three forms.
        ProjectFileResolver resolver = (ProjectFileResolver) ServiceRegistrar.get().getService(ProjectFileResolver.class);
        Path p = fli.getPath();
     	PathType pathType = resolver.getPathType(user, p);
		// Project and temp paths become relative paths with a leading slash.
		if (pathType == PathType.PROJECT || pathType == PathType.TEMP)
     		return resolver.extractRelativePath(user, p).withPrefixSlash().asString();
     	else if (pathType == PathType.DATASOURCE) {
     		return getDSUrl(p).asUri();
     	}
         // Any other path type is returned as the absolute path's URI.
         return p.asUri();
    }
    
    @SuppressWarnings("resource")
	@Override
    public com.qualara.ae.client.meta.ExecutionStatus submitExecution(ExecutionInfo execution,
			ExecutionListener executionListener)
			throws ApiException {
        // Passes a null session to the full overload.
        return submitExecution((MessageTransportSession)null, execution, executionListener);
	}
}
