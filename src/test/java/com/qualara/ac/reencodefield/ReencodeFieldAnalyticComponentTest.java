package com.qualara.ac.reencodefield;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.datawrite.Written;

import org.junit.Test;

/**
 * The reencode field component from the server's start over encoded records (size holds the codes 0, 1, 2 of S,
 * M, L): with the value order L, M, S for the ordinal field the codes are turned round, and n passes through; an
 * order that leaves a value out is refused.
 */
public class ReencodeFieldAnalyticComponentTest {

	@Test
	public void reencodesAnOrdinalFieldByTheGivenOrder() throws Exception {
		// size holds integer codes labelled S, M, L. Its base field has the same name, stored as
		// strings.
		ServerRun.dataSource("sizes", "0,10\n1,20\n2,30\n", "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='size' measure='ordinal' storage='integer' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='0' displayLabel='S'/><ValidValue value='1' displayLabel='M'/>"
				+ "<ValidValue value='2' displayLabel='L'/></ValidValues></BaseFieldContent>"
				+ "<BaseField name='size' measure='ordinal' storage='string' role='input'/></Field>"
				+ "<Field name='n' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
		// The order L, M, S numbers L 0, M 1, S 2. So code 0 (S) becomes 2, code 2 (L) becomes 0,
		// and code 1 stays.
		assertEquals("2,10\n1,20\n0,30\n", Written.records("sizes", settings("[ \"L\", \"M\", \"S\" ]"),
				"ref:ref_(conf, _, _)", "reencoded"));

		// A code whose value the new order leaves out is refused as a settings error.
		assertEquals(ACMessages.SETTINGS_ERROR.getCode(), Written.failure("val conf = " + settings("[ \"L\", \"S\" ]") + "\n"
				+ "read({ \"dataSource\" : \"sizes\" })->ref:ref_(conf, _, _)->write({ \"dataDestination\": \"project://public/bad.csv\" })"));
	}

	/**
	 * The field to reencode is named twice: in the list and in its ordinal setting.
	 */
	private static String settings(String order) {
		return "{ \"reencodeFieldSetting\": { \"reencodeFieldNameList\": [ \"size\" ], "
				+ "\"ordinalFieldSetting\": [ { \"fieldName\": \"size\", \"valueOrderList\": " + order + " } ] } }";
	}
}
