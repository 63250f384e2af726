/*
 * Adapts a datarecord Record into a component-framework analytic Record by returning a view that
 * reads the wrapped record on every call instead of copying its values. Each typed getter fetches
 * the field at the given position and returns null when the value is null. Otherwise it unwraps
 * the value if its data type matches. On any other type it throws a TranslationException that
 * names the expected type and the one found.
 */
package com.qualara.ac.afcfbridge.translators.records;

import com.qualara.ac.afcfbridge.exception.TranslationException;
import com.qualara.ac.afcfbridge.i18n.Messages;
import com.qualara.ac.afcfbridge.translators.AFCFTranslator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.utilities.i18n.LocMsg;

public class AFRecordToCFRecord implements 
		AFCFTranslator<com.qualara.datarecord.Record, com.qualara.ae.componentframework.analytic.Record> {

	@Override
	public com.qualara.ae.componentframework.analytic.Record translate(final com.qualara.datarecord.Record in, Object... args) 
			throws TranslationException {

		return new com.qualara.ae.componentframework.analytic.Record() {

			// Unlike the typed getters, this accepts a value of any data type and returns its
			// toString form.
			public String asString(int position) {
				final DataVal val = in.getField(position);
				if (!val.isNull()) {
					return val.toString();
				} else {
					return null;
				}
			}

			@Override
			public Double getDoubleValue(int position) {
				final DataVal val = in.getField(position);
				if (!val.isNull()) {
					// Any type whose data type reports isRealType is accepted here, while the INT
					// and STRING getters each compare against one exact type.
					if (val.getDataType().isRealType()) { 
						return ((RealVal) val).getVal();
					} else {
						// For example, reading an INT field here fails with a message built from
						// "REAL" and INT.
						throw new TranslationException(new LocMsg(Messages.EXPECTED_FOUND, 
								new Object[]{ "REAL", val.getDataType() }));
					}
				} else {
					return null;
				}
			}

			@Override
			public int getFieldsNumber() {
				return in.getNumFields();
			}

			@Override
			public Long getLongValue(int position) {
				final DataVal val = in.getField(position);
				if (!val.isNull()) {
					if (val.getDataType() == DataVal.DataType.INT) { 
						return ((IntVal) val).getVal();
					} else {
						throw new TranslationException(new LocMsg(Messages.EXPECTED_FOUND, 
								new Object[]{ "INT", val.getDataType() }));
					}
				} else {
					return null;
				}
			}

			@Override
			public String getStringValue(int position) {
				final DataVal val = in.getField(position);
				if (!val.isNull()) {
					if (val.getDataType() == DataVal.DataType.STRING) { 
						return ((StringVal) val).getVal();
					} else {
						throw new TranslationException(new LocMsg(Messages.EXPECTED_FOUND, 
								new Object[]{ "STRING", val.getDataType() }));
					}
				} else {
					return null;
				}
			}

		};
	}


}
