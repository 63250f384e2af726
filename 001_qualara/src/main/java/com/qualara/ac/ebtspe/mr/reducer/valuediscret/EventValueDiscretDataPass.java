package com.qualara.ac.ebtspe.mr.reducer.valuediscret;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.efbining.EqualFreqBinning;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.ebtspe.algorithm.DiscreteRule;
import com.qualara.ac.ebtspe.algorithm.Persist;
import com.qualara.ac.ebtspe.mr.reducer.DataProcessor;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Data pass for Event Value Discretization.
 *
 */
public class EventValueDiscretDataPass extends DataProcessor {
  private static final Logger log = LogManager.getLogger(EventValueDiscretDataPass.class);
  
  // Event Value Discretization specific
  private Map<Integer, double[]> allTypeBin = new HashMap<Integer, double[]>();
  private EventValueDiscretResult allDiscreteRules = new EventValueDiscretResult();
  
  @Override
  public void processData() {
    RecordIterator recordIterator = recordChannel.getRecordIterator();
    
    // run Equal Frequency Binning
    runEqualFrequencyBin(recordIterator);
    
    // run Persist
    recordIterator = recordChannel.getRecordIterator();
    runPersist(recordIterator);
  }

  private void runEqualFrequencyBin(RecordIterator recordIterator) {
    log.debug("+");
    
    int prevType = -1;
    int type = -1;
    double value = 0.0D;

    int nb = setting.getEventValueNumberOfInitBins();
    EqualFreqBinning binning = null;

    while (recordIterator.hasNext()) {
      Record rc = (Record) recordIterator.next();

      // read event type and event value
      type = (int) encodeEventType(rc);
      value = getEventValue(rc);

      // A change of type closes the previous group, so each type must appear as one contiguous
      // block or its earlier cut points are overwritten.
      if (type == prevType) {
        // update data
        binning.update(value);
      } else {
        // finish Equal Frequency Binning of the previous event type
        if (binning != null) {
          // save the result
          double[] cutPoints = binning.getEFBiningCutPoints();
          allTypeBin.put(prevType, cutPoints);
          
          // check state count
          int stateCount = cutPoints.length + 1;
          if (stateCount < nb) {
            msg.addMessageEventValueStateLess();
          }
        }

        // init equal frequency binning for the new event type
        binning = new EqualFreqBinning(nb);
        binning.update(value);
      }

      prevType = type;
    }
    
    // save the last result
    if (binning != null) {
      allTypeBin.put(prevType, binning.getEFBiningCutPoints());
    }
    
    log.debug("-");
  }

  private void runPersist(RecordIterator recordIterator) {
    log.debug("+");

    int id = -1;
    int prevType = -1;
    int type = -1;
    double value = 0.0D;
    
    getNumberOfEntityID();
    DiscreteRule equlFreqBinEncoder = null;
    Persist persist = null;

    while (recordIterator.hasNext()) {
      Record rc = (Record) recordIterator.next();
      
      // read entity id, event type and event value
      id = (int) encodeEntityID(rc);
      type = (int) encodeEventType(rc);
      value = getEventValue(rc);

      if (type == prevType) {
        // update data
        int binValue = equlFreqBinEncoder.encodeConst(value);
        persist.update(id, binValue);
      } else {
        if (persist != null) {
          // save the current encoder
          saveDiscreteRule(prevType, equlFreqBinEncoder.getNumberOfCats(), 
              equlFreqBinEncoder.getCutPoint(), persist);
        }

        // init encoder and persist for the new event type
        equlFreqBinEncoder = new DiscreteRule(allTypeBin.get(type));
        int stateCount = equlFreqBinEncoder.getNumberOfCats();
        persist = new Persist(stateCount);
        int binValue = equlFreqBinEncoder.encodeConst(value);
        persist.update(id, binValue);
      }

      prevType = type;
    }
    
    // save last Discrete Rule
    if (persist != null) {
      saveDiscreteRule(prevType, equlFreqBinEncoder.getNumberOfCats(), 
          equlFreqBinEncoder.getCutPoint(), persist);
    }

    log.debug("-");
  }

  
  /**
   * Set Discrete Rule for the specific Event Type.
   * 
   * @param type
   * @param eqfbCats
   * @param eqfbCuts
   * @param persist
   */
  private void saveDiscreteRule(int type, int eqfbCats, double[] eqfbCuts, Persist persist) {
    int minState = setting.getEventValueMinStateNumber(type);
    int maxState = setting.getEventValueMaxStateNumber(type);
    
    // Limits come per type and are clamped to the bins the data produced.
    if (minState > eqfbCats) {
      msg.addMessageEventValueStateLess();
      minState = eqfbCats;
    }
    
    if (maxState > eqfbCats) {
      msg.addMessageEventValueStateLess();
      maxState = eqfbCats;
    }
    
    if (persist.isValid()) {
      persist.selectBestBin(minState, maxState);
      int[] states = persist.getMaxScoreStates();
      
      // create Discrete Rule
      DiscreteRule discreteRule = createDiscreteRule(states,  eqfbCuts, type);
      
      // save the Discret Rule
      allDiscreteRules.addRule(discreteRule);
    } 
    else {
      allDiscreteRules.addInvalidEventType(type);
      String strType = VarListHelper.getDataVal(eventTypeEncoder.decode(type));
      msg.addMessageInvalidEventType(strType);
    }
  }

  /**
   * Finish the data pass.
   */
  @Override
  public Traversable<? extends RecordChannel> getResult() {
    Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();
    
    // Messages ride inside the result so they reach the caller along with the rules.
    allDiscreteRules.addMessage(msg);
    result.put("0", allDiscreteRules);

    return RecordChannelHelper.generateTraversableCustomRecordChannel("redResultsChannel", result);
  }

}
