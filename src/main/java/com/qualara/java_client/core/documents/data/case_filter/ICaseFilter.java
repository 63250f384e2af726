package com.qualara.java_client.core.documents.data.case_filter;

/**
 * A filter of a data set's cases, which the data editor shows as filtered out.
 */
public interface ICaseFilter
{
    /** Whether the case (by its index) is filtered out. */
    boolean isCaseFiltered(long caseIndex);
}
