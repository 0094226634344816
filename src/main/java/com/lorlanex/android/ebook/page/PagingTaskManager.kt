/*
 * Runs paging tasks on one shared pool of three worker threads and keeps each returned future so
 * callers can ask whether paging is still running. The single instance is reached through
 * instance. paging submits a task and records its future, isPaging scans those futures, and
 * clearDoneOrCancelled drops finished ones so the list stops growing.
 */
package com.lorlanex.android.ebook.page

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * 说明：分页任务管理器
 */
class PagingTaskManager private constructor() {

    /**
     * Threads are named from a counter that starts at 1. With three threads busy, further
     * submitted tasks wait in the pool's queue.
     */
    private val executorService: ExecutorService = Executors.newFixedThreadPool(3, object : ThreadFactory {
        private val mCount = AtomicInteger(1)

        override fun newThread(r: Runnable?): Thread {
            return Thread(r, "ebook paging thread #" + mCount.getAndIncrement())
        }
    })

    private val futureList: MutableList<Future<*>> = mutableListOf()

    fun clearDoneOrCancelled() {
        val iterator = futureList.iterator()
        while (iterator.hasNext()) {
            val f = iterator.next()
            if (f.isDone || f.isCancelled) {
                iterator.remove()
            }
        }
    }

    /**
     * Returns true at the first future that is neither done nor cancelled. An empty list gives
     * false.
     */
    fun isPaging(): Boolean {
        //判断任务是否以完成或手动取消
        val iterator = futureList.iterator()
        while (iterator.hasNext()) {
            val f = iterator.next()
            if (!f.isDone && !f.isCancelled) {
                return true
            }
        }

        return false
    }

    fun paging(pagingTask: PagingTask) {
        val future = executorService.submit(pagingTask)
        futureList.add(future)
    }

    companion object {

        @JvmStatic
        val instance: PagingTaskManager
            get() = innerInstance

        /**
         * The holder object is created only on first access, so the pool is built when instance is
         * first read.
         */
        private val innerInstance: PagingTaskManager by lazy { HOLDER.INSTANCE }
    }

    private object HOLDER{
        val INSTANCE = PagingTaskManager()
    }
}
