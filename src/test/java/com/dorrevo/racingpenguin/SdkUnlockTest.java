/*
 * Tests that Pagamento's world-two button stays locked for a player with too few stars until the
 * SDK session records a sign-up, after which it opens PrimeiroMundo on world 2. Each start writes
 * a star file and resets purchases before building a new Pagamento.
 */
package com.dorrevo.racingpenguin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.Button;

import com.belmetix.mobile.webview.sdk.SdkSessionState;
import com.dorrevo.penguinfree2.R;

import java.io.IOException;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The en-rUS qualifier picks the English resources, which the button text compared below depends
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class SdkUnlockTest {

	/**
	 * Stars fill level slots three at a time, so 11 gives levels[0] = {3, 3, 3, 2, 0, ...}, with a
	 * total of 11. Pagamento.purchases is zeroed so no bought item counts toward the lock.
	 */
	private Pagamento startWithStars(int stars) throws IOException {
		int[][] levels = new int[4][8];
		for (int i = 0; i < stars; i++) {
			levels[0][i / 3]++;
		}
		ObjectOutputStream out = new ObjectOutputStream(
				RuntimeEnvironment.getApplication().openFileOutput("arquivodeestrelas.txt", 0));
		out.writeObject(levels);
		out.close();
		Pagamento.purchases = new int[9];
		Pagamento.currentWorld = 1;
		return Robolectric.buildActivity(Pagamento.class).setup().get();
	}

	private static String opened(Pagamento payment) {
		return shadowOf(payment).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void lockedDialogOffersSignUpAndSignUpUnlocksWorldTwo() throws IOException {
		Pagamento payment = startWithStars(11);
		payment.findViewById(R.id.buyib2).performClick();
		ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		// The sign-up button is the second child of the dialog content's first child, so a change
		// in the dialog's view order breaks this lookup.
		Button signUp = (Button) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
		assertEquals("Sign up free!", signUp.getText().toString());
		signUp.performClick();
		// Pressing sign-up alone opens no activity and does not sign the player up.
		assertNull(shadowOf(payment).getNextStartedActivity());

		// Records the sign-up in the session state that Pagamento checks on the next click.
		SdkSessionState.getInstance(payment.getApplication()).signUp("zip", "94105", "uspostalcode");
		payment.findViewById(R.id.buyib2).performClick();
		assertEquals(PrimeiroMundo.class.getName(), opened(payment));
		assertEquals(2, Pagamento.currentWorld);

		// A signed-up player whose unlock file is unreadable still gets the world map.
		payment.openFileOutput("unlock.txt", 0).close();
		// The static outlives the activity, so it is cleared for the new Pagamento built next.
		Pagamento.unlockedWorlds = null;
		// With zero stars only the recorded sign-up can open world two.
		payment = startWithStars(0);
		payment.findViewById(R.id.buyib2).performClick();
		assertEquals(PrimeiroMundo.class.getName(), opened(payment));
	}

}
