package cn.seldenor.lpublic.base

/**
 * Runs the block with the signed-in driver's id and the Authorization header of their session;
 * without a signed-in driver it does not run.
 */
fun BaseViewModel<*>.withToken(block: (userId: Long, token: String) -> Unit) {
    val user = getApplication().getAppDatabase().userDao().queryLastUser() ?: return
    block(user.uid, "${user.tokenType} ${user.accessToken}")
}
