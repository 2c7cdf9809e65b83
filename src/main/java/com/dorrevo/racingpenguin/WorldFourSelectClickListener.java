package com.dorrevo.racingpenguin;

import android.content.Intent;
import android.view.View;

/**
 * The listener when pressing the fourth world button in the map
 */
final class WorldFourSelectClickListener implements View.OnClickListener {

	final Pagamento payment;
	
	WorldFourSelectClickListener(Pagamento newPayment) {
		payment = newPayment;
	}
	
	/**
	 * Selects the world if unlocked.
	 */
	@Override
	public final void onClick(View v) {
		// More than 47 stars, at least the 48 shown in the locked dialog, selects world 4; no SDK
		// check applies here.
		if(payment.getTotalStars() > 47) {
			// The player has unlocked the world, proceed
			Pagamento.currentWorld = 4;
			Intent intent = new Intent(payment, PrimeiroMundo.class);
			payment.startActivity(intent);
		}
		else {
			// The player selected world is locked
    		Pagamento.showLockedWorldDialog(payment.context, 48, payment.getTotalStars());
		}
	}

}
