package com.qualara.ae.componentframework.proxy.impl;

import com.qualara.ae.componentframework.ComponentFrameworkProxyExtension;
import com.qualara.ae.componentframework.InitInfoExtension;
import com.qualara.ae.componentframework.NativeLibraryLoader;
import com.qualara.ae.componentframework.NotificationCallback;
import com.qualara.ae.componentframework.StreamsFactoryCallback;
import com.qualara.ae.componentframework.analytic.Container;
import com.qualara.ae.componentframework.analytic.ContainerExtension;
import com.qualara.ae.componentframework.analytic.RecordIterator;
import com.qualara.ae.componentframework.analytic.Releasable;

import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Loads the native library when the class is initialized, before any wrapper call from this class.
 */
public class ComponentFrameworkProxyImplExtension extends ComponentFrameworkProxyImpl implements ComponentFrameworkProxyExtension {
    private static final Logger log = LogManager.getLogger(ComponentFrameworkProxyImplExtension.class);

    static {
        NativeLibraryLoader.load();
    }

    /**
     * This method extends the ComponentFrameworkProxyImpl prepare API in order to support stream based containers
     * and input RecordIterator.
     * @param  initInfo The data structure that holds all the required data to initialize a new execution
     * @param callBack Callback for execution notifications
     * @param streamFactObj Factory callback for streams
     */
    public void prepare(InitInfoExtension initInfo, NotificationCallback callBack,  StreamsFactoryCallback streamFactObj) {
        this.callBack = callBack;
        cfWrapper.initialize(initInfo, callBack, streamFactObj);
        Collection<Container> inputContainers = initInfo.getInputContainers();
        if(inputContainers!=null) {
            for (Container cnt : inputContainers) {
                if(cnt instanceof ContainerExtension && ((ContainerExtension)cnt).isStreamContainer()) {
                    cfWrapper.addInputContainer(cnt.getId(), ((ContainerExtension)cnt).getStreamData());
                } else {
                    cfWrapper.addInputContainer(cnt.getId(), cnt.getPath());
                }
            }
        }
        Collection<Container> outputContainers = initInfo.getOutputContainers();
        if(outputContainers!=null) {
            for (Container cnt : outputContainers) {
                if(cnt instanceof ContainerExtension) {
                    cfWrapper.prepareOutputContainer(cnt.getId(), ((ContainerExtension)cnt).isStreamContainer());
                } else {
                    cfWrapper.prepareOutputContainer(cnt.getId());
                }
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
        if(executionXML != null) {
            cfWrapper.prepare(executionXML, executionId);
        } else if (log.isEnabled(Level.WARN))
            log.warn("No execution XML was submited");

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

        RecordIterator inputRecordIterator = initInfo.getInputRecordIterator();
        if(inputRecordIterator!=null && inputDataModel != null) {
            if (log.isEnabled(Level.DEBUG))
                log.debug("Use Input record iterator");
            cfWrapper.setInputRecordIterator(inputRecordIterator);
        }
    }
    
    /**
     * This method extends the ComponentFrameworkProxyImpl execute API with control over releasing the resources.
     * @param release Whether the native resources are released after the execution
     */
    public void execute(boolean release) {
        try {
            if (!isCancel) {
                cfWrapper.execute();
                String outputDataModel = cfWrapper.getOuputDataModel();
                if(outputDataModel!=null) {
                    callBack.notifyDataModel(outputDataModel);
                }
            }
        } finally {
            if (release)
                release();
        }
    }
    
    /**
     * This method returns the output RecordIterator of the execution and registers it for release
     * 
     * @return RecordIterator
     */
    public RecordIterator getOutputRecordIterator() {
        // Releasable iterators are registered so release or close frees them before the wrapper.
        // Calling this after release fails because the wrapper is gone.
        RecordIterator outputRecordIterator = cfWrapper.getOutputRecordIterator();
        if(outputRecordIterator instanceof Releasable) {
            releasableInstances.add((Releasable)outputRecordIterator);
        }
        return outputRecordIterator;
    }
    
    /**
     * This method releases the RecordIterators and the native resources.
     * In case that execute was called with release == false this is the way to clear the native resources.
     */
    public void close() {
        release();
    }
}
