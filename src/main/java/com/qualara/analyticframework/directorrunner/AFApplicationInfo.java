package com.qualara.analyticframework.directorrunner;

import com.qualara.analyticframework.api.ApplicationInfo;

/**
 * @see ApplicationInfo.
 */
public class AFApplicationInfo implements ApplicationInfo
{

  /**
   * Fixed identification values; nothing here reads them from configuration.
   */
  @Override
  public String getName()
  {
    return "Analytic Framework";
  }


  @Override
  public String getVersion()
  {
    return "3.0";
  }

  @Override
  public String getVendor()
  {
    return "Example Vendor";
  }


  @Override
  public String getCopyrightNotice()
  {
    // Returned unchanged as the notice text.
    return "(c) Copyright Example Vendor 2011, 2015";
  }
}
