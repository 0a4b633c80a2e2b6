/*
 * Skips values while the predicate returns true. The first value for which it returns false sets
 * the shared stop flag and is emitted, and from then on every value goes straight to next.
 */
package coroutines

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Drops values while the predicate holds, then forwards every value.
 */
internal class ConditionalLoop(stop: Ref.BooleanRef, next: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) : FlowCollector<Any?> {
    private val stop: Ref.BooleanRef
    private val next: FlowCollector<Any?>
    private val predicate: (suspend(Any?) ->  Boolean)

    init {
        this.stop = stop
        this.next = next
        this.predicate = predicate
    }

    override suspend fun emit(value: Any?) {
        when {
            stop.element -> next.emit(value)
            predicate(value) -> return
            else -> {
                // The flag is set before emitting, so later values skip the predicate even if this
                // emit fails.
                stop.element = true
                next.emit(value)
            }
        }
    }
}
