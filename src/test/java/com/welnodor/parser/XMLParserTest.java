/*
 * Checks that XMLParser turns web-service XML replies into lists of ObjectFactory holders. Each
 * test builds a reply string by hand, calls one parse method and compares the resulting fields.
 * Together the tests pin down the expected contract. A repeated record element gives one list
 * entry each, text is trimmed and missing elements stay null. Null, empty or non-XML input gives
 * an empty list, except a bare OK.
 */
package com.welnodor.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welnodor.factory.ObjectFactory.CallRecordInfo;
import com.welnodor.factory.ObjectFactory.LoginInfo;
import com.welnodor.factory.ObjectFactory.MemberInfo;
import com.welnodor.factory.ObjectFactory.ProgInfo;
import com.welnodor.factory.ObjectFactory.ResultInfo;

import java.util.ArrayList;

import org.junit.Test;

public class XMLParserTest {

	/**
	 * Prefixed to every hand-built reply so each input is a full document with a declaration.
	 */
	private static final String HEAD = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n";

	/**
	 * Wraps a value in the namespaced string element that single-value replies use, so
	 * string("OK") gives HEAD followed by <string xmlns=...>OK</string>.
	 */
	private static String string(String value){
		return HEAD + "<string xmlns=\"http://tempuri.org/\">" + value + "</string>";
	}

	@Test
	public void recListParserReadsEachRecordInOrder(){
		// The second record lacks most elements, so only ind and file_name are checked for it. The
		// padded MID value checks that text is trimmed.
		ArrayList<CallRecordInfo> list = XMLParser.recListParser(HEAD + "<NewDataSet>"
				+ "<REC_LOG><IND>1</IND><MID> user1 </MID><FILE_PATH>/rec</FILE_PATH><FILE_SIZE>2048</FILE_SIZE>"
				+ "<FILE_NAME>a.amr</FILE_NAME><FILE_TYPE>amr</FILE_TYPE><REC_TIME>35</REC_TIME><REG_DATE>2026-12-01</REG_DATE></REC_LOG>"
				+ "<REC_LOG><IND>2</IND><FILE_NAME>b.amr</FILE_NAME></REC_LOG></NewDataSet>");
		assertEquals(2, list.size());
		CallRecordInfo first = list.get(0);
		assertEquals("1", first.ind);
		assertEquals("user1", first.mid);
		assertEquals("/rec", first.file_path);
		assertEquals("2048", first.file_size);
		assertEquals("a.amr", first.file_name);
		assertEquals("amr", first.file_type);
		assertEquals("35", first.rec_time);
		assertEquals("2026-12-01", first.reg_date);
		assertEquals("2", list.get(1).ind);
		assertEquals("b.amr", list.get(1).file_name);
	}

	@Test
	public void loginParserCarriesCredentialsOnlyOnOk(){
		// mid, password and is_auto come from the arguments, and the reply supplies only returns.
		ArrayList<LoginInfo> oks = XMLParser.loginParser("user1", "pw", true, string("OK"));
		assertEquals(1, oks.size());
		LoginInfo ok = oks.get(0);
		assertEquals("OK", ok.returns);
		assertEquals("user1", ok.mid);
		assertEquals("pw", ok.password);
		assertTrue(ok.is_auto);

		// A non-OK result still yields one entry, but without the credentials.
		ArrayList<LoginInfo> no = XMLParser.loginParser("user1", "pw", true, string("NO"));
		assertEquals(1, no.size());
		assertEquals("NO", no.get(0).returns);
		assertNull(no.get(0).mid);
		assertNull(no.get(0).password);
	}

