/*
 * Starts Shop from the given PrimeiroMundo with an intent that carries no product extra, so
 * Shop.onCreate requests no purchase.
 */
package com.dorrevo.racingpenguin;

import android.content.Intent;
import android.view.View;

final class WorldShopListener implements View.OnClickListener {

    final PrimeiroMundo world;

    WorldShopListener(final PrimeiroMundo world) {
        this.world = world;
    }

    public void onClick(View v) {
        Intent i = new Intent(world, Shop.class);
        world.startActivity(i);
    }
}
