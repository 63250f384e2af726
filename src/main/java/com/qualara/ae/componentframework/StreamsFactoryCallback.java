/*
 * Lets the framework obtain input and output streams by name, such as the stream names defined in
 * ParameterConstants.
 */
package com.qualara.ae.componentframework;

import java.io.InputStream;
import java.io.OutputStream;

public interface StreamsFactoryCallback {
  
  public InputStream getInputStream(String streamName);
  public OutputStream getOutputStream(String streamName);
  
}
