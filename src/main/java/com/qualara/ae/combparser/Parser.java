package com.qualara.ae.combparser;

import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * A parser combinator: parses a value of type T from an input. The combinators build larger
 * parsers from smaller ones; a failed alternative backtracks to where it started, except after a
 * Fatal.
 */
public abstract class Parser<T> {

    /**
     * The collector is shared by the whole parse. A result keeps the input where the parser
     * started.
     */
    public abstract ParseResult<T> parse(Input in, FailureCollector col);

    /**
     * This parser followed by p; both values are kept.
     */
    public <U> Parser<Tuple2<T, U>> then(final Parser<U> p) {
        final Parser<T> self = this;
        return new Parser<Tuple2<T, U>>() {
            @Override
            public ParseResult<Tuple2<T, U>> parse(Input in, FailureCollector col) {
                ParseResult<T> r1 = self.parse(in, col);
                if (r1.isFailure()) {
                    // The first failure is returned with its own input, so its position is not
                    // lost.
                    return ((Failure<T>) r1).cast();
                }
                Success<T> s1 = (Success<T>) r1;
                // p starts where the first parser stopped. A failure of p is returned as is: then
                // itself never backtracks, or does.
                ParseResult<U> r2 = p.parse(s1.getNext(), col);
                if (r2.isFailure()) {
                    return ((Failure<U>) r2).cast();
                }
                // The combined success starts at in, where the first parser began.
                return new Success<Tuple2<T, U>>(new Tuple2<T, U>(s1.get(), r2.get()), in, ((Success<U>) r2).getNext());
            }
        };
    }

    /**
     * This parser followed by p; only this parser's value is kept.
     */
    public <U> Parser<T> left(Parser<U> p) {
        return then(p).lift(new PFunction<Tuple2<T, U>, T>() {
            public T apply(Tuple2<T, U> t) {
                return t._1();
            }
        });
    }

    /**
     * This parser followed by p; only p's value is kept.
     */
    public <U> Parser<U> right(Parser<U> p) {
        return then(p).lift(new PFunction<Tuple2<T, U>, U>() {
            public U apply(Tuple2<T, U> t) {
                return t._2();
            }
        });
    }

    /**
     * This parser, or p from the same input when this one fails (but not fatally).
     */
    public Parser<T> or(final Parser<? extends T> p) {
        final Parser<T> self = this;
        return new Parser<T>() {
            @SuppressWarnings("unchecked")
            @Override
            public ParseResult<T> parse(Input in, FailureCollector col) {
                ParseResult<T> r1 = self.parse(in, col);
                // A Fatal from the first branch ends the choice, and p is never tried.
                if (r1.isSuccess() || r1 instanceof Fatal) {
                    return r1;
                }
                // Both branch failures reach the collector so that language can report the
                // furthest one.
                col.add((Failure<T>) r1);
                // p restarts from in, so whatever the first branch consumed is discarded.
                ParseResult<T> r2 = (ParseResult<T>) p.parse(in, col);
                if (r2.isFailure()) {
                    col.add((Failure<T>) r2);
                    // On equal offsets, or when either failure has no input, the second failure is
                    // returned.
                    Failure<T> f1 = (Failure<T>) r1;
                    Failure<T> f2 = (Failure<T>) r2;
                    // the alternative that got further explains the failure better
                    return f1.getInput() != null && f2.getInput() != null
                            && f1.getInput().offset() > f2.getInput().offset() ? f1 : f2;
                }
                return r2;
            }
        };
    }

    /**
     * Maps the parsed value.
     */
    public <U> Parser<U> lift(final PFunction<T, U> f) {
        final Parser<T> self = this;
        return new Parser<U>() {
            @Override
            public ParseResult<U> parse(Input in, FailureCollector col) {
                ParseResult<T> r = self.parse(in, col);
                if (r.isFailure()) {
                    return ((Failure<T>) r).cast();
                }
                Success<T> s = (Success<T>) r;
                // Only the value changes; the start and next inputs are kept.
                return new Success<U>(f.apply(s.get()), s.getInput(), s.getNext());
            }
        };
    }

    /**
     * Builds the result from the parsed value, the input where it began and the input after it.
     */
    public <U> Parser<U> liftResult(final PFunction<Tuple3<T, Input, Input>, ParseResult<U>> f) {
        final Parser<T> self = this;
        return new Parser<U>() {
            @Override
            public ParseResult<U> parse(Input in, FailureCollector col) {
                ParseResult<T> r = self.parse(in, col);
                if (r.isFailure()) {
                    return ((Failure<T>) r).cast();
                }
                Success<T> s = (Success<T>) r;
                // f decides the outcome and may turn a parsed value into a Failure.
                return f.apply(new Tuple3<T, Input, Input>(s.get(), s.getInput(), s.getNext()));
            }
        };
    }

