/*
 * Holds the ordered results of running an execution plan in one or more directors, lets callers
 * iterate them read-only, and closes them together. The nested Result base carries the location,
 * result type, intermediate flag and iteration shared by every result kind. It compares results by
 * class and location only, and serializes those base fields in a fixed order so subclasses can
 * append their own. The aggregate method and the copy constructors build new collections by
 * concatenating result lists; the Result objects are shared, not copied.
 */
package com.qualara.analyticframework.directorapi;

import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.io.Closeable;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A collection of {@link DirectorExecutionResults.Result}; closing it closes each result.
 * 
 */
public class DirectorExecutionResults implements Iterable<DirectorExecutionResults.Result>, Closeable
{

  /**
   * A result when running an execution plan in all or one director.
   *
   */
  public static abstract class Result implements Closeable, Externalizable
  {

    /**
     * DATA is the default kind; the container and status result subclasses set CONTAINER and
     * STATUS.
     */
    public enum ResultType { DATA, CONTAINER, STATUS }

    /**
     * -1 means no iteration has been set; it is serialized as it stands.
     */
    protected int iteration = -1;

    protected String location;

    protected ResultType resultType = ResultType.DATA;

    protected boolean intermediate;


    /**
     * Externalizable deserialization needs this public no-argument constructor: it creates the
     * object and then calls readExternal to fill the fields.
     */
    public Result() {}

    public Result(Result other)
    {
      this.location = other.location;
      this.resultType = other.resultType;
      this.intermediate = other.intermediate;
      this.iteration = other.iteration;
    }

    public Result(String location)
    {
      this.location = location;
      this.resultType = ResultType.DATA;
    }

    public Result(String location, ResultType type)
    {
      this.location = location;
      this.resultType = type;
    }

    public Result(String location, boolean intermediate)
    {
      this.location = location;
      this.intermediate = intermediate;
      this.resultType = ResultType.DATA;
    }

    public Result(String location, ResultType type, boolean intermediate)
    {
      this.location = location;
      this.resultType = type;
      this.intermediate = intermediate;
    }


    public boolean isIntermediateResult()
    {
      return this.intermediate;
    }

    /**
     * Returns this so the call can be chained with setIteration.
     */
    public Result setIntermediateResult(boolean intermediate)
    {
      this.intermediate = intermediate;
      return this;
    }

    public Result setIteration(int iteration)
    {
      this.iteration = iteration;
      return this;
    }

    public int getIteration()
    {
      return this.iteration;
    }


    public abstract RecordChannel asRecordChannel();

    public abstract ContainerChannel asContainerChannel();

    public abstract InputStream asInputStream();


    public String getLocation() {
      return location;
    }

    public ResultType getType() {
      return resultType;
    }

    @Override
    public int hashCode() {
      // Only location feeds the hash, matching equals; for example, a null location gives 31*1+0 =
      // 31.
      final int prime = 31;
      int result = 1;
      result = prime * result
        + ((location == null) ? 0 : location.hashCode());
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null) {
        return false;
      }
      // Results of different classes never compare equal, even when they share a location.
      if (getClass() != obj.getClass()) {
        return false;
      }
      final Result other = (Result) obj;
      String otherLoc = other.getLocation();
      if (location == null) {
        if (otherLoc != null) {
          return false;
        }
      } else if (!location.equals(otherLoc)) {
        return false;
      }
      return true;
    }

    @Override
    public String toString() {
      return "Result [location=" + location + "]";
    }

    /**
     * Reads the base fields in the order writeExternal wrote them; subclasses read their own
     * state after calling this.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      iteration = in.readInt();
      location = in.readBoolean() ? in.readUTF() : null;
      // valueOf throws IllegalArgumentException if the stored name matches no ResultType constant.
      resultType = ResultType.valueOf(in.readUTF());
      intermediate = in.readBoolean();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
      out.writeInt(iteration);
      // writeUTF cannot take null, so a presence flag precedes the location, and readExternal
      // reads the flag to decide whether a string follows. A location longer than 65535 encoded
      // bytes makes writeUTF throw UTFDataFormatException.
      out.writeBoolean(location != null);
      if (location != null) {
        out.writeUTF(location);
      }
      out.writeUTF(resultType.name());
      out.writeBoolean(intermediate);
    }
  }


  protected List<Result> results = new ArrayList<Result>();


  /**
   * Concatenates the result lists in the collection's iteration order and keeps duplicates; an
   * empty collection gives an empty result set. The Result objects are shared, so closing the
   * aggregate also closes the sources' results.
   */
  public static DirectorExecutionResults aggregate(Collection<DirectorExecutionResults> results)
  {
    List<Result> res = new ArrayList<Result>();
    for (DirectorExecutionResults r : results)
      res.addAll(r.results);
    return new DirectorExecutionResults(res);
  }


  /**
   * Copies other's results first and then appends the extra ones, keeping that order.
   */
  public DirectorExecutionResults(DirectorExecutionResults other, DirectorExecutionResults.Result... results)
  {
    this.results.addAll(other.results);
    this.results.addAll(Arrays.asList(results));
  }

  public DirectorExecutionResults(DirectorExecutionResults.Result... results)
  {
    this.results.addAll(Arrays.asList(results));
  }

  public DirectorExecutionResults(DirectorExecutionResults other, Collection<? extends DirectorExecutionResults.Result> results)
  {
    this.results.addAll(other.results);
    this.results.addAll(results);
  }


  public DirectorExecutionResults(Collection<? extends DirectorExecutionResults.Result> results)
  {
    this.results.addAll(results);
  }

  @Override
  public Iterator<DirectorExecutionResults.Result> iterator()
  {
    // remove is refused, so callers cannot change the list while iterating.
    return new Iterator<DirectorExecutionResults.Result>()
      {
        Iterator<Result> it = results.iterator();

        @Override
        public boolean hasNext() {
          return it.hasNext();
        }

        @Override
        public Result next() {
          return it.next();
        }

        @Override
        public void remove() {
          throw new UnsupportedOperationException();
        }
      };
  }

  /**
   * Closes every result, even when closing one of them fails; the first failure is thrown.
   */
  @Override
  public void close() throws IOException
  {
    // Only IOException is collected, and any IOException after the first is dropped. Any other
    // exception from a close propagates at once and ends the loop there.
    IOException first = null;
    for (Result r : results) {
      try {
        r.close();
      } catch (IOException e) {
        if (first == null)
          first = e;
      }
    }
    if (first != null)
      throw first;
  }
}
