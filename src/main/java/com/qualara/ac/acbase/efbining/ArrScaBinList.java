/*
 * Builds a histogram of ScaBin bins held in an ArrayList ordered by lower bound. update either
 * feeds a bin that contains the value or inserts a new bin at its binary-search position. compress
 * merges adjacent bins until a target count is reached, and handleOverlapAndGap repairs the last
 * appended bin. Lookups rely on the order by lower bound, which update and insert keep but
 * pushBack does not check. The isExact flag becomes false when a bin is split proportionally and
 * is reset only by clear, setExact or readObject.
 */
package com.qualara.ac.acbase.efbining;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

public class ArrScaBinList implements ScaBinList, Cloneable, ACSerializable {

  /**
   * Sorted by lower bound when filled through update and insert; clone copies each bin, so a clone
   * does not share bins with its source.
   */
  ArrayList<ScaBin> container;

  // Used to track the exact status of the scabinlist.
  boolean isExact = true;

  public ArrScaBinList( ) {
    // Starting capacity only; the list still grows past 200 bins.
    this( 200 );
  }

  public ArrScaBinList( int initialCapacity ) {
    container = new ArrayList<ScaBin>( initialCapacity );
  }

  @Override
  public ScaBinListType getListType( ) {
    return ScaBinListType.ARRAYLIST;
  }

  @Override
  public int size( ) {
    return container.size( );
  }

  @Override
  public void clear( ) {
    container.clear( );
    // Clearing also restores the exact status, since no split bins remain.
    isExact = true;
  }

  @Override
  public Iterator<ScaBin> iterator( ) {
    return container.iterator( );
  }

  @Override
  public ArrScaBinList clone( ) {
    ArrScaBinList binList = null;

    try {
      // super.clone copies isExact and the container reference; the container and each bin are
      // then copied so updates to the clone leave this list untouched.
      binList = ( ArrScaBinList )super.clone( );
      binList.container = ( ArrayList<ScaBin> )container.clone( );

      // Clone the bins
      for ( int i = 0; i < binList.size( ); i++ ) {
        binList.container.set( i, container.get( i ).clone( ) );
      }
      return binList;

    } catch ( CloneNotSupportedException e ) {
      throw new ACException( e, ACMessages.INTERNAL_ERROR );
    }

  }

  @Override
  public boolean update( double value, double weight ) {

    // Index of a bin with an equal lower bound, or the position that keeps the order; e.g. lower
    // bounds 1, 5, 9 and value 6 give index 2.
    int index = findInsertPosition( value );

    ScaBin bin = null;

    // Only the bin at index and the one before it are tested; in the example the bins starting at
    // 9 and then 5.
    if ( container.size( ) > 0 ) {
      // At the end of the list index is out of range, so only the last bin can be checked.
      if ( index == container.size( ) ) {
        if ( container.get( index - 1 ).contains( value ) )
          bin = container.get( index - 1 );
      } else {
        if ( container.get( index ).contains( value ) )
          bin = container.get( index );
        if ( index > 0 && null == bin && container.get( index - 1 ).contains( value ) ) {
          bin = container.get( index - 1 );
        }
      }
    }

    if ( null != bin ) {
      bin.update( value, weight );
    } else {
      // No bin takes the value, so a new bin goes in at index, keeping the order by lower bound;
      // update returns true either way.
      container.add( index, new ScaBin( value, weight ) );
    }
    return true;
  }

  /**
   * Merges the frequencies of a bin list with the same bin boundaries into this one.
   *
   * @param binList the bin list to merge in
   *
   * @return false if the sizes or the bin boundaries don't match
   */
  @Override
  public boolean merge( ScaBinList binList ) {
    boolean isOK = true;

    // Bins are paired by position, so both lists need the same count; a mismatch stops the loop
    // with false, but pairs before it are already merged into this list.
    if ( size( ) == binList.size( ) ) {
      for ( int i = 0; i < container.size( ); i++ ) {
        ScaBin obin = binList.get( i );
        ScaBin ibin = container.get( i );
        // Only bins whose lower and upper boundaries match within the tolerance are merged
        if ( Math.abs( obin.lower - ibin.lower ) < EFBiningConstants.TOLERANCE && Math.abs( obin.upper - ibin.upper ) < EFBiningConstants.TOLERANCE ) {
          ibin.update( obin.mean, obin.weight );
        } else {
          isOK = false;
          break;
        }
      }
    } else {
      isOK = false;
    }
    return isOK;
  }

