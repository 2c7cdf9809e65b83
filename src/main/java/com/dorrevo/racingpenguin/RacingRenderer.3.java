package com.dorrevo.racingpenguin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class RacingRenderer {
	static boolean enabled;
	static int segmentCount;
	static float restitution = 0.5f;
	float angle;
	float[] uvCoords = { 0.65234375f, 0.00390625f, 0.65625f, 0.00390625f, 0.65234375f, 0.99609375f, 0.65625f, 0.99609375f, 0.6542969f, 0.99609375f };
	Activity activity;
	Intent intent;
	Context appContext;

	// Fills, per segment, 83 curve vertices (indices 0, 1 and 82 are the fixed ends) and their texture coordinates.
	private void buildMesh(final Vec2[][] array, final Vec2[][] array2, final float[] array3, final float[] array4) {
		for (int i = 0; i < RacingRenderer.segmentCount; ++i) {
			// Segment i reads points 2i to 2i+2, so neighbouring segments share an end point and
			// array3 and array4 need 2*segmentCount+1 entries.
			final Vec2 vec2 = new Vec2(array3[i * 2], array4[i * 2]);
			final Vec2 vec3 = new Vec2(array3[i * 2 + 1], array4[i * 2 + 1]);
			final Vec2 vec4 = new Vec2(array3[i * 2 + 2], array4[i * 2 + 2]);
			final VectorTriple vectorTriple = new VectorTriple(vec2, vec3, vec4);
			final Vec2[] array5 = array[i];
			final Vec2[] array6 = array2[i];
			final Vec2 first = vectorTriple.first;
			final Vec2 second = vectorTriple.second;
			final Vec2 third = vectorTriple.third;
			array5[0] = new Vec2(second.x, -1.0f);
			array5[1] = new Vec2(third.x, -1.0f);
			array5[82] = new Vec2(first.x, -1.0f);
			array6[0] = new Vec2(this.uvCoords[8], this.uvCoords[9]);
			array6[1] = new Vec2(this.uvCoords[6], this.uvCoords[7]);
			array6[82] = new Vec2(this.uvCoords[2], this.uvCoords[5]);
			// Share of the span from third.x to first.x that lies before second.x; it sets where
			// the first loop hands over. For example, 0, 1 and 4 give 0.25, so j runs 2 to 20
			// there.
			final float ratio = (third.x - second.x) / (third.x - first.x);
			int j;
			// Vertices between the third and second points
			for (j = 2; j < 83.0f * ratio; ++j) {
				// j=2 gives third.x and j=81 gives first.x, in 79 equal steps.
				final float n10 = third.x + (first.x - third.x) * (j - 2) / 79.0f;
				// The x shift is zero at second.x and at third.x, so both points stay on the
				// curve.
				final float n11 = (float) (n10 - (n10 - second.x) * RacingRenderer.restitution * Math.pow(third.x - n10, 2.0) / ((n10 - second.x) * RacingRenderer.restitution + Math.pow(third.x - n10, 2.0)));
				// Half cosine from second.y to third.y, flat at both ends.
				array5[j] = new Vec2(n11, (float) (second.y + (third.y - second.y) / 2.0f * (1.0 - Math.cos((n10 - second.x) * 3.141592 / (third.x - second.x)))));
				array6[j] = new Vec2(this.uvCoords[6] + (this.uvCoords[2] - this.uvCoords[6]) * (j - 2) / 79.0f / 2.0f, this.uvCoords[1]);
			}
			// Remaining vertices between the second and first points
			for (; j < 82; ++j) {
				final float n10 = third.x + (first.x - third.x) * (j - 2) / 79.0f;
				final float n11 = (float) (n10 - (n10 - second.x) * RacingRenderer.restitution * -Math.pow(first.x - n10, 2.0) / ((n10 - second.x) * RacingRenderer.restitution - Math.pow(first.x - n10, 2.0)));
				array5[j] = new Vec2(n11, (float) (first.y + (second.y - first.y) / 2.0f * (1.0 - Math.cos((n10 - first.x) * 3.141592 / (second.x - first.x)))));
				array6[j] = new Vec2(this.uvCoords[6] + (this.uvCoords[2] - this.uvCoords[6]) * (j - 2) / 79.0f / 2.0f, this.uvCoords[1]);
			}
		}
	}
}
