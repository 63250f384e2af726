/*
 * Holds the components of a stream keyed by their id in a LinkedHashMap, so iteration, toString
 * and XML output follow insertion order. Lookups go by node id or by module and component id;
 * write emits a components element and lets each StreamComponent write its own markup, while read
 * builds StreamComponent objects from XML and merges them into the map.
 */
package com.qualara.analyticframework.api.stream;

import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.xml.XmlUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Components aggregates all the components of a Stream
 */
public class Components implements Iterable<StreamComponent>, FormatWriter<XMLStreamWriter>,
		FormatReader<XMLStreamReader> {

	/**
	 * Ids are unique: adding a component whose id is already present replaces the earlier one but
	 * keeps its original position in the order.
	 */
	private final Map<String, StreamComponent> streamComponents;

	public Components() {
		streamComponents = new LinkedHashMap<String, StreamComponent>();
	}
	
	public int getSize() {
		return this.streamComponents.size();
	}

	/**
	 * Iterates the given components once; for a duplicate id the last component seen is kept.
	 */
	public Components(Iterable<StreamComponent> streamComponents) {
		this.streamComponents = new LinkedHashMap<String, StreamComponent>();
		for (StreamComponent c : streamComponents) {
			this.streamComponents.put(c.getId(), c);
		}
	}

	public Components(StreamComponent... components) {
		this(Arrays.asList(components));
	}

	/**
	 * @param id
	 * @return StreamComponent with specified id
	 */
	public StreamComponent getComponentById(String id) {
		// Returns null when no component has that id.
		return streamComponents.get(id);
	}

	/**
	 * @param entityId
	 * @return id of the node that has entityId module component in flow
	 */
	public String getIdOf(ComponentId entityId) {
		// Linear scan in insertion order; the first component whose module id and component id
		// both equal those of entityId wins, and null means none matched.
		for (StreamComponent c : this) {
			if(c.getModuleId().equals(entityId.getModuleId()) && c.getComponentId().equals(entityId.getComponentId())){
				return c.getId();
			}
		}
		return null;
	}

	@Override
	public Iterator<StreamComponent> iterator() {
		return streamComponents.values().iterator();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((streamComponents == null) ? 0 : streamComponents.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Uses instanceof, so a subclass instance can equal a Components with the same map; map
		// equality ignores order, and hashCode uses the same map.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof Components))
			return false;
		Components other = (Components) obj;
		if (streamComponents == null) {
			if (other.streamComponents != null)
				return false;
		} else if (!streamComponents.equals(other.streamComponents))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "Components [streamComponents=" + streamComponents + "]";
	}

	@Override
	public void write(XMLStreamWriter xmlWriter) {
		try {
			// Emits the components element around each component's own markup in insertion order;
			// an XMLStreamException is rethrown as AFException with the cause.
			xmlWriter.writeStartElement("components");
			for (StreamComponent sc : streamComponents.values()) {
				sc.write(xmlWriter);
			}
			xmlWriter.writeEndElement();
		} catch (XMLStreamException e) {
			throw new AFException(new LocMsg(
					Messages.AEQAF0102E,
					"components"), e);
		}
	}

	@Override
	public void read(XMLStreamReader reader) {
		try {
			// Each element XmlUtils hands to the builder is read by a fresh StreamComponent; the
			// results are merged into the existing map, so earlier entries survive unless a read
			// component has the same id.
			List<StreamComponent> components = XmlUtils.extractElements(reader,
					"components",
					"component",
					new XmlUtils.ElementBuilder<StreamComponent>() {
						@Override
						public StreamComponent build(XMLStreamReader xmlReader)
								throws XMLStreamException {
							StreamComponent sc = new StreamComponent();
							sc.read(xmlReader);
							return sc;
						}
					});
			for (StreamComponent sc : components) {
				streamComponents.put(sc.getId(), sc);
			}
		} catch (XMLStreamException e) {
			throw new AFException(new LocMsg(Messages.AEQAF0103E,
					"components"), e);
		}
	}

}
