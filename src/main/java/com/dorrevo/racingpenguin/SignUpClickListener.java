package com.dorrevo.racingpenguin;

import android.view.View;

/**
 * 
 * The listener for a signUp button click.
 *
 */
final class SignUpClickListener implements View.OnClickListener {

	/**
	 * Instantiates a new SignUpClickListener.
	 */
	SignUpClickListener() {

	}

	/**
	 * This method is called when the button is clicked 
	 */
	@Override
	public final void onClick(View view) {
		com.flurry.android.FlurryAgent.logEvent("ponti sign up button");

		// Calls d() when belmetixSdk.b() is true, else c(); the event call above runs in both
		// cases.
		if(Pagamento.belmetixSdk.b()){
			Pagamento.belmetixSdk.d();
		}else{
			Pagamento.belmetixSdk.c();
		}
	}
}
