package app.base.common.bean

/**
 * What a binding list shows: a row or a dialog's content.
 */
interface IBean
