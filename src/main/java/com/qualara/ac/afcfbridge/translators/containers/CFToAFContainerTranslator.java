/*
 * Unpacks DefaultContainer bytes into entries of a caller-supplied writable container and returns
 * that same container. For a compound container, each key becomes an entry named by the key's
 * first value. A non-compound container becomes a single entry named MAIN. Every entry gets a
 * "mime-type" metadata attribute, defaulting to application/xml. Its content is streamed across by
 * deplete.
 */
package com.qualara.ac.afcfbridge.translators.containers;

import com.pasw.core.container.DefaultContainer;
import com.pasw.framework.common.container.Container;
import com.qualara.ac.afcfbridge.exception.TranslationException;
import com.qualara.ac.afcfbridge.translators.AFCFTranslator2;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.utilities.functional.Tuple2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

public class CFToAFContainerTranslator implements AFCFTranslator2<byte[], WritableContainer, WritableContainer>{

	public static final String MAIN = "MAIN";
	public static final String DEFAULT_MIME_TYPE = "application/xml";

	@Override
	public WritableContainer translate(byte[] in,WritableContainer outContainer, Object... args) throws TranslationException {
		try {
			DefaultContainer inContainer = new DefaultContainer();
			inContainer.readContainer(new ByteArrayInputStream(in));
			// Compound keys with no values, or a null first value, produce no entry; their content
			// stream is still closed.
			if (inContainer.isCompoundContainer()) {
				Iterator<Container.Key> it = inContainer.getKeyIterator();
				while (it.hasNext()) {
					Container.Key key = it.next();
					String mimeType = inContainer.getMIMEType(key);
					if (mimeType==null) {
						mimeType = DEFAULT_MIME_TYPE;
					}
					InputStream content = inContainer.getContentFromInputStream(key);
					Object objName = null;
					if (key.getValueCount()>0) {
						objName = key.getValue(0);
					}
					if (objName!=null) {
						// The cast requires the key's first value to be a String; otherwise the
						// resulting ClassCastException is caught below and wrapped.
						ContainerEntry entry = new ContainerEntry((String)objName, new MetaData(new Tuple2("mime-type", mimeType)));
						OutputStream os = outContainer.createEntry(entry);
						deplete(content, os);
						os.close();
					}
					content.close();
				}
			}
			else
			{
				String mimeType = inContainer.getMIMEType();
				if (mimeType==null) {
					mimeType = DEFAULT_MIME_TYPE;
				}
				InputStream content = inContainer.getContentFromInputStream();
				// Any non-compound content is always stored under this fixed entry name.
				String name = MAIN;
				ContainerEntry entry = new ContainerEntry(name, new MetaData(new Tuple2("mime-type", mimeType)));
				OutputStream os = outContainer.createEntry(entry);
				deplete(content, os);
				os.close();
				content.close();
			}
			inContainer.close();
			
			return outContainer;
		} catch (Exception ioEx) {
			throw new TranslationException(ioEx);
		}
	}
	
	/**
	 * Copies until read signals end of stream with a negative count, 1000 bytes at most per write;
	 * a zero-byte read just writes nothing. Neither stream is closed here, so callers close both.
	 */
	private static void deplete(InputStream in, OutputStream out) throws IOException {
		byte[] readBuff = new byte[1000];
		int readCount = -1;
		while ((readCount = in.read(readBuff)) >= 0) {
			out.write(readBuff, 0, readCount);
		}
	}

}
