package com.cn.evdebex.video.download;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordStoreTest {

	@Test
	public void aFourthRecordTakesThePlaceOfTheOldest() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		for (int id : new int[] { 21, 22, 23, 24 }) {
			PlayRecord record = new PlayRecord();
			record.id = id;
			RecordStore.saveRecord(context, record);
			// The pause keeps the saves apart in time, so which record is the oldest is well
			// defined.
			Thread.sleep(5);
		}

		List<Integer> kept = new ArrayList<Integer>();
		for (PlayRecord record : RecordStore.getRecords(context)) {
			kept.add(record.id);
		}
		// Only which ids survive is checked, not their order: of 21 to 24, only 21 must be
		// dropped.
		kept.sort(null);
		assertEquals(List.of(22, 23, 24), kept);
	}
}
