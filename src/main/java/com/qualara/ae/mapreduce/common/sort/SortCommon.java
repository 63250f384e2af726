package com.qualara.ae.mapreduce.common.sort;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.utilities.i18n.LocException;

public class SortCommon {
	
	/**
	 * Builds the fields direction list.
	 * 
	 * @param sortDirectionProp
	 *            the fields directions property
	 * @return the SortSpec direction[]
	 */
	public static SortSpec.Direction[] buildDirectionList(String sortDirectionProp) {
		// An empty property still splits into one empty token, so the isEmpty check is what yields
		// an empty array instead of failing on charAt(0).
		String[] splits = sortDirectionProp.split(SortConstants.FIELDS_SEPARATOR);
		if (!sortDirectionProp.isEmpty() && splits.length > 0) {
			SortSpec.Direction[] directions = new SortSpec.Direction[splits.length];
			for (int i = 0; i < splits.length; i++) {
				// Only a token starting with lowercase 'a' means ascending; "A", "asc " with a
				// leading space or any other flag means descending.
				directions[i] = splits[i].charAt(0) == 'a' ? SortSpec.Direction.ASC : SortSpec.Direction.DESC;
			}
			return directions;
		}
		return new SortSpec.Direction[0];
	}

	/**
	 * Builds the fields position list.
	 * 
	 * @param fieldsPositionProp
	 *            the fields position property
	 * @param inputDM
	 *            the input data model
	 * @return the int[]
	 */
	public static int[] buildFieldsPositionList(String fieldsPositionProp, DataModel inputDM) {
		String[] splits = fieldsPositionProp.split(SortConstants.FIELDS_SEPARATOR);
		Fields fields = inputDM.getFields();
		if (!fieldsPositionProp.isEmpty() && splits.length > 0) {
			int[] indexes = new int[splits.length];
			for (int i = 0; i < indexes.length; i++) {
				// Fields are looked up by name; an unknown name aborts with
				// ANALYTIC_INVALID_SORT_FIELD naming it.
				Integer pos = fields.getFieldPos(splits[i]);
				if (pos == null) {
					throw new LocException(ApplicationCode.ANALYTIC_INVALID_SORT_FIELD, new Object[] { splits[i] });
				}
				indexes[i] = pos;

			}
			return indexes;
		}
		return new int[0];
	}
}
