/*
 * Holds one job's interaction accumulators: a list of factor-factor accumulators and a list of
 * covariate-factor accumulators, both for a continuous target. The lists are built from a
 * DetectInteractionState, filled by the mapper, and serialized in that order. In the reducer and
 * finalizer, merge pairs the entries by index. Results being merged must therefore share list
 * order, and the receiving lists must be at least as long as the source lists.
 */
package com.qualara.ac.linear.interactiondetection;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple4;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmath.accumstats.InteractCovarFactorForContTarget;
import com.qualara.ac.acmath.accumstats.InteractTwoFactorsForContTarget;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DetectInteractionResult implements ACSerializable, Cloneable, Mergeable<DetectInteractionResult> {

    // Accumulators for factor-by-factor interactions
    private List<InteractTwoFactorsForContTarget> twoFactorsDes = null;

    /**
     * Accumulators for covariate-by-factor interactions, one for each covariate tuple in the job
     * state.
     */
    private List<InteractCovarFactorForContTarget> covarFactorDes = null;

    // Number of merged results
    private int nResults = 0;

    public DetectInteractionResult() {
    }

    /**
     * Builds one accumulator per tuple in the state, so the list order matches the state's tuple
     * order.
     */
    public DetectInteractionResult(DetectInteractionState jobState) {
        // initialize objects to be accumulated
        createInteractionObjects(jobState);
    }

    /**
     * The two lists are read in the order writeObject wrote them. nResults is not part of the
     * stream, so a deserialized result counts 0 merges.
     */
    public Object readObject(DataInput dataInput) throws IOException {
        twoFactorsDes = ACSerializationUtils.readObjectArrayList(InteractTwoFactorsForContTarget.class,dataInput);
        covarFactorDes = ACSerializationUtils.readObjectArrayList(InteractCovarFactorForContTarget.class,dataInput);
        return this;
    }

    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeObjectList(InteractTwoFactorsForContTarget.class, twoFactorsDes, dataOutput);
        ACSerializationUtils.writeObjectList(InteractCovarFactorForContTarget.class, covarFactorDes, dataOutput);
    }

    @Override
    public DetectInteractionResult clone()  {
        try {
            // super.clone copies nResults and shares both list references, and those references
            // are then replaced below when non-null.
            DetectInteractionResult result = (DetectInteractionResult) super.clone();
            if (twoFactorsDes != null) {
                int count = twoFactorsDes.size();
                List<InteractTwoFactorsForContTarget> newTwoFactorsDes = new ArrayList<InteractTwoFactorsForContTarget>(count);
                for (int i = 0; i < count; i++) {
                    // Each entry is a new accumulator merged with the source entry, so the clone's
                    // list holds new objects instead of the original's.
                    newTwoFactorsDes.add(new InteractTwoFactorsForContTarget());
                    newTwoFactorsDes.get(i).merge(twoFactorsDes.get(i));
                }
                result.setTwoFactorInter(newTwoFactorsDes);
            }
            if (covarFactorDes != null) {
                int count = covarFactorDes.size();
                List<InteractCovarFactorForContTarget> newCovarFactorDes = new ArrayList<InteractCovarFactorForContTarget>(count);
                for (int i = 0; i < count; i++) {
                    newCovarFactorDes.add(new InteractCovarFactorForContTarget());
                    newCovarFactorDes.get(i).merge(covarFactorDes.get(i));
                }
                result.setCovariateFactorInter(newCovarFactorDes);
            }
            return result;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
    
    @Override
    public void merge(DetectInteractionResult result) {
        int i, nTwoFactors, nCovarFactor;
        List<InteractTwoFactorsForContTarget> twoFactorsSrc = null;
        List<InteractCovarFactorForContTarget> covarFactorSrc = null;

        // When this side has no list, it adopts the source's list by reference. Otherwise entries
        // are merged by index over the source's length, so a source longer than this list throws
        // IndexOutOfBoundsException.
        twoFactorsSrc = result.getTwoFactorInter();
        if (twoFactorsSrc != null) {
            if (twoFactorsDes == null) {
                setTwoFactorInter(twoFactorsSrc);
            } else {
                nTwoFactors = twoFactorsSrc.size();
                for (i = 0; i < nTwoFactors; i++) {
                    twoFactorsDes.get(i).merge(twoFactorsSrc.get(i));
                }
            }
        }

        covarFactorSrc = result.getCovariateFactorInter();
        if (covarFactorSrc != null) {
            if (covarFactorDes == null) {
                setCovariateFactorInter(covarFactorSrc);
            } else {
                nCovarFactor = covarFactorSrc.size();
                for (i = 0; i < nCovarFactor; i++) {
                    covarFactorDes.get(i).merge(covarFactorSrc.get(i));
                }
            }
        }
        // Counts every merge call, even one in which both source lists were null.
        nResults++;
    }

    @Override
    public int getNMerged() {
        return nResults;
    }

    @Override
    public String toString() {
        return "DetectInteractionResult [covarFactorDes=" + covarFactorDes + ", nResults=" + nResults
                + ", twoFactorsDes=" + twoFactorsDes + "]";
    }

    /**
     * Two-factor tuples are passed as (categories1, categories2, predictor1, predictor2) together
     * with the target, its range and the weight variable. Covariate tuples pass their first,
     * fourth and third elements. For example, the tuple (6, 1, 3, 7) gives the covariate
     * constructor 6, 7 and 3. A null tuple list leaves the matching accumulator list null.
     */
    protected void createInteractionObjects(DetectInteractionState jobState) {
        if (jobState.getTwoFactorsTuple4() != null) {
            List<Tuple4<Integer, Integer, Integer, Integer>> tuple4 = jobState.getTwoFactorsTuple4();
            twoFactorsDes = new ArrayList<InteractTwoFactorsForContTarget>(tuple4.size());
            for (Tuple4<Integer, Integer, Integer, Integer> e : tuple4) {
                InteractTwoFactorsForContTarget twofactors = new InteractTwoFactorsForContTarget(
                        e.first,
                        e.second,
                        e.third, e.fourth, jobState.getTarget(), jobState.getTargetMin(), jobState.getTargetMax(),
                        jobState.getFreqWeight(), false);
                twofactors.doNotCheckForEmpty();
                twoFactorsDes.add(twofactors);
            }
        }
        if (jobState.getCov2FatorTuple4() != null) {
            List<Tuple4<Integer, Integer, Integer, Integer>> tuple4 = jobState.getCov2FatorTuple4();
            covarFactorDes = new ArrayList<InteractCovarFactorForContTarget>(tuple4.size());
            for (Tuple4<Integer, Integer, Integer, Integer> e : tuple4) {
                InteractCovarFactorForContTarget covar2factor = new InteractCovarFactorForContTarget(
                        e.first,
                        e.fourth,
                        e.third, jobState.getTarget(), jobState.getFreqWeight(), false, jobState.getTargetMin(), jobState.getTargetMax());
                covarFactorDes.add(covar2factor);
            }
        }
    }
    /**
     * Stores the given list reference without copying it, so later merges change the caller's
     * list.
     */
    public void setTwoFactorInter(List<InteractTwoFactorsForContTarget> twoFactors) {
        this.twoFactorsDes = twoFactors;
    }
    public List<InteractTwoFactorsForContTarget> getTwoFactorInter() {
        return this.twoFactorsDes;
    }

    public void setCovariateFactorInter(List<InteractCovarFactorForContTarget> covarFactor) {
        this.covarFactorDes = covarFactor;
    }
    public List<InteractCovarFactorForContTarget> getCovariateFactorInter() {
        return this.covarFactorDes;
    }
}