  @Override
  public void insert( ScaBin bin ) {
    // Positioned by the bin's lower bound, so bins inserted in any order end up sorted.
    int pos = findInsertPosition( bin.lower );
    container.add( pos, bin );
  }

  @Override
  public void insert( Map<Double, Double> mapData ) {
    // Key and value go to ScaBin as value and weight do in update; map order does not matter
    // because insert places each bin.
    for ( Map.Entry<Double, Double> entry : mapData.entrySet( ) ) {
      ScaBin bin = new ScaBin( entry.getKey( ), entry.getValue( ) );
      insert( bin );
    }
  }

  @Override
  public void compress( int newSize, double thresholdCompressRange ) {
    // Nothing to do when the list already fits.
    if ( newSize >= container.size( ) ) {
      return;
    }

    // Compute MaxBinUpper, MinBinLower and excludeIdx
    int excludeIdx = ( int )( thresholdCompressRange * newSize );
    double maxBinUpper = container.get( container.size( ) - 1 - excludeIdx ).upper;
    double minBinLower = container.get( excludeIdx ).lower;

    // Initialize Threshold
    double searchThreshold = 2.0 * ( maxBinUpper - minBinLower ) / ( ( newSize * ( 1.0 - 2.0 * thresholdCompressRange ) - 1.0 ) );

    // Compress the container from size to newSize
    while ( container.size( ) > newSize ) {
      int endIndex = container.size( ) - 1 - excludeIdx;
      // Picks the candidate pair with the closest means; -1 comes back when no pair spans less
      // than the threshold, and the check below turns it into an ACException.
      int index = getIndexOfAdjacentBinsHavingMinDistance( excludeIdx, endIndex, searchThreshold );
      if ( !( index >= excludeIdx && index <= ( endIndex - 1 ) ) ) {
        throw new ACException( ACMessages.INTERNAL_ERROR );
      }
      // The right bin is folded into the left and removed, shrinking the list by one each round.
      container.get( index ).merge( container.get( index + 1 ) );
      eraseAt( index + 1 );
    }

  }

  @Override
  public ScaBin pop( ) {
    // Removes from the front, shifting all other bins; returns null on an empty list.
    ScaBin bin = null;
    if ( container.size( ) > 0 ) {
      bin = container.remove( 0 );
    }
    return bin;
  }

  @Override
  public ScaBin get( int index ) {
    return container.get( index );
  }

  @Override
  public void pushBack( ScaBin bin ) {
    // Appends without checking order; a null bin is ignored.
    if ( null != bin )
      container.add( bin );
  }

  /**
   * Resolves an overlap between the last bin and the bins before it.
   * If the last bin starts at or after the previous one, it is merged into the
   * previous bin when contained in it or when their combined range is within
   * mergeThreshold; otherwise the overlapping part is split off. If the last bin
   * starts before the previous one, it is resolved against the bin before that
   * and the rest is merged into the previous bin.
   *
   * @param mergeThreshold the max combined range for merging overlapping bins
   */
  @Override
  public void handleOverlapAndGap( double mergeThreshold ) {

    // Only the last bin and at most two bins before it are examined.
    if ( container.size( ) < 2 ) {
      return;
    } else {
      int lastIdx = this.container.size( ) - 1;
      ScaBin curBin = container.get( lastIdx );
      ScaBin prevBin = container.get( lastIdx - 1 );
      if ( prevBin.lower <= curBin.lower ) {
        // The last bin lies wholly inside the previous one.
        if ( prevBin.upper >= curBin.upper ) {
          prevBin.merge( curBin );
          eraseAt( lastIdx );
        } else if ( prevBin.upper > curBin.lower ) {
          if ( ( curBin.upper - prevBin.lower ) <= mergeThreshold ) {
            prevBin.merge( curBin );
            eraseAt( lastIdx );
          } else {
            splitOverlappedBins( prevBin, curBin );
          }
        }
      } else {
        // The last bin starts before the previous one; use the bin before that
        if ( lastIdx - 2 >= 0 ) {
          ScaBin ppBin = container.get( lastIdx - 2 );
          // Here curBin starts before prevBin; if ppBin reaches curBin's upper bound it takes the
          // whole bin, otherwise it takes the overlapping part and prevBin the rest.
          if ( ppBin.upper >= curBin.upper ) {
            ppBin.merge( curBin );
            eraseAt( lastIdx );
          } else {
            splitOverlappedBins( ppBin, curBin );
            prevBin.merge( curBin );
            eraseAt( lastIdx );
          }
        } else {
          return;
        }
      }
    }
  }

