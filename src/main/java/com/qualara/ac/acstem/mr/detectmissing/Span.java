/*
 * Represents a closed range of integers from small to large, both ends included, with tests and
 * operations for combining such ranges. Overlap tests and commonCount leave both spans unchanged,
 * while intersectWithOther, mergeSmall and mergeLarge narrow or extend this span in place and
 * report whether they did. Ordering uses only the start, while equals and hashCode use both ends,
 * so two spans with the same start but different ends compare as 0 yet are not equal.
 */
package com.qualara.ac.acstem.mr.detectmissing;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Span implements ACSerializable, Comparable<Object>, Cloneable {

    private static final long serialVersionUID = -696481492587616481L;

    private int small;
    private int large;
    public Span() {
    }

    public Span(int small) {
        super();
        this.small = small;
        this.large = small;
    }

    public int getLarge() {
        return large;
    }

    public void setLarge(int large) {
        this.large = large;
    }

    public int getSmall() {
        return small;
    }
    /**
     * Counts both ends, so [3, 5] gives 3.
     */
    public int count() {
        return large  - small + 1;
    }

    public boolean hasLarge() {
        return large > small;
    }

    public boolean hasIntersection(Span other) {
        boolean ret = false;
        if(other != null) {
            // A shared endpoint always counts as overlap; otherwise the span starting first must
            // reach past the other's start, so [1, 3] with [3, 6] is true and [1, 2] with [3, 4]
            // is false.
            if(small == other.large || small == other.small || large == other.small || large == other.large) {
                ret = true;
            } else if(small < other.small) {
                if(large > other.small) {
                    ret = true;
                }
            } else {
                if(other.large > small) {
                    ret = true;
                }
            }
        }
        return ret;
    }

    public int commonCount(Span other) {
        int ret = 0;
        if(other != null) {
            // For [2, 5] and [4, 9] the first branch gives 5 - 4 + 1 = 2; disjoint spans and null
            // give 0.
            if(small <= other.small) {
                if(large >= other.small) {
                    if(large <= other.large) {
                        ret =large - other.small + 1;
                    } else {
                        ret =other.large - other.small + 1;
                    }
                }
            } else {
                if(small <= other.large) {
                    if(large > other.large) {
                        ret =other.large - small + 1;
                    } else {
                        ret =large - small + 1;
                    }
                }
            }
        }
        return ret;
    }

    public boolean hasIntersectionWithLargeOne(Span large) {
        boolean ret = false;
        if(large != null) {
            // Only this span's end is compared with the argument, giving true when it reaches at
            // least the argument's start or equals its end: [1, 4] against [4, 9] is true, against
            // [5, 9] false.
            if(large.small == this.large ||  this.large == large.large ) {
                ret = true;
            } else if(this.large > large.small) {
                ret = true;
            }
        }
        return ret;
    }

    public boolean hasIntersectionWithSmallOne(Span small) {
        boolean ret = false;
        if(small != null) {
            // Mirror of the check above: the argument's end must reach this span's start, or match
            // this span's end; [5, 9] against [1, 5] is true, against [1, 4] false.
            if(this.small == small.large ||  this.large == small.large ) {
                ret = true;
            } else if(small.large > this.small ) {
                ret = true;
            }
        }
        return ret;
    }

    public boolean intersectWithOther(Span other) {
        boolean ret = false;
        // Shrinks this span to the overlap and returns true, or leaves it unchanged and returns
        // false when they are disjoint; [2, 8] with [4, 6] becomes [4, 6].
        if(this.small <= other.small) {
            if(large >= other.small) {
                ret = true;
                if(large <= other.large) {
                    this.small = other.small;
                } else {
                    this.small = other.small;
                    this.large = other.large;
                }
            }
        } else {
            if(this.small <= other.large) {
                ret = true;
                if(large > other.large) {
                    large = other.large;
                }
            }
        }
        return ret;
    }

    // small |---------|
    // this             |---------|
    public boolean mergeSmall(Span small) {
        boolean canMerge = false;
        // Only spans touching with no gap are joined, so [1, 3] into [4, 7] gives [1, 7], while
        // overlapping spans return false.
        if(small.getLarge() +1 == this.small) {
            this.small = small.getSmall();
            canMerge = true;
        }
        return canMerge;
    }


    // this  |---------|
    //             large           |------------|
    public boolean mergeLarge(Span large) {
        boolean canMerge = false;
        // Same rule on the upper side: [4, 7] with [8, 10] becomes [4, 10].
        if(getLarge() +1 == large.getSmall()) {
            this.large = large.getLarge();
            canMerge = true;
        }
        return canMerge;
    }

    public List<Integer> toList() {
        List<Integer> ret = new ArrayList<Integer>();
        for (int i = small; i <= large; i++) {
            ret.add(i);
        }
        return ret;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + large;
        result = prime * result + small;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Span other = (Span) obj;
        if (large != other.large)
            return false;
        if (small != other.small)
            return false;
        return true;
    }

    @Override
    public int compareTo(Object o) {
        Span other = (Span)o;
        return small < other.small ?
                -1 : (small == other.small ? 0 : 1);
    }

    @Override
    public String toString() {
        return "Span [small=" + small + ", large=" + large + "]";
    }

    @Override
    public Span clone() {
        // Span implements Cloneable, so Object.clone does not throw here, and copying the two int
        // fields yields a complete copy.
        try {
            return (Span) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Written small then large, the order readObject reads them back.
        dataOutput.writeInt(this.small);
        dataOutput.writeInt(this.large);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.small = dataInput.readInt();
        this.large = dataInput.readInt();
        return this;
    }
}
