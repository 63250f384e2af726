package com.qualara.vizimager.iocv;

/**
 * A token read from input text: its type code and its text and numeric views.
 */
public interface IToken {

    /**
     * NumericToken always answers 1; other codes come from the token class.
     */
    int type();

    String asString();

    int length();

    int asInt();

    double asDouble();
}
