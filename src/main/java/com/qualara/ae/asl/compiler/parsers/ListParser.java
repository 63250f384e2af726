/*
 * Parses a bracketed, comma-separated sequence of terms into a TList, using the injected element
 * parser for each item.
 */
package com.qualara.ae.asl.compiler.parsers;

import com.qualara.ae.asl.compiler.terms.TList;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.combparser.FailureCollector;
import com.qualara.ae.combparser.Input;
import com.qualara.ae.combparser.PFunction;
import com.qualara.ae.combparser.ParseResult;
import com.qualara.ae.combparser.Parser;

import java.util.List;

public class ListParser extends TermParser<Term> {

    /**
     * Parser for each list element.
     */
    private Parser<Term> parser;

    public ListParser(Parser<Term> parser) {
        this.parser = parser;
    }

    @Override
    public ParseResult<Term> parse(final Input in, FailureCollector col) {
        // Opening bracket, elements separated by commas with surrounding whitespace, then the
        // closing bracket.
        return wsAccept("[").right(repSep(parser, wspWrap(wsAccept(",")))).
                left(wsAccept("]")).lift(new PFunction<List<Term>, Term>() {

                    @Override
                    public Term apply(List<Term> t) {
                        // The element list becomes the TList's array, in source order, positioned
                        // at the input where parsing began.
                        return new TList((Term[]) t.toArray(new Term[0])).setStartInput(in);
                    }
                }).parse(in, col);
    }
}
