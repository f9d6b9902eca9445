package com.bellano.module_person.base

import androidx.databinding.ObservableArrayList
import app.base.common.bean.BaseListItem

/**
 * The base of a paged list: loadData(page) loads a page and hands it to setListData. refresh
 * starts again from page 1; loadMore asks for the next page while more may follow.
 */
abstract class BaseListVModel : PersonalBaseViewModel() {

    /** The last page asked for, from 1. */
    abstract var page: Int

    val dataList = ObservableArrayList<BaseListItem>()

    private var hasMore = true

    abstract fun loadData(page: Int)

    fun refresh() {
        page = 0
        hasMore = true
        loadMore()
    }

    fun loadMore() {
        if (hasMore) loadData(++page)
    }

    /**
     * A page's rows: status 0 when more may follow, 1 for the last page, -1 when the page failed
     * (it is asked for again next time). The screen then hears 36865.
     */
    fun setListData(list: List<BaseListItem>? = null, status: Int) {
        if (status == -1) {
            page--
        } else {
            if (page == 1) dataList.clear()
            list?.let { dataList.addAll(it) }
            hasMore = status == 0
        }
        uiEvent.value = 36865
    }
}
