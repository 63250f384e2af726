package com.qualara.ae.orchestrator.director;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.datamodel.DataModel;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * LocInfo used as the result type from running Director. Each stream in Director
 * execution results is represented as another LocInfo object. One stream will
 * usually be possible to be read as data using a RecordChannel object; one other
 * might be modeler state and it would only be readable as an inputStream using the {@link com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result#asInputStream() }
 *
 */
public class DirectorResultsLocInfo extends LocInfo{

	private final static String NAME = DirectorResultsLocInfo.class.getName();

	private DirectorExecutionResults results;

	private DataModel preComputedOutputDataModel;

	public DirectorResultsLocInfo() {
		// The class name is passed as this LocInfo's type name.
		super(NAME);
	}

	/**
	 * @param results
	 */
	public DirectorResultsLocInfo(DirectorExecutionResults results) {
		this();
		this.results = results;
	}

	/**
	 * @param results
	 * @param preComputedOutputDataModel
	 */
	public DirectorResultsLocInfo(DirectorExecutionResults results, DataModel preComputedOutputDataModel) {
		this();
		this.results = results;
		this.preComputedOutputDataModel = preComputedOutputDataModel;
	}

	/** {@inheritDoc} */
	@Override
	public String toString(){
		return "DirectorResultsLocInfo results=" + results;
	}

	/**
	 * Combines the results of both arguments; either may be null.
	 */
	public DirectorResultsLocInfo( DirectorResultsLocInfo first, DirectorResultsLocInfo second ) {
		this();
		List<DirectorExecutionResults.Result> l = new ArrayList<DirectorExecutionResults.Result>();
		if ( first != null ) {
			// Both inputs must have non-null results when they are non-null; the results of first
			// come before those of second.
			for ( DirectorExecutionResults.Result result : first.results ) 
				l.add( result );
		}
		if ( second != null ) {
			for ( DirectorExecutionResults.Result result : second.results ) 
				l.add( result );
		}
		// The combined object has no precomputed data model, even if either input had one.
		this.results = new DirectorExecutionResults( l );
	}

	/**
	 * Combines the results of first with the given results; either may be null.
	 */
	public DirectorResultsLocInfo( DirectorResultsLocInfo first, DirectorExecutionResults.Result ... second ) {
		this();
		List<DirectorExecutionResults.Result> l = new ArrayList<DirectorExecutionResults.Result>();
		if ( first != null ) {
			for ( DirectorExecutionResults.Result result : first.results ) 
				l.add( result );
		}
		if ( second != null ) {
			// Results are appended in argument order after those of first.
			for ( DirectorExecutionResults.Result result: second) 
				l.add( result );
		}
		this.results = new DirectorExecutionResults( l );
	}

	protected LocInfo build() {
		// Returns an empty instance whose results are unset.
		return new DirectorResultsLocInfo();
	}

	/**
	 * @return Director results
	 */
	public DirectorExecutionResults getResults() {
		return results;
	}
	
	/**
	 * @return pre-computed DataModel for output - if one is available (non-null)
	 */
	public DataModel getPreComputedOutputDataModel(){
		return preComputedOutputDataModel;
	}

	@Override
	public void write(DataOutput out) {
		// Only the superclass state and the optional data model are written; the results list is
		// not serialized.
		super.write(out);
		boolean hasDM = false;
		String dm = null;
		if(preComputedOutputDataModel != null){
			dm = preComputedOutputDataModel.toXmlString();
			hasDM = true;
		}
		try {
			out.writeBoolean(hasDM);
			// The data model XML goes as its UTF-8 length and bytes, so it has no 65535-byte limit.
			if(hasDM) {
				byte[] dmBytes = dm.getBytes(StandardCharsets.UTF_8);
				out.writeInt(dmBytes.length);
				out.write(dmBytes);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void read(DataInput in) {
		super.read(in);
		try {
			// The flag must be read before the string to mirror write.
			boolean hasDM = in.readBoolean();
			if(hasDM) {
				byte[] dmBytes = new byte[in.readInt()];
				in.readFully(dmBytes);
				String dm = new String(dmBytes, StandardCharsets.UTF_8);
				this.preComputedOutputDataModel = new DataModel();
				this.preComputedOutputDataModel.fromXMLString(dm);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
