package com.dorrevo.racingpenguin;

import android.app.Activity;

/**
 * Track geometry lives in static arrays shared by every instance, and buildTrack overwrites them
 * in place.
 */
public final class RacingRenderer {

	/**
	 * A track has 2*segmentCount+1 points. Segment k uses points 2k, 2k+1 and 2k+2 and shares its
	 * end point with the next segment.
	 */
	static float[] trackX;

	static float[] trackY;

	/**
	 * The default layout and several tail steps index up to 2*segmentCount, so both arrays need at
	 * least 2*segmentCount+1 entries.
	 */
	static int segmentCount;

	float angle;

	Activity activity;

	// fills trackX/trackY with the points of the given track layout
	private static void buildTrack(final int track) {

		int i;

		if (track == 3) 
		{

			segmentCount = 30;

			trackX[0] = 0;
			trackY[0] = 1;

			// Each pass ends 0.3 lower, so point 6 sits at 0.1.
			for(i = 0; i < 3; i++) {
				trackX[2*i + 1] = trackX[2*i] + 0.5f;
				trackY[2*i + 1] = trackY[2*i] + 0.5f;

				trackX[2*i + 2] = trackX[2*i + 1] + 1f;
				trackY[2*i + 2] = trackY[2*i + 1] - 0.8f;
			}

			// Each pass writes 4 points (two segments), hence the step of 2. The last pass (i=27)
			// ends at point 58.
			for(i = 3; i < 29; i+=2) {
				trackX[2*i + 1] = trackX[2*i] + 1f;
				trackY[2*i + 1] = trackY[2*i] + 0.5f;

				trackX[2*i + 2] = trackX[2*i + 1] + 0.5f;
				trackY[2*i + 2] = trackY[2*i + 1] - 0.25f;

				trackX[2*i + 3] = trackX[2*i + 2] + 0.5f;
				trackY[2*i + 3] = trackY[2*i + 2] + 0.25f;

				trackX[2*i + 4] = trackX[2*i + 3] + 1f;
				trackY[2*i + 4] = trackY[2*i + 3] - 0.5f;
			}


			// The final segment goes 5 across and 0.25 up, then 1 across and 0.5 down.
			trackX[2*segmentCount - 1] = trackX[2*segmentCount - 2] + 5f;
			trackY[2*segmentCount - 1] = trackY[2*segmentCount - 2] + 0.25f;

			trackX[2*segmentCount] = trackX[2*segmentCount - 1] + 1f;
			trackY[2*segmentCount] = trackY[2*segmentCount - 1] - 0.5f;

		}

		else if(track == 2)
		{
			segmentCount = 36;

			trackX[0] = 0;
			trackY[0] = 8;	

			for(i = 0; i < 4; i++) {
				trackX[2*i+1] = trackX[2*i] + 0.6f;
				trackY[2*i+1] = trackY[2*i] + 0.4f;

				trackX[2*i+2] = trackX[2*i+1] + 0.6f;
				trackY[2*i+2] = trackY[2*i+1] - 0.4f;
			}

			for(i = 4; i < 12 ; i++) {
				trackX[2*i+1] = trackX[2*i] + 0.5f;
				trackY[2*i+1] = trackY[2*i] - 0.2f;

				trackX[2*i+2] = trackX[2*i+1] + 0.6f;
				trackY[2*i+2] = trackY[2*i+1] - 0.3f;
			}

			for(i = 12; i < 13 ; i++) {
				trackX[2*i+1] = trackX[2*i] + 0.5f;
				trackY[2*i+1] = trackY[2*i] - 0.2f;

				trackX[2*i+2] = trackX[2*i+1] + 2f;
				trackY[2*i+2] = trackY[2*i+1] - 0.5f;
			}

			for(i = 13; i < 28 ; i++) {
				trackX[2*i+1] = trackX[2*i] + 1.4f;
				trackY[2*i+1] = trackY[2*i] + 0.8f;

				trackX[2*i+2] = trackX[2*i+1] + 1.4f;
				trackY[2*i+2] = trackY[2*i+1] - 0.8f;
			}

			for(i = 28; i < 36 ; i++) {
				trackX[2*i+1] = trackX[2*i] + 0.6f;
				trackY[2*i+1] = trackY[2*i] + 0.4f;

				trackX[2*i+2] = trackX[2*i+1] + 0.6f;
				trackY[2*i+2] = trackY[2*i+1] - 0.4f;
			}

			// The x shifts below must follow the loops because they add to the values the loops
			// wrote.
			trackY[2*segmentCount-1] = trackY[2*segmentCount] = trackY[2*segmentCount-2];
			// With point 70 at x=a, point 71 moves from a+0.6 to a+8.6 and point 72 from a+1.2 to
			// a+16.2.
			trackX[2*segmentCount] = trackX[2*segmentCount] + 15;
			trackX[2*segmentCount-1] = trackX[2*segmentCount-1] + 8;

		}

		else if(track == 4)
		{

			trackX[0] = 0;
			trackY[0] = 3.5f;	

			for(i = 0; i < 3; i++) {
				trackX[2*i+1] = trackX[2*i] + 0.5f;
				trackY[2*i+1] = trackY[2*i] + 0.5f;

				trackX[2*i+2] = trackX[2*i+1] + 1f;
				trackY[2*i+2] = trackY[2*i+1] - 0.8f;
			}
			// i steps by 4 because each pass writes 8 points, 2i+1 through 2i+8. A pass moves x by
			// 8.5 and ends at its starting height.
			for(i = 3; i < 31 ; i+=4) { /******* each iteration contains 2 four-point segments, remember*/
				trackX[2*i+1] = trackX[2*i] + 2f;
				trackY[2*i+1] = trackY[2*i] + 1f;

				trackX[2*i+2] = trackX[2*i+1] + 0.75f;
				trackY[2*i+2] = trackY[2*i+1] - 0.5f;

				trackX[2*i+3] = trackX[2*i+2] + 0.75f;
				trackY[2*i+3] = trackY[2*i+2] + 0.5f;

				trackX[2*i+4] = trackX[2*i+3] + 2f;
				trackY[2*i+4] = trackY[2*i+3] - 1f;

				trackX[2*i+5] = trackX[2*i+4] + 1f;
				trackY[2*i+5] = trackY[2*i+4] + 0.5f;

				trackX[2*i+6] = trackX[2*i+5] + 0.5f;
				trackY[2*i+6] = trackY[2*i+5] - 0.25f;

				trackX[2*i+7] = trackX[2*i+6] + 0.5f;
				trackY[2*i+7] = trackY[2*i+6] + 0.25f;

				trackX[2*i+8] = trackX[2*i+7] + 1f;
				trackY[2*i+8] = trackY[2*i+7] - 0.5f;
			}
			// Here the final drop is 1.5, so each pass ends 1 lower.
			for(i = 31; i < 39 ; i+=4) { /******* each iteration contains 2 four-point segments, remember*/
				trackX[2*i+1] = trackX[2*i] + 2f;
				trackY[2*i+1] = trackY[2*i] + 1f;

				trackX[2*i+2] = trackX[2*i+1] + 0.75f;
				trackY[2*i+2] = trackY[2*i+1] - 0.5f;

				trackX[2*i+3] = trackX[2*i+2] + 0.75f;
				trackY[2*i+3] = trackY[2*i+2] + 0.5f;

				trackX[2*i+4] = trackX[2*i+3] + 2f;
				trackY[2*i+4] = trackY[2*i+3] - 1f;

				trackX[2*i+5] = trackX[2*i+4] + 1f;
				trackY[2*i+5] = trackY[2*i+4] + 0.5f;

				trackX[2*i+6] = trackX[2*i+5] + 0.5f;
				trackY[2*i+6] = trackY[2*i+5] - 0.25f;

				trackX[2*i+7] = trackX[2*i+6] + 0.5f;
				trackY[2*i+7] = trackY[2*i+6] + 0.25f;

				trackX[2*i+8] = trackX[2*i+7] + 1f;
				trackY[2*i+8] = trackY[2*i+7] - 1.5f;
			}
			// Here the first rise is 2, so each pass ends 1 higher.
			for(i = 39; i < 55 ; i+=4) { /******* each iteration contains 2 four-point segments, remember*/
				trackX[2*i+1] = trackX[2*i] + 2f;
				trackY[2*i+1] = trackY[2*i] + 2f;

				trackX[2*i+2] = trackX[2*i+1] + 0.75f;
				trackY[2*i+2] = trackY[2*i+1] - 0.5f;

				trackX[2*i+3] = trackX[2*i+2] + 0.75f;
				trackY[2*i+3] = trackY[2*i+2] + 0.5f;

				trackX[2*i+4] = trackX[2*i+3] + 2f;
				trackY[2*i+4] = trackY[2*i+3] - 1f;

				trackX[2*i+5] = trackX[2*i+4] + 1f;
				trackY[2*i+5] = trackY[2*i+4] + 0.5f;

				trackX[2*i+6] = trackX[2*i+5] + 0.5f;
				trackY[2*i+6] = trackY[2*i+5] - 0.25f;

				trackX[2*i+7] = trackX[2*i+6] + 0.5f;
				trackY[2*i+7] = trackY[2*i+6] + 0.25f;

				trackX[2*i+8] = trackX[2*i+7] + 1f;
				trackY[2*i+8] = trackY[2*i+7] - 0.5f;
			}

			// The last pass (i=51) ends at point 110, so 108 to 110 are the final three points.
			// segmentCount is not assigned in this branch.
			trackY[109] = trackY[110] = trackY[108];
			trackX[110] = trackX[110] + 15;
			trackX[109] = trackX[109] + 8;

		}

		else if(track == 5)
		{

			segmentCount = 52;

			trackX[0] = 0;
			trackY[0] = 1;	

			for(i = 0; i <= 0; i++) {
				trackX[2*i+1] = trackX[2*i] + 1;
				trackY[2*i+1] = trackY[2*i] + .5f;

				trackX[2*i+2] = trackX[2*i+1] + 3f;

				trackY[2*i+2] = trackY[2*i+1] - .5f;
			}

			for(i = 1; i < 5; i++) {
				trackX[2*i+1] = trackX[2*i] + 1f;
				trackY[2*i+1] = trackY[2*i] + 0f;

				trackX[2*i+2] = trackX[2*i+1] + 1;
				trackY[2*i+2] = trackY[2*i+1] - 0f;
			}

			for(i = 5; i < 10; i++) {
				trackX[2*i+1] = trackX[2*i] + .31f;
				trackY[2*i+1] = trackY[2*i] + 0f;

				trackX[2*i+2] = trackX[2*i+1] + .31f;
				trackY[2*i+2] = trackY[2*i+1] - 0f;
			}



			// The inner i++ makes the body run once, covering segments 10 and 11 (points 21 to
			// 24). y goes from 1 to 1.5, then to 8.
			for(i = 10; i < 12; i++) {
				trackX[2*i+1] = trackX[2*i] + 2f;
				trackY[2*i+1] = trackY[2*i] + 1f;

				trackX[2*i+2] = trackX[2*i+1] + 10f;

				trackY[2*i+2] = trackY[2*i+1] - .5f;

				i++;

				trackX[2*i+1] = trackX[2*i] + 15f;
				trackY[2*i+1] = trackY[2*i] + 7f;

				trackX[2*i+2] = trackX[2*i+1] + 5f;

				trackY[2*i+2] = trackY[2*i+1] - .5f;
			}

			for(i = 12; i < 25; i++) {
				trackX[2*i+1] = trackX[2*i] + 1f;
				trackY[2*i+1] = trackY[2*i] + .5f;

				trackX[2*i+2] = trackX[2*i+1] + 1f;

				trackY[2*i+2] = trackY[2*i+1] - .5f;
			}

			// Each segment ends 0.5 lower, so these 13 take y from 8 to 1.5.
			for(i = 25; i < 38; i++) {
				trackX[2*i+1] = trackX[2*i] + 1f;
				trackY[2*i+1] = trackY[2*i] + .2f;

				trackX[2*i+2] = trackX[2*i+1] + 1f;

				trackY[2*i+2] = trackY[2*i+1] - .7f;
			}

			for(i = 38; i < 52; i++) {
				trackX[2*i+1] = trackX[2*i] + 1f;
				trackY[2*i+1] = trackY[2*i] + .35f;

				trackX[2*i+2] = trackX[2*i+1] + 1f;

				trackY[2*i+2] = trackY[2*i+1] - .35f;
			}

		}

		else if(track == 6)
		{

			segmentCount = 27;

			trackX[0] = 0;
			trackY[0] = 12;	

			for(i = 0; i < 3; i++) {
				trackX[2*i+1] = trackX[2*i] + 1f;
				trackY[2*i+1] = trackY[2*i] + 0.5f;

				trackX[2*i+2] = trackX[2*i+1] + 1f;
				trackY[2*i+2] = trackY[2*i+1] - 0.5f;
			}

			for(i = 3; i < 23; i+=2) { /******* each iteration contains 2 four-point segments, remember*/
				trackX[2*i+1] = trackX[2*i] + 1f;
				trackY[2*i+1] = trackY[2*i] - 0.5f;

				trackX[2*i+2] = trackX[2*i+1] + 1f;
				trackY[2*i+2] = trackY[2*i+1] - 0.3f;

				// Only the first pass (i=3) steps down here; later passes step up.
				if(i < 7)
				{
					trackX[2*i+3] = trackX[2*i+2] + 0.75f;
					trackY[2*i+3] = trackY[2*i+2] - 0.3f;
				}
				else
				{
					trackX[2*i+3] = trackX[2*i+2] + 0.75f;
					trackY[2*i+3] = trackY[2*i+2] + 0.3f;
				}

				trackX[2*i+4] = trackX[2*i+3] + 2f;
				// The drop uses the pass's starting i: 0.8 at i=3, 2.4 at i=19.
				trackY[2*i+4] = trackY[2*i+3] - .5f - ((i)/10.0f);

				// Together with the header's i+=2, i steps by 4. Each pass writes 8 points, 2i+1
				// through 2i+8; the last pass (i=19) ends at point 46.
				i+=2;
				trackX[2*i+1] = trackX[2*i] + 1f;
				trackY[2*i+1] = trackY[2*i] + 1.5f;

				trackX[2*i+2] = trackX[2*i+1] + 0.5f;
				trackY[2*i+2] = trackY[2*i+1] - 0.25f;

				trackX[2*i+3] = trackX[2*i+2] + 0.5f;
				trackY[2*i+3] = trackY[2*i+2] + 0.25f;

				trackX[2*i+4] = trackX[2*i+3] + 1f;
				trackY[2*i+4] = trackY[2*i+3] - .5f;
			}


			// The body runs once (i goes 23, 25, 27). Its fixed indices 47 to 54 continue from
			// point 46 up to 2*segmentCount.
			for(i = 23; i < 27; i+=2) { /******* each iteration contains 2 four-point segments, remember*/

				trackX[47] = trackX[46] + 1;
				trackY[47] = trackY[46] - 0.5f;

				trackX[48] = trackX[47] + 1f;
				trackY[48] = trackY[47] - 0.3f;

				trackX[49] = trackX[48] + 0.75f;
				trackY[49] = trackY[48] + 0.3f;

				trackX[50] = trackX[49] + 2f;
				trackY[50] = trackY[49] - .5f - 1.5f;

				i+=2;

				trackX[51] = trackX[50] + 1f;
				trackY[51] = trackY[50] + 1.5f;

				trackX[52] = trackX[51] + 0.5f;
				trackY[52] = trackY[51] - 0.25f;

				trackX[53] = trackX[52] + 0.5f;
				trackY[53] = trackY[52] + 0.25f;

				trackX[54] = trackX[53] + 1f;
				trackY[54] = trackY[53] - .5f;
			}


			trackY[2*segmentCount-1] = trackY[2*segmentCount] = trackY[2*segmentCount-2];
			trackX[2*segmentCount] = trackX[2*segmentCount] + 15;
			trackX[2*segmentCount-1] = trackX[2*segmentCount-1] + 8;
		}


		else if(track == 7)
		{

			int dif = 0;

			trackX[0] = 0;
			trackX[1] = 5.0f/3.0f;

			trackY[0] = 4;	
			trackY[1] = 4;	

			// dif counts the extra 8-point blocks spliced in. A plain pass writes points base+2
			// through base+9, with base=(i+dif)*8. When i%3==2 (i=2,5,8,11) it writes base+2
			// through base+14 instead, and the next pass starts at base+18.
			for(i = 0; i < 13 ; i++) {

				trackX[2 + (i + dif) * 8] = trackX[2+(i + dif) * 8 - 1] + 5.0f/3.0f;
				trackX[3 + (i + dif) * 8] = trackX[3+(i + dif) * 8 - 1] + 5.0f/3.0f;
				trackX[4 + (i + dif) * 8] = trackX[4+(i + dif) * 8 - 1] + 5.0f/3.0f;
				trackX[5 + (i + dif) * 8] = trackX[5+(i + dif) * 8 - 1] + 1.0f/3.0f;
				trackX[6 + (i + dif) * 8] = trackX[6+(i + dif) * 8 - 1] + 5.0f/3.0f;

				trackY[2 + (i + dif) * 8] = trackY[2+(i + dif) * 8 - 1] - 0.5f;
				trackY[3 + (i + dif) * 8] = trackY[3+(i + dif) * 8 - 1] + 0.5f;
				trackY[4 + (i + dif) * 8] = trackY[4+(i + dif) * 8 - 1] - 1.0f;
				trackY[5 + (i + dif) * 8] = trackY[5+(i + dif) * 8 - 1] + 0.5f;
				trackY[6 + (i + dif) * 8] = trackY[6+(i + dif) * 8 - 1] - 0.5f;

				// The spliced block advances x by 35/6 and ends at the height it started.
				if( (i % 3) == 2)
				{

					trackX[7 + (i + dif) * 8] = trackX[7+(i + dif) * 8 - 1] + 1.5f;
					trackX[8 + (i + dif) * 8] = trackX[8+(i + dif) * 8 - 1] + 2.0f/3.0f;
					trackX[9 + (i + dif) * 8] = trackX[9+(i + dif) * 8 - 1] + 1.0f/6.0f;
					trackX[10 + (i + dif) * 8] = trackX[10+(i + dif) * 8 - 1] + 7.0f/12.0f;
					trackX[11 + (i + dif) * 8] = trackX[11+(i + dif) * 8 - 1] + 7.0f/12.0f;
					trackX[12 + (i + dif) * 8] = trackX[12+(i + dif) * 8 - 1] + 1.0f/6.0f;
					trackX[13 + (i + dif) * 8] = trackX[13+(i + dif) * 8 - 1] + 2.0f/3.0f;
					trackX[14 + (i + dif) * 8] = trackX[14+(i + dif) * 8 - 1] + 1.5f;

					trackY[7 + (i + dif) * 8] = trackY[7+(i + dif) * 8 - 1] + 0.8f;
					trackY[8 + (i + dif) * 8] = trackY[8+(i + dif) * 8 - 1] - 0.8f;
					trackY[9 + (i + dif) * 8] = trackY[9+(i + dif) * 8 - 1] + 0.3f;
					trackY[10 + (i + dif) * 8] = trackY[10+(i + dif) * 8 - 1] - 0.3f;
					trackY[11 + (i + dif) * 8] = trackY[11+(i + dif) * 8 - 1] + 0.3f;
					trackY[12 + (i + dif) * 8] = trackY[12+(i + dif) * 8 - 1] - 0.3f;
					trackY[13 + (i + dif) * 8] = trackY[13+(i + dif) * 8 - 1] + 0.8f;
					trackY[14 + (i + dif) * 8] = trackY[14+(i + dif) * 8 - 1] - 0.8f;
					dif++;

				}

				// These writes use the dif just incremented, so after a splice they land right
				// after the extra block.
				trackX[7 + (i + dif) * 8] = trackX[7+(i + dif) * 8 - 1] + 5.0f/3.0f;
				trackX[8 + (i + dif) * 8] = trackX[8+(i + dif) * 8 - 1] + 1.0f/3.0f;
				trackX[9 + (i + dif) * 8] = trackX[9+(i + dif) * 8 - 1] + 5.0f/3.0f;

				trackY[7 + (i + dif) * 8] = trackY[7+(i + dif) * 8 - 1] + 0.5f;
				trackY[8 + (i + dif) * 8] = trackY[8+(i + dif) * 8 - 1] - 0.33333333333f;
				trackY[9 + (i + dif) * 8] = trackY[9+(i + dif) * 8 - 1] + 1.0f;

			}


			// After the loop i=13 and dif=4, so this writes point 138 from point 137; this track
			// needs arrays of at least 139 entries.
			trackX[2+(i + dif) * 8] = trackX[1+(i + dif) * 8] + 5.0f/3.0f;
			trackY[2+(i + dif) * 8] = trackY[1+(i + dif) * 8] + 1.0f;

		}

		else if(track == 8)
		{

			trackX[0] = 0;
			trackX[1] = 4;

			trackY[0] = 2.3333335f;
			trackY[1] = 2.3333335f;

			// after the inner loop, bump keeps the value of its last step
			float bump = 1.0f;

			for(i = 0; i < 4; i++)
			{
				for(int j = 0; j < 4; j++)
				{
					// Points in this track are absolute, not offsets. bump falls by 1/3 per j,
					// e.g. i=1, j=0 gives 4/3. Each outer pass writes 14 points and starts 24
					// further along x.
					bump = (1.0f * (3 - j) + 1.0f* i) / 3.0f;
					trackX[2 + j * 2 + i * 14] = 16.0f/3.0f + 8.0f/3.0f * j + i * 24;
					trackX[3 + j * 2 + i * 14] = 20.0f/3.0f + 8.0f/3.0f * j + i * 24;
					trackY[2 + j * 2 + i * 14] = 0 + bump;
					trackY[3 + j * 2 + i * 14] = 4.0f/3.0f + bump; 		
				}

				trackX[10 + i * 14] = 16.0f + 24.0f * i;
				trackX[11 + i * 14] = 18.0f + 24.0f * i;
				trackX[12 + i * 14] = 64.0f/3.0f + 24.0f * i;
				trackX[13 + i * 14] = 74.0f/3.0f + 24.0f * i;
				trackX[14 + i * 14] =  80.0f/3.0f + 24.0f * i;
				trackX[15 + i * 14] =  28.0f + 24.0f * i;

				trackY[10 + i * 14] = 0 + bump;
				trackY[11 + i * 14] = 14.0f/3.0f + bump;
				trackY[12 + i * 14] = 0 + bump;
				trackY[13 + i * 14] = 14.0f/3.0f + bump;
				trackY[14 + i * 14] = 0 + bump;
				trackY[15 + i * 14] = 4.0f/3.0f + bump; 		
			}

			// The closing run writes points 58 to 63 at x offset 96 (4*24), with rise 0, 1/3, 2/3.
			for(i = 0; i < 3; i++)
			{
				float rise = i / 3.0f;
				trackX[2 + i * 2 + 56] = 16.0f/3.0f + 8.0f/3.0f * i + 4 * 24;
				trackX[3 + i * 2 + 56] = 20.0f/3.0f + 8.0f/3.0f * i + 4 * 24;
				trackY[2 + i * 2 + 56] = 0 + rise;
				trackY[3 + i * 2 + 56] = rise + 4.0f/3.0f; 		
			}

			// This must follow the loops, which set y[11]=14/3 and y[17]=4/3+4/3=8/3; both end at
			// 4.
			trackY[17] = 4;
			trackY[11] = 4;
		}		


		else if(track == 1)
		{

			segmentCount = 36;

			trackX[0] = 0;
			trackY[0] = 1;

			for(i = 0; i < 4; i++) {
				trackX[2*i+1] = trackX[2*i] + 0.6f;
				trackY[2*i+1] = trackY[2*i] + 0.4f;

				trackX[2*i+2] = trackX[2*i+1] + 0.6f;
				trackY[2*i+2] = trackY[2*i+1] - 0.4f;
			}

			for(i = 4; i < 12 ; i++) {
				trackX[2*i+1] = trackX[2*i] + 0.9f;
				trackY[2*i+1] = trackY[2*i] + 0.6f;

				trackX[2*i+2] = trackX[2*i+1] + 0.9f;
				trackY[2*i+2] = trackY[2*i+1] - 0.6f;
			}

			for(i = 12; i < 24 ; i++) {
				trackX[2*i+1] = trackX[2*i] + 1.2f;
				trackY[2*i+1] = trackY[2*i] + 0.8f;

				trackX[2*i+2] = trackX[2*i+1] + 1.2f;
				trackY[2*i+2] = trackY[2*i+1] - 0.8f;
			}

			for(i = 24; i < 36 ; i++) {
				trackX[2*i+1] = trackX[2*i] + 0.6f;
				trackY[2*i+1] = trackY[2*i] + 0.4f;

				trackX[2*i+2] = trackX[2*i+1] + 0.6f;
				trackY[2*i+2] = trackY[2*i+1] - 0.4f;
			}

			trackY[2*segmentCount-1] = trackY[2*segmentCount] = trackY[2*segmentCount-2]; // flap to level
			trackX[2*segmentCount] = trackX[2*segmentCount] + 15;
			trackX[2*segmentCount-1] = trackX[2*segmentCount-1] + 8;
		}

		else
		{
			// This branch relies on segmentCount's existing value. For example, trackX[2] is
			// -1/3+5, about 4.67; even points sit at y=0 and odd points at y=2.
			trackX[0] = -1.0f/3.0f;

			// evenly spaced points alternating between heights 0 and 2

			for(i = 1; i < 2*segmentCount + 1; i++) {
				trackX[i] = trackX[i-1] + 2.5f;
			}		

			for(i = 0; i < 2*segmentCount + 1; i++) {
				if(i % 2 == 0)
				{
					trackY[i] = 0;
				}
				else
				{
					trackY[i] = 2;
				}
			}
		}

	}
}
