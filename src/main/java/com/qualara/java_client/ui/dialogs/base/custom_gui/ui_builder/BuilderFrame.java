/*
 * Builds the editor window for one dialog definition: a vertical palette of buttons, each holding
 * a template definition, a scrollable canvas, and a properties panel that follows the canvas's
 * selection. Pressing a palette button runs addControl, which makes a fresh definition from the
 * template and names it with the first free kind-plus-number identifier. It then wraps the
 * definition in the matching canvas object, places it on the canvas, selects it and marks the
 * window modified. The nested helper walks a dialog definition recursively to list control
 * identifiers, following nested panels, radio items and subdialog buttons.
 */
package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder;

import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.BuilderCanvas;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.CheckBoxGroupObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.CheckBoxObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.ComboBoxObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.EditCtrlObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.FileSystemBrowserObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.ItemGroupObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.ListBoxObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.RadioGroupObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.SrcListObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.SubDlgButtonObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.TargetListObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.props_ui.PropertiesPanel;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.definition.CheckBoxDefinition;
import com.qualara.uitools.ui_builder.definition.CheckBoxGroupDefinition;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition;
import com.qualara.uitools.ui_builder.definition.FileSystemBrowserDefinition;
import com.qualara.uitools.ui_builder.definition.ListBoxDefinition;
import com.qualara.uitools.ui_builder.definition.ListDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;
import com.qualara.uitools.ui_builder.definition.RadioItemDefinition;
import com.qualara.uitools.ui_builder.definition.SrcListDefinition;
import com.qualara.uitools.ui_builder.definition.SubDlgButtonDefinition;
import com.qualara.uitools.ui_builder.definition.TargetListDefinition;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

/**
 * The custom dialog builder's window for one dialog (or subdialog): the tool palette whose buttons
 * place controls on the canvas, the canvas, and the properties of the selected control or of the
 * dialog. It knows whether the dialog was changed since it was opened.
 */
@SuppressWarnings("serial")
public class BuilderFrame extends com.qualara.shared.custom_gui.ui_builder.BuilderFrame {
    private final BuilderCanvas mCanvas;
    private final PropertiesPanel mPropertiesPanel;
    private final JToolBar mToolPalette = new JToolBar(JToolBar.VERTICAL);
    /**
     * Set to true by addControl; reset only through setModified, so callers decide when the dialog
     * counts as saved.
     */
    private boolean mModified = false;

    public BuilderFrame(DialogDefinition dialogDef) {
        setTitle(BuilderResUtil.getString("IDS_UIBUILDER_TITLE"));
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        mCanvas = new BuilderCanvas(dialogDef);
        mPropertiesPanel = new PropertiesPanel(dialogDef);
        // The properties panel learns of selections only through this listener, so every
        // fireSelectionChange on the canvas, including the one in addControl, updates it.
        mCanvas.addSelectionListener(mPropertiesPanel);
        // Given before pack, so the frame's first size follows this size of the canvas rather than
        // its contents.
        mCanvas.setPreferredSize(new Dimension(480, 360));

        mToolPalette.setFloatable(false);
        addTool("IDS_SRC_LIST_TOOL", new SrcListDefinition());
        addTool("IDS_TARGET_LIST_TOOL", new TargetListDefinition());
        addTool("IDS_CHECKBOX_TOOL", new CheckBoxDefinition());
        addTool("IDS_COMBOBOX_TOOL", new ListDefinition());
        addTool("IDS_LISTBOX_TOOL", new ListBoxDefinition());
        addTool("IDS_EDIT_TEXT_TOOL", new EditCtrlDefinition());
        // The number tool uses the same definition class as the text tool and differs only in its
        // parse type, which newDefinition copies onto each new control.
        EditCtrlDefinition number = new EditCtrlDefinition();
        number.setParseType(EditCtrlDefinition.ParseType.number);
        addTool("IDS_NUMBER_EDIT_TOOL", number);
        addTool("IDS_RADIO_GROUP_TOOL", new RadioGroupDefinition());
        addTool("IDS_CHECKBOX_GROUP_TOOL", new CheckBoxGroupDefinition());
        addTool("IDS_ITEM_GROUP_TOOL", new PanelDefinition());
        addTool("IDS_FILE_SYSTEM_BROWSER_TOOL", new FileSystemBrowserDefinition());
        // A subdialog's palette gets no subdialog button tool, so subdialog buttons can only be
        // placed in a main dialog.
        if (dialogDef.isSubDialog() == false) {
            addTool("IDS_SUB_DLG_TOOL", new SubDlgButtonDefinition(dialogDef));
        }

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(mToolPalette, BorderLayout.WEST);
        getContentPane().add(new JScrollPane(mCanvas), BorderLayout.CENTER);
        getContentPane().add(mPropertiesPanel, BorderLayout.EAST);
        pack();
    }

