/*
 * Merges two PMML documents taken from the input containers into one new PMML container and
 * exposes it through an output channel. init stores the context and moves the state to
 * Initialized. setInputContainers then finds the first two containers with a PMML entry and calls
 * writeMergerResultToContainers, which builds the merged container and adds it to
 * outputContainers. getContainerChannel iterates that list, which stays empty unless the merge ran
 * while the state was Initialized.
 */
package com.qualara.ac.pmmlmerger;

import com.qualara.ac.acbase.ACConstants;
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

import org.apache.log4j.Logger;

public class PMMLMergerComponent implements AnalyticComponent, ContainerProducer {
  private static final Logger LOGGER = Logger.getLogger(PMMLMergerComponent.class);

  private final static String PMMLMERGER_OUTPUT_CONTAINER_CHANNEL_ID = "PMMLMergerOutput";
  private final static PMMLMergerComponentDescriptor DESCRIPTOR = new PMMLMergerComponentDescriptor();

  private ComponentContext context;
  /**
   * Tracks the lifecycle; only the Initialized state lets the merge write output.
   */
  private ACConstants.State state = ACConstants.State.Loaded;

  /**
   * Filled by writeMergerResultToContainers and read by the iterator from getContainerChannel.
   */
  private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();

  public PMMLMergerComponent() {
    state = ACConstants.State.Loaded;
  }

  public void init(ComponentContext context, Parameters parameters) {
    this.context = context;
    state = ACConstants.State.Initialized;
  }

  public void cancel() {
    state = ACConstants.State.Canceled;
  }

  public ComponentDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  public void setInputData(TraversableBuilder<RecordChannel> recordChannelBuilder) {
    // do nothing here
  }

  /**
   * Only the first channel is scanned. Every container opened along the way is recorded, even one
   * without PMML, so the finally block closes all of them.
   */
  public void setInputContainers(TraversableBuilder<ContainerChannel> containerChannelBuilder) {

    ArrayList<InputStream> inPMMLStreams = new ArrayList<InputStream>();
    ArrayList<ReadableContainer> inputContainers = new ArrayList<ReadableContainer>();
    try {
      boolean found = false;
      Traversable<ContainerChannel> cc_iter = containerChannelBuilder.build();
      if (cc_iter.hasNext()) {
        ContainerIterator ct_iter = cc_iter.next().getContainerIterator();
        while (!found && ct_iter.hasNext()) {
          ReadableContainer inputContainer = ct_iter.next();
          inputContainer.open();
          ContainerReadEntry entry = inputContainer.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());
          if (null != entry) {
            inPMMLStreams.add(entry.getData());
            // Scanning stops at the second PMML entry. For containers A (no PMML), B (PMML), C
            // (PMML) and D, the scan opens A to C and never touches D.
            if (inPMMLStreams.size() == 2) {
              found = true;
            }
          }
          inputContainers.add(inputContainer);
        }
      }

      // No channel, or fewer than two PMML entries, ends here with PMML_NOT_EXISTING.
      if (!found) {
        LOGGER.error("the input PMML model is not found.");
        throw new ACException(ACMessages.PMML_NOT_EXISTING);
      }

      writeMergerResultToContainers(inputContainers, inPMMLStreams, outputContainers);
    } catch (ACException e) {

      // Only an ACException marks the state Failed; other runtime exceptions pass through with the
      // state unchanged.
      state = ACConstants.State.Failed;
      throw e;
    } finally {
      // Cleanup runs after both success and failure; an IOException while closing replaces
      // whatever exception was in flight with PMML_PARSE_ERROR.
      try {
        for (InputStream inPMMLStream : inPMMLStreams) {
          inPMMLStream.close();
        }

        for (ReadableContainer reader : inputContainers) {
          IOUtils.close(reader);
        }

      } catch (IOException ex) {
        LOGGER.error("PMMLMergerComponent error: A IOException thrown { " + ex + "}");
        state = ACConstants.State.Failed;
        throw new ACException(ACMessages.PMML_PARSE_ERROR, ex);
      }
    }
  }

  public ContainerChannel getContainerChannel() {
    return new ContainerChannel() {
      public String getName() {
        return PMMLMERGER_OUTPUT_CONTAINER_CHANNEL_ID;
      }

      public ContainerIterator getContainerIterator() {
        return new ContainerIterator() {
          // A new iterator is made on each call, so every call walks the output list from its
          // start.
          final Iterator<ReadableContainer> iter = outputContainers.iterator();

          public boolean hasNext() {
            return iter.hasNext();
          }

          public ReadableContainer next() {
            return iter.next();
          }

          public float getProgress() {
            // Progress is reported as zero throughout.
            return 0.0f;
          }
        };
      }
    };
  }

  public void release() {
    context = null;
  }

  /**
   * Returns true on every path that does not throw, including when the state is not Initialized
   * and nothing is written.
   */
  private boolean writeMergerResultToContainers(ArrayList<ReadableContainer> inContainers, ArrayList<InputStream> inPMMLs,
      List<ReadableContainer> readContainers) {
    WritableContainer writableContainer = null;
    // After cancel the state is Canceled, so no output container is built.
    if (state == ACConstants.State.Initialized) {
      writableContainer = context.getContainerService().buildContainer("PMML",
          new MetaData(new Tuple2<String, String>("mime-type", MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType())));

      writableContainer.open();
      try {
        OutputStream outStream = writableContainer.createEntry(new ContainerEntry("PMML.xml", new MetaData(new Tuple2<String, String>(
            "mime-type", MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType()))));
        PMMLMergerWorker worker = new PMMLMergerWorker();
        // Needs at least two streams, which the caller guarantees through its found check.
        boolean suc = worker.createPMMLReaders(inPMMLs.get(0), inPMMLs.get(1));
        
        // Reopen the input containers to get fresh PMML streams for the merge
        ArrayList<InputStream> in2PMMLs = new ArrayList<InputStream>(2);
        // Walks the same containers in the same order as the first pass, keeping only PMML
        // entries, so indexes 0 and 1 refer to the same two documents.
        for (ReadableContainer reader : inContainers) {
          reader.close();
          reader.open();
          ContainerReadEntry entry = reader.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());
          if (null != entry) {
            in2PMMLs.add(entry.getData());
          }
        }          
        suc = worker.mergePMML(in2PMMLs.get(0), in2PMMLs.get(1), outStream);
        
        LOGGER.info("mergePMML() : " + suc);

        // The entry stream is closed before its container; the container is published only if both
        // closes succeed.
        outStream.close();
        writableContainer.close();
      } catch (ACException e) {
        LOGGER.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
        throw e;
      } catch (Exception e) {
        // Other exceptions, including IOException, are wrapped as PMML_EXPORT_ERROR, while an
        // ACException is logged and rethrown unchanged.
        throw new ACException(ACMessages.PMML_EXPORT_ERROR, e);
      }

      readContainers.add(writableContainer.asReadableContainer());
    }

    return true;
  }

}
