/*
 * Parses a parenthesised, comma-separated group of expressions into a Tuple. A single element
 * comes back as itself rather than as a tuple.
 */
package com.qualara.ae.asl.compiler.parsers;

import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.Tuple;
import com.qualara.ae.combparser.FailureCollector;
import com.qualara.ae.combparser.Input;
import com.qualara.ae.combparser.PFunction;
import com.qualara.ae.combparser.ParseResult;
import com.qualara.ae.combparser.Parser;

import java.util.List;

public class TupleParser extends TermParser<Term> {

    /**
     * Parser for each tuple element.
     */
    private Parser<Term> expParser;

    public TupleParser(Parser<Term> expParser) {
        this.expParser = expParser;
    }

    @Override
    public ParseResult<Term> parse(final Input in, FailureCollector col) {
        return wsAccept("(").right(repSep(expParser, wspWrap(wsAccept(",")))).left(wsAccept(")")).
                lift(new PFunction<List<Term>, Term>() {

                    @Override
                    public Term apply(List<Term> t) {
                        // "(x)" yields x itself, while "(a, b)" yields a two-element Tuple
                        // positioned at the opening input.
                        if (t.size() == 1) {
                            return t.get(0);
                        } else {
                            return new Tuple((Term[]) t.toArray(new Term[0])).setStartInput(in);
                        }
                    }
                }).parse(in, col);
    }
}
