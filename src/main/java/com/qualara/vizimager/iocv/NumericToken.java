/*
 * Token of a run of digits whose integer value is supplied by the caller; its type code is always
 * 1.
 */
package com.qualara.vizimager.iocv;

/**
 * Token of a run of digits.
 */
public class NumericToken extends Token {

    private int fValue;

    public NumericToken(String str, int value) {
	super(str);
	fValue = value;
    }

    public int type() {
	return 1;
    }

    public int asInt() {
	return fValue;
    }

    public double asDouble() {
	return fValue;
    }

}
