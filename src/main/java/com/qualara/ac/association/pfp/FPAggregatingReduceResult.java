/*
 * Serializable carrier for frequent patterns and association rules passed between job stages. A
 * grouped flag decides which pattern class readObject builds. writeObject and readObject share one
 * layout: the flag, a pattern count followed by the patterns, then a rule count followed by the
 * rules. merge appends another result's lists and re-sorts both.
 */
package com.qualara.ac.association.pfp;

import com.qualara.ac.association.dictionary.AssociationRule;
import com.qualara.ac.association.dictionary.RuleComparators;
import com.qualara.ac.association.fpgrowth.FrequentPattern;
import com.qualara.ac.association.fpgrowth.GroupedFrequentPattern;
import com.qualara.ac.association.fpgrowth.PatternComparators;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class FPAggregatingReduceResult extends MergeableResult
{
    private static final long serialVersionUID = 1L;
    private List<FrequentPattern> patterns = null;
    /**
     * Used only by merge to order rules. It is not serialized, so a deserialized result sorts by
     * confidence unless setCriterion is called.
     */
    private AssociationAlgorithmSettings.RuleCriterion criterion = AssociationAlgorithmSettings.RuleCriterion.Confidence;
    private List<AssociationRule> rules = null;

    /**
     * Written first so that readObject can build GroupedFrequentPattern or plain FrequentPattern
     * objects before reading each pattern.
     */
    private boolean isGrouped = false;

    public FPAggregatingReduceResult()
    {
    }

    public FPAggregatingReduceResult(boolean isGrouped)
    {
        this.isGrouped = isGrouped;
    }

    public void writeObject(DataOutput dataOutput) throws IOException
    {
        // write patterns
        dataOutput.writeBoolean(isGrouped);

        // A null list is written as a count of zero, so it is read back as an empty list rather
        // than null.
        if (patterns == null)
        {
            dataOutput.writeInt(0);
        }
        else
        {
            dataOutput.writeInt(patterns.size());
            for (FrequentPattern it : patterns)
            {
                it.writeObject(dataOutput);
            }
        }


        // write rules
        if (rules == null)
        {
            dataOutput.writeInt(0);
        }
        else
        {
            dataOutput.writeInt(rules.size());
            for (AssociationRule it : rules)
            {
                it.writeObject(dataOutput);
            }
        }
    }

    public Object readObject(DataInput dataInput) throws IOException
    {
        isGrouped = dataInput.readBoolean();

        int len = dataInput.readInt();

        // Both lists are always replaced with new Vectors sized to the count read, even when that
        // count is zero.
        patterns = new Vector<FrequentPattern>(len);
        if (len > 0)
        {
            for (int i = 0; i < len; i++)
            {
                FrequentPattern pattern;
                if (isGrouped)
                {
                    pattern = new GroupedFrequentPattern();
                }
                else
                {
                    pattern = new FrequentPattern();
                }
                pattern.readObject(dataInput);
                patterns.add(pattern);
            }
        }


        len = dataInput.readInt();

        rules = new Vector<AssociationRule>(len);

        if (len > 0)
        {
            for (int i = 0; i < len; i++)
            {
                AssociationRule rule = new AssociationRule();
                rule.readObject(dataInput);
                rules.add(rule);
            }
        }

        return this;
    }

    @Override
    public void merge(MergeableResult other)
    {
        // Casts the argument, so any other MergeableResult type throws a ClassCastException; this
        // result's own lists must be non-null before merging.
        FPAggregatingReduceResult res = (FPAggregatingReduceResult)other;
        for (FrequentPattern pattern : res.getPatterns())
        {
            patterns.add(pattern);
        }

        // The whole list is re-sorted by frequency after every merge, so it stays ordered whatever
        // order results arrive in; rules are re-sorted likewise by the criterion's comparator.
        Collections.sort(this.patterns, PatternComparators.getFrequencyComparator());

        for (AssociationRule pattern : res.getRules())
        {
           rules.add(pattern);
        }
        Collections.sort(this.rules, RuleComparators.generateCompareForRule(this.criterion));
    }

    @Override
    public int getNMerged()
    {
        // Always 0, however many results have been merged.
        return 0;
    }

    public List<FrequentPattern> getPatterns()
    {
        return patterns;
    }

    public void setPatterns(List<FrequentPattern> patterns)
    {
        this.patterns = patterns;
    }

    public List<AssociationRule> getRules()
    {
        return rules;
    }

    public void setRules(List<AssociationRule> rules)
    {
        this.rules = rules;
    }

    public void setCriterion(AssociationAlgorithmSettings.RuleCriterion criterion)
    {
        this.criterion = criterion;
    }

    public boolean isGrouped()
    {
        return isGrouped;
    }

    public void setGrouped(boolean grouped)
    {
        isGrouped = grouped;
    }
}
