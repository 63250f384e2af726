package com.qualara.analyticframework.directorapi.plans.mixins;

/**
 * A plan that tells which data its next run reads: the original input, the output of an earlier
 * iteration, or a named external source. Returning null from readDataFromInputs keeps the
 * original input.
 */
public interface IterationDataPointer {

    /**
     * One Source per input of the next run; null keeps the original input.
     */
    public Source[] readDataFromInputs();

    /**
     * Where one input of the run comes from.
     */
    public interface Source {
    }

    /**
     * A named source outside the iterations; get gives its name.
     */
    public interface ExternalSource extends Source {

        public String get();
    }

    /**
     * The output of an earlier iteration; get gives its index.
     */
    public interface IterationSource extends Source {

        /**
         * The index of the earlier iteration whose output is read.
         */
        public int get();
    }
}
