package com.qualara.ac.acbase.channels;

import java.util.LinkedList;

/**
 * An in-memory structure to hold records in memory.
 *
 *
 */
public class CachedRecords extends LinkedList<double[]>{

    /**
     * Each element is one record held as an array of doubles.
     */
    private static final long serialVersionUID = 1L;
}
