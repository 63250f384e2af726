/*
 * Merges two PMML models that arrive in input containers into one output container, and exposes
 * that container through a single output channel. init must run first: it stores the context and
 * sets the state to Initialized. setInputContainers then scans the containers of the first input
 * channel until two PMML entries turn up, passes them to the private merge step, and closes every
 * stream and container it opened. The merge step runs only in the Initialized state, so a cancel
 * before input arrives leaves the output list empty. getContainerChannel iterates over that same
 * output list.
 */
package com.qualara.ac.pmmlmerger;

import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.pmmlmerger.util.PMMLMergerWorker;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PMMLMergerComponent implements AnalyticComponent, ContainerProducer {

  private static final Logger LOGGER = LogManager.getLogger(PMMLMergerComponent.class);

  /**
   * Name reported by the output channel from getContainerChannel.
   */
  private static final String PMMLMERGER_OUTPUT_CONTAINER_CHANNEL_ID = "PMMLMergerOutput";

  private static final PMMLMergerComponentDescriptor DESCRIPTOR = new PMMLMergerComponentDescriptor();

  private ComponentContext context;
  /**
   * Lifecycle state: Loaded at construction, Initialized by init, Canceled by cancel, Failed on a
   * merge or close error; the merge step writes output only when it is Initialized.
   */
  private State state = State.Loaded;

  // Output Related members.
  private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();

  public PMMLMergerComponent() {
    state = State.Loaded;
  }

  /**
   * Must precede setInputContainers, because the merge step needs this context's container service
   * and the Initialized state.
   */
  public void init(final ComponentContext context, final Parameters configParams) {
    this.context = context;
    state = State.Initialized;
  }

  /**
   * Changing the state is enough to stop a later merge, which then adds nothing to the output
   * list.
   */
  public void cancel() {
    state = State.Canceled;
  }

  public ComponentDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  /**
   * Record input plays no part in the merge.
   */
  public void setInputData(final TraversableBuilder<RecordChannel> inputDataCollector) {
    // do nothing
  }

  /**
   * Reads the PMML entries of the containers in the first input channel.
   * Once two PMML entries are found, merges them and adds the result to
   * the output containers via {@link #writeMergerResultToContainers}.
   * 
   * @param inputConnectionCollector
   *          the builder of the input container channels.
   */
  public void setInputContainers(final TraversableBuilder<ContainerChannel> inputConnectionCollector) {
    ArrayList<InputStream> inPMMLStreams = new ArrayList<InputStream>();
    ArrayList<ReadableContainer> inputContainers = new ArrayList<ReadableContainer>();

    try {
      try {
        // Becomes true once the second PMML entry is collected, which ends the container loop.
        boolean found = false;
        final Traversable<com.qualara.analyticframework.api.pull.ContainerChannel> cc_iter = inputConnectionCollector
            .build();
        // Only the first container channel is read; any further channels are ignored.
        if (cc_iter.hasNext()) {
          final ContainerChannel cc = cc_iter.next();
          final ContainerIterator ct_iter = cc.getContainerIterator();
          while (!found && ct_iter.hasNext()) {
            final ReadableContainer inputContainer = ct_iter.next();
            // Each container is opened before the lookup and recorded in inputContainers whether
            // or not it holds PMML, so the finally block closes all of them.
            inputContainer.open();
            final ContainerReadEntry entry = inputContainer
                .getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());
            if (entry != null) {
              inPMMLStreams.add(entry.getData());
              // Example: containers A (PMML), B (no PMML), C (PMML) give a size of 2 after C, so
              // the loop stops and a fourth container is never opened.
              if (inPMMLStreams.size() == 2) { // get all required information
                found = true;
              }
            }
            inputContainers.add(inputContainer);
          }
        }

        // Fewer than two PMML entries, including an empty or missing first channel, fail with
        // PMML_NOT_EXISTING.
        if (!found) { // can't find required entries
          LOGGER.error("the input PMML model is not found.");
          throw new ACException(ACMessages.PMML_NOT_EXISTING);
        }
        writeMergerResultToContainers(inputContainers, inPMMLStreams, outputContainers);

      } catch (ACException e) {
        // The state is marked Failed before rethrowing, so it records a failure from the merge as
        // well as a missing model.
        state = State.Failed;
        throw e;
      }
    } finally {
      // Streams are closed before their containers, even when the merge threw; an IOException here
      // replaces any exception already in flight.
      try {
        for (InputStream inPMMLStream : inPMMLStreams) {
          inPMMLStream.close();
        }
        for (ReadableContainer reader : inputContainers) {
          IOUtils.close(reader);
        }
      } catch (IOException ex) {
        LOGGER.error("PMMLMergerComponent error: A IOException thrown { " + ex + "}");
        state = State.Failed;
        throw new ACException(ACMessages.PMML_PARSE_ERROR, ex);
      }
    }
  }

  /**
   * Returns the channel over the output containers holding the merged PMML.
   * 
   * @return ContainerChannel , the output channel of the merged containers.
   */
  public ContainerChannel getContainerChannel() {
    // Each call returns a new channel, and each getContainerIterator call iterates over the output
    // list as it is at that moment.
    return new ContainerChannel() {
      @Override
      public String getName() {
        return PMMLMERGER_OUTPUT_CONTAINER_CHANNEL_ID;
      }

      @Override
      public ContainerIterator getContainerIterator() {
        return new ContainerIterator() {
          final Iterator<ReadableContainer> iter = outputContainers.iterator();

          public boolean hasNext() {
            return iter.hasNext();
          }

          public ReadableContainer next() {
            return iter.next();
          }

          // Progress is always reported as zero.
          public float getProgress() {
            return 0.0f;
          }
        };
      }
    };
  }

  public void release() {
    this.context = null;
  }

  // === private methods or functions ========================

  /**
   * Merges the first two input PMML models into a new container and adds it
   * to the output containers, if the component is initialized.
   * 
   * @param inContainers
   *          represent the input containers.
   * @param inPMMLs
   *          represent the input PMML models.
   * @param readContainers
   *          represent the output containers.
   * @return always true.
   */
  private boolean writeMergerResultToContainers(final ArrayList<ReadableContainer> inContainers,
      final ArrayList<InputStream> inPMMLs, final List<ReadableContainer> readContainers) {
    WritableContainer writableContainer = null;
    OutputStream outStream = null;
    // In any other state nothing is built, and the method still returns true with the output list
    // unchanged.
    if (state == State.Initialized) {
      // The new container is named "PMML" and tagged with the PMML mime type, the same type the
      // lookups use.
      writableContainer = this.context
          .getContainerService()
          .buildContainer(
              "PMML",
              new MetaData(new Tuple2<String, String>("mime-type", MimeType.APPLICATION_VND_SPSS_PMML_XML
                  .getMimeType())));
      writableContainer.open();
      try {
        outStream = writableContainer.createEntry(new ContainerEntry("PMML.xml", new MetaData(
            new Tuple2<String, String>("mime-type", MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType()))));
        PMMLMergerWorker worker = new PMMLMergerWorker();
        // The first pass hands the worker the two original streams; its result is overwritten by
        // the merge result below.
        boolean suc = worker.createPMMLReaders(inPMMLs.get(0), inPMMLs.get(1));
        ArrayList<InputStream> in2PMMLs = new ArrayList<InputStream>(2);
        // Each input container is closed and reopened so its PMML entry can be read again from the
        // start, giving the merge pass fresh streams.
        for (ReadableContainer reader : inContainers) {
          reader.close();
          reader.open();
          ContainerReadEntry entry = reader.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());
          if (entry != null) {
            in2PMMLs.add(entry.getData());
          }
        }
        // The two fresh streams come from the same containers, in the same order, as the pair
        // passed to createPMMLReaders.
        suc = worker.mergePMML(in2PMMLs.get(0), in2PMMLs.get(1), outStream);
        LOGGER.info("mergePMML() : " + suc);
        // The entry stream is closed before its container, and both are closed before the
        // container is turned into a readable one below.
        outStream.close();
        writableContainer.close();
      } catch (ACException e) {
        LOGGER.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
        throw e;
      } catch (Exception e) {
        throw new ACException(ACMessages.PMML_EXPORT_ERROR, e);
      }
      // Reached only when the write finished without an exception.
      readContainers.add(writableContainer.asReadableContainer());
    }
    return true;
  }

}
