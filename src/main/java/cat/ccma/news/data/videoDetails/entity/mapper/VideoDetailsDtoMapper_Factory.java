/*
 * Provides VideoDetailsDtoMapper through the javax.inject Provider interface. create always
 * returns the same factory, while each get call builds a new mapper because the mapper needs no
 * dependencies.
 */
package cat.ccma.news.data.videoDetails.entity.mapper;

import javax.inject.Provider;

public final class VideoDetailsDtoMapper_Factory implements Provider {
  private static final VideoDetailsDtoMapper_Factory INSTANCE = new VideoDetailsDtoMapper_Factory();

  @Override
  public VideoDetailsDtoMapper get() {
    return newInstance();
  }

  public static VideoDetailsDtoMapper_Factory create() {
    return INSTANCE;
  }

  public static VideoDetailsDtoMapper newInstance() {
    return new VideoDetailsDtoMapper();
  }
}
