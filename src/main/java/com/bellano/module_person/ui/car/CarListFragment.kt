/*
 * Shows the car list held by CarListVModel and sends item taps to the audit screen. bindViewModel
 * sets the title, binds the view model to the layout and registers this fragment as the list
 * adapter's selection listener. Tapping a car opens CarAuditFragment with the car's certification
 * ID under request code 2000. A successful result for that code, or for request code 16, reloads
 * the list through vm.loadCarList, as does a pull-to-refresh.
 */
package com.bellano.module_person.ui.car

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.base.common.bean.IBean
import cn.seldenor.lpublic.view.BindingRecycleView
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter
import com.bellano.module_person.R
import com.bellano.module_person.base.PersonalBaseFragment
import com.bellano.module_person.databinding.PersonalCarListBinding
import com.bellano.module_person.ui.car.audit.CarAuditFragment
import com.bellano.module_person.ui.simple.SimpleClazzEntity
import com.bellano.module_person.ui.simple.SimpleFragmentActivity

/**
 * 类描述 车辆列表
 */
class CarListFragment : PersonalBaseFragment<CarListVModel, PersonalCarListBinding>(),
    BindingRecycleViewAdapter.OnItemSelectedListener {

    override fun getLayout(): Int {
        return R.layout.personal_car_list
    }

    override fun getViewModelClass(): Class<CarListVModel> {
        return CarListVModel::class.java
    }

    override fun bindViewModel(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.person_my_car))
        mBinding.viewModel = vm
        setAdapterListener()
    }

    private fun setAdapterListener() {
        // requireView needs the view to exist already, so this may only run from bindViewModel or
        // later. If the adapter is not a BindingRecycleViewAdapter, no listener is set and taps do
        // nothing.
        val rvView = requireView().findViewById<BindingRecycleView>(R.id.rv_car)!!
        (rvView.adapter as? BindingRecycleViewAdapter)?.setOnItemSelectedListener(this)
    }

    override fun init() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a result other than RESULT_OK, leaves the list as it is.
        if (2000 == requestCode
            && Activity.RESULT_OK == resultCode
        ) {
            vm.loadCarList()
        } else if (16 == requestCode
            && Activity.RESULT_OK == resultCode
        ) {
            vm.loadCarList()
        }
    }

    override fun onRefresh() {
        vm.loadCarList()
    }

    override fun onItemSelected(iBean: IBean) {
        // Only CarItemModel items open the audit screen; any other IBean is ignored.
        if (iBean is CarListVModel.CarItemModel) {
            val bundle = Bundle()
            // CarAuditFragment reads the certification ID from the bundle under the key "ID".
            bundle.putString("ID", iBean.carCertifyId)
            SimpleFragmentActivity.start(
                requireContext(),
                SimpleClazzEntity(CarAuditFragment::class.java),
                bundle,
                requestCode = 2000
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
