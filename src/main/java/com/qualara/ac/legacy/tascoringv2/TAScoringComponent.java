/*
 * Bridges the text-analytics scorer into the analytic framework as a record producer. The
 * framework first calls init to supply context and parameters, then setInputContainers to locate
 * the container holding the model, then setInputData to wrap the input channel in a translation
 * cache. getRecordChannels builds the scoring channel from all of these and reverts its records
 * through the same cache. cancel and release simply forward to the most recently built output
 * channel.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * An instance of this class represents a TAScoring component.
 */
public class TAScoringComponent implements AnalyticComponent, RecordProducer {

  private static final Logger log = LogManager
      .getLogger(TAScoringComponent.class);
  private TAScoringComponentDescriptor scoringComponentDescriptor = new TAScoringComponentDescriptor();
  private ComponentContext context;
  private Parameters parameters;
  private RecordChannel inputRecordChannel;
  private TranslationCache cache;
  /**
   * Set only by getRecordChannels; cancel and release do nothing while it is still null.
   */
  private TAScoringRecordChannel outputRecordChannel;
  private ReadableContainer pmmlContainer = null;

  /**
   * Tried as a third fallback when neither of the MimeType constants matches an entry.
   */
  private static final String LEGACY_APPLICATION_VND_SPSS_PMML_XML = "application/vnd.spss.pmml+xml";

  /**
   * Constructs a new TAScoringComponent.
   */
  public TAScoringComponent() {
    if (log.isEnabled(Level.INFO)) {
      log.info("Load tascoringv2 component");
    }

  }

  @Override
  public void cancel() {
    if (outputRecordChannel != null) {
      outputRecordChannel.cancel();
    }
  }

  @Override
  public Traversable<? extends RecordChannel> getRecordChannels() {
    // A new channel is built on each call and replaces the previous reference, so cancel and
    // release reach only the latest one. setInputData must already have run, or the input channel
    // passed here is null.
    outputRecordChannel = new TAScoringRecordChannel(context,
        inputRecordChannel, parameters, pmmlContainer);

    outputRecordChannel.init();

    // Uses the same cache that translated the input, so output records are converted back into the
    // form the framework expects.
    return AFUtils.toTraversable(new RecordChannelCacheReverter().translate(
        outputRecordChannel, cache));
  }

  @Override
  public ComponentDescriptor getDescriptor() {
    return this.scoringComponentDescriptor;
  }

  @Override
  public void init(ComponentContext context, Parameters parameters) {
    this.context = context;
    this.parameters = parameters;
  }

  @Override
  public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
    if (inputContainers != null) {
      // Only the first container channel is examined, and its containers are scanned in order.
      ContainerChannel container = inputContainers.build().next();

      final ContainerIterator containerIterator = container
          .getContainerIterator();
      boolean found = false;
      while (!found && containerIterator.hasNext()) {
        ReadableContainer containerForModel = containerIterator.next();
        containerForModel.open();
        if (log.isEnabled(Level.INFO)) {
          log.info("getContainer: name=" + containerForModel.getName()
              + " toString=" + containerForModel.toString());
        }

        // Lookup order for the model entry: the SPSSML type, the PMML type, the legacy PMML
        // string, then plain XML. Only a container named "spssml" (in any case) falls back to the
        // entry names "MAIN" and then "pmml.xml".
        ContainerReadEntry modelEntry = null;
        if (modelEntry == null) {
          modelEntry = containerForModel
              .getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_SPSSML_XML
                  .getMimeType());
        }
        if (modelEntry == null) {
          modelEntry = containerForModel
              .getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML
                  .getMimeType());
        }
        if (modelEntry == null) {
          modelEntry = containerForModel
              .getEntryByMimeType(LEGACY_APPLICATION_VND_SPSS_PMML_XML);
        }
        if (modelEntry == null) {
          modelEntry = containerForModel.getEntryByMimeType("application/xml");
        }
        if (containerForModel.getName().equalsIgnoreCase("spssml")
            && modelEntry == null) {
          modelEntry = containerForModel.getEntry("MAIN");
        }
        if (containerForModel.getName().equalsIgnoreCase("spssml")
            && modelEntry == null) {
          modelEntry = containerForModel.getEntry("pmml.xml");
        }

        // The first container that yields any entry wins and ends the loop; the matching entry
        // itself is not kept, only its container.
        if (modelEntry != null) {
          this.pmmlContainer = containerForModel;
          found = true;
        }
        // Every container scanned is closed here, including the one just kept in pmmlContainer.
        IOUtils.close(containerForModel);
      }
      // Raised only when containers were supplied but none held a model entry; a null builder
      // skips the check entirely.
      if (!found) {
        throw new ComponentException(new LocMsg(
            Messages.INPUT_PMML_NOT_FOUND));
      }
    }
  }

  @Override
  public void setInputData(TraversableBuilder<RecordChannel> inputData) {

    // Custom record channels are filtered out and only the first remaining channel is used; with
    // none left, cache and inputRecordChannel stay null.
    final Traversable<RecordChannel> it = AFUtils.filterOutCustomRecordChannels(inputData);
    if (it.hasNext()) {
      RecordChannel inputRc = it.next();
      // The cache is sized from the number of fields in the input channel's data model.
      cache = new TranslationCache(
          BridgeHelpers.getListPrimitiveFieldTranslator(),
          BridgeHelpers.getListFieldFilter(),
          BridgeHelpers.getListPrimitiveValTranslator(), inputRc.getDataModel().getFields().getNumberOfFields(),
          true);
      this.inputRecordChannel = new RecordChannelCacheTranslator().translate(inputRc, cache);
    }
  }

  @Override
  public void release() {
    if (outputRecordChannel != null) {
      outputRecordChannel.release();
    }
  }
}
