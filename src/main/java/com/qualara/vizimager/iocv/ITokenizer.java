package com.qualara.vizimager.iocv;

/**
 * Splits input text into tokens.
 */
public interface ITokenizer {

    IToken nextElement();

    boolean hasMoreElements();
}
