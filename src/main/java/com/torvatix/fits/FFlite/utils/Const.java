package com.torvatix.fits.FFlite.utils;

public class Const {
	/**
	 * Gates every Log.d issued through DBManager.log and Util.d. It is a compile-time constant, so
	 * setting it false lets the logging branches be dropped.
	 */
	public static final boolean DEBUG_ENABLED = true;
	/** html file mime type */
	public static final String MIME_TYPE = "text/html";
	/** html file encoding */
	public static final String ENCODING_UTF8 = "UTF-8";

	public static final String KEY_HTML_FILE_PATH = "html.path";
	public static final String KEY_HTML_TITLE_NAME = "title.name";
	
	/** build type, see db table */
	public static final int COMP_TYPE = 1;
	public static final int CHAPTER_TYPE = 2;
	public static final int BUILD_TYPE = 3;

	//--------------------------------------------------------
	/** full app url, use fits version for lite version*/
	public static final String FULL_VERSION_APP_URL = "https://play.google.com/store/apps/details?id=com.torvatix.fits&hl=en";

}
