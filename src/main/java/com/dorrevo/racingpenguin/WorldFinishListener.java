/*
 * Finishes the given PrimeiroMundo activity when the view is clicked.
 */
package com.dorrevo.racingpenguin;

import android.view.View;

final class WorldFinishListener implements View.OnClickListener {

    final PrimeiroMundo world;

    WorldFinishListener(final PrimeiroMundo world) {
        this.world = world;
    }

    public void onClick(View v) {
        world.finish();
    }
}
