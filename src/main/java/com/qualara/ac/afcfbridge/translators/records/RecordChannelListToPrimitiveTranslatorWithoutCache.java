/*
 * Applies the list-field translation from BridgeHelpers to a channel. Each call builds a new
 * TranslationCache, sized to the input's field count and given false as its last argument, then
 * delegates to the inherited translate. Any args the caller passes are ignored.
 */
package com.qualara.ac.afcfbridge.translators.records;

import com.qualara.ac.afcfbridge.BridgeHelpers;
import com.qualara.ac.afcfbridge.exception.TranslationException;
import com.qualara.ac.afcfbridge.translators.records.cache.TranslationCache;
import com.qualara.analyticframework.api.pull.RecordChannel;

public class RecordChannelListToPrimitiveTranslatorWithoutCache extends RecordChannelCacheTranslator {

	@Override
	public RecordChannel translate(RecordChannel input, Object... args) 
			throws TranslationException {
		TranslationCache listTranslationCache = new TranslationCache(BridgeHelpers.getListPrimitiveFieldTranslator(), 
				BridgeHelpers.getListFieldFilter(), 
				BridgeHelpers.getListPrimitiveValTranslator(),
				input.getDataModel().getFields().getNumberOfFields(),
				false
				);
		return super.translate(input, listTranslationCache);
	}	
}
