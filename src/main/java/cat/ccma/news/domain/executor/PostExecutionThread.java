package cat.ccma.news.domain.executor;

import rx.Scheduler;

/**
 * MainThread abstraction to communicate interactor results back to the
 * presentation layer
 */
public interface PostExecutionThread {
  /**
   * Scheduler that delivers results to the presentation layer, apart from the background executor.
   */
  Scheduler getScheduler();
}
