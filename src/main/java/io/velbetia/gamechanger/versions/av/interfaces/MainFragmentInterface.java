/*
 * Callbacks for moving to team tabs or the menu, and for showing, hiding or updating the play
 * state of audio controls.
 */
package io.velbetia.gamechanger.versions.av.interfaces;

import io.velbetia.gamechanger.models.stream_play.StreamFixture;
import io.velbetia.gamechanger.videos2.streamline.models.StreamlineContent;

public interface MainFragmentInterface {

  void goToTeamTabs();
  void showMenu();

  void onSetAudioPlaying(boolean playing);
  void onShowAudioControls(StreamFixture fixture);
  void onShowAudioControls(StreamlineContent feedItem);
  void onHideAudioControls();

}
