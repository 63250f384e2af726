package com.qualara.ac.stemdp.stemdp.centroid;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.stemdp.stemdp.base.GeoKeys;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.geometry.Point;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A record presented with geographical information. It is useful in centroid adding.
 * 
 * The fields are presented in this order: ID field, geographical key field(s), region name field(s),
 * centroid x, centroid y and, if required or available, the area.
 * */
	public class CentroIdRecord implements Record, ACSerializable {
		private static final long serialVersionUID = 6393128868691374095L;
		protected GeoKeys geoKeys;
		protected List<DataVal> fields;

		public CentroIdRecord(GeoKeys geoKeys, List<DataVal> regionNamelist, Point centroid, double area, DataVal id, boolean requiredArea, boolean hasArea) {
			this.geoKeys = geoKeys;
			fields = new ArrayList<DataVal>();
			int geoKeyNum = 0;
			List<DataVal> dataVals = null;
			if (geoKeys != null) {
				dataVals = geoKeys.getDataVals();
				geoKeyNum = dataVals.size();
			}
			// A null id is left out, so every later field shifts one position down.
			if (id != null) {
				fields.add(id);
			}
			for (int i = 0; i < geoKeyNum; i++) {
				fields.add(dataVals.get(i));
			}
			// add region name to record
			if (regionNamelist != null) {
				for (DataVal dt : regionNamelist) {
					fields.add(dt);
				}
			}
			fields.add(new RealVal(centroid.getX()));
			fields.add(new RealVal(centroid.getY()));
			// Area is added when required or when available, the same as requiredArea || hasArea.
			if (requiredArea || (!requiredArea && hasArea)) {
				fields.add(new RealVal(area));
			}
		}

		/**
		 * Keeps the given list itself; geoKeys stays null here.
		 */
		public CentroIdRecord(List<DataVal> fields) {
			this.fields = fields;
		}

		public DataVal getField(int pos) {
			if (pos < 0 || pos >= fields.size()) {
				return null;
			}
			return fields.get(pos);
		}

		public int getNumFields() {
			return fields.size();
		}

		public GeoKeys getGeoKeys() {
			return this.geoKeys;
		}

		@Override
		public void writeObject(DataOutput dataOutput) throws IOException {
		}

		@Override
		public Object readObject(DataInput dataInput) throws IOException {
			return null;
		}
	}