    public BuilderCanvas getCanvas() {
        return mCanvas;
    }

    public PropertiesPanel getPropertiesPanel() {
        return mPropertiesPanel;
    }

    public boolean isModified() {
        return mModified;
    }

    public void setModified(boolean modified) {
        mModified = modified;
    }

    /** Opens the window over the one that opened it (null for a main dialog). */
    public void showEditor(Window parent) {
        // With a null parent, Swing centres the window on the screen.
        setLocationRelativeTo(parent);
        setVisible(true);
    }

    public void focusToolPalette() {
        // Focuses the first palette button, the source list tool, because it is added first in the
        // constructor.
        if (mToolPalette.getComponentCount() > 0) {
            mToolPalette.getComponent(0).requestFocus();
        }
    }

    /** Places a new control of the kind of the given definition (a template) on the canvas. */
    public CanvasObject addControl(PanelElementDefinition template) {
        PanelElementDefinition def = newDefinition(template);
        // The kind is the definition's simple class name without "Definition", e.g.
        // CheckBoxDefinition gives "CheckBox", ListDefinition "List" and PanelDefinition "Panel".
        String kind = def.getClass().getSimpleName().replace("Definition", "");
        // Finds the lowest number not yet used by a control on this canvas: with CheckBox1 and
        // CheckBox3 placed, the loop stops at 2, so the new control is CheckBox2.
        int n = 1;
        while (mCanvas.findCanvasObject(kind + n) != null) {
            n++;
        }
        // The title starts out equal to the identifier, so a new control shows its identifier
        // until it is renamed.
        def.setControlId(kind + n);
        def.setTitle(kind + n);
        CanvasObject obj = makeCanvasObject(def);
        // The control is added to the canvas before it is selected, so listeners told of the
        // selection see it already placed; the canvas also appends its definition to the dialog's
        // first panel.
        mCanvas.addCanvasObject(obj);
        mCanvas.fireSelectionChange(obj);
        setModified(true);
        return obj;
    }

    private void addTool(String key, final PanelElementDefinition template) {
        // The template is shared by every click on this button and is never placed itself; each
        // click gets a new definition from newDefinition.
        JButton button = new JButton(new AbstractAction(BuilderResUtil.getString(key)) {
            @Override
            public void actionPerformed(ActionEvent e) {
                addControl(template);
            }
        });
        mToolPalette.add(button);
    }

