// Stand-in for the Connect SDK (com.connectsdk), not the real SDK: no casting devices are ever found.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaControl {
    String Play = "MediaControl.Play";
    String Seek = "MediaControl.Seek";
    String Duration = "MediaControl.Duration";
    String Position = "MediaControl.Position";
    String PlayState_Subscribe = "MediaControl.PlayState.Subscribe";

    enum PlayStateStatus {
        Unknown,
        Idle,
        Playing,
        Paused,
        Buffering,
        Finished,
    }

    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void seek(long position, ResponseListener<Object> listener);

    void getDuration(DurationListener listener);

    void getPosition(PositionListener listener);

    void subscribePlayState(PlayStateListener listener);

    interface PlayStateListener extends ResponseListener<PlayStateStatus> {
    }

    interface DurationListener extends ResponseListener<Long> {
    }

    interface PositionListener extends ResponseListener<Long> {
    }
}
