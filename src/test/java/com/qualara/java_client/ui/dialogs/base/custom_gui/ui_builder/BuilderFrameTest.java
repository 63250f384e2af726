/*
 * Opens the custom dialog builder on an empty dialog definition, places a check box on its canvas,
 * and checks the edits made in the properties table and the selection on the canvas. Each step
 * runs in its own invokeAndWait, so that work the frame queues on the event thread finishes before
 * the next step. The tests are skipped when no display is available, and each one disposes its
 * frame.
 */
package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.definition.CheckBoxDefinition;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.Assume;
import org.junit.Test;

/** The custom dialog builder: a control placed on the canvas and its properties edited in the properties table. */
public class BuilderFrameTest {

    /**
     * Finds the row whose label column equals the localized text of the key, or returns -1 when no
     * row has it.
     */
    private static int row(TableModel model, String key) {
        for (int r = 0; r < model.getRowCount(); r++) {
            if (BuilderResUtil.getString(key).equals(model.getValueAt(r, 0))) {
                return r;
            }
        }
        return -1;
    }

    @Test
    public void checkBoxPlacedAndItsPropertiesEdited() throws Exception {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        final DialogDefinition dlgDef = new DialogDefinition();
        // One-element arrays carry the frame and the control out of the lambdas, because locals
        // captured by a lambda must be effectively final.
        final BuilderFrame[] frame = new BuilderFrame[1];
        final CanvasObject[] obj = new CanvasObject[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new BuilderFrame(dlgDef);
            frame[0].showEditor(null);
        });
        // the frame builds its first (dialog) properties on the event queue: place the control after it
        SwingUtilities.invokeAndWait(() -> obj[0] = frame[0].addControl(new CheckBoxDefinition()));

        SwingUtilities.invokeAndWait(() -> {
            // The second component of the properties panel is a scroll pane whose view is the
            // properties table.
            JTable table = (JTable) ((javax.swing.JScrollPane) frame[0].getPropertiesPanel().getComponent(1)).getViewport().getView();
            TableModel model = table.getModel();
            // A new check box gets the identifier CheckBox1.
            assertEquals("CheckBox1", model.getValueAt(row(model, "IDS_IDENTIFIER"), 1));
            model.setValueAt("Weighted", row(model, "IDS_TITLE"), 1);
            model.setValueAt("/WEIGHTED", row(model, "IDS_CHECKED_SYNTAX"), 1);
            // The mnemonic is typed as a lower-case w, and the definition stores it as the code of
            // upper-case W.
            model.setValueAt("w", row(model, "IDS_MNEMONIC_KEY"), 1);
        });

        CheckBoxDefinition def = (CheckBoxDefinition) obj[0].getCtrlDef();
        assertEquals("Weighted", def.getTitle());
        assertEquals("/WEIGHTED", def.getCheckedSyntax());
        assertEquals(Integer.valueOf('W'), def.getMnemonicKey());
        // The helper reads the control's identifier from the definition.
        assertEquals(Arrays.asList("CheckBox1"), new BuilderFrame.DialogDefinitionHelper().getControlIds(dlgDef));
        assertTrue(frame[0].isModified());
        // The control is the first element of the dialog's first panel, and it is the same object
        // the canvas control holds.
        assertTrue(dlgDef.getPanels().get(0).getPanelElement(0) == def);
        SwingUtilities.invokeAndWait(() -> frame[0].dispose());
    }

    /**
     * Searches depth first for the first JCheckBox inside the placed control.
     */
    private static JCheckBox checkBoxIn(Container root) {
        for (Component c : root.getComponents()) {
            if (c instanceof JCheckBox) {
                return (JCheckBox) c;
            }
            if (c instanceof Container) {
                JCheckBox box = checkBoxIn((Container) c);
                if (box != null) {
                    return box;
                }
            }
        }
        return null;
    }

    @Test
    public void pressOnThePlacedCheckBoxSelectsItsControl() throws Exception {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        final BuilderFrame[] frame = new BuilderFrame[1];
        final CanvasObject[] obj = new CanvasObject[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new BuilderFrame(new DialogDefinition());
            frame[0].showEditor(null);
        });
        SwingUtilities.invokeAndWait(() -> obj[0] = frame[0].addControl(new CheckBoxDefinition()));

        SwingUtilities.invokeAndWait(() -> {
            // The selection is cleared first, so the check below depends on the press alone.
            frame[0].getCanvas().fireSelectionChange(null);
            JCheckBox box = checkBoxIn(obj[0]);
            // A left-button press at (2, 2) inside the box, with a click count of 1 and no
            // modifiers, dispatched synchronously.
            box.dispatchEvent(new MouseEvent(box, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 2, 2, 1, false,
                MouseEvent.BUTTON1));
            // Checked in the same event-thread task, right after the dispatch.
            assertTrue(frame[0].getCanvas().getSelectedObject() == obj[0]);
        });
        SwingUtilities.invokeAndWait(() -> frame[0].dispose());
    }
}
