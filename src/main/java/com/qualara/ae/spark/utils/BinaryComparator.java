/*
 * Orders Binary values by their own compareTo, and is Serializable as Spark requires for
 * comparators it ships with tasks.
 */
package com.qualara.ae.spark.utils;

import com.qualara.mapreduce.Binary;

import java.io.Serializable;
import java.util.Comparator;

public class BinaryComparator implements Comparator<Binary>, Serializable
  {

    private static final long serialVersionUID = 2015L;

    @Override
    public int compare(final Binary o1, final Binary o2)
      {
        return o1.compareTo(o2);
      }

  }
