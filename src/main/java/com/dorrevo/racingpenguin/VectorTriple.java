/*
 * Holds the three Vec2 references as given, without copying them.
 */
package com.dorrevo.racingpenguin;

final class VectorTriple
{
    Vec2 first;
    Vec2 second;
    Vec2 third;

    VectorTriple(Vec2 v1, Vec2 v2, Vec2 v3)
    {
        first = v1;
        second = v2;
        third = v3;
    }
}
