/*
 * Output helpers: one wraps a fixed list of containers as a named channel, and the other writes a
 * single attribute-only XML element from parallel attribute and value lists.
 */
package com.qualara.ac.srf.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;

import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class SRFOutputUtils extends XMLHelper {
	public static ContainerChannel getContainerChannel(final List<ReadableContainer> outputContainers) {
		return new ContainerChannel() {
			@Override
			public ContainerIterator getContainerIterator() {
				// Each call to getContainerIterator starts a fresh pass over the list, and
				// progress is reported as complete from the start.
				final Iterator<ReadableContainer> itc = outputContainers.iterator();
				return new ContainerIterator() {
					public float getProgress() {
						return 1.0f;
					}

					@Override
					public ReadableContainer next() {
						return itc.next();
					}

					@Override
					public boolean hasNext() {
						return itc.hasNext();
					}

				};
			}

			@Override
			public String getName() {
				return "outputContainerChannel";
			}
		};
	}
	
	public static void writeElement(XMLStreamWriter xmlWriter, String eleName, List<String> atts, List<String> vals){
		// Attributes and values are paired by position, so lists of different lengths write
		// nothing at all rather than a partly paired element.
		if (atts.size() != vals.size())
			return;
		// A null or empty element name also writes nothing.
		if (eleName != null && eleName.length() > 0) {
			try {
				xmlWriter.writeStartElement(eleName);
				
				for (int index = 0; index < atts.size();index++ )
					writeAttributeIfNotEmpty(xmlWriter,atts.get(index), vals.get(index));
				
				xmlWriter.writeEndElement();
			} catch (XMLStreamException e) {
				throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
			}
		}		
	}

}
