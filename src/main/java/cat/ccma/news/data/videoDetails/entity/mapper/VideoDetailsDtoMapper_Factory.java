package cat.ccma.news.data.videoDetails.entity.mapper;

import ic.a_2;

public final class VideoDetailsDtoMapper_Factory implements a_2 {
  /**
   * Shared factory instance. Each get() still returns a new VideoDetailsDtoMapper, which keeps no
   * state between calls.
   */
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
