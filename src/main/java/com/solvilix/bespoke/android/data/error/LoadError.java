package com.solvilix.bespoke.android.data.error;

/**
 * A LoadError represents a failure when loading data e.g. network call failed
 */
public class LoadError { }
