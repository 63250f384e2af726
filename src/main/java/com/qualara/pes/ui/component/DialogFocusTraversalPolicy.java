package com.qualara.pes.ui.component;

import com.qualara.repository.Copyright;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;

/**
 * This custom focus traversal policy will be used for dialogs.
 * The focus will traverse only among the components that are passed to the parameterized constructor.<br><br>
 * 
 * <p>For example, if a dialog has <b>aComponent</b>, <b>bComponent</b>, <b>cComponent</b>, <b>dComponent</b> and <b>eComponent</b>
 * and only the <b>bComponent</b>, <b>cComponent</b> and <b>dComponent</b> are to be traversed then, create a DialogFocusTraversalPolicy
 * with Vector containing <b>bComponent</b>, <b>cComponent</b> and <b>dComponent</b> to the DialogFocusTraversalPolicy contructor.<br><br>
 * 
 * <b>Note:</b> All buttons in a button group MUST be passed to the constructor OR only the button group must
 * be passed to the constructor.
 */
@Copyright ( "\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00A9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n" )
public class DialogFocusTraversalPolicy extends FocusTraversalPolicy {

	/**
	 * Constructs a DialogFocusTraversalPolicy with the given Vector, containing the components in the sequence in which the
	 * focus traversal is to be done. If a button being passed is a RadioButton or ToggleButton and belongs to a ButtonGroup
	 * then the ButtonGroup must also be passed to the constructor in the Vector, in the appropriate sequence of the components
	 * 
	 * @param componentVector		To specify the components on which the focus should traverse
	 * @param shouldFocusBeOnDisabledComponents		TRUE for traversing focus on disabled components, FALSE for traversing only on enabled components
	 */
	public DialogFocusTraversalPolicy( Vector<Object> componentVector, boolean shouldFocusBeOnDisabledComponents ) {
		this.mComponentVector = componentVector;
		mFocusOnDisabledComponents = shouldFocusBeOnDisabledComponents;
		
		// Only JTable entries get rebound key maps; button groups and other components keep their
		// own bindings.
		for( Object tableComponent : mComponentVector ) {
			if( tableComponent instanceof JTable ) {
				JTable table = ( JTable )tableComponent;
				// Tab inside a table normally moves between cells; rebinding it to "tabOut" hands
				// focus to this policy's next component instead.
				table.getInputMap( JTable.WHEN_FOCUSED ).put(KeyStroke.getKeyStroke( KeyEvent.VK_TAB, 0 ), "tabOut");
				// Shift+Tab is bound to "tabIn", which asks the focus manager for the previous
				// component, mirroring the forward binding.
				table.getInputMap( JTable.WHEN_FOCUSED ).put(KeyStroke.getKeyStroke( KeyEvent.VK_TAB, InputEvent.SHIFT_MASK ), "tabIn");
				table.getActionMap().put( "tabIn", tabIn );
				table.getActionMap().put( "tabOut", tabOut );
			}
		}
	}

	/**
	 * Gets a button from button group which is selected
	 * 
	 * @param object		To specify the component through which the selected button has to be found
	 * @return				Returns the selected button
	 */
	public AbstractButton getButtonFromButtonGroup( Object object ) {
		if( mComponentVector != null && object instanceof ButtonGroup ) {
			ButtonGroup group = ( ButtonGroup )object;
			Enumeration<AbstractButton> groupEnumeration = group.getElements();
			while( groupEnumeration.hasMoreElements() ) {
				Object component = groupEnumeration.nextElement();
				
				// A JRadioButton is also a JToggleButton, so the second test alone would match
				// both kinds; returns the first selected button, or null when the group has no
				// selection.
				if( (( component instanceof JRadioButton ) && ((JRadioButton)component).isSelected() ) ||
					( ( component instanceof JToggleButton ) && ((JToggleButton)component).isSelected() ) ) {
					AbstractButton button = ( AbstractButton )component;
					return button;
				}
			}
		}

		return null;
	}

