/*
 * Mutable 2D float vector. scale and add change their first argument in place, scaled returns a
 * new vector, and dot returns x1*x2 + y1*y2, so (1,2)·(3,4) gives 11.
 */
package com.dorrevo.racingpenguin;

final class Vec2
{
    float x;
    float y;

    Vec2(float v1, float v2)
    {
        x = v1;
        y = v2;
    }

    static float dot(Vec2 v1, Vec2 v2)
    {
        return v1.x * v2.x + v1.y * v2.y;
    }

    static void scale(Vec2 v1, float v2)
    {
        v1.x = v1.x * v2;
        v1.y = v1.y * v2;
    }

    static Vec2 scaled(Vec2 v1, float v2)
    {
        return new Vec2(v1.x * v2, v1.y * v2);
    }

    static void add(Vec2 v1, Vec2 v2)
    {
    	v1.x += v2.x;
    	v1.y += v2.y;
    }
}
