/*
 * Static helpers shared across the app. They cover file deletion, in-place array shuffling,
 * reformatting stored date strings for display, reading a stream into text, a launch counter kept
 * in private shared preferences, and debug logging gated by Const.DEBUG_ENABLED.
 */
package com.torvatix.fits.FFlite.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

public class Util {
	private static final String SHAREPRE = "fits_share";

	/**
	 * Returns true whenever the file existed, whatever delete() itself reported.
	 */
	public static boolean deleteFile(String path) {
		boolean result = false;
		File file = new File(path);
		if (file.exists()) {
			file.delete();
			result = true;
		}
		return result;
	}

	/**
	 * Shuffles the given array in place and returns that same array; null comes back as null. Each
	 * position i is swapped with a random index drawn from the whole array.
	 */
	public static int[] getArrRandomSequence(int[] ids) {
		int count = 0;
		Random random = new Random();
		if (ids != null) {
			count = ids.length;
			if (count > 0) {
				for (int i = 0; i < count; i++) {
					int index = random.nextInt(count);
					int temp = ids[i];
					ids[i] = ids[index];
					ids[index] = temp;
				}
			}
		}
		return ids;
	}

	public static String formatDateTime(Context context, String timeToFormat) {
		String finalDateTime = "";

		// Parsing uses the device's default time zone; null or unparsable text yields an empty
		// string.
		SimpleDateFormat iso8601Format = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");

		Date date = null;
		if (timeToFormat != null) {
			try {
				date = iso8601Format.parse(timeToFormat);
			} catch (ParseException e) {
				date = null;
			}

			if (date != null) {
				long when = date.getTime();
				int flags = 0;
				flags |= android.text.format.DateUtils.FORMAT_SHOW_TIME;
				flags |= android.text.format.DateUtils.FORMAT_SHOW_DATE;
				flags |= android.text.format.DateUtils.FORMAT_ABBREV_MONTH;
				flags |=android.text.format.DateUtils.FORMAT_SHOW_YEAR;
				// The zone's offset at that instant is added before formatting, so in a zone two
				// hours ahead of UTC a parsed time of 10:00 displays as 12:00.
				finalDateTime = android.text.format.DateUtils.formatDateTime(
						context, when + TimeZone.getDefault().getOffset(when),
						flags);
			}
		}
		return finalDateTime;
	}
	public static StringBuilder readFileByLines(InputStream inputStream) {
		StringBuilder strB = new StringBuilder();  
        InputStreamReader inputReader = null;  
        BufferedReader bufReader = null;  
        // Decodes with the platform default charset.
        inputReader = new InputStreamReader(inputStream);  
        bufReader = new BufferedReader(inputReader);  
        String tempString = null;  
        try {  
            // readLine drops "\n" or "\r\n", and each line gets a single "\n" back, so the result
            // ends with one even if the source did not. On IOException the lines read so far are
            // returned.
            while ((tempString = bufReader.readLine()) != null) { 
            	strB.append(tempString);  
            	strB.append("\n");
            }  
        } catch (IOException e) {  
            e.printStackTrace();  
        } finally {  
            if (bufReader != null) {  
                try {  
                	bufReader.close();  
                } catch (IOException e) {  
                }  
            }  
        }  
        return strB;
	}
	/**
	 * Reads the launch counter stored under "times", which is 0 before any write; putStartAppTimes
	 * writes the same key.
	 */
	public static int getStartAppTimes(Context context){
		SharedPreferences pre = context.getSharedPreferences(SHAREPRE, Context.MODE_PRIVATE);
		return pre.getInt("times", 0);
		
	}	
	public static void putStartAppTimes(Context context, int num){
		SharedPreferences pre = context.getSharedPreferences(SHAREPRE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pre.edit();
		editor.putInt("times", num);
		// commit() writes synchronously, so the new count is stored before this returns.
		editor.commit();
		
	}

	public static void d(String tag, String msg) {
		if (Const.DEBUG_ENABLED) {
			Log.d(tag, msg);
		}
	}

}
