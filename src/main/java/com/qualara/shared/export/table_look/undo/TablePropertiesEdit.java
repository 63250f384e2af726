package com.qualara.shared.export.table_look.undo;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CompoundEdit;

/**
 * Puts new values into a table look's properties and adds itself to the compound edit; undo
 * puts the values back that the keys had before (a key that had none is removed again).
 */
public class TablePropertiesEdit extends AbstractUndoableEdit {

	private final Hashtable<Object, Object> mProperties;
	private final Map<Object, Object> mNewValues;
	private final Map<Object, Object> mOldValues = new HashMap<Object, Object>();
	private final String mName;

	public TablePropertiesEdit(CompoundEdit edit, Hashtable<Object, Object> properties,
			Map<Object, Object> newValues, String name) {
		mProperties = properties;
		// Copied so that later changes to the caller's map do not alter what redo writes.
		mNewValues = new HashMap<Object, Object>(newValues);
		mName = name;
		// Read before the new values are applied. A key with no value records null, so undo
		// removes it: key "a" absent, new value 5, undo leaves "a" absent again.
		for (Object key : mNewValues.keySet()) {
			mOldValues.put(key, properties.get(key));
		}
		apply(mNewValues);
		if (edit != null) {
			edit.addEdit(this);
		}
	}

	private void apply(Map<Object, Object> values) {
		for (Map.Entry<Object, Object> entry : values.entrySet()) {
			// A Hashtable holds no null values, so null stands for removing the key.
			if (entry.getValue() == null) {
				mProperties.remove(entry.getKey());
			} else {
				mProperties.put(entry.getKey(), entry.getValue());
			}
		}
	}

	@Override
	public void undo() {
		super.undo();
		apply(mOldValues);
	}

	@Override
	public void redo() {
		super.redo();
		apply(mNewValues);
	}

	@Override
	public String getPresentationName() {
		return mName;
	}
}
