/*
 * Holds a fixed set of reserved tokens (punctuation, operators, keywords and type names) and
 * answers whether a word is one of them. AslCompiler uses it to reject declared value names.
 */
package com.qualara.ae.asl.compiler;

import java.util.HashSet;
import java.util.Set;

public class Lexer {

    private static Set<String> lexic = new HashSet<String>();

    static {
        lexic.add(".");
        lexic.add(":");
        lexic.add(";");
        lexic.add(">");
        lexic.add("<");
        lexic.add(">=");
        lexic.add("<=");
        lexic.add("==");
        lexic.add("!=");
        lexic.add("!");
        lexic.add("->");
        lexic.add("=>");
        lexic.add("(");
        lexic.add(")");
        lexic.add("[");
        lexic.add("]");
        lexic.add("{");
        lexic.add("}");
        lexic.add("val");
        lexic.add("match");
        lexic.add("true");
        lexic.add("false");
        lexic.add("case");
        lexic.add("and");
        lexic.add("or");
        lexic.add("Any");
        lexic.add("String");
        lexic.add("Boolean");    
        lexic.add("Number");         
        lexic.add("Real");
        lexic.add("Int");
        lexic.add("Date");
        lexic.add("Time");
        lexic.add("Timestamp");
        lexic.add("Code");
        lexic.add("Nothing");
    }

    /**
     * The match is exact and case-sensitive: "Int" and "match" are reserved, but "int" and "Match"
     * are not.
     */
    public static boolean isReservedWord(String word) {
        return lexic.contains(word);
    }
}
