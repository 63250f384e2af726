/*
 * Enumerates the kinds of effect term a linear model distinguishes.
 */
package com.qualara.ac.linear.model;

/**
 * The effect type
 */
public enum EffectType {
    Intercept, MainFactor, MainCovar, InteractionFF, InteractionFC, CovarSquare, Other
}
