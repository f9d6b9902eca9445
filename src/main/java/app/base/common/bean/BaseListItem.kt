package app.base.common.bean

/**
 * A row or dialog bound to its layout through one binding variable.
 */
abstract class BaseListItem : IBean {
    abstract fun getLayout(): Int

    abstract fun getvariableId(): Int

    /** A click inside the item; false when it is not to be handled. */
    open fun onClickView(position: Int): Boolean = true
}
