package com.dorrevo.racingpenguin;

public final class TrackLayout {
    static int segmentCount;
    static int hitMarkCount;

    static float[] trackX;
    static float[] trackY;
    float angle;
    int[] frameIndices;

    static int[] checkpointIndices;
    static float baseline = -1.0f;
    static int brakeLevel = 1;
    static float scale;
    static float fallLimit = -20.0f;
    static float gravity = -2.5f;

    // Builds the random track profile; each difficulty mode picks its own height step, jitter and spacing.
    private static void generateTerrain(int difficultyMode) {
        // Reset first so the steeper limits set by modes 5 to 8 don't carry into a later call with
        // a milder mode.
        fallLimit = -30.0f;
        gravity = -3.0f;
        float heightStep = 0.5f;
        // Each segment uses two points plus the start, so trackX and trackY need segmentCount * 2
        // + 1 entries. Mode 8 gives 62 segments and 125 points.
        segmentCount = (difficultyMode * 4) + 30;
        float jitter;
        float spacing;
        if (difficultyMode == 1) {
            jitter = 0.5f;
            spacing = 1.0f;
        } else if (difficultyMode == 2) {
            jitter = 0.5f;
            heightStep = 1.0f;
            spacing = 1.0f;
        } else if (difficultyMode == 3) {
            jitter = 0.8f;
            spacing = 1.0f;
        } else if (difficultyMode == 4) {
            spacing = 1.5f;
            jitter = 0.8f;
            heightStep = 2.0f;
        } else if (difficultyMode == 5) {
            fallLimit = -50.0f;
            gravity = -5.0f;
            jitter = 0.5f;
            spacing = 1.0f;
        } else if (difficultyMode == 6) {
            fallLimit = -50.0f;
            gravity = -5.0f;
            jitter = 0.5f;
            heightStep = 1.0f;
            spacing = 1.0f;
        } else if (difficultyMode == 7) {
            fallLimit = -50.0f;
            gravity = -5.0f;
            jitter = 0.8f;
            spacing = 2.0f;
            heightStep = 1.0f;
        } else if (difficultyMode == 8) {
            fallLimit = -50.0f;
            gravity = -5.0f;
            jitter = 1.0f;
            spacing = 2.0f;
            heightStep = 2.0f;
        } else {
            segmentCount = 30;
            trackX[0] = -0.33333334f;
            for (int i = 1; i < (segmentCount * 2) + 1; i++) {
                trackX[i] = trackX[i - 1] + 2.5f;
            }
            for (int i = 0; i < (segmentCount * 2) + 1; i++) {
                if (i % 2 == 0) {
                    trackY[i] = 0.0f;
                } else {
                    trackY[i] = 2.0f;
                }
            }
            jitter = 0.5f;
            spacing = 1.0f;
        }
        trackX[0] = 0.0f;
        // Start height grows with the square root of segmentCount, so the profile has room to
        // wander down before hitting zero. Mode 1: 0.5 * 0.5 * sqrt(34) * 2 ≈ 2.92.
        trackY[0] = heightStep * jitter * (float) Math.sqrt(segmentCount) * 2.0f;
        for (int i = 1; i < (segmentCount * 2) + 1; i++) {
            // xJitter is never negative, so x always increases by at least spacing per point.
            float xJitter = ((float) Math.random()) * jitter * spacing;
            // yJitter is in [-jitter * heightStep, jitter * heightStep), centred on the zigzag
            // step.
            float yJitter = ((((float) Math.random()) * 2.0f) - 1.0f) * jitter * heightStep;
            trackX[i] = xJitter + (trackX[i - 1] + spacing);
            // odd points go up, even points go down
            trackY[i] = yJitter + (trackY[i - 1] + ((i & 1) * 2 - 1) * heightStep);
            // Clamp to zero so the profile never goes below ground.
            if (trackY[i] < 0.0f) {
                trackY[i] = 0.0f;
            }
        }
    }

    private static void layoutSlots(int n) {
        for (int i = 0; i < n; i++) {
            if (PrimeiroMundo.currentWorld == 7) {
                checkpointIndices[i] = (i * 8) + 2;
            } else if (PrimeiroMundo.currentWorld == 5) {
                checkpointIndices[i] = (i * 2) + 2;
            } else {
                // Adds 0, 2 or 4 in turn, giving 0, 10, 20, 24, 34, 44.
                checkpointIndices[i] = ((i * 8) + ((i % 3) * 2));
            }
        }
    }

