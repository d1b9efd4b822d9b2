/*
 * Runs suspend blocks straight away on the calling thread, without a dispatcher, and passes their
 * outcome either to a completion continuation or to a scope coroutine's completing state.
 * runCoroutine installs the completion's thread context only around the first run and delivers the
 * value or the thrown exception itself unless the block suspended. runScoped instead returns the
 * value, throws the failure, or returns COROUTINE_SUSPENDED when the block suspended or the scope
 * still waits for children.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

// Starts coroutine blocks undispatched in the calling thread
object CoroutineHelper {

    @JvmStatic
    fun <R, T> runCoroutine(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
        // Every later resume goes through the probed continuation, so coroutine debug probes see
        // this start.
        val probe = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            // The context is set before the block starts and restored in finally, so it is undone
            // even when the block throws synchronously.
            val oldValue = updateThreadContext(context, null)
            try {
                block.startCoroutineUninterceptedOrReturn(receiver, probe)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            probe.resumeWith(kotlin.Result.failure(e))
            return
        }
        // A suspended block resumes the completion itself later, so resuming here would complete
        // it twice.
        if (result === COROUTINE_SUSPENDED) return
        probe.resumeWith(kotlin.Result.success(result as T))
    }

    // Runs the block in the scope coroutine, returning its result or COROUTINE_SUSPENDED
    @JvmStatic
    fun <T, R> runScoped(completion: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, completion)
        } catch (e: Throwable) {
            CompletedExceptionally(e, false)
        }
        if (result !== COROUTINE_SUSPENDED) {
            // While children are still running, the scope is left completing and
            // COROUTINE_SUSPENDED is returned; the caller is resumed once the children finish.
            val state = completion.makeCompletingOnce(result)
            if (state !== COMPLETING_WAITING_CHILDREN) {
                if (state is CompletedExceptionally) throw state.cause
                return state.unboxState()
            }
        }
        return COROUTINE_SUSPENDED
    }
}
