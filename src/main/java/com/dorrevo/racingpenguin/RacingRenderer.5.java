package com.dorrevo.racingpenguin;

import android.content.Context;

/**
 * Holds one track as a polyline in the static arrays trackX and trackY, so every instance shares
 * it. Segment k runs from point 2k to point 2k+2 through point 2k+1. buildTrack2 overwrites only
 * the indices its branch writes. Higher indices keep whatever an earlier call left in them.
 */
public final class RacingRenderer  {
	
	Context appContext;
	
	/**
	 * Number of two-point segments, so the last point is at index segmentCount*2. Levels 1, 5 and
	 * 6 never assign it and keep the previous value.
	 */
	static int segmentCount;
	/**
	 * Must be long enough for the largest index any level writes. Level 2 writes up to 162, so the
	 * arrays need at least 163 entries.
	 */
	static float[] trackX;
	static float[] trackY;
	/**
	 * Only level 7 changes this, to .01f. Nothing shown sets it back, so it stays .01f after level
	 * 7 has been built.
	 */
	static float restitution = .5f;
	float angle;

	/**
	 * Fills trackX and trackY for the given level. Apart from the run-out tweaks, each point is
	 * built from the point before it, so the blocks must run in index order.
	 */
	private static void buildTrack2(int level) {
		if (level == 4){
			segmentCount = 75;
			int j;

			trackX[0] = 0;
			trackY[0] = 8;

			for ( j = 0; j < 4; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 0.6f;
				trackY[1+2*j] = trackY[2*j]+ 0.4f;
				trackX[2+2*j] = trackX[1+2*j] + 0.6f;
				trackY[2+2*j] = trackY[1+2*j] - 0.4f;
			}

			for ( j = 4; j < 12; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 0.5f;
				trackY[1+2*j] = trackY[2*j]- 0.2f;
				trackX[2+2*j] = trackX[1+2*j] + 0.6f;
				trackY[2+2*j] = trackY[1+2*j] - 0.3f;
			}

			// Loops of one pass like this one leave j unused. Their hard-coded indices equal 1+2*j
			// and 2+2*j for that j, so they must be kept in step with the neighbouring loops.
			for ( j = 12; j < 13; j++ ) {
				trackX[25] = trackX[24] + 0.5f;
				trackY[25] = trackY[24]- 0.2f;
				trackX[26] = trackX[25] + 4f;
				trackY[26] = trackY[25] - 1f;
			}

			for ( j = 13; j < 14; j++ ) {
				trackX[2+25] = trackX[25+1] + 0.4f*3.5f;
				trackY[2+25] = trackY[25+1] + 0.2f*4f;
				trackX[2+26] = trackX[25+2] + 0.4f;
				trackY[2+26] = trackY[25+2] - 0.1f;
			}


			for ( j = 14; j < 20; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 1.3f;
				trackY[1+2*j] = trackY[2*j]- 1.2f;
				trackX[2+2*j] = trackX[1+2*j] + 1.3f;
				trackY[2+2*j] = trackY[1+2*j] + 1.2f;
			}

			for ( j = 20; j < 21; j++ ) {
				trackX[41] = trackX[40] + 0.2f;
				trackY[41] = trackY[40]+ 0.2f;
				trackX[42] = trackX[41] + 2.5f;
				trackY[42] = trackY[41] - 1.2f;
			}

			// Steps by 2 because each pass writes four points, which is two segments.
			for ( j = 21; j < 27; j = j + 2 ) {
				trackX[1+2*j] = trackX[2*j] + 2.5f;
				trackY[1+2*j] = trackY[2*j]+ 2f;
				trackX[2+2*j] = trackX[1+2*j] + 3.5f;
				trackY[2+2*j] = trackY[1+2*j] - 1.7f;
				trackX[3+2*j] = trackX[2+2*j] + 2.5f;
				trackY[3+2*j] = trackY[2+2*j]+ 4f;
				trackX[4+2*j] = trackX[3+2*j] + 3.5f;
				trackY[4+2*j] = trackY[3+2*j] - 1.2f;
			}

			for ( j = 27; j < 31; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 0.6f;
				trackY[1+2*j] = trackY[2*j]+ 0.4f;
				trackX[2+2*j] = trackX[1+2*j] + 0.6f;
				trackY[2+2*j] = trackY[1+2*j] - 0.4f;
			}

			for ( j = 31; j < 39; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 0.5f;
				trackY[1+2*j] = trackY[2*j]- 0.3f;
				trackX[2+2*j] = trackX[1+2*j] + 0.6f;
				trackY[2+2*j] = trackY[1+2*j] - 0.3f;
			}

			for ( j = 39; j < 40; j++ ) {
				trackX[79] = trackX[78] + 0.5f;
				trackY[79] = trackY[78]- 0.2f;
				trackX[80] = trackX[79] + 4f;
				trackY[80] = trackY[79] - 1f;
			}

			for ( j = 40; j < 41; j++ ) {
				trackX[81] = trackX[80] + 1.4f;
				trackY[81] = trackY[80] + 0.8f;
				trackX[82] = trackX[81] + 0.4f;
				trackY[82] = trackY[81] - 0.1f;
			}

			for ( j = 41; j < 47; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 1.0f;
				trackY[1+2*j] = trackY[2*j]- 0.8f;
				trackX[2+2*j] = trackX[1+2*j] + 1.0f;
				trackY[2+2*j] = trackY[1+2*j] + 0.8f;
			}

			for ( j = 47; j < 48; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 0.2f;
				trackY[1+2*j] = trackY[2*j]+ 0.2f;
				trackX[2+2*j] = trackX[1+2*j] + 2f;
				trackY[2+2*j] = trackY[1+2*j] - 1.2f;
			}

			for ( j = 48; j < 54; j = j + 2 ) {
				trackX[1+2*j] = trackX[2*j] + 2.5f;
				trackY[1+2*j] = trackY[2*j]+ 2f;
				trackX[2+2*j] = trackX[1+2*j] + 3.5f;
				trackY[2+2*j] = trackY[1+2*j] - 1.7f;
				trackX[3+2*j] = trackX[2+2*j] + 2.5f;
				trackY[3+2*j] = trackY[2+2*j]+ 4f;
				trackX[4+2*j] = trackX[3+2*j] + 3.5f;
				trackY[4+2*j] = trackY[3+2*j] - 1.2f;
			}

			for ( j = 54; j < 58; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 0.6f;
				trackY[1+2*j] = trackY[2*j]+ 0.4f;
				trackX[2+2*j] = trackX[1+2*j] + 0.6f;
				trackY[2+2*j] = trackY[1+2*j] - 0.4f;
			}

			for ( j = 58; j < 66; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 0.5f;
				trackY[1+2*j] = trackY[2*j]- 0.3f;
				trackX[2+2*j] = trackX[1+2*j] + 0.6f;
				trackY[2+2*j] = trackY[1+2*j] - 0.3f;
			}

			for ( j = 66; j < 67; j++ ) {
				trackX[133] = trackX[132] + 0.5f;
				trackY[133] = trackY[132]- 0.2f;
				trackX[134] = trackX[133] + 4f;
				trackY[134] = trackY[133] - 1f;
			}

			for ( j = 67; j < 68; j++ ) {
				trackX[2+133] = trackX[133+1] + 0.4f*3.5f;
				trackY[2+133] = trackY[133+1] + 0.2f*4f;
				trackX[2+134] = trackX[133+2] + 0.4f;
				trackY[2+134] = trackY[133+2] - 0.1f;
			}

			for ( j = 68; j < 74; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 0.8f;
				trackY[1+2*j] = trackY[2*j]- 0.8f;
				trackX[2+2*j] = trackX[1+2*j] + 0.8f;
				trackY[2+2*j] = trackY[1+2*j] + 0.8f;
			}


			for ( j = 74; j < 75; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 0.2f;
				trackY[1+2*j] = trackY[2*j]+ 0.2f;
				trackX[2+2*j] = trackX[1+2*j] + 2f;
				trackY[2+2*j] = trackY[1+2*j] - 1.2f;
			}


			// Level the last two points and stretch them into a flat run-out at the end of the track.
			trackY[(segmentCount)*2] = trackY[(segmentCount)*2 - 1] = trackY[(segmentCount)*2 - 2];

			// Last point moves 15 along x and the one before it 8, so the second-last segment
			// grows by 8 and the final one by 7.
			trackX[segmentCount*2 ] += 15.0f;  
			trackX[segmentCount*2 -1] += 8.0f;  


		}

		else if (level == 8){
			segmentCount = 51;
			int j;

			trackX[0] = 0;
			trackY[0] = 8;

			for ( j = 0; j < 3; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 1.5f;
				trackY[1+2*j] = trackY[2*j]+ 1f;
				trackX[2+2*j] = trackX[1+2*j] + 1.5f;
				trackY[2+2*j] = trackY[1+2*j] - 1f;
			}
			for ( j = 3; j < 4; j++ ) {
				trackX[7] = trackX[6] + 2f;
				trackY[7] = trackY[6]+ 2f;
				trackX[8] = trackX[7] + 1f;
				trackY[8] = trackY[7] - 1f;
			}
			for ( j = 4; j < 5; j++ ) {
				trackX[9] = trackX[8] + 0.5f;
				trackY[9] = trackY[8]- 1f;
				trackX[10] = trackX[9] + 2f;
				trackY[10] = trackY[9] + 3f;
			}
			for ( j = 5; j < 6; j++ ) {
				trackX[11] = trackX[10] + 2f;
				trackY[11] = trackY[10]- 3f;
				trackX[12] = trackX[11] + 0.5f;
				trackY[12] = trackY[11] + 1f;
			}
			for ( j = 6; j < 7; j++ ) {
				trackX[13] = trackX[12] + 1f;
				trackY[13] = trackY[12]+ 1f;
				trackX[14] = trackX[13] + 2f;
				trackY[14] = trackY[13] - 2f;
			}
			for ( j = 7; j < 8; j++ ) {
				trackX[15] = trackX[14] + 3f;
				trackY[15] = trackY[14]+ 1f;
				trackX[16] = trackX[15] + 1f;
				trackY[16] = trackY[15] - 0.3f;
			}
			for ( j = 8; j < 9; j++ ) {
				trackX[17] = trackX[16] + 1f;
				trackY[17] = trackY[16]+ 1f;
				trackX[18] = trackX[17] + 3f;
				trackY[18] = trackY[17] - 1f;
			}
			for ( j = 9; j < 10; j++ ) {
				trackX[19] = trackX[18] + 3f;
				trackY[19] = trackY[18]+ 1f;
				trackX[20] = trackX[19] + 1f;
				trackY[20] = trackY[19] - 1f;
			}
			for ( j = 10; j < 11; j++ ) {
				trackX[21] = trackX[20] + 1f;
				trackY[21] = trackY[20] + 0.3f;
				trackX[22] = trackX[21] + 5f;
				trackY[22] = trackY[21] - 2f;
			}
			for ( j = 11; j < 12; j++ ) {
				trackX[23] = trackX[22] + 3f;
				trackY[23] = trackY[22] + 2f;
				trackX[24] = trackX[23] + 0.8f;
				trackY[24] = trackY[23] - 4f;
			}

			for ( j = 12; j < 20; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 0.62f;
				trackY[1+2*j] = trackY[2*j]- 1f;
				trackX[2+2*j] = trackX[1+2*j] + 0.7f;
				trackY[2+2*j] = trackY[1+2*j] + 1f;
			}

			for ( j = 20; j < 21; j++ ) {
				trackX[41] = trackX[40] + 0.8f;
				trackY[41] = trackY[40]+ 4f;
				trackX[42] = trackX[41] + 3f;
				trackY[42] = trackY[41] - 1.5f;
			}
			for ( j = 21; j < 22; j++ ) {
				trackX[43] = trackX[42] + 3f;
				trackY[43] = trackY[42]+ 1.5f;
				trackX[44] = trackX[43] + 0.8f;
				trackY[44] = trackY[43] - 4f;
			}


			for ( j = 22; j < 30; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 0.57f;
				trackY[1+2*j] = trackY[2*j]- 1f;
				trackX[2+2*j] = trackX[1+2*j] + 0.7f;
				trackY[2+2*j] = trackY[1+2*j] + 1f;
			}

			for ( j = 30; j < 31; j++ ) {
				trackX[61] = trackX[60] + 0.8f;
				trackY[61] = trackY[60]+ 4f;
				trackX[62] = trackX[61] + 1f;
				trackY[62] = trackY[61] - 0.5f;
			}


			// Each pass writes eight points, which is four segments. Passes run at j = 31, 35 and
			// 39.
			for ( j = 31; j < 41; j = j + 4 ) {
				trackX[1+2*j] = trackX[2*j] + 1f;
				trackY[1+2*j] = trackY[2*j]- 0.5f;
				trackX[2+2*j] = trackX[1+2*j] + 1.0f;
				trackY[2+2*j] = trackY[1+2*j] - 0.3f;
				trackX[3+2*j] = trackX[2+2*j] + 0.75f;
				trackY[3+2*j] = trackY[2+2*j]+ 0.3f;
				trackX[4+2*j] = trackX[3+2*j] + 2f;
				// The drop grows with j: 0.5 + 31/30 ≈ 1.53 at j=31, 0.5 + 35/30 ≈ 1.67 at j=35,
				// and 1.8 at j=39.
				trackY[4+2*j] = trackY[3+2*j] - 0.5f - j/30.0f;

				trackX[5+2*j] = trackX[4+2*j] + 1.0f;
				trackY[5+2*j] = trackY[4+2*j]+ 1.5f;
				trackX[6+2*j] = trackX[5+2*j] + 0.5f;
				trackY[6+2*j] = trackY[5+2*j] - 0.25f;
				trackX[7+2*j] = trackX[6+2*j] + 0.5f;
				trackY[7+2*j] = trackY[6+2*j]+ 0.25f;
				trackX[8+2*j] = trackX[7+2*j] + 1f;
				trackY[8+2*j] = trackY[7+2*j] - 0.5f;
			}

			for ( j = 41; j < 43; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 1.5f;
				trackY[1+2*j] = trackY[2*j]+ 1f;
				trackX[2+2*j] = trackX[1+2*j] + 1.5f;
				trackY[2+2*j] = trackY[1+2*j] - 1f;
			}

			for ( j = 43; j < 44; j++ ) {
				trackX[87] = trackX[86] + 2f;
				trackY[87] = trackY[86]+ 2f;
				trackX[88] = trackX[87] + 1f;
				trackY[88] = trackY[87] - 1f;
			}
			for ( j = 44; j < 45; j++ ) {
				trackX[89] = trackX[88] + 0.5f;
				trackY[89] = trackY[88]- 1f;
				trackX[90] = trackX[89] + 1.5f;
				trackY[90] = trackY[89] + 3f;
			}
			for ( j = 45; j < 46; j++ ) {
				trackX[91] = trackX[90] + 1.5f;
				trackY[91] = trackY[90]- 3f;
				trackX[92] = trackX[91] + 0.5f;
				trackY[92] = trackY[91] + 1f;
			}
			for ( j = 46; j < 47; j++ ) {
				trackX[93] = trackX[92] + 1f;
				trackY[93] = trackY[92]+ 1f;
				trackX[94] = trackX[93] + 2f;
				trackY[94] = trackY[93] - 2f;
			}
			for ( j = 47; j < 48; j++ ) {
				trackX[95] = trackX[94] + 3f;
				trackY[95] = trackY[94]+ 1f;
				trackX[96] = trackX[95] + 1f;
				trackY[96] = trackY[95] - 0.3f;
			}
			for ( j = 48; j < 49; j++ ) {
				trackX[97] = trackX[96] + 1f;
				trackY[97] = trackY[96]+ 1f;
				trackX[98] = trackX[97] + 3f;
				trackY[98] = trackY[97] - 1f;
			}
			for ( j = 49; j < 50; j++ ) {
				trackX[99] = trackX[98] + 3f;
				trackY[99] = trackY[98]+ 1f;
				trackX[100] = trackX[99] + 1f;
				trackY[100] = trackY[99] - 1f;
			}
			for ( j = 50; j < 51; j++ ) {
				trackX[101] = trackX[100] + 1f;
				trackY[101] = trackY[100] + 0.3f;
				trackX[102] = trackX[101] + 3f;
				trackY[102] = trackY[101] - 2f;
			}



			// Level the last two points and stretch them into a flat run-out at the end of the track.
			trackY[(segmentCount)*2] = trackY[(segmentCount)*2 - 1] = trackY[(segmentCount)*2 - 2];

			trackX[segmentCount*2 ] += 15.0f;  
			trackX[segmentCount*2 -1] += 8.0f;  


		}

		else if (level == 2){
			segmentCount = 81;
			int j;

			trackX[0] = 0;
			trackY[0] = 3;

			for ( j = 0; j < 4; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 0.6f;
				trackY[1+2*j] = trackY[2*j]+ 0.4f;
				trackX[2+2*j] = trackX[1+2*j] + 0.6f;
				trackY[2+2*j] = trackY[1+2*j] - 0.4f;
			}

			for ( j = 4; j < 5; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 0.6f;
				trackY[1+2*j] = trackY[2*j]+ 0.4f;
				trackX[2+2*j] = trackX[1+2*j] + 1.6f;
				trackY[2+2*j] = trackY[1+2*j] - 0.4f;
			}

			// Each pass writes eight points, or four segments, for j = 5, 9, ..., 77. The last
			// pass ends at index 162. The y steps sum to zero (0.6 - 1.4 + 0 + 0.4 - 0.4 + 0 + 1.4
			// - 0.6), so every block ends at its start height, 8.6 further along x.
			for ( j = 5; j < 80; j = j + 4 ) {
				trackX[1+2*j] = trackX[2*j] + 2f;
				trackY[1+2*j] = trackY[2*j]+ 0.6f;
				trackX[2+2*j] = trackX[1+2*j] + 0.6f;
				trackY[2+2*j] = trackY[1+2*j] - 1.4f;

				trackX[3+2*j] = trackX[2+2*j] + 0.1f;
				trackY[3+2*j] = trackY[2+2*j]+ 0.0f;
				trackX[4+2*j] = trackX[3+2*j] + 1.6f;
				// Subtracting -0.4f raises the point by 0.4.
				trackY[4+2*j] = trackY[3+2*j] - -0.4f;

				trackX[5+2*j] = trackX[4+2*j] + 1.6f;
				trackY[5+2*j] = trackY[4+2*j]+ -0.4f;
				trackX[6+2*j] = trackX[5+2*j] + 0.1f;
				trackY[6+2*j] = trackY[5+2*j] - 0.0f;

				trackX[7+2*j] = trackX[6+2*j] + 0.6f;
				trackY[7+2*j] = trackY[6+2*j]+ 1.4f;
				trackX[8+2*j] = trackX[7+2*j] + 2.0f;
				trackY[8+2*j] = trackY[7+2*j] - 0.6f;

			}

			// Level the last two points and stretch them into a flat run-out at the end of the track.
			trackY[(segmentCount)*2] = trackY[(segmentCount)*2 - 1] = trackY[(segmentCount)*2 - 2];

			trackX[segmentCount*2 ] += 15.0f;  
			trackX[segmentCount*2 -1] += 8.0f;  
		}

		else if (level == 1){

			int j;

			trackX[0] = 0;
			trackY[0] = 3.5f;
			for ( j = 0; j < 3; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 1.5f;
				trackY[1+2*j] = trackY[2*j]+ 0.5f;
				trackX[2+2*j] = trackX[1+2*j] + 1.5f;
				trackY[2+2*j] = trackY[1+2*j] - 0.5f;
			}

			for ( j = 3; j < 4; j++ ) {
				trackX[7] = trackX[6] + 1.5f;
				trackY[7] = trackY[6]+ 1.5f;
				trackX[8] = trackX[7] + 1.5f;
				trackY[8] = trackY[7] - 1.5f;
			}

			for ( j = 4; j < 6; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 1.5f;
				trackY[1+2*j] = trackY[2*j]+ 0.5f;
				trackX[2+2*j] = trackX[1+2*j] + 1.5f;
				trackY[2+2*j] = trackY[1+2*j] - 0.5f;
			}

			for ( j = 6; j < 7; j++ ) {
				trackX[13] = trackX[12] + 1.5f;
				trackY[13] = trackY[12]+ 0.5f;
				trackX[14] = trackX[13] + 1.5f;
				trackY[14] = trackY[13] - 2.5f;

				trackX[15] = trackX[14] + 1.5f;
				trackY[15] = trackY[14]+ 2.5f;
				trackX[16] = trackX[15] + 1.5f;
				trackY[16] = trackY[15] - 0.5f;
			}

			// Starts at 8 because the j=6 block wrote points 13 to 16, covering segments 6 and 7.
			// The loops at 16, 24 and 32 skip a j for the same reason.
			for ( j = 8; j < 11; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 1.5f;
				trackY[1+2*j] = trackY[2*j]+ 0.5f;
				trackX[2+2*j] = trackX[1+2*j] + 1.5f;
				trackY[2+2*j] = trackY[1+2*j] - 0.5f;
			}

			for ( j = 11; j < 12; j++ ) {
				trackX[23] = trackX[22] + 1.5f;
				trackY[23] = trackY[22]+ 1.5f;
				trackX[24] = trackX[23] + 1.5f;
				trackY[24] = trackY[23] - 1.5f;
			}

			for ( j = 12; j < 14; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 1.5f;
				trackY[1+2*j] = trackY[2*j]+ 0.5f;
				trackX[2+2*j] = trackX[1+2*j] + 1.5f;
				trackY[2+2*j] = trackY[1+2*j] - 0.5f;
			}

			for ( j = 14; j < 15; j++ ) {
				trackX[29] = trackX[28] + 1.5f;
				trackY[29] = trackY[28]+ 0.5f;
				trackX[30] = trackX[29] + 1.5f;
				trackY[30] = trackY[29] - 2.5f;

				trackX[31] = trackX[30] + 1.5f;
				trackY[31] = trackY[30]+ 2.5f;
				trackX[32] = trackX[31] + 1.5f;
				trackY[32] = trackY[31] - 0.5f;
			}

			for ( j = 16; j < 19; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 2.0f;
				trackY[1+2*j] = trackY[2*j]+ 1.0f;
				trackX[2+2*j] = trackX[1+2*j] + 2.0f;
				trackY[2+2*j] = trackY[1+2*j] - 1.0f;
			}

			for ( j = 19; j < 20; j++ ) {
				trackX[39] = trackX[38] + 2.0f;
				trackY[39] = trackY[38]+ 2.0f;
				trackX[40] = trackX[39] + 2.0f;
				trackY[40] = trackY[39] - 2.0f;
			}

			for ( j = 20; j < 22; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 2.0f;
				trackY[1+2*j] = trackY[2*j]+ 1.0f;
				trackX[2+2*j] = trackX[1+2*j] + 2.0f;
				trackY[2+2*j] = trackY[1+2*j] - 1.0f;
			}

			for ( j = 22; j < 23; j++ ) {
				trackX[45] = trackX[44] + 2.0f;
				trackY[45] = trackY[44]+ 1.0f;
				trackX[46] = trackX[45] + 2.0f;
				trackY[46] = trackY[45] - 3.5f;

				trackX[47] = trackX[46] + 2.0f;
				trackY[47] = trackY[46]+ 3.5f;
				trackX[48] = trackX[47] + 2.0f;
				trackY[48] = trackY[47] - 1.0f;
			}

			for ( j = 24; j < 27; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 2.0f;
				trackY[1+2*j] = trackY[2*j]+ 1.0f;
				trackX[2+2*j] = trackX[1+2*j] + 2.0f;
				trackY[2+2*j] = trackY[1+2*j] - 1.0f;
			}

			for ( j = 27; j < 28; j++ ) {
				trackX[55] = trackX[54] + 2.0f;
				trackY[55] = trackY[54]+ 2.5f;
				trackX[56] = trackX[55] + 2.0f;
				trackY[56] = trackY[55] - 2.5f;
			}

			for ( j = 28; j < 30; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 2.0f;
				trackY[1+2*j] = trackY[2*j]+ 1.0f;
				trackX[2+2*j] = trackX[1+2*j] + 2.0f;
				trackY[2+2*j] = trackY[1+2*j] - 1.0f;
			}

			for ( j = 30; j < 31; j++ ) {
				trackX[61] = trackX[60] + 2.0f;
				trackY[61] = trackY[60]+ 1.0f;
				trackX[62] = trackX[61] + 2.0f;
				trackY[62] = trackY[61] - 3.5f;

				trackX[63] = trackX[62] + 2.0f;
				trackY[63] = trackY[62]+ 3.5f;
				trackX[64] = trackX[63] + 2.0f;
				trackY[64] = trackY[63] - 1.0f;
			}

			for ( j = 32; j < 35; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 2.0f;
				trackY[1+2*j] = trackY[2*j]+ 1.0f;
				trackX[2+2*j] = trackX[1+2*j] + 2.0f;
				trackY[2+2*j] = trackY[1+2*j] - 1.0f;
			}

			for ( j = 35; j < 36; j++ ) {
				trackX[71] = trackX[70] + 2.0f;
				trackY[71] = trackY[70]+ 2.5f;
				trackX[72] = trackX[71] + 2.0f;
				trackY[72] = trackY[71] - 2.5f;
			}

			for ( j = 36; j < 43; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 2.0f;
				trackY[1+2*j] = trackY[2*j]+ 1.0f;
				trackX[2+2*j] = trackX[1+2*j] + 2.0f;
				trackY[2+2*j] = trackY[1+2*j] - 1.0f;
			}

			// Uses fixed indices, not segmentCount, so the run-out sits at 84 to 86 whatever
			// segmentCount holds.
			trackY[85] = trackY[86] = trackY[84];
			trackX[86] += 15.0f;  
			trackX[85] += 8.0f;  
		}

		else if (level == 5){

			int j;

			trackX[0] = 0;
			trackY[0] = 5.5f;

			for ( j = 0; j < 3; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 0.5f;
				trackY[1+2*j] = trackY[2*j]+ 0.5f;
				trackX[2+2*j] = trackX[1+2*j] + 1f;
				trackY[2+2*j] = trackY[1+2*j] - 0.8f;
			}

			// Eight points per pass. The y steps sum to zero, so these blocks stay level. Passes
			// at j = 3, 7, ..., 19 end at index 46.
			for ( j = 3; j < 21; j = j + 4 ) {
				trackX[1+2*j] = trackX[2*j] + 2.0f;
				trackY[1+2*j] = trackY[2*j]+ 1f;
				trackX[2+2*j] = trackX[1+2*j] + 0.75f;
				trackY[2+2*j] = trackY[1+2*j] - 0.5f;
				trackX[3+2*j] = trackX[2+2*j] + 0.75f;
				trackY[3+2*j] = trackY[2+2*j]+ 0.5f;
				trackX[4+2*j] = trackX[3+2*j] + 2f;
				trackY[4+2*j] = trackY[3+2*j] - 1f;

				trackX[5+2*j] = trackX[4+2*j] + 1f;
				trackY[5+2*j] = trackY[4+2*j]+ 0.5f;
				trackX[6+2*j] = trackX[5+2*j] + 0.5f;
				trackY[6+2*j] = trackY[5+2*j] - 0.25f;
				trackX[7+2*j] = trackX[6+2*j] + 0.5f;
				trackY[7+2*j] = trackY[6+2*j]+ 0.25f;
				trackX[8+2*j] = trackX[7+2*j] + 1f;
				trackY[8+2*j] = trackY[7+2*j] - 0.5f;
			}

			// Eight points per pass at j = 23 and 27, ending at index 62. The y steps sum to -1.5,
			// so each block ends 1.5 lower.
			for ( j = 23; j < 31; j = j + 4 ) {
				trackX[1+2*j] = trackX[2*j] + 1f;
				trackY[1+2*j] = trackY[2*j]- 0.5f;
				trackX[2+2*j] = trackX[1+2*j] + 1f;
				trackY[2+2*j] = trackY[1+2*j] - 0.3f;
				trackX[3+2*j] = trackX[2+2*j] + 0.75f;
				trackY[3+2*j] = trackY[2+2*j]+ 0.3f;
				trackX[4+2*j] = trackX[3+2*j] + 2f;
				trackY[4+2*j] = trackY[3+2*j] - 0.5f - 1.5f;

				trackX[5+2*j] = trackX[4+2*j] + 1f;
				trackY[5+2*j] = trackY[4+2*j]+ 1.5f;
				trackX[6+2*j] = trackX[5+2*j] + 0.5f;
				trackY[6+2*j] = trackY[5+2*j] - 0.25f;
				trackX[7+2*j] = trackX[6+2*j] + 0.5f;
				trackY[7+2*j] = trackY[6+2*j]+ 0.25f;
				trackX[8+2*j] = trackX[7+2*j] + 1f;
				trackY[8+2*j] = trackY[7+2*j] - 0.5f;
			}


			// Fixed indices: the track ends at point 62, whatever segmentCount holds.
			trackY[61] = trackY[62] = trackY[60];
			trackX[62] += 15.0f;  
			trackX[61] += 8.0f;  
		}
		else if (level == 6){

			int s;
			// Counts the extra 16-point stretches already inserted, so every later index is
			// shifted by 16*prevSeg.
			int prevSeg = 0;
			float offset = 0;

			trackX[0] = 0;
			trackX[1] = 1.6666666f;
			trackY[0] = 3;
			trackY[1] = 3;

			for ( s = 0; s < 5; s++ ) {

				float rampOffset = offset + 0.6666667f;
				// x is absolute (14 per s plus offset), not relative to the previous point. For
				// example, at s=0 point 9 lands at 15.666667 + 2.6666667 ≈ 18.33. At s=1 point 10
				// lands at 17 + 2.6666667 + 0.6666667 ≈ 20.33, 2 further on.
				trackX[2+8*s + 16*prevSeg] = 14f*s + 3f + rampOffset;
				float bumpOffset = rampOffset + 0.6666667f;
				trackX[3+8*s + 16*prevSeg] = 4.3333335f + 14f*s + bumpOffset;
				trackX[4+8*s + 16*prevSeg] = 5.3333335f + 14f*s + bumpOffset;
				trackX[5+8*s + 16*prevSeg] = 6.3333335f + 14f*s + bumpOffset;
				trackX[6+8*s + 16*prevSeg] = 7.6666665f + 14f*s + bumpOffset;
				offset = bumpOffset + 1.3333334f;
				trackX[7+8*s + 16*prevSeg] = 9f + 14f*s + offset;
				trackX[8+8*s + 16*prevSeg] = 12.333333f + 14f*s + offset;
				trackX[9+8*s + 16*prevSeg] = 15.666667f + 14f*s + offset;

				// y values are absolute, so every s repeats the same heights and point 9 always
				// ends at 3.
				trackY[2+8*s + 16*prevSeg] = 2.3333333f;
				trackY[3+8*s + 16*prevSeg] = 2.6666667f;
				trackY[4+8*s + 16*prevSeg] = 1.8333333f;
				trackY[5+8*s + 16*prevSeg] = 3f;
				trackY[6+8*s + 16*prevSeg] = 2.3333333f;
				trackY[7+8*s + 16*prevSeg] = 3f;
				trackY[8+8*s + 16*prevSeg] = 0f;
				trackY[9+8*s + 16*prevSeg] = 3f;

				// Segments 1 and 4 are followed by an extra stretch of 16 points.
				if ( s % 3 == 1 ) {
					// Runs for s = 1 and 4. It writes points 10..22 past the base here and 23..25
					// below, 16 points in total, which matches the 16*prevSeg shift.
					trackX[10+8*s + 16*prevSeg] = trackX[9+8*s + 16*prevSeg] + 1.3333334f;
					trackX[11+8*s + 16*prevSeg] = trackX[10+8*s + 16*prevSeg] + 1.3333334f;
					trackX[12+8*s + 16*prevSeg] = trackX[11+8*s + 16*prevSeg] + 1.3333334f;
					trackX[13+8*s + 16*prevSeg] = trackX[12+8*s + 16*prevSeg] + 0.33333334f;
					trackX[14+8*s + 16*prevSeg] = trackX[13+8*s + 16*prevSeg] + 1.3333334f;
					trackY[10+8*s + 16*prevSeg] = trackY[9+8*s + 16*prevSeg] + 1.6666666f;
					trackY[11+8*s + 16*prevSeg] = trackY[10+8*s + 16*prevSeg] + 0.33333334f;
					trackY[12+8*s + 16*prevSeg] = trackY[11+8*s + 16*prevSeg] + -1.0f;
					trackY[13+8*s + 16*prevSeg] = trackY[12+8*s + 16*prevSeg] + 0.33333334f;
					trackY[14+8*s + 16*prevSeg] = trackY[13+8*s + 16*prevSeg] + -0.6666667f;
					trackX[15+8*s + 16*prevSeg] = trackX[14+8*s + 16*prevSeg] + 1.0f;
					trackX[16+8*s + 16*prevSeg] = trackX[15+8*s + 16*prevSeg] + 1.3333334f;
					trackX[17+8*s + 16*prevSeg] = trackX[16+8*s + 16*prevSeg] + 0.33333334f;
					trackX[18+8*s + 16*prevSeg] = trackX[17+8*s + 16*prevSeg] + 0.8333333f;
					trackX[19+8*s + 16*prevSeg] = trackX[18+8*s + 16*prevSeg] + 0.8333333f;
					trackX[20+8*s + 16*prevSeg] = trackX[19+8*s + 16*prevSeg] + 0.33333334f;
					trackX[21+8*s + 16*prevSeg] = trackX[20+8*s + 16*prevSeg] + 1.3333334f;
					trackX[22+8*s + 16*prevSeg] = trackX[21+8*s + 16*prevSeg] + 1.0f;
					trackY[15+8*s + 16*prevSeg] = trackY[14+8*s + 16*prevSeg] + 1.3333334f;
					trackY[16+8*s + 16*prevSeg] = trackY[15+8*s + 16*prevSeg] + -1.3333334f;
					trackY[17+8*s + 16*prevSeg] = trackY[16+8*s + 16*prevSeg] + 0.5f;
					trackY[18+8*s + 16*prevSeg] = trackY[17+8*s + 16*prevSeg] + -0.5f;
					trackY[19+8*s + 16*prevSeg] = trackY[18+8*s + 16*prevSeg] + 0.5f;
					trackY[20+8*s + 16*prevSeg] = trackY[19+8*s + 16*prevSeg] + -0.5f;
					trackY[21+8*s + 16*prevSeg] = trackY[20+8*s + 16*prevSeg] + 1.3333334f;
					trackY[22+8*s + 16*prevSeg] = trackY[21+8*s + 16*prevSeg] + -1.3333334f;
					trackX[15+8*(s+1) + 16*prevSeg] = trackX[14+8*(s+1) + 16*prevSeg] + 1.3333334f;
					trackX[16+8*(s+1) + 16*prevSeg] = trackX[15+8*(s+1) + 16*prevSeg] + 0.33333334f;
					trackX[17+8*(s+1) + 16*prevSeg] = trackX[16+8*(s+1) + 16*prevSeg] + 1.3333334f;
					trackY[15+8*(s+1) + 16*prevSeg] = trackY[14+8*(s+1) + 16*prevSeg] + 0.6666667f;
					trackY[16+8*(s+1) + 16*prevSeg] = trackY[15+8*(s+1) + 16*prevSeg] + -0.33333334f;
					trackY[17+8*(s+1) + 16*prevSeg] = trackY[16+8*(s+1) + 16*prevSeg] + 1.0f;
					// Adds the stretch's x length to offset, so the next s starts after it instead
					// of on top of it.
					offset += trackX[17+8*(s+1) + 16*prevSeg] - trackX[8+8*s + 16*prevSeg];
					prevSeg ++;
				}
			}

			// Index 73 is point 25 of the second stretch (s=4, prevSeg=1). Point 74 adds a flat
			// piece 2 long.
			trackX[74] = trackX[73] + 2;
			trackY[74] = trackY[73] ;

		}

		else if (level == 7){
			// This branch adds no flat run-out. The track ends at index 110.
			segmentCount = 55;
			int j;

			trackX[0] = 0;
			trackY[0] = 19;
			// Set before any point is built, and never restored by other levels.
			restitution = .01f;

			for ( j = 0; j < 3; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 1;
				trackY[1+2*j] = trackY[2*j]+ 0.5f;
				trackX[2+2*j] = trackX[1+2*j] + 1;
				trackY[2+2*j] = trackY[1+2*j] - 0.5f;
			}
			for ( j = 3; j < 8; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 1f;
				trackY[1+2*j] = trackY[2*j]- 0.5f;
				trackX[2+2*j] = trackX[1+2*j] + 1f;
				trackY[2+2*j] = trackY[1+2*j] - 0.5f;
			}
			for ( j = 8; j < 9; j++ ) {
				trackX[17] = trackX[16] + 1f;
				trackY[17] = trackY[16]- 0.5f;
				trackX[18] = trackX[17] + 3f;
				trackY[18] = trackY[17] - 1f;
			}
			for ( j = 9; j < 12; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 0.2f;
				trackY[1+2*j] = trackY[2*j]+ 0f;
				trackX[2+2*j] = trackX[1+2*j] + 0.2f;
				trackY[2+2*j] = trackY[1+2*j] - 0f;
			}
			// The body runs once: the inner j++ plus the loop increment end it after one pass,
			// which writes points 25 to 28 (segments 12 and 13). The loop at 40 does the same for
			// points 81 to 84.
			for ( j = 12; j < 14; j++ ) {
				trackX[25] = trackX[24] + 2f;
				trackY[25] = trackY[24]+ 2f;
				trackX[26] = trackX[25] + 4f;
				trackY[26] = trackY[25] - 1f;
				j++;
				trackX[27] = trackX[26] + 4f;
				trackY[27] = trackY[26]+ 3f;
				trackX[28] = trackX[27] + 2f;
				trackY[28] = trackY[27] - 0.5f;
			}
			for ( j = 14; j < 27; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 1.5f;
				trackY[1+2*j] = trackY[2*j]+ 0.5f;
				trackX[2+2*j] = trackX[1+2*j] + 1.5f;
				trackY[2+2*j] = trackY[1+2*j] - 0.5f;
			}

			for ( j = 27; j < 31; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 1f;
				trackY[1+2*j] = trackY[2*j]+ 0.5f;
				trackX[2+2*j] = trackX[1+2*j] + 1f;
				trackY[2+2*j] = trackY[1+2*j] - 0.5f;
			}

			for ( j = 31; j < 36; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 1.0f;
				trackY[1+2*j] = trackY[2*j]- 0.5f;
				trackX[2+2*j] = trackX[1+2*j] + 1.0f;
				trackY[2+2*j] = trackY[1+2*j] - 0.5f;
			}

			for ( j = 36; j < 37; j++ ) {
				trackX[73] = trackX[72] + 1.0f;
				trackY[73] = trackY[72]- 0.5f;
				trackX[74] = trackX[73] + 3f;
				trackY[74] = trackY[73] - 1f;
			}
			for ( j = 37; j < 40; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 0.2f;
				trackY[1+2*j] = trackY[2*j]+ 0f;
				trackX[2+2*j] = trackX[1+2*j] + 0.2f;
				trackY[2+2*j] = trackY[1+2*j] - 0f;
			}
			for ( j = 40; j < 42; j++ ) {
				trackX[81] = trackX[80] + 2f;
				trackY[81] = trackY[80]+ 2f;
				trackX[82] = trackX[81] + 4f;
				trackY[82] = trackY[81] - 1f;
				j++;
				trackX[83] = trackX[82] + 4f;
				trackY[83] = trackY[82]+ 3f;
				trackX[84] = trackX[83] + 2f;
				trackY[84] = trackY[83] - 0.5f;
			}
			for ( j = 42; j < 55; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 1.5f;
				trackY[1+2*j] = trackY[2*j]+ 0.5f;
				trackX[2+2*j] = trackX[1+2*j] + 1.5f;
				trackY[2+2*j] = trackY[1+2*j] - 0.5f;
			}

		}

		else if (level == 3){
			segmentCount = 31;
			int j;

			trackX[0] = 0;
			trackY[0] = 3f;
			// Segment j spans 1 + 0.25*j in x and peaks 0.2 + 0.1*j above its start, yet always
			// ends 0.05 lower. Over 31 segments the track spans 147.25 in x and drops from 3 to
			// 1.45.
			for ( j = 0; j < 31; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 0.5f + j*0.1f;
				trackY[1+2*j] = trackY[2*j]+ 0.2f + j*0.1f;
				trackX[2+2*j] = trackX[1+2*j] + 0.5f + j*0.15f;
				trackY[2+2*j] = trackY[1+2*j] - 0.25f - j*0.1f;
			}

		}
		else{
			// Any other level gives a uniform zigzag using the current segmentCount. x rises by
			// 2.5 per point from -1/3, and y is 0 at even indices and 2 at odd ones. For example,
			// segmentCount 3 gives seven points ending at x ≈ 14.67.
			trackX[0] = -1.0f/3.0f;
			int i;

			for ( i = 1; i < segmentCount*2 + 1; i++ ) {
				trackX[i] = trackX[i-1] + 2.5f;
			}

			for ( i = 0; i < segmentCount*2 + 1; i++ ) {
				if ( i % 2 == 0 )
					trackY[i] = 0f;

				else
					trackY[i] = 2f;
			}
		}

	}
}
