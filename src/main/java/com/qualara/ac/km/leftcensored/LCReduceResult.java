/*
 * Holds one reducer result for a stratum and group, extending the map result with summary stats,
 * subject totals, imputed censored and event arrays, a midpoint helper and a resample-test flag.
 * writeObject and readObject mirror each other field for field in one fixed order, so any change
 * to one must be made in the other. merge folds a second result into this one in place, which is
 * how partial reducer outputs are combined.
 */
package com.qualara.ac.km.leftcensored;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.interval.MidPointHelper;
import com.qualara.ac.km.shared.KMLTStrataGroupSummary;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reducer output for one (stratum, group): summary statistics, subject totals and the imputed or
 * midpoint data for the model test.
 */
public class LCReduceResult extends LCMapResult {
    private static final long serialVersionUID = 1L;

    /**
     * Created eagerly so that readObject can read into it directly and merge and toString can call
     * it without a null check; setting it to null breaks those paths.
     */
    private KMLTStrataGroupSummary stats = new KMLTStrataGroupSummary();
    /**
     * Stays null until set or read back, and is written with writeDoubleArray either way.
     */
    private double[] totalSubjects = null;
    private double[] strataTotalSubjects = null;
    private MidPointHelper midpointHelper = null;     
    /**
     * Each element is one double array, written and read one by one, and combined element-wise in
     * merge through Utils.sum.
     */
    private List<double[]> imputedEvents;
    
    private List<double[]> imputedCensored;

    /**
     * Defaults to true, so a result built without calling the setter reports that it has a
     * resample test.
     */
    private boolean hasResampleTest = true;
    
    /**
     * Does not call the superclass, so the inherited count arrays are not serialized; readObject
     * must stay in the same order.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The write order is: stratum, group, maxtime, stats flag and body, the two total arrays,
        // the censored list, the events list, the midpoint flag and body, then the resample flag.
        dataOutput.writeInt(stratum);
        dataOutput.writeInt(group);
        dataOutput.writeDouble(getMaxtime());
        if(stats!=null){
            dataOutput.writeBoolean(true);
            stats.writeObject(dataOutput);
        }else{
            dataOutput.writeBoolean(false);
        }
        
        
        ACSerializationUtils.writeDoubleArray(totalSubjects, dataOutput);
        ACSerializationUtils.writeDoubleArray(strataTotalSubjects, dataOutput);
        // A list is written as a presence flag, then its size, then each array, so a null list and
        // an empty list stay distinct on the wire.
        if(imputedCensored != null){
            dataOutput.writeBoolean(true);
            dataOutput.writeInt(imputedCensored.size());
            for (double[] censored : imputedCensored) {
                ACSerializationUtils.writeDoubleArray(censored, dataOutput);
            }
        } else{
           dataOutput.writeBoolean(false);
        }
        
        if(imputedEvents != null){
            dataOutput.writeBoolean(true);
            dataOutput.writeInt(imputedEvents.size());
            for (double[] censored : imputedEvents) {
                ACSerializationUtils.writeDoubleArray(censored, dataOutput);
            }
        } else{
           dataOutput.writeBoolean(false);
        }
        
        // Written as an int flag, unlike the boolean flags above; readObject expects exactly 1 for
        // presence.
        if(midpointHelper != null) {
            dataOutput.writeInt(1);
            midpointHelper.writeObject(dataOutput);
        }else{
            dataOutput.writeInt(0);
        }
        dataOutput.writeBoolean(hasResampleTest);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Fields are read back in exactly the order writeObject wrote them; reading censored
        // before events is what keeps the two lists from being swapped.
        stratum = dataInput.readInt();
        group = dataInput.readInt();
        setMaxtime(dataInput.readDouble());
        // When the flag is false, stats keeps its freshly constructed value rather than becoming
        // null.
        if(dataInput.readBoolean()){
            stats.readObject(dataInput);
        }
        
        totalSubjects = ACSerializationUtils.readDoubleArray(dataInput);
        strataTotalSubjects = ACSerializationUtils.readDoubleArray(dataInput);
        if(dataInput.readBoolean()){
            // A size of zero still yields an empty, non-null list, matching a list that was empty
            // when written.
            int size = dataInput.readInt();
            imputedCensored = new ArrayList<double[]>(size);
            if(size > 0) {
                for (int i = 0; i < size; i++) {
                    imputedCensored.add(ACSerializationUtils.readDoubleArray(dataInput));
                }
            }
        } else {
            // Reset explicitly, since this instance may be reused and could still hold a list from
            // an earlier read.
            imputedCensored = null;
        }
        if(dataInput.readBoolean()){
            int size = dataInput.readInt();
            imputedEvents = new ArrayList<double[]>(size);
            if(size > 0) {
                for (int i = 0; i < size; i++) {
                    imputedEvents.add(ACSerializationUtils.readDoubleArray(dataInput));
                }
            }
        } else {
            imputedEvents = null;
        }
        
        int tmp = dataInput.readInt();
        // Any value other than 1 is treated as absent, so only the exact flag written by
        // writeObject brings back a helper.
        if(tmp == 1) {
            midpointHelper = new MidPointHelper();
            midpointHelper.readObject(dataInput);
        } else {
            midpointHelper = null;
        }
        hasResampleTest = dataInput.readBoolean();

        // Returns the same instance that was filled in, not a new object.
        return this;
    }

    /**
     * The midpoint helper from this result is kept if present; the other's is used only when this
     * one has none.
     */
    public void merge(LCReduceResult other) {
        // Combines the inherited map data first; the fields below are then summed or chosen one by
        // one.
        super.merge(other);
        stats.merge(other.stats);
        // Totals are combined position by position through Utils.sum, so both arrays are expected
        // to describe the same layout.
        totalSubjects = Utils.sum(totalSubjects, other.totalSubjects);
        strataTotalSubjects = Utils.sum(strataTotalSubjects, other.strataTotalSubjects);
        imputedCensored = Utils.sum(imputedCensored,other.imputedCensored);
        imputedEvents = Utils.sum(imputedEvents,other.imputedEvents);
        if(midpointHelper == null) {
            midpointHelper = other.midpointHelper;
        }
        // Takes the other result's flag rather than combining both, so the last merged result
        // decides.
        this.hasResampleTest = other.hasResampleTest();
    }

