package com.qualara.java_client.ui.controls;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.ui.dialogs.common.IVarMoveHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EnumMap;
import java.util.Map;

/**
 * The arrow button between a source and a target variable list: it points away from the list the
 * user works in, and a click (or a double click in a list) moves the selected variables to the
 * other list, where that list takes them; a source list that keeps its variables keeps them.
 */
public class ArrowButton extends ComponentsArrowButton implements ActionListener {
    private static final long serialVersionUID = 1L;

    /**
     * One list per direction; registering another list for the same direction replaces the earlier
     * one.
     */
    private final Map<ButtonOrientation, VariableList> mLists = new EnumMap<ButtonOrientation, VariableList>(
            ButtonOrientation.class);
    private IVarMoveHandler mVarMoveHandler = null;

    public ArrowButton() {
        this(ButtonOrientation.right);
    }

    public ArrowButton(ButtonOrientation orientation) {
        super(orientation);
        addActionListener(this);
    }

    /** The list from which items move the way given (right: the source; left: the target). */
    public void registerVariableList(final VariableList list, final ButtonOrientation orientation) {
        mLists.put(orientation, list);
        registerComponents(list, orientation);
        // A double click first turns the arrow away from the clicked list, so move() takes that
        // list as the source.
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Nothing moves on a double click while the button is disabled or the list has
                // double-click turned off.
                if (e.getClickCount() == 2 && list.isDoubleClickEnabled() && isEnabled()) {
                    setArrowOrientation(orientation);
                    move();
                }
            }
        });
    }

    /** The dialog's rules, asked before variables move into a list. */
    public void setVarMoveHandler(IVarMoveHandler handler) {
        mVarMoveHandler = handler;
    }

    private static ButtonOrientation opposite(ButtonOrientation o) {
        switch (o) {
        case left:
            return ButtonOrientation.right;
        case right:
            return ButtonOrientation.left;
        case up:
            return ButtonOrientation.down;
        default:
            return ButtonOrientation.up;
        }
    }

    public void actionPerformed(ActionEvent e) {
        move();
    }

    /** Moves the selected variables of the list the arrow points away from to the other list. */
    public void move() {
        // The list registered for the arrow's direction gives, and the one registered for the
        // opposite direction takes. Without both, nothing moves.
        VariableList from = mLists.get(getArrowOrientation());
        VariableList to = mLists.get(opposite(getArrowOrientation()));
        if (from == null || to == null) {
            return;
        }
        ISpssVariable[] selected = from.getSelectedValues();
        // The handler sees the whole selection at once and can refuse the entire move; an empty
        // selection does nothing.
        if (selected.length == 0 || (mVarMoveHandler != null && !mVarMoveHandler.preMoveVariables(selected, to))) {
            return;
        }
        for (ISpssVariable var : selected) {
            // A variable the target already holds is not added twice. A target list still gives it
            // up, so moving it back out of a target never leaves it in both lists.
            if (to.getModel().findElementIndex(var) >= 0) {
                if (from instanceof TargetVariableList) {
                    from.getModel().removeElement(var);
                }
                continue;
            }
            // When the target refuses a variable, the source keeps it.
            if (!to.addVariable(var)) {
                continue;
            }
            // The source gives up a variable only when it moves originals or is a target list;
            // other source lists keep a copy.
            if (from.getDragType() == VariableList.VarMoveType.eMoveOriginal
                    || from instanceof TargetVariableList) {
                from.getModel().removeElement(var);
            }
        }
    }
}
