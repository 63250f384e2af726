package com.qualara.analyticframework.api;

import com.qualara.analyticframework.api.container.ContainerManager;
import com.qualara.analyticframework.api.container.zip.ZipContainerManager;
import com.qualara.analyticframework.api.listeners.ExecutionListener;
import com.qualara.analyticframework.api.temp.TempFileManager;
import com.qualara.analyticframework.api.temp.file.LocalTempFileManager;
import com.qualara.analyticframework.cache.CacheManager;
import com.qualara.analyticframework.impl.FileCache;
import com.qualara.math.random.MCRNGUTwister;

/**
 * Contains methods for AF API initialization. ExecutionContext is implemented by the client and instantiated in the client code
 */
public abstract class ExecutionContext {

  protected ExecutionContext(){};

  public abstract String getExecutionId();

  /**
   * Resolve path to execution file resource
   *
   * @param path the location of the resource, which can be either absolute
   *	or relative
   * @return path to the resource.
   * @deprecated
   */
  @Deprecated
  public abstract String resolvePath(
    String path);

  /**
   * seed for execution
   * @return int
   */
  public abstract int getContextSeed();

  /**
   * create cache manager object
   * @return CacheManager
   */
  public CacheManager getCacheManager(ExecutionConfig config) {
    // A new FileCache is built on every call; StreamExecutor calls this once per executor and
    // keeps the result.
    return new FileCache(config, this);
  }

  /**
   * Creates randomizer object
   * @return Randomizer
   */
  public Randomizer getRandomizer(
    final int seed) {
	// Each call builds a new generator, so two randomizers with the same seed yield the same
	// sequence.
	return new Randomizer() {
      MCRNGUTwister rnd = new MCRNGUTwister(seed);
      @Override
      public double nextDouble() {
        return rnd.nextDouble();
      }
    };
  }

  /**
   * properties for execution
   * @return ContextProperties
   */
  public ContextProperties getProperties() {
    // A fresh empty map is returned on every call, so changes to it are not kept by the context.
    return new ContextProperties(0);
  }

  public ContainerManager getContainerManager(String tempLocation){
    return new ZipContainerManager(tempLocation, this);
  }

  public ExecutionListener getExecutionListener() {
    // A null listener means errors, completion and messages are not reported; StreamExecutor only
    // acts on listeners of the matching listener types.
    return null;
  }

  public TempFileManager getTempFileManager(String tempLocation) {
    return new LocalTempFileManager(tempLocation, this);
  }

  public boolean isNoDataMode() {
    return false;
  }
}
