/* Small replacement for umeng's FeedbackAgent (no umeng feedback server): lets the user write and send feedback through an ACTION_SEND chooser. */
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

public class FeedbackAgent {

	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedbackActivity() {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		context.startActivity(Intent.createChooser(send, "意见反馈"));
	}
}