    /**
     * Zero or more times p; never fails.
     */
    public static <U> Parser<List<U>> rep(final Parser<U> p) {
        return new Parser<List<U>>() {
            @Override
            public ParseResult<List<U>> parse(Input in, FailureCollector col) {
                List<U> list = new ArrayList<U>();
                Input cur = in;
                while (true) {
                    ParseResult<U> r = p.parse(cur, col);
                    // A Fatal aborts the whole repetition, and the items parsed so far are
                    // dropped.
                    if (r instanceof Fatal) {
                        return ((Failure<U>) r).cast();
                    }
                    if (r.isFailure()) {
                        // An ordinary failure ends the loop but is still recorded for error
                        // reports. The items so far succeed, with cur after the last full match.
                        col.add((Failure<U>) r);
                        break;
                    }
                    Input next = ((Success<U>) r).getNext();
                    list.add(r.get());
                    if (next.offset() == cur.offset()) {
                        // nothing consumed: stop instead of looping forever
                        break;
                    }
                    cur = next;
                }
                // Example: p accepting "a" on "aab" gives ["a", "a"] with next at offset 2.
                return new Success<List<U>>(list, in, cur);
            }
        };
    }

    /**
     * One or more times p.
     */
    public static <U> Parser<List<U>> rep1(final Parser<U> p) {
        return new Parser<List<U>>() {
            @Override
            public ParseResult<List<U>> parse(Input in, FailureCollector col) {
                ParseResult<List<U>> r = rep(p).parse(in, col);
                // The list is empty only when p failed at in. p is then run a second time at in to
                // obtain that failure.
                if (r.isSuccess() && r.get().isEmpty()) {
                    ParseResult<U> f = p.parse(in, col);
                    return f.isFailure() ? ((Failure<U>) f).<List<U>>cast() : r;
                }
                return r;
            }
        };
    }

    /**
     * Zero or more p separated by sep; never fails.
     */
    public static <U, S> Parser<List<U>> repSep(final Parser<U> p, final Parser<S> sep) {
        return new Parser<List<U>>() {
            @Override
            public ParseResult<List<U>> parse(Input in, FailureCollector col) {
                // Only a Fatal passes through. Any other failure becomes an empty list.
                ParseResult<List<U>> r = rep1Sep(p, sep).parse(in, col);
                if (r instanceof Fatal) {
                    return r;
                }
                if (r.isFailure()) {
                    col.add((Failure<List<U>>) r);
                    // Nothing is consumed: next is in.
                    return new Success<List<U>>(new ArrayList<U>(), in, in);
                }
                return r;
            }
        };
    }

    /**
     * One or more p separated by sep.
     */
    public static <U, S> Parser<List<U>> rep1Sep(final Parser<U> p, final Parser<S> sep) {
        // Each further item is sep then p. A trailing sep without p fails that round, so the
        // separator is left unconsumed. Example: on "1,2," this gives [1, 2] with next at offset
        // 3, the last comma.
        return p.then(rep(sep.right(p))).lift(new PFunction<Tuple2<U, List<U>>, List<U>>() {
            public List<U> apply(Tuple2<U, List<U>> t) {
                List<U> l = new ArrayList<U>();
                l.add(t._1());
                l.addAll(t._2());
                return l;
            }
        });
    }

    /**
     * p or nothing; never fails except fatally.
     */
    public static <U> Parser<Opt<U>> opt(final Parser<U> p) {
        return new Parser<Opt<U>>() {
            @Override
            public ParseResult<Opt<U>> parse(Input in, FailureCollector col) {
                ParseResult<U> r = p.parse(in, col);
                // A Fatal passes through rather than becoming none.
                if (r instanceof Fatal) {
                    return ((Failure<U>) r).cast();
                }
                if (r.isFailure()) {
                    col.add((Failure<U>) r);
                    // none consumes nothing, so the next parser starts at in.
                    return new Success<Opt<U>>(Opt.<U>none(), in, in);
                }
                return new Success<Opt<U>>(Opt.some(r.get()), in, ((Success<U>) r).getNext());
            }
        };
    }

    /**
     * p, with its failures recorded in the collector, so the furthest one can be reported.
     */
    public static <U> Parser<U> mark(final Parser<U> p) {
        // Collects failures that no or, rep or opt around p would record, such as one from the
        // first parser of then.
        return new Parser<U>() {
            @Override
            public ParseResult<U> parse(Input in, FailureCollector col) {
                ParseResult<U> r = p.parse(in, col);
                if (r.isFailure()) {
                    col.add((Failure<U>) r);
                }
                return r;
            }
        };
    }

    /**
     * A parser that fails at its input with the given message.
     */
    public static <U> Parser<U> failure(final LocMsg msg) {
        return new Parser<U>() {
            @Override
            public ParseResult<U> parse(Input in, FailureCollector col) {
                // Consumes nothing. It is not a Fatal, so an enclosing or still tries its
                // alternative.
                return new Failure<U>(msg, in);
            }
        };
    }
}
