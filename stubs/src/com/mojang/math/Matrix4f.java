// Stand-in for Mojang math (not the real class): a 4x4 matrix token.
package com.mojang.math;

public class Matrix4f {}
