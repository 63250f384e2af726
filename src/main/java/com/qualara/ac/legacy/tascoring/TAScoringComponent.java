/*
 * Scores input records with a model read from an input container and gives the result to the host
 * as one output record channel. The host calls init for context and parameters, setInputContainers
 * to find the model container, and setInputData for the input records. It then calls
 * getRecordChannels, which builds a TAScoringRecordChannel from those fields, so all three must
 * run first. setInputData translates the input records through a TranslationCache, and
 * getRecordChannels reverts the output records through that same cache. cancel and release do
 * nothing until getRecordChannels has created an output channel.
 */
package com.qualara.ac.legacy.tascoring;

import com.qualara.ac.afcfbridge.BridgeHelpers;
import com.qualara.ac.afcfbridge.translators.containers.AFToCFContainerTranslator;
import com.qualara.ac.afcfbridge.translators.records.RecordChannelCacheReverter;
import com.qualara.ac.afcfbridge.translators.records.RecordChannelCacheTranslator;
import com.qualara.ac.afcfbridge.translators.records.cache.TranslationCache;
import com.qualara.ac.legacy.tascoring.i18n.Messages;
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The TA Scoring Component. Scores the input records against the model found
 * in the input containers and produces a single output record channel.
 */
public class TAScoringComponent implements AnalyticComponent, RecordProducer {
    private static final Logger log = LogManager
            .getLogger(TAScoringComponent.class);

    /**
     * 
     * The scoring component descriptor
     * 
     */
    private TAScoringComponentDescriptor scoringComponentDescriptor = new TAScoringComponentDescriptor();
    
    /**
     * The component's context. [Set in init()]
     */
    private ComponentContext context;
    
    /**
     * The parameters. [Set in init()]
     */
    private Parameters parameters;
    
    /**
     * Translated input record channel
     */
    private RecordChannel inputRecordChannel;
    
    /**
     * The content cache used for translating the input RC
     */
    private TranslationCache cache;
    
    /**
     * The output record channel
     */
    private TAScoringRecordChannel outputRecordChannel;
    
    /**
     * Input container holding the PMML entry
     */
    private ReadableContainer pmmlContainer = null;
    
    /**
     * This mime type string is tried third in setInputContainers, after the two MimeType constants
     * and before plain application/xml.
     */
    private static final String LEGACY_APPLICATION_VND_SPSS_PMML_XML = "application/vnd.spss.pmml+xml";
    
    public TAScoringComponent()  {
        if (log.isEnabled(Level.INFO)) {
            log.info("Load tascoring component");
        }
    }
    
    /**
     * Cancels the output record channel.
     */
    public void cancel() {
        // An output channel exists only after getRecordChannels has run, so an earlier cancel does
        // nothing.
        if (outputRecordChannel != null) {
            outputRecordChannel.cancel();
        }
    }
    
    /**
     * Returns a single record channel with the scoring result.
     * 
     * @see RecordProducer
     */
    public Traversable<? extends RecordChannel> getRecordChannels() {

        // Each call builds a new channel and replaces the field, so cancel and release reach only
        // the latest channel. The execution XML is built from the init parameters together with
        // the descriptor. The model container is translated into the byte array the channel's
        // constructor takes.
        outputRecordChannel = new TAScoringRecordChannel(
                context,
                inputRecordChannel,
                BridgeHelpers.toCFExecutionXML(parameters,
                        scoringComponentDescriptor), // execution XML
                                                     // parameters
                new AFToCFContainerTranslator().translate(pmmlContainer)); // PMML
                                                                           // file
                                                                           // container

        outputRecordChannel.init();

        // Output records are reverted through the cache built in setInputData, which undoes the
        // translation applied to the input. This needs setInputData to have received at least one
        // non-custom channel.
        return AFUtils
                .toTraversable(new RecordChannel[] { new RecordChannelCacheReverter()
                        .translate(outputRecordChannel, cache) });
    }
    
    /**
     * Returns the component descriptor.
     */
    public ComponentDescriptor getDescriptor() {
        return scoringComponentDescriptor;
    }   
    
    /**
     * Only stores both values. They are read later by getRecordChannels, so init must come before
     * it.
     */
    public void init(ComponentContext context, Parameters parameters) {
        this.context = context;
        this.parameters = parameters;
    }

    /**
     * A null builder leaves pmmlContainer unset and throws nothing. Only the first container
     * channel from the builder is searched.
     */
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        if (inputContainers != null) {
            ContainerIterator containerIterator = inputContainers.build().next().getContainerIterator();
            boolean found = false;
            // The loop ends at the first container with a matching entry, so later containers are
            // never opened.
            while (!found && containerIterator.hasNext()) {
                ReadableContainer container = containerIterator.next();
                container.open();

                ContainerReadEntry pmmlEntry = container
                        .getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_SPSSML_XML
                                .getMimeType());
                
                // Each lookup runs only while nothing has matched yet. A container holding several
                // of these types therefore matches on the earliest type in this order.
                if (pmmlEntry == null)
                    pmmlEntry = container.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());

                if (pmmlEntry == null)
                    pmmlEntry = container.getEntryByMimeType(TAScoringComponent.LEGACY_APPLICATION_VND_SPSS_PMML_XML); // the legacy type
                
                if (pmmlEntry == null)
                    pmmlEntry = container.getEntryByMimeType("application/xml"); // just try to get a file with this mimetype

                
                // The entry itself is not kept; only its container is stored for
                // getRecordChannels.
                if (pmmlEntry != null) {
                    pmmlContainer = container;
                    found = true;
                }

                IOUtils.close(container);
            }
            // The same error is thrown whether the channel has no containers or none of its
            // containers match.
            if (!found)
                throw new ComponentException(new LocMsg(
                        Messages.INPUT_PMML_NOT_FOUND));
        }
    }
    
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        // Custom record channels are dropped, and only the first remaining channel is used. If
        // none remain, inputRecordChannel and cache stay null.
        Traversable<RecordChannel> it = AFUtils.filterOutCustomRecordChannels(inputData);
        if (it.hasNext()) {
            RecordChannel inputRc = it.next();
            // The cache is sized by the input's field count. The same instance is later passed to
            // the reverter in getRecordChannels, which ties input and output translation together.
            cache = new TranslationCache(
                    BridgeHelpers.getListPrimitiveFieldTranslator(),
                    BridgeHelpers.getListFieldFilter(),
                    BridgeHelpers.getListPrimitiveValTranslator(),
                    inputRc.getDataModel().getFields().getNumberOfFields(), true);
            inputRecordChannel = new RecordChannelCacheTranslator()
                    .translate(inputRc, cache);
        }        
    }
    
    /**
     * Releases the output record channel.
     */
    public void release() {
        // Same guard as cancel: release does nothing before getRecordChannels.
        if (outputRecordChannel != null) {
            outputRecordChannel.release();
        }
    }

}
