/*
 * Shared string constants, each decoded once through StringDecoder when the class loads, plus one
 * integer code. PREFS_NAME names the SharedPreferences file that RecordStore reads and writes.
 */
package com.cn.evdebex.video.download;

import com.cn.evdebex.video.util.StringDecoder;

public class Constants {
	public static final String KEY_A = StringDecoder.decode("");
	public static final String KEY_B = StringDecoder.decode("");
	public static final String KEY_C = StringDecoder.decode("");
	public static final String KEY_D = StringDecoder.decode("");
	/**
	 * Changing this value points RecordStore at a different preferences file, so records saved
	 * earlier are no longer found.
	 */
	public static final String PREFS_NAME = StringDecoder.decode("");
	public static final String KEY_F = StringDecoder.decode("");
	/**
	 * Unlike the strings, this is neither final nor decoded, so any code can reassign it at run
	 * time.
	 */
	public static int defaultCode = -99;
	public static final String KEY_H =  StringDecoder.decode("");
	public static final String KEY_I =  StringDecoder.decode("");
	public static final String KEY_J =  StringDecoder.decode("");
	public static final String KEY_K =  StringDecoder.decode("");
	public static final String KEY_L =  StringDecoder.decode("");
	public static final String KEY_M =  StringDecoder.decode("");
	public static final String KEY_N =  StringDecoder.decode("");
	public static final String KEY_O =  StringDecoder.decode("");
	public static final String KEY_P =  StringDecoder.decode("");
	public static final String ROOT_DIR = StringDecoder.decode("");
	public static final String BASE_DIR = StringDecoder.decode("");
	public static final String ICON_DIR = StringDecoder.decode("");
	public static final String UI_STYLE = StringDecoder.decode("");
	public static final String THEME_DIR = StringDecoder.decode("");
	public static final String DETAIL_URL = StringDecoder.decode("");
	public static final String DETAIL_URL_SUFFIX = StringDecoder.decode("");
}
