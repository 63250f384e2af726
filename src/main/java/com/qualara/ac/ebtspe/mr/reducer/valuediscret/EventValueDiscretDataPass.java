/*
 * Discretizes each event type's numeric values in two passes over the same record channel. The
 * first pass builds equal-frequency cut points for each event type and stores them in allTypeBin.
 * The second pass re-reads the channel and maps each value to a bin through a DiscreteRule built
 * from those cut points. It feeds each entity and bin into a Persist scorer, and at each type
 * boundary it turns the scorer's best bin grouping into a rule in allDiscreteRules, which
 * getResult hands on. Groups are found only as runs of consecutive records with the same encoded
 * type, so records need to arrive grouped by type.
 */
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

import org.apache.log4j.Logger;

public class EventValueDiscretDataPass extends DataProcessor
{
    private static final Logger log = Logger.getLogger(EventValueDiscretDataPass.class);
    
    /**
     * Maps an encoded event type to its equal-frequency cut points. The first pass writes it and
     * the second reads it, so the binning pass has to run first.
     */
    private Map<Integer,double[]> allTypeBin = new HashMap<Integer,double[]>();
    private EventValueDiscretResult allDiscreteRules = new EventValueDiscretResult();
    
    public void processData()
    {
        // Binning must finish before runPersist, because the persist pass looks up each type's cut
        // points from it.
        RecordIterator recordIterator = recordChannel.getRecordIterator();
        runEqualFrequencyBin(recordIterator);
        // A fresh iterator is taken because the first pass read the previous one to its end.
        recordIterator = recordChannel.getRecordIterator();
        runPersist(recordIterator);
    }
    
    private void runEqualFrequencyBin(RecordIterator recordIterator)
    {
        log.debug("+");
        // -1 marks that no group is open yet, so the first record opens a new group in the else
        // branch.
        int prevType = -1;
        int type = -1;
        double value = 0;
        int nb = setting.getEventValueNumberOfInitBins();
        EqualFreqBinning binning = null;
        while( recordIterator.hasNext() )
        {
            Record rc = (Record)recordIterator.next();
            type = (int) encodeEventType(rc);
            value = getEventValue(rc);
            // A record with the same type as the previous one adds its value to the current
            // group's binning.
            if(type==prevType)
            {
                binning.update(value);
            }
            else
            {
                if(binning!=null)
                {
                    // A type change closes the previous group. k cut points give k+1 states, so
                    // with nb = 10 and values that support only 3 cut points, the type ends with 4
                    // states and a message is recorded.
                    double[] cutPoints = binning.getEFBiningCutPoints();
                    allTypeBin.put(prevType, cutPoints);
                    int stateCount = cutPoints.length+1;
                    if(stateCount < nb)
                    {
                        msg.addMessageEventValueStateLess();
                    }
                }
                binning = new EqualFreqBinning(nb);
                binning.update(value);
            }
            prevType = type;
        }
        // Stores the last group, which no type change closes; an empty channel leaves the map
        // empty.
        if(binning!=null)
        {
            allTypeBin.put(prevType, binning.getEFBiningCutPoints());
        }
        log.debug("-");
    }
    
    private void runPersist(RecordIterator recordIterator)
    {
        log.debug("+");
        int id = -1;
        int prevType = -1;
        int type = -1;
        double value = 0;
        // Persist is sized by the number of entity IDs and, for each group, by the state count of
        // that type's equal-frequency rule.
        int numberOfID = getNumberOfEntityID();
        DiscreteRule equlFreqBinEncoder = null;
        Persist persist = null;
        while( recordIterator.hasNext() )
        {
            Record rc = (Record)recordIterator.next();
            id = (int) encodeEntityID(rc);
            type = (int) encodeEventType(rc);
            value = getEventValue(rc);
            if(type==prevType)
            {
                // encodeConst turns the value into its bin index under the current type's cut
                // points.
                int binValue = equlFreqBinEncoder.encodeConst(value);
                persist.update(id, binValue);
            }
            else
            {
                if(persist!=null)
                {
                    // A type change first finalizes the previous group, then starts a rule and a
                    // scorer for the new type from its first-pass cut points.
                    saveDiscreteRule(prevType, equlFreqBinEncoder.getNumberOfCats(), equlFreqBinEncoder.getCutPoint(), persist);
                }
                equlFreqBinEncoder = new DiscreteRule(allTypeBin.get(type));
                int stateCount = equlFreqBinEncoder.getNumberOfCats();
                persist = new Persist(numberOfID, stateCount);
                int binValue = equlFreqBinEncoder.encodeConst(value);
                persist.update(id, binValue);
            }
            prevType = type;
        }
        // Flushes the last type group; an empty channel has none.
        if(persist!=null)
        {
            saveDiscreteRule(prevType, equlFreqBinEncoder.getNumberOfCats(), equlFreqBinEncoder.getCutPoint(), persist);
        }
        log.debug("-");
    }
    
    private void saveDiscreteRule(int type,int eqfbCats,double[] eqfbCuts,Persist persist)
    {
        // The configured state bounds are capped at the number of equal-frequency bins. With min
        // 5, max 8 and 4 bins, both become 4 and a message is added for each.
        int minState = setting.getEventValueMinStateNumber(type);
        int maxState = setting.getEventValueMaxStateNumber(type);
        if(minState > eqfbCats)
        {
            msg.addMessageEventValueStateLess();
            minState = eqfbCats;
        }
        if(maxState > eqfbCats)
        {
            msg.addMessageEventValueStateLess();
            maxState = eqfbCats;
        }
        // An invalid scorer adds no rule; instead the type is recorded as invalid and its decoded
        // name is reported.
        if(persist.isValid())
        {
            persist.selectBestBin(minState, maxState);
            int[] states = persist.getMaxScoreStates();
            DiscreteRule discreteRule = createDiscreteRule(states, eqfbCuts, type);
            allDiscreteRules.addRule(discreteRule);
        }
        else
        {
            allDiscreteRules.addInvalidEventType(type);
            String strType = VarListHelper.getDataVal(eventTypeEncoder.decode(type));
            msg.addMessageInvalidEventType(strType);
        }
    }

    public Traversable<? extends RecordChannel> getResult()
    {
        // The single result goes under key "0", with the collected messages attached before it is
        // wrapped in a channel.
        Map<String,ACSerializable> result = new HashMap<String,ACSerializable>();
        allDiscreteRules.addMessage(msg);
        result.put("0", allDiscreteRules);
        return RecordChannelHelper.generateTraversableCustomRecordChannel("redResultsChannel", result);
    }
}
