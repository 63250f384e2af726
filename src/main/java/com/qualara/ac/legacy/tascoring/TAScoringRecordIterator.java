/*
 * Runs one scoring execution through a ComponentFrameworkProxyImplExtension and returns its output
 * records one at a time, translated to framework Records. init prepares the proxy with an
 * InitInfoExtension and a NotificationCallback and starts execution. It then takes per-field
 * storage types from getDataModel, which parses the XML reported through notifyDataModel, and
 * fetches the proxy's output iterator. next translates each proxy record using those storage
 * types. Wherever proxy calls are caught, a ComponentFrameworkException is logged; if its cause is
 * a ComponentException, that cause is rethrown, otherwise the original exception is rethrown.
 */
package com.qualara.ac.legacy.tascoring;

import com.qualara.ac.afcfbridge.BridgeHelpers;
import com.qualara.ac.afcfbridge.EmptyStreemFactoryCallback;
import com.qualara.ac.afcfbridge.translators.records.CFRecordToAFRecord;
import com.qualara.ac.afcfbridge.translators.records.RecordChannelToRecordIterator;
import com.qualara.ac.legacy.tascoring.i18n.Messages;
import com.qualara.ae.componentframework.ComponentFrameworkEvent;
import com.qualara.ae.componentframework.ExecDistributedPlanSetting;
import com.qualara.ae.componentframework.InitInfoExtension;
import com.qualara.ae.componentframework.NotificationCallback;
import com.qualara.ae.componentframework.analytic.Container;
import com.qualara.ae.componentframework.analytic.ContainerExtension;
import com.qualara.ae.componentframework.exception.ComponentFrameworkException;
import com.qualara.ae.componentframework.exception.MessageException;
import com.qualara.ae.componentframework.proxy.impl.ComponentFrameworkProxyImplExtension;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Cancelable;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.path.Path;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TAScoringRecordIterator implements RecordIterator, Cancelable {

    private static final Logger log = LogManager.getLogger(TAScoringRecordIterator.class);

    /**
     * Created in init and set back to null by release. cancel and release skip their proxy calls
     * while it is null.
     */
    private ComponentFrameworkProxyImplExtension proxyImplExtension; 

    private ComponentContext context = null;
    private RecordChannel inputRecordChannel = null;
    private String cfExecutionInputParameters = null;
    private byte[] inputContainerBytes = null;
    private String inputDatamodelStr = null;
    /**
     * Storage type of each output field by position. It is filled in init and passed to the record
     * translator on every next call.
     */
    private Storage[] fieldStorages;
    /**
     * Output data model XML as delivered through notifyDataModel; null until the proxy reports it.
     */
    private String outputDataModel = null;
    
    private final CFRecordToAFRecord recordTranslator = new CFRecordToAFRecord();
    
    /**
     * Obtained from the proxy after execution has started. hasNext and next use it without a null
     * check, so init must run first.
     */
    private com.qualara.ae.componentframework.analytic.RecordIterator cfOutputRecordIterator = null;
    /**
     * Set only when the translated input iterator implements Progressable; getProgress then
     * reports that input iterator's progress.
     */
    private Progressable progressable = null;
    
    /**
     * Once cancel sets this, hasNext returns false without asking the proxy.
     */
    private boolean isCancel = false;
    
    public TAScoringRecordIterator(
            ComponentContext context,
            RecordChannel inputRecordChannel,
            String cfExecutionInputParameters,
            byte[] inputContainer,
            String inputDataModelStr) {
        this.context = context;
        this.inputRecordChannel = inputRecordChannel;
        this.cfExecutionInputParameters = cfExecutionInputParameters;
        this.inputContainerBytes = inputContainer;
        this.inputDatamodelStr = inputDataModelStr;
    }
    
    /**
     * The order matters. The proxy must exist before initCFScoring prepares and executes it. The
     * storages are read from the data model only after execution has started, because that model
     * comes from the notification callback.
     */
    public void init() {
        proxyImplExtension = new ComponentFrameworkProxyImplExtension();
        
        initCFScoring();

        fieldStorages = generateFieldTypesList(getDataModel());
        
                try {
                    cfOutputRecordIterator = proxyImplExtension.getOutputRecordIterator();
                }
                catch (ComponentFrameworkException cfEx) {
                    if (log.isEnabled(Level.ERROR))
                        log.error("ERROR: ", cfEx);
                    Throwable cause = cfEx.getCause();
                    if (cause != null && cause instanceof ComponentException)
                        throw (ComponentException) cause;
                    throw cfEx;
                }
    }

    public boolean hasNext() {
        // After cancel, this reports the end of output without calling the proxy.
        if (! isCancel) {
            try {
                return cfOutputRecordIterator.hasNext();
            }
            catch (ComponentFrameworkException cfEx) {
                if (log.isEnabled(Level.ERROR))
                    log.error("ERROR: ", cfEx);
                Throwable cause = cfEx.getCause();
                if (cause != null && cause instanceof ComponentException)
                    throw (ComponentException) cause;
                throw cfEx;
            }
        }
        
        return false;
    }

    public Record next() {
        try {
            // The cast expects the proxy iterator to yield the component framework's analytic
            // Record. fieldStorages gives the translator each field's storage type by index.
            return recordTranslator.translate((com.qualara.ae.componentframework.analytic.Record) cfOutputRecordIterator.next(), fieldStorages);
        } catch (ComponentFrameworkException cfEx) {
            if (log.isEnabled(Level.ERROR))
                log.error("ERROR: ", cfEx);
            Throwable cause = cfEx.getCause();
            if (cause != null && cause instanceof ComponentException)
                throw (ComponentException) cause;
            throw cfEx;
        }
    }

    public float getProgress() {
        // Returns 0 when the input iterator is not Progressable, or before the proxy has asked for
        // its input iterator.
        return (progressable != null) ? progressable.getProgress() : 0;
    }

    public DataModel getDataModel() {
        if ( outputDataModel != null ) {
            // Converts the stored XML on every call; returns null until notifyDataModel has
            // supplied it.
            return BridgeHelpers.toAFDataModel( outputDataModel );
        }
        return null;
    }

    public void cancel() {
        if (log.isEnabled(Level.INFO))
            log.info("Cancel scoring component's execution");
        // The flag is set before the proxy is told to cancel, so hasNext stops returning records
        // even if cancelExecute throws.
        isCancel = true;
        if (proxyImplExtension != null) {
            try {
                proxyImplExtension.cancelExecute();
            } catch (ComponentFrameworkException cfEx) {
                if (log.isEnabled(Level.ERROR))
                    log.error("ERROR: ", cfEx);
                Throwable cause = cfEx.getCause();
                if (cause != null && cause instanceof ComponentException)
                    throw (ComponentException) cause;
                throw cfEx;
            }
        }
    }

    public void release() {
        if (proxyImplExtension != null) {
            try {
                proxyImplExtension.close();
            } catch (ComponentFrameworkException cfEx) {
                if (log.isEnabled(Level.ERROR))
                    log.error("ERROR: ", cfEx);
                Throwable cause = cfEx.getCause();
                if (cause != null && cause instanceof ComponentException)
                    throw (ComponentException) cause;
                throw cfEx;
            }
            // Cleared only after a successful close. If close throws, the field keeps the proxy;
            // after a successful close, a second release does nothing.
            proxyImplExtension = null;
        }
    }

    private void initCFScoring() {
        try {
            // prepare receives the execution settings, the notification callback and a stream
            // factory; execute then starts the run.
            proxyImplExtension.prepare(
                new InitInfoExtension() {
    
                    @Override
                    public String getExecutionXML() {
                    return cfExecutionInputParameters;
                }
    
                @Override
                public Collection<Container> getInputContainers() {
                    // The model bytes are wrapped in one container under the same id that the
                    // descriptor declares as the component's input.
                    ContainerExtension containerExtension = new ContainerExtension(TAScoringConstants.SPSSML_ID, true);
                    ArrayList<Container> list = new ArrayList<Container>(1);
                    list.add(containerExtension.withStream(inputContainerBytes));
                    return list;
                    }
    
                @Override
                public Collection<Container> getOutputContainers() {
                    return null;
                    }
    
                @Override
                public com.qualara.ae.componentframework.analytic.RecordIterator getInputRecordIterator() {
                    // Each call translates the input channel again. If the result is Progressable,
                    // it replaces the progressable field that getProgress reads.
                    com.qualara.ae.componentframework.analytic.RecordIterator recordIter = new RecordChannelToRecordIterator().translate(inputRecordChannel);
                    if (recordIter instanceof Progressable) {
                        progressable = (Progressable)recordIter;
                    }
                    return recordIter;
                }
    
                @Override
                public String getInputDataModel() {
                        return inputDatamodelStr;
                }
    
                @Override
                public Locale getLocale() {
                        // Always English, whatever the context's settings are.
                        return Locale.ENGLISH;
                }
    
                @Override
                public int getMaxCompThreads() {
                        // The host property overrides a default of 2. For example, with no
                        // property set this returns 2, and with the property set to 4 it returns
                        // 4.
                        Integer maxThreads = context.getProperties().getInt("component.framework.max.threads");
                        return (maxThreads == null) ?  2 : maxThreads;
                }
    
                @Override
                public int getMaxKbMemCache() {
                        // Falls back to 10 when the host property is absent; otherwise the
                        // property's value is used unchanged.
                        Integer maxCache = context.getProperties().getInt("component.framework.max.cache");
                        return (maxCache == null) ? 10 : maxCache;
                }
    
                @Override
                public int getParallelSlots() {
                        return 0;
                }
    
                @Override
                public String getExecutionId() {
                        return context.getExecutionId();
                }
    
                /* (non-Javadoc)
                 * @see com.qualara.ae.componentframework.InitInfo#getContextSeed()
                 */
                @Override
                public int getContextSeed() {
                    return context.getContextSeed();
                }
    
                /* (non-Javadoc)
                 * @see com.qualara.ae.componentframework.InitInfo#getContextPath()
                 */
                @Override
                public Path getContextPath() {
                    return new Path(context.resolvePath(""));
                }
    
                /* (non-Javadoc)
                 * @see com.qualara.ae.componentframework.InitInfo#hasModelCapabilitiesSupport()
                 */
                @Override
                public boolean hasModelCapabilitiesSupport() {
                    return false;
                }
                
                },
                new NotificationCallback() {
    
                    @Override
                    public int invokeJob(ExecDistributedPlanSetting planSetting) {
                        // Distributed jobs are not run here; every request gets -1.
                        return -1;
                    }
    
                    @Override
                    public void interactiveNotify(String message) {
                    }
    
                    @Override
                    public void notifyContainer(String containerName, String location) {
                    }
    
                    @Override
                    public void notifyDataModel(String dataModelXml) {
                        // The only callback here that keeps state. It stores the output data model
                        // XML that getDataModel and the storage types built in init depend on.
                        outputDataModel = dataModelXml;
                    }
    
                    @Override
                    public void notifyProgress(ComponentFrameworkEvent progressEvent) {
                    }
    
                    @Override
                    public void notifyContainer(final String mimetype, final byte[] byteArray) {
                    }
    
                    @Override
                    public int getProgress() {
                        return 0;
                    }
                    
                },
                new EmptyStreemFactoryCallback());
    
            if (log.isEnabled(Level.INFO))
                log.info("Start scoring!");
            // Execution starts with false passed in. Output is then pulled through the iterator
            // that init fetches afterwards.
            proxyImplExtension.execute(false);
        } catch (MessageException msgEx) {
            BridgeHelpers.makeException(msgEx, Messages.CF_ERROR);
        } catch (ComponentFrameworkException cfEx) {
            if (log.isEnabled(Level.ERROR))
                log.error("ERROR: ", cfEx);
            Throwable cause = cfEx.getCause();
            if (cause != null && cause instanceof ComponentException)
                throw (ComponentException) cause;
            throw cfEx;
        }
    }

    /**
     * Builds a storage array indexed like the data model's fields. For example, a model with three
     * fields gives an array of length three whose entry i is field i's storage. An empty model
     * gives an empty array.
     */
    private static Storage[] generateFieldTypesList( final DataModel dataModel )
    {
        final Fields fields = dataModel.getFields();
        final int fieldsNo = fields.getNumberOfFields();
        final Storage[] retVal = new Storage[fieldsNo];
        for( int i = 0; i < fieldsNo; i++ )
        {
            retVal[i] = fields.getField( i ).getStorage();
        }
        return retVal;
    }
}
