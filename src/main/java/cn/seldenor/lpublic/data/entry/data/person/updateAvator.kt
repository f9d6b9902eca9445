package cn.seldenor.lpublic.data.entry.data.person

/**
 * The answer to an avatar change: the new avatar's address.
 */
data class updateAvator(val avatar: String?)
