/*
 * Click handler that finishes the Tutorial activity.
 */
package com.dorrevo.racingpenguin;

import android.view.View;

final class TutorialCloseListener implements View.OnClickListener
{
    final Tutorial tutorial;

    TutorialCloseListener (Tutorial tutorial)
    {
        this.tutorial = tutorial;
    }

    public final void onClick(View v)
    {
        tutorial.finish();
    }

}
