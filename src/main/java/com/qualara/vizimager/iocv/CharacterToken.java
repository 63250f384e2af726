package com.qualara.vizimager.iocv;

/**
 * Token of a single delimiter character; the type tells which delimiter it is.
 */
public class CharacterToken extends Token {

    private int fType;

    public CharacterToken(char c, int type) {
	super(String.valueOf(c));
	// The type is the caller's delimiter code, returned by type().
	fType = type;
    }

    public int type() {
	return fType;
    }

}