  @Override
  public boolean isDiscrete( ) {
    // An empty list counts as discrete.
    boolean res = true;

    Iterator<ScaBin> it = container.iterator( );
    while ( it.hasNext( ) ) {
      ScaBin bin = it.next( );
      if ( !bin.containOneValue( ) ) {
        res = false;
        break;
      }
    }
    return res;

  }

  @Override
  public boolean isExact( ) {
    return this.isExact;
  }

  @Override
  public void setExact( boolean isExact ) {
    this.isExact = isExact;
  }

  @Override
  public int findBinContainingValue( double value ) {
    int result = -1;
    // Binary search on lower bounds; an exact hit ends the loop and is returned as is.
    int low = 0, high = ( container.size( ) - 1 );
    while ( low <= high ) {
      int mid = ( low + high ) >>> 1;
      ScaBin bin = container.get( mid );
      double midVal = bin.lower;
      if ( midVal < value )
        low = mid + 1;
      else if ( midVal > value )
        high = mid - 1;
      else {
        result = mid;
        break;
      }
    }

    // After a miss, high is the last bin starting below the value; e.g. bins [1,3], [5,7], [9,12]
    // and value 6 end with high 1 and return 1, while value 4 ends with high 0 and returns -1.
    if ( low > high && high >= 0 ) {
      ScaBin bin = container.get( high );
      if ( ( bin.lower <= value ) && ( bin.upper >= value ) ) {
        result = high;
      }
    }

    return result;
  }

  // Removes the single-value bin whose mean equals the given value
  @Override
  public void removeBin( double value ) {

    int index = findBinContainingValue( value );
    if ( ( index < 0 ) || ( index >= container.size( ) ) )
      return;
    ScaBin bin = container.get( index );

    // Bit-pattern comparison, so 0.0 and -0.0 differ, and the bin must hold exactly one value.
    if ( ( Double.doubleToLongBits( bin.lower ) == Double.doubleToLongBits( bin.upper ) ) && ( Double.doubleToLongBits( bin.mean ) == Double.doubleToLongBits( value ) ) )
      eraseAt( index );
  }

  @Override
  public void resetMeanWeight( ) {
    // Boundaries are kept; only the accumulated mean and weight are zeroed.
    for ( ScaBin bin : container ) {
      bin.mean = 0;
      bin.weight = 0;
    }

  }

  @Override
  public Tuple2<Double, Double> getCompressRange( double threshold, boolean skipZero ) {

    double lower = Double.POSITIVE_INFINITY;
    double upper = Double.NEGATIVE_INFINITY;

    // With skipZero, leading single-value bins at zero are left out of the range
    int nonZeroOffSet = 0;
    if ( skipZero ) {
      for ( int i = 0; i < this.size( ); i++ ) {
        ScaBin bin = this.get( i );
        if ( bin.containOneValue( ) && bin.getLower( ) == 0 ) {
          nonZeroOffSet++;
        } else {
          break;
        }
      }
    }
    // tmp bins are trimmed from each end after the zero bins; e.g. size 100, 3 zero bins and
    // threshold 0.05 give tmp 4, beginIndex 7 and endIndex 95.
    int tmp = ( int )( ( this.size( ) - nonZeroOffSet ) * threshold );
    int beginIndex = nonZeroOffSet + tmp;
    int endIndex = this.size( ) - 1 - tmp;
    // An index outside the list leaves the infinite default for that end.
    if ( beginIndex >= 0 && beginIndex < this.size( ) ) {
      lower = this.get( beginIndex ).lower;
    }
    if ( endIndex >= 0 && endIndex < this.size( ) ) {
      upper = this.get( endIndex ).upper;
    }
    return new Tuple2<Double, Double>( lower, upper );
  }

