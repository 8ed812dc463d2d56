/*
 * Empty final class with no members, holding no state or behavior.
 */
package com.calnovo.sdk.tts.presentation.presenter;

public final class PresenterMarker {}
