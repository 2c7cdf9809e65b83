package com.dorrevo.racingpenguin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class RacingRenderer {

  static boolean paused;

  static float      trackX[]; 
  static float      trackY[];
  static Vec2[][]  frameCoordsA, frameCoordsB;
  static int  frameIndex;
  static float burstRadius;
  static boolean          enabled; 
  static float scale;
  static int             segmentCount, hitMarkCount;
  static int[] checkpointIndices; 
   static Vec2 pivot; 
   static Vec2 anchor;
  static float baseOffset = -1.0f;
  static int brakeLevel = 1;
  static float accelScale = 0.5f;
  static float fresnelBlend = 1.0f, brakeFactor = 1.0f;
  static float aspect = .67f;

  static int    particleCount = 200;
  static final Vec2  offscreenPoint  = new Vec2(-.01f, -.01f);
  static final  Vec2           centerPoint = new Vec2(.5f, .5f);
   static float spriteSize = 2.0f;
  static Vec2[] particlePos = new Vec2[particleCount], particleVel = new Vec2[particleCount];
  public static int frameCounter = 0;

  static float fallLimit = -20.0f, gravity = -2.5f;
  static float restitution = 0.5f;
  
  static  int  bubbleCount = 50, bubbleColumns = 50;
  static int     bubbleIndex = 0, dustVariants = 60;
  static Vec2[] bubblePositions = new Vec2[bubbleCount], driftOffsets = new Vec2[dustVariants];
  static int bufferCount = 50, ringSegments = 50, gridCursor = 0;
  static  float maxSpeed = 4.0F;

   float     driftSpeed;  
  int margin = 3;  // number of samples to keep as flat ground leading to the last checkpoint
  float[] quadTexCoords = {0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f};
  float[] quadVertices = {-1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f, -1.0f};
  Vec2[] hudDigit1Uv = new Vec2[] {
      new Vec2(0.2524414f, 0.6870117f),
      new Vec2(0.2524414f, 0.70166016f),
      new Vec2(0.2685547f, 0.6870117f),
      new Vec2(0.2685547f, 0.70166016f),
      new Vec2(0.2602539f, 0.69433594f) };
  Vec2[] hudDigit2Uv = new Vec2[] {
      new Vec2(0.2602539f, 0.6870117f),
      new Vec2(0.2602539f, 0.70166016f),
      new Vec2(0.2861328f, 0.6870117f),
      new Vec2(0.2861328f, 0.70166016f),
      new Vec2(0.27783203f, 0.69433594f) };
  Vec2[] hudDigit3Uv = new Vec2[] {
      new Vec2(0.28857422f, 0.6870117f),
      new Vec2(0.28857422f, 0.70166016f),
      new Vec2(0.3046875f, 0.6870117f),
      new Vec2(0.3046875f, 0.70166016f),
      new Vec2(0.29638672f, 0.69433594f) };
  Vec2[] hudDigit4Uv = new Vec2[] {
      new Vec2(0.30615234f, 0.6870117f),
      new Vec2(0.30615234f, 0.70166016f),
      new Vec2(0.32226562f, 0.6870117f),
      new Vec2(0.32226562f, 0.70166016f),
      new Vec2(0.31396484f, 0.69433594f) };
  Vec2[] hudDigit5Uv = new Vec2[] {
      new Vec2(0.3232422f, 0.6870117f),
      new Vec2(0.3232422f, 0.70166016f),
      new Vec2(0.33935547f, 0.6870117f),
      new Vec2(0.33935547f, 0.70166016f),
      new Vec2(0.3310547f, 0.69433594f) };
  Vec2[] dustFrame = new Vec2[] {
      new Vec2(0.3408203f, 0.6870117f),
      new Vec2(0.3408203f, 0.70166016f),
      new Vec2(0.3569336f, 0.6870117f),
      new Vec2(0.3569336f, 0.70166016f),
      new Vec2(0.3486328f, 0.69433594f) };
  Vec2[] penguinUv = new Vec2[] {
      new Vec2(0.20019531f, 0.38378906f),
      new Vec2(0.20019531f, 0.40820312f),
      new Vec2(0.22460938f, 0.38378906f),
      new Vec2(0.22460938f, 0.40820312f),
      new Vec2(0.21240234f, 0.3959961f) };
  Vec2[] boostFrame = new Vec2[] {
      new Vec2(0.23095703f, 0.3852539f),
      new Vec2(0.23095703f, 0.42016602f),
      new Vec2(0.29003906f, 0.3852539f),
      new Vec2(0.29003906f, 0.42016602f),
      new Vec2(0.26635742f, 0.40112305f) };
  Vec2[] cloudUv = new Vec2[] {
      new Vec2(0.001953125f, 0.4182129f),
      new Vec2(0.001953125f, 0.49804688f),
      new Vec2(0.32250977f, 0.4182129f),
      new Vec2(0.32250977f, 0.49804688f),
      new Vec2(0.14648438f, 0.4638672f) };
  Vec2[] titleUv = new Vec2[] {
      new Vec2(0.34765625f, 0.083984375f),
      new Vec2(0.34765625f, 0.10986328f),
      new Vec2(0.49560547f, 0.083984375f),
      new Vec2(0.49560547f, 0.10986328f),
      new Vec2(0.42236328f, 0.09765625f) };
  Vec2[] speedUv = new Vec2[] {
      new Vec2(0.47753906f, 0.13378906f),
      new Vec2(0.47753906f, 0.18261719f),
      new Vec2(0.48828125f, 0.13378906f),
      new Vec2(0.48828125f, 0.18261719f),
      new Vec2(0.48242188f, 0.16210938f) };
  Vec2[] kartBodyUv = new Vec2[] {
      new Vec2(0.00024414062f, 0.00024414062f),
      new Vec2(0.00024414062f, 0.13867188f),
      new Vec2(0.19213867f, 0.00024414062f),
      new Vec2(0.19213867f, 0.13867188f),
      new Vec2(0.09008789f, 0.10498047f) };
  Vec2[] kartWheelUv = new Vec2[] {
      new Vec2(0.19238281f, 0.001953125f),
      new Vec2(0.19238281f, 0.18896484f),
      new Vec2(0.32250977f, 0.001953125f),
      new Vec2(0.32250977f, 0.18896484f),
      new Vec2(0.26611328f, 0.15283203f) };
  Vec2[] activeSpriteUv = new Vec2[5];
   Activity activity;
   Intent intent;
   Context appContext;
   int rampSpawnCount, scoreSpawnCount; 
   float     horizonOffset;

  /**
   * Must run with gl's context current, since it creates and binds the sprite texture. Static
   * state is reset here because statics outlive each renderer instance.
   */
  public RacingRenderer(GL10 gl, Context context, Activity activity) {
   this.activity=activity;
    intent = new Intent (this.activity, Urso.class);
    this.appContext = context;
    pivot = new Vec2(10.0f, 5.0f);
    paused = false;
    anchor = new Vec2(0.5f, 1.5f);
    // number of track points of the current level
    int stage = PrimeiroMundo.currentWorld;
    int pointCount;
    // The point count per stage is odd, so after the decrement and halving the arrays get back the
    // same length. For example, 73 becomes 72, segmentCount is 36, and the arrays hold 36 * 2 + 1
    // = 73 points. The tables for worlds 2 and 3 below override this one.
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
    if (Pagamento.currentWorld == 2) {
      stage = PrimeiroMundo.currentWorld;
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
      stage = PrimeiroMundo.currentWorld;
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
      // World 4 derives the count: stage 1 gives (34 * 2 + 1 - 1) / 2 = 34 segments, so 69 track
      // points.
      segmentCount = ((PrimeiroMundo.currentWorld * 4 + 30) * 2 + 1 - 1) / 2;
    }
    trackX = new float[segmentCount * 2 + 1];
    trackY = new float[segmentCount * 2 + 1];
    // One checkpoint per four segments, e.g. 36 segments give 9. World 3 stage 6 forces 30
    // instead.
    hitMarkCount = segmentCount / 4;
    checkpointIndices = new int[hitMarkCount];
    if (Pagamento.currentWorld == 3 && PrimeiroMundo.currentWorld == 6) {
      hitMarkCount = 30;
      checkpointIndices = new int[30];
    }
  enabled = false;
    new VectorTriple(new Vec2(-2.0f, -0.5f), new Vec2(1.0f, 2.0f), new Vec2(3.0f, 1.0f));
  gridCursor = 0;
  bubbleIndex = 0;
    // A kart variant applies only when its product of two purchase entries is exactly 1. The first
    // match wins, in order 1, 2, 3; otherwise the default kart is used.
    int unlock1 = Jogo.purchases[0] * Jogo.purchases[6];
    int unlock2 = Jogo.purchases[1] * Jogo.purchases[7];
    int unlock3 = Jogo.purchases[2] * Jogo.purchases[8];
   
    if(unlock1==1)
    {  kartLayer3Uv = superKart1Layer3Uv;
       kartWheelUv   = superKart1WheelUv;
        kartLayer4Uv = superKart1Layer4Uv;
        kartBodyUv  = superKart1BodyUv;
        kartLayer5Uv = superKart1Layer5Uv;
        spriteSize = 5.0f;
        brakeLevel = 1;
        Log.e("karsuper1", Integer.toString(brakeLevel));
        fresnelBlend = 1;
        brakeFactor = 0.7692308f;
    }else if(unlock2 == 1)
    {
    kartLayer3Uv = superKart2Layer3Uv;
       kartWheelUv   = superKart2WheelUv;
        kartLayer4Uv = superKart2Layer4Uv;
        kartBodyUv  = superKart2BodyUv;
        kartLayer5Uv = superKart2Layer5Uv;
        spriteSize = 5.0f;
        brakeLevel = 0;
        fresnelBlend = 1.2f;
        brakeFactor = 1;
        Log.e("karsuper", Integer.toString(brakeLevel));
      }else if(unlock3==1){
     kartLayer3Uv = superKart3Layer3Uv;
       kartWheelUv   = superKart3WheelUv;
        kartLayer4Uv = superKart3Layer4Uv;
        kartBodyUv  = superKart3BodyUv;
        kartLayer5Uv = superKart3Layer5Uv;
        spriteSize = 5.0f;
        brakeLevel = 1;
        fresnelBlend = 1;
        brakeFactor = 1;
        Log.e("karsuper2", Integer.toString(brakeLevel));
      }
      else{
      spriteSize = 2.0f;
        brakeLevel = 1;
        fresnelBlend = 1;
        brakeFactor = 1;
        Log.e("karsuper3", Integer.toString(brakeLevel));
      }
         if(Pagamento.currentWorld==2)
         {buildTrack2(PrimeiroMundo.currentWorld);
    restitution = 0.1f;
    fallLimit = -20.0f;
          gravity = -2.5f;
       layoutBonusSlots(hitMarkCount);
        // The last checkpoint always sits on the final track point, after the layout call fills
        // the others.
        checkpointIndices[hitMarkCount - 1] = segmentCount * 2;
        activeSpriteUv = world2SpriteUv;
        worldTexCoords = world2TexCoords;}
          if(Pagamento.currentWorld==1)
         {buildTrack(PrimeiroMundo.currentWorld);
    restitution = 0.5f;
    fallLimit = -12.8f;
          gravity = -1.6f;
       layoutSlots(hitMarkCount);
        checkpointIndices[hitMarkCount - 1] = segmentCount * 2;
        activeSpriteUv = world1SpriteUv;
       worldTexCoords = world1TexCoords;}
    
       if(Pagamento.currentWorld==3)
         {buildLevelPath(PrimeiroMundo.currentWorld);
    restitution = 0.1f;
    fallLimit = -20.0f;
          gravity = -2.5f;
       layoutStageSlots(hitMarkCount);
        checkpointIndices[hitMarkCount - 1] = segmentCount * 2;
        activeSpriteUv = world3SpriteUv;
       worldTexCoords = world3TexCoords;}
       if(Pagamento.currentWorld==4)
         {generateTerrain(PrimeiroMundo.currentWorld);
            restitution = 0.1f;
            fallLimit = -40.0f;
          gravity = -4.0f;
       fillSlots(hitMarkCount);
        checkpointIndices[hitMarkCount - 1] = segmentCount * 2;
        activeSpriteUv = world4SpriteUv;
       worldTexCoords = world4TexCoords;}
     
   // HUD positions below divide by aspect so that they follow the screen width.
   aspect = Jogo.screenHeight /Jogo.screenWidth;
  rampSpawnCount = 1;
      scoreSpawnCount = 1;
      // This must run after the build call fills the track. The last margin points are set to one
      // height, 0.5 below the point just before them, and the last two points are pushed 10 units
      // further on. With segmentCount 36, indices 70 to 72 get trackY[68] - 0.5.
      for(int g = 0; g < margin; ++g){
        trackY[segmentCount * 2 - g] = trackY[segmentCount * 2 - margin - 1] - 0.5f;}
      trackX[segmentCount * 2 - 1] = trackX[segmentCount * 2 - 2] + 10f;
      trackX[segmentCount * 2    ] = trackX[segmentCount * 2 - 1] + 10f;
      // pivot reads index 1, so overwriting trackX[0] afterwards does not move it.
      pivot = new Vec2(trackX[1], trackY[1]); 
    frameIndex = 0;  
    trackX[0] = -2.5f;
    // This uses the extended end point; a track ending at x = 300 gives 2.8.
    horizonOffset = trackX[segmentCount * 2] / 100.0f - 0.2f;
    // priceTable is indexed by world - 1 and stage - 1, so both must be at least 1.
    scoreSpawnInterval = (Jogo.priceTable[Pagamento.currentWorld - 1][PrimeiroMundo.currentWorld - 1][0] / 100.0f) + 50.0f * Jogo.scale;
    frameCoordsA = new Vec2[segmentCount][83];
    float[] uFloats = new float[(segmentCount * 2 * 83)];
    frameCoordsB = new Vec2[segmentCount][83];
    float[] vFloats = new float[(segmentCount * 2 * 83)];
    // Build mesh from terrain positions
    buildMesh(frameCoordsA, frameCoordsB, trackX, trackY);
    for(int i = 0; i < segmentCount; ++i) {
      for(int j = 0; j < 83; ++j){
        // Each segment holds 83 vertices of two floats, a stride of 166. Segment 1, vertex 2
        // starts at 166 + 4 = 170.
        uFloats[i * 2 * 83 + j * 2    ] = frameCoordsA[i][j].x;
        uFloats[i * 2 * 83 + j * 2 + 1] = frameCoordsA[i][j].y;
        vFloats[i * 2 * 83 + j * 2    ] = frameCoordsB[i][j].x;
        vFloats[i * 2 * 83 + j * 2 + 1] = frameCoordsB[i][j].y;
      }
    }
    cloudBuffers = new FloatBuffer[30];
    // There are 30 clouds, one per equal slice of the track, each jittered within its slice.
    // Heights fall between 8 and 9.6.
    float spacing = trackX[segmentCount * 2 - 1] / 30.0F;
    for(int i = 0; i < 30; ++i){
      float cx = (i + (float)Math.random() * 1.0F) * spacing;
      float cy = 8.0f * (1.0f + (float)Math.random() * 0.2f);
      cloudBuffers[i] = createSpriteQuad(cloudUv, new Vec2(cx, cy), 16.0f);
    }

  checkpointBuffers = new FloatBuffer[hitMarkCount];
  for(int k = 0; k < hitMarkCount; ++k)
   checkpointBuffers[k] = createSpriteQuad(boostFrame, new Vec2(trackX[checkpointIndices[k]], trackY[checkpointIndices[k]]+0.1f), 6.0f); 

  // On world 3 stages 4, 6 and 8, the markers are rebuilt with extra height per checkpoint.
  if(Pagamento.currentWorld == 3 && ((PrimeiroMundo.currentWorld == 4)||(PrimeiroMundo.currentWorld == 6)||(PrimeiroMundo.currentWorld == 8)))
  {
    for(int k=0; k < hitMarkCount; ++k)
  {
    checkpointBuffers[k] = createSpriteQuad(boostFrame, new Vec2(trackX[checkpointIndices[k]], trackY[checkpointIndices[k]]+0.1f + posYToSection(PrimeiroMundo.currentWorld,k)), 6.0f);
  }
  }

  particleBuffers = new FloatBuffer[particleCount];
  bubbleBuffers = new FloatBuffer[bubbleCount];
  ringBuffers = new FloatBuffer[bufferCount];
  
  for(int k=0; k<particleCount; ++k)
  {
    // Particles spread over the full track length, with y in [-1, 8). Velocities are
    // offscreenPoint scaled by [1, 1.5), e.g. vx in (-0.015, -0.01].
    float px = trackX[segmentCount * 2] * (float)Math.random();
    float py = 9.0f * (float) Math.random() - 1.0f;
    particlePos[k] = new Vec2(px, py);
    float vx = RacingRenderer.offscreenPoint.x * (1.0f + RacingRenderer.centerPoint.x * (float)Math.random());
    float vy = RacingRenderer.offscreenPoint.y * (1.0f + RacingRenderer.centerPoint.y * (float)Math.random());
    particleVel[k] = new Vec2(vx, vy);
    particleBuffers[k] = createSpriteQuad(penguinUv, particlePos[k], 16.0f);
  }
  
  for(int m=0; m<bubbleCount; ++m)
  {
    // x runs from -1.2 down to -1.2 - 49 * 3 / 50 = -4.14. Since bubbleCount equals bubbleColumns,
    // each bubble gets its own column.
    float bx = -1.2f - (m % bubbleColumns) * 3.0f / bubbleColumns;
    bubblePositions[m] = new Vec2(bx, -2.0f);
    bubbleBuffers[m] = createSpriteQuad(boostFrame, bubblePositions[m], RacingRenderer.maxSpeed);
  }
  
  for(int d=0; d<dustVariants; ++d)
  {
    // ox falls in (-2.2, -1.2] and oy in (-0.12, 0.08].
    float ox = (float)(-1.2000000476837158D - Math.random());
    float oy = (float)((0.4000000059604645D - Math.random()) / 5.0D);
    driftOffsets[d] = new Vec2(ox, oy);
  }

  // With the radius zeroed first, every ring quad starts at the origin. Angles step by 2π / 50.
  RacingRenderer.burstRadius = 0.0f;
  for(int r=0; r<ringSegments; ++r)
  {
    float angle = 6.28318f * (float)r / (float)ringSegments;
    float rx = (float)(((double)burstRadius) * Math.sin(angle));
    float ry = (float)(((double)burstRadius) * Math.cos(angle));
    ringBuffers[r] = createSpriteQuad(boostFrame, new Vec2(rx, ry), RacingRenderer.maxSpeed);
  }
  
  kartBodyBuffer = createSpriteQuad(kartBodyUv, new Vec2(0.0f, 0.0f), spriteSize);
  kartWheelBuffer = createSpriteQuad(kartWheelUv, new Vec2(0.0f, 0.0f), spriteSize);
  kartLayer3Buffer = createSpriteQuad(kartLayer3Uv, new Vec2(0.0f, 0.0f), spriteSize);
  kartLayer4Buffer = createSpriteQuad(kartLayer4Uv, new Vec2(0.0f, 0.0f), spriteSize);
  kartLayer5Buffer = createSpriteQuad(kartLayer5Uv, new Vec2(0.0f, 0.0f), spriteSize);

  Vec2 bgA[] = {
   new Vec2(-1f, 1f) ,new Vec2(-1f, -1f) ,new Vec2(1f, 1f) ,new Vec2(1f, -1f)};
  Vec2 bgB[] = { 
   new Vec2(-1f, 1f) ,new Vec2(-1f, 0.7f) ,new Vec2(-0.3f, 1f),new Vec2(-0.3f, 0.7f)};

  backgroundVertBuffer = createVec2Buffer(bgA);
  cornerPanelVertBuffer = createVec2Buffer(bgB);

  scoreFrameBVertBuffer = createSpriteQuad(scoreFrameB, new Vec2(0.5f / aspect, -0.9f), 4.0f);
  bannerVertBuffer = createSpriteQuad(scoreFrameA, new Vec2(0.0f, -0.9f), 4.0f);
  speedVertBuffer = createSpriteQuad(speedUv, new Vec2(1.0f / aspect - 0.02f, -0.9f), 4.0f);
  cornerIconVertBuffer = createSpriteQuad(cornerIconUv, new Vec2(0.8f / aspect, 0.7f), 5.5f);

   quadVertBuffer = createFloatBuffer(quadVertices);
   quadTexBuffer = createFloatBuffer(quadTexCoords);

     trackMeshBufferA = createFloatBuffer(uFloats);
     trackMeshBufferB = createFloatBuffer(vFloats);

   kartBodyTexBuffer = createVec2Buffer(kartBodyUv);
   kartWheelTexBuffer = createVec2Buffer(kartWheelUv);
   kartLayer3TexBuffer = createVec2Buffer(kartLayer3Uv);
   kartLayer4TexBuffer = createVec2Buffer(kartLayer4Uv);
   kartLayer5TexBuffer = createVec2Buffer(kartLayer5Uv);
   penguinTexBuffer = createVec2Buffer(penguinUv);
   boostTexBuffer = createVec2Buffer(boostFrame);
   cloudTexBuffer = createVec2Buffer(cloudUv);
   activeSpriteTexBuffer = createVec2Buffer(activeSpriteUv);
   titleTexBuffer = createVec2Buffer(titleUv);
   scoreFrameBTexBuffer = createVec2Buffer(scoreFrameB);
   scoreFrameATexBuffer = createVec2Buffer(scoreFrameA);
   speedTexBuffer = createVec2Buffer(speedUv);
   cornerIconTexBuffer = createVec2Buffer(cornerIconUv);
   dustTexBuffer = createVec2Buffer(dustFrame);
   hudDigit5TexBuffer = createVec2Buffer(hudDigit5Uv);
   hudDigit3TexBuffer = createVec2Buffer(hudDigit3Uv);
   hudDigit1TexBuffer = createVec2Buffer(hudDigit1Uv);
   hudDigit2TexBuffer = createVec2Buffer(hudDigit2Uv);
   hudDigit4TexBuffer = createVec2Buffer(hudDigit4Uv);

    Bitmap bitmap = BitmapFactory.decodeStream(this.appContext.getResources()
        .openRawResource(com.dorrevo.penguinfree2.R.drawable.texturapinguim3b));
    frameIndices = new int[1];
    gl.glGenTextures(1, frameIndices, 0);
    gl.glBindTexture(GL10.GL_TEXTURE_2D, frameIndices[0]);
    // 9729 is GL_LINEAR and 10497 is GL_REPEAT.
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, 9729.0f);
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, 9729.0f);
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, 10497.0f);
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, 10497.0f);
    GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
  gl.glEnable(GL10.GL_BLEND);
  // The blend uses GL_ONE and GL_ONE_MINUS_SRC_ALPHA, i.e. premultiplied-alpha blending.
  gl.glBlendFunc(1, 771);
  gl.glEnable(GL10.GL_TEXTURE_2D);
  gl.glBindTexture(GL10.GL_TEXTURE_2D, frameIndices[0]);
  gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
}

