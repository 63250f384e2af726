package com.qualara.vis.specification;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A node of a visualization specification: an element with attributes, text and child
 * specifications. The element name is the class name without "Specification", first letter in
 * lower case (a FormatSpecification is a &lt;format&gt; element).
 */
public abstract class AbstractSpecification implements Specification {

	private AbstractSpecification parent;
	private final List<AbstractSpecification> children = new ArrayList<AbstractSpecification>();
	private final Map<String, String> attributes = new LinkedHashMap<String, String>();
	private String text;
	private final List<SpecificationChangeListener> listeners = new ArrayList<SpecificationChangeListener>();

	public void addSpecificationChangeListener(SpecificationChangeListener listener) {
		listeners.add(listener);
	}

	public void removeSpecificationChangeListener(SpecificationChangeListener listener) {
		listeners.remove(listener);
	}

	/** Tells the listeners of this specification and of those it is in that it changed. */
	public void fireSpecificationChangedEvent(SpecificationChangeEvent event) {
		// Iterates over a copy, so a listener may add or remove listeners while it is being
		// notified.
		for (SpecificationChangeListener l : new ArrayList<SpecificationChangeListener>(listeners)) {
			l.specificationChanged(event);
		}
		// The event travels up to the root, so a listener on the root hears every change in the
		// tree.
		if (parent != null) {
			parent.fireSpecificationChangedEvent(event);
		}
	}

	public String getId() {
		return getAttribute("id");
	}

	public void setId(String id) {
		setAttribute("id", id);
	}

	public Specification getParent() {
		return parent;
	}

	public AbstractSpecification[] getChildren() {
		return children.toArray(new AbstractSpecification[children.size()]);
	}

	public void addChild(AbstractSpecification child) {
		// The child is not taken out of a former parent's list; only its parent link moves here.
		child.parent = this;
		children.add(child);
	}

	public void remove(Specification child) {
		// The parent link is cleared only when the child was in this list, so removing a stranger
		// leaves its parent as it was.
		if (children.remove(child)) {
			((AbstractSpecification) child).parent = null;
		}
	}

	/**
	 * Adds the child under the role (its role attribute), in place of the child that held the
	 * role before.
	 */
	protected void setRoleChild(String role, AbstractSpecification child) {
		// Only the first child with the role is taken out. The new child is appended at the end,
		// not put at the old child's index.
		for (int i = 0; i < children.size(); i++) {
			if (role.equals(children.get(i).getAttribute("role"))) {
				children.remove(i).parent = null;
				break;
			}
		}
		child.setAttribute("role", role);
		addChild(child);
	}

