/*
 * A token that carries plain text and always reports type 2.
 */
package com.qualara.vizimager.iocv;

public class StringToken extends Token {
    public StringToken(String str) {
	super(str);
    }	

    public int type() {
	return 2;
    }

}
