package com.qualara.ae.mapreduce.psm;

/**
 * Job property names used to pass random seeds to PSM mappers and reducers.
 */
public interface RandomizationNames {

    /** Property name for the analytic mapper seed. */
    public static final String PSM_ANALYTIC_MAPPER_SEED = "psm.analytic.mapper.seed";
    
    /** Property name for the ensembling mapper seed. */
    public static final String PSM_ENSEMBLING_MAPPER_SEED = "psm.ensembling.mapper.seed";

    /** Property name for the ensembling reducer seed. */
    public static final String PSM_ENSEMBLING_REDUCER_SEED = "psm.ensembling.reducer.seed";
    
}
