/*
 * Joins one streamed partition against broadcast small branches inside the task. For each streamed
 * record it looks up the small-branch records that share its key and forms their cartesian
 * product. It adds the streamed record to every combination, then composes the joined record with
 * the inherited join(). A streamed record with no matching small records yields an empty product
 * and adds nothing, which gives inner-join semantics.
 */
package com.qualara.ae.spark.jobs.join.joiners.inner;

import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.ae.spark.jobs.join.KeyedBranch;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.job.JobProperties;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.spark.broadcast.Broadcast;
import org.apache.spark.util.AccumulatorV2;

import scala.Tuple2;

/**
 * MSJ inner join reducer
 *
 */
public class MSJReducerInnerJoin extends ReducerInnerJoin
{
  private static final long serialVersionUID = 1L;
  /**
   * Value taken out of the broadcast when the function is built.
   */
  private KeyedBranch smallBranch;
  
  /**
   * @param props                Broadcasted Job Properties
   * @param smallBranch            Broadcasted small branches
   * @param accumulator            Accumulator to aggregate records and bytes
   *
   */
  public MSJReducerInnerJoin(Broadcast<JobProperties> props, Broadcast<KeyedBranch>smallBranch, AccumulatorV2 accumulator)
  {
    super(props, accumulator);
    this.smallBranch = smallBranch.getValue();
  }

  /**
   * @see com.qualara.ae.spark.jobs.join.joiners.inner.ReducerInnerJoin#scalaToAS(scala.Tuple2, java.util.Iterator)
   */
  @Override
  protected Iterator<com.qualara.utilities.functional.Tuple2<Text, JoinBinRecord>> scalaToAS(final scala.Tuple2<scala.Tuple2<Integer,Binary>, Binary> first , final java.util.Iterator<scala.Tuple2<scala.Tuple2<Integer,Binary>, Binary>>    it)
  {
    
    return new Iterator<com.qualara.utilities.functional.Tuple2<Text, JoinBinRecord>>()
    {
      // True when no computed record is waiting for next(); hasNext() computes at most one record
      // ahead.
      boolean consumed = true;
      JoinBinRecord joinedRecord;
      
      scala.Tuple2<scala.Tuple2<Integer,Binary>, Binary>  itRecord   = first;
      CartesianProduct product;
      
      {
        // Make a small branches cartesian product
        Binary itRecI = itRecord._1()._2();            
        String key = itRecI.toString();
        // Small-branch records are grouped per branch and found by the string form of the streamed
        // record's key.
        Map<String, List<Binary>> others = smallBranch.keySet(key); 
        product = new CartesianProduct(others);
      }
      
      /**
       * @see java.util.Iterator#hasNext()
       */
      @Override
      public boolean hasNext()
      {
        // A record computed earlier and not yet taken is reported without advancing.
        if (!consumed) return true;
        
        joinedRecord = null;
        
        while (itRecord != null)
        {
          boolean foundMatch = product.hasNext();
          // With the product used up, the loop moves to the next streamed record and rebuilds the
          // product; when the streamed input ends, joinedRecord stays null.
          if (!foundMatch) {
            // Reset relative to new input
            itRecord = (it.hasNext() ? it.next() : null); 
            if (itRecord != null) {
              Binary itRecI = itRecord._1()._2();  
              String key = itRecI.toString();
              Map<String, List<Binary>> others = smallBranch.keySet(key);
                product = new CartesianProduct(others);
            }
            continue;
          }
          // Compose records
          Map<String, JoinBinRecord> recs = product.next();
          JoinBinRecord largeRec = (JoinBinRecord)itRecord._2();
          // The streamed record goes in last under its own data set name, so it replaces any
          // small-branch entry with the same name.
          recs.put(largeRec.getRecordDataSet(), largeRec);
          joinedRecord = new JoinBinRecord(new BinRecord(join(recs)));
          break;
        }
        consumed = false;
        return joinedRecord != null;
      }              
      
      /**
       * @see java.util.Iterator#next()
       */
      @Override
      public com.qualara.utilities.functional.Tuple2<Text, JoinBinRecord> next()
      {
        // Uses the pending record or computes a new one; when nothing is left it returns null
        // instead of throwing.
        if (!consumed || hasNext())
        {
          consumed = true;
          // The key is left null; only the joined record is carried.
          return new com.qualara.utilities.functional.Tuple2(null, joinedRecord);
        }
        else
        {
          return null;
        }
      }
      
      /**
       * @see java.util.Iterator#remove()
       */
      @Override
      public void remove() {
        // Nothing to do
      }
    };    
  }      
}
