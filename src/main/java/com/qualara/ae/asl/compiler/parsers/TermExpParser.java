/*
 * Parses one operand-level term: a basic term, a parenthesised expression or a tuple, optionally
 * applied to argument lists by FunctionApplicationParser.
 */
package com.qualara.ae.asl.compiler.parsers;

import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.combparser.FailureCollector;
import com.qualara.ae.combparser.Input;
import com.qualara.ae.combparser.ParseResult;
import com.qualara.ae.combparser.Parser;

public class TermExpParser extends TermParser<Term> {

    /**
     * Passed on to BasicTermParser; false when the public no-argument constructor is used.
     */
    private boolean suppressLambda;

    public TermExpParser() {
    }

    TermExpParser(boolean suppressLambda) {
        this.suppressLambda = suppressLambda;
    }

    /**
     * The parenthesised-expression alternative comes before TupleParser, so a single "(a)" is
     * taken by it, and input such as "(a, b)" goes on to the tuple alternative.
     */
    @Override
    public ParseResult<Term> parse(Input r, FailureCollector fail) {
        //parser for the basic terms, parenthesised expressions and tuples
        Parser<Term> p = new BasicTermParser(suppressLambda).
                or(wsAccept("(").right(new ExpressionParser()).left(wsAccept(")"))).
                or(new TupleParser(new ExpressionParser()));
        //function application on top of the basic terms
        Parser<Term> q = new FunctionApplicationParser(p);
        return q.parse(r, fail);
    }
}
