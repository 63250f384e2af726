/*
 * Parses "match { case pattern => expression ... }" into a Conditional holding one Case per
 * branch. CaseExp parses each branch; the outer parser requires at least one case and records the
 * match's start and end inputs.
 */
package com.qualara.ae.asl.compiler.parsers;

import com.qualara.ae.asl.compiler.terms.Case;
import com.qualara.ae.asl.compiler.terms.Conditional;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.combparser.FailureCollector;
import com.qualara.ae.combparser.Input;
import com.qualara.ae.combparser.PFunction;
import com.qualara.ae.combparser.ParseResult;
import com.qualara.ae.combparser.Success;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.functional.Tuple3;

import java.util.List;

public class MatchParser extends TermParser<Term> {

    @Override
    public ParseResult<Term> parse(final Input in, FailureCollector col) {
        // rep1 demands at least one case between the braces. Whitespace around the run of cases is
        // skipped.
        ParseResult<Term> r = mark(wsAccept("match").then(
                wsAccept("{")).right(wspWrap(rep1(new CaseExp())))).left(wsAccept("}")).
                liftResult(new PFunction<Tuple3<List<Case>, Input, Input>, ParseResult<Term>>() {

                    @Override
                    public ParseResult<Term> apply(Tuple3<List<Case>, Input, Input> t) {
                        // Cases keep their source order in the array, so the Conditional sees
                        // branches in the order written.
                        Case[] cases = (Case[]) t._1().toArray(new Case[0]);
                        return new Success(new Conditional(cases).setStartInput(in), t._2(), t._3());
                    }
                }).parse(in, col);
        return r;
    }

    /**
     * One "case pattern => expression" branch.
     */
    class CaseExp extends TermParser<Case> {

        @Override
        public ParseResult<Case> parse(final Input in, FailureCollector col) {
            // The pattern is first tried as an expression; only if that fails is "_" accepted, as
            // a Str term holding "_".
            ParseResult<Case> p = wsAccept("case").right(new ExpressionParser(true).or(termAccept("_"))).left(
                    wsAccept("=>")).then(
                            wspWrap(new ExpressionParser())).lift(
                                    new PFunction<Tuple2<Term, Term>, Case>() {

                                        @Override
                                        public Case apply(Tuple2<Term, Term> t) {
                                            Case c = new Case(t._1(), t._2());
                                            c.setStartInput(in);
                                            return c;
                                        }
                                    }).parse(in, col);
            return p;
        }
    }
}
