/*
 * Host callbacks for showing or hiding the audio player, playing stored or live audio, and
 * recording which fragment is current.
 */
package cat.ccma.news.view.listener;

import androidx.fragment.app.Fragment;

import cat.ccma.news.domain.live.model.Playing;
import cat.ccma.news.model.MvpModel;

public interface MVPListener {
  void showAudioPlayer();

  void hideAudioPlayer();

  void reproduceAudio(MvpModel item);

  void reproduceLiveAudio(Playing playing);

  void setCurrentFragment(Fragment fragment);
}
