/*
 * Keeps read optimizers in a map filed under a location-info class plus a name; register, lookup
 * and remove all build the same key through getKey, so a repeated pair replaces its entry and an
 * unknown pair yields null.
 */
package com.qualara.ae.orchestrator.reader.impl;

import com.qualara.ae.orchestrator.reader.DataReadOptimizer;
import com.qualara.ae.orchestrator.reader.DataReadOptimizerService;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;

import java.util.HashMap;
import java.util.Map;

public class DataReadOptimizerServiceImpl implements DataReadOptimizerService {


  private Map<String, DataReadOptimizer> optimizers = new HashMap<>();

  @Override
  public void registerOptimizer( Class<? extends LocInfo> locInfo, String name, DataReadOptimizer optimizer ) {

    optimizers.put( getKey( locInfo, name), optimizer );
  }

  @Override
  public DataReadOptimizer getOptimizer( Class<? extends LocInfo> locInfo, String name ) {

    return optimizers.get(getKey( locInfo, name));
  }

  private String getKey( Class<? extends LocInfo> locInfo, String name ) {

    // For example, FileLocInfo with "fast" gives
    // "com.qualara.ae.sharedobjectmodel.locations.FileLocInfo@fast".
    return locInfo.getName() + "@" + name;
  }


  @Override
  public DataReadOptimizer removeOptimizer( Class<? extends LocInfo> locInfo, String name ) {

    return optimizers.remove(getKey( locInfo, name));
  }


}
