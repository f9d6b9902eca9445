package cn.seldenor.order;

/**
 * The binding variable ids of the order module (generated in a Gradle build); the values are those
 * of the module's mapper (DataBinderMapperImpl.InnerBrLookup).
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
    public static final int order_vm_order_cancle_reason = 13;
    public static final int order_item_route_detailed = 14;
    public static final int order_vm_evaluation = 16;
    public static final int order_fragment_main_item_order_bean = 17;
    public static final int order_vm_confirm_bill = 20;
    public static final int order_vm_evaluation_detail = 22;
    public static final int order_vm_bill_detail = 24;
    public static final int order_activity_evaluation_detail_item = 26;
    public static final int order_activity_order_cancle_reason_item_bean = 27;
    public static final int order_activity_evaluation_item_bean = 29;
    public static final int order_vm_order_push = 31;
    public static final int order_vm_route_detail = 32;
}
