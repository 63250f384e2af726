package com.qualara.ac.km.interval;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.km.base.Utils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;

public class MidPointHelper implements ACSerializable {

    /**
     * For risk tables, we need different events in a Mid-point set spanning the entire range of event times
     *  for both of the individual sets of strata.  This is used to determine censored counts as well.
     * <p/>
     * For impute mode, it is the time-points for ALL intervals.  For non-impute mode,
     * it is the time points for all event times irregardless of event, right, left, or interval type.
     */
    private double[] stratMidpointEventTimes = null;

    /**
     * events given the stratMidpointTimePoints, will be mostly zero for left and interval censored
     */
    private double[] midpointEvents = null;
    /**
     * total at risk given the stratMidpointTimePoints
     */
    private double[] midpointTotal = null;

    public MidPointHelper(){}

    // false when no midpoint events could be computed
    private boolean isValid = true;

    /**
     * The event times come only from the stratum data; the group data is then counted at those
     * same times.
     */
    public MidPointHelper(double[] stratTimes, double[] stratEvents, double[] stratRight, double[] stratLeft, final Map<DDPair, Double> stratIntervals,
                          double[] groupTimes, double[] groupEvents, double[] groupRight, double[] groupLeft, final Map<DDPair, Double> intervals) {

        LeftIntervalImputeHelper helper = new LeftIntervalImputeHelper();

        //put all E values onto base event points
        helper.addEvents(stratTimes, stratEvents);

        //since the left values are not included in the E value generation, append these as an additional event
        for (int i = 0; i < stratTimes.length; i++) {
            if (stratLeft[i] > 0)
                helper.addEvent(stratTimes[i] * 0.5, stratLeft[i]);
        }

        //assign these values to the mid point for each interval
        if (stratIntervals != null && !stratIntervals.isEmpty()) {
            for (Map.Entry<DDPair, Double> entry : stratIntervals.entrySet()) {
                double midpoint = (entry.getKey().first + entry.getKey().second) * 0.5;
                helper.addEvent(midpoint, entry.getValue());
            }
        }

        stratMidpointEventTimes = helper.getEventTimes();

        // Clearing here stops the stratum events from being counted together with the group
        // events.
        helper.getEvents().clear();      //<-- CLEARS THE PREVIOUS STRATUM VALUES
        helper.addEvents(groupTimes, groupEvents);

        //since the left values are not included in the E value generation, append these as an additional event
        for (int i = 0; i < groupTimes.length; i++) {
            if (groupLeft[i] > 0)
                helper.addEvent(groupTimes[i] * 0.5, groupLeft[i]);
        }

        //assign these values to the mid point for each interval
        if (intervals != null && !intervals.isEmpty()) {
            for (Map.Entry<DDPair, Double> entry : intervals.entrySet()) {
                double midpoint = (entry.getKey().first + entry.getKey().second) * 0.5;
                helper.addEvent(midpoint, entry.getValue());
            }
        }

        midpointEvents = helper.getEventCounts(stratMidpointEventTimes);            // <--- get all counts for the event points

        if(midpointEvents == null || midpointEvents.length < 1){
            this.isValid = false;
            return;
        }

        double[] midpointCens = helper.getCensoredCountsByEvents(stratMidpointEventTimes, groupTimes, groupRight);          // <---- get all counts for the censored points
        // The first at-risk total is all events plus all censored counts at the midpoint times.
        double totalWeight = Utils.total(midpointEvents) + Utils.total(midpointCens);
        midpointTotal = new double[midpointEvents.length];
        midpointTotal[0] = totalWeight;

        //Old at risk = old at risk - old censored - events
        for (int j = 1; j < midpointEvents.length; j++) {
            // Each at-risk value is the one before it minus that step's censored count and events,
            // e.g. 20, 1 censored and 3 events gives 16.
            midpointTotal[j] = midpointTotal[j - 1] - midpointCens[j - 1] - midpointEvents[j - 1];    // calling the previous values
        }
    }


    public double[] getStratMidpointEventTimes() {
        return stratMidpointEventTimes;
    }

    public double[] getMidpointEvents() {
        return midpointEvents;
    }

    public double[] getMidpointTotal() {
        return midpointTotal;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeDoubleArray(stratMidpointEventTimes, dataOutput);
        ACSerializationUtils.writeDoubleArray(midpointEvents, dataOutput);
        ACSerializationUtils.writeDoubleArray(midpointTotal, dataOutput);

    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.stratMidpointEventTimes = ACSerializationUtils.readDoubleArray(dataInput);
        this.midpointEvents = ACSerializationUtils.readDoubleArray(dataInput);
        this.midpointTotal = ACSerializationUtils.readDoubleArray(dataInput);
        return this;
    }

    public boolean isValid(){
        return this.isValid;
    }
}
