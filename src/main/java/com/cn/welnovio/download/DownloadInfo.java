package com.cn.welnovio.download;

/**
 * SQLite数据的下载信息
 */
class DownloadInfo {

	public String url;

	public String file;

	public int size;

	public int totalSize = -1;

	public int state;

	public String fileName;

	public String networkInfo;

	public int mode;

	public String eTag;

	@Override
	public String toString() {
		return "[" + url + " " + file + " " + state + " " + size + " "
				+ totalSize + "  " + fileName + "  " + networkInfo + " " + eTag
				+ "]";
	}
}
