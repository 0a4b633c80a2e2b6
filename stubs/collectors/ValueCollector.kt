@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package collectors

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

/**
 * Stand-in for kotlinx.coroutines' first() collector (internal in the library): it keeps the first
 * value and aborts the flow. Built only by the dead library code of coroutines.CoroutineUtils.
 */
class ValueCollector(private val mode: Int, private val result: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        result.element = value
        throw AbortFlowException(this)
    }
}
