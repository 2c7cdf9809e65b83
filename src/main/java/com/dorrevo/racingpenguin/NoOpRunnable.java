/*
 * Empty task that GameSurfaceView queues on each touch; run does nothing.
 */
package com.dorrevo.racingpenguin;

final class NoOpRunnable implements Runnable
{
    final GameSurfaceView surface;

    NoOpRunnable (GameSurfaceView surface)
    {
        this.surface = surface;
    }

    public final void run()
    {
    }

}
