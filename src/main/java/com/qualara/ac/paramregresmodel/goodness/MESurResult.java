/*
 * Holds one model's survival-goodness data so mapper results can be combined: binning time points,
 * per-bin pairs of values, a total count, a survival distribution and a time range. Besides the
 * superclass fields, writeObject and readObject move these fields in one fixed order. merge folds
 * another partial result into this one. It adopts the other's binning, pairs, estParams and
 * survival distribution where this object has none, adds pairs and totals index by index, and
 * widens the upper and lower time limits.
 */
package com.qualara.ac.paramregresmodel.goodness;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.aclifetime.dp.binning.Binning;
import com.qualara.ac.aclifetime.dp.binning.PointsBinning;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.paramregresmodel.base.MapperSharedData;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * MESurResult is used to save bins and surresult for every model. 
 */
public class MESurResult extends MapperSharedData implements Mergeable<MESurResult>
{
    /**
     * Starts with zero points so that merge can tell an unset binning by its empty point array.
     */
    private Binning binning = new PointsBinning(new double[0]);
    private List<DDPair> countOfBins = new ArrayList<DDPair>();
    private double totalCount = 0d;
    private List<Double> survivalDistribution = new ArrayList<Double>();
    
    private static final long serialVersionUID = 7188106775461547799L;
    
    private double upperLimit = Double.MIN_VALUE; //upper limit of time,for user guide table
    /**
     * Starts at Double.MAX_VALUE so that the first lower limit merged in replaces it.
     */
    private double lowerLimit = Double.MAX_VALUE; //lower limit of time,for user guide table

    public Binning getBinning()
    {
        return binning;
    }

    @Override
    public void writeObject(DataOutput out) throws IOException
    {
        // Superclass fields go first, then the fields below in exactly this order, which
        // readObject repeats; a change here must be mirrored there.
        super.writeObject(out);
        double[] timePoints = binning.getPoints();
        ACSerializationUtils.writeDoubleArray(timePoints, out);

        // The pair count is written before the pairs so the reader knows how many doubles follow;
        // an empty list writes only the zero.
        out.writeInt(countOfBins.size());
        if (countOfBins.size()>0)
        {
            for (int i=0;i<countOfBins.size();i++)
            {
                DDPair iiPair = countOfBins.get(i);
                out.writeDouble(iiPair.first);
                out.writeDouble(iiPair.second);
            }
        }
        
        ACSerializationUtils.writeDoubleList(getSurvivalDistribution(), out);
        out.writeDouble(upperLimit);
        out.writeDouble(lowerLimit);
        out.writeDouble(totalCount);     
    }

    @Override
    public Object readObject(DataInput in) throws IOException
    {
        super.readObject(in);
        double[] timepoints = ACSerializationUtils.readDoubleArray(in);
        binning = new PointsBinning(timepoints);      
        int size = in.readInt();
        // Pairs are appended to the current list, so reading into a fresh object yields exactly
        // the written entries.
        while (size-->0)
        {
            DDPair iiPair = new DDPair(0,0);
            iiPair.first = in.readDouble();
            iiPair.second = in.readDouble();
            countOfBins.add(iiPair);
        }
        
        survivalDistribution = ACSerializationUtils.readDoubleArrayList(in);
        upperLimit = in.readDouble();
        lowerLimit = in.readDouble();
        totalCount = in.readDouble();
        
        // Fields are filled in place, and callers get null rather than this object.
        return null;
    }

    public void setBinning(Binning binning)
    {
        this.binning = binning;
    }

    public List<DDPair> getCountOfBins()
    {
        return countOfBins;
    }

    public void setCountOfBins(List<DDPair> countOfBins)
    {
        this.countOfBins = countOfBins;
    }

    public double getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(double totalCount)
    {
        this.totalCount = totalCount;
    }

    public List<Double> getSurvivalDistribution()
    {
        return survivalDistribution;
    }

    public void setSurvivalDistribution(List<Double> surRate)
    {
        this.survivalDistribution = surRate;
    }

    public double getUpperLimit()
    {
        return upperLimit;
    }

    public void setUpperLimit(double upperLimit)
    {
        this.upperLimit = upperLimit;
    }

    public double getLowerLimit()
    {
        return lowerLimit;
    }

    public void setLowerLimit(double lowerLimit)
    {
        this.lowerLimit = lowerLimit;
    }

    @Override
    public int getNMerged()
    {
        return 0;
    }

    @Override
    public void merge(MESurResult other)
    {
        // An empty point array marks an unset binning, so the other's binning object is adopted as
        // is.
        if (binning.getPoints().length==0)
        {
            binning = other.getBinning();
        }
        
        if (countOfBins.size()==0)
        {
            // Takes the other's list object itself, so later merges add into the same pair objects
            // the other holds.
            setCountOfBins(other.getCountOfBins());
        }
        else
        {
            //add other's first to this's first and othe's second to this's second
            for(int i=0;i<binning.Count();i++)
            {
                DDPair iiThisPair = countOfBins.get(i);
                DDPair iiOtherPair = other.countOfBins.get(i);
                if (iiOtherPair != null)
                {
                    iiThisPair.first += iiOtherPair.first;
                    iiThisPair.second +=iiOtherPair.second;
                }
            }
        }
        totalCount += other.totalCount;
        
        //set survival rate
        if (estParams == null){
            estParams = other.estParams;
        }
        if (survivalDistribution.isEmpty())
        {
            survivalDistribution = other.survivalDistribution;
        }
        
        // Widens the time range; for example, limits 2 to 5 merged with 1 to 8 give 1 to 8.
        if (upperLimit < other.upperLimit)
        {
            upperLimit = other.upperLimit;
        }
        if (lowerLimit>other.lowerLimit)
        {
            lowerLimit = other.lowerLimit;
        }
        
    }
}
