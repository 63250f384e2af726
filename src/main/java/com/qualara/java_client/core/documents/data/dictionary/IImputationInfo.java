package com.qualara.java_client.core.documents.data.dictionary;

/**
 * What the back end tells of a data set's multiple imputations: whether the data set holds imputed
 * data that analyses split by imputation.
 */
public interface IImputationInfo
{
    /** True where the data set's cases are marked as imputations (multiple imputation is on). */
    boolean isEnabled();
}