	/**
	 * Checks whether the given component is part of the given button group
	 * 
	 * @param buttonGroup		To specify the button group which contains the component
	 * @param component			To specify the component which needs to be checked to be present in the buttonGroup
	 * @return					Returns TRUE if the button belongs to the buttonGroup, returns FALSE otherwise
	 */
	public boolean isComponentPartOfGroup( ButtonGroup buttonGroup, Component component ) {
		Enumeration<AbstractButton> groupEnumeration = buttonGroup.getElements();
		while( groupEnumeration.hasMoreElements() ) {
			Component button = groupEnumeration.nextElement();
			// Identity comparison, so a button equal to but not the same object as the component
			// does not count as a member.
			if( button == component ) {
				return true;
			}
		}

		return false;
	}
	
	/**
	 * Returns the next component to component passed.
	 * Note: Either whole ButtonGroup should be passed to the constructor OR only the individual Buttons,
	 * but not both
	 */
	@Override
	public Component getComponentAfter( Container aContainer, Component aComponent ) {
		// Finds the position of aComponent in the vector, treating any member of a listed
		// ButtonGroup as that group's slot. If nothing matches, mCounter keeps its value from the
		// previous call.
		for( int count = 0; count < mComponentVector.size(); count++ ) {
			Object obj = mComponentVector.get( count );
			if( obj instanceof ButtonGroup ) {
				if( isComponentPartOfGroup( ( ButtonGroup )obj, aComponent ) ) {
					mCounter = count;
					break;
				}
			} else if( obj == aComponent ) {
				mCounter = count;
				break;
			}
		}

		// Wraps around: after the last entry comes index 0, so traversal cycles through the
		// vector.
		if( mCounter == mComponentVector.size() - 1 ) {
			mCounter = 0;
		} else {
			mCounter += 1;
		}

		if( mFocusOnDisabledComponents ) {
			if( mComponentVector.get( mCounter ) instanceof ButtonGroup ) {
				return getButtonFromButtonGroup( mComponentVector.get( mCounter ) );
			}
			return ( Component )mComponentVector.get( mCounter );
		} else {
			// Guards the recursion below; without this check a vector with nothing enabled would
			// recurse forever. Only Component entries are checked here, so a vector of
			// ButtonGroups alone always counts as all disabled.
			if( allComponentsDisabled() ) {
				return null;
			}
			
			Component component;
			if( mComponentVector.get( mCounter ) instanceof ButtonGroup ) {
				component = getButtonFromButtonGroup( mComponentVector.get( mCounter ) );
			} else {
				component = (Component)mComponentVector.get( mCounter );
			}
			
			if( component != null && component.isEnabled() && component.isVisible() ) {
				// Selecting all text lets typing replace the field's content once focus arrives.
				if( component instanceof JTextField ) {
					( ( JTextField )component ).selectAll();
				}				
				return component;
			} else {
				// Skips a disabled, invisible or unselected-group entry by recursing from it. When
				// component is null, no entry matches, so mCounter stays put and the next call
				// still advances by one.
				return( getComponentAfter( aContainer, component ) );
			}
		}
	}

	/**
	 * Returns the previous component to component passed.
	 * Note: Either whole ButtonGroup should be passed to the constructor OR only the individual Buttons,
	 * but not both
	 */
	@Override
	public Component getComponentBefore( Container aContainer, Component aComponent ) {
		for( int count = 0; count < mComponentVector.size(); count++ ) {
			Object obj = ( Object )mComponentVector.get( count );
			if( obj instanceof ButtonGroup ) {
				if( isComponentPartOfGroup( ( ButtonGroup )obj, aComponent ) ) {
					mCounter = count;
					break;
				}
			} else if( obj == aComponent ) {
				mCounter = count;
				break;
			}
		}

		// Wraps backwards: before index 0 comes the last entry.
		if( mCounter == 0 ) {
			mCounter = mComponentVector.size() - 1;
		} else {
			mCounter -= 1;
		}

		if( mFocusOnDisabledComponents ) {
			if( mComponentVector.get( mCounter ) instanceof ButtonGroup ) {
				return getButtonFromButtonGroup( mComponentVector.get( mCounter ) );
			}
			return (Component)mComponentVector.get( mCounter );
		} else {
			if( allComponentsDisabled() ) {
				return null;
			}
			
			Component component;
			if( mComponentVector.get( mCounter ) instanceof ButtonGroup ) {
				component = getButtonFromButtonGroup( mComponentVector.get( mCounter ) );
			} else {
				component = ( Component )mComponentVector.get( mCounter );
			}
			
			if( component != null && component.isEnabled() && component.isVisible() ) {
				if( component instanceof JTextField ) {
					( ( JTextField )component ).selectAll();
				}				
				return component;
			}
			else {
				// Recurses from the skipped entry, so the search keeps stepping backwards until it
				// finds an enabled, visible component.
				return ( getComponentBefore( aContainer, component ) );
			}
		}
	}

