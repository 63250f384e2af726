package com.qualara.vis.graphboard;

import com.qualara.vis.Source;
import com.qualara.vis.Visualization;
import com.qualara.vis.VisualizationFactory;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.specification.VisualizationSpecification;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chart a graphboard edits: its specification as XML and the sources it draws, with the
 * earlier and undone specifications for undo and redo.
 */
public class GraphboardModel {

	private final Graphboard board;
	private String base;
	private final List<String> undoStack = new ArrayList<String>();
	private final List<String> redoStack = new ArrayList<String>();
	private final Map<String, Source> sources = new LinkedHashMap<String, Source>();

	GraphboardModel(Graphboard board) {
		this.board = board;
	}

	/**
	 * Shows the specification; clearHistory starts the undo history afresh, else the one shown
	 * before can be had back by undo.
	 */
	public void setBase(String specXml, boolean clearHistory) throws VisualizationException {
		// With clearHistory the shown specification is dropped; otherwise it goes on the undo
		// stack unless nothing was shown yet. A new base always empties redo.
		if (clearHistory) {
			undoStack.clear();
		} else if (base != null) {
			undoStack.add(base);
		}
		redoStack.clear();
		show(specXml);
	}

	public String getBase() {
		return base;
	}

	/** Hands the chart a source; it replaces the source of the same id. */
	public void addUserSource(Source source) throws VisualizationException {
		// A later source with the same id replaces the earlier one and keeps its first place in
		// the order.
		sources.put(source.getID(), source);
		// The chart is made again from the XML so that it gets the new source.
		if (base != null) {
			show(base);
		}
	}

	/** Forgets the earlier and undone specifications. */
	public void clearUndo() {
		undoStack.clear();
		redoStack.clear();
	}

	public boolean canUndo() {
		return !undoStack.isEmpty();
	}

	public boolean canRedo() {
		return !redoStack.isEmpty();
	}

	public void undo() throws VisualizationException {
		if (!canUndo()) {
			return;
		}
		// The shown specification goes on the redo stack before the last undo entry is shown; redo
		// does the reverse.
		redoStack.add(base);
		show(undoStack.remove(undoStack.size() - 1));
	}

	public void redo() throws VisualizationException {
		if (!canRedo()) {
			return;
		}
		undoStack.add(base);
		show(redoStack.remove(redoStack.size() - 1));
	}

	private void show(String specXml) throws VisualizationException {
		base = specXml;
		Visualization vis = null;
		// A null XML leaves the component without a chart.
		if (specXml != null) {
			try {
				// UTF-8 is always supported by Java, so the catch is not expected to run.
				vis = VisualizationFactory.getInstance().makeVisualization(
						new VisualizationSpecification(new ByteArrayInputStream(specXml.getBytes("UTF-8"))));
			} catch (UnsupportedEncodingException e) {
				throw new VisualizationException(e.toString());
			}
			// Every source is added on each show, so undo and redo keep the sources handed in.
			for (Source s : sources.values()) {
				vis.addUserSource(s);
			}
		}
		board.getVisualizationComponent().setVisualization(vis);
	}
}
