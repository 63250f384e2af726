package com.qualara.repository.pager;

/**
 * One page of the results of a transfer, as the repository's Axis interface returns it.
 */
public class PageResult implements java.io.Serializable {

    /**
     * Keep at 1 unless a change breaks the serialized form of this class.
     */
    private static final long serialVersionUID = 1L;
}
