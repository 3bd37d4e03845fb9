/*
 * Groups plain public data holders, one per reply kind, that the parser fills from upper-case
 * elements of the same name, such as MID into mid. They hold no logic, so every field stays null
 * unless the reply sets it.
 */
package com.welnodor.factory;

public class ObjectFactory {

	/**
	 * 통화 녹음 기록 구조체
	 */
	public static class CallRecordInfo {
		public String ind;
		public String mid;
		public String file_path;
		public String file_size;
		public String file_name;
		public String file_type;
		public String rec_time;
		public String reg_date;
	}

	/**
	 * 로그인 처리 결과 구조체
	 */
	public static class LoginInfo {
		public String returns;
		public String mid;
		public String password;
		/**
		 * Taken from the loginParser argument, not from the reply XML.
		 */
		public boolean is_auto;
	}

	/**
	 * 회원정보 구조체
	 */
	public static class MemberInfo {
		public String mid;
		public String password;
		public String mtype;
		public String hp_no;
		public String gcm_code;
		public String state_code;
		public String reg_date;
		public String limit_date;
		public String down_size;
		public String onoff_flg01;
		public String last_log_date;
		public String limit_size;
		/**
		 * The ten flags map to INT_STAT_FLG01 through INT_STAT_FLG10, and the tests expect padding
		 * around their values to be trimmed.
		 */
		public String int_stat_flg01;
		public String int_stat_flg02;
		public String int_stat_flg03;
		public String int_stat_flg04;
		public String int_stat_flg05;
		public String int_stat_flg06;
		public String int_stat_flg07;
		public String int_stat_flg08;
		public String int_stat_flg09;
		public String int_stat_flg10;
	}

	/**
	 * 프로그램 설정 구조체
	 */
	public static class ProgInfo {
		public String ACR_KEY;
		public String SERIAL_NUM;
		public String CURRENT_VER;
		public String NOTICE;
	}

	/**
	 * 결과 값 구조체
	 */
	public static class ResultInfo {
		/**
		 * Holds one reply value as text, even when the reply element was an int.
		 */
		public String returns;
	}
}
