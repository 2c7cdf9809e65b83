/*
 * Click handler that starts the Jogo activity from Tutorial, which is not finished and so stays
 * behind it.
 */
package com.dorrevo.racingpenguin;

import android.content.Intent;
import android.view.View;

final class TutorialPlayListener implements View.OnClickListener
{
    final Tutorial tutorial;

    TutorialPlayListener (Tutorial tutorial)
    {
        this.tutorial = tutorial;
    }

    public final void onClick(View v)
    {
        Intent intent = new Intent(tutorial, Jogo.class);
        tutorial.startActivity(intent);
    }

}
