/*
 * Base token that only keeps its text. It reports type 0, and asInt and asDouble return zero;
 * subclasses such as StringToken override type.
 */
package com.qualara.vizimager.iocv;

public class Token implements IToken {

    private String fString;
	
    public Token(String str) {
		fString = str;
    }

    public int type() {
		return 0;
    }

    public String asString() {
		return fString;
    }

    public int length() {
		return fString.length();
    }

    public int asInt() {
		return 0;
    }

    public double asDouble() {
		return 0.0;	
    }

}
