/*
 * Builds and draws one race in a side-scrolling track game. The constructor chooses a track size
 * from PrimeiroMundo.currentLevel and Pagamento.currentWorld, fills the static trackX/trackY
 * points through one of four builders, and places the checkpoints. It then turns the points into a
 * triangle-fan mesh, creates the sprite quads and uploads one texture atlas. drawFrame runs once
 * per frame: while enabled is set it moves the player under gravity and ground contact, applies
 * checkpoint and boost speed-ups and moves the effects, then draws background, track, clouds,
 * checkpoints, particles, player, bubbles and HUD with GL10 fixed-function calls. Most race state
 * is static, so every instance shares it and a new constructor call resets it; the constructor
 * needs a current GL context because it creates the texture.
 */
package com.dorrevo.racingpenguin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class RacingRenderer {
    /**
     * Becomes true the first time the player passes the stop mark near the track end; while set,
     * drawFrame neither rotates nor bobs the player and does not start the timeout activity.
     */
    static boolean paused;
    /**
     * Wall-clock milliseconds stamped on the frame the stop mark is first crossed.
     */
    static long raceEndTime;
    /**
     * X of every track control point, written by the builders and searched by findSegment, which
     * expects the values to run in one direction.
     */
    static float[] trackX;
    static float[] trackY;
    /**
     * Per segment, the 83 mesh vertices built by buildMesh; drawFrame reads them again to find the
     * ground under the player.
     */
    static Vec2[][] trackVertices;
    /**
     * Texture coordinates matching trackVertices one to one.
     */
    static Vec2[][] trackTexCoords;
    /**
     * Unit tangent of the ground under the player, replaced with a new vector on each enabled
     * frame.
     */
    static Vec2 surfaceTangent;
    /**
     * Signed distance of the player from the local ground line along surfaceNormal; below 0.06
     * counts as contact and above 0.09 ends sliding.
     */
    static float distanceToTrack;
    /**
     * Index into trackX that moves forward two points each time the player passes it; drives the
     * slide-sound check.
     */
    static int frameIndex;
    /**
     * Radius of the boost ring; it grows by jumpSpeed per second while gridCursor is 1 and returns
     * to 0 on each boost.
     */
    static float burstRadius;
    /**
     * Wall-clock milliseconds of the last boost; while it is still 0 the four-second check in
     * drawFrame is always true.
     */
    static long boostStartTime;
    /**
     * When false, drawFrame skips the whole simulation, uses a fixed 1/60 s step and only draws;
     * the constructor clears it.
     */
    static boolean enabled;
    /**
     * Exponentially smoothed lowest track height in view; the camera baseline follows it.
     */
    static float cameraFloor;
    /**
     * Number of three-point segments in the current track; the last point is at index
     * 2*segmentCount.
     */
    static int segmentCount;
    /**
     * Number of checkpoints, and of fish sprites, one per checkpoint.
     */
    static int hitMarkCount;
    /**
     * Track point indices of the checkpoints in the order they are met; the constructor forces the
     * last entry to the final point.
     */
    static int[] checkpointIndices;
    static Vec2 playerPos;
    static Vec2 playerVel;
    /**
     * Camera reference height, recomputed each frame as cameraFloor - blend before it is read.
     */
    static float baseline = -1.0f;
    /**
     * Multiplies horizontal air drag in drawFrame; 0 removes it and 1 gives a quarter of the
     * vertical drag coefficient.
     */
    static int brakeLevel = 1;
    /**
     * Weight given to the new lowest height each frame; at 0.015 the floor covers half of a sudden
     * step after about 46 frames, since 0.985^46 is about 0.5.
     */
    static float cameraSmoothing = 0.015f;
    /**
     * Multiplies horizontal speed to stretch the visible range ahead of the player; with speed 4
     * and zoom 1 the range is 2 + 4*2 = 10 units.
     */
    static int lookAheadFactor = 2;
    /**
     * Distance kept between the lowest visible track point and the camera baseline.
     */
    static float blend = 0.5f;
    /**
     * Multiplies fallLimit while a finger is down; the constructor sets 1.2 for the second unlock
     * and 1 otherwise.
     */
    static float flapGravityScale = 1.0f;
    /**
     * Multiplies gravity while no finger is down; 0.769 for the first unlock, so the player falls
     * more slowly than the other characters.
     */
    static float accelScale = 1.0f;
    /**
     * Horizontal scale applied before world and HUD drawing; HUD x positions are divided by it so
     * they land on the intended clip-space x.
     */
    static float aspect = 0.67f;
    static int particleCount = 200;
    /**
     * Base per-frame velocity of every particle; each component is multiplied by 1 plus a random
     * fraction of centerPoint.
     */
    static final Vec2 offscreenPoint = new Vec2(-0.01f, -0.01f);
    /**
     * Spread factors for particle velocity: with 0.5, each component ends between -0.01 and -0.015
     * per frame.
     */
    static final Vec2 centerPoint = new Vec2(0.5f, 0.5f);
    /**
     * Scale of the five player pose quads; 5 for an unlocked character and 2 otherwise.
     */
    static float spriteSize = 2.0f;
    static Vec2[] particlePos = new Vec2[particleCount];
    static Vec2[] particleVel = new Vec2[particleCount];
    public static int frameCounter = 0;
    /**
     * True while the player moves along the ground slower than the forced minimum of 1, or
     * whenever simulation is off; selects the slide poses and the bob.
     */
    static boolean sliding = false;
    /**
     * Vertical acceleration per second applied while a finger is down; negative, so holding pushes
     * the player down harder than gravity.
     */
    static float fallLimit = -20.0f;
    /**
     * Seconds used for this frame's integration, smoothed in drawFrame.
     */
    static float frameDelta = 1.0f / 60.0f;
    /**
     * Previous frameDelta, kept as the memory of the smoothing filter.
     */
    static float fixedStep = 1.0f / 60.0f;
    /**
     * Vertical acceleration per second while no finger is down; each world branch in the
     * constructor sets it.
     */
    static float gravity = -2.5f;
    /**
     * Read by buildMesh as a weight that pulls curve vertices in x toward the middle point of each
     * segment; the world branches set it before buildMesh runs.
     */
    static float restitution = 0.5f;
    static boolean grounded = false;
    /**
     * Contact flag of the previous frame, copied before grounded is recomputed.
     */
    static boolean wasGrounded = false;
    /**
     * Timestamp of the last frame; 0 marks the first frame, which drawFrame backdates by 17 ms.
     */
    static long frameTime = 0;
    static Boolean debugMode = false;
    static int numPlayers = 2;
    /**
     * Unit normal of the ground under the player, rotated from surfaceTangent each enabled frame
     * and then rescaled when grounded.
     */
    static Vec2 surfaceNormal = new Vec2(0f, 0f);
    static int bubbleCount = 50;
    /**
     * Bubbles per active row; with 50 of both, bubbleIndex 1 makes all 50 bubbles move and draw.
     */
    static int bubbleColumns = 50;
    /**
     * 0 or 1; multiplies bubbleColumns to give how many bubbles drawFrame moves and draws.
     */
    static int bubbleIndex = 0;
    /**
     * Number of drift vectors; bubble i uses driftOffsets[i % 60].
     */
    static int dustVariants = 60;
    static Vec2[] bubblePositions = new Vec2[bubbleCount];
    /**
     * Per-second drift of the bubbles, random once in the constructor.
     */
    static Vec2[] driftOffsets = new Vec2[dustVariants];
    /**
     * Length of ringVertBuffers; drawFrame indexes up to ringSegments*gridCursor - 1 into it.
     */
    static int gridWidth = 50;
    static int ringSegments = 50;
    /**
     * 0 or 1; enables ring growth and ring drawing after a boost.
     */
    static int gridCursor = 0;
    /**
     * Growth rate of burstRadius per second.
     */
    static float jumpSpeed = 2.0f;
    /**
     * Scale of the bubble and ring quads; the bubbles add 0, 1 or 2 to it by index.
     */
    static float maxSpeed = 4.0f;
    /**
     * Starting scale of the ring quads; it shrinks by 6 per unit of burstRadius and stops at 0.
     */
    static float boostSpeed = 25.0f;
    /**
     * Set outside this class; drawFrame consumes it once, starts the boost and clears it.
     */
    static boolean boostRequested = false;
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
    /**
     * Animation counter cycling from 1 to 8, one step per drawn frame; frames 1 to 4 use one
     * walking pose and 5 to 8 the other.
     */
    static int animFrame = 0;
    static Vec2[] cornerPoints = new Vec2[4];
    /**
     * Scratch array reused by every fillSpriteBuffer call, so calls must not overlap.
     */
    static float[] floatScratch = new float[8];
    static int[] intScratch = new int[8];
    /**
     * Edges of the last quad written by fillSpriteBuffer, relative to its origin.
     */
    float quadLeft;
    float quadRight;
    float quadTop;
    float quadBottom;
    /**
     * Camera zoom set in drawFrame; still 0 on the first frame, so the look-ahead span is zero
     * then.
     */
    float zoom;
    /**
     * drawFrame also uses it as the offset from the end of trackX to the point where the race
     * stops.
     */
    int margin = 3;  // number of samples to keep as flat ground leading to the last checkpoint
    /**
     * Index into checkpointIndices of the next checkpoint; it only goes up, once the player is
     * 0.05 past that point.
     */
    int nextCheckpoint = 0;
    int frameRate = 4;
    /**
     * Full-texture coordinates in the same corner order as unitQuadPos.
     */
    float[] unitQuadUv = new float[] {
        0.0f, 0.0f,
        0.0f, 1.0f,
        1.0f, 0.0f,
        1.0f, 1.0f
    };
    /**
     * Full clip-space quad in triangle-strip order: top-left, bottom-left, top-right,
     * bottom-right.
     */
    float[] unitQuadPos = new float[] {
        -1.0f,  1.0f,
        -1.0f, -1.0f,
         1.0f,  1.0f,
         1.0f, -1.0f
    };
    /**
     * Five-entry sprite tables: four texture corners in the strip order above and a pivot at index
     * 4, which createSpriteQuad places at the origin.
     */
    Vec2[] hudDigit1Uv = new Vec2[] {
        new Vec2(0.2524414f, 0.6870117f),
        new Vec2(0.2524414f, 0.70166016f),
        new Vec2(0.2685547f, 0.6870117f),
        new Vec2(0.2685547f, 0.70166016f),
        new Vec2(0.2602539f, 0.69433594f)
    };
    Vec2[] hudDigit2Uv = new Vec2[] {
        new Vec2(0.27001953f, 0.6870117f),
        new Vec2(0.27001953f, 0.70166016f),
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
     * Ten-float tables for buildMesh: indices 1 and 5 give the top and bottom v, and indices 2, 6
     * and 8 the u of the curve and bottom vertices.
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
    /**
     * The table buildMesh reads; each world branch of the constructor replaces it before buildMesh
     * is called.
     */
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
     * Four-corner rectangles without a pivot, used only for the full-screen background strip.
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
     * Background rectangle chosen by the world branch of the constructor and turned into
     * backgroundTexBuffer.
     */
    Vec2[] activeSpriteUv = new Vec2[5];
    /**
     * Character pose tables; an unlock in the constructor copies one character's five poses into
     * the kart tables.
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
    /**
     * Intent for the Urso activity, started by drawFrame when the time limit is exceeded.
     */
    Intent intent;
    Context appContext;
    /**
     * One plus the number of horizonOffset distances the player has covered; each step moves the
     * progress sprite right by 0.005/aspect.
     */
    int rampSpawnCount;
    /**
     * One plus the number of scoreSpawnInterval periods elapsed; each step moves the banner
     * sprite.
     */
    int scoreSpawnCount;
    /**
     * One hundredth of the final track x minus 0.2, so the progress sprite steps roughly a hundred
     * times over the race.
     */
    float horizonOffset;
    /**
     * Milliseconds between banner steps, derived from the first star time of the level.
     */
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
    /**
     * Holds the single texture name generated in the constructor.
     */
    int[] frameIndices;
    float driftSpeed;
    /**
     * Thirty cloud quads spread along the track, fixed after construction.
     */
    private FloatBuffer[] guideVertBuffers;
    /**
     * One fish quad per checkpoint; a caught checkpoint gets its quad moved to the first track
     * point.
     */
    private FloatBuffer[] fishVertBuffers;
    private FloatBuffer[] particleVertBuffers;
    private FloatBuffer[] bubbleVertBuffers;
    private FloatBuffer[] ringVertBuffers;
    private FloatBuffer walkVertBuffer;
    private FloatBuffer slideVertBuffer;
    private FloatBuffer flySlideVertBuffer;
    private FloatBuffer flyVertBuffer;
    private FloatBuffer walkAltVertBuffer;
    private FloatBuffer finishVertBuffer;
    private FloatBuffer progressVertBuffer;
    private FloatBuffer progressTexBuffer;
    private FloatBuffer bonusVertBuffer;
    private FloatBuffer bonusTexBuffer;
    private FloatBuffer playerVertBuffer;
    private FloatBuffer playerTexBuffer;
    private FloatBuffer trackVertBuffer;
    private FloatBuffer trackTexBuffer;
    private FloatBuffer walkTexBuffer;
    private FloatBuffer slideTexBuffer;
    private FloatBuffer flySlideTexBuffer;
    private FloatBuffer flyTexBuffer;
    private FloatBuffer walkAltTexBuffer;
    private FloatBuffer hudDigit1TexBuffer;
    private FloatBuffer hudDigit2TexBuffer;
    private FloatBuffer hudDigit3TexBuffer;
    private FloatBuffer hudDigit4TexBuffer;
    private FloatBuffer hudDigit5TexBuffer;

  /**
   * Steps must stay in this order: track size and arrays, the world builder, the checkpoint
   * layout, the tail edits, buildMesh, the sprites that read track positions, then the texture
   * upload, which needs the GL context.
   */
  public RacingRenderer(GL10 gl, Context context, Activity activity) {
   this.activity=activity;
    intent = new Intent (this.activity, Urso.class);
    this.appContext = context;
    playerPos = new Vec2(10.0f, 5.0f);
    paused = false;
    playerVel = new Vec2(0.5f, 1.5f);
    // number of track points of the current level
    int stage = PrimeiroMundo.currentLevel;
    int pointCount;
    // Each count is odd, so after the decrement below, halving gives whole segments: 73 points
    // become 72, then 36 segments.
    if (stage == 5) {
      pointCount = 105;
    } else if (stage == 1) {
      pointCount = 73;
    } else if (stage == 3) {
      pointCount = 61;
    } else if (stage == 4) {
      pointCount = 111;
    } else if (stage == 6) {
      pointCount = 55;
    } else if (stage == 7) {
      pointCount = 139;
    } else if (stage == 2) {
      pointCount = 97;
    } else {
      pointCount = 65;
    }
    pointCount--;
    segmentCount = pointCount / 2;
    // Worlds 2 and 3 replace the world 1 count with their own table for the same level number.
    if (Pagamento.currentWorld == 2) {
      stage = PrimeiroMundo.currentLevel;
      if (stage == 5) {
        pointCount = 63;
      } else if (stage == 3) {
        pointCount = 63;
      } else if (stage == 8) {
        pointCount = 105;
      } else if (stage == 1) {
        pointCount = 87;
      } else if (stage == 6) {
        pointCount = 75;
      } else if (stage == 2) {
        pointCount = 163;
      } else if (stage == 4) {
        pointCount = 151;
      } else if (stage == 7) {
        pointCount = 111;
      } else {
        pointCount = 65;
      }
      pointCount--;
      segmentCount = pointCount / 2;
    }
    if (Pagamento.currentWorld == 3) {
      stage = PrimeiroMundo.currentLevel;
      if (stage == 5) {
        pointCount = 85;
      } else if (stage == 1) {
        pointCount = 73;
      } else if (stage == 3) {
        pointCount = 73;
      } else if (stage == 4) {
        pointCount = 57;
      } else if (stage == 6) {
        pointCount = 73;
      } else if (stage == 7) {
        pointCount = 121;
      } else if (stage == 2) {
        pointCount = 105;
      } else if (stage == 8) {
        pointCount = 55;
      } else {
        pointCount = 65;
      }
      pointCount--;
      segmentCount = pointCount / 2;
    }
    if (Pagamento.currentWorld == 4) {
      // Equals level*4 + 30, matching generateTerrain; level 3 gives 42 segments.
      segmentCount = ((PrimeiroMundo.currentLevel * 4 + 30) * 2 + 1 - 1) / 2;
    }
    // Sized from the count above; the world builder then writes into these arrays and may reset
    // segmentCount itself.
    trackX = new float[segmentCount * 2 + 1];
    trackY = new float[segmentCount * 2 + 1];
    // One checkpoint per four segments: 36 segments give 9.
    hitMarkCount = segmentCount / 4;
    checkpointIndices = new int[hitMarkCount];
    // This level gets 30 checkpoints regardless of its length.
    if (Pagamento.currentWorld == 3 && PrimeiroMundo.currentLevel == 6) {
      hitMarkCount = 30;
      checkpointIndices = new int[30];
    }
  // Simulation stays off until enabled is set outside this class; until then drawFrame only draws.
  enabled = false;
  // Bubble and ring effects are reset because the static values survive from a previous race.
  gridCursor = 0;
  bubbleIndex = 0;
    // Each product is 1 when both purchase entries are 1; the first matching product below picks
    // the character.
    int unlock1 = Jogo.purchases[0] * Jogo.purchases[6];
    int unlock2 = Jogo.purchases[1] * Jogo.purchases[7];
    int unlock3 = Jogo.purchases[2] * Jogo.purchases[8];
   
    // Swaps in the chosen character's poses, sets a larger sprite and its physics scales; with no
    // unlock the default kart at size 2 is kept.
    if(unlock1==1)
    {  kartWheelAltUv = leftRacerFallUv;
       kartWheelUv   = leftRacerJumpUv;
        kartBodyLowerUv = leftRacerSlideUv;
        kartBodyUv  = leftRacerStandUv;
        kartBodyMiddleUv = leftRacerCrouchUv;
        spriteSize = 5.0f;
        brakeLevel = 1;
        Log.e("karsuper1", Integer.toString(brakeLevel));
        flapGravityScale = 1;
        accelScale = 0.7692308f;
    }else if(unlock2 == 1)
    {
    kartWheelAltUv = centerRacerFallUv;
       kartWheelUv   = centerRacerJumpUv;
        kartBodyLowerUv = centerRacerSlideUv;
        kartBodyUv  = centerRacerStandUv;
        kartBodyMiddleUv = centerRacerCrouchUv;
        spriteSize = 5.0f;
        brakeLevel = 0;
        flapGravityScale = 1.2f;
        accelScale = 1;
        Log.e("karsuper", Integer.toString(brakeLevel));
      }else if(unlock3==1){
     kartWheelAltUv = rightRacerFallUv;
       kartWheelUv   = rightRacerJumpUv;
        kartBodyLowerUv = rightRacerSlideUv;
        kartBodyUv  = rightRacerStandUv;
        kartBodyMiddleUv = rightRacerCrouchUv;
        spriteSize = 5.0f;
        brakeLevel = 1;
        flapGravityScale = 1;
        accelScale = 1;
        Log.e("karsuper2", Integer.toString(brakeLevel));
      }
      else{
      spriteSize = 2.0f;
        brakeLevel = 1;
        flapGravityScale = 1;
        accelScale = 1;
        Log.e("karsuper3", Integer.toString(brakeLevel));
      }
         // The world 2 branch builds the track, sets its physics, lays out the checkpoints and
         // picks the background and mesh texture tables.
         if(Pagamento.currentWorld==2)
         {buildWorld2Track(PrimeiroMundo.currentLevel);
    restitution = 0.1f;
    fallLimit = -20.0f;
          gravity = -2.5f;
       layoutBonusSlots(hitMarkCount);
        // Must follow the layout call, which would otherwise overwrite it; it pins the last
        // checkpoint to the final track point.
        checkpointIndices[hitMarkCount - 1] = segmentCount * 2;
        activeSpriteUv = backdropMiddleUv;
        uvCoords = poleStripUv;}
          // World 1 uses softer gravity (-1.6) and a weaker finger-down pull (-12.8) than the
          // other worlds.
          if(Pagamento.currentWorld==1)
         {buildWorld1Track(PrimeiroMundo.currentLevel);
    restitution = 0.5f;
    fallLimit = -12.8f;
          gravity = -1.6f;
       layoutSlots(hitMarkCount);
        checkpointIndices[hitMarkCount - 1] = segmentCount * 2;
        activeSpriteUv = backdropTopUv;
       uvCoords = railStripUv;}
    
       // buildLevelPath may change hitMarkCount for level 1, and the layout call and
       // last-checkpoint assignment below use the updated value.
       if(Pagamento.currentWorld==3)
         {buildLevelPath(PrimeiroMundo.currentLevel);
    restitution = 0.1f;
    fallLimit = -20.0f;
          gravity = -2.5f;
       layoutStageSlots(hitMarkCount);
        checkpointIndices[hitMarkCount - 1] = segmentCount * 2;
        activeSpriteUv = backdropBottomUv;
       uvCoords = leftPanelUv;}
       // World 4 uses generated random terrain and the strongest gravity and finger-down pull.
       if(Pagamento.currentWorld==4)
         {generateTerrain(PrimeiroMundo.currentLevel);
            restitution = 0.1f;
            fallLimit = -40.0f;
          gravity = -4.0f;
       fillSlots(hitMarkCount);
        checkpointIndices[hitMarkCount - 1] = segmentCount * 2;
        activeSpriteUv = mirroredPanelUv;
       uvCoords = rightPanelUv;}
     
   aspect = Jogo.screenHeight /Jogo.screenWidth;
  // Both spawn counters start at 1 so the first step happens after one full interval.
  rampSpawnCount = 1;
      scoreSpawnCount = 1;
      // Lowers the last margin points to half a unit below the point just before them: with margin
      // 3 and 36 segments, points 70, 71 and 72 get trackY[68] - 0.5.
      for(int g = 0; g < margin; ++g){
        trackY[segmentCount * 2 - g] = trackY[segmentCount * 2 - margin - 1] - 0.5f;}
      // Spaces the last two points 10 units apart, which gives a long, nearly flat run-out after
      // the stop mark.
      trackX[segmentCount * 2 - 1] = trackX[segmentCount * 2 - 2] + 10f;
      trackX[segmentCount * 2    ] = trackX[segmentCount * 2 - 1] + 10f;
      // playerPos reads index 1, so overwriting trackX[0] afterwards does not move it.
      playerPos = new Vec2(trackX[1], trackY[1]); 
    // The slide-sound check starts again from the first track point.
    frameIndex = 0;  
    // Pulls the first point back to -2.5 so the mesh starts left of where the player begins.
    trackX[0] = -2.5f;
    // A track ending at x = 120 gives 1.0, so the progress sprite steps each time the player
    // covers one more unit.
    horizonOffset = trackX[segmentCount * 2] / 100.0f - 0.2f;
    // starTimes is indexed by world - 1 and stage - 1, so both must be at least 1.
    scoreSpawnInterval = (Jogo.starTimes[Pagamento.currentWorld - 1][PrimeiroMundo.currentLevel - 1][0] / 100.0f) + 50.0f * Jogo.scale;
    // 83 vertices per segment; they are flattened to 166 floats per segment below.
    trackVertices = new Vec2[segmentCount][83];
    float[] vertexFloats = new float[(segmentCount * 2 * 83)];
    trackTexCoords = new Vec2[segmentCount][83];
    float[] texFloats = new float[(segmentCount * 2 * 83)];
    // Build mesh from terrain positions
    buildMesh(trackVertices, trackTexCoords, trackX, trackY);
    // Segment i occupies floats i*166 to i*166+165, which lets drawFrame draw fan i starting at
    // vertex i*83.
    for(int i = 0; i < segmentCount; ++i) {
      for(int j = 0; j < 83; ++j){
        vertexFloats[i * 2 * 83 + j * 2    ] = trackVertices[i][j].x;
        vertexFloats[i * 2 * 83 + j * 2 + 1] = trackVertices[i][j].y;
        texFloats[i * 2 * 83 + j * 2    ] = trackTexCoords[i][j].x;
        texFloats[i * 2 * 83 + j * 2 + 1] = trackTexCoords[i][j].y;
      }
    }
    // Thirty clouds, each placed at a random point inside its own slot of width spacing and at a
    // height between 8 and 9.6.
    guideVertBuffers = new FloatBuffer[30];
    float spacing = trackX[segmentCount * 2 - 1] / 30.0F;
    for(int i = 0; i < 30; ++i){
      float cx = (i + (float)Math.random() * 1.0F) * spacing;
      float cy = 8.0f * (1.0f + (float)Math.random() * 0.2f);
      guideVertBuffers[i] = createSpriteQuad(cloudUv, new Vec2(cx, cy), 16.0f);
    }

  // Each fish quad sits 0.1 above its checkpoint point.
  fishVertBuffers = new FloatBuffer[hitMarkCount];
  for(int k = 0; k < hitMarkCount; ++k)
   fishVertBuffers[k] = createSpriteQuad(boostFrame, new Vec2(trackX[checkpointIndices[k]], trackY[checkpointIndices[k]]+0.1f), 6.0f); 

  // On these world 3 levels the fish quads are rebuilt with the extra height from posYToSection,
  // matching the raised catch band in drawFrame.
  if(Pagamento.currentWorld == 3 && ((PrimeiroMundo.currentLevel == 4)||(PrimeiroMundo.currentLevel == 6)||(PrimeiroMundo.currentLevel == 8)))
  {
    for(int k=0; k < hitMarkCount; ++k)
  {
    fishVertBuffers[k] = createSpriteQuad(boostFrame, new Vec2(trackX[checkpointIndices[k]], trackY[checkpointIndices[k]]+0.1f + posYToSection(PrimeiroMundo.currentLevel,k)), 6.0f);
  }
  }

  particleVertBuffers = new FloatBuffer[particleCount];
  bubbleVertBuffers = new FloatBuffer[bubbleCount];
  ringVertBuffers = new FloatBuffer[gridWidth];
  
  // Particles start anywhere along the track and between heights -1 and 8; drawFrame moves them by
  // their velocity each frame and wraps them.
  for(int k=0; k<particleCount; ++k)
  {
    float px = trackX[segmentCount * 2] * (float)Math.random();
    float py = 9.0f * (float) Math.random() - 1.0f;
    particlePos[k] = new Vec2(px, py);
    float vx = RacingRenderer.offscreenPoint.x * (1.0f + RacingRenderer.centerPoint.x * (float)Math.random());
    float vy = RacingRenderer.offscreenPoint.y * (1.0f + RacingRenderer.centerPoint.y * (float)Math.random());
    particleVel[k] = new Vec2(vx, vy);
    particleVertBuffers[k] = createSpriteQuad(penguinUv, particlePos[k], 16.0f);
  }
  
  // Bubbles start in a row left of the player at height -2; m % 50 spreads them over 3 units, from
  // x -1.2 to about -4.14.
  for(int m=0; m<bubbleCount; ++m)
  {
    float bx = -1.2f - (m % bubbleColumns) * 3.0f / bubbleColumns;
    bubblePositions[m] = new Vec2(bx, -2.0f);
    bubbleVertBuffers[m] = createSpriteQuad(boostFrame, bubblePositions[m], RacingRenderer.maxSpeed);
  }
  
  // Drift x lies in (-2.2, -1.2] and drift y in (-0.12, 0.08], so bubbles move left and slightly
  // up or down.
  for(int d=0; d<dustVariants; ++d)
  {
    float ox = (float)(-1.2f - Math.random());
    float oy = (float)((0.4f - Math.random()) / 5.0);
    driftOffsets[d] = new Vec2(ox, oy);
  }

  RacingRenderer.burstRadius = 0.0f;
  // With burstRadius 0 every ring quad starts at the origin; drawFrame repositions them as the
  // radius grows.
  for(int r=0; r<ringSegments; ++r)
  {
    float angle = 6.28318f * r / ringSegments;
    float rx = (float)(burstRadius * Math.sin(angle));
    float ry = (float)(burstRadius * Math.cos(angle));
    ringVertBuffers[r] = createSpriteQuad(boostFrame, new Vec2(rx, ry), RacingRenderer.maxSpeed);
  }
  
  // The five pose quads are centred on the origin; drawFrame moves them into place with the
  // modelview matrix.
  walkVertBuffer = createSpriteQuad(kartBodyUv, new Vec2(0.0f, 0.0f), spriteSize);
  walkAltVertBuffer = createSpriteQuad(kartWheelUv, new Vec2(0.0f, 0.0f), spriteSize);
  flyVertBuffer = createSpriteQuad(kartWheelAltUv, new Vec2(0.0f, 0.0f), spriteSize);
  slideVertBuffer = createSpriteQuad(kartBodyLowerUv, new Vec2(0.0f, 0.0f), spriteSize);
  flySlideVertBuffer = createSpriteQuad(kartBodyMiddleUv, new Vec2(0.0f, 0.0f), spriteSize);

  // bgA covers the whole clip space; bgB covers only the top-left corner, from x -1 to -0.3 and y
  // 0.7 to 1.
  Vec2 bgA[] = {
   new Vec2(-1f, 1f) ,new Vec2(-1f, -1f) ,new Vec2(1f, 1f) ,new Vec2(1f, -1f)};
  Vec2 bgB[] = { 
   new Vec2(-1f, 1f) ,new Vec2(-1f, 0.7f) ,new Vec2(-0.3f, 1f),new Vec2(-0.3f, 0.7f)};

  backgroundVertBuffer = createVec2Buffer(bgA);
  finishVertBuffer = createVec2Buffer(bgB);

  // X positions are divided by aspect because drawFrame scales x by aspect before drawing the HUD;
  // 0.5/aspect lands at clip x 0.5.
  progressVertBuffer = createSpriteQuad(scoreFrameB, new Vec2(0.5f / aspect, -0.9f), 4.0f);
  bannerVertBuffer = createSpriteQuad(scoreFrameA, new Vec2(0.0f, -0.9f), 4.0f);
  hudVertBuffer = createSpriteQuad(speedUv, new Vec2(1.0f / aspect - 0.02f, -0.9f), 4.0f);
  bonusVertBuffer = createSpriteQuad(badgeUv, new Vec2(0.8f / aspect, 0.7f), 5.5f);

   // The unit quad buffers are created but drawFrame does not draw them.
   quadVertBuffer = createFloatBuffer(unitQuadPos);
   quadTexBuffer = createFloatBuffer(unitQuadUv);

     // Direct buffers of the whole mesh, used for every segment fan in drawFrame.
     trackVertBuffer = createFloatBuffer(vertexFloats);
     trackTexBuffer = createFloatBuffer(texFloats);

   // Only the first four of the five entries are read by the four-vertex draws, so the pivot in
   // each table is ignored.
   walkTexBuffer = createVec2Buffer(kartBodyUv);
   walkAltTexBuffer = createVec2Buffer(kartWheelUv);
   flyTexBuffer = createVec2Buffer(kartWheelAltUv);
   slideTexBuffer = createVec2Buffer(kartBodyLowerUv);
   flySlideTexBuffer = createVec2Buffer(kartBodyMiddleUv);
   particleTexBuffer = createVec2Buffer(penguinUv);
   boostTexBuffer = createVec2Buffer(boostFrame);
   cloudTexBuffer = createVec2Buffer(cloudUv);
   backgroundTexBuffer = createVec2Buffer(activeSpriteUv);
   titleTexBuffer = createVec2Buffer(titleUv);
   progressTexBuffer = createVec2Buffer(scoreFrameB);
   bannerTexBuffer = createVec2Buffer(scoreFrameA);
   hudTexBuffer = createVec2Buffer(speedUv);
   bonusTexBuffer = createVec2Buffer(badgeUv);
   dustTexBuffer = createVec2Buffer(dustFrame);
   hudDigit5TexBuffer = createVec2Buffer(hudDigit5Uv);
   hudDigit3TexBuffer = createVec2Buffer(hudDigit3Uv);
   hudDigit1TexBuffer = createVec2Buffer(hudDigit1Uv);
   hudDigit2TexBuffer = createVec2Buffer(hudDigit2Uv);
   hudDigit4TexBuffer = createVec2Buffer(hudDigit4Uv);

    // Opens the texture atlas from the app's raw resources; all sprite and mesh coordinates above
    // refer to this one image.
    InputStream textureStream = this.appContext.getResources()
        .openRawResource(com.dorrevo.penguinfree2.R.drawable.texturapinguim3b);
    Bitmap bitmap = BitmapFactory.decodeStream(textureStream);
    // Closing is attempted once the decode has read the stream; a close failure is only printed.
    try {
      textureStream.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    frameIndices = new int[1];
    // One texture name is created and bound before its parameters and pixels are set.
    gl.glGenTextures(1, frameIndices, 0);
    gl.glBindTexture(GL10.GL_TEXTURE_2D, frameIndices[0]);
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
    // Repeat wrapping on both axes.
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
    // Uploads level 0 from the decoded bitmap into the bound texture.
    GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
    // GLUtils has copied the pixels into GL, so the bitmap's memory can be released at once.
    bitmap.recycle();
  // Blending, texturing, the bound atlas and the texture-coordinate array stay enabled for every
  // later drawFrame call.
  gl.glEnable(GL10.GL_BLEND);
  // premultiplied-alpha blending
  gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
  gl.glEnable(GL10.GL_TEXTURE_2D);
  gl.glBindTexture(GL10.GL_TEXTURE_2D, frameIndices[0]);
  gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
}

////////////////////////////////////////////////////
// Extra height of a checkpoint marker on some levels
private static float posYToSection(int world, int level)
{
    // The caller passes the level as the first argument and the checkpoint number as the second.
    // Level 4 gives 4.15, 5.9, 5.4 and 6.7 for checkpoints 0 to 3; level 6 alternates 0.1 and 2.6;
    // level 8 raises only checkpoints 2 and 4. Any other case gives 0.
    if(world == 4)
    {
        switch(level)
        {
            case 0: return 4.15f;
            case 1: return 5.9f;
            case 2: return 5.4f;
            case 3: return 6.7f;
        }
    } else if(world == 6)
    {
        if(level % 2 == 0) return 0.1f;
        return 2.6f;
    } else if(world == 8)
    {
        switch(level)
        {
            case 2: return 2.5f;
            case 4: return 3.8f;
        }
    }
    return 0.0f;
}

    // Bisection search for the interval of xCoords that contains targetX
    private static int findSegment(float[] xCoords, float targetX, int left, int right)
    { 
    // Keeps xCoords[left] on one side of targetX and xCoords[right] on the other. With xs 0, 2, 4,
    // 6 and target 5 it returns 2; a target below the first value returns the starting left, one
    // above the last returns right - 1.
    while(right - left > 1)
    { 
      // Floor of the midpoint, written out for odd and even spans.
      int midpoint = (right-left)%2 == 0 ? (right+left)/2 : (right+left-1)/2;
      // Comparing the test with the array's direction makes the search work for rising or falling
      // values.
      if((targetX < xCoords[midpoint]) == (xCoords[left] < xCoords[right])) {
        right = midpoint;
      }
      else {
        left = midpoint;
      }
    }
    return left;
  }

  ////////////////////////////////////////////////////////////////////////////////////////////////////
  private FloatBuffer fillSpriteBuffer(FloatBuffer out, Vec2[] quad, Vec2 origin, float scale)
  {
    // Same geometry as createSpriteQuad, but it rewrites an existing buffer instead of allocating,
    // which matters for the particles and rings redrawn every frame.
    quadLeft = (quad[0].x - quad[4].x) * scale;
    quadRight = (quad[2].x - quad[4].x) * scale;
    quadTop = -(quad[0].y - quad[4].y) * scale;
    quadBottom = -(quad[1].y - quad[4].y) * scale;
    // Strip order: top-left, bottom-left, top-right, bottom-right, offset by origin.
    floatScratch[0] = quadLeft + origin.x;
    floatScratch[1] = quadTop + origin.y;
    floatScratch[2] = quadLeft + origin.x;
    floatScratch[3] = quadBottom + origin.y;
    floatScratch[4] = quadRight + origin.x;
    floatScratch[5] = quadTop + origin.y;
    floatScratch[6] = quadRight + origin.x;
    floatScratch[7] = quadBottom + origin.y;
    ((Buffer) out).position(0);
    // The position is reset before the write and again after it, so GL reads the eight floats from
    // the start.
    out.put(floatScratch);
    ((Buffer) out).position(0);
    return out;
  }

  private static FloatBuffer createFloatBuffer(float[] uCoords)
  {
    // GL10 pointer calls need a direct buffer in native byte order; 4 bytes per float.
    ByteBuffer byteBuffer = ByteBuffer.allocateDirect(uCoords.length * 4);
    byteBuffer.order(ByteOrder.nativeOrder());
    FloatBuffer uBuffer = byteBuffer.asFloatBuffer();
    uBuffer.put(uCoords);
    ((Buffer) uBuffer).position(0);
    return uBuffer;
  }
  
  private static FloatBuffer createVec2Buffer(Vec2[] spriteCoords)
  {
    // Flattens the points to x, y pairs; a five-entry table gives ten floats, of which four-vertex
    // draws read only the first eight.
    int n = spriteCoords.length;
    float[] coords = new float[n * 2];
    for(int i = 0; i < n; ++i) {
      coords[i * 2] = spriteCoords[i].x;
      coords[i * 2 + 1] = spriteCoords[i].y;
    }
    // 8 bytes per point, two floats each.
    ByteBuffer byteBuffer = ByteBuffer.allocateDirect(n * 8);
    byteBuffer.order(ByteOrder.nativeOrder());
    FloatBuffer uBuffer = byteBuffer.asFloatBuffer();
    uBuffer.put(coords);
    ((Buffer) uBuffer).position(0);
    return uBuffer;
  }

  // Builds the four corners of a sprite quad from its texture rectangle (index 4 is the pivot)
  private static FloatBuffer createSpriteQuad(Vec2[] spriteCoords, Vec2 origin, float scale)
  {
    // The pivot (index 4) is placed at origin and the corners keep their offsets from it, scaled
    // up.
    Vec2[] quad = new Vec2[4];
    float originX = origin.x;
    float originY = origin.y;
    // Example: penguinUv with scale 16 gives left -0.195, right 0.195, top 0.195 and bottom
    // -0.195, a quad about 0.39 units wide.
    float left = (spriteCoords[0].x - spriteCoords[4].x) * scale;
    float right = (spriteCoords[2].x - spriteCoords[4].x) * scale;
    // V offsets are negated, so the corner with the smaller v ends up higher in world y.
    float top = -(spriteCoords[0].y - spriteCoords[4].y) * scale;
    float bottom = -(spriteCoords[1].y - spriteCoords[4].y) * scale;
    quad[0] = new Vec2(left + originX, top + originY);
    quad[1] = new Vec2(left + originX, bottom + originY);
    quad[2] = new Vec2(right + originX, top + originY);
    quad[3] = new Vec2(originX + right, originY + bottom);
    return createVec2Buffer(quad);
  }

	// Fills, per segment, 83 curve vertices (indices 0, 1 and 82 are the fixed ends) and their texture coordinates.
	private void buildMesh(final Vec2[][] vertices, final Vec2[][] texCoords, final float[] xs, final float[] ys) {
		// Each segment becomes one triangle fan: centre at (second.x, -1), then (third.x, -1),
		// then the curve from third back to first, then (first.x, -1). This winding is
		// counter-clockwise, which survives the back-face culling set in drawFrame.
		for (int i = 0; i < RacingRenderer.segmentCount; ++i) {
			// Segment i reads points 2i to 2i+2, so neighbouring segments share an end point and
			// xs and ys need 2*segmentCount+1 entries.
			final VectorTriple vectorTriple = new VectorTriple(new Vec2(xs[i * 2], ys[i * 2]),
					new Vec2(xs[i * 2 + 1], ys[i * 2 + 1]), new Vec2(xs[i * 2 + 2], ys[i * 2 + 2]));
			final Vec2[] segmentVertices = vertices[i];
			final Vec2[] segmentTexCoords = texCoords[i];
			final Vec2 first = vectorTriple.first;
			final Vec2 second = vectorTriple.second;
			final Vec2 third = vectorTriple.third;
			// Vertex 0 is the fan centre below the middle point; vertices 1 and 82 close the shape
			// at y -1 below the right and left ends.
			segmentVertices[0] = new Vec2(second.x, -1.0f);
			segmentVertices[1] = new Vec2(third.x, -1.0f);
			segmentVertices[82] = new Vec2(first.x, -1.0f);
			// In every table used here indices 2 and 6 hold the same u, so all curve vertices
			// share one top texel and the texture varies only from top to bottom.
			segmentTexCoords[0] = new Vec2(this.uvCoords[8], this.uvCoords[9]);
			segmentTexCoords[1] = new Vec2(this.uvCoords[6], this.uvCoords[7]);
			segmentTexCoords[82] = new Vec2(this.uvCoords[2], this.uvCoords[5]);
			// Fraction of the segment's width in its right half; curve vertices with j below
			// 83*ratio use the right-half formula. Widths 1 and 2 give 2/3, so j runs from 2 to
			// 55.
			final float ratio = (third.x - second.x) / (third.x - first.x);
			int j;
			// Vertices between the third and second points
			for (j = 2; j < 83.0f * ratio; ++j) {
				// j from 2 to 81 walks x evenly from third.x down to first.x in 79 steps.
				final float x = third.x + (first.x - third.x) * (j - 2) / 79.0f;
				// Pulls x toward second.x while leaving both ends fixed. With restitution 0.5,
				// second.x 1, third.x 3 and x 2, the vertex moves to 1.667; y below still uses the
				// unshifted x.
				final float shiftedX = (float) (x - (x - second.x) * RacingRenderer.restitution * Math.pow(third.x - x, 2.0) / ((x - second.x) * RacingRenderer.restitution + Math.pow(third.x - x, 2.0)));
				// Cosine ease from second.y at second.x to third.y at third.x, flat at both ends,
				// so neighbouring halves meet smoothly.
				segmentVertices[j] = new Vec2(shiftedX, (float) (second.y + (third.y - second.y) / 2.0f * (1.0 - Math.cos((x - second.x) * 3.141592 / (third.x - second.x)))));
				// U moves from uvCoords[6] toward the midpoint with uvCoords[2]; with equal
				// entries it stays constant, and v is the top value uvCoords[1].
				segmentTexCoords[j] = new Vec2(this.uvCoords[6] + (this.uvCoords[2] - this.uvCoords[6]) * (j - 2) / 79.0f / 2.0f, this.uvCoords[1]);
			}
			// Remaining vertices between the second and first points
			for (; j < 82; ++j) {
				// Same even x walk, now on the left half between first.x and second.x.
				final float x = third.x + (first.x - third.x) * (j - 2) / 79.0f;
				// Mirror of the right-half shift, again fixed at both ends: with restitution 0.5,
				// first.x 0, second.x 1 and x 0.5, the vertex moves to 0.625, toward the middle
				// point.
				final float shiftedX = (float) (x - (x - second.x) * RacingRenderer.restitution * -Math.pow(first.x - x, 2.0) / ((x - second.x) * RacingRenderer.restitution - Math.pow(first.x - x, 2.0)));
				// Cosine ease from first.y at first.x up or down to second.y at second.x.
				segmentVertices[j] = new Vec2(shiftedX, (float) (first.y + (second.y - first.y) / 2.0f * (1.0 - Math.cos((x - first.x) * 3.141592 / (second.x - first.x)))));
				segmentTexCoords[j] = new Vec2(this.uvCoords[6] + (this.uvCoords[2] - this.uvCoords[6]) * (j - 2) / 79.0f / 2.0f, this.uvCoords[1]);
			}
		}
	}

	/*
	 * Track geometry lives in static arrays shared by every instance, and buildWorld1Track overwrites them
	 * in place.
	 * A track has 2*segmentCount+1 points. Segment k uses points 2k, 2k+1 and 2k+2 and shares its
	 * end point with the next segment.
	 * The default layout and several tail steps index up to 2*segmentCount, so trackX and trackY
	 * need at least 2*segmentCount+1 entries.
	 */
	// fills trackX/trackY with the points of the given track layout
	private static void buildWorld1Track(final int track) {

		// Shared loop counter; several branches reuse its final value or advance it inside the
		// loop body.
		int i;

		// Track 3: 30 segments starting at (0, 1), three small bumps, then thirteen passes that
		// each write four points of uneven bumps, ending with one wide step.
		if (track == 3) 
		{

			// The count set here must not exceed the size the constructor allocated from its own
			// table.
			segmentCount = 30;

			trackX[0] = 0;
			trackY[0] = 1;

			// Each segment rises 0.5 over 0.5 and falls 0.8 over 1, so it ends 0.3 lower.
			for(i = 0; i < 3; i++) {
				trackX[2*i + 1] = trackX[2*i] + 0.5f;
				trackY[2*i + 1] = trackY[2*i] + 0.5f;

				trackX[2*i + 2] = trackX[2*i + 1] + 1f;
				trackY[2*i + 2] = trackY[2*i + 1] - 0.8f;
			}

			// i runs 3, 5, ..., 27; each pass writes points 2i+1 to 2i+4, so the last pass ends at
			// point 58.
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


			// The final segment stretches 5 units forward and then drops back.
			trackX[2*segmentCount - 1] = trackX[2*segmentCount - 2] + 5f;
			trackY[2*segmentCount - 1] = trackY[2*segmentCount - 2] + 0.25f;

			trackX[2*segmentCount] = trackX[2*segmentCount - 1] + 1f;
			trackY[2*segmentCount] = trackY[2*segmentCount - 1] - 0.5f;

		}

		else if(track == 2)
		{
			// Track 2: 36 segments starting at height 8: small bumps, a descent, one long drop,
			// large bumps, then small bumps.
			segmentCount = 36;

			trackX[0] = 0;
			trackY[0] = 8;	

			// Symmetric bumps: up 0.4 and down 0.4 over 1.2 units, ending at the same height.
			for(i = 0; i < 4; i++) {
				trackX[2*i+1] = trackX[2*i] + 0.6f;
				trackY[2*i+1] = trackY[2*i] + 0.4f;

				trackX[2*i+2] = trackX[2*i+1] + 0.6f;
				trackY[2*i+2] = trackY[2*i+1] - 0.4f;
			}

			// Each segment drops 0.5 over 1.1 units, a steady descent of 4 over eight segments.
			for(i = 4; i < 12 ; i++) {
				trackX[2*i+1] = trackX[2*i] + 0.5f;
				trackY[2*i+1] = trackY[2*i] - 0.2f;

				trackX[2*i+2] = trackX[2*i+1] + 0.6f;
				trackY[2*i+2] = trackY[2*i+1] - 0.3f;
			}

			// A one-segment loop: a short dip followed by a 2-unit-long drop of 0.5.
			for(i = 12; i < 13 ; i++) {
				trackX[2*i+1] = trackX[2*i] + 0.5f;
				trackY[2*i+1] = trackY[2*i] - 0.2f;

				trackX[2*i+2] = trackX[2*i+1] + 2f;
				trackY[2*i+2] = trackY[2*i+1] - 0.5f;
			}

			// Large symmetric bumps 2.8 units wide and 0.8 high.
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

			// Levels the last two points with the one before them and spreads them forward into a
			// flat run-out.
			trackY[2*segmentCount-1] = trackY[2*segmentCount] = trackY[2*segmentCount-2];
			trackX[2*segmentCount] = trackX[2*segmentCount] + 15;
			trackX[2*segmentCount-1] = trackX[2*segmentCount-1] + 8;

		}

		else if(track == 4)
		{

			// Track 4 keeps segmentCount from the constructor, 55 for this level, and writes
			// points 0 to 110.
			trackX[0] = 0;
			trackY[0] = 3.5f;	

			// Three short up-and-down bumps, each ending 0.3 lower.
			for(i = 0; i < 3; i++) {
				trackX[2*i+1] = trackX[2*i] + 0.5f;
				trackY[2*i+1] = trackY[2*i] + 0.5f;

				trackX[2*i+2] = trackX[2*i+1] + 1f;
				trackY[2*i+2] = trackY[2*i+1] - 0.8f;
			}
			// Each pass writes eight points; the pattern ends 0.5 higher than a pass of the next
			// block would.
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
			// Same shape, but each pass ends with a fall of 1.5 instead of 0.5, so these two
			// passes descend.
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
			// Same shape with a higher first rise of 2, so each pass ends 1 above where it
			// started.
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

			// Flattens the final three points and stretches the last two forward.
			trackY[109] = trackY[110] = trackY[108];
			trackX[110] = trackX[110] + 15;
			trackX[109] = trackX[109] + 8;

		}

		else if(track == 5)
		{

			// Track 5: 52 segments starting at (0, 1), with flat stretches, two long jumps and
			// three bumpy sections.
			segmentCount = 52;

			trackX[0] = 0;
			trackY[0] = 1;	

			// Runs once: a rise over 1 then a drop over 3, ending back at the start height.
			for(i = 0; i <= 0; i++) {
				trackX[2*i+1] = trackX[2*i] + 1;
				trackY[2*i+1] = trackY[2*i] + .5f;

				trackX[2*i+2] = trackX[2*i+1] + 3f;

				trackY[2*i+2] = trackY[2*i+1] - .5f;
			}

			// Flat ground: zero rise and fall over 2 units per segment.
			for(i = 1; i < 5; i++) {
				trackX[2*i+1] = trackX[2*i] + 1f;
				trackY[2*i+1] = trackY[2*i] + 0f;

				trackX[2*i+2] = trackX[2*i+1] + 1;
				trackY[2*i+2] = trackY[2*i+1] - 0f;
			}

			// Flat but tightly spaced, 0.62 units per segment.
			for(i = 5; i < 10; i++) {
				trackX[2*i+1] = trackX[2*i] + .31f;
				trackY[2*i+1] = trackY[2*i] + 0f;

				trackX[2*i+2] = trackX[2*i+1] + .31f;
				trackY[2*i+2] = trackY[2*i+1] - 0f;
			}



			// One pass covers segments 10 and 11: a 12-unit jump section, then a 20-unit ramp that
			// rises 7.
			for(i = 10; i < 12; i++) {
				trackX[2*i+1] = trackX[2*i] + 2f;
				trackY[2*i+1] = trackY[2*i] + 1f;

				trackX[2*i+2] = trackX[2*i+1] + 10f;

				trackY[2*i+2] = trackY[2*i+1] - .5f;

				// The extra increment makes this pass also write segment 11; the loop increment
				// then ends it.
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

			// Each segment ends 0.5 lower, a steady descent of 6.5 over 13 segments.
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

			// Track 6: 27 segments starting at height 12, descending overall through alternating
			// dips and small bumps.
			segmentCount = 27;

			trackX[0] = 0;
			trackY[0] = 12;	

			for(i = 0; i < 3; i++) {
				trackX[2*i+1] = trackX[2*i] + 1f;
				trackY[2*i+1] = trackY[2*i] + 0.5f;

				trackX[2*i+2] = trackX[2*i+1] + 1f;
				trackY[2*i+2] = trackY[2*i+1] - 0.5f;
			}

			// i takes 3, 7, 11, 15 and 19: each pass writes eight points for segments i to i+3,
			// and the extra i += 2 plus the loop step advance four segments.
			for(i = 3; i < 23; i+=2) { /******* each iteration contains 2 four-point segments, remember*/
				trackX[2*i+1] = trackX[2*i] + 1f;
				trackY[2*i+1] = trackY[2*i] - 0.5f;

				trackX[2*i+2] = trackX[2*i+1] + 1f;
				trackY[2*i+2] = trackY[2*i+1] - 0.3f;

				// The first pass steps down at point 2i+3; later passes step up there.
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
				// The drop deepens along the track: -0.5 - i/10 gives -0.8 at i = 3 and -2.4 at i
				// = 19.
				trackY[2*i+4] = trackY[2*i+3] - .5f - ((i)/10.0f);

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


			// Runs once and writes the fixed points 47 to 54, completing the 27 segments.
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


			// Flattens and stretches the last two points into the run-out.
			trackY[2*segmentCount-1] = trackY[2*segmentCount] = trackY[2*segmentCount-2];
			trackX[2*segmentCount] = trackX[2*segmentCount] + 15;
			trackX[2*segmentCount-1] = trackX[2*segmentCount-1] + 8;
		}


		else if(track == 7)
		{

			// Track 7 keeps the constructor's 69 segments. dif counts the extra eight-point blocks
			// inserted so far, which shifts every later block by eight points.
			int dif = 0;

			trackX[0] = 0;
			trackX[1] = 5.0f/3.0f;

			trackY[0] = 4;	
			trackY[1] = 4;	

			// Each pass writes points 2 to 9 of its block; passes where i % 3 == 2 (i = 2, 5, 8,
			// 11) insert an extra eight-point block first.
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

				// The last three points of the block use the shifted base, so they follow any
				// inserted block.
				trackX[7 + (i + dif) * 8] = trackX[7+(i + dif) * 8 - 1] + 5.0f/3.0f;
				trackX[8 + (i + dif) * 8] = trackX[8+(i + dif) * 8 - 1] + 1.0f/3.0f;
				trackX[9 + (i + dif) * 8] = trackX[9+(i + dif) * 8 - 1] + 5.0f/3.0f;

				trackY[7 + (i + dif) * 8] = trackY[7+(i + dif) * 8 - 1] + 0.5f;
				trackY[8 + (i + dif) * 8] = trackY[8+(i + dif) * 8 - 1] - 0.33333333333f;
				trackY[9 + (i + dif) * 8] = trackY[9+(i + dif) * 8 - 1] + 1.0f;

			}


			// Thirteen regular blocks plus four inserted blocks end at point 138, which is 2*69.
			trackX[2+(i + dif) * 8] = trackX[1+(i + dif) * 8] + 5.0f/3.0f;
			trackY[2+(i + dif) * 8] = trackY[1+(i + dif) * 8] + 1.0f;

		}

		else if(track == 8)
		{

			// Track 8: four repeated blocks 24 units wide, each rising slightly higher than the
			// last, then three closing segments.
			trackX[0] = 0;
			trackX[1] = 4;

			trackY[0] = 2.3333335f;
			trackY[1] = 2.3333335f;

			// after the inner loop, bump keeps the value of its last step
			float bump = 1.0f;

			// Each outer pass writes points 2 to 15 of a 14-point block starting at 14i.
			for(i = 0; i < 4; i++)
			{
				for(int j = 0; j < 4; j++)
				{
					// The offset falls with j and rises with i: j = 0 gives (3 + i)/3 and j = 3
					// gives i/3, the value the rest of the block uses.
					bump = (1.0f * (3 - j) + 1.0f* i) / 3.0f;
					trackX[2 + j * 2 + i * 14] = 16.0f/3.0f + 8.0f/3.0f * j + i * 24;
					trackX[3 + j * 2 + i * 14] = 20.0f/3.0f + 8.0f/3.0f * j + i * 24;
					trackY[2 + j * 2 + i * 14] = 0 + bump;
					trackY[3 + j * 2 + i * 14] = 4.0f/3.0f + bump; 		
				}

				// Tall teeth 14/3 high alternate with ground level to end the block.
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

			// Three gentler segments after the four blocks, rising by a third each time.
			for(i = 0; i < 3; i++)
			{
				float rise = i / 3.0f;
				trackX[2 + i * 2 + 56] = 16.0f/3.0f + 8.0f/3.0f * i + 4 * 24;
				trackX[3 + i * 2 + 56] = 20.0f/3.0f + 8.0f/3.0f * i + 4 * 24;
				trackY[2 + i * 2 + 56] = 0 + rise;
				trackY[3 + i * 2 + 56] = rise + 4.0f/3.0f; 		
			}

			// Raises two points of the first block to height 4.
			trackY[17] = 4;
			trackY[11] = 4;
		}		


		else if(track == 1)
		{

			// Track 1: 36 segments of symmetric bumps at (0, 1), growing from 1.2 to 2.4 units
			// wide and shrinking back at the end.
			segmentCount = 36;

			trackX[0] = 0;
			trackY[0] = 1;

			// Each segment rises and falls by the same amount, so the whole track stays at height
			// 1 at every even point.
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
			// Fallback for any other track number: it keeps the constructor's segmentCount and
			// writes 2*segmentCount+1 points.
			trackX[0] = -1.0f/3.0f;

			// evenly spaced points alternating between heights 0 and 2

			for(i = 1; i < 2*segmentCount + 1; i++) {
				trackX[i] = trackX[i-1] + 2.5f;
			}		

			// Even points at height 0, odd at 2, giving a regular zigzag.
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

	/*
	 * Holds one track as a polyline in the static arrays trackX and trackY, so every instance shares
	 * it. Segment k runs from point 2k to point 2k+2 through point 2k+1. buildWorld2Track overwrites only
	 * the indices its branch writes. Higher indices keep whatever an earlier call left in them.
	 * segmentCount is the number of two-point segments, so the last point is at index
	 * segmentCount*2. Levels 1, 5 and 6 never assign it and keep the previous value.
	 * trackX and trackY must be long enough for the largest index any level writes. Level 2 writes
	 * up to 162, so the arrays need at least 163 entries.
	 * Only level 7 changes restitution, to .01f; the constructor sets 0.1f again right after
	 * buildWorld2Track returns, before buildMesh reads it.
	 */

	private static void buildWorld2Track(int level) {
		// Level 4: 75 segments starting at height 8, with bumps, descents, ramps and dips repeated
		// across the track.
		if (level == 4){
			segmentCount = 75;
			int j;

			trackX[0] = 0;
			trackY[0] = 8;

			// Symmetric bumps 1.2 units wide.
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

			// Single-pass loops here write fixed point indices; the loop variable only marks the
			// segment.
			for ( j = 12; j < 13; j++ ) {
				trackX[25] = trackX[24] + 0.5f;
				trackY[25] = trackY[24]- 0.2f;
				trackX[26] = trackX[25] + 4f;
				trackY[26] = trackY[25] - 1f;
			}

			// A short ramp after the long drop, 1.4 forward and 0.8 up.
			for ( j = 13; j < 14; j++ ) {
				trackX[2+25] = trackX[25+1] + 0.4f*3.5f;
				trackY[2+25] = trackY[25+1] + 0.2f*4f;
				trackX[2+26] = trackX[25+2] + 0.4f;
				trackY[2+26] = trackY[25+2] - 0.1f;
			}


			// Dips: down 1.2 then back up 1.2 over 2.6 units.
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

			// j takes 21, 23 and 25; each pass writes two segments, so segments 21 to 26 form
			// three big rolling hills.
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

			// Narrower dips, 2 units wide and 0.8 deep.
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

			// Tight dips 1.6 units wide and 0.8 deep.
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

			// The last point goes 15 units further and the one before it 8, leaving a long flat
			// run-out.
			trackX[segmentCount*2 ] += 15.0f;  
			trackX[segmentCount*2 -1] += 8.0f;  


		}

		else if (level == 8){
			// Level 8: 51 segments starting at height 8: irregular hand-placed bumps, dips, drops
			// and ramps.
			segmentCount = 51;
			int j;

			trackX[0] = 0;
			trackY[0] = 8;

			// Three symmetric bumps, 3 units wide and 1 high.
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

			// Eight dips, each down 1 over 0.62 and back up 1 over 0.7.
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


			// j takes 31 and 35; each pass writes eight points across four segments, with a
			// deepening drop of -0.5 - j/30.
			for ( j = 31; j < 41; j = j + 4 ) {
				trackX[1+2*j] = trackX[2*j] + 1f;
				trackY[1+2*j] = trackY[2*j]- 0.5f;
				trackX[2+2*j] = trackX[1+2*j] + 1.0f;
				trackY[2+2*j] = trackY[1+2*j] - 0.3f;
				trackX[3+2*j] = trackX[2+2*j] + 0.75f;
				trackY[3+2*j] = trackY[2+2*j]+ 0.3f;
				trackX[4+2*j] = trackX[3+2*j] + 2f;
				// At j = 31 the drop is about -1.53; at j = 35 it is about -1.67.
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
			// Level 2: 81 segments starting at height 3, mostly a repeated eight-point pattern.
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

			// j takes 5, 9, ..., 77: nineteen passes of eight points, ending at point 162. Each
			// pass covers 8.6 units and returns to its starting height.
			for ( j = 5; j < 80; j = j + 4 ) {
				trackX[1+2*j] = trackX[2*j] + 2f;
				trackY[1+2*j] = trackY[2*j]+ 0.6f;
				trackX[2+2*j] = trackX[1+2*j] + 0.6f;
				trackY[2+2*j] = trackY[1+2*j] - 1.4f;

				trackX[3+2*j] = trackX[2+2*j] + 0.1f;
				trackY[3+2*j] = trackY[2+2*j]+ 0.0f;
				trackX[4+2*j] = trackX[3+2*j] + 1.6f;
				// Subtracting -0.4 raises the point by 0.4.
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

			// Level 1 keeps the constructor's 43 segments and writes points 0 to 86.
			int j;

			// Regular bumps 3 units wide and 0.5 high, with taller ones and deep dips every few
			// segments.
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

			// Starts at 8 because the loop above already wrote segments 6 and 7.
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

			// Flattens and stretches the last two points at the end of this level's 86 points.
			trackY[85] = trackY[86] = trackY[84];
			trackX[86] += 15.0f;  
			trackX[85] += 8.0f;  
		}

		else if (level == 5){

			// Level 5 keeps the constructor's 31 segments and writes points 0 to 62.
			int j;

			trackX[0] = 0;
			trackY[0] = 5.5f;

			for ( j = 0; j < 3; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 0.5f;
				trackY[1+2*j] = trackY[2*j]+ 0.5f;
				trackX[2+2*j] = trackX[1+2*j] + 1f;
				trackY[2+2*j] = trackY[1+2*j] - 0.8f;
			}

			// j takes 3, 7, 11, 15 and 19, eight points per pass, ending at point 46.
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

			// j takes 23 and 27; each pass dips 2 at its middle point and then partly climbs back.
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


			// Flattens and stretches the last two points of the 62.
			trackY[61] = trackY[62] = trackY[60];
			trackX[62] += 15.0f;  
			trackX[61] += 8.0f;  
		}
		else if (level == 6){

			// Level 6 places points by absolute x rather than by step. prevSeg counts the extra
			// 16-point stretches inserted so far and shifts every later block by 16 points.
			int s;
			int prevSeg = 0;
			float offset = 0;

			trackX[0] = 0;
			trackX[1] = 1.6666666f;
			trackY[0] = 3;
			trackY[1] = 3;

			// Five blocks of eight points each, plus two inserted stretches, reach point 73.
			for ( s = 0; s < 5; s++ ) {

				// offset accumulates the horizontal gaps so each block starts after the previous
				// one.
				float rampOffset = offset + 0.6666667f;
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
					// Adds the width of the inserted stretch so the next block starts after it.
					offset += trackX[17+8*(s+1) + 16*prevSeg] - trackX[9+8*s + 16*prevSeg];
					prevSeg ++;
				}
			}

			// Adds one flat point 2 units further on as the final point, 74.
			trackX[74] = trackX[73] + 2;
			trackY[74] = trackY[73] ;

		}

		else if (level == 7){
			// Level 7: 55 segments starting at height 19, mostly descending, with two long jump
			// sections.
			segmentCount = 55;
			int j;

			trackX[0] = 0;
			trackY[0] = 19;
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
			// One pass covers segments 12 and 13: a ramp up, a drop, then a 3-high jump ramp.
			for ( j = 12; j < 14; j++ ) {
				trackX[25] = trackX[24] + 2f;
				trackY[25] = trackY[24]+ 2f;
				trackX[26] = trackX[25] + 4f;
				trackY[26] = trackY[25] - 1f;
				// The extra increment lets this pass write segment 13; the loop step then ends the
				// loop.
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
			// Level 3: 31 segments whose bumps widen along the track.
			segmentCount = 31;
			int j;

			trackX[0] = 0;
			trackY[0] = 3f;
			// Segment j is 1 + 0.25j wide and ends 0.05 lower: up 0.2 + 0.1j, down 0.25 + 0.1j.
			for ( j = 0; j < 31; j++ ) {
				trackX[1+2*j] = trackX[2*j] + 0.5f + j*0.1f;
				trackY[1+2*j] = trackY[2*j]+ 0.2f + j*0.1f;
				trackX[2+2*j] = trackX[1+2*j] + 0.5f + j*0.15f;
				trackY[2+2*j] = trackY[1+2*j] - 0.25f - j*0.1f;
			}

		}
		else{
			// Fallback: keeps the current segmentCount and builds the even zigzag.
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

	/*
	 * Static, so all callers share one track at a time. Before buildLevelPath runs, both arrays
	 * must hold at least 2 * segmentCount + 1 entries for the largest level. That is 121 for level
	 * 7's 60 segments, because no branch allocates or bounds-checks them.
	 * segmentCount is the number of segments in the current track. The last point written is at
	 * index 2 * segmentCount.
	 * restitution keeps its value until a level 1 build sets 0.1.
	 */
	// Fills trackX/trackY with the control points of the given level's track.
	private static void buildLevelPath(int level) {
		// Level 2: 52 segments starting at height 8, mostly two-segment humps.
		if (level == 2) {
			segmentCount = 52;
			trackX[0] = 0;
			trackY[0] = 8;
			trackX[1] = trackX[0] + 2.0f;
			trackY[1] = trackY[0] + 2.0f;
			trackX[2] = trackX[1] + 2.0f;
			trackY[2] = trackY[1] - 2.0f;
			// Each loop runs once: the first segment climbs and dips, the extra increment moves on
			// to the second, and both are written in one pass.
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
			// Nine steady descending segments, each ending 0.5 lower.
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
			// Four small symmetric bumps to finish.
			for (int i = 48; i < 52; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.2f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.2f;
			}
		}
		// Level 1: 36 segments starting at height 8, with big drops and jump ramps.
		if (level == 1) {
			// Replaces the checkpoint count the constructor computed; the constructor reads it
			// again after this returns, for the layout and fish sprites.
			hitMarkCount = 8;
			segmentCount = 36;
			trackX[0] = 0;
			trackY[0] = 8;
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
			for (int i = 20; i < 36; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 1.0f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.5f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 1.0f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 0.5f;
			}
			// Flattens and stretches the last two points.
			trackY[segmentCount * 2 - 1] = trackY[segmentCount * 2]
					= trackY[segmentCount * 2 - 2] ;
			trackX[segmentCount * 2] += 15;
			trackX[segmentCount * 2- 1] += 8;
			restitution=0.1f;
		}
		// Level 3: 36 segments starting high at 20, with several long drops.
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
			for (int i = 19; i < 20; i++) {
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
			trackY[segmentCount * 2 - 1] = trackY[segmentCount * 2]
					= trackY[segmentCount * 2 - 2] ;
			trackX[segmentCount * 2] += 15;
			trackX[segmentCount * 2- 1] += 8;
		}
		// Level 8: 27 segments starting at height 2.5, with no run-out flattening in this branch.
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
			// i takes 7 and then 9 inside one pass: the i += 2 moves to the second pair, and the
			// loop step ends the loop.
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
			for (int i = 13; i < 19; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 3.2f;
				trackY[i * 2 + 1] = trackY[i * 2] + 1.2f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 3.2f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] - 1.2f;
			}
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
		// Level 7: 60 segments starting at height 6; the middle section climbs steadily before
		// bumps and dips.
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
			for (int i = 13; i < 14; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 0.6f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.1f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 0.3f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] + 0.03f;
			}
			// A climbing staircase: at i = 14 each segment rises about 0.293 then 0.09, and the
			// rises grow with i.
			for (int i = 14; i < 30; i++) {
				trackX[i * 2 + 1] = trackX[i * 2] + 0.6f;
				trackY[i * 2 + 1] = trackY[i * 2] + 0.2f+i/150f;
				trackX[i * 2 + 2] = trackX[i * 2 + 1] + 0.3f;
				trackY[i * 2 + 2] = trackY[i * 2 + 1] + 0.05f+i/350f;
			}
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
		// Level 6: 36 segments of two-segment hills that repeat exactly.
		if (level == 6) {
			segmentCount = 36;
			trackX[0] = 0;
			trackY[0] = 6;
			// Each pass writes two segments: up 0.95 over 2.2, down 1.15 over 4, up 1.15 over 4,
			// down 0.95 over 2.2. That returns to the start height every 12.4 units.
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
		// Level 4: 28 segments starting at height 6.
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
			// Only this branch returns early; the other blocks are independent ifs, each entered
			// only for its own level.
			return;
		}
		// Level 5: 42 segments starting at height 8, alternating small bumps with two-segment jump
		// ramps.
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

    // Builds the random track profile; each difficulty mode picks its own height step, jitter and spacing.
    private static void generateTerrain(int difficultyMode) {
        // Physics values for modes 1 to 4; modes 5 to 8 replace them with stronger ones below.
        fallLimit = -30.0f;
        gravity = -3.0f;
        float heightStep = 0.5f;
        // Mode 3 gives 42 segments, the same count the constructor computes for world 4.
        segmentCount = (difficultyMode * 4) + 30;
        float jitter;
        float spacing;
        // jitter scales the random part of each step, spacing the forward step and heightStep the
        // up or down step.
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
            // Any other mode first builds the even zigzag, but the shared loop below overwrites
            // all of it with random terrain over 30 segments.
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
        // The start height grows with the square root of the length. Mode 1 gives 0.5 * 0.5 *
        // sqrt(34) * 2, about 2.92.
        trackX[0] = 0.0f;
        trackY[0] = heightStep * jitter * (float) Math.sqrt(segmentCount) * 2.0f;
        for (int i = 1; i < (segmentCount * 2) + 1; i++) {
            // Forward jitter in [0, jitter*spacing), so x always increases.
            float xJitter = ((float) Math.random()) * jitter * spacing;
            // Vertical jitter in [-jitter*heightStep, jitter*heightStep).
            float yJitter = ((((float) Math.random()) * 2.0f) - 1.0f) * jitter * heightStep;
            trackX[i] = xJitter + (trackX[i - 1] + spacing);
            // odd points go up, even points go down
            trackY[i] = yJitter + (trackY[i - 1] + ((i & 1) * 2 - 1) * heightStep);
            // Heights are clamped at 0, so long descending runs flatten out on the ground.
            if (trackY[i] < 0.0f) {
                trackY[i] = 0.0f;
            }
        }
    }

    /**
     * World 1 checkpoint placement. Level 7 puts one every 8 points from 2, level 5 one every 2
     * points from 2, and others follow i*8 + (i % 3)*2, giving 0, 10, 20, 24, 34, 44, 48.
     */
    private static void layoutSlots(int n) {
        for (int i = 0; i < n; i++) {
            if (PrimeiroMundo.currentLevel == 7) {
                checkpointIndices[i] = (i * 8) + 2;
            } else if (PrimeiroMundo.currentLevel == 5) {
                checkpointIndices[i] = (i * 2) + 2;
            } else {
                checkpointIndices[i] = ((i * 8) + ((i % 3) * 2));
            }
        }
    }

    /**
     * World 3: every 8th point by default, with fixed positions for some checkpoints on levels 1,
     * 4, 7 and 8 and a formula for level 6.
     */
    private static void layoutStageSlots(int n) {
        int i;
        for (i = 0; i < n; i++) {
            checkpointIndices[i] = i * 8;
        }
        // Level 1 bunches its first four checkpoints at points 24 to 30.
        if (PrimeiroMundo.currentLevel == 1) {
            checkpointIndices[0] = 24;
            checkpointIndices[1] = 26;
            checkpointIndices[2] = 28;
            checkpointIndices[3] = 30;
        }
        if (PrimeiroMundo.currentLevel == 8) {
            checkpointIndices[1] = 16;
            checkpointIndices[2] = 19;
            checkpointIndices[3] = 40;
            checkpointIndices[4] = 43;
        }
        if (PrimeiroMundo.currentLevel == 7) {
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
        if (PrimeiroMundo.currentLevel == 4) {
            checkpointIndices[0] = 8;
            checkpointIndices[1] = 9;
            checkpointIndices[2] = 10;
            checkpointIndices[3] = 11;
        }
        // Even i gives 2i + 9 and odd i gives 2i + 8: 9, 10, 13, 14, 17 and so on, in close pairs.
        if (PrimeiroMundo.currentLevel == 6) {
            for (i = 0; i < hitMarkCount; i++) {
                if (i % 2 == 0) {
                    checkpointIndices[i] = (i * 2) + 9;
                } else {
                    checkpointIndices[i] = ((i - 1) * 2) + 10;
                }
            }
        }
    }

    /**
     * World 4: one checkpoint every 8 points, before the constructor pins the last one to the end.
     */
    private static void fillSlots(int n) {
        for (int i = 0; i < n; i++) {
            checkpointIndices[i] = i * 8;
        }
    }

    /**
     * World 2 placement. The fixed assignments sit inside the loop, so they are applied again
     * after each formula write and win in the end. Level 4's formula i*8 + (i % 3)*2 - 2 gives 8,
     * 18 and 32 for i = 1, 2 and 4.
     */
    private static void layoutBonusSlots(int n) {
        for (int i = 0; i < n; i++) {
            if (PrimeiroMundo.currentLevel == 2) {
                checkpointIndices[i] = (i * 8) + 2;
            } else if (PrimeiroMundo.currentLevel == 4) {
                checkpointIndices[i] = ((i * 8) + ((i % 3) * 2)) - 2;
                checkpointIndices[0] = 2;
                checkpointIndices[3] = 26;
                checkpointIndices[10] = 80;
                checkpointIndices[12] = 96;
                checkpointIndices[13] = 100;
                checkpointIndices[17] = 134;
            } else if (PrimeiroMundo.currentLevel == 8) {
                checkpointIndices[i] = i * 8;
                checkpointIndices[1] = 6;
                checkpointIndices[2] = 22;
                checkpointIndices[6] = 42;
                checkpointIndices[10] = 86;
            } else if (PrimeiroMundo.currentLevel == 1) {
                checkpointIndices[i] = i * 8;
                checkpointIndices[1] = 4;
            } else if (PrimeiroMundo.currentLevel == 7) {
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

	/**
	 * Runs once per frame. While enabled, it updates the time step, race end, checkpoints, boost,
	 * player physics, effects and HUD counters in that order, then draws everything.
	 */
	public final void drawFrame(GL10 gl) {
		// Backdating the first frame gives a first step of about 17 ms instead of a huge one.
		if (frameTime == 0L) {
			frameTime = System.currentTimeMillis() - 17L;
		}
		// Measured seconds since the previous frame.
		frameDelta = (System.currentTimeMillis() - frameTime) / 1000.0f;
		// Blends 20% of the measured step with 80% of the last one; a 50 ms hitch after 16.7 ms
		// frames gives about 23 ms.
		frameDelta = 0.2f * frameDelta + 0.8f * fixedStep;
		// With simulation off the step is pinned to 1/60 s, so the filter starts from a normal
		// value once enabled.
		if (!enabled) {
			frameDelta = 0.016666668f;
		}
		frameTime = System.currentTimeMillis();
		fixedStep = frameDelta;
		if (enabled) {
			// Both world numbers are 1-based, hence the -1 when indexing starTimes.
			if (System.currentTimeMillis() - Jogo.startTime > Jogo.starTimes[Pagamento.currentWorld - 1][PrimeiroMundo.currentLevel - 1][0] && !paused
					&& Jogo.purchases[0] * Jogo.purchases[6] != 1) {
				// Fires once the first star time has passed, as long as the race has not stopped
				// and the first unlock is not owned.
				this.activity.startActivity(this.intent);
			}
			// Stops the race a margin of entries before the end of trackX. raceEndTime is
			// stamped only on the frame the pause begins.
			if (playerPos.x > trackX[segmentCount * 2 + 1 - margin]) {
				if (!paused) {
					raceEndTime = System.currentTimeMillis();
				}
				paused = true;
				// Past the stop mark, speed falls by 0.0005 per frame while above 1 and is then
				// set to 0.
				if (playerVel.x > 1.0f) {
					playerVel.x = playerVel.x - 0.0005f;
				}
				else {
					playerVel.x = 0.0f;
				}
				// Past the second-to-last point, the player stops outright.
				if (playerPos.x > trackX[segmentCount * 2 - 1]) {
					playerVel.x = 0.0f;
				}
			}
			// The bounds checks make this a no-op once every checkpoint has passed. The trigger
			// window opens playerVel.x/30 before the checkpoint, so faster players trigger earlier.
			if (nextCheckpoint < checkpointIndices.length && trackX.length > checkpointIndices[nextCheckpoint]
					&& playerPos.x > trackX[checkpointIndices[nextCheckpoint]] - playerVel.x / 30.0f) {
				// Once the player is 0.05 past the checkpoint without catching it, the next
				// checkpoint becomes current.
				if (playerPos.x > trackX[checkpointIndices[nextCheckpoint]] + 0.05f) {
					nextCheckpoint++;
				}
				else if (Pagamento.currentWorld == 3
						&& (PrimeiroMundo.currentLevel == 4 || PrimeiroMundo.currentLevel == 6 || PrimeiroMundo.currentLevel == 8)) {
					// In these worlds the catch window is a band from -0.2 to +0.4 around the
					// checkpoint height, shifted by posYToSection. Elsewhere, anything below +0.2
					// catches.
					if (playerPos.y < trackY[checkpointIndices[nextCheckpoint]] + 0.4f + posYToSection(PrimeiroMundo.currentLevel, nextCheckpoint)
							&& playerPos.y > trackY[checkpointIndices[nextCheckpoint]] - 0.2f + posYToSection(PrimeiroMundo.currentLevel, nextCheckpoint)) {
						// A catch adds 2 to forward speed, plays the sound if it is not already
						// playing and moves the fish quad to the first track point.
						playerVel.x += 2.0f;
						if (Jogo.peixeSound != null && !Jogo.peixeSound.isPlaying()) {
							Jogo.peixeSound.start();
						}
						fishVertBuffers[nextCheckpoint] = createSpriteQuad(boostFrame, new Vec2(trackX[0], trackY[0] + 0.1f), 6.0f);
					}
				}
				else if (playerPos.y < trackY[checkpointIndices[nextCheckpoint]] + 0.2f) {
					// Anywhere below 0.2 above the checkpoint point counts as a catch.
					playerVel.x += 2.0f;
					if (Jogo.peixeSound != null && !Jogo.peixeSound.isPlaying()) {
						Jogo.peixeSound.start();
					}
					fishVertBuffers[nextCheckpoint] = createSpriteQuad(boostFrame, new Vec2(trackX[0], trackY[0] + 0.1f), 6.0f);
				}
			}
			// Starts a boost: bubbles back on their starting row, bubble and ring effects on, 4
			// more forward speed, 20% more vertical speed and a new ring at radius 0.
			if (boostRequested) {
				bubbleIndex = 1;
				gridCursor = 1;
				for (int i = 0; i < bubbleCount; i++) {
					float startX = -1.2f - i % bubbleColumns * 3.0f / bubbleColumns;
					bubblePositions[i] = new Vec2(startX, -2.0f);
					bubbleVertBuffers[i] = createSpriteQuad(boostFrame, bubblePositions[i], maxSpeed);
				}
				playerVel.x += 4.0f;
				playerVel.y = (float) (playerVel.y * 1.2);
				if (Jogo.peixeSound != null && !Jogo.peixeSound.isPlaying()) {
					Jogo.peixeSound.start();
				}
				// The ring restarts at radius 0, so its quads are rebuilt at the origin.
				burstRadius = 0.0f;
				for (int i = 0; i < ringSegments; i++) {
					float ringAngle = 6.28318f * i / ringSegments;
					float ringX = (float) (burstRadius * Math.sin(ringAngle));
					float ringY = (float) (burstRadius * Math.cos(ringAngle));
					ringVertBuffers[i] = createSpriteQuad(boostFrame, new Vec2(ringX, ringY), maxSpeed);
				}
				// Cleared here so the boost runs only once per request.
				boostRequested = false;
				boostStartTime = System.currentTimeMillis();
			}
			// Four seconds after the last boost both effects switch off.
			if (System.currentTimeMillis() - boostStartTime > 4000L) {
				bubbleIndex = 0;
				gridCursor = 0;
			}
			// Explicit Euler step with the smoothed frame time.
			playerPos.x += playerVel.x * frameDelta;
			playerPos.y += playerVel.y * frameDelta;
			// Saves the previous contact state before it is recomputed.
			wasGrounded = grounded;
			// findSegment returns a point index and halving gives the segment: point 37 lies in
			// segment 18.
			int segment = findSegment(trackX, playerPos.x, 0, segmentCount * 2) / 2;
			Vec2[] profile = trackVertices[segment];
			// binary search for the profile point below the player
			int high = 79;
			int low = 2;
			// Profile x falls from index 2 to 79, and the direction test in the comparison handles
			// that.
			while (high - low > 1) {
				int mid;
				if ((high - low) % 2 == 0) {
					mid = (high + low) / 2;
				}
				else {
					mid = (high + low - 1) / 2;
				}
				if ((playerPos.x < profile[mid].x) == (profile[low].x < profile[high].x)) {
					high = mid;
				}
				else {
					low = mid;
				}
			}
			// The tangent is taken from this profile entry and the one after it.
			int pointIndex = low + 2;
			// surfaceTangent aliases this vector, so the normalisation below also normalises
			// surfaceTangent. Two coincident profile points would give length 0.
			Vec2 tangent = new Vec2(profile[pointIndex].x - profile[pointIndex + 1].x, profile[pointIndex].y - profile[pointIndex + 1].y);
			// Profile x falls with the index, so the difference of the two entries points forward,
			// toward +x, along the ground.
			surfaceTangent = tangent;
			float length = (float) Math.sqrt(tangent.x * tangent.x + tangent.y * tangent.y);
			tangent.x /= length;
			tangent.y /= length;
			surfaceNormal.x = surfaceTangent.x;
			surfaceNormal.y = surfaceTangent.y;
			// rotate the tangent by a quarter turn to get the surface normal
			float quarterTurn = 1.570796f;
			// The rotated y is taken before surfaceNormal.x is overwritten. The result is (-y, x) up to
			// float error.
			float rotatedY = (float) (Math.sin(quarterTurn) * surfaceNormal.x);
			surfaceNormal.x = (float) (Math.cos(quarterTurn) * surfaceNormal.x - Math.sin(quarterTurn) * surfaceNormal.y);
			surfaceNormal.y = (float) (rotatedY + Math.cos(quarterTurn) * surfaceNormal.y);
			// Offset that moves the origin to the chosen profile point.
			Vec2 offset = Vec2.scaled(profile[pointIndex], -1.0f);
			Vec2 relative = new Vec2(playerPos.x + offset.x, offset.y + playerPos.y);
			// Positive when the player is above the ground line, negative when below.
			distanceToTrack = Vec2.dot(surfaceNormal, relative);
			// Contact is detected slightly above the surface, at 0.06.
			boolean onGround = distanceToTrack < 0.06f;
			// On contact, the shortfall 0.06 - distanceToTrack is passed to Vec2.add along the
			// normal: a distance of 0.02 gives a 0.04 push.
			if (onGround) {
				Vec2.add(playerPos, Vec2.scaled(surfaceNormal, 0.06f - distanceToTrack));
			}
			grounded = onGround;
			if (!grounded) {
				// Quadratic air drag, with the horizontal part scaled by brakeLevel/4. Example:
				// playerVel.x=4, brakeLevel 1, 1/60 s removes 0.0375*16/60 = 0.01.
				playerVel.x = playerVel.x - brakeLevel * 0.15f / 4.0f * (Math.abs(playerVel.x) * playerVel.x) * frameDelta;
				// Vertical drag uses the full 0.15 coefficient, four times the horizontal one at
				// brakeLevel 1.
				playerVel.y = playerVel.y - 0.15f * (Math.abs(playerVel.y) * playerVel.y) * frameDelta;
			}
			// The grounded velocity is rebuilt from a small part along the normal, a tenth of the
			// normal speed, plus the speed along the tangent.
			if (grounded) {
				Vec2.scale(surfaceNormal, Math.abs(Vec2.dot(playerVel, surfaceNormal)) * 0.1f);
				float along = Vec2.dot(playerVel, surfaceTangent);
				// Slow ground movement is raised to 1 and marks the player as sliding.
				if (along < 1.0f) {
					along = 1.0f;
					sliding = true;
				}
				// A scaled normal with positive x clears sliding again.
				if (surfaceNormal.x > 0.0f) {
					sliding = false;
				}
				Vec2.scale(surfaceTangent, along - 0.0f);
				playerVel.x = surfaceNormal.x;
				playerVel.y = surfaceNormal.y;
				Vec2.add(playerVel, surfaceTangent);
			}
			else if (distanceToTrack > 0.089999996f) {
				sliding = false;
			}
			// A finger down pulls harder than gravity. In world 1 at 1/60 s this adds about -0.213
			// per frame when falling and two thirds of that, -0.142, when rising; without a finger
			// gravity adds -0.027.
			if (Jogo.fingerDown == 1) {
				if (playerVel.y > 0.0f) {
					playerVel.y += flapGravityScale * fallLimit * frameDelta * 2.0f / 3.0f;
				}
				else {
					playerVel.y += flapGravityScale * fallLimit * frameDelta;
				}
			}
			else {
				playerVel.y += accelScale * gravity * frameDelta;
			}
			// Particles move a fixed amount per frame, independent of frameDelta.
			for (int i = 0; i < particleCount; i++) {
				Vec2.add(particlePos[i], particleVel[i]);
				if (particlePos[i].y < -1.0f) {
					particlePos[i].y = 8.0f;
				}
				// Particles that pass the start wrap to the end of the track, and ones below -1
				// wrap to height 8.
				if (particlePos[i].x < trackX[1]) {
					particlePos[i].x = trackX[segmentCount * 2];
				}
			}
			// Only the active bubbles move, scaled by frame time.
			for (int i = 0; i < bubbleColumns * bubbleIndex; i++) {
				Vec2.add(bubblePositions[i], Vec2.scaled(driftOffsets[i % dustVariants], frameDelta));
				// During the first 3 s of a boost, a bubble that drifts past a random left limit
				// between -2 and -32 respawns at x -1.2 near the player's height.
				if (System.currentTimeMillis() - boostStartTime < 3000L && bubblePositions[i].x < -30.0 * Math.random() - 2.0) {
					bubblePositions[i].x = -1.2f;
					bubblePositions[i].y = playerPos.y - (float) Math.random() / 10.0f + 0.06f;
				}
			}
			// Runs at most once per frame; at jumpSpeed 2 the radius passes 3.5 after 1.75 s and
			// the ring switches off.
			for (int i = 0; i < gridCursor; i++) {
				burstRadius += jumpSpeed * frameDelta;
				if (4.0f - burstRadius < 0.5f) {
					gridCursor = 0;
				}
			}
			// Each time the player passes trackX[frameIndex], the index moves two points; the
			// slide sound plays only if the player was then near the ground and faster than 5.
			float previousDist = distanceToTrack;
			boolean cleared;
			if (playerPos.x > trackX[frameIndex]) {
				frameIndex += 2;
				cleared = previousDist < 0.089999996f && playerVel.x > 5.0f;
			}
			else {
				cleared = false;
			}
			if (cleared && Jogo.slideSound != null && !Jogo.slideSound.isPlaying()) {
				Jogo.slideSound.start();
			}
			// Each time the player covers another horizonOffset, the progress sprite moves right
			// by 0.005/aspect.
			if (playerPos.x > horizonOffset * rampSpawnCount) {
				float progressX = 0.5f / aspect + 0.005f / aspect * rampSpawnCount;
				progressVertBuffer = createSpriteQuad(scoreFrameB, new Vec2(progressX, -0.9f), 4.0f);
				rampSpawnCount++;
			}
			// scoreSpawnInterval is the first star time divided by 100 plus 50*Jogo.scale, so a
			// star time of 60000 ms with scale 1 moves the banner every 650 ms.
			if (System.currentTimeMillis() - Jogo.startTime > scoreSpawnInterval * scoreSpawnCount) {
				float bannerX = 0.0f + 0.005f / aspect * (rampSpawnCount + scoreSpawnCount);
				bannerVertBuffer = createSpriteQuad(scoreFrameA, new Vec2(bannerX, -0.9f), 4.0f);
				scoreSpawnCount++;
			}
		}
		// Counter-clockwise faces are front faces and back faces are culled, which is why
		// buildMesh orders each fan counter-clockwise.
		gl.glFrontFace(GL10.GL_CCW);
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glCullFace(GL10.GL_BACK);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		// Both matrices start at identity, so all coordinates below are clip space before the
		// scales and translations.
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		// Full-screen background first, so everything else draws over it.
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, backgroundTexBuffer);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, backgroundVertBuffer);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		// The title strip shows only when the race has stopped before Jogo.started is set.
		if (paused && !Jogo.started) {
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, titleTexBuffer);
			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, finishVertBuffer);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
		// The x scale applies to the track, player and effects drawn below.
		gl.glScalef(aspect, 1.0f, 1.0f);
		// Visible range: from the player's segment to the segment zoom*(2 + 2*speed) ahead.
		int firstSegment = findSegment(trackX, playerPos.x, 0, segmentCount * 2) / 2;
		// Starting the search at firstSegment*2 keeps lastSegment from falling below firstSegment.
		int lastSegment = findSegment(trackX, zoom * (2.0f + playerVel.x * lookAheadFactor) + playerPos.x, firstSegment * 2, segmentCount * 2) / 2;
		int index = firstSegment * 2;
		int remaining = lastSegment * 2 - firstSegment * 2;
		// lowest track point in the visible range
		float lowest = trackY[firstSegment * 2];
		// Scans the visible points and keeps the lowest height.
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
		// Also considers the final point of the range.
		if (!(lowest < trackY[index])) {
			lowest = trackY[index];
		}
		// Moves the floor 1.5% of the way toward the lowest visible height each frame.
		cameraFloor = lowest * cameraSmoothing + cameraFloor * (1.0f - cameraSmoothing);
		baseline = cameraFloor - blend;
		// Zooms out when the player is more than 1 above the baseline. With height h the zoom is
		// h/1.6 + 0.375*exp(-(h-1)/0.6), which is exactly 1 at h = 1 and about 1.89 at h = 3.
		if (playerPos.y - baseline > 1.0f) {
			zoom = (float) ((-baseline + playerPos.y) / 1.6f + 0.375 * Math.exp(-(-baseline + playerPos.y - 1.0f) / 2.0f / 0.3f));
			gl.glScalef(1.0f / zoom, 1.0f / zoom, 1.0f);
			// Keeps the view anchored as it zooms so the baseline stays near the bottom of the
			// screen.
			gl.glTranslatef(-(zoom - 1.0f), -(zoom + baseline), 0.0f);
		}
		else {
			zoom = 1.0f;
			// Without zoom, the baseline is placed at the bottom edge of clip space.
			gl.glTranslatef(0.0f, -baseline - 1.0f, 0.0f);
		}
		// This world matrix is popped before the player is drawn, so the player stays at a fixed
		// x.
		gl.glPushMatrix();
		// The player is drawn fixed at x=-1, so the world is shifted by -playerPos.x.
		gl.glTranslatef(-playerPos.x + -1.0f, 0.0f, 0.0f);
		// Each fan is drawn from the shared buffers starting at vertex i*83.
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, trackVertBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, trackTexBuffer);
		for (int i = 0; i < segmentCount; i++) {
			gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, i * 83, 83);
		}
		// Clouds, checkpoint fish and particles share the world shift applied above.
		for (int i = 0; i < 30; i++) {
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, cloudTexBuffer);
			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, guideVertBuffers[i]);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
		for (int i = 0; i < hitMarkCount; i++) {
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, boostTexBuffer);
			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, fishVertBuffers[i]);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
		// Particle quads are rewritten each frame at scale 4 around their new positions.
		for (int i = 0; i < particleCount; i++) {
			fillSpriteBuffer(particleVertBuffers[i], penguinUv, particlePos[i], 4.0f);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, particleTexBuffer);
			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, particleVertBuffers[i]);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
		// Back to the camera matrix without the world shift.
		gl.glPopMatrix();
		// With simulation off the player always shows a sliding pose.
		if (!enabled) {
			sliding = true;
		}
		gl.glPushMatrix();
		// Cycles 1 to 8, so the walking poses switch every four frames.
		if (++animFrame > 8) {
			animFrame = 1;
		}
		// A finger down shows the flying pose in both the sliding and walking states.
		if (sliding) {
			if (Jogo.fingerDown == 1) {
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
		else if (Jogo.fingerDown == 1) {
			playerTexBuffer = flyTexBuffer;
			playerVertBuffer = flyVertBuffer;
		}
		else if (animFrame <= 4.0) {
			// Frames 1 to 4 show one walking pose and 5 to 8 the other.
			playerTexBuffer = walkTexBuffer;
			playerVertBuffer = walkVertBuffer;
		}
		else {
			playerTexBuffer = walkAltTexBuffer;
			playerVertBuffer = walkAltVertBuffer;
		}
		// The player stays at x -1, with the world shifted by -playerPos.x to match.
		gl.glTranslatef(-1.0f, playerPos.y, 0.0f);
		if (!paused) {
			if (sliding) {
				// Sliding adds a bob of amplitude 0.03 that repeats every 0.12 units of x.
				gl.glTranslatef(0.0f, (float) (0.03f * Math.sin(playerPos.x * 3.141592 / 0.06f)), 0.0f);
			}
			else {
				// Otherwise the sprite is turned to face its velocity, in degrees.
				gl.glRotatef((float) (Math.atan2(playerVel.y, playerVel.x) * 180.0 / 3.141592653589793), 0.0f, 0.0f, 1.0f);
			}
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, playerTexBuffer);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, playerVertBuffer);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		// The ring is drawn inside the player's matrix, so it is centred on the player; gridCursor
		// 0 draws none.
		for (int i = 0; i < ringSegments * gridCursor; i++) {
			float ringAngle = 6.28318f * i / ringSegments;
			// Ring quads shrink as the ring grows: radius 2 gives 25 - 12 = 13, and past about
			// 4.17 the size is 0.
			float ringSize = boostSpeed - 6.0f * burstRadius > 0.0 ? boostSpeed - 6.0f * burstRadius : 0.0f;
			float ringX = (float) (burstRadius * Math.sin(ringAngle));
			float ringY = (float) (burstRadius * Math.cos(ringAngle));
			fillSpriteBuffer(ringVertBuffers[i], dustFrame, new Vec2(ringX, ringY), ringSize);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, dustTexBuffer);
			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, ringVertBuffers[i]);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
		gl.glPopMatrix();
		// Bubbles draw in camera space without the player offset; the active count is capped at 10
		// rows of 50.
		for (int i = 0; i < (bubbleIndex > 10 ? 10 : bubbleIndex) * bubbleColumns; i++) {
			final Vec2[] sprite;
			if (i % 5 == 0) {
				sprite = dustFrame;
			}
			else if (i % 5 == 1) {
				sprite = hudDigit5Uv;
			}
			else if (i % 5 == 2) {
				sprite = hudDigit3Uv;
			}
			else if (i % 5 == 3) {
				sprite = hudDigit1Uv;
			}
			else if (i % 5 == 4) {
				sprite = hudDigit2Uv;
			}
			else {
				sprite = hudDigit4Uv;
			}
			// i * 2 % 3 means (i*2) % 3, so the scales cycle 4, 6, 5 for i = 0, 1, 2.
			fillSpriteBuffer(bubbleVertBuffers[i], sprite, bubblePositions[i], maxSpeed + i * 2 % 3);
			if (i % 5 == 0) {
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, dustTexBuffer);
			}
			else if (i % 5 == 1) {
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, hudDigit5TexBuffer);
			}
			else if (i % 5 == 2) {
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, hudDigit3TexBuffer);
			}
			else if (i % 5 == 3) {
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, hudDigit1TexBuffer);
			}
			else if (i % 5 == 4) {
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, hudDigit2TexBuffer);
			}
			else {
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, hudDigit4TexBuffer);
			}
			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, bubbleVertBuffers[i]);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
		// The HUD gets a fresh matrix with only the aspect scale, so zoom and camera movement do
		// not affect it.
		gl.glLoadIdentity();
		gl.glScalef(aspect, 1.0f, 1.0f);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, hudTexBuffer);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, hudVertBuffer);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		// The banner appears unless the first unlock is owned.
		if (Jogo.purchases[0] * Jogo.purchases[6] != 1) {
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, bannerTexBuffer);
			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, bannerVertBuffer);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, progressTexBuffer);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, progressVertBuffer);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		// The badge stays while Jogo.purchases[3] + 3 exceeds Jogo.fishSpent.
		if (Jogo.purchases[3] + 3 > Jogo.fishSpent) {
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, bonusTexBuffer);
			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, bonusVertBuffer);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
	}
}
