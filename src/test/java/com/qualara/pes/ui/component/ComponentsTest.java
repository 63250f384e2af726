/*
 * Two Swing tests without a display. The first builds a focus policy over a hidden field and a
 * disabled button and expects no next or previous component. The second sorts FileVersionsPanel's
 * version table by header clicks and then selects a version by object. The helpers send synthetic
 * header clicks, search the component tree for the table, and make version proxies that compare by
 * version string.
 */
package com.qualara.pes.ui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qualara.repository.client.application.RepositoryFileVersion;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.JTableHeader;

import org.junit.Test;

/**
 * The focus traversal policy of the repository dialogs and the version table of the version
 * chooser.
 */
public class ComponentsTest {

    @Test
    public void traversalSkipsHiddenFieldWhenTheOthersAreDisabled() {
        JPanel panel = new JPanel();
        JTextField hidden = new JTextField();
        hidden.setVisible(false);
        JButton disabled = new JButton();
        disabled.setEnabled(false);
        panel.add(hidden);
        panel.add(disabled);
        // The policy gets both components in panel order; neither can take focus, one being hidden
        // and the other disabled.
        DialogFocusTraversalPolicy policy = new DialogFocusTraversalPolicy(new Vector<Object>(Arrays.asList(hidden, disabled)), false);

        assertNull(policy.getComponentAfter(panel, disabled));
        assertNull(policy.getComponentBefore(panel, disabled));
    }

    @Test
    public void selectedVersionIsTheOneAskedForInASortedTable() throws Exception {
        FileVersionsPanel panel = new FileVersionsPanel(false, false, null);
        RepositoryFileVersion first = version("1");
        panel.setFileVersionList(Arrays.asList(first, version("2"), version("3")));
        JTable table = findTable(panel);
        JTableHeader header = table.getTableHeader();
        // Two clicks on the version column sort it descending.
        clickHeader(header);
        clickHeader(header);

        // After the descending sort, version "1" sits in the last view row, so the assertion
        // checks that selection follows the sorted order.
        panel.selectFileVersion(first);

        assertEquals("1", panel.getSelectedFileVersion().getVersion());
    }

    private static void clickHeader(JTableHeader header) {
        // Gives the header a size and layout so the click at (2,2) lands in column 0, which the
        // next lines assert.
        header.setSize(500, 20);
        header.doLayout();
        MouseEvent click = new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0L, 0, 2, 2, 1, false, MouseEvent.BUTTON1);
        assertEquals(0, header.columnAtPoint(click.getPoint()));
        // The listeners are called directly rather than through the event queue, so each click is
        // handled at once on the test thread.
        for (MouseListener listener : header.getMouseListeners()) {
            listener.mouseClicked(click);
        }
    }

    private static JTable findTable(java.awt.Container container) {
        for (Component c : container.getComponents()) {
            if (c instanceof JTable) {
                return (JTable) c;
            }
            if (c instanceof java.awt.Container) {
                JTable t = findTable((java.awt.Container) c);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static RepositoryFileVersion version(final String number) {
        return (RepositoryFileVersion) Proxy.newProxyInstance(ComponentsTest.class.getClassLoader(),
                new Class<?>[] { RepositoryFileVersion.class, Comparable.class }, (proxy, method, args) -> {
                    switch (method.getName()) {
                    case "compareTo":
                        return number.compareTo(((RepositoryFileVersion) args[0]).getVersion());
                    case "getVersion":
                    case "toString":
                        return number;
                    // Identity equality and identity hash, so each proxy equals only itself.
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    // Other methods answer false, zero or null by return type; returning null for
                    // a primitive result would throw NullPointerException on unboxing.
                    default:
                        Class<?> type = method.getReturnType();
                        if (type == boolean.class) {
                            return false;
                        }
                        if (type.isPrimitive() && type != void.class) {
                            // long gets 0L, and other primitives get Integer 0.
                            return type == long.class ? (Object) 0L : (Object) 0;
                        }
                        return null;
                    }
                });
    }
}
