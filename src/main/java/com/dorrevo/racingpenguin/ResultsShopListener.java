/*
 * Results screen button handler that starts the Shop activity over the game, which is not finished
 * and so stays behind it.
 */
package com.dorrevo.racingpenguin;

import android.content.Intent;
import android.view.View;

final class ResultsShopListener implements View.OnClickListener
{
    final GameTouchListener listener;

    ResultsShopListener(GameTouchListener listener)
    {
        this.listener = listener;
    }

    public final void onClick(View v)
    {
        Intent intent2 = new Intent(listener.game, Shop.class);
        listener.game.startActivity(intent2);
    }

}
