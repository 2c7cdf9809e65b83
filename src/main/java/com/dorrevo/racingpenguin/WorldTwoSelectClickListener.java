package com.dorrevo.racingpenguin;

import android.content.Intent;
import android.view.View;

/**
 * The listener called when clicking the second world button in the map. If the player has enough stars
 * or the SDK check passes, it takes the player to the second world, else shows the locked world dialog.
 */
final class WorldTwoSelectClickListener implements View.OnClickListener {

	/** The parent menu */
	final Pagamento payment;
		
	/**
	 * Instantiates a new second world unlock listener.
	 * @param newPayment The parent menu.
	 */
	WorldTwoSelectClickListener(Pagamento newPayment) {
		payment = newPayment;
	}
	
	@Override
	public final void onClick(View v) {
		// Stays locked only with 11 or fewer stars and belmetixSdk.b() false; 12 stars, as the
		// dialog states, or a true check unlocks.
		if (payment.getTotalStars() <= 11 && !Pagamento.belmetixSdk.b()) {
			// provide information about the next world
			Pagamento.showLockedWorldDialog(payment.context, 12, payment.getTotalStars());
		} else {
			// Show unlocked world map to the player
			Pagamento.currentWorld = 2;
			// PrimeiroMundo is started for every world; the currentWorld value of 2 set just above
			// distinguishes this one.
			Intent intent = new Intent(payment, PrimeiroMundo.class);
			payment.startActivity(intent);
		}
	}

}
