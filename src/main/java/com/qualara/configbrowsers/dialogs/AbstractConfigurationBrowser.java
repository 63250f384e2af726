package com.qualara.configbrowsers.dialogs;

import com.qualara.configbrowsers.resources.AbstractConfigDefinitionResource;
import com.qualara.configbrowsers.utils.ConfigBrowserUtils;
import com.qualara.repository.client.application.Repository;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * A base class for the modal dialogs that browse the configuration definitions of a repository:
 * the definitions on the left, the details of the chosen one on the right, and buttons to create a
 * definition, to take the chosen one and to cancel. The dialog is shown by the constructor and
 * blocks until it is closed, so a caller reads getSelected right after constructing it.
 */
public abstract class AbstractConfigurationBrowser extends JDialog {

    private static final long serialVersionUID = 1L;

    private Object selected;

    private Repository repository;

    private JButton okButton;

    /**
     * initWork calls the abstract methods before the subclass's field initialisers and constructor
     * body have run, so overrides must not rely on them. They build their components on first call
     * instead.
     */
    protected AbstractConfigurationBrowser(JFrame frame, String title) {
        super(frame, title, true);
        initWork();
    }

    /**
     * The dialog has no owner. initWork still makes it modal.
     */
    protected AbstractConfigurationBrowser(String title) {
        super();
        setTitle(title);
        initWork();
    }

    /** The component that lists the definitions; built on first call. */
    protected abstract JComponent getBrowseComponent();

    /** The component that shows the chosen definition; built on first call. */
    protected abstract JComponent getDetailsComponent();

    protected abstract AbstractConfigDefinitionResource getResources();

    protected abstract Action getOkButtonAction();

    protected abstract Action getCancelButtonAction();

    /** The action of the first button that creates a definition; null for no button. */
    protected abstract Action getNewConfig1ButtonAction();

    /** The action of the second button that creates a definition; null for no button. */
    protected abstract Action getNewConfig2ButtonAction();

    protected AbstractConfigurationBrowser getMe() {
        return this;
    }

    /**
     * The definition taken with OK, or null when the dialog was cancelled.
     */
    public Object getSelected() {
        return selected;
    }

    protected void setSelected(Object selected) {
        this.selected = selected;
    }

    /**
     * The repository whose definitions are browsed: the one the repository browser is connected
     * to, looked up once.
     */
    public Repository getRepository() {
        // A null lookup is not kept, so it is tried again on the next call.
        if (repository == null) {
            repository = ConfigBrowserUtils.getRepository();
        }
        return repository;
    }

    public JButton getOkButton() {
        return okButton;
    }

    /**
     * Builds the dialog and shows it. The browse component is built first, since it builds the
     * details component it is handed; the OK action comes after both, since it reads the details.
     */
    private void initWork() {
        JComponent browse = getBrowseComponent();
        JComponent details = getDetailsComponent();
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, browse, details);
        // Extra width is shared equally between the list and the details.
        split.setResizeWeight(0.5d);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        // A null action adds no button. The buttons that create definitions come before OK and
        // Cancel.
        addButton(buttons, getNewConfig1ButtonAction());
        addButton(buttons, getNewConfig2ButtonAction());
        // okButton is null when there is no OK action; the default button is then cleared.
        okButton = addButton(buttons, getOkButtonAction());
        addButton(buttons, getCancelButtonAction());
        getRootPane().setDefaultButton(okButton);

        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        content.add(split, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(content);
        // Closing the window disposes the dialog without setting a selection, so getSelected stays
        // null unless an action set it.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres on the screen. On a 1920 by 1080 screen, an 800 by 600 dialog goes to (560,
        // 240).
        setLocation((screen.width - getWidth()) / 2, (screen.height - getHeight()) / 2);
        setModal(true);
        // Being modal, this returns only once the dialog is closed, and the constructor with it.
        setVisible(true);
    }

    private static JButton addButton(JPanel buttons, Action action) {
        if (action == null) {
            return null;
        }
        JButton button = new JButton(action);
        buttons.add(button);
        return button;
    }
}
