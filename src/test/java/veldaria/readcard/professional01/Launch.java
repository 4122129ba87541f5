package veldaria.readcard.professional01;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: run with mvn test -Dtest=Launch. Prints what the start screen shows; asserts nothing. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		readcard home = StartScreen.launch();
		System.out.println("== " + home.getTitle() + " ==");
		// Each of these ids must stay a Button, or the cast fails.
		for (int id : new int[] { R.id.btn_start_learn, R.id.btn_start_test, R.id.btn_about }) {
			System.out.println("[" + ((Button) home.findViewById(id)).getText() + "]");
		}
		// The application object is the holderList that holds the loaded cards.
		System.out.println(((holderList) home.getApplication()).GetLength() + " cards loaded");
	}
}
