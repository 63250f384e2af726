/*
 * Rewrites a specification so that its data lives inside it. For each user source specification
 * whose id equals the ID of a Source in the given collection, modify builds an embedded source
 * with that id and copies the other attributes. It then moves every child across and reads each
 * row of the matching source into one text column per source variable. Finally it removes the user
 * source from its parent and adds the embedded one there. User sources with no matching Source
 * stay as they are.
 */
package com.qualara.vis.action.source;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.qualara.vis.Row;
import com.qualara.vis.Source;
import com.qualara.vis.action.SpecificationAction;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.data.EmbeddedSourceSpecification;
import com.qualara.vis.specification.data.SourceVariableSpecification;
import com.qualara.vis.specification.data.UserSourceSpecification;

/**
 * Makes the data handed to a visualization part of its specification: each user source that
 * one of the sources stands for (by id) becomes an embedded source of the same id holding the
 * source's values of its variables, so the specification draws without the sources.
 */
public class ConvertToEmbeddedAction implements SpecificationAction {

	/**
	 * Elements that are not Source objects are passed over when ids are matched.
	 */
	private final Collection<?> sources;

	public ConvertToEmbeddedAction(Collection<?> sources) {
		this.sources = sources;
	}

	public void modify(VisualizationSpecification spec) throws VisualizationException {
		for (UserSourceSpecification user : spec.getUserSourceSpecifications()) {
			Source source = sourceOf(user.getId());
			if (source == null) {
				continue;
			}
			EmbeddedSourceSpecification embedded = new EmbeddedSourceSpecification(user.getId());
			for (String name : user.getAttributeNames()) {
				// The id goes to the constructor instead, so it is not copied as an attribute.
				if (!"id".equals(name)) {
					embedded.setAttribute(name, user.getAttribute(name));
				}
			}
			List<SourceVariableSpecification> variables = new ArrayList<SourceVariableSpecification>();
			for (AbstractSpecification child : user.getChildren()) {
				user.remove(child);
				embedded.addChild(child);
				// All children move, variables and others alike, but only source variables get a
				// data column, in child order, matching how EmbeddedSource pairs variables with
				// columns.
				if (child instanceof SourceVariableSpecification) {
					variables.add((SourceVariableSpecification) child);
				}
			}
			List<List<String>> columns = new ArrayList<List<String>>();
			for (int i = 0; i < variables.size(); i++) {
				columns.add(new ArrayList<String>());
			}
			// Null asks for all columns; a cell is null where the row has no value, and
			// EmbeddedSource reads that back as missing.
			Iterator<?> rows = source.iterator(null);
			while (rows.hasNext()) {
				Row row = (Row) rows.next();
				for (int i = 0; i < variables.size(); i++) {
					columns.get(i).add(row.getString(variables.get(i).getSourceName()));
				}
			}
			// The columns become data[variable][row], the layout EmbeddedSource reads; two
			// variables over three rows give a 2 by 3 array.
			String[][] data = new String[variables.size()][];
			for (int i = 0; i < data.length; i++) {
				data[i] = columns.get(i).toArray(new String[0]);
			}
			embedded.setData(data);
			AbstractSpecification parent = (AbstractSpecification) user.getParent();
			parent.remove(user);
			parent.addChild(embedded);
		}
	}

	private Source sourceOf(String id) {
		for (Object o : sources) {
			// A null id never matches, and the first Source with an equal ID wins.
			if (o instanceof Source && id != null && id.equals(((Source) o).getID())) {
				return (Source) o;
			}
		}
		return null;
	}
}
