package cn.seldenor.lpublic.data

/**
 * One page of a paged list.
 */
data class BaseListEntity<T>(val records: List<T>?)
