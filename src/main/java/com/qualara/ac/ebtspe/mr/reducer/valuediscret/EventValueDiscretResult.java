/*
 * Collects the discretization rules and invalid event type codes produced by the event-value pass,
 * combines results across reducers through merge and serializes them. merge runs the superclass
 * merge, then appends the other result's lists, so entries repeated across results are kept.
 * writeObject and readObject must keep the same order: superclass state, then the rule list, then
 * the int list.
 */
package com.qualara.ac.ebtspe.mr.reducer.valuediscret;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.ebtspe.algorithm.DiscreteRule;
import com.qualara.ac.ebtspe.base.MessageCollector;
import com.qualara.ac.ebtspe.mr.reducer.ReducerResult;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EventValueDiscretResult extends ReducerResult
{
    private List<DiscreteRule> allRules = new ArrayList<DiscreteRule>();
    private List<Integer> invalidEventType = new ArrayList<Integer>();
    
    public void addRule(DiscreteRule discreteRule)
    {
        allRules.add(discreteRule);
    }
    
    public void addInvalidEventType(int type)
    {
        invalidEventType.add(type);
    }
    
    public List<DiscreteRule> getDiscreteRules()
    {
        return allRules;
    }
    
    public List<Integer> getInvalidEventType()
    {
        return invalidEventType;
    }

    /**
     * Replaces the collector inherited from the superclass; validate reports through it.
     */
    public void addMessage(MessageCollector msg)
    {
        this.msg = msg;
    }
    
    public void merge(ReducerResult other)
    {
        super.merge(other);
        // Only another EventValueDiscretResult is accepted; any other result type fails this cast.
        EventValueDiscretResult r = (EventValueDiscretResult)other;
        allRules.addAll(r.allRules);
        invalidEventType.addAll(r.invalidEventType);
    }
    
    public void validate()
    {
        // No rule at all means no event type produced a usable discretization. When rules exist,
        // earlier errors are cleared instead.
        if(allRules.size()==0)
        {
            msg.addMessageNoEnoughRecord();
        }
        else
        {
            msg.cleanError();
        }
    }
    
    public void writeObject(DataOutput dataOutput) throws IOException
    {
        super.writeObject(dataOutput);
        ACSerializationUtils.writeObjectList(DiscreteRule.class, allRules, dataOutput);
        ACSerializationUtils.writeIntList(invalidEventType, dataOutput);
    }
    
    public Object readObject(DataInput dataInput) throws IOException
    {
        super.readObject(dataInput);
        allRules = ACSerializationUtils.readObjectArrayList(DiscreteRule.class, dataInput);
        invalidEventType = ACSerializationUtils.readIntArrayList(dataInput);
        return this;
    }

}
