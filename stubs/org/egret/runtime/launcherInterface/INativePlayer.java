/*
 * Stand-in for the Egret native engine's player interface (not the real engine).
 */
package org.egret.runtime.launcherInterface;

public interface INativePlayer {

    interface INativeInterface {
        void callback(String message);
    }
}
