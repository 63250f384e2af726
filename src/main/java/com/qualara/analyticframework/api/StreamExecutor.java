/*
 * Resolves an execution stream into a pull-based graph of analytic components and runs it.
 * getOutputs starts from the output nodes of the data and container connections and calls
 * getOutput, which recursively resolves each node's upstream inputs, loads the component through
 * the config's ComponentProvider, validates its parameters, initializes it once, wires its inputs
 * once, and wraps its producer channels. execute passes those outputs to a StreamRunner, while
 * terminate releases every initialized component and the managers and clears the per-component
 * state. Bookkeeping sets keyed by stream component id let repeated resolution reuse earlier init,
 * wiring and cached channels until terminate clears them.
 */
package com.qualara.analyticframework.api;

import com.qualara.analyticframework.api.container.ContainerManager;
import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.api.listeners.CancelListener;
import com.qualara.analyticframework.api.listeners.CompletionListener;
import com.qualara.analyticframework.api.listeners.ErrorListener;
import com.qualara.analyticframework.api.listeners.ExecutionListener;
import com.qualara.analyticframework.api.listeners.MessageListener;
import com.qualara.analyticframework.api.listeners.OutputsListener;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.Cacheable;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.EmptyChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.Connections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.api.temp.TempFileManager;
import com.qualara.analyticframework.cache.CacheManager;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.analyticframework.componentapi.componenttype.EmptyProducer;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.analyticframework.impl.ComponentContextImpl;
import com.qualara.analyticframework.impl.ProxyBuilder;
import com.qualara.analyticframework.impl.StreamRunner;
import com.qualara.utilities.functional.Function0Unit;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Provides a set of execution engine functions which can be invoked by client for executing the stream specified by the passed objects.
 */
@SuppressWarnings("deprecation")
public class StreamExecutor {

  private static final Logger log = Logger.getLogger(StreamExecutor.class);

  private ExecutionStream stream;

  private ExecutionContext context;

  /**
   * Ids of components whose init has run; terminate and cancel iterate it, and the copy-on-write
   * set lets them iterate a snapshot while it is being changed.
   */
  private Set<String> initted = new CopyOnWriteArraySet<String>();

  /**
   * Holds component ids whose record output was written to the cache and "app-" prefixed names of
   * cached application channels. Component ids are only added when cacheManager is non-null,
   * because cacheOutput requires it.
   */
  private Set<String> cachingState = new LinkedHashSet<String>();

  private ExecutionConfig config;

  private CacheManager cacheManager;

  /**
   * Keyed by the stream component id rather than by module and component id, so the provider is
   * asked once per stream node.
   */
  private Map<String, AnalyticComponent> loadedComponents = new ConcurrentHashMap<String, AnalyticComponent>();

  /**
   * Ids that already received setInputData, so each component gets its record inputs at most once
   * until terminate clears this set.
   */
  private Set<String> setRecordInputs = new LinkedHashSet<String>();

  /**
   * Same rule as setRecordInputs, for setInputContainers.
   */
  private Set<String> setContainerInputs = new LinkedHashSet<String>();

  private ContainerManager containerManager;

  private TempFileManager tempFileManager;

  /**
   * Filled only from application record channels that implement CancelListener; cancelInternals
   * notifies them on cancel and on terminate.
   */
  private List<CancelListener> internalCancelListeners = new CopyOnWriteArrayList<CancelListener>();

  private volatile StreamRunner runner;

  private volatile boolean terminated = false;

  /**
   * Constructor
   *
   * @param stream the execution stream to execute
   * @param context the execution context
   * @param config the execution config
   */
  private StreamExecutor(
    final ExecutionStream stream,
    final ExecutionContext context,
    final ExecutionConfig config) {
    this.stream = stream;
    this.context = context;
    this.config = config;
    // The managers come from the context, which may override the defaults; later code null-checks
    // cacheManager, containerManager and tempFileManager before use.
    this.cacheManager = context.getCacheManager(config);
    this.containerManager = context.getContainerManager(config.getTempLocation());
    this.tempFileManager = context.getTempFileManager(config.getTempLocation());
    this.runner = new StreamRunner(context);
  }