    public KMLTStrataGroupSummary getStats() {
        return stats;
    }

    public void setStats(KMLTStrataGroupSummary stats) {
        this.stats = stats;
    }

    

    @Override
    public String toString() {
        // Dereferences stats directly, so it relies on stats being non-null.
        String result = "LCReduceResult: [" + super.toString() + "]" + stats.toString();

        return result;
    }



    public double[] getTotalSubjects() {
        return totalSubjects;
    }



    public void setTotalSubjects(double[] totalSubjects) {
        this.totalSubjects = totalSubjects;
    }



    public double[] getStrataTotalSubjects() {
        return strataTotalSubjects;
    }



    public void setStrataTotalSubjects(double[] strataTotalSubjects) {
        this.strataTotalSubjects = strataTotalSubjects;
    }



    /**
     * Returns the imputed events list; the misspelt name is what callers use.
     */
    public List<double[]> getImputedEvnets() {
        return imputedEvents;
    }


    public void setImputedEvents(List<double[]> imputedEvents) {
        this.imputedEvents = imputedEvents;
    }



    public List<double[]> getImputedCensored() {
        return imputedCensored;
    }



    public void setImputedCensored(List<double[]> imputedCensored) {
        this.imputedCensored = imputedCensored;
    }

    
    public MidPointHelper getMidpointHelper() {
        return midpointHelper;
    }

    public void setMidpointHelper(MidPointHelper midpointHelper) {
        this.midpointHelper = midpointHelper;
    }

    
    public boolean hasResampleTest() {
        return hasResampleTest;
    }

    
    public void setHasResampleTest(boolean hasResampleTest) {
        this.hasResampleTest = hasResampleTest;
    }

}
