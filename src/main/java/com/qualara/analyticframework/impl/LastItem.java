/*
 * An empty item that is both a Record and a ReadableContainer. It has zero fields, every lookup
 * returns null, and open and close do nothing.
 */
package com.qualara.analyticframework.impl;

import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public class LastItem implements Record, ReadableContainer {

  @Override
  public DataVal getField(int pos) {
    return null;
  }

  @Override
  public int getNumFields() {
    return 0;
  }

  @Override
  public String getName() {
    return null;
  }

  /**
   * Since no resources are held, open and close can be called in any order and any number of
   * times.
   */
  @Override
  public void close() throws IOException {
  }

  @Override
  public void open() {
  }

  @Override
  public ContainerReadEntry getEntry(String path) {
    return null;
  }

  @Override
  public ContainerReadEntry getEntryByMimeType(String mimeType) {
    return null;
  }

  @Override
  public MetaData getMetaData() {
    return null;
  }

  @Override
  public Set<String> getEntriesSet() {
    return null;
  }

  @Override
  public InputStream asInputStream() {
    return null;
  }
}
