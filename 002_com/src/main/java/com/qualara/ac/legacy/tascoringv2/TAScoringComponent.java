/*
 * Builds a scoring record channel from one input record channel and one model container.
 * setInputContainers keeps the first container that has a model entry, looking first by MIME type
 * and then by entry name. setInputData wraps the first non-custom input channel in a translating
 * cache. getRecordChannels builds the scoring channel from both and translates its output back
 * through the same cache. init and both setters must run before getRecordChannels, while cancel
 * and release only forward to an output channel that already exists.
 */
package com.qualara.ac.legacy.tascoringv2;

import com.qualara.ac.afcfbridge.BridgeHelpers;
import com.qualara.ac.afcfbridge.translators.records.RecordChannelCacheReverter;
import com.qualara.ac.afcfbridge.translators.records.RecordChannelCacheTranslator;
import com.qualara.ac.afcfbridge.translators.records.cache.TranslationCache;
import com.qualara.ac.legacy.tascoringv2.i18n.Messages;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.Closeable;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * 
 * Component class for TA Scoring V2 component
 *
 */
public class TAScoringComponent implements AnalyticComponent, RecordProducer {
    private static final Logger log = Logger
            .getLogger(TAScoringComponent.class);
    /**
     * Created with the component and returned unchanged by every getDescriptor call.
     */
    private TAScoringComponentDescriptor scoringComponentDescriptor = new TAScoringComponentDescriptor();
    private ComponentContext context; 
    private Parameters parameters;
    private RecordChannel inputRecordChannel;
    /**
     * Used twice: setInputData translates input through it and getRecordChannels reverts output
     * through it, so both directions share one field mapping; it stays null until setInputData
     * finds a channel.
     */
    private TranslationCache cache;
    private TAScoringRecordChannel outputRecordChannel;
    /**
     * Stays null until setInputContainers finds a container with a model entry.
     */
    private ReadableContainer pmmlContainer = null;
    
    // VND stands for vendor specific. Legacy PMML mime type string,
    // see com.qualara.utilities.mimetype.MimeType for the current ones.
 	private static final String LEGACY_APPLICATION_VND_SPSS_PMML_XML = "application/vnd.spss.pmml+xml";

    public TAScoringComponent() {
        if (log.isEnabledFor(Level.INFO)) {
            log.info("Load tascoringv2 component");
        }
    }
    
    @Override
    public void cancel() {
        // Does nothing before getRecordChannels has created the output channel.
        if (null != outputRecordChannel)
            outputRecordChannel.cancel();
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // Each call builds and initialises a new channel and replaces the stored reference, so
        // cancel and release reach only the latest one.
        outputRecordChannel = new TAScoringRecordChannel(context, inputRecordChannel, parameters, pmmlContainer);
        outputRecordChannel.init();
        // The reverter takes the cache that translated the input, so output fields go back through
        // the same mapping.
        return AFUtils.toTraversable(new RecordChannelCacheReverter().translate(outputRecordChannel, cache));    
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        return scoringComponentDescriptor;
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        this.context    = context; 
        this.parameters = parameters;  
    }

    @Override
    public void setInputContainers(
            TraversableBuilder<ContainerChannel> inputContainers) {
        // A null builder leaves pmmlContainer null and throws nothing; only a non-null builder
        // whose containers all lack a model entry raises the error below.
        if (inputContainers != null) {
            // Only the first container channel is read; any others are ignored.
            ContainerIterator containerIterator = inputContainers.build()
                    .next().getContainerIterator();
            boolean found = false;
            while (!found && containerIterator.hasNext()) {
                ReadableContainer container = containerIterator.next();
                container.open();
                if (log.isEnabledFor(Level.INFO)) {
                    log.info("getContainer: name=" + container.getName()
                            + " toString=" + container.toString());
                }
                
                ContainerReadEntry pmmlEntry = null;
                // Lookups go from specific model MIME types to the legacy string and then to
                // generic XML, and the first match wins.
                if (pmmlEntry == null) {
                    pmmlEntry = container.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_SPSSML_XML.getMimeType());
                }
                
                if (pmmlEntry == null) {
                    pmmlEntry = container.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());
                }
                
                if (pmmlEntry == null) {
                	pmmlEntry = container.getEntryByMimeType(LEGACY_APPLICATION_VND_SPSS_PMML_XML);
                }
                
                if (pmmlEntry == null) {
                    pmmlEntry = container.getEntryByMimeType("application/xml");
                }
                
                // The name match ignores case, and "MAIN" is tried before "pmml.xml", but only for
                // a container named spssml.
                if (container.getName().equalsIgnoreCase("spssml") && pmmlEntry == null) {
                    pmmlEntry = container.getEntry("MAIN");
                }

                if (container.getName().equalsIgnoreCase("spssml") && pmmlEntry == null) {
                	pmmlEntry = container.getEntry("pmml.xml");
                }
                
                // Keeps the matching container and ends the loop, so later containers are never
                // opened.
                if (pmmlEntry != null) {
                    pmmlContainer = container;
                    found = true;
                }
                // Runs whether or not the container was chosen, so the kept container is stored
                // closed.
                IOUtils.close(container);
            }
            if (!found) {
                // Thrown with a localized message when no container yields an entry.
                throw new ComponentException(new LocMsg(Messages.INPUT_PMML_NOT_FOUND));
            }
        }
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {

        // Custom record channels are dropped first, and only the first remaining channel is used.
        Traversable<RecordChannel> filteredInputs = AFUtils
                .filterOutCustomRecordChannels(inputData);

        if (filteredInputs.hasNext()) {
            RecordChannel inputRc = filteredInputs.next();
            // Sized by the input field count so the cache can hold a translation for each field.
            cache = new TranslationCache(
                    BridgeHelpers.getListPrimitiveFieldTranslator(),
                    BridgeHelpers.getListFieldFilter(),
                    BridgeHelpers.getListPrimitiveValTranslator(),
                    inputRc.getDataModel().getFields().getNumberOfFields(),
                    true);
            // If no channel remains after filtering, both inputRecordChannel and cache stay null.
            inputRecordChannel = new RecordChannelCacheTranslator().translate(
                    inputRc, cache);
        }

    }

    @Override
    public void release() {
        // Safe to call before getRecordChannels, because a null channel is skipped.
        if (outputRecordChannel != null) {
            outputRecordChannel.release();
        }
    }

}
