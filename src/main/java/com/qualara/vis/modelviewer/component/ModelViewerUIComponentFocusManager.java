package com.qualara.vis.modelviewer.component;

import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.DataModel;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Moves the keyboard focus between the zones of the model viewer: F6 goes to the next zone of
 * the focus path, Shift+F6 to the one before.
 */
@Copyright
public abstract class ModelViewerUIComponentFocusManager {

	/**
	 * Keys shared by the input map and the action map; the same name ties each key stroke to its
	 * action.
	 */
	private static final String NEXT_ZONE = "modelViewerNextZone";
	private static final String PREVIOUS_ZONE = "modelViewerPreviousZone";

	protected final DataModel dataModel;
	protected final ModelViewerUIComponentImpl mainFrame;
	/** the zones in the order focus goes through them */
	protected final List<Component> zoneFocusPath = new ArrayList<Component>();

	protected ModelViewerUIComponentFocusManager(DataModel dataModel, ModelViewerUIComponentImpl mainFrame) {
		this.dataModel = dataModel;
		this.mainFrame = mainFrame;
	}

	/** Sets up the zones and the focus path. */
	public abstract void buildManagement();

	/** Lets the keys move the focus on from within the zone. */
	protected void manageZone(final Component zone) {
		// Only a JComponent has input and action maps. Other zones get no keys, but they can still
		// be in the focus path.
		if (!(zone instanceof JComponent)) {
			return;
		}
		JComponent c = (JComponent) zone;
		// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes F6 work from any component inside the zone, not
		// only from the zone itself.
		c.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0), NEXT_ZONE);
		c.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
				KeyStroke.getKeyStroke(KeyEvent.VK_F6, InputEvent.SHIFT_DOWN_MASK), PREVIOUS_ZONE);
		// Each action keeps its own zone, so a move always starts from the zone the key was
		// pressed in.
		c.getActionMap().put(NEXT_ZONE, new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				moveFocus(zone, 1);
			}
		});
		c.getActionMap().put(PREVIOUS_ZONE, new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				moveFocus(zone, -1);
			}
		});
	}

	private void moveFocus(Component from, int step) {
		int i = zoneFocusPath.indexOf(from);
		// A zone that is not in the path does nothing.
		if (i < 0 || zoneFocusPath.isEmpty()) {
			return;
		}
		int n = zoneFocusPath.size();
		// Wraps both ways. The extra + n keeps Java's remainder non-negative: i = 0, step = -1, n
		// = 3 gives ((-1 % 3) + 3) % 3 = 2, the last zone.
		focusZone(zoneFocusPath.get(((i + step) % n + n) % n));
	}

	/** Gives the focus to the zone, or to the first component in it that takes it. */
	protected void focusZone(Component zone) {
		// When nothing in the zone can take focus, the focus stays where it is.
		Component target = firstFocusable(zone);
		if (target != null) {
			target.requestFocusInWindow();
		}
	}

	/**
	 * Searches depth first in component order. A component counts only when it is focusable,
	 * showing and enabled.
	 */
	private Component firstFocusable(Component c) {
		if (c.isFocusable() && c.isShowing() && c.isEnabled()) {
			return c;
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				Component f = firstFocusable(child);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}
}
