/*
 * Holds the app's custom message permission name as a string constant for code to reference.
 */
package com.jalbevik.ggirlmakeup;

public final class Manifest {
    public final static class permission {
        public final static String C2D_MESSAGE = "com.jalbevik.ggirlmakeup.permission.C2D_MESSAGE";
    }
}
