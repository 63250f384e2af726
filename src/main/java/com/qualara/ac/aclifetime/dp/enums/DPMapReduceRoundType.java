/*
 * Names two rounds. valueOf(int) maps an ordinal to its round and returns null for any other
 * number.
 */
package com.qualara.ac.aclifetime.dp.enums;

public enum DPMapReduceRoundType {
    ROUND0,
    ROUND1;

    public static DPMapReduceRoundType valueOf(int value){
        for(DPMapReduceRoundType val : values()){
            if(value == val.ordinal()){
                return val;
            }
        }
        return null;
    }
}
