/*
 * Holds the common parts of an output table: title, id, cell data, labels, formats and footnotes,
 * plus a template path. Subclasses supply getDim, which writes the table's "dimensions" entry from
 * their own description of rows and columns.
 */
package com.qualara.ac.outputdeprecated.base.table;

import java.util.Arrays;
import java.util.List;

public abstract class CommonTable {
	String title;
	String tableId;
	List<List<?>> cellData;
	List<String> cellLabel;
	List<Format> format;
	List<Footnote> footnote;

	public abstract String getDim() ;
	
	/**
	 * The private constructor limits instances to the two factory methods, so type and numeric are
	 * always set together.
	 */
	static public class Format {
		public enum Type {
			string,
			number
		}	
		
		Type type ;
		Integer numeric;
		private Format(Type type, Integer numeric) {
			this.type = type;
			this.numeric = numeric;
		}
		static final String Format_Pattern_String="\"format\":{\"string\":true}";
		static final String Format_Pattern_Number="\"format\":{\"numeric\":true,\"decimals\":%d}";
		static public Format stringInstance() {
			return new Format(Type.string, 0);
		}
		static public Format numberInstance(Integer decimals) {
			return new Format(Type.number, decimals);
		}
		
		@Override
		public String toString() {
			if (type == Type.string)
				return Format_Pattern_String;
			else {
				// For numberInstance(2) this gives "format":{"numeric":true,"decimals":2}; the
				// string form ignores numeric.
				return String.format(Format_Pattern_Number, numeric);
			}
		}
	}
	
	static public class Footnote {
		String note;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public List<List<?>> getCellData() {
		return cellData;
	}

	/**
	 * Arrays.asList wraps the given lists in a fixed-size list backed by the argument array, so
	 * elements can be replaced but not added or removed.
	 */
	public void setCellData(List<?>... cellData) {
		this.cellData = Arrays.asList(cellData);
	}

	public void setCellData(List<List<?>> cellData) {
		this.cellData = cellData;
	}

	public List<String> getCellLabel() {
		return cellLabel;
	}

	public void setCellLabel(List<String> cellLabel) {
		this.cellLabel = cellLabel;
	}

	public List<Format> getFormat() {
		return format;
	}

	public void setFormat(List<Format> format) {
		this.format = format;
	}

	public List<Footnote> getFootnote() {
		return footnote;
	}

	public void setFootnote(List<Footnote> footnote) {
		this.footnote = footnote;
	}
	
	
    public static final String CommonTable_VM_PATH = "/com/qualara/ac/output/velocity/template/common/CommonTable.vm" ;
}
