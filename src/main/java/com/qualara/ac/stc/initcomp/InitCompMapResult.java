/*
 * Holds one location's coordinates together with the (time, observation) pairs collected for it,
 * and carries them between the map and reduce steps. Pairs are kept only when both values are
 * present. writeObject stores the coordinates, then the pair count, then each pair as two doubles,
 * and readObject reads them back in that same order. merge appends another result's pairs only
 * when both coordinates compare equal, and nMerged counts how many deserialized results were
 * combined.
 */
package com.qualara.ac.stc.initcomp;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acstem.base.STPoint;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InitCompMapResult implements ACSerializable, Mergeable<InitCompMapResult> {

    private List<Tuple2<Double, Double>> timeObservation; // pair of times and observations
    private STPoint coordinates;
    private static final long serialVersionUID = 573306587109579874L;
    private int nMerged = 0;

    public InitCompMapResult() {
        this.timeObservation = new ArrayList<Tuple2<Double, Double>>();
    }

    public List<Tuple2<Double, Double>> getTimeObservations() {
        return this.timeObservation;
    }

    /**
     * Pairs with a null part are dropped, which also keeps writeObject from unboxing a null Double
     * in writeDouble.
     */
    public void addRecord(Tuple2<Double, Double> record) {
        if (record != null && record.first != null && record.second != null)
            this.timeObservation.add(record);
    }

    public STPoint getCoordinates() {
        return this.coordinates;
    }

    public void setCoordinates(STPoint coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeObject(STPoint.class, this.coordinates, dataOutput);
        dataOutput.writeInt(this.timeObservation.size());
        for (int i = 0; i < this.timeObservation.size(); i++) {
            dataOutput.writeDouble(this.timeObservation.get(i).first);
            dataOutput.writeDouble(this.timeObservation.get(i).second);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.coordinates = ACSerializationUtils.readObject(STPoint.class, dataInput);
        this.timeObservation = new ArrayList<Tuple2<Double, Double>>();
        int size = dataInput.readInt();
        for (int i = 0; i < size; i++) {
            double x = dataInput.readDouble();
            double y = dataInput.readDouble();
            this.timeObservation.add(new Tuple2<Double, Double>(x, y));
        }
        // A result read from input counts as one, so summed nMerged values give the number of
        // deserialized results combined; a result built with the constructor starts at zero.
        this.nMerged = 1;
        return this;
    }

    @Override
    public void merge(InitCompMapResult result) {
        // Results for another location are ignored rather than merged. This result's coordinates
        // must be non-null, because compareTo is called on them.
        if (this.getCoordinates().compareTo(result.getCoordinates()) == 0) {
            List<Tuple2<Double, Double>> times = result.getTimeObservations();
            this.timeObservation.addAll(times);
            this.nMerged += result.nMerged;
        }
    }

    @Override
    public int getNMerged() {
        return this.nMerged;
    }
}
