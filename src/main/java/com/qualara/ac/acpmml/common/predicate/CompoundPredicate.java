package com.qualara.ac.acpmml.common.predicate;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acpmml.record.EncodedRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A compound predicate, combining several predicates with a Boolean operator.
 * 
 */
public class CompoundPredicate extends AbstractPredicate implements ScorePredicate {
    private CompoundBooleanOperator operator = CompoundBooleanOperator.unknown;
    private ArrayList<ScorePredicate> predicates = new ArrayList<ScorePredicate>();
    /**
     * Per-instance scratch buffer reused across evaluate calls, so one instance must not be
     * evaluated concurrently from several threads.
     */
    private PredicateResult[] predicatesResults;

    /**
     * Creates a compound predicate with a Boolean operator.
     * 
     * @param operator Boolean operator
     */
    public CompoundPredicate(CompoundBooleanOperator operator) {
        this.operator = operator;
    }

    /**
     * Returns the Predicate type for this predicate.
     * 
     * @return PredicateType.CompoundPredicate
     */
    public PredicateType getPredicateType()
    {
        return PredicateType.CompoundPredicate;
    }

    /**
     * Evaluate the compound predicate by evaluating the child predicates.
     * 
     * @param record Input record to evaluate the predicate
     * @return PredicateResult.True, SurrogateTrue, Unknown, or False
     */
    public PredicateResult evaluate(EncodedRecord record) {
        int i;
        PredicateResult result = PredicateResult.Unknown;

        // Reuses the buffer when the predicate count is unchanged; after addPredicate the size
        // differs and a new array is allocated.
        if (null != predicatesResults && predicatesResults.length == predicates.size())
        {
            Arrays.fill(predicatesResults, PredicateResult.Unknown);
        }
        else
        {
            predicatesResults = ArrayUtils.newArray(predicates.size(), PredicateResult.Unknown);
        }
        
        boolean bUnknown = false;
        switch(operator)
        {
        case or:
            // Apply an or to the predicate results
            for (i = 0; i < predicates.size(); i++){
                // Stops at the first True, so later children are not evaluated and their slots
                // stay Unknown.
                predicatesResults[i] = predicates.get(i).evaluate(record);
                if (predicatesResults[i] == PredicateResult.True || predicatesResults[i] == PredicateResult.SurrogateTrue)
                {
                    result = PredicateResult.True;
                    break;
                }
                else if (!bUnknown && predicatesResults[i] == PredicateResult.Unknown)
                {
                    bUnknown = true;
                }
            }

            if (result != PredicateResult.True)
            {
                // Without any True, a single Unknown child makes the whole or Unknown; all False
                // gives False. An empty list gives False.
                result = bUnknown ? PredicateResult.Unknown : PredicateResult.False;
            }
            break;
    
        case and:
            // Apply an and to the predicate results
            for (i = 0; i < predicates.size(); i++){
                // Stops at the first False; a False after an Unknown still wins over Unknown.
                predicatesResults[i] = predicates.get(i).evaluate(record);
                if (predicatesResults[i] == PredicateResult.False)
                {
                    result = PredicateResult.False;
                    break;
                }
                else if (!bUnknown && predicatesResults[i] == PredicateResult.Unknown)
                {
                    bUnknown = true;
                }
            }
            
            if (result != PredicateResult.False)
            {
                // An empty list gives True.
                result = bUnknown ? PredicateResult.Unknown : PredicateResult.True;
            }
            break;
    
        case xor:
            // Apply an xor to the predicate results by counting the true predicates
            int nTrue = 0;
            for (i = 0; i < predicates.size(); i++)
            {
                predicatesResults[i] = predicates.get(i).evaluate(record);
                // Any Unknown makes the xor Unknown, since parity cannot be known without every
                // input.
                if (predicatesResults[i] == PredicateResult.Unknown)
                {
                    bUnknown = true;
                    break;
                }
                else if (predicatesResults[i] == PredicateResult.True)
                {
                    nTrue++;
                }
            }
            
            if (!bUnknown)
            {
                // Odd number of True children gives True, e.g. 3 True gives True and 2 gives
                // False. SurrogateTrue children are not counted. An empty list gives False.
                result = (0 == (nTrue % 2)) ? PredicateResult.False : PredicateResult.True;
            }
            break;
    
        case surrogate:
            // Applies a surrogate test for the predicates in order from top to bottom
            int nLen = predicates.size();
            if (0 < nLen)
            {
                // The primary result is stored only in result, not in predicatesResults[0].
                result = predicates.get(0).evaluate(record);
                if (PredicateResult.Unknown == result && nLen > 1)
                {
                    // Use the first non-missing surrogate predicate result
                    for (i = 1; i < predicates.size(); i++)
                    {
                        predicatesResults[i] = predicates.get(i).evaluate(record);
                        if (PredicateResult.Unknown != predicatesResults[i])
                        {
                            // A True from a fallback child is reported as SurrogateTrue so callers
                            // can tell it came from a surrogate; False passes through unchanged.
                            result = (PredicateResult.True == predicatesResults[i]) ? PredicateResult.SurrogateTrue : predicatesResults[i];
                            break;
                        }
                    }
                }
            }
            break;
    
        default:
            break;
        }
    
        return result;
    }

    /**
     * Evaluate the compound predicate using a predicate with matching index.
     * 
     * @param record Input record to evaluate the predicate
     * @param index Index to the predicate to be evaluated
     * @return PredicateResult.True, SurrogateTrue, Unknown, or False
     */
    public PredicateResult evaluateSurrogate(EncodedRecord record, int index)
    {
        int nLen;
        // Returns False, not Unknown, when the operator is not surrogate or the index is out of
        // range.
        PredicateResult result = PredicateResult.False;
        if (CompoundBooleanOperator.surrogate == operator)
        {
            nLen = predicates.size();
            if (0 <= index && index < nLen)
            {
                result = predicates.get(index).evaluate(record);
                if (PredicateResult.Unknown == result && nLen > 1)
                {
                    // Use the first non-missing surrogate predicate result
                    PredicateResult innerPredicateResult;
                    // Only children after index serve as fallbacks; earlier ones are skipped.
                    // Results go to a local, so predicatesResults is untouched.
                    for (int i = index+1; i < nLen; i++)
                    {
                        innerPredicateResult = predicates.get(i).evaluate(record);
                        if (PredicateResult.Unknown != innerPredicateResult)
                        {
                            result = (PredicateResult.True == innerPredicateResult) ? PredicateResult.SurrogateTrue : innerPredicateResult;
                            break;
                        }
                    }
                }
            }
        }
    
        return result;
    }

    public CompoundBooleanOperator getBooleanOperator() {
        return operator;
    }

    public void setBooleanOperator(CompoundBooleanOperator operator) {
        this.operator = operator;
    }
    
    /**
     * Add a predicate to the list of predicates to be evaluated.
     * 
     * @param predicate Predicate to add
     */
    public void addPredicate(ScorePredicate predicate) {
        predicates.add(predicate);
    }
    
    public List<ScorePredicate> getPredicates() {
    	// Returns the live list; adding through it bypasses nothing but resizes the scratch buffer
    	// on the next evaluate.
    	return predicates;
    }

    @Override
    public String toString() {
        return "CompoundPredicate [operator=" + operator + ", predicates=" + predicates + "]";
    }

}
