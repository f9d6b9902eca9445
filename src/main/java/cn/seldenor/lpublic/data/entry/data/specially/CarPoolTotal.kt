/*
 * Carpool seat totals together with the order ids and numbers they cover. Unlike the other beans,
 * it is not Parcelable.
 */
package cn.seldenor.lpublic.data.entry.data.specially

data class CarPoolTotal(val orderIds: MutableList<String>,
                        val ordersSn: MutableList<String>,
                        val remainingSeatNum: Int,
                        val totalNum: Int,
                        val useSeatNum: Int,
                        val strokeStatus: Int?)
