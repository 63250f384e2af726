package com.qualara.vis.specification.layout;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.FrameSpecification;
import com.qualara.vis.specification.Specification;
import com.qualara.vis.specification.Length;

import java.util.Locale;

/**
 * One part of where a frame stands: a length, or the edge of another frame (target), with an
 * optional minimum; sizeToContent sizes the frame to what it holds.
 */
public class LocationSpecification extends AbstractSpecification {

	public LocationSpecification() {
	}

	public LocationSpecification(LocationPartType part) {
		setPart(part);
	}

	public LocationPartType getPart() {
		String part = getAttribute("part");
		// Upper-cased with the English locale. An unknown name throws IllegalArgumentException.
		return part == null ? null : LocationPartType.valueOf(part.toUpperCase(Locale.ENGLISH));
	}

	public void setPart(LocationPartType part) {
		// A null part throws NullPointerException.
		setAttribute("part", part.name().toLowerCase(Locale.ENGLISH));
	}

	public void setValue(Length length) {
		// Stored as the text of Length.toString. Null is passed on as a null attribute value.
		setAttribute("value", length == null ? null : length.toString());
	}

	/** Places this part at a fixed length (as setValue, with no target). */
	public void setFixedValue(Length length) {
		// Target is set to null before the value, so the fixed length is not paired with a frame
		// set earlier by setTarget.
		setAttribute("target", null);
		setValue(length);
	}

	public void setMin(Length length) {
		setAttribute("min", length == null ? null : length.toString());
	}

	public void setSizeToContent() {
		// The value is set to null, so a fixed length is not kept alongside sizing to content. Any
		// min set earlier is left as it is.
		setAttribute("value", null);
		setAttribute("sizeToContent", "true");
	}

	/**
	 * Places this part against the target frame: against its far edge when adjacent, else
	 * on the same edge.
	 */
	public void setTarget(String targetId, boolean adjacent) {
		setAttribute("target", targetId);
		// Stored as "true" or "false". Any value set earlier is left as it is.
		setAttribute("adjacent", String.valueOf(adjacent));
	}

	/** The frame this part is placed against (its target); null when it has none. */
	public FrameSpecification getAttachedTo() {
		// The target id is looked up from the root on each call. Null when it names no frame.
		Specification target = getRoot().getSpecification(getAttribute("target"));
		return target instanceof FrameSpecification ? (FrameSpecification) target : null;
	}

	/** Makes this part the same as the part of the frame (given an id when it has none). */
	public void setSameAs(FrameSpecification frame) {
		// The frame itself is changed. Without an id, it gets one made from "frame" and its
		// identity hash.
		if (frame.getId() == null) {
			frame.setId("frame" + System.identityHashCode(frame));
		}
		setAttribute("sameAs", frame.getId());
	}
}
