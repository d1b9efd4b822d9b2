package cat.ccma.news.data.videoDetails.entity.mapper;

import cat.ccma.news.data.base.mapper.PaginationDtoMapper;

import ic.a_2;

/**
 * Holds providers rather than mappers. Each get() therefore pulls the current dependencies and
 * returns a new HomeItemsDtoMapper, and nothing is cached.
 */
public final class HomeItemsDtoMapper_Factory implements a_2 {
  private final a_2<ParentClipDtoMapper> parentClipDtoMapperProvider;

  private final a_2<PaginationDtoMapper> paginationDtoMapperProvider;

  public HomeItemsDtoMapper_Factory(
      a_2<ParentClipDtoMapper> parentClipDtoMapperProvider,
      a_2<PaginationDtoMapper> paginationDtoMapperProvider) {
    this.parentClipDtoMapperProvider = parentClipDtoMapperProvider;
    this.paginationDtoMapperProvider = paginationDtoMapperProvider;
  }

  @Override
  public HomeItemsDtoMapper get() {
    return newInstance(parentClipDtoMapperProvider.get(), paginationDtoMapperProvider.get());
  }

  public static HomeItemsDtoMapper_Factory create(
      a_2<ParentClipDtoMapper> parentClipDtoMapperProvider,
      a_2<PaginationDtoMapper> paginationDtoMapperProvider) {
    return new HomeItemsDtoMapper_Factory(parentClipDtoMapperProvider, paginationDtoMapperProvider);
  }

  /**
   * Lets a caller that already holds both mappers build one without going through the providers.
   */
  public static HomeItemsDtoMapper newInstance(
      ParentClipDtoMapper parentClipDtoMapper, PaginationDtoMapper paginationDtoMapper) {
    return new HomeItemsDtoMapper(parentClipDtoMapper, paginationDtoMapper);
  }
}
