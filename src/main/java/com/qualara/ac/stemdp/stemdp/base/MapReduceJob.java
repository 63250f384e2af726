/*
 * Lists the MapReduce job kinds and converts each one to and from the job name string that the
 * factory receives; toString and fromString reverse each other for the six named jobs.
 */
package com.qualara.ac.stemdp.stemdp.base;

public enum MapReduceJob {

    UNKNOWN,
    
    FIND_CENTROID,
    
    COMPUTE_KDE,
    
    COMPUTE_COUNT,
    
    PARSE_REGULAR,

    INNER_JOIN,

    COMPUTE_RANGE,
    
    COMPUTE_TIME_FIELD_RANGE;
    
    @Override
    public String toString() {
        // UNKNOWN and INNER_JOIN both fall through to "unknown", so INNER_JOIN cannot be recovered
        // by name.
        String result = "unknown";
        switch (this) {
            case FIND_CENTROID:
                result = "FindCoordinates";
                break;
            case COMPUTE_KDE:
                result = "ComputeKDE";
                break;
            case PARSE_REGULAR:
                result = "ParseRegular";
                break;
            case COMPUTE_COUNT: 
                result = "ComputeCount";
                break;
            case COMPUTE_RANGE:
                result = "ComputeRange";
                break;
            case COMPUTE_TIME_FIELD_RANGE:
                result = "ComputeTimeFieldRange";
                break;
            default:
                result = "unknown";
        }
        return result;
    }
    
    /**
     * Needs an exact, case-sensitive match. Any other text, including "unknown", gives UNKNOWN,
     * and a null value throws NullPointerException from equals.
     */
    public static MapReduceJob fromString(String value) {
        MapReduceJob result = UNKNOWN;
        if(value.equals("FindCoordinates")) {
            result = FIND_CENTROID;
        }
        else if (value.equals("ComputeKDE")){
            result = COMPUTE_KDE;
        }
        else if (value.equals("ParseRegular")){
            result = PARSE_REGULAR;
        }
        else if (value.equals("ComputeCount")){
        	result = COMPUTE_COUNT;
        }
        else if (value.equals("ComputeRange")) {
            result = COMPUTE_RANGE;
        } 
        else if (value.equals("ComputeTimeFieldRange")) {
        	result = COMPUTE_TIME_FIELD_RANGE;
        }
        return result;
    }
}
