/*
 * This is a singleton ThreadScope that holds EsriRemoteClient values. The private constructor
 * blocks other instances, so get always returns the one shared scope.
 */
package com.qualara.ae.mapservices.restclient.impl;

import com.qualara.ae.mapservices.restclient.api.EsriRemoteClient;
import com.qualara.utilities.thread.ThreadScope;

public class EsriClientScope extends ThreadScope<EsriRemoteClient> {
  private EsriClientScope() {
  }

  public static EsriClientScope get() {
    return THIS;
  }

  private static final EsriClientScope THIS = new EsriClientScope();

}
