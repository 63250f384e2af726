/*
 * Maps data-source type strings to read providers; lookup and removal of an unknown type return
 * null, and registering a known type replaces its provider.
 */
package com.qualara.ae.orchestrator.reader.impl;

import com.qualara.ae.orchestrator.reader.DataReadProvider;
import com.qualara.ae.orchestrator.reader.DataReadProviderService;

import java.util.HashMap;
import java.util.Map;

public class DataReadProviderServiceImpl implements DataReadProviderService {


  private Map<String, DataReadProvider> providers = new HashMap<String, DataReadProvider>();

  /**
   * A new instance already answers for "file" with a FileDataReadProvider, unless that entry is
   * later removed or replaced.
   */
  public DataReadProviderServiceImpl() {

    registerProvider(  new FileDataReadProvider(), "file" );
  }

  @Override
  public void registerProvider( DataReadProvider provider, String dataSourceType ) {

    providers.put( dataSourceType, provider );
  }

  @Override
  public DataReadProvider getProvider( String dataSourceType ) {

    return providers.get( dataSourceType );
  }


  @Override
  public DataReadProvider removeProvider( String dataSourceType ) {

    return providers.remove( dataSourceType );
  }


}
