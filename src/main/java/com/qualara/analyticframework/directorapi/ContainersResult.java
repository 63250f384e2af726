/*
 * Wraps a list of containers as a director result of type CONTAINER, exposed only through a
 * container channel whose iterator walks the list copied at construction. The record and stream
 * views return null, and close does nothing, so closing the result leaves the containers open.
 */
package com.qualara.analyticframework.directorapi;

import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A result holding containers.
 */
public class ContainersResult extends DirectorExecutionResults.Result
{

  /**
   * This is the result's own list: later changes to the caller's list do not show here, but the
   * container objects themselves are shared.
   */
  private List<ReadableContainer> containers = new ArrayList<ReadableContainer>();


  public ContainersResult(String name, List<ReadableContainer> containers)
  {
    super(name, ResultType.CONTAINER);
    this.containers.addAll(containers);
  }


  @Override
  public void close() throws IOException
  {
    // n/a
  }

  @Override
  public RecordChannel asRecordChannel()
  {
    return null;
  }


  @Override
  public ContainerChannel asContainerChannel()
  {
    // Each call to getContainerIterator starts a new pass from the first container, so the channel
    // can be read more than once.
    return new ContainerChannel()
      {
        @Override
        public String getName()
        {
          return location;
        }
        @Override
        public ContainerIterator getContainerIterator()
        {
          return new ContainerIterator()
            {
              private Iterator<ReadableContainer> containersIt = containers.iterator();

              @Override
              public boolean hasNext() {
                return containersIt.hasNext();
              }

              @Override
              public ReadableContainer next() {
                return containersIt.next();
              }

              @Override
              public float getProgress() {
                // Progress stays 0 until the last container has been taken. With three containers
                // it reads 0 after the first and second next and 1 after the third.
                return hasNext() ? 0 : 1;
              }
            };
        }
      };
  }


  @Override
  public InputStream asInputStream()
  {
    return null;
  }

}
