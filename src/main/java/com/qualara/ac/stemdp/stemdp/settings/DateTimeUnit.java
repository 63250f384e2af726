/*
 * Lists the time granularities, from SECOND up to YEAR, plus UNKNOWN.
 */
package com.qualara.ac.stemdp.stemdp.settings;

public enum DateTimeUnit {

    UNKNOWN,SECOND,MINUTE,HOUR,DAY,MONTH,QUARTER,YEAR
}
