package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas;

import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The custom dialog builder's canvas: the dialog being built, the controls placed on it (each
 * added to the dialog's first panel), and the selected control, which the listeners (the
 * properties panel) are told about. A click on a control selects it; a click beside the controls
 * selects the dialog itself.
 */
@SuppressWarnings("serial")
public class BuilderCanvas extends JPanel {
    private final DialogDefinition mDialogDefinition;
    private final List<CanvasObject> mObjects = new ArrayList<CanvasObject>();
    private final List<ISelectionListener> mListeners = new ArrayList<ISelectionListener>();
    private CanvasObject mSelected;

    public BuilderCanvas(DialogDefinition dialogDefinition) {
        // Controls flow left to right with 12-pixel gaps and wrap with the canvas width.
        super(new FlowLayout(FlowLayout.LEADING, 12, 12));
        mDialogDefinition = dialogDefinition;
        // addCanvasObject puts every definition into panel 0, so that panel must exist.
        if (dialogDefinition.getPanels().isEmpty()) {
            dialogDefinition.getPanels().add(new PanelDefinition());
        }
        setBackground(Color.white);
        setFocusable(true);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                requestFocusInWindow();
                // A press on the canvas outside the controls selects the dialog itself.
                fireSelectionChange(null);
            }
        });
    }

    public DialogDefinition getDialogDefinition() {
        return mDialogDefinition;
    }

    public void addSelectionListener(ISelectionListener listener) {
        mListeners.add(listener);
    }

    /** Places a control on the canvas and its definition in the dialog's first panel. */
    public void addCanvasObject(final CanvasObject obj) {
        mObjects.add(obj);
        // Definitions go into the first panel in the order the controls are placed.
        mDialogDefinition.getPanels().get(0).addPanelElement(obj.getCtrlDef());
        add(obj);
        // Child components take the mouse events, so the listener goes on every one of them. Only
        // children present at this moment get it.
        addSelectionMouseListener(obj, new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                fireSelectionChange(obj);
            }
        });
        revalidate();
        repaint();
    }

    private static void addSelectionMouseListener(Component c, MouseListener listener) {
        c.addMouseListener(listener);
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                addSelectionMouseListener(child, listener);
            }
        }
    }

    public List<CanvasObject> getCanvasObjects() {
        // This is the live list, not a copy.
        return mObjects;
    }

    /** The control with that identifier; null if none has it. */
    public CanvasObject findCanvasObject(String controlId) {
        for (CanvasObject obj : mObjects) {
            if (obj.getControlId().equals(controlId)) {
                return obj;
            }
        }
        return null;
    }

    public CanvasObject getSelectedObject() {
        return mSelected;
    }

    /** Selects the control (null: the dialog) and tells the listeners. */
    public void fireSelectionChange(CanvasObject obj) {
        if (mSelected != null) {
            // The old selection loses any border, not only the selection border.
            mSelected.setBorder(null);
        }
        mSelected = obj;
        if (obj != null) {
            obj.setBorder(BorderFactory.createLineBorder(Color.blue));
        }
        // The loop runs over a copy, so a listener may add listeners while being notified.
        for (ISelectionListener listener : new ArrayList<ISelectionListener>(mListeners)) {
            listener.selectionChanged(obj);
        }
    }
}
