/*
 * Limits ad loading so that at most maxActiveRequests ad view instances request at once, and
 * queues the rest. load, cancel and each worker's completion never change state directly. Each one
 * pushes a closure into an unlimited channel, and a single coroutine on the io dispatcher drains
 * it in send order, running every closure under the mutex. Queue changes therefore apply one at a
 * time, after the calling method has returned. Each change ends with tryStartNext, and a Worker
 * reports back once its instance reaches Loaded or Error.
 */
package com.jalsalin.mobile.shared.ui

import com.jalsalin.mobile.shared.di.CoroutineDispatchers
import com.jalsalin.mobile.shared.di.DefaultCoroutineDispatchers
import com.jalsalin.mobile.shared.logger.FuseLogger
import com.jalsalin.mobile.shared.ui.banner.FuseAdViewInstance
import com.jalsalin.mobile.shared.utils.currentThreadInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Basic request manager implementation which limits outgoing requests based
 * on a defined queue.
 *
 * @param maxActiveRequests Maximum allowed requests executed in parallel.
 */
class QueuedAdViewRequestManager(
    private val maxActiveRequests: Int = 5,
    dispatchers: CoroutineDispatchers = DefaultCoroutineDispatchers()
) : FuseAdViewRequestManager {

    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.io)

    /**
     * Workers currently pending for execution.
     */
    private val pendingWorkers: ArrayDeque<Worker<*>> = ArrayDeque()

    /**
     * Workers currently enqueued for execution.
     */
    val activeRequests: Set<FuseBaseAdViewInstance<*>>
        get() = activeWorkers.map { it.adViewInstance }.toSet()

    val activeRequestsSize: Int
        get() = activeWorkers.size

    val pendingRequestsSize: Int
        get() = pendingWorkers.size

    /**
     * Holds workers whose request has started and has not yet completed or been cancelled;
     * tryStartNext compares its size with maxActiveRequests.
     */
    private val activeWorkers = mutableSetOf<Worker<*>>()
    private val mutex: Mutex = Mutex()
    /**
     * With unlimited capacity, trySend succeeds while the channel is open, so no change is dropped
     * and callers never suspend.
     */
    private val changes: Channel<() -> Unit> = Channel(Channel.UNLIMITED)

    init {
        FuseLogger.debug("[RequestManager] max active requests = $maxActiveRequests")
        scope.launch {
            for (change in changes) {
                mutex.lock()
                try {
                    change()
                } finally {
                    mutex.unlock()
                }
            }
        }
    }

    override fun load(adViewInstance: FuseBaseAdViewInstance<*>) {
        addWorker(Worker(adViewInstance))
    }

    override fun cancel(adViewInstance: FuseBaseAdViewInstance<*>) {
        synchronizeChanges {
            // Matching is by instanceId, so this removes both a queued and an already running
            // worker for that id; removing a running one frees a slot for tryStartNext.
            pendingWorkers.removeAll { it.isSame(adViewInstance) }
            activeWorkers.removeAll { it.isSame(adViewInstance) }
            tryStartNext()

            printStats("cancelled worker for [${adViewInstance.instanceId}]")
        }
    }

    private val workListener = object : Worker.Listener {
        override fun onWorkCompleted(worker: Worker<*>) {
            synchronizeChanges {
                // If cancel already removed this worker, remove does nothing, but tryStartNext
                // still runs.
                activeWorkers.remove(worker)
                tryStartNext()
                printStats("completed worker ${worker.prettyPrint()}")
            }
        }
    }

    private fun addWorker(worker: Worker<*>) {
        synchronizeChanges {
            worker.listener = workListener
            pendingWorkers.addLast(worker)
            tryStartNext()
            printStats("added worker ${worker.prettyPrint()}")
        }
    }

    private fun synchronizeChanges(onLocked: () -> Unit) {
        changes.trySend(onLocked)
    }

    /**
     * Starts pending workers until the active set is full or none is eligible. A worker is skipped
     * while any active worker shares its correlator id. Among the rest, the highest priority wins
     * and ties go to the earliest queued. Example: with pending A (0), B (2), C (2) and one free
     * slot, B starts.
     */
    private fun tryStartNext() {
        /* If we have room and there are awaiting workers */
        while (activeWorkers.size < maxActiveRequests) {
            // Get the highest priority and oldest not blocked worker which we could execute
            val worker = pendingWorkers
                .filter { item -> activeWorkers.none { item.isBlockedBy(it) } }
                .sortedWith(compareByDescending<Worker<*>> { it.priority }.thenBy { pendingWorkers.indexOf(it) })
                .firstOrNull() ?: break

            // Pass the worker to execution
            pendingWorkers.remove(worker)
            activeWorkers.add(worker)
            worker.startWork()

            printStats("started worker ${worker.prettyPrint()}")
        }
    }

    private fun printStats(context: String) {
        val activeList = activeWorkers.joinToString(separator = ", ") { it.prettyPrint() }
        val threadInfo = "[${currentThreadInfo()}] "
        val total = "(active: ${activeWorkers.size}" +
                " [${activeList}]," +
                "pending: ${pendingWorkers.size})"
        FuseLogger.debug("[RequestManager]$threadInfo$context$total")
    }

    /**
     * Worker class which executes the scheduled ad view instance requests.
     *
     * Note that [Worker] is only for internal use and it's subject to change.
     */
    class Worker<V>(val adViewInstance: FuseBaseAdViewInstance<V>) : FuseAdViewInstanceListener<V>() {

        /**
         * Recomputed on each read, so a worker's rank can change while it waits in the queue.
         */
        val priority: Int get() = priorityOf(adViewInstance)

        var listener: Listener? = null

        fun startWork() {
            // Registering before requestAd means a state reported during that call still reaches
            // onStateChanged.
            adViewInstance.addListener(this)
            adViewInstance.requestAd()
        }

        fun isBlockedBy(other: Worker<*>): Boolean {
            val otherCorrelator = other.adViewInstance.params?.gamCorrelatorId
            // Blocks only when this instance has a non-null correlator id equal to the other's; an
            // instance without one is never blocked.
            return adViewInstance.params?.gamCorrelatorId?.let { it == otherCorrelator } ?: false
        }

        fun isSame(adViewInstance: FuseBaseAdViewInstance<*>): Boolean {
            return adViewInstance.instanceId == this.adViewInstance.instanceId
        }

        override fun onStateChanged(state: FuseAdRequestState<V>) {
            // Loaded and Error both end the work and free the slot; other states leave the worker
            // active.
            when (state) {
                is FuseAdRequestState.Loaded -> listener?.onWorkCompleted(this)
                is FuseAdRequestState.Error -> listener?.onWorkCompleted(this)
                else -> { /* ignore */ }
            }
        }

        /**
         * Returns pretty printed information about this worker.
         */
        fun prettyPrint(): String {
            return "[${adViewInstance.instanceId}, ${priority}]"
        }

        /**
         * Returns the priority request for the provided ad view instance.
         */
        private fun priorityOf(instance: FuseBaseAdViewInstance<*>): Int {
            when {
                // The UI check applies only to FuseAdViewInstance, so other instance types rank 1
                // at most.
                instance is FuseAdViewInstance<*> && instance.isAttachedToUi -> return 2
                instance.isAttachedToViewModel -> return 1
                else -> return 0
            }
        }

        interface Listener {
            fun onWorkCompleted(worker: Worker<*>)
        }

    }

}
