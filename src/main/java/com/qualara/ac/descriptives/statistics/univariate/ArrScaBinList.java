/*
 * Keeps a list of scalar bins ordered by their lower bound and offers the upkeep a streaming
 * histogram needs: locating the bin that holds a value, adding weight to it or inserting a new
 * bin, and reducing the list to a target size. The update and insert methods keep that ordering by
 * binary search on the lower bound. In contrast, pushBack appends at the end and relies on
 * handleOverlapAndGap to repair the last two or three bins afterwards. compress repeatedly merges
 * the closest pair of adjacent bins. Splitting overlapped bins clears the isExact flag, which only
 * setExact and clear set back.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.descriptives.i18n.Messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

public class ArrScaBinList implements ScaBinList, Cloneable {
  /**
   * Bins ordered by lower bound. update and insert keep this order, but pushBack does not check
   * it.
   */
  ArrayList<ScaBin> container;
  /**
   * Turns false once overlapping bins have been split. After that, bin weights are approximate.
   */
  boolean isExact = true;
  
  public ArrScaBinList () {
    this(200);
  }
  
  public ArrScaBinList(int initialCapacity) {
    container = new ArrayList<ScaBin>(initialCapacity);
  }
  
  @Override
  public ScaBinList.ScaBinListType getListType() {
    return ScaBinList.ScaBinListType.ARRAYLIST;
  }
  
  @Override
  public int size() {
    return container.size();
  }
  
  @Override
  public void clear() {
    // Resets the flag as well, so an empty list counts as exact again.
    container.clear();
    isExact = true;
  }

  @Override
  public Iterator<ScaBin> iterator() {
    return container.iterator();
  }

  @Override
  public ArrScaBinList clone() {
    ArrScaBinList binList = null;
    try {
      binList = (ArrScaBinList) super.clone();
      // Gives the copy its own list, then replaces each entry with a clone of the bin. This way,
      // updating a bin in the copy leaves this list's bins untouched.
      binList.container = (ArrayList<ScaBin>) container.clone();
      for(int i = 0; i < binList.size(); i++){
        binList.container.set(i, this.container.get(i).clone());
      }
      return binList;
    } catch (CloneNotSupportedException e) {
      throw new ACException(e, Messages.CLONE_NOT_SUPPORTED);
    }
  }

  @Override
  public boolean update(double value, double weight) {
    ScaBin bin = null;
    // value is added to the bin at the insertion point or to the bin before it. For example, with
    // bins [0,2] and [5,6], value 1 gives index 1. Bin 1 does not contain 1, so bin 0 is tried
    // next.
    int index = findInsertPosition(value);
    if(container.size() > 0){
      // At the end of the list, only the last bin can hold value.
      if (index == container.size()) {
        if (container.get(index-1).contains(value)) {
          bin = container.get(index-1);
        }
      } else{
        if (container.get(index).contains(value)) {
          bin = container.get(index);
        } 
        // If value is below the lower bound of the bin at index, the bin before it may still span
        // value.
        if(index > 0 && bin == null){
          if(container.get(index-1).contains(value)) {
            bin = container.get(index-1);
          }
        }
      }
    }
    if(bin != null){
      bin.update(value, weight);
    } else {
      // Inserting at the search position keeps the container sorted by lower bound.
      container.add(index, new ScaBin(value, weight));
    }
    return true;
  }

  @Override
  public boolean merge(ScaBinList binList) {
    boolean isOK = true;
    // Bins are paired by position. Any size difference rejects the merge at once, without changing
    // anything.
    if (size() != binList.size()) {
      isOK = false;
      return isOK;
    } else {
      for (int i = 0; i < container.size(); ++i) {
        ScaBin obin = binList.get(i);
        ScaBin ibin = container.get(i);
        // Bounds must agree within 1e-14. The other bin's mean and weight are then folded in as
        // one weighted point. If a later pair mismatches, the earlier pairs have already been
        // updated when false is returned.
        if((Math.abs(obin.lower - ibin.lower) < 1.0e-14) && (Math.abs(obin.upper - ibin.upper) < 1.0e-14)){
          ibin.update(obin.mean, obin.weight);
        } else {
          isOK = false;
          break;
        }
      }
      return isOK;
    }
  }

  @Override
  public void insert(ScaBin bin) {
    int pos = findInsertPosition(bin.lower);
    container.add(pos, bin);
    
  }

  @Override
  public void insert(Map<Double, Double> mapData) {
    // Each key becomes a new bin whose weight is the mapped value. Every bin is placed by its key,
    // so the map's iteration order does not matter.
    for(Map.Entry<Double, Double> entry : mapData.entrySet()) {
      ScaBin bin = new ScaBin(entry.getKey(), entry.getValue());
      insert(bin);
    }
  }

  @Override
  public void compress(int newSize, double thresholdCompressRange) {
    if(newSize >= container.size()){
      return;
    }
    // The first and last excludeIdx bins are never merged. For example, newSize 100 with threshold
    // 0.05 protects 5 bins at each end. searchThreshold is then 2·(maxBinUpper−minBinLower)/89.
    int excludeIdx = (int) (thresholdCompressRange * newSize);
    double maxBinUpper = container.get(container.size() -1 - excludeIdx).upper;
    double minBinLower = container.get(excludeIdx).lower;
    double searchThreshold = 2 * (maxBinUpper - minBinLower) / ((1 - 2 * thresholdCompressRange) * newSize - 1);
    while(container.size() > newSize){
      int endIndex = container.size() - 1 - excludeIdx;
      // Picks the adjacent pair whose means are closest, among pairs whose combined span is below
      // searchThreshold. If no pair qualifies, -1 is returned and the exception below is thrown.
      int index = getIndexOfAdjacentBinsHavingMinDistance(excludeIdx, endIndex, searchThreshold);
      if(index < excludeIdx || index > endIndex - 1){
        throw new ACException(Messages.BINLIST_PARTLY_COMPRESSED);
      }       
      // After the right bin has been merged into the left one, the right one is removed, shrinking
      // the list by one per pass.
      container.get(index).merge(container.get(index + 1));
      eraseAt(index + 1);
    } 
  }
  
  @Override
  public ScaBin pop() {
    ScaBin bin = null;
    if(container.size() > 0){
      // Takes from the front, which is the lowest bin. An empty list yields null.
      bin = container.remove(0);
    }
    return bin;
  }

  @Override
  public ScaBin get(int index) {
    return container.get(index);
  }

  @Override
  public void pushBack(ScaBin bin) {
    if(bin != null){
      // Appends without any ordering check. Nulls are ignored.
      container.add(bin);
    }
  }

  @Override
  public void handleOverlapAndGap(double mergeThreshold) {
    if(container.size() >= 2){
      int lastIdx = container.size() - 1;
      ScaBin curBin = container.get(lastIdx);
      ScaBin prevBin = container.get(lastIdx - 1);
      // If the new bin's upper bound is within the previous bin, the new bin is absorbed. If the
      // two overlap partially, they are merged when their joint span fits mergeThreshold and split
      // otherwise. If the previous bin ends at or before the new bin's lower bound, the gap is
      // left as it is.
      if(prevBin.lower <= curBin.lower){
        if (prevBin.upper >= curBin.upper){
          prevBin.merge(curBin);
          eraseAt(lastIdx);
        } else if(prevBin.upper > curBin.lower) {
          if (curBin.upper - prevBin.lower <= mergeThreshold) {
            prevBin.merge(curBin);
            eraseAt(lastIdx);
          } else {
            splitOverlappedBins(prevBin, curBin);
          }
        }
      } else {
        // The new bin starts below the previous bin's lower bound. The overlap is then resolved
        // against the bin two places back, and the new bin is absorbed into a neighbour. With
        // fewer than three bins, nothing is done.
        if (lastIdx - 2 >= 0){
          ScaBin ppBin = container.get(lastIdx - 2);
          if (ppBin.upper >= curBin.upper) {
            ppBin.merge(curBin);
            eraseAt(lastIdx);
          } else {
            splitOverlappedBins(ppBin, curBin);
            prevBin.merge(curBin);
            eraseAt(lastIdx);
          }
        }
      }
    }
  }
  
  @Override
  public boolean isDiscrete(){
    boolean res = true;
    Iterator<ScaBin> it = container.iterator();
    while(it.hasNext()){
      ScaBin bin = it.next();
      if(!bin.containOneValue()){
        res = false;
        break;
      }
    }
    return res;
  }
  
  @Override
  public boolean isExact() {
    return isExact;
  }

  @Override
  public void setExact(boolean isExact) {
    this.isExact = isExact;
  }

  @Override
  public int findBinContainingValue(double value) {
    // Returns -1 when no bin's range holds value.
    int result = -1;
    int low = 0;
    int high = container.size() - 1;
    while(low <= high) {
      int mid = (low + high) >>> 1;
      ScaBin bin = container.get(mid);
      double midVal = bin.lower;
      if(midVal < value) {
        low = mid + 1;
      } else if (midVal > value) {
        high = mid - 1;
      } else {
        result = mid;
        break;
      }
    }
    // When no lower bound equals value, high ends on the last bin whose lower bound is below
    // value. That bin is accepted if value lies within its inclusive range. For example, with bins
    // [0,2] and [5,6], value 1 ends with high 0 and matches bin 0.
    if(low > high && high >= 0){
      ScaBin bin = container.get(high);
      if(bin.lower <= value && bin.upper >= value){
        result = high;
      }
    }
    return result;
  }

  @Override
  public void removeBin(double value) {
    int index = findBinContainingValue(value);
    if( index >= 0 && index < container.size()){
      ScaBin bin = container.get(index);
      // A bin is removed only if it is a single point (lower equals upper bit for bit) and its
      // mean is exactly value. Wider bins are never erased here.
      if(Double.doubleToLongBits(bin.lower) == Double.doubleToLongBits(bin.upper) 
          && Double.doubleToLongBits(bin.mean) == Double.doubleToLongBits(value)){
        eraseAt(index);
      }
    }    
  }

  
  @Override
  public void resetMeanWeight() {
    for(ScaBin bin : this.container){
      bin.mean = 0;
      bin.weight = 0;
    }
  }
  
  @Override
  public Tuple2<Double, Double> getCompressRange(double threshold, boolean skipZero) {
    double lower = Double.POSITIVE_INFINITY;
    double upper = Double.NEGATIVE_INFINITY;
    
    int nonZeroOffSet = 0;
    // With skipZero, the leading single-point bins at zero are excluded before trimming.
    if(skipZero){
      for (int i = 0; i < size(); i++) {
        ScaBin bin = get(i);
        if (bin.containOneValue() && bin.getLower() == 0d) {
          nonZeroOffSet++;
        } else {
          break;
        }
      }
    }
    // The same count of bins is trimmed from each end. For example, 20 bins with no zero offset
    // and threshold 0.1 give tmp 2, so lower comes from bin 2 and upper from bin 17. An
    // out-of-range index leaves the matching bound infinite.
    int tmp = (int) ((size() - nonZeroOffSet) * threshold);
    int beginIndex = nonZeroOffSet + tmp;
    int endIndex = size() - 1 - tmp;
    
    if (beginIndex >= 0 && beginIndex < size()) {
      lower = get(beginIndex).lower;
    }

    
    if (endIndex >= 0 && endIndex < size()) {
      upper = get(endIndex).upper;
    }
    
    return new Tuple2<Double, Double>(lower, upper);
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((container == null) ? 0 : container.hashCode());
    result = prime * result + (isExact ? 1231 : 1237);
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    ArrScaBinList other = (ArrScaBinList) obj;
    if (container == null) {
      if (other.container != null)
        return false;
    } else if (!container.equals(other.container))
      return false;
    if (isExact != other.isExact)
      return false;
    return true;
  }

  @Override
  public String toString() {
    return "ScaBinList [container=" + container + ", isExact=" + isExact + "]";
  }

  private int findInsertPosition(double value) {
    // The probe bin is compared only by its lower bound. With several equal lower bounds, the
    // returned match may be any of them.
    int insPos = Collections.binarySearch(container, new ScaBin(value, 1d), new Comparator<ScaBin>() {
      @Override
      public int compare(ScaBin o1, ScaBin o2) {
        if (o1.lower < o2.lower) {
          return -1;
        }
        if (o1.lower > o2.lower) {
          return 1;
        } else {
          return 0;
        }
      }
    });
    if (insPos < 0) {
      // A negative result encodes −(insertion point)−1, so this converts it to the index at which
      // the new bin keeps the order.
      insPos = -insPos - 1;
    }
    return insPos;
  }
  
  /**
   * Moves the overlapped share of secondBin's weight to firstBin and trims secondBin to start
   * where firstBin ends. For example, [0,4] with [2,6] and weight 10 gives ratio 0.5. firstBin
   * then receives weight 5 at mean 3, and secondBin keeps weight 5 with mean 5 and lower 4.
   */
  private void splitOverlappedBins(ScaBin firstBin, ScaBin secondBin) {
    isExact = false;
    double ratio = (firstBin.upper - secondBin.lower) / (secondBin.upper - secondBin.lower);
    secondBin.mean = (secondBin.upper + firstBin.upper) / 2.0f;
    double oMean = (firstBin.upper + secondBin.lower) / 2.0f;
    double oWeight = ratio * secondBin.weight;
    firstBin.update(oMean, oWeight);
    secondBin.weight -= oWeight;
    secondBin.lower = firstBin.upper;
  }
  
  private void eraseAt(int index){
    container.remove(index);
  }
  
  private int getIndexOfAdjacentBinsHavingMinDistance(int begIdx, int endIdx, double searchThreshold) {
    int index = -1;
    double minDistance = Double.MAX_VALUE;
    for(int i = begIdx; i < endIdx; i++){
      ScaBin curBin = container.get(i);
      ScaBin nextBin = container.get(i + 1);
      // Only pairs whose joint span (next upper minus current lower) is below the threshold are
      // considered. Among these, the pair whose means are closest is chosen.
      if((nextBin.upper - curBin.lower) < searchThreshold){
        double distance = nextBin.mean - curBin.mean;
        if(distance < minDistance){
          minDistance = distance;
          index = i;
        }
      }
    }
    return index;
  }
  
  
}
