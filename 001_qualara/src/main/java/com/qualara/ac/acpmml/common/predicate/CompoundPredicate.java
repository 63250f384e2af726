package com.qualara.ac.acpmml.common.predicate;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acpmml.record.EncodedRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Compound predicate class.
 */
public class CompoundPredicate extends AbstractPredicate implements ScorePredicate
{
	// *********************************************************
	// define members
	// *********************************************************
	private CompoundBooleanOperator operator = CompoundBooleanOperator.unknown;
	private ArrayList<ScorePredicate> predicates = new ArrayList<ScorePredicate>();

	/**
	 * class constructor
	 */
	public CompoundPredicate(CompoundBooleanOperator operator)
	{
		this.operator = operator;
	}

	/**
	 * Return predicate type
	 *
	 * @see com.qualara.ac.acpmml.common.predicate.AbstractPredicate#getPredicateType()
	 */
	@Override
	public PredicateType getPredicateType()
	{
		return PredicateType.CompoundPredicate;
	}

	/**
	 * Get compound predicate evaluation result
	 *
	 * @param r
	 *            encoded input record
	 * @return predicate evaluation
	 */
	public PredicateResult evaluate(EncodedRecord r)
	{
		PredicateResult result = PredicateResult.Unknown;

		/* Save computed predicate results in one buffer */
		PredicateResult[] predicatesResults = null;
		// predicatesResults is always null here, so a fresh buffer sized to the inner predicate
		// count is built on every call and never shared between calls.
		if (predicatesResults != null && predicatesResults.length == this.predicates.size())
		{
			Arrays.fill(predicatesResults, PredicateResult.Unknown);
		}
		else
		{
			predicatesResults = ArrayUtils.newArray(this.predicates.size(), PredicateResult.Unknown);
		}

		// Set once any inner predicate is Unknown; for or/and it only matters when no deciding
		// value (True for or, False for and) was found.
		boolean bUnknown = false;

		// An operator with no case here, such as unknown, leaves the result Unknown.
		switch (this.operator)
		{
			/**
			 * Predicate is returning true as soon as any inner predicate is evaluated to true. Predicate is returning false if all inner predicates are false. Otherwise unknown is returned.
			 */
			case or:
				// An empty or-list never sets result or bUnknown, so it yields False.
				for (int i = 0; i < this.predicates.size(); i++)
				{
					predicatesResults[i] = this.predicates.get(i).evaluate(r);
					if (predicatesResults[i] == PredicateResult.True)
					{
						result = PredicateResult.True;
						break;
					}

					if (!bUnknown && predicatesResults[i] == PredicateResult.Unknown)
					{
						bUnknown = true;
					}
				}

				// A single Unknown makes the whole or Unknown unless some inner predicate was
				// True; for example False, Unknown, False gives Unknown.
				if (result != PredicateResult.True && !bUnknown)
				{
					result = PredicateResult.False;
				}
				break;

			/**
			 * Predicate is returning false as soon as any inner predicate is evaluated to false. Predicate is returning true if all inner predicates are true. Otherwise unknown is returned.
			 */
			case and:
				// An empty and-list yields True, since nothing is False or Unknown.
				for (int i = 0; i < this.predicates.size(); i++)
				{
					predicatesResults[i] = this.predicates.get(i).evaluate(r);
					if (predicatesResults[i] == PredicateResult.False)
					{
						result = PredicateResult.False;
						break;
					}

					if (!bUnknown && predicatesResults[i] == PredicateResult.Unknown)
					{
						bUnknown = true;
					}
				}

				// For example True, Unknown, True gives Unknown, while True, Unknown, False gives
				// False, because the loop stops at the False.
				if (result != PredicateResult.False && !bUnknown)
				{
					result = PredicateResult.True;
				}
				break;

			/**
			 * Predicate is returning unknown as soon as any input predicate is returning unknown. This gate will return true if odd number of predicates evaluates to true.
			 */
			case xor:
				// Counts only True results; False results leave the parity unchanged. An empty
				// list counts zero and yields False.
				int nTrue = 0;
				for (int i = 0; i < this.predicates.size(); i++)
				{
					predicatesResults[i] = this.predicates.get(i).evaluate(r);
					if (predicatesResults[i] == PredicateResult.Unknown)
					{
						bUnknown = true;
						break;
					}

					if (predicatesResults[i] == PredicateResult.True)
					{
						nTrue++;
					}
				}

				if (!bUnknown)
				{
					// Odd count is True; for example True, False, True counts 2 and gives False.
					result = (nTrue % 2) == 0 ? PredicateResult.False : PredicateResult.True;
				}
				break;

			/**
			 * Predicate is returning the result of the primary (first) predicate. If that one is unknown, the first surrogate which is not unknown decides, where true is reported as surrogate true.
			 */
			case surrogate:
				// With no inner predicates the surrogate case stays Unknown.
				int nLen = this.predicates.size();
				if (nLen > 0)
				{
					/* Evaluate primary predicate */
					result = this.predicates.get(0).evaluate(r);

					/* If primary predicate is unknown, then evaluate surrogates */
					if (result == PredicateResult.Unknown && nLen > 1)
					{
						for (int i = 1; i < this.predicates.size(); i++)
						{
							predicatesResults[i] = this.predicates.get(i).evaluate(r);
							if (predicatesResults[i] != PredicateResult.Unknown)
							{
								// A surrogate's True is reported as SurrogateTrue so callers can
								// tell it from a primary True, while its False passes through
								// unchanged. If all surrogates are Unknown, the result stays
								// Unknown.
								result = predicatesResults[i] == PredicateResult.True ? PredicateResult.SurrogateTrue : predicatesResults[i];

								break;
							}
						}
					}
				}

				break;
		}

		return result;
	}