    private PanelElementDefinition newDefinition(PanelElementDefinition template) {
        // A subdialog button is not made by reflection; it is built with the canvas's dialog
        // definition, the same one its template was built with.
        if (template instanceof SubDlgButtonDefinition) {
            return new SubDlgButtonDefinition(mCanvas.getDialogDefinition());
        }
        PanelElementDefinition def;
        try {
            // Reflection needs a no-argument constructor on the definition's class; a reflection
            // failure comes out as an unchecked IllegalStateException instead of a checked
            // exception.
            def = template.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A reflected copy has the default parse type, so the template's type is copied; otherwise
        // the number tool would place a plain text control.
        if (template instanceof EditCtrlDefinition) {
            ((EditCtrlDefinition) def).setParseType(((EditCtrlDefinition) template).getParseType());
        }
        return def;
    }

    private static CanvasObject makeCanvasObject(PanelElementDefinition def) {
        // The first instanceof test that matches wins, so where one definition class extends
        // another, the more specific class must be tested first, as ListBoxDefinition is before
        // ListDefinition.
        if (def instanceof SrcListDefinition) {
            return new SrcListObject((SrcListDefinition) def);
        } else if (def instanceof TargetListDefinition) {
            return new TargetListObject((TargetListDefinition) def);
        } else if (def instanceof CheckBoxDefinition) {
            return new CheckBoxObject((CheckBoxDefinition) def);
        } else if (def instanceof ListBoxDefinition) {
            return new ListBoxObject((ListBoxDefinition) def);
        } else if (def instanceof ListDefinition) {
            return new ComboBoxObject((ListDefinition) def);
        } else if (def instanceof EditCtrlDefinition) {
            return new EditCtrlObject((EditCtrlDefinition) def);
        } else if (def instanceof RadioGroupDefinition) {
            return new RadioGroupObject((RadioGroupDefinition) def);
        } else if (def instanceof CheckBoxGroupDefinition) {
            return new CheckBoxGroupObject((CheckBoxGroupDefinition) def);
        } else if (def instanceof FileSystemBrowserDefinition) {
            return new FileSystemBrowserObject((FileSystemBrowserDefinition) def);
        } else if (def instanceof SubDlgButtonDefinition) {
            return new SubDlgButtonObject((SubDlgButtonDefinition) def);
        }
        // Anything not matched above is taken to be a panel and becomes an item group; a
        // definition of any other class fails this cast with a ClassCastException.
        return new ItemGroupObject((PanelDefinition) def);
    }

    /** Walks a dialog's definition. */
    public static class DialogDefinitionHelper {
        /**
         * The identifiers of every control of the dialog and of its subdialogs (radio buttons and
         * the controls of their subgroups included), in the order they appear; the syntax
         * template refers to them.
         */
        public List<String> getControlIds(DialogDefinition dialogDef) {
            List<String> ids = new ArrayList<String>();
            // Panels are visited in their stored order, so the list keeps the order of controls in
            // the dialog.
            for (PanelDefinition panel : dialogDef.getPanels()) {
                addControlIds(panel, ids);
            }
            return ids;
        }

        private void addControlIds(PanelDefinition panel, List<String> ids) {
            for (int i = 0; i < panel.getElementCount(); i++) {
                PanelElementDefinition elem = panel.getPanelElement(i);
                // Elements with an empty identifier are left out of the list, but their children
                // are still walked below.
                if (elem.getControlId().length() > 0) {
                    ids.add(elem.getControlId());
                }
                if (elem instanceof PanelDefinition) {
                    addControlIds((PanelDefinition) elem, ids);
                } else if (elem instanceof RadioGroupDefinition) {
                    RadioGroupDefinition group = (RadioGroupDefinition) elem;
                    // Each radio item adds its own identifier and then the controls of its
                    // subgroup, since the item is walked as a panel itself.
                    for (int r = 0; r < group.radioItemCount(); r++) {
                        RadioItemDefinition item = group.getRadioItem(r);
                        if (item.getControlId().length() > 0) {
                            ids.add(item.getControlId());
                        }
                        addControlIds(item, ids);
                    }
                } else if (elem instanceof SubDlgButtonDefinition) {
                    // A subdialog's identifiers follow directly after its button's identifier,
                    // gathered by the same walk over the subdialog's definition.
                    ids.addAll(getControlIds(((SubDlgButtonDefinition) elem).getDialogDefinition()));
                }
            }
        }
    }
}
