/*
 * Names the processing stages a job can run, and turns a string back into a stage by name,
 * returning null when nothing matches.
 */
package com.qualara.ac.km.enums;

@SuppressWarnings({"PMD.UseDiamondOperator","PMD.MissingSerialVersionUID","PMD.ClassNamingConventions","PMD.AvoidReassigningLoopVariables"})
public enum MapReduceJob {
    DATA_PREPARATION_ROUND0,
    DATA_PREPARATION_ROUND1,
    DATA_PREPARATION_RECURRENT_ROUND0,
    LIFE_TABLE,
    KM,
    LEFT_CENSORED,
    INTERVAL_CENSORED,
    RECURRENT,
    RECURRENT2;
    
    public static MapReduceJob fromString(String value) {
        for (MapReduceJob p : MapReduceJob.values()) {
            // Unlike the other enum lookups, this match is case-sensitive, so "km" gives null and
            // only "KM" matches.
            if (p.name().equals(value))
                return p;
        }
        return null;
    }    
}
