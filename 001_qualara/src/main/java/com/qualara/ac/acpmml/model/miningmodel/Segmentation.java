/*
 * Holds how the segments of a segmented mining model are combined and the ordered list of
 * segments. The copy made by clone gets its own new list filled with a clone of each segment, kept
 * in the same order.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Segmentation implements Cloneable, Serializable {
	@Override
	public Segmentation clone() {
		try {
			// super.clone copies fields shallowly, so the segments list is replaced next;
			// otherwise the copy and the original would share one list.
			Segmentation result = (Segmentation)super.clone();
			result.multipleModelMethod = multipleModelMethod;
			result.segments = new ArrayList<Segment>();
			// Iterating by index keeps the copied segments in their original order, which matters
			// for order-based combination such as select-first.
			for(int i = 0; i < segments.size(); i++) {
				Segment seg = segments.get(i);
				result.segments.add(seg.clone());
			}
			return result;
		} catch(Exception e) {
			// Any failure while cloning, including a segment clone throwing, is rethrown as an
			// internal-error ACException.
			throw new ACException(e, ACMessages.INTERNAL_ERROR);
		}
	}

	public Segmentation(MultipleModelMethod multipleModelMethod) {
		this.multipleModelMethod = multipleModelMethod;
	}

	/**
	 * checking how to combine multiple mining models, which are defined as segments inside the &lt;Segmentation&gt; element.
	 */
	private MultipleModelMethod multipleModelMethod = MultipleModelMethod.unknown;

	/**
	 * list of segments that describe the patterns in data.
	 */
	private List<Segment> segments = new ArrayList<Segment>();

	public MultipleModelMethod getMultipleModelMethod() {
		return multipleModelMethod;
	}

	public void setMultipleModelMethod(MultipleModelMethod multipleModelMethod) {
		this.multipleModelMethod = multipleModelMethod;
	}

	/**
	 * Returns the live list, not a copy, so callers that add or remove segments change this object
	 * directly.
	 */
	public List<Segment> getSegments() {
		return segments;
	}

	public void setSegments(List<Segment> segments) {
		this.segments = segments;
	}

	@Override
	public String toString() {
		return "Segmentation [multipleModelMethod=" + multipleModelMethod
				+ ", segments=" + segments + "]";
	}
}
