/*
 * Helpers for collecting flows. runBlockingSafely wraps the collector in a mode 0
 * SuspendCallAdapter, which writes any exception thrown downstream into a shared ObjectRef, and
 * then uses that record to sort the caught throwable into one to rethrow or one to return. first
 * reads a single value through a ValueCollector and uses NULL as a sentinel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package coroutines

import collectors.ValueCollector
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.internal.Symbol
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

internal object CoroutineUtils {
    @JvmField
    val NONE = Symbol("NONE")

    @JvmField
    val PENDING = Symbol("PENDING")

    /**
     * Collects [flow] into [collector] and returns the upstream exception, or null.
     * Exceptions thrown downstream or caused by cancellation are rethrown.
     */
    @JvmStatic
    suspend fun runBlockingSafely(flow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
        // Shared with the adapter, which stores whatever collector.emit throws before rethrowing
        // it.
        val caughtException = Ref.ObjectRef<Throwable?>()
        try {
            flow.collect(SuspendCallAdapter(collector, caughtException, 0))
        } catch(ex: Throwable) {
            val fromDownstream = caughtException.element
            // The same instance as the recorded one means the failure came from downstream, so it
            // is rethrown unchanged.
            if (fromDownstream != null && fromDownstream == ex) {
                throw ex
            }
            val job = coroutineContext[Job]
            // Cancellation of the caller's own job is propagated, not returned.
            if (job != null && job.isCancelled && job.getCancellationException() == ex) {
                throw ex
            }
            if (fromDownstream == null) {
                // Nothing failed downstream, so ex is an upstream failure and is handed back as a
                // value.
                return ex
            }
            // When both sides failed and upstream only reports cancellation, the downstream error
            // is the primary one; otherwise the upstream error wins and carries the other as
            // suppressed.
            if (ex is CancellationException) {
                fromDownstream.addSuppressed(ex)
                throw fromDownstream
            }
            ex.addSuppressed(fromDownstream)
            throw ex
        }
        return null
    }

    @JvmStatic
    suspend fun first(flow: Flow<Any?>): Any? {
        val result = Ref.ObjectRef<Any?>()
        // The NULL sentinel tells "nothing collected" apart from a real null element.
        result.element = NULL
        val collector = ValueCollector(1, result)
        try {
            flow.collect(collector)
        } catch(ex: AbortFlowException) {
            // only the abort raised by this collector ends the collection
            if (ex.owner !== collector) {
                throw ex
            }
        }
        // An empty flow leaves the sentinel in place, for example flowOf() ends here, while
        // flowOf(null) returns null.
        if (result.element === NULL) {
            throw NoSuchElementException("Expected at least one element")
        }
        return result.element
    }
}
