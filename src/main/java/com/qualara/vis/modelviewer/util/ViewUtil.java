package com.qualara.vis.modelviewer.util;

import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.view.resource.styles.ViewStyleID;
import com.qualara.vis.modelviewer.view.resource.templates.ViewTemplateID;
import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.FrameSpecification;
import com.qualara.vis.specification.GraphSpecification;
import com.qualara.vis.specification.Length;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.layout.LocationPartType;
import com.qualara.vis.specification.layout.LocationSpecification;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helpers the views use to build their chart specifications.
 */
@Copyright
public class ViewUtil {

	/**
	 * Shared by all threads, so generated ids run frame1, frame2 ... without repeats within one
	 * run.
	 */
	private static final AtomicInteger frameIds = new AtomicInteger();

	private ViewUtil() {
	}

	/**
	 * A location of the part; a null length sizes the frame to its content.
	 */
	public static LocationSpecification createLocationSpecification(LocationPartType part, Length length) {
		LocationSpecification loc = new LocationSpecification(part);
		if (length == null) {
			// No length: the frame takes the size of its content.
			loc.setSizeToContent();
		} else {
			loc.setValue(length);
		}
		return loc;
	}

	/**
	 * A location of the part against the target frame (given an id when it has none): against
	 * its far edge when adjacent, else on the same edge.
	 */
	public static LocationSpecification createLocationSpecificationWithTarget(LocationPartType part,
			FrameSpecification target, Boolean adjacent) {
		if (target.getId() == null) {
			// The location refers to its target by id, so the target needs one. An id already set
			// is kept.
			target.setId("frame" + frameIds.incrementAndGet());
		}
		LocationSpecification loc = new LocationSpecification(part);
		// A null adjacent counts as false.
		loc.setTarget(target.getId(), Boolean.TRUE.equals(adjacent));
		return loc;
	}

	/**
	 * The specification of a view's template; each "${name}" in it is replaced by the value of
	 * the name in replacements (may be null).
	 */
	public static VisualizationSpecification makeSpecFromResource(ViewTemplateID id, Map<String, String> replacements)
			throws VisualizationException {
		// A relative resource name is resolved against the package of ViewTemplateID.
		String xml = readResource(ViewTemplateID.class, id.getResourceName());
		if (replacements != null) {
			for (Map.Entry<String, String> e : replacements.entrySet()) {
				// Plain text replacement, not a regex; every occurrence is replaced. Values go in
				// as raw XML, so they must already be escaped. A placeholder without an entry
				// stays as "${name}".
				xml = xml.replace("${" + e.getKey() + "}", e.getValue());
			}
		}
		return parse(xml);
	}

	/**
	 * Applies a view style: each element of the style gives its attributes (all but id) to the
	 * elements of the specification at the same place (same element names down from the root
	 * and, where the style names one, the same role).
	 */
	public static void applyStyle(VisualizationSpecification spec, ViewStyleID id) throws VisualizationException {
		applyStyle(parse(readResource(ViewStyleID.class, id.getResourceName())), spec);
	}

	private static void applyStyle(AbstractSpecification style, AbstractSpecification target) {
		for (String name : style.getAttributeNames()) {
			// role only selects targets. An id is not copied, because one style element can match
			// several targets and would give them all the same id.
			if (!"id".equals(name) && !"role".equals(name)) {
				target.setAttribute(name, style.getAttribute(name));
			}
		}
		for (AbstractSpecification s : style.getChildren()) {
			String role = s.getAttribute("role");
			// A style child applies to every matching target child, not just the first. Style
			// children that match nothing are ignored.
			for (AbstractSpecification t : target.getChildren()) {
				// A style child without a role matches whatever role the target has.
				if (s.getElementName().equals(t.getElementName()) && (role == null || role.equals(t.getAttribute("role")))) {
					applyStyle(s, t);
				}
			}
		}
	}

	/** Adds the location to the first graph of the specification, or to the specification. */
	public static void addLocationSpec(VisualizationSpecification spec, LocationSpecification location) {
		GraphSpecification[] graphs = spec.findDescendantsOfType(GraphSpecification.class);
		if (graphs.length > 0) {
			// Only the first graph, in the order findDescendantsOfType returns them, gets the
			// location.
			graphs[0].addLocation(location);
		} else {
			spec.addChild(location);
		}
	}

	private static VisualizationSpecification parse(String xml) throws VisualizationException {
		try {
			// Encoded as UTF-8 to match the decoding in readResource.
			return new VisualizationSpecification(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		} catch (IOException e) {
			throw new VisualizationException("cannot read the view template", e);
		}
	}

	private static String readResource(Class<?> base, String name) throws VisualizationException {
		InputStream in = base.getResourceAsStream(name);
		if (in == null) {
			throw new VisualizationException("no view resource " + name);
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// The loop ends when read returns -1 at the end of the stream.
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			// Resources must be stored as UTF-8.
			return out.toString("UTF-8");
		} catch (IOException e) {
			throw new VisualizationException("cannot read the view resource " + name, e);
		}
	}
}