  /**
   * Creates a StreamExecutor to execute the stream specified by the passed objects. AF API needs to create the execution parameters, execution
   * stream, execution context and execution config objects, then pass them into this method to create new instance of StreamExecutor.
   *
   * @param stream the execution stream to execute
   * @param context the execution context
   * @param config the execution config
   * @return StreamExecutor
   */
  public static StreamExecutor newExecutor(
    final ExecutionStream stream,
    final ExecutionContext context,
    final ExecutionConfig config) {

	// These checks must come before the constructor, which dereferences context and config at
	// once. The first null found, in the order config, context, stream, decides which parameter
	// name the localized message reports.
	if (config == null) {
      final LocMsg lm = new LocMsg(Messages.PARAMETER_NON_NULL, new Object[]{"config"});
      final String localizedMsg = lm.getLocalizedMessage(Locale.getDefault());
      throw new IllegalArgumentException(localizedMsg);
    }
    if (context == null) {
      final LocMsg lm = new LocMsg(Messages.PARAMETER_NON_NULL, new Object[]{"context"});
      final String localizedMsg = lm.getLocalizedMessage(Locale.getDefault());
      throw new IllegalArgumentException(localizedMsg);
    }
    if (stream == null) {
      final LocMsg lm = new LocMsg(Messages.PARAMETER_NON_NULL, new Object[]{"stream"});
      final String localizedMsg = lm.getLocalizedMessage(Locale.getDefault());
      throw new IllegalArgumentException(localizedMsg);
    }
    return new StreamExecutor(stream, context, config);
  }

  /**
   * For a given stream component, loads an AnalyticComponent using the configured ComponentProvider
   *
   * @param sc the stream component
   * @return an instance of AnalyticComponent
   */
  private AnalyticComponent getComponent(
    final StreamComponent sc) {
	// The lookup key is the stream node id, so the provider is only called on a miss; a null from
	// the provider is logged and raised as AEQAF0006E naming module:component.
	final String moduleId = sc.getModuleId();
    final String componentId = sc.getComponentId();
    final String key = sc.getId();
    AnalyticComponent analyticComponent = loadedComponents.get(key);
    if (analyticComponent == null) {
      final AnalyticComponent component = config.getComponentProvider().getComponent(moduleId, componentId);
      if (component == null) {
        if(log.isEnabledFor(Level.ERROR)) {
          log.error("Component " + moduleId + ":" + componentId + " was not found");
        }
        throw new AFException(Messages.AEQAF0006E, moduleId + ":" + componentId);
      }
      loadedComponents.put(key, component);
    }
    // Returns whatever the map now holds for the key: the component just stored, or the one loaded
    // earlier.
    return loadedComponents.get(key);
  }

  /**
   * Gets the execution outputs, which can be one or more components as specified by the execution stream that was passed when the
   * StreamExecutor instance was created. Each component that has an output port has an output in the result returned.
   *
   * @return mapping of component id to ComponentOutput
   */
  public IdMapping<ComponentOutput> getOutputs() {
    // Data output nodes are resolved first, then container output nodes that are not already in
    // the result. For example, data outputs {A,B} and container outputs {B,C} give full outputs
    // for A and B, skip B in the second loop, and give C an output whose record channels are
    // replaced by null.
    try {
      final Map<String, ComponentOutput> ti = new LinkedHashMap<String, ComponentOutput>();
      final Set<String> dataOutNodes = new LinkedHashSet<String>();
      final Set<String> containerOutNodes = new LinkedHashSet<String>();
      final Connections dCon = this.stream.getDataConnections();
      if (dCon != null) {
        dataOutNodes.addAll(dCon.getOutputNodes());
      }
      final Connections cCon = this.stream.getContainerConnections();
      if (cCon != null) {
        containerOutNodes.addAll(cCon.getOutputNodes());
      }
      if(log.isEnabledFor(Level.DEBUG)) {
        log.debug("Get outputs from " + dataOutNodes.size() + " nodes");
      }
      for (final String id : dataOutNodes) {
        final ComponentOutput co = getOutput(id);
        if (co != null) {
          ti.put(id, co);
        }
      }
      for (final String id : containerOutNodes) {
        if (!ti.containsKey(id)) {
          ComponentOutput co = getOutput(id);
          // A node that only appears among container outputs keeps its container and empty
          // channels but exposes no record channels.
          if (!dataOutNodes.contains(id)) { // this node is not in DataOut list, provide null record outputs
            co = new ComponentOutput(null, co.getContainerChannel(), co.getEmptyChannel());
          }
          if (co != null) {
            ti.put(id, co);
          }
        }
      }

      final IdMapping<ComponentOutput> ret = new IdMapping<ComponentOutput>(ti);
      return ret;
    }
    catch (final LocException e) {
      throw e;
    }
    catch (final Exception e) {
      throw new AFException(new LocMsg(Messages.AEQAF0000E, new Object[0]), e);
    }
  }

