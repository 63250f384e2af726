/*
 * Parses a term with an optional parenthesised argument list and turns it into a function
 * application term when arguments are present. The wrapped parser supplies the term in function
 * position. Each argument is an expression or, failing that, whitespace read as an empty term. The
 * separator ")(" lets chained calls such as f(a)(b) flatten into one argument list.
 */
package com.qualara.ae.asl.compiler.parsers;

import com.qualara.ae.asl.compiler.terms.Func;
import com.qualara.ae.asl.compiler.terms.FuncArg;
import com.qualara.ae.asl.compiler.terms.Nothing;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.combparser.FailureCollector;
import com.qualara.ae.combparser.Input;
import com.qualara.ae.combparser.Opt;
import com.qualara.ae.combparser.PFunction;
import com.qualara.ae.combparser.ParseResult;
import com.qualara.ae.combparser.Parser;
import com.qualara.ae.combparser.Success;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.functional.Tuple3;

import java.util.Collection;
import java.util.List;

public class FunctionApplicationParser extends TermParser<Term> {

    /**
     * Parser for the term in function position, such as the basic-term parser built by
     * TermExpParser.
     */
    private Parser<Term> p;

    public FunctionApplicationParser(Parser<Term> p) {
        this.p = p;
    }

    @Override
    public ParseResult<Term> parse(Input r, FailureCollector fail) {
        Parser<Term> pt = new Parser<Term>() {
            @Override
            public ParseResult<Term> parse(Input in, FailureCollector col) {
                // The expression is tried first; if it fails, whitespace yields a Nothing term
                // positioned at the argument's start, so an empty argument slot still contributes
                // a term.
                Parser<Term> ep = new ExpressionParser().<Term>or(spaces().lift(new PFunction<String, Term>() {

                    @Override
                    public Term apply(String t) {
                        return new Nothing().setStartInput(in);
                    }
                }));
                ParseResult<Term> r = ep.parse(in, col);
                return r;
            }
        };
        // arguments are separated by "," or by ")(" for chained applications
        Parser<List<Term>> args = wsAccept("(").right(
                repSep(pt, wsAccept(",").or(wsAccept(")").left(wsAccept("("))))).left(wsAccept(")"));
        // opt lets a bare term without parentheses pass through, and any comment lines after it
        // are consumed and dropped.
        Parser<Tuple2<Term, Opt<List<Term>>>> t = p.then(opt(args)).left(commentLines());
        // mark adds the start and end inputs of the whole match to the result, read below as _2
        // and _3.
        ParseResult<Term> pr = mark(t).liftResult(new PFunction<Tuple3<Tuple2<Term, Opt<List<Term>>>, Input, Input>, ParseResult<Term>>() {

            @Override
            public ParseResult<Term> apply(Tuple3<Tuple2<Term, Opt<List<Term>>>, Input, Input> t) {
                Term func = t._1()._1();
                Opt<List<Term>> args = t._1()._2();
                // With no argument list the term is returned as is rather than wrapped in a Func.
                if (args.isEmpty()) {
                    return new Success(func, t._2(), t._3());
                } else {
                    // For f(a)(b) the list is [a, b], giving one Func with two arguments.
                    Func nf = new Func(func, FuncArg.fromCollection(args.get()));
                    nf.setStartInput(t._2());
                    return new Success(nf, t._2(), t._3());
                }
            }
        }).parse(r, fail);
        return pr;
    }
}
