/*
 * Wires an ArrowButton between a VariableList and a TargetVariableList, moves one variable to the
 * target and back, and checks the list sizes after each move. The arrow's orientation decides the
 * direction of each move.
 */
package com.qualara.java_client.ui.controls;

import static org.junit.Assert.assertEquals;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.ui.controls.SpssArrowButton.ButtonOrientation;

import java.lang.reflect.Proxy;

import org.junit.Test;

/** The arrow button between a source list and a target list moves the selected variables. */
public class ArrowButtonTest {

    /**
     * A proxy variable with a fixed name whose equality and hash come from identity, so that a
     * list can find the same variable again; other methods answer null.
     */
    private static ISpssVariable variable(final String name) {
        return (ISpssVariable) Proxy.newProxyInstance(ISpssVariable.class.getClassLoader(),
            new Class<?>[] { ISpssVariable.class }, (p, m, a) -> {
                switch (m.getName()) {
                case "getName":
                    return name;
                case "equals":
                    return p == a[0];
                case "hashCode":
                    return System.identityHashCode(p);
                default:
                    return null;
                }
            });
    }

    @Test
    public void variableMovedBackToASourceListThatKeepsItsVariablesLeavesTheTarget() {
        ISpssVariable age = variable("age");
        VariableList source = new VariableList();
        // eKeepOriginal leaves the variable in the source after it is moved out, as the sizes
        // below show.
        source.setDragType(VariableList.VarMoveType.eKeepOriginal);
        source.addVariable(age);
        TargetVariableList target = new TargetVariableList();
        ArrowButton arrow = new ArrowButton();
        // The source is registered with the right orientation and the target with the left.
        arrow.registerVariableList(source, ButtonOrientation.right);
        arrow.registerVariableList(target, ButtonOrientation.left);

        source.setSelectedIndex(0);
        arrow.setArrowOrientation(ButtonOrientation.right);
        arrow.move();
        // Moving right copies the selected source row into the target.
        assertEquals(1, target.getModel().getSize());

        target.setSelectedIndex(0);
        arrow.setArrowOrientation(ButtonOrientation.left);
        arrow.move();
        // Moving left takes the variable out of the target. The source still holds one entry, so
        // the variable is not added a second time.
        assertEquals(0, target.getModel().getSize());
        assertEquals(1, source.getModel().getSize());
    }
}
