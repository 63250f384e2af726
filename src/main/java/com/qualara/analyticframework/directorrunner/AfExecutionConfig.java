/*
 * Gathers what an execution needs: component and director providers, application metadata, a
 * temporary location and a push queue capacity. The providers are fixed at construction, while the
 * temporary location is read from configuration on every call.
 */
package com.qualara.analyticframework.directorrunner;

import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.ComponentProvider;
import com.qualara.analyticframework.api.DirectorProvider;
import com.qualara.analyticframework.api.ExecutionConfig;
import com.qualara.analyticframework.api.loader.CPComponentProvider;
import com.qualara.utilities.config.Config;

/**
 * Implementation of execution config, regrouping multiple
 * sources and default values of configuration options.
 */
public class AfExecutionConfig implements ExecutionConfig
{

  private ComponentProvider componentProvider;

  private DirectorProvider directorProvider;

  private ApplicationInfo applicationInfo;


  /**
   * Neither provider is checked for null; applicationInfo is always the fixed AFApplicationInfo.
   */
  public AfExecutionConfig(ComponentProvider componentProvider, DirectorProvider directorProvider)
  {
    this.componentProvider = componentProvider;
    this.directorProvider = directorProvider;
    this.applicationInfo = new AFApplicationInfo();
  }

  public AfExecutionConfig()
  {
    this.applicationInfo = new AFApplicationInfo();
    // One classpath-based instance serves as both the component provider and the director
    // provider, so the two roles share its state.
    CPComponentProvider cpComPrvd = new CPComponentProvider();
    this.componentProvider = cpComPrvd;
    this.directorProvider = cpComPrvd;
  }


  @Override
  public ApplicationInfo getApplicationInfo()
  {
    return this.applicationInfo;
  }


  @Override
  public String getTempLocation()
  {
    // Falls back to the relative path af/tmp when af.temp.path is not configured.
    return Config.getString("af.temp.path", "af/tmp");
  }


  @Override
  public int getPushQueueCapacity()
  {
    // TODO: Come up with a better value
    return 100;
  }


  @Override
  public ComponentProvider getComponentProvider()
  {
    return this.componentProvider;
  }


  @Override
  public DirectorProvider getDirectorProvider()
  {
    return this.directorProvider;
  }

}
