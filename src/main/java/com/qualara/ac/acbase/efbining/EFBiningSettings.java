/*
 * Holds the binning limits and the list of percentages for order statistics, and serializes part
 * of them. Every constructor starts the list with the three quartiles; the list and count
 * constructors add more values, drop near-duplicates and sort. Only the equal-frequency bin count
 * and the percentages pass through writeObject and readObject.
 */
package com.qualara.ac.acbase.efbining;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EFBiningSettings implements ACSerializable {

  private static final long serialVersionUID = 1L;

  // Accuracy level of the order statistics & quartiles; "none" disables computing them.
  protected String accurayLevel = "approximate";

  // The max number of bins.
  protected int maxNumOfBins = 1000;

  // The max number of cached bins.
  protected int maxNumOfCachedBins = 3000;

  // The max number of clusters.
  protected int maxNumOfClusters = 200;

  // The max number of distinct values in map.
  protected int maxNumOfDistinctValuesInMap = 10000;

  // The max number of distinct values in reduce.
  protected int maxNumOfDistinctValuesInRed = 100000;

  // Range threshold for bins compression
  protected double compressRangeThreshold = 0.01;

  // The percentages to be computed, including the quartiles.
  protected List<Double> percentages = new ArrayList<Double>( );

  // The number of bins for EFBinning; values below 2 add no percentages.
  // The default value is 0
  protected int numOfBin4EFBinning;

  /*
   * Constructors.
   */
  public EFBiningSettings( ) {
    percentages.add( EFBiningConstants.FIRST_QUARTILE );
    percentages.add( EFBiningConstants.MEDIAN_QUARTILE );
    percentages.add( EFBiningConstants.THIRD_QUARTILE );
    this.numOfBin4EFBinning = 0;
  }

  public EFBiningSettings( List<Double> percentages ) {
    this.percentages.add( EFBiningConstants.FIRST_QUARTILE );
    this.percentages.add( EFBiningConstants.MEDIAN_QUARTILE );
    this.percentages.add( EFBiningConstants.THIRD_QUARTILE );
    this.numOfBin4EFBinning = 0;

    // Given percentages follow the quartiles, so a repeat of 0.25, 0.5 or 0.75 is removed by the
    // dedupe below.
    for ( Double percentage : percentages )
      this.percentages.add( percentage );

    eraseDuplicatedPercentages( );
    Collections.sort( this.percentages );
  }

  public EFBiningSettings( int numOfBin4EFBinning ) {
    percentages.add( EFBiningConstants.FIRST_QUARTILE );
    percentages.add( EFBiningConstants.MEDIAN_QUARTILE );
    percentages.add( EFBiningConstants.THIRD_QUARTILE );
    this.numOfBin4EFBinning = 0;

    this.numOfBin4EFBinning = numOfBin4EFBinning;
    // Adds i/n for i from 1 to n-1; e.g. n 10 adds 0.1 to 0.9, the 0.5 repeats the median and is
    // dropped, leaving 11 sorted entries, while n 4 adds only the quartiles, so three remain.
    for ( int i = 1; i < numOfBin4EFBinning; i++ ) {
      percentages.add( ( double )i / numOfBin4EFBinning );
    }
    eraseDuplicatedPercentages( );
    Collections.sort( percentages );
  }

  /*
   * Getters and setters.
   */
  public boolean isComputeOrdStat( ) {
    // Case-sensitive match, so only exactly "none" turns order statistics off.
    return !accurayLevel.equals( "none" );
  }

  public String getAccurayLevel( ) {
    return accurayLevel;
  }

  public int getMaxNumOfBins( ) {
    return maxNumOfBins;
  }

  public void setMaxNumOfBins( int maxNumOfBins ) {
    this.maxNumOfBins = maxNumOfBins;
  }

  public int getMaxNumOfCachedBins( ) {
    return maxNumOfCachedBins;
  }

  public void setMaxNumOfCachedBins( int maxNumOfCachedBins ) {
    this.maxNumOfCachedBins = maxNumOfCachedBins;
  }

  public int getMaxNumOfClusters( ) {
    return maxNumOfClusters;
  }

  public void setMaxNumOfClusters( int maxNumOfClusters ) {
    this.maxNumOfClusters = maxNumOfClusters;
  }

  public int getMaxNumOfDistinctValuesInMap( ) {
    return maxNumOfDistinctValuesInMap;
  }

  public void setMaxNumOfDistinctValuesInMap( int maxNumOfDistinctValuesInMap ) {
    this.maxNumOfDistinctValuesInMap = maxNumOfDistinctValuesInMap;
  }

  public int getMaxNumOfDistinctValuesInRed( ) {
    return maxNumOfDistinctValuesInRed;
  }

  public void setMaxNumOfDistinctValuesInRed( int maxNumOfDistinctValuesInRed ) {
    this.maxNumOfDistinctValuesInRed = maxNumOfDistinctValuesInRed;
  }

  public double getCompressRangeThreshold( ) {
    return compressRangeThreshold;
  }

  public void setCompressRangeThreshold( double compressRangeThreshold ) {
    this.compressRangeThreshold = compressRangeThreshold;
  }

  public List<Double> getPercentages( ) {
    // Returns the stored list itself, so a caller's changes alter these settings.
    return percentages;
  }

  public List<Double> getPercentages4EFBinning( ) {
    // A fresh list of only the equal-frequency points, with no quartiles or dedupe; empty when the
    // count is below 2.
    List<Double> percentages = new ArrayList<Double>( );
    for ( int i = 1; i < numOfBin4EFBinning; i++ ) {
      percentages.add( ( double )i / numOfBin4EFBinning );
    }
    return percentages;
  }

  private void eraseDuplicatedPercentages( ) {
    Collections.sort( percentages );
    int i = 0;
    // Sorting makes near-duplicates neighbours; after a removal i stays put, so a run of close
    // values collapses to its first entry, e.g. 0.5, 0.5 + 1e-15, 0.6 becomes 0.5, 0.6.
    while ( i < ( percentages.size( ) - 1 ) ) {
      if ( ( ( percentages.get( i + 1 ) - percentages.get( i ) ) < EFBiningConstants.TOLERANCE ) ) {
        percentages.remove( i + 1 );
      } else {
        i++;
      }
    }
  }

  @Override
  public void writeObject( DataOutput dataOutput ) throws IOException {
    // The limits, accuracy level and compress threshold are not written, so a read object keeps
    // its own values for them; readObject reads in this same order.
    dataOutput.writeInt( this.numOfBin4EFBinning );
    ACSerializationUtils.writeDoubleList( this.percentages, dataOutput );
  }

  @Override
  public EFBiningSettings readObject( DataInput dataInput ) throws IOException {
    this.numOfBin4EFBinning = dataInput.readInt( );
    // Replaces the percentage list, dropping the quartiles the constructor added.
    this.percentages = ACSerializationUtils.readDoubleArrayList( dataInput );
    return this;
  }

}
