/*
 * Converts two inputs, with optional extra arguments, into one output, failing with
 * TranslationException.
 */
package com.qualara.ac.afcfbridge.translators;

import com.qualara.ac.afcfbridge.exception.TranslationException;

public interface AFCFTranslator2<I, I2, O> {

	public O translate(I in, I2 in2,Object...args) throws TranslationException;
	
}
