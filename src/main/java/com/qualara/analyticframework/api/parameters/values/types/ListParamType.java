package com.qualara.analyticframework.api.parameters.values.types;

import com.qualara.analyticframework.api.parameters.ParamType;

/**
 * The type of a list parameter: a list whose members are all of one type.
 */
public class ListParamType implements ParamType {

	private static final long serialVersionUID = 1L;

	private final ParamType listType;

	public ListParamType(ParamType listType) {
		this.listType = listType;
	}

	public ParamType getListType() {
		return listType;
	}

	/**
	 * Matches another list type whose members match this one's members.
	 */
	@Override
	public boolean match(ParamType other) {
		// A non-list type never matches, even when this member type is null.
		if (!(other instanceof ListParamType)) {
			return false;
		}
		ParamType otherMembers = ((ListParamType) other).getListType();
		// A null member type matches any list; only this side's null is lenient, so match is not
		// symmetric.
		return listType == null || listType.match(otherMembers);
	}

	@Override
	public int hashCode() {
		return 31 + ((listType == null) ? 0 : listType.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		ListParamType other = (ListParamType) obj;
		return listType == null ? other.listType == null : listType.equals(other.listType);
	}

	@Override
	public String toString() {
		return "List<" + listType + ">";
	}
}
