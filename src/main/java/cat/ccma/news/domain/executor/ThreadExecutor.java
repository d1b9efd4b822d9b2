package cat.ccma.news.domain.executor;

import java.util.concurrent.Executor;

/**
 * Executor implementation that can be used to execute tasks in a background thread.
 */
public interface ThreadExecutor extends Executor {
}