	/**
	 * Get compound predicate evaluation result for chosen surrogate
	 * 
	 * @param r
	 *            encoded input record
	 * @param index
	 *            surrogate index
	 * @return predicate evaluation
	 */
	public PredicateResult evaluateSurrogate(EncodedRecord r, int index)
	{
		// Starts at False, not Unknown, so a non-surrogate operator or an index outside 0 to
		// size-1 gives False.
		PredicateResult result = PredicateResult.False;

		if (this.operator == CompoundBooleanOperator.surrogate)
		{
			int nLen = this.predicates.size();
			if (index >= 0 && index < nLen)
			{
				/* Evaluate chosen predicate */
				result = this.predicates.get(index).evaluate(r);

				/* If chosen predicate is unknown, then evaluate following surrogates */
				if (result == PredicateResult.Unknown && nLen > 1)
				{
					// Only surrogates after the chosen index are tried, so index 2 skips entries 0
					// and 1.
					for (int i = index + 1; i < nLen; i++)
					{
						PredicateResult innerResult = this.predicates.get(i).evaluate(r);
						if (innerResult != PredicateResult.Unknown)
						{
							// A True at the chosen index itself is returned as plain True; only a
							// later fallback becomes SurrogateTrue.
							result = innerResult == PredicateResult.True ? PredicateResult.SurrogateTrue : innerResult;
							break;
						}
					}
				}

			}
		}

		return result;
	}

	public CompoundBooleanOperator getBooleanOperator()
	{
		return this.operator;
	}

	/**
	 * Set boolean operator applied on compound predicate
	 *
	 * @param operator
	 *            boolean operator
	 */
	public void setBooleanOperator(CompoundBooleanOperator operator)
	{
		this.operator = operator;
	}

	/**
	 * Add new score predicate to this compound predicate
	 *
	 * @param predicate
	 *            score predicate to add
	 */
	public void addPredicate(ScorePredicate predicate)
	{
		this.predicates.add(predicate);
	}

	public List<ScorePredicate> getPredicates()
	{
		// The live internal list is returned, so changes made through it alter later evaluations.
		return this.predicates;
	}

	@Override
	public String toString()
	{
		return "CompoundPredicate [operator=" + operator + ", predicates=" + predicates + "]";
	}

}
