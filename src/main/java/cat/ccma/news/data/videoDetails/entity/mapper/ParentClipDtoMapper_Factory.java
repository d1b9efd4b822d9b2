/*
 * Provides ParentClipDtoMapper. create always returns the same factory, but each get call builds a
 * new mapper because the mapper has no dependencies.
 */
package cat.ccma.news.data.videoDetails.entity.mapper;

import javax.inject.Provider;

public final class ParentClipDtoMapper_Factory implements Provider {
  private static final ParentClipDtoMapper_Factory INSTANCE = new ParentClipDtoMapper_Factory();

  @Override
  public ParentClipDtoMapper get() {
    return newInstance();
  }

  public static ParentClipDtoMapper_Factory create() {
    return INSTANCE;
  }

  public static ParentClipDtoMapper newInstance() {
    return new ParentClipDtoMapper();
  }
}
