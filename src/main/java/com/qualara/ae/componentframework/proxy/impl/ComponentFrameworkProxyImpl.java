/*
 * Drives one execution through a native component-framework wrapper. prepare configures the
 * wrapper from InitInfo; then either execute runs it as a whole or score feeds it records one at a
 * time, while getStatus and getOuputDataModel are available as long as the session is open.
 * release frees the registered releasables and then the wrapper. Afterwards the released flag
 * makes score, getStatus and getOuputDataModel throw an invalid-session exception. cancelExecute
 * sets a volatile flag that execute and the score loop read, and it also forwards the cancel to
 * the wrapper.
 */
package com.qualara.ae.componentframework.proxy.impl;

import com.qualara.ae.componentframework.CFMessages;
import com.qualara.ae.componentframework.ComponentFrameworkEvent;
import com.qualara.ae.componentframework.ComponentFrameworkProxy;
import com.qualara.ae.componentframework.InitInfo;
import com.qualara.ae.componentframework.NotificationCallback;
import com.qualara.ae.componentframework.StreamsFactoryCallback;
import com.qualara.ae.componentframework.analytic.Container;
import com.qualara.ae.componentframework.analytic.Record;
import com.qualara.ae.componentframework.analytic.RecordIterator;
import com.qualara.ae.componentframework.analytic.Releasable;
import com.qualara.ae.componentframework.exception.ComponentFrameworkException;
import com.qualara.ae.componentframework.scoring.ModelCapabilities;
import com.qualara.ae.componentframework.wrapper.ComponentFrameworkWrapper;
import com.qualara.ae.componentframework.wrapper.impl.NativeComponentFrameworkWrapper;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ComponentFrameworkProxyImpl implements ComponentFrameworkProxy {
    private static final Logger log = LogManager.getLogger(ComponentFrameworkProxyImpl.class);
    /**
     * Created for each proxy, and set to null by release only when the wrapper release succeeds.
     */
    protected ComponentFrameworkWrapper cfWrapper = new NativeComponentFrameworkWrapper();
    protected ModelCapabilities modelCaps = null;
    /**
     * Becomes TRUE once release has run, even if the wrapper release threw; it is also the lock
     * taken by cancelExecute, getStatus and release.
     */
    private Boolean released = Boolean.FALSE;
    /**
     * Volatile so that a cancel from another thread is seen by execute and by the score loop.
     */
    protected volatile boolean isCancel = false;
    protected NotificationCallback callBack;
    /**
     * Released and cleared by release before the wrapper itself is released.
     */
    protected List<Releasable> releasableInstances = new ArrayList<Releasable>();
    
    /**
     * Calls reach the wrapper in a fixed order: initialize, then input containers, output
     * containers, input data model, prepare with the execution XML, and last the capabilities
     * query.
     */
    public void prepare(InitInfo initInfo, NotificationCallback callBack,  StreamsFactoryCallback streamFactObj) {
        this.callBack = callBack;
        cfWrapper.initialize(initInfo, callBack, streamFactObj);
        Collection<Container> inputContainers = initInfo.getInputContainers();
        // Null container collections are skipped; input containers are registered by id and path,
        // output containers by id only.
        if(inputContainers!=null) {
            for (Container cnt : inputContainers) {
                cfWrapper.addInputContainer(cnt.getId(), cnt.getPath());
            }
        }
        Collection<Container> outputContainers = initInfo.getOutputContainers();
        if(outputContainers!=null) {
            for (Container cnt : outputContainers) {
                cfWrapper.prepareOutputContainer(cnt.getId());
            }
        }
        String inputDataModel = initInfo.getInputDataModel();
        if(inputDataModel!=null) {
            if (log.isEnabled(Level.DEBUG))
                log.debug("Use Input Data Model: "+inputDataModel);
            cfWrapper.setInputDataModel(inputDataModel);
        }
        
        String executionXML = initInfo.getExecutionXML();
        String executionId = initInfo.getExecutionId();
        // Without execution XML the wrapper's prepare is skipped and only a warning is logged.
        if(executionXML != null) {
            cfWrapper.prepare(executionXML, executionId);
        } else if (log.isEnabled(Level.WARN))
            log.warn("No execution XML was submited");

        // Capabilities are fetched only when InitInfo supports them; a non-null result then takes
        // priority in getOuputDataModel.
        if(initInfo.hasModelCapabilitiesSupport()) {
            modelCaps = cfWrapper.getModelCapabilities();
                
            if(modelCaps != null) {
                if (log.isEnabled(Level.DEBUG))
                    log.debug("capabilities - InputDM: "+modelCaps.getInputDataModel());
                if (log.isEnabled(Level.DEBUG))
                    log.debug("capabilities - OutputDM: "+modelCaps.getOutputDataModel());
                if (log.isEnabled(Level.DEBUG))
                    log.debug("capabilities - modelProp: "+modelCaps.getModelProp());
            }
        }
    }

    /**
     * Runs the wrapper only when no cancel has been requested and reports a non-null output data
     * model to the callback. The finally block releases the session in every case, even on cancel
     * or exception, so later session calls throw.
     */
    public void execute() {
        try {
            if (!isCancel) {
                cfWrapper.execute();
                String outputDataModel = cfWrapper.getOuputDataModel();
                if(outputDataModel!=null) {
                    callBack.notifyDataModel(outputDataModel);
                }
            }
        } finally {
            release();
        }
    }

    /**
     * After release this does nothing; otherwise the flag is set before the wrapper cancel is
     * forwarded.
     */
    public void cancelExecute() {
        synchronized(released) {
            if (!released) {
                isCancel = true;
                cfWrapper.cancelExecute();
                if (log.isEnabled(Level.DEBUG)) log.debug("Execution canceled");
            }
        }
    }

    /**
     * Each input record is wrapped in a single-record iterator and processed by the wrapper, and
     * only the first output record goes to the callback, whose Boolean result is ignored. The loop
     * ends when input runs out or a cancel is set. An empty output throws.
     */
    public void score(RecordIterator recordIter, Function1<Record, Boolean> callback) {
        if (!released) {
            while (recordIter.hasNext()&&!isCancel) {
                PseudoRecordIterator pseudoIterator = new PseudoRecordIterator(recordIter.next());
                RecordIterator outputIter = cfWrapper.processRecord(pseudoIterator);
                if ( ! outputIter.hasNext() ) {
                    throw new ComponentFrameworkException(new LocMsg(CFMessages.OUTPUT_ITERATOR));
                }
                callback.apply(outputIter.next());
                // A Releasable output iterator is released after each record, not kept until
                // session release.
                if(outputIter instanceof Releasable) {
                    ((Releasable)outputIter).release();
                }
            }
        } else {
            throw new ComponentFrameworkException(new LocMsg(CFMessages.INVALID_SESSION));
        }
    }
    
    /**
     * Capabilities from prepare, when present, are used instead of asking the wrapper.
     */
    public String getOuputDataModel() {
        if (!released) {
            if(modelCaps != null) {
                return modelCaps.getOutputDataModel();
            } else {
                return cfWrapper.getOuputDataModel();
            }
        }
        else {
            throw new ComponentFrameworkException(new LocMsg(CFMessages.INVALID_SESSION));
        }
    }
    public ComponentFrameworkEvent getStatus() {
        synchronized (released) {
            if (!released) {
                return cfWrapper.getStatus();
            }
            else {
                throw new ComponentFrameworkException(new LocMsg(CFMessages.INVALID_SESSION));
            }
        }
    }
    
    /**
     * The flag check makes the work run only once. A failure in the wrapper release is logged
     * rather than rethrown, and the flag is still set.
     */
    protected void release() {
        synchronized (released) {
            if (!released) {
                for(Releasable rel : releasableInstances) {
                    rel.release();
                }
                releasableInstances.clear();
                try {
                    cfWrapper.release();
                    if (log.isEnabled(Level.DEBUG)) log.debug("Execution released");
                    // Reached only when the wrapper release did not throw.
                    cfWrapper = null;
                } catch (Exception ex) {
                    if (log.isEnabled(Level.ERROR)) log.error("Fail to release CF execution ", ex);
                } finally {
                    released = Boolean.TRUE;
                }
            }
        }
    }

}
