/*
 * Each connect builds a new ContainerConnections from this one, passes it to mapSourceWithDests
 * and returns it, so callers must keep the returned object rather than the receiver.
 */
package com.qualara.analyticframework.api.stream;

import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.collections.IterableUtils;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The container connections between the components of a stream: which component reads the containers of which. Written as the "containersflow" element of an execution.
 */
public class ContainerConnections extends Connections {

	public ContainerConnections() {
		super();
	}

	public ContainerConnections(Connections c) {
		super(c);
	}

	@Override
	public ContainerConnections connect(String source, Set<String> dest) {
		ContainerConnections newRoute = new ContainerConnections(this);
		mapSourceWithDests(source, dest, newRoute);
		return newRoute;
	}

	@Override
	public ContainerConnections connect(String source, String dest) {
		// A single destination is wrapped in a set so that both overloads share one path.
		return connect(source, IterableUtils.asSet(dest));
	}

	@Override
	public void write(XMLStreamWriter xmlWriter) {
		try {
			xmlWriter.writeStartElement("containersflow");
			// The shared connection output goes inside the containersflow element; an
			// XMLStreamException becomes an AFException naming that element.
			super.write(xmlWriter);
			xmlWriter.writeEndElement();
		} catch (XMLStreamException e) {
			throw new AFException(new LocMsg(Messages.AEQAF0102E, "containersflow"), e);
		}
	}
}
