package veldaria.readcard.professional01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	/**
	 * Each question is this prefix, the answer's name and a closing "]"; the answer is the text
	 * between them.
	 */
	private static final String QUESTION = "小朋友,下面的图片哪一个是[";

	@Test
	public void aQuestionAnsweredWrongThenRightThenTheNextOne() throws Exception {
		readcard home = StartScreen.launch();
		home.findViewById(R.id.btn_start_test).performClick();
		TestActivity quiz = StartScreen.next(home, TestActivity.class);
		ViewGroup base = quiz.findViewById(R.id.relativeLayout_loop);
		// The first page is built off the main thread, so the test waits until one is added.
		StartScreen.waitUntil(() -> base.getChildCount() > 0);
		View page = base.getChildAt(0);

		String question = ((TextView) page.findViewById(R.id.textView_loop)).getText().toString();
		assertTrue(question, question.startsWith(QUESTION) && question.endsWith("]"));
		String answer = question.substring(QUESTION.length(), question.length() - 1);
		// Searching from the page, not from base, gives the layout inside the page that holds the
		// four choices.
		ViewGroup cells = page.findViewById(R.id.relativeLayout_loop);
		assertEquals(4, cells.getChildCount());
		List<String> names = new ArrayList<String>();
		TextView right = null;
		TextView wrong = null;
		// right is the choice whose name equals the answer; wrong ends as the last choice that
		// does not.
		for (int i = 0; i < 4; i++) {
			TextView name = cells.getChildAt(i).findViewById(R.id.text);
			names.add(name.getText().toString());
			if (answer.equals(name.getText().toString())) {
				right = name;
			} else {
				wrong = name;
			}
		}
		// The four names must be distinct, and one of them must be the answer.
		assertEquals(names.toString(), 4, new HashSet<String>(names).size());
		assertTrue(names.toString(), names.contains(answer));

		// A wrong answer vibrates for 30 ms, plays the lose sound and shows a toast, with no
		// dialog.
		wrong.performClick();
		assertEquals(30, shadowOf((Vibrator) quiz.getSystemService(Vibrator.class)).getMilliseconds());
		assertTrue(shadowOf(home.soundPool).wasResourcePlayed(R.raw.lose));
		assertEquals("回答错误,再想想.", ShadowToast.getTextOfLatestToast());

		// A right answer plays the win sound and shows a dialog whose negative button moves to the
		// next question.
		right.performClick();
		assertTrue(shadowOf(home.soundPool).wasResourcePlayed(R.raw.win));
		AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("回答正确", shadowOf(result).getMessage().toString());
		assertEquals("下一题", result.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		result.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Waits until the first child is a new page, since the old one could still be in place.
		StartScreen.waitUntil(() -> base.getChildCount() > 0 && base.getChildAt(0) != page);
		assertTrue(((TextView) base.getChildAt(0).findViewById(R.id.textView_loop)).getText().toString().startsWith(QUESTION));
	}

	@Test
	public void leavingTheQuizEndsItsPreloadThread() throws Exception {
		readcard home = StartScreen.launch();
		home.findViewById(R.id.btn_start_test).performClick();
		// A controller is kept so the test can drive the activity through pause, stop and destroy.
		ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		ViewGroup base = controller.get().findViewById(R.id.relativeLayout_loop);
		StartScreen.waitUntil(() -> base.getChildCount() > 0);
		Field child = TestActivity.class.getDeclaredField("mChildHandler");
		child.setAccessible(true);
		// The preload thread is the thread of the looper behind mChildHandler.
		Thread preload = ((Handler) child.get(controller.get())).getLooper().getThread();

		controller.pause().stop().destroy();
		// Destroying the activity must end that thread within 5 seconds, or the test fails.
		preload.join(5000);
		assertFalse(preload.isAlive());
	}
}
