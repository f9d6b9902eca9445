/*
 * Holds the personal information screen's state and turns view clicks into integer UI events for
 * the fragment to handle. fetchUserInfo fills the profile observables, then posts 8193 so the
 * fragment can copy the name into its input. editPortrait uploads a new avatar and, on success,
 * calls fetchUserInfo again, so the fields refresh after each successful upload. Role and company
 * type are read from preferences once, at construction, with defaults 3 and 2.
 */
package com.bellano.module_person.ui.center

import androidx.databinding.ObservableField

import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.base.BaseViewModel
import cn.seldenor.lpublic.base.withToken
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.person.UserInfoEntity
import cn.seldenor.lpublic.data.entry.data.person.updateAvator

import com.bellano.module_person.R
import com.bellano.module_person.base.PersonalBaseViewModel

import app.base.common.config.AppConfig
import app.base.common.util.PreferenceStore
import app.base.common.util.ToastUtils

class PersonalCenterVModel : PersonalBaseViewModel() {
    var realName = ObservableField<String>("")
    var phone = ObservableField<String>("")
    var carModel = ObservableField<String>("")
    var deptName = ObservableField<String>("")
    /**
     * Keeps the whole last loaded entity; the fragment reads its mobile before opening the phone
     * screen.
     */
    val userInfo = ObservableField<UserInfoEntity>()

    /**
     * The stored value goes through toString and then toInt, so a non-numeric value throws
     * NumberFormatException while the view model is being constructed.
     */
    var role = PreferenceStore.get(getApplication(), AppConfig.roleKey(), 3).toString().toInt()
    /**
     * Sent with every user info request, and also used by the fragment to decide which rows are
     * shown.
     */
    var companyType = PreferenceStore.get(getApplication(), AppConfig.companyTypeKey(), 2).toString().toInt()

    override fun onViewClick(type: Int): Boolean {
        // Returns false without posting an event when the base class rejects the click.
        if (!super.onViewClick(type)) return false
        when (type) {
            1 -> {
                // The fragment's onEvent has no branch for 4097 or 4100, so those codes reach only
                // its super call.
                uiEvent.value = 4097
            }
            //修改手机
            2 -> {
                uiEvent.value = 4098
            }
            //车辆信息
            3 -> {
                uiEvent.value = 4099
            }
            4 -> {
                uiEvent.value = 4100
            }
            5 -> {
                //修改头像: the new avatar is picked first, as for 10
                uiEvent.value = 4112
            }
            6 ->{
                uiEvent.value = 4101
            }

            10->{
                uiEvent.value = 4112
            }
        }

        return super.onViewClick(type)
    }

    var nameLabel = ObservableField<String>(getApplication().getString(R.string.person_name))
    var phoneLabel = ObservableField<String>(getApplication().getString(R.string.person_phone))
    var carInfoLabel = ObservableField<String>(getApplication().getString(R.string.person_car_info))
    var withdrawalLabel = ObservableField<String>(getApplication().getString(R.string.person_withdrawal_way))
    var changeCompanyLabel = ObservableField<String>(getApplication().getString(R.string.person_change_the_company))


    fun fetchUserInfo() {
        // withToken supplies the user id and token; the id is converted to Long and sent with the
        // constant 1 and the stored companyType.
        withToken { userId, token ->
            api.getUserInfo(userId.toLong(), 1, companyType, token)
                .subscribe(object : BaseObserver<Results<UserInfoEntity>>(uiEvent) {
                    override fun onSuccess(t: Results<UserInfoEntity>) {
                        // Only codes 0 and 1 are handled; any other code leaves the fields
                        // unchanged and shows nothing.
                        when(t.code){
                            0->{
                                handleResults(t, object : BaseViewModel.ResultCallback {
                                    override fun onResult() {
                                        realName.set(t.data?.realName)
                                        phone.set(t.data?.mobile)
                                        carModel.set(t.data?.carModel)
                                        deptName.set(t.data?.deptName)
                                        userInfo.set(t.data)
                                        // Posted after the fields are set, so the fragment reads
                                        // the new realName when it handles 8193.
                                        uiEvent.value = 8193
                                    }
                                })
                            }
                            1->{
                                // A null or empty message falls back to the generic server error
                                // string.
                                if (t.msg.isNullOrEmpty()){
                                    ToastUtils.show(getApplication() , getApplication().getString(R.string.public_server_request_exception))
                                }else{
                                    ToastUtils.show(getApplication()  , t.msg ?: "")
                                }
                            }
                        }

                    }
                })
        }

    }

    fun editPortrait(portrait:String = "") {
        withToken { _, token ->
            api.updateAvatar(token, portrait)
                .subscribe(object : BaseObserver<Results<updateAvator>>(uiEvent) {
                    override fun onSuccess(t: Results<updateAvator>) {
                        when(t.code){
                            0->{
                                // Reloading refreshes userInfo and the text fields and posts 8193
                                // again.
                                fetchUserInfo()
                            }
                            1->{
                                if (t.msg.isNullOrEmpty()){
                                    ToastUtils.show(getApplication(),        getApplication().getString(R.string.public_server_request_exception))
                                }else{
                                    ToastUtils.show(getApplication(), t.msg ?: "")
                                }
                            }
                        }
                    }
                })
        }
    }
}
