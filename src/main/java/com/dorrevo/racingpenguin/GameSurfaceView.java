/*
 * OpenGL view that builds a GameRenderer from the context and activity and installs it as its
 * renderer. Each touch queues an empty task onto the render thread and reports the event as
 * handled.
 */
package com.dorrevo.racingpenguin;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

final class GameSurfaceView extends GLSurfaceView
{
    GameRenderer renderer;
    
    public GameSurfaceView(Context context, Activity activity)
    {
        super(context);
        renderer = new GameRenderer(context, activity);
        setRenderer(renderer);
    }

    public final boolean onTouchEvent(MotionEvent motionEvent)
    {
        queueEvent(new NoOpRunnable(this));
        return true;
    }
}
