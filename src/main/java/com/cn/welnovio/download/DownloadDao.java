package com.cn.welnovio.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载数据的 CRUD 操作
 */
public class DownloadDao {

	private DownloadDbHelper helper;

	public DownloadDao(Context context) {
		helper = new DownloadDbHelper(context);
	}

	/**
	 * 获取所有未完成的下载信息
	 * 
	 * @return 下载详细信息
	 */
	public List queryAll() {
		List list = new ArrayList();
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.query("bmdownloads", null,
				"state!=?", new String[] { "4" },
				null, null, null);
		while (cursor.moveToNext()) {
			DownloadInfo info = new DownloadInfo();
			info.url = cursor.getString(cursor
					.getColumnIndex("url"));
			info.file = cursor.getString(cursor
					.getColumnIndex("file"));
			info.size = cursor.getInt(cursor
					.getColumnIndex("size"));
			info.totalSize = cursor.getInt(cursor
					.getColumnIndex("total_size"));
			info.state = cursor.getInt(cursor
					.getColumnIndex("state"));
			info.fileName = cursor.getString(cursor
					.getColumnIndex("file_name"));
			info.networkInfo = cursor.getString(cursor
					.getColumnIndex("network_info"));
			info.mode = cursor.getInt(cursor
					.getColumnIndex("download_mode"));
			info.eTag = cursor.getString(cursor
					.getColumnIndex("eTag"));
			list.add(info);
		}
		cursor.close();
		db.close();
		return list;
	}

	/**
	 * 插入一条数据
	 * 
	 * @param info
	 *            下载信息
	 */
	public synchronized void insert(DownloadInfo info) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("url", info.url);
		values.put("file", info.file);
		values.put("size", info.size);
		values.put("total_size", info.totalSize);
		values.put("state", info.state);
		values.put("file_name", info.fileName);
		values.put("network_info", info.networkInfo);
		values.put("download_mode", info.mode);
		values.put("eTag", info.eTag);
		db.insert("bmdownloads", null, values);
		db.close();
	}

	/**
	 * 删除一条数据
	 * 
	 * @param info
	 *            下载信息
	 */
	public void delete(DownloadInfo info) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.delete("bmdownloads",
				"url = ? and file = ? ",
				new String[] { info.url, info.file });
		db.close();
	}

	/**
	 * 更新下载文件记录信息
	 * 
	 * @param info
	 *            下载信息
	 */
	public synchronized void update(DownloadInfo info) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("url", info.url);
		values.put("file", info.file);
		values.put("size", info.size);
		values.put("total_size", info.totalSize);
		values.put("state", info.state);
		values.put("file_name", info.fileName);
		values.put("network_info", info.networkInfo);
		values.put("download_mode", info.mode);
		values.put("eTag", info.eTag);
		db.update("bmdownloads", values, "url = ? and file = ?", new String[] {
				info.url, info.file });
		db.close();
	}

}
