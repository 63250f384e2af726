/*
 * Finds the container that carries the TSDPOutput.json entry and hands out streams over that
 * entry. parse walks the containers of a channel, opening each one and closing those without the
 * entry, so only the matching container stays open. getInputContainerStream must come after a
 * successful parse, and close releases both the stream and the container.
 */
package com.qualara.ac.tcm.modeling.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.utilities.io.IOUtils;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class InputContainerParser {

  private ContainerChannel containerChannel = null;
  private ReadableContainer inputContainer = null;
  private ContainerReadEntry entry = null;
  private InputStream is = null;

  public void parse(TraversableBuilder<ContainerChannel> inputContainers) {

    // Only the first channel the builder produces is parsed.
    parse(inputContainers.build().next());

  }

  @SuppressWarnings("unchecked")
  public void parse(ContainerChannel containerChannel) {
    this.containerChannel = containerChannel;
    inputContainer = null;
    entry = null;
    if (containerChannel != null) {
      try {
        Traversable<ReadableContainer> iter;
        iter = (Traversable<ReadableContainer>) containerChannel.getContainerIterator();
        if (iter.hasNext()) {//only open one container
          while (iter.hasNext()) {
            inputContainer = iter.next();
            inputContainer.open();
            entry = inputContainer.getEntry("TSDPOutput.json");
            if (entry != null) {
              break;
            }
            IOUtils.close(inputContainer);
          }
        }
      } catch (ACException e) {
        // ACExceptions pass through unchanged. Any other failure is wrapped as an
        // invalid-input-container error, and so are a null channel and a channel with no container
        // holding the entry.
        throw e;
      } catch (Exception e) {
        throw new ACException(e, Messages.INVALID_INPUT_CONTAINER);
      }
      if (entry == null) {
        throw new ACException(Messages.INVALID_INPUT_CONTAINER);
      }
    } else {
      throw new ACException(Messages.INVALID_INPUT_CONTAINER);
    }
  }

  public void close() {
    IOUtils.close(is);
    IOUtils.close(inputContainer);
  }

  public ContainerChannel getContainerChannel() {
    return containerChannel;
  }

  public InputStream getInputContainerStream() {
    // Each call closes the previous stream and opens a new buffered one from the start of the
    // entry's data.
    IOUtils.close(is);
    is = new BufferedInputStream(entry.getData());
    return is;
  }

}
