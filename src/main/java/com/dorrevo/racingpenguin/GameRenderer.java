/*
 * Renders the game through OpenGL ES: surface creation builds the RacingRenderer scene, sets the
 * clear color and depth testing, and stamps the start time; resizing sets a 45-degree perspective;
 * each frame clears buffers, updates the shared static timing fields, then lets the scene draw.
 */
package com.dorrevo.racingpenguin;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

final class GameRenderer implements GLSurfaceView.Renderer {

	/** Time when the surface was created */
	static long startTimeMillis;
	
	/** Time when the current frame was started */
	static long frameStartTimeMillis;
	
	/** Time elapsed from the surface creation to the current frame */
	static long frameDeltaTimeMillis;
	
	RacingRenderer scene;
	Activity activity;
	Context context;
	
	public GameRenderer(Context context, Activity activity){
		this.activity = activity;
		this.context = context;
	}
	
	@Override
	public final void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		frameStartTimeMillis = System.currentTimeMillis();
		// Measured from surface creation, not from the previous frame: start 1000 and now 1250
		// give 250.
		frameDeltaTimeMillis = frameStartTimeMillis - startTimeMillis;
		scene.drawFrame(gl);
		
	}

	@Override
	public final void onSurfaceChanged(GL10 gl, int w, int h) {
		gl.glViewport(0, 0, w, h);

		// Viewing Frustum
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Float division keeps the aspect ratio exact: 800 by 480 gives about 1.67 rather than 1.
		GLU.gluPerspective(gl, 45f, (float) w / (float) h, .1f, 100f);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	@Override
	public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
		scene = new RacingRenderer(gl, context, activity);

		
		gl.glClearColor(.4f, .6f, .8f, 1f);
		gl.glClearDepthf(1.0f);
		gl.glEnable(GL10.GL_DEPTH_TEST);

		gl.glDepthFunc(GL10.GL_LEQUAL);
		

	
		
	startTimeMillis = System.currentTimeMillis();
		
	}
}
