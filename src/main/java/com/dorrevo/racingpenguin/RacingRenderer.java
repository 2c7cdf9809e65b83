package com.dorrevo.racingpenguin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.nio.FloatBuffer;

/**
 * Static fields are shared by every instance and keep their values while the class stays loaded,
 * so a new renderer starts with whatever the previous one left there. Instance fields further down
 * belong to each renderer.
 */
public final class RacingRenderer {
    static boolean paused;
    static long raceStartTime;
    /**
     * Null until assigned, as are the other static arrays declared without an initializer.
     */
    static float[] trackX;
    static float[] trackY;
    static Vec2[][] frameCoordsA;
    static Vec2[][] frameCoordsB;
    static Vec2 cursor;
    static float distanceToTrack;
    static int frameIndex;
    static float burstRadius;
    static long boostStartTime;
    static boolean enabled;
    static float scale;
    static int segmentCount;
    static int hitMarkCount;
    static int[] checkpointIndices;
    static Vec2 pivot;
    static Vec2 anchor;
    static float baseline = -1.0f;
    static int brakeLevel = 1;
    static float cameraSmoothing = 0.015f;
    static int lookAheadFactor = 2;
    static float blend = 0.5f;
    static float flapGravityScale = 1.0f;
    static float accelScale = 1.0f;
    static float aspect = 0.67f;
    static int particleCount = 200;
    /**
     * Lies just outside 0..1 on both axes, while centerPoint sits in the middle.
     */
    static final Vec2 offscreenPoint = new Vec2(-0.01f, -0.01f);
    static final Vec2 centerPoint = new Vec2(0.5f, 0.5f);
    static float spriteSize = 2.0f;
    /**
     * Sized from particleCount when the class initializes, so particleCount must stay declared
     * above this line. Changing particleCount later does not resize either array. Both arrays
     * start as 200 null slots until they are filled.
     */
    static Vec2[] particlePos = new Vec2[particleCount];
    static Vec2[] particleVel = new Vec2[particleCount];
    public static int frameCounter = 0;
    static boolean finished = false;
    static float fallLimit = -20.0f;
    /**
     * 1/60 is about 0.01667, or roughly 16.7 ms. fixedStep holds the same value in a separate
     * field, so changing one leaves the other unchanged.
     */
    static float frameDelta = 1.0f / 60.0f;
    static float fixedStep = 1.0f / 60.0f;
    static float gravity = -2.5f;
    static float restitution = 0.5f;
    static boolean hasPlayer = false;
    static boolean isLoaded = false;
    static long frameTime = 0;
    /**
     * Boxed, so once null is assigned, every read that unboxes it throws NullPointerException.
     */
    static Boolean debugMode = false;
    static int numPlayers = 2;
    static Vec2 origin = new Vec2(0f, 0f);
    static int bubbleCount = 50;
    static int bubbleColumns = 50;
    static int bubbleIndex = 0;
    static int dustVariants = 60;
    /**
     * Sized once from bubbleCount (50). driftOffsets below is sized from dustVariants (60). Their
     * slots stay null until filled.
     */
    static Vec2[] bubblePositions = new Vec2[bubbleCount];
    static Vec2[] driftOffsets = new Vec2[dustVariants];
    static int gridWidth = 50;
    static int ringSegments = 50;
    static int gridCursor = 0;
    static float jumpSpeed = 2.0f;
    static float maxSpeed = 4.0f;
    static float boostSpeed = 25.0f;
    static boolean boostRequested = false;
    /**
     * All four profiles below have 65 entries. This one zigzags down from 10 to 0 in steps of
     * about 1/3. slopeProfile and distanceProfile only increase.
     */
    static float[] heightProfile = {
        10.0f, 10.33f, 9.67f, 10.0f, 9.33f, 9.67f, 9.0f, 9.33f,
        8.67f, 9.0f, 8.33f, 8.67f, 8.0f, 8.33f, 7.67f, 8.0f,
        7.33f, 7.67f, 7.0f, 7.33f, 6.67f, 7.0f, 6.33f, 6.67f,
        6.0f, 6.33f, 5.67f, 6.0f, 5.33f, 5.67f, 5.0f, 5.33f,
        4.67f, 5.0f, 4.33f, 4.67f, 4.0f, 4.33f, 3.67f, 4.0f,
        3.33f, 3.67f, 3.0f, 3.33f, 2.67f, 3.0f, 2.33f, 2.67f,
        2.0f, 2.33f, 1.67f, 2.0f, 1.33f, 1.67f, 1.0f, 1.33f,
        0.67f, 1.0f, 0.33f, 0.67f, 0.0f, 0.33f, -0.33f, 0.0f,
        0.0f
    };
    static float[] slopeProfile = {
        1.33f, 1.67f, 3.0f, 3.33f, 4.67f, 5.0f, 6.33f, 6.67f,
        8.0f, 8.33f, 9.67f, 10.0f, 11.33f, 11.67f, 13.0f, 13.33f,
        14.67f, 15.0f, 16.33f, 16.67f, 18.0f, 18.33f, 19.67f, 20.0f,
        21.33f, 21.67f, 23.0f, 23.33f, 24.67f, 25.0f, 26.33f, 26.67f,
        28.0f, 28.33f, 29.67f, 30.0f, 31.33f, 31.67f, 33.0f, 33.33f,
        34.67f, 35.0f, 36.33f, 36.67f, 38.0f, 38.33f, 39.67f, 40.0f,
        41.33f, 41.67f, 43.0f, 43.33f, 44.67f, 45.0f, 46.33f, 46.67f,
        48.0f, 48.33f, 49.67f, 50.0f, 51.33f, 51.67f, 53.0f, 53.33f,
        56.0f
    };
    static float[] waveProfile = {
        1.67f, 1.67f, 1.0f, 1.33f, 0.67f, 1.0f, 0.33f, 1.0f,
        0.67f, 1.33f, 1.0f, 1.33f, 0.67f, 1.0f, 0.33f, 1.0f,
        0.67f, 1.33f, 1.0f, 1.33f, 0.67f, 1.0f, 0.33f, 1.0f,
        0.67f, 1.33f, 1.0f, 1.33f, 0.67f, 1.0f, 0.33f, 1.0f,
        0.67f, 1.33f, 1.0f, 1.33f, 0.67f, 1.0f, 0.33f, 1.0f,
        0.67f, 1.33f, 1.0f, 1.33f, 0.67f, 1.0f, 0.33f, 1.0f,
        0.67f, 1.33f, 1.0f, 1.33f, 0.67f, 1.0f, 0.33f, 1.0f,
        0.67f, 1.33f, 1.0f, 1.33f, 0.67f, 1.0f, 0.33f, 1.0f,
        0.67f
    };
    static float[] distanceProfile = {
        0.0f, 2.0f, 3.33f, 3.67f, 5.0f, 5.33f, 6.67f, 8.0f,
        8.33f, 9.67f, 11.0f, 12.33f, 13.67f, 14.0f, 15.33f, 16.67f,
        17.0f, 18.33f, 19.67f, 21.0f, 22.33f, 22.67f, 24.0f, 25.33f,
        25.67f, 27.0f, 28.33f, 29.67f, 31.0f, 31.33f, 32.67f, 34.0f,
        34.33f, 35.67f, 37.0f, 38.33f, 39.67f, 40.0f, 41.33f, 42.67f,
        43.0f, 44.33f, 45.67f, 47.0f, 48.33f, 48.67f, 50.0f, 51.33f,
        51.67f, 53.0f, 54.33f, 55.67f, 57.0f, 57.33f, 58.67f, 60.0f,
        60.33f, 61.67f, 63.0f, 64.33f, 65.67f, 66.0f, 67.33f, 68.67f,
        69.0f
    };
    static int animFrame = 0;
    /**
     * Static scratch storage shared by all instances, so each use overwrites whatever the last one
     * left.
     */
    static Vec2[] cornerPoints = new Vec2[4];
    static float[] floatScratch = new float[8];
    static int[] intScratch = new int[8];
    float posX;
    float posY;
    float velX;
    float velY;
    float angle;
    int margin = 3;
    int currentLane = 0;
    int frameRate = 4;
    /**
     * Pairs by index with unitQuadPos. For example, uv (0,0) goes to position (-1,1), so v grows
     * downward while y grows upward. The order is top-left, bottom-left, top-right, bottom-right.
     */
    float[] unitQuadUv = new float[] {
        0.0f, 0.0f,
        0.0f, 1.0f,
        1.0f, 0.0f,
        1.0f, 1.0f
    };
    float[] unitQuadPos = new float[] {
        -1.0f,  1.0f,
        -1.0f, -1.0f,
         1.0f,  1.0f,
         1.0f, -1.0f
    };
    /**
     * Each five-entry sprite UV set lists its corners in the same order as unitQuadUv: (u0,v0),
     * (u0,v1), (u1,v0), (u1,v1). The fifth point lies inside the rectangle but is not always its
     * center. The five digit cells share one v range.
     */
    Vec2[] hudDigit1Uv = new Vec2[] {
        new Vec2(0.2524414f, 0.6870117f),
        new Vec2(0.2524414f, 0.70166016f),
        new Vec2(0.2685547f, 0.6870117f),
        new Vec2(0.2685547f, 0.70166016f),
        new Vec2(0.2602539f, 0.69433594f)
    };
    Vec2[] hudDigit2Uv = new Vec2[] {
        new Vec2(0.2602539f, 0.6870117f),
        new Vec2(0.2602539f, 0.70166016f),
        new Vec2(0.2861328f, 0.6870117f),
        new Vec2(0.2861328f, 0.70166016f),
        new Vec2(0.27783203f, 0.69433594f)
    };
    Vec2[] hudDigit3Uv = new Vec2[] {
        new Vec2(0.28857422f, 0.6870117f),
        new Vec2(0.28857422f, 0.70166016f),
        new Vec2(0.3046875f, 0.6870117f),
        new Vec2(0.3046875f, 0.70166016f),
        new Vec2(0.29638672f, 0.69433594f)
    };
    Vec2[] hudDigit4Uv = new Vec2[] {
        new Vec2(0.30615234f, 0.6870117f),
        new Vec2(0.30615234f, 0.70166016f),
        new Vec2(0.32226562f, 0.6870117f),
        new Vec2(0.32226562f, 0.70166016f),
        new Vec2(0.31396484f, 0.69433594f)
    };
    Vec2[] hudDigit5Uv = new Vec2[] {
        new Vec2(0.3232422f, 0.6870117f),
        new Vec2(0.3232422f, 0.70166016f),
        new Vec2(0.33935547f, 0.6870117f),
        new Vec2(0.33935547f, 0.70166016f),
        new Vec2(0.3310547f, 0.69433594f)
    };
    Vec2[] dustFrame = new Vec2[] {
        new Vec2(0.3408203f, 0.6870117f),
        new Vec2(0.3408203f, 0.70166016f),
        new Vec2(0.3569336f, 0.6870117f),
        new Vec2(0.3569336f, 0.70166016f),
        new Vec2(0.3486328f, 0.69433594f)
    };
    Vec2[] penguinUv = new Vec2[] {
        new Vec2(0.20019531f, 0.38378906f),
        new Vec2(0.20019531f, 0.40820312f),
        new Vec2(0.22460938f, 0.38378906f),
        new Vec2(0.22460938f, 0.40820312f),
        new Vec2(0.21240234f, 0.3959961f)
    };
    Vec2[] boostFrame = new Vec2[] {
        new Vec2(0.23095703f, 0.3852539f),
        new Vec2(0.23095703f, 0.42016602f),
        new Vec2(0.29003906f, 0.3852539f),
        new Vec2(0.29003906f, 0.42016602f),
        new Vec2(0.26635742f, 0.40112305f)
    };
    Vec2[] cloudUv = new Vec2[] {
        new Vec2(0.001953125f, 0.4182129f),
        new Vec2(0.001953125f, 0.49804688f),
        new Vec2(0.32250977f, 0.4182129f),
        new Vec2(0.32250977f, 0.49804688f),
        new Vec2(0.14648438f, 0.4638672f)
    };
    Vec2[] titleUv = new Vec2[] {
        new Vec2(0.34765625f, 0.083984375f),
        new Vec2(0.34765625f, 0.10986328f),
        new Vec2(0.49560547f, 0.083984375f),
        new Vec2(0.49560547f, 0.10986328f),
        new Vec2(0.42236328f, 0.09765625f)
    };
    /**
     * Every u is 0, so this set has zero width and samples a single texel column.
     */
    Vec2[] emptyStripUv = new Vec2[] {
        new Vec2(0.0f, 0.0f),
        new Vec2(0.0f, 0.5f),
        new Vec2(0.0f, 0.0f),
        new Vec2(0.0f, 0.5f),
        new Vec2(0.0f, 0.25f)
    };
    Vec2[] speedUv = new Vec2[] {
        new Vec2(0.47753906f, 0.13378906f),
        new Vec2(0.47753906f, 0.18261719f),
        new Vec2(0.48828125f, 0.13378906f),
        new Vec2(0.48828125f, 0.18261719f),
        new Vec2(0.48242188f, 0.16210938f)
    };
    /**
     * The three kart body sets share one u range and stack in v, at about 0.0002–0.139,
     * 0.139–0.277 and 0.277–0.385. The two wheel sets stack the same way.
     */
    Vec2[] kartBodyUv = new Vec2[] {
        new Vec2(0.00024414062f, 0.00024414062f),
        new Vec2(0.00024414062f, 0.13867188f),
        new Vec2(0.19213867f, 0.00024414062f),
        new Vec2(0.19213867f, 0.13867188f),
        new Vec2(0.09008789f, 0.10498047f)
    };
    Vec2[] kartWheelUv = new Vec2[] {
        new Vec2(0.19238281f, 0.001953125f),
        new Vec2(0.19238281f, 0.18896484f),
        new Vec2(0.32250977f, 0.001953125f),
        new Vec2(0.32250977f, 0.18896484f),
        new Vec2(0.26611328f, 0.15283203f)
    };
    Vec2[] kartWheelAltUv = new Vec2[] {
        new Vec2(0.19238281f, 0.18920898f),
        new Vec2(0.19238281f, 0.38500977f),
        new Vec2(0.32250977f, 0.18920898f),
        new Vec2(0.32250977f, 0.38500977f),
        new Vec2(0.26611328f, 0.34033203f)
    };
    Vec2[] kartBodyLowerUv = new Vec2[] {
        new Vec2(0.001953125f, 0.27685547f),
        new Vec2(0.001953125f, 0.38500977f),
        new Vec2(0.19213867f, 0.27685547f),
        new Vec2(0.19213867f, 0.38500977f),
        new Vec2(0.09008789f, 0.35253906f)
    };
    Vec2[] kartBodyMiddleUv = new Vec2[] {
        new Vec2(0.001953125f, 0.13891602f),
        new Vec2(0.001953125f, 0.27661133f),
        new Vec2(0.19213867f, 0.13891602f),
        new Vec2(0.19213867f, 0.27661133f),
        new Vec2(0.09008789f, 0.24243164f)
    };
    /**
     * scoreFrameA, scoreFrameB and speedUv sit side by side on one v band. A ends at u 0.4497,
     * where B starts, and B ends at 0.4775, where speedUv starts.
     */
    Vec2[] scoreFrameA = new Vec2[] {
        new Vec2(0.36621094f, 0.13378906f),
        new Vec2(0.36621094f, 0.18261719f),
        new Vec2(0.44970703f, 0.13378906f),
        new Vec2(0.44970703f, 0.18261719f),
        new Vec2(0.43847656f, 0.16210938f)
    };
    Vec2[] scoreFrameB = new Vec2[] {
        new Vec2(0.44970703f, 0.13378906f),
        new Vec2(0.44970703f, 0.18261719f),
        new Vec2(0.47753906f, 0.13378906f),
        new Vec2(0.47753906f, 0.18261719f),
        new Vec2(0.46484375f, 0.16210938f)
    };
    Vec2[] badgeUv = new Vec2[] {
        new Vec2(0.3828125f, 0.8911133f),
        new Vec2(0.3828125f, 0.9995117f),
        new Vec2(0.48339844f, 0.8911133f),
        new Vec2(0.48339844f, 0.9995117f),
        new Vec2(0.43359375f, 0.9428711f)
    };
    /**
     * Flat (u,v) pairs, 10 floats, with u changing first: (u0,v0), (u1,v0), (u0,v1), (u1,v1). This
     * corner order differs from the Vec2 sets, and the fifth pair lies on the v1 edge.
     */
    float[] railStripUv = new float[] {
        0.32617188f, 0.001953125f,
        0.328125f, 0.001953125f,
        0.32617188f, 0.49804688f,
        0.328125f, 0.49804688f,
        0.32714844f, 0.49804688f
    };
    float[] leftPanelUv = new float[] {
        0.00048828125f, 0.5f,
        0.24365234f, 0.5f,
        0.00048828125f, 0.6801758f,
        0.24365234f, 0.6801758f,
        0.12207031f, 0.6801758f
    };
    float[] rightPanelUv = new float[] {
        0.2446289f, 0.5f,
        0.48779297f, 0.5f,
        0.2446289f, 0.6801758f,
        0.48779297f, 0.6801758f,
        0.36621094f, 0.6801758f
    };
    float[] poleStripUv = new float[] {
        0.33984375f, 0.001953125f,
        0.34326172f, 0.001953125f,
        0.33984375f, 0.49804688f,
        0.34326172f, 0.49804688f,
        0.34179688f, 0.49804688f
    };
    float[] uvCoords = new float[] {
        0.65234375f, 0.00390625f,
        0.65625f, 0.00390625f,
        0.65234375f, 0.99609375f,
        0.65625f, 0.99609375f,
        0.6542969f, 0.99609375f
    };
    // Horizontally mirrored: the first corner has the larger u
    Vec2[] mirroredPanelUv = new Vec2[] {
        new Vec2(0.49951172f, 0.26611328f),
        new Vec2(0.34423828f, 0.26611328f),
        new Vec2(0.49951172f, 0.49951172f),
        new Vec2(0.34423828f, 0.49951172f)
    };
    /**
     * Backdrop sets have four corners and no fifth point. Bottom, middle and top cover v
     * 0.625–0.9375, 0.3125–0.6245 and 0–0.312 over the same u range.
     */
    Vec2[] backdropBottomUv = new Vec2[] {
        new Vec2(0.5307617f, 0.625f),
        new Vec2(0.5307617f, 0.9375f),
        new Vec2(0.9995117f, 0.625f),
        new Vec2(0.9995117f, 0.9375f)
    };
    Vec2[] backdropMiddleUv = new Vec2[] {
        new Vec2(0.5307617f, 0.3125f),
        new Vec2(0.5307617f, 0.6245117f),
        new Vec2(0.9995117f, 0.3125f),
        new Vec2(0.9995117f, 0.6245117f)
    };
    Vec2[] backdropTopUv = new Vec2[] {
        new Vec2(0.5307617f, 0.0f),
        new Vec2(0.5307617f, 0.31201172f),
        new Vec2(0.9995117f, 0.0f),
        new Vec2(0.9995117f, 0.31201172f)
    };
    /**
     * Five slots, matching the five-entry sprite sets.
     */
    Vec2[] activeSpriteUv = new Vec2[5];
    /**
     * Racer poses come in three columns (left, center, right), each declared as stand, jump, fall,
     * slide and crouch.
     */
    Vec2[] leftRacerStandUv = new Vec2[] {
        new Vec2(0.025390625f, 0.70654297f),
        new Vec2(0.025390625f, 0.77001953f),
        new Vec2(0.107421875f, 0.70654297f),
        new Vec2(0.107421875f, 0.77001953f),
        new Vec2(0.064453125f, 0.75683594f)
    };
    Vec2[] leftRacerJumpUv = new Vec2[] {
        new Vec2(0.109375f, 0.70654297f),
        new Vec2(0.109375f, 0.79248047f),
        new Vec2(0.16699219f, 0.70654297f),
        new Vec2(0.16699219f, 0.79248047f),
        new Vec2(0.14501953f, 0.77783203f)
    };
    Vec2[] leftRacerFallUv = new Vec2[] {
        new Vec2(0.11279297f, 0.79296875f),
        new Vec2(0.11279297f, 0.8779297f),
        new Vec2(0.16796875f, 0.79296875f),
        new Vec2(0.16796875f, 0.8779297f),
        new Vec2(0.14550781f, 0.86328125f)
    };
    Vec2[] leftRacerSlideUv = new Vec2[] {
        new Vec2(0.0234375f, 0.8339844f),
        new Vec2(0.0234375f, 0.890625f),
        new Vec2(0.10888672f, 0.8339844f),
        new Vec2(0.10888672f, 0.890625f),
        new Vec2(0.064453125f, 0.8774414f)
    };
    Vec2[] leftRacerCrouchUv = new Vec2[] {
        new Vec2(0.022949219f, 0.7705078f),
        new Vec2(0.022949219f, 0.8334961f),
        new Vec2(0.10595703f, 0.7705078f),
        new Vec2(0.10595703f, 0.8334961f),
        new Vec2(0.064453125f, 0.8203125f)
    };
    Vec2[] centerRacerStandUv = new Vec2[] {
        new Vec2(0.16894531f, 0.70996094f),
        new Vec2(0.16894531f, 0.77001953f),
        new Vec2(0.2578125f, 0.70996094f),
        new Vec2(0.2578125f, 0.77001953f),
        new Vec2(0.2163086f, 0.75683594f)
    };
    Vec2[] centerRacerJumpUv = new Vec2[] {
        new Vec2(0.25830078f, 0.70996094f),
        new Vec2(0.25830078f, 0.79248047f),
        new Vec2(0.31884766f, 0.70996094f),
        new Vec2(0.31884766f, 0.79248047f),
        new Vec2(0.296875f, 0.77783203f)
    };
    Vec2[] centerRacerFallUv = new Vec2[] {
        new Vec2(0.26123047f, 0.79296875f),
        new Vec2(0.26123047f, 0.8779297f),
        new Vec2(0.31982422f, 0.79296875f),
        new Vec2(0.31982422f, 0.8779297f),
        new Vec2(0.29736328f, 0.86328125f)
    };
    Vec2[] centerRacerSlideUv = new Vec2[] {
        new Vec2(0.17089844f, 0.8339844f),
        new Vec2(0.17089844f, 0.890625f),
        new Vec2(0.2607422f, 0.8339844f),
        new Vec2(0.2607422f, 0.890625f),
        new Vec2(0.2163086f, 0.8774414f)
    };
    Vec2[] centerRacerCrouchUv = new Vec2[] {
        new Vec2(0.171875f, 0.7734375f),
        new Vec2(0.171875f, 0.8334961f),
        new Vec2(0.25732422f, 0.7734375f),
        new Vec2(0.25732422f, 0.8334961f),
        new Vec2(0.2163086f, 0.8203125f)
    };
    Vec2[] rightRacerStandUv = new Vec2[] {
        new Vec2(0.32226562f, 0.70947266f),
        new Vec2(0.32226562f, 0.77001953f),
        new Vec2(0.4038086f, 0.70947266f),
        new Vec2(0.4038086f, 0.77001953f),
        new Vec2(0.3618164f, 0.75683594f)
    };
    Vec2[] rightRacerJumpUv = new Vec2[] {
        new Vec2(0.41259766f, 0.70947266f),
        new Vec2(0.41259766f, 0.79248047f),
        new Vec2(0.46435547f, 0.70947266f),
        new Vec2(0.46435547f, 0.79248047f),
        new Vec2(0.44189453f, 0.77783203f)
    };
    Vec2[] rightRacerFallUv = new Vec2[] {
        new Vec2(0.41357422f, 0.79296875f),
        new Vec2(0.41357422f, 0.8779297f),
        new Vec2(0.46533203f, 0.79296875f),
        new Vec2(0.46533203f, 0.8779297f),
        new Vec2(0.4423828f, 0.86328125f)
    };
    Vec2[] rightRacerSlideUv = new Vec2[] {
        new Vec2(0.32226562f, 0.8339844f),
        new Vec2(0.32226562f, 0.890625f),
        new Vec2(0.40673828f, 0.8339844f),
        new Vec2(0.40673828f, 0.890625f),
        new Vec2(0.3618164f, 0.8774414f)
    };
    Vec2[] rightRacerCrouchUv = new Vec2[] {
        new Vec2(0.32226562f, 0.77197266f),
        new Vec2(0.32226562f, 0.8334961f),
        new Vec2(0.4033203f, 0.77197266f),
        new Vec2(0.4033203f, 0.8334961f),
        new Vec2(0.3618164f, 0.8203125f)
    };
    Activity activity;
    Intent intent;
    Context appContext;
    int rampSpawnCount;
    int scoreSpawnCount;
    float horizonOffset;
    float scoreSpawnInterval;
    private FloatBuffer[] spriteVertexBuffers;
    private FloatBuffer[] spriteTexBuffers;
    private FloatBuffer[] racerTexBuffers;
    private FloatBuffer[] digitTexBuffers;
    private FloatBuffer[] poseTexBuffers;
    private FloatBuffer quadVertBuffer;
    private FloatBuffer quadTexBuffer;
    private FloatBuffer stripVertBuffer;
    private FloatBuffer stripTexBuffer;
    private FloatBuffer panelVertBuffer;
    private FloatBuffer backgroundVertBuffer;
    private FloatBuffer backgroundTexBuffer;
    private FloatBuffer cloudVertBuffer;
    private FloatBuffer bannerVertBuffer;
    private FloatBuffer cloudTexBuffer;
    private FloatBuffer titleTexBuffer;
    private FloatBuffer railTexBuffer;
    private FloatBuffer kartVertBuffer;
    private FloatBuffer kartTexBuffer;
    private FloatBuffer wheelTexBuffer;
    private FloatBuffer particleVertBuffer;
    private FloatBuffer particleTexBuffer;
    private FloatBuffer bubbleVertBuffer;
    private FloatBuffer bubbleTexBuffer;
    private FloatBuffer dustTexBuffer;
    private FloatBuffer panelTexBuffer;
    private FloatBuffer badgeTexBuffer;
    private FloatBuffer penguinTexBuffer;
    private FloatBuffer skyTexBuffer;
    private FloatBuffer groundTexBuffer;
    private FloatBuffer bannerTexBuffer;
    private FloatBuffer hudVertBuffer;
    private FloatBuffer hudTexBuffer;
    private FloatBuffer speedTexBuffer;
    private FloatBuffer scoreVertBuffer;
    private FloatBuffer scoreTexBuffer;
    private FloatBuffer boostVertBuffer;
    private FloatBuffer boostTexBuffer;
    private FloatBuffer trailVertBuffer;
    private FloatBuffer trailTexBuffer;
    int[] frameIndices;
}
