package veldaria.readcard.professional01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void aboutOpensStartsFeedbackAndCloses() throws Exception {
		readcard home = StartScreen.launch();
		home.findViewById(R.id.btn_about).performClick();
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about instanceof myAboutDialog && about.isShowing());

		// The feedback button wraps a SEND intent in a chooser, started from the home activity.
		about.findViewById(R.id.returnmsg).performClick();
		Intent feedback = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) feedback.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

		// The close button must dismiss the dialog.
		about.findViewById(R.id.closemsg).performClick();
		assertFalse(about.isShowing());
	}
}
