package com.qualara.analyticframework.api.stream;

import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.collections.IterableUtils;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The record connections between the components of a stream: which component reads the records of which. Written as the "dataflow" element of an execution.
 */
public class DataConnections extends Connections {

	public DataConnections() {
		super();
	}

	public DataConnections(Connections c) {
		super(c);
	}

	/**
	 * Returns a new DataConnections built from this one with the source mapped onto it; callers
	 * must keep the returned value to see the new route.
	 */
	@Override
	public DataConnections connect(String source, Set<String> dest) {
		DataConnections newRoute = new DataConnections(this);
		mapSourceWithDests(source, dest, newRoute);
		return newRoute;
	}

	@Override
	public DataConnections connect(String source, String dest) {
		// One destination is handled as a set of one.
		return connect(source, IterableUtils.asSet(dest));
	}

	@Override
	public void write(XMLStreamWriter xmlWriter) {
		try {
			// The base class writes inside this element; a stream error becomes an AFException
			// naming "dataflow".
			xmlWriter.writeStartElement("dataflow");
			super.write(xmlWriter);
			xmlWriter.writeEndElement();
		} catch (XMLStreamException e) {
			throw new AFException(new LocMsg(Messages.AEQAF0102E, "dataflow"), e);
		}
	}
}
