package com.qualara.java_client.ui.controls;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * An arrow button that points the way given for the component that has the focus last (the list
 * items would leave): the dialog acts on a click by the arrow's way.
 */
public class ComponentsArrowButton extends SpssArrowButton {
    private static final long serialVersionUID = 1L;

    public ComponentsArrowButton() {
        super();
    }

    public ComponentsArrowButton(ButtonOrientation orientation) {
        super(orientation);
    }

    /** When the component gets the focus the arrow points the way given. */
    public void registerComponents(Component component, final ButtonOrientation orientation) {
        // Each call adds another listener. The arrow turns only when the component gains focus;
        // losing focus leaves it pointing as it was.
        component.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                setArrowOrientation(orientation);
            }
        });
    }
}
