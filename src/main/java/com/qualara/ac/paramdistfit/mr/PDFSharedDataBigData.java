/*
 * Extends the shared iteration state with per-model optimisation data: estimated parameters and
 * their changes, a current and per-model initial coefficient, per-split accumulated-stats
 * indicators, numbered compare groups with their distribution types, and a bitset of converged
 * models. writeObject first emits every parent field through super and then appends its own in a
 * fixed order. readObject consumes the parent part through super and then the same sequence, so
 * the two methods must stay in lockstep. Two maps use a count-only encoding while the rest use a
 * presence flag, which decides how null and empty values survive a round trip.
 */
package com.qualara.ac.paramdistfit.mr;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PDFSharedDataBigData extends PDFSharedData {
    // estimated parameters per model
    private Map<Integer, double[]> estParams = null;
    // changes of the estimated parameters per model
    private Map<Integer, double[]> estChanges = null;
    // indicator per split in the accumulated stats
    private Map<Integer, Integer> accumStatsIndicator;
    // compare groups used in optimization, each mapped to an integer value
    private Map<IIPair, Integer> optimCompareGroups;
    // distribution type for each compare group
    private Map<IIPair, DistributionType> compareGroupDists;
    // model coef
    private double coef = -1;
    // initial coef per model
    private Map<Integer, Double> initCoef;

    /** record which models have converged */
    private CCBitSet modelConverge = null;

    /**
     * coef has no presence flag and is always written; one never set travels as its default of -1.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Parent fields come first; readObject calls super.readObject at the same point so both
        // sides reach the subclass fields at the same stream offset.
        super.writeObject(dataOutput);

        // coef
        dataOutput.writeDouble(coef);

        // write double[] estParams
        if (estParams != null) {
            // Unlike the other optional fields, estParams and estChanges carry no presence flag,
            // only an entry count, and null is written as a count of 0.
            int size = estParams.size();
            dataOutput.writeInt(size);
            // Each entry is an int model key followed by the array as written by
            // ACSerializationUtils.writeDoubleArray, which readObject must undo with
            // readDoubleArray.
            for (Map.Entry<Integer, double[]> pair : estParams.entrySet()) {
                dataOutput.writeInt(pair.getKey());

                double[] val = pair.getValue();
                ACSerializationUtils.writeDoubleArray(val, dataOutput);
            }
        } else {
            // A count of 0 here is also what an empty map writes, so the reader cannot tell null
            // from empty.
            dataOutput.writeInt(0);
        }

        // write double[] estChanges
        if (estChanges != null) {
            int size = estChanges.size();
            dataOutput.writeInt(size);
            for (Map.Entry<Integer, double[]> pair : estChanges.entrySet()) {
                dataOutput.writeInt(pair.getKey());

                double[] val = pair.getValue();
                ACSerializationUtils.writeDoubleArray(val, dataOutput);
            }
        } else {
            dataOutput.writeInt(0);
        }

        boolean exist;
        // write accumStatsIndicator
        exist = accumStatsIndicator != null;
        dataOutput.writeBoolean(exist);
        if (exist) {
            // Flag, count, then key and value ints; e.g. {3→1} writes true, 1, 3, 1. Values are
            // unboxed here, so a null value would throw NullPointerException.
            int size = accumStatsIndicator.size();
            dataOutput.writeInt(size);
            for (Map.Entry<Integer, Integer> e : accumStatsIndicator.entrySet()) {
                dataOutput.writeInt(e.getKey());
                dataOutput.writeInt(e.getValue());
            }
        }

        // write optimCompareGroups
        exist = optimCompareGroups != null;
        dataOutput.writeBoolean(exist);
        if (exist) {
            int size = optimCompareGroups.size();
            dataOutput.writeInt(size);
            // Each entry takes three ints: the pair's first, its second, then the integer assigned
            // to the group; e.g. (2,5)→0 writes 2, 5, 0.
            for (Map.Entry<IIPair, Integer> entry : optimCompareGroups.entrySet()) {
                dataOutput.writeInt(entry.getKey().first);
                dataOutput.writeInt(entry.getKey().second);
                dataOutput.writeInt(entry.getValue());
            }
        }

        // write compareGroupDists
        exist = compareGroupDists != null;
        dataOutput.writeBoolean(exist);
        if (exist) {
            int size = compareGroupDists.size();
            dataOutput.writeInt(size);

            for (Map.Entry<IIPair, DistributionType> entry : compareGroupDists.entrySet()) {
                dataOutput.writeInt(entry.getKey().first);
                dataOutput.writeInt(entry.getKey().second);
                // The distribution is stored by enum constant name and resolved on read through
                // DistributionType.fromString.
                dataOutput.writeUTF(entry.getValue().name());
            }
        }

        // write initCoef
        exist = initCoef != null;
        dataOutput.writeBoolean(exist);
        if (exist) {
            int size = initCoef.size();
            dataOutput.writeInt(size);
            for (Map.Entry<Integer, Double> entry : initCoef.entrySet()) {
                dataOutput.writeInt(entry.getKey());
                // The Double value is unboxed for writeDouble, so every value in initCoef must be
                // non-null.
                dataOutput.writeDouble(entry.getValue());
            }
        }

        // write modelConverge
        ACSerializationUtils.writeCCBitSet(modelConverge, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // The parent part is consumed first; its return value is not needed because the parent
        // returns this same instance.
        super.readObject(dataInput);

        boolean exist;
        int size;

        // read the coef
        coef = dataInput.readDouble();

        // Holds the entry counts of the two count-only maps, estParams and estChanges.
        int tmp;
        // read double[] estParams
        tmp = dataInput.readInt();
        // Only a positive count builds a map. A count of 0 leaves the field as it was, so an empty
        // map from the writer arrives as null on a fresh instance, and a reused instance keeps its
        // previous map.
        if (tmp > 0) {
            estParams = new HashMap<Integer, double[]>();
            for (int i = 0; i < tmp; i++) {
                int key = dataInput.readInt();
                double[] val = ACSerializationUtils.readDoubleArray(dataInput);
                estParams.put(key, val);
            }
        }

        // read double[] estChanges
        tmp = dataInput.readInt();
        // Same count-only rule as estParams: 0 leaves estChanges unchanged.
        if (tmp > 0) {
            estChanges = new HashMap<Integer, double[]>();
            for (int i = 0; i < tmp; i++) {
                int key = dataInput.readInt();
                double[] val = ACSerializationUtils.readDoubleArray(dataInput);
                estChanges.put(key, val);
            }
        }

        // read accumStatsIndicator
        exist = dataInput.readBoolean();
        if (exist) {
            size = dataInput.readInt();
            // A fresh HashMap replaces any earlier one, so a present block always wins over what
            // the instance held.
            accumStatsIndicator = new HashMap<Integer, Integer>();
            for (int i = 0; i < size; i++) {
                int key = dataInput.readInt();
                int value = dataInput.readInt();
                accumStatsIndicator.put(key, value);
            }
        }

        // read optimCompareGroups
        exist = dataInput.readBoolean();
        if (exist) {
            size = dataInput.readInt();
            optimCompareGroups = new HashMap<IIPair, Integer>();
            for (int i = 0; i < size; i++) {
                int first = dataInput.readInt();
                int second = dataInput.readInt();
                int value = dataInput.readInt();
                // Each key is a newly built IIPair, so later lookups by pair depend on IIPair's
                // equals and hashCode.
                optimCompareGroups.put(new IIPair(first, second), value);
            }
        }

        // read compareGroupDists
        exist = dataInput.readBoolean();
        if (exist) {
            size = dataInput.readInt();
            compareGroupDists = new HashMap<IIPair, DistributionType>();

            for (int i = 0; i < size; i++) {
                int first = dataInput.readInt();
                int second = dataInput.readInt();
                String value = dataInput.readUTF();
                DistributionType type = DistributionType.fromString(value);
                compareGroupDists.put(new IIPair(first, second), type);
            }
        }

        // read initCoef
        exist = dataInput.readBoolean();
        if (exist) {
            size = dataInput.readInt();
            initCoef = new HashMap<Integer, Double>();
            for (int i = 0; i < size; i++) {
                int first = dataInput.readInt();
                double second = dataInput.readDouble();
                initCoef.put(first, second);
            }
        }

        // read modelConverge
        modelConverge = ACSerializationUtils.readCCBitSet(dataInput);

        // Returns the receiver, matching the parent's contract.
        return this;
    }

    /**
     * The getters and setters hand out and store the map references themselves, so edits made
     * through either side change what writeObject will send.
     */
    public Map<Integer, Integer> getAccumStatsIndicator() {
        return accumStatsIndicator;
    }

    public void setAccumStatsIndicator(Map<Integer, Integer> accumStatsIndicator) {
        this.accumStatsIndicator = accumStatsIndicator;
    }

    public Map<Integer, double[]> getEstParams() {
        return estParams;
    }

    public void setEstParams(Map<Integer, double[]> estParams) {
        this.estParams = estParams;
    }

    public Map<Integer, double[]> getEstChanges() {
        return estChanges;
    }

    public void setEstChanges(Map<Integer, double[]> estChanges) {
        this.estChanges = estChanges;
    }

    public double getCoef() {
        return coef;
    }

    public void setCoef(double coef) {
        this.coef = coef;
    }

    public Map<IIPair, Integer> getOptimCompareGroups() {
        return optimCompareGroups;
    }

    public void setOptimCompareGroups(Map<IIPair, Integer> compareGroups) {
        this.optimCompareGroups = compareGroups;
    }

    public Map<IIPair, DistributionType> getCompareGroupDists() {
        return compareGroupDists;
    }

    public void setCompareGroupDists(Map<IIPair, DistributionType> compareGroupDists) {
        this.compareGroupDists = compareGroupDists;
    }

    public Map<Integer, Double> getInitCoef() {
        return initCoef;
    }

    public void setInitCoef(Map<Integer, Double> initCoef) {
        this.initCoef = initCoef;
    }

    public CCBitSet getModelConverge() {
        return modelConverge;
    }

    public void setModelConverge(CCBitSet modelConverge) {
        this.modelConverge = modelConverge;
    }

}
