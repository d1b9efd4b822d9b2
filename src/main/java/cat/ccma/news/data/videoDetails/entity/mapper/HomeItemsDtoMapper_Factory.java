/*
 * Supplies HomeItemsDtoMapper through the javax.inject Provider interface. It keeps one provider
 * for each of the two mapper dependencies, and on every get call it asks both for a value and
 * builds a new HomeItemsDtoMapper from them.
 */
package cat.ccma.news.data.videoDetails.entity.mapper;

import cat.ccma.news.data.base.mapper.PaginationDtoMapper;

import javax.inject.Provider;

public final class HomeItemsDtoMapper_Factory implements Provider {
  private final Provider<ParentClipDtoMapper> parentClipDtoMapperProvider;

  private final Provider<PaginationDtoMapper> paginationDtoMapperProvider;

  public HomeItemsDtoMapper_Factory(
      Provider<ParentClipDtoMapper> parentClipDtoMapperProvider,
      Provider<PaginationDtoMapper> paginationDtoMapperProvider) {
    this.parentClipDtoMapperProvider = parentClipDtoMapperProvider;
    this.paginationDtoMapperProvider = paginationDtoMapperProvider;
  }

  @Override
  public HomeItemsDtoMapper get() {
    // The dependencies are fetched in constructor order. Whether they are shared between mappers
    // depends only on what the given providers return.
    return newInstance(parentClipDtoMapperProvider.get(), paginationDtoMapperProvider.get());
  }

  public static HomeItemsDtoMapper_Factory create(
      Provider<ParentClipDtoMapper> parentClipDtoMapperProvider,
      Provider<PaginationDtoMapper> paginationDtoMapperProvider) {
    // create only wraps the providers and does not call them, so no mapper is built until get
    // runs.
    return new HomeItemsDtoMapper_Factory(parentClipDtoMapperProvider, paginationDtoMapperProvider);
  }

  /**
   * newInstance skips the providers, for callers that already hold both mappers.
   */
  public static HomeItemsDtoMapper newInstance(
      ParentClipDtoMapper parentClipDtoMapper, PaginationDtoMapper paginationDtoMapper) {
    return new HomeItemsDtoMapper(parentClipDtoMapper, paginationDtoMapper);
  }
}
