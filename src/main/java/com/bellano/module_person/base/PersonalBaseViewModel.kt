package com.bellano.module_person.base

import cn.seldenor.lpublic.base.BaseViewModel
import com.bellano.module_person.model.PersonModel

/**
 * The base of the personal centre's view models: their model is the personal centre's backend calls.
 */
open class PersonalBaseViewModel : BaseViewModel<PersonModel>() {
    override fun getModelClass() = PersonModel::class.java
}
