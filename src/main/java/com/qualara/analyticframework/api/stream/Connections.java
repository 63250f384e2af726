/*
 * Keeps the directed links between stream nodes, identified by string ids, as two mirrored
 * adjacency maps plus a set of nodes whose data goes to the reserved target application. connect
 * builds a modified copy and leaves the receiver unchanged, while read fills the receiver in place
 * from connect elements. Start, terminal and output nodes are derived from which ids appear as
 * senders or receivers, and write serialises only the outputs map and the application set, since
 * read rebuilds inputs from them.
 */
package com.qualara.analyticframework.api.stream;

import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.collections.IterableUtils;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.xml.XmlUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class Connections implements FormatWriter<XMLStreamWriter>,
		FormatReader<XMLStreamReader> {
	
	private static Logger log = Logger.getLogger(Connections.class);
	
	/**
	 * Sender id to the set of ids it feeds; every link a->b here has the mirror b->a in inputs, as
	 * both are always added together.
	 */
	protected Map<String, Set<String>> outputs;
	protected Map<String, Set<String>> inputs;
	/**
	 * Nodes linked to application; these links are never stored in outputs or inputs.
	 */
	protected Set<String> intermediateOutputs;

	
	public Connections(){
		outputs = new LinkedHashMap<String, Set<String>>();
		inputs = new LinkedHashMap<String, Set<String>>();
		intermediateOutputs = new LinkedHashSet<String>();
	}

	/**
	 * Copies each set into a new LinkedHashSet so that changes to the copy, as made by connect, do
	 * not reach the original; null sets stay null.
	 */
	public Connections(Connections c) {
		this.inputs = new LinkedHashMap<String, Set<String>>();
		this.outputs = new LinkedHashMap<String, Set<String>>();
		this.intermediateOutputs = new LinkedHashSet<String>();
		
		// make a copy
		for (Map.Entry<String, Set<String>> e : c.inputs.entrySet()) {
			inputs.put(e.getKey(), e.getValue() == null ? null : new LinkedHashSet<String>(e.getValue()));
		}
		for (Map.Entry<String, Set<String>> e : c.outputs.entrySet()) {
			outputs.put(e.getKey(), e.getValue() == null ? null : new LinkedHashSet<String>(e.getValue()));
		}
		intermediateOutputs.addAll(c.intermediateOutputs);
	}
	
	/**
	 * Expands each Connection to every from-to pair: from a,b to c gives a->c and b->c. Unlike
	 * connect, a source named application is not filtered here.
	 */
	protected void fromConnections(Collection<Connection> nodes) {
		for (Connection con : nodes) {
			for (String from : con.getFrom()) {
				for (String to : con.getTo()) {
					if (to.equals("application")) {
						intermediateOutputs.add(from);
					} else {
						mapify(outputs, from, to);
						mapify(inputs, to, from);
					}
				}
			}
		}
	}

	/**
	 * Data is retrieved from node specified with <from> and sent to node(s) specified by <to>
	 * @param source - data source
	 * @param dest - data consumers
	 * @return this object is not modified and new Connections is returned
	 */
	public Connections connect(String source, Set<String> dest) {

		// Works on a copy so the receiver stays unchanged; callers must use the returned object.
		Connections newRoute = new Connections(this);

		mapSourceWithDests(source, dest, newRoute);

		return newRoute;

	}

	protected void mapSourceWithDests(String source, Set<String> dest, Connections newRoute) {
		// application may only be a target; as a source the whole call adds nothing and logs a
		// warning. Example: source a with dests b and application gives outputs a->{b}, inputs
		// b->{a} and intermediate outputs {a}.
		if(source.equals("application")) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Cannot have a connection from 'application' to node.");
			}
		}else {
			for(String id : dest) {
				if(id.equals("application")){
					newRoute.intermediateOutputs.add(source);
				} else {
					newRoute.mapify(newRoute.outputs, source, id);
					newRoute.mapify(newRoute.inputs, id, source);
				}
			}
		}
	}

	public Connections connect(String source, String dest) {
		return connect(source, IterableUtils.asSet(dest));
	}
	
	/**
	 * Adds item to the set stored under id, creating the set through IterableUtils.asSet on first
	 * use; a null item is skipped only when the set already exists. Repeated links collapse
	 * because the values are sets.
	 */
	private void mapify(Map<String, Set<String>> map, String id, String item) {
		Set<String> elem = map.get(id);
		if (elem == null) {
			map.put(id, IterableUtils.asSet(item));
		} else if (item != null) {
			elem.add(item);
		}
	}

	/**
	 * Returns the stored set itself, or null for an id with no outgoing links; getInputs instead
	 * wraps its set as unmodifiable.
	 */
	public Set<String> getOutputs(String id) {
		return outputs.get(id);
	}

	public Set<String> getInputs(String id) {
		Set<String> list = inputs.get(id);
		return list != null ? Collections.unmodifiableSet(list)	: null;
	}

	/**
	 * Terminal nodes receive but never send. With a->b and b->c, inputs has b and c and outputs
	 * has a and b, so the result is {c}. A node linked only to application is not counted here.
	 */
	public Set<String> getTerminalNodes() {
		Set<String> terminals = new LinkedHashSet<String>();
		Set<String> outs = outputs.keySet();
		for (String in : inputs.keySet()) {
			if (!outs.contains(in)) {
				terminals.add(in);
			}
		}
		return Collections.unmodifiableSet(terminals);
	}
	
	/**
	 * return terminal nodes or nodes that put data to application.
	 */
	public Set<String> getOutputNodes() {
		// Intermediate outputs come first, then terminal nodes; a node in both appears once.
		Set<String> out = new LinkedHashSet<String>();
		out.addAll(intermediateOutputs);
		out.addAll(getTerminalNodes());
		return Collections.unmodifiableSet(out);
	}

	/**
	 * Returns the live set, so changes by the caller alter this object and its equality.
	 */
	public Set<String> getIntermediateOutputs() {
		return intermediateOutputs;
	}
	
	/**
	 * return starting nodes or nodes that provide data to stream
	 */
	public Set<String> getStartNodes() {
		// Start nodes send but never receive: a->b and b->c give {a}. When none exist, as with
		// only a->application or a cycle such as a->b and b->a, the application-linked nodes are
		// returned instead.
		Set<String> terminals = new LinkedHashSet<String>();
		Set<String> ins = inputs.keySet();
		for (String out : outputs.keySet()) {
			if (!ins.contains(out)) {
				terminals.add(out);
			}
		}
		if(terminals.isEmpty()){ //source connected to application
			terminals.addAll(intermediateOutputs);
		}
		return Collections.unmodifiableSet(terminals);
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((inputs == null) ? 0 : inputs.hashCode());
		result = prime
				* result
				+ ((intermediateOutputs == null) ? 0 : intermediateOutputs
						.hashCode());
		result = prime * result
				+ ((outputs == null) ? 0 : outputs.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Uses instanceof, so subclasses may compare equal; all three collections take part,
		// matching hashCode, and set and map equality ignore order.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof Connections))
			return false;
		Connections other = (Connections) obj;
		if (inputs == null) {
			if (other.inputs != null)
				return false;
		} else if (!inputs.equals(other.inputs))
			return false;
		if (intermediateOutputs == null) {
			if (other.intermediateOutputs != null)
				return false;
		} else if (!intermediateOutputs.equals(other.intermediateOutputs))
			return false;
		if (outputs == null) {
			if (other.outputs != null)
				return false;
		} else if (!outputs.equals(other.outputs))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "Connections [outputs=" + outputs + ", inputs=" + inputs
				+ ", intermediateOutputs=" + intermediateOutputs + "]";
	}

	/**
	 * A non-static inner class, so each instance also refers to its enclosing Connections; it
	 * holds the arrays as given, without copying.
	 */
	protected class Connection {

		private final String[] from;
		private final String[] to;

		public Connection(String[] from, String[] to) {
			super();
			this.from = from;
			this.to = to;
		}

		public String[] getFrom() {
			return from;
		}

		public String[] getTo() {
			return to;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + Arrays.hashCode(from);
			result = prime * result + Arrays.hashCode(to);
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			Connection other = (Connection) obj;
			if (!Arrays.equals(from, other.from))
				return false;
			if (!Arrays.equals(to, other.to))
				return false;
			return true;
		}

		@Override
		public String toString() {
			return "Connection [from=" + Arrays.toString(from) + ", to="
					+ Arrays.toString(to) + "]";
		}

	}

	@Override
	public void read(XMLStreamReader reader) {
		try {

			List<Connection> dataConnections = XmlUtils.extractElements(reader,
					"connect",
					new XmlUtils.ElementBuilder<Connection>() {
						@Override
						public Connection build(XMLStreamReader xmlReader)
								throws XMLStreamException {

							// Both attributes are required; a missing one throws AFException
							// naming the element and the attribute.
							String from = xmlReader.getAttributeValue(null,
									"from");
							String to = xmlReader.getAttributeValue(null,
									"to");

							if (null == from) {
								throw new AFException(new LocMsg(
										Messages.AEQAF0100E,
										"connect",
										"from"));
							}

							if (null == to) {
								throw new AFException(new LocMsg(
										Messages.AEQAF0100E,
										"connect",
										"to"));
							}

							// Splitting on commas with surrounding whitespace turns from="a, b"
							// into [a, b], so each side may list several nodes.
							String[] froms = from.split("\\s*,\\s*");
							String[] tos = to.split("\\s*,\\s*");

							Connection connection = new Connection(froms, tos);
							return connection;
						}
					});

			// Adds to the current maps rather than replacing them, so reading into a non-empty
			// object merges the links.
			fromConnections(dataConnections);

		} catch (XMLStreamException e) {
			// XML errors surface as AFException.
			throw new AFException(new LocMsg(Messages.AEQAF0103E,
					"dataflow"));
		}

	}

	@Override
	public void write(XMLStreamWriter xmlWriter) {
		try {

			// One connect element per sender, its targets joined by IterableUtils.mkString; inputs
			// is not written since read rebuilds it as the mirror of these links.
			for (Map.Entry<String, Set<String>> entry : outputs.entrySet()) {
				xmlWriter.writeStartElement("connect");
				xmlWriter.writeAttribute("from",
						entry.getKey());
				xmlWriter.writeAttribute("to",
						IterableUtils.mkString(entry.getValue()));
				xmlWriter.writeEndElement();
			}

			// Links to application are written as separate connect elements, which read puts back
			// into intermediateOutputs.
			for (String entry : intermediateOutputs) {
				xmlWriter.writeStartElement("connect");
				xmlWriter.writeAttribute("from", entry);
				xmlWriter.writeAttribute("to",
						"application");
				xmlWriter.writeEndElement();
			}
			
		} catch (XMLStreamException e) {
			throw new AFException(new LocMsg(Messages.AEQAF0102E,
					"dataflow"));
		}
	}

}
