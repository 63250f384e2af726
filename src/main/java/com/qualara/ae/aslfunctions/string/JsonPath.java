package com.qualara.ae.aslfunctions.string;

import com.jayway.jsonpath.spi.JsonProvider;
import com.jayway.jsonpath.spi.JsonProviderFactory;
import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This function implements an ASL JsonPath function.
 *
 * jsonPath(path)(record)
 *
 * the JSON-path is used to parse a JSON document to extract a JSON object
 *
 * example:
 * the following code snippet:
 *
 * let bookForCat = jsonPath("$.element[?(@.element_id='cat')].books");
 *             output = bookForCat(nodeContent);
 *
 * would extract the list of books for the 'cat' element from a document that looks like this:
 *
 * {
 *      "element":
 *      [
 *              {
 *                      "basemap_id": "animalmap",
 *                      "element_id": "dog",
 *                      "books": ["dcat", "sut fhin"],
 *                      "label": "Dog"
 *              },
 *              {
 *                      "basemap_id": "animalmap",
 *                      "element_id": "cat",
 *                      "books": ["Struwwelpeter", "Der Stiefel"],
 *                      "label": "Cat"
 *              }
 *      ]
 * }
 *
 */

public class JsonPath extends FunctionDef {

    private static final Logger log = Logger.getLogger(JsonPath.class);

    /**
     * Boxed primitive classes; only isWrapperType reads this set.
     */
    private static final Set<Class> WRAPPER_TYPES = new HashSet<Class>(Arrays.asList(
            Boolean.class, Character.class, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class, Void.class));

    private static JsonProvider provider;

    static {
        try {
            provider = JsonProviderFactory.createProvider();
        }
        catch (Throwable t) {
            JsonProviderFactory.factory = new JsonProviderFactory() {
                @Override
                protected JsonProvider create() { return new JsonPathProvider(); }
            };
            provider = new JsonPathProvider();
        }
    }

    private static boolean isWrapperType(Class clazz){
        return WRAPPER_TYPES.contains(clazz);
    }

    @Override
    public String getName() {
        return "jsonPath";
    }

    @Override
    public FunctionType getType() {
        return new FunctionType(StringType.get(),new FunctionType(StringType.get(), StringType.get()));
    }

    /**
     * Curried: the first argument is the path expression and the second is the JSON text.
     */
    @Override
    /**
     * This create a FunctionDef to be applied to the node content
     *
     * @param value - the JSON path expression
     */
    public Object apply(final Object value) throws EvaluationException {
        final Object jsonPath = value;
        return new FunctionDef() {
            @Override
            public FunctionType getType() {
                return new FunctionType(StringType.get(), StringType.get());
            }

            @Override
            public Object apply(Object value) throws EvaluationException {
                final Object sourceString = value;
                if (jsonPath == null || sourceString == null)
                    return null; // Bail out

                if (jsonPath == null || sourceString == null) {
                    return null;
                }
                // Both arguments must be Strings at run time, otherwise an UNEXPECTED_TYPE
                // evaluation error is raised.
                if (!(sourceString instanceof String)) {
                    throw new EvaluationException(
                            new LocMsg(AslCompilerMessages.UNEXPECTED_TYPE, sourceString));
                }
                if (!(jsonPath instanceof String)) {
                    throw new EvaluationException(
                            new LocMsg(AslCompilerMessages.UNEXPECTED_TYPE, jsonPath));
                }
                try {
                    // The path is compiled again on every call to the returned function.
                    Object result = com.jayway.jsonpath.JsonPath.compile((String)jsonPath).read((String)sourceString);
                    if (result == null)
                        return null;

                    // Objects and arrays are serialized back to JSON text, and scalars use
                    // toString, so the number 3 gives "3".
                    if (result instanceof Map || result instanceof List)
                    return provider.toJson(result);
                    else
                        return result.toString();
                }
                catch(Throwable t) {
                    if (log.isEnabledFor(Level.ERROR))
                        log.error("Cannot process JSON path expression", t);

                    return null;
                }
            }
        };
    }

}
