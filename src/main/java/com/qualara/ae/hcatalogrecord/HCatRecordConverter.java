package com.qualara.ae.hcatalogrecord;

import com.qualara.ae.hcatalogcommon.HCatRecordProvider;
import com.qualara.ae.hcatalogcommon.HCatalogSchema;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.List;

import org.apache.hadoop.hive.common.type.Date;
import org.apache.hadoop.hive.common.type.HiveChar;
import org.apache.hadoop.hive.common.type.HiveDecimal;
import org.apache.hadoop.hive.common.type.HiveVarchar;
import org.apache.hadoop.hive.common.type.Timestamp;
import org.apache.hive.hcatalog.data.DefaultHCatRecord;
import org.apache.hive.hcatalog.data.HCatRecord;
import org.apache.hive.hcatalog.data.schema.HCatFieldSchema;

/**
 * Turns records into the records of an HCatalog table: each column of the table's schema takes the
 * value of the record's field of the same name (ignoring case), as the column's type holds it; a
 * column without such a field, or a null value, is null. Dates and timestamps are held in records
 * as seconds since 1970.
 */
public class HCatRecordConverter {

	private final HCatRecordContext context;
	/**
	 * Built on the first record and then kept. positions[i] is the field index for column i, or -1
	 * when no field matches.
	 */
	private List<HCatFieldSchema> columns;
	private int[] positions;

	public HCatRecordConverter(HCatRecordContext context) {
		this.context = context;
	}

	public HCatRecordProvider createRecord(Record record) {
		if (columns == null) {
			// The schema comes into the settings only once the write has started.
			columns = new HCatalogSchema(context.getConfiguration().get("hcatSchema")).getFields();
			Fields fields = context.getDataModel().getFields();
			positions = new int[columns.size()];
			for (int i = 0; i < positions.length; i++) {
				Integer pos = null;
				// The first field whose name matches ignoring case wins; later fields of that name
				// are skipped.
				for (int f = 0; pos == null && f < fields.getNumberOfFields(); f++) {
					if (fields.getField(f).getName().equalsIgnoreCase(columns.get(i).getName())) {
						pos = f;
					}
				}
				positions[i] = pos == null ? -1 : pos;
			}
		}
		// The record is filled here, and the provider only hands it back.
		final HCatRecord out = new DefaultHCatRecord(columns.size());
		for (int i = 0; i < positions.length; i++) {
			DataVal v = positions[i] < 0 ? null : record.getField(positions[i]);
			out.set(i, v == null || v.isNull() ? null : value(columns.get(i), v.getUnderlyingValue()));
		}
		return new HCatRecordProvider() {
			public HCatRecord getHCatRecord() {
				return out;
			}
		};
	}

	private static Object value(HCatFieldSchema column, Object v) {
		switch (column.getType()) {
		case TINYINT:
			return ((Number) v).byteValue();
		case SMALLINT:
			return ((Number) v).shortValue();
		case INT:
			return ((Number) v).intValue();
		case BIGINT:
			return ((Number) v).longValue();
		case FLOAT:
			return ((Number) v).floatValue();
		case DOUBLE:
			return ((Number) v).doubleValue();
		case DECIMAL:
			return HiveDecimal.create(v.toString());
		case BOOLEAN:
			// A number is true when nonzero. Any other value is true only for the text "true"
			// ignoring case.
			return v instanceof Number ? ((Number) v).doubleValue() != 0 : Boolean.valueOf(v.toString());
		case DATE:
			// Seconds become milliseconds, truncated: 1.5 gives 1500 ms, and 1.0005 gives 1000 ms.
			return Date.ofEpochMilli((long) (((Number) v).doubleValue() * 1000));
		case TIMESTAMP:
			return Timestamp.ofEpochMilli((long) (((Number) v).doubleValue() * 1000));
		case VARCHAR:
			return new HiveVarchar(v.toString(), -1);
		case CHAR:
			return new HiveChar(v.toString(), -1);
		default:
			// String and any other column type take the value's text.
			return v.toString();
		}
	}
}