	@Test
	public void resultParsersReadStringAndIntValues(){
		ArrayList<ResultInfo> ok = XMLParser.resultParser(string("OK"));
		assertEquals(1, ok.size());
		assertEquals("OK", ok.get(0).returns);

		// Values are expected from both direct and nested string elements, in document order and
		// trimmed.
		ArrayList<ResultInfo> strings = XMLParser.resultParser2(HEAD
				+ "<ArrayOfString><string>a</string><item><string> b </string></item></ArrayOfString>");
		assertEquals(2, strings.size());
		assertEquals("a", strings.get(0).returns);
		assertEquals("b", strings.get(1).returns);

		// An int reply is still returned as text, here "3".
		ArrayList<ResultInfo> ints = XMLParser.resultParser3(HEAD + "<int xmlns=\"http://tempuri.org/\">3</int>");
		assertEquals(1, ints.size());
		assertEquals("3", ints.get(0).returns);
	}

	@Test
	public void getMemberParserReadsMemberFields(){
		// Only some member elements are present. The first and last flags check the mapping at
		// both ends of the flag range.
		ArrayList<MemberInfo> list = XMLParser.getMemberParser(HEAD + "<NewDataSet><MEMBER>"
				+ "<MID>user1</MID><PASSWORD>pw</PASSWORD><MTYPE>A</MTYPE><HP_NO>01012345678</HP_NO>"
				+ "<LIMIT_DATE>2027-01-01</LIMIT_DATE><LIMIT_SIZE>100</LIMIT_SIZE>"
				+ "<INT_STAT_FLG01>Y</INT_STAT_FLG01><INT_STAT_FLG10> N </INT_STAT_FLG10></MEMBER></NewDataSet>");
		assertEquals(1, list.size());
		MemberInfo member = list.get(0);
		assertEquals("user1", member.mid);
		assertEquals("pw", member.password);
		assertEquals("A", member.mtype);
		assertEquals("01012345678", member.hp_no);
		assertEquals("2027-01-01", member.limit_date);
		assertEquals("100", member.limit_size);
		assertEquals("Y", member.int_stat_flg01);
		assertEquals("N", member.int_stat_flg10);
	}

	@Test
	public void getProgConfigParserReadsConfig(){
		// The Korean NOTICE text checks that non-ASCII content comes through parsing unchanged.
		ArrayList<ProgInfo> list = XMLParser.getProgConfigParser(HEAD + "<NewDataSet><PROG_CONFIG>"
				+ "<ACR_KEY>key</ACR_KEY><SERIAL_NUM>123</SERIAL_NUM><CURRENT_VER>1.2</CURRENT_VER>"
				+ "<NOTICE>공지</NOTICE></PROG_CONFIG></NewDataSet>");
		assertEquals(1, list.size());
		assertEquals("key", list.get(0).ACR_KEY);
		assertEquals("123", list.get(0).SERIAL_NUM);
		assertEquals("1.2", list.get(0).CURRENT_VER);
		assertEquals("공지", list.get(0).NOTICE);
	}

	@Test
	public void emptyOrMalformedRepliesFallBackOnlyWhenPlainOk(){
		// Null or empty input gives an empty list rather than an exception.
		assertTrue(XMLParser.recListParser(null).isEmpty());
		assertTrue(XMLParser.resultParser("").isEmpty());
		assertTrue(XMLParser.loginParser("user1", "pw", false, null).isEmpty());

		// A bare OK that is not XML still counts as success, with the credentials attached.
		ArrayList<LoginInfo> login = XMLParser.loginParser("user1", "pw", true, "OK");
		assertEquals(1, login.size());
		assertEquals("OK", login.get(0).returns);
		assertEquals("user1", login.get(0).mid);
		assertEquals("pw", login.get(0).password);
		ArrayList<ResultInfo> result = XMLParser.resultParser("OK");
		assertEquals(1, result.size());
		assertEquals("OK", result.get(0).returns);

		// Any other non-XML text yields an empty list.
		assertTrue(XMLParser.loginParser("user1", "pw", true, "TOKEN EXPIRED").isEmpty());
		assertTrue(XMLParser.resultParser("TOKEN EXPIRED").isEmpty());
	}
}
