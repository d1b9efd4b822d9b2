/*
 * Implements PostExecutionThread by returning the Android main-thread scheduler from RxJava's
 * Android bindings.
 */
package cat.ccma.news.data;

import cat.ccma.news.domain.executor.PostExecutionThread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class UIThread implements PostExecutionThread {
	@Override
	public Scheduler getScheduler() {
		return AndroidSchedulers.mainThread();
	}
}
