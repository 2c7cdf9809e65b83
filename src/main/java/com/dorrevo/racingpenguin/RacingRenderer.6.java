package com.dorrevo.racingpenguin;

import android.app.Activity;
import android.content.Intent;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class RacingRenderer {
	static boolean			paused;
	static long				raceStartTime;
	static float[]			trackX;
	static float[]			trackY;
	static Vec2[][]			frameCoordsA;
	static Vec2				cursor;
	static float			distanceToTrack;
	static int				frameIndex;
	static float			burstRadius;
	static long				boostStartTime;
	static boolean			enabled;
	static float			scale;
	static int				segmentCount;
	static int				hitMarkCount;
	static int[]			checkpointIndices;
	static Vec2				pivot;
	static Vec2				anchor;
	static float			baseline			= -1.0f;
	static int				brakeLevel			= 1;
	static float			cameraSmoothing		= 0.015f;
	static int				lookAheadFactor		= 2;
	static float			blend				= 0.5f;
	static float			flapGravityScale	= 1.0f;
	static float			accelScale			= 1.0f;
	static float			aspect				= 0.67f;
	static int				particleCount		= 200;
	static Vec2[]			particlePos			= new Vec2[particleCount];
	static Vec2[]			particleVel			= new Vec2[particleCount];
	static boolean			finished			= false;
	static float			fallLimit			= -20.0f;
	static float			frameDelta			= 1.0f / 60.0f;
	static float			fixedStep			= 1.0f / 60.0f;
	static float			gravity				= -2.5f;
	static boolean			hasPlayer			= false;
	static boolean			isLoaded			= false;
	static long				frameTime			= 0L;
	static Vec2				origin				= new Vec2(0.0f, 0.0f);
	static int				bubbleCount			= 50;
	static int				bubbleColumns		= 50;
	static int				bubbleIndex			= 0;
	static int				dustVariants		= 60;
	static Vec2[]			bubblePositions		= new Vec2[bubbleCount];
	static Vec2[]			driftOffsets		= new Vec2[dustVariants];
	static int				ringSegments		= 50;
	static int				gridCursor			= 0;
	static float			jumpSpeed			= 2.0f;
	static float			maxSpeed			= 4.0f;
	static float			boostSpeed			= 25.0f;
	static boolean			boostRequested		= false;
	static int				animFrame			= 0;
	float					angle;
	int						margin				= 3;
	int						currentLane			= 0;

	Vec2[]					pengGritoA			= { new Vec2(0.2524414f, 0.6870117f), new Vec2(0.2524414f, 0.70166016f), new Vec2(0.2685547f, 0.6870117f),
			new Vec2(0.2685547f, 0.70166016f), new Vec2(0.2602539f, 0.69433594f) };
	Vec2[]					pengGritoB			= { new Vec2(0.2602539f, 0.6870117f), new Vec2(0.2602539f, 0.70166016f), new Vec2(0.2861328f, 0.6870117f),
			new Vec2(0.2861328f, 0.70166016f), new Vec2(0.27783203f, 0.69433594f) };
	Vec2[]					pengGritoC			= { new Vec2(0.28857422f, 0.6870117f), new Vec2(0.28857422f, 0.70166016f), new Vec2(0.3046875f, 0.6870117f),
			new Vec2(0.3046875f, 0.70166016f), new Vec2(0.29638672f, 0.69433594f) };
	Vec2[]					pengGritoD			= { new Vec2(0.30615234f, 0.6870117f), new Vec2(0.30615234f, 0.70166016f), new Vec2(0.32226562f, 0.6870117f),
			new Vec2(0.32226562f, 0.70166016f), new Vec2(0.31396484f, 0.69433594f) };
	Vec2[]					pengGritoE			= { new Vec2(0.3232422f, 0.6870117f), new Vec2(0.3232422f, 0.70166016f), new Vec2(0.33935547f, 0.6870117f),
			new Vec2(0.33935547f, 0.70166016f), new Vec2(0.3310547f, 0.69433594f) };
	Vec2[]					pengBrilhaA			= { new Vec2(0.3408203f, 0.6870117f), new Vec2(0.3408203f, 0.70166016f), new Vec2(0.3569336f, 0.6870117f),
			new Vec2(0.3569336f, 0.70166016f), new Vec2(0.3486328f, 0.69433594f) };
	Vec2[]					pengAzulFrameA		= { new Vec2(0.20019531f, 0.38378906f), new Vec2(0.20019531f, 0.40820312f), new Vec2(0.22460938f, 0.38378906f),
			new Vec2(0.22460938f, 0.40820312f), new Vec2(0.21240234f, 0.3959961f) };
	Vec2[]					pengAzulFrameB		= { new Vec2(0.23095703f, 0.3852539f), new Vec2(0.23095703f, 0.42016602f), new Vec2(0.29003906f, 0.3852539f),
			new Vec2(0.29003906f, 0.42016602f), new Vec2(0.26635742f, 0.40112305f) };
	Vec2[]					pengAzulFrameC		= { new Vec2(0.36621094f, 0.13378906f), new Vec2(0.36621094f, 0.18261719f), new Vec2(0.44970703f, 0.13378906f),
			new Vec2(0.44970703f, 0.18261719f), new Vec2(0.43847656f, 0.16210938f) };
	Vec2[]					pengAzulFrameD		= { new Vec2(0.44970703f, 0.13378906f), new Vec2(0.44970703f, 0.18261719f), new Vec2(0.47753906f, 0.13378906f),
			new Vec2(0.47753906f, 0.18261719f), new Vec2(0.46484375f, 0.16210938f) };
	Activity				activity;
	Intent					intent;
	int						rainbowSpawnCount;
	int						scoreSpawnCount;
	float					horizonOffset;
	float					scoreSpawnInterval;

	private FloatBuffer[]	guideVertBuffers;
	private FloatBuffer[]	fishVertBuffers;
	private FloatBuffer[]	particleVertBuffers;
	private FloatBuffer[]	bubbleVertBuffers;
	private FloatBuffer[]	ringVertBuffers;
	private FloatBuffer		walkVertBuffer;
	private FloatBuffer		slideVertBuffer;
	private FloatBuffer		flySlideVertBuffer;
	private FloatBuffer		flyVertBuffer;
	private FloatBuffer		walkAltVertBuffer;
	private FloatBuffer		backgroundVertBuffer;
	private FloatBuffer		finishVertBuffer;
	private FloatBuffer		progressVertBuffer;
	private FloatBuffer		bannerVertBuffer;
	private FloatBuffer		hudVertBuffer;
	private FloatBuffer		bonusVertBuffer;
	private FloatBuffer		playerVertBuffer;
	private FloatBuffer		playerTexBuffer;
	private FloatBuffer		trackVertBuffer;
	private FloatBuffer		trackTexBuffer;
	private FloatBuffer		walkTexBuffer;
	private FloatBuffer		slideTexBuffer;
	private FloatBuffer		flySlideTexBuffer;
	private FloatBuffer		flyTexBuffer;
	private FloatBuffer		walkAltTexBuffer;
	int[]					frameIndices;

	/**
	 * Advances the simulation only while enabled, then draws background, track, player, effects
	 * and HUD. The drawing half runs even when disabled.
	 */
	public final void drawFrame(GL10 gl) {
		if (frameTime == 0L) {
			// The first frame seeds the clock 17 ms back, so the first measured delta is about one
			// 60 Hz frame, not zero.
			frameTime = System.currentTimeMillis() - 17L;
		}
		frameDelta = (System.currentTimeMillis() - frameTime) / 1000.0f;
		// Blends 20% of the measured delta with 80% of the previous step. Example: previous 1/60 s
		// and a 50 ms hitch give 0.2*0.05 + 0.8*0.0167 ≈ 0.023 s.
		frameDelta = 0.2f * frameDelta + 0.8f * fixedStep;
		if (!enabled) {
			frameDelta = 0.016666668f;
		}
		frameTime = System.currentTimeMillis();
		// Keeps the blended value as the "previous step" for the next frame's blend.
		fixedStep = frameDelta;
		if (enabled) {
			// Both world numbers are 1-based, hence the -1 when indexing priceTable.
			if (System.currentTimeMillis() - Jogo.startTime > Jogo.priceTable[Pagamento.currentWorld - 1][PrimeiroMundo.currentWorld - 1][0] && !paused
					&& Jogo.purchases[0] * Jogo.purchases[6] != 1) {
				this.activity.startActivity(this.intent);
			}
			// Stops the race a margin of entries before the end of trackX. raceStartTime is
			// stamped only on the frame the pause begins.
			if (pivot.x > trackX[segmentCount * 2 + 1 - margin]) {
				if (!paused) {
					raceStartTime = System.currentTimeMillis();
				}
				paused = true;
				// After the stop, speed bleeds 0.0005 per frame until it reaches 1, then drops to
				// 0.
				if (anchor.x > 1.0f) {
					anchor.x = anchor.x - 0.0005f;
				}
				else {
					anchor.x = 0.0f;
				}
				if (pivot.x > trackX[segmentCount * 2 - 1]) {
					anchor.x = 0.0f;
				}
			}
			// The bounds checks make this a no-op once every checkpoint has passed. The trigger
			// window opens anchor.x/30 before the checkpoint, so faster players trigger earlier.
			if (currentLane < checkpointIndices.length && trackX.length > checkpointIndices[currentLane]
					&& pivot.x > trackX[checkpointIndices[currentLane]] - anchor.x / 30.0f) {
				if (pivot.x > trackX[checkpointIndices[currentLane]] + 0.05f) {
					currentLane++;
				}
				else if (Pagamento.currentWorld == 3
						&& (PrimeiroMundo.currentWorld == 4 || PrimeiroMundo.currentWorld == 6 || PrimeiroMundo.currentWorld == 8)) {
					// In these worlds the catch window is a band from -0.2 to +0.4 around the
					// checkpoint height, shifted by laneOffset. Elsewhere, anything below +0.2
					// catches.
					if (pivot.y < trackY[checkpointIndices[currentLane]] + 0.4f + laneOffset(PrimeiroMundo.currentWorld, currentLane)
							&& pivot.y > trackY[checkpointIndices[currentLane]] - 0.2f + laneOffset(PrimeiroMundo.currentWorld, currentLane)) {
						anchor.x += 2.0f;
						if (Jogo.peixeSound != null && !Jogo.peixeSound.isPlaying()) {
							Jogo.peixeSound.start();
						}
						fishVertBuffers[currentLane] = buildSpriteBuffer(pengAzulFrameB, new Vec2(trackX[0], trackY[0] + 0.1f), 6.0f);
					}
				}
				else if (pivot.y < trackY[checkpointIndices[currentLane]] + 0.2f) {
					anchor.x += 2.0f;
					if (Jogo.peixeSound != null && !Jogo.peixeSound.isPlaying()) {
						Jogo.peixeSound.start();
					}
					fishVertBuffers[currentLane] = buildSpriteBuffer(pengAzulFrameB, new Vec2(trackX[0], trackY[0] + 0.1f), 6.0f);
				}
			}
			if (boostRequested) {
				bubbleIndex = 1;
				gridCursor = 1;
				for (int i = 0; i < bubbleCount; i++) {
					// Spreads bubbles over x from -1.2 to about -4.1. Example with 50 columns:
					// i=25 gives -1.2 - 25*3/50 = -2.7.
					float startX = -1.2f - i % bubbleColumns * 3.0f / bubbleColumns;
					bubblePositions[i] = new Vec2(startX, -2.0f);
					bubbleVertBuffers[i] = buildSpriteBuffer(pengAzulFrameB, bubblePositions[i], maxSpeed);
				}
				anchor.x += 4.0f;
				anchor.y = (float) (anchor.y * 1.2);
				if (Jogo.peixeSound != null && !Jogo.peixeSound.isPlaying()) {
					Jogo.peixeSound.start();
				}
				burstRadius = 0.0f;
				for (int i = 0; i < ringSegments; i++) {
					float ringAngle = 6.28318f * i / ringSegments;
					float ringX = (float) (burstRadius * Math.sin(ringAngle));
					float ringY = (float) (burstRadius * Math.cos(ringAngle));
					ringVertBuffers[i] = buildSpriteBuffer(pengAzulFrameB, new Vec2(ringX, ringY), maxSpeed);
				}
				boostRequested = false;
				boostStartTime = System.currentTimeMillis();
			}
			// Four seconds after a boost, bubbles and ring stop being updated and drawn.
			if (System.currentTimeMillis() - boostStartTime > 4000L) {
				bubbleIndex = 0;
				gridCursor = 0;
			}
			pivot.x += anchor.x * frameDelta;
			pivot.y += anchor.y * frameDelta;
			isLoaded = hasPlayer;
			// trackX holds two entries per segment, so the boundary index is halved.
			int segment = binarySearchBoundary(trackX, pivot.x, 0, segmentCount * 2) / 2;
			Vec2[] profile = frameCoordsA[segment];
			float posX = pivot.x;
			// binary search for the profile point below the player
			int high = 79;
			int low = 2;
			while (high - low > 1) {
				int mid;
				if ((high - low) % 2 == 0) {
					mid = (high + low) / 2;
				}
				else {
					mid = (high + low - 1) / 2;
				}
				// Comparing against the order of profile[low] and profile[high] makes the search
				// work whether x ascends or descends. low stays at most 78, so pointIndex+1
				// reaches index 81.
				if ((posX < profile[mid].x) == (profile[low].x < profile[high].x)) {
					high = mid;
				}
				else {
					low = mid;
				}
			}
			int pointIndex = low + 2;
			// cursor aliases this vector, so the normalisation below also normalises cursor. Two
			// coincident profile points would give length 0.
			Vec2 tangent = new Vec2(profile[pointIndex].x - profile[pointIndex + 1].x, profile[pointIndex].y - profile[pointIndex + 1].y);
			cursor = tangent;
			float length = (float) Math.sqrt(tangent.x * tangent.x + tangent.y * tangent.y);
			tangent.x /= length;
			tangent.y /= length;
			origin.x = cursor.x;
			origin.y = cursor.y;
			// rotate the tangent by a quarter turn to get the surface normal
			float quarterTurn = 1.570796f;
			// The rotated y is taken before origin.x is overwritten. The result is (-y, x) up to
			// float error.
			float rotatedY = (float) (Math.sin(quarterTurn) * origin.x);
			origin.x = (float) (Math.cos(quarterTurn) * origin.x - Math.sin(quarterTurn) * origin.y);
			origin.y = (float) (rotatedY + Math.cos(quarterTurn) * origin.y);
			Vec2 offset = Vec2.scaled(profile[pointIndex], -1.0f);
			Vec2 relative = new Vec2(pivot.x + offset.x, offset.y + pivot.y);
			// Signed distance of the player from the surface point, measured along the normal.
			distanceToTrack = Vec2.dot(origin, relative);
			boolean onGround = distanceToTrack < 0.06f;
			if (onGround) {
				// When closer than 0.06, the player is pushed out to exactly 0.06.
				Vec2.add(pivot, Vec2.scaled(origin, 0.06f - distanceToTrack));
			}
			hasPlayer = onGround;
			if (!hasPlayer) {
				// Quadratic air drag, with the horizontal part scaled by brakeLevel/4. Example:
				// anchor.x=4, brakeLevel 1, 1/60 s removes 0.0375*16/60 = 0.01.
				anchor.x = anchor.x - brakeLevel * 0.15f / 4.0f * (Math.abs(anchor.x) * anchor.x) * frameDelta;
				anchor.y = anchor.y - 0.15f * (Math.abs(anchor.y) * anchor.y) * frameDelta;
			}
			if (hasPlayer) {
				// On the ground, velocity is rebuilt as a tenth of the normal speed plus the
				// tangential speed. The tangential speed is clamped to at least 1.
				Vec2.scale(origin, Math.abs(Vec2.dot(anchor, origin)) * 0.1f);
				float along = Vec2.dot(anchor, cursor);
				if (along < 1.0f) {
					along = 1.0f;
					// Hitting the clamp selects the slide pose. A positive normal x clears it
					// again.
					finished = true;
				}
				if (origin.x > 0.0f) {
					finished = false;
				}
				Vec2.scale(cursor, along - 0.0f);
				anchor.x = origin.x;
				anchor.y = origin.y;
				Vec2.add(anchor, cursor);
			}
			else if (distanceToTrack > 0.089999996f) {
				finished = false;
			}
			if (Jogo.resumeCount == 1) {
				if (anchor.y > 0.0f) {
					// Example: -20 * (1/60) gives -0.33 per frame falling and two thirds of that
					// while rising.
					anchor.y += flapGravityScale * fallLimit * frameDelta * 2.0f / 3.0f;
				}
				else {
					anchor.y += flapGravityScale * fallLimit * frameDelta;
				}
			}
			else {
				anchor.y += accelScale * gravity * frameDelta;
			}
			// Particles move by a fixed amount per frame, not per second. They wrap to y=8 below
			// -1 and to the track end before trackX[1].
			for (int i = 0; i < particleCount; i++) {
				Vec2.add(particlePos[i], particleVel[i]);
				if (particlePos[i].y < -1.0f) {
					particlePos[i].y = 8.0f;
				}
				if (particlePos[i].x < trackX[1]) {
					particlePos[i].x = trackX[segmentCount * 2];
				}
			}
			// bubbleIndex 0 means no bubbles, 1 means one full row. Drift vectors repeat every
			// dustVariants bubbles.
			for (int i = 0; i < bubbleColumns * bubbleIndex; i++) {
				Vec2.add(bubblePositions[i], Vec2.scaled(driftOffsets[i % dustVariants], frameDelta));
				// Only in the first 3 s of a boost do bubbles that drift past a random point
				// between -2 and -32 respawn at the player's height.
				if (System.currentTimeMillis() - boostStartTime < 3000L && bubblePositions[i].x < -30.0 * Math.random() - 2.0) {
					bubblePositions[i].x = -1.2f;
					bubblePositions[i].y = pivot.y - (float) Math.random() / 10.0f + 0.06f;
				}
			}
			for (int i = 0; i < gridCursor; i++) {
				burstRadius += jumpSpeed * frameDelta;
				// The ring stops growing once its radius passes 3.5.
				if (4.0f - burstRadius < 0.5f) {
					gridCursor = 0;
				}
			}
			float previousDist = distanceToTrack;
			boolean cleared;
			if (pivot.x > trackX[frameIndex]) {
				frameIndex += 2;
				// The slide sound needs the player near the ground and moving faster than 5.
				cleared = previousDist < 0.089999996f && anchor.x > 5.0f;
			}
			else {
				cleared = false;
			}
			if (cleared && Jogo.slideSound != null && !Jogo.slideSound.isPlaying()) {
				Jogo.slideSound.start();
			}
			// A progress marker spawns every horizonOffset of distance, each one 0.005/aspect
			// further right.
			if (pivot.x > horizonOffset * rainbowSpawnCount) {
				float progressX = 0.5f / aspect + 0.005f / aspect * rainbowSpawnCount;
				progressVertBuffer = buildSpriteBuffer(pengAzulFrameD, new Vec2(progressX, -0.9f), 4.0f);
				rainbowSpawnCount++;
			}
			if (System.currentTimeMillis() - Jogo.startTime > scoreSpawnInterval * scoreSpawnCount) {
				float bannerX = 0.0f + 0.005f / aspect * (rainbowSpawnCount + scoreSpawnCount);
				bannerVertBuffer = buildSpriteBuffer(pengAzulFrameC, new Vec2(bannerX, -0.9f), 4.0f);
				scoreSpawnCount++;
			}
		}
		// GL constants: 2305 GL_CCW, 2884 GL_CULL_FACE, 1029 GL_BACK, 32884 GL_VERTEX_ARRAY,
		// 5889/5888 projection/modelview, 5126 GL_FLOAT, 5 triangle strip, 6 triangle fan.
		gl.glFrontFace(2305);
		gl.glEnable(2884);
		gl.glCullFace(1029);
		gl.glEnableClientState(32884);
		gl.glMatrixMode(5889);
		gl.glLoadIdentity();
		gl.glMatrixMode(5888);
		gl.glLoadIdentity();
		gl.glTexCoordPointer(2, 5126, 0, backgroundTexBuffer);
		gl.glVertexPointer(2, 5126, 0, backgroundVertBuffer);
		gl.glDrawArrays(5, 0, 4);
		if (paused && !Jogo.started) {
			gl.glTexCoordPointer(2, 5126, 0, finishTexBuffer);
			gl.glVertexPointer(2, 5126, 0, finishVertBuffer);
			gl.glDrawArrays(5, 0, 4);
		}
		gl.glScalef(aspect, 1.0f, 1.0f);
		float[] xs = trackX;
		float[] ys = trackY;
		float zoom = angle;
		int firstSegment = binarySearchBoundary(xs, pivot.x, 0, segmentCount * 2) / 2;
		float posX = pivot.x;
		// The visible range reaches zoom*(2 + speed*lookAheadFactor) ahead of the player.
		int lastSegment = binarySearchBoundary(xs, zoom * (2.0f + anchor.x * lookAheadFactor) + posX, firstSegment * 2, segmentCount * 2) / 2;
		int index = firstSegment * 2;
		int remaining = lastSegment * 2 - firstSegment * 2;
		// lowest track point in the visible range
		float lowest = ys[firstSegment * 2];
		while (remaining != 0) {
			if (lowest < trackY[index]) {
				index++;
				remaining--;
				continue;
			}
			remaining--;
			lowest = trackY[index];
			index++;
		}
		// The loop stops before the last entry of the range, so that entry is checked here.
		if (!(lowest < trackY[index])) {
			lowest = trackY[index];
		}
		// The camera floor moves 1.5% of the way toward the lowest visible point each frame.
		scale = lowest * cameraSmoothing + scale * (1.0f - cameraSmoothing);
		baseline = scale - blend;
		if (pivot.y - baseline > 1.0f) {
			// Zooms out when the player is more than 1 above the baseline. At exactly 1 this gives
			// 1/1.6 + 0.375 = 1.0, matching the else branch.
			angle = (float) ((-baseline + pivot.y) / 1.6f + 0.375 * Math.exp(-(-baseline + pivot.y - 1.0f) / 2.0f / 0.3f));
			gl.glScalef(1.0f / angle, 1.0f / angle, 1.0f);
			gl.glTranslatef(-(angle - 1.0f), -(angle + baseline), 0.0f);
		}
		else {
			angle = 1.0f;
			gl.glTranslatef(0.0f, -baseline - 1.0f, 0.0f);
		}
		gl.glPushMatrix();
		// The player is drawn fixed at x=-1, so the world is shifted by -pivot.x.
		gl.glTranslatef(-pivot.x + -1.0f, 0.0f, 0.0f);
		gl.glVertexPointer(2, 5126, 0, trackVertBuffer);
		gl.glTexCoordPointer(2, 5126, 0, trackTexBuffer);
		for (int i = 0; i < segmentCount; i++) {
			// Each segment is an 83-vertex fan, stored back to back in trackVertBuffer.
			gl.glDrawArrays(6, i * 83, 83);
		}
		for (int i = 0; i < 30; i++) {
			gl.glTexCoordPointer(2, 5126, 0, guideTexBuffer);
			gl.glVertexPointer(2, 5126, 0, guideVertBuffers[i]);
			gl.glDrawArrays(5, 0, 4);
		}
		for (int i = 0; i < hitMarkCount; i++) {
			gl.glTexCoordPointer(2, 5126, 0, fishTexBuffer);
			gl.glVertexPointer(2, 5126, 0, fishVertBuffers[i]);
			gl.glDrawArrays(5, 0, 4);
		}
		for (int i = 0; i < particleCount; i++) {
			fillSpriteBuffer(particleVertBuffers[i], pengAzulFrameA, particlePos[i], 4.0f);
			gl.glTexCoordPointer(2, 5126, 0, particleTexBuffer);
			gl.glVertexPointer(2, 5126, 0, particleVertBuffers[i]);
			gl.glDrawArrays(5, 0, 4);
		}
		gl.glPopMatrix();
		if (!enabled) {
			finished = true;
		}
		gl.glPushMatrix();
		// animFrame cycles 1..8. Frames 1-4 use the walk sprite and 5-8 the alternate one.
		if (++animFrame > 8) {
			animFrame = 1;
		}
		if (finished) {
			if (Jogo.resumeCount == 1) {
				playerTexBuffer = flySlideTexBuffer;
				playerVertBuffer = flySlideVertBuffer;
			}
			else if (animFrame <= 8) {
				playerTexBuffer = slideTexBuffer;
				playerVertBuffer = slideVertBuffer;
			}
			else {
				playerTexBuffer = flySlideTexBuffer;
				playerVertBuffer = flySlideVertBuffer;
			}
		}
		else if (Jogo.resumeCount == 1) {
			playerTexBuffer = flyTexBuffer;
			playerVertBuffer = flyVertBuffer;
		}
		else if (animFrame <= 4.0) {
			playerTexBuffer = walkTexBuffer;
			playerVertBuffer = walkVertBuffer;
		}
		else {
			playerTexBuffer = walkAltTexBuffer;
			playerVertBuffer = walkAltVertBuffer;
		}
		gl.glTranslatef(-1.0f, pivot.y, 0.0f);
		if (!paused) {
			if (finished) {
				// The bob has amplitude 0.03 and repeats every 0.12 of x travel.
				gl.glTranslatef(0.0f, (float) (0.029999999329447746 * Math.sin(pivot.x * 3.141592 / 0.05999999865889549)), 0.0f);
			}
			else {
				// Tilts the sprite to the direction of the velocity.
				gl.glRotatef((float) (Math.atan2(anchor.y, anchor.x) * 180.0 / 3.141592653589793), 0.0f, 0.0f, 1.0f);
			}
		}
		gl.glTexCoordPointer(2, 5126, 0, playerTexBuffer);
		gl.glVertexPointer(2, 5126, 0, playerVertBuffer);
		gl.glDrawArrays(5, 0, 4);
		for (int i = 0; i < ringSegments * gridCursor; i++) {
			float ringAngle = 6.28318f * i / ringSegments;
			// Ring sprites shrink by 6 per unit of radius, floored at 0. Example: radius 3.5 gives
			// 25 - 21 = 4.
			float ringSize = boostSpeed - 6.0f * burstRadius > 0.0 ? boostSpeed - 6.0f * burstRadius : 0.0f;
			float ringX = (float) (burstRadius * Math.sin(ringAngle));
			float ringY = (float) (burstRadius * Math.cos(ringAngle));
			fillSpriteBuffer(ringVertBuffers[i], pengBrilhaA, new Vec2(ringX, ringY), ringSize);
			gl.glTexCoordPointer(2, 5126, 0, brilhaTexBuffer);
			gl.glVertexPointer(2, 5126, 0, ringVertBuffers[i]);
			gl.glDrawArrays(5, 0, 4);
		}
		gl.glPopMatrix();
		// At most 10 rows of bubbles are drawn.
		for (int i = 0; i < (bubbleIndex > 10 ? 10 : bubbleIndex) * bubbleColumns; i++) {
			final Vec2[] sprite;
			if (i % 5 == 0) {
				sprite = pengBrilhaA;
			}
			else if (i % 5 == 1) {
				sprite = pengGritoE;
			}
			else if (i % 5 == 2) {
				sprite = pengGritoC;
			}
			else if (i % 5 == 3) {
				sprite = pengGritoA;
			}
			else if (i % 5 == 4) {
				sprite = pengGritoB;
			}
			else {
				sprite = pengGritoD;
			}
			// (i*2)%3 adds 0, 1 or 2 to the size: i=1 adds 2, i=2 adds 1.
			fillSpriteBuffer(bubbleVertBuffers[i], sprite, bubblePositions[i], maxSpeed + i * 2 % 3);
			if (i % 5 == 0) {
				gl.glTexCoordPointer(2, 5126, 0, brilhaTexBuffer);
			}
			else if (i % 5 == 1) {
				gl.glTexCoordPointer(2, 5126, 0, gritoETexBuffer);
			}
			else if (i % 5 == 2) {
				gl.glTexCoordPointer(2, 5126, 0, gritoCTexBuffer);
			}
			else if (i % 5 == 3) {
				gl.glTexCoordPointer(2, 5126, 0, gritoATexBuffer);
			}
			else if (i % 5 == 4) {
				gl.glTexCoordPointer(2, 5126, 0, gritoBTexBuffer);
			}
			else {
				gl.glTexCoordPointer(2, 5126, 0, gritoDTexBuffer);
			}
			gl.glVertexPointer(2, 5126, 0, bubbleVertBuffers[i]);
			gl.glDrawArrays(5, 0, 4);
		}
		// The HUD ignores the camera: modelview is reset to the aspect scale only.
		gl.glLoadIdentity();
		gl.glScalef(aspect, 1.0f, 1.0f);
		gl.glTexCoordPointer(2, 5126, 0, hudTexBuffer);
		gl.glVertexPointer(2, 5126, 0, hudVertBuffer);
		gl.glDrawArrays(5, 0, 4);
		// Uses the same purchase test that gates the timed activity launch.
		if (Jogo.purchases[0] * Jogo.purchases[6] != 1) {
			gl.glTexCoordPointer(2, 5126, 0, bannerTexBuffer);
			gl.glVertexPointer(2, 5126, 0, bannerVertBuffer);
			gl.glDrawArrays(5, 0, 4);
		}
		gl.glTexCoordPointer(2, 5126, 0, progressTexBuffer);
		gl.glVertexPointer(2, 5126, 0, progressVertBuffer);
		gl.glDrawArrays(5, 0, 4);
		if (Jogo.purchases[3] + 3 > Jogo.fishSpent) {
			gl.glTexCoordPointer(2, 5126, 0, bonusTexBuffer);
			gl.glVertexPointer(2, 5126, 0, bonusVertBuffer);
			gl.glDrawArrays(5, 0, 4);
		}
	}
}