  /**
   * Executes the stream and then terminates it.
   *
   */
  public void executeAndTerminate() {
    // terminate runs even when execute throws, so components and managers are released on failure
    // too.
    try {
      execute();
    }
    finally {
      terminate();
    }
  }

  /**
   * Executes the stream.
   *
   */
  public void execute() {
    // The inner try wraps non-localized failures. The outer catch then sees every runtime failure,
    // including those wrapped ones, notifies an ErrorListener if the context has one, and
    // rethrows.
    try {
      try {
        final IdMapping<ComponentOutput> outputs = getOutputs();
        runner.apply(outputs);
      }
      catch (final LocException e) {
        throw e;
      }
      catch (final Exception e) {
        throw new AFException(new LocMsg(Messages.AEQAF0000E, new Object[0]), e);
      }
    }
    catch (final RuntimeException e) {
      // The listener is fetched from the context at failure time and is only called when it
      // implements ErrorListener.
      final ExecutionListener executionListener = context.getExecutionListener();
      if (executionListener instanceof ErrorListener) {
        ((ErrorListener) executionListener).onError(e);
      }
      throw e;
    }
  }

  /**
   * Executes the stream asynchronously.
   *
   * @param f the callback to execute after the execution is completed
   *
   */
  public void executeAsync(
    final Function0Unit f) {
    // Each call starts a new thread. The callback runs in finally, so it fires after success or
    // failure. An exception from execute still leaves the thread after the callback, once execute
    // has already notified any ErrorListener.
    final Thread t = new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          execute();
        } finally {
          if (f != null) {
            f.apply();
          }
        }
      }
    }, "StreamExecutor-executeAsync"); //$NON-NLS-1$
    t.start();
  }

  /**
   * Gets the outputs from executing a stream asynchronously. The OutputsListener will be called on completion.
   *
   * @param listener the OutputsListener to call when outputs are available
   */
  public void getOutputsAsync(
    final OutputsListener listener) {
    // Only resolves outputs and hands them to the listener; the runner is not invoked here.
    // onComplete follows a successful onOutputs call, and any runtime failure goes to an
    // ErrorListener before it is rethrown on this thread.
    final Thread t = new Thread(new Runnable() {
      @Override
      public void run() {
        final ExecutionListener executionListener = context.getExecutionListener();
        try {
          listener.onOutputs(getOutputs());
          if (executionListener instanceof CompletionListener) {
            ((CompletionListener) executionListener).onComplete();
          }
        }
        catch (final RuntimeException e) {
          if (executionListener instanceof ErrorListener) {
            ((ErrorListener) executionListener).onError(e);
          }
          throw e;
        }
      }
    }, "StreamExecutor-getOutputsAsync"); //$NON-NLS-1$
    t.start();
  }

  /**
   * Gets the output for a specific component.
   *
   * @param id the component id
   *
   * @return the output from the component
   */
  private ComponentOutput getOutput(
    final String id) {
    // A fresh set per top-level request means cycle detection only tracks the current chain of
    // recursive calls.
    final Set<String> nodesInputsNotResolved = new LinkedHashSet<String>();
    return getOutput(id, nodesInputsNotResolved);
  }

  /**
   * Gets the output for a specific component
   *
   * @param id the component id
   * @param unresolvedInputs set of component that has not been resolved
   *
   * @return the output from the component
   */
  private ComponentOutput getOutput(
    final String id,
    final Set<String> unresolvedInputs) {
    // The set holds the nodes on the current resolution path. For a stream A→B→A, getOutput(A)
    // adds A, resolving B reaches A again and raises AEQAF0105E.
    if (unresolvedInputs.contains(id)) {
      throw new AFException(new LocMsg(Messages.AEQAF0105E, new Object[]{id, id}));
    }
    // The id is removed again only after successful resolution, so a diamond, where A feeds both B
    // and C and both feed D, does not count as a cycle.
    unresolvedInputs.add(id);

    // An id with no stream component falls through to AEQAF0003E at the end.
    final StreamComponent comp = stream.getComponents().getComponentById(id);

    if(log.isEnabledFor(Level.DEBUG)) {
      log.debug("Get component " + id + " output.");
    }

    if (comp != null) {
      final AnalyticComponent analyticComponent = getComponent(comp);

      // Validation only happens when the component has a descriptor. The validated parameters
      // replace the stream's own, and validation messages go out only if the execution listener is
      // a MessageListener.
      final ParamsValidator validator = ParamsValidatorService.get().getValidator();
      final ComponentDescriptor descriptor = analyticComponent.getDescriptor();
      // Parameter Validation
      Parameters params = comp.getParameters();
      if (descriptor != null) {
        final ParamsValidator.ValidationResult result = validator.validateParams(comp.getModuleId() + ":" + comp.getComponentId(), params,
          descriptor.getSupportedParameters());
        params = result.getParameters();
        final MessageService msgService = getMessageService(analyticComponent);

        if (msgService != null) {
          final Collection<Message> messages = result.getMessages();
          for(Message msg:messages) {
            msgService.sendMessage(msg);
          }
        }
      }

      // Application inputs are resolved before connection inputs, so application channels come
      // first in the list; application containers give at most one channel per id.
      final List<RecordChannel> inputRecordChannels = resolveApplicationChannels(id, this.stream.getApplicationInputData());

      final List<ContainerChannel> inputContainerChannels = getChannels(this.stream.getApplicationInputContainers(), id);

      // A component whose own output is already cached does not need its upstream inputs pulled
      // again.
      if (!cachingState.contains(id)) {
        resolveDataChannels(id, inputRecordChannels, unresolvedInputs);
        resolveContainerChannels(id, inputContainerChannels, unresolvedInputs);
      }

      // init runs once per id. It receives a container service for this stream component and a
      // temp file service for its module and component ids, or null where the manager is absent.
      if (!initted.contains(id)) {
        if(log.isEnabledFor(Level.DEBUG)) {
          log.debug("Init analytic component " + id);
        }
        analyticComponent.init(
          new ComponentContextImpl(
            context,
            this.config,
            containerManager != null ? containerManager.getContainerService(comp) : null,
            tempFileManager != null ? tempFileManager.getTempFileService(comp.getModuleId(), comp.getComponentId()) : null,
            getMessageService(analyticComponent)),
          params);
        initted.add(id);
      }
      // Channels resolved on later calls for an already-wired component are built but not passed
      // on, because the component keeps the inputs it was first given.
      if (!inputRecordChannels.isEmpty() && !setRecordInputs.contains(id)) {
        if(log.isEnabledFor(Level.DEBUG)) {
          log.debug("Component " + id + " gets " + inputRecordChannels.size() + " input RecordChannel(s)");
        }
        analyticComponent.setInputData(AFUtils.toTraversableBuilder(inputRecordChannels));
        setRecordInputs.add(id);
      }

      if (!inputContainerChannels.isEmpty() && !setContainerInputs.contains(id)) {
        if(log.isEnabledFor(Level.DEBUG)) {
          log.debug("Component " + id + " gets " + inputContainerChannels.size() + " input ContainerChannel(s)");
        }
        analyticComponent.setInputContainers(AFUtils.toTraversableBuilder(inputContainerChannels));
        setContainerInputs.add(id);
      }

      Traversable<RecordChannel> outRecords = null;
      ContainerChannel outContainers = null;
      EmptyChannel emptyChannel = null;

      // One component may implement several producer interfaces, so each check is independent. A
      // component implementing none yields an output whose three channels are all null.
      if (analyticComponent instanceof RecordProducer) {
        if(log.isEnabledFor(Level.DEBUG)) {
          log.debug("Get output record channel for: " + analyticComponent.getClass());
        }
        outRecords = ProxyBuilder.makeRecordChannel(((RecordProducer) analyticComponent).getRecordChannels());
      }

      if (analyticComponent instanceof ContainerProducer) {
        if(log.isEnabledFor(Level.DEBUG)) {
          log.debug("Get output container channel for: " + analyticComponent.getClass());
        }
        final ContainerChannel outputContainerChannel = ((ContainerProducer) analyticComponent).getContainerChannel();
        outContainers = ProxyBuilder.makeContainerChannel(outputContainerChannel);
      }

      if (analyticComponent instanceof EmptyProducer) {
        if(log.isEnabledFor(Level.DEBUG)) {
          log.debug("Component " + id + " is a EmptyProducer");
        }
        emptyChannel = ((EmptyProducer) analyticComponent).getEmptyChannel();
      }


      // Removing the id marks it resolved, which lets other branches of the graph reach it again
      // without a false cycle error.
      unresolvedInputs.remove(id);
      final ComponentOutput ret = new ComponentOutput(outRecords, outContainers, emptyChannel);
      return ret;
    }
    // Reached only when the stream has no component with this id.
    throw new AFException(new LocMsg(Messages.AEQAF0003E, new Object[]{id}));
  }

  /**
   * Resolve application inputs data
   * @param id - component id
   * @param appData - application inputs.
   * @return list of input record channels
   */
  private List<RecordChannel> resolveApplicationChannels(
    final String id,
    final IdMapping<TraversableBuilder<RecordChannel>> appData) {
    // With a cache manager, application channels are split: non-cacheable ones are added as they
    // are, and Cacheable ones are written once under "app-" plus the id and then read back from
    // the cache. For example, channels [X cacheable, Y] give the list [Y, cached X].
    final List<RecordChannel> inputRecordChannels = new ArrayList<RecordChannel>();

    // If cacheManager is not null, override application cacheable channels with cached one.
    if (cacheManager != null && appData != null) {
      final TraversableBuilder<RecordChannel> item = appData.getItem(id);
      if (item != null) {
        final String name = "app-" + id; //$NON-NLS-1$
        Traversable<RecordChannel> cacheChannels;
        final Set<RecordChannel> cacheables = new LinkedHashSet<RecordChannel>();

        final Traversable<RecordChannel> tr = item.build();
        while (tr.hasNext()) {
          final RecordChannel recordChannel = tr.next();
            // Registering cancel listeners only happens in this cache-manager branch, and it
            // repeats each time the builder is rebuilt.
            if (recordChannel instanceof CancelListener) {
              this.internalCancelListeners.add((CancelListener) recordChannel);
            }

          if (recordChannel instanceof Cacheable) {
            cacheables.add(recordChannel);
          } else {
            inputRecordChannels.add(recordChannel);
          }
        }

        if (!cacheables.isEmpty()) {
          // The write happens once per name until terminate clears cachingState; later calls
          // rebuild the channels but only read from the cache.
          if (!cachingState.contains(name)) {
            if(log.isEnabledFor(Level.DEBUG)) {
              log.debug("Caching application channel " + name);
            }
            cacheManager.writeChannels(name, AFUtils.toTraversable(cacheables.iterator()));
            cachingState.add(name);
          }
          cacheChannels = cacheManager.getChannels(name);

          while (cacheChannels.hasNext()) {
            inputRecordChannels.add(cacheChannels.next());
          }
        }
      }
    } else if (appData != null) {
      // Without a cache manager, every application channel for this id is passed through directly.
      final TraversableBuilder<RecordChannel> node = appData.getItem(id);
      if (node != null) { // application data to a specify node, add data into inputRecordChannels
        AFUtils.addTraversableToCollection(inputRecordChannels, node.build());
      }
    }
    return inputRecordChannels;
  }

  /**
   * These messages are sent to AnalyticComponent at "init" time, and/or AnalyticComponent may send messages on MessageService at its own
   * discretion. Client may implement a messageListener for consuming messages from components. Set a default messageService for the
   * analyticComponent through the context. Consumer implementation shall be provided by the client.
   */
  private MessageService getMessageService(final AnalyticComponent analyticComponent) {
    // Returns null unless the context's listener is a MessageListener. Each call builds a new
    // service that reads the descriptor's module and component ids when a message is sent.
    final ExecutionListener executionListener = context.getExecutionListener();
    if (executionListener instanceof MessageListener) {
      // If consumer implementation available
      final MessageListener messageListener = (MessageListener) executionListener;

      return new MessageService() {
        @Override
        public void sendMessage(final Message message) {
          final ComponentDescriptor descriptor = analyticComponent.getDescriptor();
          final String moduleId = descriptor.getModuleId();
          final String compId = descriptor.getComponentId();
          messageListener.onMessage(moduleId, compId, message);
        }

      };
    }
    return null;
  }

  /**
   * Resolve and add RecordChannels to the list of inputRecordChannels.
   * @param id
   * @param inputRecordChannels : list of RecordChannel
   * @param unresolvedInputs
   */
  private void resolveDataChannels(
    final String id,
    final List<RecordChannel> inputRecordChannels,
    final Set<String> unresolvedInputs) {
	// Each upstream node must be a RecordProducer, otherwise AEQAF0004E. If E feeds both B and C
	// and E caches its output, resolving B writes E's channels to the cache and marks E, so
	// resolving C reads the cache without calling getOutput(E) again.
	final Connections dataConnections = stream.getDataConnections();
    final Set<String> dataInputs = dataConnections != null ? dataConnections.getInputs(id) : null;
    if (dataInputs != null) {
      for (final String e : dataInputs) {
        final StreamComponent sc = stream.getComponents().getComponentById(e);
        final AnalyticComponent ce = getComponent(sc);
        if ((ce != null) && (ce instanceof RecordProducer)) {
          if (this.cachingState.contains(e)) {
            // cachingState only gains component ids when cacheManager is non-null, so this call
            // has a manager.
            final Traversable<RecordChannel> ch = this.cacheManager.getChannels(e);
            AFUtils.addTraversableToCollection(inputRecordChannels, ch);
            continue;
          }
          final ComponentOutput out = getOutput(e, unresolvedInputs);
          if (out != null) {
            final Traversable<RecordChannel> recordChannel = out.getRecordChannels();
            if (recordChannel != null) {
              if (cacheOutput(e)) {
                // After the write, the consumer reads the cached copy instead of the original
                // channels, so any later consumer gets the same data from the cache.
                cacheManager.writeChannels(e, recordChannel);
                AFUtils.addTraversableToCollection(inputRecordChannels, cacheManager.getChannels(e));
                cachingState.add(e);
              } else {
                AFUtils.addTraversableToCollection(inputRecordChannels, recordChannel);
              }
            }
          }
        } else {
          throw new AFException(new LocMsg(Messages.AEQAF0004E, new Object[]{e}));
        }
      }
    }
  }

  /**
   * @param id
   * @param inputContainerChannels  list of ContainerChannel
   * @param unresolvedInputs
   */
  private void resolveContainerChannels(
    final String id,
    final List<ContainerChannel> inputContainerChannels,
    final Set<String> unresolvedInputs) {
	// Same walk as resolveDataChannels, but container channels are never cached; a
	// non-ContainerProducer upstream raises AEQAF0005E.
	final Connections containerConnections = this.stream.getContainerConnections();
    if (containerConnections != null) {
      final Set<String> containerInputs = containerConnections.getInputs(id);
      if (containerInputs != null) {
        for (final String e : containerInputs) {
          final AnalyticComponent ce = getComponent(this.stream.getComponents().getComponentById(e));
          if ((ce != null) && (ce instanceof ContainerProducer)) {
            final ComponentOutput out = getOutput(e, unresolvedInputs);
            if (out != null) {
              final ContainerChannel containerChannel = out.getContainerChannel();
              if (containerChannel != null) {
                inputContainerChannels.add(containerChannel);
              }
            }
          } else {
            throw new AFException(new LocMsg(Messages.AEQAF0005E, new Object[]{e}));
          }
        }
      }
    }
  }

  /**
   * Extract channels from passed IdMapping, specifying by id
   */
  private <T> List<T> getChannels(
    final IdMapping<T> appChannels,
    final String id) {
    // Never returns null: either a one-element list or an empty mutable list, so callers can test
    // isEmpty and append.
    if (appChannels != null) {
      final T t = appChannels.getItem(id);
      if (t != null) {
        final List<T> set = new ArrayList<T>();
        set.add(t);
        return set;
      }
    }
    return new ArrayList<T>();
  }

  /**
   * Check if the component output is to be cached. Without a cacheManager nothing is cached; otherwise the component's own
   * cacheOutput setting decides.
   */
  private boolean cacheOutput(
    final String id) {
	final StreamComponent sc = stream.getComponents().getComponentById(id);
    // The cache manager is checked before the stream component is read.
    return this.cacheManager != null && sc.cacheOutput();
  }

  public void terminate() {
    // Uses the same monitor as cancel, so cancel and terminate cannot interleave.
    synchronized (this) {
      // Every initialized component is also in loadedComponents, so getComponent does not call the
      // provider here. A failing release is logged and the loop moves on to the next component.
      for (final String id : initted) {
        try {
          final AnalyticComponent component = getComponent(stream.getComponents().getComponentById(id));
          component.release();
        }
        catch (final Exception e) {
          if(log.isEnabledFor(Level.ERROR)) {
            log.error("Failed in releasing " + id + " component", e);
          }
        }
      }
      // Clearing all state means a later getOutputs would reload, re-init and rewire every
      // component.
      this.initted.clear();
      this.loadedComponents.clear();
      this.cachingState.clear();
      this.setRecordInputs.clear();
      this.setContainerInputs.clear();

      // Listeners are notified before the list is cleared, so application channels get cancelled
      // on terminate as well.
      cancelInternals();
      this.internalCancelListeners.clear();

      // Each manager is released in its own try, so one failure does not stop the other from being
      // released.
      if (cacheManager != null) {
        try {
          cacheManager.release();
        }
        catch (final Exception e) {
          if(log.isEnabledFor(Level.ERROR)) {
            log.error("Failed in releasing cacheManager " + cacheManager, e);
          }
        }
      }
      if (containerManager != null) {
        try {
          containerManager.release();
        }
        catch (final Exception e){
          if(log.isEnabledFor(Level.ERROR)) {
            log.error("Failed in releasing container manager" + containerManager, e);
          }
        }
      }
      this.terminated = true;
    }
  }

  public boolean terminated() {
    // The field is volatile, so other threads see the flag without taking the lock.
    return this.terminated;
  }

  //cancel any pending/active activity so that terminate can be called in a timely fashion
  public void cancel() {
    synchronized (this) {
      // After terminate this does nothing. Otherwise it signals the runner, then each initialized
      // component, then the internal listeners, with component failures logged. It clears no
      // state, so terminate must still be called.
      if (!this.terminated) {
        if (this.runner != null) {
          this.runner.onCancel();
        }
        for (final String id : this.initted) {
          try {
            final AnalyticComponent ch = getComponent(this.stream.getComponents().getComponentById(id));
            ch.cancel();
          }
          catch (final Exception e) {
            if(log.isEnabledFor(Level.ERROR)) {
              log.error("Failed in canceling " + id + " component", e);
            }
          }
        }
        cancelInternals();
      }
    }
  }

  private void cancelInternals() {
    // The copy-on-write list lets this loop run over a snapshot even if listeners are added
    // meanwhile.
    for (final CancelListener cancel : this.internalCancelListeners) {
      cancel.onCancel();
    }
  }
}
