package com.qualara.java_client.core.documents.data.cache;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.server.packages.IPackage;

/**
 * How a data cache holds a data set's values: the data set, the back-end package it asks for
 * pages, the rows and columns of a page and the number of pages kept.
 */
public interface ICacheSpec extends Cloneable
{
    /**
     * The data set whose values the cache holds; the cache asks for its pages by this id.
     */
    LocallyUniqueId getDataSetId();

    /** The back-end package the cache asks for its pages and sends changed values to. */
    IPackage getDataPackage();

    /** The rows of a page. */
    int getNbrOfRows();

    /** The columns of a page. */
    int getNbrColumnsOnPage();

    /** The number of pages the cache keeps. */
    int getNbrOfPages();

    /**
     * Declared public so a spec can be copied through the interface.
     */
    Object clone() throws CloneNotSupportedException;
}