	/** The first child of the type; null when none is. */
	protected <T> T firstChildOfType(Class<T> type) {
		for (AbstractSpecification child : children) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
		}
		return null;
	}

	/** The child that holds the role; null when none does. */
	protected AbstractSpecification getRoleChild(String role) {
		for (AbstractSpecification child : children) {
			if (role.equals(child.getAttribute("role"))) {
				return child;
			}
		}
		return null;
	}

	/** The names of the attributes set, in the order they were set. */
	public String[] getAttributeNames() {
		return attributes.keySet().toArray(new String[attributes.size()]);
	}

	/** Takes the children of the type out of this specification. */
	protected void removeChildren(Class<?> type) {
		// Walks backwards so that removing an entry does not shift the children still to be
		// checked.
		for (int i = children.size() - 1; i >= 0; i--) {
			if (type.isInstance(children.get(i))) {
				children.remove(i).parent = null;
			}
		}
	}

	public String getAttribute(String name) {
		return attributes.get(name);
	}

	public void setAttribute(String name, String value) {
		// A null value removes the attribute, so getAttributeNames never lists an unset name.
		if (value == null) {
			attributes.remove(name);
		} else {
			// Setting a name again keeps its first position, because LinkedHashMap keeps insertion
			// order.
			attributes.put(name, value);
		}
	}

	protected Integer getIntegerAttribute(String name) {
		String value = getAttribute(name);
		// A value that is not an integer after trimming throws NumberFormatException.
		return value == null ? null : Integer.valueOf(value.trim());
	}

	protected Boolean getBooleanAttribute(String name) {
		String value = getAttribute(name);
		// Only "true" in any case gives true; every other text gives false.
		return value == null ? null : Boolean.valueOf(value.trim());
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/** The top of the tree this specification is in. */
	public AbstractSpecification getRoot() {
		AbstractSpecification root = this;
		while (root.parent != null) {
			root = root.parent;
		}
		return root;
	}

	/** The visualization this specification is in; null when it stands in none. */
	public VisualizationSpecification getTop() {
		AbstractSpecification root = getRoot();
		return root instanceof VisualizationSpecification ? (VisualizationSpecification) root : null;
	}

	/** The nearest specification of the type that this one is in; null if none. */
	public <T> T findAncestorOfType(Class<T> type) {
		for (AbstractSpecification s = parent; s != null; s = s.parent) {
			if (type.isInstance(s)) {
				return type.cast(s);
			}
		}
		return null;
	}

	/** This specification or the first of its descendants with the id; null if none. */
	public Specification getSpecification(String id) {
		// Guards against a null id matching a specification whose id is unset.
		if (id == null) {
			return null;
		}
		if (id.equals(getId())) {
			return this;
		}
		// Depth first: the first match in document order wins.
		for (AbstractSpecification child : children) {
			Specification found = child.getSpecification(id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The descendants (not this one) of the type, in document order. */
	@SuppressWarnings("unchecked")
	public <T extends Specification> T[] findDescendantsOfType(Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(type, found);
		// Array.newInstance builds an array of the real element type, so callers get a T[] rather
		// than an Object[]. The array is empty when nothing matches.
		return found.toArray((T[]) Array.newInstance(type, found.size()));
	}

	/** The descendants whose class is the type itself (not a subclass of it), in document order. */
	@SuppressWarnings("unchecked")
	public <T extends Specification> T[] findTrueDescendantsOfType(Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (T t : findDescendantsOfType(type)) {
			// Exact class comparison leaves out subclasses, e.g. a ContainerFrameSpecification
			// when FrameSpecification is asked for.
			if (t.getClass() == type) {
				found.add(t);
			}
		}
		return found.toArray((T[]) Array.newInstance(type, found.size()));
	}

	private <T extends Specification> void collect(Class<T> type, List<T> found) {
		for (AbstractSpecification child : children) {
			if (type.isInstance(child)) {
				// A child is added before its own descendants, which gives document order.
				found.add(type.cast(child));
			}
			child.collect(type, found);
		}
	}

	public String getElementName() {
		String name = getClass().getSimpleName();
		if (name.endsWith("Specification")) {
			name = name.substring(0, name.length() - "Specification".length());
		}
		// "GraphSpecification" becomes "graph"; a name without the suffix only has its first
		// letter lowered.
		return Character.toLowerCase(name.charAt(0)) + name.substring(1);
	}

	public String toXml() {
		StringBuilder sb = new StringBuilder();
		writeXml(sb);
		return sb.toString();
	}

	protected void writeXml(StringBuilder sb) {
		sb.append('<').append(getElementName());
		for (Map.Entry<String, String> entry : attributes.entrySet()) {
			sb.append(' ').append(entry.getKey()).append("=\"").append(escape(entry.getValue())).append('"');
		}
		// Self-closing only when there is neither text nor children; empty text still gives an
		// open and a close tag.
		if (children.isEmpty() && text == null) {
			sb.append("/>");
			return;
		}
		sb.append('>');
		if (text != null) {
			sb.append(escape(text));
		}
		for (AbstractSpecification child : children) {
			child.writeXml(sb);
		}
		sb.append("</").append(getElementName()).append('>');
	}

	private static String escape(String s) {
		// "&" goes first so the entities added after it are not escaped a second time.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
