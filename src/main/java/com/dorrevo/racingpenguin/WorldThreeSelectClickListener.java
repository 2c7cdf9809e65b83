package com.dorrevo.racingpenguin;

import android.content.Intent;
import android.view.View;

/**
 * The listener when pressing the third world button in the map
 */
final class WorldThreeSelectClickListener implements View.OnClickListener {

	final Pagamento payment;
	
	WorldThreeSelectClickListener(Pagamento newPayment) {
		payment = newPayment;
	}
	/**
	 * Selects the world if unlocked.
	 */
	@Override
	public final void onClick(View v) {
		// More than 27 stars unlocks this button, matching the 28 passed to the locked dialog; it
		// selects currentWorld 3.
		if(payment.getTotalStars() > 27) {
			// The player has unlocked the world, proceed
			Pagamento.currentWorld = 3;
			Intent intent = new Intent(payment, PrimeiroMundo.class);
			payment.startActivity(intent);
		}
		else {
			// The player selected world is locked
    		Pagamento.showLockedWorldDialog(payment.context, 28, payment.getTotalStars());
		}
	}

}
