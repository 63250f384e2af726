package com.qualara.ae.asl.compiler.parsers;

import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.combparser.FailureCollector;
import com.qualara.ae.combparser.Input;
import com.qualara.ae.combparser.ParseResult;
import com.qualara.ae.combparser.Parser;

/*
 * Basic operations. If lambda is not suppressed, it parses the specified term or lambda expression.  If suppressed, the lambda is not explicitly 
 * parsed as part of this parser.
 *  
 * This is to stop recursion as the lambda declaration has an optional return type.  If the optional return type parser has lambda 
 * in TermParserCombinators, they recursively go back and forth endlessly in looking for the return type delimiter ")"
 * 
 */
public class BasicTermParser extends TermParser<Term> {	
	private boolean suppressLambda;

	public BasicTermParser() {}

	BasicTermParser(boolean suppressLambda) {
		this.suppressLambda = suppressLambda;
	}

	@Override
	public ParseResult<Term> parse(Input in, FailureCollector col) {
		// Order matters because the first alternative that succeeds wins.
		Parser<Term> or1 = new ListParser(new ExpressionParser()).or(termJson()).or(termBoolLit()).or(termNumber())
				.or(termStrLit()).or(termChar());

		Parser<Term> or2 = new MatchParser().or(termFuncName()).or(termNothing()).left(commentLines());

		// With lambda suppressed, LambdaParser is left out so the optional return type parser
		// cannot recurse back into a lambda.
		Parser<Term> or = suppressLambda ? or1.or(or2)
				: or1.or(new LambdaParser()).or(or2);

		return or.parse(in, col);
	}
	
}
