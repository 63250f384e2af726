/*
 * Holds an ordered list of Complex values that can be filled with the n-th roots of unity and
 * conjugated in place. get() returns the live backing list, so changes made through it show in the
 * vector. clone copies every element so that the two vectors share no Complex objects.
 */
package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmath.util.Complex;

import java.util.ArrayList;
import java.util.List;

@FromCppClass("CMathVec")
public class CMathVec implements Cloneable {
    private static final double TWOPI = Math.PI * 2;

    private List<Complex> fVec;

    public CMathVec() {
        this(0);
    }

    public CMathVec(int length) {
        this.fVec = new ArrayList<Complex>(length);
        ACUtils.resize(this.fVec, length, Complex.class);
    }

    /**
     * Every slot gets its own clone of init, so changing one slot never changes another; a null
     * init fills every slot with null.
     */
    public CMathVec(int length, Complex init) {
        this.fVec = new ArrayList<Complex>(length);
        for (int i = 0; i < length; i++)
            this.fVec.add((init != null) ? init.clone() : null);
    }

    public int Size() {
        return this.fVec.size();
    }

    /**
     * Existing values are discarded rather than kept, and every slot ends up as a new Complex().
     */
    public void Resize(int len) {
        this.fVec.clear();
        for (int i = 0; i < len; ++i)
            fVec.add(new Complex());
    }

    public Complex get(int index) {
        return fVec.get(index);
    }

    public List<Complex> get() {
        return this.fVec;
    }

    public void set(int index, Complex value) {
        fVec.set(index, value);
    }

    /**
     * Slot i receives (cos(2πi/len), sin(2πi/len)), produced by rotating the previous point by b
     * with the angle-addition formulas instead of calling cos and sin for each slot. For len 4 the
     * slots are (1,0), (0,1), (-1,0), (0,-1) up to rounding. An empty vector is left unchanged.
     */
    public void RootsOfOne() {
        int len = fVec.size();
        if (len > 0) {
            double cosa, cosb, sina, sinb;
            double b = TWOPI / len;
            cosa = 1;
            sina = 0;
            cosb = Math.cos(b);
            sinb = Math.sin(b);
            fVec.set(0, new Complex(cosa, sina));
            for (int i = 1; i < len; ++i) {
                // The new cosine is held in temp because the sine update on the next line must
                // still read the old cosa.
                double temp = cosb * cosa - sinb * sina;
                sina = cosb * sina + sinb * cosa;
                cosa = temp;
                fVec.set(i, new Complex(cosa, sina));
            }
        }
    }

    /**
     * Slot 0 is skipped. After RootsOfOne it holds (1,0), which conjugation would not change
     * anyway; the other slots become e^(-2πik/n).
     */
    public void Conj() {
        for (int i = 1; i < fVec.size(); i++) // keep first one
            fVec.set(i, new Complex(fVec.get(i).real(), -fVec.get(i).imag()));
    }

    @Override
    public CMathVec clone() {
        try {
            CMathVec result = (CMathVec) super.clone();
            if (fVec != null) {
                result.fVec = new ArrayList<Complex>(fVec.size());
                for (Complex e : fVec)
                    result.fVec.add(e.clone());
            }
            return result;
        } catch (CloneNotSupportedException e) {
            return null; // should never happen
        }
    }
}