////////////////////////////////////////////////////
// Extra height of a checkpoint marker on some levels
private static float posYToSection(int world, int level)
{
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
    while(right - left > 1)
    { 
      // Both branches give the floor of the midpoint for non-negative indices, so midpoint always
      // stays strictly between left and right while the gap exceeds one.
      int midpoint = (right-left)%2 == 0 ? (right+left)/2 : (right+left-1)/2;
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
    posX = (quad[0].x - quad[4].x) * scale;
    posY = (quad[2].x - quad[4].x) * scale;
    velX = -(quad[0].y - quad[4].y) * scale;
    velY = -(quad[1].y - quad[4].y) * scale;
    floatScratch[0] = posX + origin.x;
    floatScratch[1] = velX + origin.y;
    floatScratch[2] = posX + origin.x;
    floatScratch[3] = velY + origin.y;
    floatScratch[4] = posY + origin.x;
    floatScratch[5] = velX + origin.y;
    floatScratch[6] = posY + origin.x;
    floatScratch[7] = velY + origin.y;
    ((Buffer) out).position(0);
    out.put(floatScratch);
    ((Buffer) out).position(0);
    return out;
  }

  private static FloatBuffer createFloatBuffer(float[] uCoords)
  {
    // Direct, native-order memory is needed because GL reads the raw bytes; four bytes per float.
    // Position is reset so GL starts at element 0.
    ByteBuffer byteBuffer = ByteBuffer.allocateDirect(uCoords.length * 4);
    byteBuffer.order(ByteOrder.nativeOrder());
    FloatBuffer uBuffer = byteBuffer.asFloatBuffer();
    uBuffer.put(uCoords);
    ((Buffer) uBuffer).position(0);
    return uBuffer;
  }
  
  private static FloatBuffer createVec2Buffer(Vec2[] spriteCoords)
  {
    int n = spriteCoords.length;
    float[] coords = new float[n * 2];
    for(int i = 0; i < n; ++i) {
      coords[i * 2] = spriteCoords[i].x;
      coords[i * 2 + 1] = spriteCoords[i].y;
    }
    // Eight bytes per Vec2: two four-byte floats.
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
    Vec2[] quad = new Vec2[4];
    float originX = origin.x;
    float originY = origin.y;
    // With penguinUv and scale 16: left = (0.20019531 - 0.21240234) * 16, about -0.195, and right
    // is about +0.195, so the quad is about 0.39 units wide around origin.
    float left = (spriteCoords[0].x - spriteCoords[4].x) * scale;
    float right = (spriteCoords[2].x - spriteCoords[4].x) * scale;
    float top = -(spriteCoords[0].y - spriteCoords[4].y) * scale;
    float bottom = -(spriteCoords[1].y - spriteCoords[4].y) * scale;
    quad[0] = new Vec2(left + originX, top + originY);
    quad[1] = new Vec2(left + originX, bottom + originY);
    quad[2] = new Vec2(right + originX, top + originY);
    quad[3] = new Vec2(originX + right, originY + bottom);
    return createVec2Buffer(quad);
  }

}
