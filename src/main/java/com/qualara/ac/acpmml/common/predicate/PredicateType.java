/*
 * Labels returned by getPredicateType; AbstractPredicate reports Unknown, each subclass its own.
 */
package com.qualara.ac.acpmml.common.predicate;

/**
 * Types of predicates
 * 
 */
public enum PredicateType {
    Unknown,
    SimplePredicate,
    CompoundPredicate,
    SimpleSetPredicate,
    TruePredicate,
    FalsePredicate
}