  @Override
  public int hashCode( ) {
    final int prime = 31;
    int result = 1;
    // Hashing and equality cover the bins and the exact flag, so they depend on ScaBin's own
    // equals and hashCode.
    result = prime * result + ( ( container == null ) ? 0 : container.hashCode( ) );
    result = prime * result + ( isExact ? 1231 : 1237 );
    return result;
  }

  @Override
  public boolean equals( Object obj ) {
    if ( this == obj )
      return true;
    if ( obj == null )
      return false;
    if ( getClass( ) != obj.getClass( ) )
      return false;
    ArrScaBinList other = ( ArrScaBinList )obj;
    if ( container == null ) {
      if ( other.container != null )
        return false;
    } else if ( !container.equals( other.container ) )
      return false;
    if ( isExact != other.isExact )
      return false;
    return true;
  }

  @Override
  public String toString( ) {
    return "ScaBinList [container=" + container + ", isExact=" + isExact + "]";
  }

  private int findInsertPosition( double value ) {

    // The comparator looks only at lower bounds; with several equal lower bounds any of their
    // indices may be returned.
    int insPos = Collections.binarySearch( container, new ScaBin( value, 1.0 ), new Comparator<ScaBin>( ) {

      @Override
      public int compare( ScaBin o1, ScaBin o2 ) {
        if ( o1.lower < o2.lower )
          return -1;
        if ( o1.lower > o2.lower )
          return 1;
        return 0;
      }
    } );
    if ( insPos < 0 ) { // not a hit
      // Collections.binarySearch returns -(insertion point) - 1 for a miss.
      insPos = -insPos - 1; // index to the right of
    }

    return insPos;

  }

  private void splitOverlappedBins( ScaBin firstBin, ScaBin secondBin ) {

    // A proportional split is an approximation, so the list is marked inexact.
    this.isExact = false;

    // Share of the second bin's range that overlaps the first; e.g. first [0,10] and second [6,14]
    // give ratio 0.5, the overlap mean 8 with half the second weight goes to the first bin, and
    // the second becomes [10,14] with mean 12.
    double ratio = ( firstBin.upper - secondBin.lower ) / ( secondBin.upper - secondBin.lower );
    secondBin.mean = ( secondBin.upper + firstBin.upper ) / 2;
    double oMean = ( firstBin.upper + secondBin.lower ) / 2;
    double oWeight = ratio * secondBin.weight;
    firstBin.update( oMean, oWeight );
    secondBin.weight -= oWeight;
    // Done last because the ratio and the overlap mean need the original lower bound.
    secondBin.lower = firstBin.upper;
  }

  private void eraseAt( int index ) {
    container.remove( index );
  }

  private int getIndexOfAdjacentBinsHavingMinDistance( int begIdx, int endIdx, double searchThreshold ) {
    int index = -1;
    double minDistance = Double.MAX_VALUE;
    double distance;

    ScaBin curBin, nextBin;
    for ( int i = begIdx; i < endIdx; i++ ) {
      curBin = container.get( i );
      nextBin = container.get( i + 1 );
      // Skips pairs whose combined span reaches the threshold; on equal gaps the earlier pair
      // wins, since ties do not replace it.
      if ( ( nextBin.upper - curBin.lower ) < searchThreshold ) {
        distance = nextBin.mean - curBin.mean;
        if ( distance < minDistance ) {
          minDistance = distance;
          index = i;
        }
      }
    }
    return index;
  }

  @Override
  public void writeObject( DataOutput dataOutput ) throws IOException {

    // The order must match readObject: exact flag first, then the bins.
    dataOutput.writeBoolean( this.isExact );
    ACSerializationUtils.writeObjectList( ScaBin.class, this.container, dataOutput );
  }

  @Override
  public Object readObject( DataInput dataInput ) throws IOException {
    this.isExact = dataInput.readBoolean( );
    // Replaces the whole container, so earlier content is dropped.
    this.container = ACSerializationUtils.readObjectArrayList( ScaBin.class, dataInput );
    return this;
  }
}
