/*
 * Splits an input string into tokens for the state machine, returning spaces, colons, slashes and
 * the locale's decimal separator as tokens of their own. A piece that parses as an int becomes a
 * NumericToken, a single delimiter maps to a prebuilt CharacterToken with its type code, and
 * anything else becomes a StringToken. Once the input runs out, nextElement keeps returning a
 * CharacterToken of type 13.
 */
package com.qualara.vizimager.iocv;

import java.text.DecimalFormatSymbols;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class Tokenizer implements ITokenizer {

    protected Hashtable<Character, CharacterToken> fTokens = null;
    protected String delimiters = null;
    protected StringTokenizer fTokenizer;

    protected Tokenizer() {

    }

    public Tokenizer(String inputString) {
        fTokens = new Hashtable<Character, CharacterToken>();
        DecimalFormatSymbols fSymbols = new DecimalFormatSymbols();

        delimiters = " :/" + String.valueOf(fSymbols.getDecimalSeparator());
        fTokens.put(' ', new CharacterToken(' ', 3));
        fTokens.put(':', new CharacterToken(':', 4));
        // Whatever the locale's separator is, this token's text is '.', so later code sees only
        // one form.
        fTokens.put(fSymbols.getDecimalSeparator(), new CharacterToken('.', 8));
        fTokens.put('/', new CharacterToken('/', 5));

        fTokenizer = new StringTokenizer(inputString, delimiters, true);
    }

    public IToken nextElement() {
        IToken t = null;

        if (fTokenizer.hasMoreElements()) {
            String str = fTokenizer.nextToken();
            try {
                int num = Integer.parseInt(str);
                t = new NumericToken(str, num);
            }
            catch (NumberFormatException ex) {
                if (str.length() == 1) {
                    t = fTokens.get(new Character(str.charAt(0)));
                }
            }
            if (t == null) {
                t = new StringToken(str);
            }
        }
        else {
            t = new CharacterToken('0', 13);
        }

        return t;
    }

    public boolean hasMoreElements() {
        return fTokenizer.hasMoreElements();
    }

}
