/*
 * Turns XML reply strings into lists of simple record objects using an XmlPullParser. Each static
 * method encodes its input as UTF-8 bytes, builds a fresh namespace-aware pull parser and walks
 * the events. Most methods open a record on a container start tag, fill its fields from the text
 * of child elements, and append it on the container's end tag. loginParser and resultParser
 * instead step through a sequence of root-level string elements with nextTag/require. The methods
 * share no state; each returns a new list, which is empty for null or empty input and holds the
 * records finished so far when parsing fails.
 */
package com.welnodor.parser;

import com.welnodor.factory.ObjectFactory.CallRecordInfo;
import com.welnodor.factory.ObjectFactory.LoginInfo;
import com.welnodor.factory.ObjectFactory.MemberInfo;
import com.welnodor.factory.ObjectFactory.ProgInfo;
import com.welnodor.factory.ObjectFactory.ResultInfo;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLParser {

	/**
	 * 전체 기록를 파싱한다.
	 * @param xmlString 전체 기록 내용
	 * @return ArrayList CallRecordInfo 구조체 Array
	 */
	public static ArrayList<CallRecordInfo> recListParser(String xmlString){
		// Builds one CallRecordInfo per REC_LOG element, in document order; two REC_LOG blocks
		// give a list of two.
		ArrayList<CallRecordInfo> arInfo = new ArrayList<CallRecordInfo>();
		ByteArrayInputStream bais = null;
		CallRecordInfo info = null;
		String text = "";

		try {
			// Null or empty input skips parsing entirely, so the caller gets an empty list rather
			// than null.
			if(xmlString != null && !xmlString.equals("")){

				bais = new ByteArrayInputStream(xmlString.getBytes("UTF-8"));

				if(bais != null){
					XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
					factory.setNamespaceAware(true);
					XmlPullParser parser = factory.newPullParser();
					// The parser decodes with the same UTF-8 charset used to turn the string into
					// bytes above, so non-ASCII text round-trips unchanged.
					parser.setInput(bais, "UTF-8");

					int eventType = parser.getEventType();

					while(eventType != XmlPullParser.END_DOCUMENT){

						switch (eventType) {
						case XmlPullParser.START_TAG:

							// Names are matched exactly and case-sensitively; unlisted tags are
							// ignored. A field tag that appears before any REC_LOG finds info
							// still null, and the resulting exception ends parsing through the
							// catch below.
							if(parser.getName().compareTo("REC_LOG")==0){
								info = new CallRecordInfo();
							} else if(parser.getName().compareTo("IND")==0){
								// nextText returns the element's text and leaves the parser on its
								// END_TAG, so the next() at the bottom of the loop moves past the
								// element.
								text = parser.nextText().trim();
								info.ind = text;
							} else if(parser.getName().compareTo("MID")==0){
								text = parser.nextText().trim();
								info.mid = text;
							} else if(parser.getName().compareTo("FILE_PATH")==0){
								text = parser.nextText().trim();
								info.file_path = text;
							}  else if(parser.getName().compareTo("FILE_SIZE")==0){
								text = parser.nextText().trim();
								info.file_size = text;
							}  else if(parser.getName().compareTo("FILE_NAME")==0){
								text = parser.nextText().trim();
								info.file_name = text;
							}  else if(parser.getName().compareTo("FILE_TYPE")==0){
								text = parser.nextText().trim();
								info.file_type = text;
							}  else if(parser.getName().compareTo("REC_TIME")==0){
								text = parser.nextText().trim();
								info.rec_time = text;
							}  else if(parser.getName().compareTo("REG_DATE")==0){
								text = parser.nextText().trim();
								info.reg_date = text;
							}
							break;
						case XmlPullParser.TEXT:
							break;

						case XmlPullParser.END_TAG:
							// A record is appended only when its REC_LOG closes. Each new REC_LOG
							// start replaces info with a fresh object, so records never share
							// fields, and a field missing from a block keeps the CallRecordInfo
							// default.
							if(parser.getName().compareTo("REC_LOG")==0) {
								arInfo.add(info);
							}
							break;
						}

						eventType = parser.next();
					}
				}

			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return arInfo;

	}

	/**
	 * 로그인 처리 에 대한 파싱
	 * @param mid 사용자ID
	 * @param password 사용자PW
	 * @param is_auto 자동로그인 여부
	 * @param xmlString 로그인 처리 결과값
	 * @return ArrayList LoginInfo 구조체 Array
	 */
	public static ArrayList<LoginInfo> loginParser(String mid, String password, boolean is_auto,  String xmlString){
		// Expects a document whose root is a string element. With <string>OK</string>, the element
		// is added; the next nextTag then hits the document end and throws, and the catch keeps
		// the list because the raw text is not just OK.
		ArrayList<LoginInfo> arInfo = new ArrayList<LoginInfo>();
		ByteArrayInputStream bais = null;
		LoginInfo info = null;
		XmlPullParserFactory factory = null;
		XmlPullParser parser = null;

		try {

			if(xmlString != null && !xmlString.equals("")){
				bais = new ByteArrayInputStream(xmlString.getBytes("UTF-8"));

				if(bais != null){
					factory = XmlPullParserFactory.newInstance();
					factory.setNamespaceAware(true);
					parser = factory.newPullParser();
					parser.setInput(bais, "UTF-8");

					// nextTag skips whitespace and throws on any other event, such as non-blank
					// text or the end of the document, so the loop usually ends through the
					// XmlPullParserException handler.
					while(parser.nextTag() == XmlPullParser.START_TAG){
						// A null namespace matches any namespace, so only the element name string
						// is checked; any other root name throws.
						parser.require(XmlPullParser.START_TAG, null, "string");
						info = new LoginInfo();
						info.returns = parser.nextText();
						// The comparison uses the untrimmed text, so only an exact OK copies the
						// credentials in. Any other text is still returned in returns, with mid,
						// password and is_auto left at their defaults.
						if(info.returns.equals("OK")){
							info.mid = mid;
							info.password = password;
							info.is_auto = is_auto;
						}
						if(parser.getEventType() != XmlPullParser.END_TAG){
							parser.nextTag();
						}
						parser.require(XmlPullParser.END_TAG, null, "string");

						arInfo.add(info);
					}
				}
			}



		} 
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}catch(XmlPullParserException e ){
			if(xmlString.trim().equals("OK")){
				info = new LoginInfo();
				info.returns = "OK";
				info.mid = mid;
				info.password = password;
				info.is_auto = is_auto;
				arInfo.add(info);
			}
		} catch (Exception e){
			e.printStackTrace();
		}

		return arInfo;

	}

	/**
	 * string 태그 값을 파싱
	 * @param xmlString  파싱할 문자열
	 * @return ArrayList ResultInfo 구조체 Array
	 */
	public static ArrayList<ResultInfo> resultParser2(String xmlString){
		// Collects the trimmed text of every element named string at any depth, ignoring the
		// surrounding structure. For example, <a><string> x </string><string>y</string></a> gives
		// entries "x" and "y". An element holding child elements makes nextText throw, leaving the
		// entries gathered so far.
		ArrayList<ResultInfo> arInfo = new ArrayList<ResultInfo>();
		ByteArrayInputStream bais = null;
		ResultInfo info = null;
		String text = "";

		try {
			if(xmlString != null && !xmlString.equals("")){

				bais = new ByteArrayInputStream(xmlString.getBytes("UTF-8"));

				if(bais != null){
					XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
					factory.setNamespaceAware(true);
					XmlPullParser parser = factory.newPullParser();
					parser.setInput(bais, "UTF-8");

					int eventType = parser.getEventType();

					while(eventType != XmlPullParser.END_DOCUMENT){

						switch (eventType) {
						case XmlPullParser.START_TAG:

							if(parser.getName().compareTo("string")==0){
								info = new ResultInfo();
								text = parser.nextText().trim();
								info.returns = text;
								arInfo.add(info);
							}
							break;
						case XmlPullParser.TEXT:
							break;

						case XmlPullParser.END_TAG:
							break;
						}

						eventType = parser.next();
					}
				}

			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return arInfo;

	}

	
	/**
	 * int 태그 값을 파싱
	 * @param xmlString  파싱할 문자열
	 * @return ArrayList ResultInfo 구조체 Array
	 */
	public static ArrayList<ResultInfo> resultParser3(String xmlString){
		// Same walk as resultParser2, but for elements named int. Values stay as trimmed strings,
		// and no number conversion is done here.
		ArrayList<ResultInfo> arInfo = new ArrayList<ResultInfo>();
		ByteArrayInputStream bais = null;
		ResultInfo info = null;
		String text = "";

		try {
			if(xmlString != null && !xmlString.equals("")){

				bais = new ByteArrayInputStream(xmlString.getBytes("UTF-8"));

				if(bais != null){
					XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
					factory.setNamespaceAware(true);
					XmlPullParser parser = factory.newPullParser();
					parser.setInput(bais, "UTF-8");

					int eventType = parser.getEventType();

					while(eventType != XmlPullParser.END_DOCUMENT){

						switch (eventType) {
						case XmlPullParser.START_TAG:

							if(parser.getName().compareTo("int")==0){
								info = new ResultInfo();
								text = parser.nextText().trim();
								info.returns = text;
								arInfo.add(info);
							}
							break;
						case XmlPullParser.TEXT:
							break;

						case XmlPullParser.END_TAG:
							break;
						}

						eventType = parser.next();
					}
				}

			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return arInfo;

	}
	
	/**
	 * 결과 값에 대한 파싱
	 * @param xmlString 결과 값
	 * @return ArrayList ResultInfo 구조체 Array
	 */
	public static ArrayList<ResultInfo> resultParser(String xmlString){
		// Mirrors loginParser without credentials, but returns the untrimmed text. A plain-text OK
		// reply, even padded with whitespace, becomes a single entry whose returns is OK.
		ArrayList<ResultInfo> arInfo = new ArrayList<ResultInfo>();
		ByteArrayInputStream bais = null;
		ResultInfo info = null;
		XmlPullParserFactory factory = null;
		XmlPullParser parser = null;

		try {
			if(xmlString != null && !xmlString.equals("")){
				bais = new ByteArrayInputStream(xmlString.getBytes("UTF-8"));

				if(bais != null){
					factory = XmlPullParserFactory.newInstance();
					factory.setNamespaceAware(true);
					parser = factory.newPullParser();
					parser.setInput(bais, "UTF-8");

					while(parser.nextTag() == XmlPullParser.START_TAG){
						parser.require(XmlPullParser.START_TAG, null, "string");
						info = new ResultInfo();
						info.returns = parser.nextText();
						if(parser.getEventType() != XmlPullParser.END_TAG){
							parser.nextTag();
						}
						parser.require(XmlPullParser.END_TAG, null, "string");

						arInfo.add(info);
					}
				}
			}



		} 
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}catch(XmlPullParserException e ){
			// Here too, other non-XML text gives an empty list without printing anything.
			if(xmlString.trim().equals("OK")){
				info = new ResultInfo();
				info.returns = "OK";
				arInfo.add(info);
			}
		} catch (Exception e){
			e.printStackTrace();
		}

		return arInfo;

	}

	/**
	 * 회원정보에 대한 파싱 처리
	 * @param xmlString 회원정보
	 * @return ArrayList MemberInfo 구조체 Array
	 */
	public static ArrayList<MemberInfo> getMemberParser(String xmlString){
		// Builds one MemberInfo per MEMBER element, filling its fields from child tags with the
		// same pattern as recListParser.
		ArrayList<MemberInfo> arInfo = new ArrayList<MemberInfo>();
		MemberInfo info;
		ByteArrayInputStream bais = null;
		String text = "";

		try {
			if(xmlString != null && !xmlString.equals("")){

				bais = new ByteArrayInputStream(xmlString.getBytes("UTF-8"));

				if(bais != null){
					XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
					factory.setNamespaceAware(true);
					XmlPullParser parser = factory.newPullParser();
					parser.setInput(bais, "UTF-8");

					int eventType = parser.getEventType();
					// info stays null until the first MEMBER start tag. A field tag outside any
					// MEMBER therefore throws, and parsing stops with the members closed so far.
					info = null;

					while(eventType != XmlPullParser.END_DOCUMENT){

						switch (eventType) {
						case XmlPullParser.START_TAG:

							if(parser.getName().compareTo("MEMBER")==0){
								info = new MemberInfo();
							} else if(parser.getName().compareTo("MID")==0){
								text = parser.nextText().trim();
								info.mid = text;
							} else if(parser.getName().compareTo("PASSWORD")==0){
								text = parser.nextText().trim();
								info.password = text;
							} else if(parser.getName().compareTo("MTYPE")==0){
								text = parser.nextText().trim();
								info.mtype = text;
							}  else if(parser.getName().compareTo("HP_NO")==0){
								text = parser.nextText().trim();
								info.hp_no = text;
							}  else if(parser.getName().compareTo("GCM_CODE")==0){
								text = parser.nextText().trim();
								info.gcm_code = text;
							}  else if(parser.getName().compareTo("STATE_CODE")==0){
								text = parser.nextText().trim();
								info.state_code = text;
							}  else if(parser.getName().compareTo("REG_DATE")==0){
								text = parser.nextText().trim();
								info.reg_date = text;
							}  else if(parser.getName().compareTo("LIMIT_DATE")==0){
								text = parser.nextText().trim();
								info.limit_date = text;
							}  else if(parser.getName().compareTo("DOWN_SIZE")==0){
								text = parser.nextText().trim();
								info.down_size = text;
							}  else if(parser.getName().compareTo("ONOFF_FLG01")==0){
								text = parser.nextText().trim();
								info.onoff_flg01 = text;
							}  else if(parser.getName().compareTo("LAST_LOG_DATE")==0){
								text = parser.nextText().trim();
								info.last_log_date = text;
							}  else if(parser.getName().compareTo("LIMIT_SIZE")==0){
								text = parser.nextText().trim();
								info.limit_size = text;
							}  else if(parser.getName().compareTo("INT_STAT_FLG01")==0){
								text = parser.nextText().trim();
								info.int_stat_flg01 = text;
							}  else if(parser.getName().compareTo("INT_STAT_FLG02")==0){
								text = parser.nextText().trim();
								info.int_stat_flg02 = text;
							}  else if(parser.getName().compareTo("INT_STAT_FLG03")==0){
								text = parser.nextText().trim();
								info.int_stat_flg03 = text;
							}  else if(parser.getName().compareTo("INT_STAT_FLG04")==0){
								text = parser.nextText().trim();
								info.int_stat_flg04 = text;
							}  else if(parser.getName().compareTo("INT_STAT_FLG05")==0){
								text = parser.nextText().trim();
								info.int_stat_flg05 = text;
							}  else if(parser.getName().compareTo("INT_STAT_FLG06")==0){
								text = parser.nextText().trim();
								info.int_stat_flg06 = text;
							}  else if(parser.getName().compareTo("INT_STAT_FLG07")==0){
								text = parser.nextText().trim();
								info.int_stat_flg07 = text;
							}  else if(parser.getName().compareTo("INT_STAT_FLG08")==0){
								text = parser.nextText().trim();
								info.int_stat_flg08 = text;
							}  else if(parser.getName().compareTo("INT_STAT_FLG09")==0){
								text = parser.nextText().trim();
								info.int_stat_flg09 = text;
							}  else if(parser.getName().compareTo("INT_STAT_FLG10")==0){
								text = parser.nextText().trim();
								info.int_stat_flg10 = text;
							}
							break;
						case XmlPullParser.TEXT:
							break;

						case XmlPullParser.END_TAG:
							// Appended only when MEMBER closes, so an unterminated final MEMBER is
							// never added.
							if(parser.getName().compareTo("MEMBER")==0) {
								arInfo.add(info);
							}
							break;
						}

						eventType = parser.next();
					}
				}

			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return arInfo;

	}

	/**
	 * ProgInfo 구조체 리턴
	 * @param xmlString 결과값
	 * @return ArrayList ProgInfo 구조체 Array
	 */
	public static ArrayList<ProgInfo> getProgConfigParser(String xmlString){
		// Builds one ProgInfo per PROG_CONFIG element from its ACR_KEY, SERIAL_NUM, CURRENT_VER
		// and NOTICE children. Usually a single block is expected, but each block adds another
		// entry.
		ArrayList<ProgInfo> arInfo = new ArrayList<ProgInfo>();
		ProgInfo info;
		ByteArrayInputStream bais = null;
		String text = "";

		try {
			if(xmlString != null && !xmlString.equals("")){

				bais = new ByteArrayInputStream(xmlString.getBytes("UTF-8"));

				if(bais != null){
					XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
					factory.setNamespaceAware(true);
					XmlPullParser parser = factory.newPullParser();
					parser.setInput(bais, "UTF-8");

					int eventType = parser.getEventType();
					info = null;

					while(eventType != XmlPullParser.END_DOCUMENT){

						switch (eventType) {
						case XmlPullParser.START_TAG:

							// A repeated PROG_CONFIG starts a new object, so values from the
							// earlier block do not leak into the next one.
							if(parser.getName().compareTo("PROG_CONFIG")==0){
								info = new ProgInfo();
							} else if(parser.getName().compareTo("ACR_KEY")==0){
								text = parser.nextText().trim();
								info.ACR_KEY = text;

							} else if(parser.getName().compareTo("SERIAL_NUM")==0){
								text = parser.nextText().trim();
								info.SERIAL_NUM = text;

							} else if(parser.getName().compareTo("CURRENT_VER")==0){
								text = parser.nextText().trim();
								info.CURRENT_VER = text;

							}  else if(parser.getName().compareTo("NOTICE")==0){
								text = parser.nextText().trim();
								info.NOTICE = text;
							} 

							break;
						case XmlPullParser.TEXT:
							break;

						case XmlPullParser.END_TAG:
							// The record is added only on the closing PROG_CONFIG tag. A document
							// cut off before that tag throws, and the list comes back without that
							// block.
							if(parser.getName().compareTo("PROG_CONFIG")==0) {
								arInfo.add(info);
							}
							break;
						}

						eventType = parser.next();
					}
				}

			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// Any failure, including a child tag met before PROG_CONFIG, is printed, and the list
			// built so far is returned.
			e.printStackTrace();
		}

		return arInfo;

	}
}
