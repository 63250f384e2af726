/*
 * Base class for the language's term parsers, adding helpers on top of TokenCombParser's token
 * parsers. Most helpers turn a token into a Term and set its start input to where the token began,
 * taken from the start input that liftResult receives. Subclasses combine these helpers into
 * grammar rules.
 */
package com.qualara.ae.asl.compiler.parsers;

import com.qualara.ae.asl.compiler.terms.Bool;
import com.qualara.ae.asl.compiler.terms.Chr;
import com.qualara.ae.asl.compiler.terms.Int;
import com.qualara.ae.asl.compiler.terms.Literal;
import com.qualara.ae.asl.compiler.terms.Name;
import com.qualara.ae.asl.compiler.terms.Nothing;
import com.qualara.ae.asl.compiler.terms.Real;
import com.qualara.ae.asl.compiler.terms.Str;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.combparser.FailureCollector;
import com.qualara.ae.combparser.Input;
import com.qualara.ae.combparser.PFunction;
import com.qualara.ae.combparser.ParseResult;
import com.qualara.ae.combparser.Parser;
import com.qualara.ae.combparser.Success;
import com.qualara.ae.combparser.TokenCombParser;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.functional.Tuple3;

public abstract class TermParser<T> extends TokenCombParser<T> {

    protected TermParser() {
        super();
    }

    /**
     * Long and Integer become Int; any other Number becomes Real. For example, 3 gives Int(3) and
     * 2.5 gives Real(2.5).
     */
    private Literal numberToValue(Number number) {
        if (number instanceof Long || number instanceof Integer) {
            return new Int(number.longValue());
        } else {
            return new Real(number.doubleValue());
        }
    }

    protected Parser<Term> termNumber() {
        // liftResult receives the token with its start and end inputs; the start becomes the
        // term's position and both bound the Success.
        return number().liftResult(new PFunction<Tuple3<Number, Input, Input>, ParseResult<Term>>() {

            @Override
            public ParseResult<Term> apply(Tuple3<Number, Input, Input> t) {
                return new Success(numberToValue(t._1()).setStartInput(t._2()), t._2(), t._3());
            }
        });
    }

    /**
     * Word token as a Name; the word parser is built only when parse runs.
     */
    protected Parser<Term> termWord() {
        return new Parser<Term>() {
            @Override
            public ParseResult<Term> parse(final Input in, FailureCollector col) {
                return word().liftResult(new PFunction<Tuple3<String, Input, Input>, ParseResult<Term>>() {

                    @Override
                    public ParseResult<Term> apply(Tuple3<String, Input, Input> t) {
                        String name = t._1();
                        return new Success(new Name(name).setStartInput(t._2()), t._2(), t._3());
                    }
                }).parse(in, col);
            }
        };
    }

    /**
     * Operator symbols also become Name terms, so operators can stand wherever a name is accepted.
     */
    protected Parser<Term> termOps() {
        return ops().liftResult(new PFunction<Tuple3<String, Input, Input>, ParseResult<Term>>() {

            @Override
            public ParseResult<Term> apply(Tuple3<String, Input, Input> t) {
                return new Success(new Name(t._1()).setStartInput(t._2()), t._2(), t._3());
            }
        });
    }

    /**
     * A qualified name "a:b" becomes one Name with value "a:b", positioned at the prefix. If no
     * colon follows, a plain word or operator is taken. Both forms are wrapped in optional
     * whitespace.
     */
    protected Parser<Term> termFuncName() {
        Parser<Term> name = termWord().or(termOps());
        return wspWrap(name.left(accept(":")).then(name)).lift(new PFunction<Tuple2<Term, Term>, Term>() {

            @Override
            public Term apply(Tuple2<Term, Term> t) {
                Name prefix = (Name) t._1();
                return new Name(prefix.getValue() + ":" + ((Name) t._2()).getValue()).setStartInput(prefix.getStartInput());
            }
        }).or(wspWrap(name));
    }

    /**
     * Character literal as a Chr term.
     */
    protected Parser<Term> termChar() {
        return charLit().liftResult(new PFunction<Tuple3<Character, Input, Input>, ParseResult<Term>>() {

            @Override
            public ParseResult<Term> apply(Tuple3<Character, Input, Input> t) {
                return new Success(new Chr(t._1()).setStartInput(t._2()), t._2(), t._3());
            }
        });
    }

    /**
     * Same result as termWord, but the word parser is built immediately rather than at parse time.
     */
    protected Parser<Term> termArgName() {
        return word().liftResult(new PFunction<Tuple3<String, Input, Input>, ParseResult<Term>>() {

            @Override
            public ParseResult<Term> apply(Tuple3<String, Input, Input> t) {
                return new Success(new Name(t._1()).setStartInput(t._2()), t._2(), t._3());
            }
        });
    }

    /**
     * String literal as a Str term.
     */
    protected Parser<Term> termStrLit() {
        return stringLit().liftResult(new PFunction<Tuple3<String, Input, Input>, ParseResult<Term>>() {

            @Override
            public ParseResult<Term> apply(Tuple3<String, Input, Input> t) {
                return new Success(new Str(t._1()).setStartInput(t._2()), t._2(), t._3());
            }
        });
    }

    /**
     * The matched keyword is converted with Boolean.valueOf, so "true" gives true and "false"
     * gives false.
     */
    protected Parser<Term> termBoolLit() {
        return accept("true").or(accept("false")).liftResult(new PFunction<Tuple3<String, Input, Input>, ParseResult<Term>>() {

            @Override
            public ParseResult<Term> apply(Tuple3<String, Input, Input> t) {
                return new Success(new Bool(Boolean.valueOf(t._1())).setStartInput(t._2()), t._2(), t._3());
            }
        });
    }

    /**
     * JSON object text as a term; since the parsed JValue is returned unchanged as a Term, JValue
     * is itself a Term.
     */
    protected Parser<Term> termJson() {
        return new Parser<Term>() {
            @Override
            public ParseResult<Term> parse(Input in, FailureCollector col) {
                return new JsonParser().lift(new PFunction<JValue, Term>() {

                    @Override
                    public Term apply(JValue t) {
                        return t;
                    }
                }).parse(in, col);
            }
        };
    }

    /**
     * Fixed text, with whitespace handled by wsAccept, as a Str term holding the accepted text.
     * For example, "_" in a match case becomes Str "_".
     */
    protected Parser<Term> termAccept(final String seq) {
        return new Parser<Term>() {

            @Override
            public ParseResult<Term> parse(Input in, FailureCollector col) {
                return wsAccept(seq).liftResult(new PFunction<Tuple3<String, Input, Input>, ParseResult<Term>>() {

                    @Override
                    public ParseResult<Term> apply(Tuple3<String, Input, Input> t) {
                        return new Success(new Str(t._1()).setStartInput(t._2()), t._2(), t._3());
                    }
                }).parse(in, col);
            }
        };
    }

    /**
     * An underscore as a Nothing term positioned where parsing began.
     */
    protected Parser<Term> termNothing() {
        return new Parser<Term>() {

            @Override
            public ParseResult<Term> parse(Input in, FailureCollector col) {
                return accept("_").lift(new PFunction<String, Term>() {

                    @Override
                    public Term apply(String t) {
                        return new Nothing().setStartInput(in);
                    }
                }).parse(in, col);
            }
        };
    }

    /**
     * Comment lines as a Bool term carrying the flag from commentLines; no start input is set.
     */
    protected Parser<Term> termComments() {
        return commentLines().lift(new PFunction<Boolean, Term>() {

            @Override
            public Term apply(Boolean t) {
                return new Bool(t);
            }
        });
    }
}
