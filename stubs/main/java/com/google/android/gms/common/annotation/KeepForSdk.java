// Stand-in for Google Play services basement (com.google.android.gms:play-services-basement): served, but it holds the classes this stand-in of com.google.android.gms.common already stands in for, so only this annotation is added here.
package com.google.android.gms.common.annotation;

public @interface KeepForSdk {
}
