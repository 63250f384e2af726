/*
 * Turns an aggregate type into a new accumulator on each call, so no two callers share state.
 * Unknown, or any type without a case, yields null, which callers must check.
 */
package com.qualara.ac.acpmml.common.function;

/**
 * Generate aggregate function based on type.
 * 
 */
public class AggregateFunctionFactory {
    /**
     * A null type throws NullPointerException at the switch, as Java's switch on an enum does.
     */
    public static AggregateFunction createFun(AggregateFunctionType type) {
        AggregateFunction result = null;
        switch (type) {
        case count:
            result = new AggregateFunction.count();
            break;
        case sum:
            result = new AggregateFunction.sum();
            break;
        case min:
            result = new AggregateFunction.min();
            break;
        case max:
            result = new AggregateFunction.max();
            break;
        case average:
            result = new AggregateFunction.average();
            break;
        default:
            result = null;
            break;
        }

        return result;
    }
}
