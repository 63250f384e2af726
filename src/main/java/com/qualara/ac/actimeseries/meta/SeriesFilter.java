package com.qualara.ac.actimeseries.meta;

/**
 * This interface is to filter {@link SeriesRecord} when reading them from an
 * input. It allows both internal filtering and customized implementations.
 */
public interface SeriesFilter {

  /**
   * Test whether a series shall be accepted.
   * @param id {@link SeriesID} to be tested.
   * @return true if the series shall be accepted.
   */
  public boolean accept(final SeriesID id);
}
