/*
 * Lets a coroutine suspend on a Play Services Task. An already finished task returns its result or
 * throws at once. Otherwise the coroutine is resumed from a completion listener with the result,
 * the exception, or a cancellation.
 */
package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A null token source means cancelling the coroutine does not cancel the task.
 */
suspend fun <T> Task<T>.await(): T = awaitInternal(null)

private suspend fun <T> Task<T>.awaitInternal(tokenSource: CancellationTokenSource?): T {
	if (isComplete) {
		val e = exception
		if (e == null) {
			return if (isCanceled) {
				throw CancellationException("Task $this was cancelled normally.")
			} else {
				result
			}
		} else {
			throw e
		}
	}

	return suspendCancellableCoroutine { cont ->
		addOnCompleteListener(DirectExecutor, OnCompleteListener { task ->
			val e = task.exception
			if (e == null) {
				// A cancelled task cancels the waiting coroutine instead of returning a result.
				if (task.isCanceled) cont.cancel() else cont.resume(task.result)
			} else {
				cont.resumeWithException(e)
			}
		})
		tokenSource?.let { c ->
			cont.invokeOnCancellation { c.cancel() }
		}
	}
}
