package cat.ccma.news;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The app's entry point to Glide, as the Glide compiler generates it: requests come as
 * {@link GlideRequests} (see {@code com.bumptech.glide.GeneratedAppGlideModuleImpl}).
 */
public final class GlideApp {
  private GlideApp() {
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }
}
