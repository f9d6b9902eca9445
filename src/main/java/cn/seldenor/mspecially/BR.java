package cn.seldenor.mspecially;

/**
 * The binding variable ids of the mspecially module (generated in a Gradle build), as its mapper
 * names them.
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
    public static final int specially_fragment_main_item_order_running_bean = 35;
    public static final int specially_item_push_prompt_bg = 36;
    public static final int specially_fragment_main_item_order_bean = 37;
    public static final int specially_item_push_image_bg = 39;
}
