package com.qualara.ac.sdp.stat.corr;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.sdp.stat.SDPBivStat;
import com.qualara.ac.sdp.stat.StatAdjustable;
import com.qualara.ac.sdp.stat.Statistics;
import com.qualara.ac.sdp.stat.core.VarianceStat;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A derivative of bivariate stat for mapping statistics.
 * When a default X value is set, the Y values of records with a missing X are
 * tracked separately so that they can later be merged in paired with the default X.
 */
public class MapConConBivStat extends ConConBivStat implements StatAdjustable
{
    /** serialVersionUID */
    private static final long serialVersionUID = 2882472455232346168L;
    
    /**
     * tracks the variance stat of Y values whose X value is missing
     */
    private VarianceStat unusedVarStat;
    /**
     * The X value used in place of missing X values; missing if not used
     */
    private transient double defaultX;

    /**
     * CTOR
     */
    public MapConConBivStat()
    {
        this(MissingValue.getMissing());
    }
    
    /**
     * CTOR
     */
    public MapConConBivStat(double defaultX)
    {
        // set the marker to use
        this.defaultX = defaultX;
        
        // if we are not using a default X value, then no need for unused record
        if (!MissingValue.isMissing(defaultX))
        {
            // unusedVarStat stays null when there is no default X, so every use of it is guarded
            // by the same missing check.
            this.unusedVarStat = new VarianceStat();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void update(double inVal, double tagVal, double frqWgt)
    {
        // The parent still receives every record, including those with a missing X.
        super.update(inVal, tagVal, frqWgt);

        // if the first value is a missing, add to unused
        if (!MissingValue.isMissing(defaultX)
         && MissingValue.isMissing(inVal) && !MissingValue.isMissing(tagVal))
        {
            // Records with both values missing are skipped here; only a missing X with a valid Y
            // is tracked.
            this.unusedVarStat.update(tagVal, frqWgt);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void merge(SDPBivStat other)
    {
        super.merge(other);
        
        // if we are using unused stat then we need to merge it in here
        if (!MissingValue.isMissing(defaultX))
        {
            // Only valid when the other stat is also a MapConConBivStat; any other SDPBivStat
            // throws ClassCastException here.
            MapConConBivStat stat = (MapConConBivStat)other;
            // Both sides must have been built with a non-missing default X, or unusedVarStat is
            // null.
            this.unusedVarStat.merge(stat.unusedVarStat);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException
    {
        // XXX - need to be consistent with read/write
        ACSerializationUtils.writeObject(VarianceStat.class, this.unusedVarStat, dataOutput);
        
        super.writeObject(dataOutput);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException
    {
        // Fields are read in the order writeObject writes them, unusedVarStat first and then the
        // parent state.
        this.unusedVarStat = ACSerializationUtils.readObject(VarianceStat.class, dataInput);
        
        // defaultX is transient and never written, so it keeps the value set by the constructor of
        // the reading instance.
        return super.readObject(dataInput);
    }

    /**
     * {@inheritDoc}
     * assume statistics is a Univariate statistic
     */
    @Override
    public void adjustStat(Statistics other)
    {
        if (MissingValue.isMissing(defaultX))
            return;
        
        // start from the univariate Y statistic and remove the Y values whose X was missing
        VarianceStat conUniStat = (VarianceStat)other;
        VarianceStat defaultYStat = conUniStat.clone();
        // Drops the Y values whose X was missing; they are merged back in below paired with the
        // default X.
        defaultYStat.remove(this.unusedVarStat);
        // subtract out currently stored valid pairs - effectively removing the scenario where we
        // have both a valid x value as well as valid y for the second variable
        defaultYStat.remove(new VarianceStat(this.weight, this.secondMean, this.secondVariance));
        
        ConConBivStat defaultXYBivStat = new ConConBivStat();
        defaultXYBivStat.totalCount = defaultYStat.getWeight();
        defaultXYBivStat.weight = defaultYStat.getWeight();
        // Every remaining Y is paired with the one default X, so X has zero variance and the pair
        // has zero covariance.
        defaultXYBivStat.firstMean = this.defaultX;
        defaultXYBivStat.firstVariance = 0.0;
        defaultXYBivStat.secondMean = defaultYStat.getMean();
        defaultXYBivStat.secondVariance = defaultYStat.getVariance();
        defaultXYBivStat.covariance = 0.0D;
        
        // merge in the default XY values
        super.merge(defaultXYBivStat);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // A null unusedVarStat hashes as 0, matching equals, which treats two null values as
        // equal.
        result = prime * result + ((this.unusedVarStat == null) ? 0 : this.unusedVarStat.hashCode());
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // Exact class match keeps equals symmetric with the parent, which does not compare
        // unusedVarStat.
        if (getClass() != obj.getClass())
            return false;
        MapConConBivStat other = (MapConConBivStat)obj;
        if (this.unusedVarStat == null)
        {
            if (other.unusedVarStat != null)
                return false;
        }
        else if (!this.unusedVarStat.equals(other.unusedVarStat))
            return false;
        return true;
    }

}
