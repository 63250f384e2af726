/*
 * Parses JSON text into JValue terms, accepting only an object at the top level. Each value kind
 * has its own inner parser; JValueParser tries them in a fixed order. ObjectParser and ArrayParser
 * call back into JValueParser, so nested objects and arrays recurse. Because each parser instance
 * is created inside parse, the recursion unfolds only as deep as the input nests. Scalars and
 * objects get the input where their parse began as their start input.
 */
package com.qualara.ae.asl.compiler.parsers;

import com.qualara.ae.asl.compiler.terms.json.JArray;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.combparser.FailureCollector;
import com.qualara.ae.combparser.Input;
import com.qualara.ae.combparser.Opt;
import com.qualara.ae.combparser.PFunction;
import com.qualara.ae.combparser.ParseResult;
import com.qualara.ae.combparser.Parser;
import com.qualara.utilities.functional.Tuple2;

import java.util.List;

public class JsonParser extends TermParser<JValue> {

    /**
     * Top-level parser, set to ObjectParser in the constructor, so a bare array or scalar is
     * rejected at the top level.
     */
    private Parser<JValue> p;

    public JsonParser() {
        this.p = new ObjectParser();
    }

    /**
     * Wraps a string literal token in a JValue.
     */
    class StringParser extends Parser<JValue> {

        @Override
        public ParseResult<JValue> parse(final Input r, FailureCollector fail) {
            return stringLit().lift(new PFunction<String, JValue>() {

                @Override
                public JValue apply(String t) {
                    JValue jv = new JValue(t);
                    jv.setStartInput(r);
                    return jv;
                }
            }).parse(r, fail);
        }
    }

    /**
     * Wraps a number token in a JValue, keeping whatever Number subtype number() returned.
     */
    class NumberParser extends Parser<JValue> {

        @Override
        public ParseResult<JValue> parse(final Input r, FailureCollector fail) {
            return number().lift(new PFunction<Number, JValue>() {

                @Override
                public JValue apply(Number t) {
                    JValue jv = new JValue(t);
                    jv.setStartInput(r);
                    return jv;
                }
            }).parse(r, fail);
        }
    }

    /**
     * Matches the literal words true or false.
     */
    class BoolParser extends Parser<JValue> {

        @Override
        public ParseResult<JValue> parse(final Input r, FailureCollector fail) {
            return accept("true").or(accept("false")).lift(new PFunction<String, JValue>() {

                @Override
                public JValue apply(String t) {
                    // The matched text is exactly "true" or "false", so new Boolean(t) gives the
                    // matching value.
                    JValue jv = new JValue(new Boolean(t));
                    jv.setStartInput(r);
                    return jv;
                }
            }).parse(r, fail);
        }
    }

    /**
     * Matches "null"; the lift returns a Java null rather than a JValue, so the parsed result
     * value is null.
     */
    class NullParser extends Parser<JValue> {

        @Override
        public ParseResult<JValue> parse(final Input r, FailureCollector fail) {
            return accept("null").lift(new PFunction<String, JValue>() {

                @Override
                public JValue apply(String t) {
                    return null;
                }
            }).parse(r, fail);
        }
    }

    /**
     * Any JSON value, as an ordered choice: string, number, object, array, then the keywords true,
     * false and null.
     */
    class JValueParser extends Parser<JValue> {

        @Override
        public ParseResult<JValue> parse(Input r, FailureCollector fail) {
            // Alternatives are tried left to right. The keyword parsers come last, so they are
            // reached only after the string, number, object and array parsers fail.
            return new StringParser().<JValue>or(new NumberParser()).or(new ObjectParser()).or(new ArrayParser()).
                    or(new BoolParser()).or(new NullParser()).parse(r, fail);
        }
    }

    class ObjectParser extends Parser<JValue> {

        @Override
        public ParseResult<JValue> parse(final Input r, FailureCollector fail) {
            // One property: a string key, a colon with optional whitespace around it, then any
            // value, yielding a (key, value) pair.
            Parser<Tuple2<String, JValue>> prop = stringLit().left(wspWrap(accept(":"))).
                    then(new JValueParser());
            // An optional first property followed by zero or more comma-prefixed ones. For "{}"
            // the Opt is empty and an empty JObject results.
            return wspWrap(accept("{")).right(opt(prop.then(rep(
                    wspWrap(accept(",")).right(prop))))).
                    left(wspWrap(accept("}"))).
                    lift(new PFunction<Opt<Tuple2<Tuple2<String, JValue>, List<Tuple2<String, JValue>>>>, JValue>() {

                        @Override
                        public JValue apply(Opt<Tuple2<Tuple2<String, JValue>, List<Tuple2<String, JValue>>>> t) {
                            if (t.isEmpty()) {
                                return new JValue(new JObject());
                            } else {
                                Tuple2<Tuple2<String, JValue>, List<Tuple2<String, JValue>>> value = t.get();
                                // The first pair is inserted at index 0 of the list returned by
                                // rep, so properties keep their source order.
                                value._2().add(0, value._1());
                                JValue jv = new JValue(new JObject(value._2()));
                                jv.setStartInput(r);
                                return jv;
                            }
                        }
                    }).
                    parse(r, fail);
        }
    }

    class ArrayParser extends Parser<JValue> {

        @Override
        public ParseResult<JValue> parse(Input r, FailureCollector fail) {
            // Same first-then-rest pattern as objects. The closing bracket is matched after the
            // lift.
            return wspWrap(accept("[")).right(opt(new JValueParser().then(rep(wspWrap(accept(",")).right(new JValueParser())))).
                    lift(new PFunction<Opt<Tuple2<JValue, List<JValue>>>, JValue>() {

                        @Override
                        public JValue apply(Opt<Tuple2<JValue, List<JValue>>> t) {
                            if (t.isEmpty()) {
                                return new JValue(new JArray());
                            } else {
                                Tuple2<JValue, List<JValue>> value = t.get();
                                // For [1, 2, 3] the first value is 1 and the rest is [2, 3];
                                // inserting at 0 gives [1, 2, 3].
                                value._2().add(0, value._1());
                                return new JValue(new JArray(value._2()));
                            }
                        }
                    })).left(wspWrap(accept("]"))).parse(r, fail);
        }
    }

    @Override
    public ParseResult<JValue> parse(Input in, FailureCollector fail) {
        // Delegates to ObjectParser.
        return p.parse(in, fail);
    }
}
