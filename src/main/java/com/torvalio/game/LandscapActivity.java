package com.torvalio.game;

/**
 * The game screen that the manifest holds in landscape.
 */
public class LandscapActivity extends PortraitActivity
{
}
