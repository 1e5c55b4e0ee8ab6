/*
 * Stand-in for the Crashlytics kit, which no package registry here serves. It is a plain kit
 * object for Fabric.with and reports nothing.
 */
package com.crashlytics.android;

public class Crashlytics {
}
