package com.dorrevo.racingpenguin;

import android.content.Intent;
import android.view.View;

/**
 * The listener when pressing the first world button in the map
 */
final class WorldOneSelectClickListener implements View.OnClickListener {

	/** The parent menu */
	final Pagamento payment;
		
	/**
	 * Instantiates a new world one select listener.
	 * @param newPayment The parent menu.
	 */
	WorldOneSelectClickListener(Pagamento newPayment) {
		payment = newPayment;
	}
	
	@Override
	public final void onClick(View v) {
		// Call the first world map activity
		Pagamento.currentWorld = 1;
		// Every world button starts this same activity, and only Pagamento.currentWorld differs,
		// so it must be set before starting.
		Intent intent = new Intent(payment, PrimeiroMundo.class);
		payment.startActivity(intent);
	}

}
