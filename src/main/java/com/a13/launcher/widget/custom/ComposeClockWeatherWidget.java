package com.a13.launcher.widget.custom;

/**
 * The launcher's own clock and weather widget; home-screen widgets name it as their provider.
 */
public class ComposeClockWeatherWidget {
}
