/*
 * Represents a closed range of integer indexes from small to large. It offers overlap tests, the
 * overlap size, in-place narrowing to an overlap, merging with an adjacent range and expansion to
 * a list. Equality and hashing use both ends, while ordering uses only small, and both ends
 * serialize as two ints, small first.
 */
package com.qualara.ac.stp.mr.detectmissing;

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
    /**
     * Inclusive bounds; the methods assume small <= large. The no-argument constructor leaves both
     * at 0.
     */
    private int small;
    private int large;

    public Span() {
    }

    /**
     * Starts as the single index small; setLarge extends it.
     */
    public Span(int small) {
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
     * Inclusive, so [3, 7] counts 5.
     */
    public int count() {
        return large - small + 1;
    }

    /**
     * True only when the range covers more than one index.
     */
    public boolean hasLarge() {
        return large > small;
    }

    /**
     * True when the closed ranges share at least one index, touching ends included; a null other
     * gives false.
     */
    public boolean hasIntersection(Span other) {
        boolean ret = false;
        if (other != null) {
            if ((small == other.large) || (small == other.small) || (large == other.small)
                || (large == other.large)
                || ((small < other.small) && (large > other.small))
                || ((small >= other.small) && (other.large > small))) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Number of shared indexes: [3, 8] and [5, 10] share 5 to 8, giving 4. Disjoint ranges or a
     * null other give 0.
     */
    public int commonCount(Span other) {
        int ret = 0;
        if (other != null) {
            if (small <= other.small) {
                if (large >= other.small) {
                    if (large <= other.large) {
                        ret = (large - other.small) + 1;
                    } else {
                        ret = (other.large - other.small) + 1;
                    }
                }
            } else if (small <= other.large) {
                if (large > other.large) {
                    ret = (other.large - small) + 1;
                } else {
                    ret = (large - small) + 1;
                }
            }
        }

        return ret;
    }

    /**
     * The parameter shadows the field. The method checks only that this range's end reaches
     * large.small, treating the other range as lying at or after this one.
     */
    public boolean hasIntersectionWithLargeOne(Span large) {
        boolean ret = false;
        if (large != null) {
            if ((large.small == this.large) || (this.large == large.large)
                || (this.large > large.small)) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * The parameter shadows the field. The method checks only that small.large reaches this
     * range's start.
     */
    public boolean hasIntersectionWithSmallOne(Span small) {
        boolean ret = false;
        if (small != null) {
            if ((this.small == small.large) || (this.large == small.large)
                || (small.large > this.small)) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Narrows this range to its overlap with other and returns true; for example, [2, 9] with [4,
     * 6] becomes [4, 6]. Without an overlap it returns false and leaves this range unchanged.
     * other must not be null.
     */
    public boolean intersectWithOther(Span other) {
        boolean ret = false;
        if (small <= other.small) {
            if (large >= other.small) {
                if (large <= other.large) {
                    small = other.small;
                    ret = true;
                } else {
                    small = other.small;
                    large = other.large;
                    ret = true;
                }
            }
        } else if (small <= other.large) {
            ret = true;
            if (large > other.large) {
                large = other.large;
            }
        }
        return ret;
    }

    /**
     * Extends downward only when small ends right before this range starts: [3, 4] onto [5, 9]
     * gives [3, 9]. Overlapping ranges are not merged.
     */
    public boolean mergeSmall(Span small) {
        boolean canMerge = false;
        if (small.getLarge() + 1 == this.small) {
            this.small = small.getSmall();
            canMerge = true;
        }
        return canMerge;
    }

    /**
     * Mirrors mergeSmall upward: [5, 9] with [10, 12] gives [5, 12].
     */
    public boolean mergeLarge(Span large) {
        boolean canMerge = false;
        if (this.getLarge() + 1 == large.getSmall()) {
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

    // CHECKSTYLE:OFF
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

    // CHECKSTYLE:ON

    @Override
    public int compareTo(Object o) {
        // Ranges with the same start compare as equal even if their ends differ, unlike equals.
        Span other = (Span) o;
        return small < other.small ? -1 : (small == other.small ? 0 : 1);
    }

    @Override
    public String toString() {
        return "Span [small=" + small + ", large=" + large + "]";
    }

    @Override
    public Span clone() {
        // Span implements Cloneable and holds only ints, so the field-by-field copy is
        // independent; the checked exception is wrapped so that callers need not handle it.
        try {
            return (Span) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(small);
        dataOutput.writeInt(large);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        small = dataInput.readInt();
        large = dataInput.readInt();
        return this;
    }
}
