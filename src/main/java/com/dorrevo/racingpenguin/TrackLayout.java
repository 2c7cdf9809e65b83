package com.dorrevo.racingpenguin;
import android.content.Intent;

public final class TrackLayout {

	/**
	 * Static, so all callers share one track at a time. Before buildLevelPath runs, both arrays
	 * must hold at least 2 * segmentCount + 1 entries for the largest level. That is 121 for level
	 * 7's 60 segments, because no branch allocates or bounds-checks them.
	 */
	static float[] trackX;
	static float[] trackY;
	
	/**
	 * Number of segments in the current track. The last point written is at index 2 *
	 * segmentCount.
	 */
	static int segmentCount;
	static int hitMarkCount;
	/**
	 * Keeps 0.5 until a level 1 build sets 0.1.
	 */
	static float restitution = 0.5f;
	
	Intent intent;
	float angle;
	
	// Fills trackX/trackY with the control points of the given level's track.
	private static void buildLevelPath(int level) {
		// Segment i uses points 2i, 2i+1 and 2i+2, and every point is an offset from the one
		// before it. The blocks must therefore run in ascending index order, and changing one
		// offset moves every later point by the same amount. A level with N segments writes
		// indices 0 to 2N. A level number with no branch writes nothing and leaves segmentCount
		// and both arrays as the previous build left them.
		if (level == 2) {
			segmentCount = 52;
			trackX[0] = 0;
			trackY[0] = 8;
			// Segment 0 is written out by hand; the loops continue from point 2.
			trackX[1] = trackX[0] + 2.0f;
			trackY[1] = trackY[0] + 2.0f;
			trackX[2] = trackX[1] + 2.0f;
			trackY[2] = trackY[1] - 2.0f;
			// The i++ inside the body makes each pass build two segments of different shape. A
			// range of two therefore runs the body once, here covering segments 1 and 2. The same
			// pattern recurs below and in levels 1, 3, 4, 5 and 6.
			for (int i = 1; i < 3; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 2.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 3; i < 5; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 5; i < 7; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 2.0f;
			}
			for (int i = 7; i < 9; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 2.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 9; i < 11; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 11; i < 13; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 2.0f;
			}
			for (int i = 13; i < 15; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 2.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 15; i < 17; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 17; i < 19; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.2f;
			}
			// Nine segments each drop 0.2 + 0.3 = 0.5 over 1.1 of x: a steady descent of 4.5
			// across 9.9 units.
			for (int i = 19; i < 28; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 0.5f;
				trackY[i * 2 + 1] = trackY[i * 2] - 0.2f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 0.6f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.3f;
			}
			for (int i = 28; i < 29; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 0.5f;
				trackY[i * 2 + 1] = trackY[i * 2] - 0.2f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 4.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 29; i < 30; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.4f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.8f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 0.4f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.1f;
			}
			for (int i = 30; i < 32; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 2.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 32; i < 34; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 34; i < 36; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 2.0f;
			}
			for (int i = 36; i < 38; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 2.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 38; i < 40; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 40; i < 42; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 2.0f;
			}
			for (int i = 42; i < 44; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 2.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 44; i < 46; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 46; i < 48; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.2f;
			}
			// The last four segments rise and fall by 0.2 each, so point 104, the final one for 52
			// segments, is level with point 96.
			for (int i = 48; i < 52; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.2f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.2f;
			}
		}
		if (level == 1) {
			// Only level 1 sets hitMarkCount. The other branches leave whatever value was last
			// stored.
			hitMarkCount = 8;
			segmentCount = 36;
			trackX[0] = 0;
			trackY[0] = 8;
			// Runs exactly once with i = 0, keeping the same indexing as the other blocks.
			for (int i = 0; i <= 0; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.5f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 1; i < 2; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.5f;
				trackY[i * 2 + 1] = trackY[i * 2] - 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 7.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 5.0f;
			}
			for (int i = 2; i < 3; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 3; i < 5; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.5f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.5f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
			}
			for (int i = 5; i < 7; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1;
				trackY[i * 2 + 1] = trackY[i * 2] + 3.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 4.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 3.0f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 4;
				trackY[i * 2 + 1] = trackY[i * 2] + 1;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 3.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 7; i < 10; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
			}
			// Zero height offsets: segments 10 to 13 are flat and 2 units long each. Segments 14
			// to 17 below are flat too, at 0.62 each.
			for (int i = 10; i < 14; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.0f;
			}
			for (int i = 14; i < 18; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 0.31f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 0.31f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.0f;
			}
			for (int i = 18; i < 20; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 8.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 14;
				trackY[i * 2 + 1] = trackY[i * 2] + 6;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
			}
			// Segments 20 to 35 put point 72 at 32 right of point 40 and level with it, before the
			// closing adjustment below.
			for (int i = 20; i < 36; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
			}
			// Flattens the final segment: its middle point and its end both take the height of
			// point 2N-2, so with N = 36 points 71 and 72 copy trackY[70]. The chained assignment
			// writes trackY[72] first, then copies that value into trackY[71].
			trackY[segmentCount * 2 - 1] = trackY[segmentCount * 2]
					= trackY[segmentCount * 2 - 2] ;
			// These shifts must follow the loops, since the loops assign the same indices. The two
			// adds are independent: point 72 is not recomputed from point 71. Point 72 ends 16
			// right of the old point 71 (1 from the loop plus 15), and point 71 moves 8, which
			// stretches the flat run.
			trackX[segmentCount * 2] += 15;
			trackX[segmentCount * 2- 1] += 8;
			// Only level 1 assigns restitution. Being static, the 0.1 stays in effect for any
			// level built afterwards in the same process until something else assigns it.
			restitution=0.1f;
		}
		if (level == 3) {
			segmentCount = 36;
			trackX[0] = 0;
			trackY[0] = 20;
			for (int i = 0; i <= 0; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.5f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 1; i < 2; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1;
				trackY[i * 2 + 1] = trackY[i * 2] - 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 4.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 3.0f;
			}
			for (int i = 2; i < 3; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.5f;
				trackY[i * 2 + 1] = trackY[i * 2] - 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 10.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 5.0f;
			}
			for (int i = 3; i < 4; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 2.0f;
			}
			for (int i = 4; i < 5; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 3.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 3.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
			}
			for (int i = 5; i < 7; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1;
				trackY[i * 2 + 1] = trackY[i * 2] + 4.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 2;
				trackY[i * 2 + 1] = trackY[i * 2] + 1;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 3.0f;
			}
			for (int i = 7; i < 8; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
			}
			for (int i = 8; i < 9; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 2.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 9; i < 10; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 4.0f;
			}
			for (int i = 10; i < 12; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 4.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
			}
			for (int i = 12; i < 18; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 18; i < 19; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.5f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 18; i < 20; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1;
				trackY[i * 2 + 1] = trackY[i * 2] - 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 4.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 3.0f;
			}
			for (int i = 20; i < 21; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.5f;
				trackY[i * 2 + 1] = trackY[i * 2] - 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 8.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 3.0f;
			}
			for (int i = 21; i < 22; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 3.0f;
			}
			for (int i = 22; i < 23; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
			}
			for (int i =23; i < 25; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 4.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 3.0f;
			}
			for (int i = 25; i < 26; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
			}
			for (int i = 26; i < 27; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 2.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 27; i < 28; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 4.0f;
			}
			for (int i = 28; i < 30; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 4.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
			}
			for (int i = 30; i < 36; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			// Same closing flat run as level 1. N is again 36, so points 71 and 72 copy the height
			// of point 70, then move right by 8 and 15.
			trackY[segmentCount * 2 - 1] = trackY[segmentCount * 2]
					= trackY[segmentCount * 2 - 2] ;
			trackX[segmentCount * 2] += 15;
			trackX[segmentCount * 2- 1] += 8;
		}
		if (level == 8) {
			segmentCount = 27;
			trackX[0] = 0;
			trackY[0] = 2.5f;
			for (int i = 0; i <= 0; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.6f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.7f;
			}
			for (int i = 1; i < 4; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.6f;
			}
			for (int i = 4; i < 7; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.1f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.6f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.1f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.6f;
			}
			// Each pass builds four segments: i and i + 1, then i is advanced by 2 inside the
			// body, then i and i + 1 again. Starting at 7 the body runs once and covers segments 7
			// to 10. The header's i += 2 then ends the loop at 11.
			for (int i = 7; i < 11; i += 2) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.25f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.6f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 3.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.5f;
				trackX[(i+1) * 2 + 1] = trackX[(i+1) * 2] + 1;
				trackY[(i+1) * 2 + 1] = trackY[(i+1) * 2] + 0.6f;
				trackX[(i+1) * 2 + 2] = trackX[(i+1) * 2 + 1] + 3.0f;
				trackY[(i+1) * 2 + 2] = trackY[(i+1) * 2 + 1] - 0.3f;
				i += 2;
				trackX[i * 2 + 1] = trackX[i * 2] + 2;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.2f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.6f;
				trackX[(i+1) * 2 + 1] = trackX[(i+1) * 2] + 2;
				trackY[(i+1) * 2 + 1] = trackY[(i+1) * 2] + 0.6f;
				trackX[(i+1) * 2 + 2] = trackX[(i+1) * 2 + 1] + 2.0f;
				trackY[(i+1) * 2 + 2] = trackY[(i+1) * 2 + 1] - 0.6f;
			}
			for (int i = 11; i < 13; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.6f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.6f;
			}
			// Six symmetric bumps of 1.2 over 6.4 units each, ending level with point 26.
			for (int i = 13; i < 19; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 3.2f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.2f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 3.2f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.2f;
			}
			// Same four-segment pass as above. It runs once and covers segments 19 to 22.
			for (int i = 19; i < 23; i += 2) {
				trackX[i * 2 + 1] = trackX[i * 2] + 3.5f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.2f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 3.5f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 2.4f;
				trackX[(i+1) * 2 + 1] = trackX[(i+1) * 2] + 1.75f;
				trackY[(i+1) * 2 + 1] = trackY[(i+1) * 2] + 1.2f;
				trackX[(i+1) * 2 + 2] = trackX[(i+1) * 2 + 1] + 5.25f;
				trackY[(i+1) * 2 + 2] = trackY[(i+1) * 2 + 1] - 0.6f;
				i += 2;
				trackX[i * 2 + 1] = trackX[i * 2] + 3.5f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.8f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 3.5f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.2f;
				trackX[(i+1) * 2 + 1] = trackX[(i+1) * 2] + 3.5f;
				trackY[(i+1) * 2 + 1] = trackY[(i+1) * 2] + 1.2f;
				trackX[(i+1) * 2 + 2] = trackX[(i+1) * 2 + 1] + 3.5f;
				trackY[(i+1) * 2 + 2] = trackY[(i+1) * 2 + 1] - 1.2f;
			}
			for (int i = 23; i < 27; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 3.5f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.2f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 3.5f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.2f;
			}
		}
		if (level == 7) {
			segmentCount = 60;
			trackX[0] = 0;
			trackY[0] = 6;
			for (int i = 0; i <= 0; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.5f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 2;
			}
			for (int i = 1; i < 10; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.5f;
				// The two offsets cancel within each segment. With i = 1 it rises 0.65 and falls
				// 0.65, with i = 9 only 0.25, so the bumps flatten while every end point stays at
				// the same height. The f suffix makes i/20f a float division; as int division it
				// would be 0 for every i here.
				trackY[i * 2 + 1] = trackY[i * 2] + 0.7f-i/20f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.5f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.7f+i/20f;
			}
			for (int i = 10; i < 13; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 0.8f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 0.8f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0f;
			}
			// Segment 13 starts the climb: both steps go up, 0.1 then 0.03.
			for (int i = 13; i < 14; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 0.6f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.1f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 0.3f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] + 0.03f;
			}
			for (int i = 14; i < 30; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 0.6f;
				// Both steps climb, and the climb grows with i. At i = 14 a segment rises 0.2933 +
				// 0.09 = 0.383, at i = 29 about 0.393 + 0.133 = 0.526. The float literals keep the
				// divisions fractional.
				trackY[i * 2 + 1] = trackY[i * 2] + 0.2f+i/150f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 0.3f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] + 0.05f+i/350f;
			}
			// Nine bumps of 1.0 over 5 units each, ending level with point 60.
			for (int i = 30; i < 39; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.5f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.5f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
			for (int i = 39; i < 47; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 0.5f;
				trackY[i * 2 + 1] = trackY[i * 2] - 0.2f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 0.6f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.3f;
			}
			for (int i = 47; i < 48; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 0.5f;
				trackY[i * 2 + 1] = trackY[i * 2] - 0.2f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 3.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.8f;
			}
			for (int i = 48; i < 49; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.4f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.8f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 0.4f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.1f;
			}
			// Each segment dips 1.2 and comes back up, so points 98 to 110 all end level with
			// point 98.
			for (int i = 49; i < 55; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] - 1.2f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] + 1.2f;
			}
			for (int i = 55; i < 56; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 0.2f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.2f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.2f;
			}
			for (int i = 56; i < 60; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.5f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.5f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.0f;
			}
		}
		if (level == 6) {
			segmentCount = 36;
			trackX[0] = 0;
			trackY[0] = 6;
			// Each pass builds a mirrored pair: up 0.95 and down 1.15, then up 1.15 and down 0.95.
			// Every pair ends at its starting height. Each segment advances 6.2 in x, so the 36
			// segments end near x = 223.2, y = 6.
			for (int i = 0; i < 36; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.2f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.95f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 4.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.15f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 4.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.15f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 2.2f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.95f;
			}
		}
		if (level == 4) {
			segmentCount = 28;
			trackX[0] = 0;
			trackY[0] = 6;
			for (int i = 0; i < 2; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.5f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.85f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.5f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.7f;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 1.5f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.5f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
			}
			for (int i = 2; i < 3; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.5f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 4.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 4.0f;
			}
			for (int i = 3; i < 4; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 2.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 3.0f;
			}
			// Ten dips of 1.0 over 3 units each, ending level with point 8.
			for (int i = 4; i < 14; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.5f;
				trackY[i * 2 + 1] = trackY[i * 2] - 1.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.5f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] + 1.0f;
			}
			for (int i = 14; i < 15; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1;
				trackY[i * 2 + 1] = trackY[i * 2] + 3.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 3.5f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 2.0f;
			}
			for (int i = 15; i < 16; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 4.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 4.0f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.5f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
			}
			for (int i = 16; i < 28; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.5f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.5f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
			}
			// Level 4 returns here, so nothing below runs for it.
			return;
		}
		if (level == 5) {
			segmentCount = 42;
			trackX[0] = 0;
			trackY[0] = 8;
			for (int i = 0; i < 2; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1;
				trackY[i * 2 + 1] = trackY[i * 2] + 3f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 3;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 3;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 3;
				trackY[i * 2 + 1] = trackY[i * 2] + 1;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 3;
			}
			// Four ripples of 0.5 over 1.4 units each, ending at their starting height. The same
			// ripple block separates each bump pair that follows.
			for (int i = 2; i < 6; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 0.7f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 0.7f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
			}
			for (int i = 6; i < 8; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1;
				trackY[i * 2 + 1] = trackY[i * 2] + 4f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 3;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 3;
				trackY[i * 2 + 1] = trackY[i * 2] + 1;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1;
			}
			for (int i = 8; i < 12; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 0.7f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 0.7f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
			}
			for (int i = 12; i < 14; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1;
				trackY[i * 2 + 1] = trackY[i * 2] + 2f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 3;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 3;
				trackY[i * 2 + 1] = trackY[i * 2] + 1;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 5;
			}
			for (int i = 14; i < 18; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 0.7f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 0.7f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
			}
			for (int i = 18; i < 20; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1;
				trackY[i * 2 + 1] = trackY[i * 2] + 2f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 3;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 3;
				trackY[i * 2 + 1] = trackY[i * 2] + 1;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1;
			}
			for (int i = 20; i < 24; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 0.7f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 0.7f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
			}
			for (int i = 24; i < 26; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1;
				trackY[i * 2 + 1] = trackY[i * 2] + 2f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 3;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 3;
				trackY[i * 2 + 1] = trackY[i * 2] + 1;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1;
			}
			for (int i = 26; i < 30; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 0.7f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 0.7f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
			}
			for (int i = 30; i < 32; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1;
				trackY[i * 2 + 1] = trackY[i * 2] + 2f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 3;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 3;
				trackY[i * 2 + 1] = trackY[i * 2] + 1;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 4;
			}
			for (int i = 32; i < 36; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 0.7f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 0.7f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
			}
			for (int i = 36; i < 38; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1;
				trackY[i * 2 + 1] = trackY[i * 2] + 2f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 3;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1;
				i++;
				trackX[i * 2 + 1] = trackX[i * 2] + 3;
				trackY[i * 2 + 1] = trackY[i * 2] + 1;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 3;
			}
			for (int i = 38; i < 42; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 0.7f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 0.7f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
			}
		}
	}

}
