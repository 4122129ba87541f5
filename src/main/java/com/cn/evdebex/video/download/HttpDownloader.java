/*
 * Downloads a URL into a file, asking the server to resume from a given byte offset. download
 * skips existing files, requestRange sends a ranged GET, and writeToFile checks the resume headers
 * and streams the body into a sibling .tmp file that is renamed to the target once the stream
 * ends.
 */
package com.cn.evdebex.video.download;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;

import com.cn.evdebex.video.data.CacheHelper;
import com.cn.evdebex.video.util.DebugLog;

public class HttpDownloader {
	private CacheHelper helper = null;
	private static HttpDownloader instance = null;
	
	public static HttpDownloader getInstance(){
		if(instance == null){
			instance = new HttpDownloader();
		}
		return instance;
	}
	
	/**
	 * For cacheLength 1024 the header is "bytes=1024-"; over two attempts with 3-second timeouts,
	 * any 2xx status such as 200 or 206 is returned, and after two failures or errors the result
	 * is null.
	 */
	public HttpResponse requestRange(String url, long cacheLength) {
		HttpClient client = new DefaultHttpClient();
		client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 3000);
		client.getParams().setParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 3000);
		HttpGet get = new HttpGet(url);
		get.addHeader("Range", "bytes=" + cacheLength + "-");
		int status = 0;
		for (int n = 0; n < 2; n++) {
			try {
				HttpResponse response = client.execute(get);
				status = response.getStatusLine().getStatusCode();
				Log.d("media__log", "Http status:" + status);
				if (("" + status).startsWith("2")) {
					return response;
				}
			} catch (OutOfMemoryError e) {

			} catch (Exception e) {

			}
		}
		return null;
	}
	
	public boolean writeToFile(InputStream is, File finalFile, HashMap headers) {
		RandomAccessFile ra = null;
		boolean result = false;
		try {
			File tempFile = new File(finalFile.getAbsolutePath() + ".tmp");
			ra = new RandomAccessFile(tempFile, "");
			DebugLog.log("--:"+(String)headers.get("Accept-Ranges"));
			// Resuming requires the server to send Accept-Ranges: bytes; otherwise the throw is
			// caught below and the method returns false.
			if (!"bytes".equalsIgnoreCase((String)headers.get("Accept-Ranges"))) {
				Log.d("media__log", "tag 6");
				throw new RuntimeException("服务器不支持断点，重新下载");
			}
			String range = (String)headers.get("Content-Range");
			// When a Content-Range is present, its start must match the bytes already in the temp
			// file, and seek places new data after them.
			if (range != null) {
				int rangeStart = Integer.valueOf(range.substring(6).split("")[0]);
				if (rangeStart != ra.length()) {
					Log.d("media__log", "tag 5");
					throw new RuntimeException("");
				}
				ra.seek(ra.length());
			}
			
			byte[] buffer = new byte[4096 * 1];
			int bytesRead = 0;
			while ((bytesRead = is.read(buffer)) != -1) {
				ra.write(buffer, 0, bytesRead);
			}
			tempFile.renameTo(finalFile);
			result = true;
		} catch (Exception e) {
			result = false;
		} finally {
			// Both streams are closed here on success and failure alike, so callers must not reuse
			// the InputStream.
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {

			}
			try {
				if (ra != null) {
					ra.close();
				}
			} catch (IOException e) {

			}
		}
		return result;
	}

	public boolean download(String url, long cacheLength, File finalFile) {
		// An existing target counts as success without any network call.
		if (finalFile.exists()) {
			return true;
		}
		HttpResponse response = requestRange(url, cacheLength);
		if (response == null) {
			return false;
		}
		boolean result = false;
		InputStream is = null;
		HashMap<String, String> headers = new HashMap<String, String>();
		for (Header header : response.getAllHeaders()) {
			headers.put(header.getName(), header.getValue());
		}
		try {
			is = response.getEntity().getContent();
			result = writeToFile(is, finalFile, headers);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	
}
