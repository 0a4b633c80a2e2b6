package i4

/**
 * Stand-in for the flow type of the release build's kotlinx.coroutines copy (its collect is the
 * suspending f), implemented only by the dead library method f of app.adapter.TaskDispatcher and
 * returned by the dead library method q of app.adapter.ObjectAdapter.
 */
interface b_2 {
    suspend fun f(collector: c_2)
}
