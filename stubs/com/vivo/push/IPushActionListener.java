// Stand-in for the vivo push SDK (not served on Maven Central): the state callback of push actions.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
