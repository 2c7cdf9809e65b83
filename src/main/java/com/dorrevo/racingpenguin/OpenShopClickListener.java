package com.dorrevo.racingpenguin;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 
 * The listener for an open shop button click.
 *
 */
final class OpenShopClickListener implements DialogInterface.OnClickListener {

	/** The parent game instance */
	final Jogo game;
	
	/**
	 * Instantiates a new OpenShopClickListener.
	 * @param theGame The parent game.
	 */
	OpenShopClickListener(Jogo theGame) {
		game = theGame;
	}
    
	/**
	 * This method is called when the button is clicked 
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Opens the shop activity with the product to be purchased
		final Intent intent = new Intent(game, Shop.class);
		// The offer name is read from the static Jogo.offerIndex at click time, not when the
		// listener is built, so later index changes apply.
		intent.putExtra(
				"com.dorrevo.shop.ProductIdToBePurchased",
				Jogo.getOfferName(Jogo.offerIndex));
		game.startActivity(intent);
	}
    
}
