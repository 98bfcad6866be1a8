// Stand-in for Mojang math (not the real class): a 3x3 matrix token.
package com.mojang.math;

public class Matrix3f {}
