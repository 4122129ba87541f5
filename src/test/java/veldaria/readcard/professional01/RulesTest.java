package veldaria.readcard.professional01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void theSpokenQuestionIsTheQuestionFollowedByTheCardsSound() throws Exception {
		readcard home = StartScreen.launch();
		byte[] question;
		try (InputStream in = home.getResources().openRawResource(R.raw.question)) {
			question = in.readAllBytes();
		}
		byte[] card = home.allList.list.get(0).sound_byte;

		byte[] joined = new playSound(home, home.getResources().openRawResource(R.raw.question), card).getSource();
		// The card's 44-byte WAV header is dropped: a 1044-byte question and a 544-byte card join
		// to 1544 bytes.
		int length = question.length + card.length - 44;
		assertEquals(length, joined.length);
		ByteBuffer header = ByteBuffer.wrap(joined).order(ByteOrder.LITTLE_ENDIAN);
		// The RIFF size at offset 4 is the length less 8, and the data size at offset 40 the
		// length less 44; for 1544 bytes that is 1536 and 1500.
		assertEquals(length - 8, header.getInt(4));
		assertEquals(length - 44, header.getInt(40));
		// The joined sound must end with the card's last byte, so the card's data comes last.
		assertEquals(card[card.length - 1], joined[joined.length - 1]);
	}

	@Test
	public void theQueueHoldsSixPagesAndHandsThemOutInOrder() throws Exception {
		readcard home = StartScreen.launch();
		loopList queue = new loopList();
		// An empty queue gives null.
		assertNull(queue.GetLoop());

		ArrayList<loopPage> pages = new ArrayList<loopPage>();
		for (int i = 0; i < 7; i++) {
			loopPage page = new loopPage(home, new ArrayList<Holder>());
			page.sound = new playSound(home, R.raw.win);
			pages.add(page);
		}
		// GetContinue is true until six pages are held; a seventh is refused and the length stays
		// 6.
		for (int i = 0; i < 6; i++) {
			assertTrue(queue.GetContinue());
			assertTrue(queue.Setloop(pages.get(i)));
		}
		assertFalse(queue.GetContinue());
		assertFalse(queue.Setloop(pages.get(6)));
		assertEquals(6, queue.GetLength());

		// Pages come out in the order they went in, and the queue is empty and gives null again
		// after the sixth.
		for (int i = 0; i < 6; i++) {
			assertSame(pages.get(i), queue.GetLoop());
		}
		assertEquals(0, queue.GetLength());
		assertNull(queue.GetLoop());
	}
}
