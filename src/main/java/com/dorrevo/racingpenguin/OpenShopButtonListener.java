package com.dorrevo.racingpenguin;

import android.content.Intent;
import android.view.View;

/**
 * Listener when pressing the open shop button in the map
 */
final class OpenShopButtonListener implements View.OnClickListener {

	final Pagamento payment;
	
	OpenShopButtonListener(Pagamento newPayment) {
		payment = newPayment;
	}
	
	/**
	 * When clicking on the open shop button, it opens the shop.
	 */
	@Override
	public final void onClick(View v) {
		// No product extra is passed, unlike OpenShopClickListener, which adds the current offer
		// name.
		Intent intent = new Intent(payment, Shop.class);
		payment.startActivity(intent);
	}

}
