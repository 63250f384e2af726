/*
 * Keeps the n smallest distinct sample values seen, each with its accumulated count, plus a
 * running element-wise min/max range over every value offered. The heap orders samples in reverse
 * of SampleValue.compareTo, so its head is the largest kept value and is the one evicted when a
 * smaller value arrives. sampleMap indexes the same TimeSample objects by value, so a repeated
 * value adds to an existing count instead of taking a new slot. The heap and map must stay in
 * step: every add or poll on one is mirrored on the other. Serialized state is the heap contents
 * and the range, and readObject rebuilds the map from them.
 */
package com.qualara.ac.actimeseries.datetime.detect.samples;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

public class MinNSamples implements ACSerializable {

    private static final long serialVersionUID = 2638609384383128571L;

//***************************************************************************************************************
// Members
//***************************************************************************************************************

    private PriorityQueue<TimeSample> container;
    /**
     * Fed by every accepted update, including values the heap rejects, so it can span values no
     * longer among the kept samples.
     */
    private SampleValueRange sampleValueRange;

    //Cache/Transient
    private transient HashMap<SampleValue, TimeSample> sampleMap;
    /**
     * Transient; readObject rebuilds sampleMap and sets maxSize to the number of samples read,
     * since n itself is not serialized.
     */
    private transient int maxSize;

//***************************************************************************************************************
// Constructors
//***************************************************************************************************************

    public MinNSamples(int n) {
        this.maxSize = n;
        this.sampleMap = new HashMap<SampleValue, TimeSample>(this.maxSize);
        // Capacity n; the heap never grows past maxSize entries because update only adds while
        // below it or after polling one out.
        this.container = this.createHeap(n);
        this.sampleValueRange = new SampleValueRange();
    }

    public MinNSamples() {} //for ser/deser

//***************************************************************************************************************
// Methods
//***************************************************************************************************************

    public void update(SampleValue value, double count) {
        // Null values, missing counts and negative counts are ignored entirely; a zero count is
        // accepted and can still claim a heap slot.
        if(value == null || MissingValue.isMissing(count) || count < 0) {
            return;
        }

        // The range is updated before the capacity check, so values dropped below still widen it.
        this.sampleValueRange.update(value, count);
        // While below capacity, every new distinct value is kept without comparing it to the
        // others.
        if(this.container.size() < this.maxSize) {
            TimeSample sample = this.sampleMap.get(value);
            if(sample != null) {
                sample.accumCount(count);
            } else {
                sample = new TimeSample(value, count);
                this.sampleMap.put(value, sample);
                this.container.add(sample);
            }

        } else {
            TimeSample newSample = new TimeSample(value, count);
            TimeSample frontValue = this.container.peek();
            // The comparator is reversed, so this holds when the head's value is greater than or
            // equal to the new one. For example, with n=2 holding 3 and 7, offering 5 evicts 7,
            // while offering 9 is dropped and its count lost.
            if(this.container.comparator().compare(frontValue, newSample) <= 0) {
                TimeSample sample = this.sampleMap.get(value);
                // A value already kept only grows its count; since it is at most the head here,
                // this also covers a repeat of the head itself.
                if(sample != null) {
                    sample.accumCount(count);
                } else {
                    this.container.poll();
                    // The evicted head must leave the map too, or a later repeat of that value
                    // would add to a sample no longer in the heap.
                    this.sampleMap.remove(frontValue.getSampleValue());
                    this.sampleMap.put(value, newSample);
                    this.container.add(newSample);
                }
            }
        }
    }

    /**
     * Each of the other instance's kept samples is replayed through update with its full count, so
     * this instance's capacity and eviction rules apply. The range merge afterwards adds the
     * other's bounds, which may come from values it had already evicted.
     */
    public void merge(MinNSamples other) {
        for(TimeSample sample : other.container) {
            this.update(sample.getSampleValue(), sample.getCount());
        }
        this.sampleValueRange.merge(other.sampleValueRange);
    }

    public int size() {
        return this.container.size();
    }

    public List<TimeSample> getSamples() {
        // Heap iteration order is not sorted, so the copy is sorted below.
        List<TimeSample> list = new ArrayList<TimeSample>(this.size());
        Iterator<TimeSample> it = this.container.iterator();
        while(it.hasNext()) {
            list.add(it.next());
        }
        // Negating the reversed heap comparator gives ascending SampleValue order; for example, a
        // heap holding 7, 3 and 5 yields [3, 5, 7].
        Collections.sort(list, new Comparator<TimeSample>() {

            @Override
            public int compare(TimeSample o1, TimeSample o2) {
                return -MinNSamples.this.container.comparator().compare(o1, o2);
            }
        });
        return list;
    }

    public SampleValueRange getSampleValueRange() {
        return this.sampleValueRange;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Samples go out in heap iteration order; readObject re-inserts each one into a fresh
        // heap, so that order does not matter.
        dataOutput.writeInt(this.container.size());
        for(TimeSample sample : this.container) {
            sample.writeObject(dataOutput);
        }

        ACSerializationUtils.writeObject(SampleValueRange.class, this.sampleValueRange, dataOutput);
    }

    @Override
    public MinNSamples readObject(DataInput dataInput) throws IOException {
        int size = dataInput.readInt();
        this.container = this.createHeap(size);
        this.maxSize = size;
        this.sampleMap = new HashMap<SampleValue, TimeSample>(Math.max(1, size));
        for(int i = 0; i < size; ++i) {
            TimeSample sample = new TimeSample();
            sample.readObject(dataInput);
            this.container.add(sample);
            this.sampleMap.put(sample.getSampleValue(), sample);
        }

        this.sampleValueRange = ACSerializationUtils.readObject(SampleValueRange.class, dataInput);

        return this;
    }

    private PriorityQueue<TimeSample> createHeap(int size) {
        // PriorityQueue rejects an initial capacity below 1, so an empty instance still gets
        // capacity 1. The negated compareTo makes peek return the largest kept value.
        return new PriorityQueue<TimeSample>(Math.max(1, size), new Comparator<TimeSample>() {

            @Override
            public int compare(TimeSample o1, TimeSample o2) {
                return -o1.getSampleValue().compareTo(o2.getSampleValue());
            }
        });
    }

}
