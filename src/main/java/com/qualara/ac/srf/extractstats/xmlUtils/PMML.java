/*
 * Represents a parsed PMML document by its version and a DerivedFieldsSAXProcessor, looks up
 * derived fields by name, and serializes only the processor. The type is fixed to PMML. The
 * version takes no part in equals, hashCode or the binary form. As a result, two documents that
 * differ only in version compare equal, and readObject does not restore the version.
 */
package com.qualara.ac.srf.extractstats.xmlUtils;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.srf.extractstats.SRFStatisticsCollectionUtils;
import com.qualara.ac.srf.extractstats.saxhelper.DerivedFieldsSAXProcessor;
import com.qualara.ac.srf.extractstats.saxhelper.DerivedVariable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

/**
 * What the forest reads of a PMML document: the derived fields of its transformation dictionary.
 */
public class PMML extends AbstractXML implements ACSerializable {

	private static final long serialVersionUID = -1290842174338109960L;

	private String version;

	/**
	 * This field starts as an empty processor, but readObject replaces it with whatever the
	 * utility reads. For that reason the lookup below still guards against a null processor.
	 */
	DerivedFieldsSAXProcessor derivedVariables = new DerivedFieldsSAXProcessor();

	public DerivedFieldsSAXProcessor getDerivedVariables() {
		return derivedVariables;
	}

	/**
	 * @return the derived field of that name, or null.
	 */
	public DerivedVariable getDerivedVariable(String name) {
		// A null processor, a null list or a null name all give null. On duplicate names, the
		// first match in list order wins.
		List<DerivedVariable> vars = derivedVariables == null ? null : derivedVariables.getDerivedVariables();
		if (vars != null && name != null) {
			for (DerivedVariable var : vars) {
				if (name.equals(var.getName()))
					return var;
			}
		}
		return null;
	}

	@Override
	public void setVersion(String ver) {
		this.version = ver;
	}

	@Override
	public String getVersion() {
		return version;
	}

	/**
	 * The argument is ignored, since getType always reports PMML.
	 */
	@Override
	public void setType(XMLType type) {
	}

	@Override
	public XMLType getType() {
		return XMLType.PMML;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		return Objects.equals(derivedVariables, ((PMML) obj).derivedVariables);
	}

	@Override
	public int hashCode() {
		// Hashes only the processor, matching the single field that equals compares.
		return Objects.hashCode(derivedVariables);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		SRFStatisticsCollectionUtils.writeObject(DerivedFieldsSAXProcessor.class, derivedVariables, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		derivedVariables = SRFStatisticsCollectionUtils.readObject(DerivedFieldsSAXProcessor.class, dataInput);
		return this;
	}
}
