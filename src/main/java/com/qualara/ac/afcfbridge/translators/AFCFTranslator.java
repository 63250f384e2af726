/*
 * Converts one input, with optional extra arguments, into an output, failing with
 * TranslationException.
 */
package com.qualara.ac.afcfbridge.translators;

import com.qualara.ac.afcfbridge.exception.TranslationException;

public interface AFCFTranslator<I, O> {

	public O translate(I in, Object...args) throws TranslationException;
	
}
