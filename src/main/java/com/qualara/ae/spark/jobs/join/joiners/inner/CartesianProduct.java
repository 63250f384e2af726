/*
 * Steps through every combination that picks one record from each branch's list. A position per
 * branch marks its current record. next() builds a new map from those positions and then calls
 * advance(), which moves to the next combination like an odometer. The first branch in the map's
 * iteration order changes fastest. For A with 2 records and B with 3, the order is (A0,B0),
 * (A1,B0), (A0,B1) and so on, six maps in all.
 */
package com.qualara.ae.spark.jobs.join.joiners.inner;

import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.mapreduce.Binary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A cartesian product combining the set of records from each of the input branches.
 *
 */
public class CartesianProduct implements Iterator<Map<String, JoinBinRecord>>
{
  /**
   * next() casts each entry to JoinBinRecord, so the lists must hold that type.
   */
  protected Map<String, List<Binary>> branchRecords;
  /**
   * Index of the current record in each branch's list; all start at 0.
   */
  protected Map<String, Integer> positions;
  /**
   * Stays false when the map is null or every list is empty, so the product yields nothing.
   */
  protected boolean isMore = false;
  
  /**
   * @param        branchRecords                Branch records from which compute cartesian product
   *
   */
  public CartesianProduct(Map<String, List<Binary>> branchRecords)
  {
    this.branchRecords = branchRecords;
    if (branchRecords != null) 
    {
      positions = new HashMap<String, Integer>();
      for (Map.Entry<String, List<Binary>> branch:branchRecords.entrySet())
      {
        isMore = isMore || branch.getValue().size() > 0;
        positions.put(branch.getKey(), 0);
      }
    }
  }
  
  /**
   * @see java.util.Iterator#hasNext()
   */
  @Override
  public boolean hasNext()
  {
    return isMore;
  }

  /**
   * @see java.util.Iterator#next()
   */
  @Override
  public Map<String, JoinBinRecord> next()
  {
    Map<String, JoinBinRecord> combination = new HashMap<String, JoinBinRecord>();
    for (Map.Entry<String, List<Binary>> branch:branchRecords.entrySet())
    {
      String branchName = branch.getKey();
      combination.put(branchName, (JoinBinRecord)branch.getValue().get(positions.get(branchName)));
    }
    advance();
    return combination;
  }
  
  private void advance()
  {
    // Cleared first, so it stays false only when every branch wraps back to 0, meaning the last
    // combination was already returned.
    isMore = false;
    Iterator<Map.Entry<String, List<Binary>>> branches = branchRecords.entrySet().iterator();
    List<String> progressedBranches = new ArrayList<String>();
    while (branches.hasNext())
    {
      Map.Entry<String, List<Binary>> branch = branches.next();
      String key = branch.getKey();
      int position = positions.get(key);
      // A branch that can still step forward takes the step and ends the advance; a branch at its
      // last record goes back to 0 and the carry passes to the next branch.
      if (branch.getValue().size() > position + 1)
      {
        positions.put(key, position + 1);
        isMore = true;
        return;
      }
      positions.put(key, 0); // Reset that branch
      for (String progressed:progressedBranches)
      {
        int prev = positions.get(progressed);
        if (prev > 0) positions.put(progressed, prev - 1);
      }
      progressedBranches.add(key);
    }
  }

  /**
   * @see java.util.Iterator#remove()
   */
  @Override
  public void remove()
  {
    // Do Nothing
  }

}
