/*
 * Shows an about dialog with two buttons: one opens the feedback screen through FeedbackAgent, the
 * other dismisses the dialog. The constructor keeps the context because the feedback click builds
 * its agent from it.
 */
package veldaria.readcard.professional01;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.umeng.fb.FeedbackAgent;

public class myAboutDialog extends Dialog {
	private Context mcontext;
	public myAboutDialog(Context context) {
		super(context);
		mcontext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById, or both button lookups return null.
		setContentView(R.layout.about);
		setTitle("关于");
		Button button = (Button) findViewById(R.id.returnmsg);
        button.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

            	FeedbackAgent agent = new FeedbackAgent(mcontext);
            	agent.startFeedbackActivity();

            }
        });
        
        Button button1 = (Button) findViewById(R.id.closemsg);
        button1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

            	myAboutDialog.this.dismiss();
            }
        });
	}
}
