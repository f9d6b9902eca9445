package cn.seldenor.lpublic.inter

/**
 * What a picker dialog hands back: the picked value, or that it was cancelled.
 */
interface ResultCallback<T> {
    fun onCancel()

    fun onResult(result: T)
}
