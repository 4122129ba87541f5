/*
 * Keeps play records in one SharedPreferences file, keyed by record id as a string, each value
 * holding the save time and the record's data. saveRecord and removeRecord write through an
 * editor, getRecords and parseRecords read every entry back sorted with RecordTimeComparator, and
 * the index helpers search the resulting list.
 */
package com.cn.evdebex.video.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class RecordStore {

	private static String SEPARATOR = "%#%";

	/**
	 * Ties favour the later index because of >=; an empty list still returns 0.
	 */
	public static int indexOfNewest(ArrayList<PlayRecord> records) {
		int index = 0;
		long max = 0;
		for (int i = 0; i < records.size(); i++) {
			PlayRecord record = records.get(i);
			if (record.time >= max) {
				max = record.time;
				index = i;
			}
		}
		return index;
	}

	public static int indexOfId(ArrayList<PlayRecord> records, int id) {
		int index = -1;
		for (int i = 0; i < records.size(); i++) {
			if (records.get(i).id == id) {
				index = i;
				break;
			}
		}
		return index;
	}

	public synchronized static ArrayList<PlayRecord> getRecords(Context ctx) {
		SharedPreferences sp = ctx.getSharedPreferences(Constants.PREFS_NAME,
				Context.MODE_PRIVATE);
		return parseRecords(sp);
	}

	public static ArrayList<PlayRecord> parseRecords(SharedPreferences sp) {
		Map<String, ?> all = sp.getAll();
		Set<String> keySet = all.keySet();
		ArrayList<PlayRecord> result = new ArrayList<PlayRecord>();
		for (String key : keySet) {
			String value = sp.getString(key, null);
			if (value == null) {
				continue;
			}
			// Stored as "<timestamp><separator><record data>"
			String[] data = value.split(SEPARATOR);
			// Values without exactly one separator are skipped rather than failing the whole read.
			if (data.length != 2) {
				continue;
			}
			PlayRecord record = new PlayRecord();
			record.setData(data[1]);
			record.time = Long.parseLong(data[0]);
			result.add(record);
		}
		Collections.sort(result, new RecordTimeComparator());
		return result;
	}

	public synchronized static void removeRecord(Context ctx, int id) {
		SharedPreferences sp = ctx.getSharedPreferences(Constants.PREFS_NAME,
				Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.remove("" + id);
		editor.commit();
	}

	public synchronized static boolean saveRecord(Context ctx, PlayRecord record) {
		SharedPreferences sp = ctx.getSharedPreferences(Constants.PREFS_NAME,
				Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		ArrayList<PlayRecord> records = parseRecords(sp);
		// When three or more records exist and this id is new, the record sorted first is removed
		// to make room; saving an existing id just overwrites its entry and refreshes its time.
		if (records.size() > 0 && indexOfId(records, record.id) == -1
				&& records.size() >= 3) {
			editor.remove("" + records.get(0).id);
			editor.commit();
		}
		long now = System.currentTimeMillis();
		// At time 5000 a record is stored as "5000%#%" followed by its data.
		editor.putString("" + record.id, (now + SEPARATOR + record.getData()));
		return editor.commit();
	}
}
