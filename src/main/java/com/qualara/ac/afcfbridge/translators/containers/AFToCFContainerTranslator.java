/*
 * Serializes a readable analytic container into the byte form of a DefaultContainer. It opens the
 * input and reads its entry names. A single entry becomes a plain container holding that entry's
 * data. Any other count, including zero, becomes a compound container with one keyed content per
 * entry. The result is written to an in-memory stream and returned as bytes.
 */
package com.qualara.ac.afcfbridge.translators.containers;

import com.pasw.core.container.DefaultContainer;
import com.pasw.framework.common.container.Container;
import com.qualara.ac.afcfbridge.exception.TranslationException;
import com.qualara.ac.afcfbridge.translators.AFCFTranslator;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Set;

public class AFToCFContainerTranslator implements AFCFTranslator<ReadableContainer, byte[]> {
	
	/**
	 * Passed as the container type, together with each content's MIME type.
	 */
	public static final String AF_CONTAINER_TYPE = "AF Container Type";

	@Override
	public byte[] translate(ReadableContainer in, Object... args) throws TranslationException {
		DefaultContainer container = null;
		in.open();
		Set<String> keySet = in.getEntriesSet();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			// Exactly one entry gives a non-compound container; zero or several entries give a
			// compound one.
			if (keySet.size() == 1) {
				String key = keySet.iterator().next();
				ContainerReadEntry entry = in.getEntry(key);
				MetaData md = entry.getMetaData();
				String mimeType = (String) md.getAttribute("mime-type");
				// The fallback applies only in the single-entry case.
				String cfMimeType = (mimeType == null) ? "AF mime-type" : mimeType;
				container = new DefaultContainer(AF_CONTAINER_TYPE,cfMimeType);
				container.setContentFromInputStream(entry.getData(),AF_CONTAINER_TYPE,cfMimeType);
			} else {
				
				container = new DefaultContainer(true);
				
				for (String key : keySet) {
					ContainerReadEntry entry = in.getEntry(key);
					MetaData md = entry.getMetaData();
					// No fallback here: a missing attribute passes a null MIME type through to
					// addContentFromInputStream.
					String mimeType = (String) md.getAttribute("mime-type");
					Container.Key cfKey = container.newKey();
					// The key carries one value, the entry name; CFToAFContainerTranslator reads
					// value 0 of each key back as the entry name.
					cfKey.addKeyValue(entry.getName());
					container.addContentFromInputStream(cfKey, entry.getData(),AF_CONTAINER_TYPE, mimeType);
				}
			}
			// The input is closed only after every entry stream has been handed to the container,
			// and before serialization.
			in.close();
			container.writeContainer(baos);
			container.close();
		} catch (IOException ioEx) {
			throw new TranslationException(ioEx);
		}
		return baos.toByteArray(); 
	}

}
