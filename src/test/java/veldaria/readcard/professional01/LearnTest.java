package veldaria.readcard.professional01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearnTest {

	@Test
	public void pickingACardShowsItAndTappingThePicturePlaysItsName() throws Exception {
		readcard home = StartScreen.launch();
		home.findViewById(R.id.btn_start_learn).performClick();
		LearnActivity learn = StartScreen.next(home, LearnActivity.class);
		// Index 2 matches the gallery selection made below.
		Holder card = home.allList.list.get(2);

		Gallery gallery = learn.findViewById(R.id.gallery1);
		gallery.setSelection(2);
		// Lets the gallery's selection callback run before the shown picture and text are checked.
		shadowOf(Looper.getMainLooper()).idle();

		ImageSwitcher picture = learn.findViewById(R.id.imageSwitcher1);
		ImageView shown = (ImageView) picture.getCurrentView();
		assertSame(card.image, ((BitmapDrawable) shown.getDrawable()).getBitmap());
		assertEquals(card.text.getText().toString(), ((TextView) learn.findViewById(R.id.tv_learn)).getText().toString());

		// The stream id field is private, so it is read by reflection.
		Field stream = playSound.class.getDeclaredField("streamid");
		stream.setAccessible(true);
		// The id is -1 before any tap and 1 after one, which the test takes as the name having
		// played.
		assertEquals(-1, stream.getInt(card.sound));
		picture.performClick();
		assertEquals(1, stream.getInt(card.sound));
	}
}
