/*
 * Callback pair reporting an integer progress value and an integer state.
 */
package com.cn.evdebex.video.download;

public interface ActionListener {
	public abstract void onProgress(final int progress);
	public abstract void onStateChanged(final int state);
}
