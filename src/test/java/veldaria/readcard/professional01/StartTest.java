package veldaria.readcard.professional01;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private static byte[] asset(readcard home, String name) throws Exception {
		try (InputStream in = home.getAssets().open(name)) {
			return in.readAllBytes();
		}
	}

	@Test
	public void startLoadsTheDeckShowsTheMenuAndRequestsTheBanner() throws Exception {
		readcard home = StartScreen.launch();

		// Each line of list.dat is text, image and sound name separated by colons, and lines end
		// in CRLF.
		String[] lines = new String(asset(home, "list.dat"), StandardCharsets.UTF_8).split("\r\n");
		holderList deck = (holderList) home.getApplication();
		assertEquals(lines.length, deck.GetLength());
		for (int i = 0; i < lines.length; i++) {
			String[] card = lines[i].split(":");
			Holder holder = deck.list.get(i);
			assertEquals(card[0], holder.text.getText().toString());
			// The image name is used only as the failure message; only the decoded image's
			// presence is checked.
			assertNotNull(card[1], holder.image);
			// The card's sound bytes must equal the asset file under sound/ exactly.
			assertArrayEquals(card[2], asset(home, "sound/" + card[2]), holder.sound_byte);
		}
		// After loading, the loading view is hidden and the menu is shown.
		assertEquals(View.INVISIBLE, home.findViewById(R.id.fullscreen_loading_style).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.main_info).getVisibility());

		Intent banner = StartScreen.bannerAlarm(home);
		assertEquals(cedarSevr.class.getName(), banner.getComponent().getClassName());
		// The banner alarm must target cedarSevr with type 3 and mode 0.
		assertEquals(3, banner.getIntExtra("type", -1));
		assertEquals(0, banner.getIntExtra("mode", -1));
	}
}
