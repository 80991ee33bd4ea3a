/*
 * Ensures a bundled SQLite database file exists at the content provider's path. On first run the
 * raw resource is streamed to disk. If the file already exists, its db_version table is read, and
 * a version below the latest causes the file to be deleted and copied again. The public
 * openDatabase() drives all of this, and getOldDBVersion closes the handle it checks.
 */
package com.torvatix.fits.FFlite.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvatix.fits.FFlite.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DBManager {
	private final static String TAG = "DBManager";
	/**
	 * Copy chunk size in bytes; each read() may fill less than this.
	 */
	private final int BUFFER_SIZE = 400000;
	private final int DATABASE_ID  = R.raw.fits;
	private final int DB_VERSION_LATEST = 1;
	private Context mContext;
	private SQLiteDatabase mDatabase;
	public DBManager(Context context) {
		mContext = context;
	}

	public void openDatabase() {
		openDatabase(QuizContentProvider.DB_PATH + "/"
				+ QuizContentProvider.DB_NAME);
	}

	/**
	 * copy db file to db path
	 * 
	 * @param dbfile
	 */
	private void copyFile(String dbfile) {
		// Stripping the file name's length from the end leaves the directory with its trailing
		// slash; mkdir creates only that last level, not missing parents.
		File file = new File(dbfile.substring(0,
				dbfile.length() - QuizContentProvider.DB_NAME.length()));
		if (file != null && !file.exists()) {
			file.mkdir();
		}
		// db database
		InputStream is = mContext.getResources().openRawResource(DATABASE_ID);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(dbfile);
			byte[] buffer = new byte[BUFFER_SIZE];
			// read to buffer
			while (true) {
				// The loop stops once read returns 0 or -1 at end of stream.
				int count = is.read(buffer);
				if (count > 0) {
					fos.write(buffer, 0, count);
				} else {
					break;
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			// A partly written copy is no database: it goes, so the next start copies afresh.
			Util.deleteFile(dbfile);
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void openDatabase(String dbfile) {
		log("openDatabase");
		// A missing file is only copied on this path, so mDatabase stays unset.
		if (!(new File(dbfile).exists())) {
			log("there is no db, so copy the db");
			copyFile(dbfile);
		} else {
			mDatabase = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
			if (mDatabase != null) {
				log("there is db");
				int version = getOldDBVersion(mDatabase, dbfile);
				// With DB_VERSION_LATEST at 1, a stored version of 0 triggers replacement, as does
				// the initial -1 when no cursor comes back.
				if (version < DB_VERSION_LATEST) {
					log("there is new db, will delete old one and copy the new one!");
					Util.deleteFile(dbfile);
					copyFile(dbfile);
				}
			}
		}
	}

	
	public int getOldDBVersion(SQLiteDatabase db, String dbfile) {
		int version = -1;
		String sql = "SELECT " + "version" + " from "
				+ "db_version";
		log("sql is " + sql);
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor != null) {
			// Only the first column of the first row is read.
			cursor.moveToFirst();
		   version = cursor.getInt(0);
		}
		log("version: " + version+"");
		cursor.close();
		// Closes the handle passed in, so the mDatabase opened in openDatabase is already closed
		// once this returns.
		db.close();
		return version;
	}

	public void closeDatabase() {
		log("closeDatabase");
		if (mDatabase != null) {
			mDatabase.close();
		}
	}

	private static void log(String msg) {
		if (Const.DEBUG_ENABLED) {
			Log.d(TAG, msg);
		}
	}
}
