/*
 * Builds one SqlSplit for each query the SQL location generates for the job's mappers per place.
 * All splits share the driver, URL, credentials and branch and differ only in their query, and
 * each is read through the named SqlRecordReader class.
 */
package com.qualara.ae.m3r;

import com.qualara.ae.m3r.mapreduce.M3RJob;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.transform.sql.mapreduce.SqlSplit;
import com.qualara.ae.transform.sql.reader.SqlLocInfo;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.input.InputSplitBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class M3RSqlInputSplitBuilder implements InputSplitBuilder<M3RJob> {

    @Override
    public Collection<InputSplit> getInputSplits(LocInfo loc, M3RJob job)
	    throws IOException, InterruptedException {

    	SqlLocInfo locInfo = (SqlLocInfo) loc;
        List<InputSplit> splits = new ArrayList<InputSplit>();
        String[] queries = locInfo.getQueries(job.getMappersPerPlace());
       	
        // A null or empty user name or password is replaced by the literal kerberos; the two are
        // chosen separately.
        String db_user = (locInfo.getUserName() != null && !locInfo.getUserName().equals("")) ? locInfo.getUserName() : "kerberos";
       	String db_pwd = (locInfo.getPassword() != null && !locInfo.getPassword().equals("")) ? locInfo.getPassword() : "kerberos";
        String driverUrl = locInfo.getDriverUrl();
               
    	//check for db.kerberos.token
    	Map<String, String> attributes = locInfo.getAttributes();
    	String strToken = attributes.get("db.kerberos.token");
    	
    	// A token in the location attributes is appended to the driver URL: URL u with token t
    	// becomes u;db.kerberos.token=t.
    	if (strToken != null) {
    		StringBuffer tempUrl = new StringBuffer(driverUrl);
    		tempUrl.append(";db.kerberos.token=" + strToken);
    		driverUrl = tempUrl.toString();
    	}
    	
        for (String query : queries) {
            splits.add(new SqlSplit(locInfo.getDriverClass(),
            		driverUrl,
            		db_user,
            		db_pwd,
                    		query, locInfo.getBranch(),
                    		"com.qualara.ae.transform.sql.mapreduce.SqlRecordReader"));
        }
	return splits;
    }
}
