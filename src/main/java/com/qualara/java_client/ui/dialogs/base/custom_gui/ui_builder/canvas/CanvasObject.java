package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas;

import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A control placed on the custom dialog builder's canvas. It shows the control as the dialog will
 * show it, and keeps the control's properties (identifier, title, tip, syntax) in the control's
 * definition, which is what the dialog's package saves.
 */
@SuppressWarnings("serial")
public class CanvasObject extends JPanel {
    private final PanelElementDefinition mCtrlDef;
    protected final JLabel mTitleLabel = new JLabel();

    public CanvasObject(PanelElementDefinition ctrlDef) {
        super(new BorderLayout(4, 2));
        mCtrlDef = ctrlDef;
        setOpaque(false);
        mTitleLabel.setText(ctrlDef.getTitle());
        // An empty tip becomes null, which in Swing removes the tooltip rather than showing an
        // empty one.
        setToolTipText(tipOrNull(ctrlDef.getToolTip()));
    }

    /** Puts the control's own component under its title. */
    protected void setControl(JComponent control) {
        // Subclasses that never call setControl show no title label.
        add(mTitleLabel, BorderLayout.NORTH);
        add(control, BorderLayout.CENTER);
    }

    public PanelElementDefinition getCtrlDef() {
        return mCtrlDef;
    }

    public String getControlId() {
        return mCtrlDef.getControlId();
    }

    public void setControlId(String controlId) {
        mCtrlDef.setControlId(controlId);
    }

    public String getControlTitle() {
        return mCtrlDef.getTitle();
    }

    public void setControlTitle(String title) {
        mCtrlDef.setTitle(title);
        // The label changes along with the definition, so the canvas shows the new title at once.
        mTitleLabel.setText(title);
    }

    public String getControlTip() {
        return mCtrlDef.getToolTip();
    }

    public void setControlTip(String tip) {
        mCtrlDef.setToolTip(tip);
        setToolTipText(tipOrNull(tip));
    }

    public String getControlSyntax() {
        return mCtrlDef.getSyntax();
    }

    public void setControlSyntax(String syntax) {
        // The syntax is only stored. Nothing on the canvas shows it.
        mCtrlDef.setSyntax(syntax);
    }

    private static String tipOrNull(String tip) {
        return (tip == null || tip.length() == 0) ? null : tip;
    }
}
