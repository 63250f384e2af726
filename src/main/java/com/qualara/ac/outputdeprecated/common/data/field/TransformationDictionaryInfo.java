/*
 * Reads a transformation dictionary's derived fields and records, for each one, the field it is
 * computed from and the kind of transformation. From those one-step links it builds, for each
 * derived name, the chain of source names back to a field that is not itself derived. Lookups then
 * answer with the nearest source, the final source, or the transformation steps along the chain.
 * With a null dictionary nothing is built, so hasTransformation is false and lookups return their
 * input or null.
 */
package com.qualara.ac.outputdeprecated.common.data.field;

import com.qualara.ac.output.xmldata.pmml.dictionary.Apply;
import com.qualara.ac.output.xmldata.pmml.dictionary.DerivedField;
import com.qualara.ac.output.xmldata.pmml.dictionary.TransformationDictionary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransformationDictionaryInfo {

	private TransformationDictionary transformationDictionary;
	private Map<String, TransformationInfo> transformationInfos = null;
	// derivedName_to_orf_list, the last item is the original field name in the
	// list.
	private Map<String, List<String>> fieldNameMap = null;

	public TransformationDictionaryInfo(TransformationDictionary transformationDictionary) {
		if (transformationDictionary == null) {
			return;
		}

		this.transformationDictionary = transformationDictionary;
		genTransformationInfo();
	}

	public Map<String, TransformationInfo> getTransformationInfos() {
		return this.transformationInfos;
	}

	/**
	 * Returns the info for fieldName, followed by the infos of each chain entry except the last,
	 * which is the raw source and has no entry. Example: B from A and A from X give the chain [A,
	 * X] and the infos [B, A].
	 */
	public List<TransformationInfo> getHistorycalTransformationInfos(String fieldName) {
		if (this.fieldNameMap == null) {
			return null;
		}
		List<String> fields = this.fieldNameMap.get(fieldName);
		if (fields == null || fields.size() == 0) {
			return null;
		}

		List<TransformationInfo> ret = new ArrayList<TransformationInfo>();

		ret.add(this.transformationInfos.get(fieldName));
		for (int i = 0; i < fields.size() - 1; i++) {
			ret.add(this.transformationInfos.get(fields.get(i)));
		}

		return ret;

	}

	public Map<String, List<String>> getFieldNameMap() {
		return this.fieldNameMap;
	}

	public String getDirectOriginalFieldName(String derivedName) {
		// A name that is not derived, a missing dictionary or an empty chain gives back the
		// name passed in.
		if (fieldNameMap == null) {
			return derivedName;
		}
		List<String> originals = fieldNameMap.get(derivedName);
		if (originals == null || originals.size() == 0) {
			return derivedName;
		}
		String name = originals.get(0);
		return name == null ? derivedName : name;
	}

	/**
	 * Returns the end of the chain: for B from A from X that is X, while
	 * getDirectOriginalFieldName gives A.
	 */
	public String getOriginalFieldName(String derivedName) {
		if (fieldNameMap == null) {
			return derivedName;
		}
		List<String> originals = fieldNameMap.get(derivedName);
		if (originals != null && originals.size() > 0) {
			return originals.get(originals.size() - 1);
		}
		return derivedName;
	}

	public List<String> getOriginalFieldsName(String fieldname) {
		if (fieldNameMap == null) {
			return null;
		}
		return fieldNameMap.get(fieldname);
	}

	/**
	 * Follows one-step links until a name has no link or points to itself. Example: links {A: X,
	 * B: A} and start B give [A, X].
	 */
	private List<String> genOriginalFieldsName(Map<String, String> fieldMap, String derivedName) {
		List<String> ret = new ArrayList<String>();
		String originalName = fieldMap.get(derivedName);
		while (originalName != null && !originalName.equals(derivedName)) {
			ret.add(originalName);
			derivedName = originalName;
			originalName = fieldMap.get(derivedName);
		}
		return ret;
	}

	public boolean hasTransformation() {
		return this.transformationInfos != null;
	}

	/**
	 * All one-step links are gathered before any chain is built, so chains can pass through
	 * derived fields listed later in the dictionary.
	 */
	private void genTransformationInfo() {
		transformationInfos = new HashMap<String, TransformationInfo>();
		Map<String, String> mapTemp = new HashMap<String, String>();
		List<DerivedField> fieldList = transformationDictionary.getDerivedFieldList();
		for (DerivedField field : fieldList) {
			String oriName = getRefField(field);

			// A derived field with no source stores null, which makes its chain empty.
			mapTemp.put(field.getName(), oriName);
			transformationInfos.put(field.getName(),
					new TransformationInfo(oriName, field.getName(), getTransformationInfoType(field)));
		}

		fieldNameMap = genFieldNameMap(mapTemp);
	}

	private Map<String, List<String>> genFieldNameMap(Map<String, String> fieldMap) {
		Map<String, List<String>> ret = new HashMap<String, List<String>>();
		List<DerivedField> fieldList = transformationDictionary.getDerivedFieldList();
		for (DerivedField field : fieldList) {
			ret.put(field.getName(), genOriginalFieldsName(fieldMap, field.getName()));
		}
		return ret;
	}

	/**
	 * The source is taken from the direct field reference first, then from the normalization
	 * input, then from the first field reference found depth-first in nested apply calls.
	 */
	private String getRefField(DerivedField field) {
		if (field.getFieldRef() != null) {
			return field.getFieldRef();
		}
		if (field.getNormContinuous() != null) {
			return field.getNormContinuous().getField();
		}
		if (field.getApply() != null) {
			return getReFieldFromApply(field.getApply());
		}
		return null;
	}

	private String getReFieldFromApply(Apply apply) {
		if (apply == null) {
			return null;
		}

		if (apply.getFieldRef() != null) {
			return apply.getFieldRef().getField();
		}

		if (apply.getApplyList() != null) {
			for (Apply app : apply.getApplyList()) {
				String ret = getReFieldFromApply(app);
				if (ret != null) {
					return ret;
				}
			}
		}

		return null;
	}

	/**
	 * Maps the declared type by constant name, so both enums must share names; without a type,
	 * normalization fields get normContinuous and all others get unKnow.
	 */
	private TransformationInfoType getTransformationInfoType(DerivedField field) {
		if (field.getTransType() != null) {
			return TransformationInfoType.valueOf(field.getTransType().name());
		}

		if (field.getNormContinuous() != null) {
			return TransformationInfoType.normContinuous;
		}

		return TransformationInfoType.unKnow;
	}
}