    private static void layoutStageSlots(int n) {
        int i;
        for (i = 0; i < n; i++) {
            checkpointIndices[i] = i * 8;
        }
        // These fixed overrides need n of at least 4 for worlds 1 and 4, 5 for world 8, and 10 for
        // world 7.
        if (PrimeiroMundo.currentWorld == 1) {
            checkpointIndices[0] = 24;
            checkpointIndices[1] = 26;
            checkpointIndices[2] = 28;
            checkpointIndices[3] = 30;
        }
        if (PrimeiroMundo.currentWorld == 8) {
            checkpointIndices[1] = 16;
            checkpointIndices[2] = 19;
            checkpointIndices[3] = 40;
            checkpointIndices[4] = 43;
        }
        if (PrimeiroMundo.currentWorld == 7) {
            checkpointIndices[0] = 22;
            checkpointIndices[1] = 24;
            checkpointIndices[2] = 26;
            checkpointIndices[3] = 28;
            checkpointIndices[4] = 32;
            checkpointIndices[5] = 36;
            checkpointIndices[6] = 40;
            checkpointIndices[7] = 44;
            checkpointIndices[8] = 48;
            checkpointIndices[9] = 52;
        }
        if (PrimeiroMundo.currentWorld == 4) {
            checkpointIndices[0] = 8;
            checkpointIndices[1] = 9;
            checkpointIndices[2] = 10;
            checkpointIndices[3] = 11;
        }
        if (PrimeiroMundo.currentWorld == 6) {
            // Uses hitMarkCount instead of n. The values come in adjacent pairs: 9, 10, 13, 14,
            // 17, 18.
            for (i = 0; i < hitMarkCount; i++) {
                if (i % 2 == 0) {
                    checkpointIndices[i] = (i * 2) + 9;
                } else {
                    checkpointIndices[i] = ((i - 1) * 2) + 10;
                }
            }
        }
    }

    private static void fillSlots(int n) {
        for (int i = 0; i < n; i++) {
            checkpointIndices[i] = i * 8;
        }
    }

    private static void layoutBonusSlots(int n) {
        for (int i = 0; i < n; i++) {
            if (PrimeiroMundo.currentWorld == 2) {
                checkpointIndices[i] = (i * 8) + 2;
            } else if (PrimeiroMundo.currentWorld == 4) {
                // The fixed entries are rewritten on every pass, so they always win over the
                // formula. They are written even when n is small, so the array needs at least 18
                // entries.
                checkpointIndices[i] = ((i * 8) + ((i % 3) * 2)) - 2;
                checkpointIndices[0] = 2;
                checkpointIndices[3] = 26;
                checkpointIndices[10] = 80;
                checkpointIndices[12] = 96;
                checkpointIndices[13] = 100;
                checkpointIndices[17] = 134;
            } else if (PrimeiroMundo.currentWorld == 8) {
                // Needs at least 11 entries for the fixed writes. World 7 below needs 13.
                checkpointIndices[i] = i * 8;
                checkpointIndices[1] = 6;
                checkpointIndices[2] = 22;
                checkpointIndices[6] = 42;
                checkpointIndices[10] = 86;
            } else if (PrimeiroMundo.currentWorld == 1) {
                checkpointIndices[i] = i * 8;
                checkpointIndices[1] = 4;
            } else if (PrimeiroMundo.currentWorld == 7) {
                checkpointIndices[i] = i * 8;
                checkpointIndices[0] = 4;
                checkpointIndices[1] = 18;
                checkpointIndices[2] = 20;
                checkpointIndices[3] = 22;
                checkpointIndices[4] = 30;
                checkpointIndices[5] = 32;
                checkpointIndices[6] = 40;
                checkpointIndices[7] = 58;
                checkpointIndices[8] = 74;
                checkpointIndices[9] = 76;
                checkpointIndices[10] = 78;
                checkpointIndices[11] = 86;
                checkpointIndices[12] = 88;
            } else {
                checkpointIndices[i] = (i * 8) + ((i % 3) * 2);
            }
        }
    }
}
