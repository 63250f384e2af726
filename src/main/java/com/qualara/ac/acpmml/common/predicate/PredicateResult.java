package com.qualara.ac.acpmml.common.predicate;

/**
 * Results of score predicate.
 */
public enum PredicateResult  {
    /**
     * Unknown means the outcome could not be decided, typically from a missing input.
     */
    Unknown,
    False,
    True,
    /**
     * A True obtained from a surrogate child rather than the primary predicate.
     */
    SurrogateTrue
}