	/**
	 * Returns the first component of the policy
	 */
	@Override
	public Component getFirstComponent( Container aContainer ) {
		// Assumes a non-empty vector; an empty one throws here. A ButtonGroup with no selected
		// button yields null.
		Object obj = mComponentVector.get( 0 );
		if( obj instanceof ButtonGroup ) {
			return getButtonFromButtonGroup( obj );
		}
		return ( Component )obj;
	}

	/**
	 * Returns the last component of the policy
	 */
	@Override
	public Component getLastComponent( Container aContainer ) {
		// For example, with three entries this reads index 2. An empty vector throws.
		Object obj = mComponentVector.get( mComponentVector.size() - 1 );
		if( obj instanceof ButtonGroup ) {
			return getButtonFromButtonGroup( obj );
		}
		return ( Component )obj;
	}

	/**
	 * Returns the default component of the policy
	 */
	@Override
	public Component getDefaultComponent( Container aContainer ) {
		// An explicit default set through setDefaultComponent wins even if it is disabled.
		if( mDefault != null ) {
			return mDefault;
		}
		// Starts at index 0 and returns the first enabled entry, or null if none is enabled.
		return getEnabledComponent( 0 );
	}
	
	/**
	 * Set this component as the default component
	 * 
	 * @param comp			To specify component for the default component.
	 */
	public void setDefaultComponent( Component comp ) {
		mDefault = comp;
	}
	
	/**
	 * Finds the first enabled component from given index. It returns NULL if it does not find any enabled
	 * component.
	 */
	private Component getEnabledComponent( int counter ) {
		// Stops the recursion once the index passes the end, which is why a vector with nothing
		// enabled yields null.
		if( counter >= mComponentVector.size() ) {
			return null;
		}
		Object component = mComponentVector.get( counter );
		if( component instanceof ButtonGroup ) {
			AbstractButton button = getButtonFromButtonGroup( component );
			// A group with no selected button counts as not enabled and is skipped.
			if( button != null && button.isEnabled() ) {
				return button;
			} else {
				counter++;
				return getEnabledComponent( counter );
			}
		} else {
			Component comp = ( Component )component;
			if( comp != null && comp.isEnabled() ) {
				return comp;
			} else {
				counter++;
				return getEnabledComponent( counter );
			}
		}
	}
	
	/**
	 * Checks whether all the components in the vector are disabled or hidden
	 * 
	 * @return				Returns TRUE if all the components are disabled or hidden, returns FALSE otherwise
	 */
	private boolean allComponentsDisabled() {
		for( Iterator iterator = mComponentVector.iterator(); iterator.hasNext(); ) {
			Object o = iterator.next();
			// Non-Component entries such as ButtonGroups are ignored, so their buttons never count
			// as enabled here.
			if( o instanceof Component ) {
				if( ( ( Component )o ).isEnabled() && ( ( Component )o ).isVisible() ) {
					return false;
				}
			}
		}
		
		return true;
	}
	
	// Shared by every table in the vector; it sends focus forward from whichever component
	// currently has it.
	private Action tabOut = new AbstractAction() {
		@Override
		public void actionPerformed( ActionEvent ae ) {
			KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
		}
	};
	
	private Action tabIn = new AbstractAction() {
		@Override 
		public void actionPerformed( ActionEvent ae ) {
			KeyboardFocusManager.getCurrentKeyboardFocusManager().focusPreviousComponent();
		}
	};

	private Vector<Object> mComponentVector;
	private boolean mFocusOnDisabledComponents;
	// Index into mComponentVector from the most recent traversal. It is kept between calls and
	// reused when a lookup finds no match.
	private int mCounter = 0;
	private Component mDefault = null;
}
